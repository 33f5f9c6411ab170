package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;

import com.PelvoDor.NinjaTurtleTapper.managers.LeaderboardsManager;
import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A player who connected before connects at start; the failure paths of the connection. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionFailureTest {
	@Test
	public void failuresAreResolvedOneAtATime() {
		RuntimeEnvironment.getApplication().getSharedPreferences("P", 0).edit().putBoolean("GSC", true).commit();
		MainActivity activity = start();
		assertEquals("Connected to Google Games", ShadowToast.getTextOfLatestToast());
		LeaderboardsManager leaderboards = LeaderboardsManager.getInstance();
		PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent("resolve"), PendingIntent.FLAG_IMMUTABLE);

		// A failure with a resolution starts it, and later failures wait for its result.
		leaderboards.onConnectionFailed(new ConnectionResult(6, resolution));
		assertEquals(1001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
		leaderboards.onConnectionFailed(new ConnectionResult(2, null));
		assertNull(ShadowDialog.getLatestDialog());
		activity.onActivityResult(1001, Activity.RESULT_CANCELED, null);

		// One that the player can't resolve shows nothing, and the next failure is still handled.
		leaderboards.onConnectionFailed(new ConnectionResult(8, null));
		assertNull(ShadowDialog.getLatestDialog());

		// One without a resolution shows the error dialog, until it is cancelled.
		leaderboards.onConnectionFailed(new ConnectionResult(2, null));
		Dialog error = ShadowDialog.getLatestDialog();
		assertTrue(error.isShowing());
		leaderboards.onConnectionFailed(new ConnectionResult(3, null));
		assertSame(error, ShadowDialog.getLatestDialog());
		error.cancel();
		idle(0.1);
		assertEquals("Canceled", ShadowToast.getTextOfLatestToast());

		// A connected player asked to sign in again stays offline from then on.
		leaderboards.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null));
		controller.pause().stop();
		assertFalse(activity.getSharedPreferences("P", 0).getBoolean("GSC", true));

		// A resolution that can't be sent connects again.
		shadowOf(activity).setThrowIntentSenderException(true);
		int toasts = ShadowToast.shownToastCount();
		leaderboards.onConnectionFailed(new ConnectionResult(6, resolution));
		idle(0.1);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("Connected to Google Games", ShadowToast.getTextOfLatestToast());
	}
}
