/*
 * Carries one parsed text piece with the style, category and frequency objects taken from a term.
 * createWord passes the term's objects in without copying them, so a word shares them with its
 * term. Dictionary writes these fields per word and rebuilds them in readWord.
 */
package com.valrilia.droid.parse;

import com.valrilia.droid.config.model.Category;
import com.valrilia.droid.config.model.Frequency;
import com.valrilia.droid.config.model.Style;

/**
 * A parsed text piece.
 */
public class Word 
{
	protected String    text;
	protected Category  category;
	protected Frequency frequency;
	protected Style     style;
	
	public Word(String text, Style style, Category category, Frequency frequency) {
		this.text = text;
		this.style = style;
		this.category = category;
		this.frequency = frequency;
	}

	public Style getStyle() {
		return style;
	}

	public Category getCategory() {
		return category;
	}

	public String getText() {
		return text;
	}

	public Frequency getFrequency() {
		return frequency;
	}
}
