/*
 * Shows alert dialogs with a single OK button. Every overload ends in the first method, which
 * builds and shows the dialog. Overloads taking resource ids format their text through
 * Helper.htmlString, optionally with arguments, and single-String overloads convert through
 * Helper.toHtml.
 */
package com.brisania.tvnews.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.core.util.Consumer;

import com.brisania.tvnews.android.R;
import com.brisania.tvnews.android.helper.Helper;

public final class DialogUtil {
	private DialogUtil() {}

	/**
	 * The OK button has no listener of its own, so it only dismisses. The dismiss listener runs
	 * however the dialog closes, and a null callback is skipped.
	 */
	public static void showOk(Activity context, CharSequence title, CharSequence message, Consumer<DialogInterface> onDismiss) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(R.string.ok, null)
				.setOnDismissListener(dialog -> {
					if (onDismiss != null) {
						onDismiss.accept(dialog);
					}
				})
				.show();
	}

	public static void showOk(Activity context, int title, int message, Object... objects) {
		showOk(context, Helper.htmlString(title), Helper.htmlString(message, objects), null);
	}

	public static void showOk(Activity context, int title, int message, Consumer<DialogInterface> onDismiss, Object... objects) {
		showOk(context, Helper.htmlString(title), Helper.htmlString(message, objects), onDismiss);
	}

	/**
	 * A null message shows no dialog and runs no callback.
	 */
	public static void showOk(Activity context, String message) {
		if (message != null) {
			showOk(context, null, Helper.toHtml(message), null);
		}
	}

	public static void showOk(Activity context, String message, Consumer<DialogInterface> onDismiss) {
		if (message != null) {
			showOk(context, null, Helper.toHtml(message), onDismiss);
		}
	}

	/**
	 * A null title leaves the dialog without a title row.
	 */
	public static void showOk(Activity context, int message) {
		showOk(context, null, Helper.htmlString(message), null);
	}

	public static void showOk(Activity context, int message, Consumer<DialogInterface> onDismiss) {
		showOk(context, null, Helper.htmlString(message), onDismiss);
	}

	public static void showOk(Activity context, int message, Consumer<DialogInterface> onDismiss, Object... objects) {
		showOk(context, null, Helper.htmlString(message, objects), onDismiss);
	}

	/**
	 * Title and message are passed through unchanged, so unlike the single-String overloads no
	 * HTML conversion is applied.
	 */
	public static void showOk(Activity context, String title, String message) {
		showOk(context, title, message, null);
	}
}
