package com.engine.core.event;

import org.loon.framework.android.game.b.b.d.i;

/** Stand-in for the support library's event dispatcher: while locked, events wait for the next turn of the Looper. */
public class EventDispatcher {

	public interface Listener {
		void onEvent(Object event);
	}

	private Listener listener;

	private boolean locked;

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	void dispatch(Object event) {
		if (locked) {
			EventManager.getInstance().post(event);
		} else if (listener != null) {
			listener.onEvent(event);
		}
	}

	/** Events end at once on the Looper, so there is no transition to draw. */
	public void draw(i g) {
	}
}
