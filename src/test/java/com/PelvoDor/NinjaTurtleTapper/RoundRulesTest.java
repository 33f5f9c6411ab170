package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.PelvoDor.NinjaTurtleTapper.managers.GameManager;
import com.PelvoDor.NinjaTurtleTapper.scene.GameScene;
import com.PelvoDor.NinjaTurtleTapper.sprites.HideShowFailSprite;

import java.util.List;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules of an egg's tap (HideShowFailSprite) and of the eggs' staggered start (EntityModifierManager). */
@RunWith(RobolectricTestRunner.class)
public class RoundRulesTest {
	private int mGameOvers;

	@Test
	public void pointsCountOnceBeforeTheChicksAndTheRevealWaitsForEveryEgg() {
		MainActivity activity = start();
		GameManager game = GameManager.getInstance();
		HideShowFailSprite points = egg();
		HideShowFailSprite first = egg();
		HideShowFailSprite second = egg();

		// The points count once: a second tap on their egg is a wrong egg.
		points.setAndShowPoints(100, () -> false);
		game.addChickShowed(first);
		game.addChickShowed(second);
		touch(points);
		touch(points);
		assertEquals(100, game.getScore());
		assertEquals(1, mGameOvers);

		// They count only before the first chick.
		game.reset();
		points.setAndShowPoints(100, () -> false);
		game.addChickShowed(first);
		game.addChickShowed(second);
		touch(first);
		touch(points);
		assertEquals(10, game.getScore());
		assertEquals(2, mGameOvers);
		game.reset();

		// Egg i starts its loop i * 0.8 s in; the reveal waits for the last one, and taps for the reveal.
		tap(activity, 240, 360);
		GameScene scene = game();
		List<HideShowFailSprite> eggs = eggs(scene);
		idle(7.1);
		assertEquals("the last egg waits", 205, eggs.get(9).getX(), 0);
		assertNotEquals(205, eggs.get(8).getX(), 0);
		assertNull(pointsEgg(scene));
		tap(activity, eggs.get(0));
		assertEquals(0, eggs.get(0).getCurrentTileIndex());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		idle(0.2);
		assertNotEquals(205, eggs.get(9).getX(), 0);
		assertNotNull(pointsEgg(scene));
		assertFalse(scene.sceneIsReady());
	}

	private HideShowFailSprite egg() {
		HideShowFailSprite egg = new HideShowFailSprite(0, 0, 0);
		egg.setOnGameOverListener(() -> mGameOvers++);
		return egg;
	}

	private static void touch(HideShowFailSprite egg) {
		egg.onAreaTouched(new TouchEvent(MotionEvent.ACTION_DOWN, 0, 0), 0, 0);
	}
}
