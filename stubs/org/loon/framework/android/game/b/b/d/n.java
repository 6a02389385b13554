package org.loon.framework.android.game.b.b.d;

import android.graphics.Bitmap;

/** Stand-in for the LGame engine's screen buffer: the game's frame, drawn before it is scaled to the view. */
public class n {

	private static Bitmap buffer;

	public static Bitmap buffer(int width, int height) {
		if (buffer == null) {
			buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		return buffer;
	}

	public static boolean hasBuffer() {
		return buffer != null;
	}

	/** Drops the buffer; the next frame makes a new one. */
	public static void j() {
		buffer = null;
	}
}
