/*
 * Connects the sound flags held in GameState to the shared SoundManager instance. Each toggle
 * flips its flag, pushes it to the manager and returns the new value. Turning music on also starts
 * a map track, while turning it off stops playback.
 */
package com.mirorix.audio;

import com.engine.core.util.Utils;
import com.mirorix.scene.SoundManager;
import com.mirorix.scene.model.GameState;

public class MusicManager {
    public static void applySettings(GameState gameState) {
        SoundManager.getInstance().setBgmEnabled(gameState.bgmOn);
        SoundManager.getInstance().setSoundEnabled(gameState.soundOn);
    }

    public static boolean toggleBgm(GameState gameState) {
        gameState.bgmOn = !gameState.bgmOn;
        SoundManager.getInstance().setBgmEnabled(gameState.bgmOn);
        if (gameState.bgmOn) {
            playRandomMapBgm();
        } else {
            SoundManager.getInstance().stopMusic();
        }
        return gameState.bgmOn;
    }

    public static void playTrack(String str) {
        SoundManager.getInstance().stopMusic();
        Utils.sleep(500);
        SoundManager.getInstance().playMusic(str);
    }

    public static void playRandomMapBgm() {
        // The first Utils.chance(40) success plays bg_map0. Otherwise a second, separate draw
        // picks bg_map2, and if both fail, bg_map1 plays.
        if (Utils.chance(40)) {
            playTrack("bg_map0.ogg");
        } else if (Utils.chance(40)) {
            playTrack("bg_map2.ogg");
        } else {
            playTrack("bg_map1.ogg");
        }
    }

    public static boolean toggleSound(GameState gameState) {
        gameState.soundOn = !gameState.soundOn;
        SoundManager.getInstance().setSoundEnabled(gameState.soundOn);
        return gameState.soundOn;
    }
}
