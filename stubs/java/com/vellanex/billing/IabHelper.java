// Stand-in for the app's Google Play in-app billing helper (com.vellanex.billing), written from its caller
// MasterInAppClass. No store is reachable here, so it answers "unpaid": setup succeeds, the inventory holds
// only purchases recorded by a test's own call to recordPurchase (nothing in the app calls it), and every
// purchase flow ends unpaid through the purchase listener: "User cancelled", or "Item Already Owned" for a
// recorded sku, as the store answers. Answers arrive on the main thread, posted, as the real service's do.
package com.vellanex.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	static final int RESULT_OK = 0;
	static final int RESULT_USER_CANCELED = 1;
	static final int RESULT_ITEM_ALREADY_OWNED = 7;
	private static final String TAG = "IabHelper(stand-in)";
	// Purchases a test recorded, kept per app in a private preferences file of their own.
	private static final String OWNED_FILE = "billing_standin_owned";

	private final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
	private boolean debug;

	public IabHelper(Context ctx, String base64PublicKey) {
		context = ctx.getApplicationContext();
	}

	// For tests only: records that the user owns sku, as if it had been bought. Nothing in the app calls it.
	public static void recordPurchase(Context context, String sku) {
		owned(context).edit().putString(sku, "").commit();
	}

	public void enableDebugLogging(boolean enable) {
		debug = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		final IabResult result = answer(RESULT_OK, "Setup successful.");
		main.post(new Runnable() {
			public void run() { listener.onIabSetupFinished(result); }
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		final Inventory inventory = new Inventory();
		for (String sku : owned(context).getAll().keySet()) {
			inventory.addPurchase(new Purchase(sku, owned(context).getString(sku, "")));
		}
		final IabResult result = answer(RESULT_OK, "Inventory refresh successful.");
		main.post(new Runnable() {
			public void run() { listener.onQueryInventoryFinished(result, inventory); }
		});
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		endUnpaid(sku, listener);
	}

	public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		endUnpaid(sku, listener);
	}

	// No store screen is started, so no activity result belongs to this helper.
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		owned(context).edit().remove(purchase.getSku()).commit();
		final IabResult result = answer(RESULT_OK, "Successful consume of sku " + purchase.getSku());
		main.post(new Runnable() {
			public void run() { listener.onConsumeFinished(purchase, result); }
		});
	}

	private void endUnpaid(String sku, final OnIabPurchaseFinishedListener listener) {
		final IabResult result = owned(context).contains(sku)
				? answer(RESULT_ITEM_ALREADY_OWNED, "Item Already Owned")
				: answer(RESULT_USER_CANCELED, "User cancelled");
		main.post(new Runnable() {
			public void run() { listener.onIabPurchaseFinished(result, null); }
		});
	}

	private IabResult answer(int response, String message) {
		IabResult result = new IabResult(response, message);
		if (debug) {
			Log.d(TAG, result.toString());
		}
		return result;
	}

	private static SharedPreferences owned(Context context) {
		return context.getSharedPreferences(OWNED_FILE, Context.MODE_PRIVATE);
	}
}
