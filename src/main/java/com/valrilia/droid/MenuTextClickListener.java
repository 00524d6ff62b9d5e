/*
 * When the menu item is clicked, copies the one string captured at construction to the clipboard
 * through the activity and reports the click as handled.
 */
package com.valrilia.droid;

import android.view.MenuItem;

class MenuTextClickListener implements MenuItem.OnMenuItemClickListener {
    final Main_Activity activity;
    final String text;

    MenuTextClickListener(Main_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public boolean onMenuItemClick(MenuItem item) {
        this.activity.copyToClipboard(this.text);
        return true;
    }
}
