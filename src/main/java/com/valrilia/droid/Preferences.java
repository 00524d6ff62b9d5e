package com.valrilia.droid;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen; Main_Activity's PreferenceChangeListener applies each change.
 */
@SuppressWarnings("deprecation")
public class Preferences extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

    /**
     * Starring is on unless turned off in the settings.
     */
    public static boolean isStarringEnabled() {
        return Main_Activity.preferences.getBoolean("starredWords", true);
    }
}
