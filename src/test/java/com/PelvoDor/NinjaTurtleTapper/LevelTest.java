/*
 * Shows that a level needs three passed rounds, both in the first game and in a game restarted
 * after a loss, with no progress carried over from the lost game.
 */
package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;

import com.PelvoDor.NinjaTurtleTapper.managers.GameManager;
import com.PelvoDor.NinjaTurtleTapper.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** rounds_per_level passed rounds make a level, also in a game started again. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	@Test
	public void threePassedRoundsMakeALevelInEveryGame() {
		MainActivity activity = start();
		GameScene scene = play(activity);
		nextRound(activity, scene);
		nextRound(activity, scene);
		// Two passed rounds are not enough: the level is still 1.
		assertEquals("Level 1", text(scene, 2));

		// Losing here discards the two passed rounds, so the count must start again.
		tap(activity, wrongEgg(scene));
		press(DialogInterface.BUTTON_POSITIVE);
		waitUntilReady(scene);
		nextRound(activity, scene);
		nextRound(activity, scene);
		assertEquals("Level 1", text(scene, 2));
		nextRound(activity, scene);
		assertEquals("Level 2", text(scene, 2));
		// Level 2 still has one chick, and the list of chicks to tap has that one entry.
		assertEquals(1, GameManager.getInstance().getChicks());
		assertEquals(1, GameManager.getInstance().mEggChickEggTouched.size());
	}
}
