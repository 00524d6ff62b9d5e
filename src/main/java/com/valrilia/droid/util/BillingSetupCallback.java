package com.valrilia.droid.util;

public interface BillingSetupCallback {
	void onSetupFinished(IabResult result);
}
