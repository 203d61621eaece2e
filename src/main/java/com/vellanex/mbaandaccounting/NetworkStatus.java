package com.vellanex.mbaandaccounting;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;

/**
 * Connectivity check shared by the screens: the result text is stored in the application object,
 * where the callers read it right after the call. Also signs out the Google client that the
 * application object keeps.
 */
public class NetworkStatus {

	/**
	 * These codes are local to this class and differ from ConnectivityManager's type values.
	 * Compare them only with what getConnectivityStatus returns.
	 */
	int TYPE_WIFI = 1;
	int TYPE_MOBILE = 2;
	int TYPE_NOT_CONNECTED = 0;

	private int getConnectivityStatus(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// No active network, or one that is neither Wi-Fi nor mobile, counts as not connected.
		if (null != activeNetwork) {
			if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
				return TYPE_WIFI;

			if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
				return TYPE_MOBILE;
		}
		return TYPE_NOT_CONNECTED;
	}

	/** Stores the text with GlobalApplicationClass.setNetworkStatus and returns it. */
	public String getConnectivityStatusString(Context context) {
		String status;
		int conn = getConnectivityStatus(context);
		if (conn == TYPE_WIFI) {
			status = "Wifi enabled";
		} else if (conn == TYPE_MOBILE) {
			status = "Mobile data enabled";
		} else {
			// LoginActivity compares against this exact text, so changing the text changes that
			// check.
			status = "Not connected to Internet";
		}
		((GlobalApplicationClass) context.getApplicationContext()).setNetworkStatus(status);
		return status;
	}

	/**
	 * Signs out the Google client stored by the sign-in screen, if there is one and it is
	 * connected. Nothing is thrown to the caller.
	 */
	public void signout(Context context) {
		try {
			GoogleApiClient mGoogleApiClient = ((GlobalApplicationClass) context.getApplicationContext()).getmPlusClient1();
			if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
				// The account is cleared while the client is still connected, which is why
				// isConnected is checked first. Only then is the client disconnected.
				Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
				mGoogleApiClient.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
