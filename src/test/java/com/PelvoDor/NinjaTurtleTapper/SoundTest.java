/*
 * Taps the menu's sound icon twice. Each time it checks the icon's tile, whether the music plays,
 * whether ResourcesManager.play reaches a sound, and the SA flag saved in P.
 */
package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;

import com.PelvoDor.NinjaTurtleTapper.managers.ResourcesManager;
import com.PelvoDor.NinjaTurtleTapper.scene.MainMenuScene;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sound icon mutes and unmutes the game and saves the choice. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	@Test
	public void theSoundIconTogglesMusicAndNotes() {
		MainActivity activity = start();
		ResourcesManager resources = ResourcesManager.getInstance();
		TiledSprite icon = (TiledSprite) spriteAt(MainMenuScene.getInstance(), 445, 615);
		// The play count of the engine's first Sound shows whether resources.play(0) reached it.
		Sound firstNote = activity.getEngine().getSoundManager().get(0);

		tap(activity, icon);
		assertEquals(1, icon.getCurrentTileIndex());
		assertFalse(resources.mMusic.isPlaying());
		resources.play(0);
		assertEquals(0, firstNote.getTimesPlayed());
		// The default of true means a false result can only come from a saved false.
		assertFalse(activity.getSharedPreferences("P", 0).getBoolean("SA", true));

		tap(activity, icon);
		assertEquals(0, icon.getCurrentTileIndex());
		assertTrue(resources.mMusic.isPlaying());
		resources.play(0);
		assertEquals(1, firstNote.getTimesPlayed());
		// Here the default is false, so true must have been saved.
		assertTrue(activity.getSharedPreferences("P", 0).getBoolean("SA", false));
	}
}
