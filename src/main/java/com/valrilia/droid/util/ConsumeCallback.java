package com.valrilia.droid.util;

public interface ConsumeCallback {
	void onConsumeFinished(IabResult result, Purchase purchase);
}
