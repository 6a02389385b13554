/*
 * Compares each MenuTransition's scene with its own by identity and only then calls enterMenu, so
 * several scenes can share one dispatcher.
 */
package com.mirorix.scene.event;

import com.engine.core.event.EventDispatcher;
import com.mirorix.scene.GameScene;

/**
 * Ends the scene's menu transitions; one from another scene is left alone.
 */
public class GameEventListener implements EventDispatcher.Listener {

	private final GameScene scene;

	public GameEventListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void onEvent(Object event) {
		// Every event reaching this listener must be a MenuTransition; any other type makes the
		// cast throw.
		MenuTransition transition = (MenuTransition) event;
		if (transition.scene == scene) {
			scene.enterMenu(transition.menu);
		}
	}
}
