/*
 * Process-wide singleton with two switches, both on at start. playMusic and playEffect reach
 * MediaManager only while their switch is on, while stopMusic always does.
 */
package com.mirorix.scene;

import com.engine.core.media.MediaManager;

/**
 * 声音: music only while music is on, effects only while sound is on.
 */
public class SoundManager {

	private static final SoundManager instance = new SoundManager();

	private boolean bgmEnabled = true;

	private boolean soundEnabled = true;

	public static SoundManager getInstance() {
		return instance;
	}

	/**
	 * Only later calls are affected; this does not stop music that is already playing.
	 */
	public void setBgmEnabled(boolean enabled) {
		bgmEnabled = enabled;
	}

	public void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
	}

	public void playMusic(String name) {
		if (bgmEnabled) {
			MediaManager.playMusic(name);
		}
	}

	public void stopMusic() {
		MediaManager.stopMusic();
	}

	public void playEffect(String name) {
		if (soundEnabled) {
			MediaManager.playEffect(name);
		}
	}
}
