// Stand-in for the old Facebook Android SDK's AsyncFacebookRunner (com.facebook.android), written from its
// caller CreateAccountAndSignInActivity. No network: request("me") answers with a profile built from the
// account that Facebook.authorize() signed in: {"id", "name", "email", "link"}, where email is the account
// name, name is the account's user data "name" when set (AccountManager.setUserData), else the part of
// the account name before "@", and id is derived from the account name. Without a valid session (or for
// any other path) it answers onFacebookError, as the Graph API does. Answers arrive on the main thread.
package com.facebook.android;

import android.accounts.AccountManager;
import android.os.Handler;
import android.os.Looper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncFacebookRunner {

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);

		void onMalformedURLException(MalformedURLException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}

	private final Facebook fb;

	public AsyncFacebookRunner(Facebook fb) {
		this.fb = fb;
	}

	public void request(String graphPath, final RequestListener listener) {
		Handler main = new Handler(Looper.getMainLooper());
		final String profile = "me".equals(graphPath) ? profile() : null;
		// The listener runs on the main thread here, unlike the SDK, which calls it from its own
		// background thread.
		main.post(new Runnable() {
			public void run() {
				if (profile == null) {
					listener.onFacebookError(new FacebookError("OAuthException: no valid session for this request"), null);
				} else {
					listener.onComplete(profile, null);
				}
			}
		});
	}

	private String profile() {
		if (!fb.isSessionValid() || fb.account == null) {
			return null;
		}
		String email = fb.account.name;
		String name = AccountManager.get(fb.context).getUserData(fb.account, "name");
		if (name == null) {
			name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
		}
		String id = String.valueOf(email.hashCode() & 0x7fffffffL);
		try {
			return new JSONObject().put("id", id).put("name", name).put("email", email)
					.put("link", "https://www.facebook.com/" + id).toString();
		} catch (JSONException e) {
			return null;
		}
	}
}
