package com.valrilia.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Checks that each of the four settings is shown on the settings screen and takes effect on the
 * main screen. Every test writes straight to Main_Activity.preferences with commit(), then reads
 * the rows or the started activities right away, without any restart.
 */
public class PreferencesTest extends AppTest {

    private View firstRow() {
        shadowOf(Looper.getMainLooper()).idle();
        return resultsList().getChildAt(0);
    }

    private int listBackground() {
        // Assumes the list background is a plain ColorDrawable, as both the dictionary and the
        // plain colours are expected to be.
        return ((ColorDrawable) resultsList().getBackground()).getColor();
    }

    @Test
    public void settingsScreenOpensFromTheMenuWithItsFourSettings() {
        // The menu click only records an intent; the settings screen is then built from that
        // intent so it starts the way the app would start it.
        shadowOf(activity).clickMenuItem(Main_Activity.MENU_SETTINGS);
        Intent started = shadowOf(activity).getNextStartedActivity();
        Preferences screen = Robolectric.buildActivity(Preferences.class, started).setup().get();
        assertNotNull(screen.findPreference("resultFontSize"));
        assertNotNull(screen.findPreference("ignoreDictionaryStyles"));
        assertNotNull(screen.findPreference("starredWords"));
        assertNotNull(screen.findPreference(activity.getString(R.string.dbVoiceOutput)));
    }

    @Test
    public void fontSizeRedrawsTheRows() {
        translate("cat");
        // The size is stored as a string, as a list preference stores it.
        Main_Activity.preferences.edit().putString("resultFontSize", "24").commit();
        TextView source = (TextView) firstRow().findViewById(R.id.sourceText);
        // Expected text size is 24 sp times scaledDensity; with a scaledDensity of 2 that is 48
        // px.
        assertEquals(24 * activity.getResources().getDisplayMetrics().scaledDensity, source.getTextSize(), 0.01);
    }

    @Test
    public void ignoringDictionaryStylesChangesTheBackgroundAndUnstylesTheWords() {
        translate("cat");
        assertEquals(activity.getColor(R.color.dictionary_background), listBackground());
        Spanned styled = (Spanned) ((TextView) firstRow().findViewById(R.id.translationText)).getText();
        // With dictionary styles on, the one translated word "gato" is expected to carry exactly
        // one colour span.
        assertEquals(1, styled.getSpans(0, styled.length(), ForegroundColorSpan.class).length);

        // Turning the option on must change the background and remove the spans, with no new
        // translation.
        Main_Activity.preferences.edit().putBoolean("ignoreDictionaryStyles", true).commit();
        assertEquals(activity.getColor(R.color.plain_background), listBackground());
        Spanned plain = (Spanned) ((TextView) firstRow().findViewById(R.id.translationText)).getText();
        assertEquals(0, plain.getSpans(0, plain.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void starringOffHidesTheCheckBoxes() {
        translate("cat");
        assertEquals(View.VISIBLE, firstRow().findViewById(R.id.checkBoxStar).getVisibility());
        // Turning starring off must hide the box on rows that are already shown.
        Main_Activity.preferences.edit().putBoolean("starredWords", false).commit();
        assertEquals(View.GONE, firstRow().findViewById(R.id.checkBoxStar).getVisibility());
    }

    @Test
    public void voiceOutputOnStartsTheVoiceDataCheckAndOffDoesNot() {
        String key = activity.getString(R.string.dbVoiceOutput);
        Main_Activity.preferences.edit().putBoolean(key, true).commit();
        // startActivity already took the startup voice-data check off the queue, so this check
        // must come from switching the setting on.
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        Main_Activity.preferences.edit().putBoolean(key, false).commit();
        // Null means switching voice output off started nothing.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
