package com.valrilia.droid.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.valrilia.droid.R;
import com.valrilia.droid.config.model.Style;
import com.valrilia.droid.dict.Dictionary;
import com.valrilia.droid.parse.WordList;

import java.util.Vector;

/**
 * Fills a translation_row with a translation: the source text and the translation, at the chosen
 * font size, each word in its own style unless dictionary styles are ignored.
 */
public class RowBinder {
	public static void bind(View row, Dictionary translation) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(row.getContext());
		float size = Float.parseFloat(prefs.getString("resultFontSize", "18"));
		boolean plain = prefs.getBoolean("ignoreDictionaryStyles", false);
		Vector source = new Vector();
		source.add(translation.getParsed());
		show(row.findViewById(R.id.sourceText), styled(source, plain), size);
		show(row.findViewById(R.id.translationText), styled(translation.getSentences(), plain), size);
	}

	private static void show(TextView view, CharSequence text, float size) {
		view.setTextSize(size);
		view.setText(text);
	}

	/**
	 * Joins the sentences as Dictionary.join("\0") does, spanning each word with its style.
	 */
	private static CharSequence styled(Vector sentences, boolean plain) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		for (int i = 0; i < sentences.size(); i++) {
			if (i > 0) text.append('\0');
			WordList words = (WordList) sentences.elementAt(i);
			for (int j = 0; j < words.size(); j++) {
				int start = text.length();
				text.append(words.wordAt(j).getText());
				Style style = words.wordAt(j).getStyle();
				if (plain) continue;
				text.setSpan(new ForegroundColorSpan(style.foreground), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				text.setSpan(new BackgroundColorSpan(style.background), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				text.setSpan(new StyleSpan(style.fontStyle), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return text;
	}
}
