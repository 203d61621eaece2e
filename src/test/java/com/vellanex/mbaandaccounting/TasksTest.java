/*
 * Tests of a chapter's tasks on the sample subject: tutorial, quiz with report card, flashcards
 * and video, then the module percentages, badge, certificate and progress synced through
 * backend.Backend. toModule and toTasks walk from landing to the module screen and the task grid,
 * using click(), which finds a clickable view in the front screen by positional id or by a whole
 * label. Done flags live in plain SharedPreferences under keys built by done(). markDone writes
 * those flags directly, so the percentage, badge and certificate gates can be reached without
 * working through each task.
 */
package com.vellanex.mbaandaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The tasks of a chapter (tutorial, quiz and report card, flashcards, video), progress sync, badge and certificate. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
	/**
	 * S is the subject key used in done-flag names and content URLs; GUEST is the user key a guest
	 * launch stores.
	 */
	static final String S = "financial-accounting", GUEST = "guest@gmail.com";
	/**
	 * KINDS[z - 1] is the kind of task z; for example z = 3 gives Quiz, matching done("Quiz", 1,
	 * 1, 3, ...).
	 */
	static final String[] KINDS = {"Tutorial", "Video", "Quiz", "Flashcard"}; // the chapter's tasks in their order

	/** Landing, the sample subject: its module screen. */
	static Host toModule(Host host) {
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 15000));
		// Id 0 is the first subject tile on landing.
		click(host, 0, null);
		assertTrue(String.valueOf(host.front()), host.waitFor(Module.class, 20000));
		return host;
	}

	/** Landing, the sample subject's tile, module 1, chapter 1: the task grid. */
	static Host toTasks(Host host) {
		toModule(host);
		// Modules are numbered from 1 and chapters from 0, so 1 then 0 opens module 1, chapter 1.
		click(host, 1, null);
		assertTrue(String.valueOf(host.front()), host.waitFor(HalfCircleOuterActivityFirst.class, 5000));
		click(host, 0, null);
		assertTrue(String.valueOf(host.front()), host.waitFor(HalfCircleOuterActivity.class, 5000));
		return host;
	}

	/** Taps the front screen's clickable view of this id (label null) or the one showing this label. */
	static void click(Host host, int id, String label) {
		// texts() wraps each TextView's text in bars, and the label is wrapped the same way, so
		// "|Quiz|" matches only a whole text and not one that merely contains Quiz.
		View v = clickable(host.front().getWindow().getDecorView(), id, label == null ? null : "|" + label + "|");
		if (v == null) throw new IllegalStateException("no tile " + id + "/" + label + " on " + host.front() + " " + host.texts());
		v.performClick();
		// Gives the screen the click started 1.5 seconds to come up.
		host.settle(1500);
	}

	static View clickable(View v, int id, String label) {
		// A match needs a click listener; with no label it compares ids, otherwise the label must
		// appear anywhere in the view's subtree. Parents are tested first, so an outer clickable
		// container wins over a clickable child.
		if (v.hasOnClickListeners() && (label == null ? v.getId() == id : texts(v).contains(label))) return v;
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			View f = clickable(((ViewGroup) v).getChildAt(i), id, label);
			if (f != null) return f;
		}
		return null;
	}

	static String texts(View v) {
		// A TextView yields its own text in bars; a ViewGroup joins its children's; any other view
		// yields an empty string.
		if (v instanceof TextView) return "|" + ((TextView) v).getText() + "|";
		StringBuilder b = new StringBuilder();
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	static <T extends View> T find(View v, Class<T> c) {
		// Only the view's own visibility is checked, so a visible match inside a hidden parent is
		// still returned.
		if (c.isInstance(v) && v.getVisibility() == View.VISIBLE) return c.cast(v);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			T f = find(((ViewGroup) v).getChildAt(i), c);
			if (f != null) return f;
		}
		return null;
	}

	static SharedPreferences prefs() {
		// Plain private SharedPreferences under the store name sharedPreferences_ plus the package
		// name.
		return RuntimeEnvironment.getApplication().getSharedPreferences("sharedPreferences_" + RuntimeEnvironment.getApplication().getPackageName(), 0);
	}

	/** The done flag of task z of module x, chapter y, as the code stores it. */
	static String done(String kind, int x, int y, int z, String user) {
		// For example done("Quiz", 1, 1, 3, user) gives
		// InnerCircleQuizDoneOrNot_financial-accounting_1_1_3_ followed by the user.
		return "InnerCircle" + kind + "DoneOrNot_" + S + "_" + x + "_" + y + "_" + z + "_" + user;
	}

	/** Marks every task of chapters 1..chapters of module x done, as the task screens store it. */
	static void markDone(int x, int chapters, String user) {
		SharedPreferences.Editor e = prefs().edit();
		// Four flags per chapter, one for each kind, so markDone(1, 3, user) writes 12 flags.
		for (int y = 1; y <= chapters; y++) for (int z = 1; z <= 4; z++) e.putBoolean(done(KINDS[z - 1], x, y, z, user), true);
		// commit() writes synchronously, so the next screen opened reads the flags.
		e.commit();
	}

	/** The user picks an option on the question page, then Continue. */
	static void answer(Host host, String option) {
		// host.answer picks the option; Continue moves to the next question or, after the last
		// one, to the report card.
		host.answer(option);
		host.tap("dialog_continue_button");
	}

	static void swipe(Host host, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// A horizontal drag at y = 200 over 40 ms with one midway move; fromX greater than toX
		// drags left, which turns to the next card.
		host.front().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		host.front().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		host.front().dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 200, 0));
		host.settle(300);
	}

	static void touch(View v, int action, float x) {
		long t = SystemClock.uptimeMillis();
		// The touch lands at the view's vertical centre and the given x.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, v.getHeight() / 2f, 0));
	}

	static void installMailApp() throws Exception {
		// Registers an activity that accepts ACTION_SEND for any type, so a send intent has
		// somewhere to resolve; the tests then read the chooser from host.outside.
		ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
		IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
		send.addCategory(Intent.CATEGORY_DEFAULT);
		send.addDataType("*/*");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, send);
	}

	/**
	 * A guest tutorial: its page loads, and the done flag is set only when the screen is left.
	 */
	@Test
	public void tutorialLoadsItsPageAndLeavingMarksItDone() {
		Host host = toTasks(Host.launch());
		click(host, 0, "Tutorial");
		assertTrue(host.front() instanceof TutorialActivity);
		WebView page = find(host.view("webViewPlaceholder"), WebView.class);
		// The tutorial page for module 1, chapter 1 is loaded from the content path of subject S.
		assertEquals("https://localhost:8443/content/" + S + "/html/m1c1_tutorial.html", shadowOf(page).getLastLoadedUrl());
		// Opening the tutorial alone does not mark it done.
		assertFalse(prefs().getBoolean(done("Tutorial", 1, 1, 1, GUEST), false));
		host.back();
		assertTrue(String.valueOf(host.front()), host.front() instanceof HalfCircleOuterActivity);
		assertTrue(prefs().getBoolean(done("Tutorial", 1, 1, 1, GUEST), false));
	}

	@Test
	public void quizPassedMarksItDone() {
		Host host = toTasks(Host.launch());
		click(host, 0, "Quiz");
		// The chapter's quiz has three questions, and the first loads its combo page.
		assertTrue(host.texts().contains("Question 1 of 3"));
		assertEquals("https://localhost:8443/content/" + S + "/quiz/m1c1q1_combo.html",
				shadowOf(find(host.view("myquestionscreen"), WebView.class)).getLastLoadedUrl());
		android.app.Activity quiz = host.front();
		// A, C and B are the answers that make the score 100%.
		answer(host, "A");
		assertTrue(host.texts().contains("Question 2 of 3"));
		answer(host, "C");
		answer(host, "B");
		assertTrue(String.valueOf(host.front()), host.waitFor(RepordCardActivity.class, 3000));
		assertTrue(quiz.isDestroyed()); // no quiz screen left behind the report card
		assertTrue(host.texts().toString(), host.texts().contains("Pass"));
		assertTrue(host.texts().toString(), host.texts().contains("Percentage correct:       100%"));
		// On a pass the retake button is invisible.
		assertEquals(View.INVISIBLE, host.view("btnContinue").getVisibility());
		// The quiz is task 3 of the chapter.
		assertTrue(prefs().getBoolean(done("Quiz", 1, 1, 3, GUEST), false));
	}

	@Test
	public void quizFailedOffersRetakeAndTheTimerMovesOn() {
		Host host = toTasks(Host.launch());
		click(host, 0, "Quiz");
		answer(host, "A");
		// Only the first of these two is correct, which is why the card later reads 1/3.
		answer(host, "A");
		// question 3 left unanswered: its 60-second countdown shows and runs out (cut short here)
		host.settle(2500);
		// The countdown starts at 60, so after 2.5 seconds it must show something between 51 and
		// 59.
		int left = Integer.parseInt(((TextView) host.view("timeText")).getText().toString());
		assertTrue("time left " + left, left < 60 && left > 50);
		// Setting the static timeVartoShow to 0 makes the running countdown finish at once,
		// leaving the last question unanswered.
		NewQuiz.timeVartoShow = 0;
		assertTrue(String.valueOf(host.front()), host.waitFor(RepordCardActivity.class, 5000));
		assertTrue(host.texts().toString(), host.texts().contains("Fail"));
		assertTrue(host.texts().toString(), host.texts().contains("Correct answers:       1/3"));
		// A failed quiz leaves the flag unset.
		assertFalse(prefs().getBoolean(done("Quiz", 1, 1, 3, GUEST), false));
		// On a fail, Continue restarts the quiz at question 1.
		host.tap("btnContinue");
		assertTrue(String.valueOf(host.front()), host.waitFor(NewQuiz.class, 3000));
		assertTrue(host.texts().contains("Question 1 of 3"));
	}

	@Test
	public void flashcardsTurnFlipAndAreDone() {
		Host host = toTasks(Host.launch());
		click(host, 0, "Flashcards");
		assertTrue(host.front() instanceof Flashcard);
		// The chapter has two cards.
		assertTrue(host.texts().contains("Card 1 of 2"));
		WebView front = (WebView) host.view("refimagenormal"), back = (WebView) host.view("refimagereverse");
		String cards = "https://localhost:8443/content/" + S + "/flashcard/";
		assertEquals(cards + "m1c1f1_front.html", shadowOf(front).getLastLoadedUrl());
		assertEquals(cards + "m1c1f1_back.html", shadowOf(back).getLastLoadedUrl());
		// The back page stays hidden until the card is turned.
		assertEquals(View.GONE, back.getVisibility());
		touch(front, MotionEvent.ACTION_DOWN, 100); // a tap on the card turns it (Flip3dAnimation, then DisplayNextView posts SwapViews)
		host.settle(1500);
		assertEquals(View.GONE, front.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
		// Dragging from 280 to 20 goes to the next card, and the reverse drag comes back.
		swipe(host, 280, 20);
		assertTrue(host.texts().toString(), host.texts().contains("Card 2 of 2"));
		swipe(host, 20, 280);
		assertTrue(host.texts().toString(), host.texts().contains("Card 1 of 2"));
		// After both cards have been seen, flashcards (task 4) are done.
		assertTrue(prefs().getBoolean(done("Flashcard", 1, 1, 4, GUEST), false));
		host.tap("randomization");   // back to the first card's two pages
		assertTrue(host.texts().toString(), host.texts().contains("Card 1 of 2"));
		// The two URLs are compared as a set, so the test does not fix which view holds which page
		// after the reset.
		assertEquals(Set.of(cards + "m1c1f1_front.html", cards + "m1c1f1_back.html"),
				Set.of(shadowOf(front).getLastLoadedUrl(), shadowOf(back).getLastLoadedUrl()));
		host.back();
		assertTrue(String.valueOf(host.front()), host.front() instanceof HalfCircleOuterActivity);
	}

	@Test
	public void videoPlaysPausesSeeksGoesFullScreenAndIsDoneAtTheEnd() {
		Host host = toTasks(Host.launch());
		clickable(host.front().getWindow().getDecorView(), 0, "|Video|").performClick();   // left at once, it does not start later
		host.settle(100);
		assertTrue(host.front() instanceof VideoViewActivity);
		VideoView left = (VideoView) host.view("videoviewid");
		host.back();
		// A video left at once must not keep playing.
		assertFalse(left.isPlaying());
		click(host, 0, "Video");
		assertTrue(host.front() instanceof VideoViewActivity);
		VideoView video = (VideoView) host.view("videoviewid");
		// the first of the chapter's links that holds "hd": the HD video
		assertEquals("http://localhost:8080/content/video/" + S + "-m1c1-hd.mp4", shadowOf(video).getVideoURIString());
		assertTrue(video.isPlaying()); // it starts by itself
		host.tap("btnPlay");
		assertFalse(video.isPlaying());
		host.tap("btnPlay");
		assertTrue(video.isPlaying());
		SeekBar bar = (SeekBar) host.view("songProgressBar");
		// Pressing and releasing at half the bar's width seeks near 50; the 30 to 70 range leaves
		// room for rounding of the width.
		touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f);
		touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f);
		assertTrue(String.valueOf(bar.getProgress()), bar.getProgress() > 30 && bar.getProgress() < 70);
		// The progress percentage is multiplied before dividing by 100, so integer division does
		// not round it to zero; for example, progress 50 with a length of 60000 gives 30000.
		int position = bar.getProgress() * Host.VIDEO_LENGTH / 100;
		assertEquals(position, video.getCurrentPosition());

		host.tap("btnMax"); // full screen, with the signed-in key stored as text
		assertTrue(String.valueOf(host.front()), host.front() instanceof MaxScreenVideoActivity);
		VideoView max = (VideoView) host.view("max_videoviewid");
		// The full-screen player starts at the position reached in the normal view.
		assertEquals(position, max.getCurrentPosition());
		host.back();
		assertTrue(String.valueOf(host.front()), host.front() instanceof VideoViewActivity);
		video = (VideoView) host.view("videoviewid");
		assertEquals(position, video.getCurrentPosition()); // it goes on where it was

		assertFalse(prefs().getBoolean(done("Video", 1, 1, 2, GUEST), false));
		// At the end of the video the flag is set and the grid comes back.
		host.videoEnd();
		assertTrue(prefs().getBoolean(done("Video", 1, 1, 2, GUEST), false));
		assertTrue(String.valueOf(host.front()), host.front() instanceof HalfCircleOuterActivity);
	}

	@Test
	public void fullScreenVideoEndsInTheQuiz() {
		Host host = toTasks(Host.launch());
		click(host, 0, "Video");
		host.tap("btnMax");
		assertTrue(String.valueOf(host.front()), host.front() instanceof MaxScreenVideoActivity);
		VideoView video = (VideoView) host.view("max_videoviewid");
		// Two taps on play: whatever the first tap left, the second must invert it.
		host.tap("max_btnPlay");
		boolean playing = video.isPlaying();
		host.tap("max_btnPlay");
		assertEquals(!playing, video.isPlaying());
		host.videoEnd();
		// The end of the full-screen video leads on to the quiz.
		assertTrue(String.valueOf(host.front()), host.waitFor(NewQuiz.class, 3000));
		// This flag uses a shorter key: module 1, task 2 and the user, with no subject or chapter.
		assertTrue(prefs().getBoolean("InnerCircleVideoDoneOrNot_1_2_" + GUEST, false));
	}

	@Test
	public void percentageCountsTheDoneTasksOfEachModule() {
		Host host = toModule(Host.launch());
		markDone(1, 1, GUEST); // chapter 1 of module 1: its 4 tasks
		prefs().edit().putBoolean(done("Tutorial", 1, 2, 1, GUEST), true).putBoolean(done("Quiz", 2, 1, 3, GUEST), true).commit();
		click(host, 1, null); // module 1 opens and works the percentages out again
		assertTrue(String.valueOf(host.front()), host.waitFor(HalfCircleOuterActivityFirst.class, 5000));
		// Each module counts its own 12 tasks (three chapters of four): module 1 has 5 done,
		// giving 41.67; module 2 has 1, giving 8.33; module 3 has none, giving 0.
		assertEquals(5 * 100f / 12, prefs().getFloat("modulePercentage_" + S + "_1_" + GUEST, -1), 0.01);
		assertEquals(1 * 100f / 12, prefs().getFloat("modulePercentage_" + S + "_2_" + GUEST, -1), 0.01);
		assertEquals(0f, prefs().getFloat("modulePercentage_" + S + "_3_" + GUEST, -1), 0.01);
		// The total counts 28 tasks, 12 + 12 + 4: 6 done gives 21.43, stored as 21.
		assertEquals(Math.round(6 * 100f / 28), prefs().getInt("toatalModulePercentage_" + S + "_" + GUEST, -1)); // 6 of the 28 tasks
		// The mean of the three module percentages, (41.67 + 8.33 + 0) / 3 = 16.67, stored as 17.
		assertEquals(Math.round((5 * 100f / 12 + 100f / 12) / 3), prefs().getInt("totalmodulepercentagewithalltask_" + S + "_" + GUEST, -1));
		// The module screen shows the rounded total, 21%.
		assertTrue(host.texts().toString(), host.texts().contains(Math.round(6 * 100f / 28) + "%"));
	}

	@Test
	public void badgeOpensAtAFullModule() throws Exception {
		Host host = toModule(Host.launch());
		click(host, 1, null);
		// With module 1 unfinished, the badge only toasts.
		click(host, 0, "Badge");
		assertEquals("Please complete all the levels", Host.toast());
		host.back();
		assertTrue(String.valueOf(host.front()), host.waitFor(Module.class, 5000));
		// All three chapters of module 1 done: the badge now opens Congratulation.
		markDone(1, 3, GUEST);
		click(host, 1, null);
		click(host, 0, "Badge");
		assertTrue(String.valueOf(host.front()), host.waitFor(Congratulation.class, 5000));
		installMailApp();
		host.tap("user_imageView");
		host.tap("emailtofriend");
		// The first intent started outside the app is a chooser wrapping the send intent.
		Intent mail = host.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Have a look at MBA and Accounting application.", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void badgeOfAModuleShorterThanARowOpensOnATablet() throws Exception {
		Host host = Host.launch();
		assertTrue(String.valueOf(host.front()), host.waitFor(LandingActivity.class, 15000));
		host.tapText("Marketing Management");
		assertTrue(String.valueOf(host.front()), host.waitFor(Module.class, 20000));
		SharedPreferences.Editor e = prefs().edit();
		for (int y = 1; y <= 2; y++) for (int z = 1; z <= 4; z++)
			e.putBoolean(done(KINDS[z - 1], 2, y, z, GUEST).replace(S, "marketing-management"), true);
		e.commit();
		// Id 2 is module 2.
		click(host, 2, null);
		click(host, 0, "Badge");
		assertTrue(String.valueOf(host.front()), host.waitFor(Congratulation.class, 5000));
	}

	@Test
	public void certificateOpensWhenEveryTaskIsDone() throws Exception {
		Host host = toModule(Host.launch());
		// The trophy tile has no id, so it is found by View.NO_ID.
		click(host, View.NO_ID, null); // the trophy after the modules
		assertEquals("Need Certificate? Please complete all the modules.", Host.toast());
		// Chapters of 3, 3 and 1 across the three modules cover all 28 tasks.
		markDone(1, 3, GUEST);
		markDone(2, 3, GUEST);
		markDone(3, 1, GUEST);
		click(host, 1, null); // the percentages are worked out again on the way
		host.back();
		assertTrue(String.valueOf(host.front()), host.waitFor(Module.class, 5000));
		click(host, View.NO_ID, null);
		assertTrue(String.valueOf(host.front()), host.waitFor(Certificate.class, 5000));
		// A guest's certificate shows Guest for both the first and the last name.
		assertEquals("Guest Guest", ((TextView) host.view("userNameOnCertificate")).getText().toString());
		// The certificate date is today's, formatted MM/dd/yyyy.
		assertEquals(new java.text.SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date()),
				((TextView) host.view("userDateOnCertificate")).getText().toString());
		assertEquals("Dr. Maria Lopez", ((TextView) host.view("trainername")).getText().toString());
		assertEquals("(Open Learning University)", ((TextView) host.view("founder")).getText().toString());
		// The certificate's email option is checked through the same chooser route as the badge's.
		installMailApp();
		host.tap("user_imageView");
		host.tap("emailtofriend");
		Intent mail = host.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("I think you should use this application."));
	}

	@Test
	public void progressIsPostedAndReadBackOnTheNextModuleOpen() {
		Host host = Host.launch();
		// The account is registered before the sign-in form sends it.
		backend.Backend.addUser("bo@example.com", "pw1234", "Bo", "Reed");
		host.waitFor(LandingActivity.class, 15000);
		host.tap("user_imageView");
		host.tap("signinImage");
		host.tap("emaillogin");
		host.type("emailText_login", "bo@example.com");
		host.type("passwordText_login", "pw1234");
		host.tap("goNext_login");
		toTasks(host);
		click(host, 0, "Tutorial");
		host.back(); // done, and the grid posts it
		String flag = done("Tutorial", 1, 1, 1, "bo@example.com");
		assertTrue(prefs().getBoolean(flag, false));
		host.settle(2000);
		prefs().edit().remove(flag).commit(); // as on another device
		// Going home reopens the module screen, which is expected to read the progress back from
		// the backend.
		host.tap("home");
		assertTrue(String.valueOf(host.front()), host.waitFor(Module.class, 5000));
		// Polls up to 50 times at 100 ms each, 5 seconds in all, until the flag reappears; a
		// failure message shows the stored ResultProgressString.
		for (int i = 0; i < 50 && !prefs().getBoolean(flag, false); i++) host.settle(100);
		assertTrue(prefs().getString("ResultProgressString_bo@example.com", ""), prefs().getBoolean(flag, false));
	}
}
