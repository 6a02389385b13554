/*
 * Robolectric tests that drive the Main Activity the way a player would, then check the result
 * through GameScreen and GameState fields, saved preferences, the music name MediaManager records,
 * alert dialogs and pixels of the drawn frame. Every test first calls start(), which builds and
 * resumes a fresh Activity, takes its GameScreen and GameState and lets the main Looper run. Taps
 * are given in 320 by 480 game coordinates and scaled to the view. Each tap and key then idles the
 * Looper so that the posted work runs before the next step. Tests that restart tear the old
 * Activity down before calling start() again, so the second half sees only what was kept.
 */
package com.mirorix.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.engine.core.media.MediaManager;
import com.mirorix.audio.IdiomPuzzle;
import com.mirorix.audio.TextStrings;
import com.mirorix.puzzle2.Main;
import com.mirorix.scene.model.CardInfo;
import com.mirorix.scene.model.GameState;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.loon.framework.android.game.b.b.d.n;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** What a player does, run from Main with taps and keys on the game's view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {

	/**
	 * Menu buttons in game coordinates: Levels, Random and Mode share the column LEVELS_X and lie
	 * 60 apart, while the bottom row at ITEM_Y holds Language, Help and Quit, 76 apart.
	 */
	private static final int LEVELS_X = 160, LEVELS_Y = 232, RANDOM_Y = 292, MODE_Y = 352;
	private static final int ITEM_Y = 442, LANG_X = 84, HELP_X = 160, QUIT_X = 236;

	/**
	 * These three are replaced by every start(), so after a restart inside a test they point at
	 * the new Activity.
	 */
	private ActivityController<Main> controller;
	private GameScreen scene;
	private GameState state;

	private void start() {
		// setup() takes the Activity through create, start and resume.
		controller = Robolectric.buildActivity(Main.class).setup();
		scene = (GameScreen) controller.get().getScreen();
		state = controller.get().gameState;
		// Startup work is posted to the Looper, so nothing drawn or set by it can be asserted
		// before this idle.
		idle(300);
	}

	private void idle(long millis) {
		// Advances the main Looper's clock by the span and runs every task that falls due within
		// it, including delayed ones such as expiring messages.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void tap(float x, float y) {
		View view = controller.get().d();
		// Scales game coordinates to the view: on a 640 by 960 view, tap(160, 232) lands at (320,
		// 464); a view that has no size yet would send every tap to (0, 0).
		float vx = x * view.getWidth() / 320f, vy = y * view.getHeight() / 480f;
		// Down and up share one time and point, so the view sees a tap with no movement.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, vx, vy, 0));
		idle(200);
	}

	private void key(int code) {
		// A down followed by an up, as a real key press gives, since handlers may act on either.
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		idle(200);
	}

	/** The colour of the last frame drawn, at a point of the game. */
	private int pixel(int x, int y) {
		return n.buffer(320, 480).getPixel(x, y);
	}

	private PuzzleScreen puzzle() {
		// Board 10 is the one currentMenu shows once a puzzle is open.
		return (PuzzleScreen) scene.getBoard(10);
	}

	/** Taps the puzzle's character cells that spell the text, in order. */
	private void spell(String text) {
		// Cells are indexed [column][line], four columns by five lines as the loops below assume;
		// empty slots are null.
		CardInfo[][] cells = puzzle().getCells();
		for (int k = 0; k < text.length(); k++) {
			boolean found = false;
			for (int col = 0; col < 4 && !found; col++) {
				for (int line = 0; line < 5 && !found; line++) {
					CardInfo cell = cells[col][line];
					// Each character is matched against active one-character cells, columns first,
					// and only the first match is tapped; a character with no active cell is
					// skipped without failing, so a misspelling shows up only in the later
					// assertions.
					if (cell != null && cell.active && cell.text.equals(text.substring(k, k + 1))) {
						tap(70 + col * 45 + 19, (puzzle().isSingleRowMode() ? 395 : 195 + line * 45) + 19);
						found = true;
					}
				}
			}
		}
	}

	@Test
	public void startShowsTheMenuAndPlaysMapMusic() {
		start();
		// -1 is the main menu.
		assertEquals(-1, scene.currentMenu);
		assertEquals(Color.rgb(0x1B, 0x2A, 0x49), pixel(5, 5));
		assertEquals(Color.rgb(0xC8, 0x78, 0x2A), pixel(100, 232));
		assertEquals(Color.rgb(0xC8, 0x78, 0x2A), pixel(100, 352));
		assertEquals(Color.rgb(0x2F, 0x6F, 0xD0), pixel(LANG_X, ITEM_Y - 15));
		assertEquals(Color.rgb(0xC0, 0x39, 0x2B), pixel(QUIT_X, ITEM_Y - 15));
		assertEquals(Color.rgb(0x2E, 0x9E, 0x4F), pixel(55, 18));
		// The name is only recorded, so this checks which track was asked for.
		assertTrue(MediaManager.getMusic().startsWith("bg_map"));
	}

	@Test
	public void levelsResetsTheStateAndOpensTheMap() {
		start();
		// Set first so that the 0 after the tap shows that Levels reset it.
		state.stageState = 1;
		tap(LEVELS_X, LEVELS_Y);
		// 24 is the level map board.
		assertEquals(24, scene.currentMenu);
		assertEquals(0, state.stageState);
	}

	@Test
	public void randomOpensARandomPuzzleAndARightAnswerPays() {
		start();
		tap(LEVELS_X, RANDOM_Y);
		assertEquals(10, scene.currentMenu);
		assertEquals(1, state.stageState);
		// The test relies on pickPuzzles(state, 1)[0] giving the answer of the puzzle on the
		// board.
		spell(IdiomPuzzle.pickPuzzles(state, 1)[0]);
		// 130 is the starting 100 plus the 30 reward; the puzzle test below shows the same start,
		// 90 after a 10-coin loss.
		assertEquals(130, state.money);
		assertEquals(1, state.unlockedLevel);
		assertEquals(TextStrings.getRewardText(30), scene.messages.get(0).text);
	}

	@Test
	public void modeAppliesItemsSavesAndOpensBoard9() {
		start();
		// Both are set before the tap, so difficulty 1 shows that mode was applied and the saved
		// 77 shows that the tap saved.
		state.mode = 1;
		state.money = 77;
		tap(LEVELS_X, MODE_Y);
		assertEquals(9, scene.currentMenu);
		assertEquals(1, state.stageState);
		assertEquals(1, state.difficulty);
		assertEquals(77, state.getPreferences().getInt(GameState.MONEY, 0));
	}

	@Test
	public void languageChoiceChangesTextsAndOutlivesARestart() {
		start();
		tap(LANG_X, ITEM_Y);
		// Picks the third entry of the language list, which these assertions expect to be English.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertTrue(TextStrings.isEnglish());
		assertEquals("Congratulations, you get 30 gold!", TextStrings.getRewardText(30));
		assertEquals("ui/menu/menutxt_en", TextStrings.getMenuTextPath());
		// A full teardown, so the English prompt after start() comes from the new Activity.
		controller.pause().stop().destroy();
		start();
		assertEquals("Whether to quit the game?", TextStrings.getExitPrompt());
	}

	@Test
	public void helpCyclesThreePagesAndATapElsewhereGoesBack() {
		start();
		tap(HELP_X, ITEM_Y);
		assertEquals(26, scene.currentMenu);
		// The sample point at (160, 400) tells the help pages apart.
		int first = pixel(160, 400);
		// A tap on the right half turns to the next page; after three turns the first page is
		// back, so there are three pages in a cycle.
		tap(300, 220);
		int second = pixel(160, 400);
		tap(300, 220);
		int third = pixel(160, 400);
		tap(300, 220);
		assertEquals(first, pixel(160, 400));
		assertTrue(first != second && second != third && first != third);
		// A tap on the left half goes back one page, wrapping from the first page to the third.
		tap(10, 220);
		assertEquals(third, pixel(160, 400));
		// A tap in the middle leaves help for the menu.
		tap(160, 300);
		assertEquals(-1, scene.currentMenu);
	}

	@Test
	public void quitAndTheHomeKeysConfirmSaveAndFinish() {
		start();
		state.money = 55;
		// The Quit button finishes at once with no dialog, and saves first.
		tap(QUIT_X, ITEM_Y);
		assertTrue(controller.get().isFinishing());
		assertEquals(55, state.getPreferences().getInt(GameState.MONEY, 0));

		start();
		// Unlike Quit, Home only asks; the Activity keeps running until the positive button is
		// pressed.
		key(KeyEvent.KEYCODE_HOME);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出游戏？", shadowOf(dialog).getMessage());
		assertFalse(controller.get().isFinishing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void musicSwitchFlipsMusicAndSoundAndIsKeptOnRestart() {
		start();
		// One switch turns off both music and sound.
		tap(55, 35);
		assertFalse(state.bgmOn);
		assertFalse(state.soundOn);
		assertNull(MediaManager.getMusic());
		assertEquals(Color.rgb(0x55, 0x55, 0x55), pixel(55, 18));
		// After the restart the switch must still be off, with no music and the same grey icon.
		controller.pause().stop().destroy();
		start();
		assertFalse(state.bgmOn);
		assertNull(MediaManager.getMusic());
		assertEquals(Color.rgb(0x55, 0x55, 0x55), pixel(55, 18));
		tap(55, 35);
		assertTrue(state.bgmOn && state.soundOn);
		assertTrue(MediaManager.getMusic().startsWith("bg_map"));
	}

	@Test
	public void mapLocksPagesAndStartsOpenLevels() {
		start();
		// Levels run in pages of 40 (1, 41, …, 721), and the map opens on the page holding the
		// highest unlocked level: 45 lies in 41 to 80.
		state.unlockedLevel = 45;
		tap(LEVELS_X, LEVELS_Y);
		MapScreen map = (MapScreen) scene.getBoard(24);
		assertEquals(41, map.getLevelIndex(0));
		// This slot on the 41 page holds a level above 45, so it gives the locked prompt and the
		// map stays open.
		tap(113, 85 + 45);
		assertEquals("该关卡还未解锁!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(24, scene.currentMenu);
		// From 41, seventeen turns reach 721 (41 + 17 × 40); the remaining taps do nothing, so
		// paging stops at the last page.
		for (int page = 0; page < 20; page++) {
			tap(300, 220);
		}
		assertEquals(721, map.getLevelIndex(0));
		tap(10, 220);
		assertEquals(681, map.getLevelIndex(0));
		// Paging left stops at the first page in the same way.
		for (int page = 0; page < 20; page++) {
			tap(10, 220);
		}
		assertEquals(1, map.getLevelIndex(0));
		tap(300, 220);
		// Once on the 41 page again, this slot is level 45, which is open because it is not above
		// unlockedLevel.
		tap(245, 85);
		assertEquals(10, scene.currentMenu);
		assertEquals(45, state.stageId);
	}

	@Test
	public void mapOpensOnThePageOfTheHighestLevelAndHidesSlotsPast737() {
		start();
		state.unlockedLevel = 40;
		tap(LEVELS_X, LEVELS_Y);
		// 40 is the last level of the first page, so the map opens at 1.
		assertEquals(1, ((MapScreen) scene.getBoard(24)).getLevelIndex(0));
		key(KeyEvent.KEYCODE_BACK);
		state.unlockedLevel = 737;
		tap(LEVELS_X, LEVELS_Y);
		// 737 lies on the last page, which starts at 721.
		assertEquals(721, ((MapScreen) scene.getBoard(24)).getLevelIndex(0));
		// The slot shows only the menu background, so slots past 737 are not drawn.
		assertEquals(Color.rgb(0x1B, 0x2A, 0x49), pixel(160, 220));
		// Such a slot does nothing: no prompt, and the map stays.
		tap(160, 220);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(24, scene.currentMenu);
		// This slot is 737, the seventeenth on the page (721 + 16).
		tap(113, 220);
		assertEquals(737, state.stageId);
		assertEquals(10, scene.currentMenu);
	}

	@Test
	public void mapReturnsToTheMenu() {
		start();
		tap(LEVELS_X, LEVELS_Y);
		// (70, 25) is the back button used on the map, board 9 and puzzle screens.
		tap(70, 25);
		assertEquals(-1, scene.currentMenu);
	}

	@Test
	public void puzzleRightAnswerPaysAndUnlocksWrongOneCostsAndClears() {
		start();
		tap(LEVELS_X, LEVELS_Y);
		// The first slot of the first page, level 1.
		tap(66, 85);
		assertEquals(1, state.stageId);
		spell(wrongGuess());
		// A wrong answer costs 10: 100 becomes 90.
		assertEquals(90, state.money);
		assertEquals(TextStrings.getFailText(10), scene.messages.get(0).text);
		// After the failure every cell is active again, and none is null in this layout.
		for (CardInfo[] column : puzzle().getCells()) {
			for (CardInfo cell : column) {
				assertTrue(cell.active);
			}
		}
		spell(IdiomPuzzle.pickPuzzles(state, 1)[0]);
		// A right answer pays 30 (90 + 30), moves on to level 2 and saves the new unlocked level.
		assertEquals(120, state.money);
		assertEquals(2, state.stageId);
		assertEquals(2, state.unlockedLevel);
		assertEquals(2, state.getPreferences().getInt(GameState.UNLOCKED_LEVEL, 0));
		// The fail message is still first, so the reward message is second.
		assertEquals(TextStrings.getRewardText(30), scene.messages.get(1).text);
		// Messages are gone after three seconds of Looper time.
		idle(3000);
		assertTrue(scene.messages.isEmpty());
	}

	/** Four characters of the board, in an order that is not the answer. */
	private String wrongGuess() {
		String answer = IdiomPuzzle.pickPuzzles(state, 1)[0];
		StringBuilder guess = new StringBuilder();
		for (CardInfo[] column : puzzle().getCells()) {
			for (CardInfo cell : column) {
				// Takes the first four different characters, columns first; with fewer than four
				// different characters on the board the guess is shorter.
				if (guess.length() < 4 && guess.indexOf(cell.text) < 0) {
					guess.append(cell.text);
				}
			}
		}
		// The four characters all differ, so the reverse of a guess that equals the answer is a
		// different string.
		return guess.toString().equals(answer) ? guess.reverse().toString() : guess.toString();
	}

	@Test
	public void itemModeGivesOneLineOfTheAnswersCharactersForFewerCoins() {
		start();
		state.mode = 1;
		// Mode opens board 9 and applies mode 1; the back tap and then Random open a puzzle in
		// that mode.
		tap(LEVELS_X, MODE_Y);
		tap(70, 25);
		tap(LEVELS_X, RANDOM_Y);
		assertTrue(puzzle().isSingleRowMode());
		String answer = IdiomPuzzle.pickPuzzles(state, 1)[0];
		char[] line = new char[4];
		for (int col = 0; col < 4; col++) {
			line[col] = puzzle().getCells()[col][0].text.charAt(0);
			assertNull(puzzle().getCells()[col][1]);
		}
		char[] expected = answer.toCharArray();
		// Sorted copies are compared, so the line must hold the answer's characters in any order.
		Arrays.sort(line);
		Arrays.sort(expected);
		assertArrayEquals(expected, line);
		// This tap comes before spelling; with it the win leaves 115, 15 less than the 130 of the
		// plain Random test.
		tap(89, 259);
		spell(answer);
		assertEquals(115, state.money);
	}

	@Test
	public void board9TogglesMusicAndSoundAndGoesBack() {
		start();
		tap(LEVELS_X, MODE_Y);
		// The left toggle turns off music only; sound stays on.
		tap(100, 230);
		assertFalse(state.bgmOn);
		assertTrue(state.soundOn);
		assertNull(MediaManager.getMusic());
		// The music toggle's icon sits at (100, 194) and turns grey when off.
		assertEquals(Color.rgb(0x55, 0x55, 0x55), pixel(100, 194));
		tap(220, 230);
		assertFalse(state.soundOn);
		// Turning music back on restarts the map track.
		tap(100, 230);
		assertTrue(MediaManager.getMusic().startsWith("bg_map"));
		tap(70, 25);
		assertEquals(-1, scene.currentMenu);
	}

	@Test
	public void backKeyGoesBackOneBoard() {
		start();
		tap(LEVELS_X, LEVELS_Y);
		tap(66, 85);
		// From a level opened on the map, Back returns to the map, and a second Back to the menu.
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(24, scene.currentMenu);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(-1, scene.currentMenu);
		tap(LEVELS_X, RANDOM_Y);
		// A Random puzzle returns straight to the menu, not to the map.
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(-1, scene.currentMenu);
		tap(LEVELS_X, LEVELS_Y);
		key(KeyEvent.KEYCODE_BACK);
		tap(HELP_X, ITEM_Y);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(-1, scene.currentMenu);
	}

	@Test
	public void pauseSavesAndReleasesAndResumeDrawsAgain() {
		start();
		tap(LEVELS_X, LEVELS_Y);
		state.money = 42;
		// Pausing stops the music and saves, so the money set just before is in the preferences.
		controller.pause();
		assertNull(MediaManager.getMusic());
		assertEquals(42, state.getPreferences().getInt(GameState.MONEY, 0));
		controller.resume();
		idle(300);
		// After resume the map is drawn again; the sample point shows its colour.
		assertEquals(Color.rgb(0xD4, 0xA0, 0x17), pixel(2, 100));
		tap(70, 25);
		assertEquals(-1, scene.currentMenu);
	}
}
