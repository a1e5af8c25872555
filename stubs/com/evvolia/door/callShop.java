/*
 * Stand-in for the maker's store library com.evvolia.door (not served): each call builds the
 * ACTION_VIEW intent of a product page in one market from what it is given.
 */
package com.evvolia.door;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class callShop {
	public static Intent shopProductGoogle(String packageName) {
		return view("market://details?id=" + packageName);
	}

	public static Intent shopProductSK(Activity activity, String pid) {
		return view("tstore://PRODUCT_VIEW/" + pid);
	}

	public static Intent shopProductKT(String pid) {
		return view("ollehmarket://details?pid=" + pid);
	}

	public static Intent shopProductLG(Activity activity, String pid) {
		return view("ozstore://details?pid=" + pid);
	}

	private static Intent view(String uri) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
	}
}
