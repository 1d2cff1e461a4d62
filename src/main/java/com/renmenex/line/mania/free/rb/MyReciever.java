/*
 * Acts only on the install-referrer broadcast. It hands the same intent to three tracking
 * receivers, then passes the URL-encoded referrer string to IMAdTracker with the application
 * context.
 */
package com.renmenex.line.mania.free.rb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.inmobi.adtracker.androidsdk.IMAdTracker;
import com.referral.s2s.RefferalBroadcast;
import com.sponsorpay.sdk.android.advertiser.InstallReferrerReceiver;
import com.trademob.tracking.environment.TMInstallBroadcastReceiver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MyReciever extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// forward the install referrer to each tracking SDK
		if("com.android.vending.INSTALL_REFERRER".equals(intent.getAction()))
        { 
			new RefferalBroadcast().onReceive(context, intent);
			new InstallReferrerReceiver().onReceive(context, intent);
			new TMInstallBroadcastReceiver().onReceive(context, intent);
			String referral = intent.getStringExtra("referrer");
			// When the referrer extra is missing, the three receivers above have already run, and
			// only the IMAdTracker step is skipped.
			if (referral == null) return;
			try {
				// Encoding keeps the referrer as one value. For example, a=b&c=d becomes
				// a%3Db%26c%3Dd.
				String encodedReferrerString = URLEncoder.encode(referral,"utf-8");
				IMAdTracker.getInstance().setReferrer(context.getApplicationContext(), encodedReferrerString);
			} catch (UnsupportedEncodingException e) {
				Log.e("IMAdTrackerExternalReferrer","Exception setting referrer"+e);
			} 
          
        }
		
	}

}
