/*
 * Shows a three-page help panel that the player flips through with two arrow buttons tagged "map":
 * type 0 steps back and type 1 steps forward. A tap that misses every button, or lands on a button
 * with another tag, returns the board that GameScreen reports as the previous menu.
 */
package com.mirorix.scene;

import com.engine.core.view.Page;
import com.a.a.c.d;

public class HelpScreen extends Page{

	private d layer;
	private int page;
	private final String helpPath="ui/help/";
	private GameScreen gameScreen;
	
	public HelpScreen(GameScreen gameScreen)
	{
		usesState = true;
		page=0;
		layer = new d(320, 480);
		// 26 is the id GameScreen.loadBoard registers this board under; getMenuAt returns it to stay on
		// this board.
		id = 26;
		this.gameScreen=gameScreen;
	}
	
	@Override
	public void draw(org.loon.framework.android.game.b.b.d.i g) {
		if(isVisible())
		{
			layer.a(g);
		}
	}

	@Override
	public void init() {
		// Rebuilding always restarts at page 0, which matches the help0 image given to the panel.
		layer.i();
		com.a.a.c.b panel = new com.a.a.c.b(0f, 0f, layer.c(), layer.d(),
				"ui/map/help0");
		panel.d("panel");
		layer.b(panel);
		
		com.a.a.c.b btn;
		btn = new com.a.a.c.b(0f, 170f,
				80f, 100f, "ui/map/mbtn",
				null);
		btn.d("map");
		btn.c(0);
		btn.h(false);
		layer.b(btn);

		btn = new com.a.a.c.b(layer.c()
				- btn.e, btn.d,
				btn.e, btn.f, "ui/map/mbtn1",
				null);
		btn.d("map");
		btn.c(1);
		btn.h(false);
		layer.b(btn);
		
		page=0;
	}

	@Override
	public void onResume() {
		layer.g();
	}

	@Override
	public int getMenuAt(int x, int y) {
		com.a.a.c.b but = layer.a(x,
				y);
		int nextBoard = id;
		if (but == null) {
			SoundManager.getInstance().playEffect("btn1.ogg");
			// Only a tap that misses every button plays the click sound before leaving.
			nextBoard = gameScreen.getPreviousMenu();
		} else {
			if(but.r().equals("map"))
			{
				// pages cycle through 0..2 in both directions
				int type=but.p;
				if(type==0)
				{
					page--;
					if(page<0)
					{
						page=2;
					}
				}else if(type==1)
				{
					page++;
					if(page>=3)
					{
						page=0;
					}
				}
				// The panel image is swapped by its tag. For example, a forward tap on page 2
				// wraps to 0 and loads ui/map/help0.
				layer.c("panel","ui/map/help"+page);
			}else
			{
				nextBoard=gameScreen.getPreviousMenu();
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
