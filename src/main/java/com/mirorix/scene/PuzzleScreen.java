/*
 * Puzzle board that serves a Board through GameHost. init picks the idioms, scatters their
 * characters over a 4 by 5 grid and empties four answer cells. getMenuAt turns a hit on a cell
 * into a pick, and update ages the answer cells and advances the tick that getTick reports. picks
 * is the shared state: its order is the guessed word, and updateOverlay copies it into overlay. A
 * right guess saves and calls init again, so init must reset every field it uses.
 */
package com.mirorix.scene;

import com.engine.core.util.ImageUtil;
import com.engine.core.util.Utils;
import com.engine.core.view.Page;
import com.mirorix.audio.CostTable;
import com.mirorix.audio.IdiomPuzzle;
import com.mirorix.audio.PuzzleConfig;
import com.mirorix.audio.StateFlags;
import com.mirorix.audio.TextStrings;
import com.mirorix.board.Board;
import com.mirorix.scene.core.GameHost;
import com.mirorix.scene.model.CardInfo;
import com.mirorix.scene.model.GameState;

import java.util.ArrayList;
import java.util.List;

import org.loon.framework.android.game.b.a.l;
import org.loon.framework.android.game.b.b.d.i;
import org.loon.framework.android.game.b.b.d.o;

/**
 * 拼图板块 (board 10): the puzzle's picture over the characters of the idioms that IdiomPuzzle picks,
 * the answer (slot 0) among them. Taps put characters in the four answer cells; four in are
 * judged: right gives coins and the next puzzle, wrong costs coins and clears the cells.
 */
public class PuzzleScreen extends Page implements GameHost {

	private static final int COLUMNS = 4, LINES = 5;

	private GameScreen gameScreen;
	private Board board;
	private CardInfo[][] cells, overlay;
	private List<CardInfo> picks = new ArrayList<CardInfo>();
	private String answer;
	private o background, picture;
	private int tick;

	public PuzzleScreen(GameScreen gameScreen) {
		// 10 matches the puzzle case in GameScreen.loadBoard.
		id = 10;
		this.gameScreen = gameScreen;
		board = new Board(this);
	}

	@Override
	public void init() {
		GameState state = gameScreen.getGameData();
		// A level from the map (idle) is the puzzle for its stageId; menu button 1 (active) draws one.
		if (StateFlags.isStateIdle(state)) {
			state.puzzleSeed = 0;
		} else {
			IdiomPuzzle.randomizeIndex(state);
		}
		board.configure(80, 440, 40, 40, COLUMNS, 1);
		// Single-row mode asks for one idiom, four characters; otherwise five idioms give 20
		// characters, which fill the 4 by 5 grid exactly. Slot 0 is the answer.
		String[] idioms = IdiomPuzzle.pickPuzzles(state, isSingleRowMode() ? 1 : LINES);
		answer = idioms[0];
		List<String> chars = new ArrayList<String>();
		for (String idiom : idioms) {
			for (int k = 0; k < idiom.length(); k++) {
				chars.add(idiom.substring(k, k + 1));
			}
		}
		cells = new CardInfo[COLUMNS][LINES];
		for (int k = 0; !chars.isEmpty(); k++) {
			cells[k % COLUMNS][k / COLUMNS] = new CardInfo(chars.remove(Utils.randomInt(chars.size())));
		}
		// One row of four answer cells, all starting empty (removed), so updateOverlay fades each
		// one in as it fills.
		overlay = new CardInfo[COLUMNS][1];
		for (int col = 0; col < COLUMNS; col++) {
			overlay[col][0] = new CardInfo("");
			overlay[col][0].removed = true;
		}
		picks.clear();
		background = ImageUtil.loadImage(PuzzleConfig.getPuzzleBgPath());
		picture = ImageUtil.loadImage(IdiomPuzzle.getPuzzleImagePath(state));
	}

	@Override
	public void draw(i g) {
		ImageUtil.drawImage(g, background, new l(0, 0, 320, 480), 1, 0);
		ImageUtil.drawImage(g, picture, new l(60, 25, 200, 160), 1, 0);
		board.drawCells(g, 1f);
	}

	@Override
	public int getMenuAt(int x, int y) {
		int[] at = board.findCellAt(x, y);
		// findCellAt gives -1 off the board; null cells and used (inactive) cells do nothing, so a
		// character cannot be picked twice.
		CardInfo cell = at[0] < 0 ? null : cells[at[0]][at[1]];
		if (cell != null && cell.active) {
			SoundManager.getInstance().playEffect("start.ogg");
			pick(cell);
		}
		return id;
	}

	private void pick(CardInfo cell) {
		cell.active = false;
		picks.add(cell);
		// The guess is judged only once four characters are in.
		if (picks.size() < COLUMNS) {
			return;
		}
		StringBuilder guess = new StringBuilder();
		for (CardInfo c : picks) {
			guess.append(c.text);
		}
		GameState state = gameScreen.getGameData();
		if (guess.toString().equals(answer)) {
			// The reward follows the difficulty: level 0 gives 30 coins, level 1 gives 15 and
			// level 2 gives 10.
			int coins = CostTable.getCostValue(state.difficulty);
			state.money += coins;
			gameScreen.addMessage(TextStrings.getRewardText(coins));
			// Only a map level moves on, and not past puzzleCount; Math.max keeps unlockedLevel
			// from dropping when an old level is replayed.
			if (StateFlags.isStateIdle(state) && state.stageId < IdiomPuzzle.puzzleCount) {
				state.stageId++;
				state.unlockedLevel = Math.max(state.unlockedLevel, state.stageId);
			}
			// save runs before init, so the new coins and level are written before the board is
			// rebuilt.
			state.save();
			init();
		} else {
			// A wrong guess costs COST_STEP coins and makes every picked cell active again.
			state.money -= CostTable.COST_STEP;
			gameScreen.addMessage(TextStrings.getFailText(CostTable.COST_STEP));
			for (CardInfo c : picks) {
				c.active = true;
			}
			picks.clear();
		}
	}

	@Override
	public void update(long elapsedMillis) {
		tick++;
		board.ageCells(elapsedMillis, overlay, false);
	}

	@Override
	public boolean isSingleRowMode() {
		// Reads column 0 of the difficulty's CostTable row; level 1's row has 1 there, so level 1
		// plays one line.
		return CostTable.getCostRow(gameScreen.getGameData().difficulty)[0] == 1;
	}

	@Override
	public CardInfo[][] getCells() {
		return cells;
	}

	@Override
	public CardInfo[][] getOverlayCells() {
		return overlay;
	}

	/** The answer cells follow the picks; a cell that fills or empties starts to fade. */
	@Override
	public void updateOverlay() {
		for (int col = 0; col < COLUMNS; col++) {
			CardInfo cell = overlay[col][0];
			boolean filled = col < picks.size();
			// When filled equals removed, the cell changed since the last call. After the second
			// pick, column 1 is filled but still removed, so it becomes visible and gets 8 ticks
			// of fade.
			if (filled == cell.removed) {
				cell.removed = !filled;
				cell.fade = 8;
			}
			if (filled) {
				cell.text = picks.get(col).text;
			}
		}
	}

	/** The characters blink while a message shows. */
	@Override
	public boolean isBlinking() {
		return !gameScreen.messages.isEmpty();
	}

	@Override
	public int getTick() {
		return tick;
	}
}
