/*
 * Robolectric tests drive the app through Host. Most tests launch it, open the landing screen's
 * drawer, tap views by id name, and then assert on the front activity, loaded asset URLs, toasts
 * and the intents in host.outside. Outside apps are faked by registering activities and intent
 * filters with the shadow package manager, so share and rating intents resolve only after
 * installApp has run. The welcome test reaches its video by calling the page's JavaScript
 * interface through reflection.
 */
package com.vellanex.mbaandaccounting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.securepreferences.SecurePreferences;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Help and share: the how-to-use tour, the drawer's asset pages, the share actions, the welcome page. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
	/** The landing screen with its drawer open. */
	private static Host drawer() {
		Host host = Host.launch();
		// Launch may pass through other screens first, so the test waits up to 15 seconds; on
		// failure, the message names whichever activity was in front.
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 15000));
		host.tap("user_imageView");
		return host;
	}

	private static void swipeLeft(Host host) {
		Activity a = host.front();
		long t = SystemClock.uptimeMillis();
		// A quick 250 px move to the left, from x 300 to 50 at the same y, with the up event 100
		// ms after the down; settle then lets the page change run.
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 200, 0));
		host.settle(300);
	}

	private static boolean shows(Host host, String id, int drawable) {
		ImageView v = (ImageView) host.view(id);
		// Drawables are compared by their constant state, because each getDrawable call returns a
		// new object while drawables from the same resource share one state.
		return v.getDrawable().getConstantState().equals(v.getContext().getDrawable(drawable).getConstantState());
	}

	@Test
	public void tourEndsAtSignIn() {
		Host host = drawer();
		host.tap("howtousesetting");
		assertTrue(String.valueOf(host.front()), host.front() instanceof HowToUseActivityforSetting);
		// Three swipes should reach the page that shows the fourth splash image, with the last
		// point enabled.
		for (int i = 0; i < 3; i++) {
			swipeLeft(host);
		}
		assertTrue(shows(host, "ImageView01", R.drawable.splash_landscape_4_slab));
		assertTrue(shows(host, "lastPointImage", R.drawable.point_enable));
		host.tap("next_imageView");
		assertTrue(String.valueOf(host.front()), host.waitFor(CreateAccountAndSignInActivity.class, 5000));
	}

	@Test
	public void helpPageLoadsFromAssets() throws Exception {
		Host host = drawer();
		host.tap("helpandsupport");
		assertEquals("Help and Support", ((TextView) host.view("header")).getText().toString());
		WebView page = (WebView) ((ViewGroup) host.view("mainlayoutsetting")).getChildAt(0);
		String url = shadowOf(page).getLastLoadedUrl();
		assertEquals("file:///android_asset/help00and00support_1.html", url);
		try (InputStream in = host.front().getAssets().open(url.substring("file:///android_asset/".length()))) {
			assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<h1>Help and Support</h1>"));
		}
	}

	@Test
	public void shareActionsSendTheirIntents() throws Exception {
		Host host = drawer();
		host.tap("emailtofriend"); // no mail app on the device yet
		assertEquals(host.front().getString(R.string.app_not_available), Host.toast());
		// When no app resolves the send intent, only the toast appears and nothing is started.
		assertTrue(host.outside.isEmpty());

		installMailApp();
		host.tap("emailtofriend");
		// The share goes through a chooser, and the send intent it wraps is read from
		// EXTRA_INTENT.
		Intent chooser = host.outside.get(0);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mailIntent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mailIntent.getAction());
		assertEquals("Have a look at MBA and Accounting application.", mailIntent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mailIntent.getStringExtra(Intent.EXTRA_TEXT).contains("I think you should use this application."));
		// Sharing leaves the landing screen in front.
		assertTrue(host.front() instanceof LandingActivity);
	}

	@Test
	public void ratingGoesToStoreOrFeedback() throws Exception {
		Host host = drawer();
		installMailApp();
		IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
		market.addDataScheme("market");
		// A market-scheme viewer lets the five-star tap resolve to the store page.
		installApp("org.example.store", market);
		host.tap("rate");
		host.tap("fivestar");
		assertEquals(Intent.ACTION_VIEW, host.outside.get(0).getAction());
		assertEquals("market://details?id=com.vellanex.mbaandaccounting", host.outside.get(0).getDataString());
		// One star shows a dialog instead; its positive button leads to the feedback mail, which
		// is the second intent recorded.
		host.tap("onestar");
		((AlertDialog) host.frontDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle(1000);
		Intent mailIntent = host.outside.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] {"feedback@example.com"}, mailIntent.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Feedback for MBA and Accounting application", mailIntent.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	/** A mail app on the device, answering send intents. */
	private static void installMailApp() throws Exception {
		IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
		send.addDataType("*/*");
		installApp("org.example.mail", send);
	}

	/** Another app on the device with one screen answering this filter. */
	private static void installApp(String pkg, IntentFilter filter) throws Exception {
		ComponentName screen = new ComponentName(pkg, pkg + ".Main");
		// Implicit intents started from an activity carry the DEFAULT category, so a filter
		// without it would not match them.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// The activity is added first so the filter can be attached to it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(screen);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(screen, filter);
	}

	@Test
	public void welcomePageOpensItsVideo() {
		Host host = Host.launch();
		// The welcome page is opened directly by its action once launch is done.
		host.start(new Intent("com.vellanex.mbaandaccounting.Welcome_activity_slab"));
		WebView page = (WebView) host.view("webview");
		assertEquals("file:///android_asset/welcome00message_1.html", shadowOf(page).getLastLoadedUrl());
		host.tap("dontshowagain");
		// The dontshowagain tap should have stored DontShowAgainHTU as true, which is read back
		// through prefsOf.
		assertTrue(prefsOf(host).getBoolean("DontShowAgainHTU", false));
		// the page's link runs aa.performClick()
		try {
			Object aa = shadowOf(page).getJavascriptInterface("aa");
			aa.getClass().getMethod("performClick").invoke(aa);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		host.settle(1000);
		assertTrue(String.valueOf(host.front()), host.front() instanceof WelcomeVideoViewActivity);
	}

	private static SharedPreferences prefsOf(Host host) {
		// Uses the same store name as the app, so the test reads the values the app wrote.
		return new SecurePreferences(host.front(), "sharedPreferences_" + host.front().getPackageName());
	}
}
