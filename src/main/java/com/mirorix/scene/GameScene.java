/*
 * Drives a menu-based scene in which each menu id maps to a Page board held in a Hashtable, with
 * the last lookup cached in currentBoard. onLoad creates the board map, message list, a 100 ms
 * timer and an event dispatcher, then requests menu -1. The update callback advances the current
 * board, and the paint callback draws it and the message list. Touch and key callbacks are routed
 * to the current board or to menu switches. resetGame sets destroyed, which stops the update,
 * paint, touch-down and touch-move callbacks from doing anything further.
 */
package com.mirorix.scene;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.engine.core.event.EventDispatcher;
import com.engine.core.event.EventManager;
import com.engine.core.media.MediaManager;
import com.engine.core.resource.ResourceCache;
import com.engine.core.util.DialogUtil;
import com.engine.core.util.Logger;
import com.engine.core.util.MapUtil;
import com.engine.core.util.Screen;
import com.engine.core.view.Page;
import com.mirorix.scene.event.GameEventListener;
import com.mirorix.scene.event.MenuTransition;
import com.mirorix.scene.model.Message;
import com.mirorix.scene.config.GameSettings;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.loon.framework.android.game.b.b.d.k;
import org.loon.framework.android.game.b.b.d.n;
import org.loon.framework.android.game.b.b.f;
import org.loon.framework.android.game.b.b.o;

/**
 * 场景基类
 */
public class GameScene extends o implements DialogInterface.OnClickListener {

	protected int touchStartX, touchStartY;

	/**
	 * Keyed by Integer board id. Entries come from registerBoard, optionally through a loadBoard
	 * override, and removeUnusedBoards drops all but the current menu's entry.
	 */
	protected Hashtable boards;

	protected org.loon.framework.android.game.b.b.d.o stage;

	/**
	 * -2 marks the initial state. onLoad() then switches to -1, which differs, so the first transition
	 * does run.
	 */
	protected int currentMenu = -2;

	protected int previousMenu = -1;

	protected org.loon.framework.android.game.b.g.a timer;

	protected Page currentBoard;

	protected EventDispatcher dispatcher;

	protected List<Message> messages;

	protected f font = f.a(25);

	protected boolean destroyed = false;
	
	protected boolean antiAlias = true;

	public void setAntiAlias(boolean antiAlias) {
		this.antiAlias = antiAlias;
	}

	int lastResult = 0;
	
	private boolean initialized = false;
	
	/** 是否在前台. */
	protected boolean active = true;

	/**
	 * 是否游戏的初始界面
	 */
	public boolean isInitialMenu() {
		return currentMenu == -2;
	}

	/**
	 * 添加消息
	 * @param msg
	 */
	public void addMessage(String msg) {
		messages.add(new Message(msg));
	}

	/**
	 * 切换当前菜单到指定项
	 * @param menu
	 */
	public void switchMenu(int menu) {
		// Menu 2 sets currentMenu at once and resets the game. Every other id starts a
		// MenuTransition, then calls n(0) after GameSettings.prepareMenu for menus 10, 25 and 9,
		// or n(-1) otherwise.
		if (menu == currentMenu)
			return;

		if (menu == 2) {
			currentMenu = menu;
			resetGame();
		} else {
			Logger.debug("switch menu=" + menu);
			(new MenuTransition(this, menu)).start();
			GameSettings.onMenuChange();
			if (menu != 10 && menu != 25 && menu != 9) {
				n(-1);
			} else {
				GameSettings.prepareMenu();
				n(0);
			}
		}

	}

	/**
	 * 设置当前菜单
	 * @param menu
	 */
	public void enterMenu(int menu) {
		// previousMenu is captured before currentMenu changes, and removeUnusedBoards runs after
		// it, so the new menu's board is the one kept.
		resetBoard(menu);
		previousMenu = currentMenu;
		System.gc();
		currentMenu = menu;
		removeUnusedBoards();
	}

	/**
	 * 返回前一个菜单
	 */
	public int getPreviousMenu() {
		return previousMenu;
	}

	/**
	 * 重置指定板块
	 * @param menuList  
	 */
	public void resetBoard(int menuList) {
		Page b = getBoard(menuList);
		if (b != null) {
			// The dispatcher stays locked while the board goes through state 1, release, init and
			// state 2. A board whose usesState is true is updated only in state 2.
			dispatcher.setLocked(true);
			b.setState(1);
			b.release();
			b.init();
			b.setState(2);
			dispatcher.setLocked(false);
		}
	}

	public void setTouchStart(int x, int y) {
		touchStartX = x;
		touchStartY = y;
	}

	@Override
	public void onLoad() {
		try {
			ResourceCache.clear();
		} catch (Exception e) {
			Logger.debug("onload init error");
		}
		boards = new Hashtable();
		messages = new ArrayList();
		timer = new org.loon.framework.android.game.b.g.a(100L);
		dispatcher = new EventDispatcher();
		dispatcher.setListener(new GameEventListener(this));
		EventManager.getInstance().register(dispatcher);
		onInit();
		switchMenu(-1);
	}

	public void onInit() {
	}

	public void registerBoard(Page board) {
		boards.put(Integer.valueOf(board.id), board);
	}

	public void onVisibilityChanged(boolean visibility) {
	}

	public void onExit() {
	}

	public void onEnter() {
	}

	@Override
	public void a(org.loon.framework.android.game.b.g.b e) {
		if (destroyed)
			return;
		// Runs only while active and when timer.a(e) returns true. The elapsed time given to the
		// board is the smaller of timer.e() and e.a(): for example, 100 and 250 give 100.
		if (active && timer.a(e)) {
			Page b = getBoard(currentMenu);
			long elapsedMillis = timer.e();
			long gap = e.a();
			long actualElapsed = (gap > elapsedMillis) ? elapsedMillis : gap;
			if (b != null) {
				if (b.usesState()) {
					if (b.getState() == 2) {
						b.update(actualElapsed);
					}
				} else {
					b.update(actualElapsed);
				}
			}
			// Here each tick decrements a positive duration and removes the message when it
			// reaches 0; a message created with duration 0 is removed on the first tick.
			for (int i = 0; i < messages.size(); i++) {
				Message msg = messages.get(i);
				if (msg.duration > 0) {
					msg.duration--;
				}
				if (msg.duration == 0) {
					messages.remove(i);
					i--;
				}

			}

		}
	}

	@Override
	public void a(org.loon.framework.android.game.b.b.d.i g) {
		if (destroyed)
			return;
		if (active) {
			g.d(antiAlias);
			try {
				Page b = getBoard(currentMenu);
				if (b != null) {
					if(b.isVisible()) b.draw(g);
					dispatcher.draw(g);
				}
			} catch (Exception e) {
				Logger.error("draw error " + e.toString());
				e.printStackTrace();
			}

			// Messages stack upward from 80% of the screen height, and the last one sits closest
			// to that line. With three messages, the first is drawn 3 × (font.r() + 2) above it.
			// Each line starts at (screen width - font.b(text)) / 2.
			if (messages.size() > 0) {
				int sw = Screen.width;
				float y = Screen.height * 0.8F;

				g.Y();
				g.a(font);
				g.e(org.loon.framework.android.game.b.b.d.h.b);

				for (int i = 0; i < messages.size(); i++) {
					Message msg = messages.get(i);
					int width = font.b(msg.text);
					int offsetY = (font.r() + 2)
							* (messages.size() - i);
					int startX = (sw - width) / 2;

					g.a(msg.text, startX, y - offsetY);
				}

				g.Z();
			}
		}
	}

	/**
	 * Back on menu -1 resets the game, on 23 or 24 goes to menu 10, and from any other menu goes
	 * to -1.
	 */
	public void handleBack() {
		Logger.debug("curmenu=" + currentMenu);
		if (currentMenu == -1) {
			resetGame();
		} else if (currentMenu == 23) {
			switchMenu(10);
		} else if (currentMenu == 24) {
			switchMenu(10);
		} else {
			switchMenu(-1);
		}
	}

	public void onReset() {
	}

	public void loadBoard(int id) {
	}

	/**
	 * Returns currentBoard when its id matches. Otherwise it looks the id up in boards, calling
	 * loadBoard first when the key is absent so an override can register it. currentBoard is
	 * updated even when the lookup yields null.
	 */
	public Page getBoard(int id) {
		Page board = null;
		// Menu 2 never has a board; switchMenu treats it as a full reset.
		if (id == 2)
			return board;
		if (currentBoard != null && currentBoard.id == id) {
			board = currentBoard;
		} else {
			Integer key = Integer.valueOf(id);
			if (!boards.containsKey(key)) {
				loadBoard(id);
			}
			board = (Page) boards.get(key);
			currentBoard = board;
		}
		return board;
	}

	@Override
	public void a(org.loon.framework.android.game.b.c.i touch) {
		if (destroyed)
			return;
		// handleTap runs first, so if the tap changes currentMenu the down event goes to the board
		// found afterwards. The touch start is recorded last, as the reference for scrollBoard.
		handleTap(touch);
		Page b = getBoard(currentMenu);
		if (b != null) {
			b.onTouchDown(touch);
		}
		setTouchStart(touch.d(), touch.e());
	}

	/**
	 * 处理用户的点击事件 
	 * @param e
	 */
	public void handleTap(org.loon.framework.android.game.b.c.i e) {

		int touchX = e.d();
		int touchY = e.e();
		try {
			Page b = getBoard(currentMenu);
			if (b != null) {
				// getMenuAt's result is compared with currentMenu, and a different value triggers
				// switchMenu. Any exception, including one from a menu switch, is only logged.
				lastResult = b.getMenuAt(touchX, touchY);		
				if ((currentMenu != lastResult)) {
					switchMenu(lastResult);
				}
			}
		} catch (Exception ex) {
			Logger.debug(ex.toString());
		}

	}

	public void releaseResources() {
		MediaManager.releaseAll();
		ResourceCache.clear();
		onInit();
		System.gc();
	}

	/**
	 * 重置游戏
	 */
	public void resetGame() {
		// destroyed is set before the event manager and boards are torn down, so the callbacks
		// that check it ignore anything that arrives during and after the reset.
		h(true);
		destroyed = true;

		EventManager.getInstance().destroy();
		boards.clear();
		c();
		releaseResources();
	}

	public Activity getActivity() {
		return org.loon.framework.android.game.b.f_2.F();
	}

	@Override
	public void c(org.loon.framework.android.game.b.c.i touch) {
		if (destroyed)
			return;
		Page b = getBoard(currentMenu);
		if (b != null) {
			b.onTouchMove(touch);
		}
		int touchX = touch.d();
		int touchY = touch.e();

		scrollBoard(touchX, touchY, b);
		setTouchStart(touchX, touchY);
	}

	/**
	 * 处理滑动
	 * @param touchX
	 * @param touchY
	 * @param b
	 */
	public void scrollBoard(int touchX, int touchY, Page b) {
		try {
			if (b != null && b.isScrollable()) {
				int distX = touchX - touchStartX;
				int distY = touchY - touchStartY;
				// Moves of 5 pixels or less on both axes are ignored. From (100,100) to (108,102),
				// distX 8 exceeds it, so the board scrolls by (-8,-2). Touch move then resets the
				// start point, so each scroll is measured from the previous event.
				if (Math.abs(distX) > 5 || Math.abs(distY) > 5) {
					b.scrollBy(-distX, -distY);
					b.onScroll(touchStartX, touchStartY, -distX, -distY);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug(e.toString());
		}

	}

	@Override
	public void d(org.loon.framework.android.game.b.c.i touch) {
		Page b = getBoard(currentMenu);
		if (b != null) {
			b.onTouchUp(touch);
			// The release point goes through scrollBoard as well, so movement since the last move
			// event is still applied.
			scrollBoard(touch.d(), touch.e(), b);
		}
	}

	@Override
	public void a(org.loon.framework.android.game.b.c.f e) {
		// Back ends the process on menu -1 and sets menu 10 straight back to -1 with no
		// transition. On any other menu it is consumed without effect.
		if (e.b() == KeyEvent.KEYCODE_BACK) {
			switch (currentMenu) {
			case -1:
				Logger.debug("exit!");
				System.exit(0);
				break;
			case 10:
				currentMenu = -1;
				break;
			}
		} else {
			super.a(e);
		}
	}

	@Override
	public void onResume() {
		Page b = getBoard(currentMenu);
		if (b != null) {
			b.onResume();
		}
		Logger.debug("onResume");
		h(false);
	}

	@Override
	public void onPause() {
		Logger.debug("onPause");
		Page b = getBoard(currentMenu);
		if (b != null) {
			b.onPause();
		}
		// A call while active releases media and caches, calls onInit and clears active. A call
		// while inactive only sets active back to true; onResume does not change it.
		if (active) {
			h(true);
			n.j();
			MediaManager.releaseAll();
			ResourceCache.clear();
			k.a();
			System.gc();
			
			onInit();
			active = false;
		} else {
			active = true;
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button acts: it dismisses the dialog and resets the game.
		switch (which) {
		// other buttons do nothing here
		case DialogInterface.BUTTON_POSITIVE: {
			dialog.dismiss();
			resetGame();
			break;
		}
		}
	}

	@Override
	public void c() {
		d_2.d().c();
		refreshBoards(true);
	}

	@Override
	public void b(org.loon.framework.android.game.b.c.f e) {
		int keyCode = e.b();
		// Home asks for exit confirmation through a dialog whose buttons come back to onClick;
		// back goes through handleBack.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			DialogUtil.showConfirm("确认", "是否退出游戏？", this);
		}
		// 返回键被按下？
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 处理页面回退
			handleBack();
		} else
			super.b(e);
	}

	public void removeUnusedBoards() {
		int keys[] = MapUtil.keysOf(boards);
		for (int i = 0; i < keys.length; i++) {
			if (currentMenu != keys[i]) {
				boards.remove(Integer.valueOf(keys[i]));
			}
		}

	}

	public void refreshBoards(boolean forceRefresh) {
		int keys[] = MapUtil.keysOf(boards);
		for (int i = 0; keys != null && i < keys.length; i++) {
			Page b = (Page) boards.get(Integer.valueOf(keys[i]));
			if (b != null) {
				// With forceRefresh, every board is refreshed. Otherwise only boards other than
				// the current menu's that are both cached and refreshable are refreshed.
				if (forceRefresh) {
					b.refresh();
				} else if (currentMenu != b.id && b.isCached() && b.isRefreshable()) {
					b.refresh();
				}
			}
		}

	}

	@Override
	public org.loon.framework.android.game.b.c.j s() {
		return org.loon.framework.android.game.b.c.j.i();
	}

}
