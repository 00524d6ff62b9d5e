package com.valrilia.droid.config.model;

/**
 * Colours and font style of a term, written and read as three ints by Dictionary.
 */
public class Style {
	public int foreground;
	public int background;
	/**
	 * A Typeface style: 0 normal, 1 bold, 2 italic, 3 both.
	 */
	public int fontStyle;

	public Style(int foreground, int background, int fontStyle) {
		this.foreground = foreground;
		this.background = background;
		this.fontStyle = fontStyle;
	}
}
