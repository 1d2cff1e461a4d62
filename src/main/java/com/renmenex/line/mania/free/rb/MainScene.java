package com.renmenex.line.mania.free.rb;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The link board: 8 rows by 6 columns holding 24 pairs. Two tiles of one kind go when a path of at
 * most three straight segments joins them through empty cells, the ring round the board included.
 */
public class MainScene extends Scene {
	static final int[] TILES = { R.drawable.tile0, R.drawable.tile1, R.drawable.tile2, R.drawable.tile3,
			R.drawable.tile4, R.drawable.tile5, R.drawable.tile6, R.drawable.tile7 };
	static final int ROWS = 10, COLS = 8;	// with the empty ring round the board
	public static boolean blPause;
	public static int CurrentLev;

	int[][] board = new int[ROWS][COLS];	// 0: empty, else the kind + 1
	Sprite[][] tiles = new Sprite[ROWS][COLS];
	int selRow, selCol;	// selRow 0: nothing selected
	int left = 48;

	public MainScene(int lev) {
		CurrentLev = lev;
		List<Integer> kinds = new ArrayList<>();
		for (int i = 0; i < 48; i++) {
			kinds.add(i / 2 % Math.min(lev + 3, TILES.length));
		}
		Collections.shuffle(kinds);
		for (int r = 1; r < ROWS - 1; r++) {
			for (int c = 1; c < COLS - 1; c++) {
				int kind = kinds.remove(0);
				board[r][c] = kind + 1;
				tiles[r][c] = Sprite.make(TILES[kind]);
				tiles[r][c].setPosition(c * 60 + 30, r * 60 + 100);
				this.addChild(tiles[r][c]);
			}
		}
		setTouchEnabled(true);
	}

	static void replaceWith(Node node) {
		Scene scene = Scene.make();
		scene.addChild(node, 0);
		Director.getInstance().replaceScene(scene);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		int r = (int) Math.floor((event.getY() - 70) / 60), c = (int) Math.floor(event.getX() / 60);
		if (blPause || r < 1 || r >= ROWS - 1 || c < 1 || c >= COLS - 1 || board[r][c] == 0) return false;
		if (selRow > 0) tiles[selRow][selCol].setScale(1);
		if (r == selRow && c == selCol) {
			selRow = 0;
		} else if (selRow > 0 && board[r][c] == board[selRow][selCol] && link(selRow, selCol, r, c)) {
			remove(r, c);
			remove(selRow, selCol);
			selRow = 0;
			AudioManager.playEffect(R.raw.clearmusic);
			if (left == 0) {
				AudioManager.playEffect(R.raw.winmusic);
				replaceWith(new MainScene(CurrentLev + 1));
			} else if (stuck()) {
				blPause = true;
				AudioManager.playEffect(R.raw.overmusic);
				AtEveryFiveActivity.call();
				replaceWith(new GameOver());
			}
		} else {
			selRow = r;
			selCol = c;
			tiles[r][c].setScale(1.2f);
			AudioManager.playEffect(R.raw.selected);
		}
		return true;
	}

	void remove(int r, int c) {
		board[r][c] = 0;
		removeChild(tiles[r][c], true);
		left--;
	}

	/** True when no two remaining tiles of one kind link. */
	boolean stuck() {
		for (int a = 0; a < ROWS * COLS; a++) {
			int kind = board[a / COLS][a % COLS];
			for (int b = a + 1; b < ROWS * COLS && kind > 0; b++) {
				if (kind == board[b / COLS][b % COLS] && link(a / COLS, a % COLS, b / COLS, b % COLS)) return false;
			}
		}
		return true;
	}

	/** Whether at most three straight segments through empty cells join the two cells. */
	boolean link(int r1, int c1, int r2, int c2) {
		int k1 = board[r1][c1], k2 = board[r2][c2];
		board[r1][c1] = board[r2][c2] = 0;
		boolean ok = false;
		// the middle segment runs along row r, or along column c
		for (int r = 0; r < ROWS && !ok; r++) {
			ok = clear(r1, c1, r, c1) && clear(r, c1, r, c2) && clear(r, c2, r2, c2);
		}
		for (int c = 0; c < COLS && !ok; c++) {
			ok = clear(r1, c1, r1, c) && clear(r1, c, r2, c) && clear(r2, c, r2, c2);
		}
		board[r1][c1] = k1;
		board[r2][c2] = k2;
		return ok;
	}

	/** Whether the straight segment between the two cells is empty. */
	boolean clear(int r1, int c1, int r2, int c2) {
		for (int r = Math.min(r1, r2); r <= Math.max(r1, r2); r++) {
			for (int c = Math.min(c1, c2); c <= Math.max(c1, c2); c++) {
				if (board[r][c] != 0) return false;
			}
		}
		return true;
	}
}
