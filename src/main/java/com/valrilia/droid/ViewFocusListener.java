/*
 * Shows or hides the language pickers as focus moves. The input field is laid out again on any
 * focus change and shows the languages when it gains focus. Either spinner hides them when it
 * loses focus, and the results list hides them when it gains focus.
 */
package com.valrilia.droid;

import android.view.View;

class ViewFocusListener implements View.OnFocusChangeListener {
    final Main_Activity activity;

    ViewFocusListener(Main_Activity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // Views are compared by reference with those looked up by id; a view that matches none of
        // them is ignored.
        if (v == this.activity.findViewById(R.id.TranslationInput)) {
            this.activity.layoutInputField();
            if (hasFocus) {
                this.activity.showLanguages();
            }
        } else if (v == this.activity.findViewById(R.id.spinnerToLanguage)) {
            if (!hasFocus) {
                this.activity.hideLanguages();
            }
        } else if (v == this.activity.findViewById(R.id.spinnerFromLanguage)) {
            if (!hasFocus) {
                this.activity.hideLanguages();
            }
        } else if (v == this.activity.findViewById(R.id.translationsListView) && hasFocus) {
            this.activity.hideLanguages();
        }
    }
}
