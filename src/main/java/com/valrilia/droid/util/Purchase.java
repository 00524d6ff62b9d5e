package com.valrilia.droid.util;

/**
 * One purchase of a SKU, with the developer payload it was bought with.
 */
public class Purchase {
	final String sku;
	final String developerPayload;
	final boolean purchased;

	public Purchase(String sku, String developerPayload, boolean purchased) {
		this.sku = sku;
		this.developerPayload = developerPayload;
		this.purchased = purchased;
	}

	public String getSku() {
		return sku;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public boolean isPurchased() {
		return purchased;
	}
}
