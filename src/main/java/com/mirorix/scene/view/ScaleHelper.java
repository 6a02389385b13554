/*
 * With Screen.width 480, getScaleX gives 1.5; heights are divided by 480 the same way.
 */
package com.mirorix.scene.view;

import com.engine.core.util.Screen;

/**
 * The screen's size against the 320 by 480 that the boards are laid out for.
 */
public class ScaleHelper {

	public static float getScaleX() {
		return Screen.width / 320f;
	}

	public static float getScaleY() {
		return Screen.height / 480f;
	}
}
