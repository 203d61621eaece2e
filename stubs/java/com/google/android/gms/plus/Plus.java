// Stand-in for Google Play services' Plus entry point (com.google.android.gms.plus): the API and scopes a
// GoogleApiClient is built with, and AccountApi / PeopleApi, which read the account the client signed in.
// See GoogleApiClient, Account, People.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class Plus {

	public static final class PlusOptions {
		private PlusOptions() {
		}
	}

	public static final Api<PlusOptions> API = new Api<PlusOptions>();
	public static final Scope SCOPE_PLUS_PROFILE = new Scope("https://www.googleapis.com/auth/plus.me");
	public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");
	public static final Account AccountApi = new Account();
	public static final People PeopleApi = new People();

	private Plus() {
	}
}
