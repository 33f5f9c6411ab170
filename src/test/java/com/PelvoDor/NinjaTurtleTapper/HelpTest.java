/*
 * Taps the Help spot at (265, 615) in camera coordinates and checks that the instructions scene is
 * both SceneManager's current scene and the child of the engine's root scene. It then checks that
 * Back returns to the menu.
 */
package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;

import com.PelvoDor.NinjaTurtleTapper.managers.SceneManager;
import com.PelvoDor.NinjaTurtleTapper.scene.InstructionsScene;
import com.PelvoDor.NinjaTurtleTapper.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Help shows the instructions; Back returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
	@Test
	public void helpShowsTheInstructions() {
		MainActivity activity = start();
		tap(activity, 265, 615);
		assertSame(InstructionsScene.getInstance(), SceneManager.getInstance().getCurrentScene());
		// Both checks are made because SceneManager's record and the scene the engine shows are
		// separate values.
		assertSame(InstructionsScene.getInstance(), activity.getEngine().getScene().getChildScene());
		activity.onBackPressed();
		assertSame(MainMenuScene.getInstance(), SceneManager.getInstance().getCurrentScene());
	}
}
