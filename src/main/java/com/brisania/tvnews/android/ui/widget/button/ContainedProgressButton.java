/*
 * Supplies the layout that ProgressButton inflates. The base class does all wiring of text,
 * enabled state, icon, clicks and progress, and the constructors only pass their arguments
 * through.
 */
package com.brisania.tvnews.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import com.brisania.tvnews.android.R;

/**
 * Each constructor runs the base init, which calls getLayout below before this object's own
 * construction finishes.
 */
public class ContainedProgressButton extends ProgressButton {
	public ContainedProgressButton(Context context) {
		super(context);
	}

	public ContainedProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ContainedProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int getLayout() {
		return R.layout.progress_button;
	}
}
