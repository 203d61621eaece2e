// Stand-in for Google Play services' Plus.PeopleApi (com.google.android.gms.plus.People): the profile of the
// Google account a GoogleApiClient signed in, built from that device account: its display name is the
// account's user data "name" when set (AccountManager.setUserData), else the part of the account name
// before "@"; its image URL is the user data "photo_url" (null when unset). No network. See GoogleApiClient.
package com.google.android.gms.plus;

import android.accounts.AccountManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public final class People {

	People() {
	}

	public Person getCurrentPerson(GoogleApiClient googleApiClient) {
		android.accounts.Account account = googleApiClient.getSignedInAccount();
		if (account == null) {
			return null;
		}
		AccountManager manager = AccountManager.get(googleApiClient.getContext());
		String name = manager.getUserData(account, "name");
		if (name == null) {
			name = account.name.contains("@") ? account.name.substring(0, account.name.indexOf('@')) : account.name;
		}
		return new Person(name, manager.getUserData(account, "photo_url"));
	}
}
