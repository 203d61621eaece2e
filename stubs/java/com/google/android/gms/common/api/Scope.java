// Stand-in for Google Play services' Scope (com.google.android.gms.common.api): an OAuth scope a
// GoogleApiClient asks for. The stand-in grants sign-in whatever the scopes. See GoogleApiClient.
package com.google.android.gms.common.api;

public final class Scope {

	private final String uri;

	public Scope(String scopeUri) {
		uri = scopeUri;
	}

	@Override
	public String toString() {
		return uri;
	}
}
