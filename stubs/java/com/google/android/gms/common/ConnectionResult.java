// Stand-in for Google Play services' ConnectionResult (com.google.android.gms.common): why a GoogleApiClient
// did not connect, and the screen that resolves it. The GoogleApiClient stand-in gives SIGN_IN_REQUIRED with
// the system's add-account screen when the device holds no Google account. See GoogleApiClient.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ConnectionResult {

	public static final int SUCCESS = 0;
	public static final int SIGN_IN_REQUIRED = 4;

	private final int errorCode;
	private final Intent resolution;

	public ConnectionResult(int errorCode, Intent resolution) {
		this.errorCode = errorCode;
		this.resolution = resolution;
	}

	public boolean hasResolution() {
		return resolution != null;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		if (resolution != null) {
			activity.startActivityForResult(resolution, requestCode);
		}
	}

	public int getErrorCode() {
		return errorCode;
	}
}
