package com.vellanex.mbaandaccounting;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Android's part under Robolectric, as the start and the tests use it: starts the backend
 * replacement, starts the app from the manifest's launcher, runs the main looper while time passes,
 * brings up each activity the app starts (giving the front one window focus) and drops those it
 * finishes, finishes the pages that the app loads and prepares the videos that it gives the front
 * screen, and plays a user's steps on the front screen (tap or type into a view by its id name,
 * tap a label, back, a quiz answer, a video's end, an account on the device).
 */
public class Host {
	/** The length of every video that the host prepares. */
	public static final int VIDEO_LENGTH = 120000;
	/**
	 * Controllers in start order; the last one is the front activity.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * The source each VideoView was last prepared for. Weak keys let the views of destroyed
	 * screens drop out.
	 */
	private final Map<VideoView, String> prepared = new WeakHashMap<>();
	/** Intents the app started that no screen of this app answers (mail, market, web pages): recorded, not shown. */
	public final List<Intent> outside = new ArrayList<>();

	public static Host launch() {
		// The backend is reset after starting, so each test sees the same data. Pages from an
		// earlier test's WebViews must not get finish callbacks.
		backend.Backend.start();
		backend.Backend.reset();
		Page.loading.clear();
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		Host host = new Host();
		host.bringUp(main);
		host.settle(3000);
		return host;
	}

	/** Starts the activity that Android would start for this intent, as the front one. */
	public Activity start(Intent intent) {
		bringUp(intent);
		settle(3000);
		return front();
	}

	private void bringUp(Intent intent) {
		Application app = RuntimeEnvironment.getApplication();
		ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
		if (info == null) {
			throw new IllegalStateException("no activity answers " + intent);
		}
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
			// The current front screen pauses before the new one is created, as on Android.
			if (!stack.isEmpty()) {
				stack.get(stack.size() - 1).pause();
			}
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
			stack.add(controller);
			controller.setup().windowFocusChanged(true);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public Activity front() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/**
	 * Runs the main looper for ms milliseconds of real time, its clock moving on with them, following activity starts
	 * and finishes, page loads and the front screen's videos.
	 */
	public void settle(long ms) {
		// The looper idles by the real time elapsed since the last round, so its clock keeps pace
		// with wall time. A round of 20 ms sleep plus 5 ms work moves it 25 ms.
		long last = System.currentTimeMillis(), end = last + ms;
		do {
			long now = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
			last = now;
			// Pages finish before started intents are drained, so a screen started from
			// onPageFinished comes up in the same round.
			finishPages();
			Intent next;
			while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
				// An intent that nothing answers, or that another package answers, goes to outside
				// and brings up nothing.
				if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
					outside.add(next);
					continue;
				}
				bringUp(next);
				// Lets the new screen's posted work run before the next intent is handled.
				shadowOf(Looper.getMainLooper()).idle();
			}
			// Walks from the top down, so a removal never shifts an index still to be visited.
			for (int i = stack.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> c = stack.get(i);
				if (c.get().isFinishing()) {
					stack.remove(i);
					c.pause().stop().destroy();
					// i == size means the removed screen was the front one. The screen below
					// resumes and regains focus; if none is left, front() returns null.
					if (i == stack.size() && i > 0) {
						stack.get(i - 1).resume().windowFocusChanged(true);
					}
				}
			}
			if (front() != null) {
				prepareVideos(front().getWindow().getDecorView());
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt ends the settle early.
				return;
			}
		} while (System.currentTimeMillis() < end);
	}

	/** Waits until the front activity is of this class, up to ms milliseconds. */
	public boolean waitFor(Class<? extends Activity> type, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			// Each check follows at least 100 ms of settling, so a true result can come up to one
			// round after the state was reached.
			settle(100);
			if (type.isInstance(front())) {
				return true;
			}
		}
		return false;
	}

	/** The view of this id name on the front dialog if one shows, else on the front activity. */
	public View view(String idName) {
		Activity a = front();
		int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
		// getIdentifier returns 0 for an unknown name. Such a name fails here, apart from a known
		// id that is simply not on screen.
		if (id == 0) {
			throw new IllegalStateException("no view " + idName);
		}
		Dialog d = frontDialog();
		// The dialog is searched first, so the same id on the activity beneath is not hit.
		if (d != null && d.findViewById(id) != null) {
			return d.findViewById(id);
		}
		return a.findViewById(id);
	}

	public void tap(String idName) {
		View v = view(idName);
		if (v == null) {
			throw new IllegalStateException("no view " + idName + " on " + front());
		}
		v.performClick();
		settle(1500);
	}

	/**
	 * Taps what shows this label (for views the code numbers instead of naming), on the front dialog first: the last
	 * view showing this text (a tile comes after a header of the same title), the list row holding it (where the list
	 * answers a row's tap), the clickable view holding it, or the nearest tappable view around it.
	 */
	public void tapText(String text) {
		Dialog d = frontDialog();
		if (!(d != null && tapShowing(d.getWindow().getDecorView(), text)) && !tapShowing(front().getWindow().getDecorView(), text)) {
			throw new IllegalStateException("nothing to tap showing " + text + " on " + front() + " " + texts());
		}
		settle(1500);
	}

	private static boolean tapShowing(View root, String text) {
		for (View v = lastShowing(root, text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			// A list row's tap goes through the list's item listener, not the row's own click.
			if (v.getParent() instanceof AbsListView && ((AbsListView) v.getParent()).getOnItemClickListener() != null) {
				AbsListView list = (AbsListView) v.getParent();
				int position = list.getPositionForView(v);
				return list.performItemClick(v, position, list.getItemIdAtPosition(position));
			}
			View c = v.isClickable() ? v : tappable(v); // a clickable view takes the touch, even where it does nothing
			if (c != null) {
				c.performClick();
				return true;
			}
		}
		return false;
	}

	private static View lastShowing(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		// Each later match overwrites the earlier one, so the last visible match in tree order
		// wins. Hidden subtrees are skipped whole.
		View last = v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? v : null;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = lastShowing(((ViewGroup) v).getChildAt(i), text);
				last = f != null ? f : last;
			}
		}
		return last;
	}

	private static View tappable(View v) {
		// The first visible view in this subtree, v itself included, that has a click listener.
		return showing(v, View::hasOnClickListeners);
	}

	/** The first view that shows in this tree and is of this type. */
	private static <T extends View> T showing(View v, Class<T> type) {
		return type.cast(showing(v, type::isInstance));
	}

	private static View showing(View v, Predicate<View> p) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (p.test(v)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = showing(((ViewGroup) v).getChildAt(i), p);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** What the front question page's own button does: its script calls Android.question_result(option). */
	public void answer(String option) {
		WebView page = showing(front().getWindow().getDecorView(), WebView.class);
		if (page == null || shadowOf(page).getJavascriptInterface("Android") == null) {
			throw new IllegalStateException("no question page on " + front());
		}
		((JavaScriptInterface) shadowOf(page).getJavascriptInterface("Android")).question_result(option);
		settle(500);
	}

	/** The front screen's video plays to its end. */
	public void videoEnd() {
		VideoView video = showing(front().getWindow().getDecorView(), VideoView.class);
		if (video == null || shadowOf(video).getOnCompletionListener() == null) {
			throw new IllegalStateException("no video playing on " + front());
		}
		// The listener gets no MediaPlayer.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		settle(1500);
	}

	/**
	 * Puts an account of this type (com.google, com.facebook.auth.login) on the device, as its owner adds one: its
	 * profile's name (first and last, as the app's sign-in sends them; null leaves it unset) and a picture (on the
	 * backend replacement's image host), as a Google profile always has.
	 */
	public static void account(String type, String email, String name) {
		AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
		Account account = new Account(email, type);
		shadowOf(accounts).addAccount(account);
		accounts.setUserData(account, "name", name);
		accounts.setUserData(account, "photo_url", "http://localhost:8080/content/images/" + email.replaceAll("\\W", "") + ".png?sz=50");
	}

	/** A video that the app gives a view of the front screen is prepared, as a device's player does. */
	private void prepareVideos(View v) {
		if (v instanceof VideoView) {
			ShadowVideoView player = shadowOf((VideoView) v);
			String video = player.getVideoURIString() != null ? player.getVideoURIString() : player.getVideoPath();
			// put returns the previous source. Preparing only on a new or changed source keeps a
			// video from being prepared again on every settle round.
			if (video != null && !video.equals(prepared.put((VideoView) v, video))) {
				player.setDuration(VIDEO_LENGTH);
				if (player.getOnPreparedListener() != null) {
					player.getOnPreparedListener().onPrepared(null);
				}
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				prepareVideos(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	/** Each page that the app has loaded into a WebView since the last time finishes loading. */
	private static void finishPages() {
		// A copy is iterated because callbacks may load more pages. Those join the cleared set and
		// finish in the next settle.
		List<WebView> pages = new ArrayList<>(Page.loading);
		Page.loading.clear();
		for (WebView w : pages) {
			WebViewClient client = shadowOf(w).getWebViewClient();
			if (client != null) {
				String url = shadowOf(w).getLastLoadedUrl();
				client.onPageStarted(w, url, null);
				client.onLoadResource(w, url);
				client.onPageFinished(w, url);
			}
		}
	}

	/**
	 * Android's WebView as the host runs it (robolectric.properties): a page that the app loads finishes loading in
	 * the next settle; a javascript: URL runs in the page shown and loads nothing (there is no script engine here), nor
	 * does a null one.
	 */
	@Implements(WebView.class)
	public static class Page extends ShadowWebView {
		/**
		 * Keeps load order. A page loaded twice before a settle finishes once.
		 */
		static final Set<WebView> loading = new LinkedHashSet<>();
		@RealObject
		private WebView page;

		@Implementation
		@Override
		protected void loadUrl(String url, Map<String, String> headers) {
			// javascript: and null URLs are neither recorded nor loaded, so the last loaded URL
			// stays the page shown.
			if (url != null && !url.startsWith("javascript:")) {
				super.loadUrl(url, headers);
				loading.add(page);
			}
		}
	}

	public void type(String idName, String text) {
		((TextView) view(idName)).setText(text);
		settle(200);
	}

	/** Back goes to the front screen's showing dialog first, as on Android. */
	public void back() {
		Dialog d = frontDialog();
		if (d != null) {
			d.onBackPressed();
		} else {
			front().onBackPressed();
		}
		settle(1500);
	}

	/** The texts the front screen shows (its dialog's first), and the latest toast. */
	public List<String> texts() {
		List<String> out = new ArrayList<>();
		Dialog d = frontDialog();
		if (d != null) {
			collect(d.getWindow().getDecorView(), out);
		}
		collect(front().getWindow().getDecorView(), out);
		return out;
	}

	/**
	 * The newest dialog showing over the front activity, else null (a dialog that a closed screen's late timer
	 * shows is not on top).
	 */
	public Dialog frontDialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog d = shown.get(i);
			Context c = d.getContext();
			// Dialogs get wrapped contexts; unwrapping to the Activity matches a dialog to its
			// owning screen.
			while (c instanceof ContextWrapper && !(c instanceof Activity)) {
				c = ((ContextWrapper) c).getBaseContext();
			}
			// Dismissed dialogs remain in the shown list, so isShowing filters them out.
			if (d.isShowing() && d.getWindow() != null && c == front()) {
				return d;
			}
		}
		return null;
	}

	public static String toast() {
		CharSequence t = ShadowToast.getTextOfLatestToast();
		return t == null ? null : t.toString();
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** Draws the front screen into a PNG file (needs GraphicsMode NATIVE). */
	public void screenshot(String path) throws Exception {
		View root = front().getWindow().getDecorView();
		// Bitmap.createBitmap rejects a zero width or height, so each is at least 1.
		int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		Dialog d = frontDialog();
		if (d != null) {
			View top = d.getWindow().getDecorView();
			// The dialog is drawn centred: a 1080x1920 screen with an 800x400 dialog gives an
			// offset of (140, 760).
			canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
			top.draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
