// Stand-in for the old Facebook Android SDK's Facebook class (com.facebook.android), written from its caller
// CreateAccountAndSignInActivity. No network: authorize() signs in the Facebook account the device holds in
// Android's AccountManager, of type "com.facebook.auth.login" (the Facebook app's account type): it gives
// the session a fresh access token valid for 60 days and completes through the DialogListener, or, when the
// device holds no such account, ends with onError as the real login dialog does when it cannot log in.
// Answers arrive on the main thread, posted. The account's name is its e-mail; AsyncFacebookRunner answers
// "me" from it.
package com.facebook.android;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Facebook {

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	static final String ACCOUNT_TYPE = "com.facebook.auth.login";
	private static final long SESSION_MILLIS = 60L * 24 * 60 * 60 * 1000;

	private String accessToken;
	private long accessExpires;
	Context context;
	Account account;

	/**
	 * The app id is ignored, even a null one, which the SDK's constructor rejects by throwing.
	 */
	public Facebook(String appId) {
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/**
	 * The permissions are ignored here.
	 */
	public void authorize(Activity activity, String[] permissions, final DialogListener listener) {
		context = activity.getApplicationContext();
		Account[] accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
		Handler main = new Handler(Looper.getMainLooper());
		if (accounts.length == 0) {
			main.post(new Runnable() {
				public void run() { listener.onError(new DialogError("No Facebook account on this device")); }
			});
			return;
		}
		account = accounts[0];
		accessToken = UUID.randomUUID().toString();
		accessExpires = System.currentTimeMillis() + SESSION_MILLIS;
		final Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", String.valueOf(SESSION_MILLIS / 1000));
		main.post(new Runnable() {
			public void run() { listener.onComplete(values); }
		});
	}

	// authorize() starts no activity, so there is no result to take in.
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}
}
