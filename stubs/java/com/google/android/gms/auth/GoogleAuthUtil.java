// Stand-in for Google Play services' GoogleAuthUtil (com.google.android.gms.auth): getToken gives a fresh
// opaque token for a Google account ("com.google") the device holds in Android's AccountManager, and throws
// GoogleAuthException for any other name, as the real one does for an unknown account. No network.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public final class GoogleAuthUtil {

	private GoogleAuthUtil() {
	}

	public static String getToken(Context context, String accountName, String scope)
			throws IOException, UserRecoverableAuthException, GoogleAuthException {
		for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
			if (account.name.equals(accountName)) {
				return UUID.randomUUID().toString();
			}
		}
		throw new GoogleAuthException("No Google account " + accountName + " on this device");
	}
}
