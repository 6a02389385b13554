package com.a.a.c;

import java.util.ArrayList;
import java.util.List;

import org.loon.framework.android.game.b.b.d.i;

/**
 * Stand-in for the support library's layer: it holds elements, draws them in the order they were
 * added, finds the button hit by a tap (the last added wins), and by tag and type shows, hides,
 * swaps images and lists them.
 */
public class d {

	private final int width, height;

	private final List<b> elements = new ArrayList<b>();

	public d(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int c() {
		return width;
	}

	public int d() {
		return height;
	}

	public void b(b element) {
		elements.add(element);
	}

	/** Removes every element. */
	public void i() {
		elements.clear();
	}

	public void a(i g) {
		for (b element : elements) {
			if (!element.hidden) {
				element.draw(g);
			}
		}
	}

	public void a(long elapsedMillis) {
		for (b element : elements) {
			element.update();
		}
	}

	/** The shown button at the point, or null. */
	public b a(float x, float y) {
		for (int k = elements.size() - 1; k >= 0; k--) {
			if (elements.get(k).hit(x, y)) {
				return elements.get(k);
			}
		}
		return null;
	}

	/** Loads every element's images again. */
	public void g() {
		for (b element : elements) {
			element.g();
		}
	}

	/** The elements with the tag. */
	public List<b> f(String tag) {
		List<b> found = new ArrayList<b>();
		for (b element : elements) {
			if (element.r().equals(tag)) {
				found.add(element);
			}
		}
		return found;
	}

	/** Hides, or shows, the elements with the tag and type. */
	public void b(String tag, int type, boolean hidden) {
		for (b element : f(tag)) {
			if (element.p == type) {
				element.hidden = hidden;
			}
		}
	}

	/** Gives the elements with the tag another image. */
	public void c(String tag, String path) {
		for (b element : f(tag)) {
			element.setImage(path);
		}
	}

	/** True when an element with the tag is shown. */
	public boolean d(String tag) {
		for (b element : f(tag)) {
			if (!element.hidden) {
				return true;
			}
		}
		return false;
	}
}
