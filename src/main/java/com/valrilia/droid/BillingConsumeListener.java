/*
 * After a consume finishes, marks ads as removed and records the subscription state and SKU. This
 * happens only when the billing helper is still set, the result succeeded, the purchase belongs to
 * the current session and its SKU matches subscriptionSkuId.
 */
package com.valrilia.droid;

import com.valrilia.droid.util.ConsumeCallback;
import com.valrilia.droid.util.IabResult;
import com.valrilia.droid.util.Purchase;

class BillingConsumeListener implements ConsumeCallback {
    final Main_Activity activity;

    BillingConsumeListener(Main_Activity activity) {
        this.activity = activity;
    }

    public void onConsumeFinished(IabResult result, Purchase purchase) {
        // If any check fails, all three fields keep their previous values.
        if (this.activity.billingHelper != null && !result.isFailure() && this.activity.isCurrentSessionPurchase(purchase) && purchase.getSku().equals(this.activity.subscriptionSkuId)) {
            this.activity.adsRemoved = true;
            this.activity.subscribed = purchase.isPurchased();
            this.activity.ownedSkuId = purchase.getSku();
        }
    }
}
