/*
 * Draws the level-select map as pages of 40 slots, 5 columns by 8 rows, and maps each slot on the
 * current page to a 1-based level number. init builds the background, the arrow buttons and the
 * money display, and gives every slot a button, a number label and a lock image. It then opens on
 * the page that holds unlockedLevel and calls refreshLocks. getMenuAt changes page before calling
 * refreshLocks, because the labels and locks are computed from that field. Picking an unlocked
 * slot writes its level into the shared GameState and returns board 10.
 */
package com.mirorix.scene;

import com.engine.core.view.Page;
import com.a.a.c.d;
import com.a.a.f.n;
import com.engine.core.util.Logger;
import com.mirorix.audio.IdiomPuzzle;
import com.mirorix.audio.PuzzleConfig;
import com.mirorix.scene.model.GameState;

import java.util.List;

public class MapScreen extends Page {

	int tick = 0;
	private String path = "ui/map/";
	private int page = 0;
	private final int columns=5,rows=8;
	private d layer;
	private GameScreen gameScreen;

	public MapScreen(GameScreen gameScreen) {
		super();
		id = 24;
		this.gameScreen=gameScreen;
		layer = new d(320, 480);

	}

	@Override
	public void draw(org.loon.framework.android.game.b.b.d.i g) {
		if (isVisible()) {
			layer.a(g);
		}
	}

	/**
	 * Returns true while the slot stays locked. It returns false when the puzzle row is past
	 * pageLevel, or equals pageLevel with the puzzle column at least item.
	 */
	public boolean isUnlocked(int pageLevel,int item)
	{
		GameState state = gameScreen.getGameData();
		int gameLevel=PuzzleConfig.getPuzzleRow(state);
		boolean isLocked=true;
		if(gameLevel>=pageLevel)
		{
			if(gameLevel>pageLevel)
			{
				isLocked=false;
			}else
			{
				int itemLevel=PuzzleConfig.getPuzzleCol(state);
				if(itemLevel>=item)
				{
					isLocked=false;
				}
			}
		}
		return isLocked;
	}

	@Override
	public void init() {
		layer.i();
		page = 0;
		float sw = layer.c();
		float sh = layer.d();
		float ih = 30;
		int w = 40;
		GameState state = gameScreen.getGameData();
		PuzzleConfig.getPuzzleRow(state);
		com.a.a.c.b panel;
		panel = new com.a.a.c.b(0f, 0f, sw, sh, "ui/menu/bg");
		layer.b(panel);
		panel = new com.a.a.c.b(0f, 0f, sw, sh, path + "border");
		layer.b(panel);

		com.a.a.c.b btn;

		btn = new com.a.a.c.b(-20f, 170f,
				80f, 100f, path + "mbtn",
				null);
		btn.d("map");
		btn.c(0);
		btn.h(false);
		layer.b(btn);

		btn = new com.a.a.c.b(sw
				- btn.e + 20, btn.d,
				btn.e, btn.f, path + "mbtn1",
				null);
		btn.d("map");
		btn.c(1);
		btn.h(false);
		layer.b(btn);

		btn = new com.a.a.c.b(n.a(sw, 100f), 20f, 100f,
				40f, "ui/map/btn", "ui/map/maptxt");
		btn.a(0, 6, false);
		btn.h(false);
		layer.b(btn);

		float xpadding = 40;
		float ypadding = 55;
		float bottom = 50;
		// For a width of 320: (320 - 80 - 200) / 6 = 6.67.
		float dx = (sw - xpadding * 2 - w * columns) / (columns + 1);
		// For a height of 480 this is (480 - 55 - 50 - 240) / 9 = 15 between rows.
		float dy = (sh - ypadding - bottom - (ih * rows)) / (rows + 1);
		btn = new com.a.a.c.b(50f, 12f, 40f, 25f, "ui/map/return",
				null);
		btn.h(false);
		btn.d("return");
		layer.b(btn);
		

		btn = new com.a.a.c.b(215f, 13f, 24f, 22f,
				"ui/map/gold");
		btn.a(0, 1, true);
		layer.b(btn);
		
		// The money label is placed using values read from the gold icon just built, so it has to
		// be created after the icon.
		btn = new com.a.a.c.b(btn.d(), btn.d + btn.f * 0.25f,
				btn.f * 0.55f, btn.f * 0.65f, "ui/allnum",
				311);
		btn.a(state.money + "", 0.85f);
		btn.d("money");
		layer.b(btn);
		
		
		float startx = xpadding;
		int starty = (int) ypadding;
		com.a.a.c.b stone;
		com.a.a.c.b txt;
		int offx, offy;
		int index = 0;
		for (int i = 0; i < columns; i++) {
			for (int j = 0; j < rows; j++) {
				// Column 0 starts at 40 + dx, about 46.67 when dx is 6.67, and each next column is
				// 40 + dx further right; rows follow the same pattern with ih and dy.
				float x = startx + (w + dx) * i + dx;
				float y = starty + (ih + dy) * j + dy;
				// Column i, row j gives a slot index from 0 to 39.
				index=i+j*columns;
				btn = new com.a.a.c.b(x, y, w, ih,
						path + "lbtn", null);
				btn.d("button1");
				btn.h(false);
				btn.c(index);
				layer.b(btn);
				offx = 6;
				offy = 5;
				txt = new com.a.a.c.b(x + w
						/ 2 - offx, y + offy, 12f, 16f,
						"ui/num1", 300);
				txt.d("input");
				txt.c(index);
				txt.a((index+1) + "",0.8f);
				txt.a(1);
				layer.b(txt);

				stone = new com.a.a.c.b(btn.c_3,
						btn.d, w, ih, path
								+ "lock");
				
				stone.d("lock");
				stone.c(index);
				layer.b(stone);

			}
		}
		
		// Opens on the page that holds unlockedLevel. For example, (85 - 1) / 40 gives page 2, which
		// shows levels 81 to 120.
		page=getPageCount();
		refreshLocks();
	}

	/**
	 * Returns the page index that holds unlockedLevel. An unlockedLevel of 0 also gives page 0,
	 * because integer division truncates -1 / 40 to 0.
	 */
	public int getPageCount() {
		GameState state = gameScreen.getGameData();
		int index = (state.unlockedLevel - 1) / (getItemsPerPage());
		return index;
	}

	public int getMaxPage() {
		// 737 / 40 is 18 remainder 17, so there are 19 pages and the last page index is 18.
		int maxCount=IdiomPuzzle.puzzleCount;
		int perCount=getItemsPerPage();
		int total = maxCount % perCount != 0 ? 1 : 0;
		return total + maxCount / perCount - 1;
	}

	public int getItemsPerPage() {
		return columns*rows;
	}
	
	public boolean isLevelLocked(int level)
	{
		GameState state = gameScreen.getGameData();
		return level > state.unlockedLevel;
	}
	public boolean isItemLocked(int index)
	{
		int level=getLevelIndex(index);
		return isLevelLocked(level);
	}
	
	// get level index by item index
	public int getLevelIndex(int index) {
		// For example, slot 5 on page 2 is 2 * 40 + 5 + 1 = 86.
		int per = getItemsPerPage();
		return page * per + index + 1;
	}

	// refresh page items' status
	public void refreshLocks() {
		GameState state = gameScreen.getGameData();
		int max = state.unlockedLevel;
		List<com.a.a.c.b> btns = layer.f("input");
		for (int i = 0; btns != null && i < btns.size(); i++) {
			com.a.a.c.b btn = btns.get(i);
			// The slot comes from the type value each label was given in init, not from its
			// position in the list.
			int slot = btn.p;
			int levelIndex = getLevelIndex(slot);
			boolean lock = isLevelLocked(levelIndex);
			// Unlocked slots show their level number and locked slots show an empty label.
			if (!lock) {
				btn.c(levelIndex + "");
			} else {
				btn.c("");
			}
			layer.b("lock", slot, !lock);

			// Slots past level 737 are flagged on every page.
			boolean invisible = levelIndex > IdiomPuzzle.puzzleCount;
			layer.b("button1", slot, invisible);
			layer.b("input", slot, invisible);
			if (invisible) {
				layer.b("lock", slot, invisible);
			}

		}
		// Both tag2 entries are reset to false first, and then at most one is set. When page is at
		// or past the last page, the first branch wins even if page is also 0. A negative page is
		// pulled back to 0.
		layer.b("tag2", 0, false);
		layer.b("tag2", 2, false);
		if (page >= getMaxPage()) {
			layer.b("tag2", 2, true);
		} else if (page <= 0) {
			page = 0;
			layer.b("tag2", 0, true);
		}

	}

	@Override
	public void onResume() {
		layer.g();
	}

	@Override
	public int getMenuAt(int x, int y) {
		com.a.a.c.b but = layer.a(x, y);
		int nextBoard = id;
		GameState state = gameScreen.getGameData();
		if (but == null) {
		} else {
			boolean openPanel = layer.d("panel");
			Logger.debug("tag=" + but.r() + ",type=" + but.p
					+ "");
			if (but.r().equals("button")) {
				if (openPanel) {
					SoundManager.getInstance().playEffect("start.ogg");
					
				} else {
					return nextBoard;
				}
			} else if (but.r().equals("button1")) {
				SoundManager.getInstance().playEffect("start.ogg");
				// The level is computed from the current page. A locked level shows a notice and
				// keeps this board; otherwise it becomes stageId with difficulty 0, and the puzzle
				// board (10) is chosen.
				int levelIndex = getLevelIndex(but.p);
				if(isItemLocked(but.p))
				{
					com.engine.core.util.DialogUtil.showConfirm("提示", "该关卡还未解锁!");
					return nextBoard;
				}
				state.stageId = levelIndex;
				state.setDifficulty(0);
				nextBoard = 10;
			} else if (but.r().equals("map")) {
				SoundManager.getInstance().playEffect("start.ogg");
				// Paging stays within 0..getMaxPage() and does not wrap. refreshLocks then
				// relabels the same 40 slots for the new page.
				if (but.p == 0) {
					if (page > 0) {
						page--;
					}
				} else {
					if (page < getMaxPage()) {
						page++;
					}
				}
				refreshLocks();
			} else if (but.r().equals("return")) {
				SoundManager.getInstance().playEffect("start.ogg");
				// -1 switches back to the menu board.
				nextBoard=-1;
			} else if (but.r().equals("item")) {
				SoundManager.getInstance().playEffect("start.ogg");
			}
		}

		return nextBoard;
	}

	@Override
	public void update(long elapsedTime) {
		layer.a(elapsedTime);
		tick++;
	}

	@Override
	public void release() {
		layer.i();
	}


}
