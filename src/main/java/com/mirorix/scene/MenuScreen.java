/*
 * Builds the main menu from three stacked buttons, up to three item buttons and a music toggle,
 * and turns a tap into the id of the next board. Button type 0 resets the state and goes to the
 * map (24). Type 1 activates the stage and goes to the puzzle (10). Type 2 also applies items and
 * saves the state before choosing board 9. Resuming reapplies the music settings from the shared
 * state and starts map music.
 */
package com.mirorix.scene;

import com.engine.core.view.Page;
import com.a.a.c.d;
import com.a.a.f.n;
import com.mirorix.mode.items.ItemManager;
import com.mirorix.audio.MusicManager;
import com.mirorix.audio.StateFlags;
import com.mirorix.scene.config.GameSettings;
import com.mirorix.scene.config.ItemCount;
import com.mirorix.scene.model.GameState;

public class MenuScreen extends Page {

	private final String path="ui/menu/";
	private d layer;
	private GameScreen gameScreen;

	public MenuScreen(GameScreen gameScreen) {
		super();
		usesState = true;
		layer = new d(320, 480);
		// -1 is the menu id that GameScreen.handleBack and MapScreen's return button switch to.
		id = -1;
		this.gameScreen=gameScreen;
	}

	@Override
	public void draw(org.loon.framework.android.game.b.b.d.i g) {
		if (isVisible()) {
			layer.a(g);
		}
	}

	@Override
	public void init() {
		layer.i();
		int sw = layer.c();
		int sh = layer.d();
		int left = 60;
		int itemH = 45;
		
		com.a.a.c.b panel;
		int top = 420;
		int btnSize = 140;
		
		panel = new com.a.a.c.b(0f, 0f, sw, sh, "ui/menu/menu");
		layer.b(panel);
		
		int bottomY=210;
		com.a.a.c.b btn;
		float dx = (sw - left - btnSize * 3) / 4;
		int offy = 0;
		float startx = n.a(sw, btnSize);
		// The three buttons stack at y 210, 270 and 330, and each is tagged with its type, 0 to 2.
		for (int i = 0; i < 3; i++) {
			btn = new com.a.a.c.b(startx, bottomY + i * 60 - offy,
					btnSize, itemH, "ui/map/btn",
					"ui/menu/menutxt");
			btn.d("button");
			btn.h(false);
			btn.c(i);
			btn.a(i, 3, false);
			layer.b(btn);
		}
		
		dx = (sw - left - itemH* 3) / 4;
		startx = 30;
		int count=ItemCount.count();
		// No item buttons are made when the count is 3 or more. Ids come out as 0, 2 and 3,
		// matching cases 0, 2 and 3 in getMenuAt.
		for(int i=count;i<3;i++)
		{
			// item ids skip 1
			int id=i;
			if(i>=1)
			{
				id=i+1;
			}
			// Position uses the loop index i, not the skipped id. With a count of 1, for example,
			// the two buttons fill the second and third places.
			btn = new com.a.a.c.b(startx + (itemH + dx) * i + dx, top,
					itemH, itemH, "ui/menu/item"+id,
					null);
			btn.c(id);
			btn.d("ope");
			btn.h(false);
			layer.b(btn);
		}
		
		GameState state = gameScreen.getGameData();
		btn=new com.a.a.c.b(35f,15f,40f,40f,null,"ui/puzzle/music");
		btn.d("radio");
		btn.d(true);
		btn.l(state.bgmOn);
		layer.b(btn);
	}

	@Override
	public void onResume() {
		
		layer.g();
		GameState state = gameScreen.getGameData();
		// The settings from the shared state are applied before map music is started.
		MusicManager.applySettings(state);
		MusicManager.playRandomMapBgm();
		GameSettings.pause();
		
	}

	@Override
	public int getMenuAt(int x, int y) {
		com.a.a.c.b but = layer.a(x, y);
		int nextBoard = id;
		if (but == null) {
		} else {
			GameState state = gameScreen.getGameData();
			String tag = but.r();
			if (tag.equals("button")) {
				int type = but.p;
				SoundManager.getInstance().playEffect("start.ogg");
				if (type == 0) {
					StateFlags.resetState(state);
					nextBoard = 24;
				} else if (type == 1) {
					StateFlags.activateStage(state);
					nextBoard = 10;
				}else if(type==2)
				{
					StateFlags.activateStage(state);
					ItemManager.apply(state);
					state.save();
					nextBoard = 9;
				}
			}else if(tag.equals("ope"))
			{
				SoundManager.getInstance().playEffect("start.ogg");
				int id=but.p;
				switch(id)
				{
				case 0:
					GameSettings.showSettings();
					break;
				case 1:
					break;
				case 2:
					// 26 is the help board's id.
					nextBoard=26;
					break;
				case 3:
					// resetGame also quits the game through the activity and saves both the game
					// data and the settings.
					gameScreen.resetGame();
					break;
				}
			}else if(tag.equals("radio"))
			{
				// The old bgm flag is kept in musicWasOn before both toggles run, and the button
				// is then updated from the new value.
				state.musicWasOn = state.bgmOn;
				MusicManager.toggleBgm(state);
				MusicManager.toggleSound(state);
				but.l(state.bgmOn);
			}
		}

		return nextBoard;
	}

	@Override
	public void update(long elapsedTime) {
		layer.a(elapsedTime);
	}

	@Override
	public void release() {
		layer.i();
	}

}
