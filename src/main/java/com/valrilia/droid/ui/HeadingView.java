package com.valrilia.droid.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The heading line above the results.
 */
public class HeadingView extends TextView {
	public HeadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHeading(String heading) {
		setText(heading);
	}
}
