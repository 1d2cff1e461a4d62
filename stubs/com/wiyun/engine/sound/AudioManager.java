// Stand-in for WiEngine's AudioManager: keeps the volumes, music and effects. No sound is made.
package com.wiyun.engine.sound;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AudioManager {
	public static float backgroundVolume, effectVolume;
	public static final Set<Integer> preloaded = new HashSet<>();
	public static final List<Integer> played = new ArrayList<>();
	public static int music, loops;

	public static void setBackgroundVolume(float volume) { backgroundVolume = volume; }
	public static void setEffectVolume(float volume) { effectVolume = volume; }
	public static void preloadEffect(int resId, int format) { preloaded.add(resId); }
	/**
	 * playEffect only records the id in this stub; WiEngine's AudioManager plays the sound.
	 */
	public static void playEffect(int resId) { played.add(resId); }

	public static void playBackgroundMusic(int resId, int format, int loopCount) {
		music = resId;
		loops = loopCount;
	}
}
