/*
 * Reacts to shared preference changes. Font size and starred words redraw the results list, the
 * dictionary style setting also reapplies the background colour, and turning voice output on
 * starts a check for text-to-speech data.
 */
package com.valrilia.droid;

import android.content.SharedPreferences;

class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final Main_Activity activity;

    PreferenceChangeListener(Main_Activity activity) {
        this.activity = activity;
    }

    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key.equals("resultFontSize")) {
            this.activity.translationsAdapter.notifyDataSetChanged();
        } else if (key.equals("ignoreDictionaryStyles")) {
            this.activity.applyBackgroundColor();
            this.activity.translationsAdapter.notifyDataSetChanged();
        } else if (key.equals("starredWords")) {
            this.activity.translationsAdapter.notifyDataSetChanged();
        } else if (key.equals(this.activity.getStringRes(R.string.dbVoiceOutput)) && this.activity.preferences.getBoolean(this.activity.getStringRes(R.string.dbVoiceOutput), false)) {
            this.activity.checkTtsData();
        }
    }
}
