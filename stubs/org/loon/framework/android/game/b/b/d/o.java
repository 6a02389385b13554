package org.loon.framework.android.game.b.b.d;

import android.graphics.Bitmap;

/** Stand-in for the LGame engine's LImage: an android.graphics.Bitmap. */
public class o {

	public final Bitmap bitmap;

	public o(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	/** Releases the images the engine made for the last screen: its frame buffer. */
	public static void a() {
		n.j();
	}
}
