// Stand-in for Google's Mobile Ads SDK (not served here): no ad network, only what UpcharList calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner that shows nothing. */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here; the SDK's AdView fetches and displays a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
