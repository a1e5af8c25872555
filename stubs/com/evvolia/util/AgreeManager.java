/*
 * Stand-in for AgreeManager of the maker's library com.evvolia.util (not served): FreeCell hands it the
 * activity at start and calls nothing else, so it only keeps the activity.
 */
package com.evvolia.util;

import android.app.Activity;

public class AgreeManager {
	private Activity activity;

	public void init(Activity activity) {
		this.activity = activity;
	}
}
