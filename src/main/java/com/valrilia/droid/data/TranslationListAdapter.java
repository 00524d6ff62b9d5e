/*
 * Feeds the translation results list from a PairList of source/target pairs. For each row it wraps
 * the pair in a Dictionary and binds it with RowBinder. A pronounce button appears for a side only
 * when voice data is installed and that side's language is supported, and the star box appears
 * only when starring is enabled. Star listeners are kept per pair object, so a star set in a row
 * survives scrolling and row recycling.
 */
package com.valrilia.droid.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.valrilia.droid.Main_Activity;
import com.valrilia.droid.Preferences;
import com.valrilia.droid.R;
import com.valrilia.droid.dict.Dictionary;
import com.valrilia.droid.dict.Pair;
import com.valrilia.droid.dict.PairList;
import com.valrilia.droid.ui.RowBinder;

import java.util.IdentityHashMap;
import java.util.Map;

public class TranslationListAdapter extends BaseAdapter 
{	
	Context context;
	
	public TranslationListAdapter(Context ctx)
	{
		context=ctx;
	}
	/**
	 * Public and mutable; getCount and getView read it directly, so the list redraws with changes
	 * only after notifyDataSetChanged.
	 */
	public PairList translations=new PairList();
	private final ChangeNotifier observable = new ChangeNotifier();
	/**
	 * Keyed by object identity, not equals, so two equal pairs keep separate star state; this
	 * class only ever adds entries, so they last as long as the adapter.
	 */
	private final Map<Pair, StarCheckListener> starListeners = new IdentityHashMap<Pair, StarCheckListener>();
	
	@Override	
	public final int getCount() 
	{		
		return translations.size();
	}

	@Override	
	public final Object getItem(int pos) 
	{		
		// A new Dictionary wrapper is built on every call rather than cached.
		return new Dictionary(translations.itemAt(pos));
	}

	@Override	
	public final long getItemId(int pos) 
	{		
		// Ids are just positions, so an id refers to a different item once the list changes.
		return pos;
	}
	private int getFromLanguageId(int pos)
	{
		// The start value of each half of the pair serves as that side's language id.
		return translations.itemAt(pos).getFirst().getStart();
	}
	private int getToLanguageId(int pos)
	{
		return translations.itemAt(pos).getSecond().getStart();
	}
	public PairList getTranslations() 
	{
		return translations;
	}
	@Override	
	public final View getView(int pos, View convertView, ViewGroup parent) 
	{
		if(convertView ==null)
		{
			LayoutInflater i=LayoutInflater.from(parent.getContext());
			convertView=i.inflate(R.layout.translation_row,null);			    		    
		}
		convertView.setTag(null);
		Dictionary data=(Dictionary)getItem(pos);
		int fromLanguageId=getFromLanguageId(pos);
		int toLanguageId=getToLanguageId(pos);
		RowBinder.bind(convertView, data);		
		// One listener serves both buttons and tells them apart by view id.
		PronounceClickListener listener=new PronounceClickListener(this, data, fromLanguageId, toLanguageId);		
		ImageButton button1=convertView.findViewById(R.id.btnPronounce1);		
		ImageButton button2=convertView.findViewById(R.id.btnPronounce2);		
        // Each isLanguageSupported call may also switch the engine's language, so binding a row
        // can leave the engine set to this row's to-language.
        if (Main_Activity.voiceDataInstalled)
        {
        	if (Main_Activity.speechHelper.isLanguageSupported(fromLanguageId))
	        {	        		        	
	        	try
	        	{	        		        		
	        		button1.setVisibility(View.VISIBLE);	           	     
	        		button1.setOnClickListener(listener);
	        	} catch(Exception e) { ; }
	         }
	         else
	         {
	         	try
	         	{
	         		button1.setVisibility(View.GONE);
	         	} catch(Exception e) { ; }	         		         
	         }
	         if (Main_Activity.speechHelper.isLanguageSupported(toLanguageId))
	         {	        		        	
	         	try
	         	{	         		
	         		button2.setVisibility(View.VISIBLE);	           	     
	         		button2.setOnClickListener(listener);
	         	} catch(Exception e) { ; }
	          }
	          else
	          {
	          	try
	          	{
	          		button2.setVisibility(View.GONE);
	          	} catch(Exception e) { ; }	         		         
	          }
         }
         else
         {
        	 try
        	 {
        		 button1.setVisibility(View.GONE);
        	 } 
        	 catch(Exception e) { ; }
      		 try
      		 {
      			 button2.setVisibility(View.GONE);
      		 }
      		 catch(Exception e) { ; }
         }
		 CheckBox stars=convertView.findViewById(R.id.checkBoxStar);
		 // Starring is a global preference read on every bind, so changing it takes effect as rows
		 // are redrawn.
		 if (!Preferences.isStarringEnabled())
		 {
			stars.setVisibility(View.GONE);			
		 }
		 else
		 {
			 stars.setVisibility(View.VISIBLE);
			 // Each translation keeps its listener, so a row shows its star again; the listener is
			 // detached first so setting the box does not insert or delete a star.
			 StarCheckListener listenerStar=starListeners.get(translations.itemAt(pos));
			 if (listenerStar==null)
			 {
				 listenerStar=new StarCheckListener(this, parent, data);
				 starListeners.put(translations.itemAt(pos), listenerStar);
			 }
			 stars.setOnCheckedChangeListener(null);
			 stars.setChecked(listenerStar.starredUri!=null);
			 stars.setOnCheckedChangeListener(listenerStar);
		 }
		
		return convertView;
	}

}
