/*
 * Fixed at 0, so MenuScreen's item buttons start from the first slot.
 */
package com.mirorix.scene.config;

/**
 * 道具栏: how many of the menu's first item slots are left out. MenuScreen makes item buttons
 * from this slot up to the third.
 */
public class ItemCount {

	private static final int HIDDEN_ITEMS = 0;

	public static int count() {
		return HIDDEN_ITEMS;
	}
}
