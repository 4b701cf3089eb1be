/*
 * Combines an extended floating action button and a progress bar into one view; every constructor
 * inflates both from one layout and applies text, enabled state and icon from the shared
 * ProgressButton styleable. showProgress disables the button, shrinks it, tints its icon with the
 * primary color and shows the bar. hideProgress undoes each step, but it sets the tint to white
 * rather than to the layout's tint. Taps on the inner button are re-dispatched to the wrapper, so
 * callers attach listeners to this view.
 */
package com.brisania.tvnews.android.ui.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.brisania.tvnews.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class ExtendedFloatingProgressButton extends FrameLayout {
	private ExtendedFloatingActionButton button;
	private ProgressBar progressBar;

	public ExtendedFloatingProgressButton(Context context) {
		super(context);
		init(context, null);
	}

	public ExtendedFloatingProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ExtendedFloatingProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	/**
	 * FrameLayout does not pass its enabled flag on to children, so the inner button is set
	 * explicitly; otherwise a disabled wrapper would still show an active button.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		button.setEnabled(enabled);
	}

	/**
	 * inflate with attachToRoot returns this wrapper. The layout must contain relicButton and
	 * relicButtonProgress, or the listener call below fails with a null button. Enabled defaults
	 * to true, and an icon of 0 means none.
	 */
	private void init(Context context, AttributeSet attrs) {
		View view = LayoutInflater.from(context).inflate(R.layout.progress_extended_floating_button, this, true);
		button = view.findViewById(R.id.relicButton);
		progressBar = view.findViewById(R.id.relicButtonProgress);
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
			button.setText(array.getString(R.styleable.ProgressButton_progressButtonText));
			button.setEnabled(array.getBoolean(R.styleable.ProgressButton_progressButtonEnabled, true));
			int icon = array.getResourceId(R.styleable.ProgressButton_progressButtonIcon, 0);
			if (icon != 0) {
				button.setIconResource(icon);
			}
			array.recycle();
		}

		// Without this forwarding, taps would reach only the inner button, and click listeners set
		// on the wrapper would never fire.
		button.setOnClickListener(clicked -> view.performClick());
	}

	public void showProgress() {
		button.setEnabled(false);
		// Collapses the button to its icon so the progress bar can be seen; hideProgress calls
		// extend to restore the label.
		button.shrink();
		button.setIconTintResource(R.color.primaryColor);
		progressBar.setVisibility(VISIBLE);
	}

	public void hideProgress() {
		// Any custom icon tint from the layout is replaced by white after one show and hide cycle.
		button.setIconTintResource(android.R.color.white);
		// Re-enables unconditionally, so a button disabled before showProgress comes back enabled.
		button.setEnabled(true);
		button.extend();
		progressBar.setVisibility(GONE);
	}

	public ExtendedFloatingActionButton getButton() {
		return button;
	}

	/**
	 * Lets a single boolean loading state drive both directions, for example toggleProgress(true)
	 * while a request runs.
	 */
	public void toggleProgress(boolean show) {
		if (show) {
			showProgress();
		} else {
			hideProgress();
		}
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public void setText(int id) {
		button.setText(id);
	}

	public void setText(CharSequence text) {
		button.setText(text);
	}
}
