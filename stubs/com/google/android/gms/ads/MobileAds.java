// Stand-in for Google's Mobile Ads SDK (not served here): no ad network, only what UpcharList calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/**
	 * Empty here; the SDK initializes itself.
	 */
	public static void initialize(Context context, String appId) {
	}
}
