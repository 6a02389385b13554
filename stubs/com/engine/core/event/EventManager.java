package com.engine.core.event;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the support library's event manager: posts events to its dispatcher on the main Looper. */
public class EventManager {

	private static final EventManager INSTANCE = new EventManager();

	private final Handler handler = new Handler(Looper.getMainLooper());

	private EventDispatcher dispatcher;

	public static EventManager getInstance() {
		return INSTANCE;
	}

	/** The dispatcher that gets the events from now on. */
	public void register(EventDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	public void post(final Object event) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (dispatcher != null) {
					dispatcher.dispatch(event);
				}
			}
		});
	}

	/** Drops the dispatcher; events posted and not yet run go nowhere. */
	public void destroy() {
		dispatcher = null;
	}
}
