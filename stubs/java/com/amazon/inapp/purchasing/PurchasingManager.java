// Stand-in for the Amazon In-App Purchasing SDK v1 (com.amazon.inapp.purchasing), written from its callers
// InAppActivity and InAppObserver. No store is reachable here, so it answers "unpaid": a purchase request
// ends with status FAILED (the user did not buy), or ALREADY_ENTITLED for a sku that a test's own call to
// recordPurchase recorded (nothing in the app calls it). Answers go to the registered observer on the main
// thread, posted, as the real SDK's do; registering reports the SDK available (sandbox mode).
package com.amazon.inapp.purchasing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class PurchasingManager {

	// Entitlements a test recorded, kept per app in a private preferences file of their own.
	private static final String OWNED_FILE = "amazon_iap_standin_owned";
	private static PurchasingObserver observer;

	private PurchasingManager() {
	}

	// For tests only: records that the user owns sku, as if it had been bought. Nothing in the app calls it.
	public static void recordPurchase(Context context, String sku) {
		context.getSharedPreferences(OWNED_FILE, Context.MODE_PRIVATE).edit().putBoolean(sku, true).commit();
	}

	public static void registerObserver(final PurchasingObserver purchasingObserver) {
		observer = purchasingObserver;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() { purchasingObserver.onSdkAvailable(true); }
		});
	}

	public static String initiateGetUserIdRequest() {
		final String requestId = UUID.randomUUID().toString();
		final PurchasingObserver to = observer;
		if (to != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() { to.onGetUserIdResponse(new GetUserIdResponse()); }
			});
		}
		return requestId;
	}

	public static String initiatePurchaseRequest(String sku) {
		final String requestId = UUID.randomUUID().toString();
		final PurchasingObserver to = observer;
		if (to != null) {
			boolean owned = to instanceof BasePurchasingObserver
					&& ((BasePurchasingObserver) to).context.getSharedPreferences(OWNED_FILE, Context.MODE_PRIVATE)
							.getBoolean(sku, false);
			// Unlike the SDK's answer, this one carries no request id, so it cannot be matched to
			// requestId.
			final PurchaseResponse response = new PurchaseResponse(owned
					? PurchaseResponse.PurchaseRequestStatus.ALREADY_ENTITLED
					: PurchaseResponse.PurchaseRequestStatus.FAILED);
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() { to.onPurchaseResponse(response); }
			});
		}
		return requestId;
	}
}
