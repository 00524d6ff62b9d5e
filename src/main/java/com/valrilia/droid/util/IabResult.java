package com.valrilia.droid.util;

/**
 * Outcome of a billing call: a response code (0 is success) and a message.
 */
public class IabResult {
	public static final int OK = 0;
	public static final int BILLING_UNAVAILABLE = 3;
	public static final int ERROR = 6;

	final int response;
	final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
