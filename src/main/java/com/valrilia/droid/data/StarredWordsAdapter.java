/*
 * Shows starred translations from a cursor, using the same row layout as the live results. The
 * provider decodes each row's translation from the cursor and RowBinder binds it; the star box is
 * shown checked, with a listener that removes the word. newView binds its freshly inflated row
 * itself as well.
 */
package com.valrilia.droid.data;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;

import com.valrilia.droid.R;
import com.valrilia.droid.ui.RowBinder;

public class StarredWordsAdapter extends CursorAdapter 
{
    public StarredWordsAdapter(Context context, Cursor cursor) 
    {
        super(context, cursor);        
    }


    @Override
    public CharSequence convertToString(Cursor cursor) 
    {
        // Called when an item has to become text, as in filtering; it returns the translation's
        // flat text.
        return StarredWordsProvider.getTranslation(cursor).flatText();
    }
    
    @Override
    public void bindView(View view, Context context, Cursor cursor) 
    {        
    	RowBinder.bind(view, StarredWordsProvider.getTranslation(cursor));
    	bindStarBox(context, cursor, view);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) 
    {
    	LayoutInflater i=LayoutInflater.from(parent.getContext());
		View result=i.inflate(R.layout.translation_row,null);			    		    
		RowBinder.bind(result, StarredWordsProvider.getTranslation(cursor));
		bindStarBox(context, cursor, result);		
        return result;
    }
    private void bindStarBox(Context context,Cursor cursor,View view)
    {
    	long id=StarredWordsProvider.getId(cursor);    	
    	CheckBox stars=view.findViewById(R.id.checkBoxStar);
		// The old listener is detached before the box is checked, so a recycled row's listener for
		// another word cannot fire a delete; then a listener for this row's id is attached.
		stars.setOnCheckedChangeListener(null);
		stars.setChecked(true);
		stars.setOnCheckedChangeListener(new StarToggleListener(this, context, id));		
    }
}
