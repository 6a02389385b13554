/*
 * Reads and changes two GameState fields. stageState takes STATE_IDLE, STATE_ACTIVE or STAGE_DONE
 * here, and mode takes the MODE values. The state setters are plain writes, so they accept any
 * order of calls.
 */
package com.mirorix.audio;

import com.mirorix.scene.model.GameState;

public class StateFlags {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_LOCKED = 3;
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int STAGE_DONE = 9;

    public static boolean isStageDone(GameState gameState) {
        return gameState.stageState == STAGE_DONE;
    }

    public static void markStageDone(GameState gameState) {
        // After this, both isStateIdle and isStateActive report false.
        gameState.stageState = STAGE_DONE;
    }

    public static boolean isModeTwo(GameState gameState) {
        return gameState.mode == MODE_TWO;
    }

    public static boolean isModeNone(GameState gameState) {
        return gameState.mode == MODE_NONE;
    }

    public static boolean isModeOne(GameState gameState) {
        return gameState.mode == MODE_ONE;
    }

    public static void toggleModeTwo(GameState gameState) {
        // Mode two goes to none, and none or one goes to two.
        if (isModeTwo(gameState)) {
            gameState.mode = MODE_NONE;
        } else {
            gameState.mode = MODE_TWO;
        }
    }

    public static void toggleModeOne(GameState gameState) {
        // Only mode none moves to one. From one or two this returns to none, so toggling from mode
        // two does not reach one.
        if (isModeNone(gameState)) {
            gameState.mode = MODE_ONE;
        } else {
            gameState.mode = MODE_NONE;
        }
    }

    public static boolean isStateIdle(GameState gameState) {
        return gameState.stageState == STATE_IDLE;
    }

    public static boolean isStateActive(GameState gameState) {
        return gameState.stageState == STATE_ACTIVE;
    }

    public static void resetState(GameState gameState) {
        gameState.stageState = STATE_IDLE;
    }

    public static void activateStage(GameState gameState) {
        // fallbackStage becomes 1, which PuzzleConfig.getPuzzleCellCount returns while the state
        // is not idle.
        gameState.fallbackStage = STATE_ACTIVE;
        gameState.stageState = STATE_ACTIVE;
    }
}
