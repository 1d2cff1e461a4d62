// Stand-in for WiEngine's Button: click(), for a touch on it, calls the target's selector method.
package com.wiyun.engine.nodes;

public class Button extends Sprite {
	Node target;
	String selector;

	public static Button make(int normal, int selected, Node target, String selector) {
		Button button = new Button();
		button.texture = normal;
		button.target = target;
		button.selector = selector;
		return button;
	}

	public void setClickScale(float scale) {}

	public void click() throws Exception { target.getClass().getMethod(selector).invoke(target); }
}
