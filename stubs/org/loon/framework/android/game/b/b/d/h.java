package org.loon.framework.android.game.b.b.d;

/** Stand-in for the LGame engine's LColor. */
public class h {

	/** Grey: used characters and messages. */
	public static final h b = new h(170, 170, 170);

	/** Yellow: the blinking alternate. */
	public static final h c = new h(255, 220, 0);

	/** Black: text shadows. */
	public static final h g = new h(0, 0, 0);

	public final int argb;

	public h(int red, int green, int blue) {
		argb = 0xff000000 | (red << 16) | (green << 8) | blue;
	}
}
