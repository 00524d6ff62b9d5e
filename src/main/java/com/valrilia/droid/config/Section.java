package com.valrilia.droid.config;

import com.valrilia.droid.config.model.Term;

/**
 * Holds the terms of one language.
 */
public class Section 
{
	/**
	 * Index 0 is the term a parse starts with.
	 */
	public Term[] tokens;

	public Section(Term[] tokens) {
		this.tokens = tokens;
	}	
}
