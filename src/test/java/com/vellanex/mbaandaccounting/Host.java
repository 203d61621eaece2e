package com.vellanex.mbaandaccounting;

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
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Android's part under Robolectric, as the start and the tests use it: starts the backend
 * replacement, starts the app from the manifest's launcher, runs the main looper while the app's
 * background work finishes, brings up each activity the app starts and drops those it finishes,
 * and plays a user's steps on the front screen (tap or type into a view by its id name, back).
 */
public class Host {
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** Intents the app started that no screen of this app answers (mail, market, web pages): recorded, not shown. */
	public final List<Intent> outside = new ArrayList<>();

	public static Host launch() {
		backend.Backend.start();
		backend.Backend.reset();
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
			if (!stack.isEmpty()) {
				stack.get(stack.size() - 1).pause();
			}
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
			stack.add(controller);
			controller.setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public Activity front() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Runs the main looper for up to ms milliseconds of real time, following activity starts and finishes. */
	public void settle(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next;
			while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
				if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
					outside.add(next);
					continue;
				}
				bringUp(next);
				shadowOf(Looper.getMainLooper()).idle();
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> c = stack.get(i);
				if (c.get().isFinishing()) {
					stack.remove(i);
					c.pause().stop().destroy();
					if (i == stack.size() && i > 0) {
						stack.get(i - 1).resume();
					}
				}
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
	}

	/** Waits until the front activity is of this class, up to ms milliseconds. */
	public boolean waitFor(Class<? extends Activity> type, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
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
		Dialog d = frontDialog();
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
	 * Taps a tile by the title it shows (for views the code numbers instead of naming): the last view on the front
	 * screen showing this text (a tile comes after a header of the same title), or the nearest tappable view around it.
	 */
	public void tapText(String text) {
		View t = lastShowing(front().getWindow().getDecorView(), text);
		for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			View c = tappable(v);
			if (c != null) {
				c.performClick();
				settle(1500);
				return;
			}
		}
		throw new IllegalStateException("nothing to tap showing " + text + " on " + front() + " " + texts());
	}

	private static View lastShowing(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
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
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v.hasOnClickListeners()) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = tappable(((ViewGroup) v).getChildAt(i));
				if (f != null) {
					return f;
				}
			}
		}
		return null;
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
			while (c instanceof ContextWrapper && !(c instanceof Activity)) {
				c = ((ContextWrapper) c).getBaseContext();
			}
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
		int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		Dialog d = frontDialog();
		if (d != null) {
			View top = d.getWindow().getDecorView();
			canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
			top.draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
