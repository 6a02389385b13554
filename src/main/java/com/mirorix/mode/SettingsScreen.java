/*
 * Settings board built on one layer: init hands it a background and three elements tagged "music",
 * "sound" and "return", and getMenuAt asks the layer which element lies at a point. The music and
 * sound tags flip the switches in the shared GameState through MusicManager and hand the new value
 * back to the element. The return tag gives -1 instead of this board's id. init reads GameState
 * from gameScreen, so GameState must exist before init runs.
 */
package com.mirorix.mode;

import com.a.a.c.b;
import com.a.a.c.d;
import com.engine.core.view.Page;
import com.mirorix.audio.MusicManager;
import com.mirorix.scene.GameScreen;
import com.mirorix.scene.SoundManager;
import com.mirorix.scene.model.GameState;

import org.loon.framework.android.game.b.b.d.i;

/**
 * 设置板块 (board 9): music and sound, each showing its state, and the way back to the menu.
 */
public class SettingsScreen extends Page {

	private d layer;
	private GameScreen gameScreen;

	public SettingsScreen(GameScreen gameScreen) {
		id = 9;
		this.gameScreen = gameScreen;
		layer = new d(320, 480);
	}

	@Override
	public void init() {
		layer.i();
		GameState state = gameScreen.getGameData();
		layer.b(new b(0f, 0f, layer.c(), layer.d(), "ui/menu/bg"));
		layer.b(radio(60f, "music", "ui/puzzle/music", state.bgmOn));
		layer.b(radio(180f, "sound", "ui/puzzle/sound", state.soundOn));
		b btn = new b(50f, 12f, 40f, 25f, "ui/map/return", null);
		btn.h(false);
		btn.d("return");
		layer.b(btn);
	}

	/**
	 * Builds a toggle with y fixed at 190 and an 80 by 80 size; x 60 and 180 set music and sound
	 * side by side.
	 */
	private b radio(float x, String tag, String image, boolean on) {
		b btn = new b(x, 190f, 80f, 80f, null, image);
		btn.d(tag);
		btn.d(true);
		btn.l(on);
		return btn;
	}

	@Override
	public void draw(i g) {
		if (isVisible()) {
			layer.a(g);
		}
	}

	@Override
	public int getMenuAt(int x, int y) {
		// null means no element lies at the point, and the board stays.
		b but = layer.a(x, y);
		if (but == null) {
			return id;
		}
		GameState state = gameScreen.getGameData();
		// The click plays before the toggle, so it follows the old switch: turning sound off still
		// clicks once.
		SoundManager.getInstance().playEffect("start.ogg");
		if (but.r().equals("music")) {
			but.l(MusicManager.toggleBgm(state));
		} else if (but.r().equals("sound")) {
			but.l(MusicManager.toggleSound(state));
		} else if (but.r().equals("return")) {
			// Only the return tag leaves; every other tag keeps this board's id.
			return -1;
		}
		return id;
	}

	@Override
	public void update(long elapsedMillis) {
		layer.a(elapsedMillis);
	}

	@Override
	public void onResume() {
		layer.g();
	}

	@Override
	public void release() {
		layer.i();
	}
}
