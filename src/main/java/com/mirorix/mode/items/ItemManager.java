/*
 * Copies the item mode into difficulty, so a mode value must also be a valid CostTable level.
 */
package com.mirorix.mode.items;

import com.mirorix.scene.model.GameState;

/**
 * 道具: the item mode (StateFlags MODE_NONE, MODE_ONE, MODE_TWO) becomes the puzzle's CostTable
 * level, so an item gives a single line of characters for a smaller reward.
 */
public class ItemManager {

	public static void apply(GameState state) {
		state.setDifficulty(state.mode);
	}
}
