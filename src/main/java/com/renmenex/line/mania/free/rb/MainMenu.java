/*
 * Title scene that shows a background, a title, play and rate buttons and a sound toggle, preloads
 * the game's sound effects, and starts the background music. Play pushes a scene holding XuanGuan
 * on top, so this menu stays beneath it. Rate opens the app's store page through a market: URI.
 * The sound toggle uses the same GuoDongLinkSound preference and two stacked buttons as the
 * game-over scene. The back key hands off to the SDK's exit flow.
 */
package com.renmenex.line.mania.free.rb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.PrefUtil;
import com.wyh.framework.SDK;

public class MainMenu extends Scene {
	
	Button btNoSound =null;
	Button btSound=null;
	
	public MainMenu() {
		
		WYSize s = Director.getInstance().getWindowSize();
		Sprite background = Sprite.make(R.drawable.welcome);
		background.setPosition(s.width / 2, s.height / 2);
		background.setAutoFit(true);
		background.autoRelease();
		this.addChild(background);
		
		Sprite spTitle = Sprite.make(R.drawable.title);					//title字
		spTitle.setPosition(s.width  / 2, s.height - 150);
		this.addChild(spTitle);
		
		Button btPlay = Button.make(R.drawable.play, R.drawable.play, this, "onPlay");
		btPlay.setPosition(s.width / 2 , 362);
		btPlay.setClickScale(1.2f);
		this.addChild(btPlay);
		
		Button btRate = Button.make(R.drawable.rate, R.drawable.rate, this, "onExit1");
		btRate.setPosition(s.width / 2 , 226);
		btRate.setClickScale(1.2f);
		this.addChild(btRate);
		
		btSound = Button.make(R.drawable.sound, R.drawable.sound, this, "onSound");
		btSound.setClickScale(1.2f);
		btSound.setPosition(s.width - 40, s.height - 40);
		this.addChild(btSound);
		
		// This overlaps btSound exactly. The preference check below decides which of the two is
		// visible.
		btNoSound = Button.make(R.drawable.soundoff, R.drawable.soundoff, this, "onSound");

		btNoSound.setClickScale(1.2f);
		btNoSound.setPosition(s.width - 40, s.height -40);
		this.addChild(btNoSound);
		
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
		
		// The effects are preloaded here because MainActivity runs this menu as the first scene.
		AudioManager.preloadEffect(R.raw.clearmusic, 1);
		AudioManager.preloadEffect(R.raw.goodmusic, 1);
		AudioManager.preloadEffect(R.raw.overmusic, 1);
		AudioManager.preloadEffect(R.raw.props1music, 1);
		AudioManager.preloadEffect(R.raw.props2music, 1);
		AudioManager.preloadEffect(R.raw.props3music, 1);
		AudioManager.preloadEffect(R.raw.winmusic, 1);
		AudioManager.preloadEffect(R.raw.button1, 1);
		AudioManager.preloadEffect(R.raw.button2, 1);
		AudioManager.preloadEffect(R.raw.music, 3);
		AudioManager.preloadEffect(R.raw.down, 3);
		AudioManager.preloadEffect(R.raw.selected, 3);
		AudioManager.preloadEffect(R.raw.boli, 1);
		
		AudioManager.playBackgroundMusic(R.raw.music, 3, -1);
		
		
		
	}
	
	public void onPlay() {
		AudioManager.playEffect(R.raw.button1);
		Scene scene = Scene.make();
		scene.addChild(new XuanGuan());
		// pushScene keeps this menu underneath, unlike the replaceScene calls that GameOver uses.
		Director.getInstance().pushScene(scene);
		
	}
	
	String strUrl = "market://details?id=com.renmenex.line.mania.free.rb";
	public void onExit1()  
	{
		AudioManager.playEffect(R.raw.button2);
		// The director's context is cast to the hosting Activity. Starting the view intent is
		// posted to the UI thread rather than run inside the engine's button callback.
		Activity act = (Activity)Director.getInstance().getContext();
		act.runOnUiThread(new Runnable() 
		{     			
    		@Override
    		public void run()     
    		{ 
    			Activity act = (Activity)Director.getInstance().getContext();
    			Uri uri = Uri.parse(strUrl);
    			Intent intent = new Intent(Intent.ACTION_VIEW,uri);
    			try {
    				act.startActivity(intent);
    			} catch (ActivityNotFoundException e) {
    				// no store client: stay in the game
    			}
    		}
		});
	}	
	public void onSound() {
		
		int nSound = PrefUtil.getIntPref("GuoDongLinkSound", 0);
		if (nSound < 1) {
			// Example: a stored 0 becomes 1 (muted), and any other value becomes 0. The icon and
			// both volumes follow the new value.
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
	
	
	@Override
    public boolean wyKeyDown(KeyEvent event) {
		// Every key other than back is reported as consumed, so it stops at this scene.
		boolean consume = true;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			Activity act = (Activity) Director.getInstance().getContext();
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// exit and then init run back to back in one UI-thread task. What the exit
					// flow shows is up to the SDK.
					SDK.exit((Activity) Director.getInstance().getContext());
					SDK.init((Activity) Director.getInstance().getContext());
				}
			});
			// Back is reported as not consumed, so the key event continues past this scene.
			consume = false;
		}
		return consume;
	}
}
