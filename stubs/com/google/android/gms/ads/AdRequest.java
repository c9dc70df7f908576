// Stand-in for Google's Mobile Ads SDK (not served here): no ad network, only what UpcharList calls.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * Carries no options, unlike the SDK's builder.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
