package com.a.a.c;

import com.engine.core.util.ImageUtil;

import org.loon.framework.android.game.b.a.l;
import org.loon.framework.android.game.b.b.d.i;
import org.loon.framework.android.game.b.b.d.o;

/**
 * Stand-in for the support library's layer element: an image, a button (an image with a text
 * image over it, the only kind that a tap can hit), or a number drawn from a digit image (the
 * glyphs 0 to 9 side by side). x, y, width and height are c_3, d, e and f; p is the type.
 */
public class b {

	public float c_3, d, e, f;

	public int p;

	private String tag = "";

	private String imagePath, textPath;

	private o image, text;

	private final boolean button;

	private String number;

	private float step = 1f;

	private int align;

	private int frame, frames = 1;

	private boolean loop;

	private boolean checkable, checked;

	private boolean pressEffect = true;

	private int pressed;

	boolean hidden;

	/** An image. */
	public b(float x, float y, float width, float height, String image) {
		this(x, y, width, height, image, null, false);
	}

	/** A button: an image (may be null) with a text image (may be null) over it. */
	public b(float x, float y, float width, float height, String image, String text) {
		this(x, y, width, height, image, text, true);
	}

	/** A number from a digit image; width and height are one glyph's. */
	public b(float x, float y, float width, float height, String digits, int type) {
		this(x, y, width, height, digits, null, false);
		p = type;
		number = "";
	}

	private b(float x, float y, float width, float height, String image, String text, boolean button) {
		c_3 = x;
		d = y;
		e = width;
		f = height;
		this.button = button;
		imagePath = image;
		textPath = text;
		g();
	}

	/** Loads the images again, after the caches were cleared. */
	void g() {
		image = imagePath == null ? null : ImageUtil.loadImage(imagePath);
		text = textPath == null ? null : ImageUtil.loadImage(textPath);
	}

	public void c(int type) {
		p = type;
	}

	/** The digits shown. */
	public void c(String number) {
		this.number = number;
	}

	/** The digits shown, each glyph step glyph widths after the one before. */
	public void a(String number, float step) {
		this.number = number;
		this.step = step;
	}

	/** 0 starts the number at x, 1 centres it in the element. */
	public void a(int align) {
		this.align = align;
	}

	public void d(String tag) {
		this.tag = tag;
	}

	public String r() {
		return tag;
	}

	/** A checkable element shows frame 0 of its two when checked, frame 1 when not. */
	public void d(boolean checkable) {
		this.checkable = checkable;
		frames = 2;
	}

	public void l(boolean checked) {
		this.checked = checked;
	}

	/** Whether a tap dims the element for a moment. */
	public void h(boolean pressEffect) {
		this.pressEffect = pressEffect;
	}

	/** Shows frame number frame of frames; with loop the frames then run in turn. */
	public void a(int frame, int frames, boolean loop) {
		this.frame = frame;
		this.frames = frames;
		this.loop = loop;
	}

	/** The right edge. */
	public float d() {
		return c_3 + e;
	}

	public void setImage(String path) {
		imagePath = path;
		image = ImageUtil.loadImage(path);
	}

	boolean hit(float x, float y) {
		if (!button || hidden || !new l(c_3, d, e, f).a(x, y)) {
			return false;
		}
		if (pressEffect) {
			pressed = 2;
		}
		return true;
	}

	void update() {
		if (pressed > 0) {
			pressed--;
		}
		if (loop && frames > 1) {
			frame = (frame + 1) % frames;
		}
	}

	void draw(i g) {
		g.Y();
		if (pressed > 0) {
			g.a(0.6f);
		}
		int shown = checkable ? (checked ? 0 : 1) : frame;
		l rect = new l(c_3, d, e, f);
		if (number != null) {
			drawNumber(g);
		} else if (text == null) {
			ImageUtil.drawImage(g, image, rect, frames, shown);
		} else {
			ImageUtil.drawImage(g, image, rect, 1, 0);
			ImageUtil.drawImage(g, text, rect, frames, shown);
		}
		g.Z();
	}

	private void drawNumber(i g) {
		if (image == null || number.isEmpty()) {
			return;
		}
		float advance = e * step;
		float x = c_3;
		if (align == 1) {
			x += (e - (e + advance * (number.length() - 1))) / 2;
		}
		int glyph = image.getWidth() / 10;
		for (int k = 0; k < number.length(); k++, x += advance) {
			int digit = number.charAt(k) - '0';
			if (digit < 0 || digit > 9) {
				continue;
			}
			g.drawImage(image, new android.graphics.Rect(digit * glyph, 0, (digit + 1) * glyph, image.getHeight()),
					new android.graphics.RectF(x, d, x + e, d + f));
		}
	}
}
