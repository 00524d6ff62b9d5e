/*
 * Turns a lexeme's text into a WordList and styles words from the term on top of a stack. parse
 * pushes the first term of the section indexed by the lexeme's end value, buffers every character
 * and flushes once, so non-empty text yields one word and empty text yields an empty list.
 */
package com.valrilia.droid.parse;

import com.valrilia.droid.config.Settings;
import com.valrilia.droid.config.model.Term;
import com.valrilia.droid.config.model.Terms;
import com.valrilia.droid.dict.Lexeme;

import java.util.Stack;

public class Parser {
	Stack stack = new Stack();
	StringBuffer buffer = new StringBuffer();
	WordList result;
		
	public Parser() {
		
	}
	
	public WordList parse(Lexeme lexeme, boolean notMatching, boolean userSmartMode) {
		// Needs Settings.initialize() to have run and an end value from 0 to languageCount-1, or
		// the array lookup fails.
		int language = lexeme.getEnd(); 
		String string = lexeme.getText();
		
		result = new WordList();
		
		pushTerm(Settings.sections[language].tokens[0], notMatching, userSmartMode);

		int length = string.length();
		for (int i = 0; i < length; i++) appendChar(string.charAt(i));

		flushBuffer();
		
		return result;
	}
	
	Word createWord(String text, Term term) {
		return new Word(text, term.style, term.category, term.frequency);
	}
	
	void flushBuffer() 
	{
		if (buffer.length() > 0) {
			Term term = peekTerm(); 
			Word word = createWord(buffer.toString(), term);
			result.addWord(word);
		}
		buffer.setLength(0);
	}
	
	void appendChar(char c) {
		buffer.append(c);
	}
		
	void pushTerm(Term term, boolean notMatching, boolean userSmartMode) {
		// Only when the term is the very object Terms.defaultTerm() returns does the smart or
		// plain term replace it.
		if (notMatching && term == Terms.defaultTerm()) {
			term = (userSmartMode) ? Terms.smartTerm() : Terms.plainTerm();
		}
		
		stack.push(term);
		buffer.setLength(0);
	}
	
	Term peekTerm() {
		return (Term)stack.peek();
	}
}
