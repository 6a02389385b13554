/*
 * MapConfig picks its table row at random, so every check runs 50 times: paths end in 0 to 2,
 * there are 20 rows, the width equals the column count and the height is 20.
 */
package com.mirorix.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MapConfigTest {

	@Test
	public void sizesFollowTheCurrentTableRow() {
		for (int i = 0; i < 50; i++) {
			MapConfig.randomize();
			assertTrue(MapConfig.getMapPath().matches("ui/map/li[0-2]"));
			assertTrue(MapConfig.getZonePath().matches("ui/map/lz[0-2]"));
			assertEquals(20, MapConfig.getRowCount());
			int columns = MapConfig.getColumnCount();
			// 85 columns give 4 pages, 256 give 2, and any other count gives 5.
			assertEquals(columns == 85 ? 4 : columns == 256 ? 2 : 5, MapConfig.getPageCount());
			assertEquals(MapConfig.getColumnCount(), MapConfig.getWidth(), 0.001f);
			assertEquals(20f, MapConfig.getHeight(), 0.001f);
		}
	}
}
