/*
 * Base for the contained, outlined and text progress buttons. Each constructor inflates the layout
 * given by getLayout into this frame, looks up a MaterialButton and a ProgressBar in it, and
 * applies text, enabled state and icon from the ProgressButton styleable. showProgress disables
 * the button and shows the bar; hideProgress re-enables the button and hides the bar with GONE so
 * it takes no space. Taps on the inner button are re-dispatched to this frame, so click listeners
 * belong on the frame.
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
import com.google.android.material.button.MaterialButton;

public abstract class ProgressButton extends FrameLayout {
	private MaterialButton button;
	private ProgressBar progressBar;

	public ProgressButton(Context context) {
		super(context);
		init(context, null);
	}

	public ProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	/**
	 * The frame's enabled flag does not reach its children, so it is mirrored onto the inner
	 * button here.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		button.setEnabled(enabled);
	}

	/**
	 * getLayout() runs inside the constructor, so overrides cannot depend on their own fields. The
	 * layout must hold relicButton and relicButtonProgress. Enabled defaults to true, and an icon
	 * of 0 means none.
	 */
	private void init(Context context, AttributeSet attrs) {
		View view = LayoutInflater.from(context).inflate(getLayout(), this, true);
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

		// Re-dispatching makes a listener on the frame see taps that actually land on the inner
		// button.
		button.setOnClickListener(clicked -> view.performClick());
	}

	public void showProgress() {
		button.setEnabled(false);
		progressBar.setVisibility(VISIBLE);
	}

	public void hideProgress() {
		// Enables the button whatever its state was before showProgress, so an earlier
		// setEnabled(false) is lost.
		button.setEnabled(true);
		progressBar.setVisibility(GONE);
	}

	public MaterialButton getButton() {
		return button;
	}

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

	/**
	 * Returns the layout resource to inflate; each subclass here returns a fixed R.layout
	 * constant.
	 */
	protected abstract int getLayout();
}
