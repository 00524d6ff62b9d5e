package com.valrilia.droid.util;

import com.android.vending.billing.InAppBillingService;

import java.util.Map;

/**
 * Talks to the app store's billing service: setup, inventory, one-SKU purchases and
 * their consumption.
 */
public class IabHelper {
	boolean setupDone = false;

	public void startSetup(BillingSetupCallback callback) {
		setupDone = InAppBillingService.isBillingSupported();
		callback.onSetupFinished(new IabResult(setupDone ? IabResult.OK : IabResult.BILLING_UNAVAILABLE));
	}

	public void queryInventoryAsync(BillingQueryCallback callback) throws IabException {
		checkSetupDone();
		Inventory inventory = new Inventory();
		for (Map.Entry<String, String> owned : InAppBillingService.getPurchases().entrySet()) {
			inventory.purchases.put(owned.getKey(), new Purchase(owned.getKey(), owned.getValue(), true));
		}
		callback.onQueryFinished(new IabResult(IabResult.OK), inventory);
	}

	/**
	 * Buys the SKU with the payload; null when the purchase was not paid.
	 */
	public Purchase launchPurchaseFlow(String sku, String developerPayload) throws IabException {
		checkSetupDone();
		if (!InAppBillingService.buy(sku, developerPayload)) return null;
		return new Purchase(sku, developerPayload, true);
	}

	public void consumeAsync(Purchase purchase, ConsumeCallback callback) throws IabException {
		checkSetupDone();
		boolean consumed = InAppBillingService.consume(purchase.getSku());
		callback.onConsumeFinished(new IabResult(consumed ? IabResult.OK : IabResult.ERROR), purchase);
	}

	public void dispose() {
		setupDone = false;
	}

	private void checkSetupDone() throws IabException {
		if (!setupDone) throw new IabException("Billing helper is not set up");
	}
}
