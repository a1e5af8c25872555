/*
 * Stand-in for MoreManager of the maker's library com.evvolia.util (not served): FreeCell hands
 * it the activity and three settings at start and calls nothing else, so it only keeps them.
 */
package com.evvolia.util;

import android.app.Activity;

public class MoreManager {
	private Activity activity;
	private String platform;
	private String imageFormat;
	private int kind;

	public void init(Activity activity, String platform, String imageFormat, int kind) {
		this.activity = activity;
		this.platform = platform;
		this.imageFormat = imageFormat;
		this.kind = kind;
	}
}
