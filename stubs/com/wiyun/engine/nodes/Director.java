// Stand-in for WiEngine's Director: one instance holding the context, the lifecycle listeners, the
// base size and the stack of scenes; end() drops it.
package com.wiyun.engine.nodes;

import android.content.Context;

import com.wiyun.engine.types.WYSize;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class Director {
	public interface IDirectorLifecycleListener {
		void onDirectorPaused();
		void onDirectorResumed();
		void onDirectorEnded();
		void onDirectorScreenCaptured(String path);
		void onSurfaceCreated();
		void onSurfaceChanged(int width, int height);
		void onSurfaceDestroyed();
	}

	private static Director instance;
	public final List<IDirectorLifecycleListener> listeners = new ArrayList<>();
	private final Deque<Scene> scenes = new ArrayDeque<>();
	private Context context;
	private WYSize baseSize;
	public boolean paused;

	public static Director getInstance() {
		if (instance == null) instance = new Director();
		return instance;
	}

	public void setContext(Context context) { this.context = context; }
	public Context getContext() { return context; }
	public void addLifecycleListener(IDirectorLifecycleListener listener) { listeners.add(listener); }
	/**
	 * These two do nothing in this stub, while WiEngine's Director shows the frame rate and
	 * applies the scale mode.
	 */
	public void setDisplayFPS(boolean show) {}
	public void setScaleMode(int mode) {}
	public void setBaseSize(int width, int height) { baseSize = new WYSize(width, height); }
	public WYSize getWindowSize() { return baseSize; }
	public Scene getRunningScene() { return scenes.peek(); }
	public void pushScene(Scene scene) { scenes.push(scene); }
	public void popScene() { scenes.pop(); }
	public void resumeUI() {}

	public void runWithScene(Scene scene) { scenes.push(scene); }
	public void replaceScene(Scene scene) { scenes.pop(); scenes.push(scene); }

	public void pause() {
		paused = true;
		for (IDirectorLifecycleListener listener : listeners) listener.onDirectorPaused();
	}

	public void resume() {
		paused = false;
		for (IDirectorLifecycleListener listener : listeners) listener.onDirectorResumed();
	}

	public void end() {
		for (IDirectorLifecycleListener listener : listeners) listener.onDirectorEnded();
		instance = null;
	}
}
