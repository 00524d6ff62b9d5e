/*
 * Base for the activity tests. One TranslationServer, fed from the glossary file, serves each
 * whole test class. Before each test, the activity's static state is reset, the server address is
 * stored, and Main_Activity is built and resumed. Subclasses drive the screen through translate,
 * which types, clicks and then blocks in awaitTranslation and waitFor, and they read rows through
 * resultsList.
 */
package com.valrilia.droid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.valrilia.droid.data.PreferenceStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.TranslationServer;

/**
 * Starts Main_Activity as the manifest declares it, with the translation server stand-in behind it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static TranslationServer server;
    ActivityController<Main_Activity> controller;
    Main_Activity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new TranslationServer(Paths.get("stubs/glossary.txt"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void startActivity() {
        // Main_Activity keeps its shared state in static fields.
        Main_Activity.fromLanguageIndex = 0;
        Main_Activity.toLanguageIndex = 1;
        Main_Activity.voiceDataInstalled = false;
        Main_Activity.speechActive = false;
        Main_Activity.tts = null;
        // Written before setup() so that the address is already stored when the activity is
        // created.
        new PreferenceStore(org.robolectric.RuntimeEnvironment.getApplication()).putString("translationServer", server.url());
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test begins.
        controller = Robolectric.buildActivity(Main_Activity.class).setup();
        activity = controller.get();
        // The TTS data check that every start asks for.
        shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Types the text and presses Translate, then waits for the answer. */
    void translate(String text) {
        ((EditText) activity.findViewById(R.id.TranslationInput)).setText(text);
        activity.findViewById(R.id.StartTranslation).performClick();
        awaitTranslation();
    }

    void awaitTranslation() {
        // Advances the paused main looper by 200 ms so that work the click posted, including
        // delayed posts, has run before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A null task counts as done, which covers inputs that never start a request, such as
        // blank text or no network.
        waitFor(() -> activity.translateTask == null || activity.translateTask.getStatus() == AsyncTask.Status.FINISHED);
    }

    ListView resultsList() {
        return activity.findViewById(R.id.translationsListView);
    }

    static void waitFor(BooleanSupplier condition) {
        // Gives up after 500 rounds of 10 ms, about five seconds of real time. The looper is idled
        // each round so results posted from the server thread reach the UI, and the final assert
        // re-checks the condition to fail with a message.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
