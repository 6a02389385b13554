/*
 * Pins what StageConfig reads from its rows: position 2 has width 12, height 99, type -1 and extra
 * 100; position 3 has time 12, and position 5's row starts with 4.
 */
package com.mirorix.audio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StageConfigTest {

	@Test
	public void columnsAreReadFromTheRowAtThatPosition() {
		assertEquals(12, StageConfig.getWidthOf(2));
		assertEquals(99, StageConfig.getHeightOf(2));
		assertEquals(-1, StageConfig.getTypeOf(2));
		assertEquals(100, StageConfig.getExtraOf(2));
		assertEquals(12, StageConfig.getTimeOf(3));
		assertEquals(4, StageConfig.getRowOf(5)[0]);
		assertEquals(6, StageConfig.readColumn(1, StageConfig.getRowOf(3)));
	}
}
