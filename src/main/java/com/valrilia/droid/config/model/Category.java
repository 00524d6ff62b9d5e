/*
 * Wraps one integer code that Dictionary writes and reads for each word.
 */
package com.valrilia.droid.config.model;

/**
 * Token category code.
 */
public class Category {
	public int code;
	
	public Category(int code) {
		this.code = code;
	}
}
