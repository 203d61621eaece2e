/*
 * Tests the sign-in screen reached from the landing drawer: creating an account, signing in by
 * email and out again, and the messages for refused input. toSignIn() and toRegistration() bring
 * up the forms, and fill() and signIn() type into them. userKey() reads the app's user_key
 * preference, which is empty while nobody is signed in. Refusals the device decides show their
 * toast at once. Refusals that depend on the server are polled for with toast(host, expected),
 * because the reply comes later.
 */
package com.vellanex.mbaandaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-in screen from the landing drawer: create account, email sign-in, sign out, and the refused inputs. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	/** Launcher, landing, drawer "Sign in": the sign-in screen. */
	private static Host toSignIn() {
		Host host = Host.launch();
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 15000));
		host.tap("user_imageView");
		host.tap("signinImage");
		assertTrue(String.valueOf(host.front()), host.waitFor(CreateAccountAndSignInActivity.class, 5000));
		return host;
	}

	private static Host toRegistration() {
		Host host = toSignIn();
		host.tap("createAccount");
		assertTrue(String.valueOf(host.front()), host.waitFor(RegistrationActivity.class, 5000));
		return host;
	}

	private static void fill(Host host, String first, String last, String email, String password) {
		host.type("userfirstnameText", first);
		host.type("userlastnameText", last);
		host.type("emailText", email);
		host.type("passwordText", password);
		host.settle(1100); // the form's one-second check runs
	}

	private static void signIn(Host host, String email, String password) {
		host.type("emailText_login", email);
		host.type("passwordText_login", password);
		// Does not wait: callers wait for the next screen or the toast.
		host.tap("goNext_login");
	}

	private static String userKey() {
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences(
				"sharedPreferences_" + RuntimeEnvironment.getApplication().getPackageName(), 0);
		// Returns "" when no user is stored, which the tests read as signed out.
		return p.getString("user_key", "");
	}

	/** The latest toast once it reads as expected (the server's reply may take a moment), up to 10 s. */
	private static String toast(Host host, String expected) {
		// Polls at most 100 times, 100 ms each, and stops early once the expected text shows.
		// After the last round it returns whatever toast is latest, so the assertion shows the
		// real message.
		for (int i = 0; i < 100 && !expected.equals(Host.toast()); i++) {
			host.settle(100);
		}
		return Host.toast();
	}

	private static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Opens the front screen's drawer and taps its shown "Sign out". */
	private static void signOut(Host host) {
		host.tap("user_imageView");
		// Sign out shows in the drawer only while someone is signed in, so this also checks the
		// session.
		assertEquals(View.VISIBLE, host.view("signoutImage").getVisibility());
		host.tap("signoutImage");
		assertTrue(String.valueOf(host.front()), host.waitFor(CreateAccountAndSignInActivity.class, 5000));
		// Signing out clears user_key.
		assertEquals("", userKey());
	}

	@Test
	public void createAccountSignsIn() throws Exception {
		Host host = toRegistration();
		fill(host, "Ada", "Lovelace", "ada@example.com", "secret1");
		host.tap("goNext");
		assertTrue(Host.toast() + " " + host.front(), host.waitFor(LandingActivity.class, 15000));
		assertEquals("ada@example.com", userKey());
		assertTrue(host.texts().toString(), host.texts().contains("Ada"));
	}

	@Test
	public void createAccountRefusesBadInput() throws Exception {
		Host host = toRegistration();
		// A digit in the first name is refused on the device, before any request.
		fill(host, "Ad4", "Lovelace", "ada@example.com", "secret1");
		host.tap("goNext");
		assertEquals(text(R.string.strinvalidfirstname), Host.toast());
		// An empty password gives the general "enter info" message.
		fill(host, "Ada", "Lovelace", "ada@example.com", "");
		host.tap("goNext");
		assertEquals(text(R.string.strenterinfo), Host.toast());
		// The same email is already registered with another password, so only the server can
		// refuse it.
		backend.Backend.addUser("ada@example.com", "other1", "Ada", "King");
		fill(host, "Ada", "Lovelace", "ada@example.com", "secret1");
		host.tap("goNext");
		// The server's refusal arrives later, so the toast is polled for.
		assertEquals("Email Id is already registered", toast(host, "Email Id is already registered"));
		assertTrue(String.valueOf(host.front()), host.front() instanceof RegistrationActivity);
		assertEquals("", userKey());
	}

	@Test
	public void emailSignInAndSignOutFromBothDrawers() throws Exception {
		Host host = toSignIn();
		backend.Backend.addUser("bo@example.com", "pw1234", "Bo", "Reed");
		host.tap("emaillogin");
		assertTrue(String.valueOf(host.front()), host.waitFor(LoginActivity.class, 5000));
		signIn(host, "bo@example.com", "pw1234");
		assertTrue(Host.toast() + " " + host.front(), host.waitFor(LandingActivity.class, 15000));
		assertEquals("bo@example.com", userKey());
		signOut(host);

		// signOut() has already waited for the sign-in screen, so the email button can be tapped
		// at once.
		host.tap("emaillogin");
		signIn(host, "bo@example.com", "pw1234");
		assertTrue(Host.toast() + " " + host.front(), host.waitFor(LandingActivity.class, 15000));
		assertEquals("bo@example.com", userKey());
		// Landing tiles take ids counted from 0, so id 0 is the first subject.
		host.front().findViewById(0).performClick(); // the first subject tile
		assertTrue(String.valueOf(host.front()), host.waitFor(Module.class, 20000));
		// Signing out here uses the module screen's drawer, the second of the two drawers.
		signOut(host);
	}

	@Test
	public void emailSignInRefusesBadInput() throws Exception {
		Host host = toSignIn();
		backend.Backend.addUser("bo@example.com", "pw1234", "Bo", "Reed");
		host.tap("emaillogin");
		assertTrue(String.valueOf(host.front()), host.waitFor(LoginActivity.class, 5000));
		// An empty email is refused before the password is looked at.
		signIn(host, "", "pw1234");
		assertEquals(text(R.string.strentermail), Host.toast());
		// "bo@example" has no dot in its domain, so it is refused as invalid on the device.
		signIn(host, "bo@example", "pw1234");
		assertEquals(text(R.string.strinvalidemail), Host.toast());
		// A wrong password passes the device's checks, and the server refuses it.
		signIn(host, "bo@example.com", "wrong1");
		assertEquals("Please check your Email Id and Password", toast(host, "Please check your Email Id and Password"));
		assertTrue(String.valueOf(host.front()), host.front() instanceof LoginActivity);
		assertEquals("", userKey());
	}
}
