/*
 * Checks which intent each link message starts. It posts the message and describes the next
 * started activity as its action, data, package and sorted extras, with null meaning nothing
 * started. Some links are expected only when an installed app can handle them, so a helper
 * registers a fake activity with a matching intent filter in Robolectric's package manager.
 */
package com.evvolia.FreeCell;

import static com.evvolia.FreeCell.Launcher.launch;
import static com.evvolia.FreeCell.Launcher.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** Store pages, more games, the developer page, share, help, Facebook and YouTube. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
	private FreeCell activity;

	@Before
	public void launchFreeCell() {
		activity = launch(null).get();
	}

	private String opened(int what) {
		post(what);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : Launcher.describe(intent);
	}

	/**
	 * Registers packageName.Main with one filter. The scheme is optional because the YouTube app's
	 * launcher filter carries no data.
	 */
	private void install(String packageName, String action, String category, String scheme) {
		ComponentName component = new ComponentName(packageName, packageName + ".Main");
		ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
		packageManager.addActivityIfNotPresent(component);
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(category);
		if (scheme != null)
			filter.addDataScheme(scheme);
		packageManager.addIntentFilterForActivity(component, filter);
	}

	@Test
	public void storePagesOpenInPlay() {
		assertEquals("android.intent.action.VIEW market://details?id=com.evvolia.FreeCell", opened(activity.MSG_REVIEW));
		assertEquals("android.intent.action.VIEW market://details?id=com.evvolia.casinoking", opened(FreeCell.MSG_CASINO));
		assertEquals("android.intent.action.VIEW market://details?id=com.evvolia.threeinsolitaire", opened(FreeCell.MSG_WORLDSOLITAIRE));
		assertEquals("android.intent.action.VIEW market://details?id=com.evvolia.holdemking", opened(activity.MSG_HOLDEM));
	}

	@Test
	public void moreGamesOpensTheProductInItsMarket() {
		// Columns are market kind, product id and expected page. Kinds 1 to 3 give store-specific
		// schemes, 4 the Play page, and 5 uses the id itself as the URL. Kind 6 opens nothing.
		String[][] markets = {
				{ "4", "com.example.game", "market://details?id=com.example.game" },
				{ "1", "0000123456", "tstore://PRODUCT_VIEW/0000123456" },
				{ "2", "51200012345", "ollehmarket://details?pid=51200012345" },
				{ "3", "Q00001", "ozstore://details?pid=Q00001" },
				{ "5", "https://store.example.com/games/1", "https://store.example.com/games/1" },
				{ "6", "com.example.game", null },
		};
		for (String[] market : markets) {
			FreeCell.m_nMarketKind = Integer.parseInt(market[0]);
			activity.mstrPid = market[1];
			assertEquals(market[0], market[2] == null ? null : "android.intent.action.VIEW " + market[2], opened(activity.MSG_MOREGAMES));
		}
		// m_nMarketKind is static, so it is put back to 4 for later tests in the same JVM.
		FreeCell.m_nMarketKind = 4;
	}

	@Test
	public void developerPageOpensOnlyWhenResolved() {
		// With no app resolving an http view, no intent is started. Once a browser is installed,
		// both messages open the same developer page.
		assertNull(opened(activity.MSG_RECOMMAND));
		install("com.example.browser", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "http");
		String page = "android.intent.action.VIEW http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
		assertEquals(page, opened(activity.MSG_RECOMMAND));
		assertEquals(page, opened(activity.MSG_GMOBIRIXLINK));
	}

	@Test
	public void shareOpensAChooserWithNameAndLink() {
		// The chooser wraps the SEND intent, shown in brackets. Its text is two newlines, the
		// store link and a newline. Extras print in key order, so INTENT comes before TITLE.
		assertEquals("android.intent.action.CHOOSER null android.intent.extra.INTENT=[android.intent.action.SEND null"
				+ " android.intent.extra.SUBJECT=FreeCell android.intent.extra.TEXT=\n\n"
				+ "https://play.google.com/store/apps/details?id=com.evvolia.FreeCell\n] android.intent.extra.TITLE=Share via",
				opened(FreeCell.MSG_ETCLINK));
	}

	@Test
	public void helpOpensTheWikipediaPageOfTheLanguage() {
		// The language code is read from mSendJniMsg[1]. Code 0 gives the English page, 1 and 2
		// give the Korean and Japanese pages with percent-encoded titles, and 9 also gets the
		// English page.
		String[][] pages = {
				{ "0", "http://en.wikipedia.org/wiki/FreeCell" },
				{ "1", "http://ko.wikipedia.org/wiki/%ED%94%84%EB%A6%AC%EC%85%80" },
				{ "2", "http://ja.wikipedia.org/wiki/%E3%83%95%E3%83%AA%E3%83%BC%E3%82%BB%E3%83%AB" },
				{ "9", "http://en.wikipedia.org/wiki/FreeCell" },
		};
		for (String[] page : pages) {
			activity.mSendJniMsg[1] = Byte.parseByte(page[0]);
			assertEquals("android.intent.action.VIEW " + page[1], opened(FreeCell.MSG_HELP));
		}
	}

	@Test
	public void facebookAndYouTubeOpen() {
		assertEquals("android.intent.action.VIEW https://www.facebook.com/examplepage", opened(FreeCell.MSG_FACEBOOK_LINK));
		String channel = "android.intent.action.VIEW https://www.youtube.com/user/examplechannel";
		assertEquals(channel, opened(FreeCell.MSG_YOUTUBE_LINK));
		// The YouTube intent names the app's package only once a package with that name and a
		// launcher activity is installed; before that it carries just the web address.
		install("com.google.android.youtube", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
		assertEquals(channel + " package=com.google.android.youtube", opened(FreeCell.MSG_YOUTUBE_LINK));
	}
}
