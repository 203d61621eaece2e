/*
 * Tests the profile screen, email, Google and Facebook sign-in, and the messages for refused
 * input. toSignIn() and toSettings() build the starting state on top of Host. save() fills the
 * form, taps Save and returns the latest toast. post() and login() call the local backend at
 * localhost:8080 directly, so a test can check what the server stored without going through the
 * app. prefs() reads the app's own preferences file. Host.account must be called before
 * toSignIn(), because the sign-in screen signs a device account in as soon as it opens.
 */
package com.vellanex.mbaandaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile screen (name, photo, password and its refusals), Google and Facebook sign-in, with the
 * refusals of a device that holds no account. SettingActivity's only entry, Record_Activity's account popup,
 * sits at the end of the legacy workbook chain (jobs.md §7), so it is started by its intent.
 * Facebook's profile picture (graph.facebook.com) comes from the backend replacement (stubs/server/hosts).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * The app keys per-user preferences by this address, as in user_name_ and user_password_
	 * followed by it.
	 */
	private static final String EMAIL = "ann@example.com";

	/**
	 * Opens the same file name the app uses, "sharedPreferences_" plus the package name, in
	 * private mode 0.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(
				"sharedPreferences_" + RuntimeEnvironment.getApplication().getPackageName(), 0);
	}

	/** Launcher, landing, drawer "Sign in": the sign-in screen. */
	private static Host toSignIn() {
		Host host = Host.launch();
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 15000));
		host.tap("user_imageView");
		host.tap("signinImage");
		return host;
	}

	/** A user the backend holds signs in by email; then the profile screen. */
	private static Host toSettings() {
		Host host = toSignIn();
		// The user is added to the backend after launch but before the sign-in form is sent.
		backend.Backend.addUser(EMAIL, "secret1", "Ann", "Lee");
		host.tap("emaillogin");
		host.type("emailText_login", EMAIL);
		host.type("passwordText_login", "secret1");
		host.tap("goNext_login");
		// The toast goes into the failure message, so a refused sign-in shows the server's words.
		assertTrue(Host.toast() + " " + host.front(), host.waitFor(LandingActivity.class, 10000));
		// Opened by its intent action, because the screen is not reached by tapping here.
		host.start(new Intent("com.vellanex.mbaandaccounting.settingActivity_slab"));
		assertTrue(String.valueOf(host.front()), host.front() instanceof SettingActivity);
		return host;
	}

	/** Types the names (and, when oldPw is given, opens and fills the password rows), taps Save, waits ms
	 *  for the server's answers: the toast. */
	private static String save(Host host, String first, String last, String oldPw, String newPw, long ms) {
		host.type("usernameEditText", first);
		host.type("userlastnameEditText", last);
		if (oldPw != null) {
			// save() runs many times on one screen in refusedProfileInputs. The password rows stay
			// shown after the first call, so the link is tapped only while they are hidden.
			if (!host.view("oldpasswordEditText").isShown()) {
				host.tap("change_password_text");
			}
			host.type("oldpasswordEditText", oldPw);
			host.type("newpasswordEditText", newPw);
		}
		// Cleared first, so a save that shows no toast returns null, as changeName expects.
		ShadowToast.reset();
		host.tap("save_text");
		// Callers pass 0 for refusals decided on the device, and a few seconds when the server
		// must answer.
		host.settle(ms);
		return Host.toast();
	}

	/** The backend's answer to one of the app's requests (a form body, as the app sends it). */
	private static JSONObject post(String path, String token, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8080/api" + path).openConnection();
		if (token != null) {
			// Only the password change needs the token, so it is sent only when one is given.
			c.setRequestProperty("accesstoken", token);
		}
		c.setDoOutput(true);
		try (OutputStream o = c.getOutputStream()) {
			o.write(body.getBytes(StandardCharsets.UTF_8));
		}
		// HttpURLConnection throws here on an HTTP error status, so a failing request fails the
		// test with an exception.
		try (InputStream in = c.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	private static JSONObject login(String path, String email, String password) throws Exception {
		// Only the email is URL-encoded (its @ becomes %40); the test passwords are plain letters
		// and digits.
		return post(path, null, "user_email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + password);
	}

	private static boolean spinning() {
		// getLatestDialog is null before any dialog has been shown, so that case counts as not
		// spinning.
		return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
	}

	@Test
	public void changeName() throws Exception {
		Host host = toSettings();
		// A change of names only shows no toast, so null is the expected result.
		assertEquals(null, save(host, "Anna", "Smith", null, null, 2000));
		assertFalse("the progress spinner stays", spinning());
		assertEquals("Anna", ((TextView) host.view("user_text")).getText().toString());
		assertEquals("Anna", prefs().getString("user_name_" + EMAIL, ""));
		// Logging in again returns the profile the server stored, which proves the save reached
		// it.
		JSONObject me = login("/user/login/appvendor", EMAIL, "secret1");
		assertEquals("Anna", me.getString("first_name"));
		assertEquals("Smith", me.getString("last_name"));
	}

	/** The device's gallery: one picked picture, with the file path the app asks for. */
	public static class Gallery extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		/**
		 * Answers every query with the same one-row cursor, whatever uri or selection is asked
		 * for.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] {"_data"});
			// The app reads the picture's path from the _data column. The file name red.png is
			// what reaches the server.
			c.addRow(new Object[] {"/storage/emulated/0/DCIM/red.png"});
			return c;
		}
		@Override public String getType(Uri uri) { return "image/png"; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void changePhoto() throws Exception {
		Host host = toSettings();
		Uri picked = Uri.parse("content://media/external/images/media/7");
		Robolectric.setupContentProvider(Gallery.class, "media");
		Bitmap red = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		red.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The resolver serves the 80x80 red PNG's bytes whenever the app opens the picked uri.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));

		host.tap("bigImageCircle_setting");
		host.view("chooseImage").performClick();          // the picker is another app's screen
		// Takes the GET_CONTENT intent the app started for a result, without running another app's
		// screen.
		ShadowActivity.IntentForResult pick = shadowOf(host.front()).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// Answers with RESULT_OK and the picked uri, as if a picture had been chosen.
		shadowOf(host.front()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		save(host, "Ann", "Lee", null, null, 3000);
		assertFalse("the progress spinner stays", spinning());
		String url = login("/user/login/appvendor", EMAIL, "secret1").getString("photo_url");
		// The stored URL ends in the name taken from the _data path.
		assertEquals("http://localhost:8080/photos/1/red.png", url);

		// Restarting the screen makes it load the picture from the URL the server returned.
		host.start(new Intent("com.vellanex.mbaandaccounting.settingActivity_slab"));   // shown from what the URL gave
		Bitmap shown = ((BitmapDrawable) ((ImageView) host.view("user_imageView")).getDrawable()).getBitmap();
		int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
		// Loose bounds on the centre pixel allow for scaling, and still tell red from any default
		// picture.
		assertTrue(Integer.toHexString(centre), Color.red(centre) > 200 && Color.green(centre) < 60);
	}

	@Test
	public void changePassword() throws Exception {
		Host host = toSettings();
		// Needs 2500 ms because the server must confirm the change before the toast shows.
		assertEquals("Password changed successfully", save(host, "Ann", "Lee", "secret1", "secret2", 2500));
		assertEquals("secret2", prefs().getString("user_password_" + EMAIL, ""));
		// The new password now logs in and the old one gets error true, so the server really
		// changed it.
		assertFalse(login("/user/login/appvendor", EMAIL, "secret2").getBoolean("error"));
		assertTrue(login("/user/login/appvendor", EMAIL, "secret1").getBoolean("error"));
	}

	@Test
	public void refusedProfileInputs() throws Exception {
		Host host = toSettings();
		Context app = RuntimeEnvironment.getApplication();
		// Each refusal waits 0 ms: the check is decided on the device before any request is sent.
		assertEquals(app.getString(R.string.strNoupdate), save(host, "", "", null, null, 0));
		assertEquals(app.getString(R.string.strenterfirstname), save(host, "", "Lee", null, null, 0));
		assertEquals(app.getString(R.string.strinvalidfirstname), save(host, "Ann3", "Lee", null, null, 0));
		assertEquals(app.getString(R.string.strenterinfo), save(host, "Ann", "Lee", "", "", 0));
		assertEquals(app.getString(R.string.strenternewpwd), save(host, "Ann", "Lee", "secret1", "", 0));
		assertEquals(app.getString(R.string.strenteroldpwd), save(host, "Ann", "Lee", "", "secret2", 0));
		// Differs from the old password only in letter case, yet is refused, so this comparison
		// ignores case.
		assertEquals("New password must be different from old password.", save(host, "Ann", "Lee", "secret1", "SECRET1", 0));
		// "abc" has three characters, one short of the four-character minimum.
		assertEquals("Password should be of at least four characters!", save(host, "Ann", "Lee", "secret1", "abc", 0));
		// Refused with no wait, so the old password is checked against the one the device holds.
		assertEquals("Invalid password", save(host, "Ann", "Lee", "wrong1", "secret2", 0));
		// The password changed on another device: this one still holds the old one, the server refuses it.
		String token = login("/user/login/appvendor", EMAIL, "secret1").getString("accesstoken");
		post("/user/brightlearn/password/change", token, "oldpassword=secret1&newpassword=other1");
		assertEquals("Old password is incorrect", save(host, "Ann", "Lee", "secret1", "secret2", 2500));
	}

	@Test
	public void googleSignsInTheDeviceAccount() throws Exception {
		// Registered before toSignIn(), because the sign-in screen signs the device account in as
		// it opens.
		Host.account("com.google", "jane.doe@example.com", "Jane Doe");
		Host host = toSignIn();          // the sign-in screen signs the device's account in as it opens
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 10000));
		assertEquals("jane.doe@example.com", prefs().getString("user_key", ""));
		assertEquals("1", prefs().getString("loginid", ""));
		assertTrue(host.texts().contains("Jane"));
		JSONObject me = login("/user/login/google", "jane.doe@example.com", "");
		assertEquals("Doe", me.getString("last_name"));
		assertEquals("http://localhost:8080/content/images/janedoeexamplecom.png?sz=400", me.getString("photo_url"));
	}

	@Test
	public void facebookSignsInTheDeviceAccount() throws Exception {
		// A Facebook-type account signs in only when its button is tapped, unlike the Google
		// account.
		Host.account("com.facebook.auth.login", "bob.ray@example.com", "Bob Ray");
		Host host = toSignIn();
		host.tap("facebooklogin");
		assertTrue(Host.toast() + " " + host.front(), host.waitFor(LandingActivity.class, 10000));
		assertEquals("bob.ray@example.com", prefs().getString("user_key", ""));
		// The profile picture is stored under image_data_ plus the email.
		assertFalse("the profile picture", prefs().getString("image_data_bob.ray@example.com", "").isEmpty());
		assertTrue(host.texts().contains("Bob"));
		JSONObject me = login("/user/login/facebook", "bob.ray@example.com", "");
		assertEquals("Ray", me.getString("last_name"));
		// Only the prefix is checked, since the access token in the URL varies.
		assertTrue(me.getString("photo_url"), me.getString("photo_url").startsWith("https://graph.facebook.com/me/picture?access_token="));
	}

	@Test
	public void noDeviceAccountSignsNobodyIn() throws Exception {
		Host host = toSignIn();
		assertTrue(host.front() instanceof CreateAccountAndSignInActivity);
		// With no device account, the app asks the system to add one instead of signing in.
		host.view("googlelogin").performClick();
		ShadowActivity.IntentForResult add = shadowOf(host.front()).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_ADD_ACCOUNT, add.intent.getAction());
		// Returns RESULT_CANCELED with no data, as when no account gets added.
		shadowOf(host.front()).receiveResult(add.intent, Activity.RESULT_CANCELED, null);   // the user adds none
		host.settle(1500);
		assertTrue(host.front() instanceof CreateAccountAndSignInActivity);
		assertFalse(spinning());
		// The Facebook button with no account also leaves the sign-in screen in front and stores
		// no user_key.
		host.tap("facebooklogin");
		assertTrue(host.front() instanceof CreateAccountAndSignInActivity);
		assertEquals("", prefs().getString("user_key", ""));
	}
}
