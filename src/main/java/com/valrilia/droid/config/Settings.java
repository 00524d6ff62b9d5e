/*
 * Builds the process-wide settings in initialize(): two term sections, UTF-8 encodings, a default
 * format name, and cleared style and enabled flags. Parser looks up sections by index, so
 * initialize() must run before any parse.
 */
package com.valrilia.droid.config;

import com.valrilia.droid.config.model.Style;
import com.valrilia.droid.config.model.Term;
import com.valrilia.droid.config.model.Terms;

/**
 * Application settings.
 *
 * Holds the per-language term sections, the encodings and the default format.
 */
public class Settings 
{		
	public static	int languageCount;
	public static	int processed;
	
	public static Section[] sections;
	public static String inputEncoding;
	public static String outputEncoding;
	public static String defaultFormat;
	private static Style style;
	private static boolean enabled;
	
	public static char separator = ',';
	
	public static void initialize() 
	{
		languageCount = 2;
		processed = 0;
		sections = new Section[languageCount];
		for (int i = 0; i < languageCount; i++) {
			processed++;
			
			// Section 1 gets three terms and every other section gets one, so with languageCount
			// 2, section 0 holds one term and section 1 holds three.
			int count = (i == 1) ? 3 : 1;
			Term[] tokens = new Term[count];

			tokens[0] = Terms.defaultTerm();
			for (int j = 0; j < count; j++) {
				String category = (i == 1) ? (j == 1 ? "GrammaticalTag" : (j == 2 ? "Definition" : null)) : null;
				// Slot 0 is filled above; slots 1 and 2 of section 1 get new terms whose text is
				// the chosen string.
				if (j != 0) tokens[j] = new Term(category);
			}

			sections[i] = new Section(tokens);
		}
		
		inputEncoding = "UTF-8";
		outputEncoding = "UTF-8";
		
		setEnabled(false);
		setStyle(null);
		
		defaultFormat = "plain_format1";
	}

	public static void setStyle(Style style) {
		Settings.style = style;
	}

	public static void setEnabled(boolean enabled) {
		Settings.enabled = enabled;
	}	
}
