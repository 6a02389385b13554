package org.loon.framework.android.game.b.c;

/** Stand-in for the LGame engine's touch event: a point in game coordinates. */
public class i {

	private final int x, y;

	public i(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int d() {
		return x;
	}

	public int e() {
		return y;
	}
}
