/*
 * Copies both stored strings to the clipboard as two lines when its menu item is clicked.
 */
package com.valrilia.droid;

import android.view.MenuItem;

class MenuTextPairListener implements MenuItem.OnMenuItemClickListener {
    final Main_Activity activity;
    final String first;
    final String second;

    MenuTextPairListener(Main_Activity activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    public boolean onMenuItemClick(MenuItem item) {
        // The strings are joined with a newline, so "cat" and "gato" give "cat" on the first line
        // and "gato" on the second.
        this.activity.copyToClipboard(this.first + "\n" + this.second);
        return true;
    }
}
