package org.loon.framework.android.game.b.a;

/** Stand-in for the LGame engine's RectBox: x (f_3), y (g_3), width and height. */
public class l {

	public float f_3, g_3, width, height;

	public l(float x, float y, float width, float height) {
		f_3 = x;
		g_3 = y;
		this.width = width;
		this.height = height;
	}

	/** True when the point lies inside. */
	public boolean a(float x, float y) {
		return x >= f_3 && x < f_3 + width && y >= g_3 && y < g_3 + height;
	}
}
