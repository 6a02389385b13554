package org.loon.framework.android.game.b.b.d;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayDeque;
import java.util.Deque;

import org.loon.framework.android.game.b.b.f;

/** Stand-in for the LGame engine's LGraphics over an android.graphics.Canvas. */
public class i {

	private final Canvas canvas;

	private final Paint paint = new Paint();

	private final Deque<Paint> saved = new ArrayDeque<Paint>();

	private int alpha = 255;

	public i(Canvas canvas) {
		this.canvas = canvas;
	}

	/** Anti-aliasing on or off. */
	public void d(boolean antiAlias) {
		paint.setAntiAlias(antiAlias);
		paint.setFilterBitmap(antiAlias);
	}

	/** Saves the font, colour and alpha. */
	public void Y() {
		saved.push(new Paint(paint));
		canvas.save();
	}

	/** Restores what Y() saved. */
	public void Z() {
		paint.set(saved.pop());
		alpha = paint.getAlpha();
		canvas.restore();
	}

	public void a(f font) {
		paint.setTextSize(font.getSize());
	}

	public void e(h color) {
		paint.setColor(color.argb);
		paint.setAlpha(alpha);
	}

	/** Draws text with its baseline at y. */
	public void a(String text, float x, float y) {
		canvas.drawText(text, x, y, paint);
	}

	/** Alpha for what is drawn next, 0 to 1. */
	public void a(float alpha) {
		this.alpha = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
		paint.setAlpha(this.alpha);
	}

	public void drawImage(o image, Rect source, RectF target) {
		canvas.drawBitmap(image.bitmap, source, target, paint);
	}
}
