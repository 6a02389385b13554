/*
 * Drives the real Activity on Robolectric's main Looper, where posted work runs only when idle
 * advances the clock; that is why each step is followed by 200 ms of idling before its report.
 * Each report pairs a numbered PNG with one console line giving the board number, coins, unlocked
 * level and music, so a run can be followed step by step.
 */
package com.mirorix.scene;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.engine.core.media.MediaManager;
import com.mirorix.puzzle2.Main;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not a test: runs Main under Robolectric with the engine's loop going, takes the
 * steps in -Dsteps ("tap x y", "key code", "pause", "resume", "wait ms", split by ';'), and after
 * the start and each step prints the board and saves a screenshot to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	private ActivityController<Main> controller;

	@Test
	public void run() throws Exception {
		// setup() takes the Activity through create, start and resume; the 300 ms idle lets the
		// first frames run before the start report.
		controller = Robolectric.buildActivity(Main.class).setup();
		idle(300);
		report(0, "start");
		// With no -Dsteps the text is empty and the split yields one empty word, which the loop
		// skips, so only the start is reported.
		String[] steps = System.getProperty("steps", "").split(";");
		int n = 0;
		for (String step : steps) {
			String[] word = step.trim().split("\\s+");
			if (word[0].isEmpty()) {
				continue;
			}
			View view = controller.get().d();
			switch (word[0]) {
			case "tap":
				// Layout coordinates of 320 by 480 are scaled to the view: on a 640-wide view, tap
				// x 160 lands at 320.
				float x = Float.parseFloat(word[1]) * view.getWidth() / 320f;
				float y = Float.parseFloat(word[2]) * view.getHeight() / 480f;
				long now = SystemClock.uptimeMillis();
				// A down and an up at the same time and place make one tap.
				view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
				break;
			case "key":
				int code = Integer.parseInt(word[1]);
				controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
				break;
			// ok presses the positive button of the newest dialog and fails when no AlertDialog
			// has been shown.
			case "ok":
				((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				break;
			case "pause":
				controller.pause();
				break;
			case "resume":
				controller.resume();
				break;
			case "wait":
				idle(Long.parseLong(word[1]));
				break;
			default:
				// A misspelt step stops the run instead of being ignored.
				throw new IllegalArgumentException("unknown step: " + step);
			}
			idle(200);
			report(++n, step.trim());
		}
	}

	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void report(int n, String step) throws Exception {
		Main main = controller.get();
		GameScene scene = (GameScene) main.getScreen();
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		String shown = dialog != null && dialog.isShowing() ? ", dialog: " + shadowOf(dialog).getTitle()
				+ (dialog instanceof AlertDialog ? " " + shadowOf((AlertDialog) dialog).getMessage() : "") : "";
		View view = main.d();
		// At least 1 by 1, because Bitmap.createBitmap rejects a zero size, as before layout.
		Bitmap shot = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		File file = new File("target/start/step-" + n + ".png");
		// Creates target/start on the first report.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("[" + n + "] " + step + " -> board " + scene.currentMenu + ", coins "
				+ main.gameState.money + ", unlocked " + main.gameState.unlockedLevel + ", music "
				+ MediaManager.getMusic() + (main.isFinishing() ? ", finished" : "") + shown + ", screenshot "
				+ file.getPath());
	}
}
