package org.loon.framework.android.game.b.c;

/** Stand-in for the LGame engine's input state, the type a Screen's s() answers. */
public class j {

	private static final j INSTANCE = new j();

	public static j i() {
		return INSTANCE;
	}
}
