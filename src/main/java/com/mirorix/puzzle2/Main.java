/*
 * Launcher Activity: GameState is created before GameScreen, so the public gameState field is
 * already set when the screen is built; quitGame ends the Activity with finish.
 */
package com.mirorix.puzzle2;

import android.os.Bundle;

import com.mirorix.scene.GameScreen;
import com.mirorix.scene.model.GameState;

import org.loon.framework.android.game.b.f_2;

/**
 * 成语拼图: the Activity. It owns the game state and hands the game screen to the engine.
 */
public class Main extends f_2 {

	public GameState gameState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameState = new GameState(this);
		setScreen(new GameScreen(this));
	}

	public void quitGame() {
		finish();
	}
}
