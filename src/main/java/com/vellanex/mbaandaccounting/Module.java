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
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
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
import java.util.ArrayList;

/**
 * Main module screen. Most actions live in the click listeners below. Navigation listeners store
 * state in GlobalApplicationClass and then finish this activity, so Back does not return here.
 */
public class Module extends Activity implements Animation.AnimationListener{

	private String userKey;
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
	TransparentProgressDialog prodialog;
	ProgressBar progress;
	private int count;
	int modulesize;
	ImageView green_tick_image;
	private float centerPointSlab;
	private float upperLayoutPoint;
	private float bottomLayoutPoint;
	int grayCirclePlace=0;

	private float middleForDots;
	private LinearLayout homelauout;
	private TextView user_text;
	private TextView mTxvSeekBarValue;
	private GlobalApplicationClass gas;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor e;
	SharedPreferences.Editor editor;
	 int[] totalIdArray;
	 String[] totalTitleArray;
	 ListView GlobalSearch_listView;
	 ArrayList<GridBean> gridArray = new ArrayList<GridBean>();
	 private Dialog dlg;
	 LinearLayout customnavigation;
	 /**
	  * True while the list layout is visible and the grid is hidden. GridViewListener flips it on
	  * every tap.
	  */
	 boolean layoutvisibility=true;
	 CustomGridAdapter adapter;
	 EditText globalSearch;
	 Button globalsearch_button;
	 LinearLayout globalsearch_button_layout;
	 LinearLayout globalsearch_edittext_ll;
	 LinearLayout globalsearch_listview_ll;
	 LinearLayout globalsearch_listview_ll_parent;
	 String input;
	 LinearLayout commonlist;
	 ScrollView scrollView;
	 Context mContext;
	 Handler hand = new Handler();
	 ImageButton mayblater;
	 Runnable r;
	 
	 LinearLayout addmyuniversity;
	 
	 
	 
	 SimpleSideDrawer slide_me;
	 
	 private LinearLayout bigImageCirclell_module;
	 
	 private ImageView grid_view; 
	 
	 	int targetWidth,targetHeight,width;
	 
	 String url = "";
	 AlertDialog ob;
	 String type;
	 ImageButton clickmeleft;
	 ImageView clickmeright;
	 Animation animleft;
	 Animation animright;
	 
	 String output;
	 
	 String nameofasytask;
	 int i;

	private FrameLayout framlayout;
	/**
	 * Opens or closes the right-hand side drawer on each tap.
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
	 * Opens the module tracker. Tablets use the plain action and other devices use the "_slab"
	 * variant.
	 */
	View.OnClickListener tracklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// The origin name and state value are set before leaving, so the target screen can
			// tell it was opened from Module.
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
			// Finishing keeps only one Module on the back stack, since the next screen is expected
			// to start it again.
			finish();
		}
	};

	/**
	 * Opens settings with the same origin and state handling and the same tablet or slab choice as
	 * tracklistener.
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
	 * Leaves the current session and shows sign-in.
	 */
	View.OnClickListener siginlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			gas.setClassNameComeFrom("Module");
			// The guest and Google flags and the user key are cleared and committed before the
			// next activity starts, so that activity reads the signed-out values.
			editor.putBoolean("GuestLogin", false);
			editor.putString("user_key","");
			editor.putBoolean("GooglePlusLogin", false);
			editor.commit();
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				// When "buildName" is unset it defaults to "GLB", which selects loginActivity. Any
				// other value selects the combined create-account screen.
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

				// Non-tablets always get the slab screen, whatever "buildName" holds.
				Intent itent = new Intent(
						"com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab");
				startActivity(itent);
			}
			finish();
		}
	};

	/**
	 * Signs out and shows sign-in, with the same target screen choice as siginlistener.
	 */
	View.OnClickListener signoutlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			gas.setStatemanage(1);
			// The user key is always cleared. The Google sign-out runs only when the
			// GooglePlusLogin flag is set, and that flag is cleared afterward.
			editor.putString("user_key", "");
			editor.commit();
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
	 * Starts the DownloadAllContent task. Any exception thrown while starting it is swallowed, so
	 * a failed tap does nothing visible.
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

	View.OnClickListener youtubelistner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		
			System.gc();
			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);

			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			// The resolveActivity check avoids an ActivityNotFoundException when no app can open
			// the link. The user sees a toast instead.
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

	View.OnClickListener fblistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			System.gc();
			Log.i("------", ">vendor");
			NetworkStatus ns = new NetworkStatus();
			// This call refreshes the status string that gas returns. The check just below reads
			// that string, so the call must come first.
			ns.getConnectivityStatusString(getBaseContext());
			// Being online means any status other than the exact text "Not connected to Internet",
			// compared without regard to case.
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
	 * Builds a feedback email to the address in R.string.emailaddress. The body lists the app and
	 * device details.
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
				// The body is a greeting followed by one line per field. For example it holds
				// "Version Code: 12", then "Version Name: 1.2", then the model, the manufacturer
				// in upper case and the OS release.
				bodyOfemail = "Hi,\n\nMy Device Specification\n" + appName
						+ versionCode1 + versionName1 + ApplicationBase
						+ ProdModel + ProdManufacturer + Version;
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { Emailid });
				emailIntent.setType("text/plain");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
				emailIntent.putExtra(Intent.EXTRA_TEXT, bodyOfemail);
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					// The chooser lets the user pick a mail app. The check above ensures at least
					// one exists.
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
	 * Shows the star-rating dialog, and only when online.
	 */
	View.OnClickListener ratinglistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
				// A new dialog is made on every tap. It is stored in dlg so that maybelistener can
				// dismiss it.
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.rating);
				star5 = (ImageButton) dlg.findViewById(R.id.fivestar);
				star4 = (ImageButton) dlg.findViewById(R.id.fourstar);
				star3 = (ImageButton) dlg.findViewById(R.id.threestar);
				star2 = (ImageButton) dlg.findViewById(R.id.twostar);
				star1 = (ImageButton) dlg.findViewById(R.id.onestar);
				mayblater = (ImageButton) dlg.findViewById(R.id.maybelater);
				// Three to five stars share ratingsitelistener. Two stars and one star each open
				// their own follow-up dialog.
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
	 * Follow-up for one star. "Yes" sends a feedback email and "No" opens the app's store page.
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
							// This handler mails a fixed address, unlike emaillistener, which
							// reads its address from resources.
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
	 * Follow-up for two stars. It has the same Yes and No actions as the one-star dialog and
	 * differs only in its message.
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
	 * Closes the rating dialog. Any exception from dismiss is logged and ignored.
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
}
