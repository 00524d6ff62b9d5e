/*
 * Speaks a translation row aloud when one of its two pronounce buttons is tapped. The view id
 * decides the case: the first button speaks the source text in the from-language, and the second
 * speaks all target texts joined, in the to-language, through the activity's shared speech helper.
 */
package com.valrilia.droid.data;

import android.view.View;

import com.valrilia.droid.Main_Activity;
import com.valrilia.droid.R;
import com.valrilia.droid.dict.Dictionary;

class PronounceClickListener implements View.OnClickListener 
{
	final TranslationListAdapter adapter;     
	final Dictionary translation;
	final int fromLanguageId;
	final int toLanguageId;
    PronounceClickListener(TranslationListAdapter adapter, Dictionary translation, int fromLanguageId, int toLanguageId) 
    {
    	this.adapter=adapter;
    	this.translation=translation;
    	this.fromLanguageId=fromLanguageId;
    	this.toLanguageId=toLanguageId;
    }

	
	public void onClick(View v) {

		String s;
		// A space is added after each comma and the last " [" suffix is cut off, so "a,b [x]"
		// becomes "a, b [x]" and then "a, b" before it is spoken; any exception is swallowed.
		switch (v.getId())
		{
			case R.id.btnPronounce1:
			try
			{
				s=translation.flatText();	            			
				s=s.replaceAll(",", ", ");
				// Drop the trailing " [...]" part before speaking
				if (s.indexOf(" [")!=-1) s=s.substring(0,s.lastIndexOf(" ["));	
				if ((s==null) || (s==""))
				{
					break;
				}
		    	Main_Activity.speechHelper.speakInLanguage(fromLanguageId, s.trim());
			} catch(Exception e) { ; }
			break;
			case R.id.btnPronounce2:
			try
			{
				// Same cleanup as the first button, but applied to all target texts joined
				// together.
				s=translation.joinAll();
				s=s.replaceAll(",", ", ");
				if (s.indexOf(" [")!=-1) s=s.substring(0,s.lastIndexOf(" ["));
				if ((s==null) || (s==""))
				{
					break;
				}
				Main_Activity.speechHelper.speakInLanguage(toLanguageId, s.trim());
			} catch(Exception e) { ; }
			break;
		}	
	}
}
