package org.loon.framework.android.game.b.g;

/** Stand-in for the LGame engine's LTimerContext. */
public class b {

	public long timeSinceLastUpdate;

	public long a() {
		return timeSinceLastUpdate;
	}
}
