/*
 * Launches the activity and checks the engine view, the window flag, the sign-in client and the
 * ads it sets up, plus the country, language and version codes it passes to the native game, read
 * back from MyGame system properties. An activity that is not its task's root is expected to
 * finish with no sign-in helper and no country code sent.
 */
package com.evvolia.FreeCell;

import static com.evvolia.FreeCell.Launcher.launch;
import static com.evvolia.FreeCell.Launcher.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start, the country and language codes, the version, the helpers. */
@RunWith(RobolectricTestRunner.class)
public class FreeCellTest {
	@Test
	public void startShowsTheFocusedEngineViewAndBuildsTheAds() {
		FreeCell activity = launch(null).get();

		assertSame(activity, FreeCell.mAct);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
		assertTrue(Cocos2dxGLSurfaceView.getInstance().isFocused());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertNotNull(activity.mGooglePlayHelper.mGoogleSignInClient);
		assertNotNull(activity.myAdmob);
		assertNotNull(content.findViewWithTag("banner"));
	}

	@Test
	public void notTheTaskRootFinishesAfterTheEngineStarts() {
		// Built by hand rather than through launch, so the old country code property is cleared
		// here; otherwise the null check could see a value from an earlier test.
		ActivityController<FreeCell> controller = Robolectric.buildActivity(FreeCell.class);
		shadowOf(controller.get()).setIsTaskRoot(false);
		System.clearProperty("MyGame.doneCountryCode");

		controller.setup().pause().resume();

		assertTrue(controller.get().isFinishing());
		assertNull(controller.get().mGooglePlayHelper);
		assertNull(System.getProperty("MyGame.doneCountryCode"));
	}

	@Test
	public void countryAndLanguageCodesReachTheNativeGame() {
		// A kr network gives country code 1 and any other gives 0. zh-Hans-HK gives 9, like zh-CN,
		// so the Hans script counts over the HK region. zh-TW gives 3, and an unlisted language
		// such as Swedish gives 0.
		String[][] cases = {
				// network country, locale, country code, language code
				{ "kr", "ko-KR", "1", "1" },
				{ "us", "zh-CN", "0", "9" },
				{ "us", "zh-Hans-HK", "0", "9" },
				{ "us", "zh-TW", "0", "3" },
				{ "us", "in-ID", "0", "12" },
				{ "us", "sv-SE", "0", "0" },
		};
		for (String[] c : cases) {
			Locale.setDefault(Locale.forLanguageTag(c[1]));
			launch(c[0]);
			assertEquals(c[1], c[2], System.getProperty("MyGame.doneCountryCode"));
			assertEquals(c[1], c[3], System.getProperty("MyGame.doneLangageCode"));
		}
	}

	@Test
	public void versionReachesTheNativeGame() {
		launch(null);
		post(FreeCell.MSG_VER);
		assertEquals("1", System.getProperty("MyGame.doneNowVer"));
	}

	@Test
	public void publicHelpers() {
		// Bytes are read big-endian from the first four: 0,0,1,2 is 1*256+2 = 258. The fifth byte
		// 7 is ignored, and a leading 0x80 makes the int negative.
		assertEquals(258, FreeCell.ByteToInt(new byte[] { 0, 0, 1, 2 }));
		assertEquals(0x80FF00FF, FreeCell.ByteToInt(new byte[] { (byte) 0x80, (byte) 0xFF, 0, (byte) 0xFF, 7 }));
		Locale.setDefault(Locale.JAPAN);
		assertEquals("ja", FreeCell.getLanguage());
	}
}
