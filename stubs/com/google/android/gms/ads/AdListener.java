/*
 * Stand-in for the ads SDK's AdListener (stubs/): an ad service is not rebuilt here. It carries
 * only the callback the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	/** Called when an interstitial the app showed is closed. */
	public void onAdClosed() {
	}
}
