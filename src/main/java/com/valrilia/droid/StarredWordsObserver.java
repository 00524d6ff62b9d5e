/*
 * Each time the observed data changes, reloads the starred words list by starting a new
 * StarredWordsLoader.
 */
package com.valrilia.droid;

import android.database.DataSetObserver;

class StarredWordsObserver extends DataSetObserver {
    final StarredWordsList list;

    StarredWordsObserver(StarredWordsList list) {
        this.list = list;
    }

    public void onChanged() {
        // A fresh task is needed for every change because an AsyncTask instance can run only once.
        new StarredWordsLoader(this.list).execute();
    }
}
