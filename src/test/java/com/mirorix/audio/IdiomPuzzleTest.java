/*
 * Pins how IdiomPuzzle turns puzzleSeed and stageId into a puzzle index, an image path and the
 * idioms that PuzzleScreen scatters.
 */
package com.mirorix.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mirorix.scene.model.GameState;

import org.junit.Test;

public class IdiomPuzzleTest {

	private GameState state(int seed, int stageId) {
		GameState state = new GameState(null);
		state.puzzleSeed = seed;
		state.stageId = stageId;
		return state;
	}

	@Test
	public void indexIsSeedPlusCellCountWrappedAndPicksTextAndImageAlike() {
		// Seed 730 with stage 10 wraps round to index 3, and the image number follows the index,
		// written with three digits.
		assertEquals(3, IdiomPuzzle.getPuzzleIndex(state(730, 10), false));
		assertEquals("ui/pz/pz003", IdiomPuzzle.getPuzzleImagePath(state(730, 10)));
		assertEquals("ui/pz/pz736", IdiomPuzzle.getPuzzleImagePath(state(0, 736)));
		assertEquals("马到成功", IdiomPuzzle.pickPuzzles(state(0, 1), 1)[0]);
		GameState active = state(5, 300);
		// Once active, seed 5 with stage 300 gives 6, so the stage no longer counts.
		StateFlags.activateStage(active);
		assertEquals(6, IdiomPuzzle.getPuzzleIndex(active, true));
	}

	@Test
	public void slotZeroIsThePuzzleAndTheRestAreIdioms() {
		String[] picked = IdiomPuzzle.pickPuzzles(state(0, 5), 5);
		assertEquals(5, picked.length);
		// Slot 0 is the same idiom however many slots are asked for.
		assertEquals(IdiomPuzzle.pickPuzzles(state(0, 5), 1)[0], picked[0]);
		for (String idiom : picked) {
			assertEquals(4, idiom.length());
		}
	}

	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void noSlotsThrows() {
		// Zero slots leave no slot 0, and the call throws.
		IdiomPuzzle.pickPuzzles(state(0, 1), 0);
	}

	@Test
	public void randomSeedStaysInRange() {
		GameState state = state(0, 1);
		// Repeated 200 times because each seed is random.
		for (int i = 0; i < 200; i++) {
			IdiomPuzzle.randomizeIndex(state);
			assertTrue(state.puzzleSeed >= 0 && state.puzzleSeed < IdiomPuzzle.puzzleCount);
		}
	}
}
