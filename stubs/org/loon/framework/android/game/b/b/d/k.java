package org.loon.framework.android.game.b.b.d;

import java.util.HashMap;
import java.util.Map;

import org.loon.framework.android.game.b.b.f;

/** Stand-in for the LGame engine's font cache. */
public class k {

	private static final Map<Integer, f> FONTS = new HashMap<Integer, f>();

	public static f font(int size) {
		f font = FONTS.get(size);
		if (font == null) {
			font = new f(size);
			FONTS.put(size, font);
		}
		return font;
	}

	/** Drops the cached fonts. */
	public static void a() {
		FONTS.clear();
	}
}
