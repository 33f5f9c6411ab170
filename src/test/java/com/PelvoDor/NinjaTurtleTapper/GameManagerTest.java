package com.PelvoDor.NinjaTurtleTapper;

import static org.junit.Assert.*;

import com.PelvoDor.NinjaTurtleTapper.managers.GameManager;
import com.PelvoDor.NinjaTurtleTapper.sprites.HideShowFailSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules GameManager keeps: speed and chicks by level, losses before an interstitial, the chick order. */
@RunWith(RobolectricTestRunner.class)
public class GameManagerTest {
	@Test
	public void levelsLossesAndChicks() {
		MainActivity activity = Player.start();
		GameManager game = GameManager.getInstance();

		// 0.05 s less a level inside each step of 5 levels; each step adds a chick, up to 9.
		assertLevel(game, 5, 0.8f, 1);
		assertLevel(game, 6, 1.0f, 2);
		assertLevel(game, 7, 0.95f, 2);
		assertLevel(game, 41, 1.0f, 9);
		assertLevel(game, 46, 1.0f, 9);

		// Every third loss asks for an interstitial until one shows; then the count starts again.
		game.setLoss();
		game.setLoss();
		assertFalse(game.showInterstitial());
		game.setLoss();
		assertTrue(game.showInterstitial());
		game.setLoss();
		assertTrue(game.showInterstitial());
		activity.setInterstitialShown(true);
		game.setLoss();
		assertFalse(game.showInterstitial());

		// Past the last chick there is none, and the shown chicks are forgotten.
		HideShowFailSprite egg = new HideShowFailSprite(0, 0, 0);
		game.addChickShowed(egg);
		assertSame(egg, game.getNextChick());
		assertFalse(game.hasMoreChicks());
		assertNull(game.getNextChick());
		assertFalse(game.isInShowedList(egg));
	}

	private static void assertLevel(GameManager game, int level, float delay, int chicks) {
		while (game.getLevel() < level) {
			game.upLevel();
		}
		assertEquals(delay, game.getDelay(), 0.0001f);
		assertEquals(chicks, game.getChicks());
	}
}
