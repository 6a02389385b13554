package com.engine.core.util;

import android.util.Log;

/** Stand-in for the support library's log: debug lines only while com.a.a.f.c.M is set. */
public class Logger {

	private static final String TAG = "game";

	public static void debug(String message) {
		if (com.a.a.f.c.M) {
			Log.d(TAG, message);
		}
	}

	public static void error(String message) {
		Log.e(TAG, message);
	}
}
