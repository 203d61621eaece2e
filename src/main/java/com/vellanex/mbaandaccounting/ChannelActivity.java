/*
 * Shows the channels of the current root entry (Global.rootid) as a grid of image tiles, with a
 * right-side drawer of account, feedback and sharing actions, and opens the training screen for
 * the tapped channel. onCreate picks tablet or slab layouts through gas.isTablet(), loads the
 * saved profile picture and user name from SecurePreferences, wires global search, builds the grid
 * in makeGridViewOuter and then wires the drawer in init. Each tile stores its channel index as
 * its view id, and a tap copies that id into Global.channelid before starting the next activity
 * and finishing this one. The drawer listeners share the dlg field, the preferences editor and the
 * network status string read from gas.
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
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;
import com.securepreferences.SecurePreferences;

public class ChannelActivity extends Activity {
	
	/**
	 * Assigned to this in onCreate; the listener fields below are built when the object is
	 * constructed but read mActivity and mContext only when clicked, which is after onCreate has
	 * run.
	 */
	private Activity mActivity;
	Context mContext;
	/**
	 * SecurePreferences store named "sharedPreferences_" plus the package name; it is opened in
	 * onCreate and opened again with the same name in init.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Read once in onCreate; it suffixes the "image_data_" and "user_name_" keys, so each account
	 * keeps its own picture and name.
	 */
	private String userKey;

	ImageView user_imageView, setting_imageView;
	private LinearLayout bigImageCirclell_module;

	SimpleSideDrawer slide_me;
	/**
	 * Overwritten on every getRoundedShape call with the size chosen for the current device.
	 */
	int targetWidth, targetHeight;

	/**
	 * Made visible when a grid tile is tapped while "InappDoneornot" is false or missing.
	 */
	LinearLayout splace;
	private TextView user_text,headerTextGoSales;
	LayoutInflater inflater;
	String input;
	private GlobalApplicationClass gas;
	private LinearLayout signoutImage, signinImage;
	private Dialog dialog;
	/**
	 * Shared by the rating, about, disclaimer and help dialogs; each opening replaces the
	 * reference, so maybelistener dismisses whichever of them was opened last.
	 */
	private Dialog dlg;
	ImageButton mayblater, star1, star2, star3, star4, star5;
	ImageView user_setting, signout;
	ImageView track;
	private LinearLayout trackImage;
	private ImageButton helpImage, howtouseImage, disclaimerImage, aboutusImage, facebookImage, rateitImage, emailtofriendImage, emailImage, resetImage;
	private LinearLayout fb, rating, youtube, aboutus, disclaimer, htuse, helpandsupport, email, Emailtofri;
	View myView;
	private LinearLayout ll1;
	private TextView aboutText, aboutusText, shareText, emailText, rateitText, facebookText, resetText, disclaimerText, helpText, howtouseText, youtubeText,
			emailtofriendText,morefromwagmobText,relateappsText;
	/**
	 * Holds the asset page last loaded by one of the info dialogs; fblistener and youtubelistner
	 * declare their own local url instead.
	 */
	String url = "";
	/**
	 * Editor of sharedPreferences; every change in the listeners is followed by commit(), which
	 * writes synchronously before the next activity is started.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Spinner dialog shown when a grid tile is tapped, just before this activity finishes.
	 */
	TransparentProgressDialog prodialog;
	/**
	 * Copy of Global.rootid taken in onCreate; the grid, getview and setImageAndText all index
	 * Global.rootarray with it.
	 */
	int rootid;
	RelativeLayout reset;


	/**
	 * Opens or closes the right drawer; attached to the profile picture and to its surrounding
	 * circle.
	 */
	View.OnClickListener userimagelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

            slide_me.toggleRightDrawer();

		}
	};
	/**
	 * Opens the tracker screen, choosing the tablet or slab action, after recording an origin name
	 * and state 1 in gas, then finishes so this screen is not left under it.
	 */
	View.OnClickListener tracklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			gas.setClassNameComeFrom("GoSalesTrainActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
			}
			finish();
		}
	};
	View.OnClickListener usersettinglistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("GoSalesTrainActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity_slab"));
			}
			finish();

		}
	};
	/**
	 * Leaves a guest session for sign-in: GuestLogin and GooglePlusLogin become false and user_key
	 * is emptied, committed before navigating.
	 */
	View.OnClickListener siginlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Module");
			editor.putBoolean("GuestLogin", false);
			editor.putBoolean("GooglePlusLogin", false);
			editor.putString("user_key", "");
			editor.commit();
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				// A missing "buildName" counts as "GLB"; on tablets GLB builds go to the login
				// screen and any other build to the create-account screen, while slabs always get
				// the slab create-account screen.
				if (sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
					startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
				} else {
					startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
				}

			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
			}
			finish();
		}
	};
	/**
	 * Signs out: user_key is cleared first, and only when GooglePlusLogin is set does
	 * NetworkStatus.signout run and that flag get reset; GuestLogin is left as it was. Navigation
	 * then follows the same buildName rule as sign-in.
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
				if (sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
					startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
				} else {
					startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
				}
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
			}
			finish();
		}
	};
	/**
	 * Opens the how-to-use screen without finishing, so Back returns to this grid.
	 */
	View.OnClickListener htuselistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
			}

		}
	};
	/**
	 * Builds a feedback email addressed to the emailaddress string resource, with a body listing
	 * app and device details, and offers it through a chooser.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			// Connectivity is judged by the status string in gas after the NetworkStatus call; any
			// value other than "Not connected to Internet", compared ignoring case, counts as
			// online.
			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {

				String appName = (String) getText(R.string.app_name);
				String subject = "Feedback for " + appName + " application";
				String emailAddress = (String) getText(R.string.emailaddress);
				PackageInfo pinfo = null;
				try {
					// Looks up this app's own package to put versionCode and versionName into the
					// body.
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				String appNameLine = "Application Name: " + appName + "\n";
				String versionCodeLine = "Version Code: " + versionCode + "\n";
				String versionNameLine = "Version Name: " + versionName + "\n";
				String codeBaseLine = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n";
				String modelLine = "Phone Model " + android.os.Build.MODEL + "\n";
				String manufacturerLine = "Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n";
				String softwareLine = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";
				// The body reads "Hi," then a blank line, "My Device Specification", then one line
				// each for app name, version code, version name, code base, model, upper-cased
				// manufacturer and Android release.
				Intent emailIntent = new Intent(Intent.ACTION_SEND);

				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
				emailIntent.setType("text/plain");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent
						.putExtra(
								Intent.EXTRA_TEXT,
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
				// resolveActivity returns null when no installed app handles ACTION_SEND with this
				// type; checking first avoids ActivityNotFoundException and shows the
				// not-available toast instead.
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}

		}
	};
	/**
	 * When online, opens the rating dialog: five, four and three stars go straight to the store
	 * page, two stars to ratingdialogtwolistener, one star to ratingdialogonelistener, and "maybe
	 * later" dismisses it.
	 */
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
	 * One-star follow-up: an alert whose Yes builds the same device-details feedback email as
	 * emaillistener, and whose No opens the store page anyway.
	 */
	View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ChannelActivity.this.mContext);

			alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");

			// Unlike emaillistener, the recipient here is a literal address rather than the
			// emailaddress resource.
			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					System.gc();
					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for " + appName + " application";
					String emailAddress = "team@brightleaf.example";
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;
					String appNameLine = "Application Name: " + appName + "\n";
					String versionCodeLine = "Version Code: " + versionCode + "\n";
					String versionNameLine = "Version Name: " + versionName + "\n";
					String codeBaseLine = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n";
					String modelLine = "Phone Model " + android.os.Build.MODEL + "\n";
					String manufacturerLine = "Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n";
					String softwareLine = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";
					Intent emailIntent = new Intent(Intent.ACTION_SEND);

					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent
							.putExtra(
									Intent.EXTRA_TEXT,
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

			// No still leads to the store listing, the same path as ratingsitelistener; any
			// exception is only logged.
			alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						System.gc();
						mActivity.getResources();
						String rating = mActivity.getPackageName();
						Log.i("rating", "res" + rating);
						final String url = "market://details?id=" + rating;

						Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));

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
	 * Two-star follow-up: same Yes and No behaviour as ratingdialogonelistener, with a message
	 * asking for feedback.
	 */
	View.OnClickListener ratingdialogtwolistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ChannelActivity.this.mContext);

			alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");

			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					System.gc();

					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for " + appName + " application";
					String emailAddress = "team@brightleaf.example";
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;
					String appNameLine = "Application Name: " + appName + "\n";
					String versionCodeLine = "Version Code: " + versionCode + "\n";
					String versionNameLine = "Version Name: " + versionName + "\n";
					String codeBaseLine = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n";
					String modelLine = "Phone Model " + android.os.Build.MODEL + "\n";
					String manufacturerLine = "Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n";
					String softwareLine = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";
					Intent emailIntent = new Intent(Intent.ACTION_SEND);

					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent
							.putExtra(
									Intent.EXTRA_TEXT,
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

			alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						System.gc();
						mActivity.getResources();
						String rating = mActivity.getPackageName();
						Log.i("rating", "res" + rating);
						final String url = "market://details?id=" + rating;

						Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));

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
	 * Closes the dialog held in dlg; a failure is caught and logged so the tap cannot crash the
	 * screen.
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
	 * Three to five stars: opens this app's store listing if some app can handle the market URI,
	 * otherwise shows the not-available toast.
	 */
	View.OnClickListener ratingsitelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				System.gc();
				mActivity.getResources();
				String rating = mActivity.getPackageName();
				Log.i("rating", "res" + rating);
				final String url = "market://details?id=" + rating;

				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));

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
	 * When online, opens the link from the FACEBOOK_LINK string resource in whatever app handles
	 * it.
	 */
	View.OnClickListener fblistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			Log.i("------", ">brightleaf");
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {

				String url = (String) getText(R.string.FACEBOOK_LINK);

				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));

				if (viewIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(viewIntent);
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}

			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}

		}
	};

	/**
	 * Offers a "tell a friend" email through a chooser, but only when online.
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
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;

				BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

				String intro = "I like " + appName + ", a Brightleaf application.\n\n";
				Intent emailIntent = new Intent(Intent.ACTION_SEND);

				// The recipient array holds one empty string, so the user enters the address in
				// the mail app.
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
				// The chooser lists apps that accept image/png sends; the message carries only
				// subject and text.
				emailIntent.setType("image/png");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello Friend ,\n\n" + intro + "I think you should use this application.\n\n" + "It will be helpful for you.\n\n");
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}

		}
	};
	/**
	 * Each tap builds a new untitled dialog from the shared aboutusanddisclaimer layout, sets its
	 * header, and appends a WebView created in code that loads a local asset page into the
	 * mainlayoutsetting container.
	 */
	View.OnClickListener aboutuslistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strAboutUs));
			url = "file:///android_asset/vellanex00welcome_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();

		}
	};
	/**
	 * Same dialog construction as aboutuslistener, with the disclaimer header and asset page.
	 */
	View.OnClickListener disclaimerlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strDisclaimer));
			url = "file:///android_asset/disclaimer_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();

		}
	};
	/**
	 * Opens the YOUTUBE_LINK string resource; no connectivity check runs first here.
	 */
	View.OnClickListener youtubelistner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();

			Log.i("call inside", "listnere");

			String url = (String) getText(R.string.YOUTUBE_LINK);

			Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
			if (viewIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(viewIntent);
			} else {
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
		}
	};
	/**
	 * Same dialog construction as aboutuslistener, with the help-and-support header and asset
	 * page.
	 */
	View.OnClickListener helpandsupportlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strHelpandSupport));
			url = "file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();

		}
	};
	/**
	 * Search widgets: the tablet path fills the edit-text and list containers, the slab path uses
	 * only the button.
	 */
	LinearLayout globalsearch_edittext_ll;
	LinearLayout globalsearch_listview_ll;
	EditText globalSearch;
	ListView GlobalSearch_listView;
	Button globalsearch_button;
	LinearLayout globalsearch_button_layout;
	LinearLayout globalsearch_listview_ll_parent;
	
	
	/**
	 * Tablet search setup: inflates the search field and result list into their containers, fills
	 * Global.GlobalSearchList, then hands both views and the list's parent to GlobalSearchCode.
	 */
	public void codeForGlobalSearch() {
		try {
			globalsearch_edittext_ll = (LinearLayout) findViewById(R.id.globalsearch_edittext_ll);
			globalsearch_listview_ll = (LinearLayout) findViewById(R.id.globalsearch_listview_ll);
			globalsearch_listview_ll_parent = (LinearLayout) findViewById(R.id.globalsearch_listview_ll_parent);
			globalsearch_edittext_ll.setVisibility(View.VISIBLE);
			// The result list's parent starts hidden; only the search field container is shown.
			globalsearch_listview_ll_parent.setVisibility(View.GONE);
			View globalsearch_edittext_ll_child = getLayoutInflater().inflate(R.layout.global_search_edittext, null);
			View globalsearch_listview_ll_child = getLayoutInflater().inflate(R.layout.global_search_listview, null);
			globalsearch_edittext_ll.addView(globalsearch_edittext_ll_child);
			globalsearch_listview_ll.addView(globalsearch_listview_ll_child);
			// Runs before GlobalSearchCode receives the views, so the shared search list is
			// already filled when it is wired.
			searchList();
			globalSearch = (EditText) globalsearch_edittext_ll_child.findViewById(R.id.globalSearch);
			GlobalSearch_listView = (ListView) globalsearch_listview_ll_child.findViewById(R.id.globalsearch_listView);
			GlobalSearchCode cd = new GlobalSearchCode(mContext);
			cd.showGlobalSearchDialog(globalSearch, GlobalSearch_listView, globalsearch_listview_ll_parent);
		} catch (Exception e) {
			// A failure anywhere in the setup is only logged, leaving the screen without working
			// search.
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Builds the screen in a fixed order: drawer, layout, context fields, preferences, profile
	 * picture, header and name, search, grid, then drawer buttons.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The drawer is created before setContentView; its right behind-view is set only once the
		// tablet or slab layout is chosen.
		slide_me = new SimpleSideDrawer(this);

		// The application object is cast to GlobalApplicationClass; its isTablet() result selects
		// layouts and actions throughout the class.
		gas = (GlobalApplicationClass) getApplicationContext();
		if (gas.isTablet()) {
			setContentView(R.layout.channelactivity);
			slide_me.setRightBehindContentView(R.layout.left_menu);
		} else {
			setContentView(R.layout.channelactivity_slab);
			slide_me.setRightBehindContentView(R.layout.left_menu_slab);
		}
		gas.setClassNameComeFrom("ChannelActivity");
		// Set here and not earlier; the listener fields use these only when clicked.
		mContext = this;
		mActivity = this;
		
		// Built with the R.drawable.enviant image and made non-cancelable by touches outside it.
		prodialog = new TransparentProgressDialog(this, R.drawable.enviant);

		prodialog.setCanceledOnTouchOutside(false);
		sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");
		Log.d("userkey", "userkey" + userKey);
		splace = (LinearLayout) findViewById(R.id.splace);

		user_imageView = (ImageView) findViewById(R.id.user_imageView);
		setting_imageView = (ImageView) findViewById(R.id.setting_imageView);
		user_imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                slide_me.toggleRightDrawer();
			}
		});

		// An empty stored string, the default, means no picture and leads to the placeholder
		// circle below.
		String previouslyEncodedImage = sharedPreferences.getString("image_data_" + userKey, "");
		bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
		if (!previouslyEncodedImage.equalsIgnoreCase("")) {
			try {

				// Flag 0 is Base64.DEFAULT. decodeByteArray returns null when the bytes are not a
				// decodable image, which takes the placeholder branch; malformed Base64 throws
				// instead and lands in the catch, which leaves the circle without a background or
				// click listener.
				byte[] b = Base64.decode(previouslyEncodedImage, 0);
				Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				Log.e("", "bitmap " + bitmap);
				if (bitmap != null) {
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
					bigImageCirclell_module.setOnClickListener(userimagelistener);
					// The picture is cropped to a circle at the device-dependent size chosen in
					// getRoundedShape.
					user_imageView.setImageBitmap(getRoundedShape(bitmap));
					user_imageView.setOnClickListener(userimagelistener);
				} else {
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
					bigImageCirclell_module.setOnClickListener(userimagelistener);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
			bigImageCirclell_module.setOnClickListener(userimagelistener);
		}
		// Set the font for the text boxes
		user_text = (TextView) findViewById(R.id.user_text);
		// Header text views use the forumregular font from the app's assets.
		user_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		headerTextGoSales = (TextView) this.findViewById(R.id.headerTextGoSales);
		headerTextGoSales.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		// The header title comes from the root entry at Global.rootid; the slab branch below sets
		// the same title again.
		headerTextGoSales.setText(Global.rootarray.get(Global.rootid).getTitle()); 
		
		if(!gas.isTablet()){
			String title=Global.rootarray.get(Global.rootid).getTitle();
			headerTextGoSales.setText(title);
		
		}
		
		// Defaults to "User" when no name is saved for this key, then title-cased, e.g. "mba
		// student" becomes "Mba Student".
		String name = TitleCase(sharedPreferences.getString("user_name_" + userKey, "User"));
		
		subheader(name);
		
		splace = (LinearLayout) findViewById(R.id.splace);
		// Must be set before makeGridViewOuter below, which indexes Global.rootarray with rootid.
		rootid = Global.rootid;

		// Tablets get the inline search field and list; slabs get a search button that opens a
		// dialog.
		if (gas.isTablet()) {
			
			codeForGlobalSearch();
		} else {
			CodeforGlobalSerachInSlab();
		}
		// The grid is built before init wires the drawer buttons; neither depends on the other's
		// views.
		makeGridViewOuter();

		init();
	}
	/**
	 * Slab search: each button tap refills Global.GlobalSearchList and then opens the search
	 * dialog, so every dialog starts from a freshly filled list.
	 */
	private void CodeforGlobalSerachInSlab() {
		globalsearch_button_layout = (LinearLayout) findViewById(R.id.globalsearch_button_layout);
		globalsearch_button = (Button) findViewById(R.id.globalsearch_button);
		globalsearch_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchList();
				GlobalSearchCode cd = new GlobalSearchCode(mContext);
				cd.showGlobalSearchDialog();
			}
		});
	
	}
	/**
	 * Clears the shared Global.GlobalSearchList before the GlobalSearchData query runs, so the
	 * size logged afterwards counts only what that query leaves in it.
	 */
	public void searchList() {
		Global.GlobalSearchList.clear();
		
		GlobalSearchData studentDBoperation = new GlobalSearchData(mContext);
		studentDBoperation.getDataForGlobalSearchchannel();

		Log.e("", "Global.GlobalSearchList.size()... " + Global.GlobalSearchList.size());
	}
	/**
	 * Upper-cases the first letter of each space-separated word and lower-cases the rest, keeping
	 * the string's original spacing; "" returns "".
	 */
	private String TitleCase(String s) {
		final StringBuilder ret = new StringBuilder(s.length());
		for (final String word : s.split(" ")) {
			if (!word.isEmpty()) {
				ret.append(word.substring(0, 1).toUpperCase());
				ret.append(word.substring(1).toLowerCase());
			}
			// A space is added after each word until the output reaches the input's length. For
			// "mba student" (11 chars), "Mba" gives 3, so a space is added (4), and "Student"
			// reaches 11, so none follows; an empty piece from a double space adds just its space.
			if (!(ret.length() == s.length()))
				ret.append(" ");
		}
		return ret.toString();
	}

	/**
	 * Both branches set the same text on user_text.
	 */
	public void subheader(String heading) {

		if (gas.isTablet()) {
			user_text.setText(heading);
		} else {
			user_text.setText(heading);
		}
	}

	/**
	 * Shows a small popup with track, settings and sign-in/out icons, chooses its layout by
	 * buildName and device type, and pins it near the top-right corner.
	 */
	public void userimagelistenerCall() {
		try {

			dialog = new Dialog(mContext, R.style.CustomDialog);
			if (sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
				dialog.setContentView(R.layout.sharediloag);
			} else {
				if (gas.isTablet()) {
					dialog.setContentView(R.layout.sharediloag);
				} else {
					dialog.setContentView(R.layout.sharediloag_slab);
				}

			}

			track = (ImageView) dialog.findViewById(R.id.track);

			// A zero-length alpha animation from 0.3 to 0.3 with fillAfter keeps the track icon at
			// 30% opacity; no click listener is attached to it here.
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(true);
			track.startAnimation(alpha);

			user_setting = (ImageView) dialog.findViewById(R.id.user_setting);
			signout = (ImageView) dialog.findViewById(R.id.signout);

			// Guests see the sign-in icon bound to siginlistener; everyone else sees sign-out
			// bound to signoutlistener.
			if (sharedPreferences.getBoolean("GuestLogin", false)) {
				signout.setBackgroundResource(R.drawable.shinin);
				signout.setOnClickListener(siginlistener);

			} else {
				signout.setBackgroundResource(R.drawable.signout);
				signout.setOnClickListener(signoutlistener);
			}

			dialog.setCanceledOnTouchOutside(true);

			// A transparent window background leaves only the popup layout's own drawing visible.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
			// In GLB builds the settings icon is dimmed and left without a click listener for
			// Google Plus logins and opens settings otherwise; other builds replace it with a
			// how-to-use icon.
			if (sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
				if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				} else {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}
				if (gas.isTablet()) {
					// With gravity RIGHT|TOP, x is the pixel offset from the right edge and y from
					// the top, e.g. 97 and 60 on tablets.
					layoutParams.x = 97;
					layoutParams.y = 60;

				} else {
					// High-resolution slabs get larger offsets (85, 70) than other slabs (68, 58).
					if (gas.isSlabVaryWithHighResolution()) {
						layoutParams.x = 85;
						layoutParams.y = 70;
					} else {
						layoutParams.x = 68;
						layoutParams.y = 58;
					}

				}
			} else {
				user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
				user_setting.setOnClickListener(htuselistener);
				if (gas.isTablet()) {
					layoutParams.x = 20;
					layoutParams.y = 45;
				} else {
					if (gas.isSlabVaryWithHighResolution()) {
						layoutParams.x = 40;
						layoutParams.y = 70;
					} else {
						layoutParams.x = 25;
						layoutParams.y = 40;
					}
				}

			}
			layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;

			dialog.getWindow().setAttributes(layoutParams);
			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns a new targetWidth by targetHeight bitmap holding the input scaled into a circle
	 * mask; the input is only read.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap) {

		if (gas.isTablet()) {
			// Tablets under 9 inches get 120 px, larger tablets 55 px, and slabs 60 px.
			if (gas.getScreenInches() < 9) {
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
		Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		// Starts from a fully transparent canvas, so everything outside the circle stays
		// transparent.
		canvas.drawARGB(0, 0, 0, 0);
		// The corner radius of 150 exceeds half of every size chosen above (at most 60), so the
		// rounded rectangle is drawn as a full circle in the square.
		canvas.drawRoundRect(rectF, 150, 150, paint);

		// SRC_IN keeps the next drawing only where the circle mask is already opaque.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		final Rect src;
		final Rect dst;
		Bitmap sourceBitmap = bitmap;
		src = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
		dst = new Rect(0, 0, targetWidth, targetHeight);
		// The whole source is scaled to the square target without keeping its aspect ratio, e.g. a
		// 300x200 photo is squeezed into 120x120 before masking.
		canvas.drawBitmap(bitmap, src, dst, paint);

		return output;
	}

	/**
	 * Builds a single list of channel rows, one inflated view per channel of the current root,
	 * into module_central_ll after clearing it.
	 */
	public void getview() {
		// getting layoutInflator reference
		LinearLayout module_central_ll = (LinearLayout) findViewById(R.id.module_central_ll);
		module_central_ll.removeAllViews();
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < Global.rootarray.get(rootid).getRootchannelBeans().size(); i++) {
			if (gas.isTablet()) {
				myView = inflater.inflate(R.layout.channel_layout, null);
			} else {
				myView = inflater.inflate(R.layout.channel_layout_slab, null);
			}

			TextView channeltext = (TextView) myView.findViewById(R.id.channeltext);
			channeltext.setText(Global.rootarray.get(rootid).getRootchannelBeans().get(i).getChannelTitle());
			ImageView channelimage = (ImageView) myView.findViewById(R.id.channelimage);
			// The image's id becomes the channel index, which the click handler reads back into
			// Global.channelid.
			channelimage.setId(i);
			ProgressBar progressbar = (ProgressBar) myView.findViewById(R.id.progressbar);
			progressbar.setVisibility(View.GONE);
			input = Global.rootarray.get(rootid).getRootchannelBeans().get(i).getChannelimage();

			GlobalApplicationClass.getInstance().setImage("https://" + Global.serverlinkfirstsubject.get(0).getChannelimage() + "/" + input, channelimage, "module", progressbar, "no",
					input);
			channelimage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Global.channelid = v.getId();
					if (gas.isTablet()) {
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
					} else {
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
					}
					finish();

				}

			});

			module_central_ll.addView(myView);
		}

	}

	/**
	 * Lays the current root's channels out as rows of sizeOfArray tiles inside module_central_ll,
	 * after removing what it held, numbering tiles 0..n-1 in reading order.
	 */
	public void makeGridViewOuter() {
		LinearLayout linearLayout;
		int sizeOfArray = 0;
		View child;
		// Columns per row: 3 on tablets under 8 inches, 4 on larger tablets, 2 on slabs.
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 8) {
				sizeOfArray = 3;
			} else {
				sizeOfArray = 4;
			}
		} else {
			sizeOfArray = 2;
		}

		int falseCount = 0, trueCount;
		trueCount = Global.rootarray.get(rootid).getRootchannelBeans().size();

		LinearLayout module_central_ll = (LinearLayout) findViewById(R.id.module_central_ll);
		module_central_ll.removeAllViews();
		Log.e("", "makeGridViewOuter trueCount " + trueCount + " falseCount " + falseCount + " " + sizeOfArray);
		// Fewer channels than columns gives one partial row with ids 0..n-1; with zero channels an
		// empty row is still added.
		if (trueCount < sizeOfArray) {

			linearLayout = new LinearLayout(mContext);
			linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setPadding(0, 20, 0, 0);

			for (int j = 0; j < trueCount; j++) {
				if (gas.isTablet()) {
					child = getLayoutInflater().inflate(R.layout.subject_grid_inflate, null);
				} else {
					child = getLayoutInflater().inflate(R.layout.subject_grid_inflate_slab, null);
				}
				child.setId(j);

				child.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Global.channelid = v.getId();
						prodialog.show();
					if (!sharedPreferences.getBoolean("InappDoneornot", false)) {
						
						splace.setVisibility(View.VISIBLE);
					}
						if (gas.isTablet()) {
							startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
						} else {
							startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
						}
						finish();

					}
				});

				ImageView subject_grid_inflater_imageView = (ImageView) child.findViewById(R.id.subject_grid_inflater_imageView);
				TextView subject_grid_inflater_textView = (TextView) child.findViewById(R.id.subject_grid_inflater_textView);
				subject_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

				ProgressBar progress = (ProgressBar) child.findViewById(R.id.progress);

				setImageAndText(subject_grid_inflater_imageView, subject_grid_inflater_textView, linearLayout, child, j, progress);
			}

			module_central_ll.addView(linearLayout);

		} else {
			// When the count is not a multiple of the column count, full rows come first and one
			// extra row holds the remainder, e.g. 10 channels in 4 columns make rows 0-3, 4-7 and
			// 8-9.
			if (trueCount % sizeOfArray != 0) {

				short remainingCircle = (short) (trueCount % sizeOfArray);

				short linearCountForTrue = (short) (trueCount / sizeOfArray);

				Log.e("", "makeGridViewOuter if for 4 else: " + linearCountForTrue);
				// trueCount is reused as the running channel index once the row count and
				// remainder have been taken from it.
				trueCount = 0;
				for (int i = 0; i < linearCountForTrue; i++) {
					linearLayout = new LinearLayout(mContext);
					linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout.setPadding(0, 20, 0, 0);

					for (int j = 0; j < sizeOfArray; j++) {
						if (gas.isTablet()) {
							child = getLayoutInflater().inflate(R.layout.subject_grid_inflate, null);
						} else {
							child = getLayoutInflater().inflate(R.layout.subject_grid_inflate_slab, null);
						}
						child.setId(trueCount);
						child.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Global.channelid = v.getId();
								prodialog.show();
								if (!sharedPreferences.getBoolean("InappDoneornot", false)) {
									
									splace.setVisibility(View.VISIBLE);
								}
								if (gas.isTablet()) {
									startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
								} else {
									startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
								}
								finish();
							}
						});
						// On slabs the two tiles of a row are pushed apart: the left one gets 50
						// px right padding and the right one 50 px left padding.
						if (!gas.isTablet()) {
							if (j == 1) {
								child.setPadding(50, 0, 0, 0);
							} else if (j == 0) {
								child.setPadding(0, 0, 50, 0);
							}
						}

						ImageView subject_grid_inflater_imageView = (ImageView) child.findViewById(R.id.subject_grid_inflater_imageView);
						TextView subject_grid_inflater_textView = (TextView) child.findViewById(R.id.subject_grid_inflater_textView);
						subject_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

						ProgressBar progress = (ProgressBar) child.findViewById(R.id.progress);

						setImageAndText(subject_grid_inflater_imageView, subject_grid_inflater_textView, linearLayout, child, trueCount, progress);
						trueCount++;
					}
					module_central_ll.addView(linearLayout);
					System.gc();

				}

				linearLayout = new LinearLayout(mContext);
				linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				linearLayout.setPadding(0, 20, 0, 0);
				for (int j = 0; j < remainingCircle; j++) {
					if (gas.isTablet()) {
						child = getLayoutInflater().inflate(R.layout.subject_grid_inflate, null);
					} else {
						child = getLayoutInflater().inflate(R.layout.subject_grid_inflate_slab, null);
					}
					child.setId(trueCount);
					child.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Global.channelid = v.getId();
							prodialog.show();
							if (!sharedPreferences.getBoolean("InappDoneornot", false)) {
								
								splace.setVisibility(View.VISIBLE);
							}
							if (gas.isTablet()) {
								startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
							} else {
								startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
							}
							finish();

						}
					});
					// Slabs always have 2 columns, so this remainder row holds a single tile with
					// right padding only.
					if (!gas.isTablet()) {
						child.setPadding(0, 0, 50, 0);
					}
					ImageView subject_grid_inflater_imageView = (ImageView) child.findViewById(R.id.subject_grid_inflater_imageView);
					TextView subject_grid_inflater_textView = (TextView) child.findViewById(R.id.subject_grid_inflater_textView);
					subject_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

					ProgressBar progress = (ProgressBar) child.findViewById(R.id.progress);

					setImageAndText(subject_grid_inflater_imageView, subject_grid_inflater_textView, linearLayout, child, trueCount, progress);
					trueCount++;
				}

				module_central_ll.addView(linearLayout);
				Log.i("", "eeee");

			} else {
				// Even split, e.g. 6 channels on a slab make three rows of 2 with ids 0-5; here
				// the tile's progress bar is shown before its image load starts.
				LinearLayout remaining_ll;
				short linearCountForTrue = (short) (trueCount / sizeOfArray);
				Log.e("", "makeGridViewOuter if for 4 : " + linearCountForTrue);
				trueCount = 0;
				for (int i = 0; i < linearCountForTrue; i++) {
					remaining_ll = new LinearLayout(mContext);
					remaining_ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
					remaining_ll.setOrientation(LinearLayout.HORIZONTAL);
					remaining_ll.setPadding(0, 20, 0, 0);
					for (int j = 0; j < sizeOfArray; j++) {
						if (gas.isTablet()) {
							child = getLayoutInflater().inflate(R.layout.subject_grid_inflate, null);
						} else {
							child = getLayoutInflater().inflate(R.layout.subject_grid_inflate_slab, null);
						}

						child.setId(trueCount);
						child.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Global.channelid = v.getId();
								prodialog.show();
								if (!sharedPreferences.getBoolean("InappDoneornot", false)) {
									
									splace.setVisibility(View.VISIBLE);
								}
								if (gas.isTablet()) {
									startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
								} else {
									startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
								}
								finish();
							}
						});
						if (!gas.isTablet()) {
							if (j == 1) {
								child.setPadding(50, 0, 0, 0);
							} else if (j == 0) {
								child.setPadding(0, 0, 50, 0);
							}
						}

						ImageView subject_grid_inflater_imageView = (ImageView) child.findViewById(R.id.subject_grid_inflater_imageView);
						TextView subject_grid_inflater_textView = (TextView) child.findViewById(R.id.subject_grid_inflater_textView);
						subject_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

						ProgressBar progress = (ProgressBar) child.findViewById(R.id.progress);
						progress.setVisibility(View.VISIBLE);
						setImageAndText(subject_grid_inflater_imageView, subject_grid_inflater_textView, remaining_ll, child, trueCount, progress);
						
						trueCount++;
					}
					module_central_ll.addView(remaining_ll);
					System.gc();

				}

			}
		}
	}

	/**
	 * Fills one tile for channel index j of the current root: starts the image load through the
	 * GlobalApplicationClass instance with the tile's progress bar, sets the title, and appends
	 * the tile to the given row, which the caller then adds to the grid.
	 */
	public void setImageAndText(ImageView outer_grid_inflater_imageView, TextView outer_grid_inflater_textView, LinearLayout linearLayout, View child, int j, ProgressBar progress) {

		String imageName = Global.rootarray.get(rootid).getRootchannelBeans().get(j).getChannelimage();
		Log.d("truecount", "truecount" + j);

		Log.d("url", "urlhttp://" + Global.serverlinkfirstsubject.get(0).getChannelimage() + "/" + imageName);

		// Built the same way as the URL in getview, so the first Global.serverlinkfirstsubject
		// entry must exist.
		GlobalApplicationClass.getInstance().setImage("https://" + Global.serverlinkfirstsubject.get(0).getChannelimage() + "/" + imageName, outer_grid_inflater_imageView, "module", progress,
				"no", imageName);

		outer_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		outer_grid_inflater_textView.setText(Global.rootarray.get(rootid).getRootchannelBeans().get(j).getChannelTitle());

		LinearLayout.LayoutParams params;
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// Adding all the views created inside the loop to xml rootLayout
		linearLayout.addView(child, params);

	}

	/**
	 * Back returns to the library screen for the device type, except that on tablets a non-empty
	 * search field is cleared first.
	 */
	@Override
	public void onBackPressed() {
		if (gas.isTablet()) {
			// An empty tablet search field lets Back leave the screen; any text means this press
			// only clears the field.
			if (globalSearch.getText().toString() != null && globalSearch.getText().toString().length() <= 0) {
				super.onBackPressed();
				startActivity(new Intent("com.vellanex.mbaandaccounting.libraryactivity"));
				finish();
			} else {
				globalSearch.setText("");
			}
		} else {
			// Slabs have no inline search field, so Back always leaves for the slab library
			// screen.
			super.onBackPressed();
			startActivity(new Intent("com.vellanex.mbaandaccounting.libraryactivity_slab"));
			finish();
		}

	}

	/**
	 * Wires the drawer: reopens preferences and editor, hides rating outside the google market,
	 * sets sign-in/out visibility, and binds each icon and row to the listeners above.
	 */
	void init() {
		sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();
		LinearLayout rate = (LinearLayout) findViewById(R.id.rate);
		LinearLayout rateingline = (LinearLayout) findViewById(R.id.ratingline);
		// Global.market is compared ignoring case; any other market hides both the rating row and
		// its divider line.
		if (!Global.market.equalsIgnoreCase("google")) {
			rate.setVisibility(View.GONE);
			rateingline.setVisibility(View.GONE);
		}
		trackImage = (LinearLayout) findViewById(R.id.trackImage);
		trackImage.setOnClickListener(tracklistener);
		// The track entry is shown at half opacity and disabled, so it does not react to taps.
		trackImage.setAlpha((float) .5);
		trackImage.setEnabled(false);
		signinImage = (LinearLayout) findViewById(R.id.signinImage);

		signinImage.setOnClickListener(siginlistener);
		signoutImage = (LinearLayout) findViewById(R.id.signoutImage);
		signoutImage.setOnClickListener(signoutlistener);
		// Exactly one of the sign-in and sign-out rows is visible, chosen by the GuestLogin flag.
		if (sharedPreferences.getBoolean("GuestLogin", false)) {
			signinImage.setVisibility(View.VISIBLE);
			signoutImage.setVisibility(View.GONE);
		} else {
			signinImage.setVisibility(View.GONE);
			signoutImage.setVisibility(View.VISIBLE);
		}
		// Each icon and the row around it share one listener, so tapping either does the same
		// thing.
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
		resetText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		shareText = (TextView) findViewById(R.id.shareText);
		shareText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		emailText = (TextView) findViewById(R.id.emailText);
		emailText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		rateitText = (TextView) findViewById(R.id.rateitText);
		rateitText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		facebookText = (TextView) findViewById(R.id.facebookText);
		facebookText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		youtubeText = (TextView) findViewById(R.id.youtubeText);
		youtubeText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		emailtofriendText = (TextView) findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		aboutText = (TextView) findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		aboutusText = (TextView) findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		disclaimerText = (TextView) findViewById(R.id.disclaimerText);
		disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		howtouseText = (TextView) findViewById(R.id.howtouseText);
		howtouseText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		helpText = (TextView) findViewById(R.id.helpText);
		helpText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		morefromwagmobText = (TextView) findViewById(R.id.morefromwagmobText);
		morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		relateappsText = (TextView) findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		reset = (RelativeLayout) findViewById(R.id.reset);

		// The rows below repeat the icon bindings on their container layouts, plus a YouTube row
		// with no separate icon binding.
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
	 * Borderless, non-cancelable dialog showing one image that spins while it is visible.
	 */
	private class TransparentProgressDialog extends Dialog {

		private ImageView iv;

		public TransparentProgressDialog(Context context, int resourceIdOfImage) {

			// Centered horizontally; setCancelable(false) keeps Back from dismissing it.
			super(context, R.style.TransparentProgressDialog);
			WindowManager.LayoutParams wlmp = getWindow().getAttributes();
			wlmp.gravity = Gravity.CENTER_HORIZONTAL;
			getWindow().setAttributes(wlmp);
			setTitle("Loading");
			setCancelable(false);
			setOnCancelListener(null);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			iv = new ImageView(context);
			iv.setImageResource(resourceIdOfImage);
			layout.addView(iv, params);
			addContentView(layout, params);
		}

		/**
		 * Each call attaches a fresh endless rotation about the image centre, one turn per 3000 ms
		 * at constant speed because of the linear interpolator.
		 */
		@Override
		public void show() {
			super.show();

			RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE);
			anim.setDuration(3000);

			iv.setAnimation(anim);
			iv.startAnimation(anim);
		}
	}
}
