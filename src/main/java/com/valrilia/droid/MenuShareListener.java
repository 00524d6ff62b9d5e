/*
 * Menu click handler that passes its two stored strings, in order, to the activity's shareText.
 */
package com.valrilia.droid;

import android.view.MenuItem;

class MenuShareListener implements MenuItem.OnMenuItemClickListener {
    final Main_Activity activity;
    final String first;
    final String second;

    MenuShareListener(Main_Activity activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    public boolean onMenuItemClick(MenuItem item) {
        this.activity.shareText(this.first, this.second);
        // Returning true marks the click as handled, so the menu does no further processing.
        return true;
    }
}
