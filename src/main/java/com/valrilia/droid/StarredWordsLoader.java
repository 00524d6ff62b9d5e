package com.valrilia.droid;

import android.database.Cursor;
import android.os.AsyncTask;

import com.valrilia.droid.data.StarredWordsProvider;

/**
 * Queries the starred rows off the main thread and hands the cursor to the list's adapter; the
 * cursor reloads the list again when its rows change.
 */
class StarredWordsLoader extends AsyncTask<Void, Void, Cursor> {
    final StarredWordsList list;

    StarredWordsLoader(StarredWordsList list) {
        this.list = list;
    }

    protected Cursor doInBackground(Void... voids) {
        return this.list.getContentResolver().query(StarredWordsProvider.CONTENT_URI, null, null, null, "_id DESC");
    }

    protected void onPostExecute(Cursor cursor) {
        // Registered on the cursor, not the adapter, so handing it over does not load again.
        cursor.registerDataSetObserver(new StarredWordsObserver(this.list));
        this.list.adapter.changeCursor(cursor);
    }
}
