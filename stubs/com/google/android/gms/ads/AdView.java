/* Stand-in for Google Play services (ads): a banner view of its ad size. With no ad network here it shows no ad and keeps its state: unit id, loaded, paused, destroyed. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize mAdSize;
	private String mAdUnitId;
	private boolean mLoaded;
	private boolean mPaused;
	private boolean mDestroyed;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public AdSize getAdSize() { return mAdSize; }
	public void setAdSize(final AdSize pAdSize) { mAdSize = pAdSize; }
	public String getAdUnitId() { return mAdUnitId; }
	public void setAdUnitId(final String pAdUnitId) { mAdUnitId = pAdUnitId; }
	public void loadAd(final AdRequest pAdRequest) { mLoaded = true; }
	public boolean isLoaded() { return mLoaded; }
	public void pause() { mPaused = true; }
	public void resume() { mPaused = false; }
	public boolean isPaused() { return mPaused; }
	public void destroy() { mDestroyed = true; }
	public boolean isDestroyed() { return mDestroyed; }

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(mAdSize.getWidth() * density), Math.round(mAdSize.getHeight() * density));
	}
}
