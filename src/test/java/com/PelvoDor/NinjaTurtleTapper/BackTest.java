package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;

import com.PelvoDor.NinjaTurtleTapper.managers.GameManager;
import com.PelvoDor.NinjaTurtleTapper.managers.SceneManager;
import com.PelvoDor.NinjaTurtleTapper.scene.GameScene;
import com.PelvoDor.NinjaTurtleTapper.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J11: Back in a game returns to the menu with a new game. Back on the menu, like Exit (J12), ends
 * the process with System.exit, which would end the test run too: that half is left untested.
 */
@RunWith(RobolectricTestRunner.class)
public class BackTest {
	@Test
	public void backInAGameReturnsToTheMenu() {
		MainActivity activity = start();
		GameScene scene = play(activity);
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
}
