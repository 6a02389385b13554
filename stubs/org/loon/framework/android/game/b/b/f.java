package org.loon.framework.android.game.b.b;

import android.graphics.Paint;

/** Stand-in for the LGame engine's LFont: a text size over android.graphics.Paint. */
public class f {

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public f(int size) {
		paint.setTextSize(size);
	}

	/** The font of that size, from the engine's font cache. */
	public static f a(int size) {
		return org.loon.framework.android.game.b.b.d.k.font(size);
	}

	/** Width of the text in pixels. */
	public int b(String text) {
		return (int) Math.ceil(paint.measureText(text));
	}

	/** Line height in pixels. */
	public int r() {
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
		return metrics.descent - metrics.ascent;
	}

	public float getSize() {
		return paint.getTextSize();
	}
}
