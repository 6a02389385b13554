package com.engine.core.view;

import org.loon.framework.android.game.b.b.d.i;

/**
 * Stand-in for the support library's board: one page of the game that the scene keeps by id,
 * draws, updates and hands taps to. getMenuAt answers the id of the board to show next.
 */
public abstract class Page {

	public int id;

	/** A state-using board is updated only once the scene has made it ready (state 2). */
	protected boolean usesState;

	protected boolean visible = true;

	private int state;

	public abstract void init();

	public abstract void draw(i g);

	public abstract int getMenuAt(int x, int y);

	public abstract void update(long elapsedMillis);

	public void release() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void refresh() {
	}

	public boolean usesState() {
		return usesState;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isCached() {
		return false;
	}

	public boolean isRefreshable() {
		return false;
	}

	public boolean isScrollable() {
		return false;
	}

	public void scrollBy(int dx, int dy) {
	}

	public void onScroll(int x, int y, int dx, int dy) {
	}

	public void onTouchDown(org.loon.framework.android.game.b.c.i touch) {
	}

	public void onTouchMove(org.loon.framework.android.game.b.c.i touch) {
	}

	public void onTouchUp(org.loon.framework.android.game.b.c.i touch) {
	}
}
