/*
 * Countdown timer that ignores ticks and, when it finishes, asks the activity to fetch lastUrl.
 */
package com.valrilia.droid;

import android.os.CountDownTimer;

class TranslationCountDownTimer extends CountDownTimer {
    final Main_Activity activity;

    TranslationCountDownTimer(Main_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onTick(long arg0) {
    }

    public void onFinish() {
        // lastUrl is read when the timer ends, not when it was created, so a URL set in the
        // meantime is the one fetched.
        this.activity.fetchTranslation(this.activity.lastUrl);
    }
}
