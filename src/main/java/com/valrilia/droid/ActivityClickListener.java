/*
 * Routes clicks from the main screen's buttons and input field to Main_Activity. It first copies
 * the trimmed text of the input field into the shared static inputText, so every branch sees the
 * current text.
 */
package com.valrilia.droid;

import android.view.View;
import android.widget.EditText;

class ActivityClickListener implements View.OnClickListener {
    final Main_Activity activity;

    ActivityClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Main_Activity.inputText = ((EditText) this.activity.findViewById(R.id.TranslationInput)).getText().toString().trim();
        switch (v.getId()) {
            case R.id.StartTranslation:
                // Clearing the flag stops a later speech-completion callback from opening voice
                // input after a typed translation.
                this.activity.speechRetryPending = false;
                this.activity.translateInputText();
                return;
            case R.id.StartVoice:
                // Any speech still playing is stopped before voice input starts.
                if (Main_Activity.speechActive) {
                    this.activity.stopSpeaking();
                }
                this.activity.speechPrompt = this.activity.getStringRes(R.string.speechentry);
                this.activity.speechRequestCode = 11;
                // Setting this makes the speech-completion listeners start voice input again when
                // an utterance finishes.
                this.activity.speechRetryPending = true;
                this.activity.startVoiceForSource();
                return;
            case R.id.TranslationInput:
                this.activity.showLanguages();
                return;
            case R.id.swapLanguages:
                this.activity.swapLanguages();
                return;
            default:
                return;
        }
    }
}
