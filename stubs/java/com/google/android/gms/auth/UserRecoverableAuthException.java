// Stand-in for Google Play services' UserRecoverableAuthException (com.google.android.gms.auth): a token
// needs the user's consent first, given on the screen of getIntent(). The stand-in's GoogleAuthUtil never
// asks for consent; the app only catches it. See GoogleAuthUtil.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {

	private final Intent intent;

	public UserRecoverableAuthException(String message, Intent intent) {
		super(message);
		this.intent = intent;
	}

	public Intent getIntent() {
		return intent;
	}
}
