/* Stand-in for Google Play services (common): the connection to the Games service. The sign-in is not rebuilt: connect() succeeds on the main thread's next turn. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
	private final ConnectionCallbacks mConnectionCallbacks;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mConnecting;
	private boolean mConnected;

	private final Runnable mSignIn = new Runnable() {
		@Override
		public void run() {
			mConnecting = false;
			mConnected = true;
			// onConnected always gets a null hint here, and onConnectionSuspended is never called.
			mConnectionCallbacks.onConnected(null);
		}
	};

	private GoogleApiClient(final ConnectionCallbacks pConnectionCallbacks) {
		mConnectionCallbacks = pConnectionCallbacks;
	}

	public void connect() {
		if (!mConnecting && !mConnected) {
			mConnecting = true;
			mHandler.post(mSignIn);
		}
	}

	public void disconnect() {
		mHandler.removeCallbacks(mSignIn);
		mConnecting = false;
		mConnected = false;
	}

	public boolean isConnecting() { return mConnecting; }
	public boolean isConnected() { return mConnected; }

	public interface ConnectionCallbacks {
		public void onConnected(Bundle pConnectionHint);

		public void onConnectionSuspended(int pCause);
	}

	public interface OnConnectionFailedListener {
		public void onConnectionFailed(ConnectionResult pResult);
	}

	public static final class Builder {
		private ConnectionCallbacks mConnectionCallbacks;

		public Builder(final Context pContext) { }

		public Builder addConnectionCallbacks(final ConnectionCallbacks pConnectionCallbacks) {
			mConnectionCallbacks = pConnectionCallbacks;
			return this;
		}

		/** The stand-in's sign-in never fails, so the listener is never called. */
		public Builder addOnConnectionFailedListener(final OnConnectionFailedListener pOnConnectionFailedListener) {
			return this;
		}

		/**
		 * Any object is accepted and dropped, unlike the real Builder, which takes an Api and
		 * connects the client to it.
		 */
		public Builder addApi(final Object pApi) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(mConnectionCallbacks);
		}
	}
}
