/*
 * Two start-up tests. With a network, the launch must end on LandingActivity as a guest: the guest
 * user key and GuestLogin flag are stored, and Global.serverlinkfirstsubject is filled with the
 * first subject's links. Without an active network, the splash stays in front, toasts the network
 * error, stores no user key and shows no dialog. prefs() reads the same encrypted store the app
 * writes.
 */
package com.vellanex.mbaandaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.securepreferences.SecurePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: from the launcher to the landing screen as a guest, and the splash without a network. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * SecurePreferences over the store named after the package, so flags are decoded the way the
	 * app stored them.
	 */
	private static SharedPreferences prefs() {
		Application app = RuntimeEnvironment.getApplication();
		return new SecurePreferences(app, "sharedPreferences_" + app.getPackageName());
	}

	@Test
	public void guestReachesLanding() throws Exception {
		// The list is static, so entries left by an earlier test would otherwise satisfy get(0).
		Global.serverlinkfirstsubject.clear(); // a fresh process
		Host host = Host.launch();
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 15000));
		assertEquals("guest@gmail.com", prefs().getString("user_key", ""));
		assertTrue(prefs().getBoolean("GuestLogin", false));
		// The first subject's image and library links are built from the content server used in
		// the tests.
		assertEquals("localhost:8443/content/images", Global.serverlinkfirstsubject.get(0).getChannelimage());
		assertEquals("localhost:8443/content/library", Global.serverlinkfirstsubject.get(0).getChannelxml());
		assertTrue(host.texts().toString(), host.texts().containsAll(java.util.List.of(
				"Guest", "Financial Accounting", "Marketing Management", "Open Learning University")));
		host.screenshot("target/landing.png");
	}

	@Test
	public void noNetworkStaysOnSplash() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// A null active NetworkInfo is how the Robolectric connectivity shadow models having no
		// connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Host host = Host.launch();
		host.settle(2000);
		assertTrue(String.valueOf(host.front()), host.front() instanceof SplashActivity);
		assertEquals(app.getString(R.string.network_error), Host.toast());
		// An empty default shows that no user key was written.
		assertEquals("", prefs().getString("user_key", ""));
		assertNull(host.frontDialog()); // the spinner closes with the message
	}
}
