package com.android.vending.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app store's billing service (not rebuilt here). Billing is supported, nothing
 * is owned, and every purchase answers unpaid; only a test's own call to payNextPurchase makes the
 * next purchase paid, and it is then held until consumed.
 */
public final class InAppBillingService {
	private static final Map<String, String> owned = new HashMap<String, String>();
	private static boolean payNext = false;

	public static boolean isBillingSupported() {
		return true;
	}

	/**
	 * The owned SKUs, each with its developer payload.
	 */
	public static synchronized Map<String, String> getPurchases() {
		return new HashMap<String, String>(owned);
	}

	public static synchronized boolean buy(String sku, String developerPayload) {
		if (!payNext) return false;
		payNext = false;
		owned.put(sku, developerPayload);
		return true;
	}

	public static synchronized boolean consume(String sku) {
		return owned.remove(sku) != null;
	}

	/** For tests only. */
	public static synchronized void payNextPurchase() {
		payNext = true;
	}
}
