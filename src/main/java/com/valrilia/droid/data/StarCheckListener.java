/*
 * Stars or unstars a translation in the live results list. Checking the box inserts a row through
 * the starred-words provider, tagged with the dictionary abbreviation, and keeps the returned URI;
 * unchecking deletes by that URI and clears it.
 */
package com.valrilia.droid.data;

import android.content.ContentResolver;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.valrilia.droid.R;
import com.valrilia.droid.dict.Dictionary;

class StarCheckListener implements CompoundButton.OnCheckedChangeListener 
{    		
	final TranslationListAdapter adapter;     
	final ViewGroup parent;
    final Dictionary translation;    
    /**
     * Holds the URI from the last insert and becomes null after a delete; the adapter reads it to
     * restore the box's checked state when the row is redrawn.
     */
    Uri starredUri;

    StarCheckListener(TranslationListAdapter adapter, ViewGroup parent, Dictionary translation) 
    {
        this.adapter = adapter;
        this.parent = parent;
        this.translation = translation;
        this.starredUri=null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
    {
    	if (isChecked)
    	{
    		ContentResolver r=parent.getContext().getContentResolver();
    		starredUri=r.insert(
    				StarredWordsProvider.CONTENT_URI, 
    				StarredWordsProvider.toContentValues(adapter.context.getResources().getString(R.string.dictionaryAbbreviation), 
    				translation));
    	}
    	else
    	{
    		// Runs the delete on the calling thread, unlike the starred list, which deletes in a
    		// background task.
    		parent.getContext().getContentResolver().delete(starredUri, null, null);
    		starredUri=null;
    	}
    }
}
