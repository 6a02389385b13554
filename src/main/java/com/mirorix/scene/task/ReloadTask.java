/*
 * Posts itself to the main Looper; when it runs, it sets the screen's reload flag first and then
 * calls reloadIfNeeded, all on the main thread.
 */
package com.mirorix.scene.task;

import android.os.Handler;
import android.os.Looper;

import com.mirorix.scene.GameScreen;

/**
 * After a resume: on the main Looper, marks the screen for reload so that it draws and updates
 * again.
 */
public class ReloadTask implements Runnable {

	private final GameScreen screen;

	public ReloadTask(GameScreen screen) {
		this.screen = screen;
	}

	public void start() {
		new Handler(Looper.getMainLooper()).post(this);
	}

	@Override
	public void run() {
		screen.setReloadPending(true);
		screen.reloadIfNeeded();
	}
}
