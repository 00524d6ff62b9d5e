/*
 * Shows the interstitial as soon as it has loaded, and resets the activity's translationCount to 1
 * when it is closed; load failures are ignored.
 */
package com.valrilia.droid;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final Main_Activity activity;

    InterstitialAdListener(Main_Activity activity) {
        this.activity = activity;
    }

    public void onAdLoaded() {
        // isLoaded is checked again so that show is called only on a ready ad.
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
        }
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
        this.activity.translationCount = 1;
    }
}
