// Stand-in for Google Play services' GoogleAuthException (com.google.android.gms.auth): a token could not be
// had. See GoogleAuthUtil.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {

	public GoogleAuthException(String message) {
		super(message);
	}
}
