/*
 * Continues billing start-up once setup completes. On success it registers a receiver for
 * purchase-update broadcasts, then starts an asynchronous inventory query whose result goes to the
 * activity's inventoryListener.
 */
package com.valrilia.droid;

import android.content.IntentFilter;

import com.valrilia.droid.util.BillingSetupCallback;
import com.valrilia.droid.util.IabBroadcastReceiver;
import com.valrilia.droid.util.IabException;
import com.valrilia.droid.util.IabResult;

class BillingSetupListener implements BillingSetupCallback {
    final Main_Activity activity;

    BillingSetupListener(Main_Activity activity) {
        this.activity = activity;
    }

    public void onSetupFinished(IabResult result) {
        try {
            // A failed setup, or a helper that is already null, skips both steps.
            if (result.isSuccess() && this.activity.billingHelper != null) {
                this.activity.broadcastReceiver = new IabBroadcastReceiver(this.activity);
                this.activity.registerReceiver(this.activity.broadcastReceiver, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
                // An IabException thrown here is caught below and ignored, so the subscription
                // fields keep their previous values.
                this.activity.billingHelper.queryInventoryAsync(this.activity.inventoryListener);
            }
        } catch (IabException e) {
        }
    }
}
