package com.engine.core.resource;

import java.util.HashMap;
import java.util.Map;

import org.loon.framework.android.game.b.b.d.o;

/** Stand-in for the support library's resource cache: the images loaded so far, by path. */
public class ResourceCache {

	private static final Map<String, o> IMAGES = new HashMap<String, o>();

	public static o get(String path) {
		return IMAGES.get(path);
	}

	public static void put(String path, o image) {
		IMAGES.put(path, image);
	}

	public static void clear() {
		IMAGES.clear();
	}
}
