/*
 * Game-over scene that draws a stretched background and a banner, then offers menu, restart and a
 * sound toggle. The toggle uses the GuoDongLinkSound preference: 0 or missing means sound on, and
 * 1 or more means muted. That value decides which of two overlapping buttons is visible and sets
 * both engine volumes. Restart and menu each replace the running scene with a freshly built one.
 */
package com.renmenex.line.mania.free.rb;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.PrefUtil;

public class GameOver extends Scene{

	Button btMenu = null;
	Button btRestart = null;
	Button btNoSound = null;
	Button btSound = null;

	public GameOver(){
		
		WYSize s = Director.getInstance().getWindowSize();
		
		Sprite background = Sprite.make(R.drawable.winbk);
		background.setPosition(s.width / 2, s.height / 2);
		background.autoRelease();
		background.setContentSize(s.width, s.height);
		background.setAutoFit(true);
		background.setBlend(true);
		this.addChild(background, -10);
		
		Sprite spComplete = Sprite.make(R.drawable.gameover);
		spComplete.setPosition(s.width / 2, 590);
		this.addChild(spComplete);
		
		btMenu = Button.make(R.drawable.menu, R.drawable.menu, this, "onMenu");
		btMenu.setClickScale(1.1f);
		btMenu.setPosition(s.width / 2, 495);
		this.addChild(btMenu);
		
		btRestart = Button.make(R.drawable.restart, R.drawable.restart, this, "onRestart");
		btRestart.setClickScale(1.1f);
		btRestart.setPosition(s.width / 2, 378);
		this.addChild(btRestart);
		
		btSound = Button.make(R.drawable.sound, R.drawable.sound, this, "onSound");
		btSound.setClickScale(1.2f);
		btSound.setPosition(40, s.height - 40);
		this.addChild(btSound);
		
		// This sits exactly on top of btSound and calls the same handler. Only one of the two is
		// visible, so the icon on screen shows the current state.
		btNoSound = Button.make(R.drawable.soundoff, R.drawable.soundoff, this, "onSound");

		btNoSound.setClickScale(1.2f);
		btNoSound.setPosition(40, s.height -40);
		this.addChild(btNoSound);
		
		
		// The stored setting is reapplied on entry so the icon and the volumes match the
		// preference.
		int nSound = PrefUtil.getIntPref("GuoDongLinkSound", 0);
		if (nSound < 1) {
			btSound.setVisible(true);
			btNoSound.setVisible(false);
			AudioManager.setBackgroundVolume(1.0f);
			AudioManager.setEffectVolume(1.0f);
		} else {
			btSound.setVisible(false);
			btNoSound.setVisible(true);
			AudioManager.setBackgroundVolume(0.0f);
			AudioManager.setEffectVolume(0.0f);
		}
	
	
	}
	
	public void onRestart() {
		// The shared pause flag is cleared before a new MainScene is built at
		// MainScene.CurrentLev, so the replayed level starts unpaused.
		MainScene.blPause = false;
		this.setVisible(false);
		Scene scene = Scene.make();
		scene.addChild(new MainScene(MainScene.CurrentLev), 0);
		Director.getInstance().replaceScene(scene);
		
	}
	
	public void onMenu() {
		// The menu path also resumes the director UI, which the restart path does not do.
		Director.getInstance().resumeUI();
		MainScene.blPause = false;
		this.setVisible(false);
		Scene scene = Scene.make();
		scene.addChild(new MainMenu(), 0);
		Director.getInstance().replaceScene(scene);
		
	}
	
	public void onSound() {
		
		int nSound = PrefUtil.getIntPref("GuoDongLinkSound", 0);
		if (nSound < 1) {
			// Example: a stored 0 becomes 1 (muted), and any value of 1 or more becomes 0 (sound
			// on).
			PrefUtil.setIntPref("GuoDongLinkSound", 1);
			btSound.setVisible(false);
			btNoSound.setVisible(true);
			AudioManager.setBackgroundVolume(0.0f);
			AudioManager.setEffectVolume(0.0f);
		} else {
			PrefUtil.setIntPref("GuoDongLinkSound", 0);
			btSound.setVisible(true);
			btNoSound.setVisible(false);
			AudioManager.setBackgroundVolume(1.0f);
			AudioManager.setEffectVolume(1.0f);
		}
		
	}
	
	
	
}
