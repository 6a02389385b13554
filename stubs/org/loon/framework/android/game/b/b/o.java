package org.loon.framework.android.game.b.b;

import org.loon.framework.android.game.b.c.f;
import org.loon.framework.android.game.b.c.i;
import org.loon.framework.android.game.b.c.j;

/**
 * Stand-in for the LGame engine's Screen, under the names the game calls: the host view
 * (org.loon.framework.android.game.GameView) loads it, updates and draws it every 100 ms, and
 * hands it touches, keys and the Activity's pause and resume.
 */
public abstract class o {

	/** The Activity that runs this screen; d() gives its view. Set by the host. */
	public org.loon.framework.android.game.b.f_2 d_2;

	private org.loon.framework.android.game.b.b.d.o background;

	private int repaintMode = -1;

	private boolean locked;

	public void onLoad() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	/** Update, with the time since the last one. */
	public abstract void a(org.loon.framework.android.game.b.g.b context);

	/** Draw. */
	public abstract void a(org.loon.framework.android.game.b.b.d.i g);

	/** Touch down. */
	public void a(i touch) {
	}

	/** Touch move. */
	public void c(i touch) {
	}

	/** Touch up. */
	public void d(i touch) {
	}

	/** Key up. */
	public void a(f key) {
	}

	/** Key down. */
	public void b(f key) {
	}

	/** Draws the screen again at once. */
	public void c() {
		d_2.d().c();
	}

	/** While locked the host neither updates nor draws the screen. */
	public void h(boolean locked) {
		this.locked = locked;
	}

	public boolean isLocked() {
		return locked;
	}

	/** -1 draws the board image under the screen on every frame; any other mode clears to black. */
	public void n(int mode) {
		repaintMode = mode;
	}

	public int getRepaintMode() {
		return repaintMode;
	}

	/** The image drawn under the screen. */
	public void showBoard(org.loon.framework.android.game.b.b.d.o image) {
		background = image;
	}

	public org.loon.framework.android.game.b.b.d.o getBackground() {
		return background;
	}

	/** The engine's input state. */
	public j s() {
		return j.i();
	}
}
