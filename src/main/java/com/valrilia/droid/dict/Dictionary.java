/*
 * Holds a pair of lexemes plus two parsed forms: a word list from the first lexeme, and a vector
 * of word lists, one per sentence, from the second. Each form is built lazily by a new Parser on
 * first access unless a constructor supplied it. serialize writes both forms to bytes, and
 * deserialize reads them back in the same order.
 */
package com.valrilia.droid.dict;

import com.valrilia.droid.config.model.Category;
import com.valrilia.droid.config.model.Frequency;
import com.valrilia.droid.config.model.Style;
import com.valrilia.droid.parse.Parser;
import com.valrilia.droid.parse.Word;
import com.valrilia.droid.parse.WordList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.Vector;

public class Dictionary extends Pair 
{
	private WordList parsed = null;
	private Vector sentences = null;
		
	/**
	 * Used by deserialize: the lists arrive ready, so the lazy getters return them without parsing
	 * the empty first lexeme.
	 */
	public Dictionary(WordList parsed, Vector sentences) 
	{
		super(new Lexeme("", "", 0, 0), null);
		
		this.parsed = parsed;
		this.sentences = sentences;
	}

	/**
	 * The lists start null and are parsed from the pair's lexemes on first use.
	 */
	public Dictionary(Pair pair) {
		super(pair.first, pair.second);
		this.parsed = null;
		this.sentences = null;
	}

	private WordList parseLexeme(Lexeme lexeme, boolean userSmartMode) {
		Parser parser = new Parser();
		return parser.parse(lexeme, true, userSmartMode);
	}
	
	public static Dictionary deserialize(byte[] bytes) throws IOException 
	{
		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		ObjectInputStream ois = null;
		// ObjectInputStream reads the stream header in its constructor, so bytes not produced by
		// serialize fail here with an IOException.
		try { 			
			ois = new ObjectInputStream(bais);
			WordList parsed = Dictionary.readWordList(ois);
			Vector sentences = Dictionary.readSentences(ois);
			return new Dictionary(parsed, sentences);
		}
		finally {
			if (ois != null) {
				try {
					ois.close();
				}
				catch (IOException ignored) {}
			}
		}
	}    
    private static Vector readSentences(ObjectInputStream in) throws IOException 
    {
    	// A negative count makes the Vector constructor throw IllegalArgumentException.
    	int count = in.readInt();
    	Vector sentences = new Vector(count);
    	for (int i = 0; i < count; i++) {
    		sentences.add(readWordList(in));
    	}
    	
    	return sentences;
    }
    /**
     * The size goes first so that readWordList knows how many records follow; every word needs a
     * non-null style, category and frequency.
     */
    private void writeWordList(ObjectOutputStream out, WordList words) throws IOException 
	{
    	// Per word: UTF text, then five ints (foreground, background, font style, category code,
    	// frequency count); readWord reads them in this order.
    	out.writeInt(words.size());
		for (int i = 0; i < words.size(); i++) {
    		Word word = words.wordAt(i);
    		out.writeUTF(word.getText());
    		out.writeInt(word.getStyle().foreground);
    		out.writeInt(word.getStyle().background);
    		out.writeInt(word.getStyle().fontStyle);
    		out.writeInt(word.getCategory().code);
    		out.writeInt(word.getFrequency().count);
    	}
    }
	private void writeSentences(ObjectOutputStream out, Vector sentences) throws IOException 
    {
    	out.writeInt(sentences.size());
    	Iterator i = sentences.iterator();
    	while (i.hasNext()) writeWordList(out, (WordList)i.next());
    }    
    private static WordList readWordList(ObjectInputStream in) throws IOException 
    {
    	WordList words = new WordList(); 
    	int count = in.readInt();
    	for (int i = 0; i < count; i++) {
    		words.addWord(readWord(in));
    	}
    	return words;
    }
    /**
     * Wraps the whole lexeme as one sentence, so the vector holds exactly one word list.
     */
    private Vector parseAsSentences(Lexeme lexeme, boolean userSmartMode) 
    {
    	Vector vector = new Vector();
    	vector.add(parseLexeme(lexeme, userSmartMode));
    	return vector;
    }
    private static Word readWord(ObjectInputStream in) throws IOException 
    {
    	String text = in.readUTF();
    	// Arguments are evaluated left to right, so the three ints land in the order writeWordList
    	// wrote them.
    	Style style = new Style(in.readInt(), in.readInt(), in.readInt());
    	Category category = new Category(in.readInt());
    	Frequency freq = new Frequency(in.readInt());
    	return new Word(text, style, category, freq);
    }
    
    public String join(String separator) {	
    	Vector sentences = getSentences();
    	
    	StringBuffer buffer = new StringBuffer();
    	// The separator goes only between sentences, and words inside a sentence are joined
    	// directly: for [["ab","c"],["d"]] and "," the result is "abc,d".
    	for (int i = 0; i < sentences.size(); i++) {
    		if (i > 0) buffer.append(separator);
    		
    		WordList words = (WordList)sentences.elementAt(i);
	    	for (int j = 0; j < words.size(); j++) {
	    		buffer.append(words.wordAt(j).getText());
	    	}
    	}
    	
    	return buffer.toString();
    }
    public String joinAll() {
      	// The NUL character is the separator, so sentence boundaries stay visible in the joined
      	// text.
      	return join("\0");
	}
    public String flatText() {
    	WordList words = getParsed();
    	
    	StringBuffer buffer = new StringBuffer();
    	for (int i = 0; i < words.size(); i++) {
     		buffer.append(words.wordAt(i).getText());
    	}
    	
    	return buffer.toString();
	}
	
	public WordList getParsed() {
		// The first call parses the first lexeme in smart mode and caches the result.
		if (parsed == null)
			parsed = parseLexeme(getFirst(), true);
		return parsed;
	}
	
	public Vector getSentences() {
		// Parses with smart mode off, unlike getParsed.
		if (sentences == null)
			sentences = parseAsSentences(getSecond(), false);
		return sentences;
	}
	
	public byte[] serialize() throws IOException 
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = null;
		try { 			
			oos = new ObjectOutputStream(baos);
			// The parsed list is written first and then the sentences; deserialize reads in this
			// order, so the two must change together.
			writeWordList(oos, getParsed());
			writeSentences(oos, getSentences());
		}
		finally {
			if (oos != null) {
				try {
					oos.close();
				}
				catch (IOException ignored) {}
			}
		}
		
	    // Taken after close, because ObjectOutputStream buffers block data and close flushes it
	    // into baos.
	    return baos.toByteArray();
	}
}
