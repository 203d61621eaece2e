/*
 * Drives the app as a guest through Robolectric to check search results and what tapping them
 * opens. Most tests reach a subject's module screen through subject(); one goes landing, library,
 * channel, then a subject screen. Each test then types into a search field and reads the result
 * ListView. row() matches a laid-out row to its SearchBean by image name, and loaded() reads that
 * row's spinner to tell whether its image arrived. Only rows the ListView has laid out can be
 * found or counted by getChildCount.
 */
package com.vellanex.mbaandaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search across modules, chapters and tasks, and across a channel's subjects; guest user. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	@Test
	public void wordMatchingAChapterListsItAndItsTasksAndOpensTheChapter() throws Exception {
		Host host = subject();
		host.tap("globalsearch_button");
		host.type("editTextGS", "Debits");
		ListView list = (ListView) host.view("globalsearch_listView");
		// getChildCount counts only laid-out rows, so all five rows with the chapter's title must
		// fit on screen: the chapter's own row and its task rows.
		assertEquals(5, list.getChildCount());
		for (int i = 0; i < 5; i++) {
			assertEquals("Debits and Credits", ((TextView) list.getChildAt(i).findViewById(R.id.textViewTitle)).getText().toString());
		}
		// The chapter row carries its tile image name, while task rows carry their task kind, so
		// the two are told apart this way.
		View chapter = row(list, "m1c2.png");
		assertTrue("chapter image from the Tile host", loaded(chapter));
		// row() throws when nothing matches, so this line alone asserts that a quiz row is listed.
		row(list, "quiz");
		// Passes the row's child index as the clicked position, the same index row() found it at.
		list.performItemClick(chapter, list.indexOfChild(chapter), 0);
		// The front screen is the failure message, so a failed wait names the screen actually
		// shown.
		assertTrue(String.valueOf(host.front()), host.waitFor(HalfCircleOuterActivity.class, 15000));
		assertEquals("Debits and Credits", ((TextView) host.view("headerTextModule")).getText().toString());
	}

	@Test
	public void lockedHitOnlyToastsAnOpenOneOpens() throws Exception {
		Host host = subject();
		host.tap("globalsearch_button");
		host.type("editTextGS", "Trial Balance");
		ListView list = (ListView) host.view("globalsearch_listView");
		// For a guest this word's tutorial hit is locked: tapping it only shows the sign-in toast,
		// and the module screen stays in front.
		View locked = row(list, "tutorial");
		list.performItemClick(locked, list.indexOfChild(locked), 0);
		host.settle(1500);
		assertEquals(host.front().getString(R.string.sign_in_text), Host.toast());
		assertTrue(String.valueOf(host.front()), host.front() instanceof Module);
		// Retyping the same field refills the same ListView, so list still refers to the shown
		// results.
		host.type("editTextGS", "Debits");
		View open = row(list, "tutorial");
		list.performItemClick(open, list.indexOfChild(open), 0);
		assertTrue(String.valueOf(host.front()), host.waitFor(TutorialActivity.class, 15000));
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void emptySearchHidesTheInlineResultsOnATablet() throws Exception {
		Host host = subject();
		// On an xlarge landscape screen the results sit inline on the module screen, and the field
		// is globalSearch with no button to tap first.
		View results = host.view("globalsearch_listview_ll_parent");
		assertEquals(View.GONE, results.getVisibility());
		host.type("globalSearch", "Debits");
		assertEquals(View.VISIBLE, results.getVisibility());
		// getCount counts adapter items, not just laid-out rows.
		assertEquals(5, ((ListView) host.view("globalsearch_listView")).getCount());
		host.type("globalSearch", "");
		assertEquals(View.GONE, results.getVisibility());
		assertTrue(String.valueOf(host.front()), host.front() instanceof Module);
	}

	@Test
	public void subjectHitOpensTheSubject() throws Exception {
		Host host = Host.launch();
		assertTrue(host.waitFor(LandingActivity.class, 15000));
		// The same label is tapped on the landing screen and again on the library screen, each
		// time leading one level deeper.
		host.tapText("Open Learning University");
		assertTrue(host.waitFor(LibraryActivity.class, 15000));
		host.tapText("Open Learning University");
		assertTrue(host.waitFor(ChannelActivity.class, 15000));
		host.tapText("Business and Accounting");
		assertTrue(host.waitFor(GoSalesTrainActivity.class, 15000));
		host.tap("globalsearch_button");
		host.type("editTextGS", "Marketing");
		ListView list = (ListView) host.view("globalsearch_listView");
		// Subject hits are named by their channel image.
		View hit = row(list, "marketing-management.png");
		assertTrue("subject image from the channelimage host", loaded(hit));
		list.performItemClick(hit, list.indexOfChild(hit), 0);
		assertTrue(String.valueOf(host.front()), host.waitFor(Module.class, 30000));
		host.settle(1000);
		// The opened subject's module titles prove which subject the hit led to.
		assertTrue(host.texts().toString(), host.texts().containsAll(java.util.List.of("Marketing Fundamentals", "Marketing Strategy")));
	}

	/** Landing -> the first sample subject (Financial Accounting: 3 modules of 3 chapters). */
	private static Host subject() {
		Host host = Host.launch();
		assertTrue(host.waitFor(LandingActivity.class, 15000));
		host.tapText("Financial Accounting");
		assertTrue(String.valueOf(host.front()), host.waitFor(Module.class, 30000));
		// Gives the module screen time to finish its work after it comes to the front.
		host.settle(1000);
		return host;
	}

	/** A row's spinner shows until its image has come (and again when it failed). */
	private static boolean loaded(View row) {
		return row.findViewById(R.id.progress).getVisibility() != View.VISIBLE;
	}

	/** The shown result row of this image (a Tile/channel image name, or the kind of a task: video, quiz, tutorial, flashcard). */
	private static View row(ListView list, String image) {
		for (int i = 0; i < list.getChildCount(); i++) {
			// Child i shows the item at getFirstVisiblePosition() + i, so the offset maps a
			// laid-out row to its bean.
			if (image.equals(((SearchBean) list.getItemAtPosition(list.getFirstVisiblePosition() + i)).getImage())) {
				return list.getChildAt(i);
			}
		}
		// AssertionError makes a missing row fail the test with its image name.
		throw new AssertionError("no " + image + " row");
	}
}
