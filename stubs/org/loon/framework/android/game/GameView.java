package org.loon.framework.android.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.loon.framework.android.game.b.b.d.i;
import org.loon.framework.android.game.b.b.d.n;
import org.loon.framework.android.game.b.b.o;
import org.loon.framework.android.game.b.c.f;

/**
 * Stand-in for the LGame engine's game view, the host of a Screen: on the main Looper it updates
 * the screen and draws it into the engine's frame buffer every 100 ms (the LTimer delay), at the
 * game's size, 320 by 480; the view shows that frame scaled to its size. It gives the screen
 * touches, keys and the Activity's pause and resume.
 */
public class GameView extends View {

	public static final int WIDTH = 320, HEIGHT = 480;

	private static final long DELAY = 100L;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final org.loon.framework.android.game.b.g.b context = new org.loon.framework.android.game.b.g.b();

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	private o screen;

	private long lastTick;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			context.timeSinceLastUpdate = now - lastTick;
			lastTick = now;
			if (screen != null && !screen.isLocked()) {
				screen.a(context);
			}
			render(new Canvas(n.buffer(WIDTH, HEIGHT)));
			invalidate();
			handler.postDelayed(this, DELAY);
		}
	};

	public GameView(Context context) {
		super(context);
		setFocusable(true);
	}

	public void setScreen(o screen) {
		this.screen = screen;
		screen.d_2 = (org.loon.framework.android.game.b.f_2) getContext();
		screen.onLoad();
	}

	public o getScreen() {
		return screen;
	}

	/** The screen hears of the resume on its loop, after what it queued while loading. */
	public void resume() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				screen.onResume();
			}
		});
		lastTick = SystemClock.uptimeMillis();
		handler.removeCallbacks(tick);
		handler.postDelayed(tick, DELAY);
	}

	public void pause() {
		handler.removeCallbacks(tick);
		screen.onPause();
	}

	/** Draws the screen again at once. */
	public void c() {
		invalidate();
	}

	/** Draws one frame of the game, at its own size, on the canvas. */
	public void render(Canvas canvas) {
		org.loon.framework.android.game.b.b.d.o background = screen == null ? null : screen.getBackground();
		if (background != null && screen.getRepaintMode() == -1) {
			canvas.drawBitmap(background.bitmap, null, new Rect(0, 0, WIDTH, HEIGHT), paint);
		} else {
			canvas.drawColor(Color.BLACK);
		}
		if (screen != null && !screen.isLocked()) {
			screen.a(new i(canvas));
		}
	}

	/** Shows the last frame that the loop drew. */
	@Override
	protected void onDraw(Canvas canvas) {
		if (!n.hasBuffer()) {
			render(new Canvas(n.buffer(WIDTH, HEIGHT)));
		}
		canvas.drawBitmap(n.buffer(WIDTH, HEIGHT), null, new Rect(0, 0, getWidth(), getHeight()), paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (screen == null || screen.isLocked()) {
			return true;
		}
		float scaleX = getWidth() > 0 ? (float) WIDTH / getWidth() : 1f;
		float scaleY = getHeight() > 0 ? (float) HEIGHT / getHeight() : 1f;
		org.loon.framework.android.game.b.c.i touch = new org.loon.framework.android.game.b.c.i(
				Math.round(event.getX() * scaleX), Math.round(event.getY() * scaleY));
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			screen.a(touch);
			break;
		case MotionEvent.ACTION_MOVE:
			screen.c(touch);
			break;
		case MotionEvent.ACTION_UP:
			screen.d(touch);
			break;
		default:
			break;
		}
		invalidate();
		return true;
	}

	/** A key from the Activity: down, or up. */
	public void key(int keyCode, boolean down) {
		if (screen == null || screen.isLocked()) {
			return;
		}
		if (down) {
			screen.b(new f(keyCode));
		} else {
			screen.a(new f(keyCode));
		}
		invalidate();
	}
}
