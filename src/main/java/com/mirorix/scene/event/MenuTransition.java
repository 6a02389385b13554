/*
 * Carries a scene and a menu number; start posts it to the shared EventManager, and
 * GameEventListener reads the package-private fields.
 */
package com.mirorix.scene.event;

import com.engine.core.event.EventManager;
import com.mirorix.scene.GameScene;

/**
 * 菜单切换: handed to the EventManager, it ends in the scene's enterMenu.
 */
public class MenuTransition {

	final GameScene scene;

	final int menu;

	public MenuTransition(GameScene scene, int menu) {
		this.scene = scene;
		this.menu = menu;
	}

	public void start() {
		EventManager.getInstance().post(this);
	}
}
