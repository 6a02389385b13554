/*
 * Pins the texts and image paths that TextStrings gives for each language index.
 */
package com.mirorix.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextStringsTest {

	@Test
	public void theLanguageChoosesTheTexts() {
		TextStrings.setLanguageIndex(1);
		assertEquals("是否退出遊戲？", TextStrings.getExitPrompt());
		assertFalse(TextStrings.isEnglish());
		assertEquals("ui/map/help", TextStrings.getHelpPath());
		// Under index 1 the reward text is still in simplified Chinese.
		assertEquals("恭喜你获得30金币奖励!", TextStrings.getRewardText(30));
		TextStrings.setLanguageIndex(2);
		assertEquals("Your current coin is not enough!Unable to use the props!", TextStrings.getCoinLackHint());
		assertEquals("ui/menu/next_en", TextStrings.getNextPath());
		assertEquals("Failed, deduct 10 gold coin!", TextStrings.getFailText(10));
		// Index 7 is out of range and gives the simplified Chinese texts.
		TextStrings.setLanguageIndex(7);
		assertEquals("确认", TextStrings.getConfirmText());
		assertEquals("ui/menu/title1", TextStrings.getTitle1Path());
		assertEquals("闯关失败，扣除10金币！", TextStrings.getFailText(10));
	}
}
