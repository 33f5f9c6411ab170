/*
 * Drives MainActivity through the Player helpers and checks what Back does in two states: inside a
 * game after reaching level 2, and right after the activity is created. The first test reads the
 * singleton managers after the press to see that the menu came back and the game was reset. The
 * second installs a SecurityManager for one call so that System.exit surfaces as an exception, and
 * removes it in finally so it does not stay installed for later code in the same JVM.
 */
package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;

import com.PelvoDor.NinjaTurtleTapper.managers.GameManager;
import com.PelvoDor.NinjaTurtleTapper.managers.SceneManager;
import com.PelvoDor.NinjaTurtleTapper.scene.GameScene;
import com.PelvoDor.NinjaTurtleTapper.scene.MainMenuScene;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Back in a game returns to the menu with a new game. Anywhere else, like Exit, back ends
 * the process with System.exit; a security manager turns that call into an exception here.
 */
@RunWith(RobolectricTestRunner.class)
public class BackTest {
	@Test
	public void backInAGameReturnsToTheMenu() {
		MainActivity activity = start();
		GameScene scene = play(activity);
		// Three passed rounds plus one more points tap raise the level to 2, so the reset to 1
		// after Back can be seen rather than already being true.
		nextRound(activity, scene);
		nextRound(activity, scene);
		nextRound(activity, scene);
		tap(activity, pointsEgg(scene));
		assertEquals(2, GameManager.getInstance().getLevel());
		activity.onBackPressed();
		assertSame(MainMenuScene.getInstance(), SceneManager.getInstance().getCurrentScene());
		assertEquals(0, GameManager.getInstance().getScore());
		assertEquals(1, GameManager.getInstance().getLevel());
	}

	@Test
	public void backWhileLoadingEndsTheProcess() {
		// Only create() runs here, unlike the setup() in Player.start, so the activity has not
		// reached the menu when Back is pressed.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		// checkPermission is overridden to allow everything so that only exit is refused;
		// checkExit throws and carries the status in its message.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			activity.onBackPressed();
			fail("back did not end the process");
		} catch (SecurityException exit) {
			// Status 0 shows the activity asked for a normal exit.
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// isFinishing being true shows that finish() ran before System.exit stopped the handler.
		assertTrue(activity.isFinishing());
	}
}
