/*
 * Menu click handler that copies its single stored string to the clipboard through the activity
 * and returns true to consume the click.
 */
package com.valrilia.droid;

import android.view.MenuItem;

class MenuTextSelectListener implements MenuItem.OnMenuItemClickListener {
    final Main_Activity activity;
    final String text;

    MenuTextSelectListener(Main_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public boolean onMenuItemClick(MenuItem item) {
        this.activity.copyToClipboard(this.text);
        return true;
    }
}
