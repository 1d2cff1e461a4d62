// Stand-in for WiEngine's Node: keeps its children, position, scale and visibility.
package com.wiyun.engine.nodes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class Node {
	public final List<Node> children = new ArrayList<>();
	public float x, y, scale = 1;
	public boolean visible = true, touchEnabled;

	public void addChild(Node child) { children.add(child); }
	public void addChild(Node child, int z) { children.add(child); }
	public void removeChild(Node child, boolean cleanup) { children.remove(child); }
	public void setPosition(float x, float y) { this.x = x; this.y = y; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public void setScale(float scale) { this.scale = scale; }
	public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
	public boolean wyKeyDown(KeyEvent event) { return false; }
	public boolean wyTouchesBegan(MotionEvent event) { return false; }

	/** A key-down, or else a touch-down, goes to this node and then its children until one consumes it. */
	public boolean dispatch(KeyEvent key, MotionEvent touch) {
		if (key != null ? wyKeyDown(key) : touchEnabled && wyTouchesBegan(touch)) return true;
		for (Node child : new ArrayList<>(children)) {
			if (child.dispatch(key, touch)) return true;
		}
		return false;
	}
}
