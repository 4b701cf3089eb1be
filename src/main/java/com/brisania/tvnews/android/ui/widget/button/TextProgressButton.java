/*
 * Supplies the text-button layout that ProgressButton inflates. The base class does all wiring of
 * text, enabled state, icon, clicks and progress, and the constructors only pass their arguments
 * through.
 */
package com.brisania.tvnews.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import com.brisania.tvnews.android.R;

public class TextProgressButton extends ProgressButton {
	public TextProgressButton(Context context) {
		super(context);
	}

	public TextProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int getLayout() {
		return R.layout.progress_text_button;
	}
}
