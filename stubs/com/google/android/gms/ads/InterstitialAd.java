/*
 * Stand-in for the ads SDK's InterstitialAd (stubs/): an ad service is not rebuilt here. No ad is
 * fetched: loadAd marks the interstitial loaded, and show() shows nothing and reports the ad
 * closed at once, so the app's own flow after an ad goes on.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/** No ad is fetched, so the unit id is not kept. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * This marks the ad loaded at once, while the SDK fetches in the background and reports
	 * isLoaded false until the ad arrives.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		// An interstitial is shown once; the app loads the next one itself.
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
