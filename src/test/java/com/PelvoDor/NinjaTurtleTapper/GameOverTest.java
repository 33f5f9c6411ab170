/*
 * Plays one points egg and then a wrong egg, and checks the game-over state: the egg's tile, the
 * error sound, the hen sprite, the saved best and the dialog. It then follows both dialog buttons.
 * Positive restarts in the same GameScene with score and level reset; neutral returns to the menu
 * as the root scene's child.
 */
package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.PelvoDor.NinjaTurtleTapper.managers.GameManager;
import com.PelvoDor.NinjaTurtleTapper.managers.ResourcesManager;
import com.PelvoDor.NinjaTurtleTapper.managers.SharedPreferencesManager;
import com.PelvoDor.NinjaTurtleTapper.scene.GameScene;
import com.PelvoDor.NinjaTurtleTapper.scene.MainMenuScene;
import com.PelvoDor.NinjaTurtleTapper.sprites.HideShowFailSprite;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A wrong egg ends the game; Retry starts again, Menu goes back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	@Test
	public void aWrongEggEndsTheGame() {
		MainActivity activity = start();
		GameScene scene = play(activity);
		tap(activity, pointsEgg(scene));
		HideShowFailSprite wrong = wrongEgg(scene);
		tap(activity, wrong);
		// Tile index 2 is the one the tapped wrong egg switches to.
		assertEquals(2, wrong.getCurrentTileIndex());
		assertEquals(1, ResourcesManager.getInstance().mErrorSound.getTimesPlayed());
		assertEquals("the hen's eyes close", 1, ((TiledSprite) scene.getChildByIndex(0)).getCurrentTileIndex());
		// The 100 from the points egg becomes the saved best.
		assertEquals(100, SharedPreferencesManager.getInstance().getBest());
		assertEquals("Game over", shadowOf(dialog()).getTitle());
		// Only the prefix is checked; the message goes on past the score line.
		assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("Your score:\t100\n"));

		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Level 1", text(scene, 2));
		assertEquals("00000", text(scene, 4));
		assertEquals(0, GameManager.getInstance().getScore());
		// The restarted round takes time before its eggs take taps, so the points egg is looked up
		// only after waiting.
		waitUntilReady(scene);
		assertNotNull(pointsEgg(scene));

		tap(activity, pointsEgg(scene));
		tap(activity, wrongEgg(scene));
		press(DialogInterface.BUTTON_NEUTRAL);
		// The menu is checked as the child scene the engine shows, not through SceneManager.
		assertSame(MainMenuScene.getInstance(), activity.getEngine().getScene().getChildScene());
		assertEquals(0, GameManager.getInstance().getScore());
		assertEquals(1, GameManager.getInstance().getLevel());
	}
}
