/*
 * Ordered, vector-backed list of words; addWord appends and wordAt casts each element back to
 * Word.
 */
package com.valrilia.droid.parse;

import java.util.Vector;

/**
 * Holds the parser result.
 */
public class WordList 
{
	protected Vector words = new Vector();
	
	public int size() {
		return words.size();
	}	

	public Word wordAt(int i) {
		return (Word)words.elementAt(i);
	}

	public void addWord(Word word) {
		words.addElement(word);
	}
}
