/*
 * Robolectric tests that drive the app through Host from the landing screen into the catalogue and
 * its "My University" list. toSubject walks the library, the channel and the subject list into a
 * Module screen. A signed-in user adds a subject, finds only that one listed, deletes it through
 * its tile's delete mark and can add it again, while a guest gets the refusal toast from both
 * entries. Each test starts from Host.launch, which resets the backend replacement, and newProcess
 * clears the static catalogue state afterwards.
 */
package com.vellanex.mbaandaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The catalogue (library, channel, subjects) and "My University". */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	/**
	 * Checked twice for a guest: on tapping "My University" and on the add button.
	 */
	static final String REFUSED = "You need to login for further access!";

	/** The app keeps the catalogue mode in statics that only a new process clears; the next test starts as one. */
	@After
	public void newProcess() {
		Global.myuniversity = false;
		Global.myuniversitylist.clear();
	}

	@Test
	public void browseToSubjectAndOpenIt() throws Exception {
		Host host = Host.launch();
		assertTrue(host.waitFor(LandingActivity.class, 15000));
		host.tapText("Open Learning University");
		assertTrue(host.waitFor(LibraryActivity.class, 15000));
		toSubject(host, "Financial Accounting");
		assertTrue(host.texts().toString(), host.texts().containsAll(List.of(
				"Financial Accounting", "Accounting Basics", "Financial Statements", "Financial Analysis")));
		// A guest sees the add button too; its refusal is what guestIsRefusedMyUniversity checks.
		assertEquals(View.VISIBLE, host.view("addmyuniversity").getVisibility());
	}

	@Test
	public void signedInUserAddsListsAndRemovesASubject() throws Exception {
		Host host = Host.launch();
		// The user is added after launch because Host.launch resets the backend replacement, which
		// would drop a user added before it.
		backend.Backend.addUser("ann@example.com", "secret1", "Ann", "Lee");
		assertTrue(host.waitFor(LandingActivity.class, 15000));
		host.tap("signinImage");
		host.tap("emaillogin");
		host.type("emailText_login", "ann@example.com");
		host.type("passwordText_login", "secret1");
		host.tap("goNext_login");
		assertTrue(host.waitFor(LandingActivity.class, 15000));
		host.tapText("Open Learning University");
		assertTrue(host.waitFor(LibraryActivity.class, 15000));
		toSubject(host, "Financial Accounting");
		host.tap("addmyuniversity");
		assertEquals("Subject successfully added in 'My University'", Host.toast());
		host.back();
		host.tapText("Marketing Management");             // the subject opened last is another one
		assertTrue(host.waitFor(Module.class, 30000));
		// Three backs leave the module, the subject list and the channel, so the library is in
		// front again.
		host.back();
		host.back();
		host.back();
		assertTrue(host.waitFor(LibraryActivity.class, 5000));
		host.tapText("My University");
		assertTrue(host.waitFor(GoSalesTrainActivity.class, 15000));
		assertTrue(host.texts().toString(), host.texts().containsAll(List.of("My University", "Financial Accounting")));
		// Opening a subject does not list it; only the added one shows.
		assertFalse(host.texts().contains("Marketing Management"));
		// The delete mark has no id name to tap, so it is clicked directly and the screen is
		// settled by hand.
		deleteMark(host, "Financial Accounting").performClick();
		host.settle(2000);
		assertEquals("Subject successfully deleted from 'My University'", Host.toast());
		assertFalse(host.texts().contains("Financial Accounting"));
		host.back();
		// Reopening the list shows that the deletion holds, not just that the tile left the
		// screen.
		host.tapText("My University");
		assertTrue(host.waitFor(GoSalesTrainActivity.class, 15000));
		assertFalse(host.texts().toString(), host.texts().contains("Financial Accounting"));
		host.back();
		toSubject(host, "Financial Accounting");            // and it can be added again
		host.tap("addmyuniversity");
		assertEquals("Subject successfully added in 'My University'", Host.toast());
	}

	@Test
	public void guestIsRefusedMyUniversity() throws Exception {
		Host host = Host.launch();
		assertTrue(host.waitFor(LandingActivity.class, 15000));
		host.tapText("Open Learning University");
		assertTrue(host.waitFor(LibraryActivity.class, 15000));
		host.tapText("My University");
		assertEquals(REFUSED, Host.toast());
		assertTrue(String.valueOf(host.front()), host.front() instanceof LibraryActivity);
		toSubject(host, "Financial Accounting");
		// Clears the toast from the refused "My University" tap, so the next check proves the add
		// button raised its own.
		ShadowToast.reset();
		host.tap("addmyuniversity");
		assertEquals(REFUSED, Host.toast());
	}

	/** From the library through its channel into a subject. */
	private static void toSubject(Host host, String subject) {
		host.tapText("Open Learning University");
		assertTrue(host.waitFor(ChannelActivity.class, 15000));
		host.tapText("Business and Accounting");
		assertTrue(host.waitFor(GoSalesTrainActivity.class, 15000));
		host.tapText(subject);
		assertTrue(host.waitFor(Module.class, 30000));
		// Gives the module screen time to finish its loading before the caller reads its texts or
		// taps its buttons.
		host.settle(1000);
	}

	/** The delete mark inside the subject tile of this title. */
	private static View deleteMark(Host host, String title) {
		// The tile is the parent of the title's text view; a title with no visible match makes
		// find return null and this line throw.
		ViewGroup tile = (ViewGroup) find(host.front().getWindow().getDecorView(), title).getParent();
		for (int i = 0; i < tile.getChildCount(); i++) {
			View c = clickable(tile.getChildAt(i));
			if (c != null) return c;
		}
		throw new IllegalStateException("no delete mark at " + title);
	}

	/** The last visible view (in drawing order) showing this text: a tile comes after a header of the same title. */
	private static View find(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) return null;
		View last = v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? v : null;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				// A later match replaces an earlier one, so for a header "Financial Accounting"
				// followed by a tile of the same title, the tile's text wins.
				if (f != null) last = f;
			}
		}
		return last;
	}

	private static View clickable(View v) {
		if (v.getVisibility() != View.VISIBLE) return null;
		// A listener, not the clickable flag, marks the delete mark, and children are searched in
		// order, so the first such view wins.
		if (v.hasOnClickListeners()) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = clickable(((ViewGroup) v).getChildAt(i));
				if (f != null) return f;
			}
		}
		return null;
	}
}
