/*
 * Shows a settings screen that plays a bundled raw video with its own play, seek and full-screen
 * controls, next to buttons for reset, feedback, rating, sharing, help and disclaimer. onCreate
 * picks a layout by device class and restores the user's name and picture from a SecurePreferences
 * store. It then loads the video and, when coming back from the full-screen player, restores the
 * position and play state from the application object. A self-reposting runnable keeps the time
 * labels and seek bar in step every 100 ms, and the seek-bar callbacks stop and restart it around
 * drags. Navigation actions set the application's state flag to 1 so that onPause finishes this
 * screen, and the reset dialog clears every module's stored progress for the current user.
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
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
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
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the seek-bar and click listener interfaces itself, so the seek bar and the two player
 * buttons call straight into this activity's methods.
 */
public class CompanyProductActivity extends Activity implements
		OnSeekBarChangeListener, OnClickListener {
	private LinearLayout parent,player_footer_bg;
	private SharedPreferences sharedPreferences;
	private ImageView user_imageView,home_imageView_tutorial;
	ImageView track,user_setting,signout,setting_imageView;
	private LinearLayout Emailtofri,email,bigImageCirclell_module,mylay,aboutus,disclaimer,helpandsupport,youtube,ll1,companyProductParent,companyProductParentsub;
	private TextView user_text;
	private String userKey;
	private Dialog dlg;
	String url="";
	private ImageButton resetImage,emailImage,rateitImage,facebookImage,emailtofriendImage,aboutusImage,disclaimerImage,howtouseImage,helpImage;
	private TextView headerTextTutorial,communicationheader;

			private ProgressDialog pdlg;
			private VideoView videoviewid;
			private ImageView btnPlay, btnMax;
			private TextView songCurrentDurationLabel;
			private TextView songTotalDurationLabel;
			private String currentVideoName;
			private SeekBar songProgressBar;
			/**
			 * Records whether this code last started or paused the video. onPause leaves it
			 * unchanged, so onResume uses it to decide whether to restart, and
			 * minOrMaxButtonClickCall hands it on as the play state.
			 */
			private boolean isVideoPlaying;
			private Utilities utils;
			/**
			 * Cast from the same application context as gas further down in onCreate, so both
			 * references read and write the same shared flags.
			 */
			private GlobalApplicationClass globalApplicationClass;
			/**
			 * Main-thread handler that runs mUpdateTimeTask; removeCallbacks on it cancels every
			 * pending post of that task at once.
			 */
			private Handler mHandler = new Handler();

			private ArrayList<String> TutorialQiuzVideoNameArraylist=new ArrayList<String>();
			
			/**
			 * Last progress value the user set by dragging; playback progress above it cancels the
			 * loading dialog. It starts at 0, so the first playback tick above 0 cancels the
			 * dialog.
			 */
			private int onProgressFlag=0;
			private GlobalApplicationClass gas;
			ImageButton mayblater;
			
			
			private ImageButton flashmain,sound;
			private TextView resetText,shareText,emailText,rateitText,facebookText,youtubeText,emailtofriendText,aboutText,aboutusText,disclaimerText,howtouseText,helpText,morefromwagmobText,relateappsText,mTxvSeekBarValue;

			
			/**
			 * Playback position in milliseconds, saved in onPause and shown again by onResume;
			 * header taps and back presses zero it.
			 */
			int seekValue=0;

			private ArrayList<String> TutorialQiuzVideoContentTitleArraylist=new ArrayList<String>();
				
			ImageButton star1, star2, star3, star4, star5;
			
/**
 * Set to 1 while the user menu dialog has paused a playing video, so that cancelling the dialog
 * resumes it; it is cleared back to 0 on resume.
 */
int dialogplay;

		private LinearLayout rating,htuse,fb,relatedappsbtn;

		int width;
		
		/** Network check **/
		int TYPE_WIFI = 1;
		/**
		 * Codes returned by getConnectivityStatus: wifi is 1, mobile is 2, and any other type or
		 * no active network is 0.
		 */
		int TYPE_MOBILE = 2;
		int TYPE_NOT_CONNECTED = 0;
		/**
		 * Written only by getConnectivityStatusString; onCreate calls that method right before it
		 * reads this field.
		 */
		String status = null;
		/** Shared Preferences */
		Editor editor;

		/** Dialogs */
		private Dialog dialog ;
		
		/**
		 * Fixed-rate timer started in onCreate and cancelled in onDestroy.
		 */
		Timer timer1;
		
		/**
		 * timeStopOnsettingBtnHandle1 is built in onCreate and pauses or resumes the video from a
		 * message's isRun value.
		 */
		Handler timeStopOnsettingBtnHandle,timeStopOnsettingBtnHandle1;

		Context mContext;
		private Activity mActivity;
		Handler hand = new Handler();
		Runnable r;
		private LinearLayout parent_parent;

		RelativeLayout reset;

		/**
		 * Runs setup in a fixed order: the layout first, because every findViewById below depends
		 * on it, then the header, user name and picture, dialogs and handlers, the video view and
		 * player controls, the video source, and finally init for the settings buttons. The player
		 * controls must be found before any play() call, because play() and the prepared callback
		 * update btnPlay and the labels.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			/** From GlobalApplicationClass **/
			gas = (GlobalApplicationClass) getApplicationContext();
			
			// Tablets under 9 inches get the small-tablet layout and larger tablets the default
			// one; other devices choose between the high-resolution and low-density layouts. All
			// four layouts must define the view ids used below, because each lookup is used
			// straight away.
			if(gas.isTablet())
			{
				if(gas.getScreenInches()<9)
				{
					setContentView(R.layout.company_product_activity_small_tab);
				}
				else
				{
					setContentView(R.layout.company_product_activity);
				}
			}
			else
			{
				if(gas.isSlabWithHighResolution())
				{
					setContentView(R.layout.company_product_activity_slab);
				}
				else
				{
					setContentView(R.layout.company_product_activity_slab_lowdensity);
				}
			}
			mContext = this;
			mActivity=this;
			seekValue=0;
			companyProductParent=(LinearLayout)findViewById(R.id.companyProductParent) ;
    		// Returning true consumes every touch that reaches this layout itself, so taps that no
    		// child handles do not pass through to views behind it.
    		companyProductParent.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					event.getAction();
					return true;
				}
			});
    		
    		// Same touch-consuming rule for the inner container.
    		companyProductParentsub=(LinearLayout)findViewById(R.id.companyProductParentsub) ;
    		companyProductParentsub.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					event.getAction();
					return true;
				}
			});
			
			// Clears the flag that minOrMaxButtonClickCall sets before it opens the full-screen
			// player.
			gas.setFromCompanyProductActivity(false);
   		 Log.e("gas.getFlagForStopTwiceNewQuiz() CompanyProductActivity ", "gas.getFlagForStopTwiceNewQuiz() CompanyProductActivity "+gas.getFlagForStopTwiceNewQuiz());

			bigImageCirclell_module=(LinearLayout)findViewById(R.id.bigImageCirclell_module);
			
			// userKey scopes the per-user keys read here and cleared later by reset and sign-out.
			sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
			editor = sharedPreferences.edit();
			userKey = sharedPreferences.getString("user_key", "");
			user_imageView=(ImageView) findViewById(R.id.user_imageView);
			setting_imageView=(ImageView)findViewById(R.id.setting_imageView);
			// The settings icon opens the user menu directly, whatever the build name, unlike
			// userimagelistener.
			setting_imageView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					userimagelistenerCall();
					
				}
			});
			Log.e("play1 " , "play11");
			headerTextTutorial=(TextView)findViewById(R.id.headerTextTutorial);
			headerTextTutorial.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			// Tapping the header clears the saved position and the came-from-full-screen flag.
			// globalApplicationClass is assigned further down in onCreate, which has finished
			// before any tap can arrive.
			headerTextTutorial.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					seekValue=0;
					globalApplicationClass
					.setComeFromMax(false);
					
				}
			});
			communicationheader=(TextView)findViewById(R.id.communicationheader);
			communicationheader.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			user_text=(TextView) findViewById(R.id.user_text);
			user_text.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			// Falls back to "User" when no name is stored for this userKey; the name is then
			// title-cased and trimmed to eight characters by subheader.
			String name=sharedPreferences.getString("user_name_"+userKey, "User");
			
			name=TitleCase(name);
			subheader(name);
			
			player_footer_bg=(LinearLayout)findViewById(R.id.player_footer_bg);
			
			String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");
			
			// The picture is stored as Base64 text. An empty value, or bytes that BitmapFactory
			// cannot decode (it returns null), both fall back to the default circle with the click
			// listener on the container. A decoded image is cropped to a 60×60 circle, and the
			// listener goes on the image view instead.
			if( !previouslyEncodedImage.equalsIgnoreCase("") )
		        {
		            byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
		            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
		       
		       if(bitmap== null)
		       {
		       	bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
		       	bigImageCirclell_module.setOnClickListener(userimagelistener);
		       }
		       else{
		       	
		       	bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
		       	
		        user_imageView.setImageBitmap(getRoundedShape(bitmap));
		        user_imageView.setOnClickListener(userimagelistener);
		       }
		        }
			else
			{
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
				bigImageCirclell_module.setOnClickListener(userimagelistener); 
			}
			
			
			
			// Pauses or resumes the video from the isRun string in the message's data bundle, so
			// every message must carry isRun. "No", in any case, pauses a playing video and
			// records that in isplay. Any other value resumes only when isplay shows that this
			// handler did the pausing.
			timeStopOnsettingBtnHandle1 = new Handler() {             
			    @Override
			    public void handleMessage(Message msg) {
			    	
			    	
			    	if(msg.getData().getString("isRun").equalsIgnoreCase("No"))
					{
						
			    		 if(videoviewid.isPlaying()){
			    			 // Remembers that this handler paused the video, so the resume branch
			    			 // only restarts what it stopped itself.
			    			 isplay=1;
							 Log.e("btnPlay ", "btnPlay 1 ");
				   		    	if (videoviewid != null) {
				   		    		Log.e("btnPlay ", "btnPlay 2 ");
				   		    		try
				   		    		{
				   		    			videoviewid.pause();
						   		    	isVideoPlaying = false;
				   		    		}
				   		    		catch(Exception e)
				   		    		{
				   		    			Log.e("Exception ", "inner Exception..");
				   		    			e.printStackTrace();
				   		    		}
							    	
				   		    		Log.e("btnPlay ", "btnPlay 6 ");
									btnPlay.setImageResource(R.drawable.video_play);
					    		}
						}
					}
			    	else
					{
			    		Log.e("No ", "Yes");
			    		if(isplay==1)
						{
			    			// Cleared first, so a second resume message does nothing.
			    			isplay=0;

						Log.e("btnPlay ", "btnPlay 3 ");
				   		    	if (videoviewid != null) {
				   		    		Log.e("btnPlay ", "btnPlay 4 ");
									
							    	videoviewid.start();
									isVideoPlaying = true;
									
									btnPlay.setImageResource(R.drawable.video_pause);
								} else {
									Log.e("btnPlay ", "btnPlay 8 ");
									
									
								}
							
						}
					}
			    	
			    	
			    }

	};
	
	// The timer task first runs 500 ms after creation and then every 1000 ms on the Timer's own
	// background thread, until onDestroy cancels it.
	int delay1 = 500; 
	int period1 = 1000; 

	timer1 = new Timer();

	timer1.scheduleAtFixedRate(
	  new TimerTask() {         
	    public void run () {
	    	System.out.println("timer ");
	    }       
	  }, delay1, period1);
			
			Log.e("play1 " , "play12");
			// Blocking loading dialog: touching outside or pressing back does not close it. It
			// goes away through its Cancel button, through onProgressChanged once playback
			// advances, or through onPrepared when restoring from full screen.
			pdlg = new ProgressDialog(this);
			pdlg.setTitle(getString(R.string.please_wait));
			pdlg.setCanceledOnTouchOutside(false);
			pdlg.setCancelable(false);
			pdlg.setButton(
					ProgressDialog.BUTTON_NEGATIVE,
					"Cancel",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							
							// Cancel closes the dialog and this screen, then opens the tablet or
							// phone hub by intent action. The state flag is set to 1 so that
							// onPause resets it to 0 as this screen goes away.
							dialog.dismiss();
							finish();
							
							gas.setStatemanage(1);
							if (gas.isTablet()) {
								
								startActivity(new Intent(
										"com.vellanex.mbaandaccounting.goSalesTrainActivity"));
							} else {

								startActivity(new Intent(
										"com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
							}
							
							
							
						}
					});
			
			
			home_imageView_tutorial = (ImageView) findViewById(R.id.home_imageView_tutorial);
			// Home sets the state flag, opens the hub for the device class, then finishes; onPause
			// sees the flag and resets it to 0.
			home_imageView_tutorial.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					gas.setStatemanage(1);
					if (gas.isTablet()) {
						
						startActivity(new Intent(
								"com.vellanex.mbaandaccounting.goSalesTrainActivity"));
					} else {

						startActivity(new Intent(
								"com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
					}
					
					finish();
				}
			});
			/**for video*/
			
			globalApplicationClass = (GlobalApplicationClass) getApplicationContext();
		
			// Utilities supplies the time-label formatting and the conversions between seek-bar
			// progress and milliseconds.
			utils = new Utilities();

			videoviewid = (VideoView) findViewById(R.id.videoviewid);
			
			// Consuming every touch here means the VideoView's own touch handling never runs, so
			// playback is driven only by the custom buttons and the seek bar.
			videoviewid.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					event.getAction();
					return true;
				}
			});
			
			// On completion the button returns to the play icon. isVideoPlaying is cleared only
			// while the shared flag is 0, and the flag is then set to 1, so a later completion
			// leaves isVideoPlaying as it was. minOrMaxButtonClickCall sets the flag back to 0.
			videoviewid.setOnCompletionListener(new OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                	btnPlay.setImageResource(R.drawable.video_play);
    		    	
    		    	Log.e("globalApplicationClass.getFlagForStopTwiceNewQuiz() ", "globalApplicationClass.getFlagForStopTwiceNewQuiz() "+globalApplicationClass.getFlagForStopTwiceNewQuiz());
    		    	if(globalApplicationClass.getFlagForStopTwiceNewQuiz()==0)
    					{
    		    			globalApplicationClass.setFlagForStopTwiceNewQuiz(1);
    		    			isVideoPlaying = false;
    		    			Log.e("oncomp ", "oncomp if");
    					}
    		    	else
    		    	{
    		    		Log.e("oncomp ", "oncomp else");
    		    	}
    		    	
    		    	
                }
            });
			
			
			
			Log.e("play1 " , "play13");
			// All player buttons
			songCurrentDurationLabel = (TextView) findViewById(R.id.songCurrentDurationLabel);
			songTotalDurationLabel = (TextView) findViewById(R.id.songTotalDurationLabel);

			btnPlay = (ImageView) findViewById(R.id.btnPlay);
			btnPlay.setOnClickListener(this);

			btnMax = (ImageView) findViewById(R.id.btnMax);
			btnMax.setOnClickListener(this);

			// With a max of 100, every progress value written to the bar is on a 0 to 100 scale;
			// onStopTrackingTouch converts it back to milliseconds using the video's duration.
			songProgressBar = (SeekBar) findViewById(R.id.songProgressBar);
			songProgressBar.setOnSeekBarChangeListener(this);
			songProgressBar.setProgress(0);
			
			songProgressBar.setMax(100);
			// Acts only when returning from the full-screen player with playback on. It closes the
			// loading dialog, fills the labels and bar from the saved position, seeks there and
			// starts the update loop. For example, a saved position of 30000 ms is shown as the
			// current time before seekTo moves playback to it. The duration can be read here
			// because the source has been prepared.
			videoviewid.setOnPreparedListener (new MediaPlayer.OnPreparedListener () {
	            @Override
	            public void onPrepared(MediaPlayer mp)
	            {
	            	
	            	
	            	if(globalApplicationClass.isComeFromMax() && globalApplicationClass.isVideoPlayForMaxMin())
		    		{
	            		
	            		 pdlg.cancel();
	            		 
	            		 Log.e("aaa", "globalApplicationClass.getCurrentVideoSeekTime()... "+globalApplicationClass.getCurrentVideoSeekTime());
		            	
	            		 long totalDuration = videoviewid.getDuration();
	  					long currentDuration = globalApplicationClass.getCurrentVideoSeekTime();
	  					
						songTotalDurationLabel.setText(""+ utils.milliSecondsToTimer(totalDuration));
	  					songCurrentDurationLabel.setText(""+ utils.milliSecondsToTimer(currentDuration));

						// Updating progress bar
						int progress = (int) (utils.getProgressPercentage(
								currentDuration, totalDuration));
						songProgressBar.setProgress(progress);
		            	
	            	
	        			videoviewid.seekTo(globalApplicationClass.getCurrentVideoSeekTime());
	        			
	        			updateProgressBar();
	        			
		    		}
	            }
	        });
			
			
			// Fills status for the check below. A connection of any type other than wifi or mobile
			// also counts as not connected; in that case the video is not loaded or played here,
			// and only a toast is shown.
			getConnectivityStatusString();
			if (!status.equalsIgnoreCase("Not connected to Internet")) {
				
				currentVideoName = "wagmobile_commercial";
			
				videoviewid
				.setVideoURI(Uri
						.parse("android.resource://"
								+ getPackageName()
								+ "/"
								+ getResources()
										.getIdentifier(
												currentVideoName,
												"raw",
												getPackageName())));
				
				// The loading dialog stays up until playback progress passes onProgressFlag or
				// onPrepared cancels it.
				pdlg.show();
				
				Log.e("play1 " , "play0");
				play();
				
				
			} else {
				
				Toast.makeText(getBaseContext(), "Network Error", Toast.LENGTH_LONG).show();
			}
			Log.e("play1 " , "play14");
			
			Log.e("play1 " , "play15");
			
	    	// On return from the full-screen player the source is set again, whatever the network
	    	// state. If playback was recorded as on, it plays and onPrepared restores the
	    	// position; otherwise the pause icon is shown and the video stays paused.
	    	if(globalApplicationClass.isComeFromMax())
    		 {
    			currentVideoName = "wagmobile_commercial";
    			
    		 
    			if(globalApplicationClass.isVideoPlayForMaxMin())
    			{
    				
    				videoviewid
					.setVideoURI(Uri
							.parse("android.resource://"
									+ getPackageName()
									+ "/"
									+ getResources()
											.getIdentifier(
													currentVideoName,
													"raw",
													getPackageName())));
				 	
    				btnPlay.setImageResource(R.drawable.video_pause);
		    		Log.e("play1 " , "play1");
					play();
    			}
    			else
    			{
    				videoviewid
					.setVideoURI(Uri
							.parse("android.resource://"
									+ getPackageName()
									+ "/"
									+ getResources()
											.getIdentifier(
													currentVideoName,
													"raw",
													getPackageName())));
    				 
    				btnPlay.setImageResource(R.drawable.video_pause);
     				videoviewid.pause();
     				
    			}
    			
    		 }
	    	
	    	Log.e("play1 " , "play16");
			// init wires the settings buttons and runs last, after the player is set up.
			init();
			
		}
		
		
		
		
		
		/**
		 * Most actions can be reached both from an image button and from its surrounding row, with
		 * the same listener on both, so changing an action means changing one listener. Every
		 * label gets the same bundled font, which is loaded again for each view.
		 */
		void init() {

			resetImage = (ImageButton) findViewById(R.id.resetImage);
			resetImage.setOnClickListener(resetlistener);
			emailImage=(ImageButton)findViewById(R.id.emailImage);
			emailImage.setOnClickListener(emaillistener);
			
			rateitImage=(ImageButton)findViewById(R.id.rateitImage);
			rateitImage.setOnClickListener(ratinglistener);
			
			facebookImage=(ImageButton)findViewById(R.id.facebookImage);
			facebookImage.setOnClickListener(fblistener);
			
			emailtofriendImage=(ImageButton)findViewById(R.id.emailtofriendImage);
			emailtofriendImage.setOnClickListener(emailtofriendlistener);
			
			aboutusImage=(ImageButton)findViewById(R.id.aboutusImage);
			aboutusImage.setOnClickListener(aboutuslistener);
			
			disclaimerImage=(ImageButton)findViewById(R.id.disclaimerImage);
			disclaimerImage.setOnClickListener(disclaimerlistener);
			
			howtouseImage=(ImageButton)findViewById(R.id.howtouseImage);
			howtouseImage.setOnClickListener(htuselistener);
			
			helpImage=(ImageButton)findViewById(R.id.helpImage);
			helpImage.setOnClickListener(helpandsupportlistener);
		
			
			resetText=(TextView)findViewById(R.id.resetText);
			resetText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			shareText=(TextView)findViewById(R.id.shareText);
			shareText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			emailText=(TextView)findViewById(R.id.emailText);
			emailText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			rateitText=(TextView)findViewById(R.id.rateitText);
			rateitText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			facebookText=(TextView)findViewById(R.id.facebookText);
			facebookText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			youtubeText=(TextView)findViewById(R.id.youtubeText);
			youtubeText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			emailtofriendText=(TextView)findViewById(R.id.emailtofriendText);
			
			emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			aboutText=(TextView)findViewById(R.id.aboutText);
			
			aboutText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			aboutusText=(TextView)findViewById(R.id.aboutusText);
			
			aboutusText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			disclaimerText=(TextView)findViewById(R.id.disclaimerText);
			
			disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			howtouseText=(TextView)findViewById(R.id.howtouseText);
			
			howtouseText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			helpText=(TextView)findViewById(R.id.helpText);
			
			helpText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			morefromwagmobText=(TextView)findViewById(R.id.morefromwagmobText);
			
			morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			relateappsText=(TextView)findViewById(R.id.relateappsText);
			
			relateappsText.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			reset = (RelativeLayout) findViewById(R.id.reset);
			reset.setOnClickListener(resetlistener);
			
			 fb = (LinearLayout) findViewById(R.id.likeit);
			fb.setOnClickListener(fblistener);
			
			
			
			youtube=(LinearLayout) findViewById(R.id.youtube);
			youtube.setOnClickListener(youtubelistner);
			
			email = (LinearLayout) findViewById(R.id.email);
			email.setOnClickListener(emaillistener);
			
			rating = (LinearLayout) findViewById(R.id.rate);
			rating.setOnClickListener(ratinglistener);
			
			htuse = (LinearLayout) findViewById(R.id.howtousesetting);
			htuse.setOnClickListener(htuselistener);
			
			
			Emailtofri= (LinearLayout) findViewById(R.id.emailtofriend);
			Emailtofri.setOnClickListener(emailtofriendlistener);
			
			aboutus = (LinearLayout) findViewById(R.id.aboutus);
			aboutus.setOnClickListener(aboutuslistener);
			
			disclaimer = (LinearLayout) findViewById(R.id.disclaimer);
			disclaimer.setOnClickListener(disclaimerlistener);
			
			helpandsupport = (LinearLayout) findViewById(R.id.helpandsupport);
			helpandsupport.setOnClickListener(helpandsupportlistener);
			
			
		}

	

		

		/**
		 * Only the play and full-screen buttons register this activity as their listener; any
		 * other id falls through the switch with no action.
		 */
		public void onClick(View v) {
			/** Player Buttons **/
			switch (v.getId()) {
			case R.id.btnPlay:
				 Log.e("play1 " , "play3");
				play();
				break;
			case R.id.btnMax:
				minOrMaxButtonClickCall();

				break;
				
			}

		}

		/**
		 * Shows the user menu dialog and pauses the video while it is open.
		 */
		public void userimagelistenerCall() {
			try {
				dialog = new Dialog(mContext, R.style.CustomDialog);
				if (gas.isTablet()) {
					dialog.setContentView(R.layout.sharediloag);
				} else {
					dialog.setContentView(R.layout.sharediloag_slab);
				}
				track = (ImageView) dialog.findViewById(R.id.track);
				// An AlphaAnimation from 0.3 to 0.3 with zero duration and fill-after holds both
				// icons at 30% opacity without visibly animating.
				AlphaAnimation fade = new AlphaAnimation(0.3f, 0.3f);
				fade.setDuration(0);
				fade.setFillAfter(true);
				track.startAnimation(fade);
				user_setting = (ImageView) dialog.findViewById(R.id.user_setting);
				user_setting.startAnimation(fade);
				signout = (ImageView) dialog.findViewById(R.id.signout);
				signout.setOnClickListener(signoutlistener);
				// Touching outside cancels the dialog, which triggers the resume listener below.
				dialog.setCanceledOnTouchOutside(true);
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialogInterface) {
						// resume the video if it was paused when the menu opened
						if (dialogplay == 1) {
							dialogplay = 0;
							if (videoviewid != null) {
								Log.e("btnPlay ", "btnPlay 4 ");
								videoviewid.start();
								isVideoPlaying = true;
								btnPlay.setImageResource(R.drawable.video_pause);
							} else {
								Log.e("btnPlay ", "btnPlay 8 ");
							}
						}
					}
				});
				// A ColorDrawable of 0 is fully transparent, so only the layout's own drawing
				// shows.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
				// A missing buildName counts as GLB. For GLB the settings icon keeps the settings
				// image and gets no click listener here; other builds show the how-to-use image
				// and open how-to-use. With the top-right gravity set below, offsets are pixels in
				// from the right and down from the top: 60 down on tablets and 70 on phones, and
				// 25 in except 5 on non-GLB tablets.
				if (sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
					if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
						user_setting.setBackgroundResource(R.drawable.user_settings);
					} else {
						user_setting.setBackgroundResource(R.drawable.user_settings);
					}
					if (gas.isTablet()) {
						layoutParams.x = 25;
						layoutParams.y = 60;
					} else {
						layoutParams.x = 25;
						layoutParams.y = 70;
					}
				} else {
					user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
					user_setting.setOnClickListener(htuselistener);
					if (gas.isTablet()) {
						layoutParams.x = 5;
						layoutParams.y = 60;
					} else {
						layoutParams.x = 25;
						layoutParams.y = 70;
					}
				}
				layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
				dialog.getWindow().setAttributes(layoutParams);
				// The video is paused only after the dialog is shown; dialogplay records that it
				// was playing so that cancelling the dialog can restart it.
				dialog.show();

				if (videoviewid.isPlaying()) {
					Log.e("btnPlay ", "btnPlay 1 ");
					if (videoviewid != null) {
						Log.e("btnPlay ", "btnPlay 2 ");
						try {
							dialogplay = 1;
							videoviewid.pause();
							isVideoPlaying = false;
						} catch (Exception e) {
							Log.e("Exception ", "inner Exception..");
							e.printStackTrace();
						}
						Log.e("btnPlay ", "btnPlay 6 ");
						btnPlay.setImageResource(R.drawable.video_play);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * The picture opens the user menu only when buildName is GLB in any case or is unset; for
		 * any other build, tapping the picture does nothing.
		 */
		OnClickListener userimagelistener=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				if(sharedPreferences.getString("buildName","GLB").equalsIgnoreCase("GLB"))
				{
					
					userimagelistenerCall();
					
				}
				
			}
		};
		
		

		/**
		 * Opens the module tracker for the device class, recording this screen as the origin and
		 * setting the state flag before finishing.
		 */
		OnClickListener tracklistener=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				gas.setClassNameComeFrom("CompanyProductActivity");
				gas.setStatemanage(1);
				
				if(gas.isTablet())
				{
					startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
				}else
				{
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.moduletraker_slab"));	
				}
				finish();
			}
		};
		/**
		 * Opens user settings the same way, recording this screen as the origin and setting the
		 * state flag.
		 */
		OnClickListener usersettinglistener=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				gas.setClassNameComeFrom("CompanyProductActivity");
				gas.setStatemanage(1);
				if(gas.isTablet())
					startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity"));
				else 
					startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity_slab"));
				
				finish();
			}
		};
		/**
		 * Empties user_key and commits it before anything else. A GooglePlusLogin session is also
		 * signed out through NetworkStatus, and then the how-to-use screen opens and this one
		 * finishes.
		 */
		OnClickListener signoutlistener=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editor.putString("user_key", "");
				editor.commit();
				
				if (sharedPreferences
						.getBoolean("GooglePlusLogin", false)) {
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
		 * Reads the duration and position, refreshes both labels and the bar, then posts itself
		 * again 100 ms later, so one post keeps the loop running until removeCallbacks cancels it.
		 * If any step throws, the catch skips the repost and the loop stops.
		 */
		private Runnable mUpdateTimeTask = new Runnable() {
			public void run() {
				
				 try {
					 	long totalDuration = videoviewid.getDuration();
						long currentDuration = videoviewid.getCurrentPosition();
						
						// Displaying Total Duration time
						songTotalDurationLabel.setText(""
								+ utils.milliSecondsToTimer(totalDuration));
						// Displaying time completed playing
						songCurrentDurationLabel.setText(""
								+ utils.milliSecondsToTimer(currentDuration));

						// Updating progress bar
						int progress = (int) (utils.getProgressPercentage(
								currentDuration, totalDuration));
						songProgressBar.setProgress(progress);

						// Running this task again after 100 milliseconds
						mHandler.postDelayed(this, 100);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		};
		
		
		/**
		 * Toggles playback: a playing video is paused and the button shows play; otherwise the
		 * video starts and the button shows pause. Both paths post the update task, so the labels
		 * keep refreshing while paused.
		 */
		private void play() {
			try {
				
				if (videoviewid.isPlaying()) {
					Log.e("btnPlay ", "btnPlay 1 ");
		    		if (videoviewid != null) {
						Log.e("btnPlay ", "btnPlay 2 ");
						try
			    		{
					    	videoviewid.pause();
							isVideoPlaying = false;
			    		}
			    		catch(Exception e)
			    		{
			    			Log.e("Exception ", "inner Exception..");
			    			e.printStackTrace();
			    		}
				    	
			    		Log.e("btnPlay ", "btnPlay 6 ");
						btnPlay.setImageResource(R.drawable.video_play);
		    		}
				}
				
				
				else 
				{
					
					Log.e("btnPlay ", "btnPlay 3 ");
		    		if (videoviewid != null) {
		    			Log.e("btnPlay ", "btnPlay 4 ");
						
				    	videoviewid.start();
						isVideoPlaying = true;
						
						btnPlay.setImageResource(R.drawable.video_pause);
					} else {
						Log.e("btnPlay ", "btnPlay 8 ");
					}
				}
							/** Start progress bar updates **/
				updateProgressBar();
			} catch (Exception e) {
				Log.e("", "In Exception 1");
				e.printStackTrace();
			}
		}
		
		
		/**
		 * Hands the position, play state and name to the application object, sets the
		 * from-this-screen flag and resets the completion flag to 0, then opens the full-screen
		 * player and finishes. onCreate reads the saved values back through isComeFromMax,
		 * isVideoPlayForMaxMin and getCurrentVideoSeekTime.
		 */
		private void minOrMaxButtonClickCall() {
			try {
				Log.e("aaa", "globalApplicationClass.getCurrentVideoSeekTime()...set1 "+videoviewid.getCurrentPosition());
				globalApplicationClass.setCurrentVideoSeekTime(videoviewid.getCurrentPosition());
				globalApplicationClass.setVideoPlayForMaxMin(isVideoPlaying);
				globalApplicationClass.setCurrentVideoName(currentVideoName);
				
				globalApplicationClass.setFromCompanyProductActivity(true);
				globalApplicationClass.setFlagForStopTwiceNewQuiz(0);
				
				Log.e("minOrMaxButtonClickCall Comp ", ""+globalApplicationClass.isFromCompanyProductActivity());
				Intent i = new Intent(this, MaxScreenVideoActivity.class);
				startActivity(i);
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		

		/**
		 * Posts the update task once after 100 ms; each further call adds another pending post of
		 * the same runnable.
		 */
		public void updateProgressBar() 
		{
			mHandler.postDelayed(mUpdateTimeTask, 100);

		}

		/**
		 * Cancels the loading dialog once playback moves the seek bar
		 * past the last position set by the user.
		 * */
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			
			// Only drags update the threshold, and playback-driven changes are compared against
			// it. Example: the user drags to 40, so the flag becomes 40; a playback tick at 41
			// then cancels the loading dialog, while ticks at or below 40 leave it open.
			if(fromUser)
			{
				this.onProgressFlag=progress;
			}
			
			try {
				
				if(this.onProgressFlag < progress)
				{
					pdlg.cancel();
				}
			} catch (Exception e) {

				e.printStackTrace();
			}
			
			
	    
		}

		/**
		 * Stops the progress updates while the user drags the seek bar
		 * */
		public void onStartTrackingTouch(SeekBar seekBar) 
		{
			// Removing every pending post stops the loop, so it cannot move the thumb while the
			// user is dragging it.
			mHandler.removeCallbacks(mUpdateTimeTask);
	    
		}

		/**
		 * When user stops moving the progress handler
		 * */
		public void onStopTrackingTouch(SeekBar seekBar) 
		{
			try
			{
		

			mHandler.removeCallbacks(mUpdateTimeTask);
			// Converts the 0 to 100 bar value back to a position in milliseconds using the
			// duration, then seeks there and restarts the update loop.
			int totalDuration = videoviewid.getDuration();
			int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);

			
			// forward or backward to certain seconds
			Log.e("onStopTrackingTouch ", "onStopTrackingTouch "+seekBar.getProgress()+ " "+videoviewid.getCurrentPosition()+ " "+ videoviewid.getDuration());

			videoviewid.seekTo(currentPosition);


			// update timer progress again
			updateProgressBar();
	    
		 }catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Returns a new 60×60 ARGB bitmap that holds the source scaled to fill it and clipped to a
		 * circle. The source's aspect ratio is not kept, so a 120×60 picture is squeezed to half
		 * its width.
		 */
		public Bitmap getRoundedShape(Bitmap bitmap)
		{

			int targetWidth = 60;
			int targetHeight = 60;

			Bitmap bitmaptargetWidth = Bitmap.createBitmap(targetWidth,
					targetHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmaptargetWidth);

			Paint paint = new Paint();
			
			Rect rect = new Rect(0, 0, targetWidth, targetHeight);
			RectF rectF = new RectF(rect);
			// A radius of 150 is more than half of 60, so the rounded rectangle is drawn as a full
			// circle.
			float roundPx = 150;

			paint.setAntiAlias(true);

			// Clears the canvas to fully transparent, so pixels outside the circle stay clear.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff424242);

			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
			
			// With SRC_IN, the bitmap drawn next keeps only the pixels where the circle already
			// has alpha, which crops it to the circle.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

			Rect rect2 = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

			// Scales the whole source rectangle into the 60×60 target rectangle.
			canvas.drawBitmap(bitmap, rect2, rect, paint);

			return bitmaptargetWidth;
		}
		
		/**
		 * The default back handling finishes this activity first. The code then clears the saved
		 * position and the came-from-full-screen flag, sets the state flag and opens the hub for
		 * the device class.
		 */
		@Override
		public void onBackPressed() {
			
			super.onBackPressed();
			
			seekValue=0;
			globalApplicationClass
			.setComeFromMax(false);
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.goSalesTrainActivity"));
			} else {

				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
			}
			finish();
		
			
		}
		
		
		
		/**
		 * Upper-cases the first letter of each space-separated word and lower-cases the rest. The
		 * original spacing is kept by adding a space after each piece until the result reaches the
		 * input's length. Example: "jOHN  smith" splits into "jOHN", "" and "smith" and becomes
		 * "John  Smith". An empty input returns an empty string. Case changes use the default
		 * locale.
		 */
		private String TitleCase(String s)
		{
			  final StringBuilder result = new StringBuilder(s.length());
			  String[] words = s.split(" ");
			  for(int i=0,l=words.length;i<l;++i) {
			    if(!words[i].isEmpty()) {
			      result.append(words[i].substring(0, 1).toUpperCase())
			            .append(words[i].substring(1).toLowerCase());
			    }
			    if(result.length() != s.length()) result.append(" ");
			  }
			  return result.toString();
		}
		/**
		 * Keeps every link inside the same WebView: it loads the URL itself and returns true, so
		 * no other app is opened.
		 */
		private class MyWebViewClient extends WebViewClient {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		}
		
		
		
		
		/**
		 * Asks for confirmation before any progress is cleared.
		 */
		OnClickListener resetlistener=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ShowDialogForReset();
			}
		};
		/**
		 * Runs NetworkStatus, then compares the status held by the application object with the
		 * not-connected string. When online it opens the link from a string resource in any app
		 * that handles it, or shows a toast when none does.
		 */
		OnClickListener fblistener=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.gc();
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(getBaseContext());
				if (!gas
						.getNetworkStatus()
						.equalsIgnoreCase(
								getResources()
										.getString(
												R.string.strNotconnectedInternet))) {
					Log.i("------", ">fernhill");

					String url = (String) getText(R.string.FACEBOOK_LINK);
					Intent i1 = new Intent(Intent.ACTION_VIEW);
					i1.setData(Uri.parse(url));
					if (i1.resolveActivity(getPackageManager()) != null) {
						startActivity(i1);
					} else {
						Toast.makeText(mContext,
								R.string.app_not_available, Toast.LENGTH_LONG)
								.show();
					}
				} else {
					Toast.makeText(getBaseContext(),
							getString(R.string.network_error), Toast.LENGTH_LONG)
							.show();
				}
				
				
			}
		};
		/**
		 * Builds a feedback email with the app name, version code and name, the code-base version
		 * resource, and the device model, upper-cased manufacturer and OS release, then offers it
		 * through a chooser. It runs only when the network check passes.
		 */
		OnClickListener emaillistener=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.gc();
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(getBaseContext());
				if (!gas
						.getNetworkStatus()
						.equalsIgnoreCase(
								getResources()
										.getString(
												R.string.strNotconnectedInternet))) {
					
					
					
					String appName= (String) getText(R.string.app_name);
					
					String subject = "Feedback for " + appName + " application";
					String emailAddress = "support@mail-one.example";
					// check for package
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(
								getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;
					String packageDetails = "Application Name: " + appName + "\n";
					String versionCodeString = "Version Code: " + versionCode
							+ "\n";
					String versionNameString = "Version Name: " + versionName
							+ "\n";

					final String codeBaseVersionName = (String) getText(R.string.code_base_version);

					String codeBaseVersion = "Code Base Version: "
							+ codeBaseVersionName + "\n";

					String phoneModel = "Phone Model " + Build.MODEL + "\n";
					String phoneMenufacturer = "Phone Manufacturer: "
							+ Build.MANUFACTURER.toUpperCase() + "\n";
					String phoneAndroidVersion = "Software Version: "
							+ Build.VERSION.RELEASE + "\n";
					
					String emailContent="Hi,"
												+ "\n\n"
												+ "My Device Specification"
												+ "\n"
												+ packageDetails
												+ versionCodeString
												+ versionNameString
												+ codeBaseVersion
												+ phoneModel
												+ phoneMenufacturer
												+ phoneAndroidVersion
												;
					
					
					   // ACTION_SEND with text/plain; EXTRA_EMAIL takes an array, here holding one
					   // recipient.
					   Intent emailIntent=new Intent(android.content.Intent.ACTION_SEND);

					   emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{emailAddress});

					    emailIntent.setType("text/plain");

					    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);

					    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"" + emailContent);
					    // resolveActivity returns null when no installed app can take the intent;
					    // in that case a toast is shown instead of starting it.
					    if (emailIntent.resolveActivity(getPackageManager()) != null) {
							startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
						} else {
							Toast.makeText(mContext,
									R.string.app_not_available, Toast.LENGTH_LONG)
									.show();
						}

				} else {
					Toast.makeText(getBaseContext(),
							getString(R.string.network_error), Toast.LENGTH_LONG)
							.show();
				}
				
			}
		};
		OnClickListener youtubelistner=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.gc();
				Log.i("call inside", "listnere");
				
				  String url =(String) getText(R.string.YOUTUBE_LINK);
				  Intent i1 = new Intent(Intent.ACTION_VIEW);
		          i1.setData(Uri.parse(url));
		          if (i1.resolveActivity(getPackageManager()) != null) {
		        	    startActivity(i1);
		        	} else {
		        		Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
		        	}
				
				
			}
		};
		/**
		 * Builds a new rating dialog each time and keeps it in dlg so maybelistener can dismiss
		 * it. Three to five stars go straight to the store listing. Two stars and one star each
		 * open a follow-up dialog whose Yes sends a feedback email and whose No opens the store
		 * listing.
		 */
		OnClickListener ratinglistener=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.gc();
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(getBaseContext());
				if (!gas
						.getNetworkStatus()
						.equalsIgnoreCase(
								getResources()
										.getString(
												R.string.strNotconnectedInternet))) {
					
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
					Toast.makeText(getBaseContext(),
							getString(R.string.network_error), Toast.LENGTH_LONG)
							.show();
				}
				
			}
		};
		
		/**
		 * One-star follow-up: Yes composes the same device-details email as emaillistener,
		 * addressed to another recipient, and No opens the store listing. Neither button checks
		 * the network again.
		 */
		OnClickListener ratingdialogonelistener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						mContext);

				// Setting Dialog Message
				alertDialogBuilder
						.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");

				// set positive button: Yes message
				alertDialogBuilder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								System.gc();
								

								String appName = (String) getText(R.string.app_name);
								String subject = "Feedback for " + appName
										+ " application";
								String emailAddress = "team@mail-two.example";
								// check for package
								PackageInfo pinfo = null;
								try {
									pinfo = getPackageManager()
											.getPackageInfo(
													getPackageName(),
													0);
								} catch (NameNotFoundException e) {
									e.printStackTrace();
								}
								int versionCode = pinfo.versionCode;
								String versionName = pinfo.versionName;
								String packageDetails = "Application Name: "
										+ appName + "\n";
								String versionCodeString = "Version Code: "
										+ versionCode + "\n";
								String versionNameString = "Version Name: "
										+ versionName + "\n";

								final String codeBaseVersionName = (String) getText(R.string.code_base_version);

								String codeBaseVersion = "Code Base Version: "
										+ codeBaseVersionName + "\n";

								String phoneModel = "Phone Model "
										+ Build.MODEL + "\n";
								String phoneMenufacturer = "Phone Manufacturer: "
										+ Build.MANUFACTURER.toUpperCase()
										+ "\n";
								String phoneAndroidVersion = "Software Version: "
										+ Build.VERSION.RELEASE + "\n";
								
								String emailContent="Hi,"
										+ "\n\n"
										+ "My Device Specification"
										+ "\n"
										+ packageDetails
										+ versionCodeString
										+ versionNameString
										+ codeBaseVersion
										+ phoneModel
										+ phoneMenufacturer
										+ phoneAndroidVersion
										;
								
								
								   Intent emailIntent=new Intent(android.content.Intent.ACTION_SEND);

								   emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{emailAddress});

								    emailIntent.setType("text/plain");

								    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);

								    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"" + emailContent);
								    if (emailIntent.resolveActivity(getPackageManager()) != null) {
										startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
									} else {
										Toast.makeText(mContext,
												R.string.app_not_available, Toast.LENGTH_LONG)
												.show();
									}

									
								
							}
						});

				// set negative button: No message
				alertDialogBuilder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								try {
									System.gc();
									
									mActivity.getResources();
									String res1 = mActivity.getPackageName();
									Log.i("rating", "res" + res1);

									// The market: scheme with details?id=<package> asks the store
									// app to open this app's listing.
									String url = "market://details?id="
											+ res1;
									Intent i1 = new Intent(
											Intent.ACTION_VIEW);
									i1.setData(Uri.parse(url));
									if (i1.resolveActivity(getPackageManager()) != null) {
										startActivity(i1);
									} else {
										Toast.makeText(mContext,
												R.string.app_not_available, Toast.LENGTH_LONG)
												.show();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								
							}
						});

				// show alert
				alertDialogBuilder.show();
			}
		};
		/**
		 * Two-star follow-up with the same two buttons and actions as the one-star dialog; only
		 * the message differs.
		 */
		OnClickListener ratingdialogtwolistener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						mContext);

				// Setting Dialog Message
				alertDialogBuilder.setMessage("Is it Ok ? \n"
						+ "Please send us feedback to make it \n" + "better.");

				// set positive button: Yes message
				alertDialogBuilder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								System.gc();

								String appName = (String) getText(R.string.app_name);
								String subject = "Feedback for " + appName
										+ " application";
								String emailAddress = "team@mail-two.example";
								// check for package
								PackageInfo pinfo = null;
								try {
									pinfo = getPackageManager()
											.getPackageInfo(
													getPackageName(),
													0);
								} catch (NameNotFoundException e) {
									e.printStackTrace();
								}
								int versionCode = pinfo.versionCode;
								String versionName = pinfo.versionName;
								String packageDetails = "Application Name: "
										+ appName + "\n";
								String versionCodeString = "Version Code: "
										+ versionCode + "\n";
								String versionNameString = "Version Name: "
										+ versionName + "\n";

								final String codeBaseVersionName = (String) getText(R.string.code_base_version);

								String codeBaseVersion = "Code Base Version: "
										+ codeBaseVersionName + "\n";

								String phoneModel = "Phone Model "
										+ Build.MODEL + "\n";
								String phoneMenufacturer = "Phone Manufacturer: "
										+ Build.MANUFACTURER.toUpperCase()
										+ "\n";
								String phoneAndroidVersion = "Software Version: "
										+ Build.VERSION.RELEASE + "\n";
								
								String emailContent="Hi,"
										+ "\n\n"
										+ "My Device Specification"
										+ "\n"
										+ packageDetails
										+ versionCodeString
										+ versionNameString
										+ codeBaseVersion
										+ phoneModel
										+ phoneMenufacturer
										+ phoneAndroidVersion
										;
								
								
								   Intent emailIntent=new Intent(android.content.Intent.ACTION_SEND);

								   emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{emailAddress});

								    emailIntent.setType("text/plain");

								    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);

								    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"" + emailContent);
								    if (emailIntent.resolveActivity(getPackageManager()) != null) {
										startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
									} else {
										Toast.makeText(mContext,
												R.string.app_not_available, Toast.LENGTH_LONG)
												.show();
									}
								
								
							}
						});

				// set negative button: No message
				alertDialogBuilder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								try {
									System.gc();
									mActivity.getResources();
									String res1 = mActivity.getPackageName();
									Log.i("rating", "res" + res1);

									String url = "market://details?id="
											+ res1;
									Intent i1 = new Intent(
											Intent.ACTION_VIEW);
									i1.setData(Uri.parse(url));
									if (i1.resolveActivity(getPackageManager()) != null) {
										startActivity(i1);
									} else {
										Toast.makeText(mContext,
												R.string.app_not_available, Toast.LENGTH_LONG)
												.show();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								
							}
						});

				// show alert
				alertDialogBuilder.show();

			}
		};
		/**
		 * Dismisses the rating dialog held in dlg without any other action.
		 */
		OnClickListener maybelistener = new View.OnClickListener() {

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
		 * Three to five stars: checks the network, then opens this package's store listing. A
		 * toast appears when the device is offline or no app handles the link.
		 */
		OnClickListener ratingsitelistener=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					NetworkStatus ns = new NetworkStatus();
					ns.getConnectivityStatusString(getBaseContext());
					if (!gas
							.getNetworkStatus()
							.equalsIgnoreCase(
									getResources()
											.getString(
													R.string.strNotconnectedInternet))) {
						
						System.gc();
							mActivity.getResources();
							String res1= mActivity.getPackageName();
							Log.i("rating", "res"+res1);
						 
								String url = "market://details?id="+res1;
								Intent i1 = new Intent(Intent.ACTION_VIEW);
								  i1.setData(Uri.parse(url));
							          if (i1.resolveActivity(getPackageManager()) != null) {
							        	    startActivity(i1);
							        	} else {
							        		Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							        	}
					
					} else {
						Toast.makeText(getBaseContext(),
								getString(R.string.network_error), Toast.LENGTH_LONG)
								.show();
					}
					} catch (Exception e) {
							e.printStackTrace();
						}
			}
		};
		/**
		 * Opens the how-to-use screen for the device class without finishing this one or setting
		 * the state flag.
		 */
		OnClickListener htuselistener=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.gc();
				if (gas.isTablet()) {
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
				}
				else
				{
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
				}
				
			}
		};
		/**
		 * Offers a share email through a chooser, with a subject and text built from the app name,
		 * a single empty recipient and the type image/png. It runs only when the network check
		 * passes.
		 */
		OnClickListener emailtofriendlistener=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(getBaseContext());
				if (!gas
						.getNetworkStatus()
						.equalsIgnoreCase(
								getResources()
										.getString(
												R.string.strNotconnectedInternet))) {
							
					
					String appName= (String) getText(R.string.app_name);
					String subject = "Have a look at " + appName
							+ " application.";
					String emailAddress = "";
					// check for package
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(
								getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;

					BitmapFactory.decodeResource(
							getResources(), R.drawable.ic_launcher);
					String packageDetails = "I like " + appName
							+ ", a Fernhill application.\n\n";
					
					
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { emailAddress });
					
					emailIntent.setType("image/png");
					

					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent
							.putExtra(
									Intent.EXTRA_TEXT,
									"Hello Friend ,\n\n"
											+ packageDetails
											+ "I think you should use this application.\n"
											+ "\nIt will be helpful for you.\n\n"
											);

					 if (emailIntent.resolveActivity(getPackageManager()) != null) {
							startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
						} else {
							Toast.makeText(mContext,
									R.string.app_not_available, Toast.LENGTH_LONG)
									.show();
						}
					} else {
					Toast.makeText(getBaseContext(),
							getString(R.string.network_error), Toast.LENGTH_LONG)
							.show();
				}
			
				
			}
		};
		/**
		 * When online, opens the URL held in the HOW_TO_USE string resource in a viewer app.
		 */
		OnClickListener aboutuslistener=new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(getBaseContext());
				if (!gas
						.getNetworkStatus()
						.equalsIgnoreCase(
								getResources()
										.getString(
												R.string.strNotconnectedInternet))) {
					
					System.gc();
					
					String url = (String) getText(R.string.HOW_TO_USE);
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					if (i.resolveActivity(getPackageManager()) != null) {
						startActivity(i);
					} else {
						Toast.makeText(mContext,
								R.string.app_not_available, Toast.LENGTH_LONG)
								.show();
					}
				} else {
					Toast.makeText(getBaseContext(),
							getString(R.string.network_error), Toast.LENGTH_LONG)
							.show();
				}
				
			}
		};
		/**
		 * Each click creates a new dialog, adds a fresh WebView to its container and loads the
		 * bundled disclaimer page from the app's assets. The new dialog replaces the one held in
		 * dlg, and the page path is kept in url.
		 */
		OnClickListener disclaimerlistener=new OnClickListener() {
			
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
		 * Same as the disclaimer dialog, but with the help header and the bundled help page.
		 */
		OnClickListener helpandsupportlistener=new OnClickListener() {
			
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
		 * Set to 1 after the message handler pauses a playing video and 0 otherwise; only that
		 * handler reads and writes it.
		 */
		int isplay=0;
		
		/**
		 * On Yes, clears all stored progress of the current user. For each module from 1 to
		 * getTotalModule, it loops over the item count stored under
		 * TextArrayforOuterHalfCircleLengthDup_<module> (0 when absent) and resets 13 keys per
		 * item. Example: modules holding 3 and 0 items reset 39 item keys plus module 1's
		 * percentage, then only module 2's percentage.
		 */
		public void ShowDialogForReset() {
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setCancelable(true);
				builder.setTitle(getString(R.string.resetDialogTitle));
				builder.setMessage(getString(R.string.resetDialogMessage));
				builder.setInverseBackgroundForced(true);
				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
						// Setting the state flag first means onPause resets it as this screen
						// closes after the reset.
						gas.setStatemanage(1);
						
						/**** clear the stored progress of every module ***/
						for (int x = 1; x <= gas.getTotalModule(); x++) {
						for (int y = 1; y <= sharedPreferences.getInt(
								"TextArrayforOuterHalfCircleLengthDup_"
										+ x, 0); y++) {
							// Keys have the form <name>_<module>_<item>_<userKey>, for example
							// InnerCircleQuizDoneOrNot_2_3_<userKey> for module 2, item 3. The
							// four done flags, four numeric values, two counts, two times and the
							// resume string make up the 13 keys.
							editor.putBoolean("InnerCircleVideoDoneOrNot_"
									+ x + "_" + y + "_" + userKey,
									false);
							editor.putBoolean("InnerCircleQuizDoneOrNot_"
									+ x + "_" + y + "_" + userKey,
									false);
							editor.putBoolean(
									"InnerCircleTutorialDoneOrNot_" + x
											+ "_" + y + "_" + userKey,
									false);
							editor.putBoolean(
									"InnerCircleWorkbookDoneOrNot_" + x
											+ "_" + y + "_" + userKey,
									false);
							
							
							
							editor.putInt("InnerCircleVideoDoneOrNotNumeric_"
									+ x + "_" + y + "_" + userKey,
									0);
							editor.putInt("InnerCircleQuizDoneOrNotNumeric_"
									+ x + "_" + y + "_" + userKey,
									0);
							editor.putInt(
									"InnerCircleTutorialDoneOrNotNumeric_" + x
											+ "_" + y + "_" + userKey,
									0);
							editor.putInt(
									"InnerCircleWorkbookDoneOrNotNumeric_" + x
											+ "_" + y + "_" + userKey,
									0);
							
							
							
							editor.putInt("totalquestioncount_" + x + "_"
									+ y + "_" + userKey, 0);
							editor.putInt("correctquestioncount_" + x
									+ "_" + y + "_" + userKey, 0);
							editor.putString("startTime_" + x + "_" + y
									+ "_" + userKey,
									"0000-00-00 00:00:00");
							editor.putString("endTime_" + x + "_" + y
									+ "_" + userKey,
									"0000-00-00 00:00:00");
							editor.putString("CurrentResume_" + x + "_"
									+ y + "_" + userKey, "");
						}
						
						// The module percentage is zeroed and committed once per module, even when
						// its item count is 0.
						editor.putFloat("modulePercentage_" + x + "_" + userKey, 0);
						editor.commit();
						
						}
						// Marks the change as a reset and runs UpdatedSynkString before this
						// screen finishes and the hub for the device class opens.
						gas.setUpdateOrReset("reset");
						
						UpdatedSynkString updatedSynkString = new UpdatedSynkString(
								mContext);
						updatedSynkString.UpdatedSynkStringCall();
						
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
				builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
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
		 * Pauses and saves the position, but leaves isVideoPlaying as it was so that onResume can
		 * tell whether to restart. When the state flag is 1, set by a navigation action, it is
		 * reset to 0 and this screen finishes; otherwise the screen stays for a later resume.
		 */
		@Override
	    protected void onPause() {
	        super.onPause();
	        videoviewid.pause();
	     
	        seekValue = videoviewid.getCurrentPosition();
	        
	        Log.i("Value ", videoviewid.getDuration()+"onPause seekValue "+videoviewid.getCurrentPosition()+" "+videoviewid.isPlaying());
	        
	        
	        if(gas.getStatemanage()==1) 
			{
				gas.setStatemanage(0);
				finish();
			}
	    }
		
	    /**
	     * Redraws the labels and bar from the saved position. Playback restarts only if it was
	     * playing and the saved position is not 0: a video playing at 45000 ms when the screen
	     * paused restarts, while one at position 0 stays stopped.
	     */
	    @Override
	    protected void onResume() {
	    	super.onResume();
	    	Log.i("Value ", "seekValue.. onResume "+seekValue);
	    
			long totalDuration = videoviewid.getDuration();
			long currentDuration = seekValue;

			// Displaying Total Duration time
			songTotalDurationLabel.setText(""
					+ utils.milliSecondsToTimer(totalDuration));
			// Displaying time completed playing
			songCurrentDurationLabel.setText(""
					+ utils.milliSecondsToTimer(currentDuration));

			// Updating progress bar
			int progress = (int) (utils.getProgressPercentage(
					currentDuration, totalDuration));
			songProgressBar.setProgress(progress);

			
			
			 if(isVideoPlaying && seekValue!=0)
			 {
				 videoviewid.start();
				 
			 }
	        
	    }
	    
	    /**
	     * Stops the video, cancels the timer and removes pending update posts, so nothing touches
	     * the views after they are gone.
	     */
	    @Override
	    public void onDestroy() {
	    	
	    	super.onDestroy();
	    	videoviewid.stopPlayback();
	    	timer1.cancel();
	    	mHandler.removeCallbacks(mUpdateTimeTask);
	    	Log.i("Value ", "onDestroy compactivity ");	
	    	finish();
	    	
	    }
	    
	 // Get the network info
	 	public int getConnectivityStatus() {
	 		// Only the active network counts: wifi gives 1, mobile gives 2, and no active network
	 		// or any other type, such as ethernet, gives 0.
	 		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	 		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	 		if (null != activeNetwork) {
	 			if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
	 				return TYPE_WIFI;

	 			if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
	 				return TYPE_MOBILE;
	 		}
	 		return TYPE_NOT_CONNECTED;
	 	}

	 	/**
	 	 * Maps the code to a status sentence, stores it in status and also returns it; onCreate
	 	 * compares against that exact not-connected sentence.
	 	 */
	 	public String getConnectivityStatusString() {
	 		int conn = getConnectivityStatus();
	 		if (conn == TYPE_WIFI) {
	 			status = "Wifi enabled";
	 		} else if (conn == TYPE_MOBILE) {
	 			status = "Mobile data enabled";
	 		} else if (conn == TYPE_NOT_CONNECTED) {
	 			status = "Not connected to Internet";
	 		}

	 		return status;
	 	}
	 	/**
	 	 * Names longer than 8 characters are cut to their first 8 and followed by three dots, so
	 	 * "Maximilian" shows as "Maximili..."; the result is placed after the greeting string
	 	 * resource.
	 	 */
	 	public void subheader(String heading){
			String user = heading;

			if (user.length() > 8) {
				user = user.substring(0, 8);
				user += "...";
			}
			user_text.setText(getString(R.string.strHi) + user);
			
		}

}
