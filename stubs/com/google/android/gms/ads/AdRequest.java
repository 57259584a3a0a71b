/*
 * Stand-in for the ads SDK's AdRequest (stubs/): an ad service is not rebuilt here, so a request
 * carries nothing and nothing is fetched with it.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		/**
		 * The flag is dropped here; the SDK's builder records it in the request.
		 */
		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
