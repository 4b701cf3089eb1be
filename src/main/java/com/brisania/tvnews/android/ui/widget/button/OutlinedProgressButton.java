package com.brisania.tvnews.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import com.brisania.tvnews.android.R;

/**
 * Outlined-style progress button. It changes only the layout. Attribute handling and progress
 * behaviour come from ProgressButton.
 */
public class OutlinedProgressButton extends ProgressButton {
	public OutlinedProgressButton(Context context) {
		super(context);
	}

	public OutlinedProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OutlinedProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int getLayout() {
		return R.layout.progress_outlined_button;
	}
}
