// Stand-in for WiEngine's Sprite: keeps the id of its drawable.
package com.wiyun.engine.nodes;

public class Sprite extends Node {
	public int texture;

	public static Sprite make(int resId) {
		Sprite sprite = new Sprite();
		sprite.texture = resId;
		return sprite;
	}

	public void setAutoFit(boolean autoFit) {}
	public void setBlend(boolean blend) {}
	public void setContentSize(float width, float height) {}
	public void autoRelease() {}
}
