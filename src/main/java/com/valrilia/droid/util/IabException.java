package com.valrilia.droid.util;

public class IabException extends Exception {
	public IabException(String message) {
		super(message);
	}
}
