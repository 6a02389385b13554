package com.engine.core.util;

import org.loon.framework.android.game.GameView;

/** Stand-in for the support library's screen size: the game's size, which the host scales to the view. */
public class Screen {

	public static int width = GameView.WIDTH;

	public static int height = GameView.HEIGHT;
}
