package com.valrilia.droid;

import android.os.Build;
import android.speech.tts.TextToSpeech;

/**
 * Once the engine is ready, listens for the end of speech and shows the pronounce buttons.
 */
@SuppressWarnings("deprecation")
class TtsController implements TextToSpeech.OnInitListener {
    final Main_Activity activity;

    TtsController(Main_Activity activity) {
        this.activity = activity;
    }

    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            return;
        }
        Main_Activity.voiceDataInstalled = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            Main_Activity.tts.setOnUtteranceProgressListener(new SpeechProgressListener(this.activity));
        } else {
            Main_Activity.tts.setOnUtteranceCompletedListener(new TtsCompletionListener(this));
        }
        this.activity.translationsAdapter.notifyDataSetChanged();
    }
}
