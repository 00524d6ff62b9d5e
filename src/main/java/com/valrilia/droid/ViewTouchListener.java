/*
 * Handles touches on two views. A touch on a non-empty results list calls
 * toggleLanguageLayout(true) and hides the keyboard, and a touch on the input field shows the
 * languages and lays the field out again.
 */
package com.valrilia.droid;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

class ViewTouchListener implements View.OnTouchListener {
    final Main_Activity activity;

    ViewTouchListener(Main_Activity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (v == this.activity.findViewById(R.id.translationsListView)) {
            // An empty list, with count zero, leaves the layout and keyboard alone.
            if (((ListView) this.activity.findViewById(R.id.translationsListView)).getCount() != 0) {
                this.activity.toggleLanguageLayout(true);
                this.activity.hideKeyboard();
            }
            // Returning false here and below lets the view go on handling the touch, so scrolling
            // and text entry still work.
            return false;
        }
        if (v == this.activity.findViewById(R.id.TranslationInput)) {
            this.activity.showLanguages();
            this.activity.layoutInputField();
        }
        return false;
    }
}
