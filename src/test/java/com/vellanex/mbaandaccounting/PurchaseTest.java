package com.vellanex.mbaandaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.securepreferences.SecurePreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 19: a locked task leads a signed-in user to the purchase screen; only a payment the backend holds unlocks. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/**
	 * SUBJECT names the subject's own unlock flag, "Inapp" + SUBJECT.
	 */
	static final String USER = "pat@example.com", SUBJECT = "financial-accounting";

	@Test
	public void lockedTaskOpensPurchaseScreenThatEndsUnpaid() throws Exception {
		Host host = signedIn();
		openTask(host, 1, 2, 0); // module 1, chapter 3: beyond the free part
		assertTrue(String.valueOf(host.front()), host.waitFor(MasterInAppClass.class, 5000));
		assertTrue(host.texts().toString(), host.texts().contains("Unlock all content"));
		host.tap("okbtn"); // Buy: the store answers unpaid
		assertTrue(String.valueOf(host.front()), host.front() instanceof MasterInAppClass);
		// A failed store purchase shows up as an alert whose message starts with this text.
		assertTrue(String.valueOf(shownMessage()), String.valueOf(shownMessage()).startsWith("Error: Error purchasing"));
		// OK closes only the error alert; the purchase dialog under it stays open, so the next tap
		// goes through tapOnDialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // OK
		tapOnDialog(host, "canclebtn"); // the purchase dialog still shows
		assertEquals(host.front().getString(R.string.strPurchasecnl), Host.toast());
		assertTrue(String.valueOf(host.front()), host.waitFor(HalfCircleOuterActivity.class, 3000));
		// Nothing is unlocked: neither the app-wide flag nor this subject's flag is set.
		assertFalse(prefs(host).getBoolean("InappDoneornot", false));
		assertFalse(prefs(host).getBoolean("Inapp" + SUBJECT, false));

		// Amazon's market: the same tile starts InAppActivity, whose purchase fails too.
		String market = Global.market;
		// Global.market is static, so the finally block restores it even when an assertion fails,
		// and later tests in the process are not affected.
		Global.market = "kindle";
		try {
			// The front is the chapter's task screen again, so tile 0 is the same locked task.
			tapTile(host, 0);
			assertTrue(String.valueOf(host.front()), host.waitFor(InAppActivity.class, 5000));
			host.tap("okbtn");
			assertEquals("Failed...", String.valueOf(shownMessage()));
			assertTrue(host.front() instanceof InAppActivity);
			assertFalse(prefs(host).getBoolean("InappDoneornot", false));
			assertFalse(prefs(host).getBoolean("Inapp" + SUBJECT, false));
		} finally {
			Global.market = market;
		}
	}

	@Test
	public void paymentHeldByBackendUnlocksSubjectOnModuleOpen() throws Exception {
		Host host = signedIn();
		// The payment is recorded before the subject opens, so the module screen's payment check
		// finds it.
		backend.Backend.recordPayment(USER, SUBJECT);
		openTask(host, 1, 2, 0);
		// The flag is already set when openTask returns, before the task screen has opened.
		assertTrue(prefs(host).getBoolean("Inapp" + SUBJECT, false));
		assertTrue(String.valueOf(host.front()), host.waitFor(TutorialActivity.class, 5000));
	}

	@Test
	public void purchaseTheStoreHoldsIsRestoredAndUnlocks() throws Exception {
		Host host = signedIn();
		// The store holds the SKU before the purchase screen asks for it.
		com.vellanex.billing.IabHelper.recordPurchase(host.front(), host.front().getString(R.string.sku1));
		openTask(host, 1, 2, 0);
		assertTrue(String.valueOf(host.front()), host.waitFor(MasterInAppClass.class, 5000));
		host.tap("okbtn"); // the store answers "Item Already Owned": the screen records it and closes
		assertTrue(String.valueOf(host.front()), host.waitFor(HalfCircleOuterActivity.class, 5000));
		assertTrue(prefs(host).getBoolean("InappDoneornot", false));
		// Exactly one payment: the restored purchase is reported once.
		assertEquals(1, paymentsHeld(host, "IN_APP_PAYMENT_KEY")); // reported with /set/payment
		tapTile(host, 0);
		assertTrue(String.valueOf(host.front()), host.waitFor(TutorialActivity.class, 5000));
	}

	/** Signs in through the app's screens with an account the backend holds; ends on the landing screen. */
	static Host signedIn() {
		Host host = Host.launch();
		backend.Backend.addUser(USER, "secret1", "Pat", "Payer");
		assertTrue(host.waitFor(LandingActivity.class, 15000));
		host.tap("signinImage");
		host.tap("emaillogin");
		host.type("emailText_login", USER);
		host.type("passwordText_login", "secret1");
		host.tap("goNext_login");
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 10000));
		return host;
	}

	/** First subject of the landing screen, then the module, chapter and task tiles by their (0-based for chapter, task) ids. */
	static void openTask(Host host, int module, int chapter, int task) {
		// Expects the landing screen in front; tile 0 is its first subject.
		tapTile(host, 0);
		assertTrue(String.valueOf(host.front()), host.waitFor(Module.class, 20000));
		host.settle(3000); // progress and payment checks
		tapTile(host, module);
		assertTrue(String.valueOf(host.front()), host.waitFor(HalfCircleOuterActivityFirst.class, 5000));
		tapTile(host, chapter);
		assertTrue(String.valueOf(host.front()), host.waitFor(HalfCircleOuterActivity.class, 5000));
		tapTile(host, task);
	}

	static void tapTile(Host host, int id) {
		// Tiles carry their 0-based position as their view id.
		View v = find(host.front().getWindow().getDecorView(), id);
		if (v == null) {
			throw new IllegalStateException("no tile " + id + " on " + host.front());
		}
		v.performClick();
		host.settle(1500);
	}

	static View find(View v, int id) {
		// Only a view that is shown and clickable matches, so a hidden or inert view with the same
		// id is passed over. The first match in tree order wins.
		if (v.getId() == id && v.hasOnClickListeners() && v.isShown()) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), id);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** Taps a view of a dialog that shows, the newest first (an older one may show under a closed one). */
	static void tapOnDialog(Host host, String idName) {
		// The id is looked up by name at run time, from the front screen's resources.
		int id = host.front().getResources().getIdentifier(idName, "id", host.front().getPackageName());
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Dialogs are checked newest first, and only those still showing.
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
				shown.get(i).findViewById(id).performClick();
				host.settle(1500);
				return;
			}
		}
		throw new IllegalStateException("no dialog shows " + idName);
	}

	static CharSequence shownMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Null when there is no alert, or when the latest one has already closed.
		return d != null && d.isShowing() ? org.robolectric.Shadows.shadowOf(d).getMessage() : null;
	}

	/** The payments the backend holds for the signed-in user and this key, asked as the app asks (/get/payment). */
	static int paymentsHeld(Host host, String key) throws Exception {
		((GlobalApplicationClass) host.front().getApplicationContext()).setMethorednameforwebservice("/get/payment");
		// The request path is set on the application object before this helper sends the form.
		String reply = new WebServiceHelperMethod(host.front())
				.getWebServiceResponse("post", "payment_key=" + key + "&payment_type=library");
		// The count is the length of the reply's "payment" array. A reply without that array
		// throws a JSONException.
		return new JSONObject(reply).getJSONArray("payment").length();
	}

	static SharedPreferences prefs(Host host) {
		// The purchase flags are read through SecurePreferences, under the app's own preference
		// file name.
		return new SecurePreferences(host.front(), "sharedPreferences_" + host.front().getPackageName());
	}
}
