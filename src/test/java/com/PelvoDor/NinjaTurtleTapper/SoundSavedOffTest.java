/*
 * Saves SA as false in the preferences file P before start, then checks that the menu's sound icon
 * at (445, 615) shows tile 1 and that the music is not playing.
 */
package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;

import com.PelvoDor.NinjaTurtleTapper.managers.ResourcesManager;
import com.PelvoDor.NinjaTurtleTapper.scene.MainMenuScene;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A game started with the sound saved as off stays quiet. */
@RunWith(RobolectricTestRunner.class)
public class SoundSavedOffTest {
	@Test
	public void theSavedChoiceIsShownAtStart() {
		// commit() writes synchronously, so the value is already stored when MainActivity starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("P", 0).edit().putBoolean("SA", false).commit();
		start();
		assertEquals(1, ((TiledSprite) spriteAt(MainMenuScene.getInstance(), 445, 615)).getCurrentTileIndex());
		assertFalse(ResourcesManager.getInstance().mMusic.isPlaying());
	}
}
