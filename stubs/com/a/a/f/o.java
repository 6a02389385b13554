package com.a.a.f;

import com.engine.core.util.ImageUtil;

/**
 * Stand-in for the support library's resource setup. Only the root is used: the placeholder art
 * is plain PNG files under it, so the scale, packing and key are taken and nothing is decoded.
 */
public class o {

	public static void a(String root, int scale, boolean packed, String key) {
		ImageUtil.setRoot(root);
	}
}
