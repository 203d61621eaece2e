package com.vellanex.mbaandaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Opening a subject from the landing screen: content, modules, chapters, the task gate, the tracker and reset. */
@RunWith(RobolectricTestRunner.class)
public class SubjectTest {
	private static final String SUBJECT = "financial-accounting";

	/** Guest: the subject's content is fetched and parsed, home leads back, then a free chapter's task opens. */
	@Test
	public void guestOpensSubjectChapterAndTask() throws Exception {
		Host host = Host.launch();
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 15000));
		openSubject(host);
		assertTrue(new File(Environment.getExternalStorageDirectory(),
				"comvellanexmbaandaccounting/" + SUBJECT + "/windows_category.xml").isFile());
		assertTrue(host.texts().toString(), host.texts().containsAll(
				List.of("Accounting Basics", "Financial Statements", "Financial Analysis")));
		host.tap("home_imageView_tutorial");
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 5000));
		openSubject(host);
		openChapter(host, 1, 1);
		assertTrue(host.texts().toString(), host.texts().containsAll(
				List.of("The Accounting Equation", "Tutorial", "Video", "Quiz", "Flashcards")));
		tapLabel(host, "Tutorial");
		assertTrue(String.valueOf(host.front()), host.waitFor(TutorialActivity.class, 5000));
		host.back();
		assertTrue(String.valueOf(host.front()), host.waitFor(HalfCircleOuterActivity.class, 5000));
		// a tile's view that the grid recycles for another position opens that position's task
		List<String> names = ((GlobalApplicationClass) RuntimeEnvironment.getApplication()).getImagename();
		CustomGridAdapter grid = ((HalfCircleOuterActivity) host.front()).adapter;
		ViewGroup parent = (ViewGroup) host.view("module_central_gridll");
		View recycled = grid.getView(names.indexOf("video"), grid.getView(names.indexOf("tutorial"), null, parent), parent);
		tap(host, recycled);
		assertTrue(String.valueOf(host.front()), host.waitFor(VideoViewActivity.class, 5000));
	}

	/** Guest: chapter 3 is beyond the free part, so its task asks to sign in. */
	@Test
	public void lockedTaskAsksGuestToSignIn() throws Exception {
		Host host = Host.launch();
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 15000));
		openSubject(host);
		openChapter(host, 1, 3);
		tapLabel(host, "Tutorial");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog != null && dialog.isShowing());
		assertTrue(host.texts().toString(), host.texts().contains("You need to login for further access!"));
		assertTrue(String.valueOf(host.front()), host.front() instanceof HalfCircleOuterActivity);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(String.valueOf(host.front()), host.waitFor(CreateAccountAndSignInActivity.class, 5000));
		assertFalse(prefs().getBoolean("GuestLogin", true));
	}

	/** Signed in without payment: module 3 is paid-only, so its task starts the purchase screen and unlocks nothing. */
	@Test
	public void signedInUnpaidUserIsSentToPurchase() throws Exception {
		Host host = signedIn("pat@example.com");
		openSubject(host);
		openChapter(host, 3, 1);
		tapLabel(host, "Tutorial");
		assertTrue(String.valueOf(host.front()), host.waitFor(MasterInAppClass.class, 5000));
		assertFalse(prefs().getBoolean("Inapp" + SUBJECT, false));
		assertFalse(prefs().getBoolean("InappDoneornot", false));
	}

	/** Signed in: a done tutorial is synced and shows in the tracker; the drawer's reset clears it on the server and here. */
	@Test
	public void trackerShowsModulePercentageAndResetClearsIt() throws Exception {
		Host host = signedIn("sam@example.com");
		openSubject(host);
		openChapter(host, 1, 1);
		tapLabel(host, "Tutorial");
		assertTrue(String.valueOf(host.front()), host.waitFor(TutorialActivity.class, 5000));
		host.settle(2000);
		host.back();
		host.back();
		host.back();
		assertTrue(String.valueOf(host.front()), host.waitFor(Module.class, 5000));
		host.tap("tracking_module");
		assertTrue(String.valueOf(host.front()), host.waitFor(ModuleTracker.class, 5000));
		assertEquals("8%", percentOf(host, "Accounting Basics"));
		host.back();
		assertTrue(String.valueOf(host.front()), host.waitFor(Module.class, 5000));
		host.tap("user_imageView");
		host.tap("reset");
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 10000));
		openSubject(host);
		host.settle(3000);
		host.tap("tracking_module");
		assertTrue(String.valueOf(host.front()), host.waitFor(ModuleTracker.class, 5000));
		assertEquals("0%", percentOf(host, "Accounting Basics"));
	}

	/** On a tablet a row holds four tiles: the three modules share one row with the trophy. */
	@Test
	@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
	public void trackerOnTabletShowsModulesOfOneRow() throws Exception {
		Host host = Host.launch();
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 15000));
		openSubject(host);
		host.tap("tracking_module");
		assertTrue(String.valueOf(host.front()), host.waitFor(ModuleTracker.class, 5000));
		assertEquals("0%", percentOf(host, "Financial Analysis"));
	}

	/** A registered user signed in through the landing drawer's sign-in screen. */
	private static Host signedIn(String email) {
		Host host = Host.launch();
		backend.Backend.addUser(email, "secret1", "Pat", "Lee");
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 15000));
		host.tap("user_imageView");
		host.tap("signinImage");
		host.tap("emaillogin");
		assertTrue(String.valueOf(host.front()), host.waitFor(LoginActivity.class, 5000));
		host.type("emailText_login", email);
		host.type("passwordText_login", "secret1");
		host.tap("goNext_login");
		assertTrue(Host.toast() + " " + host.front(), host.waitFor(LandingActivity.class, 15000));
		assertEquals(email, prefs().getString("user_key", ""));
		return host;
	}

	/** Taps the first subject tile of the landing screen: the content is fetched and the module screen shows. */
	private static void openSubject(Host host) {
		tap(host, tile(host.view("container"), 0));
		assertTrue(String.valueOf(host.front()), host.waitFor(Module.class, 20000));
	}

	/** From the module screen, module m (1-based), then its chapter c (1-based) when the module has several. */
	private static void openChapter(Host host, int m, int c) {
		tap(host, tile(host.view("module_central_ll"), m));
		host.settle(1000);
		if (host.front() instanceof HalfCircleOuterActivityFirst) {
			tap(host, tile(host.view("module_grid_left_child"), c - 1));
		}
		assertTrue(String.valueOf(host.front()), host.waitFor(HalfCircleOuterActivity.class, 5000));
	}

	/** Taps the task tile of the front grid that shows this label. */
	private static void tapLabel(Host host, String label) {
		tap(host, find(host.view("module_central_gridll"), v -> v.hasOnClickListeners() && shows(v, label), label));
	}

	/** The percentage the tracker shows on the tile titled so. */
	private static String percentOf(Host host, String title) {
		View v = find(host.view("module_central_ll"), t -> t instanceof TextView && shows(t, title), title);
		while (v.findViewById(R.id.percentage_bottomText) == null) {
			v = (View) v.getParent();
		}
		return ((TextView) v.findViewById(R.id.percentage_bottomText)).getText().toString();
	}

	private static void tap(Host host, View v) {
		v.performClick();
		host.settle(1500);
	}

	/** The clickable view with this id inside the container (the code numbers its tiles). */
	private static View tile(View container, int id) {
		return find(container, v -> v.getId() == id && v.hasOnClickListeners(), "tile " + id);
	}

	private static View find(View container, Predicate<View> p, String what) {
		View v = first(container, p);
		if (v == null) {
			throw new IllegalStateException("no " + what);
		}
		return v;
	}

	private static View first(View v, Predicate<View> p) {
		if (p.test(v)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = first(((ViewGroup) v).getChildAt(i), p);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	private static boolean shows(View v, String label) {
		if (v instanceof TextView) {
			return label.contentEquals(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (shows(((ViewGroup) v).getChildAt(i), label)) {
					return true;
				}
			}
		}
		return false;
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(
				"sharedPreferences_" + RuntimeEnvironment.getApplication().getPackageName(), 0);
	}
}
