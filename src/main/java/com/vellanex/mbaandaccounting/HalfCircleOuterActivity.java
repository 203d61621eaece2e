/*
 * Shows one chapter's learning tasks (videos, quizzes, tutorials, flashcards and standards items)
 * as a grid of ringed icons, next to a progress bar, a right-hand settings drawer and a global
 * search. onCreate picks a layout for the device class and reads the user key from the
 * SecurePreferences store. It then gathers the chapter's tasks from Global.winobj, sorts them by
 * order number and pushes parallel name, image, id and html lists into the GlobalApplicationClass
 * object. Each icon is ringed green or blue according to per-user completion flags kept in
 * preferences. Most navigation handlers set gas's state flag to 1, start the next screen by action
 * string and finish; onPause finishes the activity whenever that flag is still 1. The reset dialog
 * clears every stored progress key for the current user.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.os.AsyncTask;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;
import com.securepreferences.SecurePreferences;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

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
 * The AnimationListener interface is implemented so the activity can register itself on the fade
 * animation loaded in onCreate; the three callbacks at the end of the class are empty.
 */
public class HalfCircleOuterActivity extends Activity implements AnimationListener {

	/**
	 * Set to this activity in onCreate and passed to dialogs, adapters and the helper objects, so
	 * it must not be used before onCreate runs.
	 */
	Context mContext;

	private ImageView home;

	ImageView setting_imageView, user_setting;

	/**
	 * Built in onCreate with a "please wait" title and no cancel on outside touch;
	 * LoginAsynk.onPostExecute cancels it on every path.
	 */
	private ProgressDialog pdlg;

	/**
	 * Read from the "user_key" preference in onCreate, empty string when none is stored. It is
	 * appended to nearly every preference key, so progress, names and images are kept separately
	 * per user.
	 */
	private String userKey;
	
	/**
	 * The SecurePreferences store named after the package; every progress flag, percentage, login
	 * flag and user value in this class is read from it.
	 */
	private SharedPreferences sharedPreferences;

	private ImageView user_imageView;

	private GridView module_central_grid_view;

	Handler hand = new Handler();

	ImageView tracking_module;

	private TextView  user_text;

	private LinearLayout bigImageCirclell_module;

	private String[] TextArrayforOuterHalfCircle;

	private int lengthofArray;

	/**
	 * Static copy of this activity set in onCreate; onBackPressed finishes through it after
	 * starting the next screen.
	 */
	static Activity activity;

	private TextView headerTextOuter;

	CustomGridAdapter adapter;
	

	/**
	 * One editor obtained in onCreate and reused by every writer in the class; each writer calls
	 * commit itself, so writes are not batched across methods.
	 */
	SharedPreferences.Editor editor;

	private GlobalApplicationClass gas;

	/**
	 * Total module percentage read in onWindowFocusChanged and used to scale the progress bar; it
	 * is 0 when no percentage has been stored yet.
	 */
	int i;
	private TextView mTxvSeekBarValue;
	private LinearLayout parent_parent, parent, mylay;
	/**
	 * Measured width of the progress container, taken in onWindowFocusChanged because it is still
	 * 0 before layout finishes.
	 */
	int width;

	String progress2;
	String progress1;
	String input;
	String output;

	/**
	 * Shared by the rating, about, disclaimer and help dialogs; each click replaces it, so the
	 * "maybe later" button dismisses whichever dialog was assigned last.
	 */
	private Dialog dlg;

	private LinearLayout relatedappsbtn;

	ImageButton star1, star2, star3, star4, star5;
	ImageButton mayblater;

	private ImageButton resetImage;
	private ImageButton emailImage;
	private ImageButton rateitImage;
	private ImageButton facebookImage;
	private ImageButton emailtofriendImage;
	private ImageButton aboutusImage;
	private ImageButton disclaimerImage;
	private ImageButton howtouseImage;
	private ImageButton helpImage;

	private LinearLayout fb;

	private LinearLayout youtube;

	private LinearLayout email;

	private LinearLayout rating;

	private LinearLayout ll1;

	private LinearLayout Emailtofri;

	private LinearLayout aboutus;

	private LinearLayout htuse;

	private LinearLayout disclaimer;

	private LinearLayout helpandsupport;

	private LinearLayout outerParent;

	private ImageButton flashmain;

	private TextView resetText, shareText, emailText, rateitText,
			facebookText, youtubeText, emailtofriendText, aboutText,
			morefromwagmobText, relateappsText, howtouseText, helpText,
			disclaimerText, aboutusText;

	private ImageButton sound;

	private LinearLayout modeluParent;

	/**
	 * These lists are filled by ParseXML and ParseXMLforTutorial and then handed to gas by the
	 * same method; both parsers only append, so a second call adds to what the first left behind.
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
	
	String url = "";

	/**
	 * Static because the static getRoundedCornerBitmap reads it to choose the ring stroke width;
	 * onCreate sets it from gas.isTablet() before any icon is drawn.
	 */
	private static boolean istablet;

	Runnable r;

	/**
	 * These four lists run in parallel: after tasklist is sorted, index n in each one describes
	 * the same task.
	 */
	ArrayList<String> textname = new ArrayList<String>();

	ArrayList<String> imagename = new ArrayList<String>();

	ArrayList<Integer> taskidlist = new ArrayList<Integer>();

	ArrayList<String> htmlname = new ArrayList<String>();

	private Activity mActivity;

	private LinearLayout signinImage;

	private LinearLayout signoutImage;

	private LinearLayout trackImage;

	RelativeLayout reset;

	SimpleSideDrawer slide_me;

	WebView mImgView;

	Animation animFadein;

	/**
	 * One GridBean per sorted task, holding the ringed icon, the task title and a flag that is 1
	 * when the task is marked done.
	 */
	ArrayList<GridBean> gridArray = new ArrayList<GridBean>();

	ImageView gridimage;

	EditText globalSearch;

	ListView GlobalSearch_listView;
	
	LinearLayout globalsearch_edittext_ll,globalsearch_listview_ll;
	
	LinearLayout globalsearch_listview_ll_parent;
	
	ImageView track, signout;
	
	Button globalsearch_button;
	
	LinearLayout globalsearch_button_layout;
	
	/**
	 * Tablet-only search setup. It inflates the search box and result list into their placeholder
	 * layouts, shows the box and hides the result area until GlobalSearchCode decides otherwise.
	 * Any exception is printed and swallowed, so a layout without these ids leaves the screen
	 * working without search.
	 */
	public void codeForGlobalSearch() {
		try {
			globalsearch_edittext_ll = (LinearLayout)findViewById(R.id.globalsearch_edittext_ll);
			globalsearch_listview_ll = (LinearLayout)findViewById(R.id.globalsearch_listview_ll);
			globalsearch_listview_ll_parent = (LinearLayout)findViewById(R.id.globalsearch_listview_ll_parent);
			globalsearch_edittext_ll.setVisibility(View.VISIBLE);
			globalsearch_listview_ll_parent.setVisibility(View.GONE);
			View globalsearch_edittext_ll_child = getLayoutInflater().inflate(R.layout.global_search_edittext, null);
			View globalsearch_listview_ll_child = getLayoutInflater().inflate(R.layout.global_search_listview, null);
			globalsearch_edittext_ll.addView(globalsearch_edittext_ll_child);
			globalsearch_listview_ll.addView(globalsearch_listview_ll_child);
			// The search data is loaded before GlobalSearchCode is created, so the dialog it wires
			// up has the data to search.
			searchList();
			globalSearch = (EditText)globalsearch_edittext_ll_child.findViewById(R.id.globalSearch);
			GlobalSearch_listView = (ListView)globalsearch_listview_ll_child.findViewById(R.id.globalsearch_listView);
			GlobalSearchCode mGlobalSearchCode = new GlobalSearchCode(mContext);
			mGlobalSearchCode.showGlobalSearchDialog(globalSearch, GlobalSearch_listView, globalsearch_listview_ll_parent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sizes the progress bar according to the total module percentage.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);

		Log.e("", "in onWindowFocusChanged ");

		Log.i("Global.tab Height..: "
				+ sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey, 0) + " "
				+ parent.getMeasuredHeight(), "Global.tab Width..: "
				+ parent.getMeasuredWidth() + " " + parent.getWidth());

		// The width is read here rather than in onCreate because views have no measured size until
		// the window is laid out. This callback runs again on each focus change, so the bar is
		// resized each time the screen comes back.
		width = parent.getWidth();

		// The key joins the subject key and the user key. For example, i = 40 with width 600 gives
		// a bar of 600*40/100 = 240 px on a phone and (600-5)*40/100 = 238 px on a tablet, since
		// integer division drops the fraction.
		i = sharedPreferences.getInt("toatalModulePercentage_"+gas.getSubjectkey()+"_"+userKey, 0);

		mTxvSeekBarValue.setText(String.valueOf(i) + "%");

		if (gas.isTablet()) {

			mylay.setLayoutParams(new LinearLayout.LayoutParams(
					((width-5) * i / 100), LinearLayout.LayoutParams.WRAP_CONTENT));
			
		} else {
			mylay.setLayoutParams(new LinearLayout.LayoutParams(width * i / 100,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		mylay.invalidate();

		// On tablets both branches give the outer container wrap-content size. On phones, below 15
		// percent it wraps its content so the percentage label still fits; from 15 percent on it
		// takes the bar width, for example 80 px for width 400 and i 20.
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
			if (i < 15) {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			} else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						(width * i / 100),
						LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
		parent_parent.invalidate();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The side drawer is created before the layout is set, because each device branch below
		// gives it its own menu layout.
		slide_me = new SimpleSideDrawer(this);
		gas = (GlobalApplicationClass) getApplicationContext();

		// Layout choice by device class: tablets under 8 inches get the small-tab HD layout below
		// density 320 and the small-tab layout otherwise; larger tablets get the default layout.
		// Phones get the slab layout only when gas reports high resolution. A 7-inch tablet at
		// density 240, for example, gets halfcircle_outer_small_tab_hd.
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 8) {
				if (gas.getDensity() < 320) {
					setContentView(R.layout.halfcircle_outer_small_tab_hd);
				} else {
					setContentView(R.layout.halfcircle_outer_small_tab);
				}
			} else {
				setContentView(R.layout.halfcircle_outer);
			}
			slide_me.setRightBehindContentView(R.layout.left_menu);
		} else {
			if(gas.isSlabWithHighResolution()){
				setContentView(R.layout.halfcircle_outer_slab);				
			}else{
				setContentView(R.layout.halfcircle_outer_slab_lowdensity);				
			}
			slide_me.setRightBehindContentView(R.layout.left_menu_slab);
		}

		activity = HalfCircleOuterActivity.this;

		mContext = this;

		mActivity = this;

		istablet = gas.isTablet();

		Log.e("", "HalfCircleOuterActivity onCreate");

		outerParent = (LinearLayout) findViewById(R.id.modeluParent);

		// Returning true consumes every touch that reaches this container, so touches on its empty
		// areas do not go on to its parents. The listener is set twice on the same view, because
		// both fields are looked up by the same id.
		outerParent.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				ev.getAction();
				return true;
			}
		});

		pdlg = new ProgressDialog(this);
		pdlg.setTitle(getString(R.string.please_wait));
		pdlg.setCanceledOnTouchOutside(false);

		modeluParent = (LinearLayout) findViewById(R.id.modeluParent);

		modeluParent.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				ev.getAction();
				return true;
			}
		});

		home = (ImageView) findViewById(R.id.home);
		// Both branches of Global.comboornot start the same module screen, chosen by device class.
		// Setting the state flag first lets onPause treat the move as navigation.
		home.setOnClickListener(new OnClickListener() {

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

		animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blik);
		animFadein.setAnimationListener(this);
		module_central_grid_view = (GridView) findViewById(R.id.module_central_gridll);

		bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);

		// The preference file name is built from the package name, so every screen that opens it
		// the same way sees the same values; the editor comes from this same store.
		sharedPreferences = new SecurePreferences(this, "sharedPreferences_"+getPackageName());

		editor = sharedPreferences.edit();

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

		tracking_module.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				gas.setStatemanage(1);
				gas.setClassNameComeFrom("HalfCircleOuterActivity");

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

		// The profile picture is kept as a Base64 string per user. An empty value skips decoding,
		// and bytes that do not decode to a bitmap give null; both cases fall back to the
		// placeholder circle. Every branch still makes the circle open the drawer.
		String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");

		if (!previouslyEncodedImage.equalsIgnoreCase("")) {

			// Flag 0 is Base64.DEFAULT, the decoding that matches a string written with default
			// encoding.
			byte[] b = Base64.decode(previouslyEncodedImage, 0);

			Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);

			if (bitmap != null) {

				bigImageCirclell_module
						.setBackgroundResource(R.drawable.user_circle);

				bigImageCirclell_module.setOnClickListener(userimagelistener);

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

		headerTextOuter = (TextView) findViewById(R.id.headerTextModule);

		headerTextOuter.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));

		user_text = (TextView) findViewById(R.id.user_text);

		user_text.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));

		// Global.senddata set to 1 triggers a single update sync. It is cleared afterwards, so
		// later creations of this screen skip the sync until something sets it again.
		if (Global.senddata == 1) {

			gas.setUpdateOrReset("update");
			new PercentageCalculation(mContext);

			UpdatedSynkString x = new UpdatedSynkString(mContext);
			x.UpdatedSynkStringCall();

			Global.senddata = 0;

		}
		
		 // Falls back to "User" when no name is stored for this user, then title-cases it, for
		 // example "jane DOE" becomes "Jane Doe".
		 String name = TitleCase(sharedPreferences.getString(
		 "user_name_"+userKey, "User"));
		
		subheader(name);

		// Everything that reads the chapter model sits in one try. A missing module, a chapter
		// index out of range or an empty title lands in the catch, which leaves this screen for a
		// module screen.
		try {
			// Running total of tasks across every enabled task type; it always ends equal to
			// tasklist.size(), because each loop adds exactly as many tasks as it counts.
			int num = 0;
			if (Global.winobj.appobj
					.get(gas.getTagIdModule())
					.getChepterlist()
					.get(gas.getClickSubInnerCircleTagId() - 1).isVideobool()) {
				// The clicked chapter tag is 1-based, so 1 is subtracted to index the 0-based
				// chapter list; tag 3 reads element 2.
				int videosize = Global.winobj.appobj.get(gas.getTagIdModule())
						.getChepterlist()
						.get(gas.getClickSubInnerCircleTagId() - 1)
						.getVideolist().size();
				num = num + videosize;
				
				for (int i = 0; i < videosize; i++) {

					String input = Global.winobj.appobj
							.get(gas.getTagIdModule())
							.getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getVideolist().get(i).getElementtitle();
					
					// Upper-cases only the first character, so "intro video" becomes "Intro
					// video". An empty title throws, which ends the whole build in the outer
					// catch.
					String videotype = input.substring(0, 1).toUpperCase()
							+ input.substring(1);
					
					// Stored order numbers are turned into 0-based values; they are used only to
					// sort tasks, so the shift keeps their relative order.
					int orderno = Global.winobj.appobj.get(gas.getTagIdModule())
							.getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getVideolist().get(i).getOrderno() - 1;
							
					int taskid = Global.winobj.appobj.get(gas.getTagIdModule())
							.getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getVideolist().get(i).getTaskid();
					
					Task taskobj = new Task();
					
					// The chain takes the first of the streaming, HD, SD, mobile and HTTP names
					// that contains "hd" (case-sensitive), and falls back to the SD name. With
					// streaming "lesson1_sd" and HD "lesson1_hd", for example, the HD name wins.
					if (Global.winobj.appobj.get(gas.getTagIdModule())
							.getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getVideolist().get(i).getStreamingvideo().contains("hd")) {

						String htmlname = Global.winobj.appobj
								.get(gas.getTagIdModule())
								.getChepterlist()
								.get(gas.getClickSubInnerCircleTagId() - 1)
								.getVideolist().get(i).getStreamingvideo();
								taskobj.setHtmlname(htmlname);
					} else if (Global.winobj.appobj.get(gas.getTagIdModule())
							.getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getVideolist().get(i).getHdvideo().contains("hd")) {
						String htmlname = Global.winobj.appobj
								.get(gas.getTagIdModule())
								.getChepterlist()
								.get(gas.getClickSubInnerCircleTagId() - 1)
								.getVideolist().get(i).getHdvideo();
								taskobj.setHtmlname(htmlname);
					} else if (Global.winobj.appobj.get(gas.getTagIdModule())
							.getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getVideolist().get(i).getSdvideo().contains("hd")) {
						String htmlname = Global.winobj.appobj
								.get(gas.getTagIdModule())
								.getChepterlist()
								.get(gas.getClickSubInnerCircleTagId() - 1)
								.getVideolist().get(i).getSdvideo();
						taskobj.setHtmlname(htmlname);
								
					} else if (Global.winobj.appobj.get(gas.getTagIdModule())
							.getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getVideolist().get(i).getMobilevideo()
							.contains("hd")) {
						String htmlname = Global.winobj.appobj
								.get(gas.getTagIdModule())
								.getChepterlist()
								.get(gas.getClickSubInnerCircleTagId() - 1)
								.getVideolist().get(i).getMobilevideo();
								taskobj.setHtmlname(htmlname);
					} else if (Global.winobj.appobj.get(gas.getTagIdModule())
							.getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getVideolist().get(i).getHttpvideo()
							.contains("hd")) {
						String htmlname = Global.winobj.appobj
								.get(gas.getTagIdModule())
								.getChepterlist()
								.get(gas.getClickSubInnerCircleTagId() - 1)
								.getVideolist().get(i).getHttpvideo();
								taskobj.setHtmlname(htmlname);
					} else {
						String htmlname = Global.winobj.appobj
								.get(gas.getTagIdModule())
								.getChepterlist()
								.get(gas.getClickSubInnerCircleTagId() - 1)
								.getVideolist().get(i).getSdvideo();
								taskobj.setHtmlname(htmlname);
					}
					// The local name chosen above is scoped to its branch, so the first part of
					// this message prints the activity's htmlname list field, and the second part
					// prints the name actually stored on the task.
					Log.d("video name", "video name"+htmlname + "---"
							+ taskobj.getHtmlname());
					
					
					taskobj.setOrderno(orderno);
					taskobj.setTaskname(videotype);
					taskobj.setTaskid(taskid);
					// This image name is later looked up as a drawable resource name when the icon
					// is built, so it must match a drawable in the app.
					taskobj.setImagename("video");
					tasklist.add(taskobj);
					
				}
			}
			
			// Quiz tasks follow the same pattern as videos, but the html name comes straight from
			// the quiz's own view field with no "hd" selection.
			if (Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist()
					.get(gas.getClickSubInnerCircleTagId() - 1).isQuizbool()) {
				int quizsize = Global.winobj.appobj.get(gas.getTagIdModule())
						.getChepterlist()
						.get(gas.getClickSubInnerCircleTagId() - 1)
						.getQuizlist().size();
				num = num + quizsize;

				for (int i = 0; i < quizsize; i++) {

					String input = Global.winobj.appobj
							.get(gas.getTagIdModule())
							.getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getQuizlist().get(i).getElementtitle();
					String quiztype = input.substring(0, 1).toUpperCase()
							+ input.substring(1);
					int orderno = Global.winobj.appobj.get(gas.getTagIdModule())
							.getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getQuizlist().get(i).getOrderno() - 1;
					int taskid = Global.winobj.appobj.get(gas.getTagIdModule())
							.getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getQuizlist().get(i).getTaksid();
					String htmlname = Global.winobj.appobj
							.get(gas.getTagIdModule())
							.getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getQuizlist().get(i).getQuizhtmlview();
					Task taskobj = new Task();
					taskobj.setOrderno(orderno);
					taskobj.setTaskname(quiztype);
					taskobj.setTaskid(taskid);
					taskobj.setHtmlname(htmlname);
					taskobj.setImagename("quiz");
					tasklist.add(taskobj);
				}
			}
			// Tutorial tasks are added the same way, with the tutorial view as html name and
			// "tutorial" as image name.
			if (Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist()
					.get(gas.getClickSubInnerCircleTagId() - 1).isTutorialbool()) {
				int tutorialsize = Global.winobj.appobj
						.get(gas.getTagIdModule()).getChepterlist()
						.get(gas.getClickSubInnerCircleTagId() - 1)
						.getTutoriallist().size();
				num = num + tutorialsize;
			
				for (int i = 0; i < tutorialsize; i++) {
					String input = Global.winobj.appobj
							.get(gas.getTagIdModule()).getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getTutoriallist().get(i).getElementtitle();
					String tutorialtype = input.substring(0, 1).toUpperCase()
							+ input.substring(1);
					int orderno = Global.winobj.appobj
							.get(gas.getTagIdModule()).getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getTutoriallist().get(i).getOrderno() - 1;
					int taskid = Global.winobj.appobj
							.get(gas.getTagIdModule()).getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getTutoriallist().get(i).getTaksid();
					String htmlname = Global.winobj.appobj
							.get(gas.getTagIdModule()).getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getTutoriallist().get(i).getTutorialhtmlview();
					Task taskobj = new Task();
					taskobj.setOrderno(orderno);
					taskobj.setTaskname(tutorialtype);
					taskobj.setTaskid(taskid);
					taskobj.setHtmlname(htmlname);
					taskobj.setImagename("tutorial");
					tasklist.add(taskobj);
					
				}
			}
			
			// Flashcard tasks use "flashcard" as image name; the order of the setter calls does
			// not matter, since nothing is read until after sorting.
			if (Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist()
					.get(gas.getClickSubInnerCircleTagId() - 1).isCardbool()) {
				int flashcardsize = Global.winobj.appobj
						.get(gas.getTagIdModule()).getChepterlist()
						.get(gas.getClickSubInnerCircleTagId() - 1)
						.getFlashcardlist().size();
				num = num + flashcardsize;
				
				for (int i = 0; i < flashcardsize; i++) {
					String input = Global.winobj.appobj
							.get(gas.getTagIdModule()).getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getFlashcardlist().get(i).getElementtitle();
					String flashcardtype = input.substring(0, 1)
							.toUpperCase() + input.substring(1);
					int orderno = Global.winobj.appobj
							.get(gas.getTagIdModule()).getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getFlashcardlist().get(i).getOrderno() - 1;
					int taskid = Global.winobj.appobj
							.get(gas.getTagIdModule()).getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getFlashcardlist().get(i).getTaksid();
					String htmlname = Global.winobj.appobj
							.get(gas.getTagIdModule()).getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getFlashcardlist().get(i)
							.getFlashcardhtmlview();
					Task taskobj = new Task();
					taskobj.setOrderno(orderno);
					taskobj.setTaskname(flashcardtype);
					taskobj.setHtmlname(htmlname);
					taskobj.setImagename("flashcard");
					taskobj.setTaskid(taskid);
					tasklist.add(taskobj);
				}
				
			}
			// Standards items are the last type added; their image name "knowstatnder" must match
			// a drawable of that exact spelling.
			if (Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist()
					.get(gas.getClickSubInnerCircleTagId() - 1)
					.isKnowstatnderdbool()) {
				int knowsize = Global.winobj.appobj.get(gas.getTagIdModule())
						.getChepterlist()
						.get(gas.getClickSubInnerCircleTagId() - 1)
						.getKnowthestandardlist().size();
				num = num + knowsize;
				
				for (int i = 0; i < knowsize; i++) {
					String input = Global.winobj.appobj
							.get(gas.getTagIdModule()).getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getKnowthestandardlist().get(i)
							.getElementtitle();
					String knowtype = input.substring(0, 1).toUpperCase()
							+ input.substring(1);
					int orderno = Global.winobj.appobj
							.get(gas.getTagIdModule()).getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getKnowthestandardlist().get(i).getOrderno() - 1;
					int taskid = Global.winobj.appobj
							.get(gas.getTagIdModule()).getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getKnowthestandardlist().get(i).getTaksid();
					String htmlname = Global.winobj.appobj
							.get(gas.getTagIdModule()).getChepterlist()
							.get(gas.getClickSubInnerCircleTagId() - 1)
							.getKnowthestandardlist().get(i)
							.getKnowthestandardhtmlview();
					Task taskobj = new Task();
					taskobj.setOrderno(orderno);
					taskobj.setTaskname(knowtype);
					taskobj.setImagename("knowstatnder");
					taskobj.setHtmlname(htmlname);
					taskobj.setTaskid(taskid);
					tasklist.add(taskobj);
				}
			}
			// Sorts by Task.compareTo, ascending order number. Collections.sort is stable, so
			// tasks with equal order numbers keep their insertion order: videos, then quizzes,
			// tutorials, flashcards and standards. For example, a quiz with order 1 comes before a
			// video with order 2.
			Collections.sort(tasklist);
			// Splits the sorted tasks into the four parallel lists that gas hands to the screens
			// opened from the grid.
			for(int i=0;i<tasklist.size();i++){
				textname.add(tasklist.get(i).getTaskname());
				imagename.add(tasklist.get(i).getImagename());
				taskidlist.add(tasklist.get(i).getTaskid());
				htmlname.add(tasklist.get(i).getHtmlname());
				
			}
			Log.d("taskidlist", "taskidlist"+taskidlist+""+""+num);
			
			
			
			// parsing data from pojo class and set into arraylist and set into global class

			gas.setInnerlengthOfTextArrayforOuterHalfCircle(num);

			gas.setInnerTextArrayforOuterHalfCircle(textname);
			
			gas.setTaskidlist(taskidlist);
			
			gas.setHtmlname(htmlname);

			gas.setImagename(imagename);

			Log.e("number of","number of"+imagename);

			// Builds one grid cell per task in sorted order. getIdentifier returns 0 when no
			// drawable has the task's image name.
			for (int ii = 0; ii < gas.getInnerlengthOfTextArrayforOuterHalfCircle(); ii++) {

				int imageId = getResources().getIdentifier(
						gas.getImagename().get(ii), "drawable",
						getPackageName());
				
				Bitmap icon = BitmapFactory.decodeResource(getResources(),imageId);
				int greenflag;
				// Completion flags are looked up by position. With sub-modules the key is
				// prefix_subject_(module+1)_chapter_(position+1)_user, for example
				// "InnerCircleQuizDoneOrNot_S_1_3_2_u" for module index 0, chapter 3, second task.
				// Any one of the five flags being true rings the icon green (#008000) with
				// greenflag 1; otherwise it is ringed blue with greenflag 0.
				if (gas.isSubmoduleyesornot()) {
					if (sharedPreferences.getBoolean(
							"InnerCircleVideoDoneOrNot_"+gas.getSubjectkey()+"_"
									+ (gas.getTagIdModule() + 1) + "_"
									+ gas.getClickSubInnerCircleTagId() + "_"
									+ (ii + 1) + "_"+userKey, false)) {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#008000"));
						greenflag = 1;
						
					} else if (sharedPreferences.getBoolean(
							"InnerCircleQuizDoneOrNot_"+gas.getSubjectkey()+"_"
									+ (gas.getTagIdModule() + 1) + "_"
									+ gas.getClickSubInnerCircleTagId() + "_"
									+ (ii + 1) + "_"+userKey, false)) {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#008000"));
						greenflag = 1;
					} else if (sharedPreferences.getBoolean(
							"InnerCircleTutorialDoneOrNot_"+gas.getSubjectkey()+"_"
									+ (gas.getTagIdModule() + 1) + "_"
									+ gas.getClickSubInnerCircleTagId() + "_"
									+ (ii + 1) + "_"+userKey, false)) {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#008000"));

						greenflag = 1;
					} else if (sharedPreferences
							.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+gas.getSubjectkey()+"_"
											+ (gas.getTagIdModule() + 1) + "_"
											+ gas.getClickSubInnerCircleTagId()
											+ "_" + (ii + 1) + "_"+userKey, false)) {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#008000"));
						greenflag = 1;
					} else if (sharedPreferences.getBoolean(
							"InnerCircleFlashcardDoneOrNot_"+gas.getSubjectkey()+"_"
									+ (gas.getTagIdModule() + 1) + "_"
									+ gas.getClickSubInnerCircleTagId() + "_"
									+ (ii + 1) + "_"+userKey, false)) {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#008000"));
						greenflag = 1;
					} else {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#3369e8"));
						greenflag = 0;
					}
					gridArray.add(new GridBean(
							icon,
							gas.getInnerTextArrayforOuterHalfCircle()
									.get(ii),
							greenflag));
				} else {
					// Without sub-modules the key leaves out the module number, for example
					// "InnerCircleVideoDoneOrNot_S_3_2_u" for chapter 3, second task.
					if (sharedPreferences.getBoolean(
							"InnerCircleVideoDoneOrNot_"+gas.getSubjectkey()+"_"
									+ gas.getClickSubInnerCircleTagId() + "_"
									+ (ii + 1) + "_"+userKey, false)) {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#008000"));
						greenflag = 1;

					} else if (sharedPreferences
							.getBoolean("InnerCircleQuizDoneOrNot_"+gas.getSubjectkey()+"_"
									+ gas.getClickSubInnerCircleTagId() + "_"
									+ (ii + 1) + "_"+userKey, false)) {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#008000"));
						greenflag = 1;
					} else if (sharedPreferences.getBoolean(
							"InnerCircleTutorialDoneOrNot_"+gas.getSubjectkey()+"_"
									+ gas.getClickSubInnerCircleTagId() + "_"
									+ (ii + 1) + "_"+userKey, false)) {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#008000"));
						greenflag = 1;
					} else if (sharedPreferences
							.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+gas.getSubjectkey()+"_"
									+ gas.getClickSubInnerCircleTagId() + "_"
									+ (ii + 1) + "_"+userKey, false)) {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#008000"));
						greenflag = 1;
					} else if (sharedPreferences
							.getBoolean("InnerCircleFlashcardDoneOrNot_"+gas.getSubjectkey()+"_"
									+ gas.getClickSubInnerCircleTagId() + "_"
									+ (ii + 1) + "_"+userKey, false)) {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#008000"));
						greenflag = 1;
					} else {
						icon = getRoundedCornerBitmap(icon,
								Color.parseColor("#3369e8"));
						greenflag = 0;
					}
					gridArray.add(new GridBean(
							icon,
							gas.getInnerTextArrayforOuterHalfCircle()
									.get(ii),
							greenflag));
				}
			}

			// Grid cell layout by device: tablets under 9 inches use the small cell, larger
			// tablets the regular one, phones the slab cell.
			if (gas.isTablet()) {
				if (gas.getScreenInches() < 9) {
					adapter = new CustomGridAdapter(mContext,
							R.layout.grid_inner_layout_small, gridArray);
				} else {
					adapter = new CustomGridAdapter(mContext,
							R.layout.grid_inner_layout, gridArray);
				}
			} else {
				adapter = new CustomGridAdapter(mContext,
						R.layout.grid_inner_layout_slab, gridArray);
			}
			module_central_grid_view.setAdapter(adapter);
			
			// On tablets under 9 inches a subtitle longer than 15 characters is cut to 15 plus
			// "...", so "Financial Statements Analysis" shows as "Financial State...". Other
			// devices show it in full.
			String str = Global.winobj.appobj.get(gas.getTagIdModule())
					.getChepterlist()
					.get(gas.getClickSubInnerCircleTagId() - 1).getSubtitle();
			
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
			} else {
				headerTextOuter.setText(str);
			}
		
		} catch (Exception e2) {
			// Any failure while building the grid sends the user to a module screen chosen by
			// Global.comboornot and device class. finish() does not end onCreate, so the lines
			// after this catch still run.
			Log.i("HalfCircleOuterActivity",
					"Exception occured HalfCircleOuterActivity");

			gas.setStatemanage(1);
			if (Global.comboornot) {
				
				if (gas.isTablet()) {
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.goSalesTrainActivity"));
				} else {
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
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
		Log.e("",
				"HalfCircleOuterActivity TextArrayforOuterHalfCircleLength_ "
						+ sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_"
								+ (gas.getTagIdModule() + 1), 0));

		// Recomputes percentages before the progress views are found; onWindowFocusChanged later
		// reads the stored total to size the bar.
		new PercentageCalculation(mContext).calculation();

		// These progress views are looked up after the try block, so they are set even when the
		// grid build failed; onWindowFocusChanged depends on them being non-null.
		mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);
		parent = (LinearLayout) findViewById(R.id.parent);
		parent_parent = (LinearLayout) findViewById(R.id.parent_parent);
		mylay = (LinearLayout) findViewById(R.id.mylay);

		
		// Tablets get the inline search box; phones get a button that opens a search dialog.
		if (gas.isTablet()) {
			codeForGlobalSearch();
		}else{
			CodeforGlobalSerachInSlab();
		}

		init();

		boolean serversideornot = Global.serversideornot;
	}

	/**
	 * On phones the search data is reloaded on each button press, just before the dialog opens,
	 * rather than once at start.
	 */
	private void CodeforGlobalSerachInSlab() {

		globalsearch_button_layout = (LinearLayout)findViewById(R.id.globalsearch_button_layout);
		globalsearch_button = (Button)findViewById(R.id.globalsearch_button);
		
		globalsearch_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				searchList();
				GlobalSearchCode mGlobalSearchCode = new GlobalSearchCode(mContext);
				mGlobalSearchCode.showGlobalSearchDialog();
			}
		});
	}
	
	/**
	 * After finishing, tablets play a custom exit transition; phones use the default one.
	 */
	@Override
	public void finish() {
		super.finish();
		if(gas.isTablet()){
			overridePendingTransition(R.anim.animation, R.anim.animation2);			
		}
	}

	/**
	 * Binds the drawer menu. It runs at the end of onCreate, after the drawer's content view has
	 * been set, so these ids can be found.
	 */
	void init() {

		resetImage = (ImageButton) findViewById(R.id.resetImage);

		// Guests get no click handler on the reset button, so progress cannot be reset without a
		// signed-in account.
		if (!sharedPreferences.getBoolean("GuestLogin", false)) {

			resetImage.setOnClickListener(resetlistener);
		}

		LinearLayout rate = (LinearLayout) findViewById(R.id.rate);
		LinearLayout rateingline = (LinearLayout) findViewById(R.id.ratingline);

		// The rate row and its divider are hidden unless Global.market equals "google", ignoring
		// case.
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

		// Exactly one of sign-in and sign-out is visible: guests see sign-in, everyone else sees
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

			// An alpha animation from 0.3 to 0.3 with zero duration and fillAfter leaves the reset
			// row at 30 percent opacity as a lasting dimmed look; guests get no click handler on
			// it.
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(true);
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
	 * Tapping the profile picture or circle opens or closes the right drawer.
	 */
	View.OnClickListener userimagelistener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {

            slide_me.toggleRightDrawer();
		}
	};

	/**
	 * Records this screen as the origin before opening the tracker, so the tracker knows where to
	 * return; the state flag makes onPause treat the move as navigation.
	 */
	View.OnClickListener tracklistener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {

			gas.setClassNameComeFrom("HalfCircleOuterActivity");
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
	 * Opens settings by device class. In the shown code it is attached only by
	 * userimagelistenerCall, when the build is "GLB" and the user did not sign in with Google
	 * Plus.
	 */
	View.OnClickListener usersettinglistener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {

			gas.setClassNameComeFrom("HalfCircleOuterActivity");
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
	 * Clears the guest flag, the user key and the Google Plus flag, and commits before starting
	 * the login screen, so that screen starts with no current user. With buildName at its default
	 * "GLB", tablets go to the login screen; other builds, and every phone, go to the
	 * create-account screen.
	 */
	View.OnClickListener siginlistener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {

			gas.setClassNameComeFrom("Module");
			editor.putBoolean("GuestLogin", false);

			editor.putString("user_key", "");
			editor.putBoolean("GooglePlusLogin", false);
			editor.commit();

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
	 * Clears only the user key; GuestLogin is left as it is. The Google Plus sign-out runs only
	 * when that flag is set, and the flag is cleared afterwards, so a second sign-out skips it.
	 */
	View.OnClickListener signoutlistener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			editor.putString("user_key", "");
			editor.commit();

			gas.setStatemanage(1);
			
			if(sharedPreferences.getBoolean("GooglePlusLogin", false)){
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
				editor.putBoolean("GooglePlusLogin", false);
				editor.commit();
			}
			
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
	 * resolveActivity checks that some app can open the link, so a device without one shows a
	 * toast instead of throwing ActivityNotFoundException.
	 */
	View.OnClickListener youtubelistner = new OnClickListener() {

		public void onClick(View v) {

			System.gc();
			Log.i("call inside", "listnere");

			String url = (String) getText(R.string.YOUTUBE_LINK);

			Intent i1 = new Intent(Intent.ACTION_VIEW);

			i1.setData(Uri.parse(url));

			if (i1.resolveActivity(getPackageManager()) != null) {

				startActivity(i1);
			} else {
				Toast.makeText(mContext, R.string.app_not_available,
						Toast.LENGTH_LONG).show();
			}
		}

	};

	View.OnClickListener resetlistener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {

			ShowDialogForReset();
		}
	};

	/**
	 * Online means that gas.getNetworkStatus(), read after getConnectivityStatusString runs, is
	 * any text other than "Not connected to Internet" (ignoring case); offline shows the network
	 * error toast.
	 */
	View.OnClickListener fblistener = new OnClickListener() {

		public void onClick(View v) {

			System.gc();

			NetworkStatus ns = new NetworkStatus();

			ns.getConnectivityStatusString(getBaseContext());

			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {

				Log.i("------", ">quillbyte");

				String url = (String) getText(R.string.FACEBOOK_LINK);

				Intent i1 = new Intent(Intent.ACTION_VIEW);

				i1.setData(Uri.parse(url));

				if (i1.resolveActivity(getPackageManager()) != null) {

					startActivity(i1);
				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}

			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}

		}

	};

	/**
	 * Opens a feedback mail to the address in R.string.emailaddress, with a body listing app name,
	 * version code and name, code base version, phone model, manufacturer and OS release, for
	 * example "Phone Model X\n". A chooser lets the user pick the mail app.
	 */
	View.OnClickListener emaillistener = new OnClickListener() {
		public void onClick(View v) {

			System.gc();

			NetworkStatus ns = new NetworkStatus();

			ns.getConnectivityStatusString(getBaseContext());

			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {
				String appName = (String) getText(R.string.app_name);
				String subject = "Feedback for " + appName + " application";
				String emailAddress = (String) getText(R.string.emailaddress);

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}

				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;

				// Generate the mail body including more specific information
				String images = "Application Name: " + appName + "\n";
				String image1 = "Version Code: " + versionCode + "\n";
				String image2 = "Version Name: " + versionName + "\n";
				String image3 = "Code Base Version: "
						+ (String) getText(R.string.code_base_version) + "\n";
				String image4 = "Phone Model " + android.os.Build.MODEL + "\n";
				String image5 = "Phone Manufacturer: "
						+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
				String image6 = "Software Version: "
						+ android.os.Build.VERSION.RELEASE + "\n";

				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { emailAddress });
				emailIntent.setType("text/plain");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,"
						+ "\n\nMy Device Specification\n" + images + image1
						+ image2 + image3 + image4 + image5 + image6);

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,
							"FeedBack Us"));

				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}

		}

	};

	/**
	 * Builds a star dialog: three to five stars go straight to the store page, two and one stars
	 * open a follow-up alert, and "maybe later" closes the dialog. Like the other web actions, it
	 * is offered only when the status is not the offline text.
	 */
	View.OnClickListener ratinglistener = new OnClickListener() {
		public void onClick(View v) {

			System.gc();

			NetworkStatus ns = new NetworkStatus();

			ns.getConnectivityStatusString(getBaseContext());

			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {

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
				Toast.makeText(getBaseContext(), getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}

		}

	};

	/**
	 * One-star alert. "Yes" composes the same device-details feedback mail, but to a literal
	 * recipient rather than R.string.emailaddress; "No" opens the store page for this package.
	 */
	View.OnClickListener ratingdialogonelistener = new OnClickListener() {
		public void onClick(View v) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);

			alertDialogBuilder.setMessage(getString(R.string.strSorry)
					+ " " + "\n"
					+ "Please give us suggestions and another chance."
					+ "\n" + " Wait for its Upgraded Version.");
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							System.gc();

							String appName = (String) getText(R.string.app_name);
							String subject = "Feedback for " + appName
									+ " application";
							String emailAddress = "feedback@quillbyte.example";

							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(
										getPackageName(), 0);
							} catch (NameNotFoundException e) {
								e.printStackTrace();
							}

							int versionCode = pinfo.versionCode;
							String versionName = pinfo.versionName;

							// Generate the mail body including more specific
							// information
							String images = "Application Name: " + appName
									+ "\n";
							String image1 = "Version Code: " + versionCode + "\n";
							String image2 = "Version Name: " + versionName + "\n";
							String image3 = "Code Base Version: "
									+ (String) getText(R.string.code_base_version)
									+ "\n";
							String image4 = "Phone Model "
									+ android.os.Build.MODEL + "\n";
							String image5 = "Phone Manufacturer: "
									+ android.os.Build.MANUFACTURER.toUpperCase()
									+ "\n";
							String image6 = "Software Version: "
									+ android.os.Build.VERSION.RELEASE + "\n";

							Intent emailIntent = new Intent(Intent.ACTION_SEND);
							emailIntent.putExtra(Intent.EXTRA_EMAIL,
									new String[] { emailAddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
							emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,"
									+ "\n\nMy Device Specification\n" + images
									+ image1 + image2 + image3 + image4 + image5
									+ image6);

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

						public void onClick(DialogInterface dialog, int which) {

							try {

								System.gc();

								@SuppressWarnings("unused")
								Resources res = mActivity.getResources();

								String rating = mActivity.getPackageName();

								Log.i("rating", "res" + rating);

								// The store URI is built from this app's own package name, so the
								// same code opens the right page in every build.
								String url = "market://details?id=" + rating;

								Intent i1 = new Intent(Intent.ACTION_VIEW);

								i1.setData(Uri.parse(url));

								if (i1.resolveActivity(getPackageManager()) != null) {

									startActivity(i1);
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
	 * Two-star alert: the same Yes and No actions as the one-star alert, with a different message.
	 */
	View.OnClickListener ratingdialogtwolistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);

			alertDialogBuilder
					.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							System.gc();

							String appName = (String) getText(R.string.app_name);
							String subject = "Feedback for " + appName
									+ " application";
							String emailAddress = "feedback@quillbyte.example";

							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(
										getPackageName(), 0);
							} catch (NameNotFoundException e) {
								e.printStackTrace();
							}

							int versionCode = pinfo.versionCode;
							String versionName = pinfo.versionName;

							// Generate the mail body including more specific
							// information
							String images = "Application Name: " + appName
									+ "\n";
							String image1 = "Version Code: " + versionCode + "\n";
							String image2 = "Version Name: " + versionName + "\n";
							String image3 = "Code Base Version: "
									+ (String) getText(R.string.code_base_version)
									+ "\n";
							String image4 = "Phone Model "
									+ android.os.Build.MODEL + "\n";
							String image5 = "Phone Manufacturer: "
									+ android.os.Build.MANUFACTURER.toUpperCase()
									+ "\n";
							String image6 = "Software Version: "
									+ android.os.Build.VERSION.RELEASE + "\n";

							Intent emailIntent = new Intent(Intent.ACTION_SEND);
							emailIntent.putExtra(Intent.EXTRA_EMAIL,
									new String[] { emailAddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
							emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,"
									+ "\n\nMy Device Specification\n" + images
									+ image1 + image2 + image3 + image4 + image5
									+ image6);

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
	 * Closes the star dialog. The try stops a dismiss on an unusable dialog from crashing the
	 * click.
	 */
	View.OnClickListener maybelistener = new OnClickListener() {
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
	 * Shared by the three-, four- and five-star buttons: opens the store page for this package, or
	 * shows a toast when no app can handle it.
	 */
	View.OnClickListener ratingsitelistener = new OnClickListener() {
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

				if (i1.resolveActivity(getPackageManager()) != null) {

					startActivity(i1);
				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	};

	/**
	 * Opens the how-to-use screen without setting the state flag or calling finish, so unlike the
	 * drawer's navigation items this screen stays underneath and is resumed on return.
	 */
	View.OnClickListener htuselistener = new OnClickListener() {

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
	 * Prepares a recommendation mail with an empty recipient for the user to fill in and a fixed
	 * subject and body naming the app. The MIME type is image/png, which decides which apps are
	 * offered in the chooser.
	 */
	View.OnClickListener emailtofriendlistener = new OnClickListener() {

		public void onClick(View v) {

			NetworkStatus ns = new NetworkStatus();

			ns.getConnectivityStatusString(getBaseContext());

			if (!gas.getNetworkStatus().equalsIgnoreCase(
					"Not connected to Internet")) {

				String appName = (String) getText(R.string.app_name);
				String subject = "Have a look at " + appName + " application.";
				String emailAddress = "";

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}

				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;

				Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.ic_launcher);

				String image1 = "I like " + appName + ", a Quillbyte application."
						+ "\n\n";

				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { emailAddress });
				emailIntent.setType("image/png");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello Friend "
						+ ",\n\n" + image1
						+ "I think you should use this application."
						+ "\n\nIt will be helpful for you." + "\n\n");

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,
							"Email to Friend"));
				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();
			}

		}

	};

	/**
	 * Each click builds a new title-less dialog and a new WebView, loads the bundled about page
	 * from assets and adds it to the dialog's container; the url field keeps the last page loaded.
	 */
	View.OnClickListener aboutuslistener = new OnClickListener() {

		public void onClick(View v) {

			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);

			
			ll1 = (LinearLayout) dlg
					.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);

			TextView header = (TextView) dlg
					.findViewById(R.id.header);
			header.setText(getString(R.string.strAboutUs));
			url = "file:///android_asset/vellanex00welcome_1.html";

			aboutdisc.loadUrl(url);

			ll1.addView(aboutdisc);

			dlg.show();
		}

	};

	/**
	 * Same dialog pattern as about, loading the bundled disclaimer page under the disclaimer
	 * heading.
	 */
	View.OnClickListener disclaimerlistener = new OnClickListener() {

		public void onClick(View v) {

			System.gc();

			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);

			TextView header = (TextView) dlg
					.findViewById(R.id.header);
			header.setText(getString(R.string.strDisclaimer));
			url = "file:///android_asset/disclaimer_1.html";

			aboutdisc.loadUrl(url);

			ll1.addView(aboutdisc);

			dlg.show();

		}

	};

	/**
	 * Same dialog pattern again, for the bundled help and support page.
	 */
	View.OnClickListener helpandsupportlistener = new OnClickListener() {

		public void onClick(View v) {
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView header = (TextView) dlg
					.findViewById(R.id.header);
			header.setText(getString(R.string.strHelpandSupport));
			url = "file:///android_asset/help00and00support_1.html";

			aboutdisc.loadUrl(url);

			ll1.addView(aboutdisc);

			dlg.show();
		}

	};

	/**
	 * Crops an icon to a circle and strokes a colored ring on it. The output is 4 px larger on
	 * every side, so the ring is not clipped: a 100x80 icon gives a 108x88 bitmap, a radius of 40
	 * from the shorter side, and center (54,44). SRC_IN keeps source pixels only where the filled
	 * circle was drawn. The ring is 3 px wide on tablets and 6 px on phones.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap Sourcebitmap, int color) {
		int width = Sourcebitmap.getWidth();
		int height = Sourcebitmap.getHeight();

		int radius = Math.min(height / 2, width / 2);

		Bitmap output = Bitmap.createBitmap((width + 2 * 4), (height + 2 * 4),
				Bitmap.Config.ARGB_8888);
		// Define Paint
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Canvas canvas = new Canvas(output);
		// Clears the new bitmap to fully transparent, so everything outside the circle stays
		// see-through after SRC_IN.
		canvas.drawARGB(0, 0, 0, 0);
		// Draw Filled Circle
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(width / 2 + 4, height / 2 + 4, radius, paint);
		// Draw Bitmap Inside the Circle
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(Sourcebitmap, 4, 4, paint);
		// Draw the colored border over the bitmap
		paint.setXfermode(null);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);

		if (istablet) {
			paint.setStrokeWidth(3);
		} else {
			paint.setStrokeWidth(6);
		}

		canvas.drawCircle(width / 2 + 4, height / 2 + 4, radius, paint);

		return output;
	}

	/**
	 * Target size of the rounded profile picture, overwritten on every getRoundedShape call.
	 */
	int targetWidth;
	int targetHeight;

	/**
	 * Scales the profile picture into a fixed square: 120 px on tablets under 9 inches, 55 px on
	 * larger tablets, 60 px on phones. The source is stretched to fill the square, so a 400x300
	 * photo is squashed to 60x60 without keeping its aspect ratio.
	 */
	public Bitmap getRoundedShape(Bitmap sourceBitmap) {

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

		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rect_f = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);

		// A corner radius of 150 is larger than half of every target size, so the rounded
		// rectangle becomes a full circle that masks the picture drawn with SRC_IN next.
		canvas.drawRoundRect(rect_f, 150, 150, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(),
				sourceBitmap.getHeight()), new Rect(0, 0, targetWidth,
				targetHeight), paint);

		return targetBitmap;
	}

	/**
	 * Reads tutorial.xml from assets and takes the item at index gas.getTagIdModule(). It walks
	 * its subItem and content children, appends content titles and the SD, HD, streaming and recap
	 * video names to the activity's lists, and finally hands those lists to gas. Any exception is
	 * dropped silently.
	 */
	public void ParseXMLforTutorial() {

		Log.e("ParseXMLforTutorial", "ParseXMLforTutorial");

		AssetManager assetManager = getAssets();
		InputStream stream;
		try {

			String filename = "tutorial.xml";

			stream = assetManager.open(filename);

			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();

			DocumentBuilder builder;

			builder = factory.newDocumentBuilder();

			Document dom = builder.parse(stream);

			Element root = dom.getDocumentElement();

			NodeList items1 = root.getElementsByTagName("item");

			for (int i = 0; i < items1.getLength(); i++) {

				Node item = items1.item(gas.getTagIdModule());

				NodeList propertylength = item.getChildNodes();
				Log.e("Tag propertylength", "propertylength.getLength() "
						+ propertylength.getLength());
				for (int j = 0; j < propertylength.getLength(); j++) {

					// Child lists also contain whitespace text nodes; their name is "#text", which
					// matches none of the checks, so they are skipped.
					Node property = propertylength.item(j);

					String name = property.getNodeName();

					if (name.equalsIgnoreCase("Id")) {

						// An element with no text has no first child, and the resulting exception
						// ends the whole parse in the outer catch. Entries already added stay in
						// the lists, but the gas setters at the end are skipped.
						@SuppressWarnings("unused")
						String tagid = property.getFirstChild().getNodeValue()
								.toString();

					}
					if (name.equalsIgnoreCase("title")) {

						@SuppressWarnings("unused")
						String title = property.getFirstChild().getNodeValue()
								.toString();

					}

					if (name.equalsIgnoreCase("type")) {

						@SuppressWarnings("unused")
						String type = property.getFirstChild().getNodeValue()
								.toString();

					}

					if (name.equalsIgnoreCase("subItem")) {

						NodeList sublist = property.getChildNodes();

						Log.e("Tag sublist", "sublist.getLength() "
								+ sublist.getLength());

						for (int k = 0; k < sublist.getLength(); k++) {

							Node sub2item = sublist.item(k);

							String subname = sub2item.getNodeName();

							if (subname.equalsIgnoreCase("SubId")) {

								@SuppressWarnings("unused")
								String subid = sub2item.getFirstChild()
										.getNodeValue().toString();

							}

							if (subname.equalsIgnoreCase("subtitle")) {

								@SuppressWarnings("unused")
								String subtitle = sub2item.getFirstChild()
										.getNodeValue().toString();

							}

							if (subname.equalsIgnoreCase("content")) {

								NodeList subsublist = sub2item.getChildNodes();

								Log.e("Tag", "subsublist.getLength() "
										+ subsublist.getLength());

								for (int l = 0; l < subsublist.getLength(); l++) {

									Node sub3item = subsublist.item(l);

									String subsubname = sub3item.getNodeName();

									if (subsubname
											.equalsIgnoreCase("contentid")) {

										@SuppressWarnings("unused")
										String contentid = sub3item
												.getFirstChild().getNodeValue()
												.toString();

									} else if (subsubname
											.equalsIgnoreCase("contentTitle")) {

										String contentTitle = sub3item
												.getFirstChild().getNodeValue()
												.toString();

										TutorialQiuzVideoContentTitleArraylist
												.add(contentTitle);

									} else if (subsubname
											.equalsIgnoreCase("view")) {

										// The view value has its own try, so an empty view element
										// is logged and skipped without ending the parse.
										try {

											String view = sub3item
													.getFirstChild()
													.getNodeValue().toString();
											Log.e("Tag", "view " + view);

										} catch (Exception e) {
											e.printStackTrace();
										}

									} else if (subsubname
											.equalsIgnoreCase("VideoId")) {

										Log.e("Tag",
												"VideoId "
														+ sub3item
																.getFirstChild()
																.getNodeValue()
																.toString());

									} else if (subsubname
											.equalsIgnoreCase("SDVideo")) {

										SDVideoArraylist.add(sub3item
												.getFirstChild().getNodeValue()
												.toString());

										Log.e("Tag",
												"SDVideo"
														+ sub3item
																.getFirstChild()
																.getNodeValue()
																.toString());

									} else if (subsubname
											.equalsIgnoreCase("HDVideo")) {

										HDVideoArraylist.add(sub3item
												.getFirstChild().getNodeValue()
												.toString());

										Log.e("Tag",
												"HDVideo "
														+ sub3item
																.getFirstChild()
																.getNodeValue()
																.toString());

									} else if (subsubname
											.equalsIgnoreCase("StreamingVideo")) {

										StreamingVideoArraylist
												.add(sub3item.getFirstChild()
														.getNodeValue()
														.toString());

										Log.e("Tag",
												"StreamingVideo "
														+ sub3item
																.getFirstChild()
																.getNodeValue()
																.toString());
									} else if (subsubname
											.equalsIgnoreCase("RecapeVideoId")) {

										Log.e("Tag",
												"RecapeVideoId "
														+ sub3item
																.getFirstChild()
																.getNodeValue()
																.toString());

									} else if (subsubname
											.equalsIgnoreCase("RecapeHDVideo")) {

										RecapeHDVideoArraylist.add(sub3item
												.getFirstChild().getNodeValue()
												.toString());

										Log.e("Tag",
												"RecapeHDVideo "
														+ sub3item
																.getFirstChild()
																.getNodeValue()
																.toString());

									} else if (subsubname
											.equalsIgnoreCase("RecapeSDVideo")) {

										RecapeSDVideoArraylist.add(sub3item
												.getFirstChild().getNodeValue()
												.toString());

										Log.e("Tag",
												"RecapeSDVideo "
														+ sub3item
																.getFirstChild()
																.getNodeValue()
																.toString());
									} else if (subsubname
											.equalsIgnoreCase("RecapeStreamingVideo")) {

										RecapeStreamingVideoArraylist
												.add(sub3item.getFirstChild()
														.getNodeValue()
														.toString());

										Log.e("Tag",
												"RecapeStreamingVideo "
														+ sub3item
																.getFirstChild()
																.getNodeValue()
																.toString());
									}

								}

							}

						}

					}

				}

			}

			// The same list objects are handed over, not copies, so later appends by this activity
			// are seen through gas as well.
			gas.setTutorialQiuzVideoContentTitleArraylist(TutorialQiuzVideoContentTitleArraylist);
			gas.setSDVideoArraylist(SDVideoArraylist);
			gas.setHDVideoArraylist(HDVideoArraylist);
			gas.setStreamingVideoArraylist(StreamingVideoArraylist);
			gas.setRecapeHDVideoArraylist(RecapeHDVideoArraylist);
			gas.setRecapeSDVideoArraylist(RecapeSDVideoArraylist);
			gas.setRecapeStreamingVideoArraylist(RecapeStreamingVideoArraylist);

		} catch (Exception e1) {
		}
	}

	/**
	 * Declared down here, but field initializers run before onCreate, so the task loops can add to
	 * it.
	 */
	public ArrayList<Task> tasklist = new ArrayList<Task>();

	
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Makes links clicked in a WebView load in that same view instead of leaving for another app;
	 * returning true tells the WebView the URL has been handled.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Back chooses its target from the content. With more than one module, a stored sub-module
	 * count of exactly 1 returns to the module screen, and any other count returns to the first
	 * half-circle screen. With a single module it always returns to the module screen. On tablets
	 * a non-empty search box is cleared first and the screen stays; the next back then navigates.
	 */
	@Override
	public void onBackPressed() {

		if (Global.winobj.appobj.size() > 1) {
			if (sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+(gas.getTagIdModule()+1)+"_" + userKey + "_", 0) == 1) {
				
				if (gas.isTablet()) {
					if(globalSearch.getText().toString() != null && globalSearch.getText().toString().length() <= 0){
						// super.onBackPressed already finishes this activity; the state flag and
						// the explicit finish through the static reference follow the same
						// navigation pattern as the other handlers.
						super.onBackPressed();
						gas.setStatemanage(1);
						startActivity(new Intent(
								"com.vellanex.mbaandaccounting.module"));
						activity.finish();
					}else{
						globalSearch.setText("");
					}
				} else {
					super.onBackPressed();
					gas.setStatemanage(1);
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.module_slab"));
					activity.finish();
				}

			} else {
				if (gas.isTablet()) {
					if(globalSearch.getText().toString() != null && globalSearch.getText().toString().length() <= 0){
						super.onBackPressed();
						gas.setStatemanage(1);
						startActivity(new Intent(
								"com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
						activity.finish();
					}else{
						globalSearch.setText("");
					}
				} else {
					super.onBackPressed();
					gas.setStatemanage(1);
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
					activity.finish();
				}
			}
		} else {
			if (gas.isTablet()) {
				if(globalSearch.getText().toString() != null && globalSearch.getText().toString().length() <= 0){
					super.onBackPressed();
					gas.setStatemanage(1);
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.module"));
					activity.finish();
				}else{
					globalSearch.setText("");
				}			} else {
				super.onBackPressed();
				gas.setStatemanage(1);
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.module_slab"));
				activity.finish();
			}
		}
	}

	/**
	 * A state flag of 1 means a handler started another screen, so this one finishes instead of
	 * staying on the back stack. The flag is reset to 0 first, so the next screen starts with a
	 * clear flag.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (gas.getStatemanage() == 1) {

			gas.setStatemanage(0);

			finish();
		}
	}

	/**
	 * Splits on single spaces, upper-cases each word's first letter and lower-cases the rest. A
	 * space is added after each word until the built text is as long as the input, so "jOHN doe"
	 * becomes "John Doe". Runs of spaces survive, because empty words still add a space. An empty
	 * input returns "".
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

	private Dialog dialog;

	/**
	 * Shows a small pop-up with tracker, settings or how-to-use, and sign-in or sign-out buttons,
	 * anchored to the top right corner. Its layout, buttons and offsets depend on buildName,
	 * device class and login type. Errors are printed and the pop-up is simply not shown.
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

			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(true);

			signout = (ImageView) dialog.findViewById(R.id.signout);

			// Guests see a sign-in image wired to the sign-in handler in the slot where other
			// users see sign-out.
			if (sharedPreferences.getBoolean("GuestLogin", false)) {

				signout.setBackgroundResource(R.drawable.shinin);

				signout.setOnClickListener(siginlistener);
			} else {
				signout.setBackgroundResource(R.drawable.signout);

				signout.setOnClickListener(signoutlistener);

			}

			dialog.setCanceledOnTouchOutside(true);

			// A ColorDrawable of 0 is fully transparent, so only the dialog's own layout is drawn,
			// with no default window frame.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

			WindowManager.LayoutParams WMLP1 = dialog.getWindow()
					.getAttributes();

			if (sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase(
					"GLB")) {

				// Google Plus users see the settings icon dimmed by the same 0.3 alpha trick, with
				// no click handler, so settings can't be opened from here.
				if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				} else {
					user_setting.setBackgroundResource(R.drawable.user_settings);

					user_setting.setOnClickListener(usersettinglistener);
				}

				if (gas.isTablet()) {
					// With TOP|RIGHT gravity set below, x and y are offsets in from the right and
					// top edges, so larger x moves the pop-up left.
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
					WMLP1.y = 80;

				} else {
					if (gas.isSlabVaryWithHighResolution()) {
						WMLP1.x = 40;
						WMLP1.y = 70;

					} else {
						WMLP1.x = 25;
						WMLP1.y = 40;
					}

				}

			}

			WMLP1.gravity = Gravity.TOP | Gravity.RIGHT;

			dialog.getWindow().setAttributes(WMLP1);

			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses the named asset XML, for example "chapters" reads chapters.xml, at the item with
	 * index gas.getTagIdModule(). It replaces gas's outer text list with a new one and collects
	 * subtitles, html views, video names and type flags. It stores the subtitle count in
	 * preferences and passes everything to gas.
	 */
	private void ParseXML(String nameofxml) {

		AssetManager assetManager = getAssets();
		InputStream stream;

		try {

			String filename = nameofxml + ".xml";

			stream = assetManager.open(filename);

			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();

			DocumentBuilder builder;

			builder = factory.newDocumentBuilder();

			Document dom = builder.parse(stream);

			Element root = dom.getDocumentElement();

			NodeList items = root.getElementsByTagName("item");

			Node item = items.item(gas.getTagIdModule());

			NodeList properties = item.getChildNodes();

			Log.e("", "+properties.getLength() " + properties.getLength()
					+ " " + gas.getTagIdModule());

			gas.TextArrayforOuterHalfCircle = new ArrayList<String>();

			for (int j = 0; j < properties.getLength(); j++) {

				Log.e("j ", "+j " + j);
				Node property = properties.item(j);
				String name = property.getNodeName();
				if (name.equalsIgnoreCase("id")) {

				}

				if (name.equalsIgnoreCase("Title")) {
					String title = property.getFirstChild().getNodeValue();
					gas.setOuterScroolTitle(title);
					Log.e("", "title " + title);
				}

				if (name.equalsIgnoreCase("WorkBookView")) {
					String workbookview = property.getFirstChild()
							.getNodeValue();
					gas.setWorkbookview(workbookview);
					Log.e("", "workbookview " + workbookview);
				}
				if (name.equalsIgnoreCase("subitem")) {

					NodeList sublist = property.getChildNodes();
					Log.e("", "+sublist.getLength() dd.. " + sublist.getLength());
					// Integer arithmetic on the child node count, logged only: 9 child nodes give
					// (9-1)/4 = 2, and 10 also give 2.
					lengthofArray = (sublist.getLength() - 1) / 4;
					Log.e("", "+sublist.getLength() lengthofArray.... "
							+ lengthofArray);
					Log.e("",
							"+gas.TextArrayforOuterHalfCircle "
									+ gas.TextArrayforOuterHalfCircle.size());
					for (int k = 0; k < sublist.getLength(); k++) {

						Node sub2item = sublist.item(k);
						String subname = sub2item.getNodeName();

						if (subname.equalsIgnoreCase("subid")) {
							// A subid that is not a number throws NumberFormatException, which
							// ends the parse in the catch before the count is saved and the lists
							// are handed to gas.
							int subid = Integer.parseInt(sub2item
									.getFirstChild().getNodeValue());

							Log.e("", "subid " + subid + " " + k);
						}

						if (subname.equalsIgnoreCase("subtitle")) {
							String subtitle = sub2item.getFirstChild()
									.getNodeValue().toString();
							Log.e("subtitle....", "subtitle....." + subtitle);
							gas.TextArrayforOuterHalfCircle.add(subtitle);

						}

						if (subname.equalsIgnoreCase("htmlview")) {

							String view = sub2item.getFirstChild()
									.getNodeValue().toString();

							Log.e("view....", "view....." + view);

							TutorialQiuzVideoNameArraylist.add(view);
						}

						if (subname.equalsIgnoreCase("HDVideo")) {

							HDVideoArraylist.add(sub2item.getFirstChild()
									.getNodeValue().toString());

							Log.e("Tag",
									"HDVideo "
											+ sub2item.getFirstChild()
													.getNodeValue().toString());
						}
						if (subname.equalsIgnoreCase("StreamingVideo")) {

							StreamingVideoArraylist.add(sub2item
									.getFirstChild().getNodeValue().toString());

							Log.e("Tag",
									"StreamingVideo "
											+ sub2item.getFirstChild()
													.getNodeValue().toString());
						}

						if (subname.equalsIgnoreCase("tutorial")) {
							String tutorialvalue = sub2item.getFirstChild()
									.getNodeValue().toString();

							Log.e("tutorial", "tutorial....." + tutorialvalue);
							Tutorial.add(tutorialvalue);
						}

						if (subname.equalsIgnoreCase("quiz")) {
							String quizvalue = sub2item.getFirstChild()
									.getNodeValue().toString();
							Log.e("quiz....", "quiz....." + quizvalue);
							Quiz.add(quizvalue);
						}

						if (subname.equalsIgnoreCase("video")) {
							String videovalue = sub2item.getFirstChild()
									.getNodeValue().toString();
							Log.e("videoFlag....", "videoFlag....."
									+ videovalue);
							Video.add(videovalue);

						}

					}

				}

			}

			// The key uses the 1-based module number, so index 0 stores under
			// "TextArrayforOuterHalfCircleLength_1"; onCreate logs the same key.
			editor.putInt("TextArrayforOuterHalfCircleLength_"
					+ (gas.getTagIdModule() + 1),
					gas.TextArrayforOuterHalfCircle.size());

			editor.commit();

			gas.setTutorialQiuzVideoNameArraylist(TutorialQiuzVideoNameArraylist);

			gas.setTutorialArraylist(Tutorial);

			gas.setQuizArraylist(Quiz);

			gas.setVideoArraylist(Video);

			gas.setHDVideoArraylist(HDVideoArraylist);

			gas.setStreamingVideoArraylist(StreamingVideoArraylist);

			// The length passed on to gas is one less than the subtitle count unless there is
			// exactly one subtitle: 5 subtitles give 4, 1 gives 1, and none give -1.
			if (gas.TextArrayforOuterHalfCircle.size() == 1) {

				gas.setLengthOfTextArrayforOuterHalfCircle(gas.TextArrayforOuterHalfCircle
						.size());
				gas.setTextArrayforOuterHalfCircle(gas.TextArrayforOuterHalfCircle);
			} else {
				gas.setLengthOfTextArrayforOuterHalfCircle(gas.TextArrayforOuterHalfCircle
						.size() - 1);
				gas.setTextArrayforOuterHalfCircle(gas.TextArrayforOuterHalfCircle);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks for confirmation before wiping progress. "Yes" sets the state flag, clears the stored
	 * progress, switches the sync mode to reset, starts the sync, finishes and then opens a module
	 * screen chosen like the catch in onCreate. "No" only closes the dialog.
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
						public void onClick(DialogInterface dialog, int which) {

							gas.setStatemanage(1);
							reset();
							gas.setUpdateOrReset("reset");
							UpdatedSynkString updatedSynkString = new UpdatedSynkString(mContext);
							updatedSynkString.UpdatedSynkStringCall();
							// finish only schedules this activity to close, so the startActivity
							// calls after it still run from this context.
							finish();
							if (Global.comboornot) {

								if (gas.isTablet()) {
									startActivity(new Intent(
											"com.vellanex.mbaandaccounting.goSalesTrainActivity"));
								} else {
									startActivity(new Intent(
											"com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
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
						}

					});

			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * For each module from 1 to gas.getTotalModule(), clears every chapter up to the count stored
	 * under its subchepterlength key: five done flags, both question counts, the zero start and
	 * end times and the resume string. It then zeroes the module percentage. A module with no
	 * stored chapter count (0) only gets its percentage cleared. Keys use Global.appid and the
	 * current user key.
	 */
	void reset() {

		for (int x = 1; x <= gas.getTotalModule(); x++) {

			for (int y = 1; y <= sharedPreferences
					.getInt("subchepterlength_" + Global.appid
							+ "_" + x + "_" + userKey + "_", 0); y++) {

				editor.putBoolean("InnerCircleVideoDoneOrNot_" + Global.appid
						+ "_" + x + "_" + y + "_" + userKey, false);

				editor.putBoolean("InnerCircleQuizDoneOrNot_" + Global.appid
						+ "_" + x + "_" + y + "_" + userKey, false);

				editor.putBoolean("InnerCircleTutorialDoneOrNot_"
						+ Global.appid + "_" + x + "_" + y + "_" + userKey,
						false);

				editor.putBoolean("InnerCircleFlashcardDoneOrNot_"
						+ Global.appid + "_" + x + "_" + y + "_" + userKey,
						false);
				editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_"
						+ Global.appid + "_" + x + "_" + y + "_" + userKey,
						false);

				editor.putInt(
						"totalquestioncount_" + Global.appid + "_" + x + "_"
								+ y + "_" + userKey, 0);

				editor.putInt(
						"correctquestioncount_" + Global.appid + "_" + x + "_"
								+ y + "_" + userKey, 0);

				editor.putString("startTime_" + Global.appid + "_" + x + "_"
						+ y + "_" + userKey, "0000-00-00 00:00:00");

				editor.putString("endTime_" + Global.appid + "_" + x + "_" + y
						+ "_" + userKey, "0000-00-00 00:00:00");

				editor.putString("CurrentResume_" + Global.appid + "_" + x + "_"
						+ y + "_" + userKey, "");

			}

			editor.putFloat(
					"modulePercentage_" + Global.appid + "_" + x + "_" + userKey,
					0);

			// Commits once per module, so a failure part way through keeps the modules already
			// cleared.
			editor.commit();
		}

		// The overall progress string is cleared once after all modules are done.
		editor.putString("ResultProgressString_"+userKey, "");
		editor.commit();
	}

	/**
	 * One grid entry before sorting: display name, drawable name, order number, server task id and
	 * html page name. It is an inner class, so instances can only be made from an activity
	 * instance.
	 */
	public class Task implements Comparable<Task> {

		String taskname;
		String imagename;
		int orderno;
		int taskid;
		String htmlname;

		public String getHtmlname() {
			return htmlname;
		}

		public void setHtmlname(String htmlname) {
			this.htmlname = htmlname;
		}

		public int getTaskid() {
			return taskid;
		}

		public void setTaskid(int taskid) {
			this.taskid = taskid;
		}

		public int getOrderno() {
			return orderno;
		}

		public void setOrderno(int orderno) {
			this.orderno = orderno;
		}

		public String getTaskname() {
			return taskname;
		}

		public void setTaskname(String taskname) {
			this.taskname = taskname;
		}

		public String getImagename() {
			return imagename;
		}

		public void setImagename(String imagename) {
			this.imagename = imagename;
		}

		@Override
		public int compareTo(Task comparesubjectinfo) {
			int compareQuantity = ((Task) comparesubjectinfo).getOrderno();

			// ascending order

			return this.orderno - compareQuantity;
		}

	}

	/**Set sub heading on header of main button*/
	public void subheader(String heading) {

		if (gas.isTablet()) {
			user_text.setText(heading);
		} else {
			user_text.setText(heading);
		}
	}

	/**
	 * Empty AnimationListener callbacks; the fade animation needs no start, end or repeat handling
	 * here.
	 */
	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	/**
	 * Loads the data used by the global search.
	 */
	public void searchList(){
			
		GlobalSearchData studentDBoperation = new GlobalSearchData(mContext);
		studentDBoperation.getDataForGlobalSearch();
	
		Log.e("", "Global.GlobalSearchList.size()... " + Global.GlobalSearchList.size());
	}

	/**
	 * Posts a SOAP request on a background thread. The header fields are filled from string
	 * resources, and the request asks the service named by SOAP_ACTION to act for the current user
	 * key. The sendFiletouserResult element is read from the reply; on the main thread the
	 * progress dialog is cancelled, and a toast reports success only when the result equals
	 * "success", ignoring case.
	 */
	public class LoginAsynk extends AsyncTask<Void, Void, String> {

		/**
		 * Sent as the SOAPAction HTTP header, which the service uses to pick the operation.
		 */
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/sendFiletouser";

		String textResult = "";

		private String URL = "";

		@Override
		protected String doInBackground(Void... params) {

			URL = getString(R.string.web_service_secured_link);

			try {

				HttpClient httpClient = new DefaultHttpClient();

				HttpPost httpPost = new HttpPost(URL);

				String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
						+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
						+ "  <soap:Header>\n"
						+ "    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
						+ "      <ServerUserName>"
						+ getString(R.string.secured_login_string)
						+ "</ServerUserName>\n      <ServerPassword>"
						+ getString(R.string.secured_password_string)
						+ "</ServerPassword>\n    </AuthSoapHd>\n  </soap:Header>\n  <soap:Body>\n"
						+ "    <sendFiletouser xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n    <EmailId>"
						// the user key is escaped so it cannot alter the SOAP body
						+ (userKey != null ? TextUtils.htmlEncode(userKey) : userKey)
						+ "</EmailId>  <WorkBookName>hello</WorkBookName>     </sendFiletouser>\n"
						+ "  </soap:Body>\n</soap:Envelope>";

				// The body is sent as UTF-8 with content type text/xml, which a SOAP 1.1 endpoint
				// expects.
				StringEntity se = new StringEntity(bodyOut, "UTF-8");

				se.setContentType("text/xml");

				httpPost.addHeader("SOAPAction", SOAP_ACTION);

				httpPost.setEntity(se);

				HttpResponse httpResponse = httpClient.execute(httpPost);

				HttpEntity resEntity = httpResponse.getEntity();

				String response = EntityUtils.toString(resEntity);

				textResult = new XmlParser().getResult(response, "sendFiletouserResult");

				Log.i("progress2", textResult + response);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return textResult;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// The login flag in gas is set whether or not the request succeeded.
			gas.setLogin(true);

			Log.e("onPostExecute", "onPostExecute.. " + result);

			if (result != null) {
				pdlg.cancel();
				// Only a result of "success", ignoring case, shows the confirmation toast;
				// anything else, including the empty string left by a failed request, shows the
				// server-unavailable message.
				if (result.equalsIgnoreCase("success")) {
					pdlg.cancel();
					Toast.makeText(mContext, getString(R.string.strCodehasbeen),
							Toast.LENGTH_LONG).show();
				} else {
					try {
						pdlg.cancel();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					Toast.makeText(getBaseContext(),
							"Server is not available at the Moment. Please try later or Re-check your login details.",
							Toast.LENGTH_LONG).show();
				}
			} else {
				pdlg.cancel();
				Toast.makeText(getBaseContext(),
						"Server is not available at the Moment. Please try later or Re-check your login details.",
						Toast.LENGTH_LONG).show();
			}
		}

	}
	
}
