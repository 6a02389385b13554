/*
 * Pins how PuzzleConfig derives the map position from unlockedLevel and the puzzle's level, image,
 * height and cell count from stageId, with an active bonus stage overriding the stage values.
 */
package com.mirorix.audio;

import static org.junit.Assert.assertEquals;

import com.mirorix.scene.model.GameState;

import org.junit.Test;

public class PuzzleConfigTest {

	@Test
	public void rowAndColumnComeFromTheUnlockedLevel() {
		GameState state = new GameState(null);
		// Level 23 gives row 2, column 2; level 10 gives row 0, column 9.
		state.unlockedLevel = 23;
		assertEquals(2, PuzzleConfig.getPuzzleRow(state));
		assertEquals(2, PuzzleConfig.getPuzzleCol(state));
		state.unlockedLevel = 10;
		assertEquals(0, PuzzleConfig.getPuzzleRow(state));
		assertEquals(9, PuzzleConfig.getPuzzleCol(state));
	}

	@Test
	public void levelImageAndHeightFollowTheStageUnlessItIsABonus() {
		GameState state = new GameState(null);
		state.stageId = 23;
		assertEquals(2, PuzzleConfig.getPuzzleLevel(state));
		assertEquals("2.jpg", PuzzleConfig.getPuzzleImagePath(state));
		assertEquals(500, PuzzleConfig.getPuzzleY(state));
		assertEquals(23, PuzzleConfig.getPuzzleCellCount(state));
		// Once the stage is active, the bonus values win: STAR_LEVELS, 5.jpg, y 400 and one cell.
		StateFlags.activateStage(state);
		assertEquals(PuzzleConfig.STAR_LEVELS, PuzzleConfig.getPuzzleLevel(state));
		assertEquals("5.jpg", PuzzleConfig.getPuzzleImagePath(state));
		assertEquals(400, PuzzleConfig.getPuzzleY(state));
		assertEquals(1, PuzzleConfig.getPuzzleCellCount(state));
	}

	@Test
	public void aMissingGridReadsZero() {
		GameState state = new GameState(null);
		// With no grid, any position, even 4, 5, reads 0.
		assertEquals(0, PuzzleConfig.getPuzzleCell(4, 5, state));
		state.puzzleGrid = new int[][] { { 0, 7 } };
		assertEquals(7, PuzzleConfig.getPuzzleCell(0, 1, state));
	}
}
