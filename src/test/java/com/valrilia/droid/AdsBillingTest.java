package com.valrilia.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.InAppBillingService;

import org.junit.Test;

public class AdsBillingTest extends AppTest {

    @Test
    public void atStartNothingIsOwnedAndTheBannerShows() {
        assertFalse(activity.subscribed);
        assertFalse(activity.adsRemoved);
        assertEquals("", activity.ownedSkuId);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        controller.destroy();
        assertNull(activity.billingHelper);
    }

    @Test
    public void fifthTranslationShowsAnInterstitialWhoseCloseRestartsTheCount() {
        activity.translationCount = 3;
        translate("cat");
        assertEquals(4, activity.translationCount);
        translate("cat");
        assertEquals(1, activity.translationCount);
    }

    @Test
    public void removeAdsUnpaidChangesNothing() {
        shadowOf(activity).clickMenuItem(Main_Activity.MENU_REMOVE_ADS);
        assertFalse(activity.adsRemoved);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void removeAdsPaidConsumesThePurchaseAndHidesTheBanner() {
        InAppBillingService.payNextPurchase();
        shadowOf(activity).clickMenuItem(Main_Activity.MENU_REMOVE_ADS);
        assertTrue(activity.adsRemoved);
        assertTrue(activity.subscribed);
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertTrue(InAppBillingService.getPurchases().isEmpty());
        activity.translationCount = 4;
        translate("cat");
        assertEquals(5, activity.translationCount);
    }

    @Test
    public void purchasesUpdatedBroadcastQueriesTheInventoryAgain() {
        InAppBillingService.payNextPurchase();
        InAppBillingService.buy(activity.subscriptionSkuId, Main_Activity.sessionPayload);
        try {
            activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.subscribed);
            assertTrue(activity.adsRemoved);
            assertEquals(activity.subscriptionSkuId, activity.ownedSkuId);
        } finally {
            InAppBillingService.consume(activity.subscriptionSkuId);
        }
    }
}
