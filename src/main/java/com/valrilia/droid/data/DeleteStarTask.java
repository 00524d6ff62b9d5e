/*
 * Deletes one starred word off the UI thread: the row URI is built from the toggle listener's word
 * id, and the row is removed through the content resolver of the listener's context.
 */
package com.valrilia.droid.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.os.AsyncTask;

class DeleteStarTask extends AsyncTask<Void, Void, Void> 
{

	final StarToggleListener toggle;

    DeleteStarTask(StarToggleListener toggle) 
    {
        this.toggle = toggle;
    }

    @Override
    protected Void doInBackground(Void... voids)
    {
        // For example, word id 7 gives CONTENT_URI with /7 appended, which addresses just that
        // row.
        Uri uri = ContentUris.withAppendedId(StarredWordsProvider.CONTENT_URI, toggle.wordId);
        ContentResolver cr = toggle.context.getContentResolver();
        cr.delete(uri, null, null);
        return null;
    }
}
