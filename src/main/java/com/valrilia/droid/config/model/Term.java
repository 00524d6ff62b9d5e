/*
 * Mutable term record of text, style, category, frequency and an enabled flag. Parser passes a
 * term's style, category and frequency into each Word it builds.
 */
package com.valrilia.droid.config.model;

/**
 * Text terms with style categories and occurrence frequency. 
 */
public class Term 
{
	public String    text;
	public Style     style;
	public Category  category;
	public Frequency frequency;
	public boolean   enabled;

	/**
	 * Takes the other fields from the static defaults in Terms and starts enabled.
	 */
	public Term(String text) {
		setText(text);
		setCategory(Terms.defaultCategory);
		setStyle(Terms.defaultStyle);
		setFrequency(Terms.defaultFrequency);
		setEnabled(true);
	}

	/**
	 * Sets all five fields directly and skips the Terms defaults.
	 */
	protected Term(String text, Style style, Category category, Frequency frequency, boolean enabled) {
		this.text = text;
		this.style = style;
		this.category = category;
		this.frequency = frequency;
		this.enabled = enabled;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public void setFrequency(Frequency frequency) {
		this.frequency = frequency;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setEnabled(boolean flag) {
		this.enabled = flag;
	}	
}
