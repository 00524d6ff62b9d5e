/*
 * Stores the position chosen in either language spinner into Main_Activity's static
 * fromLanguageIndex or toLanguageIndex, telling the two spinners apart by view id.
 */
package com.valrilia.droid;

import android.view.View;
import android.widget.AdapterView;

class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {
    final Main_Activity activity;

    LanguageSpinnerListener(Main_Activity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinnerFromLanguage:
                // The stored value is the spinner's adapter position. Other views are ignored, and
                // clearing the selection changes nothing.
                Main_Activity.fromLanguageIndex = position;
                return;
            case R.id.spinnerToLanguage:
                Main_Activity.toLanguageIndex = position;
                return;
            default:
                return;
        }
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
