// Stand-in for Google Play services' old PlusClient (com.google.android.gms.plus): the app declares one but
// never builds it; a PlusClient of the stand-in is never connected. See GoogleApiClient.
package com.google.android.gms.plus;

public class PlusClient {

	private PlusClient() {
	}

	public boolean isConnected() {
		return false;
	}

	public void disconnect() {
	}
}
