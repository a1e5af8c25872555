/*
 * Drives the banner, middle and full ad through handler messages and static calls, then reads them
 * back by view tag and from the latest dialog. The second test follows the ads through pause,
 * resume and destroy by the state system property they record, which launch clears first.
 */
package com.evvolia.FreeCell;

import static com.evvolia.FreeCell.Launcher.launch;
import static com.evvolia.FreeCell.Launcher.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The banner, middle and full ad through FreeCell's messages and statics, and its lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void messagesShowAndHideTheAds() {
		FreeCell activity = launch(null).get();
		View banner = activity.getWindow().getDecorView().findViewWithTag("banner");
		View middle = activity.getWindow().getDecorView().findViewWithTag("middle");

		post(FreeCell.MSG_SHOWAD);
		assertEquals(View.VISIBLE, banner.getVisibility());
		post(FreeCell.MSG_HIDEAD);
		assertEquals(View.GONE, banner.getVisibility());

		// Showing the middle ad is expected to hide the banner, even right after showAd, so the
		// two are never on screen together here.
		FreeCell.showAd();
		post(FreeCell.MSG_SHOWMIDAD);
		assertEquals(View.VISIBLE, middle.getVisibility());
		assertEquals(View.GONE, banner.getVisibility());
		post(FreeCell.MSG_HIDEMIDAD);
		assertEquals(View.GONE, middle.getVisibility());

		// The full ad is a dialog, and the banner is expected back on screen beside it.
		post(activity.MSG_FULLAD);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, banner.getVisibility());

		FreeCell.showmidAd();
		FreeCell.doAlladOff();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(View.GONE, middle.getVisibility());
	}

	@Test
	public void adsFollowTheActivity() {
		ActivityController<FreeCell> controller = launch(null);
		controller.pause();
		assertEquals("paused", System.getProperty("EvvoliaAdMob.state"));
		controller.resume();
		assertEquals("resumed", System.getProperty("EvvoliaAdMob.state"));

		controller.pause().stop().destroy();
		assertEquals("destroyed", System.getProperty("EvvoliaAdMob.state"));
		// After destroy the banner view is expected to be gone from the window, so the tag lookup
		// gives null.
		assertNull(controller.get().getWindow().getDecorView().findViewWithTag("banner"));
	}
}
