// Stand-in for the Trademob tracker's install-referrer receiver: writes one log line.
package com.trademob.tracking.environment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class TMInstallBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) { Log.i("TMInstallBroadcastReceiver", "onReceive " + intent.toUri(0)); }
}
