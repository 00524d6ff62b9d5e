package com.valrilia.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Checks speech input, pronunciation and voice output. startEngine plays both sides of the
 * text-to-speech start: it answers the voice-data check with a pass and reports successful init.
 * The recognizer is answered through receiveResult, and awaitTranslation then waits for the
 * request it starts. Language availability must be registered with ShadowTextToSpeech before the
 * engine is used.
 */
public class SpeechTest extends AppTest {

    /** Plays the engine: the voice data check passes and the engine starts. */
    private TextToSpeech startEngine() {
        // The check is started as an activity for result, so it is taken off the queue and
        // answered with a pass.
        activity.checkTtsData();
        Intent check = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        // The pass result is expected to create Main_Activity.tts; calling its init listener with
        // SUCCESS completes the start.
        shadowOf(Main_Activity.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return Main_Activity.tts;
    }

    private Intent pressVoice() {
        activity.findViewById(R.id.StartVoice).performClick();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private void answerRecognizer(Intent recognizer, String... phrases) {
        // The recognizer returns its phrases best first in EXTRA_RESULTS.
        Intent results = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrases)));
        shadowOf(activity).receiveResult(recognizer, Activity.RESULT_OK, results);
        awaitTranslation();
    }

    @Test
    public void voiceInputTranslatesTheFirstRecognizedPhrase() {
        Intent recognizer = pressVoice();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        // With fromLanguageIndex reset to 0, the recognizer is asked for "en-US".
        assertEquals("en-US", recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(activity.getString(R.string.speechentry), recognizer.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        // Two phrases are returned, but only the first, "hello world", may produce a row.
        answerRecognizer(recognizer, "hello world", "yellow world");
        assertEquals(1, resultsList().getCount());
        // spokenText holds the translation, not the recognized phrase.
        assertEquals("hola mundo", Main_Activity.spokenText);
    }

    @Test
    public void pronounceButtonsSpeakEachSideInItsLanguage() {
        // Only locales registered here count as available to the shadow engine.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("fr", "FR"));
        TextToSpeech engine = startEngine();
        // Index 2 is expected to stand for French, as the registered fr-FR locale and the "bonjour
        // monde" result show.
        Main_Activity.toLanguageIndex = 2;
        translate("hello world");
        shadowOf(Looper.getMainLooper()).idle();
        View row = resultsList().getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnPronounce1).getVisibility());
        row.findViewById(R.id.btnPronounce1).performClick();
        // Each pronounce button must also switch the engine to its side's locale before speaking.
        assertEquals("hello world", shadowOf(engine).getLastSpokenText());
        assertEquals(new Locale("en", "US"), shadowOf(engine).getCurrentLanguage());
        row.findViewById(R.id.btnPronounce2).performClick();
        assertEquals("bonjour monde", shadowOf(engine).getLastSpokenText());
        assertEquals(new Locale("fr", "FR"), shadowOf(engine).getCurrentLanguage());
    }

    @Test
    public void missingVoiceDataAsksForItsInstallAndKeepsPronounceHidden() {
        activity.checkTtsData();
        Intent check = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, new Intent());
        // A failed check must start the voice-data install screen.
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(activity).getNextStartedActivity().getAction());
        translate("hello world");
        shadowOf(Looper.getMainLooper()).idle();
        // Without voice data, both pronounce buttons stay hidden on new rows.
        assertEquals(View.GONE, resultsList().getChildAt(0).findViewById(R.id.btnPronounce1).getVisibility());
        assertEquals(View.GONE, resultsList().getChildAt(0).findViewById(R.id.btnPronounce2).getVisibility());
    }

    @Test
    public void voiceOutputSpeaksAndRestartsVoiceInputOnlyAfterTheVoiceButton() {
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es", "ES"));
        TextToSpeech engine = startEngine();
        // Switching voice output on starts another voice-data check, which the next line drains so
        // it cannot be mistaken for the recognizer.
        Main_Activity.preferences.edit().putBoolean(activity.getString(R.string.dbVoiceOutput), true).commit();
        shadowOf(activity).getNextStartedActivityForResult();
        answerRecognizer(pressVoice(), "hello world");
        assertEquals("hola mundo", shadowOf(engine).getLastSpokenText());
        // The engine reports the end of speech by itself.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // A typed translation is spoken too, but it must not start the recognizer again.
        translate("cat");
        assertEquals("gato", shadowOf(engine).getLastSpokenText());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
