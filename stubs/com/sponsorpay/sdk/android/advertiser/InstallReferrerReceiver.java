// Stand-in for the SponsorPay advertiser SDK's install-referrer receiver: writes one log line.
package com.sponsorpay.sdk.android.advertiser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReferrerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) { Log.i("InstallReferrerReceiver", "onReceive " + intent.toUri(0)); }
}
