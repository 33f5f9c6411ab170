/*
 * Starts the game through Player.start and checks the engine setup: a 480x720 camera, a 480-wide
 * background sprite, and the main menu as both the root scene's child and SceneManager's current
 * scene. It also checks the loaded resources and looping music, a loaded interstitial and an
 * active Facebook Session. The second test builds a bare Activity and checks
 * SharedPreferencesManager's defaults when nothing is saved.
 */
package com.PelvoDor.NinjaTurtleTapper;

import static org.junit.Assert.*;

import android.app.Activity;

import com.PelvoDor.NinjaTurtleTapper.managers.ResourcesManager;
import com.PelvoDor.NinjaTurtleTapper.managers.SceneManager;
import com.PelvoDor.NinjaTurtleTapper.managers.SharedPreferencesManager;
import com.PelvoDor.NinjaTurtleTapper.scene.MainMenuScene;
import com.facebook.Session;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game starts from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsOnTheMainMenu() throws Exception {
		MainActivity activity = Player.start();
		Camera camera = activity.getEngine().getEngineOptions().getCamera();
		assertEquals(480, camera.getWidth(), 0);
		assertEquals(720, camera.getHeight(), 0);
		Scene root = activity.getEngine().getScene();
		assertEquals(480, ((SpriteBackground) root.getBackground()).getSprite().getWidth(), 0);
		assertSame(MainMenuScene.getInstance(), root.getChildScene());
		assertSame(MainMenuScene.getInstance(), SceneManager.getInstance().getCurrentScene());

		ResourcesManager resources = ResourcesManager.getInstance();
		// The width is that of one tile, index 0, not of the whole texture.
		assertEquals("a tile of hen.png", 150, resources.getHenTextureRegion().getWidth(0), 0);
		assertTrue(resources.getLevelFont().isLoaded());
		assertNotNull(resources.mTitiSound);
		assertTrue(resources.mMusic.isLooping());
		assertTrue(resources.mMusic.isPlaying());

		// The interstitial is read by reflection through Player.interstitial, hence the throws
		// clause.
		assertTrue(Player.interstitial(activity).isLoaded());
		assertNotNull(Session.getActiveSession());
	}

	@Test
	public void nothingSavedMeansNoBestSoundOnAndGameServicesOff() {
		SharedPreferencesManager preferences = new SharedPreferencesManager();
		// get() without create() gives an activity that here only supplies the preferences.
		preferences.setup(Robolectric.buildActivity(Activity.class).get());
		assertEquals(0, preferences.getBest());
		assertTrue(preferences.getSoundActivate());
		assertFalse(preferences.getGameServicesConnected());
	}
}
