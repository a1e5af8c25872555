/*
 * Stand-in for Google Sign-In (sign-in is not rebuilt). The signed-in account's name is kept in
 * the system property "GoogleSignIn.account" until sign-out.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
	static final String ACCOUNT = "GoogleSignIn.account";

	private GoogleSignIn() {
	}

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient(options);
	}

	/**
	 * Ignores the context and reads the system property, unlike the library, which reads the
	 * device's stored sign-in.
	 */
	public static GoogleSignInAccount getLastSignedInAccount(Context context) {
		String name = System.getProperty(ACCOUNT);
		return name == null ? null : new GoogleSignInAccount(name);
	}

	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
		if (name == null)
			return new Task<GoogleSignInAccount>(null, false);
		System.setProperty(ACCOUNT, name);
		return new Task<GoogleSignInAccount>(new GoogleSignInAccount(name), true);
	}
}
