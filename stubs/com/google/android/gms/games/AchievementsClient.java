/*
 * Stand-in for Play Games' achievements client (Play Games is not rebuilt): an unlocked
 * achievement is kept as the system property "PlayGames.<achievement id>" = "unlocked".
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class AchievementsClient {
	AchievementsClient() {
	}

	public void unlock(String achievementId) {
		System.setProperty("PlayGames." + achievementId, "unlocked");
	}

	public Task<Intent> getAchievementsIntent() {
		return new Task<Intent>(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"), true);
	}
}
