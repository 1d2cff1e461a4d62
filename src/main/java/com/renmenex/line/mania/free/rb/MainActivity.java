/*
 * Hosts the game: it creates a full-screen GL surface, registers as the director's lifecycle
 * listener, and starts the main menu once the surface first reports its size. Activity lifecycle
 * callbacks are forwarded to the SDK, the analytics agent and the director. Audio is zeroed on
 * pause and restored on resume from the GuoDongLinkSound preference, where 0 means on and 1 or
 * more means off.
 */
package com.renmenex.line.mania.free.rb;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.PrefUtil;
import com.wyh.framework.CoreService;
import com.wyh.framework.SDK;

public class MainActivity extends Activity implements Director.IDirectorLifecycleListener
{
    protected WYGLSurfaceView mGLView;
    
    private boolean mStarted;

    static {
        // The native engine libraries load once with the class, before any director or view call
        // in this activity.
        System.loadLibrary("wiskia");
        System.loadLibrary("xml2");
        System.loadLibrary("wiengine");
        System.loadLibrary("wiengine_binding");
        System.loadLibrary("wisound");
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Android requires window features to be requested before the setContentView call below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mGLView = new WYGLSurfaceView(this); 
        setContentView(mGLView);
        SDK.onCreate(this);
        SDK.adRequest(this, CoreService.CENTER_BOTTOM);
        // Hardware volume keys then adjust the music stream while this activity is in front.
        setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);
        Director.getInstance().addLifecycleListener(this);
        Director.getInstance().setDisplayFPS(false);
        Director.getInstance().setScaleMode(1);
        // Scenes place sprites at fixed coordinates such as 590 or 362, and those coordinates are
        // given against this 480x800 base size.
        Director.getInstance().setBaseSize(480, 800);
    }
    
    @Override
    protected void onPause() {
    	SDK.onPause(this);
    	super.onPause();
    	MobclickAgent.onPause(this);
    	// Sound is silenced while the activity is paused, and onResume decides whether to bring it
    	// back.
    	AudioManager.setBackgroundVolume(0.0f);
    	AudioManager.setEffectVolume(0.0f);
    	Director.getInstance().pause();
    }
    @Override
    protected void onStart() {
    	super.onStart();
    	SDK.onStart(this);
    }
    @Override
	protected void onStop() {
    	SDK.onStop(this);
    	super.onStop();
	}
    
    @Override
    protected void onResume() {
    	super.onResume();
    	SDK.onResume(this);
    	MobclickAgent.onResume(this);
    	
    	// Pause zeroed the volumes regardless of the setting, so the stored choice is reapplied
    	// here instead of simply unmuting.
    	int nSound = PrefUtil.getIntPref("GuoDongLinkSound", 0);
		if (nSound < 1) {
	        AudioManager.setBackgroundVolume(1.0f);
	    	AudioManager.setEffectVolume(1.0f);
		} else {
			AudioManager.setBackgroundVolume(0.0f);
			AudioManager.setEffectVolume(0.0f);
		}
		
    	Director.getInstance().resume();
    }

    @Override
    public void onDestroy() {
    	SDK.onDestroy(this);
		super.onDestroy();
		Director.getInstance().end();
	}

	@Override
	public void onDirectorPaused() {
		
	}

	@Override
	public void onDirectorResumed() {
		
	}

	@Override
	public void onDirectorScreenCaptured(String path) {
		
	}

	@Override
	public void onSurfaceChanged(int width, int height) {
		// This callback can run more than once, and the flag makes runWithScene happen only on the
		// first call.
		if (!mStarted) {
			mStarted = true;
			
			Director.getInstance().runWithScene(new MainMenu());
			
		}
	}

	@Override
	public void onSurfaceCreated() {
		
	}

	@Override
	public void onSurfaceDestroyed() {
		
	}

	@Override
	public void onDirectorEnded() {
		
	}
}
