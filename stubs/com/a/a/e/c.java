package com.a.a.e;

/** Stand-in for the support library's resource holder, a type that GameScreen declares. */
public class c {
}
