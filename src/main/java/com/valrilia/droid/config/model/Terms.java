package com.valrilia.droid.config.model;

/**
 * Shared defaults and the three fixed terms; each getter always returns the same instance.
 */
public class Terms {
	public static final Category defaultCategory = new Category(0);
	public static final Style defaultStyle = new Style(0xFF000000, 0x00000000, 0);
	public static final Frequency defaultFrequency = new Frequency(0);

	private static final Term defaultTerm = new Term("");
	// Source text: dark blue and bold on light blue.
	private static final Term smartTerm = new Term("smart", new Style(0xFF0D47A1, 0xFFE3F2FD, 1), defaultCategory, defaultFrequency, true);
	// Translation text: dark green on light green.
	private static final Term plainTerm = new Term("plain", new Style(0xFF1B5E20, 0xFFE8F5E9, 0), defaultCategory, defaultFrequency, true);

	public static Term defaultTerm() {
		return defaultTerm;
	}

	public static Term smartTerm() {
		return smartTerm;
	}

	public static Term plainTerm() {
		return plainTerm;
	}
}
