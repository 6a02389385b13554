package org.loon.framework.android.game.b.c;

/** Stand-in for the LGame engine's key event. */
public class f {

	private final int code;

	public f(int code) {
		this.code = code;
	}

	/** The Android key code. */
	public int b() {
		return code;
	}
}
