/*
 * Taps the cup at (355, 615) three times: first declining the sign-in dialog, then accepting it,
 * then opening the leaderboard. A game scoring 100 then checks the submitted best. Stopping the
 * activity checks that the connected state is saved under GSC.
 */
package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.PelvoDor.NinjaTurtleTapper.scene.GameScene;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The cup connects to Google Play Games, then shows the leaderboard; scores reach it. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
	@Test
	public void theCupConnectsThenShowsTheLeaderboard() {
		MainActivity activity = start();
		tap(activity, 355, 615);
		assertEquals("Google Play Games", shadowOf(dialog()).getTitle());
		press(DialogInterface.BUTTON_NEGATIVE);
		// Declining shows no toast at all, so no connection was made.
		assertNull(ShadowToast.getTextOfLatestToast());

		tap(activity, 355, 615);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Connected to Google Games", ShadowToast.getTextOfLatestToast());
		tap(activity, 355, 615);
		ShadowActivity.IntentForResult leaderboard = shadowOf(activity).getNextStartedActivityForResult();
		// The leaderboard is started for a result with request code 1001, the same code that
		// ConnectionFailureTest expects for resolutions.
		assertEquals(1001, leaderboard.requestCode);
		String id = activity.getString(R.string.leaderboard_id);
		assertEquals(id, leaderboard.intent.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));

		GameScene scene = play(activity);
		tap(activity, pointsEgg(scene));
		tap(activity, wrongEgg(scene));
		assertEquals(100, Games.Leaderboards.getBestScore(id));

		// GSC is read after stop, so the check covers what the activity has saved by then.
		controller.pause().stop();
		assertTrue(activity.getSharedPreferences("P", 0).getBoolean("GSC", false));
	}
}
