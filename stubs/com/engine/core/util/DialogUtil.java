package com.engine.core.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.loon.framework.android.game.b.f_2;

/** Stand-in for the support library's dialogs, shown on the running Activity. */
public class DialogUtil {

	/** OK goes to the listener; Cancel only closes. */
	public static void showConfirm(String title, String message, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(f_2.F()).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, listener);
		if (listener != null) {
			builder.setNegativeButton(android.R.string.cancel, null);
		}
		builder.show();
	}

	/** A prompt with OK only. */
	public static void showConfirm(String title, String message) {
		showConfirm(title, message, null);
	}
}
