// Stand-in for the com.wyh.framework ad SDK: each call writes one log line. No network.
package com.wyh.framework;

import android.app.Activity;
import android.util.Log;

public class SDK {
	private static void log(String call, Object arg) { Log.i("SDK", call + " " + arg); }

	public static void onCreate(Activity activity) { log("onCreate", activity); }
	public static void adRequest(Activity activity, int position) { log("adRequest", position); }
	public static void onStart(Activity activity) { log("onStart", activity); }
	public static void onResume(Activity activity) { log("onResume", activity); }
	public static void onPause(Activity activity) { log("onPause", activity); }
	public static void onStop(Activity activity) { log("onStop", activity); }
	public static void onDestroy(Activity activity) { log("onDestroy", activity); }
	public static void exit(Activity activity) { log("exit", activity); }
	public static void init(Activity activity) { log("init", activity); }
}
