/*
 * Plays one round and checks how its score is made: the points egg is worth chicks times
 * BASE_SCORE, each chick tap adds 10, and the total shows as five digits before the Level passed
 * dialog.
 */
package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.PelvoDor.NinjaTurtleTapper.managers.GameManager;
import com.PelvoDor.NinjaTurtleTapper.scene.GameScene;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A round is played through. */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	@Test
	public void tappingThePointsThenTheChicksPassesTheLevel() {
		MainActivity activity = start();
		GameScene scene = play(activity);
		assertEquals("the hen's eyes open", 0, ((TiledSprite) scene.getChildByIndex(0)).getCurrentTileIndex());
		GameManager game = GameManager.getInstance();
		int bonus = pointsEgg(scene).getPoints();
		int chicks = game.mEggChickEggTouched.size();
		assertEquals(game.getChicks() * GameManager.BASE_SCORE, bonus);
		assertEquals(game.getChicks(), chicks);
		passRound(activity, scene);
		// For example, one chick and a bonus of 100 give 110, shown as 00110.
		assertEquals(bonus + 10 * chicks, game.getScore());
		assertEquals(String.format("%05d", bonus + 10 * chicks), text(scene, 4));
		assertTrue(dialog().isShowing());
		assertEquals("Level passed!", shadowOf(dialog()).getTitle());
	}
}
