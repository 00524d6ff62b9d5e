package com.valrilia.droid;

import android.app.ListActivity;
import android.os.Bundle;

import com.valrilia.droid.data.StarredWordsAdapter;

/**
 * The starred words screen; unchecking a row's star removes it.
 */
public class StarredWordsList extends ListActivity {
    StarredWordsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.adapter = new StarredWordsAdapter(this, null);
        setListAdapter(this.adapter);
        new StarredWordsLoader(this).execute();
    }
}
