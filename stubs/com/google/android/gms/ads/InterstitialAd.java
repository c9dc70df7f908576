// Stand-in for Google's Mobile Ads SDK (not served here): no ad network, only what UpcharList calls.
package com.google.android.gms.ads;

import android.content.Context;

/** Counts as loaded once loadAd was called; show() is an ad that the user closes at once. */
public class InterstitialAd {

	private boolean loaded;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		// Loaded at once, with no network or callback; the SDK loads asynchronously.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		// Closes at once, unlike the SDK's full-screen ad.
		if (listener != null)
			listener.onAdClosed();
	}
}
