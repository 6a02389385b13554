/*
 * Derives puzzle grid reads, the puzzle level, the image path and a vertical position from a
 * GameState. Stages are grouped in blocks of BLOCK_SIZE, and a bonus stage replaces the block math
 * with fixed values.
 */
package com.mirorix.audio;

import com.mirorix.scene.model.GameState;

public class PuzzleConfig {
    public static final int PUZZLE_ROWS = 5;
    public static final int PUZZLE_COLS = 6;
    public static final int BLOCK_SIZE = 10;
    public static final int MAX_STEPS = 50;
    public static final int STAR_LEVELS = 5;
    public static final int PUZZLE_SIDE = 6;

    public static String getStarPath() {
        return "sprite/other/star0";
    }

    public static String getPuzzleBgPath() {
        return "ui/puzzle/puzzle_bg";
    }

    public static int getPuzzleCell(int row, int col, GameState gameState) {
        // A missing grid reads as 0 for every cell. Otherwise row and col index the grid directly.
        return gameState.puzzleGrid == null ? 0 : gameState.puzzleGrid[row][col];
    }

    /**
     * unlockedLevel starts at 1. unlockedLevel 23 gives row 22 / 10 = 2, and getPuzzleCol gives 22 % 10 = 2.
     */
    public static int getPuzzleRow(GameState gameState) {
        return (gameState.unlockedLevel - 1) / BLOCK_SIZE;
    }

    public static int getPuzzleLevel(GameState gameState) {
        // Bonus stages give 5. Otherwise stageId 35 gives (35 - 1) / 10 = 3.
        return gameState.isBonusStage() ? STAR_LEVELS : (gameState.stageId - 1) / BLOCK_SIZE;
    }

    public static String getPuzzleImagePath(GameState gameState) {
        int puzzleLevel = getPuzzleLevel(gameState);
        return gameState.isBonusStage() ? "5.jpg" : String.valueOf(puzzleLevel) + ".jpg";
    }

    public static int getPuzzleCol(GameState gameState) {
        return (gameState.unlockedLevel - 1) % BLOCK_SIZE;
    }

    public static int getPuzzleY(GameState gameState) {
        // stageId 15 gives level 1, and 1 * 100 + 300 = 400, the same value a bonus stage gets.
        return gameState.isBonusStage() ? 400 : (getPuzzleLevel(gameState) * 100) + 300;
    }

    public static String getMapPath(GameState gameState) {
        return "ui/map/map";
    }

    public static int getPuzzleCellCount(GameState gameState) {
        // When the stage state is not idle this returns fallbackStage, which activateStage sets to
        // 1.
        return StateFlags.isStateIdle(gameState) ? gameState.stageId : gameState.fallbackStage;
    }
}
