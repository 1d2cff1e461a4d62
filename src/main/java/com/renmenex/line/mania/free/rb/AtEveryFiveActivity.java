/*
 * Shows an interstitial ad from static entry points, and only when StrtActivity reports a network
 * connection. call(Activity) shows it at once unless StrtActivity reports a first run. call()
 * posts the show to the UI thread of StrtActivity.context, and it skips its first invocation.
 */
package com.renmenex.line.mania.free.rb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.admediation.mopub.AdmediationInterstitial;

public class AtEveryFiveActivity {
	static SharedPreferences sp;
	public static Activity act;
	static int adShowCount = 0;

	public static void call(Activity activity) {
		if (!StrtActivity.isFirstTime()) {
			AdmediationInterstitial ad = new AdmediationInterstitial();
			if (StrtActivity.checkInternetConnection(activity)) {
				ad.showInterstitial(activity);
			}
		}
	}

	static int count = 1;

	public static void call() {
		act = StrtActivity.context;
		Log.i("TAGADs", "" + count);
		// the first call only arms the counter; later calls show the interstitial
		if (count != 1) {
			act.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					AdmediationInterstitial ad = new AdmediationInterstitial();
					if (StrtActivity.checkInternetConnection(act)) {
						ad.showInterstitial(act);
					}

				}
			});
		}
		// This runs after the check, so only the very first call() is skipped. Nothing resets
		// count to 1.
		count = 2;
	}
}
