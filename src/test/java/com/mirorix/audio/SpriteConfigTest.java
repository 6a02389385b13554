/*
 * Pins the sprite paths SpriteConfig builds from frame numbers, ticks and a card's index, style
 * and hit flag.
 */
package com.mirorix.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mirorix.scene.model.CardInfo;

import org.junit.Test;

public class SpriteConfigTest {

	@Test
	public void brokenFramesScaleWithTheTickAndStopAtTheLast() {
		// Frame 0 has no broken sprite; frame 1 moves from ef14 at tick 10 to its last frame,
		// ef16, by tick 40.
		assertNull(SpriteConfig.getBrokenPath(0, 5));
		assertEquals("sprite/broken/ef14", SpriteConfig.getBrokenPath(1, 10));
		assertEquals("sprite/broken/ef16", SpriteConfig.getBrokenPath(1, 40));
	}

	@Test
	public void effectsAnimateThenRestOnTheFirstFrame() {
		assertEquals("sprite/card/sta02", SpriteConfig.getEffectPath(0, 2));
		// By tick 50 the effect has gone back to its first frame, 00.
		assertEquals("sprite/card/sta00", SpriteConfig.getEffectPath(0, 50));
		assertEquals("sprite/card/sta33", SpriteConfig.getEffectPath(3, 8));
	}

	@Test
	public void cardFramesClampOnlyHigh() {
		assertEquals("sprite/broken/bk33", SpriteConfig.getCardPath(3, 9));
		// A high frame clamps (3, 9 gives bk33), but -1 passes through as "-1".
		assertEquals("sprite/broken/bk1-1", SpriteConfig.getCardPath(1, -1));
	}

	@Test
	public void cardPathsFollowIndexStyleAndHit() {
		CardInfo card = new CardInfo("");
		card.index = 5;
		card.style = 13;
		// Index 5 and style 13 give sta5, sta05, card03 and cd050; isHit replaces the sprite with
		// hit.
		assertEquals("sprite/card/sta5", SpriteConfig.getCardSpritePath(card, null));
		assertEquals("sprite/card/sta05", SpriteConfig.getCardNumPath(card));
		assertEquals("sprite/card/card03", SpriteConfig.getCardFramePath(card));
		assertEquals("sprite/card/cd050", SpriteConfig.getBrokenNumPath(card));
		card.isHit = true;
		assertEquals("sprite/card/hit", SpriteConfig.getCardSpritePath(card, null));
	}
}
