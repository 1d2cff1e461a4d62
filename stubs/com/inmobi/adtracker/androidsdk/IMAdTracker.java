// Stand-in for the InMobi ad tracker: setting the referrer writes one log line. No network.
package com.inmobi.adtracker.androidsdk;

import android.content.Context;
import android.util.Log;

public class IMAdTracker {
	private static final IMAdTracker INSTANCE = new IMAdTracker();

	public static IMAdTracker getInstance() { return INSTANCE; }

	public void setReferrer(Context context, String referrer) { Log.i("IMAdTracker", "setReferrer " + referrer); }
}
