/*
 * Runs a timed quiz screen. onCreate picks a layout for the device class, reads the question list
 * from an XML file, and shows each question as an HTML page in a WebView. The XML comes from
 * assets, or from external storage when Global.serversideornot is set; the pages come from the
 * assets HTML folder or from an https quiz path. callOnSixtysecond runs a one-second Timer whose
 * messages a main-thread Handler turns into a countdown label and, at zero, a move to the next
 * question. quizOrOptionTouch scores an answer against the parsed letter and shows a result dialog
 * whose continue action advances currentQuestion until totalPagesinquiz is reached and the report
 * card opens. Progress, timing and resume state live in static fields and in preference keys built
 * from module index, chapter id and user key. A right-side drawer and popups offer sign-in or
 * sign-out, tracking, settings, reset, rating, sharing and help pages.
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
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;
import com.securepreferences.SecurePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Nearly all state here is static, so values outlive one instance of this activity and carry into
 * the next. For that reason onCreate cancels any leftover timers and resets the counters and flags
 * it relies on before it builds the first question.
 */
public class NewQuiz extends Activity {

	public static GlobalApplicationClass gas;
	/**
	 * Recreated empty in onCreate; meant to hold one QuizAnsBean of option state per question.
	 */
	public static ArrayList<QuizAnsBean> QuizAnsBeanList;
	public static QuizAnsBean QAB;
	public static LinearLayout optionscreen;
	public static TextView user_text,reqText;
	public static TextView pagecount;
	public static TextView questionTextView;
	public static ImageView home_imageView;
	ImageView setting_imageView;
	public static TextView timeText;
	public static TextView timeleftText;
	public static TextView headerTextQuiz1;
	public static TextView headerTextQuiz2;
	public static TextView headerTextTutorial;
	
	public static ImageView dialogimage;
	public static LinearLayout signoutImage;
	/**
	 * currentQuestion is the zero-based index into myQuestionsList. totalPagesinquiz is the number
	 * of question elements ParseXML found, and totalCurrectAns counts answers that
	 * quizOrOptionTouch scored as correct. The quiz ends when currentQuestion, after an increment,
	 * equals totalPagesinquiz: with 10 questions the last index shown is 9, and continuing from it
	 * makes 10.
	 */
	public static int currentQuestion,totalPagesinquiz,totalCurrectAns;
	/**
	 * width is the measured width of the parent bar layout and i is the stored module percentage.
	 * Both are refreshed in onWindowFocusChanged to size the progress bar.
	 */
	public static int width, i;
	public static AnsBeen ansbean;
	/**
	 * One AnsBeen per parsed question, in file order. ParseXML clears and refills it together with
	 * myQuestionsList, so the two lists stay index-aligned.
	 */
	public static ArrayList<AnsBeen> myAnsweredList=new ArrayList<AnsBeen>();
	public static int progress;
	private int dup_current1;
	private int dup_flag;
	private int dup_timeVartoShow;
	/**
	 * Set in onPause and onBackPressed from PowerManager.isScreenOn, and true when the screen was
	 * off. onResume treats that as a return from a locked device and resumes the countdown instead
	 * of reloading the question.
	 */
	private boolean diveceLocked;
	public static Handler hand = new Handler();
	public static ArrayList<String> TutorialQiuzVideoContentTitleArraylist = new ArrayList<String>();
	public static ArrayList<String> TutorialQiuzVideoNameArraylist = new ArrayList<String>();
	public static int flagForNextSwap;
	public static int flagForSettingSide;
	/**
	 * Copied to and from the flagForTime_ preference key on pause and resume. generateQuestion
	 * sets it to 0 for every question it shows.
	 */
	public static int flag = 0;
	public static TextView percentageText;
	/**
	 * 1 while an exit confirmation dialog is open and 0 once it is answered. While it is non-zero,
	 * onResume only refreshes the time label, so no countdown restarts behind the dialog.
	 */
	public static int dialogShowing;
	/**
	 * True while an answer result dialog is on screen. onResume then leaves the question and timer
	 * alone; every continue path sets it back to false.
	 */
	public static boolean isPopupShow = false;
	public static int temp,lenght_of_optionSplitArray;
	public static SQLiteDatabase sqlitedb;
	public static Cursor cr;
	public static LinearLayout llmain;
	/**
	 * 1 right after onCreate and 0 after any onPause. onResume uses it to tell the first resume,
	 * which must not reload the question that onCreate already built, from a later return.
	 */
	public static int fromOnCreate;
	public static ArrayList<Integer> random_array = new ArrayList<Integer>();
	public static TextView mTxvSeekBarValue;
	public static LinearLayout parent, parent_parent, mylay;
	public static LinearLayout ll1;
	public static int currentquestion1 = 1, currentquestiondescription = 1;
	/**
	 * Fling thresholds used in MyGestureDetector.onFling. Distance and off-path values are in
	 * pixels; velocity is in pixels per second.
	 */
	public static final int SWIPE_MIN_DISTANCE = 120;
	public static final int SWIPE_MAX_OFF_PATH = 250;
	public static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private Activity mActivity;
	public static boolean isLeftSwep=false;
	public static boolean isRightSwep=true;
	public static boolean timerflag=false;
	/**
	 * quizflag1 stays true until the current page in refview reports onPageFinished, and the
	 * 10-second check in onCreate reads it to decide whether to show the network error. quizflag2
	 * is cleared the same way by refview1.
	 */
	public static boolean quizflag1=true;
	public static boolean quizflag2=true;
	public static int ontuchflag=0;
	public static boolean nav=true;
	public static int[] totalCountArray = new int[10];
	public static final HashMap<Object, Object> myobj = new HashMap<Object, Object>();
	public static ArrayList<quizDataBean> myQuestionsList = new ArrayList<quizDataBean>();
	/**
	 * Option letters by position. makeGreenOrRed maps a 1-based option index to its letter by
	 * subtracting 1, so 1 is a and 6 is f.
	 */
	public static String[] TotalOptionArray = {"a", "b", "c", "d", "e", "f"};
	String mynewpath;
	String mynewpath1;
	private static final int TIMEFORQUIZ = 60;
	/**
	 * Seconds left on the current question. The timer thread resets it to 60 once it drops below
	 * 1, and the main-thread handler shows and decrements it on every other tick. Every path that
	 * advances to a new question also resets it to 60.
	 */
	public static int timeVartoShow;
	/**
	 * refview shows the current question page and refview1 loads the following question's page. In
	 * server mode both are created once, when question 0 is built, and then reused by loading new
	 * URLs into them.
	 */
	public static WebView refview;
	public static WebView refview1;
	public static WebView mImgView;
	public static WebView mImgView1;
	public static int ramdom_number;
	public static Random random = new Random();
	public static Activity activity;
	public static Context mContext;
	public static Handler handler;
	public static SharedPreferences sharedPreferences;
	public static SharedPreferences.Editor editor;
	public static SharedPreferences sharedPreferences1;
	public static SharedPreferences.Editor editor1;
	
	public static GestureDetector gestureDetector;
	public static View.OnTouchListener gestureListener;
	/**
	 * correctAns holds the current question's correct letter, copied from its quizDataBean in
	 * generateQuestion and compared in quizOrOptionTouch.
	 */
	public static String correctAns, descriptionOfAnswer;
	public static String Correct_Ans;
	public static int lastQuiz;
	public static String userKey;
	public static String StartDateTime;
	public static String EndDateTime;

	public static quizDataBean qdata;
	public static String currectFromBean;
	public static String userClickedOption;
	public static View app;
	public static View vie;
	public static boolean isRandomization;
	public static ImageView signout;
	public static ImageView track;
	public static ImageView rightmenu_quizscreen;
	public static ImageView user_imageView;
	ImageView tracking_module;
	public static LinearLayout bigImageCirclell_module;
	public static ImageView bottombarregister_nav;
	public static ImageView seperator;
	public static ImageView quizNextButton;
	public static TextView shareText, morefromwagmobText, relateappsText;
	public static TextView resetText;
	public static TextView emailText;
	public static TextView rateitText;
	public static TextView facebookText;
	public static TextView youtubeText;
	public static TextView emailtofriendText;
	public static TextView aboutText;
	public static TextView aboutusText;
	public static TextView disclaimerText;
	public static TextView howtouseText;
	public static TextView helpText;
	public static TextView question;
	public static TextView quizScreenFooterProgress;
	public static ImageButton registration_button_quizscreen,program_button_quizscreen,progress_button_quizscreen,sync_button_quizscreen,resourse_button_quizscreen;
	public static ImageButton option;
	public static ListView GlobalSearch_listView;
	public static EditText globalSearch;
	public static Button globalsearch_button;
	public static LinearLayout globalsearch_edittext_ll;
	public static LinearLayout globalsearch_listview_ll;
	public static LinearLayout globalsearch_listview_ll_parent;
	public static LinearLayout globalsearch_button_layout;
	public boolean currentquizwrongandright;
	public static String nameofXML;
	/**
	 * timer1 drives the question countdown started by callOnSixtysecond, while timer is a
	 * one-second task from onCreate that only prints. Both are cancelled and set to null before a
	 * question is built, on pause, on back press and when an answer is shown. This keeps at most
	 * one countdown running.
	 */
	public static Timer timer;
	public static Timer timer1;
	public static boolean running;
	public static Runnable runnable;
	public static Runnable r;
	public static Dialog dialog;
	public static Handler handler1;
	public static Runnable runnable1;
	/**
	 * Handler for isRun messages. Any value other than No clears flagForSettingSide and restarts
	 * the countdown.
	 */
	public static Handler timeStopOnsettingBtnHandle;
	public static Handler timeStopOnsettingBtnHandle1;
	public static LinearLayout youtube,fb,email,rating,htuse,aboutus,disclaimer,helpandsupport,Emailtofri,trackImage,signinImage;
	public static LinearLayout about_us, reset_all, relatedappsbtn, slider_email;
	public static LinearLayout myscreen;
	public static LinearLayout questionscreen;
	public static ScrollView msv;
	public static RelativeLayout hidden;
	public static RelativeLayout lowerProgressBarQuizScreenRL;
	public static RelativeLayout reset;
	/**
	 * Rotating spinner shown while the first question's resources load. It is created only when
	 * null and only for question index 0.
	 */
	public static TransparentProgressDialog progressDialog;
	public static ImageButton star1, star2, star3, star4, star5, mayblater;
	public static ImageButton resetImage,emailImage,rateitImage,facebookImage;
	public static ImageButton emailtofriendImage,aboutusImage,disclaimerImage,howtouseImage,helpImage;
	public static ImageView user_setting;
	public static int appcount;
	public static int id;
	public static int imageId;
	public static int optioncount;
	public static int quizPlayedforProgress;
	public static int[] quizPlayArray;
	public static String[] optionSplitArray;
	public static String givenquestion1;
	public static String input, input1;
	public static String key, key1;
	public static String option1, option2, option3, option4, option5, option6;
	public static ArrayList<String> TextArrayforOuterHalfCircleLocal;
	public static OneHtmlAnsBean oneHtmlAnsBean;
	/**
	 * Shared by the profile image and its circular frame; both open or close the right-side
	 * drawer.
	 */
	View.OnClickListener userimagelistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {	
			slide_me.toggleRightDrawer();
		}
	};
	public static RelativeLayout quz;
	/**
	 * Inflates the search field and result list into their containers, shows the field and hides
	 * the list. searchList runs before the views are handed to GlobalSearchCode, so the search
	 * data is loaded when the helper starts. The list's parent is passed along so the helper can
	 * reveal it later. Any failure is printed and the screen simply has no search.
	 */
	public void codeForGlobalSearch()
	{
		try
		{
			
		globalsearch_edittext_ll = (LinearLayout) findViewById(R.id.globalsearch_edittext_ll);
		globalsearch_listview_ll = (LinearLayout) findViewById(R.id.globalsearch_listview_ll);
		globalsearch_listview_ll_parent = (LinearLayout) findViewById(R.id.globalsearch_listview_ll_parent);
		globalsearch_edittext_ll.setVisibility(View.VISIBLE);
		globalsearch_listview_ll_parent.setVisibility(View.GONE);
		View globalsearch_edittext_ll_child = getLayoutInflater().inflate(
				R.layout.global_search_edittext, null);
		View globalsearch_listview_ll_child = getLayoutInflater().inflate(
				R.layout.global_search_listview, null);
		globalsearch_edittext_ll.addView(globalsearch_edittext_ll_child);
		globalsearch_listview_ll.addView(globalsearch_listview_ll_child);

		searchList();
		globalSearch = (EditText) globalsearch_edittext_ll_child
				.findViewById(R.id.globalSearch);
		GlobalSearch_listView = (ListView) globalsearch_listview_ll_child
				.findViewById(R.id.globalsearch_listView);

		GlobalSearchCode obj = new GlobalSearchCode(mContext);
		obj.showGlobalSearchDialog(globalSearch, GlobalSearch_listView,
				globalsearch_listview_ll_parent);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Last asset page URL loaded into the help, about-us or disclaimer dialog.
	 */
	public static String url="";
	/**
	 * Pixel size of the round profile image, chosen per device class in getRoundedShape.
	 */
	int targetWidth;
	int targetHeight;
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		width = parent.getWidth();

		// The key is toatalModulePercentage_ plus the subject key and user key. A missing entry
		// gives 0, which yields a zero-width bar and the label 0%.
		i = sharedPreferences1.getInt("toatalModulePercentage_" + gas.getSubjectkey() + "_" + userKey, 0);
		mTxvSeekBarValue.setText(String.valueOf(i) + "%");
		if (gas.isTablet()) {
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width - 5) * i / 100, LayoutParams.WRAP_CONTENT));
		} else {
			mylay.setLayoutParams(new LinearLayout.LayoutParams(width * i / 100, LayoutParams.WRAP_CONTENT));
		}

		mylay.invalidate();

		// Both tablet branches use wrap-content. On phones the outer row takes the bar width from
		// 15 percent up and wraps its content below that, so the label is not squeezed into a very
		// narrow bar.
		if (gas.isTablet()) {
			if (i < 4) {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			} else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}
		} else {
			if (i < 15) {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			} else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(width * i / 100, LayoutParams.WRAP_CONTENT));
			}
		}

		parent_parent.invalidate();
	}

	SimpleSideDrawer slide_me;
	public static Dialog dlg;	
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Builds the screen in a fixed order. First timers and counters are reset and the layout
		// is chosen. Then preferences and handlers are created, the header, navigation, profile
		// and bar views are wired, and the start time is stored. Only after that does
		// createQuestion parse the quiz and load the first page, because generateQuestion reads
		// the views, preferences and userKey prepared above. An exception is printed and the rest
		// of this block skipped, but init still runs after it.
		try{
		super.onCreate(savedInstanceState);
		slide_me = new SimpleSideDrawer(this);
		// The timers are static, so one from an earlier instance could still be ticking and would
		// otherwise fire into this screen.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timer1 != null) {
			timer1.cancel();
			timer1 = null;
		}
		// Fresh score, a full 60-second clock and reset question counters for a new run.
		// fromOnCreate=1 tells onResume that its next call is the first resume.
		totalCurrectAns=0;
		timeVartoShow=60;
		mContext = this;
		activity = this;
		mActivity = this;
		fromOnCreate=1;
		currentquestion1=1;
		currentquestiondescription=1;
		
		gas = (GlobalApplicationClass) getApplicationContext();

		isRandomization = false;
		TextArrayforOuterHalfCircleLocal = gas
				.getTextArrayforOuterHalfCircle();

		getWindowManager().getDefaultDisplay();
		
		// Tablets under 8 inches use the _small_tab_hd layout when density is below DENSITY_XHIGH
		// and _small_tab otherwise; larger tablets use the base layout. Phones choose between the
		// two slab layouts on isSlabWithHighResolution. The drawer content is also split into
		// tablet and slab versions, so every id looked up later must exist in each variant.
		if(gas.isTablet())
		{
			if(gas.getScreenInches() < 8.0)
			{
				if(gas.getDensity() < DisplayMetrics.DENSITY_XHIGH)
				{
					setContentView(R.layout.quizscreenlayout_small_tab_hd);
				}
				else
				{
					setContentView(R.layout.quizscreenlayout_small_tab);
				}
			}
			else
			{
				setContentView(R.layout.quizscreenlayout);	
			}
			slide_me.setRightBehindContentView(R.layout.left_menu);
		}
		else
		{
			if(gas.isSlabWithHighResolution())
			{
				setContentView(R.layout.quizscreenlayout_slab);
			}
			else
			{
				setContentView(R.layout.quizscreenlayout_slab_lowdensity);
			}
			slide_me.setRightBehindContentView(R.layout.left_menu_slab);
		}
		
		if(Global.serversideornot)
		{
			// After 10 seconds, report a network error if the current question page has not finished loading.
			quizflag1=true;
			quizflag2=true;
			// The check runs on a Timer thread and hands its work to runOnUiThread, because
			// dialogs and activity starts must happen on the main thread. quizflag1 is set to true
			// just above because the static value may still be false from a previous run.
			Timer t1=new Timer();
			t1.schedule(new TimerTask() {
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try
							{
								// Local variable that shadows the static flag field; it only
								// copies quizflag1 for this check.
								boolean flag;
								flag=quizflag1;
								
								if(flag)
								{
									// Network Error popup.
									AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
									alert.setMessage("Network Error...");
									alert.setCancelable(false);
									alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// setStatemanage(1) marks a navigation away from the
											// quiz. The onPause that follows clears it and
											// finishes this screen; finish is also called directly
											// here.
											gas.setStatemanage(1);
											if (gas.isTablet()) {
												mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
                                            } else {
												mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
                                            }
											finish();
										}
									});
									alert.show();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
			}, 10000);
		}
		
		msv = (ScrollView) findViewById(R.id.quizscroll);

		// Detector fed with every touch from dispatchTouchEvent. Its listener only reacts to
		// horizontal flings.
		gestureDetector=new GestureDetector(new MyGestureDetector());
	
		gestureListener = new View.OnTouchListener() {
		      public boolean onTouch(View v, MotionEvent event) {
		          return gestureDetector.onTouchEvent(event);
		      }
		};
		
		// Both SecurePreferences wrappers are opened on the same file name, so sharedPreferences
		// and sharedPreferences1 read the same stored values. Most reads and all writes here go
		// through sharedPreferences1 and editor1.
		sharedPreferences1 = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
		editor1 = sharedPreferences1.edit();
		
		
		sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();
		
		oneHtmlAnsBean = new OneHtmlAnsBean();

		myscreen = (LinearLayout) findViewById(R.id.myquestionscreen);

		// Created on the main thread, so handleMessage runs there. Any isRun value other than No
		// clears flagForSettingSide and restarts the countdown from the current timeVartoShow.
		timeStopOnsettingBtnHandle = new Handler() {

			public void handleMessage(Message msg) {

				Bundle bundle = msg.getData();
				Log.e("QuizTimer","in timeStopOnsettingBtnHandle "+bundle.getString("isRun"));
				if (!bundle.getString("isRun").equalsIgnoreCase("No")) {
					flagForSettingSide=0;
					callOnSixtysecond();
					
				}
			}
		};
		
		// Fixed-rate task every 1000 ms starting now. It only prints, but it is the static timer
		// that the other methods cancel and set to null.
		int delay = 0, period = 1000;
		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				System.out.println("done");
                
			}
		}, delay, period);
		
		llmain = (LinearLayout) activity.findViewById(R.id.frontlayoutquiz);

		// Returns true for every event, so touches that reach this front layout are consumed there
		// and not passed to views behind it. Gestures still reach the detector through
		// dispatchTouchEvent.
		llmain.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() != MotionEvent.ACTION_DOWN) {
					event.getAction();
				}

				return true;
			}
		});
		
		headerTextTutorial =  (TextView) findViewById(R.id.headerTextInner);
		headerTextTutorial.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf")); 
		
		TutorialQiuzVideoContentTitleArraylist = gas.getTutorialQiuzVideoContentTitleArraylist();
		
		// Chapter subtitle for the header, looked up by module tag and by the sub-inner-circle id
		// minus 1. That id counts from 1 while the chapter list counts from 0.
		String strHeader = ((WindowXmlParse.Chepter) Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist()
				.get(gas.getClickSubInnerCircleTagId() - 1)).getSubtitle();
		
		// Tablets under 9 inches keep the first 20 characters plus ..., so a 25-character title
		// becomes 23 characters before /Quiz. Phones keep only the text before the first space, so
		// Cost Accounting becomes Cost. Larger tablets show the subtitle whole.
		if(gas.isTablet()){
			if (gas.getScreenInches() < 9.0) {
				
				if (strHeader.length() > 20) {
					strHeader = strHeader.substring(0, 20);
					strHeader = strHeader + "...";
				}
				headerTextTutorial.setText(strHeader + "/" + getString(R.string.strQuiz));
			} else {
				headerTextTutorial.setText(strHeader + "/" + getString(R.string.strQuiz));
			}
		} else{
			if (strHeader.contains(" ")) {
				strHeader = strHeader.substring(0, strHeader.indexOf(" "));
			}
			headerTextTutorial.setText(strHeader + "/" + getString(R.string.strQuiz));
		}
		
		if(!gas.isSlabWithHighResolution()){
			headerTextTutorial.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12f);
		}
		
		
		 // A header tap asks whether to leave the quiz. The end time is stored and timer1
		 // cancelled before the dialog appears, so the clock stops while it is open. Yes opens the
		 // halfCircleOuterActivity screen for the device type. No clears dialogShowing and
		 // restarts the countdown from the seconds still left, since timeVartoShow is not reset.
		 headerTextTutorial.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    		Date today = Calendar.getInstance().getTime();        
	    		 EndDateTime = df.format(today);
	    		 // The end-time key is endTime_ followed by appid, module tag + 1, inner circle id
	    		 // and user key. Module tag 0 and inner circle 3 give endTime_<appid>_1_3_<user
	    		 // key>, the same shape that reset overwrites for each module and chapter.
	    		 editor1.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
				 editor1.commit();
				
				dialogShowing=1;
				if(timer1!=null)
				{
					timer1.cancel();
				}
				new AlertDialog.Builder(mActivity)
						.setMessage("Do you want to exit?")
						.setCancelable(false)
						.setPositiveButton(
								"Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										gas.setStatemanage(1);
										if (gas.isTablet()) {
												mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
												} else {
												mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
												}

											finish();
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog, int which) {
									dialogShowing=0;
										callOnSixtysecond();
								}
							}).show();
				}
		 });
		 
		user_text = (TextView) findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf")); 
		reqText = (TextView) findViewById(R.id.reqText);
		reqText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
		home_imageView = (ImageView) findViewById(R.id.home_imageView);
		
		// The home tap uses the same stop-and-confirm steps as the header. On Yes it commits
		// pending edits and, in both comboornot branches, opens the module screen for the device
		// type.
		home_imageView.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    		Date today = Calendar.getInstance().getTime();        
	    		EndDateTime = df.format(today);
	    		editor1.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
				editor1.commit();
				
				dialogShowing=1;
				if(timer1!=null)
				{
					timer1.cancel();
				}
				new AlertDialog.Builder(mActivity)
						.setMessage("Do you want to exit?")
						.setCancelable(false)
						.setPositiveButton(
								"Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										editor1.commit();
										gas.setStatemanage(1);
										if (Global.comboornot) {
											if (gas.isTablet()) {
												mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
										    	} else {
												mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
											}
										} else {
											if (gas.isTablet()) {
												mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
											} else {
												mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
											}
										}
											finish();
									}
									
								}
							)
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog, int which) {
									dialogShowing=0;
									callOnSixtysecond();
							}
						}).show();
				
				}
		 });
		
		 
		 bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
		 // userKey must be read before the start-time key below is built and before any listener
		 // builds its keys, because every per-user key ends with it. With no stored user it is the
		 // empty string.
		 userKey = sharedPreferences1.getString("user_key", ""); 
		 
		 DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 Date today = Calendar.getInstance().getTime();        
		 // Start time comes from the device clock as yyyy-MM-dd HH:mm:ss and pairs with the
		 // endTime_ key written on every exit path.
		 StartDateTime = df.format(today);
		 editor1.putString("startTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, StartDateTime);
		 editor1.commit();
		 
		 user_imageView = (ImageView) findViewById(R.id.user_imageView);
		 setting_imageView = (ImageView) findViewById(R.id.setting_imageView);
		 
		 user_imageView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					slide_me.toggleRightDrawer();
				}
			});
		 
			tracking_module = (ImageView) findViewById(R.id.tracking_module);
			// The tracking icon sets the formTrackSettingSignout_ marker for this module and
			// chapter and records where it came from and the end time. It then opens the tracker
			// screen for the device type and finishes.
			tracking_module.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					editor1.putInt("formTrackSettingSignout_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
					editor1.commit();
					gas.setClassNameComeFrom("NewQuiz");
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date today = Calendar.getInstance().getTime();        
					EndDateTime = df.format(today);
					editor1.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
					editor1.commit();
					gas.setStatemanage(1);
					if(gas.isTablet())
					{
						mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
					}
					else
					{
						mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
					}
					finish();
				}
			});
		 
		 // The profile picture is stored as a Base64 string under image_data_ plus the user key.
		 // When present and decodable it is cropped to a circle inside a user_circle frame. When
		 // it is missing, or BitmapFactory returns null for bytes it cannot decode, the
		 // user_circlepic frame is shown. Both the frame and the image open the drawer.
		 String previouslyEncodedImage = sharedPreferences1.getString("image_data_"+userKey, "");
		 String name = sharedPreferences1.getString("user_name_"+userKey, "User");
		 
		 name = TitleCase(name);
		 subheader(name);
		 		 
		 if(!previouslyEncodedImage.equalsIgnoreCase("") ){
			 
				byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
				Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				
				if(bitmap!=null)
				{
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
					bigImageCirclell_module.setOnClickListener(userimagelistener);
					user_imageView.setImageBitmap(getRoundedShape(bitmap));
					user_imageView.setOnClickListener(userimagelistener);
				}
				else
				{
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
					bigImageCirclell_module.setOnClickListener(userimagelistener);
				}
		   }
		  else
		   {
			  bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
			  bigImageCirclell_module.setOnClickListener(userimagelistener);
		   }
		 
		 // Runs before the bar views are looked up; onWindowFocusChanged later reads the stored
		 // percentage to size them.
		 PercentageCalculation pc = new PercentageCalculation(mContext);
		 pc.calculation();
		
		mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);
		parent = (LinearLayout) findViewById(R.id.parent);
		parent_parent = (LinearLayout) findViewById(R.id.parent_parent);
		mylay = (LinearLayout) findViewById(R.id.mylay);
		
		QuizAnsBeanList = new ArrayList<QuizAnsBean>();
		optionscreen = (LinearLayout) findViewById(R.id.addlayouthere);
		
		questionscreen = (LinearLayout) findViewById(R.id.addlayouthere1);
		
		pagecount = (TextView) findViewById(R.id.pagecount);
		pagecount.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		questionTextView = (TextView) findViewById(R.id.questionTextView);
		questionTextView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		timeText = (TextView) findViewById(R.id.timeText);
		timeText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		timeleftText = (TextView) findViewById(R.id.timeleftText);
		timeleftText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		percentageText = (TextView) findViewById(R.id.percentageText);
		percentageText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		// Lower-resolution phones get fixed point sizes: 12 pt for the question, time and
		// percentage labels and 10 pt for the user, request and page-count labels.
		if(!gas.isSlabWithHighResolution()){
			questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12f);
			timeText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12f);
			timeleftText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12f);
			percentageText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12f);
			user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10f);
			reqText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10f);
			pagecount.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10f);
		}
		
		// Starts at question 0. generateQuestion replaces this with the saved index when the
		// isPlaying_ marker for this chapter is 1.
		currentQuestion = 0;
		createQuestion(currentQuestion);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Sits outside the try block, so the drawer buttons are wired even if building the quiz
		// threw. It still needs the views and preferences set above.
		init();
	}
	/**
	 * Shows the profile popup anchored to the top-right corner. timer1 is cancelled first, and
	 * cancelling the popup restarts the countdown. Guests get a sign-in icon and signed-in users a
	 * sign-out icon. On the GLB build the second icon opens user settings, dimmed and without a
	 * listener when GooglePlusLogin is set; on other builds it opens the how-to-use screen.
	 * Because of the TOP | RIGHT gravity, the x and y offsets are pixels measured from the right
	 * and top edges.
	 */
	public void userimagelistenerCall()
	{
		try
		{
			if(timer1!=null)
			{
				timer1.cancel();
			}
			 dialog = new Dialog(mContext,R.style.CustomDialog);
			 // buildName defaults to GLB when nothing is stored, so the GLB layout is used unless
			 // another build name was saved.
			 if((sharedPreferences1.getString("buildName", "GLB").equalsIgnoreCase("GLB"))) 
			 {
				 dialog.setContentView(R.layout.sharediloag);
			 }
			 else if (gas.isTablet()) {
				 dialog.setContentView(R.layout.sharediloag);
			 } else {
				 dialog.setContentView(R.layout.sharediloag_slab);
			 }
			 
			 track =(ImageView) dialog.findViewById(R.id.track);
			 track.setOnClickListener(tracklistener);
			 user_setting =(ImageView) dialog.findViewById(R.id.user_setting);			 
			 // Going from 0.3 to 0.3 with zero duration and fillAfter holds a view at 30 percent
			 // opacity, which is used here to make it look disabled.
			 AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
	   	     alpha.setDuration(0); // Make animation instant
	   	     alpha.setFillAfter(true); 
			 signout =(ImageView) dialog.findViewById(R.id.signout);
			 
			 if (sharedPreferences1.getBoolean("GuestLogin", false)) {
				 signout.setBackgroundResource(R.drawable.shinin);
				 signout.setOnClickListener(siginlistener);
			} else {
				signout.setBackgroundResource(R.drawable.signout);
				signout.setOnClickListener(signoutlistener);
			}
			     
				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
				
					if((sharedPreferences1.getString("buildName", "GLB").equalsIgnoreCase("GLB"))) 
					{
					if (sharedPreferences1.getBoolean("GooglePlusLogin", false)) {
						user_setting.setBackgroundResource(R.drawable.user_settings);
						user_setting.startAnimation(alpha);
					} else {
						user_setting.setBackgroundResource(R.drawable.user_settings);
						user_setting.setOnClickListener(usersettinglistener);
					}
				 if(gas.isTablet()){
					 WMLP1.x = 97;
					 WMLP1.y = 60;   
				 } else{
					 if(gas.isSlabVaryWithHighResolution())
					 {
					 WMLP1.x = 85;
					 WMLP1.y = 70;
					 }
					 else
					 {WMLP1.x = 68;
					 WMLP1.y = 58;}
				 } 
			}
			else
			{
				user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
				user_setting.setOnClickListener(htuselistener);
				 if(gas.isTablet()){
					 WMLP1.x = 15;
					 WMLP1.y = 50;   
				 } else{
					 if(gas.isSlabVaryWithHighResolution())
					 {WMLP1.x = 40;
					 WMLP1.y = 70;}
					 else
					 {WMLP1.x = 25;
					 WMLP1.y = 40;}
				 } 				
			}
			WMLP1.gravity = Gravity.TOP | Gravity.RIGHT;
			dialog.getWindow().setAttributes(WMLP1);
		
			dialog.show();
			
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					
					callOnSixtysecond();
				}
			});
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		 
	}
	/**
	 * Tracking entry shared by the drawer and popup. It sets the formTrackSettingSignout_ marker
	 * and stores the end time, then sets statemanage so the following onPause finishes the quiz.
	 * Finally it opens the tracker screen for the device type.
	 */
	OnClickListener tracklistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			editor1.putInt("formTrackSettingSignout_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
			editor1.commit();
			gas.setClassNameComeFrom("NewQuiz");
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = Calendar.getInstance().getTime();        
			EndDateTime = df.format(today);
			editor1.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
			editor1.commit();
			gas.setStatemanage(1);
			if(gas.isTablet())
			{
				mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
			}
			else
			{
				mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
			}
			finish();
		}
	};
	
	/**
	 * Opens the settings screen after the same marker, end-time and statemanage steps as tracking.
	 */
	OnClickListener usersettinglistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			editor1.putInt("formTrackSettingSignout_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
			editor1.commit();
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = Calendar.getInstance().getTime();        
			EndDateTime = df.format(today);
			editor1.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
			editor1.commit();
			gas.setClassNameComeFrom("NewQuiz");
			gas.setStatemanage(1);
			if(gas.isTablet())
			{
				mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity"));
			}
			else
			{
				mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity_slab"));
			}
			finish();
		}
	};
	
	/**
	 * Phone search button: refreshes the search data through searchList first, then opens
	 * GlobalSearchCode's own dialog.
	 */
	private void CodeforGlobalSerachInSlab() {
		globalsearch_button_layout = (LinearLayout) findViewById(R.id.globalsearch_button_layout);
		globalsearch_button = (Button) findViewById(R.id.globalsearch_button);
		
		globalsearch_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				searchList();
				GlobalSearchCode obj = new GlobalSearchCode(mContext);
			    obj.showGlobalSearchDialog();
			}
		});
		
	}
	
	/**
	 * Sign-in for a guest. It clears the guest flag, user key and GooglePlusLogin before leaving,
	 * so the next screen starts with no user. Tablets pick the login or combined sign-in screen by
	 * buildName; phones always get the combined slab screen.
	 */
	OnClickListener siginlistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Module");
			editor1.putBoolean("GuestLogin", false);
			editor1.putString("user_key", "");
			editor1.putBoolean("GooglePlusLogin", false);
			editor1.commit();
			gas.setStatemanage(1);
			if (gas.isTablet()) 
			{
				if((sharedPreferences1.getString("buildName", "GLB").equalsIgnoreCase("GLB")))
				{
					startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
				}
				else
				{
					startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
				}
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
			}
			finish();
		}
	};
	/**
	 * super.finish runs first. On tablets the custom enter and exit animations then replace the
	 * default transition; overridePendingTransition takes effect only when called right after
	 * finish.
	 */
	@Override
    public void finish()
   {
         super.finish();
         
         if(gas.isTablet()) {
        	 ( (Activity)mContext).overridePendingTransition(R.anim.animation,R.anim.animation2);
		 }
   }

	/**
	 * Sign-out sets the tracking marker, clears login and records the end time. For a
	 * GooglePlusLogin session it also calls NetworkStatus.signout and clears that flag. It then
	 * opens the sign-in screen chosen as in siginlistener.
	 */
	OnClickListener signoutlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			
			editor1.putInt("formTrackSettingSignout_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
			editor1.putBoolean("login", false);
			editor1.commit();
			

			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    		Date today = Calendar.getInstance().getTime();        
    		 EndDateTime = df.format(today);
    		 
    		 editor1.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
				 editor1.commit();
				
			if (sharedPreferences1.getBoolean("GooglePlusLogin", false)) {
				
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
				editor1.putBoolean("GooglePlusLogin", false);
				editor1.commit();
			}
			gas.setStatemanage(1);
			if (gas.isTablet()) 
			{
				if((sharedPreferences1.getString("buildName", "GLB").equalsIgnoreCase("GLB")))
				{
					mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
				}
				else
				{
					mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
				}
			} else {
				mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
			}
			finish();
		}

	};

	/**
	 * Wires the drawer. Guests get a dimmed reset with no listener. The rating row and its divider
	 * are hidden unless Global.market matches the market name tested in the condition. Sign-in or
	 * sign-out is shown depending on the guest flag. Each action has both an icon and a row, and
	 * both get the same listener.
	 */
	void init() { 
		resetImage = (ImageButton)findViewById(R.id.resetImage);
		if (!sharedPreferences1.getBoolean("GuestLogin", false)) {
			resetImage.setOnClickListener(resetlistener);
		}
		LinearLayout rate=(LinearLayout)findViewById(R.id.rate);
		LinearLayout rateingline = (LinearLayout)findViewById(R.id.ratingline);
		
		if (!Global.market.equalsIgnoreCase("google")) {
			rate.setVisibility(View.GONE);
			rateingline.setVisibility(View.GONE);
		}
		
		trackImage = (LinearLayout)findViewById(R.id.trackImage);
		trackImage.setOnClickListener(tracklistener);
		
		signinImage = (LinearLayout)findViewById(R.id.signinImage);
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
		emailImage = (ImageButton)findViewById(R.id.emailImage);
		emailImage.setOnClickListener(emaillistener);
		rateitImage  = (ImageButton)findViewById(R.id.rateitImage);
		rateitImage.setOnClickListener(ratinglistener);
		facebookImage = (ImageButton)findViewById(R.id.facebookImage);
		facebookImage.setOnClickListener(fblistener);
		emailtofriendImage = (ImageButton)findViewById(R.id.emailtofriendImage);
		emailtofriendImage.setOnClickListener(emailtofriendlistener);
		aboutusImage = (ImageButton)findViewById(R.id.aboutusImage);
		aboutusImage.setOnClickListener(aboutuslistener);
		disclaimerImage = (ImageButton)findViewById(R.id.disclaimerImage);
		disclaimerImage.setOnClickListener(disclaimerlistener);
		howtouseImage = (ImageButton)findViewById(R.id.howtouseImage);
		howtouseImage.setOnClickListener(htuselistener);
		helpImage = (ImageButton)findViewById(R.id.helpImage);
		helpImage.setOnClickListener(helpandsupportlistener);
		
		resetText = (TextView)findViewById(R.id.resetText);
		resetText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		shareText = (TextView)findViewById(R.id.shareText);
		shareText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		emailText = (TextView)findViewById(R.id.emailText);
		emailText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		rateitText = (TextView)findViewById(R.id.rateitText);
		rateitText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		facebookText = (TextView)findViewById(R.id.facebookText);
		facebookText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		youtubeText = (TextView)findViewById(R.id.youtubeText);
		youtubeText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		emailtofriendText = (TextView)findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		aboutText = (TextView)findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		aboutusText = (TextView)findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		disclaimerText = (TextView)findViewById(R.id.disclaimerText);
		disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		howtouseText = (TextView)findViewById(R.id.howtouseText);
		howtouseText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		helpText = (TextView)findViewById(R.id.helpText);
		helpText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		morefromwagmobText = (TextView)findViewById(R.id.morefromwagmobText);
		morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		relateappsText = (TextView)findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		reset = (RelativeLayout)findViewById(R.id.reset);
		if (sharedPreferences1.getBoolean("GuestLogin", false)) {
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
	   	     alpha.setDuration(0); // Make animation instant
	   	     alpha.setFillAfter(true); 
	   	     reset.startAnimation(alpha);
	     
		} else{
			reset.setOnClickListener(resetlistener);
		}
		
		fb = (LinearLayout)findViewById(R.id.likeit);
		fb.setOnClickListener(fblistener);
		youtube = (LinearLayout)findViewById(R.id.youtube);
		youtube.setOnClickListener(youtubelistner);
		email = (LinearLayout)findViewById(R.id.email);
		email.setOnClickListener(emaillistener);
		rating = (LinearLayout)findViewById(R.id.rate);
		rating.setOnClickListener(ratinglistener);
		htuse = (LinearLayout)findViewById(R.id.howtousesetting);
		htuse.setOnClickListener(htuselistener);
		Emailtofri = (LinearLayout)findViewById(R.id.emailtofriend);
		Emailtofri.setOnClickListener(emailtofriendlistener);
		aboutus = (LinearLayout)findViewById(R.id.aboutus);
		aboutus.setOnClickListener(aboutuslistener);
		disclaimer = (LinearLayout)findViewById(R.id.disclaimer);
		disclaimer.setOnClickListener(disclaimerlistener);
		helpandsupport = (LinearLayout)findViewById(R.id.helpandsupport);
		helpandsupport.setOnClickListener(helpandsupportlistener);
	}
	
	/**
	 * Clears the option area and question list, parses the quiz file again, resets the swipe flags
	 * and builds a question. The index used is the static currentQuestion.
	 */
	private void createQuestion(int currentclicked) {

		optionscreen.removeAllViews();

		try {

			if (myQuestionsList.size() > 0){
				myQuestionsList.clear();
			}
			
			// ParseXML must run first because generateQuestion indexes myQuestionsList and uses
			// totalPagesinquiz.
			ParseXML();
			isLeftSwep=false;isRightSwep=true;
			generateQuestion(currentQuestion);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void progressWheelModuleCall(Activity activity) {
    }
	
	/**
	 * Rating entry. With no connection only a toast appears. Otherwise a star dialog sends three
	 * to five stars straight to the store page and two stars or one star to feedback prompts;
	 * maybe-later just closes it.
	 */
	OnClickListener ratinglistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error),  Toast.LENGTH_LONG).show();
			}
			else
			{
				// dlg is static and shared with the help, about-us and disclaimer dialogs, so it
				// always refers to whichever of them was created last.
				dlg= new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.rating);
				star5 =(ImageButton)dlg.findViewById(R.id.fivestar);
				star4 =(ImageButton)dlg.findViewById(R.id.fourstar);
				star3 =(ImageButton)dlg.findViewById(R.id.threestar);
				star2 =(ImageButton)dlg.findViewById(R.id.twostar);
				star1 =(ImageButton)dlg.findViewById(R.id.onestar);
				mayblater =(ImageButton)dlg.findViewById(R.id.maybelater);
				
				star5.setOnClickListener(ratingsitelistener);
				star4.setOnClickListener(ratingsitelistener);
				star3.setOnClickListener(ratingsitelistener);
				star2.setOnClickListener(ratingdialogtwolistener);
				star1.setOnClickListener(ratingdialogonelistener);
				mayblater.setOnClickListener(maybelistener);
				dlg.show();
			}
			
		}
	};
	
	OnClickListener ratingdialogonelistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
			alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which)
				{
					System.gc();
					
					String appName = (String) getText(R.string.app_name);

					String subject = "Feedback for " + appName	+ " application";
					String emailAddress = "team@quizapp.example";
					PackageInfo pinfo = null;
					
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
					
					// Version code and name come from this app's own PackageInfo.
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;
	
					String s = "Application Name: " + appName	+ "\n";
					String s1 = "Version Code: " + versionCode	+ "\n";
					String s2 = "Version Name: " + versionName	+ "\n";
					String s3 = "Code Base Version: "	+ (String) getText(R.string.code_base_version)	+ "\n";
					String s4 = "Phone Model " + Build.MODEL + "\n";
					String s5 = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase() + "\n";
					String s6 = "Software Version: " + Build.VERSION.RELEASE	+ "\n";
					Intent emailIntent = new Intent( android.content.Intent.ACTION_SEND);
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
					emailIntent.setType("text/plain");
					
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);
					
					// The body lists app name, version code and name, the code base version
					// string, device model, manufacturer in upper case and OS release, one per
					// line.
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,\n\nMy Device Specification\n" + s	+ s1 + s2 + s3	+ s4 + s5 + s6);
					
					// resolveActivity returns null when no installed app can handle the intent.
					// Checking it first shows a toast instead of letting startActivity throw
					// ActivityNotFoundException.
					if (emailIntent.resolveActivity(getPackageManager()) != null) {
						mContext.startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					} else {
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				}
			});
			alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					try{
						System.gc();
						mActivity.getResources();
						final String rating = mActivity.getPackageName();
						Log.i("rating","res"+rating);

						String url = "market://details?id=" + rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if (i1.resolveActivity(getPackageManager()) != null) {
							mContext.startActivity(i1);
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
	 * Two-star prompt with the same Yes (feedback email) and No (store page) actions as the
	 * one-star prompt; only the message differs.
	 */
	OnClickListener ratingdialogtwolistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener","ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog,int which)
				{
					System.gc();

					String appName = (String) getText(R.string.app_name);

					String subject = "Feedback for " + appName	+ " application";
					String emailAddress = "team@quizapp.example";
					PackageInfo pinfo = null;

					try{
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					}catch (NameNotFoundException e){
						e.printStackTrace();
					}

					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;

					String s = "Application Name: " + appName + "\n";
					String s1 = "Version Code: " + versionCode + "\n";
					String s2 = "Version Name: " + versionName + "\n";
					String s3 = "Code Base Version: "+ (String) getText(R.string.code_base_version) + "\n";
					String s4 = "Phone Model " + Build.MODEL + "\n";
					String s5 = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase() + "\n";
					String s6 = "Software Version: " + Build.VERSION.RELEASE + "\n";
					Intent emailIntent = new Intent( android.content.Intent.ACTION_SEND);
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,\n\nMy Device Specification\n" + s + s1 + s2 + s3	+ s4 + s5 + s6);
					if (emailIntent.resolveActivity(getPackageManager()) != null) {
						mContext.startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					} else {
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}

				}
			});
			alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which){
					try
					{
						System.gc();
						mActivity.getResources();
						final String rating = mActivity.getPackageName();
						Log.i("rating","res"+rating);
						String url = "market://details?id=" + rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if (i1.resolveActivity(getPackageManager()) != null) {
							mContext.startActivity(i1);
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
	 * Closes the rating dialog, which dlg holds because ratinglistener assigned it.
	 */
	OnClickListener maybelistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			try{
				Log.i("maybelater","maybelater");
				dlg.dismiss();
			 } catch (Exception e) {
				 e.printStackTrace();
			 }
		}
	};
	
	/**
	 * Three, four and five stars all open the store details page for this package.
	 */
	OnClickListener ratingsitelistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			try
			{
				System.gc();
				mActivity.getResources();
				final String rating = mActivity.getPackageName();
				Log.i("rating","res"+rating);
				String url = "market://details?id=" + rating;
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
					mContext.startActivity(i1);
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			 } catch (Exception e) {
				 e.printStackTrace();
			 }
		}
	};
	
	/**
	 * With a connection, opens the link in the FACEBOOK_LINK string resource through ACTION_VIEW,
	 * guarded by resolveActivity. Offline, only a toast appears.
	 */
	OnClickListener fblistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			
			if(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error),  Toast.LENGTH_LONG).show();
			}
			else
			{
				String url = (String) getText(R.string.FACEBOOK_LINK);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                if (i.resolveActivity(getPackageManager()) != null) {
                    mContext.startActivity(i);
                } else {
                    Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
                }
			}
		}
	};
	
	/**
	 * Scores Global.userAnswer against the current question's letter, ignoring case and
	 * surrounding spaces, so a correct letter B and a user answer of " b" match. Only a correct
	 * answer raises totalCurrectAns. Both outcomes set currentquizwrongandright for the result
	 * image and go through callAlertforCurrect, which stops the countdown and shows the result.
	 * correctAns and Global.userAnswer must both be set before this is called.
	 */
	public void quizOrOptionTouch(){
		if (correctAns.trim().equalsIgnoreCase(Global.userAnswer.trim())) {
			totalCurrectAns++;
			Log.e("", "callAlertforCurrect");
			currentquizwrongandright = true;
			callAlertforCurrect(this);
		} else {
			Log.e("",
					"callAlertforWrong");
			currentquizwrongandright = false;
			callAlertforCurrect(this);
		}
	}
	
	/**
	 * Per-question data built by ParseXML, which fills four fields: questionImage (question page
	 * name), optionImage (description page name from the description element), correctAns (the
	 * correctoption letter) and questionType.
	 */
	public class quizDataBean{
		String correctAns,option1,option2,option3,option4,option5,option6,description,questionText1;
		String optionImage;
		String questionImage;
		String questionType;
		
		public String getQuestionImage() {
			return questionImage;
		}

		public void setQuestionImage(String questionImage) {
			this.questionImage = questionImage;
		}

		public String getOptionImage() {
			return optionImage;
		}

		public void setOptionImage(String optionImage) {
			this.optionImage = optionImage;
		}

		public String getQuestionType() {
			return questionType;
		}

		public void setQuestionType(String questionType) {
			this.questionType = questionType;
		}

		public String getDescription() {
			return description;
		}
	
		public void setDescription(String description) {
			this.description = description;
		}
		
		public String getCorrectAns() {
			return correctAns;
		}

		public void setCorrectAns(String correctAns) {
			this.correctAns = correctAns;
		}

		public String getQuestionText1() {
			return questionText1;
		}

		public void setQuestionText1(String questionText1) {
			this.questionText1 = questionText1;
		}

		public String getOption1() {
			return option1;
		}

		public void setOption1(String option1) {
			this.option1 = option1;
		}

		public String getOption2() {
			return option2;
		}

		public void setOption2(String option2) {
			this.option2 = option2;
		}

		public String getOption3() {
			return option3;
		}

		public void setOption3(String option3) {
			this.option3 = option3;
		}

		public String getOption4() {
			return option4;
		}

		public void setOption4(String option4) {
			this.option4 = option4;
		}

		public String getOption5() {
			return option5;
		}

		public void setOption5(String option5) {
			this.option5 = option5;
		}

		public String getOption6() {
			return option6;
		}

		public void setOption6(String option6) {
			this.option6 = option6;
		}
	}
	
	/**
	 * Help dialog: a new WebView loads the bundled help page from assets into the dialog's main
	 * layout under a Help and Support header.
	 */
	View.OnClickListener helpandsupportlistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			dlg= new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			header.setText("Help and Support");
				url = "file:///android_asset/help00and00support_1.html";
				aboutdisc.loadUrl(url);
				ll1.addView(aboutdisc);
			dlg.show();
		}
	};
	
	/**
	 * Opens the how-to-use screen for the device type without finishing, so back returns to the
	 * quiz.
	 */
	View.OnClickListener htuselistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			if (gas.isTablet()) 
			{
				mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
		    }
			else
			{
				mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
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
	 * Share by email. With a connection it opens a chooser for ACTION_SEND with an empty recipient
	 * and a subject and body naming the app; offline a toast reports the network error.
	 */
	View.OnClickListener emailtofriendlistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				Toast.makeText(getBaseContext(), getString(R.string.network_error),  Toast.LENGTH_LONG).show();
			}
			else
			{	
				String appName = (String) getText(R.string.app_name);

				String subject = "Have a look at " + appName+ " application.";
				String emailAddress = "";
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}

				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;

				BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				
				String s = "I like " + appName	+ ", a Brightlearn application.\n\n";
				
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
				emailIntent.setType("image/png");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT,
						"Hello Friend ,\n\n" + s
						+ "I think you should use this application.\n\nIt will be helpful for you.\n\n");
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					mContext.startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}
			
		}
	};
	
	/**
	 * About-us dialog built the same way as the help dialog, loading a bundled welcome page.
	 */
	View.OnClickListener aboutuslistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dlg= new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			final WebView aboutdisc = new WebView(mContext);
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			header.setText("About Us");
			
				url = "file:///android_asset/vellanex00welcome_1.html";
				aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			
			dlg.show();
			
		}
	};
	
	/**
	 * Disclaimer dialog built the same way as the help dialog, loading the bundled disclaimer
	 * page.
	 */
	View.OnClickListener disclaimerlistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			dlg= new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			header.setText("Disclaimer");
			
				url = "file:///android_asset/disclaimer_1.html";
				aboutdisc.loadUrl(url);
			
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};
	
	/**
	 * Reset confirmation. Yes clears stored progress through reset, marks the sync state as reset,
	 * runs UpdatedSynkString and finishes. It then opens goSalesTrainActivity when
	 * Global.comboornot is set, or the module screen otherwise. No only closes the dialog.
	 */
	public void ShowDialogForReset() {
		try
		{
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setCancelable(true);
		builder.setTitle(getString(R.string.resetDialogTitle));
		builder.setMessage(getString(R.string.resetDialogMessage));
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				gas.setStatemanage(1);
				reset();
				
				gas.setUpdateOrReset("reset");
				UpdatedSynkString updatedSynkString = new UpdatedSynkString(mContext);
		    	updatedSynkString.UpdatedSynkStringCall();
				
				finish();
				if (Global.comboornot) {
					if (gas.isTablet()) {
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
					} else {
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
					}
				} else {
					if (gas.isTablet()) {
						startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
					} else {
						startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
					}
				}
				
			}});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}});
		builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
/**
 * Clears progress for each module 1..getTotalModule and, inside it, for chapters
 * 1..subchepterlength_; when that count was never stored it is 0 and the chapter loop is skipped.
 * Each chapter gets its five done flags set false, both question counts zeroed, start and end
 * times overwritten with a zeroed timestamp string and its resume entry emptied. Each module's
 * percentage goes to 0. Two modules of 3 and 4 chapters write 7 chapter groups. Edits are
 * committed per module, then once more after the result string is cleared.
 */
void reset() {
		
		for (int x = 1; x <= gas.getTotalModule(); x++) {

			for (int y = 1; y <= sharedPreferences1.getInt("subchepterlength_" + Global.appid + "_" + x + "_" + userKey + "_", 0); y++) {
				editor1.putBoolean("InnerCircleVideoDoneOrNot_"+ Global.appid + "_" + x + "_" + y + "_" + userKey, false);
				editor1.putBoolean("InnerCircleQuizDoneOrNot_"	+ Global.appid+ "_" + x + "_" + y + "_" + userKey, false);
				editor1.putBoolean("InnerCircleTutorialDoneOrNot_"+ Global.appid + "_" + x + "_" + y + "_" + userKey, false);
				editor1.putBoolean("InnerCircleFlashcardDoneOrNot_"	+ Global.appid + "_" + x + "_" + y + "_" + userKey, false);
				editor1.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + userKey, false);
				editor1.putInt("totalquestioncount_"+ Global.appid + "_" + x + "_" + y + "_" + userKey, 0);
				editor1.putInt("correctquestioncount_"	+ Global.appid + "_" + x + "_" + y + "_" + userKey, 0);
				
				editor1.putString("startTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
				editor1.putString("endTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
				editor1.putString("CurrentResume_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "");
				}
			editor1.putFloat("modulePercentage_" + Global.appid + "_" + x + "_" + userKey, 0);
			editor1.commit();
		}
		editor1.putString("ResultProgressString_"+userKey, "");
		editor1.commit();
	}

OnClickListener youtubelistner = new OnClickListener() {	
	@Override
	public void onClick(View v) {
		System.gc();
		Log.i("call inside","listnere");
		String url = (String) getText(R.string.YOUTUBE_LINK);
        Intent i1 = new Intent(Intent.ACTION_VIEW);
        i1.setData(Uri.parse(url));
        if (i1.resolveActivity(getPackageManager()) != null) {
            mContext.startActivity(i1);
        } else {
            Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
        }
	}
};
	
/**
 * Puts the given name, already title-cased by onCreate, into the user_text label.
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
		Log.e("", "Global.GlobalSearchList.size()... " + Global.GlobalSearchList.size());
	}

	/**
	 * Answer record per question built by ParseXML. question holds the question page name and
	 * CurrentAns the description page name. questionAns is 1 to 4 for letters A to D and 0 for any
	 * other letter. userAns is 0 and both flags are false until the question is answered.
	 */
	public class AnsBeen {

		String question;
		String fill_blank_ans;
		public String getQuestion() {
			return question;
		}
		public String getUserans_fill() {
			return fill_blank_ans;
		}
		public int getQuestionAns() {
			return questionAns;
		}
		public int getUserAns() {
			return userAns;
		}
		public void setQuestion(String question) {
			this.question = question;
		}
		public void setUserans_fill(String fill_blank_ans) {
			this.fill_blank_ans = fill_blank_ans;
		}
		public void setQuestionAns(int questionAns) {
			this.questionAns = questionAns;
		}
		public void setUserAns(int userAns) {
			this.userAns = userAns;
		}
		public String getCurrentAns() {
			return CurrentAns;
		}
		public void setCurrentAns(String currentAns) {
			CurrentAns = currentAns;
		}
		public void setAnswered(boolean isAnswered) {
			this.isAnswered = isAnswered;
		}
		public boolean isAnswered() {
			return isAnswered;
		}
		public void setIssekeeped(boolean issekeeped) {
			this.issekeeped = issekeeped;
		}
		public boolean isIssekeeped() {
			return issekeeped;
		}
		
		String CurrentAns;
		int questionAns; //correct option/ans
		int userAns;
		boolean issekeeped=false;
		public boolean isAnswered=false;
	}
    /**
     * Upper-cases the first letter of each space-separated word and lower-cases the rest, adding a
     * space after each word until the output is as long as the input. For quiz USER: after Quiz
     * the length is 4, not 9, so a space follows; after User it is 9, so none is added, giving
     * Quiz User. An empty name returns an empty string.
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
     * Returns a new ARGB_8888 bitmap of the target size: 120 px on tablets under 9 inches, 55 px
     * on larger tablets and 35 px on phones. A rounded rectangle with 150 px corner radii, more
     * than half of any of these sizes, fills the canvas as a circle. SRC_IN then keeps only the
     * pixels of the scaled source that land on that circle. The input bitmap is not modified.
     */
    public Bitmap getRoundedShape(Bitmap bitmap) 
    {
			if(gas.isTablet())
			{
				if(gas.getScreenInches() < 9.0)
				{
					targetWidth =  120;
					targetHeight =  120;
				}
				else
				{
					targetWidth =  55;
					targetHeight =  55;
				}
			}
			else
			{
				targetWidth =  35;
				targetHeight = 35;
			}
			 
    	  Bitmap output=Bitmap.createBitmap(targetWidth, targetHeight,Bitmap.Config.ARGB_8888);
    	  Canvas canvas=new Canvas(output);    
    	  Paint paint=new Paint();
    	  Rect rect=new Rect(0,0,targetWidth,targetHeight);
    	  RectF rectF=new RectF(rect);
    	  paint.setAntiAlias(true);
    	  canvas.drawARGB(0,0,0,0);
    	  paint.setColor(0xff424242);
    	  canvas.drawRoundRect(rectF,150,150,paint);
    	  paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
    	  Bitmap sourceBitmap=bitmap;
    	  canvas.drawBitmap(sourceBitmap,new Rect(0,0,sourceBitmap.getWidth(),sourceBitmap.getHeight()),new Rect(0,0,targetWidth,targetHeight), paint);
    	  return output; 
    }
    
	/**
	 * Shows the question at index current. Timers are cancelled first so no countdown from the
	 * previous question can fire into this one, and the scroll view returns to the top. The
	 * question's questionImage loses any .html ending and gains _combo, so q3.html becomes
	 * q3_combo and is loaded as q3_combo.html. The countdown then starts from a page-load callback
	 * or, in server mode after question 0, right after the load is requested.
	 */
	private void generateQuestion(int current) {
		try {
			
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			
			if (timer1 != null) {
				timer1.cancel();
				timer1 = null;
			}
			
			msv.fullScroll(ScrollView.FOCUS_UP);
			
			
			
			// A saved session is resumed only once: the isPlaying_ marker is set back to 0, then
			// the saved index, score and seconds left replace the current values.
			if(sharedPreferences1.getInt("isPlaying_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0)==1)
			{
				editor1.putInt("isPlaying_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
				editor1.commit();
				current = sharedPreferences1.getInt("currentQuestion_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
				totalCurrectAns = sharedPreferences1.getInt("totalCurrectAns_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
				flag = sharedPreferences1.getInt("flagForTime_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
				timeVartoShow = sharedPreferences1.getInt("timeVartoShow_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
				flag = 0;
			}
			else
			{
				flag = 0;
			}
		} catch (Exception e3) {
			e3.printStackTrace();
		}
		try {
				// The displayed count is 1-based, so index 0 of 12 reads Question 1 of 12. The
				// total is also stored under totalquestioncount_ for this chapter.
				pagecount.setText("Question " + (current + 1) + " of " + totalPagesinquiz);
				editor1.putInt("totalquestioncount_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, totalPagesinquiz);
				editor1.commit();
				temp = current;
				currentQuestion = current;
				
				// No left swipe on the first question.
				if(currentQuestion==0){isLeftSwep=false;}else{isLeftSwep=true;}

				try {
					myscreen.removeAllViews();
				} catch (Exception e3) {
					e3.printStackTrace();
				}

				quizDataBean qdata=myQuestionsList.get(current);
				String str=qdata.getQuestionImage();
				key=str;
				if(str.contains(".html"))key=str.substring(0, str.indexOf(".html"));
				Log.i("the finala image here","yhe "+key);
				String givenquestion=key+"_"+(gas.getTagIdModule()+1)+".html";
				mynewpath = key+"_combo";
				
				// The next question's path is computed only when there is a next question; on the
				// last one mynewpath1 keeps its earlier value.
				if(current<totalPagesinquiz-1){
					quizDataBean qdata1=myQuestionsList.get(current+1);
					String str1=qdata1.getQuestionImage();
					key1=str1;
					if(str1.contains(".html"))key1=str1.substring(0, str1.indexOf(".html"));
					mynewpath1 = key1+"_combo";
				}
				
				qdata.getOptionImage();
				correctAns = qdata.getCorrectAns();
				currectFromBean = oneHtmlAnsBean.getCurrectAns();
				userClickedOption=oneHtmlAnsBean.getUserClickedOption();
				
				// Server mode: pages come over https from the first server link's quiz path, with
				// LOAD_CACHE_ELSE_NETWORK so a page already in the cache is served from it.
				if(Global.serversideornot)
				{
					Log.i("second webview call first time","currentQuestion "+currentQuestion);
					// Only question 0 creates the two WebViews. Each exposes a JavaScriptInterface
					// built with this activity to page scripts under the name Android.
					if(currentQuestion+1==1)
					{
						refview = new WebView(mContext);
						refview.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
						refview.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
						refview.addJavascriptInterface(new JavaScriptInterface(this), "Android");
						refview.getSettings().setJavaScriptEnabled(true);
						refview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
						refview.getSettings().setAppCacheEnabled(true);
						refview.getSettings().setLoadsImagesAutomatically(true);
						refview.setWebViewClient(new WebViewClient() {
	           			  @Override
	           			  public void onPageFinished(WebView view, String url) 
	           			  {
	           				  Log.e("onPageFinished..","onPageFinished 1 ");
	           				  try
	           				  {
	           					  // Clearing quizflag1 tells the 10-second network check that the
	           					  // page arrived. On question 0 the countdown starts only here,
	           					  // after loading, and the spinner is closed.
	           					  quizflag1=false;
	           					  if(currentQuestion==0)
	           					  {
	           						callOnSixtysecond();
	           						if(progressDialog!=null && progressDialog.isShowing())
	           						{
	           							progressDialog.dismiss();
	           						}
	 	           				  }
	           				  }
	           				  catch(Exception e)
	           				  {
	           					  e.printStackTrace();
	           				  }
	           				  // After each load the page's JavaScript function Wrapper is called
	           				  // with the argument android.
	           				  refview.loadUrl("javascript:Wrapper('android')");
	           				  Log.e("onPageFinished..","onPageFinished 2");
	           			  }
	           			  @Override
		           		  public boolean shouldOverrideUrlLoading(WebView view, String url) {   
		           			view.loadUrl(url);
		           		  return true; }
		           			  @Override
		           			  public void onLoadResource(WebView view, String url) {
		           				  // The first resource request of question 0 opens the spinner;
		           				  // the null check stops later requests from opening more.
		           				  if(progressDialog==null)
		           				  {
		           					  if(currentQuestion==0)
		           					  {
		           				      progressDialog =new TransparentProgressDialog(mContext,R.drawable.enviant);  
		           					  progressDialog.setCanceledOnTouchOutside(false);
		           					  progressDialog.show();
		           					  Log.e("progressDialog","progressDialogshow");
		           					  }
		           				  }
		           			  }
	           			  });
						Log.i("firs webview call first time","time");
						// refview1 gets the same settings as refview and, on load, clears
						// quizflag2 and calls Wrapper in the same way. It loads input1, the next
						// question's page.
						refview1 = new WebView(mContext);
						refview1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
						refview1.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
						refview1.addJavascriptInterface(new JavaScriptInterface(this), "Android");
						refview1.getSettings().setJavaScriptEnabled(true);
						refview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
						refview1.getSettings().setLoadsImagesAutomatically(true); 
						refview1.getSettings().setAppCacheEnabled(true);
						refview1.setWebViewClient(new WebViewClient() {
	           			  @Override
	           			  public void onPageFinished(WebView view, String url) 
	           			  {
	           				  Log.e("onPageFinished..","onPageFinished 2 ");
	           				  try
	           				  {
	           					quizflag2=false;
	           				  }
	           				  catch(Exception e)
	           				  {
	           					  e.printStackTrace();
	           				  }	           				  
	           				  refview1.loadUrl("javascript:Wrapper('android')");
	           				  Log.e("onPageFinished..","onPageFinished 2");
	           			  }
	           			  @Override
		           		  public boolean shouldOverrideUrlLoading(WebView view, String url) {   
		           			view.loadUrl(url);
		           		  return true; }
		           			  @Override
		           			  public void onLoadResource(WebView view, String url) {
		           				  
		           			  }
	           			  });
						
						// Both branches of each Global.searchclick test build the same name, so
						// input is mynewpath plus .html and input1 is mynewpath1 plus .html.
						if(Global.searchclick)
						{
							input= mynewpath+".html";
						}
						else
						{
							input= mynewpath+".html";
						}
						
						if(Global.searchclick)
						{
							input1= mynewpath1+".html";
						}
						else
						{
							input1= mynewpath1+".html";
						}
						
						Log.d("quiz url","quiz url"+"https://"+Global.serverlink.get(0).getQuizpath()+"/"+input);
						refview.loadUrl("https://"+Global.serverlink.get(0).getQuizpath()+"/"+input);
						refview1.loadUrl("https://"+Global.serverlink.get(0).getQuizpath()+"/"+input1);
					}
					else
					{
							// Later questions reuse refview and refview1 and only point them at
							// the new page names.
							if(Global.searchclick)
							{
								input= mynewpath+".html";
							}
							else
							{
								input= mynewpath+".html";
							}
							
							if(Global.searchclick)
							{
								input1= mynewpath1+".html";
							}
							else
							{
								input1= mynewpath1+".html";
							}
							
							Log.d("quiz url","quiz url"+"https://"+Global.serverlink.get(0).getQuizpath()+"/"+input);
							refview.loadUrl("https://"+Global.serverlink.get(0).getQuizpath()+"/"+input);
							refview1.loadUrl("https://"+Global.serverlink.get(0).getQuizpath()+"/"+input1);
					}
					// Question 0 starts its clock from onPageFinished instead, so the first page's
					// loading time does not count against the user.
					if(currentQuestion!=0)
					{
						callOnSixtysecond();
					}
					// refview goes back into myscreen, which removeAllViews emptied above. A view
					// can only have one parent, so that removal must come first.
					myscreen.addView(refview);
					System.gc();
					
					// The description page for this question is loaded into a separate transparent
					// WebView from the same server path.
					String descriptnPagename=myQuestionsList.get(current).getOptionImage();
					String descriptnPage="https://"+Global.serverlink.get(0).getQuizpath()+"/"+descriptnPagename;
					Log.d("description page name---------------",descriptnPage);
					final WebView mImgView = new WebView(mContext);
					mImgView.setBackgroundColor(Color.TRANSPARENT);
					mImgView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                    mImgView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
                    mImgView.getSettings().setJavaScriptEnabled(true);
                    mImgView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                    mImgView.setScrollbarFadingEnabled(true);
                   
                    mImgView.getSettings().setLoadsImagesAutomatically(true);
                    mImgView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    mImgView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                        
                        @Override
				    	  public void onLoadResource(WebView view, String url) {
				    	
				    	  }
				    	  
				    	  @Override
				    	  public void onPageFinished(WebView view, String url) 
				    	  {
				    		  
				    	  }
                    });
                    mImgView.loadUrl(descriptnPage);
				}
				else
				{
					// Local mode: a new transparent WebView is created for each question and loads
					// the page from the assets HTML folder. When loading finishes, Wrapper is
					// called without arguments and the countdown starts, so each clock begins once
					// its page is ready.
					final WebView refview = new WebView(mContext);
					 refview.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
					refview.setBackgroundColor(Color.TRANSPARENT);
					refview.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
					refview.addJavascriptInterface(new JavaScriptInterface(this), "Android");
					refview.getSettings().setJavaScriptEnabled(true);
					refview.setWebViewClient(new WebViewClient() {
	           			  @Override
	           			  public void onPageFinished(WebView view, String url) 
	           			  {
	           				  Log.e("onPageFinished..","onPageFinished 1 ");
	           				  refview.loadUrl("javascript:Wrapper()");
	           				  Log.e("onPageFinished..","onPageFinished 2");
	           				  callOnSixtysecond();
	           		      }
	           		  	});

					if(Global.searchclick)
					{
						input= mynewpath+".html";
					}
					else
					{
						input= mynewpath+".html";
					}
					
					Log.e("", "html is : "+givenquestion+""+input);
					refview.loadUrl("file:///android_asset/HTML/"+input);
					myscreen.addView(refview);
				}
				System.gc();
				
			} catch (ArrayIndexOutOfBoundsException e3) {
				e3.printStackTrace();
			} catch (NullPointerException e3) {
				e3.printStackTrace();
			} catch (Exception e3) {
				e3.printStackTrace();
			}
	}
	/**
	 * Counts a matched option. When the option at 1-based indexofArray is marked 1 in
	 * quizPlayArray and its letter is in optionSplitArray, flagForNextSwap goes up once.
	 * indexofArray 2 checks quizPlayArray[1] and letter b.
	 */
	public void makeGreenOrRed(int indexofArray)
		{
			if(quizPlayArray[indexofArray-1]==1){
				String searchingFor = TotalOptionArray[indexofArray-1];
				for (String option : optionSplitArray) {
					if (searchingFor.equals(option)) {
						flagForNextSwap++;
						break;
					}
				}
			}
	}
	
	/**
	 * Rebuilds myQuestionsList and myAnsweredList from the quiz XML named by the current chapter's
	 * first quiz entry plus .xml. totalPagesinquiz is set to the number of question elements. Each
	 * question's children questionImage, description, correctoption and questiontype (names
	 * matched ignoring case) fill one quizDataBean and one AnsBeen. Any exception is printed, and
	 * the lists keep whatever was added before it.
	 */
	private void ParseXML()
	{
	AssetManager assetManager = getAssets();
	
	try{
		if(myQuestionsList.size()>0){
			myQuestionsList.removeAll(myQuestionsList);
		}
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	
	try
	{
		if(myAnsweredList.size()>0){
			myAnsweredList.removeAll(myAnsweredList);
		}
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	
	
	try{
	
	String filename = ((WindowXmlParse.Quiz)((WindowXmlParse.Chepter)Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist().get(((gas.getClickSubInnerCircleTagId())-1))).getQuizlist().get(0)).getQuizhtmlview()+".xml";
	Log.i("the filename is ","here is the final build"+filename);
	Element root;
	/**
	 * get xml file here
	 */
	if(Global.serversideornot){
		// Server mode reads a copy on external storage, in a folder named after the package with
		// every @ and . removed, then the subject key folder. For example com.example.app becomes
		// comexampleapp.
		String xmlname=Environment.getExternalStorageDirectory()+File.separator+getPackageName().replaceAll("[@.]*", "")+"/"+gas.getSubjectkey()+"/"+filename;
   		InputStream in = new FileInputStream(xmlname);
   		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
   		Document doc = builder.parse(in);
   		root = doc.getDocumentElement();
	}
	else{
		// Otherwise the XML is opened from the app's assets under that file name.
		InputStream stream = assetManager.open(filename);
		/**Code to parse XML*****/
   		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
   		Document dom = builder.parse(stream);
   		root = dom.getDocumentElement();
	}
	
	NodeList items = root.getElementsByTagName("question");
	totalPagesinquiz=items.getLength();
	for (int i=0;i<items.getLength();i++){
		quizDataBean appcont = new quizDataBean();	String questionImage=null;String optionImage=null;String correctAns=null;String questionType=null;
		Node item = items.item(i);
		NodeList properties = item.getChildNodes();
		for (int j = 0; j < properties.getLength(); j++) {
			Node property = properties.item(j);
			String name = property.getNodeName();
			if(name.equalsIgnoreCase("questionImage")) {
				questionImage=property.getFirstChild().getNodeValue();
			}
			if(name.equalsIgnoreCase("description")) {optionImage=property.getFirstChild().getNodeValue().toString();}
			if(name.equalsIgnoreCase("correctoption")) {correctAns=property.getFirstChild().getNodeValue().toString();}
			if(name.equalsIgnoreCase("questiontype")) {questionType=property.getFirstChild().getNodeValue().toString();}
		}
		// Correct_Ans ends up holding the last question's letter.
		Correct_Ans=correctAns;
		appcont.setCorrectAns(correctAns);
		appcont.setOptionImage(optionImage);
		appcont.setQuestionImage(questionImage);
		appcont.setQuestionType(questionType);
		myQuestionsList.add(appcont);
		
		AnsBeen asb = null;
		asb = new AnsBeen();
		asb.setQuestion(questionImage);
		asb.setCurrentAns(optionImage);
		asb.setAnswered(false);
		asb.setIssekeeped(false);
		asb.setUserAns(0);
		
		// Letters A to D map to option numbers 1 to 4, ignoring case; any other letter leaves
		// questionAns at its default 0.
		if(correctAns.equalsIgnoreCase("A")) {
			asb.setQuestionAns(1);
		} else if(correctAns.equalsIgnoreCase("B")) {
			asb.setQuestionAns(2);
		} else if(correctAns.equalsIgnoreCase("C")) {
			asb.setQuestionAns(3);
		} else if(correctAns.equalsIgnoreCase("D")) {
			asb.setQuestionAns(4);
		}
		
		myAnsweredList.add(asb);
		
		OneHtmlAnsBean oneHtmlObject = new OneHtmlAnsBean();
		oneHtmlObject.setCurrectAns(correctAns);
		oneHtmlObject.setMode("play");
		oneHtmlObject.setUserClickedOption("");
		Log.e("correctAns ","correctAns "+correctAns);
	}
	}
	catch(Exception e){
	System.out.println(e.getMessage()+e.getStackTrace());
	}
	}

	/**
	 * Closes the profile popup if one was created, clears the application flag for this quiz
	 * instance and calls finish.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if(dialog != null)
		{
			dialog.dismiss();
		}
		gas.setFlagForStopTwiceNewQuiz(0);
		finish();		
	}

	/**
	 * Decides how to resume the clock. After a locked screen, an answer popup or exit dialog only
	 * refreshes the label (the exit case also restores flag from dup_flag). Otherwise the
	 * countdown restarts from the seconds left, unless flagForSettingSide is non-zero. On a later
	 * resume without a lock, the current question is rebuilt unless a dialog or popup is open. On
	 * the first resume after onCreate, flag and seconds come from the saved keys when isPlaying_
	 * is 1; otherwise flag is 0.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		if (diveceLocked)
		{
			if (isPopupShow) {
				timeText.setText(String.valueOf(timeVartoShow));
			} else if(dialogShowing!=0){
					flag=dup_flag;
					timeText.setText(String.valueOf(timeVartoShow));
			}else
			{
					timeText.setText(String.valueOf(timeVartoShow));
					if(flagForSettingSide==0)
						callOnSixtysecond();
			}
		}
		else
		{
			if(fromOnCreate==0)
			{
				if(dialogShowing!=0){
					timeText.setText(String.valueOf(timeVartoShow));
				}
				else
				{
					if(isPopupShow)
					{
						timeText.setText(String.valueOf(timeVartoShow));
					}
					else
					{
						timeText.setText(String.valueOf(timeVartoShow));
						generateQuestion(currentQuestion);
					}
				}
			}
			else
			{
				if(sharedPreferences1.getInt("isPlaying_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0)==1)
				{
					flag = sharedPreferences1.getInt("flagForTime_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
					timeVartoShow = sharedPreferences1.getInt("timeVartoShow_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
					
					timeText.setText(String.valueOf(timeVartoShow));
				}
				else
				{
					flag = 0;
					timeText.setText(String.valueOf(timeVartoShow));
				}
			}
		}
	}

	/**
	 * Cancels both timers so no tick runs in the background. It then saves resume state for this
	 * module and chapter: the resume markers, isPlaying_ as 0, the question index, seconds left,
	 * flag and score. diveceLocked records whether the screen was off. When a navigation path set
	 * statemanage to 1, it is reset and the quiz finishes, so leaving for another screen closes
	 * this one.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		try 
		{
			
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			
			if (timer1 != null) {
				timer1.cancel();
				timer1 = null;
			}
			
			fromOnCreate=0;
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			boolean isScreenOn = pm.isScreenOn();
			editor1.putInt("InnerCircleQuizResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
			editor1.putString("CurrentResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, "Quiz");
			editor1.putInt("isPlaying_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
			editor1.putInt("currentQuestion_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, currentQuestion);
			editor1.putInt("timeVartoShow_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, timeVartoShow);
			editor1.putInt("flagForTime_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, flag);
			editor1.putInt("totalCurrectAns_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, totalCurrectAns);
			editor1.commit();
				if (!isScreenOn)
				{
					if(timer1 != null)
					{
						timer1.cancel();
					}
					diveceLocked = true;
				} else {
					if(timer1 != null)
					{
						timer1.cancel();
					}
					diveceLocked = false;
				}
				if (gas.getStatemanage() == 1) {
					gas.setStatemanage(0);
				    finish();
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
	}

	/**
	 * Movement of more than 250 px vertically is ignored. A left fling needs more than 120 px
	 * leftward and more than 200 px/s horizontally; a right fling needs the same rightward. A drag
	 * from x 400 to x 250 at 300 px/s counts as left. Both directions only log, and the method
	 * returns false, so the event is not consumed.
	 */
	public class MyGestureDetector extends SimpleOnGestureListener 
    implements OnGestureListener 
    { 
         @Override 
         public boolean onFling(MotionEvent e1, MotionEvent e2, float 
velocityX, 
                                float velocityY) 
         { 
              try 
              { 
                  if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) 
                       return false; 
                   
                  if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE  
                                       && Math.abs(velocityX) > 
SWIPE_THRESHOLD_VELOCITY) 
                  { 
               
                    Log.i("isRightSwep","value currentQuestion isRightSwep"+currentQuestion+" "+lenght_of_optionSplitArray+" "+flagForNextSwap);
                    if((isRightSwep)&&(totalPagesinquiz-1==currentQuestion))
                    {
                    	Log.e("",totalPagesinquiz+" "+currentQuestion);
                    }
                  } 
                  else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE     
                                       && Math.abs(velocityX) > 
SWIPE_THRESHOLD_VELOCITY) 
                  {
                    Log.i("isLeftSwep","value currentQuestion isLeftSwep"+currentQuestion+" "+lenght_of_optionSplitArray+" "+flagForNextSwap);
                  } 
              } 
              catch (Exception e)
              {
                   
              } 
              return false; 
         }
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
		
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
         
    }
	
	/**
	 * These same-named methods belong to the activity itself. The detector uses MyGestureDetector
	 * as its listener, and these return false or do nothing.
	 */
	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}
	
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	public void onLongPress(MotionEvent e) {
		
	}
	
	public void onShowPress(MotionEvent e) {
		
	}
	
	/**
	 * Touches that no view handled arrive here, and the return value is the detector's result.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		if (gestureDetector.onTouchEvent(me)){
			Log.v("QuizTouch", "screen touched");
			return true;
		}
		return false;
	}
	
	/**
	 * Every touch reaches the views first through super, so buttons and pages keep working. The
	 * value returned is the detector's result, not super's.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		super.dispatchTouchEvent(ev);

		return gestureDetector.onTouchEvent(ev);
	}
	
	/**
	 * Back asks before leaving. The end time is stored and both timers are cancelled and set to
	 * null first. dialogShowing=1 stops onResume from restarting anything while the dialog is up.
	 * Yes clears Global.searchclick and opens the halfCircleOuterActivity screen; No restarts the
	 * countdown from the seconds left.
	 */
	@Override
	  public void onBackPressed() {
		currentquestion1=0;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date today = Calendar.getInstance().getTime();        
		EndDateTime = df.format(today);
		editor1.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
		editor1.commit();
		
		
		if(timer != null)
		{
			 timer.cancel();
			timer = null;
		}
		
		if(timer1 != null)
		{
			timer1.cancel();
			timer1 = null;
		}
		 
		 PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
	        boolean isScreenOn = powerManager.isScreenOn();
	    
	        if (!isScreenOn) {
	            diveceLocked = true;
	        } else {
	            diveceLocked = false;
	        }
	        
	        
	        dialogShowing=1;
	        new AlertDialog.Builder(this).setMessage("Do you want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id)
	            {
	            	dialogShowing=0;
					Global.searchclick=false;
	            	gas.setStatemanage(1);      
					if (gas.isTablet()) {
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
							} else {
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
							}
						finish();
	            }
	        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	                dialogShowing=0;
	                callOnSixtysecond();
	            }
	        }).show();
		  
	  }

private void quitQuiz() {

	
}

	/**
	 * Shows the right or wrong image in a title-less dialog, then closes it 1000 ms later through
	 * a new Handler and advances. After the last question the totals go to the application object,
	 * isPlaying_ and the end time are saved, and the report card opens. Otherwise the next
	 * question is built and labelled.
	 */
	private void callAlertforCurrectwithoutdecription(Context context) {
		try{
		Log.e("quiz dailog","quiz dailog");
		Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.quiz_currect_without_description_dialog);
		dialog.setCanceledOnTouchOutside(false);
		dialogimage = (ImageView) dialog.findViewById(R.id.dialogimage);
		if (currentquizwrongandright)
		{
			imageId = mContext.getResources().getIdentifier("correct_ans","drawable", mContext.getPackageName());
		} else {
			imageId = mContext.getResources().getIdentifier("incorrect_ans","drawable", mContext.getPackageName());
		}
		dialogimage.setImageResource(imageId);

		dialog.show();

		
		handler1 = new Handler();
		runnable1 = new Runnable() {

			@Override
			public void run() {
				dialog.dismiss();

		    	flagForNextSwap=0;
		    	currentQuestion++;
		  			Log.e("count","callAlertforWrong.. "+totalPagesinquiz+" "+ currentQuestion);	  
		  			
		    			if(totalPagesinquiz == currentQuestion)
		    			{
		    				Log.e("","callAlertforWrong "+totalPagesinquiz+" "+currentQuestion+" "+totalCurrectAns);
		    				gas.setTotalNumberOfQuiz(totalPagesinquiz);
		    				gas.setTotalCurrectQuiz(totalCurrectAns);

		    		    	 handler.removeCallbacks(runnable);
		    		    	 
		    		    	 	DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		    		    		Date today = Calendar.getInstance().getTime();        
		    		    		EndDateTime = df.format(today);
		    		    		
		    		    		editor1.putInt("isPlaying_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
		    		    		editor1.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
		    					editor1.commit();
		    					
		    					timer.cancel();
		    		    	 
							if(gas.isTablet()) {
			        	    		 mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.repordCardActivity"));
			        	}
			        	else {
			        		mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.repordCardActivity_slab"));
			        	}
							finish();

						} else {
							
							generateQuestion(currentQuestion);
							pagecount.setText("Question " + (currentQuestion + 1) + " of "+ totalPagesinquiz);
							lastQuiz = currentQuestion;
						}
			}
		};

		handler1.postDelayed(runnable1,1000);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows the result of the current answer and how the quiz continues. Both timers are cancelled
	 * first, so the clock cannot advance while the result is read. In server mode with no
	 * connection only a toast appears, and the question stays on screen without a running clock.
	 * Online, a dialog shows the right or wrong image above the description page from the server;
	 * without server mode the description comes from assets. Continue moves to the next question,
	 * or after the last one to the report card.
	 */
	private void callAlertforCurrect(Context context) {
		
		try{
			if(timer != null)
			{
				 timer.cancel();
					timer = null;
			}
			
			if(timer1 != null)
			{
				timer1.cancel();
				timer1 = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			if(Global.serversideornot){
				Boolean discription = true;
				if(discription){
					NetworkStatus ns = new NetworkStatus();
					ns.getConnectivityStatusString(mContext);
					if(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
					{
						Toast.makeText(mContext, mContext.getString(R.string.network_error),  Toast.LENGTH_LONG).show();
					}
					else
					{
						// isPopupShow=true stops onResume from rebuilding the question while this
						// dialog is open; continue sets it back.
						isPopupShow = true;
						Dialog dialog = new Dialog(mContext); 
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						if(gas.isTablet()){
							dialog.setContentView(R.layout.quiz_currect_dialog);
						}else{
							dialog.setContentView(R.layout.quiz_currect_dialog_slab);
						}
						
						// Neither outside touches nor back close the dialog, so continue is the
						// only way on.
						dialog.setCanceledOnTouchOutside(false);
						dialog.setCancelable(false);
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
						dialogimage = (ImageView) dialog.findViewById(R.id.dialogimage);
						if (currentquizwrongandright) {
								imageId = mContext.getResources().getIdentifier("correct_ans","drawable", mContext.getPackageName());
						} else {
								imageId = mContext.getResources().getIdentifier("incorrect_ans","drawable", mContext.getPackageName());
						}
						dialogimage.setImageResource(imageId);
						
						
						try{
							FrameLayout decsPage = (FrameLayout) dialog.findViewById(R.id.descdialog);
							// Cleared first so the frame holds only this question's description.
							decsPage.removeAllViews(); 
							 
							// The description page name is the current question's description
							// element, fetched from the same https quiz path as the questions.
							quizDataBean qdata=myQuestionsList.get(currentQuestion);
							String descriptnPagename=qdata.getOptionImage();
							String descriptnPage="https://"+Global.serverlink.get(0).getQuizpath()+"/"+descriptnPagename;
							Log.d("description page name---------------",descriptnPage);
							WebView mImgView = new WebView(mContext);
							
							mImgView.setBackgroundColor(Color.TRANSPARENT);
							mImgView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		                    mImgView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		                    mImgView.getSettings().setJavaScriptEnabled(true);
		                    mImgView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		                    mImgView.setScrollbarFadingEnabled(true);
		                   
		                    mImgView.getSettings().setLoadsImagesAutomatically(true);
		                    mImgView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		                    mImgView.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    view.loadUrl(url);
                                    return true;
                                }
                                
                                @Override
						    	  public void onLoadResource(WebView view, String url) {
						    		  // The spinner appears only for question 0 and only while
						    		  // progressDialog is null. onPageFinished closes it and sets
						    		  // it to null so a later load can open a new one.
						    		  if(progressDialog==null)
	           				  		  {
	           					          if(currentQuestion==0)
	           					          {
	           				                 progressDialog =new TransparentProgressDialog(mContext,R.drawable.enviant);  
	           					             progressDialog.setCanceledOnTouchOutside(false);
	           					             progressDialog.show();
	           					          }
	           				  		  }
						    	  }
						    	  
						    	  @Override
						    	  public void onPageFinished(WebView view, String url) {
						    		  try
	           				  		  {
	           				   		   if(currentQuestion==0)
	           				   		   {
	           				   			  if(progressDialog.isShowing())
	           				   			  {
	           				   			  progressDialog.dismiss();
	           				   			  progressDialog=null;
	           				   			  }
	           				   		   }
	           				  		  }
						    		  catch(Exception e)
						    		  {
						    			  e.printStackTrace();
						    		  }
						    	  }
						    	 
                            });
		                    mImgView.loadUrl(descriptnPage);
		                    decsPage.addView(mImgView);
							
							}catch(Exception ex){
								ex.printStackTrace();
							}
						
						
						
						ImageView dialog_continue_button = (ImageView) dialog.findViewById(R.id.dialog_continue_button);
						dialog_continue_button.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Continue re-checks the connection. Offline it only shows a toast
								// and the dialog stays open, since the next page would have to
								// come from the server.
								NetworkStatus ns = new NetworkStatus();
								ns.getConnectivityStatusString(mContext);
								if(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
								{
									Toast.makeText(mContext, mContext.getString(R.string.network_error),  Toast.LENGTH_LONG).show();
								}
								else
								{		
									
									// The seconds reset to 60 and the index increments before the
									// end check. With 10 questions, continuing from index 9 makes
									// it 10, equal to the total, so the report card opens.
									dialog.dismiss(); 
									flagForNextSwap=0;
									isPopupShow = false;
									timeVartoShow=60;
									currentQuestion++;
									ontuchflag=0;
						  			if(totalPagesinquiz == currentQuestion)
						  			{
						  				Log.e("","callAlertforCurrect.. "+totalPagesinquiz+" "+ currentQuestion+" "+totalCurrectAns);
						    			gas.setTotalNumberOfQuiz(totalPagesinquiz);
						    			gas.setTotalCurrectQuiz(totalCurrectAns);
						    			
						    	    	 DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						        		 Date today = Calendar.getInstance().getTime();
						        		 EndDateTime = df.format(today);
						        		 editor1.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
						    			 editor1.commit();
						    					
						    			 if(timer != null)
						    			 {
						    				timer.cancel();
						    				timer = null;
						    			 }
							    			
									 	if(gas.isTablet()) {
										mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.repordCardActivity"));
									 	}
									 	else {
										mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.repordCardActivity_slab"));
									 	}
						  				finish();
						  			
						  					
						  			} else {
						  				generateQuestion(currentQuestion);
							     		pagecount.setText("Question "+ (currentQuestion + 1) + " of "+ totalPagesinquiz);
							    		lastQuiz = currentQuestion;
						  			}
								}// network check
								
							}
						});
						dialog.show();
					}
				}else{
					// In this layout the result image shows for 1000 ms, then the same advance
					// steps run automatically without a continue button.
					isPopupShow = true;
					Dialog dialog = new Dialog(mContext);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					if(gas.isTablet()){
						dialog.setContentView(R.layout.quiz_currect_without_description_dialog);
					}else{
						dialog.setContentView(R.layout.quiz_currect_without_description_dialog_slab);
					}
					
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
					LinearLayout dialogimage = (LinearLayout) dialog.findViewById(R.id.dialogimage);
					if (currentquizwrongandright) {
							imageId = mContext.getResources().getIdentifier("correct_ans","drawable", mContext.getPackageName());
					} else {
							imageId = mContext.getResources().getIdentifier("incorrect_ans","drawable", mContext.getPackageName());
					}
					dialogimage.setBackgroundResource(imageId);
					
					 final Handler handlerobj = new Handler();
	                 final Runnable r1 = new Runnable() {
	                     public void run() {
	                    	 try
	                    	 {
	                       dialog.dismiss();
	                    	 }
	                      catch(Exception e)
	                    	 {
	                         }
	 						flagForNextSwap=0;
	 						isPopupShow = false;
	 						timeVartoShow=60;
	 						currentQuestion++;
	 						ontuchflag=0;
	 			  			if(totalPagesinquiz == currentQuestion)
	 			  			{
	 			  				Log.e("","callAlertforCurrect.. "+totalPagesinquiz+" "+ currentQuestion+" "+totalCurrectAns);
	 			    			gas.setTotalNumberOfQuiz(totalPagesinquiz);
	 			    			gas.setTotalCurrectQuiz(totalCurrectAns);
	 			    			
	 			    	    	 DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 			        		 Date today = Calendar.getInstance().getTime();
	 			        		 EndDateTime = df.format(today);
	 			        		 editor1.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
	 			    			 editor1.commit();
	 			    					
	 			    			 if(timer != null)
	 			    			 {
	 			    				timer.cancel();
	 			    				timer = null;
	 			    			 }
	 				    					
			    			 	if(gas.isTablet()) {
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.repordCardActivity"));
						 	}
						 	else {
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.repordCardActivity_slab"));
						 	}
	 			  				finish();
	 			  			
	 			  					
	 			  			} else {
	 			  				generateQuestion(currentQuestion);
	 				     		pagecount.setText("Question "+ (currentQuestion + 1) + " of "+ totalPagesinquiz);
	 				    		lastQuiz = currentQuestion;
	 			  			}
	                     }
	                 };
	                 handlerobj.postDelayed(r1,1000);
					
					dialog.show();
				}
				
			}else{
			isPopupShow = true;
			Dialog dialog = new Dialog(mContext); 
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			if(gas.isTablet()){
				dialog.setContentView(R.layout.quiz_currect_dialog);		
			}else{
				dialog.setContentView(R.layout.quiz_currect_dialog_slab);
			}
			
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialogimage = (ImageView) dialog.findViewById(R.id.dialogimage);
			if (currentquizwrongandright) {
					imageId = mContext.getResources().getIdentifier("correct_ans","drawable", mContext.getPackageName());
			} else {
					imageId = mContext.getResources().getIdentifier("incorrect_ans","drawable", mContext.getPackageName());
			}
			dialogimage.setImageResource(imageId);
			
			
			try{
				FrameLayout decsPage = (FrameLayout) dialog.findViewById(R.id.descdialog);
				decsPage.removeAllViews();  
				// The asset description name is the chapter HTML name for inner circle id minus 1,
				// then 00que, the 1-based question number and _desc_1.html. Name ch2 at index 4
				// gives ch200que5_desc_1.html.
				String descriptnPage=(String)gas.getHtmlname().get(gas.getClickInnerCircleTagId()-1)+
						"00que"+(currentQuestion+1)+"_desc_1.html";
				Log.d("description page name---------------",descriptnPage);
				WebView mImgView = new WebView(mContext);
				
				mImgView.setBackgroundColor(Color.TRANSPARENT);
				mImgView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                mImgView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
                mImgView.getSettings().setJavaScriptEnabled(true);
                mImgView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                mImgView.setScrollbarFadingEnabled(true);
               
                mImgView.getSettings().setLoadsImagesAutomatically(true);
                mImgView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                mImgView.setWebViewClient(new WebViewClient());
                mImgView.loadUrl("file:///android_asset/HTML/"+descriptnPage);
                decsPage.addView(mImgView);
				
				}catch(Exception ex){
					ex.printStackTrace();
				}
			
			
			
			ImageView dialog_continue_button = (ImageView) dialog.findViewById(R.id.dialog_continue_button);
			dialog_continue_button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// In asset mode continue advances without checking gas.getNetworkStatus().
					NetworkStatus ns = new NetworkStatus();
					ns.getConnectivityStatusString(mContext);
						dialog.dismiss();
						flagForNextSwap=0;
						isPopupShow = false;
						timeVartoShow=60;
						currentQuestion++;
						ontuchflag=0;
			  			if(totalPagesinquiz == currentQuestion)
			  			{
			  				Log.e("","callAlertforCurrect.. "+totalPagesinquiz+" "+ currentQuestion+" "+totalCurrectAns);
			    			gas.setTotalNumberOfQuiz(totalPagesinquiz);
			    			gas.setTotalCurrectQuiz(totalCurrectAns);
			    			
			    	    	 DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							Date today = Calendar.getInstance().getTime();
							EndDateTime = df.format(today);
							editor1.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
			    			editor1.commit();
			    					
			    			if(timer != null)
							{
								timer.cancel();
								timer = null;
							}
					    					
					    	if(gas.isTablet()) {
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.repordCardActivity"));
						 	}
						 	else {
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.repordCardActivity_slab"));
						 	}
			  				finish();
			  			
			  					
			  			} else {
			  				generateQuestion(currentQuestion);
				     		pagecount.setText("Question "+ (currentQuestion + 1) + " of "+ totalPagesinquiz);
				    		lastQuiz = currentQuestion;
			  			}
					
				}
			});
			dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Wrong-answer dialog. It cancels the countdown and loads the chapter's description page for
	 * this question number from the server quiz path, with its own Loading spinner. Continue
	 * advances like callAlertforCurrect; after the last question it also sets currentquestion1
	 * back to 1 before opening the report card.
	 */
	private void callAlertforWrong(Context context) {
		try
		{
		timer1.cancel();
		 }
		catch(Exception e){
			e.printStackTrace();
		}
		
		isPopupShow = true;
		Log.i("currentquizwrongandright","currentquizwrongandright"+currentquizwrongandright);
		Dialog dialog = new Dialog(mContext); 
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if(gas.isTablet()){
			dialog.setContentView(R.layout.quiz_wrong_dialog);
		}else{
			dialog.setContentView(R.layout.quiz_wrong_dialog_slab);
		}
		
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		

		try{
				FrameLayout decsPage = (FrameLayout) dialog.findViewById(R.id.descdialog);
				String descriptnPage=Global.serverlink.get(0).getQuizpath()+"/"+(String)gas.getHtmlname().get(gas.getClickInnerCircleTagId()-1)+
				"00que"+(currentQuestion+1)+"_desc_1.html";
				Log.d("description page name---------------",descriptnPage);
				WebView mImgView = new WebView(mContext);
				mImgView.setBackgroundColor(Color.TRANSPARENT);
				mImgView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
	            mImgView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
	            mImgView.getSettings().setJavaScriptEnabled(true);
	            mImgView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
	            mImgView.setScrollbarFadingEnabled(true);
	            mImgView.getSettings().setLoadsImagesAutomatically(true);
	            mImgView.setWebViewClient(new WebViewClient()
	            {
	           	  	// This spinner belongs to the client and is separate from the static
	           	  	// progressDialog. It opens on the first resource and closes when the page
	           	  	// finishes.
	           	  	ProgressDialog progressDialog;
	                @Override
	                public boolean shouldOverrideUrlLoading(WebView view, String url) {
	                    view.loadUrl(url);
	                    return true;
	                }
	                
	                @Override
			    	  public void onLoadResource(WebView view, String url) {
	                    if(progressDialog == null){
	           				  progressDialog = new ProgressDialog(mContext);
	           				  progressDialog.setMessage("Loading...");
	           				  progressDialog.show();
			    	  			}
			    	  
			    	  }
			    	  
			    	  @Override
			    	  public void onPageFinished(WebView view, String url) {
			    		  try
	                        {
			    			if(progressDialog.isShowing())
			    			   {
			    			   progressDialog.dismiss();
			    			   progressDialog=null;
			    			   }	
	                        }
			    		  catch(Exception e)
			    		  {
			    			  e.printStackTrace();
			    		  }
			    		 
			    	  }
			    	  
               });
	           
	            mImgView.loadUrl(descriptnPage);
	            decsPage.addView(mImgView);
				
				}catch(Exception ex){
					ex.printStackTrace();
				}
		
		
		
		ImageView dialog_continue_button = (ImageView) dialog.findViewById(R.id.dialog_continue_button);
		dialog_continue_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss(); 
				flagForNextSwap=0;
				isPopupShow = false;
				timeVartoShow=60;
				currentQuestion++;
	  			if(totalPagesinquiz == currentQuestion)
	  			{
	  				Log.e("","callAlertforWrong.. "+totalPagesinquiz+" "+ currentQuestion+" "+totalCurrectAns);
	    			gas.setTotalNumberOfQuiz(totalPagesinquiz);
	    			gas.setTotalCurrectQuiz(totalCurrectAns);
	    			
	    			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date today = Calendar.getInstance().getTime();
					EndDateTime = df.format(today);
					editor1.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
	    			editor1.commit();
					currentquestion1=1;
	    			timer.cancel();
					if(gas.isTablet()) {
					mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.repordCardActivity"));
					}
				 	else {
					mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.repordCardActivity_slab"));
				 	}
				 		finish();
	  			
	  					
	  			} else {
	  				generateQuestion(currentQuestion);
		     		pagecount.setText("Question "+ (currentQuestion + 1) + " of "+ totalPagesinquiz);
		    		lastQuiz = currentQuestion;
	  			}
				
			}
		});
		dialog.show();
	}

	// Starts the per-question countdown; when it reaches zero the quiz moves on to the next question.
	private void callOnSixtysecond() {
		
		try
		{
		// A new Handler is made on each call and binds to the calling thread's looper, so this
		// must be called on the main thread. timer1 ticks every 1000 ms, starting at once, on a
		// background thread. While timeVartoShow is 1 or more the thread sends No, and the handler
		// shows the value and then decrements it. Once it is below 1 the thread sends Yes and
		// resets it to 60. From 60 the label runs down to 1, and the move happens on the 61st
		// tick, 60 seconds after the start.
		timeStopOnsettingBtnHandle1 = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Yes means time ran out: both timers stop, tablets scroll to the top and the
				// index advances. After the last question the totals are stored, statemanage is
				// set and the report card opens. Otherwise the next question is built when online;
				// offline the quiz returns to the halfCircleOuterActivity screen, since the next
				// page could not load.
				if (msg.getData().getString("isTimer").equalsIgnoreCase("Yes")) {
					if (timer != null) {
						timer.cancel();
						timer = null;
					}
					
					if (timer1 != null) {
						timer1.cancel();
						timer1 = null;
					}
					


					if (gas.isTablet()) {			
						msv.fullScroll(ScrollView.FOCUS_UP);					
					} 
					currentQuestion++;
					ontuchflag=0;//Touch flag will reset here
					
					if (totalPagesinquiz == currentQuestion) {
						gas.setTotalNumberOfQuiz(totalPagesinquiz);
						gas.setTotalCurrectQuiz(totalCurrectAns);
						gas.setStatemanage(1);

						if (gas.isTablet()) {
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.repordCardActivity"));
						} else {
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.repordCardActivity_slab"));
						}
						finish();
					} else {
						Log.e("currentQuestion","currentQuestion call else "+currentQuestion);
						
						NetworkStatus ns = new NetworkStatus();
						ns.getConnectivityStatusString(mContext);
						if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
						{
							generateQuestion(currentQuestion);
							pagecount.setText("Question " + (currentQuestion + 1)
									 + " of " + totalPagesinquiz);
							lastQuiz = currentQuestion;
						} else {
							gas.setStatemanage(1);
							if (gas.isTablet()) 
							{
									mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
							} 
							else 
							{
								mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
							}
							finish();
						}
					}
				} else {
					timeText.setText("" + timeVartoShow);
					timeVartoShow--;
				}
			}
		};
		
		int delay1 = 0, period1 = 1000;
		// Any running countdown is stopped first, so repeated calls from dialog answers, resumes
		// and page loads never leave two timers decrementing the same counter.
		if (timer1 != null) {
			timer1.cancel();
			timer1 = null;
		}
		timer1 = new Timer();
		timer1.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				if (timeVartoShow < 1) {
					Log.e("QuizTimer","In timer1 if ");
					Message m1 = new Message();
					Bundle bundle1 = new Bundle();
					bundle1.putString("isTimer", "Yes");
					m1.setData(bundle1);
					timeStopOnsettingBtnHandle1.sendMessage(m1);
					// The reset happens here on the timer thread, before the handler runs, so the
					// next question starts from 60 even though the handler's Yes branch does not
					// reset it.
					timeVartoShow = 60;

				} else {
					Log.e("QuizTimer","In timer1 else");
					Message m1 = new Message();
					Bundle bundle1 = new Bundle();
					bundle1.putString("isTimer", "No");
					m1.setData(bundle1);
					timeStopOnsettingBtnHandle1.sendMessage(m1);
				}

			}
		}, delay1, period1);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Keeps followed links inside the WebView instead of handing them to another app.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Holds an int per option position and whether any option was touched; onCreate starts
	 * QuizAnsBeanList empty.
	 */
	public class QuizAnsBean{
		int firstOption,secondOption,thirdOption,fourthOption,fifthOption,sixthOption;
		public int getFirstOption() {
			return firstOption;
		}
		public void setFirstOption(int firstOption) {
			this.firstOption = firstOption;
		}
		public int getSecondOption() {
			return secondOption;
		}
		public void setSecondOption(int secondOption) {
			this.secondOption = secondOption;
		}
		public int getThirdOption() {
			return thirdOption;
		}
		public void setThirdOption(int thirdOption) {
			this.thirdOption = thirdOption;
		}
		public int getFourthOption() {
			return fourthOption;
		}
		public void setFourthOption(int fourthOption) {
			this.fourthOption = fourthOption;
		}
		public int getFifthOption() {
			return fifthOption;
		}
		public void setFifthOption(int fifthOption) {
			this.fifthOption = fifthOption;
		}
		public int getSixthOption() {
			return sixthOption;
		}
		public void setSixthOption(int sixthOption) {
			this.sixthOption = sixthOption;
		}

		public void setAtleastOneOptionTouch(boolean atleastOneOptionTouch) {
			this.atleastOneOptionTouch = atleastOneOptionTouch;
		}

		public boolean isAtleastOneOptionTouch() {
			return atleastOneOptionTouch;
		}

		boolean atleastOneOptionTouch=false;
	}
	  
	  /**
	   * Holds the correct letter, mode and clicked option for a single-page question.
	   * generateQuestion reads the correct letter and clicked option from the instance made in
	   * onCreate. ParseXML fills a fresh one per question with mode play and an empty clicked
	   * option.
	   */
	  public class OneHtmlAnsBean {
		  String currectAns;
		  String mode;
		  String userClickedOption;
		  
		public String getCurrectAns() {
			return currectAns;
		}
		public void setCurrectAns(String currectAns) {
			this.currectAns = currectAns;
		}
		public String getMode() {
			return mode;
		}
		public void setMode(String mode) {
			this.mode = mode;
		}
		public String getUserClickedOption() {
			return userClickedOption;
		}
		public void setUserClickedOption(String userClickedOption) {
			this.userClickedOption = userClickedOption;
		}
		  
		  
	  }
	
	/* The below class is to create custom dialog for displaying loading progress */
	
	private class TransparentProgressDialog extends Dialog
	{
        private ImageView iv;
        /**
         * Centred horizontally and not cancelable by back, with one image in a vertical layout
         * that fills the width; the style passed to super sets its look.
         */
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
                    LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
            iv = new ImageView(context);
            iv.setImageResource(resourceIdOfImage);
            layout.addView(iv, params);
            addContentView(layout, params);
        }

        @Override
        public void show() {
            super.show();
            RotateAnimation anim = new RotateAnimation(0.0f, 360.0f , Animation .RELATIVE_TO_SELF, 0.5f , Animation .RELATIVE_TO_SELF, 0.5f );
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setDuration(3000);
            iv.setAnimation(anim);
            iv.startAnimation(anim);
        }
    }
	
	/**
	 * Feedback email from the drawer, with the same device-details body as the rating prompts but
	 * a recipient taken from the emailaddress string resource. Offline, only a toast appears.
	 */
	OnClickListener emaillistener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error),  Toast.LENGTH_LONG).show();
			}
			else
			{
				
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

						String s = "Application Name: " + appName	+ "\n";
						String s1 = "Version Code: " + versionCode	+ "\n";
						String s2 = "Version Name: " + versionName	+ "\n";
						String s3 = "Code Base Version: "+ (String) getText(R.string.code_base_version)	+ "\n";
						String s4 = "Phone Model " + Build.MODEL + "\n";
						String s5 = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase() + "\n";
						String s6 = "Software Version: " + Build.VERSION.RELEASE + "\n";
						Intent emailIntent = new Intent(Intent.ACTION_SEND);
						emailIntent.putExtra(Intent.EXTRA_EMAIL,new String[] { emailAddress });
						emailIntent.setType("text/plain");
						
						
						
						emailIntent.putExtra(Intent.EXTRA_SUBJECT,subject);
						emailIntent.putExtra(Intent.EXTRA_TEXT,"Hi,\n\nMy Device Specification\n" + s	+ s1 + s2 + s3+ s4 + s5 + s6);
						if (emailIntent.resolveActivity(getPackageManager()) != null) {
							mContext.startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
						} else {
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}
			}
		}
	};

}
