/*
 * Holds a three-row cost table and reads it by level. getCostValue takes column 1, so levels 0, 1
 * and 2 give 30, 15 and 10.
 */
package com.mirorix.audio;

public class CostTable {
    public static final int MAX_COST_LEVEL = 3;
    public static final int COST_STEP = 10;
    private static int[][] costTable = {
            {0, 30, 0},
            {1, 15, 1},
            {1, 10, 2}
    };

    public static int getCostValue(int level) {
        return getCostRow(level)[1];
    }

    public static int[] getCostRow(int level) {
        return costTable[level];
    }
}
