/*
 * Stand-in for the ads SDK's NativeExpressAdView (stubs/): an ad service is not rebuilt here. It
 * is a plain empty View that layouts can hold; no ad is fetched or drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class NativeExpressAdView extends View {

	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}

	/**
	 * This frees nothing, while the SDK's destroy releases the ad view's resources.
	 */
	public void destroy() {
	}
}
