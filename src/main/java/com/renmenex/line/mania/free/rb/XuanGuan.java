package com.renmenex.line.mania.free.rb;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

/**
 * Level picker: levels 1 to 9 in a 3 x 3 grid. A touch on a cell starts that level; back pops the
 * picker so the menu beneath it runs again.
 */
public class XuanGuan extends Scene {
	static final int[] LEVELS = { R.drawable.lev1, R.drawable.lev2, R.drawable.lev3, R.drawable.lev4,
			R.drawable.lev5, R.drawable.lev6, R.drawable.lev7, R.drawable.lev8, R.drawable.lev9 };

	public XuanGuan() {
		for (int i = 0; i < LEVELS.length; i++) {
			Sprite cell = Sprite.make(LEVELS[i]);
			cell.setPosition(cellX(i), cellY(i));
			this.addChild(cell);
		}
		setTouchEnabled(true);
	}

	static int cellX(int i) { return 120 + i % 3 * 120; }
	static int cellY(int i) { return 520 - i / 3 * 120; }

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		for (int i = 0; i < LEVELS.length; i++) {
			// cells are 100 x 100
			if (Math.abs(event.getX() - cellX(i)) < 50 && Math.abs(event.getY() - cellY(i)) < 50) {
				AudioManager.playEffect(R.raw.button1);
				MainScene.replaceWith(new MainScene(i + 1));
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean wyKeyDown(KeyEvent event) {
		if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return false;
		Director.getInstance().popScene();
		return true;
	}
}
