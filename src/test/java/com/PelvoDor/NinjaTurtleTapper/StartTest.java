package com.PelvoDor.NinjaTurtleTapper;

import static org.junit.Assert.*;

import com.PelvoDor.NinjaTurtleTapper.managers.ResourcesManager;
import com.PelvoDor.NinjaTurtleTapper.managers.SceneManager;
import com.PelvoDor.NinjaTurtleTapper.scene.MainMenuScene;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: the game starts from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsOnTheMainMenu() {
		MainActivity activity = Player.start();
		Scene root = activity.getEngine().getScene();
		assertTrue(root.getBackground() instanceof SpriteBackground);
		assertSame(MainMenuScene.getInstance(), root.getChildScene());
		assertSame(MainMenuScene.getInstance(), SceneManager.getInstance().getCurrentScene());
		assertTrue(ResourcesManager.getInstance().mMusic.isPlaying());
	}
}
