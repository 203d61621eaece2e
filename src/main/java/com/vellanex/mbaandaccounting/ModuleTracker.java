/*
 * Shows the learner's progress over the chapters of the loaded app, or over the apps when more
 * than one is loaded, as tiles with a rounded percentage under each and a trophy tile at the end,
 * next to a right-hand slide-out menu. onCreate picks a tablet or phone layout, fills the header
 * from the subject selected in Global and from the stored user name and picture, builds the tiles,
 * and finally wires the menu through init. When isLinear is true, as onCreate sets it, the tiles
 * come from makeGridViewOuter and setImageAndText; otherwise a zigzag track of chapter tiles with
 * connectors is built inline. Progress, login flags and per-user values live in a
 * SecurePreferences store whose keys end in the current user key, and reset clears them.
 * Navigation state is shared through GlobalApplicationClass: the origin screen name set by other
 * screens drives onBackPressed, and the statemanage flag set by reset, sign-in and sign-out makes
 * onPause finish this screen.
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
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;
import com.securepreferences.SecurePreferences;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class  ModuleTracker extends Activity {
	/**
	 * Set to this activity in onCreate; the listeners use it for dialogs, toasts, inflated rows
	 * and web views, so none of them may run before onCreate has assigned it.
	 */
	Context mContext;
	/**
	 * Views of the header and of the slide-out menu rows; they are looked up in onCreate and init,
	 * so they stay null until those have run.
	 */
	private LinearLayout moduleTrackerParent, moduleTrackerParentsub,
			module_central_ll, fb, rating, email, htuse, Emailtofri, aboutus,
			disclaimer, helpandsupport, ll1, signinImage, trackImage,
			bigImageCirclell_module, mylay, signoutImage;
	private LinearLayout parent, bottomtextlayout, toptextlayout,
			parent_parent;
	RelativeLayout reset;
	private FrameLayout framlayout;
	private ImageView module_inflater_bottomtext_imageView, user_imageView,
			user_setting, track, signout;
	ImageView setting_imageView;
	private LinearLayout module_inflater_bottomtext_imageView_ll,
			module_inflater_bottomtext_layout, youtube;
	private Dialog dlg, dialog;
	private TextView module_inflater_bottomtext_textView, headerTextModule,
			headerTextModulex, percentage_bottomText, percentage_upperText,
			user_text;
	/**
	 * The rating handlers read the package name through this reference to build the store page
	 * URI.
	 */
	private Activity mActivity;
	/**
	 * Application object cast from getApplicationContext; it supplies the device class (tablet,
	 * screen inches, slab resolution), the subject key used in progress keys and the navigation
	 * fields read by onBackPressed and onPause, and the cast fails if the manifest declares a
	 * different application class.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Chooses the layout path in onCreate: false builds the zigzag track of chapter tiles with
	 * connectors, true builds the grid through makeGridViewOuter; onCreate assigns it before
	 * testing it.
	 */
	private boolean isLinear;
	/**
	 * Screen size in pixels and the vertical anchors of the zigzag track: bottomLayoutPoint is the
	 * top of the lower row of tiles and upperLayoutPoint lies one and a half tile heights plus 20
	 * pixels above it, as computed in onCreate.
	 */
	private float displaymetricsheight, displaymetricswidth, upperLayoutPoint,
			bottomLayoutPoint;
	/**
	 * Intrinsic size of the drawable R.drawable.first, used as the tile size for every margin of
	 * the zigzag track.
	 */
	private float imageHeight, imageWidth;
	/**
	 * count is the 1-based chapter index while the track is built and ends one past the last
	 * chapter, which decides where the trophy goes; totalItems is the item count set by ParseXML
	 * and offsets the ids of the title views.
	 */
	private int count, totalItems;
	int targetWidth, targetHeight;
	private ImageButton resetImage, emailImage, rateitImage, aboutusImage,
			disclaimerImage, helpImage, facebookImage, emailtofriendImage,
			howtouseImage, flashmain;
	ImageButton star5, star4, star3, star2, star1, mayblater;
	private TextView resetText, shareText, emailText, rateitText,
			facebookText, youtubeText, howtouseText, emailtofriendText,
			aboutText, aboutusText, disclaimerText, helpText, morefromwagmobText,
			relateappsText;
	private SeekBar mSkbSample;
	/**
	 * Shows the overall completion percentage as text; it is refreshed in onWindowFocusChanged
	 * rather than in onCreate.
	 */
	private TextView mTxvSeekBarValue;
	Handler hand = new Handler();
	private int x;
	/**
	 * Overall completion percentage read in onWindowFocusChanged, used both as the text value and
	 * as the share of the width given to the filled bar.
	 */
	int i;
	/**
	 * Per-user store opened in onCreate; progress keys read or written here end with userKey, so
	 * each user's values sit under their own keys.
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Key of the signed-in user read from user_key; when none is stored it is empty and every key
	 * built with it simply ends with that empty suffix.
	 */
	private String userKey;
	/**
	 * Image file name of the tile being built and that name up to its first dot; shared by the
	 * track builders and setImageAndText, so each call overwrites the last value.
	 */
	String input, output;
	ProgressBar progress;
	/**
	 * Filled by ParseXML with the id and title of each item element, in document order, one slot
	 * per item.
	 */
	int[] totalIdArray;
	String[] totalTitleArray;

	private LinearLayout relatedappsbtn;
	/**
	 * Horizontal anchors of the phone track: half the screen width and one seventh of it; on a
	 * 720-pixel-wide screen connectors sit at 360 minus about 102.86, which truncates to 257
	 * pixels.
	 */
	private float centerPointSlab, middleForDots;
	/**
	 * Width of the bar container, read in onWindowFocusChanged because a view reports a width of
	 * zero until it has been laid out.
	 */
	int width;
	/**
	 * Side drawer wrapping this activity, created before setContentView; the user picture, the
	 * placeholder ring and the settings icon all toggle its right-hand menu.
	 */
	SimpleSideDrawer slide_me;
	private ImageButton sound;
	/**
	 * Number of tiles in the grid: the app count when more than one app is loaded, otherwise the
	 * chapter count of the only app.
	 */
	int modulesize;
	ScrollView scrollView;
	Runnable r;
	/**
	 * Asset URL of the page last opened by the about, disclaimer or help dialog.
	 */
	String url = "";
	int grayCirclePlace = 0;

	/* opens the right drawer when the user image is clicked */
	View.OnClickListener userimagelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			slide_me.toggleRightDrawer();
		}
	};

	/**
	 * Runs whenever the window gains or loses focus, which happens after the first layout, so
	 * parent already has a real width; it rereads the overall percentage and resizes the bar, so
	 * progress made on other screens shows when this one regains focus. It relies on onCreate
	 * having set sharedPreferences, parent, mylay and parent_parent.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");
		Log.i("Global.tab Height..: "
				+ sharedPreferences.getInt("toatalModulePercentage_"

				+ userKey, 0) + " " + parent.getMeasuredHeight(),
				"Global.tab Width..: " + parent.getMeasuredWidth() + " "
						+ parent.getWidth());
		width = parent.getWidth();
		// The overall percentage is keyed by subject and user, toatalModulePercentage_ followed by
		// the subject key, an underscore and the user key; a missing key gives 0, which draws an
		// empty bar and shows 0%.
		i = sharedPreferences.getInt("toatalModulePercentage_"

		+ gas.getSubjectkey() + "_" + userKey, 0);
		mTxvSeekBarValue.setText(new StringBuilder().append(i).append("%")
				.toString());
		// The filled bar gets i percent of the container width in integer arithmetic; tablets
		// first subtract 5 pixels, so width 800 and i 25 give 795 times 25 over 100, which
		// truncates to 198, while a phone gets 200.
		if (gas.isTablet()) {
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width - 5) * i
					/ 100, LinearLayout.LayoutParams.WRAP_CONTENT));
		} else {
			mylay.setLayoutParams(new LinearLayout.LayoutParams(width * i / 100,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		mylay.invalidate();
		if (gas.isTablet()) {
			if(i<4)
				parent_parent
				.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			else
				parent_parent
				.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
		} else {
			// On phones the outer container wraps its content below 15 percent and otherwise takes
			// the same share of the width as the bar; with width 720, i 10 wraps and i 50 gives
			// 360 pixels.
			if(i<15)
				parent_parent
				.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			else
				parent_parent
				.setLayoutParams(new LinearLayout.LayoutParams(width * i
						/ 100, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		parent_parent.invalidate();
	}

	ImageView home;

	/**
	 * Builds the screen in one pass: layout choice, header title and user, picture, progress
	 * tiles, then the menu through init. Everything before init sits in one try block, so any
	 * exception stops the rest of that block and is only printed; init runs after the catch either
	 * way and needs sharedPreferences and the content view to have been set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			slide_me = new SimpleSideDrawer(this);
			gas = (GlobalApplicationClass) getApplicationContext();
			// Tablets under 9 inches get the small-tab layout and phones choose by slab
			// resolution; each device class also gets its own menu layout behind the drawer.
			if (gas.isTablet()) {
				if (gas.getScreenInches() < 9) {
					setContentView(R.layout.moduletracker_small_tab);
				} else {
					setContentView(R.layout.moduletracker);
				}
				/* left menu slide */
				slide_me.setRightBehindContentView(R.layout.left_menu);
			} else {
				if (gas.isSlabWithHighResolution()) {
					setContentView(R.layout.moduletracker_slab);
				} else {
					setContentView(R.layout.moduletracker_slab_lowdensity);
				}
				/* left menu slide */
				slide_me.setRightBehindContentView(R.layout.left_menu_slab);
			}
			mContext = this;
			mActivity = this;
			isLinear = true;
			moduleTrackerParent = (LinearLayout) findViewById(R.id.moduleTrackerParent);
			/* consume all touches on the background */
			moduleTrackerParent.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					event.getAction();
					return true;
				}
			});
			moduleTrackerParentsub = (LinearLayout) findViewById(R.id.moduleTrackerParentsub);
			moduleTrackerParentsub
					.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							event.getAction();
							return true;

						}
					});

			headerTextModule = (TextView) findViewById(R.id.headerTextModule);
			// Every text view in this class loads fonts/forumregular.ttf from the assets with its
			// own createFromAsset call; a missing font file throws, which here ends in the
			// onCreate catch.
			headerTextModule.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));

			final String str;
			// The title comes from the selected subject when submodules are in use on a library
			// subject, and otherwise from the first app entry.
			if (gas.isSubmoduleyesornot() && Global.university) {
				// Global.myuniversitylist is indexed by Global.appid; otherwise the subject is
				// reached through Global.rootarray by root, channel and app index, and any index
				// out of range throws into the outer catch.
				if (Global.myuniversity) {
					str = Global.myuniversitylist.get(Global.appid)
							.getSubjectname();
				} else {
					str = ((SubjectBean) ((ChannelBean) Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(Global.channelid))
							.getSubjectlist().get(Global.appid)).getSubjectname();
				}
			} else {
				str = Global.winobj.appobj.get(0).getApptitle();
			}
			// Only tablets under 9 inches shorten the title: a 25-character title becomes its
			// first 20 characters plus three dots, 23 characters in all, while shorter titles and
			// other devices show it whole.
			if (gas.isTablet()) {
				if (gas.getScreenInches() < 9) {
					if (str.length() > 20) {
						String str2 = str.substring(0, 20);
						str2 += "...";
						headerTextModule.setText(str2);
					} else {
						headerTextModule.setText(str);
					}
				} else {
					headerTextModule.setText(str);
				}
			} else {
				headerTextModule.setText(str);
			}

			user_text = (TextView) findViewById(R.id.user_text);
			user_text.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));

			headerTextModulex = (TextView) findViewById(R.id.headerTextModulex);
			headerTextModulex.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));

			bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
			// The store name joins a fixed prefix with the package name, so each package installed
			// on the device opens its own store.
			sharedPreferences = new SecurePreferences(this, "sharedPreferences_"

			+ getPackageName());

			/* Used for share preferences */
			editor = sharedPreferences.edit();
			userKey = sharedPreferences.getString("user_key", "");
			Log.e("userKey", "Module userKey " + userKey);
			// The stored display name defaults to User when absent and is title-cased before it
			// goes into the header through subheader.
			String name = TitleCase(sharedPreferences.getString("user_name_"

					+ userKey, "User"));
			/* user name displayed at header */
			subheader(name);

			user_imageView = (ImageView) findViewById(R.id.user_imageView);

			/* common for tab and slab */
			setting_imageView = (ImageView) findViewById(R.id.setting_imageView);
			// The settings icon toggles the same right-hand drawer as the user picture.
			setting_imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					slide_me.toggleRightDrawer();
				}
			});

			// The picture is kept as Base64 text under image_data_ plus the user key; an empty
			// string means no picture and goes straight to the placeholder ring.
			String previouslyEncodedImage = sharedPreferences.getString(

			"image_data_" + userKey, "");
			/* decode the bitmap of user image and assigned to imageview */
			if (!previouslyEncodedImage.equalsIgnoreCase("")) {
				byte[] b = Base64.decode(previouslyEncodedImage,

				Base64.DEFAULT);
				// decodeByteArray returns null for bytes that are not an image, so bad data falls
				// back to the placeholder ring like a missing picture; text that is not valid
				// Base64 makes Base64.decode throw into the outer catch instead.
				Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				if (bitmap != null) {
					bigImageCirclell_module
							.setBackgroundResource(R.drawable.user_circle);
					// With a picture, the image view shows it cropped round by getRoundedShape
					// over the user_circle frame, and taps on the image rather than the ring open
					// the drawer.
					user_imageView.setImageBitmap(getRoundedShape(bitmap));
					user_imageView.setOnClickListener(userimagelistener);
				} else {
					bigImageCirclell_module
							.setBackgroundResource(R.drawable.user_circlepic);

					/* for click of the ring of cirle */
					bigImageCirclell_module.setOnClickListener(userimagelistener);
				}
			} else {
				bigImageCirclell_module
						.setBackgroundResource(R.drawable.user_circlepic);
				/* for click of the ring of cirle */
				bigImageCirclell_module.setOnClickListener(userimagelistener);
			}

			// Runs on a fresh instance with this context before any percentage is read below.
			new PercentageCalculation(mContext).calculation();
			mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);
			parent = (LinearLayout) findViewById(R.id.parent);
			parent_parent = (LinearLayout) findViewById(R.id.parent_parent);
			mylay = (LinearLayout) findViewById(R.id.mylay);

			/******************* changes for lowdensity ***************************/
			if (!gas.isSlabWithHighResolution()) {
				// Low-resolution phones shrink the header title to 12 pt and the user name to 10
				// pt.
				headerTextModule.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
				user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
			}

			home = (ImageView) findViewById(R.id.home_imageView_tutorial);
			// Home starts the module screen for the device class and finishes this one, so the
			// tracker is not left beneath it.
			home.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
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

			// This branch lays chapters out along one row, alternating lower and upper positions,
			// with a connector after each tile and a trophy at the end; when isLinear is true the
			// grid is built instead.
			if (!isLinear) {
				DisplayMetrics displaymetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(

				displaymetrics);
				displaymetricsheight = displaymetrics.heightPixels;

				displaymetricswidth = displaymetrics.widthPixels;
				// The first tile drawable's intrinsic size stands in for every tile's size in the
				// margin arithmetic below.
				Drawable d = getResources().getDrawable(

				R.drawable.first);
				imageHeight = d.getIntrinsicHeight();
				imageWidth = d.getIntrinsicWidth();
				if (gas.isTablet()) {
					module_central_ll = (LinearLayout) findViewById(

					R.id.module_central_ll);
					framlayout = (FrameLayout) findViewById(

					R.id.framlayout);
					toptextlayout = (LinearLayout) findViewById(

					R.id.toptextlayout);
					bottomtextlayout = (LinearLayout) findViewById(

					R.id.bottomtextlayout);

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(

							LinearLayout.LayoutParams.WRAP_CONTENT,

							LinearLayout.LayoutParams.WRAP_CONTENT);

					// Worked example: a 1200-pixel-high screen and a 150-pixel tile give
					// bottomLayoutPoint 600 minus 50 minus 20, which is 530, and upperLayoutPoint
					// 530 minus 225 minus 20, which is 285.
					bottomLayoutPoint = (displaymetricsheight / 2)
							- (imageHeight / 3) - 20;

					upperLayoutPoint = bottomLayoutPoint
							- ((imageHeight * 3 / 2)) - 20;

					params.leftMargin = (int) (imageWidth / 4);
					// The first tile's top margin is bottomLayoutPoint plus a third of the tile
					// width, plus 25 on small tablets or minus 80 on large ones; with the numbers
					// above and a 150-pixel width that is 605 or 500.
					if (gas.getScreenInches() < 9) {
						params.topMargin = (int) ((bottomLayoutPoint) + (imageWidth / 3) + 25);
					} else {
						params.topMargin = (int) ((bottomLayoutPoint) + (imageWidth / 3) - 80);
					}
					count = 1;
					// Chapters are numbered from 1; the loop runs once per chapter of the first
					// app and leaves count at the chapter count plus one.
					while (count <= Global.winobj.appobj.get(0).getChepterlist()

					.size()) {
						// Odd chapters use the lower-text tile and even chapters the upper-text
						// tile, which makes the track zigzag.
						if (count % 2 == 1) {
							View child;
							if (gas.getScreenInches() < 9) {
								child = getLayoutInflater()
										.inflate(

										R.layout.moduletrackerinflate_bottomtext_smalltab,
												null);
							} else {
								child = getLayoutInflater()
										.inflate(

										R.layout.moduletrackerinflate_bottomtext,
												null);
							}
							module_inflater_bottomtext_layout = (LinearLayout) child
									.findViewById(

									R.id.module_inflater_bottomtext_layout);

							percentage_bottomText = (TextView) child

							.findViewById(R.id.percentage_bottomText);

							// The stored float is formatted to at most two decimals with US
							// symbols, so the decimal separator is always a dot that Float.valueOf
							// can parse, then rounded to an int: 66.666 becomes 66.67, then 67,
							// shown as 67%, and a missing key shows 0%.
							percentage_bottomText
									.setText(new StringBuilder().append(

									Math.round(Float

									.valueOf(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US))

									.format(sharedPreferences
											.getFloat(

											"modulePercentage_"

											+ Global.appid + "_"

											+ count + "_"

											+ userKey, 0F)))))

									.append("%").toString());

							// The tile image takes count as its id and the title view below takes
							// count plus totalItems plus one, which keeps the two id ranges apart.
							module_inflater_bottomtext_imageView = (ImageView) child

							.findViewById(R.id.module_inflater_bottomtext_imageView);
							module_inflater_bottomtext_imageView

							.setId(count);
							input = ((WindowXmlParse.Chepter) Global.winobj.appobj.get(0)

							.getChepterlist().get(count - 1))
									.getSubimageview();

							// output is the image name before its first dot; a name without a dot
							// makes indexOf return -1 and substring throw, which ends the track in
							// the outer catch.
							output = input.substring(0,

							input.indexOf('.'));

							progress = (ProgressBar) child

							.findViewById(R.id.progress);

							// Odd tiles pass the string stored under the image name plus
							// Global.appid as the image location, with the bare name as the last
							// argument.
							GlobalApplicationClass

							.getInstance()
									.setImage(sharedPreferences.getString(

											input + Global.appid, ""),

											module_inflater_bottomtext_imageView,

											"module", progress, "no", input);

							Log.e("module ", "module if "

							+ userKey
									+ " "

									+ sharedPreferences
											.getBoolean(

											"moduleDoneOrNot_"

											+ (count - 1)

											+ "_"

											+ userKey,

													false));

							// The caption of a lower tile is 300 pixels wide at bottomLayoutPoint
							// plus the tile height minus 10, so 670 with the numbers above; its
							// left margin is 0 for the first caption, 265 through chapter 7 and
							// 257 after.
							LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(

									300,

									LinearLayout.LayoutParams.WRAP_CONTENT);

							TextView textview = new TextView(this);
							textview.setGravity(Gravity.CENTER_HORIZONTAL);
							textview.setText(((WindowXmlParse.Chepter) Global.winobj.appobj.get(0)

									.getChepterlist().get(count - 1))
									.getSubtitle());

							textview

							.setTextColor(Color.parseColor("#787374"));
							textview.setTextSize(TypedValue.COMPLEX_UNIT_PT,

							12);

							textview
									.setTypeface(Typeface
											.createFromAsset(

											getAssets(),

											"fonts/forumregular.ttf"));

							params11.topMargin = (int) ((bottomLayoutPoint) + imageHeight

							- 10);

							if (count == 1) {
								params11.leftMargin = 0;
							} else if (count < 8) {
								params11.leftMargin = 265;
							} else {
								params11.leftMargin = 257;
							}

							bottomtextlayout.addView(textview, params11);

							if (count != 1) {
								Log.e("module ", "if done " + count);
								// An alpha running from 1 to 1 keeps the tile fully opaque; the
								// zero duration and fill-after make that state stick at once.
								AlphaAnimation alpha = new AlphaAnimation(

								1, 1);
								alpha.setDuration(0); // Make animation
														// instant
								alpha.setFillAfter(true); // Tell it to
															// persist after
															// the
															// animation ends
								module_inflater_bottomtext_imageView

								.startAnimation(alpha);
								module_inflater_bottomtext_imageView
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(

											View v) {

											}
										});
							} else {
								AlphaAnimation alpha = new AlphaAnimation(

								1, 1);
								alpha.setDuration(0); // Make animation
														// instant
								alpha.setFillAfter(true); // Tell it to
															// persist after
															// the
															// animation ends
								module_inflater_bottomtext_imageView

								.startAnimation(alpha);

								module_inflater_bottomtext_imageView
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(

											View v) {

											}

										});
							}
							module_inflater_bottomtext_textView = (TextView) child

							.findViewById(R.id.module_inflater_bottomtext_textView);

							module_inflater_bottomtext_textView
									.setTypeface(Typeface
											.createFromAsset(

											getAssets(),

											"fonts/forumregular.ttf"));

							module_inflater_bottomtext_textView
									.setId(count + (totalItems + 1));

							module_inflater_bottomtext_textView

							.setText(((WindowXmlParse.Chepter) Global.winobj.appobj.get(0)

							.getChepterlist().get(count - 1))
							.getSubtitle());

							module_central_ll.addView(child, params);
							// After every tile but the last, a connector image goes at mid-screen
							// less a third of the tile height minus 25 on small tablets, or less
							// half of it minus 80 on large ones; after the last tile the connector
							// uses minus 20 or minus 100 instead.
							if (count != totalItems) {
								ImageView connectorImageView = new ImageView(

								this);
								connectorImageView.setTag(count);
								if (gas.getScreenInches() < 9) {
									connectorImageView

									.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(

										View v) {

										}
									});

								} else {
									connectorImageView

									.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(

										View v) {

										}
									});
								}
								params = new LinearLayout.LayoutParams(

								LinearLayout.LayoutParams.WRAP_CONTENT,

								LinearLayout.LayoutParams.WRAP_CONTENT);
								if (gas.getScreenInches() < 9) {
									params.topMargin = (int) ((displaymetricsheight / 2)
											- (imageHeight / 3) - 25);
								} else {
									params.topMargin = (int) ((displaymetricsheight / 2)
											- (imageHeight / 2) - 80);
								}
								module_central_ll.addView(

								connectorImageView, params);
							} else {
								ImageView connectorImageView = new ImageView(

								this);
								connectorImageView.setTag(count);
								connectorImageView

								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(

									View v) {

									}
								});
								params = new LinearLayout.LayoutParams(

								LinearLayout.LayoutParams.WRAP_CONTENT,

								LinearLayout.LayoutParams.WRAP_CONTENT);

								if (gas.getScreenInches() < 9) {
									params.topMargin = (int) ((displaymetricsheight / 2)
											- (imageHeight / 3) - 20);
								} else {
									params.topMargin = (int) ((displaymetricsheight / 2)
											- (imageHeight / 2) - 100);
								}
								module_central_ll.addView(
										connectorImageView, params);
							}
							// Fresh parameters for the next, upper tile: top margin
							// upperLayoutPoint plus 135 on small tablets or plus 50 on large ones,
							// so 420 or 335 when upperLayoutPoint is 285.
							params = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							params.leftMargin = params.leftMargin;
							if (gas.getScreenInches() < 9) {
								params.topMargin = (int) upperLayoutPoint + 135;
							} else {
								params.topMargin = (int) upperLayoutPoint + 50;
							}
						} else {
							View child;
							if (gas.getScreenInches() < 9) {
								child = getLayoutInflater().inflate(

								R.layout.moduletrackerinflate_uppertext_smalltab,
										null);
							} else {
								child = getLayoutInflater().inflate(
										R.layout.moduletrackerinflate_uppertext,
										null);
							}
							module_inflater_bottomtext_layout = (LinearLayout) child
									.findViewById(R.id.module_inflater_uppertext_layout);

							percentage_upperText = (TextView) child
									.findViewById(R.id.percentage_upperText);

							percentage_upperText
									.setText(new StringBuilder().append(Math

									.round(Float.valueOf(new DecimalFormat(

									"#.##", new DecimalFormatSymbols(Locale.US)).format(sharedPreferences.getFloat(

									"modulePercentage_" +

					Global.appid

					+ "_" + count

					+ "_" + userKey, 0F))))).append("%").toString());
							module_inflater_bottomtext_imageView = (ImageView) child
									.findViewById(R.id.module_inflater_uppertext_imageView);
							module_inflater_bottomtext_imageView.setId(count);
							input = ((WindowXmlParse.Chepter) Global.winobj.appobj.get(0)

							.getChepterlist().get(count - 1))
									.getSubimageview();
							output = input.substring(0, input.indexOf('.'));
							progress = (ProgressBar) child
									.findViewById(R.id.progress);

							// Even tiles load their image from the tiles path at index
							// Global.appid minus 1 followed by the image name, so Global.appid has
							// to be at least 1 and within Global.serverlink.
							GlobalApplicationClass

							.getInstance()
									.setImage(

											"" +

											Global.serverlink.get(

													Global.appid - 1)

													.getTilespath()

													+ input,

													module_inflater_bottomtext_imageView,

													"module", progress, "no", input);

							Log.e("module ", "module else "

							+ userKey
									+ " "

									+ sharedPreferences
											.getBoolean(

											"moduleDoneOrNot_"

											+ (count - 1)

											+ "_"

											+ userKey,

													false));

							LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(
									300,
									LinearLayout.LayoutParams.WRAP_CONTENT);

							TextView textview = new TextView(this);
							textview.setGravity(Gravity.CENTER_HORIZONTAL);
							textview.setText(((WindowXmlParse.Chepter) Global.winobj.appobj.get(0)
									.getChepterlist().get(count - 1))
									.getSubtitle());
							textview.setTextColor(Color.parseColor("#787374"));
							textview.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
							textview.setTypeface(Typeface.createFromAsset(
									getAssets(), "fonts/forumregular.ttf"));

							// Upper captions sit at upperLayoutPoint, with left margin 275 before
							// chapter 7, 255 before chapter 15 and 258 after.
							params11.topMargin = (int) upperLayoutPoint;
							if (count < 7) {
								params11.leftMargin = 275;
							} else if (count < 15) {
								params11.leftMargin = 255;
							} else {
								params11.leftMargin = 258;
							}

							toptextlayout.addView(textview, params11);

							if (count != 1) {
								Log.e("module ", "else done " + count);
								AlphaAnimation alpha = new AlphaAnimation(1, 1);
								alpha.setDuration(0); // Make animation instant
								alpha.setFillAfter(true); // Tell it to persist
															// after the
															// animation ends
								module_inflater_bottomtext_imageView
										.startAnimation(alpha);
								module_inflater_bottomtext_imageView
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {

											}
										});
							} else {
								AlphaAnimation alpha = new AlphaAnimation(1, 1);
								alpha.setDuration(0); // Make animation instant
								alpha.setFillAfter(true); // Tell it to persist
															// after the
															// animation ends
								module_inflater_bottomtext_imageView
										.startAnimation(alpha);

								module_inflater_bottomtext_imageView
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {

											}

										});
							}

							module_inflater_bottomtext_textView = (TextView) child
									.findViewById(R.id.module_inflater_uppertext_textView);
							module_inflater_bottomtext_textView
									.setId(count + (totalItems + 1));
							module_inflater_bottomtext_textView

							.setTypeface(Typeface.createFromAsset(

							getAssets(),

							"fonts/forumregular.ttf"));

							module_inflater_bottomtext_textView

							.setText(((WindowXmlParse.Chepter) Global.winobj.appobj.get(0)

							.getChepterlist().get(count - 1))
									.getSubtitle());

							// Even tiles always get a connector after them, then the parameters
							// for the next, lower tile are reset to the lower level.
							module_central_ll.addView(child, params);
							ImageView connectorImageView = new ImageView(this);

							connectorImageView.setTag(count);

							if (gas.getScreenInches() < 9) {
								connectorImageView

								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {

									}
								});

							} else {
								connectorImageView

								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {

									}
								});
							}
							params = new LinearLayout.LayoutParams(

							LinearLayout.LayoutParams.WRAP_CONTENT,

							LinearLayout.LayoutParams.WRAP_CONTENT);
							if (gas.getScreenInches() < 9) {
								params.topMargin = (int) ((displaymetricsheight / 2)
										- (imageHeight / 3) - 25);
							} else {
								params.topMargin = (int) ((displaymetricsheight / 2)
										- (imageHeight / 2) - 80);
							}
							module_central_ll.addView(connectorImageView,
									params);
							params = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							params.leftMargin = params.leftMargin;
							if (gas.getScreenInches() < 9) {
								params.topMargin = (int) ((bottomLayoutPoint) + (imageWidth / 3) + 25);
							} else {
								params.topMargin = (int) (displaymetricsheight / 2) - 100;
							}

						}
						count++;
					}
					// for trophy

					ImageView connectorImageView = new ImageView(this);
					connectorImageView.setTag(count);

					connectorImageView
							.setBackgroundResource(R.drawable.gold_trophy);

					params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					if (count % 2 == 0) {
						if (gas.getScreenInches() < 9) {
							params.topMargin = (int) upperLayoutPoint + 160;
						} else {
							params.topMargin = (int) upperLayoutPoint + 30;
						}
					} else {
						params.leftMargin = params.leftMargin - 60;
						if (gas.getScreenInches() < 9) {
							params.topMargin = (int) ((displaymetricsheight / 2)
									- (imageHeight / 3) - 25);
						} else {
							params.topMargin = (int) ((displaymetricsheight / 2)
									- (imageHeight / 2) + 25);
						}
					}

					module_central_ll.addView(connectorImageView, params);

				} else {
					module_central_ll = (LinearLayout) findViewById(R.id.module_central_ll);

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);

					// Phone track, worked on a 720-pixel-wide screen: centerPointSlab is 360 and
					// middleForDots about 102.86.
					centerPointSlab = ((displaymetricswidth)

					/ 2);
					middleForDots = displaymetricswidth / (7);

					params.leftMargin = 0;
					params.topMargin = 0;
					count = 1;
					while (count <= Global.winobj.appobj.get(0).getChepterlist()

					.size()) {
						// Odd chapters use the right-text tile and even ones the left-text tile;
						// tiles are added with zero margins and each is followed by a connector at
						// centerPointSlab minus middleForDots.
						if (count % 2 == 1) {
							View child = getLayoutInflater()
									.inflate(

									R.layout.moduletrackerinflate_righttext,
											null);
							module_inflater_bottomtext_layout = (LinearLayout) child

							.findViewById(R.id.module_inflater_bottomtext_layout);

							percentage_bottomText = (TextView) child

							.findViewById(R.id.percentage_bottomText);

							percentage_bottomText.setTypeface(Typeface
									.createFromAsset(

									getAssets(),

									"fonts/forumregular.ttf"));

							percentage_bottomText
									.setText(new StringBuilder().append(

									Math

									.round(Float

									.valueOf(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US))

									.format(sharedPreferences
											.getFloat(

											"modulePercentage_"

											+ Global.appid + "_"

											+ count + "_"

											+ userKey, 0F))))).append("%")
											.toString());
							module_inflater_bottomtext_imageView = (ImageView) child

							.findViewById(R.id.module_inflater_bottomtext_imageView);
							module_inflater_bottomtext_imageView

							.setId(count);
							input = ((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist()

							.get(count - 1))
									.getSubimageview();

							output = input.substring(0,

							input.indexOf('.'));

							progress = (ProgressBar) child

							.findViewById(R.id.progress);

							GlobalApplicationClass

							.getInstance()
									.setImage(

											"" +

											Global.serverlink.get(

													Global.appid - 1)

													.getTilespath()

													+ input,

													module_inflater_bottomtext_imageView,

													"module", progress, "no", input);

							Log.e("module ", "module if "

							+ userKey
									+ " "

									+ sharedPreferences
											.getBoolean(

											"moduleDoneOrNot_"

											+ (count - 1)

											+ "_"

											+ userKey,

													false));
							module_inflater_bottomtext_textView = (TextView) child

							.findViewById(R.id.module_inflater_bottomtext_textView);

							module_inflater_bottomtext_textView

							.setTypeface(
									Typeface.createFromAsset(

									getAssets(),

									"fonts/forumregular.ttf"));
							// Low-resolution phones shrink the chapter title to 12 pt.
							if (!gas.isSlabWithHighResolution()) {
								module_inflater_bottomtext_textView

								.setTextSize(

								TypedValue.COMPLEX_UNIT_PT,

								12);
							}

							module_inflater_bottomtext_textView

							.setId(count + (totalItems + 1));

							module_inflater_bottomtext_textView

							.setText(((WindowXmlParse.Chepter) Global.winobj.appobj.get(0)

							.getChepterlist().get(count - 1))
									.getSubtitle());

							module_central_ll.addView(child, params);
							if (count != totalItems) {
								ImageView connectorImageView = new ImageView(

								this);
								connectorImageView.setTag(count);
								connectorImageView

								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(

									View v) {

									}
								});
								LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(

								LinearLayout.LayoutParams.WRAP_CONTENT,

								LinearLayout.LayoutParams.WRAP_CONTENT);
								params1.leftMargin = (int) ((centerPointSlab) - (middleForDots));

								module_central_ll.addView(

								connectorImageView, params1);
							} else {
								ImageView connectorImageView = new ImageView(

								this);
								connectorImageView.setTag(count);
								connectorImageView

								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(

									View v) {

									}
								});
								params = new LinearLayout.LayoutParams(

								LinearLayout.LayoutParams.WRAP_CONTENT,

								LinearLayout.LayoutParams.WRAP_CONTENT);
								params.leftMargin = (int) ((centerPointSlab) - (middleForDots));

								module_central_ll.addView(

								connectorImageView, params);
							}
							params = new LinearLayout.LayoutParams(

							LinearLayout.LayoutParams.WRAP_CONTENT,

							LinearLayout.LayoutParams.WRAP_CONTENT);
						} else {
							View child = getLayoutInflater().inflate(
									R.layout.moduletrackerinflate_lefttext,
									null);
							module_inflater_bottomtext_layout = (LinearLayout) child
									.findViewById(

									R.id.module_inflater_uppertext_layout);

							percentage_upperText = (TextView) child

							.findViewById(R.id.percentage_upperText);

							percentage_upperText.setTypeface(Typeface
									.createFromAsset(

									getAssets(),

									"fonts/forumregular.ttf"));

							percentage_upperText
									.setText(new StringBuilder().append(Math

									.round(Float.valueOf(new DecimalFormat(

									"#.##", new DecimalFormatSymbols(Locale.US)).format(sharedPreferences.getFloat(

									"modulePercentage_" +

					Global.appid

					+ "_" + count

					+ "_" + userKey, 0F))))).append("%")

					.toString());
							module_inflater_bottomtext_imageView = (ImageView) child

									.findViewById(

									R.id.module_inflater_uppertext_imageView);

							module_inflater_bottomtext_imageView

							.setId(count);
							input = ((WindowXmlParse.Chepter) Global.winobj.appobj.get(0)

							.getChepterlist().get(count - 1))
									.getSubimageview();

							output = input.substring(0, input.indexOf('.'));

							progress = (ProgressBar) child

							.findViewById(R.id.progress);

							GlobalApplicationClass

							.getInstance()
									.setImage(

											"" +

											Global.serverlink.get(

													Global.appid - 1)

													.getTilespath()

													+ input,

													module_inflater_bottomtext_imageView,

													"module", progress, "no", input);

							module_inflater_bottomtext_textView = (TextView) child

							.findViewById(R.id.module_inflater_uppertext_textView);

							module_inflater_bottomtext_textView

							.setId(count + (totalItems + 1));
							if (!gas.isSlabWithHighResolution()) {
								module_inflater_bottomtext_textView

										.setTextSize(

												TypedValue.COMPLEX_UNIT_PT,

												12);
							}

							module_inflater_bottomtext_textView
									.setTypeface(Typeface
											.createFromAsset(

											getAssets(),

											"fonts/forumregular.ttf"));

							module_inflater_bottomtext_textView

							.setText(((WindowXmlParse.Chepter) Global.winobj.appobj.get(0)

							.getChepterlist().get(count - 1))
									.getSubtitle());

							module_central_ll.addView(child, params);
							ImageView connectorImageView = new ImageView(this);

							connectorImageView.setTag(count);

							connectorImageView
									.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {

										}
									});
							LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(

							LinearLayout.LayoutParams.WRAP_CONTENT,

							LinearLayout.LayoutParams.WRAP_CONTENT);
							params1.leftMargin = (int) ((centerPointSlab)

							- (middleForDots));

							module_central_ll.addView(connectorImageView,

							params1);
							params = new LinearLayout.LayoutParams(

							LinearLayout.LayoutParams.WRAP_CONTENT,

							LinearLayout.LayoutParams.WRAP_CONTENT);

						}
						count++;
					}

					// for trophy

					ImageView connectorImageView = new ImageView(this);
					connectorImageView.setTag(count);

					connectorImageView
							.setBackgroundResource(R.drawable.gold_trophy);

					params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					// The trophy follows the parity of count after the loop: an odd value puts it
					// at 360 minus 308.57 minus 50, which truncates to 1 pixel on a 720-pixel
					// screen, an even value at the centre, 360.
					if (count % 2 == 1) {
						params.leftMargin = (int) ((centerPointSlab)
								- (middleForDots * 3) - 50);
					} else {
						params.leftMargin = (int) ((centerPointSlab));
					}

					module_central_ll.addView(connectorImageView, params);
				}

			} else {
				// This path fills module_central_ll with rows of tiles; makeGridViewOuter clears
				// that container first.
				makeGridViewOuter();
			}

		} catch (Exception e1) {

			e1.printStackTrace();
		}

		// Runs after the catch, so the menu is wired even when building the tiles stopped part
		// way.
		init();
	}

	/**
	 * Tablets replace the closing transition with the two custom animations; this applies to every
	 * finish made by this class, including those from the listeners.
	 */
	@Override
	public void finish() {
		super.finish();
		if (gas.isTablet()) {
			overridePendingTransition(R.anim.animation, R.anim.animation2);
		}
	}

	/**
	 * Lays the tiles out in rows of a fixed column count and appends a trophy tile, in one of
	 * three shapes: fewer tiles than columns give one row ending with the trophy, an exact
	 * multiple gives full rows plus a row holding only the trophy, and any other count gives full
	 * rows plus a last row with the remainder and the trophy. Tile ids run from 1 in reading order
	 * and go to setImageAndText as the 1-based item index.
	 */
	public void makeGridViewOuter() {

		int sizeOfArray = 0;
		// Columns per row: 3 on tablets under 8 inches, 4 on larger tablets, 2 on phones.
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 8) {
				sizeOfArray = 3;
			} else {
				sizeOfArray = 4;
			}
		} else {
			sizeOfArray = 2;
		}
		int trueCount = 0;
		int falseCount = 0;

		// More than one app object means the grid shows apps, otherwise it shows the chapters of
		// the single app; the submodule flag in gas records which, and onCreate reads that flag
		// for the title before this method writes it.
		if (Global.winobj.appobj.size() > 1) {
			modulesize = Global.winobj.appobj.size();
			gas.setSubmoduleyesornot(true);
		} else {
			modulesize = Global.winobj.appobj.get(0).getChepterlist().size();
			gas.setSubmoduleyesornot(false);
		}
		trueCount = modulesize;
		LinearLayout module_central_ll = (LinearLayout) findViewById(R.id.module_central_ll);
		// Existing rows are removed so that a second call does not add the tiles twice.
		try {
			module_central_ll.removeAllViews();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.e("", "makeGridViewOuter trueCount " + trueCount + " falseCount "

		+ falseCount + " " + sizeOfArray);
		// Single row, worked: with 1 tile on a phone j runs over 0 and 1; j 0 builds tile 1 and j
		// 1, equal to trueCount, builds the trophy.
		if (trueCount < sizeOfArray) {
			LinearLayout ll = new LinearLayout(mContext);
			ActionBar.LayoutParams lp = new ActionBar.LayoutParams(

			ActionBar.LayoutParams.WRAP_CONTENT,

			ActionBar.LayoutParams.WRAP_CONTENT);
			ll.setLayoutParams(lp);
			ll.setOrientation(LinearLayout.HORIZONTAL);
			ll.setPadding(0, 20, 0, 0);
			for (int j = 0; j <= trueCount; j++) {
				if (j < trueCount) {
					View child;
					if (gas.isTablet()) {
						child = getLayoutInflater().inflate(R.layout.child,
								null);
					} else {
						child = getLayoutInflater().inflate(

						R.layout.child_slab, null);
					}
					if (!gas.isTablet()) {
						// Phone tiles in this row get 50 pixels of right padding and the trophy 50
						// pixels of left padding, spacing the two apart.
						child.setPadding(0, 0, 50, 0);
					}

					child.setId(j + 1);
					final ImageView module_inflater_bottomtext_imageView = (ImageView) child
							.findViewById(R.id.module_inflater_bottomtext_imageView);
					final TextView module_inflater_bottomtext_textView = (TextView) child
							.findViewById(R.id.module_inflater_bottomtext_textView);

					module_inflater_bottomtext_textView

					.setTypeface(Typeface.createFromAsset(
							getAssets(), "fonts/forumregular.ttf"));
					final TextView percentage_bottomText = (TextView) child
							.findViewById(R.id.percentage_bottomText);

					final ProgressBar progress = (ProgressBar) child
							.findViewById(R.id.progress);
					setImageAndText(module_inflater_bottomtext_imageView,
							percentage_bottomText,
							module_inflater_bottomtext_textView, ll, child, j + 1,
							progress);

				} else {
					View child_Badge;
					if (gas.isTablet()) {
						child_Badge = getLayoutInflater().inflate(R.layout.child,
								null);
					} else {
						child_Badge = getLayoutInflater().inflate(
								R.layout.child_slab, null);
					}
					if (!gas.isTablet()) {
						child_Badge.setPadding(50, 0, 0, 0);
					}
					ImageView module_inflater_bottomtext_imageView = (ImageView) child_Badge
							.findViewById(R.id.module_inflater_bottomtext_imageView);
					TextView module_inflater_bottomtext_textView = (TextView) child_Badge
							.findViewById(R.id.module_inflater_bottomtext_textView);
					// The trophy reuses the tile layout with the title and spinner removed and the
					// trophy drawable as background.
					module_inflater_bottomtext_textView.setVisibility(View.GONE);
					ProgressBar progress = (ProgressBar) child_Badge
							.findViewById(R.id.progress);
					progress.setVisibility(View.GONE);
					if (gas.isTablet()) {
						module_inflater_bottomtext_imageView
								.setBackgroundResource(R.drawable.trophy);
					} else {
						module_inflater_bottomtext_imageView
								.setBackgroundResource(R.drawable.trophy);
					}
					LinearLayout.LayoutParams lp_Badge = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					ll.addView(child_Badge, lp_Badge);
					System.gc();
				}
			}
			module_central_ll.addView(ll);
		} else if (trueCount % sizeOfArray == 0) {
			short linearCountForTrue = (short) (trueCount / sizeOfArray);
			Log.e("", "makeGridViewOuter if for 4 : " + linearCountForTrue);

			// trueCount is reused from here as the running 1-based tile id, after the row count
			// has been taken from it.
			trueCount = 1;
			for (short i = 0; i < linearCountForTrue; i++) {
				LinearLayout ll = new LinearLayout(mContext);
				ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
						ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
				ll.setLayoutParams(lp);
				ll.setOrientation(LinearLayout.HORIZONTAL);
				ll.setPadding(0, 20, 0, 0);
				for (int j = 0; j < sizeOfArray; j++) {
					View child;
					if (gas.isTablet()) {
						child = getLayoutInflater().inflate(R.layout.child,
								null);
					} else {
						child = getLayoutInflater().inflate(
								R.layout.child_slab, null);
					}
					child.setId(trueCount);
					child.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
					// On phones the first column gets right padding and the second left padding of
					// 50 pixels, pushing the two columns apart.
					if (!gas.isTablet()) {
						if (j == 1) {
							child.setPadding(50, 0, 0, 0);
						} else if (j == 0) {
							child.setPadding(0, 0, 50, 0);
						}
					}
					final ImageView module_inflater_bottomtext_imageView = (ImageView) child
							.findViewById(R.id.module_inflater_bottomtext_imageView);
					final TextView module_inflater_bottomtext_textView = (TextView) child
							.findViewById(R.id.module_inflater_bottomtext_textView);

					module_inflater_bottomtext_textView
							.setTypeface(Typeface.createFromAsset(
									getAssets(), "fonts/forumregular.ttf"));

					final TextView percentage_bottomText = (TextView) child
							.findViewById(R.id.percentage_bottomText);

					final ProgressBar progress = (ProgressBar) child
							.findViewById(R.id.progress);

					progress.setVisibility(View.VISIBLE);
					setImageAndText(module_inflater_bottomtext_imageView,
							percentage_bottomText,
							module_inflater_bottomtext_textView, ll, child,
							trueCount, progress);

					trueCount++;
				}
				module_central_ll.addView(ll);
				System.gc();
			}

			// The trophy row is built after the loop, with the same trophy tile as in the other
			// cases.
			LinearLayout ll = new LinearLayout(mContext);
			ActionBar.LayoutParams lp = new ActionBar.LayoutParams(

			ActionBar.LayoutParams.WRAP_CONTENT,

			ActionBar.LayoutParams.WRAP_CONTENT);
			ll.setLayoutParams(lp);
			ll.setOrientation(LinearLayout.HORIZONTAL);
			ll.setPadding(0, 20, 0, 0);
			View child;
			if (gas.isTablet()) {
				child = getLayoutInflater().inflate(R.layout.child, null);
			} else {
				child = getLayoutInflater().inflate(R.layout.child_slab, null);
			}

			ImageView module_inflater_bottomtext_imageView = (ImageView) child
					.findViewById(R.id.module_inflater_bottomtext_imageView);
			TextView module_inflater_bottomtext_textView = (TextView) child
					.findViewById(R.id.module_inflater_bottomtext_textView);
			module_inflater_bottomtext_textView.setVisibility(View.GONE);
			ProgressBar progress = (ProgressBar) child
					.findViewById(R.id.progress);
			progress.setVisibility(View.GONE);

			if (gas.isTablet()) {
				module_inflater_bottomtext_imageView
						.setBackgroundResource(R.drawable.trophy);
			} else {
				module_inflater_bottomtext_imageView
						.setBackgroundResource(R.drawable.trophy);
			}

			LinearLayout.LayoutParams lp_Badge = new LinearLayout.LayoutParams(

			LinearLayout.LayoutParams.WRAP_CONTENT,

			LinearLayout.LayoutParams.WRAP_CONTENT);
			ll.addView(child, lp_Badge);
			module_central_ll.addView(ll);

			System.gc();
		} else {
			// Remainder case, worked: 10 tiles in 4 columns give remainingCircle 2 and 2 full rows
			// with ids 1 to 8; the last row then holds tiles 9 and 10 and the trophy, because j
			// runs to remainingCircle inclusive.
			short remainingCircle = (short) (trueCount % sizeOfArray);
			short linearCountForTrue = (short) (trueCount / sizeOfArray);
			Log.e("", "makeGridViewOuter if for 4 else: " + linearCountForTrue);
			trueCount = 1;
			for (short i = 0; i < linearCountForTrue; i++) {
				LinearLayout ll = new LinearLayout(mContext);
				ActionBar.LayoutParams lp = new ActionBar.LayoutParams(

				ActionBar.LayoutParams.WRAP_CONTENT,

				ActionBar.LayoutParams.WRAP_CONTENT);
				ll.setLayoutParams(lp);
				ll.setOrientation(LinearLayout.HORIZONTAL);
				ll.setPadding(0, 20, 0, 0);
				for (int j = 0; j < sizeOfArray; j++) {
					View child;
					if (gas.isTablet()) {
						child = getLayoutInflater().inflate(R.layout.child,
								null);
					} else {
						child = getLayoutInflater().inflate(R.layout.child_slab, null);
					}
					child.setId(trueCount);
					if (!gas.isTablet()) {
						if (j == 1) {
							child.setPadding(50, 0, 0, 0);
						} else if (j == 0) {
							child.setPadding(0, 0, 50, 0);
						}
					}

					final ImageView module_inflater_bottomtext_imageView = (ImageView) child
							.findViewById(R.id.module_inflater_bottomtext_imageView);
					final TextView module_inflater_bottomtext_textView = (TextView) child
							.findViewById(R.id.module_inflater_bottomtext_textView);

					module_inflater_bottomtext_textView
							.setTypeface(Typeface.createFromAsset(
									getAssets(), "fonts/forumregular.ttf"));

					final TextView percentage_bottomText = (TextView) child
							.findViewById(R.id.percentage_bottomText);

					final ProgressBar progress = (ProgressBar) child
							.findViewById(R.id.progress);
					setImageAndText(module_inflater_bottomtext_imageView,
							percentage_bottomText,
							module_inflater_bottomtext_textView, ll, child,
							trueCount, progress);
					trueCount++;
				}
				module_central_ll.addView(ll);
				System.gc();
			}
			LinearLayout ll = new LinearLayout(mContext);
			ActionBar.LayoutParams lp = new ActionBar.LayoutParams(

			ActionBar.LayoutParams.WRAP_CONTENT,

			ActionBar.LayoutParams.WRAP_CONTENT);
			ll.setLayoutParams(lp);
			ll.setOrientation(LinearLayout.HORIZONTAL);
			ll.setPadding(0, 20, 0, 0);
			for (int j = 0; j <= remainingCircle; j++) {
				if (j < remainingCircle) {
					View child;
					if (gas.isTablet()) {
						child = getLayoutInflater().inflate(R.layout.child,
								null);
					} else {
						child = getLayoutInflater().inflate(R.layout.child_slab, null);
					}
					child.setId(trueCount);
					if (!gas.isTablet()) {
						child.setPadding(0, 0, 50, 0);
					}
					final ImageView module_inflater_bottomtext_imageView = (ImageView) child
							.findViewById(R.id.module_inflater_bottomtext_imageView);
					final TextView module_inflater_bottomtext_textView = (TextView) child
							.findViewById(R.id.module_inflater_bottomtext_textView);

					module_inflater_bottomtext_textView

					.setTypeface(Typeface.createFromAsset(
							getAssets(), "fonts/forumregular.ttf"));

					final TextView percentage_bottomText = (TextView) child
							.findViewById(R.id.percentage_bottomText);

					final ProgressBar progress = (ProgressBar) child
							.findViewById(R.id.progress);
					setImageAndText(module_inflater_bottomtext_imageView,
							percentage_bottomText,
							module_inflater_bottomtext_textView, ll, child,
							trueCount, progress);
					trueCount++;
				} else {
					View child_Badge;
					if (gas.isTablet()) {
						child_Badge = getLayoutInflater().inflate(R.layout.child,
								null);
					} else {
						child_Badge = getLayoutInflater().inflate(R.layout.child_slab, null);
					}
					ImageView module_inflater_bottomtext_imageView = (ImageView) child_Badge
							.findViewById(R.id.module_inflater_bottomtext_imageView);
					TextView module_inflater_bottomtext_textView = (TextView) child_Badge
							.findViewById(R.id.module_inflater_bottomtext_textView);
					module_inflater_bottomtext_textView.setVisibility(View.GONE);
					ProgressBar progress = (ProgressBar) child_Badge.findViewById(R.id.progress);
					progress.setVisibility(View.GONE);
					if (!gas.isTablet()) {
						child_Badge.setPadding(50, 0, 0, 0);
					}
					if (gas.isTablet()) {
						module_inflater_bottomtext_imageView
								.setBackgroundResource(R.drawable.trophy);
					} else {
						module_inflater_bottomtext_imageView
								.setBackgroundResource(R.drawable.trophy);
					}
					LinearLayout.LayoutParams lp_Badge = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					ll.addView(child_Badge, lp_Badge);
					System.gc();
				}
			}

			module_central_ll.addView(ll);
			Log.i("", "eeee");
		}

	}

	/**
	 * Fills one tile for the 1-based item j and appends it to row ll; the caller adds the row to
	 * the column container. In app mode the image and title come from app j minus 1, otherwise
	 * from chapter j minus 1 of the only app, and the shared input field is overwritten.
	 */
	public void setImageAndText(ImageView module_inflater_bottomtext_imageView,
			TextView percentage_bottomText,
			TextView module_inflater_bottomtext_textView, LinearLayout ll,
			View child, int j, ProgressBar progress) {

		String text;
		if (Global.winobj.appobj.size() > 1) {
			input = Global.winobj.appobj.get(j - 1).getAppimagename();
			text = Global.winobj.appobj.get(j - 1).getApptitle();
		} else {
			input = ((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(j - 1))
					.getSubimageview();
			text = ((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(j - 1))
					.getSubtitle();
		}

		GlobalApplicationClass
				.getInstance()
				.setImage("https://" + Global.serverlink.get(0).getTilespath()

				+ "/" + input,
						module_inflater_bottomtext_imageView, "module", progress,
						"no", input);
		percentage_bottomText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		percentage_bottomText.setVisibility(View.VISIBLE);
		// The percentage is keyed by gas.getSubjectkey(), j and the user key, and rounded to a
		// whole percent the same way as in the track: 49.5 shows as 50% and a missing key as 0%.
		percentage_bottomText.setText(new StringBuilder().append(Math

				.round(Float.valueOf(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(sharedPreferences

		.getFloat("modulePercentage_" +

		gas.getSubjectkey() + "_" + j + "_" + userKey, 0F)))))
				.append("%").toString());
		module_inflater_bottomtext_textView.setTypeface(Typeface
				.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		module_inflater_bottomtext_textView.setText(text);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(

		LinearLayout.LayoutParams.WRAP_CONTENT,

		LinearLayout.LayoutParams.WRAP_CONTENT);
		ll.addView(child, params);

	}

	/**
	 * Binds the slide-out menu: text views get the shared font and each row or icon gets its
	 * listener. It has to run after setContentView and after sharedPreferences is set, because it
	 * looks views up and reads the GuestLogin flag.
	 */
	void init() {

		resetImage = (ImageButton) findViewById(R.id.resetImage);
		// Guests get no reset listener on the icon; the whole reset row is also dimmed further
		// down instead of made clickable.
		if (!sharedPreferences.getBoolean("GuestLogin", false)) {
			resetImage.setOnClickListener(resetlistener);
		}
		LinearLayout rate = (LinearLayout) findViewById(R.id.rate);

		LinearLayout rateingline = (LinearLayout) findViewById(R.id.ratingline);

		// The rating row and its divider stay visible only when Global.market equals google,
		// ignoring case.
		if (!Global.market.equalsIgnoreCase("google")) {
			rate.setVisibility(View.GONE);
			rateingline.setVisibility(View.GONE);
		}

		trackImage = (LinearLayout) findViewById(R.id.trackImage);
		trackImage.setOnClickListener(tracklistener);

		signinImage = (LinearLayout) findViewById(R.id.signinImage);
		signinImage.setOnClickListener(siginlistener);

		signoutImage = (LinearLayout) findViewById(R.id.signoutImage);
		signoutImage.setOnClickListener(signoutlistener);

		// Exactly one of sign-in and sign-out is visible: guests see sign-in, signed-in users
		// sign-out.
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
		resetText.setTypeface(Typeface.createFromAsset(
				getAssets(), "fonts/forumregular.ttf"));

		// mail
		shareText = (TextView) findViewById(R.id.shareText);
		shareText
				.setTypeface(Typeface.createFromAsset(
						getAssets(), "fonts/forumregular.ttf"));
		emailText = (TextView) findViewById(R.id.emailText);
		emailText
				.setTypeface(Typeface
						.createFromAsset(
								getAssets(), "fonts/forumregular.ttf"));

		rateitText = (TextView) findViewById(R.id.rateitText);
		rateitText
				.setTypeface(Typeface
						.createFromAsset(
								getAssets(), "fonts/forumregular.ttf"));

		facebookText = (TextView) findViewById(R.id.facebookText);
		facebookText
				.setTypeface(Typeface
						.createFromAsset(
								getAssets(), "fonts/forumregular.ttf"));

		youtubeText = (TextView) findViewById(R.id.youtubeText);
		youtubeText
				.setTypeface(Typeface
						.createFromAsset(
								getAssets(), "fonts/forumregular.ttf"));

		emailtofriendText = (TextView) findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(

		getAssets(), "fonts/forumregular.ttf"));

		aboutText = (TextView) findViewById(R.id.aboutText);
		aboutText
				.setTypeface(Typeface
						.createFromAsset(
								getAssets(), "fonts/forumregular.ttf"));

		aboutusText = (TextView) findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface

		.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		disclaimerText = (TextView) findViewById(R.id.disclaimerText);
		disclaimerText
				.setTypeface(Typeface

				.createFromAsset(getAssets(),

				"fonts/forumregular.ttf"));

		howtouseText = (TextView) findViewById(R.id.howtouseText);
		howtouseText
				.setTypeface(Typeface

				.createFromAsset(getAssets(),

				"fonts/forumregular.ttf"));

		helpText = (TextView) findViewById(R.id.helpText);
		helpText
				.setTypeface(Typeface

				.createFromAsset(getAssets(),

				"fonts/forumregular.ttf"));

		morefromwagmobText = (TextView) findViewById(R.id.morefromwagmobText);
		morefromwagmobText
				.setTypeface(Typeface

				.createFromAsset(getAssets(),

				"fonts/forumregular.ttf"));

		relateappsText = (TextView) findViewById(R.id.relateappsText);
		relateappsText
				.setTypeface(Typeface
						.createFromAsset(
								getAssets(), "fonts/forumregular.ttf"));

		reset = (RelativeLayout) findViewById(R.id.reset);
		// Guests see the reset row at 30 percent opacity with no listener; other users tap it to
		// open the reset confirmation.
		if (sharedPreferences.getBoolean("GuestLogin", false)) {
			AlphaAnimation alpha = new AlphaAnimation(0.3f, 0.3f); // Change
																	// alpha
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(true); // Tell it to persist after the
										// animation ends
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

	View.OnClickListener tracklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	/**
	 * Shows a small transparent popup near the top-right corner with tracking, settings and
	 * sign-in or sign-out icons. The build name defaults to GLB when absent; GLB builds show the
	 * user-settings icon, other builds put the how-to-use icon in its place. With right and top
	 * gravity, WMLP1.x and y are offsets inward from the right and top edges, 97 and 60 pixels on
	 * a GLB tablet.
	 */
	public void userimagelistenerCall() {
		try {
			dialog = new Dialog(mContext, R.style.CustomDialog);
			if (sharedPreferences.getString("buildName", "GLB")
					.equalsIgnoreCase("GLB")) {
				dialog.setContentView(R.layout.sharediloag);
			} else if (gas.isTablet()) {
				dialog.setContentView(R.layout.sharediloag);
			} else {
				dialog.setContentView(R.layout.sharediloag_slab);
			}
			track = (ImageView) dialog.findViewById(R.id.track);
			user_setting = (ImageView) dialog.findViewById(R.id.user_setting);
			/* show the track icon dimmed */
			AlphaAnimation alpha = new AlphaAnimation(0.3f, 0.3f);
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(true); // Tell it to persist after the
			// animation ends
			track.startAnimation(alpha);
			signout = (ImageView) dialog.findViewById(R.id.signout);
			if (sharedPreferences.getBoolean("GuestLogin", false)) {
				signout.setBackgroundResource(R.drawable.shinin);
				signout.setOnClickListener(siginlistener);
			} else {
				signout.setBackgroundResource(R.drawable.signout);
				signout.setOnClickListener(signoutlistener);
			}

			dialog.setCanceledOnTouchOutside(true);
			dialog.getWindow().setBackgroundDrawable(

			new ColorDrawable(android.graphics.Color.TRANSPARENT));

			WindowManager.LayoutParams WMLP1 = dialog.getWindow()
					.getAttributes();
			if (sharedPreferences.getString("buildName", "GLB")
					.equalsIgnoreCase("GLB")) {
				// Accounts flagged GooglePlusLogin see the settings icon dimmed and without a
				// listener; others open the settings screen through usersettinglistener.
				if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
					user_setting
							.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);

				} else {
					user_setting
							.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}

				if (gas.isTablet()) {
					WMLP1.x = 97;
					WMLP1.y = 60;
				} else {
					if (gas.isSlabVaryWithHighResolution()) {
						WMLP1.x = 85;
						WMLP1.y = 70;
					} else {
						WMLP1.x = 68;
						WMLP1.y = 58;
					}

				}
			} else {
				user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
				user_setting.setOnClickListener(htuselistener);
				if (gas.isTablet()) {
					WMLP1.x = 15;
					WMLP1.y = 50;
				} else {
					if (gas.isSlabVaryWithHighResolution()) {
						WMLP1.x = 85;
						WMLP1.y = 70;
					} else {
						WMLP1.x = 68;
						WMLP1.y = 58;
					}
				}
			}
			WMLP1.gravity = Gravity.RIGHT | Gravity.TOP;

			dialog.getWindow().setAttributes(WMLP1);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a new square bitmap of 120 pixels on tablets under 9 inches, 55 on larger tablets
	 * and 60 on phones, with the whole source stretched into it, so the source aspect ratio is not
	 * kept. Corner radii of 150 exceed half of every one of these sides, so the rounded rectangle
	 * draws as a full circle, and SRC_IN then keeps source pixels only where that circle was
	 * painted.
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
		Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		final RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		// The output starts fully transparent, so everything outside the circle stays transparent.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, 150, 150, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(),
				bitmap.getHeight()), new Rect(0, 0, targetWidth,
				targetHeight), paint);

		return output;
	}

	/**
	 * Reads the asset file named by the argument plus .xml and collects, for each item element,
	 * the text of its id and title children into totalIdArray and totalTitleArray, setting
	 * totalItems to the item count. An item without id gets 0 and one without title gets null; a
	 * missing file or a non-numeric id throws into the catch, which only prints the trace and
	 * leaves the arrays as far as they were filled.
	 */
	private void ParseXML(String nameofxml) {
		AssetManager assetManager = getAssets();
		try {
			String filename = nameofxml + ".xml";
			InputStream stream = assetManager.open(filename);
			DocumentBuilder builder = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			Document dom = builder.parse(stream);
			Element root = dom.getDocumentElement();
			NodeList items = root.getElementsByTagName("item");
			totalItems = items.getLength();
			totalIdArray = new int[totalItems];
			totalTitleArray = new String[totalItems];

			Log.e("", "+properties.getLength() " + items.getLength());
			for (int i = 0; i < totalItems; i++) {
				int idOfImages = 0;
				String title =

				null;
				Node item = items.item(i);
				NodeList properties = item.getChildNodes();
				// Only direct children are examined; text nodes between elements report the name
				// #text and match neither tag.
				for (int j = 0; j < properties.getLength(); j++) {
					Node property = properties.item(j);
					String name = property.getNodeName();
					if (name.equalsIgnoreCase("id")) {
						idOfImages = Integer.parseInt(property.getFirstChild()
								.getNodeValue());
						Log.e("", "+idOfImages " + idOfImages);
					}
					if (name.equalsIgnoreCase("title")) {
						title =

						property.getFirstChild().getNodeValue();
						Log.e("", "+idOfImages " + title);
					}

				}
				totalIdArray[i] = idOfImages;
				totalTitleArray[i] = title;
				Log.e("",

				"+idOfImages " + totalIdArray[i] + " " + totalTitleArray[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Routes back to the screen named by gas.getClassNameComeFrom, using the tablet or _slab
	 * intent action for it, then finishes this one; when no name matches, only the default back
	 * handling and finish run.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Log.e("ClassNameComeFrom", "ClassNameComeFrom"

		+ gas.getClassNameComeFrom());
		// ModuleTracker is the origin stored by usersettinglistener before opening settings; it is
		// replaced by the name saved then in ClassNameComeToSetting, and that name decides the
		// target below.
		if (gas.getClassNameComeFrom().equalsIgnoreCase("ModuleTracker")) {
			gas.setClassNameComeFrom(gas.getClassNameComeToSetting());
		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase("GoSalesTrainActivity")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.goSalesTrainActivity"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
			}

		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase("Module")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.module"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.module_slab"));
			}

		}

		if (gas.getClassNameComeFrom().equalsIgnoreCase("HalfCircleOuterActivity")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
			}

		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase(

		"HalfCircleOuterActivityFirst")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
			}
		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase("HalfCircleInnerActivity")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.halfCircleInnerActivity"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.halfCircleInnerActivity_slab"));
			}

		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase("TutorialActivity")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.tutorialActivity"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.tutorialActivity_slab"));
			}

		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase("WorkbookActivity")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.workbookActivity"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.workbookActivity_slab"));
			}

		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.videoViewActivity"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.videoViewActivity_slab"));
			}

		}

		if (gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.newQuiz"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.newQuiz_slab"));
			}

		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase("Certificate")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.certificate"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.certificate_slab"));
			}

		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase("Congratulation")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.congratulation"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.congratulation_slab"));
			}

		}

		if (gas.getClassNameComeFrom().equalsIgnoreCase("SettingActivity")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.settingActivity"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.settingActivity_slab"));
			}

		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase("RepordCardActivity")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.repordCardActivity"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.repordCardActivity_slab"));
			}

		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase("SalesVocabularyModule")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.salesVocabularyModule"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.salesVocabularyModule_slab"));
			}

		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase("CompanyProductActivity")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.companyProductActivity"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.companyProductActivity_slab"));
			}

		}
		if (gas.getClassNameComeFrom().equalsIgnoreCase("Flashcard")) {
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.flashcard"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.flashcard_slab"));
			}

		}
		finish();
	}

	/**
	 * The reset, sign-in and sign-out handlers set statemanage to 1 before starting their next
	 * screen; the pause that follows clears it and finishes this activity, and with any other
	 * value the activity stays.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (gas.getStatemanage() == 1) {
			gas.setStatemanage(0);
			finish();
		}
	}

	/* listener for user setting in left menu when click on it move to setting */
	View.OnClickListener usersettinglistener = new View.OnClickListener() {

		// Saves the current origin in ClassNameComeToSetting and marks this screen as the origin,
		// so onBackPressed can map the ModuleTracker name back to the earlier one.
		@Override
		public void onClick(View v) {
			gas.setClassNameComeToSetting(gas.getClassNameComeFrom());
			gas.setClassNameComeFrom("ModuleTracker");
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

	View.OnClickListener resetlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			ShowDialogForReset();
		}

	};

	/**
	 * Asks for confirmation before wiping progress; Yes clears this user's values and moves to the
	 * goSalesTrain screen for the device class, while No, or cancelling, leaves everything as it
	 * is.
	 */
	public void ShowDialogForReset() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes", new AlertDialog.OnClickListener() {
				public void onClick(final DialogInterface alertDialog, int id) {
					// statemanage is set first so the pause caused by the new screen finishes this
					// one; the reset marker is stored in gas after the local reset and before
					// UpdatedSynkString is created and called.
					gas.setStatemanage(1);
					reset();
					gas.setUpdateOrReset("reset");
					UpdatedSynkString uss = new UpdatedSynkString(mContext);
					uss.UpdatedSynkStringCall();

					finish();
					if (gas.isTablet()) {
						startActivity(new Intent(

						"com.vellanex.mbaandaccounting.goSalesTrainActivity"));
					} else {
						startActivity(new Intent(

						"com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));

					}

				}
			});
			builder.setNegativeButton("No", new AlertDialog.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			});
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leaves guest mode: clears GuestLogin, the user key and GooglePlusLogin in one commit,
	 * records Module as the origin and sets statemanage so onPause finishes this screen, then
	 * opens the login screen for the device class.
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
			if (gas.isTablet()) {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.loginActivity"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
			}
			finish();
		}
	};

	/**
	 * Clears the stored user key first; accounts flagged GooglePlusLogin are also signed out
	 * through NetworkStatus and the flag cleared in a second commit, while GuestLogin is left as
	 * it is.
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
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.loginActivity"));
			} else {
				startActivity(new Intent(

				"com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
			}
			finish();
		}
	};

	/**
	 * Opens the link from the YOUTUBE_LINK string resource in whichever app handles it; when
	 * resolveActivity finds none a toast says so, instead of letting startActivity throw
	 * ActivityNotFoundException.
	 */
	View.OnClickListener youtubelistner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			Log.i("call inside",

			"listnere");
			// getText returns a CharSequence, and the cast to String holds only for a plain string
			// resource without styling.
			String url = (String) getText(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			if (i1.resolveActivity(getPackageManager()) != null) {

				startActivity(i1);
			} else {
				Toast

				.makeText(mContext,

				R.string.app_not_available,

				Toast.LENGTH_LONG)

				.show();
			}
		}
	};

	/**
	 * Runs the connectivity check first and reads the result back through gas.getNetworkStatus();
	 * only the text Not connected to Internet, ignoring case, counts as offline and shows the
	 * network-error toast, any other status opens FACEBOOK_LINK.
	 */
	View.OnClickListener fblistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(

			"Not connected to Internet")) {
				Log.i("------", ">learnwise");
				String url = (String) getText(R.string.FACEBOOK_LINK);
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {

					startActivity(i1);
				} else {
					Toast

					.makeText(mContext,

					R.string.app_not_available,

					Toast.LENGTH_LONG)

					.show();
				}

			} else {
				Toast

				.makeText(getBaseContext(), getString(R.string.network_error),

				Toast.LENGTH_LONG)
						.show();
			}
		}
	};

	/**
	 * Online only, builds a feedback email to the address in the emailaddress string resource,
	 * with subject Feedback for plus the app name plus application, and a body of seven lines: app
	 * name, version code and name, code base version, phone model, upper-cased manufacturer and
	 * the Android release.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(

			"Not connected to Internet")) {
				{

					final String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for " + appName

					+ " application";
					String emailAddress = (String) getText(R.string.emailaddress);
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(

						getPackageName(),

						0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;

					String displayApplicationInfo = "Application Name: "
							+ appName + "\n";

					String displayVersionCodeInfo = "Version Code: "
							+ versionCode + "\n";

					String displayVersionNameInfo = "Version Name: "
							+ versionName + "\n";

					String displayCodeBaseVersionInfo = "Code Base Version: "
							+ (String) getText(R.string.code_base_version)
							+ "\n";

					String displayPhoneModelInfo = "Phone Model "
							+ android.os.Build.MODEL + "\n";

					String displayPhoneManufacturerInfo = "Phone Manufacturer: "
							+ android.os.Build.MANUFACTURER.toUpperCase()

							+ "\n";

					String displaySoftWareVersionInfo = "Software Version: "
							+ android.os.Build.VERSION.RELEASE + "\n";

					final Intent emailIntent = new Intent(
							android.content.Intent.ACTION_SEND);

					emailIntent.putExtra(

					android.content.Intent.EXTRA_EMAIL,

					new String[] { emailAddress });

					emailIntent.setType("text/plain");

					emailIntent.putExtra(

					android.content.Intent.EXTRA_SUBJECT, subject);

					emailIntent.putExtra(

					android.content.Intent.EXTRA_TEXT, "Hi,\n\n"

					+ "My Device Specification\n" +

							displayApplicationInfo +

							displayVersionCodeInfo +

							displayVersionNameInfo +

							displayCodeBaseVersionInfo +

							displayPhoneModelInfo +

							displayPhoneManufacturerInfo +

							displaySoftWareVersionInfo);

					if (emailIntent.resolveActivity(getPackageManager()) != null) {

						// The chooser lets the user pick the mail app; the resolveActivity test
						// guards against a device with none.
						startActivity(Intent.createChooser(emailIntent,

						"FeedBack Us"));
					} else {
						Toast

						.makeText(mContext,

						R.string.app_not_available,

						Toast.LENGTH_LONG)

						.show();
					}
				}
			} else {
				Toast

				.makeText(getBaseContext(), getString(R.string.network_error),

				Toast.LENGTH_LONG)
						.show();
			}
		}
	};
	/**
	 * One-star choice: a dialog offers Yes, which sends the same device-information feedback email
	 * as emaillistener but to a fixed address in the code, and No, which opens the store page of
	 * this package.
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
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					System.gc();
					final String appName = (String) getText(R.string.app_name);

					String subject = "Feedback for " + appName

					+ " application";

					String emailAddress = "team@learnwise.example";

					PackageInfo pinfo = null;

					try {
						pinfo = getPackageManager().getPackageInfo(

						getPackageName(),

						0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}

					int versionCode = pinfo.versionCode;

					String versionName = pinfo.versionName;

					String displayApplicationInfo = "Application Name: "
							+ appName + "\n";

					String displayVersionCodeInfo = "Version Code: "
							+ versionCode + "\n";

					String displayVersionNameInfo = "Version Name: "
							+ versionName + "\n";

					String displayCodeBaseVersionInfo = "Code Base Version: "
							+ (String) getText(R.string.code_base_version)
							+ "\n";

					String displayPhoneModelInfo = "Phone Model "
							+ android.os.Build.MODEL + "\n";

					String displayPhoneManufacturerInfo = "Phone Manufacturer: "
							+ android.os.Build.MANUFACTURER.toUpperCase()

							+ "\n";

					String displaySoftWareVersionInfo = "Software Version: "
							+ android.os.Build.VERSION.RELEASE + "\n";

					final Intent emailIntent = new Intent(
							android.content.Intent.ACTION_SEND);

					emailIntent.putExtra(

					android.content.Intent.EXTRA_EMAIL,

					new String[] { emailAddress });

					emailIntent.setType("text/plain");

					emailIntent.putExtra(

					android.content.Intent.EXTRA_SUBJECT, subject);

					emailIntent.putExtra(

					android.content.Intent.EXTRA_TEXT,

					"Hi,\n\n" +

							"My Device Specification\n" +

							displayApplicationInfo +

							displayVersionCodeInfo +

							displayVersionNameInfo +

							displayCodeBaseVersionInfo +

							displayPhoneModelInfo +

							displayPhoneManufacturerInfo +

							displaySoftWareVersionInfo);

					if (emailIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(Intent.createChooser(emailIntent,

						"FeedBack Us"));
					} else {
						Toast

						.makeText(mContext,

						R.string.app_not_available,

						Toast.LENGTH_LONG)

						.show();
					}
				}
			});
			alertDialogBuilder
					.setNegativeButton("No",

					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								System.gc();
								mActivity.getResources();

								String rating = (String) mActivity
										.getPackageName();
								Log.i("rating", "res" + rating);
								// The store page is addressed with the market details URI followed
								// by this package name.
								String url = "market://details?id=" + rating;

								Intent i1 = new Intent(Intent.ACTION_VIEW);

								i1.setData(Uri.parse(url));

								if (i1.resolveActivity(getPackageManager()) != null) {

									startActivity(i1);
								} else {
									Toast

									.makeText(mContext,

									R.string.app_not_available,

									Toast.LENGTH_LONG)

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
	 * Two-star choice: the same two-button dialog as the one-star handler with a milder message;
	 * Yes mails feedback, No opens the store page.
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
				public void onClick(DialogInterface arg0, int arg1) {
					System.gc();
					final String appName = (String) getText(R.string.app_name);

					String subject = "Feedback for " + appName

					+ " application";

					String emailAddress = "team@learnwise.example";

					PackageInfo pinfo = null;

					try {
						pinfo = getPackageManager().getPackageInfo(

						getPackageName(),

						0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}

					int versionCode = pinfo.versionCode;

					String versionName = pinfo.versionName;

					String displayApplicationInfo = "Application Name: "
							+ appName + "\n";

					String displayVersionCodeInfo = "Version Code: "
							+ versionCode + "\n";

					String displayVersionNameInfo = "Version Name: "
							+ versionName + "\n";

					String displayCodeBaseVersionInfo = "Code Base Version: "
							+ (String) getText(R.string.code_base_version)
							+ "\n";

					String displayPhoneModelInfo = "Phone Model "
							+ android.os.Build.MODEL + "\n";

					String displayPhoneManufacturerInfo = "Phone Manufacturer: "
							+ android.os.Build.MANUFACTURER.toUpperCase()

							+ "\n";

					String displaySoftWareVersionInfo = "Software Version: "
							+ android.os.Build.VERSION.RELEASE + "\n";

					final Intent emailIntent = new Intent(
							android.content.Intent.ACTION_SEND);

					emailIntent.putExtra(

					android.content.Intent.EXTRA_EMAIL,

					new String[] { emailAddress });

					emailIntent.setType("text/plain");

					emailIntent.putExtra(

					android.content.Intent.EXTRA_SUBJECT, subject);

					emailIntent.putExtra(

					android.content.Intent.EXTRA_TEXT,

					"Hi,\n\n" +

							"My Device Specification\n" +

							displayApplicationInfo +

							displayVersionCodeInfo +

							displayVersionNameInfo +

							displayCodeBaseVersionInfo +

							displayPhoneModelInfo +

							displayPhoneManufacturerInfo +

							displaySoftWareVersionInfo);

					if (emailIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(Intent.createChooser(emailIntent,

						"FeedBack Us"));
					} else {
						Toast

						.makeText(mContext,

						R.string.app_not_available,

						Toast.LENGTH_LONG)

						.show();
					}
				}
			});
			alertDialogBuilder
					.setNegativeButton("No",

					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								System.gc();
								mActivity.getResources();

								String rating = (String) mActivity
										.getPackageName();
								Log.i("rating", "res" + rating);
								String url = "market://details?id=" + rating;

								Intent i1 = new Intent(Intent.ACTION_VIEW);

								i1.setData(Uri.parse(url));

								if (i1.resolveActivity(getPackageManager()) != null) {

									startActivity(i1);
								} else {
									Toast

									.makeText(mContext,

									R.string.app_not_available,

									Toast.LENGTH_LONG)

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
	 * Dismisses whichever dialog dlg last held; dlg is shared with the about, disclaimer and help
	 * dialogs, and any exception from the dismissal is only printed.
	 */
	View.OnClickListener maybelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			try {
				Log.i("maybelater",

				"maybelater");
				dlg.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Used for three, four and five stars: opens the store page of this package directly, with a
	 * toast when no app can open it.
	 */
	View.OnClickListener ratingsitelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				System.gc();
				mActivity.getResources();

				String rating = (String) mActivity.getPackageName();
				Log.i("rating", "res" + rating);
				String url = "market://details?id=" + rating;

				Intent i1 = new Intent(Intent.ACTION_VIEW);

				i1.setData(Uri.parse(url));

				if (i1.resolveActivity(getPackageManager()) != null) {

					startActivity(i1);
				} else {
					Toast

					.makeText(mContext,

					R.string.app_not_available,

					Toast.LENGTH_LONG)

					.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Online only, shows the rating dialog from R.layout.rating and routes each star: five, four
	 * and three to the store page, two and one to their feedback dialogs, and maybe-later to
	 * dismissal. The dialog is kept in dlg so maybelistener can close it.
	 */
	View.OnClickListener ratinglistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(

			"Not connected to Internet")) {
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dlg.setContentView(R.layout.rating);
				star5 = (ImageButton) dlg

				.findViewById(R.id.fivestar);
				star4 = (ImageButton) dlg

				.findViewById(R.id.fourstar);
				star3 = (ImageButton) dlg

				.findViewById(R.id.threestar);
				star2 = (ImageButton) dlg

				.findViewById(R.id.twostar);
				star1 = (ImageButton) dlg

				.findViewById(R.id.onestar);

				mayblater = (ImageButton) dlg

				.findViewById(R.id.maybelater);

				star5.setOnClickListener(ratingsitelistener);
				star4.setOnClickListener(ratingsitelistener);
				star3.setOnClickListener(ratingsitelistener);
				star2.setOnClickListener(ratingdialogtwolistener);
				star1.setOnClickListener(ratingdialogonelistener);
				mayblater.setOnClickListener(maybelistener);

				dlg.show();
			} else {
				Toast

				.makeText(getBaseContext(), getString(R.string.network_error),

				Toast.LENGTH_LONG)
						.show();
			}
		}
	};

	/**
	 * Opens the how-to-use screen for settings, tablet or _slab variant, without finishing this
	 * one.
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
	 * Online only, offers a recommendation email with an empty recipient for the user to fill,
	 * subject Have a look at plus the app name, and a short text body; the MIME type is image/png,
	 * which decides which apps the chooser lists.
	 */
	View.OnClickListener emailtofriendlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase(

			"Not connected to Internet")) {
				final String appName = (String) getText(R.string.app_name);
				String subject = "Have a look at " + appName

				+ " application.";
				String emailAddress = "";
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(

					getPackageName(),

					0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				Bitmap imageBitmap = BitmapFactory.decodeResource(

				getResources(),

				R.drawable.ic_launcher);

				String intro = "I like " + appName
						+ ", a Learnwise application.\n\n";

				final Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);

				emailIntent.putExtra(

				android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });

				emailIntent.setType("image/png");

				emailIntent.putExtra(

				android.content.Intent.EXTRA_SUBJECT, subject);

				emailIntent.putExtra(

				android.content.Intent.EXTRA_TEXT, "Hello Friend ,\n\n" + intro

				+ "I think you should use this application.\n\n"

				+ "It will be helpful for you.\n\n");

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,

					"Email to Friend"));
				} else {
					Toast

					.makeText(mContext,

					R.string.app_not_available,

					Toast.LENGTH_LONG)

					.show();
				}

			} else {
				Toast

				.makeText(getBaseContext(), getString(R.string.network_error),

				Toast.LENGTH_LONG)
						.show();
			}
		}
	};
	/**
	 * Opens a titleless dialog with a new WebView that shows a local HTML page from the assets
	 * under the about header; each tap creates a new dialog and WebView and stores the dialog in
	 * dlg.
	 */
	View.OnClickListener aboutuslistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);

			dlg.setContentView(R.layout.aboutusanddisclaimer);

			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);

			// load url from asstes in webview
			final WebView aboutdisc = new WebView(mContext);

			// Every link tap is intercepted and reported handled, so the WebView stays on its
			// page: mailto links become a send-email chooser, links containing tel start a call,
			// and other links do nothing.
			aboutdisc.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view,

				String url) {
					Log.i("REdirect Url", url);
					String s = url.toLowerCase();
					// substring(7) drops the seven characters of the mailto: prefix, leaving the
					// recipient of the lowercased URL; for other links the value is only logged.
					String newurl = s.substring(7);
					Log.i("REdirect Url", newurl);
					if (s.contains("mailto:")) {

						try {
							final Intent emailIntent = new Intent(
									android.content.Intent.ACTION_SEND);

							emailIntent.putExtra(

							android.content.Intent.EXTRA_EMAIL,
									new String[] { newurl });
							emailIntent.setType("text/plain");

							emailIntent.putExtra(

							android.content.Intent.EXTRA_SUBJECT, "");

							emailIntent.putExtra(

							android.content.Intent.EXTRA_TEXT, "");

							startActivity(Intent.createChooser(emailIntent,

							"Send Email"));
						} catch (Exception e) {
							Toast.makeText(mContext, "Email Not Configured",

							2).show();
						}
					} else if (s.contains("tel")) {
						try {
							// ACTION_CALL dials at once rather than opening the dialer; if
							// startActivity throws, for example without the call permission, a
							// toast appears instead.
							Intent callIntent = new Intent(

							Intent.ACTION_CALL);
							callIntent.setData(Uri.parse(s));
							startActivity(callIntent);
						} catch (Exception e) {
							Toast.makeText(mContext,

							"Sorry to make a Call", 2)

							.show();
						}
					}
					return true;
				}
			});

			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strAboutUs));
			url = "file:///android_asset/"

			+ "vellanex00welcome_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();

		}

	};
	/**
	 * Same dialog and link handling as the about page, showing the disclaimer asset under the
	 * disclaimer header.
	 */
	View.OnClickListener disclaimerlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();

			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);

			dlg.setContentView(R.layout.aboutusanddisclaimer);

			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			final WebView aboutdisc = new WebView(mContext);

			aboutdisc.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view,

				String url) {
					Log.i("REdirect Url", url);

					String s = url.toLowerCase();

					String newurl = s.substring(7);
					Log.i("REdirect Url", newurl);
					if (s.contains("mailto:")) {

						try {
							final Intent emailIntent = new Intent(
									android.content.Intent.ACTION_SEND);

							emailIntent.putExtra(

							android.content.Intent.EXTRA_EMAIL,
									new String[] { newurl });
							emailIntent.setType("text/plain");

							emailIntent.putExtra(

							android.content.Intent.EXTRA_SUBJECT, "");

							emailIntent.putExtra(

							android.content.Intent.EXTRA_TEXT, "");

							startActivity(Intent.createChooser(emailIntent,

							"Send Email"));
						} catch (Exception e) {
							Toast.makeText(mContext, "Email Not Configured",

							2).show();
						}
					} else if (s.contains("tel")) {
						try {
							Intent callIntent = new Intent(

							Intent.ACTION_CALL);
							callIntent.setData(Uri.parse(s));
							startActivity(callIntent);
						} catch (Exception e) {
							Toast.makeText(mContext,

							"Sorry to make a Call", 2)

							.show();
						}
					}

					return true;
				}

			});
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strDisclaimer));

			url = "file:///android_asset/" + "disclaimer_1.html";
			aboutdisc.loadUrl(url);

			ll1.addView(aboutdisc);

			dlg.show();

		}

	};

	/**
	 * Same dialog and link handling again, for the help and support asset page under its own
	 * header.
	 */
	View.OnClickListener helpandsupportlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();

			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);

			dlg.setContentView(R.layout.aboutusanddisclaimer);

			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);

			// load url from asstes in webview
			final WebView aboutdisc = new WebView(mContext);
			// Set the webview client
			aboutdisc.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view,

				String url) {
					Log.i("REdirect Url", url);

					String s = url.toLowerCase();

					String newurl = s.substring(7);
					Log.i("REdirect Url", newurl);
					if (s.contains("mailto:")) {

						try {
							final Intent emailIntent = new Intent(
									android.content.Intent.ACTION_SEND);

							emailIntent.putExtra(

							android.content.Intent.EXTRA_EMAIL,
									new String[] { newurl });
							emailIntent.setType("text/plain");

							emailIntent.putExtra(

							android.content.Intent.EXTRA_SUBJECT, "");

							emailIntent.putExtra(

							android.content.Intent.EXTRA_TEXT, "");

							startActivity(Intent.createChooser(emailIntent,

							"Send Email"));
						} catch (Exception e) {
							Toast.makeText(mContext, "Email Not Configured",

							2).show();
						}
					} else if (s.contains("tel")) {
						try {
							Intent callIntent = new Intent(

							Intent.ACTION_CALL);
							callIntent.setData(Uri.parse(s));
							startActivity(callIntent);
						} catch (Exception e) {
							Toast.makeText(mContext,

							"Sorry to make a Call", 2)

							.show();
						}
					}

					return true;
				}
			});
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strHelpandSupport));

			url = "file:///android_asset/"

			+ "help00and00support_1.html";

			// Load the url
			aboutdisc.loadUrl(url);

			// add the webview to the linearlayout
			ll1.addView(aboutdisc);

			// Shows the dialog
			dlg.show();
		}
	};

	/**
	 * Writes the given heading into the user name view of the header; onCreate calls it with the
	 * title-cased stored name.
	 */
	public void subheader(String heading) {
		gas.isTablet();
		user_text.setText(heading);
	}

	/**
	 * Clears one user's progress for the current app: for each module from 1 to gas.getTotalModule
	 * it reads the subchapter count and resets ten values per subchapter, flags to false, counters
	 * to 0, the start and end time strings to an all-zero placeholder and the resume string to
	 * empty, then sets the module percentage to 0 and commits. Worked: two modules with 3 and 0
	 * subchapters write 30 subchapter values and 2 percentages; the result-progress string is
	 * cleared last.
	 */
	void reset() {
		for (int x = 1; x <= gas.getTotalModule(); x++) {
			// The count key ends with an underscore after the user key; a missing key gives 0,
			// which skips the inner loop for that module.
			int subchepterlength = sharedPreferences.getInt(

			"subchepterlength_" +

			Global.appid + "_" + x + "_" + userKey +

			"_", 0);
			for (int y = 1; y <= subchepterlength; y++) {
				editor.putBoolean(

				"InnerCircleVideoDoneOrNot_" +

				Global.appid + "_" + x + "_" + y + "_" +

				userKey, false);

				editor.putBoolean("InnerCircleQuizDoneOrNot_" +

				Global.appid + "_" + x + "_" + y + "_" +

				userKey, false);

				editor.putBoolean(

				"InnerCircleTutorialDoneOrNot_" +

				Global.appid + "_" + x + "_" + y + "_" +

				userKey, false);

				editor.putBoolean(

				"InnerCircleFlashcardDoneOrNot_" +

				Global.appid + "_" + x + "_" + y + "_" +

				userKey, false);

				editor.putBoolean(

				"InnerCircleKnowtoStandardsDoneOrNot_" +

				Global.appid + "_" + x + "_" + y + "_" +

				userKey, false);

				editor.putInt(

				"totalquestioncount_" +

				Global.appid + "_" + x + "_" + y + "_" +

				userKey, 0);

				editor.putInt(

				"correctquestioncount_" +

				Global.appid + "_" + x + "_" + y + "_" +

				userKey, 0);

				editor.putString(

				"startTime_" +

				Global.appid + "_" + x + "_" + y + "_" +

				userKey, "0000-00-00 00:00:00");

				editor.putString(

				"endTime_" +

				Global.appid + "_" + x + "_" + y + "_" +

				userKey, "0000-00-00 00:00:00");
				editor.putString(

				"CurrentResume_" +

				Global.appid + "_" + x + "_" + y + "_" +

				userKey, "");
			}
			editor.putFloat(

			"modulePercentage_" +

			Global.appid + "_" + x + "_" + userKey, 0F);
			editor.commit();
		}
		editor.putString("ResultProgressString_" + userKey, "");
		editor.commit();
	}

	/**
	 * Capitalises the first letter of each space-separated word and lowercases the rest: mba
	 * STUDENT becomes Mba Student. A space is appended after each word until the output reaches
	 * the input's length, so runs of spaces survive as empty words, leading and trailing spaces
	 * are kept, and an empty input returns an empty string.
	 */
	private String TitleCase(String s) {
		StringBuilder ret = new StringBuilder(s.length());
		for (String word : s.split(" ")) {
			if (!word.isEmpty()) {
				ret.append(word.substring(0, 1).toUpperCase());
				ret.append(word.substring(1).toLowerCase());
			}
			if (!(ret.length() == s.length()))
				ret.append(" ");
		}
		return ret.toString();
	}

	/**
	 * WebView Client class to handle webview url events
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

}
