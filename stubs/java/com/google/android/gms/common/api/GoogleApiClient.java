// Stand-in for Google Play services' GoogleApiClient (com.google.android.gms.common.api), written from its
// callers CreateAccountAndSignInActivity and GlobalApplicationClass. No network: connect() signs in the
// Google account the device holds in Android's AccountManager (type "com.google", the first one) and calls
// onConnected; when the device holds none it calls onConnectionFailed with SIGN_IN_REQUIRED, whose
// resolution is the system's add-account screen, as the real service does. Callbacks arrive on the main
// thread, posted. The Plus stand-in reads the signed-in account through getSignedInAccount().
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static final class Builder {
		private final Context context;
		private ConnectionCallbacks callbacks;
		private OnConnectionFailedListener failedListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
			callbacks = listener;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			failedListener = listener;
			return this;
		}

		/**
		 * The api and its options are ignored, and build() accepts a client with no API, which
		 * Play services' build() rejects.
		 */
		public <O> Builder addApi(Api<O> api, O options) {
			return this;
		}

		public Builder addScope(Scope scope) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(context.getApplicationContext(), callbacks, failedListener);
		}
	}

	public static final String ACCOUNT_TYPE = "com.google";

	private final Context context;
	private final ConnectionCallbacks callbacks;
	private final OnConnectionFailedListener failedListener;
	private final Handler main = new Handler(Looper.getMainLooper());
	private boolean connecting;
	private Account account;

	private final Runnable answer = new Runnable() {
		public void run() {
			connecting = false;
			Account[] accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
			if (accounts.length > 0) {
				account = accounts[0];
				if (callbacks != null) {
					callbacks.onConnected(null);
				}
			} else if (failedListener != null) {
				Intent addAccount = new Intent(Settings.ACTION_ADD_ACCOUNT)
						.putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[] { ACCOUNT_TYPE });
				failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, addAccount));
			}
		}
	};

	private GoogleApiClient(Context context, ConnectionCallbacks callbacks,
			OnConnectionFailedListener failedListener) {
		this.context = context;
		this.callbacks = callbacks;
		this.failedListener = failedListener;
	}

	public void connect() {
		if (connecting || account != null) {
			return;
		}
		connecting = true;
		main.post(answer);
	}

	public boolean isConnecting() {
		return connecting;
	}

	public boolean isConnected() {
		return account != null;
	}

	public void disconnect() {
		main.removeCallbacks(answer);
		connecting = false;
		account = null;
	}

	// The account this client signed in, or null: read by the Plus stand-in.
	public Account getSignedInAccount() {
		return account;
	}

	public Context getContext() {
		return context;
	}
}
