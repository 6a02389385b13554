/*
 * Picks UI text and image paths by the language held in GameSettings: 1 selects traditional
 * Chinese, 2 English, and any other value simplified Chinese. The three message arrays list their
 * messages in the same order, so one index names the same message in each language. Image paths
 * take an "_en" ending only for English.
 */
package com.mirorix.audio;

import com.mirorix.scene.config.GameSettings;

public class TextStrings {
    public static final String COIN_KEY = "coin";
    private static final String EN_SUFFIX = "_en";
    public static int languageIndex = 0;

    public static final String[] CN_MESSAGES = {
        "确认",
        "提示",
        "取消",
        "退出",
        "您当前金币不足！是否做任务免费补充？",
        "您当前金币不足！无法使用该道具！",
        "是否退出游戏？"
    };

    public static final String[] TW_MESSAGES = {
        "確認",
        "提示",
        "取消",
        "退出",
        "您當前金幣不足！是否做任務免費補充？",
        "您當前金幣不足！無法使用該道具！",
        "是否退出遊戲？"
    };

    public static final String[] EN_MESSAGES = {
        "Confirm",
        "Hint",
        "Cancel",
        "Exit",
        "Your current coin is not enough!Do you go to do a task to fix it?",
        "Your current coin is not enough!Unable to use the props!",
        "Whether to quit the game?"
    };

    /**
     * Sets the GameSettings language, which getMessages and isEnglish read.
     */
    public static void setLanguageIndex(int index) {
        // The chained assignment also copies the index into languageIndex.
        GameSettings.getInstance().language = languageIndex = index;
    }

    public static String[] getMessages() {
        // A value other than 1 or 2, negatives included, falls back to simplified Chinese.
        switch (GameSettings.getInstance().language) {
            case 1:
                return TW_MESSAGES;
            case 2:
                return EN_MESSAGES;
            default:
                return CN_MESSAGES;
        }
    }

    public static String getCoinLackHint() {
        // Index 5 is the message that the item cannot be used for lack of coins. Index 4, read by
        // getCoinNotEnoughText, offers a task to earn more.
        return getMessages()[5];
    }

    public static String getExitPrompt() {
        return getMessages()[6];
    }

    public static String getConfirmText() {
        return getMessages()[0];
    }

    public static String getHintText() {
        return getMessages()[1];
    }

    public static String getCancelText() {
        return getMessages()[2];
    }

    public static String getExitText() {
        return getMessages()[3];
    }

    public static String getCoinNotEnoughText() {
        return getMessages()[4];
    }

    public static boolean isEnglish() {
        // Traditional Chinese, value 1, counts as not English, so it uses the plain image paths.
        return GameSettings.getInstance().language == 2;
    }

    public static String getMenuTextPath() {
        return isEnglish() ? "ui/menu/menutxt_en" : "ui/menu/menutxt";
    }

    public static String getNextPath() {
        return isEnglish() ? "ui/menu/next_en" : "ui/menu/next";
    }

    public static String getReplayPath() {
        return isEnglish() ? "ui/menu/replay_en" : "ui/menu/replay";
    }

    public static String getTitle1Path() {
        return isEnglish() ? "ui/menu/title1_en" : "ui/menu/title1";
    }

    public static String getTitle2Path() {
        return isEnglish() ? "ui/menu/title2_en" : "ui/menu/title2";
    }

    public static String getRewardText(int coins) {
        if (isEnglish()) {
            return "Congratulations, you get " + coins + " gold!";
        }
        // Traditional Chinese also reaches this simplified Chinese line, since only English is
        // tested.
        return "恭喜你获得" + coins + "金币奖励!";
    }

    public static String getFailText(int coins) {
        if (isEnglish()) {
            return "Failed, deduct " + coins + " gold coin!";
        }
        // As with the reward text, the coin count is joined in as a plain decimal number, and only
        // English gets its own line.
        return "闯关失败，扣除" + coins + "金币！";
    }

    public static String getHelpPath() {
        return isEnglish() ? "ui/map/help_en" : "ui/map/help";
    }
}
