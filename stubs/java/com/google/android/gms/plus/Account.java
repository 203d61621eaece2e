// Stand-in for Google Play services' Plus.AccountApi (com.google.android.gms.plus.Account): the name of the
// Google account a GoogleApiClient signed in (its e-mail address). The stand-in keeps no default account
// between connections, so there is none to clear. See GoogleApiClient.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Account {

	Account() {
	}

	public void clearDefaultAccount(GoogleApiClient googleApiClient) {
	}

	public String getAccountName(GoogleApiClient googleApiClient) {
		android.accounts.Account account = googleApiClient.getSignedInAccount();
		return account == null ? null : account.name;
	}
}
