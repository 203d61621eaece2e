/*
 * Robolectric tests that drive the app through the Host helper from a guest start: the workbook
 * and recording screens, the vocabulary deck, the company product video, mentor goals and their
 * tasks against backend.Backend, and the sending of stored progress on a connectivity broadcast.
 * Every test begins with guest(), which launches the app and insists on the landing screen.
 * Screens that read chapter state from the application object are started only after chapter() has
 * set that state. prefs() reopens the encrypted store so assertions can read the flags the screens
 * leave there. find() looks up views by type and id where the screens give them no resource names.
 */
package com.vellanex.mbaandaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The legacy workbook and recording screens, vocabulary, company product, mentor goals and tasks, sync on network change. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {
	/**
	 * Package prefix; a screen's action name is appended to it to start that screen with an
	 * implicit Intent, as in A + "halfCircleInnerActivity".
	 */
	static final String A = "com.vellanex.mbaandaccounting.";

	/**
	 * Launches the app without signing in, and fails the test unless waitFor reports
	 * LandingActivity within the 15000 passed to it; each test here starts with this call.
	 */
	static Host guest() {
		Host host = Host.launch();
		assertTrue(host.waitFor(LandingActivity.class, 15000));
		return host;
	}

	/** The state the legacy chapter screens read: the outer (chapter) title and its workbook page, as their caller leaves it. */
	static GlobalApplicationClass chapter(String title) {
		// The cast holds only while the Robolectric application is the app's
		// GlobalApplicationClass; otherwise it throws ClassCastException.
		GlobalApplicationClass gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();
		gas.setOuterScroolTitle(title);
		// The page name the workbook screen turns into the asset page HTML/workbook1.html that the
		// first test asserts.
		gas.setWorkbookview("workbook1");
		return gas;
	}

	/**
	 * Each call wraps the store named sharedPreferences_ plus the package name in a new
	 * SecurePreferences, so values are read the way the encrypting wrapper stores them, not as
	 * plain entries.
	 */
	static SharedPreferences prefs() {
		Application app = RuntimeEnvironment.getApplication();
		return new SecurePreferences(app, "sharedPreferences_" + app.getPackageName());
	}

	/**
	 * Tablet landscape resources: the inner screen's tableRow5 row and the workbook's mike button
	 * are looked up in this configuration.
	 */
	@Test
	@Config(qualifiers = "xlarge-land")
	public void innerScreenOpensWorkbookWhichMarksItDoneAndLeadsToRecording() {
		Host host = guest();
		GlobalApplicationClass gas = chapter("Recording the journal");
		// The inner screen shows the chapter title that chapter() stored just before it started.
		host.start(new Intent(A + "halfCircleInnerActivity"));
		assertTrue(host.texts().contains("Recording the journal"));
		host.tap("tableRow5");
		assertTrue(String.valueOf(host.front()), host.front() instanceof WorkbookActivity);
		assertTrue(host.texts().contains("Recording the journal"));
		// An id of -1 is View.NO_ID, so this picks the first WebView in the decor tree that has no
		// id.
		assertEquals("file:///android_asset/HTML/workbook1.html", ((WebView) find(host.front().getWindow().getDecorView(), WebView.class, -1)).getUrl());
		// The done key joins the module tag plus one, the inner circle tag and the stored user
		// key; with a module tag of 0 and an inner tag of 5 it reads
		// InnerCircleWorkbookDoneOrNot_1_5_<user>. The flag is already true while the workbook is
		// still open.
		assertTrue(prefs().getBoolean("InnerCircleWorkbookDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + gas.getClickInnerCircleTagId() + "_" + prefs().getString("user_key", ""), false));
		host.tap("mike");
		assertTrue(String.valueOf(host.front()), host.front() instanceof Record_Activity);
	}

	@Test
	public void recordPlayBackAndEmailTheRecording() {
		Host host = guest();
		chapter("Journal");
		// Started by its action string; the chapter title "Journal" set just above later names the
		// recording file.
		Record_Activity rec = (Record_Activity) host.start(new Intent(A + "recordactivity_slab"));
		View play = host.view("play");
		// Nothing has been recorded yet, so play starts disabled.
		assertTrue(!play.isEnabled());
		View record = host.view("record");
		// Press and hold: ACTION_DOWN, one second of settling, then ACTION_UP on the same view;
		// play is enabled only once the record button is released.
		record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		host.settle(1000);
		record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		assertTrue(play.isEnabled());

		// The recording lands in external storage under the chapter title with a .3gp suffix, so
		// the title "Journal" gives Journal.3gp.
		String file = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/Journal.3gp";
		// The Robolectric media player needs info registered for a data source before it can play
		// that source; this one lasts 30000 ms with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(30000, 0));
		play.performClick();
		host.settle(500);
		// While playing, the play image shows the pause drawable.
		assertEquals(R.drawable.paush, shadowOf(host.view("playimage").getBackground()).getCreatedFromResId());

		host.view("emailid").performClick();
		// The email button starts a chooser; the actual send intent travels inside it as
		// EXTRA_INTENT.
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		assertEquals("Audio File for:Journal", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		ArrayList<Uri> streams = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		// The first attached stream is the recording file itself.
		assertEquals(Uri.fromFile(new java.io.File(file)), streams.get(0));
		// After the email step the image shows the play arrow again.
		assertEquals(R.drawable.playarrow, shadowOf(host.view("playimage").getBackground()).getCreatedFromResId());
	}

	@Test
	public void vocabularyDeckOpensFlashcards() {
		Host host = guest();
		// Ids 0 and 1 below are the positional ids the screens give their tiles, not resource ids.
		host.front().findViewById(0).performClick();      // a subject opened first: the flashcards read its chapters
		assertTrue(host.waitFor(Module.class, 20000));
		host.front().findViewById(1).performClick();      // one of its modules and a chapter
		assertTrue(host.waitFor(HalfCircleOuterActivityFirst.class, 10000));
		host.front().findViewById(0).performClick();
		host.settle(3000);
		// The vocabulary screen is started by action only after a subject, module and chapter have
		// been opened, so it has chapters to list.
		host.start(new Intent(A + "salesVocabularyModule_slab"));
		assertTrue(host.texts().toString(), host.texts().contains("Customer words"));
		// The tile with id 2 opens the flashcards.
		host.front().findViewById(2).performClick();
		host.settle(3000);
		assertTrue(String.valueOf(host.front()), host.front() instanceof Flashcard);
	}

	@Test
	public void companyProductVideoGoesFullScreenAndBack() {
		Host host = guest();
		host.start(new Intent(A + "companyProductActivity_slab"));
		assertTrue(host.texts().contains("Company product"));
		// The VideoView holds a resource URI whose last path segment is the numeric raw resource
		// id.
		Uri video = Uri.parse(shadowOf((VideoView) host.view("videoviewid")).getVideoURIString()); // the bundled video
		// That id is turned back into its resource entry name to check which bundled video is set.
		assertEquals("wagmobile_commercial", host.front().getResources().getResourceEntryName(Integer.parseInt(video.getLastPathSegment())));
		host.tap("btnMax");
		assertTrue(String.valueOf(host.front()), host.waitFor(MaxScreenVideoActivity.class, 5000));
		host.tap("max_btnMax");
		assertTrue(String.valueOf(host.front()), host.waitFor(CompanyProductActivity.class, 5000));
		host.tap("btnMax");                          // and back again while the network is gone
		assertTrue(String.valueOf(host.front()), host.waitFor(MaxScreenVideoActivity.class, 5000));
		// With the active network removed while in full screen, the way back must still restore
		// the same bundled video.
		shadowOf((ConnectivityManager) host.front().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		host.tap("max_btnMax");
		assertTrue(String.valueOf(host.front()), host.waitFor(CompanyProductActivity.class, 5000));
		assertEquals(video.toString(), shadowOf((VideoView) host.view("videoviewid")).getVideoURIString());
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void mentorGoalIsListedBackAndOpensItsTasksFromTheBackend() {
		Host host = guest();             // the landing screen leaves its first subject as the current one
		// The account is added to backend.Backend before the sign-in form below submits these
		// credentials.
		backend.Backend.addUser("ann@example.org", "secret1", "Ann", "Lee");
		host.tap("signinImage");
		host.tap("emaillogin");
		host.type("emailText_login", "ann@example.org");
		host.type("passwordText_login", "secret1");
		host.tap("goNext_login");
		host.settle(3000);
		// Started explicitly by class, after the sign-in has been given three seconds to settle.
		host.start(new Intent(RuntimeEnvironment.getApplication(), Mentor_Mentee_tab.class));
		assertTrue(host.texts().toString(), host.texts().contains("Mentor and mentee"));
		// addGoal shows the goal form (mainbacklayoutid) and hides the goal list (mainbacklayout).
		host.tap("addGoal");
		assertEquals(View.VISIBLE, host.view("mainbacklayoutid").getVisibility());
		assertEquals(View.GONE, host.view("mainbacklayout").getVisibility());
		host.tap("start_date_img");
		((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2025, 0, 9);
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		host.settle(300);
		// DatePickerDialog months are zero-based, so month 0 with day 9 shows as 9 / 1 followed by
		// the year: day first, then month plus one.
		assertEquals("9 / 1 / 2025", ((TextView) host.view("s_date")).getText().toString());
		// Cancel brings the list back without saving.
		host.tap("goalcancel");
		assertEquals(View.VISIBLE, host.view("mainbacklayout").getVisibility());
		host.tap("addGoal");
		host.type("Edit_gname", "Close the books");
		// Saving posts the goal; after two seconds the list is visible again only if the backend
		// answered.
		host.tap("goalsave");
		host.settle(2000);
		assertEquals(View.VISIBLE, host.view("mainbacklayout").getVisibility());     // the backend answered
		// Restarting the screen reloads the goals, and the first row shows the saved name.
		host.start(new Intent(RuntimeEnvironment.getApplication(), Mentor_Mentee_tab.class));
		assertEquals("Close the books", ((TextView) host.view("goalname")).getText().toString());

		// the goal's picture opens its tasks, which the screen asks the backend for (/mentor/get/task)
		find(host.front().getWindow().getDecorView(), ImageView.class, 0).performClick();
		assertTrue(host.waitFor(ViewAlltask.class, 5000));
		host.settle(3000);
		// all_task_module holds one child per task row; each filter below refills this same
		// ViewGroup.
		ViewGroup rows = (ViewGroup) host.view("all_task_module");
		int all = rows.getChildCount();
		assertTrue(all > 0);
		host.back();                                 // opened again, each task is listed once
		find(host.front().getWindow().getDecorView(), ImageView.class, 0).performClick();
		assertTrue(host.waitFor(ViewAlltask.class, 5000));
		host.settle(3000);
		rows = (ViewGroup) host.view("all_task_module");
		assertEquals(all, rows.getChildCount());
		host.tap("overdue_tasklayout");              // nothing done, and the goal's end date (the code's own) is past
		assertEquals(all, rows.getChildCount());
		host.tap("todo_tasklayout");
		assertEquals(0, rows.getChildCount());
		host.tap("alltasklayout");
		// find() matches on id, so a row's ImageViews are picked by the ids the row gives them: 0
		// opens the panel, 1 edits, 2 marks done and 3 deletes.
		View row = rows.getChildAt(0);
		find(row, ImageView.class, 0).performClick();   // the row's arrow opens its panel; its buttons ask the backend again
		assertEquals(View.VISIBLE, row.findViewById(R.id.sharedialog_ll).getVisibility());
		find(row, ImageView.class, 2).performClick();
		// The done button's toast shows at once, before the backend's reply is processed.
		assertEquals("complet", Host.toast());
		host.settle(3000);
		assertEquals(all, rows.getChildCount());        // the list came back and was drawn anew
		// A new first child proves the rows were rebuilt from the reply rather than changed in
		// place.
		assertTrue(rows.getChildAt(0) != row);
		row = rows.getChildAt(0);
		find(row, ImageView.class, 1).performClick();   // edit sends /task/update
		host.settle(3000);
		assertEquals(all, rows.getChildCount());
		assertTrue(rows.getChildAt(0) != row);
		// The add-task panel opens with a single input row in linear_listview.
		host.tap("addnewtask");
		assertEquals(View.VISIBLE, host.view("frameback_addtask").getVisibility());
		assertEquals(1, ((ViewGroup) host.view("linear_listview")).getChildCount());
		// Ticking system leaves user unticked.
		host.tap("system_checkbox");
		assertTrue(((CheckBox) host.view("system_checkbox")).isChecked());
		assertTrue(!((CheckBox) host.view("user_checkbox")).isChecked());

		// The subject key is switched so the second goal is saved under the other subject.
		GlobalApplicationClass.getInstance().setSubjectkey("marketing-management");   // a second goal, of the other subject
		host.start(new Intent(RuntimeEnvironment.getApplication(), Mentor_Mentee_tab.class));
		host.tap("addGoal");
		host.type("Edit_gname", "Plan the launch");
		host.tap("goalsave");
		host.settle(2000);
		host.start(new Intent(RuntimeEnvironment.getApplication(), Mentor_Mentee_tab.class));
		// The second goal's picture is the ImageView with id 1, since goal pictures are numbered
		// by position.
		find(host.front().getWindow().getDecorView(), ImageView.class, 1).performClick();
		assertTrue(host.waitFor(ViewAlltask.class, 5000));
		host.settle(3000);
		rows = (ViewGroup) host.view("all_task_module");
		int own = rows.getChildCount();
		// A count that differs from the first goal's shows that the task list belongs to the goal
		// that was opened.
		assertTrue(own > 0 && own != all);
		for (int button = 2; button <= 3; button++) {   // done, then delete: the list stays the selected goal's
			row = rows.getChildAt(0);
			find(row, ImageView.class, 0).performClick();
			find(row, ImageView.class, button).performClick();
			host.settle(3000);
			assertEquals(own, rows.getChildCount());
		}
	}

	/**
	 * Depth-first, parent before children: returns the first view that is both of the given type
	 * and has the given id, or null when none matches. Callers call methods on the result
	 * directly, so a miss ends in a NullPointerException.
	 */
	static View find(View v, Class<?> kind, int id) {
		if (kind.isInstance(v) && v.getId() == id) return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), kind, id);
			if (f != null) return f;
		}
		return null;
	}

	@Test
	public void networkBackSendsThePendingProgress() {
		Host host = guest();
		backend.Backend.addUser("ann@example.org", "secret1", "Ann", "Lee");
		// Pending progress is stored under "sendstring" + Global.appid + "_" + the user key; the
		// connectivity broadcast below is expected to post it.
		prefs().edit().putString("user_key", "ann@example.org")
				.putString("sendstring" + Global.appid + "_ann@example.org", "<progress>1</progress>").commit();
		// Old logs are cleared so only logs written after this broadcast count.
		ShadowLog.clear();
		// The connectivity change is sent by its action string, as the platform's broadcast would
		// arrive.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		host.settle(3000);
		// A log under the tag "success" is the sign that the post went through.
		assertTrue(ShadowLog.getLogsForTag("success").size() > 0);
		// A second broadcast with the same pending data is expected to log a message beginning
		// with "exists", under the empty tag.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		host.settle(3000);
		boolean exists = false;
		for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("")) exists |= l.msg.startsWith("exists");
		assertTrue(exists);

		// These entries describe a profile edited offline; changeFromSetting being true marks the
		// edit as not yet sent.
		prefs().edit().putInt("reg_count", 1).putString("user_email_reg_1", "ann@example.org")   // a name changed offline
				.putString("user_email_ann@example.org", "ann@example.org").putString("user_name_ann@example.org", "Anna")
				.putString("user_last_name_ann@example.org", "Lee").putString("user_password_ann@example.org", "secret1")
				.putString("user_oldpassword_ann@example.org", "secret1").putBoolean("changeFromSetting_ann@example.org", true).commit();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		host.settle(3000);
		assertFalse(prefs().getBoolean("changeFromSetting_ann@example.org", true)); // the backend took it
	}
}
