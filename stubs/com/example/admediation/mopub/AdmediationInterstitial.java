// Stand-in for the ad mediation interstitial: showing writes one log line. No ads, no network.
package com.example.admediation.mopub;

import android.app.Activity;
import android.util.Log;

public class AdmediationInterstitial {
	public void showInterstitial(Activity activity) { Log.i("AdmediationInterstitial", "showInterstitial " + activity); }
}
