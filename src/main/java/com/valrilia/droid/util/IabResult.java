package com.valrilia.droid.util;

/**
 * Outcome of a billing call: a response code, 0 for success.
 */
public class IabResult {
	public static final int OK = 0;
	public static final int BILLING_UNAVAILABLE = 3;
	public static final int ERROR = 6;

	final int response;

	public IabResult(int response) {
		this.response = response;
	}

	public boolean isSuccess() {
		return response == OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
