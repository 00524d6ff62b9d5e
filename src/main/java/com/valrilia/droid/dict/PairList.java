/*
 * Vector-backed list of pairs; itemAt casts each element back to Pair, and insertItem shifts later
 * items up.
 */
package com.valrilia.droid.dict;

import java.util.Vector;

/**
 * List of pairs.
 */
public class PairList 
{
	protected Vector items = new Vector();
	
	public int size() {
		return items.size();
	}
	
	public Pair itemAt(int i) {
		return (Pair)items.elementAt(i);
	}
	
	public void insertItem(Pair item, int pos) {
		items.insertElementAt(item, pos);
	}
}
