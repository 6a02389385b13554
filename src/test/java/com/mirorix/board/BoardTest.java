/*
 * Checks Board's layout, hit testing, cell aging and settling, and message aging, using a stub
 * host whose only changing answer is singleRow. The aging and settling methods take their cells as
 * arguments, so the stub returns null arrays. Every Board is built by board(), which fixes the
 * tile at 80 by 40 and the offset at 20, 440.
 */
package com.mirorix.board;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.engine.core.util.Screen;
import com.mirorix.scene.core.GameHost;
import com.mirorix.scene.model.CardInfo;
import com.mirorix.scene.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.loon.framework.android.game.b.a.l;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {

	private boolean singleRow;

	private final GameHost host = new GameHost() {
		public boolean isSingleRowMode() {
			return singleRow;
		}

		public CardInfo[][] getCells() {
			return null;
		}

		public CardInfo[][] getOverlayCells() {
			return null;
		}

		public void updateOverlay() {
		}

		public boolean isBlinking() {
			return false;
		}

		public int getTick() {
			return 0;
		}
	};

	/** As in Board's own example: screen 480, tile 80 by 40, offset 20, 440. */
	private Board board(int cols, int rows) {
		// Screen.width is 480 only while the constructor runs and is set back to 320 afterwards.
		Screen.width = 480;
		Board board = new Board(host);
		Screen.width = 320;
		board.configure(20, 440, 80, 40, cols, rows);
		return board;
	}

	@Test
	public void fontIsSizedToTheTile() {
		Board board = board(4, 1);
		// Text must stay under 95% of the 40-pixel tile height, that is 38.
		assertTrue(board.textHeight < 0.95f * 40);
		assertTrue(board.font.r() >= 1);
	}

	@Test
	public void cellsAreCentredAndStartHigherWithFiveLines() {
		l[][] cells = board(4, 1).createCells();
		assertEquals(4, cells.length);
		assertEquals(5, cells[0].length);
		assertEquals(70f, cells[0][0].f_3, 0.01f);
		assertEquals(155f, cells[1][0].f_3, 0.01f);
		assertEquals(440 - 40 - 5 - 200, cells[0][0].g_3, 0.01f);
		assertEquals(cells[0][0].g_3 + 85, cells[0][1].g_3, 0.01f);
		singleRow = true;
		assertEquals(440 - 40 - 5, board(4, 1).createCells()[0][0].g_3, 0.01f);
	}

	@Test
	public void findCellAtGivesColumnAndLineOrMinusOne() {
		Board board = board(4, 1);
		assertArrayEquals(new int[] { 1, 2 }, board.findCellAt(160, 195 + 170 + 10));
		assertArrayEquals(new int[] { -1, -1 }, board.findCellAt(5, 5));
		singleRow = true;
		assertArrayEquals(new int[] { 2, 0 }, board.findCellAt(245, 400));
		assertArrayEquals(new int[] { -1, -1 }, board.findCellAt(160, 195 + 170 + 10));
	}

	private CardInfo cell(String text, boolean removed, int fade) {
		CardInfo cell = new CardInfo(text);
		cell.removed = removed;
		cell.fade = fade;
		return cell;
	}

	@Test
	public void ageCellsCountsTicksAndFadesToZero() {
		CardInfo[][] cells = { { cell("a", false, 1) }, { cell("b", true, 0) } };
		// Each call uses a new Board, yet ticks reaches 2, so the count lives in the cells; fade 1
		// stops at 0, and a fade already at 0 stays there.
		board(2, 1).ageCells(100, cells, false);
		board(2, 1).ageCells(100, cells, false);
		assertEquals(0, cells[0][0].fade);
		assertEquals(0, cells[1][0].fade);
		assertEquals(2, cells[0][0].ticks);
	}

	@Test
	public void liveCellsFallPastSettledRemovedOnes() {
		CardInfo a = cell("a", false, 0), gap = cell("", true, 0), b = cell("b", false, 0);
		CardInfo[][] column = { { a, gap, b } };
		// The live cell a moves past the settled gap to index 1, leaving the gap at 0.
		board(1, 3).settleCells(column);
		assertSame(gap, column[0][0]);
		assertSame(a, column[0][1]);
		assertSame(b, column[0][2]);
		CardInfo fading = cell("", true, 3);
		column = new CardInfo[][] { { a, fading } };
		// A removed cell still fading (fade 3) cannot settle, so both cells stay where they are.
		board(1, 2).settleCells(column);
		assertSame(fading, column[0][1]);
	}

	@Test
	public void messagesSpendDurationThenFadeOutThenLeave() {
		Message message = new Message("hi");
		message.duration = 2;
		message.fadeOut = 1;
		List<Message> messages = new ArrayList<Message>(Arrays.asList(message, new Message("x")));
		// With zero duration and fadeOut, this message leaves on the first call.
		messages.get(1).duration = 0;
		messages.get(1).fadeOut = 0;
		Board board = board(4, 1);
		board.ageMessages(100, messages);
		assertEquals(1, messages.size());
		board.ageMessages(100, messages);
		board.ageMessages(100, messages);
		assertEquals(0, message.fadeOut);
		assertEquals(1, messages.size());
		// "hi" leaves on the fourth call, after 2 ticks of duration and 1 of fadeOut, with age 4.
		board.ageMessages(100, messages);
		assertEquals(0, messages.size());
		assertEquals(4, message.age);
	}
}
