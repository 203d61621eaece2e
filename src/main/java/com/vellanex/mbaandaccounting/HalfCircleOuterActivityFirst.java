/*
 * Shows one module's chapters as a grid of level tiles, followed by a badge tile, along with a
 * progress bar, the user's avatar and name, a side drawer of account and sharing actions, and a
 * global search entry. onCreate picks a layout by device class and screen size. It reads the
 * module's chapters from Global.winobj at index gas.getTagIdModule(), copies their subtitles into
 * the shared GlobalApplicationClass, builds the grid through makeGridViewOuter and
 * setImageAndText, then wires the drawer through init. Progress, login state and per-chapter
 * completion are kept in a SecurePreferences store, under keys that join a subject or app id,
 * module and chapter numbers, and the current user key. Most ways off the screen follow one
 * pattern: set gas's state flag to 1, start the next activity by action string, then finish;
 * onPause also finishes whenever it finds that flag set.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;
import com.securepreferences.SecurePreferences;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every screen choice and every action target forks on gas.isTablet(): tablets get the plain
 * layouts and actions, other devices get the "_slab" ones. The AnimationListener callbacks further
 * down are all empty.
 */
public class HalfCircleOuterActivityFirst extends Activity implements AnimationListener {

	private ImageView home;
	/**
	 * Handler created on the main thread at construction; nothing in this class posts to it.
	 */
	Handler hand = new Handler();
	public Handler layoutrefereshBtnHandle;
	/**
	 * Opened in onCreate as a SecurePreferences store named "sharedPreferences_" plus the package
	 * name. Every progress, login and profile key on this screen is read from it, and editor
	 * writes back to the same store.
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Filled in onCreate with one subtitle per chapter of the current module, in chapter order,
	 * then handed to gas together with its length.
	 */
	private ArrayList<String> TextArrayforOuterHalfCircle = new ArrayList<String>();
	/**
	 * This list and the others up to TutorialQiuzVideoContentTitleArraylist are only appended to
	 * by ParseXML and ParseXMLforTutorial, which then pass them to gas. They are never cleared, so
	 * a second parse would add to the first.
	 */
	private ArrayList<String> TutorialQiuzVideoNameArraylist = new ArrayList<String>();
	private ArrayList<String> VideolinkArraylist = new ArrayList<String>();
	private ArrayList<String> Tutorial = new ArrayList<String>();
	private ArrayList<String> Quiz = new ArrayList<String>();
	private ArrayList<String> Video = new ArrayList<String>();
	private ArrayList<String> SDVideoArraylist = new ArrayList<String>();
	private ArrayList<String> HDVideoArraylist = new ArrayList<String>();
	private ArrayList<String> StreamingVideoArraylist = new ArrayList<String>();
	private ArrayList<String> RecapeHDVideoArraylist = new ArrayList<String>();
	private ArrayList<String> RecapeSDVideoArraylist = new ArrayList<String>();
	private ArrayList<String> RecapeStreamingVideoArraylist = new ArrayList<String>();
	private ArrayList<String> TutorialQiuzVideoContentTitleArraylist = new ArrayList<String>();
	/**
	 * Read once in onCreate from "user_key" and appended to the progress, image and name keys, so
	 * each user's values stay apart in the shared store.
	 */
	private String userKey;
	private LinearLayout bigImageCirclell_module, signoutImage, signinImage;
	private LinearLayout trackImage;
	private ImageView user_imageView;
	private TextView headerTextOuter, headerTextModulex;
	/**
	 * Holds the asset URL last loaded by the about, disclaimer or help dialog.
	 */
	String url = "";
	String input;
	String output;
	String progress1;
	String progress2;
	private LinearLayout email, rating, youtube, fb, htuse, Emailtofri, helpandsupport, aboutus, disclaimer,
			module_grid_left, module_grid_right, module_grid_left_child, module_grid_right_child,
			module_central_gridllxx, module_central_llxx, mandatoryTextView_ll, optionalTextView_ll,
			module_grid_right_childforGone, module_grid_left_childforGone;
	Runnable r;
	ImageButton star1, star2, star3, star4, star5;
	ImageButton mayblater;
	private ImageButton sound;
	private ImageButton flashmain;
	private GridView module_central_grid_view;
	private ImageButton aboutusImage, disclaimerImage, howtouseImage, helpImage, resetImage, emailImage, rateitImage,
			facebookImage, emailtofriendImage;
	ImageView setting_imageView, tracking_module;
	private TextView user_text;
	/**
	 * Completion percentage last read in onWindowFocusChanged; it drives the label text and both
	 * bar widths.
	 */
	int i;
	/**
	 * Shared by the rating, about, disclaimer and help dialogs; each click replaces it, and
	 * maybelistener dismisses whichever one it holds at that moment.
	 */
	private Dialog dlg;
	public static final short TextSize = 350;
	RelativeLayout reset;
	ArrayList<String> textname = new ArrayList<String>();
	ArrayList<String> imagename = new ArrayList<String>();
	ArrayList<GridBean> gridArray = new ArrayList<GridBean>();
	Context mContext;
	private LinearLayout ll1;
	/**
	 * True while the list or horizontal strip is shown and the grid container is hidden;
	 * GridViewListener flips it on each click.
	 */
	boolean layoutvisibility = true;
	TextView senddata1;
	private Activity mActivity;
	private Dialog dialog;
	ImageView user_setting, signout, track;
	SimpleSideDrawer slide_me;
	CustomGridAdapter adapter;
	private TextView relateappsText, morefromwagmobText, rateitText, shareText, resetText, emailText, facebookText,
			youtubeText, emailtofriendText, aboutText, aboutusText, disclaimerText, howtouseText, helpText,
			mandatoryTextView, optionalTextView;
	/**
	 * Application object shared across screens. It supplies the device class, the current module
	 * index, the last network status string and the navigation flag that onPause reads.
	 */
	private GlobalApplicationClass gas;
	private LinearLayout parent, mylay, parent_parent;
	private TextView mTxvSeekBarValue;
	/**
	 * Static reference set to this instance in onCreate; the grid and badge handlers finish the
	 * screen through it.
	 */
	static Activity activity;
	private LinearLayout relatedappsbtn, outerParent,outerParentsub;
	HorizontalScrollView horizontalview;
	ImageView imageSeperator;
	
	EditText globalSearch;
	/**
	 * Created in onCreate with a title and no cancel on outside touch; LoginAsynk cancels it once
	 * its request returns.
	 */
	private ProgressDialog pdlg;
	LinearLayout globalsearch_listview_ll_parent, globalsearch_edittext_ll, globalsearch_listview_ll;
	/**
	 * Points at the tick image of the tile currently being built. makeGridViewOuter reassigns it
	 * before each setImageAndText call, and that method shows it for completed chapters.
	 */
	ImageView green_tick_image;
	LinearLayout globalsearch_button_layout;
	Button globalsearch_button;
	ListView GlobalSearch_listView;

	/**
	 * Tablet-only search setup. It inflates the search field and result list into their
	 * containers, hides the result container until GlobalSearchCode shows it, and fills the search
	 * data before the dialog code is attached.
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
			// Each inflated view is added with no parent at inflation time, so it takes the
			// container's default layout params.
			globalsearch_edittext_ll.addView(globalsearch_edittext_ll_child);
			globalsearch_listview_ll.addView(globalsearch_listview_ll_child);
			// Must run before showGlobalSearchDialog so the search data is loaded when the field
			// is attached.
			searchList();
			globalSearch = (EditText) globalsearch_edittext_ll_child.findViewById(R.id.globalSearch);
			GlobalSearch_listView = (ListView) globalsearch_listview_ll_child
					.findViewById(R.id.globalsearch_listView);
			new GlobalSearchCode(mContext).showGlobalSearchDialog(globalSearch, GlobalSearch_listView,
					globalsearch_listview_ll_parent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Swaps which of two views is visible. On tablets the choice is between the grid container and
	 * the horizontal scroll strip; elsewhere it is between the grid container and the plain linear
	 * layout.
	 */
	OnClickListener GridViewListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// true means the strip or list is showing now, so this click reveals the grid and
			// records that with false; the else branch reverses it.
			if (layoutvisibility) {
				if (gas.isTablet()) {
					module_central_gridllxx.setVisibility(View.VISIBLE);
					horizontalview.setVisibility(View.GONE);
				} else {
					module_central_gridllxx.setVisibility(View.VISIBLE);
					module_central_llxx.setVisibility(View.GONE);
				}
				layoutvisibility = false;
			} else {
				if (gas.isTablet()) {
					module_central_gridllxx.setVisibility(View.GONE);
					horizontalview.setVisibility(View.VISIBLE);
				} else {
					module_central_gridllxx.setVisibility(View.GONE);
					module_central_llxx.setVisibility(View.VISIBLE);
				}
				layoutvisibility = true;
			}
		}
	};

	/**
	 * Opens or closes the right-hand drawer that holds the settings menu inflated in onCreate.
	 */
	OnClickListener userimagelistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			slide_me.toggleRightDrawer();

		}
	};

	/**
	 * Opens the module tracker screen for the device class and closes this one.
	 */
	OnClickListener tracklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Records where the tracker was opened from, then sets the navigation flag to 1 so
			// onPause also finishes if finish below has not run yet.
			gas.setClassNameComeFrom("HalfCircleOuterActivityFirst");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
			}
			finish();

		}

	};

	/**
	 * Opens the settings screen for the device class. The origin recorded is
	 * "HalfCircleOuterActivity", not this class's own name.
	 */
	OnClickListener usersettinglistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("HalfCircleOuterActivity");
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
	 * Sign-in for guest users. It clears the guest flag, the stored user key and the
	 * GooglePlusLogin flag in a single commit before opening a sign-in screen.
	 */
	OnClickListener siginlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Module");
			// These three puts share the one commit below, so the next screen sees all of them
			// together.
			editor.putBoolean("GuestLogin", false);
			editor.putString("user_key", "");
			editor.putBoolean("GooglePlusLogin", false);
			editor.commit();
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				// Only tablets branch on "buildName": a missing value counts as "GLB" and opens
				// the login screen, any other value opens create-account-and-sign-in. Phones
				// always open the slab create-account screen.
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
	 * Sign-out. It blanks the stored user key, ends a Google Plus session through NetworkStatus
	 * when one is flagged, then opens the same sign-in screens that siginlistener uses.
	 */
	OnClickListener signoutlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Committed on its own before the Google Plus check, so the key is cleared even if
			// that sign-out call throws.
			editor.putString("user_key", "");
			editor.commit();
			gas.setStatemanage(1);
			// The flag is cleared only after ns.signout returns; the second commit persists that
			// change.
			if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
				NetworkStatus ns = new NetworkStatus();
				ns.signout(HalfCircleOuterActivityFirst.this.getBaseContext());

				editor.putBoolean("GooglePlusLogin", false);
				editor.commit();
			}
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
	 * Opens the link held in string resource YOUTUBE_LINK. Unlike the other outward links, it does
	 * no network check first.
	 */
	OnClickListener youtubelistner = new OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			Log.i("call inside", "listnere");
			// getText returns a CharSequence; the cast relies on the resource being plain text
			// with no styling spans.
			String url = (String) getText(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			// resolveActivity returns null when no installed app handles the intent; a toast then
			// replaces the launch, which would otherwise throw.
			if (i1.resolveActivity(getPackageManager()) != null) {
				startActivity(i1);
			} else {
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG)
						.show();
			}
		}
	};

	/**
	 * Both the reset icon and the reset row in init use this listener, which only opens the
	 * confirmation dialog.
	 */
	OnClickListener resetlistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			ShowDialogForReset();
		}
	};

	/**
	 * Opens the link in string resource FACEBOOK_LINK, but only when the last network check did
	 * not report offline.
	 */
	OnClickListener fblistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			// After this call the check reads gas.getNetworkStatus(). Any value other than "Not
			// connected to Internet" (compared ignoring case) counts as online.
			ns.getConnectivityStatusString(HalfCircleOuterActivityFirst.this.getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				Log.i("------", ">brightpath");
				String url = (String) getText(R.string.FACEBOOK_LINK);
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();
			}
		}
	};

	/**
	 * Feedback email. It addresses the resource emailaddress and fills the body with app and
	 * device details so replies carry the build and phone information.
	 */
	OnClickListener emaillistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(HalfCircleOuterActivityFirst.this.getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				int versionCode;
				String versionName;
				String appName = (String) getText(R.string.app_name);
				String subject = "Feedback for " + appName + " application";
				String emailAddress = (String) getText(R.string.emailaddress);
				PackageInfo pinfo = null;
				try {
					// Reads this package's own version; the name lookup cannot fail for a running
					// app's own package, which is why the catch only prints.
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				versionCode = pinfo.versionCode;
				versionName = pinfo.versionName;
				// Seven labelled lines: app name, version code, version name, the
				// code_base_version resource, device model, manufacturer in upper case, and OS
				// release. They are joined below under a greeting.
				String s = "Application Name: " + appName + "\n", s1 = "Version Code: " + versionCode + "\n", s2 = "Version Name: "
						+ versionName + "\n", s3 = "Code Base Version: "
								+ (String) getText(R.string.code_base_version) + "\n", s4 = "Phone Model " + Build.MODEL + "\n", s5 = "Phone Manufacturer: "
										+ Build.MANUFACTURER.toUpperCase() + "\n", s6 = "Software Version: " + Build.VERSION.RELEASE + "\n";
				// ACTION_SEND with type text/plain passes the recipient, subject and body as
				// extras. The chooser lets the user pick the mail app.
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
				emailIntent.setType("text/plain");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n" + s + s1 + s2 + s3 + s4 + s5 + s6);
				if (emailIntent.resolveActivity(getPackageManager()) != null)
					startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
				else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();
			}
		}
	};

	/**
	 * Shows the rating dialog when online. Stars three to five go straight to the store page,
	 * while one and two stars first ask whether the user would rather send feedback.
	 */
	OnClickListener ratinglistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(HalfCircleOuterActivityFirst.this.getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				// A new Dialog replaces whatever dlg held, so maybelistener later dismisses this
				// one.
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.rating);
				star5 = (ImageButton) dlg.findViewById(R.id.fivestar);
				star4 = (ImageButton) dlg.findViewById(R.id.fourstar);
				star3 = (ImageButton) dlg.findViewById(R.id.threestar);
				star2 = (ImageButton) dlg.findViewById(R.id.twostar);
				star1 = (ImageButton) dlg.findViewById(R.id.onestar);
				mayblater = (ImageButton) dlg.findViewById(R.id.maybelater);

				// Three, four and five stars share ratingsitelistener, so they all behave the same
				// way.
				star5.setOnClickListener(ratingsitelistener);
				star4.setOnClickListener(ratingsitelistener);
				star3.setOnClickListener(ratingsitelistener);
				// Two stars and one star get separate listeners that differ only in the message
				// text of their confirmation.
				star2.setOnClickListener(ratingdialogtwolistener);
				star1.setOnClickListener(ratingdialogonelistener);
				mayblater.setOnClickListener(maybelistener);
				dlg.show();
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();
			}
		}
	};

	/**
	 * One-star follow-up. Yes composes the same device-details feedback email as emaillistener but
	 * to a fixed address; No opens the app's store page.
	 */
	OnClickListener ratingdialogonelistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder
			.setMessage(
					"Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
			// No network check happens here; the check made when the rating dialog opened is
			// relied on.
			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					System.gc();
					int versionCode;
					String versionName;
					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for " + appName + " application";
					String emailAddress = "team@support.example";
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
					versionCode = pinfo.versionCode;
					versionName = pinfo.versionName;
					String s = "Application Name: " + appName + "\n", s1 = "Version Code: " + versionCode + "\n", s2 = "Version Name: " + versionName
							+ "\n",
							s3 = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n", s4 = "Phone Model " + Build.MODEL + "\n", s5 = "Phone Manufacturer: "
									+ Build.MANUFACTURER.toUpperCase() + "\n", s6 = "Software Version: " + Build.VERSION.RELEASE + "\n";
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n" + s + s1 + s2 + s3 + s4 + s5 + s6);
					if (emailIntent.resolveActivity(getPackageManager()) != null)
						startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					else
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

				}
			});

			alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						System.gc();
						// Fetched but never read, as the annotation admits.
						@SuppressWarnings("unused")
						Resources res = mActivity.getResources();
						String rating = mActivity.getPackageName();
						Log.i("rating", "res" + rating);
						String url = "market://details?id=" + rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if (i1.resolveActivity(getPackageManager()) != null) {
							startActivity(i1);
						} else {
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG)
									.show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			// show() builds and displays the dialog in one call; the rating dialog underneath
			// stays open.
			alertDialogBuilder.show();
		}
	};

	/**
	 * Two-star follow-up, the same as ratingdialogonelistener except for the message text.
	 */
	OnClickListener ratingdialogtwolistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					System.gc();
					int versionCode;
					String versionName;
					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for " + appName + " application";
					String emailAddress = "team@support.example";
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
					versionCode = pinfo.versionCode;
					versionName = pinfo.versionName;
					String s = "Application Name: " + appName + "\n", s1 = "Version Code: " + versionCode + "\n", s2 = "Version Name: " + versionName + "\n",
							s3 = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n", s4 = "Phone Model " + Build.MODEL + "\n", s5 = "Phone Manufacturer: "
									+ Build.MANUFACTURER.toUpperCase() + "\n", s6 = "Software Version: " + Build.VERSION.RELEASE + "\n";
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n" + s + s1 + s2 + s3 + s4 + s5 + s6);
					if (emailIntent.resolveActivity(getPackageManager()) != null)
						startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					else
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			});
			// Same store-page launch as the one-star No button, wrapped so any failure is only
			// printed.
			alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {

						System.gc();
						@SuppressWarnings("unused")
						Resources res = mActivity.getResources();
						String rating = mActivity.getPackageName();
						Log.i("rating", "res" + rating);
						String url = "market://details?id=" + rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if (i1.resolveActivity(getPackageManager()) != null) {
							startActivity(i1);
						} else {
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG)
									.show();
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
	 * "Maybe later" closes the rating dialog held in dlg; a failure is printed and otherwise
	 * ignored.
	 */
	OnClickListener maybelistener = new OnClickListener() {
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
	 * Opens this app's store listing directly, with no confirmation step.
	 */
	OnClickListener ratingsitelistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				System.gc();
				@SuppressWarnings("unused")
				Resources res = mActivity.getResources();
				String rating = mActivity.getPackageName();
				Log.i("rating", "res" + rating);
				String url = "market://details?id=" + rating;
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null)
					startActivity(i1);
				else
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Opens the how-to-use screen for the device class. It neither finishes this screen nor sets
	 * the navigation flag, so Back returns here.
	 */
	OnClickListener htuselistener = new OnClickListener() {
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
	 * Shares the app by email to a friend. The recipient is left blank for the user to fill in,
	 * and the body is fixed text built around the app name.
	 */
	OnClickListener emailtofriendlistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(HalfCircleOuterActivityFirst.this.getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				int versionCode;
				String versionName;
				String appName = (String) getText(R.string.app_name);
				String subject = "Have a look at " + appName + " application.";
				// An empty string in EXTRA_EMAIL gives the mail app a blank To field rather than a
				// preset recipient.
				String emailAddress = "";
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				// The two version values are read but not placed in the message.
				versionCode = pinfo.versionCode;
				versionName = pinfo.versionName;
				BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				String s = "I like " + appName + ", a Brightpath application.\n\n";
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
				emailIntent.setType("image/png");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello Friend ,\n\n" + s + "I think you should use this application.\n\nIt will be helpful for you.\n\n");
				if (emailIntent.resolveActivity(getPackageManager()) != null)
					startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
				else
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();
			}
		}
	};


	/**
	 * Shows the about text from a bundled HTML asset in a WebView placed inside a titled dialog.
	 * The disclaimer and help listeners below repeat the same steps with other assets and titles.
	 */
	OnClickListener aboutuslistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			// A new WebView is created per click, so each dialog gets a fresh view inside its own
			// container.
			WebView aboutdisc = new WebView(mContext);
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strAboutUs));
			// MyWebViewClient keeps any link tapped in the page inside this WebView.
			aboutdisc.setWebViewClient(new MyWebViewClient());

			url = "file:///android_asset/vellanex00welcome_1.html";

			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();

		}
	};

	/**
	 * Disclaimer dialog, built exactly like the about dialog but loading disclaimer_1.html.
	 */
	OnClickListener disclaimerlistener = new OnClickListener() {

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

			aboutdisc.setWebViewClient(new MyWebViewClient());

			url = "file:///android_asset/disclaimer_1.html";

			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};

	/**
	 * Help-and-support dialog, built like the about dialog but loading help00and00support_1.html.
	 */
	OnClickListener helpandsupportlistener = new OnClickListener() {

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

			aboutdisc.setWebViewClient(new MyWebViewClient());
			url = "file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};

	/**
	 * Runs once the window gains or loses focus, after layout has measured parent. It sizes the
	 * progress fill and its wrapper to the stored module percentage. Views used here are found at
	 * the end of onCreate, which always runs first.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");
		Log.i("Global.tab Height..: " + sharedPreferences.getInt("toatalModulePercentage_" + Global.appid + "_" + userKey, 0) + " "
				+ parent.getMeasuredHeight(), "Global.tab Width..: " + parent.getMeasuredWidth() + " " + parent.getWidth());
		// getWidth is nonzero only after layout, which is why the sizing lives here and not in
		// onCreate.
		width = parent.getWidth();
		// Stored as an integer 0 to 100, defaulting to 0 when no progress has been saved yet.
		i = sharedPreferences.getInt("toatalModulePercentage_" + gas.getSubjectkey() + "_"
				+ userKey, 0);
		mTxvSeekBarValue.setText(i + "%");
		if (gas.isTablet()) {
			// Fill width is a share of the parent. For example, on a tablet with parent width 805
			// and i = 40, (805 - 5) * 40 / 100 = 320 pixels; on a phone with width 600 and i = 40,
			// it is 600 * 40 / 100 = 240.
			mylay.setLayoutParams(new LayoutParams((width - 5) * i / 100, LayoutParams.WRAP_CONTENT));
		} else {
			mylay.setLayoutParams(new LayoutParams((width) * i / 100, LayoutParams.WRAP_CONTENT));
		}
		mylay.invalidate();
		// On tablets the wrapper wraps its content at any percentage, since both branches set the
		// same params.
		if (gas.isTablet()) {
			if (i < 4) {
				parent_parent.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			} else {
				parent_parent.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}
		} else {
			// On phones, below 15 percent the wrapper wraps its content; from 15 up it takes width
			// * i / 100, matching the fill. For example, 600 pixels at 20 percent gives 120.
			if (i < 15) {
				parent_parent.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			} else {
				parent_parent.setLayoutParams(new LayoutParams((width) * i / 100, LayoutParams.WRAP_CONTENT));
			}
		}
		parent_parent.invalidate();
		
		
	}

	/**
	 * Builds the screen in a fixed order: layout and drawer, preferences, avatar and header,
	 * optional sync, chapter subtitles, view lookups, grid, search, title, percentage calculation,
	 * progress views and drawer wiring. makeGridViewOuter must follow the view lookups, because it
	 * writes into those layouts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The drawer must exist before setRightBehindContentView below, which inflates the menu
		// that init later looks up by id.
		slide_me = new SimpleSideDrawer(this);
		gas = (GlobalApplicationClass) HalfCircleOuterActivityFirst.this.getApplicationContext();
		// Tablets under 8 inches pick the "hd" variant when density is below 320 and the plain
		// small-tablet layout otherwise; larger tablets use the base layout. Phones choose between
		// the high-resolution and low-density slab layouts.
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 8) {
				if (gas.getDensity() < 320) {
					setContentView(R.layout.halfcircle_outer_first_small_tab_hd);
				} else {
					setContentView(R.layout.halfcircle_outer_first_small_tab);
				}
			} else {
				setContentView(R.layout.halfcircle_outer_first);

			}
			slide_me.setRightBehindContentView(R.layout.left_menu);
		}else {
			if (gas.isSlabWithHighResolution()) {
					setContentView(R.layout.halfcircle_outer_first_slab);
					Log.d("12", "12 normal");
				} else {
					setContentView(R.layout.halfcircle_outer_first_slab_lowdensity);
					Log.d("12", "12 small");
				}
			slide_me.setRightBehindContentView(R.layout.left_menu_slab);
		} 
		
		// All three point at this instance; mContext and mActivity are the references the
		// listeners use for dialogs, toasts and package lookups.
		activity = HalfCircleOuterActivityFirst.this;
		mContext = this;
		mActivity = this;

		Log.e("", "HalfCircleOuterActivityFirst onCreate");

		// modeluParent is looked up in the content view set just above.
		outerParent = (LinearLayout) findViewById(R.id.modeluParent);
		// consume every touch on the parent layout
		outerParent.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				int action = arg1.getAction();

				return true;
			}
		});
		
		
		// Prepared here but only cancelled later, in LoginAsynk.onPostExecute.
		pdlg = new ProgressDialog(this);
		pdlg.setTitle(getString(R.string.please_wait));
		pdlg.setCanceledOnTouchOutside(false);

		// Home returns to the module list for the device class and closes this screen.
		home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gas.setStatemanage(1);
				
				if (gas.isTablet()) {
					startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
				}else {
					startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
				}
				finish();
			}
		});
		bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
		// Must be opened before userKey and the avatar keys below are read; the listeners created
		// earlier only read it when clicked.
		sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();
		// An absent key yields "", so the image and name lookups below then use keys ending in an
		// underscore.
		userKey = sharedPreferences.getString("user_key", "");
		user_imageView = (ImageView) findViewById(R.id.user_imageView);
		setting_imageView = (ImageView) findViewById(R.id.setting_imageView);
		user_imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				slide_me.toggleRightDrawer();
			}
		});

		tracking_module = (ImageView) findViewById(R.id.tracking_module);

		// Same navigation as tracklistener, with the flag and origin set in the other order.
		tracking_module.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				gas.setStatemanage(1);
				gas.setClassNameComeFrom("HalfCircleOuterActivityFirst");
				if (gas.isTablet()) {
					startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
				}else {
					startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
				}
				finish();
			}
		});
		// The avatar is stored as Base64 text; empty means no picture has been saved.
		String previouslyEncodedImage = sharedPreferences.getString("image_data_" + userKey, "");
		if (!previouslyEncodedImage.equalsIgnoreCase("")) {
			// Base64.DEFAULT matches the flag set most commonly used when encoding;
			// decodeByteArray returns null if the bytes are not a decodable image.
			byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
			// With a decoded picture the ring background is used and the picture is clipped by
			// getRoundedShape. Without one, a placeholder background is shown. Both cases make the
			// ring open the drawer.
			if (bitmap != null) {
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
				bigImageCirclell_module.setOnClickListener(userimagelistener);
				user_imageView.setImageBitmap(getRoundedShape(bitmap));
				user_imageView.setOnClickListener(userimagelistener);
			} else {
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
				bigImageCirclell_module.setOnClickListener(userimagelistener);
			}
		} else {
			bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
			bigImageCirclell_module.setOnClickListener(userimagelistener);
		}

		headerTextOuter = (TextView) findViewById(R.id.headerTextOuter);
		// Each typeface is built from the asset font on every call; many views below repeat this.
		headerTextOuter.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		user_text = (TextView) findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		headerTextModulex = (TextView) findViewById(R.id.headerTextModulex);
		headerTextModulex.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		// A pending sync request in Global.senddata is served here once: the flag is set to
		// "update", the sync XML and string are built and sent, then the request is cleared.
		if (Global.senddata == 1) {
			gas.setUpdateOrReset("update");
			PercentageCalculation pc = new PercentageCalculation(mContext);
			pc.createSynkXML();
			UpdatedSynkString x = new UpdatedSynkString(mContext);
			x.UpdatedSynkStringCall();
			// Reset so that recreating this screen does not send the same update again.
			Global.senddata = 0;
		}
		// Stored names are title-cased for display; a missing name shows as "User".
		String name = TitleCase(sharedPreferences.getString("user_name_" + userKey, "User"));
		subheader(name);

		
			// One subtitle per chapter of the module at index gas.getTagIdModule(), in chapter
			// order.
			for(int i=0;i<Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist().size();i++)
			{
				TextArrayforOuterHalfCircle.add(Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist().get(i).getSubtitle());
			}
			
			// The length given to gas is the full chapter count; goToTaskLevel compares tile
			// indices against it.
			gas.setLengthOfTextArrayforOuterHalfCircle(Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist().size());
			gas.setTextArrayforOuterHalfCircle(TextArrayforOuterHalfCircle);
		
		
		// The two "forGone" containers exist only in tablet layouts, so they are looked up only
		// there; makeGridViewOuter touches them only under the same check.
		module_central_gridllxx = (LinearLayout) findViewById(R.id.module_central_gridllxx);
		 if (gas.isTablet()) {
			 module_grid_left_childforGone = (LinearLayout) findViewById(R.id.module_grid_left_childforGone);
			 module_grid_right_childforGone = (LinearLayout) findViewById(R.id.module_grid_right_childforGone);
		 }
		 mandatoryTextView_ll = (LinearLayout) findViewById(R.id.mandatoryTextView_ll);
		 optionalTextView_ll = (LinearLayout) findViewById(R.id.optionalTextView_ll);
		 module_central_llxx = (LinearLayout) findViewById(R.id.module_central_llxx);
		 module_grid_left_child = (LinearLayout) findViewById(R.id.module_grid_left_child);
		 module_grid_right_child = (LinearLayout) findViewById(R.id.module_grid_right_child);
		 module_grid_left = (LinearLayout) findViewById(R.id.module_grid_left);
		 module_grid_right = (LinearLayout) findViewById(R.id.module_grid_right);
		 imageSeperator =(ImageView) findViewById(R.id.imageSeperator);
		 mandatoryTextView = (TextView) findViewById(R.id.mandatoryTextView);
		 mandatoryTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		 optionalTextView = (TextView) findViewById(R.id.optionalTextView);
		 optionalTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		 
		 // Clears and rebuilds the tile rows from the chapter list loaded above.
		 makeGridViewOuter();
		 // Tablets embed the search field in the screen; phones open a search dialog from a button
		 // instead.
		 if (gas.isTablet()) {
				codeForGlobalSearch();	
		 }else {
			 CodeforGlobalSerachInSlab();
		 }
		// Header shows the module title. On tablets under 9 inches, titles longer than 15
		// characters keep their first 15 and gain "...", so a 20-character title becomes 18
		// characters.
		String str = Global.winobj.appobj.get(gas.getTagIdModule()).getApptitle();
		if (gas.isTablet()) {
				if (gas.getScreenInches() < 9) {
					if (str.length() > 15) {
						str = str.substring(0, 15);
						str = str + "...";
					}
					headerTextOuter.setText(str);
				} else {
					headerTextOuter.setText(str);
				} 	
		}else {
			headerTextOuter.setText(str);
		}
		Log.e("", "HalfCircleOuterActivity TextArrayforOuterHalfCircleLength_ " + sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + (gas.getTagIdModule() + 1), 0));
		// A separate instance from the sync one above; its calculation runs before the progress
		// views are looked up and before onWindowFocusChanged reads the stored percentage.
		PercentageCalculation pc = new PercentageCalculation(mContext);
		pc.calculation();
		// These views are first used in onWindowFocusChanged, which the framework calls after
		// onCreate returns.
		mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);
		parent = (LinearLayout) findViewById(R.id.parent);
		parent_parent = (LinearLayout) findViewById(R.id.parent_parent);
		mylay = (LinearLayout) findViewById(R.id.mylay);
		// Wires the drawer buttons last, once the drawer menu and all layouts are in place.
		init();
	}
	/**
	 * Phone search: each button press reloads the search data and then opens the dialog form of
	 * GlobalSearchCode.
	 */
	private void CodeforGlobalSerachInSlab() {
						globalsearch_button_layout = (LinearLayout) findViewById(R.id.globalsearch_button_layout);
						globalsearch_button = (Button) findViewById(R.id.globalsearch_button);
						globalsearch_button.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								searchList();
								new GlobalSearchCode(mContext).showGlobalSearchDialog();
							}
				        });
			}
	
	/**
	 * Tablets add a custom exit transition; it must come after super.finish to apply to this
	 * closing.
	 */
	@Override
	public void finish() {
		super.finish();
		if (gas.isTablet()) {
			overridePendingTransition(R.anim.animation, R.anim.animation2);
		}
	}

	/**
	 * Returns a new bitmap 8 pixels wider and taller than the input, with the image clipped to a
	 * circle and ringed in the given color; the input bitmap is left as it is.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		// The radius comes from the shorter side. For example, a 100 by 80 input gives radius 40,
		// an output of 108 by 88, a circle centred at (54, 44), and a drawn radius of 38.
		int radius = Math.min(h / 2, w / 2);
		Bitmap output = Bitmap.createBitmap(w + 8, h + 8, Config.ARGB_8888);

		Paint p = new Paint();
		p.setAntiAlias(true);

		Canvas c = new Canvas(output);
		// A fully transparent clear, so only the circle drawn next becomes opaque.
		c.drawARGB(0, 0, 0, 0);
		p.setStyle(Style.FILL);

		c.drawCircle((w / 2) + 4, (h / 2) + 4, radius - 2, p);

		// SRC_IN keeps source pixels only where the destination is already opaque, so the bitmap
		// drawn at offset 4 shows only inside the filled circle.
		p.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
		c.drawBitmap(bitmap, 4, 4, p);
		p.setXfermode(null);
		// The xfermode is cleared first so the ring is drawn normally over the clipped image, as a
		// 3-pixel stroke on the same circle.
		p.setStyle(Style.STROKE);
		p.setColor(color);
		p.setStrokeWidth(3);
		c.drawCircle((w / 2) + 4, (h / 2) + 4, radius - 2, p);

		return output;
	}

	/**
	 * Wires the drawer menu: each action has both an icon button and a row layout, and both get
	 * the same listener, so either one triggers it. It also sets the menu fonts and hides the
	 * rating row outside the "google" market.
	 */
	void init() {
		LinearLayout rate = (LinearLayout) findViewById(R.id.rate);
		LinearLayout rateingline = (LinearLayout) findViewById(R.id.ratingline);
		// Any market value other than "google", compared ignoring case, hides both the rate row
		// and its divider line.
		if (!Global.market.equalsIgnoreCase("google")) {
			rate.setVisibility(View.GONE);
			rateingline.setVisibility(View.GONE);
		}
		resetImage = (ImageButton) findViewById(R.id.resetImage);
		resetImage.setOnClickListener(resetlistener);

		emailImage = (ImageButton) findViewById(R.id.emailImage);
		emailImage.setOnClickListener(emaillistener);

		rateitImage = (ImageButton) findViewById(R.id.rateitImage);
		rateitImage.setOnClickListener(ratinglistener);

		facebookImage = (ImageButton) findViewById(R.id.facebookImage);
		facebookImage.setOnClickListener(fblistener);
		
		trackImage = (LinearLayout) findViewById(R.id.trackImage);
		trackImage.setOnClickListener(tracklistener);
		
		signinImage = (LinearLayout) findViewById(R.id.signinImage);
		signinImage.setOnClickListener(siginlistener);
		
		signoutImage = (LinearLayout) findViewById(R.id.signoutImage);
		signoutImage.setOnClickListener(signoutlistener);
		
		// Guests see only sign-in and everyone else sees only sign-out, so exactly one of the two
		// is visible.
		if (sharedPreferences.getBoolean("GuestLogin", false)){
			signinImage.setVisibility(View.VISIBLE);
			signoutImage.setVisibility(View.GONE);
		}else{
			signinImage.setVisibility(View.GONE);
			signoutImage.setVisibility(View.VISIBLE);
		}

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


		// The reset row and the other rows below repeat the icon wiring above, so taps on the text
		// area work too.
		reset = (RelativeLayout) findViewById(R.id.reset);
		reset.setOnClickListener(resetlistener);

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
	 * Builds a small popup anchored near the top-right corner. It offers tracking, a settings or
	 * how-to-use button and a sign-in or sign-out button, chosen by build name, login type and
	 * device class.
	 */
	public void userimagelistenerCall() {
		try {
			dialog = new Dialog(mContext, R.style.CustomDialog);
			// Non-"GLB" builds use the slab layout on phones; "GLB" builds, the default when the
			// key is absent, always use the tablet layout.
			if (!sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
				if (gas.isTablet()) {
					dialog.setContentView(R.layout.sharediloag);
				} else {
					dialog.setContentView(R.layout.sharediloag_slab);
				}
			} else {
				dialog.setContentView(R.layout.sharediloag);
			}

			track = (ImageView) dialog.findViewById(R.id.track);

			track.setOnClickListener(tracklistener);
			user_setting = (ImageView) dialog.findViewById(R.id.user_setting);

			// From 0.3 to 0.3 with zero duration and fillAfter makes a fixed 30 percent opacity,
			// used below to dim the settings button.
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0);
			alpha.setFillAfter(true);

			signout = (ImageView) dialog.findViewById(R.id.signout);
			// Guests get a sign-in button and others a sign-out button, with the matching
			// listener.
			if (sharedPreferences.getBoolean("GuestLogin", false)){
				signout.setBackgroundResource(R.drawable.shinin);
				signout.setOnClickListener(siginlistener);
			}else {
				signout.setBackgroundResource(R.drawable.signout);
				signout.setOnClickListener(signoutlistener);
			}
		
			dialog.setCanceledOnTouchOutside(true);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			// The window attributes are edited and then written back below; changes to the copy do
			// nothing until setAttributes.
			WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
			if (!sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
				if (gas.isTablet()) {
					user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
					user_setting.setOnClickListener(htuselistener);
					WMLP1.x = 15;
					WMLP1.y = 80;
				} else if (gas.isSlabVaryWithHighResolution()) {
					user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
					user_setting.setOnClickListener(htuselistener);
					WMLP1.x = 40;
					WMLP1.y = 70;
				}else {
					user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
					user_setting.setOnClickListener(htuselistener);
					WMLP1.x = 25;
					WMLP1.y = 40;
				}
			
			} else {
				// For Google Plus sessions the settings button is dimmed and gets no listener, so
				// tapping it does nothing.
				if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				} else {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}
				if (gas.isTablet()) {
					WMLP1.x = 97; // x =>Right side
					WMLP1.y = 60; // y =>Top Side
				} else if (gas.isSlabVaryWithHighResolution()){
					WMLP1.x = 85; // x =>Right side
					WMLP1.y = 70; // y =>Top Side
				} else {
					WMLP1.x = 68; // x =>Right side
					WMLP1.y = 58; // y =>Top Side
				}

			}
			// With TOP | RIGHT gravity, x is the offset from the right edge and y the offset from
			// the top, in pixels.
			WMLP1.gravity = Gravity.TOP | Gravity.RIGHT;
			dialog.getWindow().setAttributes(WMLP1);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Loads asset nameofxml + ".xml", takes the "item" element at index gas.getTagIdModule(), and
	 * copies its title, workbook view and each subitem's fields into gas and the local lists. It
	 * then records how many subtitles were found.
	 */
	private void ParseXML(String nameofxml) {
		AssetManager assetManager = getAssets();
		try {
			String filename = nameofxml + ".xml";
			InputStream stream = assetManager.open(filename);
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document dom = builder.parse(stream);
			Element root = dom.getDocumentElement();
			NodeList items = root.getElementsByTagName("item");

			// An index at or past the item count gives null, and the exception on the next line is
			// caught below before anything in gas changes.
			Node item = items.item(gas.getTagIdModule());
			NodeList properties = item.getChildNodes();
			Log.e("", "+properties.getLength() " + properties.getLength() + " " + gas.getTagIdModule());
			// Starts a fresh subtitle list in gas; the other lists filled below are fields of this
			// activity and keep earlier entries.
			gas.TextArrayforOuterHalfCircle = new ArrayList<String>();
			for (int j = 0; j < properties.getLength(); j++) {
				Log.e("j ", "+j " + j);
				Node property = properties.item(j);
				String name = property.getNodeName();
				name.equalsIgnoreCase("id");
				// Element names are matched ignoring case. getFirstChild() is the element's text
				// node, so an empty element throws and ends the parse in the catch, skipping every
				// gas setter after the loop.
				if (name.equalsIgnoreCase("Title")) {
					String title = (String) property.getFirstChild().getNodeValue();
					gas.setOuterScroolTitle(title);
					Log.e("", "title " + title);
				}
				
				if (name.equalsIgnoreCase("WorkBookView")) {
					String workbookview = (String) property.getFirstChild().getNodeValue();
					gas.setWorkbookview(workbookview);
					Log.e("", "workbookview " + workbookview);
				}
				
				// Inside each subitem, every recognised child element appends its text to the list
				// named for it. Elements with other names are skipped, as are whitespace text
				// nodes, whose names are "#text".
				if (name.equalsIgnoreCase("subitem")) {
					NodeList sublist = property.getChildNodes();
					Log.e("", "+sublist.getLength() dd.. " + sublist.getLength());
					Log.e("", "+gas.TextArrayforOuterHalfCircle " + gas.TextArrayforOuterHalfCircle.size());
					for (int k = 0; k < sublist.getLength(); k++) {
						Node sub2item = sublist.item(k);
						String subname = sub2item.getNodeName();
						if (subname.equalsIgnoreCase("subid")) {
							int subid = Integer.parseInt(sub2item.getFirstChild().getNodeValue());

							Log.e("", "subid " + subid + " " + k);
						}
						if (subname.equalsIgnoreCase("subtitle")) {
							String subtitle = (String) sub2item.getFirstChild().getNodeValue().toString();
							Log.e("subtitle....", "subtitle....." + subtitle);
							gas.TextArrayforOuterHalfCircle.add(subtitle);
						}

						if (subname.equalsIgnoreCase("htmlview")) {
							String view = (String) sub2item.getFirstChild().getNodeValue().toString();
							Log.e("view....", "view....." + view);
							TutorialQiuzVideoNameArraylist.add(view);
						}

						if (subname.equalsIgnoreCase("HDVideo")) {
							HDVideoArraylist.add(sub2item.getFirstChild().getNodeValue().toString());
							Log.e("Tag", "HDVideo " + sub2item.getFirstChild().getNodeValue().toString());
						}

						if (subname.equalsIgnoreCase("StreamingVideo")) {
							StreamingVideoArraylist.add(sub2item.getFirstChild().getNodeValue().toString());
							Log.e("Tag", "StreamingVideo " + sub2item.getFirstChild().getNodeValue().toString());
						}

						if (subname.equalsIgnoreCase("tutorial")) {
							String tutorialvalue = (String) sub2item.getFirstChild().getNodeValue().toString();
							Log.e("tutorial", "tutorial....." + tutorialvalue);
							Tutorial.add(tutorialvalue);
						}

						if (subname.equalsIgnoreCase("quiz")) {
							String quizvalue = (String) sub2item.getFirstChild().getNodeValue().toString();
							Log.e("quiz....", "quiz....." + quizvalue);
							Quiz.add(quizvalue);
						}

						if (subname.equalsIgnoreCase("video")) {
							String videovalue = (String) sub2item.getFirstChild().getNodeValue().toString();
							Log.e("videoFlag....", "videoFlag....." + videovalue);
							Video.add(videovalue);
						}
					}
				}

			}

			// Persisted under the module's 1-based number, for example
			// "TextArrayforOuterHalfCircleLength_3" for index 2.
			editor.putInt("TextArrayforOuterHalfCircleLength_" + (gas.getTagIdModule() + 1), gas.TextArrayforOuterHalfCircle.size());
			editor.commit();
			gas.setTutorialQiuzVideoNameArraylist(TutorialQiuzVideoNameArraylist);
			gas.setTutorialArraylist(Tutorial);
			gas.setQuizArraylist(Quiz);
			gas.setVideoArraylist(Video);
			gas.setHDVideoArraylist(HDVideoArraylist);
			gas.setStreamingVideoArraylist(StreamingVideoArraylist);
			// A single subtitle gives length 1. Otherwise the length is one less than the count,
			// so 5 subtitles give 4.
			if (gas.TextArrayforOuterHalfCircle.size() == 1) {
				gas.setLengthOfTextArrayforOuterHalfCircle(gas.TextArrayforOuterHalfCircle.size());
				gas.setTextArrayforOuterHalfCircle(gas.TextArrayforOuterHalfCircle);
			} else {
				gas.setLengthOfTextArrayforOuterHalfCircle(gas.TextArrayforOuterHalfCircle.size() - 1);
				gas.setTextArrayforOuterHalfCircle(gas.TextArrayforOuterHalfCircle);
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	int targetWidth;
	int targetHeight;

	/**
	 * Scales the input into a square of fixed size, chosen by device class, and clips it to a
	 * circle for the avatar. Tablets under 9 inches use 120 pixels, larger tablets 55, phones 60.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap) {
		if (gas.isTablet()) {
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
		// The result is a new bitmap; the source is only read.
		Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// A corner radius of 150 is more than half of every target size used here, so the rounded
		// rectangle is drawn as a full circle. The grey color only matters as opaque coverage for
		// the mask.
		canvas.drawRoundRect(rectF, 150, 150, paint);

		// SRC_IN keeps the picture's pixels only where the circle was drawn.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		Bitmap sourceBitmap = bitmap;
		// The source rectangle covers the whole input and the destination the whole target, so any
		// input size is stretched to fit. Non-square pictures change aspect ratio.
		canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()), new Rect(0, 0, targetWidth, targetHeight), paint);
		return output;
	}

	/**
	 * Reads tutorial.xml from assets. For the current module it walks each subItem's content
	 * elements, collecting content titles and the SD, HD, streaming and recap video values into
	 * this activity's lists, which are then handed to gas. Any exception ends the parse silently
	 * with no setter called.
	 */
	public void ParseXMLforTutorial() {
		Log.e("ParseXMLforTutorial", "ParseXMLforTutorial");
		AssetManager assetManager = getAssets();
		try {
			String filename = "tutorial.xml";
			InputStream stream = assetManager.open(filename);
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document dom = builder.parse(stream);
			Element root = dom.getDocumentElement();
			NodeList items1 = root.getElementsByTagName("item");
			@SuppressWarnings("unused")
			String tutorialType, tutorialTitle;
			int i;
			for (i = 0; i < items1.getLength(); i++) {
				Node item = items1.item(gas.getTagIdModule());
				NodeList propertylength = item.getChildNodes();
				Log.e("Tag propertylength", "propertylength.getLength() " + propertylength.getLength());
				for (int j = 0; j < propertylength.getLength(); j++) {
					Node property = propertylength.item(j);
					String name = property.getNodeName();
					if (name.equalsIgnoreCase("Id")) {
						property.getFirstChild().getNodeValue().toString();
					}
					if (name.equalsIgnoreCase("title")) {
						tutorialTitle = (String) property.getFirstChild().getNodeValue().toString();
					}
					if (name.equalsIgnoreCase("type")) {
						tutorialType = (String) property.getFirstChild().getNodeValue().toString();
					}
					if (name.equalsIgnoreCase("subItem")) {
						NodeList sublist = property.getChildNodes();
						Log.e("Tag sublist", "sublist.getLength() " + sublist.getLength());
						for (int k = 0; k < sublist.getLength(); k++) {
							Node sub2item = sublist.item(k);
							String subname = sub2item.getNodeName();
							if (subname.equalsIgnoreCase("SubId")) {
								@SuppressWarnings("unused")
								String subId = (String) sub2item.getFirstChild().getNodeValue().toString();
							}
							if (subname.equalsIgnoreCase("subtitle")) {
								@SuppressWarnings("unused")
								String subtitle = (String) sub2item.getFirstChild().getNodeValue().toString();
							}

							// Only content elements are walked further. Their children are matched
							// with else-if, so each child adds to at most one list.
							if (subname.equalsIgnoreCase("content")) {
								String contentTitle;
								NodeList subsublist = sub2item.getChildNodes();
								Log.e("Tag", "subsublist.getLength() " + subsublist.getLength());
								for (int l = 0; l < subsublist.getLength(); l++) {
									Node sub3item = subsublist.item(l);
									String subsubname = sub3item.getNodeName();
									if (subsubname.equalsIgnoreCase("contentid")) {
										sub3item.getFirstChild().getNodeValue().toString();
									}

									else if (subsubname.equalsIgnoreCase("contentTitle")) {
										contentTitle = (String) sub3item.getFirstChild().getNodeValue().toString();
										TutorialQiuzVideoContentTitleArraylist.add(contentTitle);
									}

									else if (subsubname.equalsIgnoreCase("view")) {
										try {
											String view = (String) sub3item.getFirstChild().getNodeValue().toString();
											Log.e("Tag", "view " + view);
										} catch (Exception err) {
											err.printStackTrace();
										}

									}

									else if (subsubname.equalsIgnoreCase("VideoId")) {
										Log.e("Tag", "VideoId " + sub3item.getFirstChild().getNodeValue().toString());
									}

									else if (subsubname.equalsIgnoreCase("SDVideo")) {
										SDVideoArraylist.add(sub3item.getFirstChild().getNodeValue().toString());
										Log.e("Tag", "SDVideo" + sub3item.getFirstChild().getNodeValue().toString());
									}
									else if (subsubname.equalsIgnoreCase("HDVideo")) {
										HDVideoArraylist.add(sub3item.getFirstChild().getNodeValue().toString());
										Log.e("Tag", "HDVideo " + sub3item.getFirstChild().getNodeValue().toString());
									}
									else if (subsubname.equalsIgnoreCase("StreamingVideo")) {
										StreamingVideoArraylist.add(sub3item.getFirstChild().getNodeValue().toString());
										Log.e("Tag", "StreamingVideo " + sub3item.getFirstChild().getNodeValue().toString());
									}

									else if (subsubname.equalsIgnoreCase("RecapeVideoId")) {
										Log.e("Tag", "RecapeVideoId " + sub3item.getFirstChild().getNodeValue().toString());
									}

									
									else if (subsubname.equalsIgnoreCase("RecapeHDVideo")) {
										RecapeHDVideoArraylist.add(sub3item.getFirstChild().getNodeValue().toString());
										Log.e("Tag", "RecapeHDVideo " + sub3item.getFirstChild().getNodeValue().toString());
									}
									
									else if (subsubname.equalsIgnoreCase("RecapeSDVideo")) {
										RecapeSDVideoArraylist.add(sub3item.getFirstChild().getNodeValue()
												.toString());
										Log.e("Tag", "RecapeSDVideo "
												+ sub3item.getFirstChild().getNodeValue().toString());
									}
									else if (subsubname
											.equalsIgnoreCase("RecapeStreamingVideo")) {
										RecapeStreamingVideoArraylist
												.add(sub3item.getFirstChild().getNodeValue()
														.toString());
										Log.e("Tag",
												"RecapeStreamingVideo "
														+ sub3item.getFirstChild()
																.getNodeValue().toString());
									}

									
								}
							}
						}
					}

				}

			}
			// HD and streaming lists are also appended to by ParseXML, so after both have run
			// these setters pass the combined entries.
			gas.setTutorialQiuzVideoContentTitleArraylist(TutorialQiuzVideoContentTitleArraylist);
			gas.setSDVideoArraylist(SDVideoArraylist);
			gas.setHDVideoArraylist(HDVideoArraylist);
			gas.setStreamingVideoArraylist(StreamingVideoArraylist);
			
			gas.setRecapeHDVideoArraylist(RecapeHDVideoArraylist);
			gas.setRecapeSDVideoArraylist(RecapeSDVideoArraylist);
			gas.setRecapeStreamingVideoArraylist(RecapeStreamingVideoArraylist);
			
		} catch (Exception err) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Sets the navigation flag so the pause that follows finishes this screen, then goes back to
	 * the module list. On tablets a non-empty search is cleared first instead.
	 */
	@Override
	public void onBackPressed() {
		gas.setStatemanage(1);
		if (gas.isTablet()) {
			// globalSearch is only assigned in codeForGlobalSearch, which runs on tablets, so this
			// check sits inside the tablet branch.
			if (globalSearch.getText().toString() != null && globalSearch.getText().toString().length() <= 0) {
				super.onBackPressed();
				startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
				activity.finish();
			} else {
				// Clearing the text consumes this Back press; a second press with an empty field
				// leaves the screen.
				globalSearch.setText("");
			}
		}else {
			super.onBackPressed();
			startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
			activity.finish();
		}
	}

	/**
	 * Any screen change that set gas's flag to 1 ends here: the flag goes back to 0 and this
	 * activity finishes, so it does not stay on the back stack. A pause with the flag at 0, such
	 * as a dialog or a chooser, leaves the screen alive.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (gas.getStatemanage() == 1) {
			gas.setStatemanage(0);
			Log.d("onpaush", "onpash halfcricle");
			finish();
		}

	}

	/**
	 * Capitalises the first letter of each space-separated word and lowercases the rest, keeping
	 * runs of spaces. An empty input returns "".
	 */
	private String TitleCase(String string) {
		StringBuilder ret = new StringBuilder(string.length());
		// split drops trailing empty pieces, but inner empty pieces from doubled spaces still come
		// through and add only a space.
		for (String word : string.split(" ")) {
			if (!word.isEmpty()) {
				ret.append(word.substring(0, 1).toUpperCase());
				ret.append(word.substring(1).toLowerCase());
			}
			// A space is added after each piece until the output is as long as the input. For
			// "john smith" (length 10): "John" reaches 4 and gains a space, "Smith" reaches 10 and
			// does not. "a  b" becomes "A  B".
			if (!(ret.length() == string.length()))
				ret.append(" ");
		}
		return ret.toString();
	}

	@Override
	public void onAnimationEnd(Animation arg0) {

	}

	/**
	 * Asks for confirmation. On Yes it zeroes every progress value for this user across all
	 * modules, marks the sync as a reset, sends it, and restarts at the start screen.
	 */
	public void ShowDialogForReset() {
		try {
			Builder builder = new AlertDialog.Builder(mContext);
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			// The flag makes the coming pause finish this screen as well as the explicit finish
			// below.
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					gas.setStatemanage(1);
					// Modules are numbered from 1 and chapters from 1 up to each module's stored
					// "subchepterlength". A module with no stored length resets only its
					// percentage.
					for (int x = 1; x <= gas.getTotalModule(); x++) {
						// Each chapter gets ten keys reset. For example, two modules with 3 and 4
						// chapters reset 70 chapter keys and 2 module percentages.
						for (int y = 1; y <= sharedPreferences.getInt("subchepterlength_" + Global.appid + "_" + x, 0); y++) {

							editor.putBoolean("InnerCircleVideoDoneOrNot_1_" + Global.appid + "_" + x + "_" + y + "_" + userKey, false);
							editor.putBoolean("InnerCircleVideoDoneOrNot_2_" + Global.appid + "_" + x + "_" + y + "_" + userKey, false);
							editor.putBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + userKey, false);
							editor.putBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + userKey, false);
							editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + userKey, false);
							editor.putInt("totalquestioncount_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 0);
							editor.putInt("correctquestioncount_" + Global.appid + "_" + x + "_" + y + "_" + userKey, 0);
							// Times are reset to an all-zero date-time string, not removed.
							editor.putString("startTime_" + Global.appid + "_" + x + "_" + y + "_" + userKey, "0000-00-00 00:00:00");
							editor.putString("endTime_" + Global.appid + "_" + x + "_" + y + "_" + userKey, "0000-00-00 00:00:00");

							editor.putString("CurrentResume_" + Global.appid + "_" + x + "_" + y + "_" + userKey, "");

						}
						// Committed once per module, after all its chapter keys are staged.
						editor.putFloat("modulePercentage_" + Global.appid + "_" + x + "_" + userKey, 0);
						editor.commit();
					}
					// The "reset" mode tells UpdatedSynkString to send this as a reset, not an
					// update; it must be set before the call.
					gas.setUpdateOrReset("reset");
					UpdatedSynkString updatedSynkString = new UpdatedSynkString(mContext);
					updatedSynkString.UpdatedSynkStringCall();
					// Finishes before starting the next screen; the start still goes through
					// because this activity's context remains valid during this callback.
					finish();
					if (gas.isTablet()) {
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
					}else {
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
					}
				}
			});
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}

	/**
	 * Keeps navigation inside the dialog's WebView: each requested URL is loaded into the same
	 * view, and returning true stops the framework from handing it to another app.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Puts the given name into the header text; the tablet branch is empty, so both device classes
	 * do the same thing.
	 */
	public void subheader(String head2) {
		if (gas.isTablet()) {

		}
		user_text.setText(head2);
	}


	int width;

	/**
	 * Rebuilds the level grid. Chapters are laid out in rows of 3 (tablets under 8 inches), 4
	 * (larger tablets) or 2 (phones), and the badge tile always comes last. Each level tile's view
	 * id equals its chapter index, which the click handler passes to goToTaskLevel.
	 */
	public void makeGridViewOuter() {
		int sizeOfArray =0;
		short linearCountForTrue = 0;
		short remainingCircle = 0;
		// sizeOfArray is the number of tiles per row.
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 8) {
				sizeOfArray =3;
			} else {
				sizeOfArray =4;
			}
		}else {
			sizeOfArray =2;
		}
		// Clears tiles from an earlier build so a repeat call does not duplicate rows; a missing
		// container is ignored.
		try {
			module_grid_left_child.removeAllViews();
			module_grid_right_child.removeAllViews();
		} catch (Exception e) {
		}

		// Chapter count of the current module; falseCount stays 0 and appears only in the log
		// line.
		int trueCount = Global.winobj.appobj.get(gas.getTagIdModule())
				.getChepterlist().size();
		int falseCount = 0;
		// Only tablet layouts have these containers; see the lookups in onCreate.
		if (gas.isTablet()) {
			module_grid_right_childforGone.setVisibility(View.GONE);
			module_grid_left_childforGone.setVisibility(View.VISIBLE);
		}
		
		// Only the mandatory section is shown; the right grid, optional label and separator stay
		// hidden in every path below.
		mandatoryTextView_ll.setVisibility(View.VISIBLE);
		optionalTextView_ll.setVisibility(View.INVISIBLE);
		module_grid_left.setVisibility(View.VISIBLE);
		module_grid_right.setVisibility(View.GONE);
		imageSeperator.setVisibility(View.GONE);
		Log.e("", "makeGridViewOuter trueCount " + trueCount + " falseCount " + falseCount + " " + sizeOfArray );
		// Fewer chapters than a full row: one row holds every chapter tile and then the badge. For
		// example, 1 chapter on a phone gives a row of two tiles; 0 chapters gives a row with only
		// the badge.
		if (trueCount < sizeOfArray) {
			LinearLayout linearLayout = new LinearLayout(mContext);
			linearLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setPadding(0, 20, 0, 0);
			// The loop runs one step past the last chapter; that final step, j == trueCount,
			// builds the badge.
			for (int j = 0; j <= trueCount; j++) {
				if (j < trueCount) {
					View child;
					if (gas.isTablet()) {
						child = getLayoutInflater().inflate(R.layout.outer_grid_inflate, null);
					} else {
						child = getLayoutInflater().inflate(R.layout.outer_grid_inflate_slab, null);
					}
					// The id doubles as the chapter index; onClick reads it back with v.getId().
					child.setId(j);
					child.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							goToTaskLevel(v.getId());
						}
					});
					// Phones pad the right side of chapter tiles and the left side of the badge,
					// keeping the two apart.
					if (!gas.isTablet()) {
						child.setPadding(0, 0, 50, 0);
					}
					ImageView outer_grid_inflater_imageView = (ImageView) child.findViewById(R.id.outer_grid_inflater_imageView);
					TextView outer_grid_inflater_textView = (TextView) child.findViewById(R.id.outer_grid_inflater_textView);
					outer_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
					green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
					ProgressBar progress=(ProgressBar)child.findViewById(R.id.progress);
					// The tick field was set just above, before this call, because setImageAndText
					// shows the tick through that field.
					setImageAndText(outer_grid_inflater_imageView,outer_grid_inflater_textView,linearLayout,child,j,progress);
				} else {
					// badge tile after the last level
					View child_Badge;
					if (gas.isTablet()) {
						child_Badge = getLayoutInflater().inflate(R.layout.outer_grid_inflate, null);
					} else {
						child_Badge = getLayoutInflater().inflate(R.layout.outer_grid_inflate_slab, null);
					}
					// The badge leads to the congratulation screen only when the stored module
					// percentage rounds to 100 or more; otherwise a toast asks the user to finish
					// all levels.
					child_Badge.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Log.i("", "values "+(gas.getTagIdModule() + 1)+" "+sharedPreferences.getBoolean("AllHalfCircleDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + userKey, false));
							if (Math.round(sharedPreferences.getFloat("modulePercentage_" + gas.getSubjectkey() + "_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f)) >= 100) {
								if (gas.isTablet()) {
									startActivity(new Intent("com.vellanex.mbaandaccounting.congratulation"));
								}else {
									startActivity(new Intent("com.vellanex.mbaandaccounting.congratulation_slab"));
								}
								activity.finish();
							} else {
								Toast.makeText(mContext, "Please complete all the levels", Toast.LENGTH_LONG).show();;
							}
						}
					});

					if (!gas.isTablet()) {
						child_Badge.setPadding(50, 0, 0, 0);
					}
					ImageView outer_grid_inflater_imageView = (ImageView) child_Badge.findViewById(R.id.outer_grid_inflater_imageView);
					green_tick_image=(ImageView)child_Badge.findViewById(R.id.green_tick_image);
					int imageId_Badge;
					// The medal drawable is looked up by name at runtime; getIdentifier returns 0
					// if no such drawable exists.
					if (gas.isTablet()) {
						imageId_Badge = getResources().getIdentifier("madle_big", "drawable", getPackageName());
					}else {
						imageId_Badge = getResources().getIdentifier("madle_slab", "drawable", getPackageName());
					}
					
					Bitmap icon_Badge = BitmapFactory.decodeResource(getResources(), imageId_Badge);
					
					// Complete modules get a green ring and a visible tick; others get a grey
					// ring. A stored 99.5 rounds to 100 and counts as complete.
					if (Math.round(sharedPreferences.getFloat("modulePercentage_" + gas.getSubjectkey() + "_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f)) >= 100) {
						green_tick_image.setVisibility(View.VISIBLE);
						icon_Badge = getRoundedCornerBitmap(icon_Badge, Color.parseColor("#008000"));
					} else {
						icon_Badge = getRoundedCornerBitmap(icon_Badge, Color.parseColor("#656565"));
					}
					
					
					outer_grid_inflater_imageView.setImageBitmap(icon_Badge);

					TextView outer_grid_inflater_textView = (TextView) child_Badge.findViewById(R.id.outer_grid_inflater_textView);
					outer_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

					outer_grid_inflater_textView.setText("Badge");
					LinearLayout.LayoutParams params_Badge = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					linearLayout.addView(child_Badge, params_Badge);

					System.gc();
				}
			}
			module_grid_left_child.addView(linearLayout);

			return;
		}

		// Chapter count is an exact multiple of the row size: full rows, then a row holding only
		// the badge. For example, 6 chapters on a small tablet give 2 rows of 3, then the badge
		// row.
		if ((trueCount) % sizeOfArray == 0) {
			// Row count; the short cast is fine for any realistic chapter count.
			short linearCount = (short) ((trueCount) / sizeOfArray);
			Log.e("", "makeGridViewOuter if for 4 : " + linearCount);

			// Top Child
			int i, j, k = 0;
			for (i = 0; i < linearCount; i++) {
				LinearLayout linearLayout = new LinearLayout(mContext);
				linearLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				linearLayout.setPadding(0, 20, 0, 0);
				for (j = 0; j < sizeOfArray; j++) {
					View child ;
					if (gas.isTablet()) {
						child = getLayoutInflater().inflate(R.layout.outer_grid_inflate, null);
					} else {
						child = getLayoutInflater().inflate(R.layout.outer_grid_inflate_slab, null);
					}
					// k counts across rows, so ids run 0, 1, 2 and so on through all chapters, not
					// restarting per row.
					child.setId(k);
					child.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							goToTaskLevel(v.getId());
						}
					});
					
					// Phones have two columns: the left tile (j == 0) is padded on its right, the
					// right tile (j == 1) on its left.
					if (!gas.isTablet()) {
						if (j == 1) {
							child.setPadding(50, 0, 0, 0);
						} else if (j == 0) {
							child.setPadding(0, 0, 50, 0);
						}
					}
					ImageView outer_grid_inflater_imageView = (ImageView) child.findViewById(R.id.outer_grid_inflater_imageView);

					TextView outer_grid_inflater_textView = (TextView) child.findViewById(R.id.outer_grid_inflater_textView);
					outer_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
					green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
					ProgressBar progress=(ProgressBar)child.findViewById(R.id.progress);
					// Only this path makes the progress view visible before loading; the other
					// paths leave its visibility as the layout sets it.
					progress.setVisibility(View.VISIBLE);
					setImageAndText(outer_grid_inflater_imageView,outer_grid_inflater_textView,linearLayout,child,k,progress);
					k++;
				}
				module_grid_left_child.addView(linearLayout);
				System.gc();
			}

			// Last Child
			LinearLayout linearLayout = new LinearLayout(mContext);
			// The badge row. The badge has no id and its own click handler, so it never reaches
			// goToTaskLevel.
			linearLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setPadding(0, 20, 0, 0);
			View child;
			if (gas.isTablet()) {
				child = getLayoutInflater().inflate(R.layout.outer_grid_inflate, null);
			} else {
				child = getLayoutInflater().inflate(R.layout.outer_grid_inflate_slab, null);
			}
			// Same completion gate as the badge tiles in the other two paths.
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					if (Math.round(sharedPreferences.getFloat("modulePercentage_" + gas.getSubjectkey() + "_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f)) >= 100) {
						if (gas.isTablet()) {
							startActivity(new Intent("com.vellanex.mbaandaccounting.congratulation"));
						}else {
							startActivity(new Intent("com.vellanex.mbaandaccounting.congratulation_slab"));
						}
						activity.finish();
					} else {
						Toast.makeText(mContext, "Please complete all the levels", Toast.LENGTH_LONG).show();;
					}

				}
			});

		
			ImageView outer_grid_inflater_imageView = (ImageView) child.findViewById(R.id.outer_grid_inflater_imageView);
			green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
			int imageId;
			if (gas.isTablet()) {
				imageId = getResources().getIdentifier("madle_big", "drawable", getPackageName());
			}else {
				imageId = getResources().getIdentifier("madle_slab", "drawable", getPackageName());
			}
			Bitmap icon = BitmapFactory.decodeResource(getResources(), imageId);
			
			// In this path only a complete module is ringed (green, with tick); otherwise the
			// plain medal image is shown with no ring.
			if (Math.round(sharedPreferences.getFloat("modulePercentage_" + gas.getSubjectkey() + "_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f)) >= 100) {	
				green_tick_image.setVisibility(View.VISIBLE);
				icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
			}
			outer_grid_inflater_imageView.setImageBitmap(icon);
			TextView outer_grid_inflater_textView = (TextView) child.findViewById(R.id.outer_grid_inflater_textView);
			outer_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

			outer_grid_inflater_textView.setText("Badge");
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			linearLayout.addView(child, params);

			module_grid_left_child.addView(linearLayout);

			System.gc();
			return;
		} else {
			// Remaining case: full rows, then a last row with the leftover chapters and the badge.
			// For example, 7 chapters in rows of 3 give remainder 1 and 2 full rows (ids 0 to 5),
			// then a row with chapter 6 and the badge.
			remainingCircle = (short) ((trueCount) % sizeOfArray);
			linearCountForTrue = (short) ((trueCount) / sizeOfArray);
			Log.e("", "makeGridViewOuter if for 4 else: " + linearCountForTrue);

			// Top Child
			int i, j, k = 0;
			// Full rows are built the same way as in the exact-multiple path.
			for (i = 0; i < linearCountForTrue; i++) {
				LinearLayout linearLayout = new LinearLayout(mContext);
				linearLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				linearLayout.setPadding(0, 20, 0, 0);
				for (j = 0; j < sizeOfArray; j++) {
					View child;
					if (gas.isTablet()) {
						child = getLayoutInflater().inflate(R.layout.outer_grid_inflate, null);
					} else {
						child = getLayoutInflater().inflate(R.layout.outer_grid_inflate_slab, null);
					}
					child.setId(k);
					child.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							goToTaskLevel(v.getId());
						}
					});
					if (!gas.isTablet()) {
						if (j == 1) {
							child.setPadding(50, 0, 0, 0);
						} else if (j == 0) {
							child.setPadding(0, 0, 50, 0);
						}
					}
					ImageView outer_grid_inflater_imageView = (ImageView) child.findViewById(R.id.outer_grid_inflater_imageView);
					TextView outer_grid_inflater_textView = (TextView) child.findViewById(R.id.outer_grid_inflater_textView);
					outer_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
					green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
					ProgressBar progress=(ProgressBar)child.findViewById(R.id.progress);
					setImageAndText(outer_grid_inflater_imageView,outer_grid_inflater_textView,linearLayout,child,k,progress);
					k++;
				}
				module_grid_left_child.addView(linearLayout);
				System.gc();
			}

			// Last Child Remaining
			LinearLayout linearLayout = new LinearLayout(mContext);
			linearLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setPadding(0, 20, 0, 0);
			// As in the short path, one extra step at j == remainingCircle adds the badge after
			// the leftover tiles.
			for (j = 0; j <= remainingCircle; j++) {
				if (j < remainingCircle) {
					View child;
					if (gas.isTablet()) {
						child = getLayoutInflater().inflate(R.layout.outer_grid_inflate, null);
					} else {
						child = getLayoutInflater().inflate(R.layout.outer_grid_inflate_slab, null);
					}
					// k carries on from the full rows, so leftover ids follow the last full-row
					// id.
					child.setId(k);
					child.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							goToTaskLevel(v.getId());
						}
					});
					if (!gas.isTablet()) {
						child.setPadding(0, 0, 50, 0);
					}
					ImageView outer_grid_inflater_imageView = (ImageView) child.findViewById(R.id.outer_grid_inflater_imageView);

					TextView outer_grid_inflater_textView = (TextView) child.findViewById(R.id.outer_grid_inflater_textView);
					outer_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
					green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
					ProgressBar progress=(ProgressBar)child.findViewById(R.id.progress);
					setImageAndText(outer_grid_inflater_imageView,outer_grid_inflater_textView,linearLayout,child,k,progress);
					k++;
				} else {
					View child_Badge;
					if (gas.isTablet()) {
						child_Badge = getLayoutInflater().inflate(R.layout.outer_grid_inflate, null);
					} else {
						child_Badge = getLayoutInflater().inflate(R.layout.outer_grid_inflate_slab, null);
					}
					// Same completion gate and ring colors as the badge in the short path.
					child_Badge.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (Math.round(sharedPreferences.getFloat("modulePercentage_" + gas.getSubjectkey() + "_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f)) >= 100) {
								if (gas.isTablet()) {
									startActivity(new Intent("com.vellanex.mbaandaccounting.congratulation"));
								}else {
									startActivity(new Intent("com.vellanex.mbaandaccounting.congratulation_slab"));
								}
								activity.finish();
							} else {
								Toast.makeText(mContext, "Please complete all the levels", Toast.LENGTH_LONG).show();;
							}
						}
					});
					if (!gas.isTablet()) {
						child_Badge.setPadding(50, 0, 0, 0);
					}
					ImageView outer_grid_inflater_imageView = (ImageView) child_Badge.findViewById(R.id.outer_grid_inflater_imageView);
					green_tick_image=(ImageView)child_Badge.findViewById(R.id.green_tick_image);
					int imageId_Badge;
					if (gas.isTablet()) {
						imageId_Badge = getResources().getIdentifier("madle_big", "drawable", getPackageName());
					}else {
						imageId_Badge = getResources().getIdentifier("madle_slab", "drawable", getPackageName());
					}
					Bitmap icon_Badge = BitmapFactory.decodeResource(getResources(), imageId_Badge);
					if (Math.round(sharedPreferences.getFloat("modulePercentage_" + gas.getSubjectkey() + "_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f)) >= 100) {
						green_tick_image.setVisibility(View.VISIBLE);
						icon_Badge = getRoundedCornerBitmap(icon_Badge, Color.parseColor("#008000"));
					} else {
						icon_Badge = getRoundedCornerBitmap(icon_Badge, Color.parseColor("#656565"));
					}
					outer_grid_inflater_imageView.setImageBitmap(icon_Badge);

					TextView outer_grid_inflater_textView = (TextView) child_Badge.findViewById(R.id.outer_grid_inflater_textView);
					outer_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

					outer_grid_inflater_textView.setText("Badge");
					LinearLayout.LayoutParams params_Badge = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					linearLayout.addView(child_Badge, params_Badge);

					System.gc();
				}
			}
			// Adds the last row; unlike the other paths there is no early return, since the method
			// ends here.
			module_grid_left_child.addView(linearLayout);
			Log.i("", "eeee");
		}
	}

	/**
	 * Opens the level at tile index tagId when the network check passes. An index equal to the
	 * stored outer-circle length is treated as the badge and gated on completion. Every path that
	 * leaves the screen finishes it.
	 */
	public void goToTaskLevel(int tagId) {
		NetworkStatus ns = new NetworkStatus();
		ns.getConnectivityStatusString(HalfCircleOuterActivityFirst.this);
		if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
			// The clicked level is stored 1-based for the next screen, so tile 0 is saved as 1.
			gas.setClickSubInnerCircleTagId((tagId + 1));
			// onCreate stores the full chapter count as this length, so chapter tile ids 0 to
			// count-1 take the else branch. Only an index equal to the count reaches the
			// completion check.
			if ((tagId) == gas.getLengthOfTextArrayforOuterHalfCircle()) {
				Log.e("", "if");
				if (Math.round(sharedPreferences.getFloat("modulePercentage_" + gas.getSubjectkey() + "_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f)) >= 100) {
					if (gas.isTablet()) {
						startActivity(new Intent("com.vellanex.mbaandaccounting.congratulation"));
					}else {
						startActivity(new Intent("com.vellanex.mbaandaccounting.congratulation_slab"));
					}
					activity.finish();
				} else {
					Toast.makeText(getBaseContext(),"Please complete all the levels", Toast.LENGTH_LONG).show();
				}
			} else {
				// Levels open the next screen for the device class; this call does not set the
				// navigation flag.
				if (gas.isTablet()) {
					startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
				}else {
					startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
				}
				activity.finish();
			}

		} else {
			Toast.makeText(getBaseContext(), getString(R.string.network_error),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Fills one chapter tile: loads its image from the tiles server, shows the tick for completed
	 * chapters, sets the chapter subtitle, then appends the tile to the given row. j is the
	 * chapter index and must lie within the module's chapter list.
	 */
	public void setImageAndText(ImageView outer_grid_inflater_imageView,TextView outer_grid_inflater_textView,LinearLayout linearLayout,View child, int j, ProgressBar progress){
		String imageName =Global.winobj.appobj.get(gas.getTagIdModule())
				.getChepterlist().get(j).getSubimageview();
		Log.i("", "imageName "+imageName);
		// Completion key uses the 1-based module and chapter numbers. For example, module index 2
		// and chapter index 0 read "SubmoduleDoneOrNot_<subject>_3_1_<user>".
		if (sharedPreferences.getBoolean("SubmoduleDoneOrNot_" + gas.getSubjectkey() + "_" + (gas.getTagIdModule() + 1) + "_" + (j + 1) + "_" + userKey, false)) {
			green_tick_image.setVisibility(View.VISIBLE);
			GlobalApplicationClass.getInstance().setImage("https://"+Global.serverlink.get(0).getTilespath()+"/"+imageName, outer_grid_inflater_imageView, "grid", progress,"yes",imageName);
		} else {
			GlobalApplicationClass.getInstance().setImage("https://"+Global.serverlink.get(0).getTilespath()+"/"+imageName, outer_grid_inflater_imageView, "grid", progress,"no",imageName);
		}

		outer_grid_inflater_textView.setTypeface(Typeface
				.createFromAsset(getAssets(),
						"fonts/forumregular.ttf"));
		// The subtitle comes from the same chapter entry as the image, so text and picture always
		// match.
		outer_grid_inflater_textView.setText(Global.winobj.appobj
				.get(gas.getTagIdModule()).getChepterlist().get(j).getSubtitle());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Adding the tile last keeps tiles in chapter order within the row.
		linearLayout.addView(child, params);
	}
	/**
	 * Background SOAP request that asks the web service to send a file to the address in userKey.
	 * onPostExecute reports the outcome by toast and closes the progress dialog.
	 */
	public class LoginAsynk extends AsyncTask<Void, Void, String> {
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/sendFiletouser";
		String textResult = "";
		private String URL ="";

		@Override
		protected String doInBackground(Void... arg0) {
			// The endpoint URL comes from a string resource; it is read on the worker thread,
			// which getString allows.
			URL = getString(R.string.web_service_secured_link);
			try {
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL);
				// The envelope carries server credentials from string resources in an AuthSoapHd
				// header. The body holds EmailId, filled from userKey HTML-encoded so characters
				// like & or < become entities, and an empty WorkBookName.
				String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
						+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
						+ "  <soap:Header>\n"
						+ "    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
						+ "      <ServerUserName>"+getString(R.string.secured_login_string)+"</ServerUserName>\n"
						+ "      <ServerPassword>"+getString(R.string.secured_password_string)+"</ServerPassword>\n"
						+ "    </AuthSoapHd>\n"
						+ "  </soap:Header>\n"
						+ "  <soap:Body>\n"
						+ "    <sendFiletouser xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
						+ "    <EmailId>"+TextUtils.htmlEncode(String.valueOf(userKey))+"</EmailId>"
						+ "  <WorkBookName></WorkBookName>"
						+ "     </sendFiletouser>\n"
						+ "  </soap:Body>\n" + "</soap:Envelope>";

				// Sent as UTF-8 with content type text/xml, as SOAP 1.1 expects.
				StringEntity se = new StringEntity(bodyOut, "UTF-8");
				se.setContentType("text/xml");

				// SOAP 1.1 services pick the operation from this header, so it must match the
				// sendFiletouser method in the body.
				httpPost.addHeader("SOAPAction", SOAP_ACTION);

				httpPost.setEntity(se);

				HttpResponse httpResponse = httpClient.execute(httpPost);

				HttpEntity resEntity = httpResponse.getEntity();

				String response = EntityUtils.toString(resEntity);
				XmlParser XmlParser = new XmlParser();
				// Pulls the text of the sendFiletouserResult element from the response.
				textResult = XmlParser.getResult(response, "sendFiletouserResult");
				Log.i("progress2", textResult+response);
			} catch (Exception e) {
				e.printStackTrace();

			}
			// textResult starts as "", so any failure above returns "" and onPostExecute shows the
			// server-unavailable toast.
			return textResult;
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			// Login is marked true in gas before the result is checked, whatever the outcome.
			gas.setLogin(true);
			Log.e("onPostExecute", "onPostExecute.. " + s);
			if (s != null) {
				pdlg.cancel();
				// Only the exact word "success", ignoring case, counts as sent; any other reply or
				// an empty one shows the server-unavailable message.
				if (s.equalsIgnoreCase("success")) {
					pdlg.cancel();
					Toast.makeText(mContext,"Code has been sent to registered Email Id.", Toast.LENGTH_LONG).show();
				} else {
					try {
						pdlg.cancel();
					} catch (Exception e) {
						e.printStackTrace();
					}
					Toast.makeText(getBaseContext(),"Server is not available at the Moment. Please try later or Re-check your login details.", Toast.LENGTH_LONG).show();
				}
			} else {
				pdlg.cancel();
				Toast.makeText(getBaseContext(),"Server is not available at the Moment. Please try later or Re-check your login details.", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Loads the global search data; both search setups call this before attaching or opening the
	 * search UI, and the size of Global.GlobalSearchList is logged afterwards.
	 */
	public void searchList() {
		GlobalSearchData studentDBoperation = new GlobalSearchData(mContext);
		studentDBoperation.getDataForGlobalSearch();
		Log.e("", "Global.GlobalSearchList.size()... " + Global.GlobalSearchList.size());;
	}
}
