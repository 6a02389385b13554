/*
 * Per-character state, shared by PuzzleScreen's grids and Board's drawing and aging.
 */
package com.mirorix.scene.model;

/**
 * 格子: one character of the puzzle board.
 */
public class CardInfo {

	public String text;

	/** False once the character is used in the answer. */
	public boolean active = true;

	/** An answer cell with no character. */
	public boolean removed;

	/** Ticks of fading left. */
	public int fade;

	/**
	 * Board.ageCells adds one on each call.
	 */
	public int ticks;

	public boolean isHit;

	public int type;

	public int index;

	public int style;

	public CardInfo(String text) {
		this.text = text;
	}

	/** A removed cell settles once it has faded out. */
	public boolean canSettle() {
		return fade == 0;
	}
}
