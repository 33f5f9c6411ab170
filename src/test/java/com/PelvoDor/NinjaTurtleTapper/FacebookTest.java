/*
 * Plays the menu's Facebook button through a first login, two logout cycles and a final login,
 * with the Session opened directly by openSession rather than through the login screen. Between
 * logins it plays two games and counts the tasks the SDK hands to its executor, to see that only a
 * new best sends a story.
 */
package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.PelvoDor.NinjaTurtleTapper.scene.GameScene;
import com.PelvoDor.NinjaTurtleTapper.scene.MainMenuScene;
import com.PelvoDor.NinjaTurtleTapper.sprites.FacebookSpriteButton;
import com.facebook.AccessToken;
import com.facebook.LoginActivity;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's Facebook button logs in and out. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
	@Test
	public void theButtonLogsInAndOut() {
		MainActivity activity = start();
		FacebookSpriteButton button = MainMenuScene.getInstance().getFacebookSpriteButton();
		// Point (50, 600) is in camera coordinates; checking that the button is the topmost sprite
		// there makes the taps below hit it.
		assertSame(button, spriteAt(MainMenuScene.getInstance(), 50, 600));
		tap(activity, 50, 600);
		assertEquals(SessionState.OPENING, Session.getActiveSession().getState());
		assertLoginStarted(activity);

		// Two cycles show that logging in again after a logout flips the tile back to LOGOUT.
		for (int login = 0; login < 2; login++) {
			openSession(activity, "publish_actions");
			assertEquals(FacebookSpriteButton.LOGOUT, button.getCurrentTileIndex());
			tap(activity, 50, 600);
			// Answering the dialog that the tap opens with its positive button closes the session.
			press(DialogInterface.BUTTON_POSITIVE);
			assertEquals(SessionState.CLOSED, Session.getActiveSession().getState());
			assertEquals(FacebookSpriteButton.LOGIN, button.getCurrentTileIndex());
		}

		// A new best sends the new-record story; a score that ties it sends none.
		List<Runnable> sent = new ArrayList<>();
		// The SDK's background work is queued in this list instead of running, so sent.size()
		// counts the requests it made.
		Settings.setExecutor(sent::add);
		openSession(activity, "publish_actions");
		// Both games score 100 from one points egg; the first sets the best and the second only
		// ties it, hence exactly one entry.
		for (int game = 0; game < 2; game++) {
			GameScene scene = play(activity);
			tap(activity, pointsEgg(scene));
			tap(activity, wrongEgg(scene));
			press(DialogInterface.BUTTON_NEUTRAL);
		}
		assertEquals(1, sent.size());

		// With no permissions the token lacks publish_actions, and the login screen is started
		// again.
		openSession(activity);
		assertLoginStarted(activity);
	}

	/**
	 * Opens the active session from a fixed token with the given permissions, then idles so
	 * callbacks posted to the main looper run.
	 */
	private static void openSession(MainActivity activity, String... permissions) {
		Session.openActiveSessionWithAccessToken(activity, AccessToken.createFromExistingAccessToken("token", null, null, null, Arrays.asList(permissions)), null);
		idle(0.1);
	}

	private static void assertLoginStarted(MainActivity activity) {
		// getNextStartedActivity consumes the intent it returns, so each call checks a new launch.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
	}
}
