/*
 * Stand-in for Play Games' leaderboards client (Play Games is not rebuilt): a submitted score is
 * kept in the system property "PlayGames.<leaderboard id>".
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
	LeaderboardsClient() {
	}

	public void submitScore(String leaderboardId, long score) {
		System.setProperty("PlayGames." + leaderboardId, String.valueOf(score));
	}

	public Task<Intent> getAllLeaderboardsIntent() {
		return new Task<Intent>(new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS"), true);
	}
}
