// Stand-in for the ads SDK's InterstitialAd: no ads service can be reached here, so it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	/**
	 * setAdUnitId and loadAd ignore their arguments here, while the real class keeps the unit ID
	 * and fetches an ad asynchronously.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}
}
