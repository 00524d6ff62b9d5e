package com.valrilia.droid.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrilia.droid.Main_Activity;

/**
 * On a purchases-updated broadcast, queries the inventory again with the activity's listener.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {
	final Main_Activity activity;

	public IabBroadcastReceiver(Main_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
		} catch (IabException e) {
		}
	}
}
