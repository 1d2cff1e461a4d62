// Stand-in for WiEngine's PrefUtil: int prefs in the Director's context's SharedPreferences.
package com.wiyun.engine.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.wiyun.engine.nodes.Director;

public class PrefUtil {
	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(Director.getInstance().getContext());
	}

	public static int getIntPref(String key, int defValue) { return prefs().getInt(key, defValue); }
	public static void setIntPref(String key, int value) { prefs().edit().putInt(key, value).commit(); }
}
