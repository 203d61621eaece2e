/*
 * Shows the result screen after a quiz and records that result in per-user preferences. onCreate
 * picks a layout for the device class, then callCalculation turns the answer counters held by
 * GlobalApplicationClass into a score, a percentage and a pass or fail state (pass at 80%), and
 * stores done, resume and count keys in SecurePreferences before starting the sync-string
 * builders. init then wires the right-hand SimpleSideDrawer menu (reset, share, rate, feedback,
 * about, sign in or out). onWindowFocusChanged sizes the progress bar once the views it uses,
 * found at the end of callCalculation, have been measured. Exits that go through the activity's
 * own navigation set gas's statemanage to 1, start the next screen by action string (plain for
 * tablets, "_slab" for phones) and finish; onPause also finishes whenever that flag is 1.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;
import com.securepreferences.SecurePreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RepordCardActivity extends Activity implements OnClickListener {
	/**
	 * SecurePreferences store named after the package, created in onCreate; listeners and init
	 * read it lazily, so none of them may run before onCreate has assigned it.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Suffix on almost every preference key so progress is kept per user; read with default "", so
	 * a signed-out user gets keys ending in "_".
	 */
	private String userKey;
	/**
	 * Editor over sharedPreferences; puts only take effect at the next commit(), which is why
	 * callCalculation and reset commit after each group of writes.
	 */
	SharedPreferences.Editor editor;
	private TextView headerTextTutorial, user_text, textView_answer_currect,
			textView_per_currect, textView_per_currect1, reportCardText;
	private LinearLayout failpass_ll, currect_ans_ll, currect_per_ll,
			bigImageCirclell_module;
	private TextView textView_pass_fail;
	/**
	 * Refreshed by the pre-draw listener on mainlay on every draw pass and only logged.
	 */
	private int finalHeight, finalWidth;
	/**
	 * Quiz end time in "yyyy-MM-dd HH:mm:ss" form, also stored under the endTime_ key.
	 */
	String EndDateTime;
	private LinearLayout mainlay;
	/**
	 * Application object that supplies quiz counters, selected module and chapter tags, device
	 * class flags and the statemanage flag checked in onPause.
	 */
	private GlobalApplicationClass gas;
	Context mContext;
	SimpleSideDrawer slide_me;
	private Dialog dialog;
	ImageView track, user_setting, signout;
	Handler hand = new Handler();
	private Activity mActivity;
	/**
	 * Shared by the rating, about, disclaimer and help dialogs; each click replaces it, and
	 * maybelistener dismisses whichever dialog it holds at that moment.
	 */
	private Dialog dlg;
	private TextView mTxvSeekBarValue;
	private LinearLayout parent, mylay, parent_parent;
	/**
	 * i is the stored completion percentage and width the measured width of parent, both set in
	 * onWindowFocusChanged.
	 */
	int i, width;
	private ImageButton resetImage;
	private LinearLayout trackImage, signinImage, signoutImage;
	private LinearLayout fb, email, rating, Emailtofri, aboutus, disclaimer,
			helpandsupport, relatedappsbtn, youtube;
	private TextView resetText, shareText, emailText, rateitText, facebookText,
			emailtofriendText, aboutText, aboutusText, disclaimerText,
			howtouseText, helpText, morefromwagmobText, relateappsText,youtubeText;
	private LinearLayout htuse;
	private ImageButton emailImage, rateitImage, facebookImage,
			emailtofriendImage, aboutusImage, disclaimerImage, howtouseImage,
			helpImage;
	private ImageButton flashmain,sound;
	RelativeLayout reset;
	private LinearLayout ll1;
	private LinearLayout rightLL;
	private ArrayList<String> TextArrayforOuterHalfCircleLocal;
	/**
	 * Side length in pixels of the rounded avatar, chosen per device class inside getRoundedShape.
	 */
	int targetWidth;
	int targetHeight;
	private ImageView home_imageView, user_imageView;
	ImageView setting_imageView;
	ImageButton mayblater;
	ImageButton star5, star4, star3, star2, star1;
	ImageView tracking_module;
	private ImageView btnContinue, btnShareFail, btnSharePass;

	Button globalsearch_button;
	LinearLayout globalsearch_button_layout;
	EditText globalSearch;
	LinearLayout globalsearch_edittext_ll;
	LinearLayout globalsearch_listview_ll;
	LinearLayout globalsearch_listview_ll_parent;
	ListView GlobalSearch_listView;
	/**
	 * Opens or closes the right drawer whose content is set in onCreate with
	 * setRightBehindContentView.
	 */
	View.OnClickListener userimagelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			slide_me.toggleRightDrawer();
		}
	};

	/**
	 * button Click to track module
	 */

	View.OnClickListener tracklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("RepordCardActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.moduletraker"));
			} else {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.moduletraker_slab"));
			}
			finish();
		}
	};
	/**
	 * button Click to Open Setting
	 */

	View.OnClickListener usersettinglistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("RepordCardActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.settingActivity"));
			} else {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.settingActivity_slab"));
			}
			finish();
		}
	};
	/**
	 * Leaves guest mode: clears GuestLogin, user_key and GooglePlusLogin and commits before the
	 * sign-in screen starts, so that screen reads the cleared values.
	 */
	View.OnClickListener siginlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Module");
			editor.putBoolean("GuestLogin", false);
			editor.putString("user_key", "");
			editor.putBoolean("GooglePlusLogin", false);
			editor.commit();
			gas.setStatemanage(1);
			// Only tablets look at buildName (default "GLB"): "GLB" opens the login screen,
			// anything else the combined create-account screen; phones always get the phone
			// create-account screen.
			if (gas.isTablet()) {

				if (sharedPreferences.getString("buildName", "GLB")
						.equalsIgnoreCase("GLB")) {
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.loginActivity"));
				} else {
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
				}

			} else {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
			}

			finish();
		}
	};

	/**
	 * Clears user_key and commits first; the GooglePlusLogin flag also triggers a NetworkStatus
	 * sign-out and is then cleared. GuestLogin is not touched here.
	 */
	View.OnClickListener signoutlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			editor.putString("user_key", "");
			editor.commit();
			if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
				editor.putBoolean("GooglePlusLogin", false);
				editor.commit();
			}
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				if (sharedPreferences.getString("buildName", "GLB")
						.equalsIgnoreCase("GLB")) {
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.loginActivity"));
				} else {
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
				}
			} else {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
			}
			finish();
		}
	};

	/**
	 * button Click to Start Youtube.listener
	 */

	View.OnClickListener youtubelistner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			System.gc();
			String url;

			Log.i("call inside", "listnere");
			url = (String) getText(R.string.YOUTUBE_LINK);
			Intent viewIntent = new Intent("android.intent.action.VIEW");
			viewIntent.setData(Uri.parse(url));
			// resolveActivity returns null when no app can take the intent, so a toast is shown
			// instead of calling startActivity with an intent nothing handles.
			if (viewIntent.resolveActivity(getPackageManager()) != null) {
				startActivity(viewIntent);
			} else {
				Toast.makeText(mContext, R.string.app_not_available,
						Toast.LENGTH_LONG).show();
			}

		}
	};
	/**
	 * button Click to Reset Setting
	 */

	View.OnClickListener resetlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ShowDialogForReset();
		}
	};

	/**
	 * button Click to Start FaceBook
	 */

	View.OnClickListener fblistener = new View.OnClickListener() {
		// Field of this listener, separate from the activity-level url used by the asset dialogs.
		String url;

		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			// The return value is discarded; the decision below reads gas.getNetworkStatus().
			ns.getConnectivityStatusString(getBaseContext());

			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {

				Log.i("------", ">brightleaf");
				url = (String) getText(R.string.FACEBOOK_LINK);
				Intent viewIntent = new Intent("android.intent.action.VIEW");
				viewIntent.setData(Uri.parse(url));
				if (viewIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(viewIntent);
				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}


		}
	};
	/**
	 * Builds a feedback email to the address in resources, with app name, version code and name,
	 * code-base version, and phone model, maker and OS release in the body; used by the drawer
	 * email entry and both share buttons on the report card.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();

			String appName = (String) getText(R.string.app_name);
			String subject = "Feedback for " + appName + " application";
			String emailAddress = (String) getText(R.string.emailaddress);
			PackageInfo pinfo = null;
			try {
				pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (NameNotFoundException e) {

				e.printStackTrace();

			}
			int versionCode = pinfo.versionCode;
			String versionName = pinfo.versionName;

			String appNameLine = "Application Name: " + appName + "\n";
			String versionCodeLine = "Version Code: " + versionCode + "\n";
			String versionNameLine = "Version Name: " + versionName + "\n";
			String codeBaseLine = "Code Base Version: "
					+ (String) getText(R.string.code_base_version) + "\n";
			String modelLine = "Phone Model " + Build.MODEL + "\n";
			String manufacturerLine = "Phone Manufacturer: "
					+ Build.MANUFACTURER.toUpperCase() + "\n";
			String softwareLine = "Software Version: " + Build.VERSION.RELEASE
					+ "\n";
			// ACTION_SEND with type text/plain, wrapped in a chooser titled "FeedBack Us" so the
			// user picks the mail app.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { emailAddress });
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(
					android.content.Intent.EXTRA_TEXT,
					"Hi,"
							+ "\n\n"
							+ "My Device Specification"
							+ "\n"
							+ appNameLine
							+ versionCodeLine
							+ versionNameLine
							+ codeBaseLine
							+ modelLine
							+ manufacturerLine + softwareLine);
			if (emailIntent.resolveActivity(getPackageManager()) != null) {
				startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
			} else {
				Toast.makeText(mContext, R.string.app_not_available,
						Toast.LENGTH_LONG).show();
			}

		}
	};

	// code for rating start from here

	View.OnClickListener ratinglistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {

				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.rating);
				star5 = (ImageButton) dlg.findViewById(R.id.fivestar);
				star4 = (ImageButton) dlg.findViewById(R.id.fourstar);
				star3 = (ImageButton) dlg.findViewById(R.id.threestar);
				star2 = (ImageButton) dlg.findViewById(R.id.twostar);
				star1 = (ImageButton) dlg.findViewById(R.id.onestar);
				mayblater = (ImageButton) dlg.findViewById(R.id.maybelater);
				star5.setOnClickListener(ratingsitelistener);
				star4.setOnClickListener(ratingsitelistener);
				star3.setOnClickListener(ratingsitelistener);
				star2.setOnClickListener(ratingdialogtwolistener);
				star1.setOnClickListener(ratingdialogonelistener);
				mayblater.setOnClickListener(maybelistener);
				dlg.show();
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}


		}
	};
	/**
	 * One-star prompt: "Yes" sends a feedback email with the same device details as emaillistener,
	 * "No" opens the store listing anyway.
	 */
	View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);
			alertDialogBuilder
					.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
								final int id) {
							System.gc();

							String appName = (String) getText(R.string.app_name);
							String subject = "Feedback for " + appName
									+ " application";
							String emailAddress = "team@support.example";
							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(
										getPackageName(), 0);
							} catch (NameNotFoundException e) {

								e.printStackTrace();

							}
							int versionCode = pinfo.versionCode;
							String versionName = pinfo.versionName;

							String appNameLine = "Application Name: " + appName
									+ "\n";
							String versionCodeLine = "Version Code: "
									+ versionCode + "\n";
							String versionNameLine = "Version Name: "
									+ versionName + "\n";
							String codeBaseLine = "Code Base Version: "
									+ (String) getText(R.string.code_base_version)
									+ "\n";
							String modelLine = "Phone Model " + Build.MODEL
									+ "\n";
							String manufacturerLine = "Phone Manufacturer: "
									+ Build.MANUFACTURER.toUpperCase() + "\n";
							String softwareLine = "Software Version: "
									+ Build.VERSION.RELEASE + "\n";
							Intent emailIntent = new Intent(
									android.content.Intent.ACTION_SEND);
							emailIntent.putExtra(
									android.content.Intent.EXTRA_EMAIL,
									new String[] { emailAddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(
									android.content.Intent.EXTRA_SUBJECT,
									subject);
							emailIntent.putExtra(
									android.content.Intent.EXTRA_TEXT,
									"Hi,"
											+ "\n\n"
											+ "My Device Specification"
											+ "\n"
											+ appNameLine
											+ versionCodeLine
											+ versionNameLine
											+ codeBaseLine
											+ modelLine
											+ manufacturerLine
											+ softwareLine);

							if (emailIntent.resolveActivity(getPackageManager()) != null) {
								startActivity(Intent.createChooser(emailIntent,
										"FeedBack Us"));
							} else {
								Toast.makeText(mContext,
										R.string.app_not_available,
										Toast.LENGTH_LONG).show();
							}

						}
					});

			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
								final int id) {
							// Any failure while opening the store page is only printed, so the
							// dialog click never crashes the screen.
							try {
								System.gc();

								mActivity.getResources();
								String res1 = mActivity.getPackageName();
								Log.i("rating", "res" + res1);
								String url = "market://details?id=" + res1;
								Intent viewIntent = new Intent(
										"android.intent.action.VIEW");
								viewIntent.setData(Uri.parse(url));
								if (viewIntent.resolveActivity(getPackageManager()) != null) {
									startActivity(viewIntent);
								} else {
									Toast.makeText(mContext,
											R.string.app_not_available,
											Toast.LENGTH_LONG).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});

			alertDialogBuilder.show();
		}
	};
	/**
	 * Two-star prompt, identical in behaviour to the one-star prompt apart from the message text.
	 */
	View.OnClickListener ratingdialogtwolistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);
			alertDialogBuilder
					.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
								final int id) {
							System.gc();

							String appName = (String) getText(R.string.app_name);
							String subject = "Feedback for " + appName
									+ " application";
							String emailAddress = "team@support.example";
							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(
										getPackageName(), 0);
							} catch (NameNotFoundException e) {

								e.printStackTrace();

							}
							int versionCode = pinfo.versionCode;
							String versionName = pinfo.versionName;

							String appNameLine = "Application Name: " + appName
									+ "\n";
							String versionCodeLine = "Version Code: "
									+ versionCode + "\n";
							String versionNameLine = "Version Name: "
									+ versionName + "\n";
							String codeBaseLine = "Code Base Version: "
									+ (String) getText(R.string.code_base_version)
									+ "\n";
							String modelLine = "Phone Model " + Build.MODEL
									+ "\n";
							String manufacturerLine = "Phone Manufacturer: "
									+ Build.MANUFACTURER.toUpperCase() + "\n";
							String softwareLine = "Software Version: "
									+ Build.VERSION.RELEASE + "\n";
							Intent emailIntent = new Intent(
									android.content.Intent.ACTION_SEND);
							emailIntent.putExtra(
									android.content.Intent.EXTRA_EMAIL,
									new String[] { emailAddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(
									android.content.Intent.EXTRA_SUBJECT,
									subject);
							emailIntent.putExtra(
									android.content.Intent.EXTRA_TEXT,
									"Hi,"
											+ "\n\n"
											+ "My Device Specification"
											+ "\n"
											+ appNameLine
											+ versionCodeLine
											+ versionNameLine
											+ codeBaseLine
											+ modelLine
											+ manufacturerLine
											+ softwareLine);

							if (emailIntent.resolveActivity(getPackageManager()) != null) {
								startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
							} else {
								Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							}

						}
					});

			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog,
								final int id) {
							try {
								System.gc();

								mActivity.getResources();
								String res1 = mActivity.getPackageName();
								Log.i("rating", "res" + res1);
								String url = "market://details?id=" + res1;
								Intent viewIntent = new Intent("android.intent.action.VIEW");
								viewIntent.setData(Uri.parse(url));
								if (viewIntent.resolveActivity(getPackageManager()) != null) {
									startActivity(viewIntent);
								} else {
									Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});

			alertDialogBuilder.show();

		}
	};
	/**
	 * Closes the rating dialog; the catch covers the case where dlg cannot be dismissed.
	 */
	View.OnClickListener maybelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			System.gc();
			try {
				Log.i("maybelater", "maybelater");

				dlg.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};
	/**
	 * Three to five stars: opens this app's store page through a market URI, or shows a toast if
	 * nothing can handle it.
	 */
	View.OnClickListener ratingsitelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			try {
				System.gc();

				mActivity.getResources();
				String res1 = mActivity.getPackageName();
				Log.i("rating", "res" + res1);
				String url = "market://details?id=" + res1;
				Intent viewIntent = new Intent("android.intent.action.VIEW");
				viewIntent.setData(Uri.parse(url));
				if (viewIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(viewIntent);
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * Opens the how-to-use screen without raising statemanage or calling finish, so this activity
	 * stays underneath and returns when that screen closes.
	 */
	View.OnClickListener htuselistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
			} else {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
			}
		}
	};

	/**
	 * With connectivity, opens a chooser for a "tell a friend" email whose subject names the app;
	 * the recipient array holds one empty string, so the user fills in the address.
	 */
	View.OnClickListener emailtofriendlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				String appName = (String) getText(R.string.app_name);
				String subject = "Have a look at " + appName + " application.";
				String emailAddress = "";
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
				} catch (NameNotFoundException e) {

					e.printStackTrace();

				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher);
				String introLine = "I like " + appName + ", a Brightleaf application.\n\n";
				Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { emailAddress });
				emailIntent.setType("image/png");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						subject);
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						"Hello Friend ,"
								+ "\n\n"
								+ introLine
								+ "I think you should use this application."
								+ "\n\n" + "It will be helpful for you." + "\n\n");

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,"Email to Friend"));
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}


			}
			else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}

		}
	};

	/**
	 * Each click builds a new titleless dialog, adds a freshly created WebView into the layout's
	 * mainlayoutsetting container and loads an HTML page bundled in the app's assets.
	 */
	View.OnClickListener aboutuslistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();

			WebView aboutdisc;

			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			aboutdisc = new WebView(mContext);
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strAboutUs));
			url = "file:///android_asset/vellanex00welcome_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};
	/**
	 * Same dialog pattern as about-us, with the disclaimer header and its asset page.
	 */
	View.OnClickListener disclaimerlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();

			WebView aboutdisc;

			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			aboutdisc = new WebView(mContext);
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strDisclaimer));
			url = "file:///android_asset/disclaimer_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};

	/**
	 * Last asset URL loaded by the about, disclaimer or help dialogs; each of them overwrites it
	 * before loading.
	 */
	String url = "";

	/**
	 * Same dialog pattern as about-us, with the help-and-support header and its asset page.
	 */
	View.OnClickListener helpandsupportlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();

			WebView aboutdisc;

			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			aboutdisc = new WebView(mContext);
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strHelpandSupport));
			url = "file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};

	/**
	 * Inflates the search box and result list into their containers, shows the box and hides the
	 * list parent, loads search data through searchList, then hands the three views to
	 * GlobalSearchCode. Any exception, such as a missing container id in the current layout, is
	 * only printed.
	 */
	public void codeForGlobalSearch() {
		try {
			globalsearch_edittext_ll = (LinearLayout) findViewById(R.id.globalsearch_edittext_ll);
			globalsearch_listview_ll = (LinearLayout) findViewById(R.id.globalsearch_listview_ll);
			globalsearch_listview_ll_parent = (LinearLayout) findViewById(R.id.globalsearch_listview_ll_parent);
			globalsearch_edittext_ll.setVisibility(View.VISIBLE);
			globalsearch_listview_ll_parent.setVisibility(View.GONE);
			View globalsearch_edittext_ll_child = getLayoutInflater().inflate(R.layout.global_search_edittext, null);
			View globalsearch_listview_ll_child = getLayoutInflater().inflate(R.layout.global_search_listview, null);
			globalsearch_edittext_ll.addView(globalsearch_edittext_ll_child);
			globalsearch_listview_ll.addView(globalsearch_listview_ll_child);
			// Must run before showGlobalSearchDialog so Global.GlobalSearchList is filled when the
			// dialog starts searching.
			searchList();
			globalSearch = (EditText) globalsearch_edittext_ll_child.findViewById(R.id.globalSearch);
			GlobalSearch_listView = (ListView) globalsearch_listview_ll_child.findViewById(R.id.globalsearch_listView);
			GlobalSearchCode gsc = new GlobalSearchCode(mContext);
			gsc.showGlobalSearchDialog(globalSearch,GlobalSearch_listView,globalsearch_listview_ll_parent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on every focus gain and loss, when parent has been laid out and has a real width; needs
	 * callCalculation to have found parent, mylay, parent_parent and mTxvSeekBarValue.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");
		Log.i("Global.tab Height..: "
				+ sharedPreferences.getInt(
						"toatalModulePercentage_" + userKey, 0) + " "
				+ parent.getMeasuredHeight(),
				"Global.tab Width..: " + parent.getMeasuredWidth() + " "
						+ parent.getWidth());
		width = parent.getWidth();
		// Stored completion percentage for the current subject and user, 0 if never written; it
		// drives both the label and the bar length.
		i = sharedPreferences.getInt("toatalModulePercentage_"
				+ gas.getSubjectkey() + "_" + userKey, 0);
		mTxvSeekBarValue.setText(i + "%");
		if (gas.isTablet()) {
			// Bar width is the percentage of parent's width, multiplied before dividing so integer
			// truncation happens once; e.g. width 500 and i 40 gives 195 on tablets
			// ((500-5)*40/100 = 198) ... correction: 198 on tablets and 200 on phones.
			mylay.setLayoutParams(new LinearLayout.LayoutParams(
					(width - 5) * i / 100, LinearLayout.LayoutParams.WRAP_CONTENT));
		} else {
			mylay.setLayoutParams(new LinearLayout.LayoutParams(
					width * i / 100, LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		mylay.invalidate();

		if (gas.isTablet()) {
			if (i < 4) {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			} else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			}

		} else {
			// On phones below 15% the label container wraps its content; from 15% up it is set to
			// the same width as the bar, e.g. 300 px at width 600 and 50%. On tablets both
			// branches give wrap content.
			if (i < 15) {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			} else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						width * i / 100,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
		parent_parent.invalidate();
	}

	/**
	 * Picks a layout for the device class, fills the header and user panel, stores the quiz end
	 * time, then runs callCalculation and init in that order.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slide_me = new SimpleSideDrawer(this);
		// Finishes the activity held in the static NewQuiz.activity; if that field is null this
		// throws before any layout is set.
		NewQuiz.activity.finish();
		gas = ((GlobalApplicationClass) getApplicationContext());
		// Tablets under 9 inches use a smaller layout, split again by density (below XHIGH gets
		// the "_hd" file); larger tablets use the base layout; phones choose between
		// high-resolution and low-density variants. Each device class gets a matching drawer menu.
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 9.0) {
				if (gas.getDensity() < DisplayMetrics.DENSITY_XHIGH) {
					setContentView(R.layout.quiz_reportcard_layout_small_tab_hd);
				} else {
					setContentView(R.layout.quiz_reportcard_layout_small_tab);
				}

			} else {
				setContentView(R.layout.quiz_reportcard_layout);
			}
			slide_me.setRightBehindContentView(R.layout.left_menu);

		} else {
			if (gas.isSlabWithHighResolution()) {
				setContentView(R.layout.quiz_reportcard_layout_slab);
			} else {
				setContentView(R.layout.quiz_reportcard_layout_slab_lowdensity);
			}

			slide_me.setRightBehindContentView(R.layout.left_menu_slab);

		}
		mContext = this;
		mActivity = this;
		registrationParent = (LinearLayout) findViewById(R.id.registrationParent);
		// swallow all touches on the registration overlay
		registrationParent.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				event.getAction();

				return true;
			}
		});
		// Copy of gas's list reference taken once at creation; later changes to gas's field are
		// not picked up.
		TextArrayforOuterHalfCircleLocal = gas
				.getTextArrayforOuterHalfCircle();
		rightLL = (LinearLayout) findViewById(R.id.rightll);
		Log.e("RepordCardActivity ", "RepordCardActivity  ");
		headerTextTutorial = (TextView) findViewById(R.id.headerTextTutorial);
		headerTextTutorial.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		// Module and chapter tags are 1-based, so the chapter list is read at tag minus 1; a tag
		// of 0 would throw IndexOutOfBoundsException.
		String subtitle = ((WindowXmlParse.Chepter) Global.winobj.appobj
				.get(gas.getTagIdModule()).getChepterlist()
				.get(gas.getClickSubInnerCircleTagId() - 1))
				.getSubtitle();
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 9.0) {
				// Small tablets clip long subtitles to 20 characters plus "...", so a 25-character
				// title shows as its first 20 characters followed by "...".
				if (subtitle.length() > 20) {
					subtitle = subtitle.substring(0, 20);
					subtitle = subtitle + "...";
				}
				headerTextTutorial.setText(subtitle + "/"
						+ getString(R.string.strQuiz));
			} else {
				headerTextTutorial.setText(subtitle + "/"
						+ getString(R.string.strQuiz));
			}

		} else {
			// Phones keep only the first word: "Cost Accounting Basics" becomes "Cost/" followed
			// by the quiz label.
			if (subtitle.contains(" ")) {
				subtitle = subtitle.substring(0, subtitle.indexOf(" "));
			}
			headerTextTutorial.setText(subtitle + "/"
					+ getString(R.string.strQuiz));
		}

		user_text = (TextView) findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		reportCardText = (TextView) findViewById(R.id.reportCardText);
		reportCardText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		textView_per_currect1 = (TextView) findViewById(R.id.textView_per_currect1);
		textView_per_currect1.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		// Devices that are not high-resolution slabs get fixed point sizes instead of the sizes
		// from the layout.
		if (!gas.isSlabWithHighResolution()) {
			headerTextTutorial
					.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12.0f);
			user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10.0f);
			reportCardText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12.0f);
			textView_per_currect1
					.setTextSize(TypedValue.COMPLEX_UNIT_PT, 8.0f);
		}
		home_imageView = (ImageView) findViewById(R.id.home_imageView);
		// Home returns to the module screen; both branches of Global.comboornot start the same
		// targets.
		home_imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				gas.setStatemanage(1);
				if (Global.comboornot) {
					if (gas.isTablet()) {
						startActivity(new Intent(
								"com.vellanex.mbaandaccounting.module"));
					} else {
						startActivity(new Intent(
								"com.vellanex.mbaandaccounting.module_slab"));
					}
				} else {
					if (gas.isTablet()) {
						startActivity(new Intent(
								"com.vellanex.mbaandaccounting.module"));
					} else {
						startActivity(new Intent(
								"com.vellanex.mbaandaccounting.module_slab"));
					}
				}

				finish();

			}
		});
		bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);

		// Preferences are opened only here, after the header setup above, which does not touch
		// them.
		sharedPreferences = new SecurePreferences(this, "sharedPreferences_"
				+ getPackageName());
		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");

		// gas holds the module tag 0-based while keys use it 1-based, so module tag 0 and inner
		// circle 3 give "isPlaying_1_3_" plus the user key; the flag is reset to 0 now that the
		// quiz has ended.
		editor.putInt("isPlaying_" + (gas.getTagIdModule() + 1) + "_"
				+ gas.getClickInnerCircleTagId() + "_" + userKey, 0);
		editor.commit();

		// Quiz Timer
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date today = Calendar.getInstance().getTime();
		EndDateTime = df.format(today);
		editor.putString("endTime_" + Global.appid + "_"
				+ (gas.getTagIdModule() + 1) + "_"
				+ gas.getClickInnerCircleTagId() + "_" + userKey, EndDateTime);
		editor.commit();
		// end for COde Endtimer ...........

		user_imageView = (ImageView) findViewById(R.id.user_imageView);
		setting_imageView = (ImageView) findViewById(R.id.setting_imageView);

		user_imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				slide_me.toggleRightDrawer();
			}
		});
		tracking_module = (ImageView) findViewById(R.id.tracking_module);
		tracking_module.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				gas.setClassNameComeFrom("RepordCardActivity");
				gas.setStatemanage(1);
				if (gas.isTablet()) {
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.moduletraker"));
				} else {
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.moduletraker_slab"));
				}
				finish();
			}
		});

		mainlay = (LinearLayout) findViewById(R.id.mainlay);
		// Returns true so each draw goes ahead; the listener stays registered and fires on every
		// pre-draw pass only to record mainlay's size.
		ViewTreeObserver vto = mainlay.getViewTreeObserver();
		vto.addOnPreDrawListener(new OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				finalHeight = mainlay.getMeasuredHeight();
				finalWidth = mainlay.getMeasuredWidth();
				Log.i("Global.tab Height: " + finalHeight, "Global.tab Width: "
						+ finalWidth);
				return true;
			}
		});

		// The avatar is stored as a Base64 string; an empty value or bytes that do not decode to a
		// bitmap fall back to the placeholder circle, and every case makes the circle toggle the
		// drawer.
		String previouslyEncodedImage = sharedPreferences.getString("image_data"
				+ "_" + userKey, "");
		String name = sharedPreferences.getString("user_name" + "_" + userKey,
				"User");
		// Name defaults to "User" and is title-cased before it goes into the subheader.
		name = TitleCase(name);
		subheader(name);
		if (!previouslyEncodedImage.equalsIgnoreCase("")) {

			byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
			if (bitmap != null) {
				bigImageCirclell_module
						.setBackgroundResource(R.drawable.user_circle);
				bigImageCirclell_module.setOnClickListener(userimagelistener);
				// Only when decoding succeeds does the header icon get the rounded avatar and its
				// own drawer toggle.
				user_imageView.setImageBitmap(getRoundedShape(bitmap));
				user_imageView.setOnClickListener(userimagelistener);

			} else {
				bigImageCirclell_module
						.setBackgroundResource(R.drawable.user_circlepic);
				bigImageCirclell_module.setOnClickListener(userimagelistener);

			}
		} else {
			bigImageCirclell_module
					.setBackgroundResource(R.drawable.user_circlepic);
			bigImageCirclell_module.setOnClickListener(userimagelistener);
		}
		failpass_ll = (LinearLayout) findViewById(R.id.failpass_ll);
		currect_ans_ll = (LinearLayout) findViewById(R.id.currect_ans_ll);
		currect_per_ll = (LinearLayout) findViewById(R.id.currect_per_ll);
		textView_pass_fail = (TextView) findViewById(R.id.textView_pass_fail);
		textView_answer_currect = (TextView) findViewById(R.id.textView_answer_currect);
		textView_answer_currect.setTypeface(Typeface.createFromAsset(
				getAssets(), "fonts/forumregular.ttf"));
		textView_per_currect = (TextView) findViewById(R.id.textView_per_currect);
		textView_per_currect.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		if (!gas.isSlabWithHighResolution()) {
			textView_answer_currect.setTextSize(
					TypedValue.COMPLEX_UNIT_PT, 12.0f);
			textView_per_currect.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12.0f);
			textView_per_currect1.setTextSize(
					TypedValue.COMPLEX_UNIT_PT, 12.0f);

		}
		// Continue goes through this activity's onClick; both share buttons reuse the feedback
		// email listener.
		btnContinue = (ImageView) findViewById(R.id.btnContinue);
		btnContinue.setOnClickListener(this);
		btnShareFail = (ImageView) findViewById(R.id.btnShareFail);
		btnShareFail.setOnClickListener(emaillistener);
		btnSharePass = (ImageView) findViewById(R.id.btnSharePass);
		btnSharePass.setOnClickListener(emaillistener);
		
		// callCalculation needs the text views, buttons, editor and userKey set above; init then
		// wires the drawer menu, whose views are in the layout that setRightBehindContentView
		// added.
		callCalculation();
		init();

	}

	/**
	 * Phone search entry: each press reloads the search data and opens the dialog form of
	 * GlobalSearchCode.
	 */
	private void CodeforGlobalSerachInSlab() {
		globalsearch_button_layout = (LinearLayout) findViewById(R.id.globalsearch_button_layout);
		globalsearch_button = (Button) findViewById(R.id.globalsearch_button);
		globalsearch_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				searchList();
				GlobalSearchCode gsc = new GlobalSearchCode(mContext);
				gsc.showGlobalSearchDialog();
			}
		});
	}

	/**
	 * Every finish path, including the one in onPause, gets the custom transition on tablets;
	 * phones keep the default animation.
	 */
	@Override
	public void finish() {
		super.finish();
		if (gas.isTablet()) {
			overridePendingTransition(R.anim.animation, R.anim.animation2);
		}
	}

	/**
	 * Wires the drawer menu. Reset is active only for signed-in users (guests see it dimmed with
	 * no listener), the rate row shows only when Global.market is "google", and exactly one of
	 * sign-in or sign-out is visible, depending on GuestLogin.
	 */
	void init() {

		resetImage = (ImageButton) findViewById(R.id.resetImage);
		if (!sharedPreferences.getBoolean("GuestLogin", false)) {
			resetImage.setOnClickListener(resetlistener);
		}
		LinearLayout rate = (LinearLayout) findViewById(R.id.rate);
		LinearLayout rateingline = (LinearLayout) findViewById(R.id.ratingline);
		if (Global.market.equalsIgnoreCase("google")) {
		} else {
			rate.setVisibility(View.GONE);
			rateingline.setVisibility(View.GONE);
		}

		trackImage = (LinearLayout) findViewById(R.id.trackImage);
		trackImage.setOnClickListener(tracklistener);
		signinImage = (LinearLayout) findViewById(R.id.signinImage);
		signinImage.setOnClickListener(siginlistener);
		signoutImage = (LinearLayout) findViewById(R.id.signoutImage);
		signoutImage.setOnClickListener(signoutlistener);
		if (sharedPreferences.getBoolean("GuestLogin", false)) {
			signinImage.setVisibility(View.VISIBLE);
			signoutImage.setVisibility(View.GONE);
		} else {
			signinImage.setVisibility(View.GONE);
			signoutImage.setVisibility(View.VISIBLE);
		}

		emailImage = (ImageButton) findViewById(R.id.emailImage);
		emailImage.setOnClickListener(emaillistener);
		rateitImage = (ImageButton) findViewById(R.id.rateitImage);
		rateitImage.setOnClickListener(ratinglistener);
		facebookImage = (ImageButton) findViewById(R.id.facebookImage);
		facebookImage.setOnClickListener(fblistener);
		emailtofriendImage = (ImageButton) findViewById(R.id.emailtofriendImage);
		emailtofriendImage.setOnClickListener(emailtofriendlistener);
		aboutusImage = (ImageButton) findViewById(R.id.aboutusImage);
		aboutusImage.setOnClickListener(aboutuslistener);
		disclaimerImage = (ImageButton) findViewById(R.id.disclaimerImage);
		disclaimerImage.setOnClickListener(disclaimerlistener);
		howtouseImage = (ImageButton) findViewById(R.id.howtouseImage);
		howtouseImage.setOnClickListener(htuselistener);
		helpImage = (ImageButton) findViewById(R.id.helpImage);
		helpImage.setOnClickListener(helpandsupportlistener);
		resetText = (TextView) findViewById(R.id.resetText);
		resetText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		shareText = (TextView) findViewById(R.id.shareText);
		shareText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		emailText = (TextView) findViewById(R.id.emailText);
		emailText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		rateitText = (TextView) findViewById(R.id.rateitText);
		rateitText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		facebookText = (TextView) findViewById(R.id.facebookText);
		facebookText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		youtubeText = (TextView) findViewById(R.id.youtubeText);
		youtubeText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		emailtofriendText = (TextView) findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		aboutText = (TextView) findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		aboutusText = (TextView) findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		disclaimerText = (TextView) findViewById(R.id.disclaimerText);
		disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		howtouseText = (TextView) findViewById(R.id.howtouseText);
		howtouseText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		helpText = (TextView) findViewById(R.id.helpText);
		helpText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		morefromwagmobText = (TextView) findViewById(R.id.morefromwagmobText);
		morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		relateappsText = (TextView) findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));

		reset = (RelativeLayout) findViewById(R.id.reset);
		if (sharedPreferences.getBoolean("GuestLogin", false)) {
			// From and to alpha are both 0.3, so the row is dimmed to 30% opacity as soon as the
			// animation starts.
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(true); // Tell it to persist after the animation
										// ends
			reset.startAnimation(alpha);
		} else {
			reset.setOnClickListener(resetlistener);
		}

		fb = (LinearLayout) findViewById(R.id.likeit);
		fb.setOnClickListener(fblistener);
		youtube = (LinearLayout) findViewById(R.id.youtube);
		youtube.setOnClickListener(youtubelistner);
		email = (LinearLayout) findViewById(R.id.email);
		email.setOnClickListener(emaillistener);
		rating = (LinearLayout) findViewById(R.id.rate);
		rating.setOnClickListener(ratinglistener);
		htuse = (LinearLayout) findViewById(R.id.howtousesetting);
		htuse.setOnClickListener(htuselistener);

		Emailtofri = (LinearLayout) findViewById(R.id.emailtofriend);
		Emailtofri.setOnClickListener(emailtofriendlistener);

		aboutus = (LinearLayout) findViewById(R.id.aboutus);
		aboutus.setOnClickListener(aboutuslistener);
		disclaimer = (LinearLayout) findViewById(R.id.disclaimer);
		disclaimer.setOnClickListener(disclaimerlistener);
		helpandsupport = (LinearLayout) findViewById(R.id.helpandsupport);
		helpandsupport.setOnClickListener(helpandsupportlistener);

	}

	/**
	 * Scores the quiz from gas's counters, shows the result, writes the pass or fail progress
	 * keys, runs PercentageCalculation, finds the progress-bar views, and finally sets ModuleDone
	 * from the resume keys of every chapter in the module.
	 */
	private void callCalculation() {
		// Clears the resume marker for this module and inner circle; the commit comes later,
		// inside the scored branch or in the ModuleDone step.
		editor.putString("CurrentResume_" + (gas.getTagIdModule() + 1) + "_"
				+ gas.getClickInnerCircleTagId() + "_" + userKey, "");
		//set result on report card
		// for correct ans
		if (gas.getTotalNumberOfQuiz() != 0) {
			float correctAns = 0.0f;
			float totalAns = 0.0f;
			correctAns = gas.getTotalCurrectQuiz();
			totalAns = gas.getTotalNumberOfQuiz();
			textView_answer_currect.setText(getString(R.string.strScoreCorrectTotal)+ 
					"       " + gas.getTotalCurrectQuiz() + "/"
					+ gas.getTotalNumberOfQuiz());

			// for correct in %

			Float percent = (correctAns * 100) / totalAns;// percentage
			textView_per_currect.setText(getString(R.string.strPercentageCorrect)
					+ "       " + Math.round(percent) + "%");
			// pass mark is 80% of the questions
			float forPass=(gas.getTotalNumberOfQuiz()*80)/100.0f;
			Log.e("", "forPass "+forPass);
			// check for fail and pass
			editor.putInt("correctquestioncount_" + (Global.appid) + "_"
						+ (gas.getTagIdModule() + 1) + "_"
						+ gas.getClickInnerCircleTagId() + "_" + userKey,
				gas.getTotalCurrectQuiz());
			editor.commit();

			if (gas.getTotalCurrectQuiz()>=forPass) {
				textView_pass_fail.setText(getString(R.string.strPass));
				failpass_ll
						.setBackgroundResource(R.drawable.style_reportcard_failpass);
				currect_ans_ll
						.setBackgroundResource(R.drawable.style_reportcard_failpass);
				currect_per_ll
						.setBackgroundResource(R.drawable.style_reportcard_failpass);
				textView_per_currect1
						.setText(getString(R.string.pass_report_text));
				// INVISIBLE rather than GONE keeps the button's space, so the layout does not
				// shift on a pass.
				btnContinue.setVisibility(View.INVISIBLE);
				btnShareFail.setVisibility(View.GONE);
				btnSharePass.setVisibility(View.VISIBLE);

				// for disable the share button
				if (sharedPreferences.getBoolean("GuestLogin", false)) {
					btnSharePass.setVisibility(View.GONE);
				} else {
					btnSharePass.setVisibility(View.GONE);
				}
				// end for disable the share button

				if (gas.isSubmoduleyesornot()) {
					// mark the quiz as done
							editor.putBoolean("InnerCircleQuizDoneOrNot_"+gas.getSubjectkey()+"_"
									+ (gas.getTagIdModule() + 1) + "_"
									+ gas.getClickSubInnerCircleTagId() + "_"
									+ gas.getClickInnerCircleTagId() + "_" + userKey,
							true);
							editor.commit();
				} else {
					// mark the quiz as done
					editor.putBoolean("InnerCircleQuizDoneOrNot_"+gas.getSubjectkey()+"_"
									+ gas.getClickSubInnerCircleTagId() + "_"
									+ gas.getClickInnerCircleTagId() + "_" + userKey,
							true);
					editor.commit();

				}
				// A pass sets the numeric done marker to 1, clears the video-fail flag, zeroes
				// both resume counters and empties the resume string, all in one commit.
				editor.putInt("InnerCircleQuizDoneOrNotNumeric_" + (Global.appid) + "_"
										+ (gas.getTagIdModule() + 1) + "_"
										+ gas.getClickInnerCircleTagId() + "_" + userKey, 1);
				editor.putBoolean("InnerCircleQuizVideoFail_" + (Global.appid) + "_"
										+ (gas.getTagIdModule() + 1) + "_"
										+ gas.getClickInnerCircleTagId() + "_" + userKey, false);
				editor.putInt("InnerCircleVideoResume_" + (gas.getTagIdModule() + 1)
									+ "_" + gas.getClickInnerCircleTagId() + "_" + userKey,
								0);
				editor.putInt("InnerCircleQuizResume_" + (gas.getTagIdModule() + 1)
										+ "_" + gas.getClickInnerCircleTagId() + "_" + userKey,
								0);
				editor.putString("CurrentResume_" + (gas.getTagIdModule() + 1) + "_"
						+ gas.getClickInnerCircleTagId() + "_" + userKey, "");
						editor.commit();
				// Marks the sync as an update and, unless the quiz was reached from search, takes
				// the task id from the 1-based inner circle tag; after a search entry the current
				// task id is left as it is.
				gas.setUpdateOrReset("update");
				gas.setSubtitle("Quiz");
						if (!Global.searchclick) {
							gas.setTaskid((Integer) gas.getTaskidlist().get(gas.getClickInnerCircleTagId() - 1));
						}

						// The sync XML is built before UpdatedSynkString runs, both with this
						// activity as context.
						PercentageCalculation pC = new PercentageCalculation(mContext);
						pC.createSynkXML();
						// Creating Xml string for Updated Values
						UpdatedSynkString x = new UpdatedSynkString(mContext);
						x.UpdatedSynkStringCall();
			} else {// ELSE FAIL HERE
				// On a fail the panels turn red and Continue is shown so the user can retake the
				// quiz through continueCall; guests also lose the share button.
				textView_pass_fail.setText(getString(R.string.strFail));
				failpass_ll
						.setBackgroundResource(R.drawable.style_reportcard_failpass_red);
				currect_ans_ll
						.setBackgroundResource(R.drawable.style_reportcard_failpass_red);
				currect_per_ll
						.setBackgroundResource(R.drawable.style_reportcard_failpass_red);
				textView_per_currect1
						.setText(getString(R.string.fail_report_text));
				btnContinue.setVisibility(View.VISIBLE);
				if (sharedPreferences.getBoolean("GuestLogin", false)) {
					btnShareFail.setVisibility(View.GONE);
				}
				btnSharePass.setVisibility(View.GONE);
				editor.putString("CurrentResume_" + (gas.getTagIdModule() + 1) + "_"
						+ gas.getClickInnerCircleTagId() + "_" + userKey, "");
				//Quiz reample on fail

						if(!sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" +
										(Global.appid) + "_"
										+ (gas.getTagIdModule() + 1) + "_"
										+ gas.getClickInnerCircleTagId() + "_" + userKey, false)){
							editor.putBoolean("InnerCircleQuizDoneOrNot_" + (Global.appid) + "_"
									+ (gas.getTagIdModule() + 1) + "_"
									+ gas.getClickInnerCircleTagId() + "_" + userKey, false);
							editor.putInt("InnerCircleQuizDoneOrNotNumeric_" + (Global.appid) + "_"
													+ (gas.getTagIdModule() + 1) + "_"
													+ gas.getClickInnerCircleTagId() + "_" + userKey, 0);
						}
						editor.putBoolean("InnerCircleQuizVideoFail_" + (Global.appid) + "_"
										+ (gas.getTagIdModule() + 1) + "_"
										+ gas.getClickInnerCircleTagId() + "_" + userKey, false);
						// On a fail the video resume counter becomes 1, where a pass sets it to 0.
						editor.putInt("InnerCircleVideoResume_" + (gas.getTagIdModule() + 1)
										+ "_" + gas.getClickInnerCircleTagId() + "_" + userKey,
								1);
						editor.putInt("InnerCircleQuizResume_" + (gas.getTagIdModule() + 1)
										+ "_" + gas.getClickInnerCircleTagId() + "_" + userKey,
								0);
						editor.commit();

			}
		}

		// Runs whether or not a quiz was scored.
		PercentageCalculation pc = new PercentageCalculation(mContext);
		pc.calculation();
		// These views are found here, not in onCreate, and onWindowFocusChanged depends on them.
		mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);
		parent = (LinearLayout) findViewById(R.id.parent);
		parent_parent = (LinearLayout) findViewById(R.id.parent_parent);
		mylay = (LinearLayout) findViewById(R.id.mylay);

		// for check module done or not
		int flag = 0;
		Log.e("",
				"TextArrayforOuterHalfCircleLength_ Report "
						+ sharedPreferences
								.getInt("TextArrayforOuterHalfCircleLength_"
										+ (gas.getTagIdModule() + 1), 0));
		// Loops over chapters 1 to the stored chapter count for this module; the first chapter
		// whose resume string is not empty sets flag 1 and stops the loop. With count 3 and only
		// chapter 2 holding a resume value, ModuleDone is written false; a count of 0 skips the
		// loop and writes true.
		for (int x = 1; x <= sharedPreferences
				.getInt("TextArrayforOuterHalfCircleLength_"
						+ (gas.getTagIdModule() + 1), 0); x++) {
			if (sharedPreferences.getString(
					"CurrentResume_" + (gas.getTagIdModule() + 1) + "_" + x
							+ "_" + userKey, "").equalsIgnoreCase("")) {
				flag = 0;
			} else {
				flag = 1;
				break;
			}
		}
		if (flag == 0) {
			editor.putBoolean("ModuleDone_" + (gas.getTagIdModule() + 1) + "_"
					+ gas.getClickInnerCircleTagId() + "_" + userKey, true);
			editor.commit();
		} else {
			editor.putBoolean("ModuleDone_" + (gas.getTagIdModule() + 1) + "_"
					+ gas.getClickInnerCircleTagId() + "_" + userKey, false);
			editor.commit();
		}
		// end for check module done or not

	}

	/**
	 * Only the Continue button is registered with this listener; any other id is ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.btnContinue:
				continueCall();
				break;

			default:
				break;
		}
	}

	private void shareReportCard() {
		Toast.makeText(getBaseContext(), "fff", Toast.LENGTH_LONG).show();

	}

	/**
	 * Restarts the quiz screen for the device class; statemanage 1 together with finish makes sure
	 * this report card does not stay on the stack.
	 */
	private void continueCall() {

		gas.setStatemanage(1);
		if (gas.isTablet()) {
			startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
		} else {
			startActivity(new Intent(
					"com.vellanex.mbaandaccounting.newQuiz_slab"));
		}
		finish();

	}

	/**
	 * Shows a small pop-up anchored near the top-right corner with tracker, settings or
	 * how-to-use, and sign-in or sign-out buttons. The layout and button roles depend on
	 * buildName, the device class, GuestLogin and GooglePlusLogin, and any exception is only
	 * printed.
	 */
	public void userimagelistenerCall() {

		try {
			dialog = new Dialog(mContext, R.style.CustomDialog);
			if (sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase(
					"GLB")) {
				dialog.setContentView(R.layout.sharediloag);
			} else {

				if (gas.isTablet()) {
					dialog.setContentView(R.layout.sharediloag);
				} else {
					dialog.setContentView(R.layout.sharediloag_slab);
				}
			}

			track = (ImageView) dialog.findViewById(R.id.track);
			track.setOnClickListener(tracklistener);
			user_setting = (ImageView) dialog.findViewById(R.id.user_setting);
			// Dims a view to 30% opacity at once and keeps it dimmed; it is started only on the
			// settings button for GooglePlusLogin users in the "GLB" build, and that button gets
			// no listener.
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(true); // Tell it to persist after the animation
										// ends

			signout = (ImageView) dialog.findViewById(R.id.signout);
			// For guests the sign-out slot shows the sign-in image and runs the sign-in flow
			// instead.
			if (sharedPreferences.getBoolean("GuestLogin", false)) {
				signout.setBackgroundResource(R.drawable.shinin);
				signout.setOnClickListener(siginlistener);
			} else {
				signout.setBackgroundResource(R.drawable.signout);
				signout.setOnClickListener(signoutlistener);
			}
			dialog.setCanceledOnTouchOutside(true);
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			if (sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase(
					"GLB")) {

				if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				} else {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}
				if (gas.isTablet()) {
					params.x = 97;
					params.y = 60;
				} else {
					if (gas.isSlabVaryWithHighResolution()) {
						params.x = 85;
						params.y = 70;
					} else {
						params.x = 68;
						params.y = 58;
					}
				}

			} else {

				user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
				user_setting.setOnClickListener(htuselistener);
				if (gas.isTablet()) {
					params.x = 15;
					params.y = 50;
				} else {
					if (gas.isSlabVaryWithHighResolution()) {
						params.x = 40;
						params.y = 70;
					} else {
						params.x = 25;
						params.y = 40;
					}
				}

			}

			// With TOP|RIGHT gravity, x and y are pixel offsets from the right and top edges, so a
			// tablet in the "GLB" build sits 97 px from the right and 60 px from the top.
			params.gravity = Gravity.TOP | Gravity.RIGHT;
			dialog.getWindow().setAttributes(params);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Draws a circular mask on a new transparent ARGB bitmap and paints the source through it,
	 * stretched to fill the square whatever its aspect ratio. Size is 120 px on tablets under 9
	 * inches, 55 px on larger tablets and 60 px on phones.
	 */
	public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 9.0) {
				targetWidth = 120;
				targetHeight = 120;
			} else {
				targetWidth = 55;
				targetHeight = 55;
			}

		} else {
			targetWidth = 60;
			targetHeight = 60;
		}
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		// Starts from fully transparent pixels so the area outside the mask stays see-through.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);

		// The 150 px corner radius is larger than half of every target side (60 px at most), which
		// makes the rounded rectangle a full circle.
		canvas.drawRoundRect(rectF, 150, 150, paint);

		// SRC_IN keeps source pixels only where the circle was drawn, and drops the rest.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(scaleBitmapImage, new Rect(0, 0,
				scaleBitmapImage.getWidth(), scaleBitmapImage.getHeight()),
				new Rect(0, 0, targetWidth, targetHeight), paint);

		return targetBitmap;
	}

	/**
	 * super.onBackPressed runs first, then the outer half-circle screen is started with
	 * statemanage raised, so back always lands on that screen, not on whatever is below.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		gas.setStatemanage(1);
		if (gas.isTablet()) {
			startActivity(new Intent(
					"com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
		} else {
			startActivity(new Intent(
					"com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
		}
		finish();
	}

	/**
	 * Always clears the search-entry flag. When the pause comes from this screen's own navigation
	 * (statemanage 1), the flag is reset to 0 for the next screen and this activity finishes;
	 * other pauses, such as opening how-to-use or an external app, keep it alive.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		Global.searchclick = false;
		if (gas.getStatemanage() == 1) {
			gas.setStatemanage(0);
			finish();
		}
	}

	/**
	 * Capitalises the first letter of each space-separated word and lowercases the rest, adding a
	 * space after each piece until the output is as long as the input. "jOHN  smith" gives "John
	 * Smith" (the empty piece between the two spaces still adds its space), and "" gives "".
	 */
	private String TitleCase(String text) {
		StringBuilder ret = new StringBuilder(text.length());
		for (String word : text.split(" ")) {
			if (!word.isEmpty()) {
				ret.append(word.substring(0, 1).toUpperCase());
				ret.append(word.substring(1).toLowerCase());
			}
			if (!(ret.length() == text.length()))
				ret.append(" ");
		}
		return ret.toString();
	}

	/**
	 * Full-screen overlay whose touch listener consumes every event.
	 */
	private LinearLayout registrationParent;

	/**
	 * Asks before wiping progress. "Yes" raises statemanage, clears all module keys via reset,
	 * sends a reset sync, finishes and then opens the combo or module home screen depending on
	 * Global.comboornot; "No" only dismisses.
	 */
	public void ShowDialogForReset() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog,
								final int which) {
							gas.setStatemanage(1);
							reset();
							gas.setUpdateOrReset("reset");
							UpdatedSynkString updatedSynkString = new UpdatedSynkString(
									mContext);
							updatedSynkString.UpdatedSynkStringCall();
							finish();
							if (Global.comboornot) {
								if (gas.isTablet()) {
									startActivity(
											new Intent(
													"com.vellanex.mbaandaccounting.goSalesTrainActivity"));
								} else {
									startActivity(
											new Intent(
													"com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
								}

							} else {
								if (gas.isTablet()) {
									startActivity(
											new Intent(
													"com.vellanex.mbaandaccounting.module"));
								} else {
									startActivity(
											new Intent(
													"com.vellanex.mbaandaccounting.module_slab"));
								}

							}

						}
					});
			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(final DialogInterface dialog,
								final int which) {
							dialog.dismiss();
						}
					});
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets every chapter of modules 1 to getTotalModule: done flags false, question counts 0,
	 * start and end times "0000-00-00 00:00:00", resume strings empty. Each module's percentage
	 * goes to 0 with a commit per module, and the stored progress string is emptied last.
	 */
	void reset() {
		for (int x = 1; x <= gas.getTotalModule(); x++) {
			// The chapter count key ends with a trailing "_" after the user key; a missing count
			// gives 0, so that module only has its percentage cleared.
			for (int y = 1; y <= sharedPreferences
					.getInt("subchepterlength_" + (Global.appid) + "_" + x + "_"
							+ userKey + "_", 0); y++) {
				editor.putBoolean("InnerCircleVideoDoneOrNot_"
						+ (Global.appid) + "_" + x + "_" + y + "_" + userKey,
						false);
				editor.putBoolean(
						"InnerCircleQuizDoneOrNot_" + (Global.appid) + "_" + x
								+ "_" + y + "_" + userKey,
						false);
				editor.putBoolean("InnerCircleTutorialDoneOrNot_" + (Global.appid)
						+ "_" + x + "_" + y + "_" + userKey, false);
				editor.putBoolean("InnerCircleFlashcardDoneOrNot_"
						+ (Global.appid) + "_" + x + "_" + y + "_" + userKey,
						false);
				editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_"
						+ (Global.appid) + "_" + x + "_" + y + "_" + userKey,
						false);
				editor.putInt("totalquestioncount_" + (Global.appid) + "_" + x
						+ "_" + y + "_" + userKey, 0);
				editor.putInt("correctquestioncount_" + (Global.appid) + "_" + x
						+ "_" + y + "_" + userKey, 0);
				editor.putString("startTime_" + (Global.appid) + "_" + x + "_" + y
						+ "_" + userKey, "0000-00-00 00:00:00");
				editor.putString("endTime_" + (Global.appid) + "_" + x + "_" + y
						+ "_" + userKey, "0000-00-00 00:00:00");
				editor.putString("CurrentResume_" + (Global.appid) + "_" + x
						+ "_" + y + "_" + userKey, "");

			}
			editor.putFloat("modulePercentage_" + (Global.appid) + "_" + x
					+ "_" + userKey, 0.0f);
			editor.commit();
		}
		editor.putString("ResultProgressString_" + userKey, "");
		editor.commit();

	}

	/**
	 * Shows the already title-cased user name in the header.
	 */
	public void subheader(String heading) {
		gas.isTablet();
		user_text.setText(heading);
	}

	/**
	 * Fills Global.GlobalSearchList through GlobalSearchData and logs its size.
	 */
	public void searchList() {
		GlobalSearchData studentDBoperation = new GlobalSearchData(mContext);
		studentDBoperation.getDataForGlobalSearch();
		Log.e("", "Global.GlobalSearchList.size()... "+Global.GlobalSearchList.size());
	}

	/**
	 * Loads every link inside the same WebView and returns true, so no other app is asked to
	 * handle it.
	 */
	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

	}
}
