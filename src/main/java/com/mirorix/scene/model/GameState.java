/*
 * Shared game state, created once by Main and passed around by reference; the screens change its
 * fields directly. Only unlockedLevel, money and the two switches persist, and the key constants
 * tie save to GameLoader.bind.
 */
package com.mirorix.scene.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirorix.audio.StateFlags;

/**
 * 游戏状态. save() keeps progress, coins and the music switch in the app's SharedPreferences;
 * GameLoader.bind reads them back.
 */
public class GameState {

	public static final String PREFS = "game";
	public static final String UNLOCKED_LEVEL = "unlockedLevel";
	public static final String MONEY = "money";
	public static final String BGM_ON = "bgmOn";
	public static final String SOUND_ON = "soundOn";

	private final Context context;

	/** StateFlags: idle (levels from the map), active (a random puzzle), done. */
	public int stageState;

	/**
	 * Set by StateFlags' mode toggles; ItemManager copies it into difficulty.
	 */
	public int mode;

	/**
	 * activateStage sets this to STATE_ACTIVE.
	 */
	public int fallbackStage;

	/** The level being played, from 1. */
	public int stageId = 1;

	/** The highest level that may be played. */
	public int unlockedLevel = 1;

	/**
	 * Combined with the level to choose the puzzle; PuzzleScreen sets 0 for map levels, and
	 * randomizeIndex keeps it in [0, puzzleCount).
	 */
	public int puzzleSeed;

	/**
	 * May stay null; PuzzleConfig.getPuzzleCell then reads 0.
	 */
	public int[][] puzzleGrid;

	/**
	 * 100 for a fresh game; PuzzleScreen adds rewards and subtracts COST_STEP.
	 */
	public int money = 100;

	/** The CostTable level of the puzzle. */
	public int difficulty;

	public boolean bgmOn = true;

	public boolean soundOn = true;

	public boolean musicWasOn;

	public GameState(Context context) {
		this.context = context;
	}

	public SharedPreferences getPreferences() {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void setDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}

	/** A random puzzle (the active state) is not one of the map's levels. */
	public boolean isBonusStage() {
		return StateFlags.isStateActive(this);
	}

	public void save() {
		getPreferences().edit().putInt(UNLOCKED_LEVEL, unlockedLevel).putInt(MONEY, money)
				.putBoolean(BGM_ON, bgmOn).putBoolean(SOUND_ON, soundOn).apply();
	}
}
