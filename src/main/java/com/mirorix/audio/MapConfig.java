/*
 * Keeps three static indices chosen by randomize and turns them into map sizes and asset paths.
 * mapIndex picks a LEVEL_TABLE row whose column 0 is the row count and column 1 the column count.
 * Sizes are multiplied by ScaleHelper's scale factors, and zoneIndex picks the zone image. Until
 * randomize runs, every index is 0, so the first row and the "0" paths are used.
 */
package com.mirorix.audio;

import com.engine.core.util.Screen;
import com.engine.core.util.Utils;
import com.mirorix.scene.view.ScaleHelper;

public class MapConfig {
    private static final int MAP_SIZE = 3;
    private static final int PAGE_SIZE = 3;
    private static final int CHAPTER_SIZE = 3;
    private static final int[][] LEVEL_TABLE = {
            {20, 85, 0},
            {20, 256, 1},
            {20, 80, 2}
        };
    private static int mapIndex = 0;
    private static int zoneIndex = 0;
    private static int pieceIndex = 0;

    public static void randomize() {
        mapIndex = Utils.randomInt(MAP_SIZE);
        zoneIndex = Utils.randomInt(CHAPTER_SIZE);
        pieceIndex = Utils.randomInt(PAGE_SIZE);
    }

    public static int getPageCount() {
        // Integer division plus one: a screen width of 480 with mapIndex 0 gives 480 / 85 + 1 = 6.
        return Screen.width / getColumnCount() + 1;
    }

    public static int getColumnCount() {
        return getLevelRow(mapIndex)[1];
    }

    public static float getWidth() {
        return getColumnCount() * ScaleHelper.getScaleX();
    }

    public static int getRowCount() {
        return getLevelRow(mapIndex)[0];
    }

    public static float getHeight() {
        return getRowCount() * ScaleHelper.getScaleY();
    }

    public static int[] getLevelRow(int i) {
        return LEVEL_TABLE[i];
    }

    public static String getMapPath() {
        return "ui/map/li" + mapIndex;
    }

    public static String getMenuBgPath() {
        return "ui/menu/bg";
    }

    public static String getZonePath() {
        return "ui/map/lz" + zoneIndex;
    }
}
