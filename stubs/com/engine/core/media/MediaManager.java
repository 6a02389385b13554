package com.engine.core.media;

/** Stand-in for the audio device: it keeps what is playing and decodes nothing. */
public class MediaManager {

	private static String music;

	private static String effect;

	public static void playMusic(String name) {
		music = name;
	}

	public static void stopMusic() {
		music = null;
	}

	public static void playEffect(String name) {
		effect = name;
	}

	/** The music playing, or null. */
	public static String getMusic() {
		return music;
	}

	/** The last effect played, or null. */
	public static String getEffect() {
		return effect;
	}

	public static void releaseAll() {
		music = null;
		effect = null;
	}
}
