/*
 * Pins the reward per level, 30, 15 and 10 coins for levels 0 to 2, and the 1 at the head of level
 * 1's row that PuzzleScreen reads as single-row.
 */
package com.mirorix.audio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CostTableTest {

	@Test
	public void costValueIsColumnOneOfLevels0To2() {
		assertEquals(30, CostTable.getCostValue(0));
		assertEquals(15, CostTable.getCostValue(1));
		assertEquals(10, CostTable.getCostValue(2));
		assertEquals(1, CostTable.getCostRow(1)[0]);
	}

	/**
	 * MAX_COST_LEVEL lies one past the last row.
	 */
	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void levelPastTheTableThrows() {
		CostTable.getCostValue(CostTable.MAX_COST_LEVEL);
	}
}
