/* Stand-in for Google Play services (common): why a connection failed, and the screen that may resolve it. */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class ConnectionResult {
	public static final int SIGN_IN_REQUIRED = 4;

	private final int mErrorCode;
	private final PendingIntent mResolution;

	public ConnectionResult(final int pErrorCode, final PendingIntent pResolution) {
		mErrorCode = pErrorCode;
		mResolution = pResolution;
	}

	public int getErrorCode() { return mErrorCode; }
	public boolean hasResolution() { return mResolution != null; }

	/** Starts the resolution for a result; SendIntentException when it can no longer be started. */
	public void startResolutionForResult(final Activity pActivity, final int pRequestCode) throws IntentSender.SendIntentException {
		if (hasResolution()) {
			pActivity.startIntentSenderForResult(mResolution.getIntentSender(), pRequestCode, null, 0, 0, 0);
		}
	}
}
