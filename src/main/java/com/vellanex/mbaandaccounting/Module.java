/*
 * Runs the module screen of the current subject. It shows one tile per module with lock, progress
 * and done marks, a trophy tile that opens the certificate at 100%, an overall progress bar, a
 * right-side settings drawer and a global search. Module data comes from static Global state
 * (winobj.appobj, rootarray, serverlink). Per-user progress, purchase and login flags come from
 * one SecurePreferences file whose keys mostly end with the subject key and the stored user key.
 * onCreate picks a layout by device class and builds the tiles through makeGridViewOuter and
 * setImageAndText; for signed-in users it then starts userprograss, which chains to Inappasy and
 * SendloginidAsynk and rebuilds the tiles. Most navigations that replace this screen set
 * gas.setStatemanage(1), and onPause finishes the activity when it finds that flag.
 */
package com.vellanex.mbaandaccounting;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;
import com.securepreferences.SecurePreferences;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Module extends Activity implements Animation.AnimationListener{

	/**
	 * Value of the stored "user_key" preference, read in onCreate. It is appended to most
	 * preference keys so that each signed-in user keeps separate progress. With no stored key it
	 * is empty, and keys then end in a bare separator, for example "currentModule_".
	 */
	private String userKey;
	/**
	 * Count of <item> elements read by ParseXML, which is the only place that writes it. circle()
	 * compares tile numbers with it and adds it to label ids; until ParseXML runs it stays 0.
	 */
	private int totalItems;

	private LinearLayout toptextlayout;
	private LinearLayout bottomtextlayout;

	private TextView module_inflater_bottomtext_textView;
	private ImageView module_inflater_bottomtext_imageView;
	private LinearLayout module_inflater_bottomtext_imageView_ll;
	private LinearLayout module_inflater_bottomtext_layout;
	ImageView module_inflater_bottomtext_lockimageView;

	private TextView headerTextModule;
	private TextView headerTextModulex;


	private LinearLayout mylay;
	private LinearLayout signoutImage;
	private LinearLayout signinImage;
	private LinearLayout htuse;

	private LinearLayout trackImage;

	/**
	 * Selects the branch in circle(): true, as onCreate sets it, draws the straight list; false
	 * draws chapters alternating around a centre line.
	 */
	private boolean isLinear;
	private GridView module_central_grid_view;
	private LinearLayout module_central_grid_layout;
	private LinearLayout parent_parent;
	private LinearLayout parent;
	private LinearLayout modeluParent;
	private LinearLayout modeluParentsub;

	private LinearLayout aboutus;
	private TextView aboutText;
	private ImageButton aboutusImage;
	private TextView aboutusText;
	private LinearLayout youtube;
	private ImageView user_imageView;
	private ImageView user_setting;
	private ImageButton facebookImage;
	private TextView facebookText;
	private LinearLayout fb;
	private ImageButton emailImage;
	private TextView emailText;
	private LinearLayout Emailtofri;
	private ImageButton emailtofriendImage;
	private TextView emailtofriendText;
	private LinearLayout rating;
	private ImageButton rateitImage;
	private TextView rateitText;
	private TextView morefromwagmobText;
	private TextView relateappsText;
	ImageButton star5;
	ImageButton star4;
	ImageButton star3;
	ImageButton star2;
	ImageButton star1;
	private LinearLayout email;
	RelativeLayout reset;
	private ImageButton resetImage;
	private TextView resetText;
	private TextView youtubeText;
	private ImageView signout;
	private ImageButton helpImage;
	private TextView helpText;
	private LinearLayout helpandsupport;
	private ImageButton howtouseImage;
	private ImageView track;
	private TextView shareText;
	private TextView howtouseText;
	private ImageButton disclaimerImage;
	private TextView disclaimerText;
	private LinearLayout disclaimer;
	private Activity mActivity;
	private ImageView all_download;
	ImageView tracking_module;

	/**
	 * Screen size in pixels, filled in circle()'s alternating path; the margins of tiles,
	 * connectors and the trophy there are computed from these values and from the intrinsic size
	 * of the "first" drawable.
	 */
	private float displaymetricsheight;
	private float displaymetricswidth;
	private float imageHeight;
	private float imageWidth;
	private LinearLayout ll1;

	private TextView user_text1;
	ImageView setting_imageView;
	ImageView home_imageView_tutorial;
	ImageView addedimage;
	private LinearLayout module_central_ll;
	private LinearLayout module_central_llxx;
	private LinearLayout module_central_gridllxx;
	private Dialog dialog;
	/**
	 * Spinner dialog shown while AddSubjectMyUniversityAsynk runs; its onPostExecute dismisses it
	 * before looking at the reply.
	 */
	TransparentProgressDialog prodialog;
	ProgressBar progress;
	/**
	 * Loop counter of circle()'s alternating path, kept as a field. After the loop it holds the
	 * chapter count plus one, and the trophy's position depends on whether that value is odd or
	 * even.
	 */
	private int count;
	/**
	 * Number of tiles: the app count when Global.winobj.appobj has more than one entry, otherwise
	 * the chapter count of the only app. Both makeGridViewOuter and circle() recompute it.
	 */
	int modulesize;
	/**
	 * Done-tick view of the tile currently being built. makeGridViewOuter and circle() point it at
	 * each new tile, and setImageAndText shows it, so the field must refer to the current tile's
	 * tick before that call.
	 */
	ImageView green_tick_image;
	private float centerPointSlab;
	private float upperLayoutPoint;
	private float bottomLayoutPoint;
	/**
	 * Index of the tile that circle()'s list modes scroll to; nothing in this class changes it
	 * from 0.
	 */
	int grayCirclePlace=0;

	private float middleForDots;
	private LinearLayout homelauout;
	private TextView user_text;
	private TextView mTxvSeekBarValue;
	private GlobalApplicationClass gas;
	/**
	 * SecurePreferences file named "sharedPreferences_" plus the package name. It is assigned in
	 * onCreate and again in init(), and editor is always taken from the instance assigned at the
	 * same time.
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor e;
	SharedPreferences.Editor editor;
	 int[] totalIdArray;
	 String[] totalTitleArray;
	 ListView GlobalSearch_listView;
	 ArrayList<GridBean> gridArray = new ArrayList<GridBean>();
	 /**
	  * Last dialog opened by the rating, about, disclaimer or help listeners. Each opening
	  * replaces it, and maybelistener dismisses whatever dialog it holds at that moment.
	  */
	 private Dialog dlg;
	 LinearLayout customnavigation;
	 /**
	  * True while the list container is showing and the grid is hidden; GridViewListener flips it
	  * on each click.
	  */
	 boolean layoutvisibility=true;
	 CustomGridAdapter adapter;
	 EditText globalSearch;
	 Button globalsearch_button;
	 LinearLayout globalsearch_button_layout;
	 LinearLayout globalsearch_edittext_ll;
	 LinearLayout globalsearch_listview_ll;
	 LinearLayout globalsearch_listview_ll_parent;
	 /**
	  * Image name of the tile being built, shared by every loop that fills tiles; setImageAndText
	  * and circle() overwrite it per tile before passing it to the image loader.
	  */
	 String input;
	 LinearLayout commonlist;
	 ScrollView scrollView;
	 Context mContext;
	 Handler hand = new Handler();
	 ImageButton mayblater;
	 Runnable r;
	 
	 LinearLayout addmyuniversity;
	 
	 
	 
	 /**
	  * Right-side drawer holding the settings menu. onCreate sets its hidden content to left_menu
	  * or left_menu_slab, and init() wires the rows of that menu.
	  */
	 SimpleSideDrawer slide_me;
	 
	 private LinearLayout bigImageCirclell_module;
	 
	 private ImageView grid_view; 
	 
	 	/**
	 	 * targetWidth and targetHeight are written by getRoundedShape for the profile picture;
	 	 * width is the bar container width read in setprograss.
	 	 */
	 	int targetWidth,targetHeight,width;
	 
	 /**
	  * Asset URL of the page last opened by the about, disclaimer or help dialog.
	  */
	 String url = "";
	 /**
	  * Login prompt built by the guest branches of circle(); its Cancel button cancels the dialog
	  * stored here.
	  */
	 AlertDialog ob;
	 String type;
	 ImageButton clickmeleft;
	 ImageView clickmeright;
	 Animation animleft;
	 Animation animright;
	 
	 String output;
	 
	 String nameofasytask;
	 /**
	  * Overall percentage last read by setprograss, normally 0 to 100, which sets the bar width.
	  */
	 int i;

	private FrameLayout framlayout;
	/**
	 * Opens or closes the right drawer. onCreate attaches it to the round profile area and, when a
	 * stored picture decodes, to the picture itself.
	 */
	View.OnClickListener userimagelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			slide_me.toggleRightDrawer();
		}
	};
	// Switches between the list and the grid layout of the modules
	View.OnClickListener GridViewListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// When the list is showing (flag true) this click shows the grid and hides the list;
			// the next click reverses it.
			if(layoutvisibility==true){
				module_central_gridllxx.setVisibility(View.VISIBLE);
				module_central_llxx.setVisibility(View.GONE);
				layoutvisibility=false;
			}else{

				module_central_llxx.setVisibility(View.VISIBLE);
				module_central_gridllxx.setVisibility(View.GONE);
				layoutvisibility=true;
			}
		}
	};

	/**
	 * Opens the module tracker screen, with the tablet or slab action chosen by gas.isTablet().
	 */
	View.OnClickListener tracklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// The source name "Module" is stored on gas and the statemanage flag set to 1 before
			// the new screen starts; finish() then closes this screen.
			gas.setClassNameComeFrom("Module");

			gas.setStatemanage(1);

			if (gas.isTablet()) {

				Intent iten = new Intent(
						"com.vellanex.mbaandaccounting.moduletraker");
				startActivity(iten);

			} else {

				Intent itent = new Intent(
						"com.vellanex.mbaandaccounting.moduletraker_slab");
				startActivity(itent);
			}
			finish();
		}
	};

	/**
	 * Same sequence as tracklistener, for the settings screen: source name, statemanage flag,
	 * device-specific intent, then finish().
	 */
	View.OnClickListener usersettinglistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Module");
			
			gas.setStatemanage(1);

			if (gas.isTablet()) {
				Intent iten = new Intent(
						"com.vellanex.mbaandaccounting.settingActivity");
			    startActivity(iten);
			} else {
				Intent itent = new Intent(
						"com.vellanex.mbaandaccounting.settingActivity_slab");
				startActivity(itent);
			}
			finish();
		}
	};

	/**
	 * Leaves guest mode and goes to sign-in.
	 */
	View.OnClickListener siginlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			gas.setClassNameComeFrom("Module");
			// GuestLogin, user_key and GooglePlusLogin are cleared and committed before any screen
			// starts, so the next screen finds no stored session.
			editor.putBoolean("GuestLogin", false);
			editor.putString("user_key","");
			editor.putBoolean("GooglePlusLogin", false);
			editor.commit();
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				// Tablets go to the login screen when buildName is "GLB", which is also the
				// default when the key is missing, and to the combined create-account screen
				// otherwise; phones always get the slab create-account screen.
				if (sharedPreferences.getString("buildName","GLB").equalsIgnoreCase("GLB")) {
					Intent iten = new Intent(
							"com.vellanex.mbaandaccounting.loginActivity");
					startActivity(iten);

				} else {
					Intent iten = new Intent(
							"com.vellanex.mbaandaccounting.createAccountAndSignInActivity");
					startActivity(iten);
				}

			} else {

				Intent itent = new Intent(
						"com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab");
				startActivity(itent);
			}
			finish();
		}
	};

	/**
	 * Signs the user out: the stored user key is blanked and committed first.
	 */
	View.OnClickListener signoutlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			gas.setStatemanage(1);
			editor.putString("user_key", "");
			editor.commit();
			// Only when GooglePlusLogin is set is the NetworkStatus sign-out called and that flag
			// cleared; the target screen then follows the same buildName and device rules as
			// siginlistener.
			if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
				editor.putBoolean("GooglePlusLogin", false);
				editor.commit();

			}
			if (gas.isTablet()) {
				if (sharedPreferences.getString("buildName","GLB").equalsIgnoreCase("GLB")) {
					Intent iten = new Intent(
							"com.vellanex.mbaandaccounting.loginActivity");
					startActivity(iten);

				} else {
					Intent iten = new Intent(
							"com.vellanex.mbaandaccounting.createAccountAndSignInActivity");
					startActivity(iten);
				}

			} else {

				Intent itent = new Intent(
						"com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab");
				startActivity(itent);
			}

			finish();
		}
	};

	/**
	 * Starts DownloadAllContent on a background thread; any exception thrown while starting it is
	 * ignored.
	 */
	View.OnClickListener alldownloadlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			try {
				new DownloadAllContent().execute();
			} catch (Exception e) {
			}
		}
	};

	/**
	 * Opens the link in R.string.YOUTUBE_LINK with ACTION_VIEW.
	 */
	View.OnClickListener youtubelistner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		
			System.gc();
			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);

			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			// resolveActivity is null when no installed app handles the link; the toast then
			// replaces startActivity, which would otherwise throw ActivityNotFoundException.
			if (i1.resolveActivity(getPackageManager()) != null) {
				startActivity(i1);
			} else {
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
		}
	};

	View.OnClickListener resetlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			ShowDialogForReset();
		}
	};

	/**
	 * Opens the link in R.string.FACEBOOK_LINK, but only while online.
	 */
	View.OnClickListener fblistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			System.gc();
			Log.i("------", ">vendor");
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			// The status is read back from gas after the NetworkStatus call, not from that call's
			// return value; only the exact text "Not connected to Internet", compared ignoring
			// case, blocks the action.
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
				String url = (String) getText(R.string.FACEBOOK_LINK);

				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * Builds a feedback mail to the address in R.string.emailaddress, online only.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			System.gc();

			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {

				String bodyOfemail = "";
				String appNamex = (String) getText(R.string.app_name);
				String sub = "Feedback for " + appNamex
						+ " application";
				String Emailid = (String) getText(R.string.emailaddress);
				PackageInfo pinfo = null;  
				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				final int versionCode = pinfo.versionCode;
				final String versionName = pinfo.versionName;

				String appName = "Application Name: " + appNamex + "\n";
				String versionCode1 = "Version Code: " + versionCode + "\n";
				String versionName1 = "Version Name: " + versionName + "\n";
				String ApplicationBase = "Code Base Version: "
						+ (String) getText(R.string.code_base_version) + "\n";
				String ProdModel = "Phone Model " + android.os.Build.MODEL
						+ "\n";
				String ProdManufacturer = "Phone Manufacturer: "
						+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
				String Version = "Software Version: "
						+ android.os.Build.VERSION.RELEASE + "\n";
				// Example body: "Hi,\n\nMy Device Specification\nApplication Name: X\nVersion
				// Code: 12\nVersion Name: 1.2\n", then code base version, phone model,
				// manufacturer in upper case and OS release, each on its own line.
				bodyOfemail = "Hi,\n\nMy Device Specification\n" + appName
						+ versionCode1 + versionName1 + ApplicationBase
						+ ProdModel + ProdManufacturer + Version;
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { Emailid });
				emailIntent.setType("text/plain");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
				emailIntent.putExtra(Intent.EXTRA_TEXT, bodyOfemail);
				// The chooser appears only when some app handles ACTION_SEND with text/plain;
				// otherwise a toast says no app is available.
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,
							"FeedBack Us"));
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(
						
						getBaseContext(),
						getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}

		}
	};

	/**
	 * Offers the star-rating dialog while online.
	 */
	View.OnClickListener ratinglistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
				// Every click builds a new dialog and stores it in dlg, so maybelistener dismisses
				// the latest one.
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.rating);
				star5 = (ImageButton) dlg.findViewById(R.id.fivestar);
				star4 = (ImageButton) dlg.findViewById(R.id.fourstar);
				star3 = (ImageButton) dlg.findViewById(R.id.threestar);
				star2 = (ImageButton) dlg.findViewById(R.id.twostar);
				star1 = (ImageButton) dlg.findViewById(R.id.onestar);
				mayblater = (ImageButton) dlg.findViewById(R.id.maybelater);
				// Five, four and three stars go straight to the store page; two stars and one star
				// open their own follow-up dialogs; "maybe later" only closes this dialog.
				star5.setOnClickListener(ratingsitelistener);
				star4.setOnClickListener(ratingsitelistener);
				star3.setOnClickListener(ratingsitelistener);
				star2.setOnClickListener(ratingdialogtwolistener);
				star1.setOnClickListener(ratingdialogonelistener);
				mayblater.setOnClickListener(maybelistener);
			
				dlg.show();
			} else {
				Toast.makeText(getBaseContext(),getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * One-star follow-up. "Yes" opens a feedback mail with the same device details as
	 * emaillistener, sent to the fixed address written in this listener; "No" opens the store page
	 * for this package.
	 */
	View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

			alertDialogBuilder
					.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");

			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
				
						@Override
						public void onClick(DialogInterface dialog, int which) {
							System.gc();

							String bodyOfemail = "";
							String appNamex = (String) getText(R.string.app_name);
							String sub = "Feedback for " + appNamex
									+ " application";
							String Emailid = "feedback@support.example";
							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(
										getPackageName(), 0);
							} catch (PackageManager.NameNotFoundException e) {
								e.printStackTrace();
							}
							final int versionCode = pinfo.versionCode;
							final String versionName = pinfo.versionName;

							String appName = "Application Name: " + appNamex
									+ "\n";
							String versionCode1 = "Version Code: "
									+ versionCode + "\n";
							String versionName1 = "Version Name: "
									+ versionName + "\n";
							String ApplicationBase = "Code Base Version: "
									+ (String) getText(R.string.code_base_version)
									+ "\n";
							String ProdModel = "Phone Model "
									+ android.os.Build.MODEL + "\n";
							String ProdManufacturer = "Phone Manufacturer: "
									+ android.os.Build.MANUFACTURER
											.toUpperCase() + "\n";
							String Version = "Software Version: "
									+ android.os.Build.VERSION.RELEASE
									+ "\n";
							bodyOfemail = "Hi,\n\nMy Device Specification\n"
									+ appName
									+ versionCode1
									+ versionName1
									+ ApplicationBase
									+ ProdModel
									+ ProdManufacturer
									+ Version;
							Intent emailIntent = new Intent(
									Intent.ACTION_SEND);
							emailIntent.putExtra(Intent.EXTRA_EMAIL,
									new String[] { Emailid });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
							emailIntent.putExtra(Intent.EXTRA_TEXT,
									bodyOfemail);
							if (emailIntent.resolveActivity(getPackageManager()) != null) {
								startActivity(Intent.createChooser(
										emailIntent, "FeedBack Us"));
							} else {
								Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							}
						}
					});

			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								
								System.gc();
								mActivity.getResources();
								String packagename = mActivity.getPackageName();
								Log.i("rating", "res" + packagename);
								String url = "market://details?id="
										+ packagename;
								Intent i1 = new Intent(Intent.ACTION_VIEW);

								i1.setData(Uri.parse(url));
								if (i1.resolveActivity(getPackageManager()) != null) {
									startActivity(i1);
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
	 * Two-star follow-up. It matches ratingdialogonelistener except for the message text: "Yes"
	 * sends the feedback mail and "No" opens the store page.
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
						@Override
						public void onClick(DialogInterface dialog, int which) {
							System.gc();

							String bodyOfemail = "";
							String appNamex = (String) getText(R.string.app_name);
							String sub = "Feedback for " + appNamex
									+ " application";
							String Emailid = "feedback@support.example";
							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(
										getPackageName(), 0);
							} catch (PackageManager.NameNotFoundException e) {
								e.printStackTrace();
							}
							final int versionCode = pinfo.versionCode;
							final String versionName = pinfo.versionName;

							String appName = "Application Name: " + appNamex
									+ "\n";
							String versionCode1 = "Version Code: "
									+ versionCode + "\n";
							String versionName1 = "Version Name: "
									+ versionName + "\n";
							String ApplicationBase = "Code Base Version: "
									+ (String) getText(R.string.code_base_version)
									+ "\n";
							String ProdModel = "Phone Model "
									+ android.os.Build.MODEL + "\n";
							String ProdManufacturer = "Phone Manufacturer: "
									+ android.os.Build.MANUFACTURER
											.toUpperCase() + "\n";
							String Version = "Software Version: "
									+ android.os.Build.VERSION.RELEASE
									+ "\n";
							bodyOfemail = "Hi,\n\nMy Device Specification\n"
									+ appName
									+ versionCode1
									+ versionName1
									+ ApplicationBase
									+ ProdModel
									+ ProdManufacturer
									+ Version;
							Intent emailIntent = new Intent(
									Intent.ACTION_SEND);
							emailIntent.putExtra(Intent.EXTRA_EMAIL,
									new String[] { Emailid });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
							emailIntent.putExtra(Intent.EXTRA_TEXT,
									bodyOfemail);
							if (emailIntent.resolveActivity(getPackageManager()) != null) {
								startActivity(Intent.createChooser(
										emailIntent, "FeedBack Us"));
							} else {
								Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							}
						}
					});

			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								
								System.gc();
								mActivity.getResources();
								String packagename = mActivity.getPackageName();
								Log.i("rating", "res" + packagename);
								String url = "market://details?id="
										+ packagename;
								Intent i1 = new Intent(Intent.ACTION_VIEW);
								i1.setData(Uri.parse(url));
								if (i1.resolveActivity(getPackageManager()) != null) {
									startActivity(i1);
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
	 * Closes the rating dialog. Any exception, such as dlg never having been created, is only
	 * printed.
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
	 * Tablet search setup. It inflates the edit-text and result-list children into their
	 * containers, shows the edit-text row and hides the result list, then fills
	 * Global.GlobalSearchList through searchList(). Finally it hands both views to
	 * GlobalSearchCode. Each call adds another copy of each child to its container; any exception
	 * is printed and the search stays partly built.
	 */
	public void codeForGlobalSearch()
	{

		try {
			globalsearch_edittext_ll =(LinearLayout) findViewById(R.id.globalsearch_edittext_ll);
			globalsearch_listview_ll =(LinearLayout) findViewById(R.id.globalsearch_listview_ll);
			globalsearch_listview_ll_parent =(LinearLayout) findViewById(R.id.globalsearch_listview_ll_parent);

			globalsearch_edittext_ll.setVisibility(View.VISIBLE);
			globalsearch_listview_ll_parent.setVisibility(View.GONE);

			View globalsearch_edittext_ll_child = getLayoutInflater().inflate(R.layout.global_search_edittext,null);	   
			View globalsearch_listview_ll_child= getLayoutInflater().inflate(R.layout.global_search_listview,null);	   

			globalsearch_edittext_ll.addView(globalsearch_edittext_ll_child);
			globalsearch_listview_ll.addView(globalsearch_listview_ll_child);
			// searchList() clears and refills the shared list before GlobalSearchCode receives the
			// views that show it.
			searchList();
			// globalSearch is looked up on the whole window, so its id must be unique there; the
			// list view is looked up inside its own inflated child.
			globalSearch =(EditText) findViewById(R.id.globalSearch);
			GlobalSearch_listView =(ListView) globalsearch_listview_ll_child.findViewById(R.id.globalsearch_listView);

			new GlobalSearchCode(mContext).showGlobalSearchDialog(globalSearch,GlobalSearch_listView,globalsearch_listview_ll_parent);

		} catch (Exception e) {
			e.printStackTrace();
		}


	}


	/**
	 * Runs whenever the window gains or loses focus. By then the views are laid out, so
	 * parent.getWidth() in setprograss returns the real width instead of 0.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		setprograss();
	}

	/**
	 * Sizes the progress bar from the stored overall percentage. Example on a phone: a parent
	 * width of 600 px at 40% gives mylay (600*40)/100 = 240 px. Tablets subtract 5 px first,
	 * giving (595*40)/100 = 238. Integer division truncates, so 333 px at 33% gives 109.
	 */
	void setprograss()
	{
		PercentageCalculation pc = null;
		pc = new PercentageCalculation(mContext);
		pc.calculation();

		// A width of 0 before layout gives a bar of 0 px whatever the percentage.
		width = parent.getWidth();


		// The key "toatalModulePercentage_<subjectkey>_<userKey>" is spelled as stored; a missing
		// key reads 0, so a new user sees 0%.
		i = sharedPreferences.getInt("toatalModulePercentage_" + gas.getSubjectkey()+"_"+userKey, 0);
		Log.e("", "in onWindowFocusChanged i "+i);
		mTxvSeekBarValue.setText(i + "%");  

		if(gas.isTablet())
			mylay.setLayoutParams(new LinearLayout.LayoutParams(((width-5)*i)/100,ViewGroup.LayoutParams.WRAP_CONTENT));
		else
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width*i)/100,ViewGroup.LayoutParams.WRAP_CONTENT));

		mylay.invalidate();

		// On tablets both branches set wrap content, so the label container ignores the
		// percentage.
		if(gas.isTablet())
		{
			if(i<4)
			{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

			}
			else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

			}
		}
		else {
			// On phones below 15% the label container keeps wrap content; from 15% on it takes the
			// bar's width, for example 240 px at 40% of 600.
			if(i<15)
			{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(((width)*i)/100,ViewGroup.LayoutParams.WRAP_CONTENT));

			}
		}



		parent_parent.invalidate();


	}

	/**
	 * Builds the screen in a fixed order: device layout, header title, preferences and user key,
	 * profile picture, progress views, search, then the tile grid. Most of this sits in one try
	 * block. An exception, such as an index missing from the Global lists, prints a stack trace
	 * and skips the rest of that block. init() and the guest reset below run regardless.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			slide_me = new SimpleSideDrawer(this);

			gas = (GlobalApplicationClass) getApplicationContext();
			gas.setClassNameComeFrom("Module");
			// Tablets under 8 inches use module_small_tab_hd when density is below 320 and
			// module_small_tab from 320 up. Larger tablets use module, and every non-tablet uses
			// module_slab with the slab drawer menu.
			if(gas.isTablet()) { //if tablet 
				if( gas.getScreenInches()<8)
				{
					if(gas.getDensity()<320)
					{
						//if small tablet and hd size
						setContentView(R.layout.module_small_tab_hd);	
						Log.d("hd", "hd"+gas.getDensity());
					}
					else//if small tablet and normal size
					{
						setContentView(R.layout.module_small_tab);
						Log.d("normal", "normal");

					}

				}
				else
				{
					setContentView(R.layout.module);
				}
				slide_me.setRightBehindContentView(R.layout.left_menu);

			}
			else //for slab
			{
				setContentView(R.layout.module_slab);
				slide_me.setRightBehindContentView(R.layout.left_menu_slab);

			}
			// Created here but shown only while AddSubjectMyUniversityAsynk runs; touches outside
			// the dialog do not cancel it.
			prodialog = new TransparentProgressDialog(this, R.drawable.enviant);
			prodialog.setCanceledOnTouchOutside(false);

			modeluParent = (LinearLayout) findViewById(R.id.modeluParent);
			// consume all touches on the module's root layout
			modeluParent.setOnTouchListener( new View.OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					event.getAction(); 
					// Children get each touch before this listener, so it only sees touches no
					// child handled; returning true ends dispatch at the root.
					return true;
				}
			});

			module_central_llxx = (LinearLayout) findViewById(R.id.module_central_llxx);
			module_central_gridllxx = (LinearLayout) findViewById(R.id.module_central_gridllxx);


			module_central_grid_view = (GridView) findViewById(R.id.module_central_gridll);

			// mContext and mActivity both point at this activity and must be set before any
			// listener or task that uses them runs.
			mContext=this;
			mActivity=this;
			isLinear=true;

			homelauout = (LinearLayout) findViewById(R.id.homelauout);

			home_imageView_tutorial = (ImageView) findViewById(R.id.home_imageView_tutorial);
			// When Global.comboornot is false, the home button and its row are made INVISIBLE,
			// which hides them but keeps their space.
			if(!Global.comboornot)
			{
				home_imageView_tutorial.setVisibility(View.INVISIBLE);
				homelauout.setVisibility(View.INVISIBLE);
			}
			//from Module to Sales   
			home_imageView_tutorial.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					gas.setStatemanage(1);


					// A subject opened from the landing screen has no channel to return to: home is
					// the landing screen there, as for Back.
					if(gas.isTablet())
					{
						
						startActivity( new Intent(Global.university ? "com.vellanex.mbaandaccounting.goSalesTrainActivity" : "com.vellanex.mbaandaccounting.landingActivity"));
					}
					else
					{
						startActivity( new Intent(Global.university ? "com.vellanex.mbaandaccounting.goSalesTrainActivity_slab" : "com.vellanex.mbaandaccounting.landingActivity_slab"));
					}
					finish();
				}
			});

			user_text = (TextView) findViewById(R.id.user_text);
			// Each label creates its own Typeface from the same asset font file.
			user_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

			headerTextModulex = (TextView) findViewById(R.id.headerTextModulex);
			headerTextModulex.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			String strHeaderModX="";
			// The header title comes from the university list, from the channel and subject tree,
			// or from the first app entry, depending on the submodule, university and myuniversity
			// flags. All of these use the current Global ids as indexes; a subject opened from the
			// landing screen has no library tree loaded.
			if(gas.isSubmoduleyesornot() && Global.university)
			{
				if(Global.myuniversity)
				{
					// myuniversitylist is indexed by Global.appid, so appid must be a valid index
					// there whenever myuniversity is set.
					strHeaderModX = Global.myuniversitylist.get(Global.appid).getSubjectname();
				}
				else
				{
					strHeaderModX = ((SubjectBean) ((ChannelBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().get(Global.appid)).getSubjectname();
				}

			}
			else
			{
				// Otherwise the title of the first app entry is used, which needs winobj.appobj to
				// hold at least one entry.
				strHeaderModX = Global.winobj.appobj.get(0).getApptitle();
			}
			
			headerTextModulex.setText(strHeaderModX);

			if(gas.isTablet())
			{
				if(gas.getScreenInches()<9)
				{

					// Tablets under 9 inches cut titles longer than 30 characters to the first 30
					// plus "...", so a 42-character title becomes 33 characters; other devices
					// keep the full title.
					if(strHeaderModX.length()>30){
						strHeaderModX = strHeaderModX.substring(0,30);
						strHeaderModX = strHeaderModX+"...";
					}

					headerTextModulex.setText(strHeaderModX);
				}
				else
				{
					headerTextModulex.setText(strHeaderModX);
				}


			}
			else
			{
				headerTextModulex.setText(strHeaderModX);

			}
			// Percentages are recalculated before anything on this screen reads them, the same
			// order setprograss and userprograss follow.
			PercentageCalculation pc = null;
			pc = new PercentageCalculation(mContext);
			pc.calculation();

			// A one-shot sync request: when Global.senddata is 1, the update sync runs and the
			// flag drops back to 0, so reopening the screen does not send again.
			if(Global.senddata==1)
			{

				gas.setUpdateOrReset("update");
				UpdatedSynkString x = new UpdatedSynkString(mContext);
				x.UpdatedSynkStringCall();


				Global.senddata=0;
			}




			// Devices that are not high-resolution slabs get fixed point sizes: 12 pt for the
			// header and 10 pt for the user name.
			if (!gas.isSlabWithHighResolution()) {

				headerTextModulex.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);  

				user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);  

			}

			bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
			// userKey is read right after the preferences exist. It must be set before reset()
			// runs, because reset() builds its keys from it.
			sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
			editor = sharedPreferences.edit();

			userKey = sharedPreferences.getString("user_key","");
			// Global.resetall requests a local progress wipe once; it is cleared after reset()
			// runs.
			if(Global.resetall == 1){
				reset();
				Global.resetall = 0;
			}
			// The stored name for this user, "User" when missing, shown in title case by
			// TitleCase, so "new uSER" becomes "New User".
			String userx = sharedPreferences.getString("user_name_"+userKey,"User");
			userx = TitleCase(userx);
			Log.d("user name", "username" +userx);
			user_text.setText(userx);
			// When InappDoneornot is true, the subject's "Inapp<subjectkey>" flag is also set.
			// That flag removes the red locks setImageAndText draws from module 3 on.
			if(sharedPreferences.getBoolean("InappDoneornot" ,false)){
				editor.putBoolean("Inapp"+gas.getSubjectkey(),true);
				editor.commit();
			}
			addedimage =(ImageView)findViewById(R.id.addedimage);
			addedimage.setImageResource(R.drawable.add);
			addmyuniversity=(LinearLayout)findViewById(R.id.addmyuniversity);
			// The add button is visible only for university subjects, and the next check hides it
			// again for any subject opened from My University.
			if(Global.university)
			{
				addmyuniversity.setVisibility(View.VISIBLE);
			}
			else
			{
				addmyuniversity.setVisibility(View.GONE);
			}
			// From My University the button gets no listener. Otherwise the stored add flag picks
			// the icon, and the click handler is attached even when the button is GONE.
			if(Global.myuniversity)
			{
				addmyuniversity.setVisibility(View.GONE);
			}
			else
			{
				if(sharedPreferences.getBoolean("add_myuniversity_already_"+userKey+"_"+gas.getSubjectkey(),false)){
					addedimage.setImageResource(R.drawable.added);
				}
				addmyuniversity.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {


						// A subject already added only shows a toast (duration 1 is
						// Toast.LENGTH_LONG). A signed-in user gets the spinner and the add task.
						// A guest gets a toast asking to log in.
						if(sharedPreferences.getBoolean("add_myuniversity_already_"+userKey+"_"+gas.getSubjectkey(),false)){
							Toast.makeText(mContext,"Already Exist", 1).show();
						}
						else if(!sharedPreferences.getBoolean("GuestLogin", false))
						{
							prodialog.show();
							new AddSubjectMyUniversityAsynk().execute();
							Log.d("subject add", "subject add " +Global.myuniversitylist.size());

						}
						else
						{
							Toast.makeText(mContext,"You need to login for further access!", 1).show();

						}
					}
				});
			}
			user_imageView = (ImageView) findViewById(R.id.user_imageView);
			setting_imageView = (ImageView) findViewById(R.id.setting_imageView);

			// The same drawer toggle as userimagelistener; the picture branch below sets that
			// listener on this view when a stored picture decodes.
			user_imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					slide_me.toggleRightDrawer();
				}
			});

			tracking_module = (ImageView) findViewById(R.id.tracking_module);
			// The same navigation as tracklistener, for the tracker icon in the header.
			tracking_module.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					gas.setStatemanage(1);
					gas.setClassNameComeFrom("Module");

					if(gas.isTablet())
					{
						startActivity( new Intent("com.vellanex.mbaandaccounting.moduletraker"));
					}else
					{
						startActivity( new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
					}
					finish();
				}
			});


			//setimage for user
			String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");
			// An empty string means no stored picture. Otherwise the Base64 text is decoded and
			// the bitmap cut to a circle by getRoundedShape. Malformed Base64 throws
			// IllegalArgumentException, which the outer catch takes, skipping the rest of this
			// setup. Bytes that decode to no bitmap give null and fall back to the placeholder
			// circle.
			if( !previouslyEncodedImage.equalsIgnoreCase("") ){
				byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
				Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				if(bitmap!=null)
				{
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
					bigImageCirclell_module.setOnClickListener(userimagelistener);
					user_imageView.setImageBitmap(getRoundedShape(bitmap)); 
					user_imageView.setOnClickListener(userimagelistener);
				}
				else {
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
					bigImageCirclell_module.setOnClickListener(userimagelistener);
				}

			}
			else {
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
				bigImageCirclell_module.setOnClickListener(userimagelistener);
			}

			// These views must be found before setprograss runs, which happens from
			// onWindowFocusChanged and from userprograss.
			mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);
			parent =(LinearLayout)findViewById(R.id.parent);
			parent_parent =(LinearLayout)findViewById(R.id.parent_parent);
			mylay =(LinearLayout) findViewById(R.id.mylay);

			// The progress fetch starts only when GuestLogin is false; its onPostExecute later
			// refreshes the bar and then chains to the purchase check or to a grid rebuild.
			if(!sharedPreferences.getBoolean("GuestLogin", false))
				new userprograss().execute();
			// Tablets embed the search field in the header; phones get a button that opens a
			// search dialog.
			if(gas.isTablet())
			{
				codeForGlobalSearch();
			}
			else
			{

				CodeforGlobalSerachInSlab();
			}
			// First build of the tiles from Global data and stored progress; userprograss,
			// Inappasy and onActivityResult rebuild them later.
			makeGridViewOuter();
		} catch (Exception e) {
			e.printStackTrace();
		}	


		// init() runs outside the try block and creates its own preferences, so the guest check
		// below has them even when the setup above threw before they were made.
		init();
		// Guest progress is wiped when the screen opens. In combo mode this happens only once,
		// while Global.gaustloginprograss is set, and the flag is then cleared; outside combo mode
		// it happens every time this screen is created.
		if(sharedPreferences.getBoolean("GuestLogin", false))
		{

			if(Global.comboornot)
			{

				if(Global.gaustloginprograss)
				{
					reset();
					Global.gaustloginprograss=false;
				}
			}
			else {
				reset();

			}
		}

	}




	OnClickListener ratingsitelistener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			try {
				System.gc();
				mActivity.getResources();
				String rating = mActivity.getPackageName();

				Log.i("rating", "res"+rating);

				String url = "market://details?id="+rating;
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				if (i.resolveActivity(getPackageManager())!=null){
					startActivity(i);
				}
				else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Opens the how-to-use screen for the device class. It neither sets statemanage nor calls
	 * finish, so this screen stays underneath and resumes on Back.
	 */
	OnClickListener htuselistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();

			if(gas.isTablet())
			{
				startActivity(new Intent( "com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
			}
			else
			{
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
			}

		}
	};

	/**
	 * Online only, starts a share mail with an empty recipient, a subject naming the app, and a
	 * fixed invitation text in the body.
	 */
	OnClickListener emailtofriendlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				String appName = (String) getText(R.string.app_name);
				String subject = "Have a look at " + appName + " application.";
				String toEmail = "";

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionNumber = pinfo.versionCode;
				String versionName = pinfo.versionName;

				BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

				String text = "I like " + appName + ", a Brightleaf application.\n\n";

				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{toEmail});

				// With the MIME type image/png, the chooser offers the apps that accept that type.
				emailIntent.setType("image/png");	
				emailIntent.putExtra(Intent.EXTRA_SUBJECT , subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT,"Hello Friend ,\n\n"+text+"I think you should use this application.\n\nIt will be helpful for you.\n\n");


				if (emailIntent.resolveActivity(getPackageManager())!=null){
					startActivity(Intent.createChooser(emailIntent, "Email to Friend"));			}
				else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

				}
			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * Shows a dialog with a new WebView that loads a bundled asset page into mainlayoutsetting.
	 * Every click builds a fresh dialog and WebView and replaces dlg.
	 */
	OnClickListener aboutuslistener = new OnClickListener() {

		@Override
		public void onClick(View v) 
		{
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
	 * Same as aboutuslistener, with the disclaimer header and the disclaimer asset page.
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


			url = "file:///android_asset/disclaimer_1.html";
			aboutdisc.loadUrl(url);

			ll1.addView(aboutdisc);
			dlg.show();

		}
	};

	/**
	 * Same as aboutuslistener, with the help-and-support header and page.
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


			url = "file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url);

			ll1.addView(aboutdisc);
			dlg.show();

		}
	};


	/**
	 * Only the end of animleft hides commonlist; the animation is matched by reference, so it must
	 * be the same instance that was started.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation == animleft) {
			commonlist.setVisibility(View.GONE);	
		}
	}
	@Override
	public void onAnimationRepeat(Animation animation) {

	}
	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Returning to this screen clears the statemanage flag, so onPause closes it again only after
	 * a new navigation sets the flag.
	 */
	@Override
	protected void onResume() {

		super.onResume();
		gas.setStatemanage(0);

	}

	/**
	 * Phone search: the shared list is cleared now. Each button press refills it through
	 * searchList() before opening the search dialog, so the results reflect the data at the time
	 * of the click.
	 */
	private void CodeforGlobalSerachInSlab()
	{
		globalsearch_button_layout = (LinearLayout) findViewById(R.id.globalsearch_button_layout);
		globalsearch_button = (Button) findViewById(R.id.globalsearch_button);
		Global.GlobalSearchList.clear();
		globalsearch_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				searchList();
				new GlobalSearchCode(mContext).showGlobalSearchDialog();

			}
		});


	}


// Module grid screen: builds the grid of module tiles and the certificate tile,
// sets their images and labels, and handles navigation to the next screen.
    public void makeGridViewOuter()
    {
        // Columns per row: 2 on phones, 3 on tablets under 8 inches, 4 on larger tablets.
        int desired_column=2;
        if (gas.isTablet())
        {
            if(gas.getScreenInches()<8)
                desired_column=3;
            else
                desired_column=4;
        }
        else
        {
            desired_column=2;
        }
        int trueCount=0; int falseCount=0;
        // More than one app entry means the tiles are apps with their own submodules; a single
        // entry means its chapters are the tiles. onCreate reads the flag stored on gas before
        // this method first runs, so there it holds the value left by an earlier run.
        if(Global.winobj.appobj.size()>1)
        {
            trueCount=Global.winobj.appobj.size();
            gas.setSubmoduleyesornot(true);
        }
        else
        {
            trueCount=Global.winobj.appobj.get(0).getChepterlist().size();
            gas.setSubmoduleyesornot(false);
        }
        modulesize=trueCount;

        final int column=desired_column;
        LinearLayout module_central_ll=(LinearLayout)findViewById(R.id.module_central_ll);

        LinearLayout linearLayout;
        int linearCountForTrue=0;
        int count=1;
        int remainingCircle=0;
        try {
            // Old rows are removed so that repeated calls, from userprograss, Inappasy or
            // onActivityResult, rebuild the grid instead of appending to it.
            module_central_ll.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout.LayoutParams params = null;
        Log.e("", "makeGridViewOuter trueCount "+trueCount+" falseCount "+falseCount+" "+column);
        if(trueCount<column)
        {
            // Fewer modules than one row: a single row of tiles followed by the certificate tile
            linearLayout=new LinearLayout(mContext);
            linearLayout.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setPadding(0, 20, 0, 0);
            // i runs up to trueCount inclusive: passes below trueCount build module tiles, and the
            // last pass adds the trophy. Example: one module on a phone gives [module 1, trophy];
            // zero modules give a row holding only the trophy.
            for(int i=0;i<=trueCount;i++)
            {

                if(i<trueCount)
                {
                    int count1=count;
                    View child;
                    if (gas.isTablet())
                    {
                        child = (View) getLayoutInflater().inflate(R.layout.child, null);
                    }
                    else
                    {
                        child = (View) getLayoutInflater().inflate(R.layout.child_slab, null);
                    }

                    // The view id is the 1-based module number; the click listener passes it back
                    // to gotonext as the module number.
                    child.setId(count);
                    child.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            gotonext(v.getId());

                        }
                    });

                    if (!gas.isTablet())
                    {
                        // On phones, module tiles in this row get 50 px right padding and the
                        // trophy 50 px left padding, which spaces the pair apart.
                        child.setPadding(0, 0, 50, 0);
                    }

                    ImageView module_inflater_bottomtext_imageView=(ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
                    module_inflater_bottomtext_lockimageView=(ImageView)child.findViewById(R.id.module_inflater_uppertext_lockimageView);
                    TextView module_inflater_bottomtext_textView=(TextView) child.findViewById(R.id.module_inflater_bottomtext_textView);
                    module_inflater_bottomtext_textView.setTypeface(Typeface
                            .createFromAsset(getAssets(), "fonts/forumregular.ttf"));
                    green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
                    ProgressBar progress=(ProgressBar)child.findViewById(R.id.progress);

                    // green_tick_image was just pointed at this tile's tick. setImageAndText shows
                    // that tick when the module is done and adds the child to the row itself.
                    setImageAndText(module_inflater_bottomtext_imageView,module_inflater_bottomtext_lockimageView,module_inflater_bottomtext_textView,linearLayout,child,count1,progress);
                    count++;
                }
                else
                {
                    View child_Badge;
                    if (gas.isTablet())
                    {
                        child_Badge = (View) getLayoutInflater().inflate(R.layout.child, null);
                    }
                    else
                    {
                        child_Badge = (View) getLayoutInflater().inflate(R.layout.child_slab, null);
                    }

                    // The trophy view gets no id, so the log prints View.NO_ID, which is -1.
                    child_Badge.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Log.d("module id", "module id"+v.getId());
                            // Only an exact stored 100 for
                            // "totalmodulepercentagewithalltask_<subjectkey>_<userKey>" opens the
                            // certificate screen; 99 or a missing key shows the toast.
                            if (sharedPreferences.getInt("totalmodulepercentagewithalltask_"+ gas.getSubjectkey()+"_" +userKey, 0)==100) {

                                    gas.setStatemanage(1);
                                    if (gas.isTablet())
                                    {
                                        Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.certificate");
                                        startActivity(bootcamp);
                                    }
                                    else
                                    {
                                        Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.certificate_slab");
                                        startActivity(bootcamp);
                                    }
                                    finish();
                            }
                            else {

                                Toast.makeText(
                                        getBaseContext(),
                                        "Need Certificate? Please complete all the modules.",
                                        Toast.LENGTH_LONG).show();
                            }


                        }
                    });
                    if (!gas.isTablet())
                    {
                        child_Badge.setPadding(50, 0, 0, 0);
                    }

                    ImageView module_inflater_bottomtext_imageView_badge=(ImageView)child_Badge.findViewById(R.id.module_inflater_bottomtext_imageView);
                    TextView module_inflater_bottomtext_textView_badge=(TextView) child_Badge.findViewById(R.id.module_inflater_bottomtext_textView);
                    ProgressBar progress_badge=(ProgressBar)child_Badge.findViewById(R.id.progress);
                    module_inflater_bottomtext_textView_badge.setVisibility(View.GONE);
                    progress_badge.setVisibility(View.GONE);
                    green_tick_image=(ImageView)child_Badge.findViewById(R.id.green_tick_image);
                    // The trophy tile reuses the module layout with its label, progress bar and
                    // tick hidden; only the trophy image shows.
                    green_tick_image.setVisibility(View.GONE);
                    if (gas.isTablet())
                    {
                        module_inflater_bottomtext_imageView_badge.setBackgroundResource(R.drawable.trophy);
                    }
                    else
                    {
                        module_inflater_bottomtext_imageView_badge.setBackgroundResource(R.drawable.trophy);
                    }

                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.addView(child_Badge, params);
                    System.gc();
                }

            }
            module_central_ll.addView(linearLayout);

            // Returning here keeps the full-row branches below from adding a second layout.
            return;
        }
        if(trueCount%column==0)
        {
            // Full rows only; the certificate tile goes on a row of its own
            linearCountForTrue=(short)(trueCount/column);
            Log.e("", "makeGridViewOuter if for 4 : "+linearCountForTrue);
            // Example: 6 modules on a 3-column tablet give 2 full rows of 3, then the trophy alone
            // on a third row.
            for(int j=0;j<linearCountForTrue;j++)
            {
                linearLayout=new LinearLayout(mContext);
                linearLayout.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setPadding(0, 20, 0, 0);
                for(int i = 0; i<column; i++)
                {
                    int count1=count;
                    View child;
                    {
                        if (gas.isTablet())
                        {
                            child = (View) getLayoutInflater().inflate(R.layout.child, null);
                        }
                        else
                        {
                            child = (View) getLayoutInflater().inflate(R.layout.child_slab, null);
                        }
                    }
                    child.setId(count);
                    child.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            gotonext(v.getId());

                        }
                    });
                    // On phones, which have 2 columns, column 0 gets 50 px right padding and
                    // column 1 gets 50 px left padding; tablets keep the default padding.
                    if (!gas.isTablet())
                    {
                        if (i==1)
                        {
                            child.setPadding(50, 0, 0, 0);
                        }
                        else if (i==0)
                        {
                            child.setPadding(0, 0, 50, 0);
                        }
                    }
                    ImageView module_inflater_bottomtext_imageView=(ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
                    module_inflater_bottomtext_lockimageView=(ImageView)child.findViewById(R.id.module_inflater_uppertext_lockimageView);
                    TextView module_inflater_bottomtext_textView=(TextView) child.findViewById(R.id.module_inflater_bottomtext_textView);
                    module_inflater_bottomtext_textView.setTypeface(Typeface
                            .createFromAsset(getAssets(), "fonts/forumregular.ttf"));
                    green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
                    ProgressBar progress=(ProgressBar)child.findViewById(R.id.progress);
                    // This branch alone forces the tile's progress bar visible before
                    // setImageAndText starts the image load.
                    progress.setVisibility(View.VISIBLE);
                    setImageAndText(module_inflater_bottomtext_imageView,module_inflater_bottomtext_lockimageView,module_inflater_bottomtext_textView,linearLayout,child,count1,progress);

                    count++;
                }
                module_central_ll.addView(linearLayout);
                System.gc();
            }

            // The trophy gets a row of its own, built like the trophy tile in the single-row case.
            linearLayout=new LinearLayout(mContext);
            linearLayout.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setPadding(0, 20, 0, 0);
            View child;
            if (gas.isTablet())
            {
                child = (View) getLayoutInflater().inflate(R.layout.child, null);
            }
            else
            {
                child = (View) getLayoutInflater().inflate(R.layout.child_slab, null);
            }
            child.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Log.d("module id", "module id"+v.getId());
                    if (sharedPreferences.getInt("totalmodulepercentagewithalltask_"
                            + gas.getSubjectkey()+"_" +userKey, 0)==100) {

                        gas.setStatemanage(1);
                        if (gas.isTablet())
                        {
                            Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.certificate");
                            startActivity(bootcamp);
                        }
                        else
                        {
                            Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.certificate_slab");
                            startActivity(bootcamp);
                        }
                        finish();
                    }
                    else {

                        Toast.makeText(
                                getBaseContext(),
                                "Need Certificate? Please complete all the modules.",
                                Toast.LENGTH_LONG).show();
                    }

                }
            });
            ImageView module_inflater_bottomtext_imageView=(ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
            TextView m_text=(TextView) child.findViewById(R.id.module_inflater_bottomtext_textView);
            ProgressBar pr_bar=(ProgressBar)child.findViewById(R.id.progress);
            m_text.setVisibility(View.GONE);
            pr_bar.setVisibility(View.GONE);
            green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
            green_tick_image.setVisibility(View.GONE);
            if (gas.isTablet())
            {
                module_inflater_bottomtext_imageView.setBackgroundResource(R.drawable.trophy);
            }
            else
            {
                module_inflater_bottomtext_imageView.setBackgroundResource(R.drawable.trophy);
            }
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(child, params);

            module_central_ll.addView(linearLayout);
            System.gc();
        }
        else
        {
            // Full rows first, then a last row with the remaining tiles and the certificate tile
            remainingCircle=(short)(trueCount%column);
            // Example: 5 modules on a phone give 5/2 = 2 full rows holding modules 1 to 4, and a
            // remainder of 1, so the last row holds module 5 and the trophy.
            linearCountForTrue=(short)(trueCount/column);
            Log.e("", "makeGridViewOuter if for 4 else: "+linearCountForTrue);
            for(int j=0;j<linearCountForTrue;j++)
            {
                linearLayout=new LinearLayout(mContext);
                linearLayout.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setPadding(0, 20, 0, 0);
                for(int i = 0; i<column; i++)
                {
                    int count1=count;
                    View child;
                    {
                        if (gas.isTablet())
                        {
                            child = (View) getLayoutInflater().inflate(R.layout.child, null);
                        }
                        else
                        {
                            child = (View) getLayoutInflater().inflate(R.layout.child_slab, null);
                        }
                    }
                    child.setId(count);
                    child.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            gotonext(v.getId());

                        }
                    });
                    if (!gas.isTablet())
                    {
                        if (i==1)
                        {
                            child.setPadding(50, 0, 0, 0);
                        }
                        else if (i==0)
                        {
                            child.setPadding(0, 0, 50, 0);
                        }
                    }
                    ImageView module_inflater_bottomtext_imageView=(ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
                    module_inflater_bottomtext_lockimageView=(ImageView)child.findViewById(R.id.module_inflater_uppertext_lockimageView);
                    TextView module_inflater_bottomtext_textView=(TextView) child.findViewById(R.id.module_inflater_bottomtext_textView);
                    module_inflater_bottomtext_textView.setTypeface(Typeface
                            .createFromAsset(getAssets(), "fonts/forumregular.ttf"));
                    green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
                    ProgressBar progress=(ProgressBar)child.findViewById(R.id.progress);

                    setImageAndText(module_inflater_bottomtext_imageView,module_inflater_bottomtext_lockimageView,module_inflater_bottomtext_textView,linearLayout,child,count1,progress);

                    count++;
                }
                module_central_ll.addView(linearLayout);
                System.gc();
            }


            linearLayout=new LinearLayout(mContext);
            linearLayout.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setPadding(0, 20, 0, 0);
            // Same inclusive loop as the single-row case: remainingCircle module tiles, then the
            // trophy as the last pass.
            for(int i=0;i<=remainingCircle;i++)
            {
                if(i<remainingCircle)
                {
                    int count1=count;
                    View child;
                    {
                        if (gas.isTablet())
                        {
                            child = (View) getLayoutInflater().inflate(R.layout.child, null);
                        }
                        else
                        {
                            child = (View) getLayoutInflater().inflate(R.layout.child_slab, null);
                        }
                    }
                    child.setId(count);
                    child.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            gotonext(v.getId());

                        }
                    });


                    // On phones every leftover tile gets 50 px right padding, and the trophy after
                    // them gets 50 px left padding.
                    if (!gas.isTablet())
                    {
                        child.setPadding(0, 0, 50, 0);
                    }
                    ImageView module_inflater_bottomtext_imageView=(ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
                    module_inflater_bottomtext_lockimageView=(ImageView)child.findViewById(R.id.module_inflater_uppertext_lockimageView);
                    TextView module_inflater_bottomtext_textView=(TextView) child.findViewById(R.id.module_inflater_bottomtext_textView);
                    module_inflater_bottomtext_textView.setTypeface(Typeface
                            .createFromAsset(getAssets(), "fonts/forumregular.ttf"));
                    green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
                    ProgressBar progress=(ProgressBar)child.findViewById(R.id.progress);

                    setImageAndText(module_inflater_bottomtext_imageView,module_inflater_bottomtext_lockimageView,module_inflater_bottomtext_textView,linearLayout,child,count1,progress);
                    count++;
                }
                else
                {
                    View child_Badge;
                    if (gas.isTablet())
                    {
                        child_Badge = (View) getLayoutInflater().inflate(R.layout.child, null);
                    }
                    else
                    {
                        child_Badge = (View) getLayoutInflater().inflate(R.layout.child_slab, null);
                    }

                    child_Badge.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Log.d("module id", "module id"+v.getId());
                            if (sharedPreferences.getInt("totalmodulepercentagewithalltask_"
                                    + gas.getSubjectkey()+"_" +userKey, 0)==100) {

                                gas.setStatemanage(1);
                                if (gas.isTablet())
                                {
                                    Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.certificate");
                                    startActivity(bootcamp);
                                }
                                else
                                {
                                    Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.certificate_slab");
                                    startActivity(bootcamp);
                                }
                                finish();
                            }
                            else {

                                Toast.makeText(
                                        getBaseContext(),
                                        "Need Certificate? Please complete all the modules.",
                                        Toast.LENGTH_LONG).show();
                            }


                        }
                    });
                    if (!gas.isTablet())
                    {
                        child_Badge.setPadding(50, 0, 0, 0);
                    }

                    ImageView module_inflater_bottomtext_imageView_badge=(ImageView)child_Badge.findViewById(R.id.module_inflater_bottomtext_imageView);
                    TextView module_inflater_bottomtext_textView_badge=(TextView) child_Badge.findViewById(R.id.module_inflater_bottomtext_textView);
                    ProgressBar progress_badge=(ProgressBar)child_Badge.findViewById(R.id.progress);
                    module_inflater_bottomtext_textView_badge.setVisibility(View.GONE);
                    progress_badge.setVisibility(View.GONE);
                    green_tick_image=(ImageView)child_Badge.findViewById(R.id.green_tick_image);
                    green_tick_image.setVisibility(View.GONE);
                    if (gas.isTablet())
                    {
                        module_inflater_bottomtext_imageView_badge.setBackgroundResource(R.drawable.trophy);
                    }
                    else
                    {
                        module_inflater_bottomtext_imageView_badge.setBackgroundResource(R.drawable.trophy);
                    }

                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.addView(child_Badge, params);
                    System.gc();
                }
            }
            // The partial last row is added after all full rows, so the trophy always ends the
            // grid.
            module_central_ll.addView(linearLayout);

            Log.i("", "eeee");
        }

    }
    /**
     * Fills one module tile: lock icon, image and label for module number j (1-based), then
     * appends the tile to the given row. The tick is shown through the green_tick_image field, so
     * callers must point that field at this tile's tick first. Callers must not add the child to
     * the row again.
     */
    public void setImageAndText(ImageView module_inflater_bottomtext_imageView,ImageView module_inflater_bottomtext_lockimageView,TextView module_inflater_bottomtext_textView,LinearLayout linearLayout, View child,final int j,ProgressBar progress)
    {

        // Guests see a yellow lock on module 2 and red locks after it; other users see red locks
        // after module 2 unless the subject was purchased or is the main subject
        if (sharedPreferences.getBoolean("GuestLogin", false))
        {
            if (j==2)
            {
                int resyellow = getResources().getIdentifier("yellowlock", "drawable", getPackageName());
                module_inflater_bottomtext_lockimageView.setImageResource(resyellow);
            }
            else if(j>2)
            {
                int resred = getResources().getIdentifier("redlock", "drawable", getPackageName());
                module_inflater_bottomtext_lockimageView.setImageResource(resred);
            }

        }
        else if ((j>2)&&(!sharedPreferences.getBoolean("Inapp"+ gas.getSubjectkey(), false))&&(!Global.mainsubject))
        {
            int resred = getResources().getIdentifier("redlock", "drawable", getPackageName());
            module_inflater_bottomtext_lockimageView.setImageResource(resred);
        }
        String modulename="";
        // Tile data comes from app j-1 when there are several apps, otherwise from chapter j-1 of
        // the only app; a j beyond the list throws IndexOutOfBoundsException.
        if (Global.winobj.appobj.size()>1)
        {
            input=Global.winobj.appobj.get(j-1).getAppimagename();
            modulename=Global.winobj.appobj.get(j-1).getApptitle();
        }
        else
        {
            input=((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(j-1)).getSubimageview();
            modulename=((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(j-1)).getSubtitle();
        }

        Log.d("image name","image name"+input);
        // Stored module percentages are floats rounded to the nearest integer, so 99.5 counts as
        // done: the tick shows and "yes" is passed to the image loader. 99.4 rounds to 99 and
        // passes "no".
        if (Math.round(sharedPreferences.getFloat("modulePercentage_"+gas.getSubjectkey()+"_"+j+"_"+userKey, 0))>=100)
        {
            green_tick_image.setVisibility(View.VISIBLE);
            GlobalApplicationClass.getInstance().setImage("https://"+ Global.serverlink.get(0).getTilespath()+"/"+input, module_inflater_bottomtext_imageView, "module",
                    progress,"yes",input);
        }
        else
        {
            GlobalApplicationClass.getInstance().setImage("https://"+Global.serverlink.get(0).getTilespath()+"/"+input, module_inflater_bottomtext_imageView, "module",
                    progress,"no",input);
        }
        module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        module_inflater_bottomtext_textView.setText(modulename);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(child, params);
    }
    /**
     * Records which module was tapped and opens its screen. With several apps the module tag is
     * id-1, and the stored "totalsubmodule" count picks the screen. Exactly 1 sets the inner
     * circle tag to 1 and opens halfCircleOuterActivity; any other count, including 0 for a
     * missing key, opens the "first" variant. With one app the tag is 0 and the inner circle tag
     * is the chapter number. No lock or guest check happens here.
     */
    void gotonext(int id2)
    {
        if (Global.winobj.appobj.size()>1)
        {
            gas.setTagIdModule(id2-1);
        }
        else
        {
            gas.setTagIdModule(0);
            gas.setClickSubInnerCircleTagId(id2);
        }
        Log.d("module id", "module id"+id2);


        // The tapped number is saved as "currentModule_<userKey>" and committed before the next
        // screen starts.
        editor.putInt("currentModule_"+userKey, id2);
        editor.commit();
        gas.setStatemanage(1);
        if (Global.winobj.appobj.size()>1)
        {

            // The key ends with an underscore after the user key and must match exactly the form
            // it was written in, or the count reads 0.
            int numberOfSubModule=sharedPreferences.getInt("totalsubmodule_"+ gas.getSubjectkey()+"_"+id2+"_"+userKey+"_",0);
            if(numberOfSubModule==1)
            {
                gas.setClickSubInnerCircleTagId(1);
                if (gas.isTablet())
                {
                    Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity");
                    startActivity(bootcamp);
                }
                else
                {
                    Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab");
                    startActivity(bootcamp);
                }
            }
            else
            {
                if (gas.isTablet())
                {
                    Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst");
                    startActivity(bootcamp);
                }
                else
                {
                    Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab");
                    startActivity(bootcamp);
                }


            }
        }
        else
        {
            if (gas.isTablet())
            {
                Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity");
                startActivity(bootcamp);
            }
            else
            {
                Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab");
                startActivity(bootcamp);
            }
        }

        // The statemanage flag set above also makes onPause finish the activity after this
        // explicit finish().
        finish();
    }

	/**
	 * Alternative tile renderer. Like onCreate, it sets the header title, recalculates percentages
	 * and runs a pending sync. With isLinear it then draws a horizontal list on tablets or a
	 * vertical list on phones; otherwise it lays the chapters of the first app alternately around
	 * a centre line. Every branch ends with a trophy that opens the certificate at an exact 100%.
	 */
	public void circle(){
		String title ="";
		// Here the header comes from the library tree whenever submodules exist, without the
		// university check that onCreate applies.
		if(gas.isSubmoduleyesornot()){//true for there is submodule
			title = ((SubjectBean)((ChannelBean)Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().get(Global.appid)).getSubjectname();
		}else{
			title = Global.winobj.appobj.get(0).getApptitle();
		}
		headerTextModulex.setText(title);
		if(gas.isTablet()){
			// Tablets under 9 inches cut the title to 30 characters plus "...", the same rule as
			// in onCreate.
			if(gas.getScreenInches()<9.0){/*just for small tablets*/
				if(title.length()>30){
					title = title.substring(0, 30);
					title = title+"...";
				}
				headerTextModulex.setText(title);
			}else{
				headerTextModulex.setText(title);
			}
		}else{
			headerTextModulex.setText(title);
		}
		//for setting module percentages
		new PercentageCalculation(mContext).calculation();
		// The same one-shot update sync as in onCreate; the flag is reset to 0 after the call.
		if(Global.senddata==1){
			gas.setUpdateOrReset("update");
			new UpdatedSynkString(mContext).UpdatedSynkStringCall();
			Global.senddata=0;
		}
		// Recomputes the tile count and the submodule flag exactly as makeGridViewOuter does.
		if(isLinear){
			if (Global.winobj.appobj.size()>1){
				modulesize = Global.winobj.appobj.size();
				gas.setSubmoduleyesornot(true);
			}else{
				modulesize = Global.winobj.appobj.get(0).getChepterlist().size();
				gas.setSubmoduleyesornot(false);
			}
			Log.d("modulesize","modulesize"+modulesize);
			if(gas.isTablet()){
				// The scroll is posted so it runs after layout. The target x is 280 dp per tile
				// before grayCirclePlace; density 2 and place 3 give 280*2*2 = 1120 px. At the
				// initial 0 the value is negative, and HorizontalScrollView clamps scrollTo to the
				// start.
				final HorizontalScrollView horizontalScrollView = (HorizontalScrollView)findViewById(R.id.horizontalScrollView);
				DisplayMetrics dm = getResources().getDisplayMetrics();
				final float densityDpi = dm.density;
				horizontalScrollView.post(new Runnable() {
				public void run() {
					horizontalScrollView.scrollTo((int) (280*densityDpi*(grayCirclePlace-1)), 0);
				}
				});
				/*
				 * this is for trophy and certificate section
				 */
				LinearLayout module_central_ll = (LinearLayout)findViewById(R.id.module_central_ll);
				final ImageView trophy_gold_trophy = (ImageView)findViewById(R.id.trophy_gold_trophy);
				// The trophy key is built from rootid+1, channelid and appid+1 rather than from
				// the subject key; both outcomes set the same drawable.
				int totalmodulePercentage = sharedPreferences.getInt("totalmodulepercentagewithalltask_"+(Global.rootid+1)+"_"+Global.channelid+"_"+(Global.appid+1)+"_"+userKey, 0);
				if(totalmodulePercentage==100){/*100 for gold trophy*/
					trophy_gold_trophy.setBackgroundResource(R.drawable.trophy);
				}else{
					trophy_gold_trophy.setBackgroundResource(R.drawable.trophy);
				}
				try{
					// Existing children are removed first so each call rebuilds the list from
					// scratch.
					module_central_ll.removeAllViews();
				}catch (Exception e) {
					e.printStackTrace();
				}
				/*set all gray circles*/
				for(int i=1;i<=modulesize;i++){
					// Tiles are numbered 1 to modulesize, and that number becomes the image view's
					// id, which the click listeners read back.
					LayoutInflater inflater = 	(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View child = inflater.inflate(R.layout.child,null);
					/*just to hide left release*/
					ImageView leftimg = (ImageView)child.findViewById(R.id.leftimg);
					green_tick_image = (ImageView)child.findViewById(R.id.green_tick_image);
					/*just to hide left release*/
					if(i==1){
						// The first tile hides its left connector but keeps its space (INVISIBLE).
						leftimg.setVisibility(View.INVISIBLE);
						module_inflater_bottomtext_imageView_ll = (LinearLayout)child.findViewById(R.id.module_inflater_bottomtext_imageView_ll);
						module_inflater_bottomtext_imageView_ll.setTag(i);
						module_inflater_bottomtext_imageView = (ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
						module_inflater_bottomtext_imageView.setId(i);
						progress = (ProgressBar)child.findViewById(R.id.progress);
						// Global.serversideornot selects server tiles loaded by URL. Otherwise a
						// bundled drawable named <image>_1 is decoded, and a done module gets a
						// green ring from getRoundedCornerBitmap.
						if(Global.serversideornot){/*if condition for check server or local images*/
							if (Global.winobj.appobj.size()>1){//true for there is submodule
								input = Global.winobj.appobj.get(i-1).getAppimagename();
							}else{
								input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubimageview();
							}
							Log.i("url in circle 00000000000"," "+	input);
							int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+gas.getSubjectkey()+"_"+i+"_"+userKey, 0));
							if(modulePercentage>=100){/*100 for green tick*/
								green_tick_image.setVisibility(View.VISIBLE);
								GlobalApplicationClass.getInstance().setImage("https://"+Global.serverlink.get(0).getTilespath()+"/" + input, module_inflater_bottomtext_imageView,"module",progress,"yes",input);
							}else{
								GlobalApplicationClass.getInstance().setImage("https://"+Global.serverlink.get(0).getTilespath()+"/" + input, module_inflater_bottomtext_imageView,"module",progress,"no",input);
							}
						}else{
							progress.setVisibility(View.GONE);
							if (Global.winobj.appobj.size()>1){
								input = Global.winobj.appobj.get(i-1).getAppimagename();
							}else{
								input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubimageview();
							}
							// getIdentifier returns 0 when no drawable has that name, and
							// decodeResource then returns null.
							int identifier = getResources().getIdentifier(input+"_1", "drawable", getPackageName());
							Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), identifier);
							int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+gas.getSubjectkey()+"_"+i+"_"+userKey, 0));
							if(modulePercentage>=100){/*100 for green tick*/
								green_tick_image.setVisibility(View.VISIBLE);
								mBitmap = getRoundedCornerBitmap(mBitmap, Color.parseColor("#008000"));/*100 for green*/
							}
							module_inflater_bottomtext_imageView.setImageBitmap(mBitmap);
						}
						// The first tile opens without any guest check and follows the same
						// submodule rules as gotonext.
						module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
							public void onClick(View v) {
								if (Global.winobj.appobj.size()>1){//true for there is submodule
									gas.setTagIdModule(v.getId()-1);
								}else{
									gas.setTagIdModule(0);
									gas.setClickSubInnerCircleTagId(v.getId());
								}
								Log.d("module id", "module id"+v.getId());
								editor.putInt("currentModule_"+userKey, v.getId());
								editor.commit();
								gas.setStatemanage(1);
								if (Global.winobj.appobj.size()>1){//true for there is submodule
									int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
									if(totalsubmodule==1){
										gas.setClickSubInnerCircleTagId(1);
										if(gas.isTablet()){
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
										}else{
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
										}
									}else{
										if(gas.isTablet()){
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
										}else{
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
										}
									}
									
								}else{
									if(gas.isTablet()){
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
									}else{
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
									}
								}
								/*this is for submodule clicking*/
								finish();
								
							}
						});
						module_inflater_bottomtext_textView = (TextView)child.findViewById(R.id.module_inflater_bottomtext_textView);
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						module_inflater_bottomtext_textView.setId(i);
						// Labels on tablets under 9 inches are set to 10 pt.
						if(gas.getScreenInches()<9.0){
							module_inflater_bottomtext_textView .setTextSize(TypedValue.COMPLEX_UNIT_PT, 10f);
						}
						if(gas.isSubmoduleyesornot()){
							module_inflater_bottomtext_textView.setText(Global.winobj.appobj.get(i-1).getApptitle());
						}else{
							module_inflater_bottomtext_textView.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubtitle());
						}
						module_central_ll.addView(child);
					}
					else{
						// Tiles after the first show their left connector image.
						leftimg.setVisibility(View.VISIBLE);
						module_inflater_bottomtext_imageView_ll = (LinearLayout)child.findViewById(R.id.module_inflater_bottomtext_imageView_ll);
						module_inflater_bottomtext_imageView_ll.setTag(i);
						progress = (ProgressBar)child.findViewById(R.id.progress);
						module_inflater_bottomtext_imageView = (ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
						module_inflater_bottomtext_imageView.setId(i);
						if(Global.serversideornot){/*if condition for check server or local images*/
							if (Global.winobj.appobj.size()>1){//true for there is submodule
								input = Global.winobj.appobj.get(i-1).getAppimagename();
							}else{
								input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubimageview();
							}
							Log.i("url in circle 111111111"," "+	input);
							int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+gas.getSubjectkey()+"_"+i+"_"+userKey, 0));
							if(modulePercentage>=100){/*100 for green tick*/
								green_tick_image.setVisibility(View.VISIBLE);
								GlobalApplicationClass.getInstance().setImage("https://"+Global.serverlink.get(0).getTilespath()+"/" + input, module_inflater_bottomtext_imageView,"module",progress,"yes",input);
							}else{
								GlobalApplicationClass.getInstance().setImage("https://"+Global.serverlink.get(0).getTilespath()+"/" + input, module_inflater_bottomtext_imageView,"module",progress,"no",input);
							}
						}else{
							progress.setVisibility(View.GONE);
							if (Global.winobj.appobj.size()>1){//true for there is submodule
								input = Global.winobj.appobj.get(i-1).getAppimagename();
							}else{
								input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubimageview();
							}
							int identifier = getResources().getIdentifier(input+"_1", "drawable", getPackageName());
							Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), identifier);
							int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+i+"_"+userKey, 0));
							if(modulePercentage>=100){/*100 for green tick*/
								green_tick_image.setVisibility(View.VISIBLE);
								mBitmap = getRoundedCornerBitmap(mBitmap, Color.parseColor("#008000"));
							}
							module_inflater_bottomtext_imageView.setImageBitmap(mBitmap);
						}
						
						// Click rules for tiles 2 and later in the tablet list depend on guest
						// state, build name and tile number.
						module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
							public void onClick(View v) {
								Log.d("module id", "module id"+v.getId());
								if (Global.winobj.appobj.size()>1){//true for there is submodule
									gas.setTagIdModule(v.getId()-1);
								}else{
									gas.setTagIdModule(0);
									gas.setClickSubInnerCircleTagId(v.getId());//set id accorting to sub module 
								}
								editor.putInt("currentModule_"+userKey, v.getId());
								editor.commit();
								// For guests on the "GLB" build, which is also the default, a
								// prompt that Back cannot cancel offers sign-in; that clears
								// GuestLogin and user_key and opens the login screen. Guests on
								// other builds open the tile.
								if (sharedPreferences.getBoolean("GuestLogin", false)){/*if condition for guest login or not*/
									if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
										ob = new AlertDialog.Builder(mActivity).setMessage("You need to login for further access!").setCancelable(false)
												.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														editor.putBoolean("GuestLogin", false);
														editor.putString("user_key", "");
														editor.commit();
														startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
														finish();
													}
												}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														ob.cancel();
													}
												}).show();
									}else{
										gas.setStatemanage(1);
										int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
										if(totalsubmodule==1){
											gas.setClickSubInnerCircleTagId(1);
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}
										}else{
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
											}
										}
										finish();
									}
								}else{
									// Signed-in users open tile 2 and every later tile under the
									// same submodule rules; no purchase check happens in this
									// list.
									if(v.getId()==2){
										gas.setStatemanage(1);
										//way 1 for there is sub module
										if (Global.winobj.appobj.size()>1){
											int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
											if(totalsubmodule==1){
												gas.setClickSubInnerCircleTagId(1);
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
												}	
											}else{
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
												}
											}
										}else{//way 2 for there is no sub module
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}
										}
									/*this is for submodule clicking*/
										finish();
									}else{
										gas.setStatemanage(1);
										if (Global.winobj.appobj.size()>1){//there is sub submodule if
											int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
											if(totalsubmodule==1){
												gas.setClickSubInnerCircleTagId(1);
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
												}	
											}else{
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
												}
											}
											
										}else{
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting."));
											}
										/*this is for submodule clicking*/
											finish();
										}
										
									}										
								}
							}
						});
						module_inflater_bottomtext_textView = (TextView)child.findViewById(R.id.module_inflater_bottomtext_textView);
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						module_inflater_bottomtext_lockimageView = (ImageView)child.findViewById(R.id.module_inflater_uppertext_lockimageView);
						module_inflater_bottomtext_textView.setId(i);
						if(gas.getScreenInches()<9.0){
							module_inflater_bottomtext_textView .setTextSize(TypedValue.COMPLEX_UNIT_PT, 10f);
						}
						if(gas.isSubmoduleyesornot()){
							module_inflater_bottomtext_textView.setText(Global.winobj.appobj.get(i-1).getApptitle());
						}else{
							module_inflater_bottomtext_textView.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubtitle());
						}
						
						/*module id 2 for email free only one module, so id 3 will for lock*/
						if (sharedPreferences.getBoolean("GuestLogin", false)){/*if condition for guest login or not*/
							if (i==2){
								int resImage1 = getResources().getIdentifier("yellowlock", "drawable",getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}else if(i>2){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}	
						}else{
							// Signed-in users keep red locks from tile 3 on unless the
							// "goslaes_subcription" flag, spelled as stored, is true; guests see
							// yellow on tile 2 and red after it.
							if (i > 2){ 
								if(!sharedPreferences.getBoolean("goslaes_subcription", false)){
									int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
									module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
								}
							}/*for lock image view*/
						}
						module_central_ll.addView(child);
					}
				}//for loop for set all gray circles
				// Only an exact 100 under the root, channel and app key opens the certificate; a
				// toast is shown on each tap before that check.
				trophy_gold_trophy.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						Log.d("module id", "module id"+v.getId());
						Toast.makeText(mContext, "HELLO4", Toast.LENGTH_LONG).show();
						int totalmodulePercentage = sharedPreferences.getInt("totalmodulepercentagewithalltask_"+(Global.rootid+1)+"_"+Global.channelid+"_"+(Global.appid+1)+"_"+userKey, 0);
						if(totalmodulePercentage==100){
							gas.setStatemanage(1);
							if(gas.isTablet()){
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate"));
							}else{
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate_slab"));
							}
							
							finish();
						}else{
							Toast.makeText(getBaseContext(), "Need Certificate? Please complete all the modules.", Toast.LENGTH_LONG).show();
						}
					}
				});
			}else{
				scrollView = (ScrollView)findViewById(R.id.scrollView);
				DisplayMetrics dm = getResources().getDisplayMetrics();
				final float densityDpi = dm.density;
				// Vertical scroll target: 180 dp per tile before grayCirclePlace, so density 3 and
				// place 2 give 540 px. ScrollView clamps negative values to the top.
				scrollView.post(new Runnable() {
											public void run() {
												scrollView.scrollTo(0, (int) (180*densityDpi*(grayCirclePlace-1)));
											}
											});
				LinearLayout module_central_ll = (LinearLayout)findViewById(R.id.module_central_ll);
				try{
					module_central_ll.removeAllViews();
				}catch (Exception e) {
					e.printStackTrace();
				}
				/*set all gray circles*/
				for(int i=1;i<=modulesize;i++){
					LayoutInflater inflater = 	(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View child = inflater.inflate(R.layout.child_slab,null);
					module_inflater_bottomtext_imageView_ll = (LinearLayout)child.findViewById(R.id.module_inflater_bottomtext_imageView_ll);
					module_inflater_bottomtext_imageView_ll.setTag(i);
					progress = (ProgressBar)child.findViewById(R.id.progress);
					green_tick_image = (ImageView)child.findViewById(R.id.green_tick_image);
					module_inflater_bottomtext_imageView = (ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
					module_inflater_bottomtext_imageView.setId(i);
					// Same server-or-bundled image choice as the tablet list, with done modules
					// marked by the tick or the green ring.
					if(Global.serversideornot){/*if condition for check server or local images*/
						if (Global.winobj.appobj.size()>1){//true for there is submodule
							input = Global.winobj.appobj.get(i-1).getAppimagename();
						}else{
							input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubimageview();
						}
						/*For Green Tick*/
						int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+gas.getSubjectkey()+"_"+i+"_"+userKey, 0));
						if(modulePercentage>=100){/*100 for green tick*/
							Log.i("url in circle 3333333333330"," "+sharedPreferences.getString(input+Global.appid, ""));
							green_tick_image.setVisibility(View.VISIBLE);
							GlobalApplicationClass.getInstance().setImage("https://"+Global.serverlink.get(0).getTilespath()+"/" + input, module_inflater_bottomtext_imageView,"module",progress,"yes",input);
						}else{
							GlobalApplicationClass.getInstance().setImage("https://"+Global.serverlink.get(0).getTilespath()+"/" + input, module_inflater_bottomtext_imageView,"module",progress,"no",input);
						}
					}else{
						progress.setVisibility(View.GONE);
						if (Global.winobj.appobj.size()>1){//true for there is submodule
							input = Global.winobj.appobj.get(i-1).getAppimagename();
						}else{
							input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubimageview();
						}
						int identifier = getResources().getIdentifier(input+"_1", "drawable", getPackageName());
						Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), identifier);
						int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+i+"_"+userKey, 0));
						if(modulePercentage>=100){/*100 for green tick*/
							green_tick_image.setVisibility(View.VISIBLE);
							mBitmap = getRoundedCornerBitmap(mBitmap, Color.parseColor("#008000"));/*100 for green*/
						}
						module_inflater_bottomtext_imageView.setImageBitmap(mBitmap);
					}/*End Green tick*/
					
					module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
						public void onClick(View v) {
							Log.d("module id", "module id"+v.getId());
							if (Global.winobj.appobj.size()>1){//true for there is submodule
								gas.setTagIdModule(v.getId()-1);
							}else{
								gas.setTagIdModule(0);
								gas.setClickSubInnerCircleTagId(v.getId());//set id accorting to sub module 
							}
							editor.putInt("currentModule_"+userKey, v.getId());
							editor.commit();
							// Phone guests may open tile 1. Other tiles prompt for sign-in on the
							// "GLB" build, sending tablets to login and phones to create-account,
							// and open directly on other builds.
							if (sharedPreferences.getBoolean("GuestLogin", false)){/*if condition for guest login or not*/
								if (v.getId()==1){//for guest login
									gas.setStatemanage(1);
									if (Global.winobj.appobj.size()>1){//there is sub submodule if
										int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
										if(totalsubmodule==1){
											gas.setClickSubInnerCircleTagId(1);
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}	
										}else{
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
											}
										}
									}else{
										if(gas.isTablet()){
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
										}else{
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
										}
									}
								/*this is for submodule clicking*/
									finish();
								}else{
									if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
										ob = new AlertDialog.Builder(mActivity).setMessage("You need to login for further access!").setCancelable(false)
												.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														editor.putBoolean("GuestLogin", false);
														editor.putString("user_key", "");
														editor.commit();
														if(gas.isTablet()){
															startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
														}else{
															startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
														}	
														finish();
													}
												}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														ob.cancel();
													}
												}).show();
									}else{
										if (Global.winobj.appobj.size()>1){//there is sub submodule if
											int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
											if(totalsubmodule==1){
												gas.setClickSubInnerCircleTagId(1);
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
												}	
											}else{
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
												}
											}
										}else{
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}
										}	
									}
								}
							}else{
								 // Signed-in users open tiles 1 and 2 with finish() called here.
								 // For later tiles with several apps, finish() is not called here,
								 // but the statemanage flag set first makes onPause close this
								 // screen.
								 if(v.getId()<=2){
									gas.setStatemanage(1);
									if (Global.winobj.appobj.size()>1){//there is sub submodule if
										int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
										if(totalsubmodule==1){
											gas.setClickSubInnerCircleTagId(1);
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}	
										}else{
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
											}
										}
									}else{//condition there is no sub submodule
										if(gas.isTablet()){
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
										}else{
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
										}
									}
								/*this is for submodule clicking*/
									finish();
								}else{
									gas.setStatemanage(1);
									if (Global.winobj.appobj.size()>1){//there is sub submodule if
										int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
										if(totalsubmodule==1){
											gas.setClickSubInnerCircleTagId(1);
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}	
										}else{
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
											}
										}
									}else{
										if(gas.isTablet()){
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
										}else{
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
										}
										/*this is for submodule clicking*/
										finish();
									}
									
								}
							}						
						}
					});
					module_inflater_bottomtext_textView = (TextView)child.findViewById(R.id.module_inflater_bottomtext_textView);
					module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
					module_inflater_bottomtext_textView.setId(i);
					if(gas.isSubmoduleyesornot()){
						module_inflater_bottomtext_textView.setText(Global.winobj.appobj.get(i-1).getApptitle());
					}else{
						module_inflater_bottomtext_textView.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubtitle());
					}
					module_inflater_bottomtext_lockimageView = (ImageView)child.findViewById(R.id.module_inflater_uppertext_lockimageView);
					
					/*module id 2 for email free only one module, so id 3 will for lock*/
					if (sharedPreferences.getBoolean("GuestLogin", false)){/*if condition for guest login or not*/
						if (i==2){
							int resImage1 = getResources().getIdentifier("yellowlock", "drawable",getPackageName());
							module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
						}else if(i>2){
							int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
							module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
						}
					}else{
						// Same lock rules as the tablet list: guests see yellow on tile 2 and red
						// after it; signed-in users see red from 3 unless the subscription flag is
						// set.
						if (i > 2){ 
							if(!sharedPreferences.getBoolean("goslaes_subcription", false)){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}
						}/*for lock image view*/
					}
					module_central_ll.addView(child);
				}
				// The phone trophy is a fixed view in the layout, and its listener checks
				// "totalmodulepercentagewithalltask_<subjectkey>_<userKey>" for exactly 100.
				ImageView leftimg = (ImageView) findViewById(R.id.gold_trophy_slab_imageview);
				sharedPreferences.getInt("totalmodulepercentagewithalltask_"+Global.appid+"_"+userKey, 0);
				leftimg.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						Log.d("module id", "module id"+v.getId());
						gas.setStatemanage(1);
						int totalmodulePercentage = sharedPreferences.getInt("totalmodulepercentagewithalltask_"+gas.getSubjectkey()+"_"+userKey, 0);
						if(totalmodulePercentage==100){//100 for gold trophy
							gas.setStatemanage(1);
							if(gas.isTablet()){
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate"));
							}else{
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate_slab"));
							}
							
							finish();
						}else{
							Toast.makeText(getBaseContext(), "Need Certificate? Please complete all the modules.", Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}else{
			//circle
			DisplayMetrics displaymetrics = new DisplayMetrics();
			// Alternating path: the screen's pixel size and the intrinsic size of the "first"
			// drawable give the geometry for every margin below.
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			displaymetricsheight = displaymetrics.heightPixels;
			displaymetricswidth = displaymetrics.widthPixels;
			Drawable d = getResources().getDrawable(R.drawable.first);
			imageHeight = d.getIntrinsicHeight();
			imageWidth = d.getIntrinsicWidth();
			Log.e("","Values : " + displaymetricsheight + " " + displaymetricswidth +  " " + imageHeight + " " + imageWidth);
			/*for tab*/
			if(gas.isTablet()){
				module_central_ll = (LinearLayout)findViewById(R.id.module_central_ll);
				module_central_ll.removeAllViewsInLayout();
				// The top and bottom label rows are cleared together with the tile row so that the
				// three stay aligned on a rebuild.
				framlayout = (FrameLayout)findViewById(R.id.framlayout);
				toptextlayout = (LinearLayout)findViewById(R.id.toptextlayout);
				toptextlayout.removeAllViewsInLayout();
				bottomtextlayout = (LinearLayout)findViewById(R.id.bottomtextlayout);
				bottomtextlayout.removeAllViewsInLayout();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Example: an 800 px tall screen and a 120x120 tile image give bottomLayoutPoint =
				// 400-40-20 = 340 and upperLayoutPoint = 340-180-20 = 140. The left margin is
				// 120/4 = 30. The first tile's top margin is 340+40+25 = 405 on tablets under 9
				// inches, or 340+40-80 = 300 on larger ones.
				bottomLayoutPoint = (displaymetricsheight/2 )-(imageHeight/3)-20;
				upperLayoutPoint = 	bottomLayoutPoint - (imageHeight*1.5f)-20;
				params.leftMargin = (int) (imageWidth/4);
				if(gas.getScreenInches()<9.0){
					params.topMargin = (int)(bottomLayoutPoint + imageWidth/3+25);
				}else{
					params.topMargin = (int)(bottomLayoutPoint + imageWidth/3-80);//for tab only
				}
				for(count=1;count<=Global.winobj.appobj.get(0).getChepterlist().size();count++){
					// Odd chapter numbers go on the lower line with their label in
					// bottomtextlayout, and even ones on the upper line with labels in
					// toptextlayout, so the tiles alternate down and up.
					if(count%2 == 1){
						View child;
						if(gas.getScreenInches()<9.0){
							child = getLayoutInflater().inflate(R.layout.moduleinflate_bottomtext_smalltab,null);
						}else{
							child = getLayoutInflater().inflate(R.layout.moduleinflate_bottomtext,null);
						}
						module_inflater_bottomtext_layout = (LinearLayout)child.findViewById(R.id.module_inflater_bottomtext_layout);
						module_inflater_bottomtext_imageView = (ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
						module_inflater_bottomtext_lockimageView = (ImageView)child.findViewById(R.id.module_inflater_bottomtext_lockimageView);
						module_inflater_bottomtext_imageView.setId(count);
						progress = (ProgressBar)child.findViewById(R.id.progress);
						if(Global.serversideornot){/*if condition for check server or local images*/
							input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubimageview();
							/*For Green Tick*/
								int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+count+"_"+userKey, 0));
								if(modulePercentage>=100){/*100 for green tick*/
									GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"yes",input);
								}else{
									GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"no",input);
								}
						}else{
							input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubimageview();
							int identifier = getResources().getIdentifier(input, "drawable", getPackageName());
							Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), identifier);
							// Bundled images of finished chapters get a ring in the colour
							// #9ebf16, chosen by the SubchepterDoneOrNot flag instead of the
							// percentage.
							if(sharedPreferences.getBoolean("SubchepterDoneOrNot_"+Global.appid+"_"+count+"_"+userKey,false)){
								mBitmap = getRoundedCornerBitmap(mBitmap, Color.parseColor("#9ebf16"));
							}
							module_inflater_bottomtext_imageView.setImageBitmap(mBitmap);
						}
						Log.e("imageWidth","imageWidth"+imageWidth);
						// Labels are 300 px wide. The left margins set below step each label along
						// the row according to its chapter number.
						LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(300, LayoutParams.WRAP_CONTENT);
						final TextView textview = new TextView(this);
						textview.setGravity(Gravity.CENTER_HORIZONTAL);
						textview.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubtitle());
						textview.setTextColor(Color.parseColor("#787374"));
						textview.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
						textview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						params11.topMargin = (int) (bottomLayoutPoint+imageHeight-10);
						if(count == 1){
							params11.leftMargin = 0;
						}else{
							if(count<8){
								params11.leftMargin = 265;
							}else{
								params11.leftMargin = 257;
							}
						}
						bottomtextlayout.addView(textview, params11);
						/*module id 2 for email free only one module, so id 3 will for lock*/
						if (sharedPreferences.getBoolean("GuestLogin", false)){/*if condition for guest login or not*/
							// Lower-line locks: guests see red on every chapter except 1;
							// signed-in users see red on every chapter except 1 unless
							// "inapp<appid>" is true.
							if (count!=1){//for guest login
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}
						}else{
							if (count != 1){ 
								if(!sharedPreferences.getBoolean("inapp"+Global.appid, false)){
									int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
									module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
								}
							}/*done with lock image view*/
						}
						if (count != 1){
							Log.e("module ", "if done " + count);
							// A zero-length AlphaAnimation from 1 to 1 with fill-after leaves the
							// tile fully opaque.
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							// Guests get the sign-in prompt and purchased users open the chapter.
							// Everyone else starts the purchase screen for a result with request
							// code 1, and one market value uses InAppActivity directly;
							// onActivityResult then rebuilds the grid.
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									if (Global.winobj.appobj.size()>1){//true for there is submodule
										gas.setTagIdModule(v.getId()-1);
									}else{
										gas.setTagIdModule(0);
										// Here the inner circle tag is the chapter id minus 1,
										// while the list paths pass the id itself.
										gas.setClickSubInnerCircleTagId(v.getId()-1);
									}
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									if (sharedPreferences.getBoolean("GuestLogin", false)){/*if condition for guest login or not*/
										ob = new AlertDialog.Builder(mActivity).setMessage(getString(R.string.strneedtologin)).setCancelable(false)
												.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														editor.putBoolean("GuestLogin", false);
														editor.putString("user_key", "");
														editor.commit();
														startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
														finish();
													}
												}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														ob.cancel();
													}
												}).show();
									}else if(sharedPreferences.getBoolean("inapp"+Global.appid, false)){
										gas.setStatemanage(1);
										if(gas.isTablet()){
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
										}else{
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
										}
										/*this is for submodule clicking*/
										finish();
									}else{
										//paid module
										gas.setFromWhereSubscriptionCall("Module");
										if (Global.market.equalsIgnoreCase("kindle")) {
											startActivityForResult(new Intent(getBaseContext(),InAppActivity.class),1);
										} else {
											startActivityForResult(new Intent("com.vellanex.mbaandaccounting.MasterInAppClass"),1);
										}
									}
								}
							});
						}else{//module 1 is always open
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									gas.setTagIdModule(v.getId()-1);
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									gas.setStatemanage(1);
									if(gas.isTablet()){
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
									}else{
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
									}
									/*this is for submodule clicking*/
									finish();
								}
							});
						}
						module_inflater_bottomtext_textView = (TextView)child.findViewById(R.id.module_inflater_bottomtext_textView);
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						// Label ids are the chapter number plus totalItems+1; with totalItems
						// still 0, chapter 3's label gets id 4.
						module_inflater_bottomtext_textView.setId(count+(totalItems+1));
						module_inflater_bottomtext_textView.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubtitle());
						module_central_ll.addView(child, params);
						//add connector image
						if(count!=totalItems){
							// Connector views get no drawable here, so with wrap content they add
							// only their margins; their click listeners do nothing.
							ImageView connectorImageView = new ImageView(this);
							connectorImageView.setTag(count);						
							if(gas.getScreenInches()<9.0){
								connectorImageView.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {}
								});
							}else{
								connectorImageView.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {}
								});
							}
							params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							if(gas.getScreenInches()<9.0){
								// Connector top margin, for example with an 800 px screen and a
								// 120 px image on a small tablet: 400-40-25 = 335.
								params.topMargin = (int)((displaymetricsheight/2) - (imageHeight/3)-25);//25 for small tablet
							}else{
								params.topMargin = (int)((displaymetricsheight/2) - (imageHeight/2)-80);//for tab only
							}
							module_central_ll.addView(connectorImageView, params);
						}else{//for last image
							// Used when count equals totalItems; the connector gets a different
							// top margin, with no extra offset on small tablets and 100 px less on
							// larger ones.
							ImageView connectorImageView = new ImageView(this);
							connectorImageView.setTag(count);
							connectorImageView.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {}
							});
							params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							if(gas.getScreenInches()<9.0){
								params.topMargin = (int)(((displaymetricsheight/2) - (imageHeight/3)));
							}else{
								params.topMargin = (int)((displaymetricsheight/2) - (imageHeight/2)-100);//for tab only
							}
							module_central_ll.addView(connectorImageView, params);
						}
						// params is rebuilt for the next, even chapter with the upper line's top
						// margin: upperLayoutPoint+135 on small tablets and +50 on larger ones.
						params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						params.leftMargin = params.leftMargin ;
						if(gas.getScreenInches()<9.0){
							params.topMargin = (int)upperLayoutPoint + 135;
						}else{
							params.topMargin = (int)upperLayoutPoint + 50;//for tab only
						}	
					}else{
						View child;
						if(gas.getScreenInches()<9.0){
							child = getLayoutInflater().inflate(R.layout.moduleinflate_uppertext_smalltab,null);
						}else{
							child = getLayoutInflater().inflate(R.layout.moduleinflate_uppertext,null);
						}
						module_inflater_bottomtext_layout = (LinearLayout)child.findViewById(R.id.module_inflater_uppertext_layout);
						module_inflater_bottomtext_imageView = (ImageView)child.findViewById(R.id.module_inflater_uppertext_imageView);
						module_inflater_bottomtext_lockimageView = (ImageView)child.findViewById(R.id.module_inflater_uppertext_lockimageView);
						module_inflater_bottomtext_imageView.setId(count);
						progress = (ProgressBar)child.findViewById(R.id.progress);
						input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubimageview();
						// output keeps the image name up to the first '.', so "tile3.png" gives
						// "tile3"; a name with no dot makes substring throw.
						output = input.substring(0, input.indexOf('.'));
						int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+count+"_"+userKey, 0));
						if(modulePercentage>=100){/*100 for green tick*/
							GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"yes",input);
						}else{
							GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"no",input);
						}
						LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(300, LayoutParams.WRAP_CONTENT);
						final TextView textview = new TextView(this);
						textview.setGravity(Gravity.CENTER_HORIZONTAL);
						textview.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubtitle());
						textview.setTextColor(Color.parseColor("#787374"));
						textview.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
						textview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						params11.topMargin = (int) upperLayoutPoint-10;
						if(count<7){
							params11.leftMargin = 275;
						}else if(count<15){
							params11.leftMargin = 255;
						}else{
							params11.leftMargin = 258;
						}
						toptextlayout.addView(textview, params11);
						/*module id 2 for email free only one module, so id 3 will for lock*/
						if (sharedPreferences.getBoolean("GuestLogin", false)){
							// Upper-line locks: guests see yellow on chapter 2 and red above it;
							// signed-in users see red above 2 unless "inapp<appid>" is true.
							if (count==2){
								int resImage1 = getResources().getIdentifier("yellowlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}else if(count>2){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}
						}else{
							if (count>2){ 
								if(!sharedPreferences.getBoolean("inapp"+Global.appid, false)){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
								}
							}
						}/*done with with lock image view*/	
						if(count!=1){
							Log.e("module ", "else done " + count);
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									gas.setTagIdModule(v.getId()-1);
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									if (sharedPreferences.getBoolean("GuestLogin", false)){//for guest login
										ob = new AlertDialog.Builder(mActivity).setMessage("You need to login for further access!").setCancelable(false)
												.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														editor.putBoolean("GuestLogin", false);
														editor.putString("user_key", "");
														editor.commit();
														startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
														finish();
													}
												}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														ob.cancel();
													}
												}).show();
									}else{
										// Chapter 2 opens for signed-in users without the purchase
										// flag; higher chapters need "inapp<appid>" or go to the
										// purchase screen.
										if(v.getId()==2){//for free half circle click event
											gas.setStatemanage(1);
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}
											/*this is for submodule clicking*/
											finish();
										}else{
											if(sharedPreferences.getBoolean("inapp"+Global.appid, false)){
												gas.setStatemanage(1);
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
												}
												/*this is for submodule clicking*/
												finish();
											}else{
												//paid module
												gas.setFromWhereSubscriptionCall("Module");
												if (Global.market.equalsIgnoreCase("kindle")) {
													startActivityForResult(new Intent(getBaseContext(),InAppActivity.class),1);
												} else {
													startActivityForResult(new Intent("com.vellanex.mbaandaccounting.MasterInAppClass"),1);
												}
											}
										}
									}
								}
							});
						}else{//module is 1 for open and close
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									gas.setTagIdModule(v.getId()-1);
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									gas.setStatemanage(1);
									if(gas.isTablet()){
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
									}else{
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
									}
									/*this is for submodule clicking*/
									finish();
									finish();
								}
							});
						}
						module_inflater_bottomtext_textView = (TextView)child.findViewById(R.id.module_inflater_uppertext_textView);
						module_inflater_bottomtext_textView.setId(count+(totalItems+1));
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						module_inflater_bottomtext_textView.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubtitle());
						// The tile is added with the params prepared at the end of the previous
						// odd chapter, which place it on the upper line.
						module_central_ll.addView(child, params);
						//add connector image
						ImageView connectorImageView = new ImageView(this);
						connectorImageView.setTag(count);
						if(gas.getScreenInches()<9.0){
							connectorImageView.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {}
							});
						}else{
							connectorImageView.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {}
							});
						}
						params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						if(gas.getScreenInches()<9.0){
							params.topMargin = (int)((displaymetricsheight/2) - (imageHeight/3)-25);
						}else{
							params.topMargin = (int)((displaymetricsheight/2) - (imageHeight/2)-80);
						}
						module_central_ll.addView(connectorImageView, params);
						// The next, odd chapter goes back to the lower line:
						// bottomLayoutPoint+imageWidth/3+25 on small tablets, and the screen
						// middle minus 100 on larger ones.
						params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						params.leftMargin = params.leftMargin ;
						if(gas.getScreenInches()<9.0){
							params.topMargin = (int)(bottomLayoutPoint + imageWidth/3+25);
						}else{
							params.topMargin = (int) (displaymetricsheight/2) - 100;
						}
					}
				}
				// add gold trophy icon image
				ImageView trophy = new ImageView(this);
				// After the loop, count holds chapters+1 and is stored as the trophy's tag.
				trophy.setTag(count);
				trophy.setBackgroundResource(R.drawable.gold_trophy);
				trophy.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						// The trophy opens the certificate only when
						// "toatalModulePercentage_<appid>_<userKey>" is exactly 100.
						int getForMixPercentage =sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey, 0);
						if(getForMixPercentage==100){
							gas.setStatemanage(1);
							if(gas.isTablet()){
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate"));
							}else{
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate_slab"));
							}
							finish();
						}else{
							Toast.makeText(getBaseContext(), "Need Certificate? Please complete all the modules.", Toast.LENGTH_LONG).show();
						}
					}
				});
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Example: 4 chapters leave count 5, which is odd, so the trophy sits on the lower
				// line with a -60 px left margin. 3 chapters leave 4, so it goes on the upper line
				// at upperLayoutPoint+160 on small tablets or +30 on larger ones.
				if(count%2 == 0){
					if(gas.getScreenInches()<9.0){
						params.topMargin = (int)upperLayoutPoint + 160;
					}else{
						params.topMargin = (int)upperLayoutPoint + 30;
					}		
				}else{
					params.leftMargin = params.leftMargin - 60;
					if(gas.getScreenInches()<9.0){
						params.topMargin = (int)((displaymetricsheight/2) - (imageHeight/3)-25);
					}else{
						params.topMargin = (int)((displaymetricsheight/2) - (imageHeight/2)+25);
					}
				}
				module_central_ll.addView(trophy, params);
			}else{
				/*for mobile*/
				module_central_ll = (LinearLayout)findViewById(R.id.module_central_ll);
				module_central_ll.removeAllViewsInLayout();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Phone geometry for a 720 px wide screen: centre 360, middleForDots 720/7, about
				// 102.9, and a connector left margin of (int)(360-102.9) = 257.
				centerPointSlab  = displaymetricswidth/2;//center point is half
				middleForDots	 = displaymetricswidth/7;
				params.leftMargin = 0; //default
				params.topMargin = 0;
				for(count=1;count<=Global.winobj.appobj.get(0).getChepterlist().size();count++){ 
					// Odd chapters use the right-text layout and even ones the left-text layout,
					// so the labels alternate sides down the column.
					if(count%2 == 1){ //odd number
						/*right_text*/
						View child = getLayoutInflater().inflate(R.layout.moduleinflate_righttext,null);
						module_inflater_bottomtext_layout = (LinearLayout)child.findViewById(R.id.module_inflater_righttext_layout);
						module_inflater_bottomtext_imageView = (ImageView)child.findViewById(R.id.module_inflater_righttext_imageView);
						module_inflater_bottomtext_lockimageView = (ImageView)child.findViewById(R.id.module_inflater_bottomtext_lockimageView);
						// The lock and the tile image share the chapter number as their id.
						module_inflater_bottomtext_lockimageView.setId(count);
						module_inflater_bottomtext_imageView.setId(count);
						progress = (ProgressBar)child.findViewById(R.id.progress);
						input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubimageview();
						output = input.substring(0, input.indexOf('.'));
						/*start for green ticks*/
						int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+count+"_"+userKey, 0));
						if(modulePercentage>=100){/*100 for green tick*/
							// Phone tiles use the same server URL form as the tablet alternating
							// path: the link at appid-1 followed directly by the image name.
							GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"yes",input);
						}else{
							GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"no",input);
						}
						/*end for green ticks*/
						/*add lock image*/
						/*module id 2 for email free only one module, so id 3 will for lock*/
						if (sharedPreferences.getBoolean("GuestLogin", false)){/*if condition for guest login or not*/
							if (count==2){
								int resImage1 = getResources().getIdentifier("yellowlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}else if(count>2){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}
						}else{
							if (count>2){ 
								if(!sharedPreferences.getBoolean("inapp"+Global.appid, false)){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
								}
							}/*done with with lock image view*/
						}
						/*end add lock image*/
						if(count!=1){
							Log.e("module ", "if done " + count);
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									gas.setTagIdModule(v.getId()-1);
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									if (sharedPreferences.getBoolean("GuestLogin", false)){//for guest login
										ob = new AlertDialog.Builder(mActivity).setMessage("You need to login for further access!").setCancelable(false)
												.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														editor.putBoolean("GuestLogin", false);
														editor.putString("user_key", "");
														editor.commit();
														// Phone guests who choose to sign in here go to the
														// slab create-account screen; the other rules match
														// the tablet alternating path.
														startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
														finish();
													}
												}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														ob.cancel();
													}
												}).show();
									}else{
										if(sharedPreferences.getBoolean("inapp"+Global.appid, false)){
											gas.setStatemanage(1);
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}
											/*this is for submodule clicking*/
											finish();
										}else{
											gas.setFromWhereSubscriptionCall("Module");
											if (Global.market.equalsIgnoreCase("kindle")) {
												startActivityForResult(new Intent(getBaseContext(),InAppActivity.class),1);
											} else {
												startActivityForResult(new Intent("com.vellanex.mbaandaccounting.MasterInAppClass"),1);
											}
										}
									}
								}
							});
						}else{//module is 1 for open and closed
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									gas.setTagIdModule(v.getId()-1);
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									gas.setStatemanage(1);
									if(gas.isTablet()){
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
									}else{
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
									}
									/*this is for submodule clicking*/
									finish();
									finish();
								}
							});
						}
						module_inflater_bottomtext_textView = (TextView)child.findViewById(R.id.module_inflater_righttext_textView);
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						module_inflater_bottomtext_textView.setTextColor(Color.parseColor("#787374"));
						// Devices that are not high-resolution slabs get 12 pt labels.
						if(!gas.isSlabWithHighResolution()){
							module_inflater_bottomtext_textView .setTextSize(TypedValue.COMPLEX_UNIT_PT, 12f);
						}
						module_inflater_bottomtext_textView.setId(count+(totalItems+1));
						module_inflater_bottomtext_textView.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubtitle());
						module_central_ll.addView(child, params);
						//add connector image
						if(count!=totalItems){
							ImageView connectorImageView = new ImageView(this);
							connectorImageView.setTag(count);
						
							connectorImageView.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {}
							});
							LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	///for right
							// The connector is pushed right to centre minus middleForDots, between
							// the right-text and left-text tiles.
							params1.leftMargin = (int) (centerPointSlab - middleForDots);//block size for small circle
							module_central_ll.addView(connectorImageView, params1);
						}else{//for last image
							ImageView connectorImageView = new ImageView(this);
							connectorImageView.setTag(count);
							connectorImageView.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {}
							});
							params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	///for right
							params.leftMargin = (int) (centerPointSlab - middleForDots);//block size for small circle
							module_central_ll.addView(connectorImageView, params);
						}
						params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	
					}else{/*end for odd number*/
						/*left_text*/
						View child = getLayoutInflater().inflate(R.layout.moduleinflate_lefttext,null);
						module_inflater_bottomtext_layout = (LinearLayout)child.findViewById(R.id.module_inflater_lefttext_layout);
						module_inflater_bottomtext_imageView = (ImageView)child.findViewById(R.id.module_inflater_lefttext_imageView);
						module_inflater_bottomtext_lockimageView = (ImageView)child.findViewById(R.id.module_inflater_lefttext_lockimageView1);
						module_inflater_bottomtext_lockimageView.setId(count);
						module_inflater_bottomtext_imageView.setId(count);
						input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubimageview();
						output = input.substring(0, input.indexOf('.'));
						progress = (ProgressBar)child.findViewById(R.id.progress);
						/*start for green ticks*/
						int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+count+"_"+userKey, 0));
						
						if(modulePercentage>=100){/*100 for green tick*/
							GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"yes",input);
						}else{
							GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"no",input);
						}
						/*end for green ticks*/
						/*start for lock*/
						/*module id 2 for email free only one module, so id 3 will for lock*/
						if (sharedPreferences.getBoolean("GuestLogin", false)){
							if (count==2){
								int resImage1 = getResources().getIdentifier("yellowlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}else if(count>2){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}
						}else{
							if (count>2){ 
								if(!sharedPreferences.getBoolean("inapp"+Global.appid, false)){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
								}
							}
						}/*done with with lock image view*/	
						if(count!=1){
							Log.e("module ", "else done " + count);
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							// Even chapters: guests get the sign-in prompt, chapter 2 opens
							// freely, and higher chapters need the purchase flag or go to the
							// purchase screen.
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									gas.setTagIdModule(v.getId()-1);
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									if (sharedPreferences.getBoolean("GuestLogin", false)){//for guest login
										ob = new AlertDialog.Builder(mActivity).setMessage("You need to login for further access!").setCancelable(false)
												.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														editor.putBoolean("GuestLogin", false);
														editor.putString("user_key", "");
														editor.commit();
														startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
														finish();
													}
												}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														ob.cancel();
													}
												}).show();
									}else{
										if(v.getId()==2){//for free half circle click event
											gas.setStatemanage(1);
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}
											/*this is for submodule clicking*/
											finish();
										}else{
											if(sharedPreferences.getBoolean("inapp"+Global.appid, false)){
												gas.setStatemanage(1);
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
												}
												/*this is for submodule clicking*/
												finish();
											}else{
												//paid module
												gas.setFromWhereSubscriptionCall("Module");
												if (Global.market.equalsIgnoreCase("kindle")) {
													startActivityForResult(new Intent(getBaseContext(),InAppActivity.class),1);
												} else {
													startActivityForResult(new Intent("com.vellanex.mbaandaccounting.MasterInAppClass"),1);
												}
											}
										}
									}
								}
							});
						}else{//if module is 1 then open and closed
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									gas.setTagIdModule(v.getId()-1);
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									if(sharedPreferences.getBoolean("inapp", false)){
										gas.setStatemanage(1);
										if(gas.isTablet()){
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
										}else{
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
										}
										/*this is for submodule clicking*/
										finish();
									}else{
										gas.setFromWhereSubscriptionCall("Module");
										if (Global.market.equalsIgnoreCase("kindle")) {
											startActivityForResult(new Intent(getBaseContext(),InAppActivity.class),1);
										} else {
											startActivityForResult(new Intent("com.vellanex.mbaandaccounting.MasterInAppClass"),1);
										}
									}
								}
							});
						}
						module_inflater_bottomtext_textView = (TextView)child.findViewById(R.id.module_inflater_lefttext_textView);
						module_inflater_bottomtext_textView.setId(count+(totalItems+1));
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						if(!gas.isSlabWithHighResolution()){
							module_inflater_bottomtext_textView .setTextSize(TypedValue.COMPLEX_UNIT_PT, 12f);
						}
						module_inflater_bottomtext_textView.setTextColor(Color.parseColor("#787374"));
						module_inflater_bottomtext_textView.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubtitle());
						// Left-text tiles use the params rebuilt at the end of the previous
						// chapter, which have no margins.
						module_central_ll.addView(child, params);
						//add connector image
						ImageView connectorImageView = new ImageView(this);
						connectorImageView.setTag(count);
					
						connectorImageView.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {}
						});
						LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						params1.leftMargin = (int) (centerPointSlab - middleForDots);
						module_central_ll.addView(connectorImageView, params1);
						params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					}
				}
				//add gold trophy icon image
				ImageView trophy = new ImageView(this);
				trophy.setTag(count);
				trophy.setBackgroundResource(R.drawable.gold_trophy);
				trophy.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						int getForMixPercentage =sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey, 0);
						if(getForMixPercentage==100){
							gas.setStatemanage(1);
							if(gas.isTablet()){
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate"));
							}else{
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate_slab"));
							}
							finish();
						}else{
							Toast.makeText(getBaseContext(), "Need Certificate? Please complete all the modules.", Toast.LENGTH_LONG).show();
						}
					}
				});
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				 
				// Phone trophy: an odd count after the loop, meaning an even chapter total, puts
				// it at centre - 3*middleForDots - 50; 360-308.6-50 gives 1 px. An even count puts
				// it at the centre, 360 px.
				if(count%2 == 1){
					params.leftMargin = (int) (centerPointSlab - middleForDots*3-50);
				}else{
					params.leftMargin = (int) (centerPointSlab);
				}
				module_central_ll.addView(trophy, params);
				/*done with gold trophy icon image*/
			}			
		}
	}



		/**
		 * Cuts the bitmap to a circle and rings it in the given colour. The output is 8 px larger
		 * on each axis, with the image drawn at (4,4). Example: a 100x80 input gives a 108x88
		 * output with the circle centred at (54,44) and radius 40. A null bitmap throws at
		 * getWidth().
		 */
		public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) 
		{
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// The radius is half the shorter side, so wide or tall images lose their ends outside
			// the circle.
			int radius = Math.min(height/2, width/2);
			Bitmap output = Bitmap.createBitmap(width + 8, height + 8, Bitmap.Config.ARGB_8888);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			Canvas canvas = new Canvas(output);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(width/2+4, height/2+4, radius, paint);
			// With SRC_IN the bitmap is kept only where the filled circle was drawn; the rest
			// stays transparent.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, 4, 4, paint);
			paint.setXfermode(null);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(color);
			paint.setStrokeWidth(6);
			// A 6 px stroke in the given colour on the same circle forms the ring around the
			// clipped image.
			canvas.drawCircle(width/2+4, height/2+4, radius, paint);
			return output;
		}
		
		/**
		 * Wires the drawer menu rows and icons to the listeners above and sets the menu font. It
		 * must run after setContentView and after the drawer's behind view is set, since every
		 * view here is found by id.
		 */
		void init() 
		{
			// Replaces the preferences and editor set in onCreate with a new instance of the same
			// file.
			sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
			editor = sharedPreferences.edit();


			LinearLayout rate = (LinearLayout)findViewById(R.id.rate);
			LinearLayout rateingline = (LinearLayout)findViewById(R.id.ratingline);

			// Outside the one market value tested here, the rating row and its divider are hidden.
			if (Global.market.equalsIgnoreCase("google"))
			{
			}
			else 
			{
				rate.setVisibility(View.GONE);
				rateingline.setVisibility(View.GONE);
			}
			resetImage = (ImageButton) findViewById(R.id.resetImage);
			// Guests get no reset action: the icon gets no listener, and the reset row is dimmed
			// below.
			if(!sharedPreferences.getBoolean("GuestLogin", false))
			{
				resetImage.setOnClickListener(resetlistener);
			}
				
			trackImage = (LinearLayout) findViewById(R.id.trackImage);
			trackImage.setOnClickListener(tracklistener);

			signinImage= (LinearLayout) findViewById(R.id.signinImage);
			signinImage.setOnClickListener(siginlistener);

			signoutImage = (LinearLayout) findViewById(R.id.signoutImage);
			signoutImage.setOnClickListener(signoutlistener);
		
			// Exactly one of sign-in and sign-out is visible: sign-in for guests, sign-out
			// otherwise.
			if(sharedPreferences.getBoolean("GuestLogin", false))
			{
				signinImage.setVisibility(View.VISIBLE);
				signoutImage.setVisibility(View.GONE);
			}
			else
			{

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

			reset= (RelativeLayout) findViewById(R.id.reset);
			// A held zero-length animation at 0.3 alpha dims the guest reset row, which gets no
			// click listener.
			if(sharedPreferences.getBoolean("GuestLogin", false))
			{
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
				alpha.setDuration(0); 
				alpha.setFillAfter(true);
				reset.startAnimation(alpha);
			}
			else
			{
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
		 * Shows a small transparent dialog anchored at the top right with tracker, how-to-use and
		 * sign-in or sign-out icons. The sign icon and its listener follow GuestLogin. The offset
		 * from the top-right corner is (15,80) px on tablets, (40,70) on high-resolution slabs and
		 * (25,40) otherwise. Any exception is only printed.
		 */
		public void userimagelistenerCall() 
		{
			try
			{
				dialog = new Dialog(mContext,R.style.CustomDialog);
				if (gas.isTablet())
				{
					dialog.setContentView(R.layout.sharediloag);
				}
				else
				{
					dialog.setContentView(R.layout.sharediloag_slab);
				}
				track=(ImageView)dialog.findViewById(R.id.track);
				track.setOnClickListener(tracklistener);
				user_setting = (ImageView)dialog.findViewById(R.id.user_setting);
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
				alpha.setDuration(0); // Make animation instant
				alpha.setFillAfter(true);
				signout=(ImageView)dialog.findViewById(R.id.signout);
				signout.setBackgroundResource(R.drawable.signout);
			if(sharedPreferences.getBoolean("GuestLogin", false))
			{
				signout.setBackgroundResource(R.drawable.shinin);
				signout.setOnClickListener(siginlistener);
			}
			else
			{
				signout.setBackgroundResource(R.drawable.signout);
				signout.setOnClickListener(signoutlistener);
			}

		
				
		dialog.setCanceledOnTouchOutside(true);
		
		// A transparent window background leaves only the layout's own drawing visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
		user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
		user_setting.setOnClickListener(htuselistener);

		if (gas.isTablet())
		{
			WMLP1.x = 15;
			WMLP1.y = 80;
		}
		else if (gas.isSlabVaryWithHighResolution())
		{
			WMLP1.x = 40;
			WMLP1.y = 70;
		}
		else
		{
			WMLP1.x = 25;
			WMLP1.y = 40;
		}
		
		// With TOP|RIGHT gravity, x and y are measured from the top-right corner of the screen.
		WMLP1.gravity = Gravity.TOP |Gravity.RIGHT ;
		dialog.getWindow().setAttributes(WMLP1);
		dialog.show();
		
			}
			catch(Exception e)
			{
				e.printStackTrace();
				
			}
		}
		/**
		 * Scales the picture into a square of 120 px on tablets under 9 inches, 55 px on larger
		 * tablets and 60 px on phones. The aspect ratio is not kept, so a 200x100 picture is
		 * stretched to fill the square.
		 */
		public Bitmap getRoundedShape(Bitmap scaleBitmapImage) 
		{
			
			if (gas.isTablet())
			{
				if (gas.getScreenInches() < 9.0)
				{
					targetWidth = 120;
					targetHeight = 120;
				}
				else
				{
					targetWidth = 55;
					targetHeight = 55;
				}
			}
			else
			{
				targetWidth = 60;
				targetHeight = 60;
			}
			
			Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(targetBitmap);
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, targetWidth, targetHeight);
			RectF rectF = new RectF(rect);
			// A corner radius of 150 exceeds half of every target size, and Canvas reduces
			// oversized radii, so the mask is a full circle.
			float roundPx = 150;
			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
			paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
			final Rect src = new Rect(0, 0, scaleBitmapImage.getWidth(), scaleBitmapImage.getHeight());
			final Rect dst = new Rect(0, 0, targetWidth, targetHeight);
			// The whole source is drawn into the target square through the SRC_IN mask, keeping
			// only pixels inside the circle.
			canvas.drawBitmap(scaleBitmapImage, src, dst, paint);
			return targetBitmap;
		
		}
		/**
		 * Reads assets/<name>.xml and fills totalItems, totalIdArray and totalTitleArray from each
		 * <item>'s <id> and <Title> children, matched ignoring case. A missing id leaves 0, and a
		 * missing title leaves null. Any failure, such as a missing file or a non-numeric id, is
		 * only printed, leaving the arrays filled up to the failing item.
		 */
		private void ParseXML(String nameofxml) 
		{
			AssetManager assetManager = getAssets();
			DocumentBuilderFactory dbf ;
			DocumentBuilder db ;
			
			try
			{
			  String filename = nameofxml + ".xml";
			  InputStream ims = assetManager.open(filename);
			  dbf = DocumentBuilderFactory.newInstance();
			  db = dbf.newDocumentBuilder();
			  Document doc;
			      doc = db.parse(ims);	     
			  
			      Element docEle = doc.getDocumentElement();
			
			      
			      NodeList items = docEle.getElementsByTagName("item");
			      // totalItems is set before the loop, so after a failure it can exceed the number
			      // of entries actually filled.
			      totalItems = items.getLength();
			      totalIdArray = new int[totalItems];
			      totalTitleArray = new String[totalItems];
			      
			      Log.e("","+properties.getLength() " + items.getLength());
			      for(int j=0;j<totalItems;j++)
			      {
			    	  int idOfImages = 0;
			    	  String Title = null;
			    	  Node qas = items.item(j);
			    	  NodeList properties = qas.getChildNodes();
			    	  for(int k=0; k < properties.getLength(); k++)
			    	  {
			    		  Node questionAnswerObject = properties.item(k);
			    		  String nodeName = questionAnswerObject.getNodeName();
			    		  
			    		  if(nodeName.equalsIgnoreCase("id"))
			    		  {
			    			  Node firstChild = questionAnswerObject.getFirstChild();
			    			  // Takes the text of the first child node; an empty <id/> has no
			    			  // child, so the null dereference throws and the catch ends parsing.
			    			  idOfImages = Integer.parseInt(firstChild.getNodeValue());
			    			  Log.e("","+idOfImages " + idOfImages);
			    		  }
			    		  
			    		  if(nodeName.equalsIgnoreCase("Title"))
			    		  {
			    			  Node firstChild = questionAnswerObject.getFirstChild();
			    			  Title = firstChild.getNodeValue();
			    			  Log.e("","+idOfImages " + Title);
			    		  }
			    		  
			    	  }
			    	
			    		  totalIdArray[j] = idOfImages;
			    		  totalTitleArray[j] = Title;
							Log.e("","+idOfImages " + totalIdArray[j]+ " " + totalTitleArray[j]);

			    	  }
			      
			  }
			  catch(Exception e)
			  {
				  e.printStackTrace();
			  }
		}
		/**
		 * Asks before wiping progress. "Yes" clears local progress, asks UpdatedSynkString to sync
		 * in "reset" mode, closes this screen and opens the next one. "No" only dismisses the
		 * dialog. Any exception while building the dialog is printed.
		 */
		public void ShowDialogForReset() 
		{
			try 
			{
			    AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext);
			    builder2.setCancelable(true);
			    builder2.setTitle(getString(R.string.resetDialogTitle));
			    builder2.setMessage(getString(R.string.resetDialogMessage));
			    builder2.setInverseBackgroundForced(true);
			    builder2.setPositiveButton("Yes",
			            new DialogInterface.OnClickListener() {
			                @Override
			                public void onClick(DialogInterface dialog, int which)
			                {
			                	// reset() runs before the sync call, so the sync starts after the
			                	// local keys are cleared.
			                	gas.setStatemanage(1);
			                	reset();
							    	gas.setUpdateOrReset("reset");
							    	UpdatedSynkString updatedsynkstring = new UpdatedSynkString(mContext);
									updatedsynkstring.UpdatedSynkStringCall();
							    // Starting an activity after finish() still works, because this
							    // context stays usable until it is destroyed.
							    finish();
							    
							    // After a reset, the user goes to the combo start screen if
							    // comboornot is set (the landing screen for a subject opened from
							    // there, as for Back), and otherwise to this module screen. Each has
							    // a tablet or slab variant.
							    if (Global.comboornot) 
							    {
							    	if (gas.isTablet()) 
									{
										startActivity(new Intent (Global.university ? "com.vellanex.mbaandaccounting.goSalesTrainActivity" : "com.vellanex.mbaandaccounting.landingActivity"));
									} 
							    	else 
									{
										startActivity(new Intent (Global.university ? "com.vellanex.mbaandaccounting.goSalesTrainActivity_slab" : "com.vellanex.mbaandaccounting.landingActivity_slab"));
									}
									
								}
							    else
							    {
							    	if (gas.isTablet()) 
									{
							    		startActivity(new Intent ("com.vellanex.mbaandaccounting.module"));
									} 
							    	else 
									{
							    		startActivity(new Intent ("com.vellanex.mbaandaccounting.module_slab"));
									}
							    	
								}
			                }
			            });
			    // "No" dismisses the dialog and leaves all progress as it was.
			    builder2.setNegativeButton("No",
			            new DialogInterface.OnClickListener() {
			                @Override
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                }
			            });
			    builder2.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		/**
		 * Clears local progress for every module from 1 to gas.getTotalModule() and each of its
		 * stored sub-chapters. Keys use Global.appid and userKey, so both must be current.
		 * Example: 3 modules with 2 sub-chapters each write 3*(2*10+1) = 63 values.
		 */
		void reset() 
		{

			for (int modulecount = 1; modulecount <= gas.getTotalModule(); modulecount++)
			{
				// The loop bound is re-read from preferences on each pass. reset() never writes
				// that key, so the bound stays fixed; a missing key means 0 sub-chapters and only
				// the module percentage is cleared.
				for (int subcount = 1; subcount <= sharedPreferences.getInt("subchepterlength_" + Global.appid + "_" + modulecount + "_" + userKey + "_", 0); subcount++)
				{
					editor.putBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, false);
					editor.putBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, false);
					editor.putBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, false);
					editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, false);
					editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, false);
					
					editor.putInt("totalquestioncount_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, 0);
					editor.putInt("correctquestioncount_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, 0);
					
					// Times are reset to "0000-00-00 00:00:00" rather than removed, so readers
					// always find a value.
					editor.putString("startTime_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, "0000-00-00 00:00:00");
					editor.putString("endTime_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, "0000-00-00 00:00:00");

					editor.putString("CurrentResume_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, "");
				}
				editor.putFloat("modulePercentage_" + Global.appid + "_" + modulecount + "_" + userKey,	0);
				// Commits once per module, so an exception part way leaves earlier modules
				// cleared.
				editor.commit();
			}
			
			// The stored copy of the last /progress response, which userprograss writes, is
			// blanked after every module is cleared.
			editor.putString("ResultProgressString_" + userKey,	"");
			editor.commit();
		}

		/**
		 * Every finish() on this screen, including those from listeners and onPause, plays the
		 * custom transition on tablets; phones keep the default.
		 */
		@Override
		public void finish() 
		{
		    super.finish();
		    if (gas.isTablet()) 
			{
				overridePendingTransition(R.anim.animation, R.anim.animation2);	
			}
		}
		/**
		 * Back acts only in combo mode; otherwise the override does nothing and the screen stays.
		 * In combo mode, university subjects return to the start screen, except that on tablets a
		 * non-empty search box is cleared first. Other subjects return to the landing screen.
		 */
		@Override
		public void onBackPressed() 
		{
			if (Global.comboornot) 
			{
				gas.setStatemanage(1);
				if(Global.university)
					{
						// Without a search field, which phones never create, Back skips the search
						// check.
						if(globalSearch != null)
						{
							if (gas.isTablet()) 
							{
								if (globalSearch.getText().toString() != null)
								{
									// A non-empty search box is cleared, and Back has to be
									// pressed again to leave.
									if (globalSearch.getText().toString().length() > 0)
									{
										globalSearch.setText("");
									}
									else
									{
										// super.onBackPressed() finishes this activity before the
										// start screen is launched.
										super.onBackPressed();
										startActivity(new Intent ("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
										finish();
									}
								}
								else
								{
									globalSearch.setText("");
								}
								
							}
							else
							{
								super.onBackPressed();
								startActivity(new Intent ("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
								finish();
							}
						}
						else
						{
							if (gas.isTablet()) 
							{
								super.onBackPressed();
								startActivity(new Intent ("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
								finish();
							}
							else
							{
								super.onBackPressed();
								startActivity(new Intent ("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
								finish();
							}
						}
					}
				else
				{
					if (gas.isTablet()) 
					{
						super.onBackPressed();
						startActivity(new Intent ("com.vellanex.mbaandaccounting.landingActivity"));
						finish();
					}
					else
					{
						super.onBackPressed();
						startActivity(new Intent ("com.vellanex.mbaandaccounting.landingActivity_slab"));
						finish();
					}
				}
				
			}
		}
		/**
		 * Finishes the screen when a navigation set statemanage to 1, clearing the flag first so
		 * the next screen starts at 0. Pausing for any other reason leaves the flag at 0 and the
		 * screen alive.
		 */
		@Override
		protected void onPause() 
		{
			super.onPause();
			if (gas.getStatemanage() == 1) 
			{
				gas.setStatemanage(0);
				finish();
			}

		}
		/**
		 * Capitalises the first letter of each space-separated word and lower-cases the rest,
		 * adding a space after each word until the built text reaches the input length. Example:
		 * "new uSER" gives "New User". Double spaces are kept because empty pieces still add their
		 * space, so "a  b" gives "A  B". An empty string gives "".
		 */
		private String TitleCase(String str) 
		{
			StringBuilder ret = new StringBuilder(str.length());

			for (String word : str.split(" ")) {
				if (!word.isEmpty()) {
					ret.append(word.substring(0, 1).toUpperCase());
					ret.append(word.substring(1).toLowerCase());
				}
				// No space is added once the built text is as long as the input, which leaves no
				// trailing space after the last word.
				if (!(ret.length() == str.length()))
					ret.append(" ");
			}
			return ret.toString();
		}
		/**
		 * Called when the purchase screen started with request code 1 returns.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) 
		{

			super.onActivityResult(requestCode, resultCode, data);

			// Request and result codes are ignored and the tiles are rebuilt from preferences, so
			// any purchase flag written meanwhile shows in the locks.
			makeGridViewOuter();
		}
		
		
		
		/**
		 * Empties Global.GlobalSearchList, then calls GlobalSearchData.getDataForGlobalSearch;
		 * callers use the list right after this returns.
		 */
		public void searchList() 
		{
				Global.GlobalSearchList.clear();
				
				GlobalSearchData studentDBoperation = new GlobalSearchData(mContext);
				studentDBoperation.getDataForGlobalSearch();
				Log.e("","Global.GlobalSearchList.size()... " + Global.GlobalSearchList.size());
		}

	/**
	 * This AsyncTask adds the selected subject to 'My University' on the server and marks it as added locally.
	 * **/
	public class AddSubjectMyUniversityAsynk extends AsyncTask<Void, Void, String> {

		private String URL = "";
		String resultStr = "";

		@Override
		protected String doInBackground(Void... params) {
			try {
				/** 1. Container to sent POST Data */
				HashMap<String, String> paramsName = new HashMap<String, String>();
				WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(
						mContext);
				
				/** 2. Fill in the required information in the params Texting **/
				paramsName.put("image_path", "https://"+Global.serverlinkfirstsubject
						.get(0).getChannelimage()
						+ "/"
						+ Global.rootarray
								.get(Global.rootid)
								.getRootchannelBeans()
								.get(Global.channelid).getSubjectlist()
								.get(Global.appid).getImagename());
				
				// The owner name and signature come from the subject's founder and trainer fields.
				paramsName.put("owner_name", Global.rootarray
						.get(Global.rootid).getRootchannelBeans()
						.get(Global.channelid).getSubjectlist()
						.get(Global.appid).getFounder());
				
				paramsName.put("owner_signature", Global.rootarray
						.get(Global.rootid).getRootchannelBeans()
						.get(Global.channelid).getSubjectlist()
						.get(Global.appid).getTrainername());
				
				/** 3. Set Method for webservice url **/
				gas.setMethorednameforwebservice("/library/subject/set/v5");
				
				/** 4. Get Web Service Response **/
				resultStr = webServiceHelper.getWebServiceResponse(
						"post",
						webServiceHelper.getPostDataString(paramsName));

			} catch (Exception e) {
				// On any exception the message text is returned as the result. onPostExecute then
				// fails to parse it as JSON, or skips a null message, and only the spinner is
				// dismissed.
				Log.i("", "5");
				return (e.getMessage());
			}
			return resultStr;
		}


		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				Log.e("onPostExecute", "onPostExecute.. Add Subject " + result);
				// The spinner is dismissed before parsing, so it closes on any reply.
				prodialog.dismiss();
				if (result != null) {
					JSONObject jsonobj = new JSONObject(result);
					boolean value = jsonobj.getBoolean("error");
					// On success the new access token replaces "token", the button switches to the
					// added image, and the add is recorded under the user and subject so that
					// later clicks only toast.
					if (!value) {
						String token=jsonobj.getString("accesstoken");
						editor.putString("token", token);
						editor.commit();
						/** change the plus image to added and remember that the subject is in 'My University' **/
						addedimage.setImageResource(R.drawable.added);
						// This key is the one onCreate reads to show the added icon and to refuse
						// a second add.
						editor.putBoolean("add_myuniversity_already_"+userKey+"_"+gas.getSubjectkey(), true);
						editor.commit();
						
						prodialog.dismiss();
						Toast.makeText(mContext, "Subject successfully added in 'My University'", Toast.LENGTH_LONG).show();
					} else {
						prodialog.dismiss();
						String msg = jsonobj.getString("message");
						// Only an expired session or token message sends the user to login
						// (tablet) or create-account (phone) and closes this screen; other errors
						// are silent.
						if(mContext.getString(R.string.session_expire).equalsIgnoreCase(msg)||mContext.getString(R.string.token_expire).equalsIgnoreCase(msg)){
							
							Toast.makeText(mContext, mContext.getString(R.string.session_expire_message),
								     Toast.LENGTH_LONG).show();
							if(gas.isTablet()){
								mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
							}else
							{
								mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));	
							}
							finish();
						}
					}
				}
			}catch(Exception e)
			{
				
			}	
		}

	}
	
	/**
	 * This AsyncTask downloads the subject's HTML.zip to external storage and extracts it there.
	 * **/
	public class DownloadAllContent extends AsyncTask<Object, Boolean, Long> {
		/**
		 * Buffer size for reading and writing each extracted zip entry.
		 */
		private int BUFFER = 2048;

		@Override
		protected Long doInBackground(Object... params) {
			// Downloads HTML.zip from the tutorial path of the server link at Global.appid-1 into
			// external storage and unpacks it there. Returns 0 on success and null on any download
			// or extraction failure.
			long totalSize = 0;
			try {
				Log.i("", "inside do in background");

				Log.i(
						"",
						"Location"
								+ Environment.getExternalStorageDirectory());
				// The zip URL is the tutorial path plus "/HTML.zip", so the path must already
				// include its scheme.
				URL requestURL = new URL(Global.serverlink.get(Global.appid-1).getTutorialpath()+"/HTML.zip");
				URLConnection connection = requestURL.openConnection();

				HttpParams httpParameters = new BasicHttpParams();
				int timeoutConnection = 1000;
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						timeoutConnection);
				int timeoutSocket = 1000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

				// URLConnection reports -1 when the server sends no content length.
				int lenghtOfFile = connection.getContentLength();
				InputStream is = requestURL.openStream();

				// The package name has every '.' and '@' removed, so
				// "com.vellanex.mbaandaccounting" becomes the folder "comquizminembaandaccounting"
				// under external storage. The extraction step rebuilds the same path, so both must
				// stay in step.
				File NewDirectory = new File(Environment.getExternalStorageDirectory()
						+ "/"+ getPackageName().replaceAll("[@.]*", "")+ "/HTML");
				// if that directory not existing
				if (!NewDirectory.exists()) {
					// mkdirs also creates any missing parent folders of the target.
					NewDirectory.mkdirs();// make directory
					Log.i("inside", "if");
					if (NewDirectory.mkdir()) {
						Log.i("inside", "folder created");
					} else {
						NewDirectory.mkdirs();
						Log.i("inside", "folder not created ");
					}// in this part if folder is not created then make the
									// folder

				}

				// The archive goes to <folder>/HTML.zip, replacing any earlier download at that
				// path.
				FileOutputStream fos = new FileOutputStream( NewDirectory + "/HTML.zip");

				byte[] data = new byte[1024];
				long total = 0;
				int count = 0;
				int progress = 0, progress_temp;
				while ((count = is.read(data)) != -1) {
					total += count;
					// Percent done: 5,120 of 51,200 bytes gives 10. progress only moves when the
					// value lands on a multiple of 10.
					progress_temp = (int) total * 100 / lenghtOfFile;

					/** progress is tracked in steps of 10% **/
					if (progress_temp % 10 == 0 && progress != progress_temp) {
						progress = progress_temp;
					}

					fos.write(data, 0, count);
				}
				System.out.println("Download complete: ");

				// Both streams are closed only after the last chunk is written.
				is.close();

				/**when zip file completely downloaded both stream is going to close**/
				fos.close();
			} catch (SocketTimeoutException e) {
				Log.i("Getting from server", "NewDirectory SocketTimeoutException");
				return null;
			} catch (Exception e) {
				return null;

			}

			try {
				// The folder name is getPackageName() with every '.' and '@' character removed;
				// empty regex matches remove nothing. Extraction reopens the zip at the same path
				// the download wrote.
				File f = new File(Environment.getExternalStorageDirectory() + "/"
						+ getPackageName().replaceAll("[@.]*", "") + "/HTML/HTML.zip");
				/** it helps to read the content of a file **/
				FileInputStream fis = new FileInputStream(f);
				/** it helps to read faster the content of a file **/
				ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
				File extractDirectory = new File(Environment.getExternalStorageDirectory()
						+ "/" + getPackageName().replaceAll("[@.]*", "") + "/HTML");
				// The canonical extract path with a trailing separator is the prefix that every
				// written entry must start with.
				String extractPath = extractDirectory.getCanonicalPath() + File.separator;

				/** for obtaining the whole entry list of zip files **/
				for (ZipEntry entry; (entry = zis.getNextEntry()) != null;) {
					// Entries are read in archive order until getNextEntry returns null.
					System.out.println("Extracting: " + entry);

					File entryFile = new File(extractDirectory, entry.getName());
					// Entries whose canonical path does not fall under the extract folder, such as
					// names containing "../", are logged and skipped; the rest are written
					// relative to HTML.
					if (!entryFile.getCanonicalPath().startsWith(extractPath)) {
						Log.i("Skipping", "" + entry.getName());
						continue;
					}

					byte[] data = new byte[BUFFER];
					FileOutputStream fos = new FileOutputStream(entryFile);

					Log.i("Taking", "" + entry.getName());

					int count;
					/** Write the entry's data to local storage in bytes **/
					BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER);
					// Each entry is copied in BUFFER-sized chunks until read returns -1 at the end
					// of that entry.
					while ((count = zis.read(data, 0, BUFFER)) != -1) {
						dest.write(data, 0, count);
					}
					/** and copy this dataoutputstream from memory to file **/
					dest.flush();
					dest.close();
				}
				System.out.println("Extract complete: ");
				zis.close();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			// totalSize is never increased, so success returns 0; onPostExecute only logs and
			// ignores the value.
			return totalSize;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Long response) {

			Log.i("Jordan", "Miller");
			super.onPostExecute(response);
		}
	}
	
	/**
	 * This AsyncTask checks the payment status of the current subject on the server and stores it locally.
	 * **/
	public class Inappasy extends AsyncTask<Void, Void, String> {

		private String URL = "";
		String resultStr = "";

		@Override
		protected String doInBackground(Void... params) {
			try {
				/** 1. Container to sent POST Data **/
				HashMap<String, String> paramsName = new HashMap<String, String>();
				// POSTs the subject key as payment_key with payment_type "subject" to
				// /get/payment; any exception returns null.
				WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(
						mContext);
				/** 2. Fill in the payment key and type in the paramsName Texting **/
				paramsName.put("payment_key", gas.getSubjectkey());
				paramsName.put("payment_type", "subject");

				/** 3. Set Method for webservice url **/
				gas.setMethorednameforwebservice("/get/payment");
				
				/** 4. Get Web Service Response **/
				resultStr = webServiceHelper.getWebServiceResponse(
						"post",
						webServiceHelper.getPostDataString(paramsName));
				 
				 Log.d("from doingbackground",resultStr );
			

			} catch (Exception e) {
				return null;
			}
			return resultStr;
		}


		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				Log.e("onPostExecute Inappasy", "onPostExecute Inappasy.. "	+ result);
				
				// A null result skips parsing and goes straight to the login-id task.
				if(result!=null){
				String inappresult="";
				JSONObject jsonobj = new JSONObject(result);
				boolean value = jsonobj.getBoolean("error");
				if (!value) {
					String token=jsonobj.getString("accesstoken");
					editor.putString("token", token);
					editor.commit();
					JSONArray useraaray = jsonobj.getJSONArray("payment");
					// The loop keeps only the last element's "result": ["FAILED","SUCCESS"] ends
					// on SUCCESS and sets Inapp<subjectkey> true, while an empty array leaves ""
					// and sets it false.
					for (int i = 0; i < useraaray.length(); i++) {
						inappresult=useraaray.getJSONObject(i).getString("result");
						
					}
					if(inappresult.equalsIgnoreCase("SUCCESS") ){
						editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
						editor.commit();
					}else
					{
						editor.putBoolean("Inapp"+gas.getSubjectkey(), false);
						editor.commit();
					}
					// The grid is rebuilt after the flag is committed, so the locks match the
					// server's answer.
					makeGridViewOuter();
					
				} else {
					
					// An expired session or token message sends the user to the sign-in screen for
					// the device and closes this one.
					String msg = jsonobj.getString("message");
					if(mContext.getString(R.string.session_expire).equalsIgnoreCase(msg)||mContext.getString(R.string.token_expire).equalsIgnoreCase(msg)){
						Toast.makeText(mContext, mContext.getString(R.string.session_expire_message),
							     Toast.LENGTH_LONG).show();
					if(gas.isTablet()){
						mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
						}else
						{
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));	
						}
							finish();
								}
					
				}
				// Every path of this method, including the catch, ends by starting
				// SendloginidAsynk.
				new SendloginidAsynk().execute();
				}else
				{
					new SendloginidAsynk().execute();
				}
				}catch(Exception e)
				{
					
					// A parse failure or other error also reopens this screen through its own
					// intent with statemanage set, so onPause closes the current copy.
					new SendloginidAsynk().execute();
					gas.setStatemanage(1);
					
					if(gas.isTablet())
					{
						startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
					}else{
						startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
					}
					
					finish();
				}
			
				}			
	}
	
	
	/**
	 * This AsyncTask sends the login id to the server.
	 * **/
	public class SendloginidAsynk extends AsyncTask<Void, Void, String> {

		private String URL = "";
		String resultStr = "";

		@Override
		protected String doInBackground(Void... params) {
			try {
				/** 1. Container to sent POST Data **/
				HashMap<String, String> paramsName = new HashMap<String, String>();
				// POSTs the stored "loginid", empty when missing, to /user/track/subject; from the
				// reply only a new access token is kept.
				WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(mContext);
				/** 2. Take the Login id to Fill in the required information in the paramsName Texting **/
				String loginid = sharedPreferences.getString("loginid", "");
				paramsName.put("login_id", loginid);
				/** 3. Set Method for webservice url **/
				gas.setMethorednameforwebservice("/user/track/subject");
				
				/** 4. Get Web Service Response **/
				resultStr = webServiceHelper.getWebServiceResponse("post", webServiceHelper.getPostDataString(paramsName));

			} catch (Exception e) {
				Log.i("", "5");
				return (e.getMessage());
			}
			return resultStr;
		}


		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				Log.e("onPostExecute", "onPostExecute.. LoginAsynk " + result);
				// Errors and unparsable replies are ignored silently.
				if (result != null) {
					JSONObject jsonobj = new JSONObject(result);
					boolean value = jsonobj.getBoolean("error");
					if (!value) {
						String token=jsonobj.getString("accesstoken");
						editor.putString("token", token);
						editor.commit();
					} 
				}
			
			}catch(Exception e)
			{
				
			}

		}
	}
		
	
	/**
	 * this AsyncTask gets the user progress from the server, stores it and recalculates the percentages
	 * **/
	public class userprograss extends AsyncTask<Void, Void, String> {

		private String URL = "";
		String resultStr = "";


		@Override
		protected String doInBackground(Void... params) {
			try {
				/** 1. Container to sent GET Data */
			    WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(mContext);
			   
				
				/** 2. Set Method for webservice url **/
				
				gas.setMethorednameforwebservice("/progress");
				
				/** 3. Get Web Service Response **/
				resultStr = webServiceHelper.getWebServiceResponse("get", "na");
				// The raw reply is stored before parsing, even when it reports an error.
				// SetSyncDataIntoSP and PercentageCalculation then run on this background thread,
				// before onPostExecute reads the results.
				editor.putString("ResultProgressString_"+userKey, resultStr);
				editor.commit();
				
				SetSyncDataIntoSP setSyncDataIntoSP=new SetSyncDataIntoSP(mContext);
				setSyncDataIntoSP.SetSyncDataIntoSPCall();
				
				PercentageCalculation pc=new PercentageCalculation(mContext);
				pc.calculation();
				
				
			} catch (Exception e) {
				// Any exception returns null, which skips the bar refresh, the purchase check and
				// the grid rebuild.
				return null;
			}
			return resultStr;
		}


		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				Log.e("userprograss", "userprograss.. " + result);
				if (result != null) {
					JSONObject jsonobj = new JSONObject(result);
					// "error" is read as a string; JSONObject.getString turns a boolean false into
					// "false", so both forms match.
					String value = jsonobj.getString("error");
					if (value.equalsIgnoreCase("false")) {
						
						String token=jsonobj.getString("accesstoken");
						editor.putString("token", token);
						editor.commit();
						
						// The bar is refreshed from the percentages recalculated in
						// doInBackground.
						setprograss();
					}
					else
					{
						// Only an expired session or token message forces sign-in; other error
						// messages fall through to the purchase check below.
						String msg = jsonobj.getString("message");
						if(mContext.getString(R.string.session_expire).equalsIgnoreCase(msg)||mContext.getString(R.string.token_expire).equalsIgnoreCase(msg)){
							Toast.makeText(mContext, mContext.getString(R.string.session_expire_message),
								     Toast.LENGTH_LONG).show();
							if(gas.isTablet()){
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
							}else
							{
								mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));	
							}
								finish();
									}
					}
			// Whenever a reply arrived and parsed, the purchase check follows: unpurchased
			// subjects ask the server through Inappasy, which rebuilds the grid, and purchased
			// ones rebuild the grid directly.
			if(!sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false))
			{
				new Inappasy().execute();
			}
			else
			{
				makeGridViewOuter();
			}
			}
			}catch(Exception e)
			{
				
			}
				}	
	}

	/**
	 * Keeps link navigation inside the same WebView: each URL is loaded in place, and returning
	 * true tells WebView the navigation is handled.
	 */
	private class MyWebViewClient extends WebViewClient {
	    
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        view.loadUrl(url);
	        return true;
	    }
	}

	/**
	 * Borderless spinner dialog: a single image in a vertical layout, centred horizontally and not
	 * cancelable.
	 */
	private class TransparentProgressDialog extends Dialog {
        private ImageView iv;
        public TransparentProgressDialog( Context context, int resourceIdOfImage) {
                super(context, R.style.TransparentProgressDialog);
                WindowManager.LayoutParams wlmp = getWindow().getAttributes();
                wlmp.gravity = Gravity.CENTER_HORIZONTAL;
                getWindow().setAttributes(wlmp);
                setTitle("Loading");
                setCancelable(false);
                // Back cannot cancel it, so the owner must call dismiss().
                setOnCancelListener(null);
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                iv = new ImageView(context);
                iv.setImageResource(resourceIdOfImage);
                layout.addView(iv, params);
                // addContentView places the layout without replacing any content set by the style.
                addContentView(layout, params);
        }
 
        @Override
        public void show() {
                super.show();
                // Each show() starts a new endless rotation about the image centre, one turn every
                // 3 seconds at constant speed.
                RotateAnimation anim = new RotateAnimation(0.0f, 360.0f , Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                anim.setInterpolator(new LinearInterpolator());
                anim.setRepeatCount(Animation.INFINITE);
                anim.setDuration(3000);
                iv.setAnimation(anim);
                iv.startAnimation(anim);
        }}
}
