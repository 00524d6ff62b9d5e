/*
 * Updates the activity's subscription fields from an inventory query. ownedSkuId and subscribed
 * show whether the subscription SKU is purchased, and adsRemoved shows whether a current-session
 * purchase exists for it.
 */
package com.valrilia.droid;

import com.valrilia.droid.util.BillingQueryCallback;
import com.valrilia.droid.util.IabResult;
import com.valrilia.droid.util.Inventory;
import com.valrilia.droid.util.Purchase;

class BillingInventoryListener implements BillingQueryCallback {
    final Main_Activity activity;

    BillingInventoryListener(Main_Activity activity) {
        this.activity = activity;
    }

    public void onQueryFinished(IabResult result, Inventory inventory) {
        if (this.activity.billingHelper != null && !result.isFailure()) {
            Purchase subscriptionPurchase = inventory.getPurchase(this.activity.subscriptionSkuId);
            // A missing or not-purchased subscription clears the owned SKU to an empty string.
            if (subscriptionPurchase == null || !subscriptionPurchase.isPurchased()) {
                this.activity.ownedSkuId = "";
                this.activity.subscribed = false;
            } else {
                this.activity.ownedSkuId = this.activity.subscriptionSkuId;
                this.activity.subscribed = true;
            }
            // This is set apart from subscribed: a purchase that exists and belongs to the current
            // session removes ads even when isPurchased is false. A failed query or a null helper
            // changes nothing.
            this.activity.adsRemoved = subscriptionPurchase != null && this.activity.isCurrentSessionPurchase(subscriptionPurchase);
        }
    }
}
