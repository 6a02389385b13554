/*
 * Reads columns of a six-row stage table by row position, with the COL constants naming the
 * columns. The getters pair names and columns as written: width reads column 4, height column 2,
 * type column 1, time column 5 and extra column 3.
 */
package com.mirorix.audio;

public class StageConfig {
    public static final int DEFAULT_LEVEL = 4;
    public static final int MAX_LEVEL = 10;
    private static final int COL_ID = 0;
    private static final int COL_KIND = 1;
    private static final int COL_COUNT = 2;
    private static final int COL_VALUE = 3;
    private static final int COL_EXTRA = 4;
    private static final int COL_TIME = 5;
    public static final int[][] STAGE_TABLE = {
                {0, 1, 99, 0, 10, 0},
                {1, 2, 99, 0, 8, 1},
                {2, -1, 99, 100, 12, 2},
                {3, 6, 99, 0, 10, 12},
                {3, -1, 99, 20, 10, -1},
                {4, -1, 99, 20, 10, -1}
            };

    public static int getWidthOf(int i) {
        return getColumnOf(i, COL_EXTRA);
    }

    public static int getHeightOf(int i) {
        return getColumnOf(i, COL_COUNT);
    }

    public static int getTypeOf(int i) {
        return getColumnOf(i, COL_KIND);
    }

    public static int getTimeOf(int i) {
        return getColumnOf(i, COL_TIME);
    }

    public static int getExtraOf(int i) {
        return getColumnOf(i, COL_VALUE);
    }

    public static int readColumn(int column, int[] row) {
        return row[column];
    }

    public static int getColumnOf(int stage, int column) {
        return readColumn(column, getRowOf(stage));
    }

    public static int[] getRowOf(int i) {
        // Rows are chosen by position, not by their id column, and rows 3 and 4 both hold id 3.
        // Row 2 gives type -1, height 99, extra 100, width 12 and time 2.
        return STAGE_TABLE[i];
    }
}
