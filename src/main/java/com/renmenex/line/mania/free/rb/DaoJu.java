/*
 * A plain holder that pairs two engine sprites as public fields, with no logic.
 */
package com.renmenex.line.mania.free.rb;

import com.wiyun.engine.nodes.Sprite;

public class DaoJu {
	public Sprite spriteYT;
	public Sprite spriteDJ;
}
