package org.loon.framework.android.game.b;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import org.loon.framework.android.game.GameView;
import org.loon.framework.android.game.b.b.o;

/**
 * Stand-in for the LGame engine's Activity: a full-screen window that shows the host view and
 * passes the screen its keys and the Activity's pause and resume.
 */
public class f_2 extends Activity {

	private static f_2 current;

	private GameView view;

	/** The running Activity. */
	public static f_2 F() {
		return current;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		view = new GameView(this);
		setContentView(view);
	}

	/** Hands the engine its screen, which loads at once. */
	public void setScreen(o screen) {
		view.setScreen(screen);
	}

	public o getScreen() {
		return view.getScreen();
	}

	public GameView d() {
		return view;
	}

	@Override
	protected void onResume() {
		super.onResume();
		current = this;
		view.resume();
	}

	@Override
	protected void onPause() {
		view.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (current == this) {
			current = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		view.key(keyCode, true);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		view.key(keyCode, false);
		return true;
	}
}
