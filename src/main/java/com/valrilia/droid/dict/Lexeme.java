/*
 * Stores text, reading, start and end, with only getters public. Parser uses the end value as the
 * index into Settings.sections.
 */
package com.valrilia.droid.dict;

/**
 * A text with its reading and two indices.
 */
public class Lexeme 
{
	String text;
	String reading;
	int start;
	int end;
	
	public Lexeme(String text, String reading, int start, int end) {
		this.text = text;
		this.reading = reading;
		this.start = start;
		this.end = end;
	}

	public String getReading() {
		return reading;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public String getText() {
		return text;
	}
}
