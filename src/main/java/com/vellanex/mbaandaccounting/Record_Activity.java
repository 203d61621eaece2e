/*
 * Records microphone audio to a .3gp file on external storage named after the current outer-scroll
 * title, plays it back, and sends it by email. Holding the record image runs startRecording on
 * touch down and stopRecording on touch up. The play area switches between startPlaying and
 * stopPlaying through mStartPlaying. Both paths start a background thread that steps pw_two about
 * every 332 ms, sharing progress and isthreadrun with the UI thread. onWindowFocusChanged sizes a
 * percentage bar from a stored per-user total, and the listeners open the user menu, settings,
 * sign-out, rating, feedback email and local web pages. Listeners that leave the screen set gas
 * state 1, so onPause finishes the activity.
 */
package com.vellanex.mbaandaccounting;

import android.annotation.SuppressLint;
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
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Record_Activity extends Activity {

	/**
	 * Tag used only for the recorder and player failure logs below.
	 */
	private static final String LOG_TAG = "AudioRecordTest";
	/**
	 * Static path set in onCreate to the storage root plus the title and ".3gp"; the recorder, the
	 * player and the email intent all read this one value.
	 */
	private static String mFileName = null;

	private RecordButton mRecordButton = null;
	/**
	 * Created on each record press and set back to null by stopRecording; onPause also releases it
	 * if a recording is still open.
	 */
	private MediaRecorder mRecorder = null;

	private PlayButton mPlayButton = null;
	/**
	 * Built fresh by startPlaying unless a paused clip is being resumed; released on completion,
	 * on the navigation taps and on back.
	 */
	private MediaPlayer mPlayer = null;

	TextView headerTextOuter,headerTextTutorial,text,text1,user_text,communicationheader,playtext,recordtext,emailsendtext;
	RelativeLayout reset;
	ProgressWheelReportcard pw_two;
	/**
	 * progress counts wheel steps. The loops stop at 361, and playback turns a percent into steps
	 * by multiplying by 3.6, so 100% maps to 360 steps.
	 */
	int id,id1,i,progress=0;
	private GlobalApplicationClass gas;
	private LinearLayout tutorialParent,contain,workbookParent,parent,parent_parent;
	ImageView setting_imageView,user_imageView,tracking_module,recordbtn,playimage,home;
	private LinearLayout bigImageCirclell_module;
	SharedPreferences.Editor editor;
	String time;
	/**
	 * isenable is 0 when no recording file existed at creation; the first recording sets it to 1
	 * and enables the play area.
	 */
	int width,idd,isenable;
	private SharedPreferences sharedPreferences;
	private String userKey;
	private Utilities utils;
	int totalDuration ;
	int currentDuration;
	private LinearLayout playbtn,mylay;
	Context mContext;
	TextView mTxvSeekBarValue;
	/**
	 * Holds the most recently started progress thread; each start assigns a new thread here.
	 */
	Thread s;
	/**
	 * Set true by a progress thread while its loop runs and false when the loop ends.
	 */
	boolean running;
	/**
	 * True after a pause. It ends the playback wheel loop and makes the next startPlaying resume
	 * the existing player instead of building a new one.
	 */
	boolean isthreadrun=false;
	
	/**
	 * Sizing happens here rather than in onCreate because view widths are only known after layout.
	 * The stored percentage i becomes a width for mylay as a share of parent's width. For example,
	 * with width 1000 and i 40, a phone gives 1000*40/100 = 400 px and a tablet gives (995*40)/100
	 * = 398 px, truncated by integer division.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");
		Log.i("Global.tab Height..: " + sharedPreferences.getInt("toatalModulePercentage_"+ userKey, 0) + " "
				+ parent.getMeasuredHeight(), "Global.tab Width..: "
				+ parent.getMeasuredWidth() + " " + parent.getWidth());
		width = parent.getWidth();
		// The key includes userKey, so each user has their own total; a missing key reads as 0,
		// which gives an empty bar.
		i=sharedPreferences.getInt("toatalModulePercentage_" + userKey, 0) ;
		 
		mTxvSeekBarValue.setText((new StringBuilder(String.valueOf(i)).append("%").toString()));
		if(gas.isTablet()){
			mylay.setLayoutParams(new LinearLayout.LayoutParams(
					((width-5) * i) / 100, LayoutParams.WRAP_CONTENT));
		}else{
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width * i) / 100,
					LayoutParams.WRAP_CONTENT));
		}
		

		mylay.invalidate();


		if(gas.isTablet()){
			// Small percentages would make parent_parent very narrow, for instance 10% of 1000 px
			// is 100 px. Below 4% on tablets or 15% on phones it wraps its content instead.
			if (i < 4) {
				parent_parent
						.setLayoutParams(new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT));
			} else {
				// Tablets take 10 px off before scaling; for width 1000 and i 50 this gives
				// 990*50/100 = 495 px.
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						((width-10) * i) / 100, LayoutParams.WRAP_CONTENT));
			}
		}else{
			if (i < 15) {
				parent_parent
						.setLayoutParams(new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT));
			} else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						(width * i) / 100, LayoutParams.WRAP_CONTENT));
			}
		}

		parent_parent.invalidate();
	}

	/**
	 * Routes true to startRecording and false to stopRecording. RecordButton calls it, while the
	 * touch listener on the record image calls the two methods directly.
	 */
	private void onRecord(boolean start) {
		if (start) {
			startRecording();
		} else {
			stopRecording();
		}
	}

	/**
	 * Any exception thrown while starting or pausing is printed and swallowed, so the caller's
	 * toggle of its play flag still happens.
	 */
	private void onPlay(boolean start) {
		try{
			if (start) {
				startPlaying();
			} else {
				stopPlaying();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Has two modes. If isthreadrun is set by an earlier pause, it resumes the existing player and
	 * keeps progress. Otherwise it builds a player from mFileName, prepares it synchronously,
	 * starts it, and resets the wheel and counter. Both modes then clear isthreadrun and start a
	 * new wheel thread.
	 */
	private void startPlaying() {
		try {
			if(isthreadrun){
				mPlayer.start();
				Log.e("before", "progress..............."+progress);
			}
			else{
				mPlayer = new MediaPlayer();
				mPlayer.setDataSource(mFileName);
				mPlayer.prepare();	
				mPlayer.start();

				totalDuration= mPlayer.getDuration();
				currentDuration = mPlayer.getCurrentPosition();
				time = utils.milliSecondsToTimer(totalDuration);
				Log.e("after", "progress..............."+progress);
				progress=utils.getProgressPercentage(currentDuration, totalDuration);

				// Only a fresh playback restarts the wheel and counter at zero; a resumed one
				// carries on from the step where the pause left it.
				pw_two.resetCount();
				Global.time=0;
				progress=0;
			}

			// Must be cleared before the thread starts, since the loop tests !isthreadrun and
			// would otherwise exit at once after a resume.
			isthreadrun=false;
			Log.e("play", "progress..............."+progress);
			// Clip length as a percent of 120000 ms, plus one. The division is integer, so the
			// fraction is gone before Math.round. For example, a 30000 ms clip gives
			// 3000000/120000 = 25, so duration is 26. 100*totalDuration stays within int range
			// only for clips under 21474836 ms.
			final int duration=Math.round(100 *totalDuration/120000)+1;
			Runnable r = new Runnable() {

				@Override
				public void run() {
					running = true;
					Log.e("isthreadrun ", "isthreadrun.. " + isthreadrun);
					// Adds one wheel step every 332 ms until progress reaches 361, a pause sets
					// isthreadrun, or progress reaches duration*3.6. With duration 26 the limit is
					// 93.6, so the loop stops at step 94, about 94*332 = 31208 ms for a 30 s clip.
					// 361 steps take 119852 ms, close to the 120000 ms base.
					while (progress < 361 && !isthreadrun) {
						pw_two.incrementProgress();
						progress++; 	
						try {
							Thread.sleep(332);
							if (progress>= (duration*3.6)) {
								break;
							}

						} catch (InterruptedException e) {
							// An interrupt is only printed, and the loop goes on to its next step.
							e.printStackTrace();
						}
					}
					running = false;
				}
			};
			s = new Thread(r);
			s.start();
			// Registered on both paths. On completion it restores the play icon, releases the
			// player and sets the activity's mStartPlaying back to true so the next tap starts
			// again.
			mPlayer.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					Log.e("complete", "progress..............."+isthreadrun);
					// The drawable is looked up by name at run time; getIdentifier returns 0 when
					// no such resource exists.
					idd=getResources().getIdentifier("playarrow", "drawable", getPackageName());
					playimage.setBackgroundResource(idd);
					mPlayer.release();
					mStartPlaying = true;
				}
			});
		} catch (IOException e) {
			// A missing file makes setDataSource throw, and that also ends up here. This catch is
			// reached before the wheel thread is created, so no progress is shown.
			Log.e(LOG_TAG, "prepare() failed");
		}
	}
	

	/**
	 * Pauses rather than stops, so the player keeps its position for a later resume. isthreadrun
	 * is set only if pause succeeds; it ends the wheel loop at its next check.
	 */
	private void stopPlaying() {
		try{
			mPlayer.pause();
			isthreadrun=true;
		}catch(Exception e){
			e.printStackTrace();
		}
		Log.e("stop", "progress..............."+progress);
	}

	/**
	 * MediaRecorder settings must follow this order: the source, then the output format, then the
	 * file and encoder, all before prepare.
	 */
	private void startRecording() {
		mRecorder = new MediaRecorder();
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		// A 3GPP container with AMR narrowband audio, which matches the .3gp extension given to
		// mFileName.
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		mRecorder.setOutputFile(mFileName);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

		// This runs on the first recording when no file existed at creation. A zero-length alpha
		// with fillAfter false replaces the persistent dim set in onCreate, so the play area
		// returns to full opacity and is enabled.
		if(isenable==0){
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(false); // Don't keep it after the animation ends
			playbtn.startAnimation(alpha);
			playbtn.setEnabled(true);
			// Clearing this makes the next play tap build a new player for the new recording
			// instead of resuming an old one.
			isthreadrun=false;
			isenable=1;
		}
		try {
			mRecorder.prepare();
			// The wheel is reset only after prepare succeeds; if prepare fails, the catch returns
			// before the thread is created.
			pw_two.resetCount();
			Global.time=0;
			Runnable r = new Runnable() {
				@Override
				public void run() {
					running = true;
					// Unlike the playback loop, this has no pause check. It runs up to 361 steps,
					// about two minutes, unless stopRecording pushes progress past the bound.
					while (progress < 361) {
						pw_two.incrementProgress();
						progress++;
						try {
							Thread.sleep(332);
							if (progress>= 361) {
								break;
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					running = false;
				}
			};
			// Zeroed before the thread starts, so the recording wheel always counts from the first
			// step.
			progress=0;
			s = new Thread(r);
			s.start();

		} catch (IOException e) {
			// On failure nothing starts, and mRecorder stays set until stopRecording or onPause
			// releases it.
			Log.e(LOG_TAG, "prepare() failed");
			return;
		}

		// start is only legal after a successful prepare, which is why it sits after the try block
		// and its early return.
		mRecorder.start();
	}

	/**
	 * Called on touch up. MediaRecorder.stop throws a RuntimeException when no valid audio was
	 * captured, such as after a very short press; this is logged, and the recorder is still
	 * released and cleared.
	 */
	private void stopRecording() {
		try {
			mRecorder.stop();
		} catch (RuntimeException e) {
			Log.e(LOG_TAG, "stop() failed");
		}
		mRecorder.release();
		try{
			// 380 is above the 361 bound, so the recording thread's loop exits at its next check.
			progress=380;
			Global.time=0;
		}catch(Exception e){

		}
		mRecorder = null;
	}

	/**
	 * Button that alternates between starting and stopping a recording through onRecord. It passes
	 * its current flag and then flips it.
	 */
	class RecordButton extends Button {
		/**
		 * True means the next click starts a recording.
		 */
		boolean mStartRecording = true;

		OnClickListener clicker = new OnClickListener() {
			public void onClick(View v) {
				onRecord(mStartRecording);
				if (mStartRecording) {
					setText(getString(R.string.strStoprecording));
				} else {
					setText(getString(R.string.strStoprecording));
				}
				mStartRecording = !mStartRecording;
			}
		};

		public RecordButton(Context ctx) {
			super(ctx);
			setText(getString(R.string.strStartrecording));
			setOnClickListener(clicker);
		}
	}

	/**
	 * Button that alternates playback through onPlay, switching its label between the start and
	 * stop playing strings after each click.
	 */
	class PlayButton extends Button {
		/**
		 * This flag is separate from the activity's mStartPlaying field used by the play area.
		 */
		boolean mStartPlaying = true;

		OnClickListener clicker = new OnClickListener() {
			public void onClick(View v) {
				onPlay(mStartPlaying);
				if (mStartPlaying) {
					setText(getString(R.string.strStopplaying));
				} else {
					setText(getString(R.string.strStartplaying));
				}
				mStartPlaying = !mStartPlaying;
			}
		};

		public PlayButton(Context ctx) {
			super(ctx);
			setText(getString(R.string.strStartplaying));
			setOnClickListener(clicker);
		}
	}

	private LinearLayout email,emailid;
	ImageButton star1,star2,star3,star4,star5,mayblater;
	private Activity mActivity;
	private TextView relateappsText,shareText,rateitText,emailtofriendText,emailText,youtubeText,facebookText,resetText,howtouseText,helpText,aboutText,aboutusText,disclaimerText;
	private ImageButton rateitImage,emailtofriendImage,emailImage,facebookImage,resetImage,howtouseImage,helpImage,aboutusImage,disclaimerImage;
	String url="";
	private LinearLayout ll1,htuse,disclaimer,aboutus,helpandsupport,rating,youtube,fb,Emailtofri;
	/**
	 * dialog holds the user menu. dlg is reused by the rating and web dialogs, so maybelistener
	 * dismisses whichever of them was created last.
	 */
	private Dialog dialog,dlg ;
	private TextView morefromwagmobText;
	private ImageButton sound,flashmain;
	ImageView track;
	ImageView signout;
	ImageView user_setting;
	/**
	 * True means the next tap on the play area starts or resumes playback. The completion listener
	 * and email() set it back to true.
	 */
	boolean mStartPlaying = true;
	
	/**
	 * Picks a layout by device class and works out the recording path. It then wires the headers,
	 * navigation, profile image, record, play and email controls. sharedPreferences and userKey
	 * are set before the name and image are read from them; onWindowFocusChanged reads them later.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		gas=(GlobalApplicationClass)getApplicationContext();
		mContext=this;
		mActivity=this;
		// There are three layouts: tablet, high-resolution slab, and a low-density layout for
		// everything else.
		if(gas.isTablet()){
			setContentView(R.layout.recordlayout);
		}else if(gas.isSlabWithHighResolution()){
			setContentView(R.layout.recordlayout_slab);
		}else{
			setContentView(R.layout.recordlayout_slab_lowdensity);
		}

		// For a title "Budget" the path becomes the storage root plus "/Budget.3gp". Each title
		// has its own file, and a new recording overwrites it.
		mFileName = Environment.getExternalStorageDirectory().getAbsolutePath();
		mFileName += "/"+gas.getOuterScroolTitle()+".3gp";
		// Used only to test whether a recording already exists, which decides whether the play
		// area starts enabled.
		File myFile = new File(mFileName);

		tutorialParent = (LinearLayout) findViewById(R.id.tutorialParent);
		// Returning true consumes every touch on this panel, so touches do not reach the views
		// behind it.
		tutorialParent.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				int action = event.getAction();
				return true;
			}
		});

		workbookParent = (LinearLayout) findViewById(R.id.workbookParent);
		// This does the same for the workbook panel: every touch is consumed here.
		workbookParent.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				int action = event.getAction();

				return true;
			}
		});

		contain=(LinearLayout)findViewById(R.id.contain);
		text=(TextView)findViewById(R.id.text);
		// Each call loads the font from assets again and creates a new Typeface for that view.
		text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf")); 
		text1=(TextView)findViewById(R.id.text1);
		text1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf")); 

		user_text=(TextView)findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf")); 
		
		communicationheader=(TextView)findViewById(R.id.communicationheader);
		communicationheader.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf")); 
		
		playtext=(TextView)findViewById(R.id.playtext);
		playtext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf")); 
		
		recordtext=(TextView)findViewById(R.id.recordtext);
		recordtext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf")); 
		
		emailsendtext=(TextView)findViewById(R.id.emailsendtext);
		emailsendtext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf")); 
		
		headerTextTutorial=(TextView)findViewById(R.id.headerTextTutorial);
		headerTextTutorial.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

		// Runs before onWindowFocusChanged reads the stored total percentage for this user.
		PercentageCalculation pc=new PercentageCalculation(mContext);
		pc.calculation();

		mTxvSeekBarValue= (TextView) findViewById(R.id.txvSeekBarValue);
		parent=(LinearLayout) findViewById(R.id.parent);
		parent_parent=(LinearLayout) findViewById(R.id.parent_parent);
		mylay=(LinearLayout) findViewById(R.id.mylay);

		headerTextTutorial.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// State 1 tells onPause to reset the state and finish; finish is also called
				// directly after the new activity starts.
				gas.setStatemanage(1);
				if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.mbaandaccounting.workbookActivity"));
				}else{
					startActivity(new Intent("com.vellanex.mbaandaccounting.workbookActivity_slab"));
				}
				finish();
			}
		});

		headerTextOuter=(TextView)findViewById(R.id.headerTextOuter);
		headerTextOuter.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf")); 
		// Tablets under 9 inches cut the title to 30 characters and phones to 10, each adding
		// "...". On a phone, "Financial Statements" becomes "Financial ...". Larger tablets show
		// it in full.
		String str=gas.getOuterScroolTitle();
		if(gas.isTablet()){
			if(gas.getScreenInches()<9.0){
				if(str.length()>30){
					str=str.substring(0, 30);
					str=str+"...";
				}
				headerTextOuter.setText(str);	
			}else{
				headerTextOuter.setText(str);
			}
		}else{
			if(str.length()>10){
				str=str.substring(0, 10);
				str=str+"...";
			}
			headerTextOuter.setText(str);	
		}
		// Releases the player before leaving so the audio stops; an open recorder is left for
		// onPause.
		headerTextOuter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mPlayer != null) {
					mPlayer.release();
					mPlayer = null;
				}
				gas.setStatemanage(1);
				if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
				}else{
					startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
				}
				finish();
			}
		});

		// Devices other than high-resolution slabs get these point sizes in place of the layout's
		// text sizes.
		if(!gas.isSlabWithHighResolution()){
			headerTextOuter.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
			communicationheader.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
		}
		
		home=(ImageView)findViewById(R.id.home_imageView_tutorial);
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mPlayer != null) {
					mPlayer.release();
					mPlayer = null;
				}
				gas.setStatemanage(1);
				if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
				}else{
					startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
				}
				finish();
			}
		});

		bigImageCirclell_module=(LinearLayout) findViewById(R.id.bigImageCirclell_module);
		// The preferences file is named from the package. userKey is an empty string when no user
		// key is stored, so per-user keys then end in "_".
		sharedPreferences = new SecurePreferences(this,"sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");
		user_imageView=(ImageView)findViewById(R.id.user_imageView);
		setting_imageView=(ImageView)findViewById(R.id.setting_imageView);
		setting_imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
			}
		});

		tracking_module=(ImageView)findViewById(R.id.tracking_module);
		tracking_module.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				gas.setClassNameComeFrom("TutorialActivity");
				gas.setStatemanage(1);
				if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
				}else{
					startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
				}
				finish();
			}
		});

		// The profile image is stored as Base64 per user. decodeByteArray returns null for bytes
		// that are not an image, and that case falls back to the placeholder circle.
		String previouslyEncodedImage = sharedPreferences.getString("image_data_" + userKey, "");
		String name=TitleCase((sharedPreferences.getString("user_name_"+userKey, getString(R.string.strUser))));
		subheader(name);
		if( !previouslyEncodedImage.equalsIgnoreCase("") )
		{
			byte[] b = Base64.decode(previouslyEncodedImage, 0);
			Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
			if( bitmap != null )
			{
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
				// Shows a 60x60 rounded copy; the click goes on the image, whereas the placeholder
				// branches put it on the container.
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
		
		
		recordbtn=(ImageView)findViewById(R.id.record);
		id=getResources().getIdentifier("recordbtn", "drawable", getPackageName());
		id1=getResources().getIdentifier("mike", "drawable", getPackageName());


		// Press and hold records: touch down starts and touch up stops. Returning true is needed
		// to receive the up event after a consumed down.
		recordbtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					startRecording();
				}else if(event.getAction() == MotionEvent.ACTION_UP) {
					stopRecording();
				}
				return true;
			}
		});
		playimage=(ImageView)findViewById(R.id.playimage);
		playbtn=(LinearLayout)findViewById(R.id.play);
		// If a file exists, the 0.3 alpha does not persist and the play area is enabled. If not,
		// the dim persists and the area is disabled. isenable records which case applies.
		if(myFile.exists()){
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(false); // Don't keep it after the animation ends
			isenable=1;
			playbtn.startAnimation(alpha);
			playbtn.setEnabled(true);
		}else{
			isenable=0;
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(true); // Tell it to persist after the animation ends
			playbtn.startAnimation(alpha);
			playbtn.setEnabled(false);
		}
		// With the flag true it starts or resumes and shows the pause icon; otherwise it pauses
		// and shows the play arrow. The flag flips afterwards.
		playbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPlay(mStartPlaying);
				if (mStartPlaying) {
					idd=getResources().getIdentifier("paush", "drawable", getPackageName());
					playimage.setBackgroundResource(idd);
				} else {
					idd=getResources().getIdentifier("playarrow", "drawable", getPackageName());
					playimage.setBackgroundResource(idd);
				}
				mStartPlaying = !mStartPlaying;
			}
		});
		
		emailid=(LinearLayout)findViewById(R.id.emailid);
		// Sends the current recording. email() builds its own subject and body, so the last two
		// strings passed here do not appear in the message.
		emailid.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ArrayList<String> uris=new ArrayList<String>();
				uris.add(mFileName);
				email(Record_Activity.this, "", "", "sound file", "Sample Email text", uris);

			}
		});

		// startRecording and startPlaying use pw_two and utils, which are only assigned here at
		// the end of onCreate.
		pw_two = (ProgressWheelReportcard) findViewById(R.id.progressBarTwo);
		utils=new Utilities();
	}

	/**
	 * Releases a recorder still open, for example if the activity was left while holding record.
	 * State 1 means a listener started navigation, so the state is reset to 0 and the activity
	 * finishes; other pauses keep it alive.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (mRecorder != null) {
			mRecorder.release();
			mRecorder = null;
		}
		if(gas.getStatemanage()==1){
			gas.setStatemanage(0);
			finish();
		}
	}

	void init() {
	}
	
	
	/**
	 * super already finishes the activity. The player is released and the workbook screen is
	 * opened next, chosen by device class.
	 */
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		gas.setStatemanage(1);
		if(gas.isTablet()){
			startActivity(new Intent("com.vellanex.mbaandaccounting.workbookActivity"));
		}else{
			startActivity(new Intent("com.vellanex.mbaandaccounting.workbookActivity_slab"));
		}
		finish();		
	}

	/**
	 * Splits on single spaces, upper-cases each word's first letter and lower-cases the rest. A
	 * space is appended while the output is shorter than the input. For "jOHN smith", "John" (4 of
	 * 10) gets a space, and "Smith" brings the length to 10, so none follows. Empty words from
	 * repeated spaces add only a separator.
	 */
	private String TitleCase(String s) {
		final StringBuilder ret = new StringBuilder(s.length());
		for (final String word : s.split(" ")) {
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
	 * On tablets, names longer than 8 characters are cut to 8 plus "...", so "Alexandra" becomes
	 * "Alexandr..."; phones show the name as given.
	 */
	public void subheader(String heading)
	{
		if( gas.isTablet() )
		{
			if (heading.length() > 8)
			{
				heading = heading.substring(0, 8);
				heading = heading + "...";
			}
			user_text.setText(heading);
		}
		else
		{
			user_text.setText(heading);
		}
	}

	/**
	 * Produces a 60x60 round copy. A rounded rect is drawn as a mask with radii of 150, which
	 * exceed half the size, so it becomes a circle. Under SRC_IN the scaled source shows only
	 * where that mask is opaque. The source is stretched to 60x60 whatever its aspect ratio.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap)
	{
		int targetWidth = 60;
		int targetHeight = 60;
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth,targetHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();

		Rect rect=new Rect(0,0,targetWidth,targetHeight);
		RectF rectF= new RectF(rect);
		paint.setAntiAlias(true);
		// Clearing to fully transparent keeps the corners outside the circle empty in the result.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, 150, 150, paint);
		paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
		Bitmap sourceBitmap  = bitmap;
		canvas.drawBitmap(sourceBitmap,	new Rect(0, 0, sourceBitmap.getWidth(),	sourceBitmap.getHeight()), new Rect(0, 0, targetWidth,targetHeight), paint);

		return  targetBitmap;
	}
	
	/**
	 * If a player exists, playback is paused first. Setting the flag false and calling onPlay runs
	 * stopPlaying, which sets isthreadrun. The flag then returns to true, so the next tap resumes
	 * from the paused position.
	 */
	public void email(Context context, String emailTo, String emailCC, String subject, String emailText, List<String> filePaths)
	{

		if (mPlayer != null) {
			mStartPlaying = false;
			onPlay(mStartPlaying);
			idd=getResources().getIdentifier("playarrow", "drawable", getPackageName());
			playimage.setBackgroundResource(idd);
			mStartPlaying = true;
		}
		// The subject comes from the current title, and the chooser below uses the same text as
		// its title.
		String s="Audio File for:"+gas.getOuterScroolTitle();
		StringBuilder body=new StringBuilder();
		body.append("Please find the attached Audio file,\n\n");

		// SEND_MULTIPLE carries a list in EXTRA_STREAM. Each path becomes a file Uri, and a
		// drawable resource Uri is appended; of the two setType calls, the later one stands.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, s);
		emailIntent.putExtra(Intent.EXTRA_TEXT, body.toString());
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailTo });
		emailIntent.putExtra(Intent.EXTRA_CC, new String[] { emailCC });
		ArrayList<Uri> uris = new ArrayList<Uri>();
		//convert from paths to Android friendly Parcelable Uri's
		for (String file : filePaths)
		{
			File fileIn = new File(file);
			Uri u = Uri.fromFile(fileIn);
			uris.add(u);
		}
		emailIntent.setType("image/png");
		// Refers to the bundled drawable by name through an android.resource Uri on this package.
		Uri imageUri = Uri.parse("android.resource://"+getPackageName()+"/drawable/"+"bodylogo");
		uris.add(imageUri);
		emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		context.startActivity(Intent.createChooser(emailIntent, s));
	}
	
	/**
	 * On Yes, clears the current user's progress for each module x from 1 to getTotalModule and
	 * each item y up to that module's stored length. This covers done flags, numeric flags, quiz
	 * counts, times and resume text, and sets the module percentage to 0. It then marks a reset,
	 * runs UpdatedSynkString and goes home.
	 */
	public void ShowDialogForReset() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					mContext);
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							for(int x=1;x<=gas.getTotalModule();x++){
								// A module with no stored length reads 0, so its inner loop is
								// skipped, but its percentage is still zeroed.
								for(int y=1;y<=sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_"+x, 0);y++){
									editor.putBoolean("InnerCircleVideoDoneOrNot_"+x+"_"+y+"_"+userKey, false);
									editor.putBoolean("InnerCircleQuizDoneOrNot_"+x+"_"+y+"_"+userKey, false);
									editor.putBoolean("InnerCircleTutorialDoneOrNot_"+x+"_"+y+"_"+userKey, false);
									editor.putBoolean("InnerCircleWorkbookDoneOrNot_"+x+"_"+y+"_"+userKey, false);
									editor.putInt("InnerCircleVideoDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0);
									editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0);
									editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0);
									editor.putInt("InnerCircleWorkbookDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0);

									///for quiz
									editor.putInt("totalquestioncount_"+x+"_"+y+"_"+userKey,0);
									editor.putInt("correctquestioncount_"+x+"_"+y+"_"+userKey,0);
									editor.putString("startTime_"+x+"_"+y+"_"+userKey,"0000-00-00 00:00:00");
									editor.putString("endTime_"+x+"_"+y+"_"+userKey,"0000-00-00 00:00:00");
									editor.putString("CurrentResume_"+x+"_"+y+"_"+userKey,"");
								}
								editor.putFloat("modulePercentage_"+x+"_"+userKey,0);
								// Committed once per module, so each module's batch of writes is
								// saved before the next module starts.
								editor.commit();
							}
							gas.setUpdateOrReset("reset");
							UpdatedSynkString  updatedSynkString=new UpdatedSynkString(mContext);
							updatedSynkString.UpdatedSynkStringCall();
							finish();
							gas.setStatemanage(1);
							if (gas.isTablet()) {
								startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
							} else {
								startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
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
	 * Opens the user menu as a transparent dialog near the top right. track is dimmed permanently.
	 * user_setting is dimmed when the login-type flag is set, but its click listener is attached
	 * in both cases. signout gets its own listener.
	 */
	View.OnClickListener userimagelistener = new View.OnClickListener()
	{
		@SuppressLint("NewApi")
		@Override
		public void onClick(View v)
		{
			try
			{
				dialog = new Dialog(mContext,R.style.CustomDialog);
				if(gas.isTablet())
				{
					dialog.setContentView(R.layout.sharediloag);
				}
				else
				{
					dialog.setContentView(R.layout.sharediloag_slab);
				}
				track = (ImageView) dialog.findViewById(R.id.track);
				user_setting = (ImageView) dialog.findViewById(R.id.user_setting);
				user_setting.setOnClickListener(usersettinglistener);
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
				alpha.setDuration(0); // Make animation instant
				alpha.setFillAfter(true); // Tell it to persist after the animation ends
				track.startAnimation(alpha);

				if( sharedPreferences.getBoolean("GooglePlusLogin", false))
				{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				}
				else
				{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}
				signout = (ImageView) dialog.findViewById(R.id.signout);
				signout.setOnClickListener(signoutlistener);

				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
				if(gas.isTablet())
				{
					WMLP1.x = 25;
					WMLP1.y = 60;
				}
				else
				{
					WMLP1.x = 25;
					WMLP1.y = 70;
				}
				// With RIGHT|TOP gravity, x and y are offsets from the right and top edges of the
				// screen.
				WMLP1.gravity = Gravity.RIGHT|Gravity.TOP;
				dialog.getWindow().setAttributes(WMLP1);
				dialog.show();
			}

			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	};
	
	
	/**
	 * Opens the module tracker by device class, recording "TutorialActivity" as the origin and
	 * setting state 1 so onPause finishes this screen.
	 */
	View.OnClickListener tracklistener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			gas.setClassNameComeFrom("TutorialActivity");
			gas.setStatemanage(1);

			if(gas.isTablet())
			{
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
			}
			else
			{
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
			}
			finish();
		}
	};

	/**
	 * Opens settings with "Record_Activity" recorded as the origin, then finishes this screen.
	 */
	View.OnClickListener usersettinglistener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			gas.setClassNameComeFrom("Record_Activity");
			gas.setStatemanage(1);

			if(gas.isTablet())
			{
				startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity"));
			}
			else
			{
				startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity_slab"));
			}
			finish();
		}
	};

	/**
	 * Clears and commits the stored user key before anything else. It calls the network sign-out
	 * only when the login-type flag is set, then opens the how-to-use screen.
	 */
	View.OnClickListener signoutlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			editor.putString("user_key","");
			editor.commit();
			if(sharedPreferences.getBoolean("GooglePlusLogin", false))
			{
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
			}
			gas.setStatemanage(1);

			if(gas.isTablet())
			{
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity"));
			}
			else
			{
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity_slab"));
			}
			finish();
		}
	};

	/**
	 * resolveActivity returns null when no app can open the link; a toast is shown then instead of
	 * calling startActivity.
	 */
	View.OnClickListener youtubelistner = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			System.gc();
			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			if(i1.resolveActivity(getPackageManager()) != null)
			{
				startActivity(i1);
			}
			else
			{
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
		}
	};

	View.OnClickListener resetlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			ShowDialogForReset();
		}
	};

	/**
	 * getConnectivityStatusString is called first, and then gas's stored status is compared,
	 * ignoring case, with the exact text "Not connected to Internet".
	 */
	View.OnClickListener fblistener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				Log.i("------", ">brightleaf");
				String url = (String) getText(R.string.FACEBOOK_LINK);
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if(i1.resolveActivity(getPackageManager()) != null)
				{
					startActivity(i1);
				}
				else
				{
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
	 * Builds a feedback email to the address from resources, with the app name, version, code base
	 * version, model, manufacturer and OS release in the body.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			System.gc();
			String appName = (String) getText(R.string.app_name);
			String subject = "Feedback for " + appName + " application";
			String emailAddress = (String) getText(R.string.emailaddress);
			PackageInfo pinfo = null;
			try
			{
				pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			}
			catch(PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}
			int versionCode = pinfo.versionCode;
			String versionName = pinfo.versionName;
			String s = "Application Name: " + appName + "\n";
			String s1 = "Version Code: " + versionCode + "\n";
			String s2 = "Version Name: " + versionName + "\n";
			String s3 = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n";
			String s4 = "Phone Model " + Build.MODEL + "\n";
			String s5 = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase() + "\n";
			String s6 = "Software Version: " + Build.VERSION.RELEASE + "\n";
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
			emailIntent.setType("text/plain");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n" + s + s1 + s2 + s3 + s4 + s5 + s6);
			if(emailIntent.resolveActivity(getPackageManager()) != null)
			{
				startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
			}
			else
			{
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * Opens the rating dialog only when online. Three to five stars go to the store page, two and
	 * one star open their own dialogs, and "maybe later" dismisses it.
	 */
	View.OnClickListener ratinglistener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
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
			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * One star: Yes opens a feedback email to a fixed address, and No opens the store page for
	 * this package.
	 */
	View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					System.gc();
					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for " + appName + " application";
					String emailAddress = "support@mail.example";
					PackageInfo pinfo = null;
					try
					{
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					}
					catch(PackageManager.NameNotFoundException e)
					{
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;
					String s = "Application Name: " + appName + "\n";
					String s1 = "Version Code: " + versionCode + "\n";
					String s2 = "Version Name: " + versionName + "\n";
					String s3 = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n";
					String s4 = "Phone Model " + Build.MODEL + "\n";
					String s5 = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase() + "\n";
					String s6 = "Software Version: " + Build.VERSION.RELEASE + "\n";
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n" + s + s1 + s2 + s3 + s4 + s5 + s6);
					if(emailIntent.resolveActivity(getPackageManager()) != null)
					{
						startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					}
					else
					{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				}
			});
			alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					try
					{
						System.gc();
						mActivity.getResources();
						String rating = mActivity.getPackageName();
						Log.i("rating", "res" + rating);
						// A store details Uri built from the package name; when no app handles it,
						// a toast is shown instead.
						String url = "market://details?id=" + rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if(i1.resolveActivity(getPackageManager()) != null)
						{
							startActivity(i1);
						}
						else
						{
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			});
			alertDialogBuilder.show();
		}
	};

	/**
	 * Two stars: the same Yes and No choices as one star, with a different message.
	 */
	View.OnClickListener ratingdialogtwolistener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					System.gc();
					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for " + appName + " application";
					String emailAddress = "support@mail.example";
					PackageInfo pinfo = null;
					try
					{
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					}
					catch(PackageManager.NameNotFoundException e)
					{
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;
					String s = "Application Name: " + appName + "\n";
					String s1 = "Version Code: " + versionCode + "\n";
					String s2 = "Version Name: " + versionName + "\n";
					String s3 = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n";
					String s4 = "Phone Model " + Build.MODEL + "\n";
					String s5 = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase() + "\n";
					String s6 = "Software Version: " + Build.VERSION.RELEASE + "\n";
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n" + s + s1 + s2 + s3 + s4 + s5 + s6);
					if(emailIntent.resolveActivity(getPackageManager()) != null)
					{
						startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					}
					else
					{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				}
			});
			alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					try
					{
						System.gc();
						mActivity.getResources();
						String rating = mActivity.getPackageName();
						Log.i("rating", "res" + rating);
						String url = "market://details?id=" + rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if(i1.resolveActivity(getPackageManager()) != null)
						{
							startActivity(i1);
						}
						else
						{
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			});
			alertDialogBuilder.show();
		}
	};

	/**
	 * Dismisses the dialog currently held in dlg, which is whichever rating or web dialog was
	 * created last.
	 */
	View.OnClickListener maybelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			System.gc();
			try
			{
				Log.i("maybelater", "maybelater");
				dlg.dismiss();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	};

	/**
	 * Opens the store page for this package, or shows a toast when no app can handle it.
	 */
	View.OnClickListener ratingsitelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			try
			{
				System.gc();
				mActivity.getResources();
				String rating = mActivity.getPackageName();
				Log.i("rating", "res" + rating);
				String url = "market://details?id=" + rating;
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if(i1.resolveActivity(getPackageManager()) != null)
				{
					startActivity(i1);
				}
				else
				{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	};

	/**
	 * Unlike the other navigation listeners it neither sets state 1 nor finishes, so this screen
	 * stays open underneath.
	 */
	View.OnClickListener htuselistener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			System.gc();
			if(gas.isTablet())
			{
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
			}
			else
			{
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
			}
		}
	};

	/**
	 * Only when online, opens an email to a blank recipient recommending the app. Only subject and
	 * text extras are added, with the type set to image/png.
	 */
	View.OnClickListener emailtofriendlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				String appName = (String) getText(R.string.app_name);
				String subject = "Have a look at " + appName + " application.";
				String emailAddress = "";
				PackageInfo pinfo = null;
				try
				{
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				}
				catch(PackageManager.NameNotFoundException e)
				{
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				String s = "I like " + appName + ", a Brightleaf application.\n\n";
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
				emailIntent.setType("image/png");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello Friend ,\n\n" + s
						+ "I think you should use this application.\n\nIt will be helpful for you.\n\n");
				if(emailIntent.resolveActivity(getPackageManager()) != null)
				{
					startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
				}
				else
				{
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
	 * Only when online, opens the URL held in R.string.HOW_TO_USE with a view intent.
	 */
	View.OnClickListener aboutuslistener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				String url = (String) getText(R.string.HOW_TO_USE);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				if(i.resolveActivity(getPackageManager()) != null)
				{
					startActivity(i);
				}
				else
				{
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
	 * Builds a dialog with no title and adds a new WebView to its layout, loading the bundled
	 * disclaimer page from assets.
	 */
	View.OnClickListener disclaimerlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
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
	 * This uses the same dialog layout as the disclaimer, with the help and support header and
	 * asset page.
	 */
	View.OnClickListener helpandsupportlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v)
		{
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
	 * Loads each clicked link inside the same WebView. Returning true stops the system from
	 * handing the link to another app.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

}
