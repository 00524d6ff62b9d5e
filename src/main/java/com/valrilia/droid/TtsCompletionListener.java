/*
 * Older-style utterance completion listener reached through a TtsController. It clears
 * speechActive and starts voice input again when speechRetryPending is set, the same as
 * SpeechProgressListener.onDone.
 */
package com.valrilia.droid;

import android.speech.tts.TextToSpeech;

@SuppressWarnings("deprecation")
class TtsCompletionListener implements TextToSpeech.OnUtteranceCompletedListener {
    final TtsController owner;

    TtsCompletionListener(TtsController controller) {
        this.owner = controller;
    }

    public void onUtteranceCompleted(String utteranceId) {
        Main_Activity.speechActive = false;
        if (this.owner.activity.speechRetryPending) {
            this.owner.activity.startVoiceForSource();
        }
    }
}
