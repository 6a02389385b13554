package org.loon.framework.android.game.b.g;

/** Stand-in for the LGame engine's LTimer: fires once the given delay has passed. */
public class a {

	private final long delay;

	private long elapsed;

	public a(long delay) {
		this.delay = delay;
	}

	/** Adds the time since the last update; true, and starts over, once the delay is reached. */
	public boolean a(b context) {
		elapsed += context.a();
		if (elapsed < delay) {
			return false;
		}
		elapsed = 0;
		return true;
	}

	public long e() {
		return delay;
	}
}
