/* Stand-in for Google Sign-In's account (sign-in is not rebuilt): an account name. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
	final String name;

	GoogleSignInAccount(String name) {
		this.name = name;
	}
}
