// Stand-in for WiEngine's GL view: hands its context to the Director, tells the listeners of size
// changes, and passes key-downs and touch-downs (in base-size GL coordinates) to the running scene.
package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYSize;

public class WYGLSurfaceView extends SurfaceView {
	private boolean created;

	public WYGLSurfaceView(Context context) {
		super(context);
		Director.getInstance().setContext(context);
		setFocusableInTouchMode(true);
		requestFocus();
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		for (Director.IDirectorLifecycleListener listener : Director.getInstance().listeners) {
			if (!created) listener.onSurfaceCreated();
			listener.onSurfaceChanged(width, height);
		}
		created = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return Director.getInstance().getRunningScene().dispatch(event, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
		WYSize size = Director.getInstance().getWindowSize();
		event.setLocation(event.getX() * size.width / getWidth(), size.height - event.getY() * size.height / getHeight());
		return Director.getInstance().getRunningScene().dispatch(null, event);
	}
}
