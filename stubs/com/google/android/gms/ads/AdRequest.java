// Stand-in for the ads SDK's AdRequest: no ads service can be reached here.
package com.google.android.gms.ads;

public final class AdRequest {

	/**
	 * Builder offers only build here and returns an empty request; the real Builder also accepts
	 * targeting options.
	 */
	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
