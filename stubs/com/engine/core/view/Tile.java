package com.engine.core.view;

/** Stand-in for the support library's tile: a cell that a board can draw a message on. */
public class Tile {
}
