/*
 * Shows the launch screen: it picks tablet or phone orientation and layout, records screen size,
 * density and country in the shared application object, and saves the pixel size to encrypted
 * preferences. With a connection, it either creates a guest profile (when no user key is stored)
 * and then fetches the server asset paths, or fetches them directly. The spinning dialog stays up
 * until AWSAsstesPath reports back. On success, the landing screen for the device type is started
 * and the splash finishes; on failure, a toast is shown.
 */
package com.vellanex.mbaandaccounting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class SplashActivity extends Activity {

	ImageView splash;

	/**
	 * Both calendars are set to the moment the activity object is created; getDiffrenceOfDate
	 * measures the gap between them.
	 */
	Calendar previousSavedDate = Calendar.getInstance(); // previous date
															// value.
	Calendar currentDate = Calendar.getInstance(); // presentDate date value.

	Context mContext;
	SharedPreferences.Editor editor;

	private float displaymetricsheight, displaymetricswidth;
	TransparentProgressDialog pdlg;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor e;
	private GlobalApplicationClass gas;

	/**
	 * Deletes every entry in the app's data directory, taken as the parent of the cache directory,
	 * except the shared_prefs folder, so stored preferences survive the wipe.
	 */
	public void clearApplicationData() {
		File cache = getCacheDir();
		File appDir = new File(cache.getParent());
		if (appDir.exists()) {
			String[] children = appDir.list();
			for (String s : children) {
				Log.i("", "s is " + s);
				if (!s.equals("shared_prefs")) {
					deleteDir(new File(appDir, s));
					Log.i("TAG",
							"**************** File /data/data/APP_PACKAGE/" + s
									+ " DELETED *******************");
				}
			}
		}
	}

	/**
	 * Depth-first delete: children go first because a directory can only be removed once it is
	 * empty. The first child that fails to delete aborts with false and leaves the remaining
	 * entries in place. A plain file skips the loop and is deleted directly.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				Log.i("success ", "success " + success);
				if (!success) {
					return false;
				}
			}
		}

		return dir.delete();
	}

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate so the window is built full-screen without
		// a title bar.
		setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		super.onCreate(savedInstanceState);
		 
		gas = (GlobalApplicationClass) getApplicationContext();
		// The tablet flag decided here drives the orientation, the layout, the splash image and,
		// later, which landing screen is opened.
		gas.setTablet(isTablet1(getApplicationContext()));
		if (gas.isTablet()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			setContentView(R.layout.activity_splash); // slab tablet.
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setContentView(R.layout.activity_splash_slab); // slab
		}
		mContext = SplashActivity.this;

		splash = (ImageView) findViewById(R.id.splash);
		sharedPreferences = new SecurePreferences(SplashActivity.this,
				"sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();

		if (gas.isTablet()) {
			splash.setImageResource(R.drawable.splash_landscape_goslaestrain);
		} else {
			splash.setImageResource(R.drawable.splash_slab_goslaestrain);
		}
		gas.setCountryName(getApplicationContext().getResources()
				.getConfiguration().locale.getDisplayCountry());

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Diagonal in inches by Pythagoras on physical width and height: e.g. 1080 px at 540 dpi
		// is 2 in and 1920 px at 480 dpi is 4 in, giving sqrt(4 + 16), about 4.47.
		double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
		double screenInches = Math.sqrt(x + y);
		gas.setScreenInches(screenInches);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		displaymetricsheight = displaymetrics.heightPixels;
		displaymetricswidth = displaymetrics.widthPixels;
		Log.e("", "Values of device : " + displaymetricsheight + " "
				+ displaymetricswidth);
		sharedPreferences = new SecurePreferences(SplashActivity.this,
				"sharedPreferences_" + getPackageName());

		e = this.sharedPreferences.edit();
		e.putString("buildName", "GST");
		Log.e("wweight", "weight" + displaymetricswidth + " height "
				+ displaymetricsheight);
		// commit writes these synchronously, so the reads just below already see the new values.
		e.putFloat("displaymetricsheight", (float) displaymetricsheight);
		e.putFloat("displaymetricswidth", (float) displaymetricswidth);
		e.commit();

		float ll_height = (int) sharedPreferences.getFloat(
				"displaymetricsheight", 0);
		float ll_width = (int) sharedPreferences.getFloat(
				"displaymetricswidth", 0);
		Log.e("ll_width", "" + ll_width);
		Log.e("ll_height", "" + ll_height);
		Log.e("", "Values of device : " + displaymetricsheight + " "
				+ displaymetricswidth);

		// Width bands: up to 580 px is not high resolution; above 580 and below 980 is high
		// resolution only; 980 px and above also sets the very-high flag. For example, 720 px sets
		// high resolution true and the other flag false.
		if (displaymetricswidth <= 580) {
			gas.setSlabWithHighResolution(false);
		} else {
			if (displaymetricswidth >= 980) {
				gas.setSlabVaryWithHighResolution(true);
			} else {
				gas.setSlabVaryWithHighResolution(false);
			}
			gas.setSlabWithHighResolution(true);
		}
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Converts the density scale to dots per inch: a scale of 2.0 gives 320.
		int density = (int) (metrics.density * 160f);
		gas.setDensity(density);
		pdlg = new TransparentProgressDialog(SplashActivity.this,
				R.drawable.enviant);
		// The dialog is also non-cancelable, so it stays until one of the result paths dismisses
		// it.
		pdlg.setCanceledOnTouchOutside(false);
		pdlg.show();
		NetworkStatus ns = new NetworkStatus();
		ns.getConnectivityStatusString(getBaseContext());
		// Only this exact status text, ignoring case, is treated as offline; any other value read
		// from gas goes on to the network.
		if (!gas.getNetworkStatus().equalsIgnoreCase(
				"Not connected to Internet")) {
			// An empty user key means no one has signed in, so a guest profile is created first;
			// guestlogin then starts the same fetch as the else branch.
			if (sharedPreferences.getString("user_key", "")
					.equalsIgnoreCase("")) {
				editor.putBoolean("GuestLogin", true);
				editor.commit();
				guestlogin();
			} else {
				new AWSAsstesPath().execute();

			}
		} else {
			// When offline, the splash stays on screen after the toast, with no retry.
			pdlg.dismiss();
			Toast.makeText(getBaseContext(), getString(R.string.network_error),
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void finish() {
		super.finish();

		// Every finish, including the ones triggered by the fetch result and the timer, plays
		// these enter and exit animations.
		overridePendingTransition(R.anim.animation, R.anim.animation2);

	}

	/**
	 * Prints the gap between the two calendars in several units and returns remainingDate, which
	 * is 0 on every path. For example, a 90,000,000 ms gap prints 25 hours and 1 day.
	 */
	private int getDiffrenceOfDate() {

		int remainingDate = 0;

		long milis1 = previousSavedDate.getTimeInMillis();

		long milis2 = currentDate.getTimeInMillis();

		long diff = milis2 - milis1;
		// Calculate difference in seconds
		long diffSeconds = diff / 1000;

		// Calculate difference in minutes
		long diffMinutes = diff / (60 * 1000);

		// Calculate difference in hours
		long diffHours = diff / (60 * 60 * 1000);

		// Calculate difference in days
		long diffDays = diff / (24 * 60 * 60 * 1000);

		System.out.println("In milliseconds: " + diff + " milliseconds.");
		System.out.println("In seconds: " + diffSeconds + " seconds.");
		System.out.println("In minutes: " + diffMinutes + " minutes.");
		System.out.println("In hours: " + diffHours + " hours.");
		System.out.println("In days: " + diffDays + " days.");

		return remainingDate;
	}

	public boolean isTablet1(Context context) {
		// Masks out the size bits of screenLayout; 4 is the xlarge size value, so large or xlarge
		// screens count as tablets.
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
		boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		return (xlarge || large);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splash, menu);
		return true;
	}

	/**
	 * Writes a guest profile whose keys end with the guest email, then stores that email as
	 * user_key so later launches take the direct fetch path. The one-time flag and the fetch still
	 * run if the profile writes throw.
	 */
	void guestlogin() {
		try {
			String email = "guest@gmail.com";
			editor.putInt("userId_" + email, 100);
			editor.putString("user_email_" + email, email);
			editor.putString("user_password_" + email, "12345");
			editor.putString("user_key", email);
			editor.putString("image_data_" + email, "");
			editor.putString("user_name_" + email, "Guest");
			editor.putString("user_last_name_" + email, "Guest");
			editor.putBoolean("GooglePlusLogin", true);
			editor.commit();

			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.gc();
		editor.putBoolean("GuestLoginonetime", true);
		editor.commit();
		new AWSAsstesPath().execute();
	}

	/**
	 * Waits one second on a Timer thread, then opens the how-to-use video screen and closes the
	 * splash. doInBackground returns at once, and the work happens on the timer.
	 */
	private class SplashAsynk extends AsyncTask<Void, String, String> {

		@Override
		protected String doInBackground(Void... params) {

			Timer t1 = new Timer();
			t1.schedule(new TimerTask() {
				@Override
				public void run() {

					startActivity(new Intent(SplashActivity.this
							.getBaseContext(), HowToUseVideoActivity.class));
					SplashActivity.this.finish();

				}
			}, 1000);
			return null;
		}
	}

	/**
	 * Posts platform and source to the path endpoint and returns "success", the server's message,
	 * or null; onPostExecute maps these to navigation or toasts.
	 */
	public class AWSAsstesPath extends AsyncTask<Void, Void, String> {

		private String URL = "";
		String resultStr = "", result = "";

		@SuppressLint("NewApi")
		protected String doInBackground(Void... params) {
			try {

				Global.howtousevideo = 1;
				WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(
						mContext);
				HashMap<String, String> paramsName = new HashMap<String, String>();

				paramsName.put("platform", "Android");
				paramsName.put("source", "autogce");

				// The subject key and method name are placed in gas before the helper sends the
				// request.
				gas.setSubjectkey("af29775c-6a30-11e4-afb2-560d3e0f92ae");
				gas.setMethorednameforwebservice("/aws/path");

				resultStr = webServiceHelper.getWebServiceResponse("post",
						webServiceHelper.getPostDataString(paramsName));

				JSONObject jsonobj = new JSONObject(resultStr);
				// The error flag decides the branch: false means the body carries server links,
				// and true means message holds the reason.
				boolean value = jsonobj.getBoolean("error");
				String obj2 = resultStr;
				JSONObject jsonobj2 = new JSONObject(obj2);
				boolean result_value = jsonobj2.getBoolean("error");
				if (!result_value) {
					try {
						new XmlParserNew(mContext).getServerLinkjson(resultStr
								.toString());
					} catch (Exception e) {
						// A parse failure returns null, which onPostExecute reports as a network
						// error after closing the progress dialog.
						return null;
					}
					try {
						// Reading the first parsed server link also checks the list: if it is
						// empty or missing, the exception sets result to null, which the UI
						// reports as a network error.
						Log.i("serverlink done"
								+ Global.serverlinkfirstsubject.get(0)
										.getChannelxml(),
								"serverlink done.............."
										+ Global.serverlinkfirstsubject.get(0)
												.getChannelxml());
						Global.serverlinkfirstsubject.get(0).getVersion();
						result = "success";
					} catch (Exception ex) {
						Log.i("Getting from server", "Exception in regAsynk3");
						result = null;
					}

				} else {
					String message = jsonobj.getString("message");
					result = message;

				}

			} catch (Exception ex) {
				Log.i("Getting from server", "Exception in regAsynk3");
				result = null;

			}
			return result;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		/**
		 * After completing background task Dismiss the progress dialog
		 **/
		protected void onPostExecute(String result) {

			// Success dismisses the dialog, opens the landing screen by action name (tablet or
			// phone variant) and finishes the splash. A session-expiry message leaves the splash
			// open, while any other message is shown and then closes it. Exceptions here are
			// caught without action.
			try {
				if (result != null) {
					if (result.equalsIgnoreCase("success")) {
						pdlg.dismiss();
						if (gas.isTablet()) {
							startActivityForResult(new Intent(
									"com.vellanex.mbaandaccounting.landingActivity"), 1);
						} else {
							startActivityForResult(new Intent(
									"com.vellanex.mbaandaccounting.landingActivity_slab"), 1);

						}

						SplashActivity.this.finish();

					} else {

						pdlg.dismiss();
						if (getString(R.string.session_expire).equalsIgnoreCase(
								result)) {

							Toast.makeText(
									getBaseContext(),
									getString(R.string.session_expire_message),
									Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(getBaseContext(), result,
									Toast.LENGTH_LONG).show();
							SplashActivity.this.finish();
						}
					}
				} else {
					pdlg.dismiss();
					Toast.makeText(getBaseContext(),
							getString(R.string.network_error),
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Borderless loading dialog holding one image that spins while shown; setCancelable(false)
	 * blocks the back key from closing it.
	 */
	private class TransparentProgressDialog extends Dialog {

		private ImageView iv;

		public TransparentProgressDialog(Context context, int resourceIdOfImage) {
			super(context, R.style.TransparentProgressDialog);
			WindowManager.LayoutParams wlmp = getWindow().getAttributes();
			wlmp.gravity = Gravity.CENTER_HORIZONTAL;
			getWindow().setAttributes(wlmp);
			setTitle("Loading");
			setCancelable(false);
			setOnCancelListener(null);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			iv = new ImageView(context);
			iv.setImageResource(resourceIdOfImage);
			layout.addView(iv, params);
			addContentView(layout, params);
		}

		@Override
		public void show() {
			super.show();

			// Pivots at the image's centre, one linear turn every 3 seconds, repeating without
			// end; a new animation is built on each show.
			RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE);
			anim.setDuration(3000);

			iv.setAnimation(anim);
			iv.startAnimation(anim);
		}

	}

}
