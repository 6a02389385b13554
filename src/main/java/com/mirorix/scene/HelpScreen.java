package com.mirorix.scene;

import com.a.a.a.b;
import com.a.a.c.d;

/**
 * Help board. A touch that hits no element, or any element not tagged "map", returns to the
 * previous menu.
 */
public class HelpScreen extends b{

	private d layer;
	private int page;
	private final String helpPath="ui/help/";
	private GameScreen gameScreen;
	
	public HelpScreen(GameScreen gameScreen)
	{
		q = true;
		page=0;
		layer = new d(320, 480);
		// 26 is the id GameScreen.loadBoard registers this board under; b returns it to stay on
		// this board.
		f_3 = 26;
		this.gameScreen=gameScreen;
	}
	
	@Override
	public void a(org.loon.framework.android.game.b.b.d.i g) {
		if(S())
		{
			layer.a(g);
		}
	}

	@Override
	public void a() {
		layer.i();
		com.a.a.c.b panel = new com.a.a.c.b(0f, 0f, layer.c(), layer.d(),
				"ui/map/help1");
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

		// Built from the first button's fields, so moving or resizing the first button also moves
		// this one.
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
	public void g() {
		layer.g();
	}

	@Override
	public int b(int x, int y) {
		com.a.a.c.b but = layer.a(x,
				y);
		int nextBoard = f_3;
		if (but == null) {
			SoundManager.getInstance().playSound("btn1.ogg");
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
				// Swaps the panel image by its "panel" tag, e.g. page 2 loads ui/map/help2.
				layer.c("panel","ui/map/help"+page);
			}else
			{
				nextBoard=gameScreen.getPreviousMenu();
			}
		}
		
		return nextBoard;
	}

	@Override
	public void a(long elapsedTime) {
		layer.a(elapsedTime);
	}

	@Override
	public void m() {
		layer.i();
	}

}
