// Stand-in for the referral SDK's install-referrer receiver: writes one log line.
package com.referral.s2s;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class RefferalBroadcast extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) { Log.i("RefferalBroadcast", "onReceive " + intent.toUri(0)); }
}
