/*
 * Builds sprite asset paths from small int tables. Each row starts with its index, and column 1
 * selects a FOLDERS entry. Column FRAME_SLOT (2) holds the frame count, and column 3 of the broken
 * and effect tables is a duration or cycle length. A path is PREFIX, then the folder, the row
 * index and a frame number; the frame is clamped or reset when a tick or frame runs past the row's
 * frame count.
 */
package com.mirorix.audio;

import com.engine.core.util.Utils;
import com.mirorix.scene.model.CardInfo;

public class SpriteConfig {
    public static final String PREFIX = "sprite/";
    public static final int SPRITE_TYPE_MAX = 17;
    public static final int NONE_SLOT = 0;
    public static final int BROKEN_SLOT = 1;
    public static final int SPRITE_SLOTS = 8;
    /**
     * An index into FOLDERS, selecting "card/sta" for card sprites and card numbers.
     */
    public static final int CARD_SLOT = 3;
    public static final int EXTRA_SLOT = 3;
    public static final int[][] BROKEN_TABLE = {
                {0, 1, 1, 1},
                {1, 1, 7, 15},
                {2, 1, 5, 10},
                {3, 1, 1, 20},
                {4, 1, 7, 99},
                {5, 1, 7, 10}
            };
        public static final int[][] EFFECT_TABLE = {
                {0, 3, 4,100},
                {1, 3, 4,100},
                {2, 3, 4,100},
                {3, 3, 5,5},
                {4, 3, 4,100},
                {5, 3, 4,100},
                {6, 3, 4,100},
                {7, 3, 4,100},
                {8, 3, 4,100},
                {9, 3, 4,100}
            };
    /**
     * Serves as a column index: the folder column of CARD_TABLE and the score column of
     * SCORE_TABLE.
     */
    public static final int HIT_SLOT = 1;
    public static final int[][] CARD_TABLE = {
                {0, 0, 7},
                {1, 0, 8},
                {2, 0, 8},
                {3, 0, 4},
                {4, 0, 7}
            };
    /**
     * The frame-count column in every lookup. getBrokenNumPath also uses it as the FOLDERS index
     * for "card/cd" and as the pad width.
     */
    public static final int FRAME_SLOT = 2;
    public static final String[] FOLDERS = {
            "broken/bk",
            "broken/ef",
            "card/cd",
            "card/sta"
        };
    public static final int EFFECT_SLOT = 15;
    public static final int LINE_SLOT = 3;
    public static final int[][] LINE_TABLE = {
                {0, 3, 18},
                {1, 3, 3}
            };
    public static final int[][] SCORE_TABLE = {
                {0, 10},
                {1, 10},
                {2, 15}
            };
    public static final int MAX_SPRITE = 100;

    public static int getBrokenDuration(int i) {
        return BROKEN_TABLE[i][3];
    }

    public static String getBrokenPath(int index, int tick) {
        int duration = BROKEN_TABLE[index][3];
        // Row 0 has a duration of 1, so it has no broken sprite and gets null.
        if (duration <= 1) {
            return null;
        }
        int frames = BROKEN_TABLE[index][FRAME_SLOT];
        // Spreads the tick across the duration. Row 2 (5 frames over 10 ticks) at tick 4 gives 5 *
        // 4 / 10 = 2, so the path is "sprite/broken/ef22". Ticks at or past the duration hold the
        // last frame.
        int frame = (frames * tick) / duration;
        if (frame >= frames) {
            frame = frames - 1;
        }
        return PREFIX + getFolder(BROKEN_TABLE[index][1]) + index + frame;
    }

        public static int getEffectDuration(int i) {
            return EFFECT_TABLE[i][3];
        }

        /**
         * Column 1 picks the folder, column 2 is the frame count and column 3 is the cycle length
         * of the row. The path ends in the row's index, then the frame: row 3 at tick 8 gives
         * "sprite/card/sta33".
         */
        public static String getEffectPath(int index, int tick) {
            int frames = EFFECT_TABLE[index][FRAME_SLOT];
            String frameText = "0";
            // Rows with one frame or none always end in "0".
            if (frames > 1) {
                int frame = tick % EFFECT_TABLE[index][3];
                if (frame < frames) {
                    // ticks past the frame count, up to the cycle length, rest on the first frame
                    frameText = String.valueOf(frame);
                }
            }
            return PREFIX + getFolder(EFFECT_TABLE[index][1]) + index + frameText;
        }

    public static String getCardSpritePath(CardInfo cardInfo, CardInfo other) {
        if (cardInfo.isHit) {
            return "sprite/card/hit";
        }
        // Card index 2 gives "sprite/card/sta2". Hit cards ignore the index.
        return PREFIX + getFolder(CARD_SLOT) + cardInfo.index;
    }

    public static String getM10Path() {
        return "sprite/card/m10";
    }

    public static String getM20Path() {
        return "sprite/card/m20";
    }

    public static String getM11Path() {
        return "sprite/card/m11";
    }

    public static String getMarkPath(boolean selected) {
        return selected ? "sprite/card/m01" : "sprite/card/m00";
    }

    public static String getLineXPath() {
        return "sprite/card/linex";
    }

    public static String getLineYPath() {
        return "sprite/card/liney";
    }

    public static String getCardNumPath(CardInfo cardInfo) {
        // The "0" comes before the raw index, so 7 gives "sprite/card/sta07" and 12 gives
        // "sprite/card/sta012".
        return PREFIX + getFolder(CARD_SLOT) + "0" + cardInfo.index;
    }

    public static int getLineDuration(int i) {
        return LINE_TABLE[i][2];
    }

    public static String getMapBtnPath() {
        return "ui/map/lbtn";
    }

    public static int getScore(int i) {
        // Row 2 gives 15, and rows 0 and 1 give 10.
        return SCORE_TABLE[i][HIT_SLOT];
    }

    public static String getCardFramePath(CardInfo cardInfo) {
        // Every four style values share a frame, and the choice wraps after four frames: style 9
        // gives 9 / 4 % 4 = 2, so "card02".
        return "sprite/card/card0" + ((cardInfo.style / 4) % 4);
    }

    private static String getFolder(int i) {
        return FOLDERS[i];
    }

    public static int getCardFrames(int i) {
        return CARD_TABLE[i][FRAME_SLOT];
    }

    public static int[] getCardRow(int i) {
        return CARD_TABLE[i];
    }

    public static String getCardPath(int index, int frame) {
        int[] cardRow = getCardRow(index);
        int frames = cardRow[FRAME_SLOT];
        // Frames past the last one are clamped. Row 3 has 4 frames and folder 0, so frame 6 gives
        // "sprite/broken/bk33".
        if (frame >= frames) {
            frame = frames - 1;
        }
        return PREFIX + getFolder(cardRow[HIT_SLOT]) + index + String.valueOf(frame);
    }

    public static String getBrokenNumPath(CardInfo cardInfo) {
        return PREFIX + FOLDERS[FRAME_SLOT] + Utils.pad(String.valueOf(cardInfo.index), FRAME_SLOT) + "0";
    }
}
