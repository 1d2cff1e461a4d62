package com.renmenex.line.mania.free.rb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

/**
 * Launcher activity. It keeps itself as the static context of the ad helper and tells whether this
 * run is the first one after install.
 */
public class StrtActivity extends MainActivity {
	public static StrtActivity context;
	static Boolean firstTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		isFirstTime();
	}

	/** Read once a run; the first run clears the stored flag. */
	public static boolean isFirstTime() {
		if (firstTime == null) {
			SharedPreferences sp = context.getSharedPreferences("StrtActivity", MODE_PRIVATE);
			firstTime = sp.getBoolean("firstTime", true);
			sp.edit().putBoolean("firstTime", false).commit();
		}
		return firstTime;
	}

	public static boolean checkInternetConnection(Activity activity) {
		NetworkInfo info = ((ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
