// Stand-in for the com.wyh.framework ad SDK's banner positions.
package com.wyh.framework;

public class CoreService {
	public static final int CENTER_BOTTOM = 8;
}
