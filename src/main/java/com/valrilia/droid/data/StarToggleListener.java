/*
 * Handles the star box in the starred-words list, where every box starts checked; any change to
 * the box deletes that word's starred row.
 */
package com.valrilia.droid.data;

import android.content.Context;
import android.widget.CompoundButton;

class StarToggleListener implements CompoundButton.OnCheckedChangeListener 
{    		
	final StarredWordsAdapter adapter;     
	final Context context;
    final long wordId;

    StarToggleListener(StarredWordsAdapter adapter, Context context, long wordId) 
    {
        this.adapter = adapter;
        this.context = context;
        this.wordId = wordId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
    {
        // The checked state is ignored: deletion runs in a background task that reads this
        // listener's context and word id.
        new DeleteStarTask(this).execute();
    }
}
