/*
 * Exercises Play Games sign-in, sign-out, score and achievement posting, and the leaderboard and
 * achievement screens through handler messages. It answers the sign-in screen with a signed-in or
 * cancelled result. The state sent to the native game is read from MyGame.doneGooPlayMessage, and
 * scores and unlocks from PlayGames properties. Each test launches afresh, which clears the stored
 * account property, so every test starts signed out.
 */
package com.evvolia.FreeCell;

import static com.evvolia.FreeCell.Launcher.answerSignIn;
import static com.evvolia.FreeCell.Launcher.launch;
import static com.evvolia.FreeCell.Launcher.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Play Games sign-in, leaderboards and achievements. */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
	/**
	 * The two bytes sent to the native game, J_GOO then 1 or 0, as the recorded property shows
	 * them.
	 */
	private static final String SIGNED_IN = "103,1";
	private static final String SIGNED_OUT = "103,0";

	private ActivityController<FreeCell> controller;
	private FreeCell activity;

	@Before
	public void launchFreeCell() {
		controller = launch(null);
		activity = controller.get();
	}

	private void signIn() {
		post(activity.MSG_GOOLOGIN);
		answerSignIn(true);
	}

	private void assertOpened(String action, int requestCode) {
		IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(action, opened.intent.getAction());
		assertEquals(requestCode, opened.requestCode);
	}

	@Test
	public void signInThenSignOut() {
		post(activity.MSG_GOOLOGIN);
		// The request is peeked, not taken, so answerSignIn can still take it and answer it.
		IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
		assertEquals(googlePlayServiceHelper.RC_SIGN_IN, request.requestCode);
		answerSignIn(true);
		assertEquals(SIGNED_IN, System.getProperty("MyGame.doneGooPlayMessage"));
		assertTrue(activity.mGooglePlayHelper.m_bConnected && activity.mGooglePlayHelper.isSignedIn());

		post(FreeCell.MSG_GOOLOGOUT);
		assertEquals(SIGNED_OUT, System.getProperty("MyGame.doneGooPlayMessage"));
		assertFalse(activity.mGooglePlayHelper.m_bConnected || activity.mGooglePlayHelper.isSignedIn());
	}

	@Test
	public void resumeReconnectsASignedInAccount() {
		signIn();
		// The pause is expected to drop the connection. Clearing the property makes the check
		// prove that resume sent the signed-in message again for the account still stored.
		controller.pause();
		System.clearProperty("MyGame.doneGooPlayMessage");
		controller.resume();
		assertEquals(SIGNED_IN, System.getProperty("MyGame.doneGooPlayMessage"));
		assertTrue(activity.mGooglePlayHelper.m_bConnected);
	}

	@Test
	public void scoresAndAchievementsGoToTheSignedInAccount() {
		// Without an account the score is dropped, so nothing is recorded under the leaderboard
		// id.
		activity.mJniMsgInt[1] = 1234;
		post(activity.MSG_CLASSIC_LEADBOARD);
		assertNull(System.getProperty("PlayGames." + FreeCell.LEADERBOARD_ID_WIN));

		signIn();
		post(activity.MSG_CLASSIC_LEADBOARD);
		assertEquals("1234", System.getProperty("PlayGames." + FreeCell.LEADERBOARD_ID_WIN));
		activity.mJniMsgInt[1] = 56;
		post(activity.MSG_STAGE_LEADBOARD);
		assertEquals("56", System.getProperty("PlayGames." + FreeCell.LEADERBOARD_ID_STAR));

		// Slots 0 to 8 unlock achievements whose ids end in B to J. Slot 9 must add no property at
		// all.
		String slots = "BCDEFGHIJ";
		for (int slot = 0; slot <= 9; slot++) {
			activity.mJniMsgInt[1] = slot;
			int before = System.getProperties().size();
			post(activity.MSG_ACHIEVEMENTS_RECODE);
			if (slot == 9)
				assertEquals(before, System.getProperties().size());
			else
				assertEquals("unlocked", System.getProperty("PlayGames.CggIhNG1i0UQAhA" + slots.charAt(slot)));
		}
	}

	@Test
	public void viewsOpenWhenSignedIn() {
		signIn();
		post(FreeCell.MSG_LEADERBOARD);
		assertOpened("com.google.android.gms.games.SHOW_LEADERBOARDS", activity.RE_LEADERBOARD);
		post(FreeCell.MSG_ACHIEVEMENTS_VIEW);
		assertOpened("com.google.android.gms.games.SHOW_ACHIEVEMENTS", activity.RE_ACHIEVEMENTS);
	}

	@Test
	public void viewSignsInFirstBehindAWaitDialog() {
		// While signed out, the leaderboard message is expected to show a wait dialog and start
		// sign-in, keeping the leaderboard as the action to run after success. answerSignIn takes
		// the sign-in request, so the next started request is the leaderboard screen.
		post(FreeCell.MSG_LEADERBOARD);
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		answerSignIn(true);
		assertFalse(wait.isShowing());
		assertOpened("com.google.android.gms.games.SHOW_LEADERBOARDS", activity.RE_LEADERBOARD);
		assertEquals(0, activity.mGooglePlayHelper.mSigninNextAction[0]);
	}

	@Test
	public void cancelledSignInOpensNothing() {
		post(FreeCell.MSG_ACHIEVEMENTS_VIEW);
		Dialog wait = ShadowDialog.getLatestDialog();
		// A cancel sends no account, so the sign-in task fails. The game is told it is signed out,
		// nothing else starts and the pending action is cleared.
		answerSignIn(false);
		assertFalse(wait.isShowing());
		assertEquals(SIGNED_OUT, System.getProperty("MyGame.doneGooPlayMessage"));
		assertFalse(activity.mGooglePlayHelper.m_bConnected);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertEquals(0, activity.mGooglePlayHelper.mSigninNextAction[0]);
	}
}
