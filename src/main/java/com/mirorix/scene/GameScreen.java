/*
 * Acts as the scene that owns the game's boards and switches between them by numeric id. loadBoard
 * creates and registers the menu (-1), puzzle (10), map (24) and help (26) boards, and handleBack
 * picks which id the back key leads to. The GameState taken from the activity in the constructor
 * is the shared model that each board reads through getGameData. The pause and reset hooks save
 * that state, a resume starts a ReloadTask, and reloadIfNeeded consumes the reloadPending flag
 * before it refreshes the boards.
 */
package com.mirorix.scene;

import com.engine.core.util.ImageUtil;
import com.mirorix.mode.SettingsScreen;
import com.mirorix.puzzle2.Main;
import com.mirorix.audio.StateFlags;
import com.mirorix.scene.config.GameSettings;
import com.mirorix.scene.model.GameState;
import com.mirorix.scene.task.ReloadTask;

import org.loon.framework.android.game.b.b.d.o;

public class GameScreen extends GameScene
{

	private com.a.a.e.c resources;
	private GameState gameData;
	private Main activity;
	
	private PuzzleScreen puzzleScreen;
	private MenuScreen menuScreen;
	private boolean reloadPending = false;
	
	public GameScreen(Main activity)
	{
		o.a();
		this.activity = activity;
		gameData=activity.gameState;
		// GameLoader gets the same GameState instance that the boards later read through
		// getGameData.
		GameLoader.bind(gameData);
		destroyed = false;
	}
	
	public Main getMainActivity() {
		return activity;
	}
	@Override
	public void onExit() {
		
	}

	
	@Override
	public void onEnter() {
		if (currentMenu != 10) {
	        
		}
	}
	
	public GameState getGameData() {
		return gameData;
	}

	@Override
	public void onLoad() {
		com.a.a.f.c.M=true;
		com.a.a.f.o.a("assets/resource/", 2, true,
				"RESOURCE_KEY_PLACEHOLDER");
		super.onLoad();
	}
	
	@Override
	public void onInit() {
		stage = ImageUtil.loadImage("ui/menu/bg");
		showBoard(stage);
	}

	@Override
	public void handleBack() {
		// At the top menu the back key asks for confirmation unless GameSettings says to skip it.
		// From the puzzle board it goes to the map only when StateFlags reports the state idle,
		// and otherwise to the menu.
		if (currentMenu == -1) {
			if(GameSettings.isExitSkipped()==false){
				com.engine.core.util.DialogUtil.showConfirm("确认", "是否退出游戏？", this);
			}
		} else if (currentMenu == 24) {
			switchMenu(-1);
		} else if (currentMenu == 10) {
			if(StateFlags.isStateIdle(gameData))
			{
				switchMenu(24);
			}else{
				switchMenu(-1);
			}
		}else
		{
			switchMenu(-1);
		}
	}

	@Override
	public void onReset() {
		int[] menus= new int[]{
				10,
				24,
		};
		// The puzzle and map boards are each registered anew, then fetched by id, released and
		// initialised, in that order.
		for(int i=0;i<menus.length;i++)
		{
			loadBoard(menus[i]);
			com.engine.core.view.Page board = getBoard(menus[i]);
			board.release();
			board.init();
		}
	}

	@Override
	public void loadBoard(int id) {
		// Ids match each board's own id: -1 menu, 10 puzzle, 24 map, 26 help. Unknown ids
		// register nothing.
		switch (id) {
		case -1:
			menuScreen = new MenuScreen(this);
			registerBoard(menuScreen);
			break;
		case 10:
			puzzleScreen=new PuzzleScreen(this);
			registerBoard(puzzleScreen);
			break;
		case 9:
			registerBoard(new SettingsScreen(this));
			// falls through: the map board is registered as well
		case 24:
			registerBoard(new MapScreen(this));
			break;
		case 26:
			registerBoard(new HelpScreen(this));
			break;
		default:
			break;
		}
	}
	public void setReloadPending(boolean val)
	{
		reloadPending=val;
	}

	@Override
	public void resetGame() {
		super.resetGame();
		activity.quitGame();
		// Game data is saved after quitGame, and the settings are saved after it.
		gameData.save();
		GameSettings.save();
	}

	@Override
	public void onPause() {
		super.onPause();
		gameData.save();
	}

	public void reloadIfNeeded() {
		// Setting active also clears the pending flag, so a second call only refreshes;
		// refreshBoards runs whether or not a reload was pending.
		if(reloadPending)
		{
			active=true;
			reloadPending=false;
		}
		refreshBoards(false);
	}
	@Override
	public void onResume() {
		super.onResume();
		new ReloadTask(this).start();
	}
	
	

}
