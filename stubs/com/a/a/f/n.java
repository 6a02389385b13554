package com.a.a.f;

/** Stand-in for the support library's layout helper. */
public class n {

	/** Where something of the size starts when centred in the total. */
	public static float a(float total, float size) {
		return (total - size) / 2;
	}
}
