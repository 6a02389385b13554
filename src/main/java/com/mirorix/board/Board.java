/*
 * Lays out a 4-by-5 grid of cell rectangles from the screen width and the configured offsets,
 * matches touch points against them, and draws the GameHost's cells and overlay cells with
 * fade-dependent values. It also ages and rearranges CardInfo arrays and ages Message lists
 * between frames. configure must run before createCells, findCellAt or drawCells, because it sets
 * the tile sizes, font, textWidth and textHeight that they read. The grid rectangles are rebuilt
 * on every call rather than stored. GameHost's isSingleRowMode decides both the grid's vertical
 * origin and whether only the first line is matched and drawn.
 */
package com.mirorix.board;

import com.engine.core.util.ImageUtil;
import com.engine.core.util.Logger;
import com.engine.core.util.Screen;
import com.engine.core.view.Tile;
import com.mirorix.scene.core.GameHost;
import com.mirorix.scene.model.CardInfo;
import com.mirorix.scene.model.Message;
import com.mirorix.audio.SpriteConfig;

import java.util.List;

import org.loon.framework.android.game.b.a.l;
import org.loon.framework.android.game.b.b.d.i;
import org.loon.framework.android.game.b.b.d.o;
import org.loon.framework.android.game.b.b.f;

/**
 * 游戏板片
 */
public class Board {

	/**
	 * Text is placed 70% of tileHeight below a cell's top: with tileHeight 80 that is 80 - 24 =
	 * 56.
	 */
	private static  final float shrinkRatio = 0.3f;

	
	/** 板块左上方的x坐标  */
	private float offsetX = 0;

	/**板块左上方的y坐标  */
	private float offsetY =  0;

	/** 棋盘格子的宽度 */
	private float tileWidth = 0;

	/** 棋盘格子的高度 */
	private float tileHeight = 0;

	/**棋盘列数（横）  */
	private int columns = 0;

	/** 棋盘行数（直）*/
	private int rows = 0;

	private int screenWidth = Screen.width;

	private int screenHeight = Screen.height;

	/**
	 * Cell rectangles are built at 95% of the tile width and height, and configure stops its font
	 * search once font.r() reaches 95% of tileHeight.
	 */
	private float scale = 0.95f;
	
	float marginX = 0;
	
	float textWidth = 0;
	float textHeight  = 0;
	float cellPadding = 0;

	private GameHost host;
	
	
	public Board(GameHost h) {
		host = h;
	}

	public void configure(float offx, float offy, float tileWidth,
			float tileHeight, int cols, int rows) {

		font = f.a(14);
		// Tries sizes 10 to 39 in turn and keeps the size seven below the first one whose font.r()
		// is at least 0.95 × tileHeight. For example, with tileHeight 40 the limit is 38. If no
		// size reaches the limit, font stays at f.a(39).
		for (int i = 10; i < 40; i++) {
			font = f.a(i);
			if (font.r() >= scale * tileHeight) {
				font = f.a(i - 7);
				i = i - 7;
				Logger.debug("size=" + i);
				break;
			}
		}

		textWidth = font.b("测");
		textHeight = font.r();
		
		offsetX = offx;
		offsetY = offy;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		cellPadding = tileWidth / 4;
		columns = cols;
		this.rows = rows;
	}
	
	public static float getSpacing(int boardId) {
		return 4.0f;
	}

	public void tickCell(i g, Message message, Tile tile) {
		if (message.duration > 0) {		
		}
	}

	/**
	 * 根据当前窗口大小生成对应的格子
	 * @return
	 */
	public l[][] createCells() {
		int buttonsPerLine = 4;
		float spacing = 5;
		// adj splits the leftover screen width evenly between the two sides of the row. With
		// screenWidth 480, tileWidth 80, spacing 5 and offsetX 20: (480 - 85×4 - 40) / 2 = 50.
		float adj = (screenWidth - (spacing + tileWidth) * buttonsPerLine - offsetX * 2) / 2;
		int lines = 5;
		float y0 = offsetY - tileHeight- spacing;
		// Outside single-row mode the grid starts five tile heights higher.
		if (!host.isSingleRowMode()){
			 y0  = offsetY - tileHeight - spacing - (5.0f* tileHeight);			
		}

		// The array is indexed [column][line], 4 by 5. Lines are spaced by tile width plus
		// spacing, not by tile height.
		l result[][] = new l[buttonsPerLine][lines];
		for (int col = 0; col < buttonsPerLine; col++) {
			for (int line = 0; line < lines; line++) {
				// Continuing that example, column 1 starts at x = 85 + 50 + 20 = 155. With offsetY
				// 600 and tileHeight 80, y0 is 515 in single-row mode and 115 otherwise.
				float x = col * (tileWidth + spacing) + adj + offsetX;
				float y = line * (tileWidth + spacing) + y0;
				result[col][line] = new l(x, y, tileWidth * scale, tileHeight
						* scale);
			}
		}

		return result;
	}
	

	/**
	 * 根据触点查找对应的格子，返回{col,row}
	 * @param x
	 * @param y
	 * @return
	 */
	public int[] findCellAt(int x, int y) {
		l rowsRect[][] = createCells();
		int row, col;
		for (row = 0; row < 5; row++) {
			if (row != 0 && host.isSingleRowMode())
				continue;
			for (col = 0; col < rowsRect.length; col++) {
				if (rowsRect[col][row].a(x, y)) {
					return makeIndex(col, row);
				}
			}
		}
		return makeIndex(-1, -1);
	}

	private int[] makeIndex(int col, int row) {
		return new int[] { col, row };
	}

	/**
	 * 绘制棋盘格子
	 * @param g
	 */
	public void drawCells(i g, float selectAlpha) {
		int col, row;
		CardInfo cells[][] = host.getCells();
		l rowsRect[][] = createCells();

		for (row = 0; row < 5; row++) {
			if (row != 0 && host.isSingleRowMode()){
					// 只画第一行
					continue;
			}
			for (col = 0; col < rowsRect.length; col++) {

					// The text x is shifted by half of (tileWidth - textWidth) from the
					// rectangle's f_3, and its y sits shrinkRatio above the tile's bottom edge.
					float x = rowsRect[col][row].f_3  + (tileWidth - textWidth)/ 2 ;
					float y = rowsRect[col][row].g_3 + tileHeight - tileHeight * shrinkRatio;
					
					CardInfo cell = cells[col][row];				
					ImageUtil.drawImage(g,
							ImageUtil.loadImage(SpriteConfig.getMapBtnPath()),
							rowsRect[col][row], 2, 1);
					
					if (cell != null) {
						drawText(g, cell.text, x, y, true, !cell.active);
					}
					
			}
		}
		
		// The overlay array is fetched before host.updateOverlay runs, and the overlay cells are
		// placed at offsetX/offsetY plus whole tile sizes, with no spacing and no adj.
		CardInfo c[][] = host.getOverlayCells();
		host.updateOverlay();
		// 第一遍画未移除的格子，第二遍画已移除的格子
		for (int i = 0; i < 2; i++){
			for (col = 0; col < c.length; col ++){
				for (row = 0; row < c[col].length; row++){
					CardInfo tile = c[col][row];
					if (i == 0 && tile.removed)
						continue;
					if (i == 1 && ! tile.removed)
						continue;
					
					float tx = offsetX + tileWidth * col;
					float ty = offsetY + tileHeight * row;	
					float x = tx + (tileWidth - textWidth) / 2 ;
					float y = ty + tileHeight - tileHeight * shrinkRatio;
					l tRect = new l(tx, ty, tileWidth * scale, tileHeight * scale);
					o tImg = ImageUtil.loadImage(SpriteConfig.getMapBtnPath());
					
					if (tile.removed){
						// Removed tiles pass fade/8 to g.a, so fade 4 gives 0.5. g.a(1.0f)
						// afterwards keeps the value from carrying over to the next draw.
						float alpha = (float)tile.fade / 8;
						g.a(alpha);
						ImageUtil.drawImage(g, tImg, tRect, 2, 0);		
														
						g.a(1.0f);
					}else{
						// Tiles that are still present use the inverse, (8 - fade)/8, so fade 2
						// gives 0.75; any fade above 8 is clamped to 0.
						float alpha = (float)(8 - tile.fade) / 8;
						if (tile.fade > 8){
							alpha = 0;
						}
						g.a(alpha);
						
						ImageUtil.drawImage(g, tImg, tRect, 2, 0);
						drawText(g, tile.text, x, y, false, false);
						g.a(1.0f);
					}
					
				}
			}
		}
		
		
	}
	
	f font;
	
	public void drawText (i g, String text, float x, float y, boolean step, boolean selected) {
		g.Y();
		g.a(font);
		
		org.loon.framework.android.game.b.b.d.h color = new org.loon.framework.android.game.b.b.d.h(200, 244, 241);
		
		// selected wins over blinking. When both isBlinking and step hold, h.c is used only on
		// even ticks, so the colour alternates per tick.
		if (selected){
			color = org.loon.framework.android.game.b.b.d.h.b;
		}else if (host.isBlinking() && step){		
				if (host.getTick()%2 == 0)
					color = org.loon.framework.android.game.b.b.d.h.c;			
		}	
		
		// The text is drawn twice: first in h.g at (x, y+1), then in the chosen colour at (x-2,
		// y-1), giving an offset copy under it.
		g.e(org.loon.framework.android.game.b.b.d.h.g);
		g.a(text, x , y + 1);
		g.e(color);
		g.a(text, x -2 , y - 1);

		g.Z();				
	}
	

	public void drawOverlay(i g, float selectAlpha) {
	}

	/**
	 * 更新每个格子的计时
	 * @param elapsedMillis
	 * @param cells
	 * @param paused
	 */
	public void ageCells(long elapsedMillis, CardInfo cells[][], boolean paused) {
		int row, col;
		// Each call increments ticks and decrements fade down to 0 for every cell. The loops use
		// the columns and rows from configure, so the array must be at least that size.
		for (col = 0; col < columns; col++) {
			for (row = 0; row < rows; row++) {
				CardInfo cell = cells[col][row];
				cell.ticks++;	
				if (cell.fade > 0){
					cell.fade --;
				}
			}
		}
	}

	public void settleCells(CardInfo[][] cells) {

		// Within each column, scanning from the bottom, every removed cell that canSettle is
		// swapped with the nearest non-removed cell above it, so removed cells rise. Example rows
		// 0-3 [A, B, X, C] with X removed: row 2 gives [A, X, B, C], then row 1 gives [X, A, B,
		// C].
		for (int col = 0; col < columns; col++) {
			for (int row = rows - 1; row >= 0; row--) {
				CardInfo cell = cells[col][row];
				if (!cell.removed) {
					continue;
				}
				if (!cell.canSettle()) {
					continue;
				}
				for (int r = row - 1; r >= 0; r--) {
					CardInfo target = cells[col][r];
					if (target.removed) {
						continue;
					}
					cells[col][row] = target;
					cells[col][r] = cell;
					break;
				}
			}
		}
	}

	public void ageMessages(long elapsedMillis,
			List<Message> messages) {
		// Each call ages a message by one. Its duration counts down first, then fadeOut; once both
		// are 0 it is removed, and i-- keeps the next element from being skipped.
		for (int i = 0; i < messages.size(); i++) {
			Message msg = messages.get(i);
			msg.age++;
			if (msg.duration > 0) {
				msg.duration--;
				if (msg.duration < 0)
					msg.duration = 0;
				continue;
			}
			if (msg.fadeOut > 0) {
				msg.fadeOut--;
				continue;
			}

			messages.remove(i);
			i--;
		}
	}

}
