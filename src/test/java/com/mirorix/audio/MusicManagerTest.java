/*
 * Checks the music and sound switches through what MediaManager last played: each toggle returns
 * the new value and takes effect at once.
 */
package com.mirorix.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.engine.core.media.MediaManager;
import com.mirorix.scene.SoundManager;
import com.mirorix.scene.model.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicManagerTest {

	@Test
	public void musicPlaysOnlyWhileItIsOn() {
		GameState state = new GameState(null);
		// A fresh state has music on, so the track starts.
		MusicManager.applySettings(state);
		MusicManager.playTrack("bg_map1.ogg");
		assertEquals("bg_map1.ogg", MediaManager.getMusic());
		assertFalse(MusicManager.toggleBgm(state));
		assertNull(MediaManager.getMusic());
		// While music is off, no random map track starts.
		MusicManager.playRandomMapBgm();
		assertNull(MediaManager.getMusic());
		// After music is turned back on, MediaManager reports one of the three map tracks.
		assertTrue(MusicManager.toggleBgm(state));
		assertTrue(MediaManager.getMusic().matches("bg_map[012]\\.ogg"));
	}

	@Test
	public void effectsPlayOnlyWhileSoundIsOn() {
		GameState state = new GameState(null);
		// Clears any effect left by an earlier test, so the null check means nothing played.
		MediaManager.releaseAll();
		state.soundOn = false;
		MusicManager.applySettings(state);
		SoundManager.getInstance().playEffect("start.ogg");
		assertNull(MediaManager.getEffect());
		assertTrue(MusicManager.toggleSound(state));
		SoundManager.getInstance().playEffect("start.ogg");
		assertEquals("start.ogg", MediaManager.getEffect());
	}
}
