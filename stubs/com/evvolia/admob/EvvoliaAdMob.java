/*
 * Stand-in for the maker's ad library com.evvolia.admob (not served; ads are not rebuilt): the
 * banner and the middle ad are blank coloured views over the game at the given gravity, the full
 * ad a blank full-screen dialog. pause, resume and destroy are recorded in the system property
 * "EvvoliaAdMob.state".
 */
package com.evvolia.admob;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public class EvvoliaAdMob {
	private final Activity activity;
	private View banner;
	private View middle;
	private Dialog full;

	public EvvoliaAdMob(Activity activity) {
		this.activity = activity;
	}

	/** FreeCell passes 130 and 1280 as the last two values; the stand-in does not use them. */
	public void createBannerAd(AdSize size, int gravity, String unitId, int value1, int value2) {
		banner = addAd(size, gravity, "banner", Color.rgb(63, 81, 181));
	}

	public void createMiddleAd(AdSize size, int gravity, String unitId) {
		middle = addAd(size, gravity, "middle", Color.rgb(255, 152, 0));
	}

	public void createFullAd(String unitId) {
		View view = new View(activity);
		view.setBackgroundColor(Color.DKGRAY);
		full = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		full.setContentView(view);
	}

	private View addAd(AdSize size, int gravity, String tag, int color) {
		View view = new View(activity);
		view.setTag(tag);
		view.setBackgroundColor(color);
		view.setVisibility(View.GONE);
		activity.addContentView(view, new FrameLayout.LayoutParams(
				size.getWidthInPixels(activity), size.getHeightInPixels(activity), gravity));
		return view;
	}

	public void bannerOnlyView(boolean show) {
		banner.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void middleOnlyView(boolean show) {
		middle.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void admobsView(boolean showBanner, boolean showMiddle, boolean showFull) {
		bannerOnlyView(showBanner);
		middleOnlyView(showMiddle);
		if (showFull)
			full.show();
		else
			full.dismiss();
	}

	public void pause() {
		System.setProperty("EvvoliaAdMob.state", "paused");
	}

	public void resume() {
		System.setProperty("EvvoliaAdMob.state", "resumed");
	}

	public void destroy() {
		((ViewGroup) banner.getParent()).removeView(banner);
		((ViewGroup) middle.getParent()).removeView(middle);
		full.dismiss();
		System.setProperty("EvvoliaAdMob.state", "destroyed");
	}
}
