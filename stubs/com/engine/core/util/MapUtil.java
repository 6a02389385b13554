package com.engine.core.util;

import java.util.Hashtable;

/** Stand-in for the support library's map helpers. */
public class MapUtil {

	/** The Integer keys, copied, so entries can be removed while looping over them. */
	public static int[] keysOf(Hashtable table) {
		Object[] keys = table.keySet().toArray();
		int[] result = new int[keys.length];
		for (int i = 0; i < keys.length; i++) {
			result[i] = (Integer) keys[i];
		}
		return result;
	}
}
