/*
 * Stand-in for Google Sign-In's client (sign-in is not rebuilt). Its sign-in screen is an intent
 * to be started for a result; the answer, RESULT_OK with the account name in the extra
 * AccountManager.KEY_ACCOUNT_NAME or RESULT_CANCELED, goes to GoogleSignIn.getSignedInAccountFromIntent.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
	private final GoogleSignInOptions options;

	GoogleSignInClient(GoogleSignInOptions options) {
		this.options = options;
	}

	public Intent getSignInIntent() {
		return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra("serverClientId", options.serverClientId);
	}

	public Task<Void> signOut() {
		System.clearProperty(GoogleSignIn.ACCOUNT);
		// Already complete here; the library's sign-out task completes later.
		return new Task<Void>(null, true);
	}
}
