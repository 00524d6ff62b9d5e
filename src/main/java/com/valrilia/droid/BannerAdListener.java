/*
 * Reacts to banner ad load results. A loaded ad makes the activity's adView visible, and certain
 * load failures hide the banner through the activity; opening, closing and leaving the app do
 * nothing.
 */
package com.valrilia.droid;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final Main_Activity activity;

    BannerAdListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Only error codes 0 through 3 hide the banner; any other code leaves its visibility
        // unchanged.
        switch (errorCode) {
            case 0:
            case 1:
            case 2:
            case 3:
                this.activity.hideBannerAd();
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        try {
            // Shows the banner once an ad arrives. Failures are swallowed so a callback arriving
            // late cannot crash.
            this.activity.adView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
