package com.valrilia.droid.config.model;

/**
 * 
 * Frequency of curr. text.
 */
public class Frequency {
	/**
	 * Written and read as one int by Dictionary.
	 */
	public int count;
	
	public Frequency(int count) {
		this.count = count;
	}
}
