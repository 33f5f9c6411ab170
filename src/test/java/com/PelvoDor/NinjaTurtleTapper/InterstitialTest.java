/*
 * Loses four games in a row and reads the interstitial's show count just before and just after the
 * one-second mark following each loss.
 */
package com.PelvoDor.NinjaTurtleTapper;

import static com.PelvoDor.NinjaTurtleTapper.Player.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;

import com.PelvoDor.NinjaTurtleTapper.scene.GameScene;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every third loss shows an interstitial a second after the dialog, and the count restarts. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
	@Test
	public void everyThirdLossShowsAnInterstitial() throws Exception {
		MainActivity activity = start();
		InterstitialAd interstitial = interstitial(activity);
		GameScene scene = play(activity);
		for (int loss = 1; loss <= 4; loss++) {
			tap(activity, wrongEgg(scene));
			// At 0.9 s the third loss's ad has not shown yet, so the count reads 0; after loss 4
			// it is still the 1 left from before.
			idle(0.9);
			assertEquals(loss > 3 ? 1 : 0, interstitial.getTimesShown());
			idle(0.2);
			// By 1.1 s the third loss has shown the ad; the fourth adds none, since the loss count
			// started again.
			assertEquals("after loss " + loss, loss >= 3 ? 1 : 0, interstitial.getTimesShown());
			// The activity's flag is true only right after the loss that showed the ad.
			assertEquals(loss == 3, activity.getInterstitialShown());
			press(DialogInterface.BUTTON_POSITIVE);
			waitUntilReady(scene);
		}
	}
}
