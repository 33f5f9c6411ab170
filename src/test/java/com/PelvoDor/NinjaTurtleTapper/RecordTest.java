/*
 * Plays three games to check the record text: none in the first, 100 after a first game that
 * scored 100, and still 100 after a game lost with no score.
 */
package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;

import com.PelvoDor.NinjaTurtleTapper.scene.GameScene;
import com.PelvoDor.NinjaTurtleTapper.sprites.HideShowFailSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new best shows as the record on the next game screen; a lower score keeps it. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
	@Test
	public void theNextGameShowsTheRecord() {
		MainActivity activity = start();
		GameScene scene = play(activity);
		// With no best saved, child 5 is an egg, not a text.
		assertTrue("no record yet", scene.getChildByIndex(5) instanceof HideShowFailSprite);
		tap(activity, pointsEgg(scene));
		tap(activity, wrongEgg(scene));
		press(DialogInterface.BUTTON_NEUTRAL);

		scene = play(activity);
		// Child 6 holds the record text once a best exists.
		assertEquals("Record: 100", text(scene, 6));
		tap(activity, wrongEgg(scene));
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("Record: 100", text(play(activity), 6));
	}
}
