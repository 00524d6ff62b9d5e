package com.valrilia.droid.util;

public interface BillingQueryCallback {
	void onQueryFinished(IabResult result, Inventory inventory);
}
