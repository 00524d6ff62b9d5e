/*
 * Text-to-speech progress listener. When an utterance finishes, it clears the shared speechActive
 * flag and starts voice input again if the voice button set speechRetryPending; start and error
 * events are ignored.
 */
package com.valrilia.droid;

import android.speech.tts.UtteranceProgressListener;

class SpeechProgressListener extends UtteranceProgressListener {
    final Main_Activity activity;

    SpeechProgressListener(Main_Activity activity) {
        this.activity = activity;
    }

    public void onStart(String utteranceId) {
    }

    public void onError(String utteranceId) {
    }

    public void onDone(String utteranceId) {
        Main_Activity.speechActive = false;
        if (this.activity.speechRetryPending) {
            this.activity.startVoiceForSource();
        }
    }
}
