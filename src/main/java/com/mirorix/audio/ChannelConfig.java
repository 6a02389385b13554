/*
 * Answers channel questions from one fixed channel code, CHANNEL_CODE_ALT, by comparing it with a
 * set of store-name constants. All fields are final and every method is static, so each channel
 * check is settled by the values written here and changes only when the code constant is edited.
 * The key builders join a prefix with either the code or the default channel name.
 */
package com.mirorix.audio;

public class ChannelConfig {
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    public static final String CHANNEL_CODE = "163";
    public static final String CHANNEL_91 = "91";
    public static final String CHANNEL_LENOVO = "lenovo";
    public static final String CHANNEL_CROSSMO = "crossmo";
    public static final String CHANNEL_GOAPK = "goapk";
    public static final String CHANNEL_EOE = "eoe";
    public static final String CHANNEL_NDUO = "nduo";
    public static final String CHANNEL_BAIDU = "baidu";
    public static final String CHANNEL_360 = "360";
    public static final String CHANNEL_HUAWEI = "huawei";
    public static final String CHANNEL_XIAOMI = "xiaomi";
    public static final String CHANNEL_GFAN = "gfan";
    public static final String CHANNEL_MUMAYI = "mumayi";
    public static final String CHANNEL_DEFAULT = "default";
    public static final String CHANNEL_CODE_ALT = "163";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";

    public static boolean isSpecialChannel() {
        // Compares the code with the "360" constant. With the code at "163" this yields false, and
        // isQihoo360 runs the same test.
        return CHANNEL_CODE_ALT.equals(CHANNEL_360);
    }

    public static String getAdvKey() {
        // This is the same test as isSpecialChannel. With "163" the else branch returns
        // "adv_default", while a code of "360" would give "adv_360".
        if (CHANNEL_CODE_ALT.equals(CHANNEL_360)) {
            return "adv_" + CHANNEL_CODE_ALT;
        } else {
            return "adv_" + CHANNEL_DEFAULT;
        }
    }

    public static String getHomePopKey() {
        // With the code "163" this gives "home_pop_163".
        return "home_pop_" + CHANNEL_CODE_ALT;
    }

    public static boolean isFlagSet(String ch) {
        // A null flag gives false rather than throwing. Only the text "1" gives true, since
        // ignoring case cannot change a digit.
        return ch != null && ch.equalsIgnoreCase("1");
    }

    public static boolean isQihoo360() {
        return CHANNEL_CODE_ALT.equals(CHANNEL_360);
    }

    public static boolean isDomesticChannel() {
        return CHANNEL_CODE_ALT.equals(CHANNEL_91)
                || CHANNEL_CODE_ALT.equals(CHANNEL_CODE_ALT)
                || CHANNEL_CODE_ALT.equals(CHANNEL_MUMAYI)
                || CHANNEL_CODE_ALT.equals(CHANNEL_GFAN)
                || CHANNEL_CODE_ALT.equals(CHANNEL_XIAOMI)
                || CHANNEL_CODE_ALT.equals(CHANNEL_HUAWEI)
                || CHANNEL_CODE_ALT.equals(CHANNEL_BAIDU)
                || CHANNEL_CODE_ALT.equals(CHANNEL_NDUO)
                || CHANNEL_CODE_ALT.equals(CHANNEL_GOAPK)
                || CHANNEL_CODE_ALT.equals(CHANNEL_360)
                || CHANNEL_CODE_ALT.equals(CHANNEL_EOE);
    }

    public static boolean isBaiduChannel() {
        // Unlike the other checks this one ignores case, so a code written "Baidu" would also
        // match.
        return CHANNEL_CODE_ALT.equalsIgnoreCase(CHANNEL_BAIDU) ;
    }

    public static boolean isStoreChannel() {
        return CHANNEL_CODE_ALT.equals(CHANNEL_91)
                || CHANNEL_CODE_ALT.equals(CHANNEL_CODE_ALT)
                || CHANNEL_CODE_ALT.equals(CHANNEL_GFAN)
                || CHANNEL_CODE_ALT.equals(CHANNEL_XIAOMI)
                || CHANNEL_CODE_ALT.equals(CHANNEL_BAIDU)
                || CHANNEL_CODE_ALT.equals(CHANNEL_EOE)
                || CHANNEL_CODE_ALT.equals(CHANNEL_GOAPK)
                || CHANNEL_CODE_ALT.equals(CHANNEL_360)
                || CHANNEL_CODE_ALT.equals(CHANNEL_HUAWEI)
                || CHANNEL_CODE_ALT.equals(CHANNEL_NDUO);
    }

    public static String getChannelCode() {
        return CHANNEL_CODE_ALT;
    }

    public static String withChannelSuffix(String str) {
        // This is plain string concatenation, so "level" becomes "level_163" and a null argument
        // becomes "null_163".
        return str + "_" + CHANNEL_CODE_ALT;
    }
}
