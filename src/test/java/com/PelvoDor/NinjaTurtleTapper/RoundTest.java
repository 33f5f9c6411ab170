package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;

import com.PelvoDor.NinjaTurtleTapper.managers.GameManager;
import com.PelvoDor.NinjaTurtleTapper.scene.GameScene;
import com.PelvoDor.NinjaTurtleTapper.sprites.HideShowFailSprite;

import java.util.ArrayList;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J4: a round is played through. */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	@Test
	public void tappingThePointsThenTheChicksPassesTheLevel() {
		MainActivity activity = start();
		GameScene scene = play(activity);
		assertEquals(0, ((TiledSprite) scene.getChildByIndex(0)).getCurrentTileIndex());
		HideShowFailSprite points = pointsEgg(scene);
		int bonus = points.getPoints();
		assertEquals(GameManager.getInstance().getChicks() * GameManager.BASE_SCORE, bonus);
		ArrayList<HideShowFailSprite> chicks = new ArrayList<>(GameManager.getInstance().mEggChickEggTouched);
		tap(activity, points);
		for (HideShowFailSprite chick : chicks) {
			tap(activity, chick);
		}
		assertEquals(bonus + 10 * chicks.size(), GameManager.getInstance().getScore());
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNotNull(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
	}
}
