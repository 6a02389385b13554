/*
 * Callbacks that Board receives through its constructor; PuzzleScreen implements them over its own
 * cell arrays.
 */
package com.mirorix.scene.core;

import com.mirorix.scene.model.CardInfo;

/**
 * The board's host: what com.mirorix.board.Board draws and how.
 */
public interface GameHost {

	/** Only the first line of characters is used. */
	boolean isSingleRowMode();

	/** The characters, [column][line], 4 by 5. */
	CardInfo[][] getCells();

	/** The answer cells, [column][row]. */
	CardInfo[][] getOverlayCells();

	/** Brings the answer cells up to date before they are drawn. */
	void updateOverlay();

	/**
	 * PuzzleScreen answers true while any message waits.
	 */
	boolean isBlinking();

	/**
	 * PuzzleScreen adds one on every update.
	 */
	int getTick();
}
