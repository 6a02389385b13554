/*
 * Reads the four values that save() writes, under the same keys; a missing key keeps the field's
 * current value, so a first run keeps GameState's defaults: level 1, 100 coins, music and sound
 * on.
 */
package com.mirorix.scene;

import android.content.SharedPreferences;

import com.mirorix.scene.model.GameState;

/**
 * 读取存档: fills the state with what GameState.save() kept.
 */
public class GameLoader {

	public static void bind(GameState state) {
		SharedPreferences prefs = state.getPreferences();
		state.unlockedLevel = prefs.getInt(GameState.UNLOCKED_LEVEL, state.unlockedLevel);
		state.money = prefs.getInt(GameState.MONEY, state.money);
		state.bgmOn = prefs.getBoolean(GameState.BGM_ON, state.bgmOn);
		state.soundOn = prefs.getBoolean(GameState.SOUND_ON, state.soundOn);
	}
}
