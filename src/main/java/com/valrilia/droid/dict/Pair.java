/*
 * Holds two lexemes; Dictionary extends it and parses each lexeme into a separate form.
 */
package com.valrilia.droid.dict;

/**
 * A pair of lexemes.
 */
public class Pair 
{
	protected Lexeme first;
	protected Lexeme second;
	
	public Pair(Lexeme first, Lexeme second) {
		this.first = first;
		this.second = second;
	}

	public Lexeme getFirst()  {
		return first;
	}

	public Lexeme getSecond() {
		return second;
	}
}
