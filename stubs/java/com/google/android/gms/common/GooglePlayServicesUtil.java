// Stand-in for Google Play services' GooglePlayServicesUtil (com.google.android.gms.common): the stand-in
// services are always available; an error dialog just names the error code. See GoogleApiClient.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {

	private GooglePlayServicesUtil() {
	}

	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	// Nothing to install or update for the stand-in services.
	public static boolean isUserRecoverableError(int errorCode) {
		return false;
	}

	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity).setMessage("Google sign-in failed (error " + errorCode + ")")
				.setCancelable(true).create();
	}
}
