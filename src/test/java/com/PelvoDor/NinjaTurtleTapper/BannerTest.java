/*
 * Checks the AdView that MainActivity lays over the game view: its bottom-centre gravity, banner
 * size, unit id from resources and loaded state. It then checks that pause, resume and destroy on
 * the activity controller reach the banner.
 */
package com.PelvoDor.NinjaTurtleTapper;

import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The banner sits at the bottom centre over the game and follows the activity's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	@Test
	public void theBannerFollowsTheActivity() {
		MainActivity activity = Player.start();
		// The content view's first child is the frame that holds the game view at index 0 and the
		// banner at index 1.
		ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		AdView banner = (AdView) frame.getChildAt(1);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertSame(AdSize.BANNER, banner.getAdSize());
		assertEquals(activity.getString(R.string.admob_id), banner.getAdUnitId());
		assertTrue(banner.isLoaded());

		Player.controller.pause();
		assertTrue(banner.isPaused());
		Player.controller.resume();
		assertFalse(banner.isPaused());
		// The Android lifecycle needs pause and stop before destroy, so the calls are chained in
		// that order.
		Player.controller.pause().stop().destroy();
		assertTrue(banner.isDestroyed());
	}
}
