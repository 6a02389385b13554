/*
 * Pins ChannelConfig's current channel: the default ad key, keys suffixed with _163, a domestic
 * store channel and none of the three special ones. GameSettings.isExitSkipped relies on isFlagSet
 * accepting only the exact "1".
 */
package com.mirorix.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChannelConfigTest {

	@Test
	public void onlyTheExactTextOneIsAFlag() {
		assertTrue(ChannelConfig.isFlagSet("1"));
		assertFalse(ChannelConfig.isFlagSet(null));
		assertFalse(ChannelConfig.isFlagSet("true"));
		assertFalse(ChannelConfig.isFlagSet(" 1"));
	}

	@Test
	public void channel163SharesTheDefaultAdKeyAndSuffixesItsKeys() {
		assertEquals("adv_default", ChannelConfig.getAdvKey());
		assertEquals("home_pop_163", ChannelConfig.getHomePopKey());
		assertEquals("level_163", ChannelConfig.withChannelSuffix("level"));
		assertTrue(ChannelConfig.isDomesticChannel() && ChannelConfig.isStoreChannel());
		assertFalse(ChannelConfig.isQihoo360() || ChannelConfig.isSpecialChannel() || ChannelConfig.isBaiduChannel());
	}
}
