package com.engine.core.util;

import android.os.SystemClock;

import java.util.Random;

/** Stand-in for the support library's helpers. */
public class Utils {

	private static final Random RANDOM = new Random();

	/** 0 to n - 1. */
	public static int randomInt(int n) {
		return RANDOM.nextInt(n);
	}

	public static void sleep(long millis) {
		SystemClock.sleep(millis);
	}

	/** True with the given chance in percent. */
	public static boolean chance(int percent) {
		return randomInt(100) < percent;
	}

	/** Pads with zeros on the left to the width: "7" and 3 give "007". */
	public static String pad(String text, int width) {
		StringBuilder padded = new StringBuilder();
		for (int i = text.length(); i < width; i++) {
			padded.append('0');
		}
		return padded.append(text).toString();
	}
}
