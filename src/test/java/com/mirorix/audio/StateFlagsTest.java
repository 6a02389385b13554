/*
 * Pins StateFlags' mode cycle and stage states on a fresh GameState.
 */
package com.mirorix.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mirorix.scene.model.GameState;

import org.junit.Test;

public class StateFlagsTest {

	@Test
	public void modeTogglesGoBackToNone() {
		GameState state = new GameState(null);
		StateFlags.toggleModeOne(state);
		assertTrue(StateFlags.isModeOne(state));
		StateFlags.toggleModeTwo(state);
		assertTrue(StateFlags.isModeTwo(state));
		// Toggling one while two is set clears the mode to none; toggling two twice also ends at
		// none.
		StateFlags.toggleModeOne(state);
		assertTrue(StateFlags.isModeNone(state));
		StateFlags.toggleModeTwo(state);
		StateFlags.toggleModeTwo(state);
		assertTrue(StateFlags.isModeNone(state));
	}

	@Test
	public void stageStates() {
		GameState state = new GameState(null);
		StateFlags.activateStage(state);
		assertTrue(StateFlags.isStateActive(state));
		// Activation also records STATE_ACTIVE in fallbackStage.
		assertEquals(StateFlags.STATE_ACTIVE, state.fallbackStage);
		StateFlags.markStageDone(state);
		assertTrue(StateFlags.isStageDone(state));
		// Done is a third state, neither idle nor active, and resetState returns to idle.
		assertFalse(StateFlags.isStateIdle(state) || StateFlags.isStateActive(state));
		StateFlags.resetState(state);
		assertTrue(StateFlags.isStateIdle(state));
	}
}
