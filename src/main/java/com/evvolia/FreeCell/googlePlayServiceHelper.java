package com.evvolia.FreeCell;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Play Games for FreeCell: sign-in and sign-out, leaderboards and achievements. The sign-in state
 * goes to the native game as {J_GOO, 1} when signed in and {J_GOO, 0} when signed out.
 */
public class googlePlayServiceHelper {
	// Main-thread handler for work posted from any thread.
	public static Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Must differ from the activity's other request codes such as RE_LEADERBOARD and
	 * RE_ACHIEVEMENTS, because onActivityResult takes every result that carries it.
	 */
	static final int RC_SIGN_IN = 9001;									// 로그인 요청.

	public GoogleSignInClient mGoogleSignInClient;
	// Connected while the activity is in the foreground with an account signed in.
	public boolean m_bConnected = false;
	// The message posted to FreeCell.mHandler once sign-in succeeds; 0 for none.
	public int mSigninNextAction[] = new int[1];
	boolean mDebug = false;

	public void init(boolean debug) {
		mDebug = debug;
	}

	public void onPause() {
		// Cleared so the next onResume connects again and resends {J_GOO, 1}.
		m_bConnected = false;
	}

	// Connects without asking when an account is already signed in.
	public void onResume() {
		// The m_bConnected check keeps a resume while already connected from sending the native
		// game the same state again.
		if (!m_bConnected && isSignedIn())
			onConnected();
	}

	public boolean isSignedIn() {
		return account() != null;
	}

	public void startSignInIntent() {
		FreeCell.mAct.startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
	}

	/**
	 * Takes the sign-in answer; returns false for any other request. The wait dialog is dismissed
	 * either way, and the view asked for before sign-in is opened only after a success.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode != RC_SIGN_IN)
			return false;

		Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
		if (mDebug)
			Log.d("mylog", "sign-in result " + resultCode + ", signed in " + task.isSuccessful());
		FreeCell.mAct.dissmissWaitDialog();
		if (task.isSuccessful()) {
			onConnected();
			// Queued on the activity's handler, so the view opens after the native game has been
			// sent {J_GOO, 1}.
			if (mSigninNextAction[0] != 0)
				FreeCell.mAct.mHandler.sendEmptyMessage(mSigninNextAction[0]);
		}
		else
			onDisconnected();
		// Cleared on every answer, so a later sign-in never opens a view asked for earlier.
		mSigninNextAction[0] = 0;
		return true;
	}

	public void signOut() {
		mGoogleSignInClient.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				// The task's result is not read, so a failed sign-out still reports {J_GOO, 0}.
				onDisconnected();
			}
		});
	}

	public void showLeaderboard() {
		Games.getLeaderboardsClient(FreeCell.mAct, account()).getAllLeaderboardsIntent()
				.addOnCompleteListener(new StartForResult(FreeCell.mAct.RE_LEADERBOARD));
	}

	public void showAchievement() {
		Games.getAchievementsClient(FreeCell.mAct, account()).getAchievementsIntent()
				.addOnCompleteListener(new StartForResult(FreeCell.mAct.RE_ACHIEVEMENTS));
	}

	// Scores and achievements go to the signed-in account; without one they are dropped.
	public void submitLeaderboard(String leaderboardId, int score) {
		GoogleSignInAccount account = account();
		if (account != null)
			Games.getLeaderboardsClient(FreeCell.mAct, account).submitScore(leaderboardId, score);
	}

	public void unlockAchievement(String achievementId) {
		GoogleSignInAccount account = account();
		if (account != null)
			Games.getAchievementsClient(FreeCell.mAct, account).unlock(achievementId);
	}

	private GoogleSignInAccount account() {
		// Nothing is cached; each call asks GoogleSignIn again.
		return GoogleSignIn.getLastSignedInAccount(FreeCell.mAct);
	}

	private void onConnected() {
		m_bConnected = true;
		FreeCell.doneGooPlayMessage(new byte[] { FreeCell.mAct.J_GOO, 1 });
	}

	private void onDisconnected() {
		m_bConnected = false;
		FreeCell.doneGooPlayMessage(new byte[] { FreeCell.mAct.J_GOO, 0 });
	}

	// Starts a games screen for a result once its intent is ready.
	private class StartForResult implements OnCompleteListener<Intent> {
		private final int mRequestCode;

		StartForResult(int requestCode) {
			mRequestCode = requestCode;
		}

		@Override
		public void onComplete(Task<Intent> task) {
			// A failed task starts nothing and reports nothing.
			if (task.isSuccessful())
				FreeCell.mAct.startActivityForResult(task.getResult(), mRequestCode);
		}
	}
}
