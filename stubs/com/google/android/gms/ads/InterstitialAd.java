/* Stand-in for Google Play services (ads): a full-screen ad. With no ad network here every request is filled at once; show() counts what it showed. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private boolean mLoaded;
	private int mTimesShown;

	public InterstitialAd(final Context pContext) { }

	public void setAdUnitId(final String pAdUnitId) { }
	public void loadAd(final AdRequest pAdRequest) { mLoaded = true; }
	public boolean isLoaded() { return mLoaded; }
	public int getTimesShown() { return mTimesShown; }

	/** Shows the loaded ad once; the next one needs a new loadAd. */
	public void show() {
		if (mLoaded) {
			mLoaded = false;
			mTimesShown++;
		}
	}
}
