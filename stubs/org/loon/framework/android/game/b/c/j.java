package org.loon.framework.android.game.b.c;

/** Stand-in for the LGame engine's input state: the last key and touch that the host passed on. */
public class j {

	private static final j INSTANCE = new j();

	public int keyCode = -1;

	public int touchX, touchY;

	public static j i() {
		return INSTANCE;
	}
}
