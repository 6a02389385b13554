package com.a.a.f;

/** Stand-in for the support library's switches: M turns on debug logging (com.engine.core.util.Logger). */
public class c {

	public static boolean M;
}
