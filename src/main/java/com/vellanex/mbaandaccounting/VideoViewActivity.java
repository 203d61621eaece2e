/*
 * Plays one lesson video for the module and chapter held in GlobalApplicationClass, with a custom
 * seek bar, time labels, a maximize button and a right-side settings drawer. onCreate picks a
 * layout by device class, stamps a start time into SecurePreferences, resolves the video URI from
 * the lists kept by gas, and, when a network is present, schedules automatic playback through
 * timeStopOnsettingBtnHandle. Once play runs, mUpdateTimeTask refreshes the labels and bar every
 * 100 ms. Most per-lesson keys combine Global.appid, the module index plus one, the inner-circle
 * tag id and userKey, and most navigation listeners write an endTime key before launching the next
 * screen and finishing. The completion listener records the outcome and returns to the half-circle
 * screen, and onPause finishes the activity whenever gas.getStatemanage() is 1.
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
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.navdrawer.SimpleSideDrawer;
import com.securepreferences.SecurePreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The seek-bar callbacks handle user scrubbing, and the single onClick serves btnPlay and btnMax,
 * which register this activity as their listener in onCreate.
 */
public class VideoViewActivity extends Activity implements SeekBar.OnSeekBarChangeListener,View.OnClickListener {
	private LinearLayout ll1,parent,ll_slab_gone;
	private TextView songTotalDurationLabel, songCurrentDurationLabel;
	private ImageButton flashmain,sound;
	ImageButton star1,star2,star3,star4,star5,mayblater;
	private LinearLayout signinImage,signoutImage,trackImage,bigImageCirclell_module;
	Context mContext;
	String EndDateTime,  StartDateTime;
	private ImageView btnPlay, btnMax, home_imageView_tutorial;
	ImageView track,tracking_module,user_setting,signout;
	LinearLayout module_central_llxx1,module_central_llxx2;
	private Utilities utils;
	private SeekBar songProgressBar;
	private String currentVideoName;
	private VideoView videoviewid;
		ImageView setting_imageView,user_imageView;
		/**
		 * i holds the completion percentage last read from preferences, which sizes the progress
		 * strip. TYPE_WIFI, TYPE_MOBILE and TYPE_NOT_CONNECTED are the codes getConnectivityStatus
		 * returns and getConnectivityStatusString turns into text.
		 */
		int i,TYPE_WIFI = 1, TYPE_MOBILE = 2,TYPE_NOT_CONNECTED = 0;
		int width;
		/**
		 * Stays null until getConnectivityStatusString runs. onCreate calls that method before
		 * comparing status, and every code it can receive sets a value, so the comparison never
		 * sees null.
		 */
		String status = null;
		Handler hand=new Handler();
		int ll_height,ll_width;
		GlobalApplicationClass gas;
		private ArrayList<String> TextArrayforOuterHalfCircleLocal = null;
		TextView user_text,headerTextTutorial;
		private ProgressDialog pdlg;
		/**
		 * onCreate sets both flags to true before choosing the video source, which sends the URI
		 * choice into its first branch.
		 */
		boolean fromServer;
		boolean allFromServer;		
		private Handler mHandler = new Handler();;
		DisplayMetrics displaymetrics ;
	    int height;
	    int weight;
	    int dialogplay;
	    private ArrayList<String> TutorialQiuzVideoNameArraylist = new ArrayList<String>();
		private ArrayList<String> SDVideoArraylist = new ArrayList<String>();
		private ArrayList<String> HDVideoArraylist = new ArrayList<String>();
		private ArrayList<String> StreamingVideoArraylist = new ArrayList<String>();
		private ArrayList<String> RecapeHDVideoArraylist = new ArrayList<String>();
		private ArrayList<String> RecapeSDVideoArraylist = new ArrayList<String>();
		private ArrayList<String> RecapeStreamingVideoArraylist = new ArrayList<String>();
		/**
		 * Set inside the branches of onCreate to pick which of the shared lists the video URI is
		 * taken from.
		 */
		boolean Wagmob,SDVideo,HDVideo,StreamingVideo;
		String url="";
		private LinearLayout youtube,email,rating,helpandsupport,htuse,Emailtofri,aboutus,disclaimer;
		private TextView morefromwagmobText,relateappsText;
		RelativeLayout reset;
		private ImageButton emailtofriendImage, emailImage, rateitImage, facebookImage, howtouseImage, resetImage, aboutusImage, helpImage,disclaimerImage;
		private TextView resetText , shareText, emailText, rateitText, facebookText , youtubeText, howtouseText, emailtofriendText, aboutText , aboutusText, helpText, disclaimerText;
		private LinearLayout fb;
		int targetWidth;
		int targetHeight;
		private GlobalApplicationClass globalApplicationClass;
		private int flagForSettingSide;
		private SharedPreferences sharedPreferences;
		private SharedPreferences.Editor editor;
		private TextView mTxvSeekBarValue;
		LinearLayout parent_parent,mylay;
		private String userKey;
		private LinearLayout player_footer_bg;
		private LinearLayout videoviewparentll,module_central_llseek;
		private LinearLayout videoviewparentllsub;
		private ArrayList<String> TutorialQiuzVideoContentTitleArraylist = new ArrayList<String>();
		/**
		 * Records whether start or pause was called last. minOrMaxButtonClickCall hands it to
		 * GlobalApplicationClass, and onResume restarts playback only when it is true.
		 */
		private boolean isVideoPlaying;
		private Activity mActivity;
		private int mOrient;
		/**
		 * The progress the user last dragged the seek bar to. onProgressChanged cancels the
		 * loading dialog once programmatic progress moves past this value.
		 */
		private int onProgressFlag=0;
		/**
		 * Set to 1 only when the drawer handler pauses a video that was playing. The repeating
		 * "Yes" messages then resume playback once and clear it, so a video the user paused stays
		 * paused.
		 */
		int isplay=0;
		/**
		 * Becomes 1 after the first completion callback has been handled, so later callbacks only
		 * log.
		 */
		int vedioTwiceCall;
		/**
		 * Playback position in milliseconds captured by onPause and shown by onResume; onCreate
		 * and onBackPressed reset it to 0.
		 */
		int seekValue=0;
		SimpleSideDrawer slide_me;
		Handler timeStopOnsettingBtnHandle;
		Handler timeStopOnsettingBtnHandle1;
		/**
		 * dialog is the share dialog built in userimagelistenerCall, which a phone rotation
		 * cancels. dlg holds whichever rating, about, disclaimer or help dialog was created last,
		 * so maybelistener can dismiss the rating dialog.
		 */
		private Dialog dialog,dlg;
		/**
		 * timer1 polls the drawer state every second from 500 ms and is cancelled in onPause.
		 * timer fires once for automatic playback and is cancelled in onDestroy.
		 */
		Timer timer1;
		Timer timer;
		View.OnClickListener userimagelistener = new View.OnClickListener() {
			public void onClick(View v) {
				slide_me.toggleRightDrawer();
			}
		};
		/**************************************************Track me********************************************/
		View.OnClickListener tracklistener = new View.OnClickListener() {
			public void onClick(View v) {
				gas.setClassNameComeFrom("VideoViewActivity");
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date today = Calendar.getInstance().getTime();
				EndDateTime = df.format(today);
				// Key layout shared with the start-time key written in onCreate. For a module
				// index of 2 and an inner-circle tag of 3, the key is "endTime_" + appid + "_3_3_"
				// + userKey, so both timestamps sit under the same suffix.
				editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
				editor.commit();
				gas.setStatemanage(1);
		        if(gas.isTablet()){
		        	// Tablets and phones open different screens through different action strings;
		        	// this pattern repeats in every navigation listener.
		        	Intent intent = new Intent("com.vellanex.mbaandaccounting.moduletraker");
					startActivity(intent );
		        }else{
		        	Intent intent = new Intent("com.vellanex.mbaandaccounting.moduletraker_slab");
					startActivity(intent );
		        }
			
				finish();
			}
		};
		/**************************************************Setting********************************************/
		View.OnClickListener usersettinglistener = new View.OnClickListener() {
			public void onClick(View v) {
				
				gas.setClassNameComeFrom("VideoViewActivity");
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date today = Calendar.getInstance().getTime();
				EndDateTime = df.format(today);
				editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
				editor.commit();
				gas.setStatemanage(1);
		        if(gas.isTablet()){
					Intent intent1= new Intent("com.vellanex.mbaandaccounting.settingActivity");
					startActivity(intent1);
		        }else{
		        	Intent intent= new Intent("com.vellanex.mbaandaccounting.settingActivity_slab");
					startActivity(intent);
		        }
				finish();
			}
		};

		/**************************************************signout********************************************/
		View.OnClickListener signoutlistener = new View.OnClickListener() {
			public void onClick(View v) {
			      editor.putString("user_key", "");
			      editor.commit();
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date today = Calendar.getInstance().getTime();
					EndDateTime = df.format(today);
					editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
					editor.commit();
				    // Only when the stored GooglePlusLogin flag is set is NetworkStatus asked to
				    // sign out; the flag is then cleared.
				    if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
				      NetworkStatus ns = new NetworkStatus();
				      ns.signout(getBaseContext());
				      
				      editor.putBoolean("GooglePlusLogin", false);
				      editor.commit();
				    }
					gas.setStatemanage(1);
			        if(gas.isTablet()){
			        	// On tablets the stored buildName, "GLB" by default and compared ignoring
			        	// case, chooses between the login screen and the create-account screen.
			        	// Phones always get the slab create-account screen.
			        	if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
							Intent intent= new Intent("com.vellanex.mbaandaccounting.loginActivity");
							startActivity(intent);
			        	}else{
							Intent intent= new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity");
							startActivity(intent);
			        	}
			        }else{
			        	Intent intent= new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab");
						startActivity(intent);
			        }
					
					finish();
					
		
			}
		};

		/**************************************************signin********************************************/
		View.OnClickListener siginlistener = new View.OnClickListener() {
			// Sign-in from guest mode. It clears the guest flag, user_key and GooglePlusLogin in
			// one commit and records "Module" as the origin. Unlike sign-out, it writes no end
			// time.
			public void onClick(View v) {
				gas.setClassNameComeFrom("Module");
				editor.putBoolean("GuestLogin", false);
				editor.putString("user_key", "");
				editor.putBoolean("GooglePlusLogin", false);
		        editor.commit();
		        gas.setStatemanage(1);
		        if(gas.isTablet()){
					if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
						Intent intent= new Intent("com.vellanex.mbaandaccounting.loginActivity");
						startActivity(intent);
					}else{
						Intent intent= new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity");
						startActivity(intent);
					}
		        }else{
		        	Intent intent= new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab");
					startActivity(intent);
		        }
		        finish();
		        
		        
			}
		};
	
	/**
	 * Sizes the overall-progress strip once the window has focus and parent has a measured width.
	 * onCreate runs too early for getWidth to report it.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus);

		Log.e("", "in onWindowFocusChanged ");
		
		Log.i("Global.tab Height..: " + sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0)+ " "+ parent.getMeasuredHeight(),
				"Global.tab Width..: " + parent.getMeasuredWidth()+" "+parent.getWidth());
		
		width = parent.getWidth();
	    // The subject-scoped percentage key replaces the value onCreate read from the user-only
	    // key, so the label can change after the first focus.
	    i=sharedPreferences.getInt("toatalModulePercentage_"+gas.getSubjectkey()+"_"+userKey, 0);
		mTxvSeekBarValue.setText(new StringBuilder(String.valueOf(i)).append("%").toString());
		// Width is integer arithmetic, multiplied before dividing. On a tablet with width 800 and
		// i 25 this gives (800-5)*25/100 = 198 px; on a phone with width 400 and i 25 it gives 100
		// px.
		if (gas.isTablet()) {
		mylay.setLayoutParams(new LinearLayout.LayoutParams((width-5) * i / 100,LinearLayout.LayoutParams.WRAP_CONTENT));
		}else{
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width)* i / 100,LinearLayout.LayoutParams.WRAP_CONTENT));	
		}
		mylay.invalidate();

		// On tablets both branches give parent_parent wrap_content. On phones a value below 15
		// wraps, and 15 or more sets width*i/100, for example 400*50/100 = 200 px at 50 percent.
		if (gas.isTablet()) {
		if (i <4) {
			parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		} else {
			parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		}else{

			if (i <15) {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			} else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(width * i / 100,LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			
		}
		parent_parent.invalidate();
	}
	
	/***************************** On Create Method *****************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// gas is the application object cast to GlobalApplicationClass; almost every branch below
		// reads device class and lesson position from it.
		super.onCreate(savedInstanceState);
		 gas = ((GlobalApplicationClass) getApplicationContext());
		 
		 // The drawer is created before setContentView, and its right-side menu layout is set
		 // after the matching content layout.
		 slide_me = new SimpleSideDrawer(this);
	      if(gas.isTablet()){
	    	  // Tablets under 9 inches use a small-tablet layout, with an HD variant when the
	    	  // reported density is exactly 240. Larger tablets use the default layout.
	    	  if (gas.getScreenInches() < 9) {
	    		  if(gas.getDensity()==240){
	    			  setContentView(R.layout.videoview_activity_small_tab_hd);
	    		  }else{
	    			  setContentView(R.layout.videoview_activity_small_tab);  
	    		  }
				}
	    	  else{
	    		  setContentView(R.layout.videoview_activity);  
	    	  }
	    	 slide_me.setRightBehindContentView(R.layout.left_menu);
	      }else{
	    	  
	 
	    	  // Phones choose between two layouts by the high-resolution check, and the drawer
	    	  // gets the slab menu.
	    	  if(gas.isSlabWithHighResolution()){
	    		  setContentView(R.layout.videoview_activity_slab);    
	    	  }else{
	    		  setContentView(R.layout.videoview_activity_slab_lowdensity); 
	    	  }
		        slide_me.setRightBehindContentView(R.layout.left_menu_slab); 
		      }
		 
			
			// height and weight hold the display height and width in pixels; below they are only
			// logged.
			displaymetrics= new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			 height = displaymetrics.heightPixels;
			 weight = displaymetrics.widthPixels;
			Log.e("wweight", "wweight"+weight);
			Log.e("hweight", "wweight"+height);
			
			
			module_central_llxx1 = (LinearLayout) findViewById(R.id.module_central_llxx1);
			module_central_llxx2 = (LinearLayout) findViewById(R.id.module_central_llxx2);
			videoviewparentll = (LinearLayout) findViewById(R.id.videoviewparentll);
			module_central_llseek = (LinearLayout) findViewById(R.id.module_central_llseek);
			
			// ll_height and ll_width come from floats stored under the displaymetrics keys and are
			// truncated to int; both are 0 when the floats were never saved.
			sharedPreferences = new SecurePreferences(VideoViewActivity.this,"sharedPreferences_"+getPackageName());
			editor = sharedPreferences.edit();
	        ll_height = (int) sharedPreferences.getFloat("displaymetricsheight", 0);
	        ll_width =  (int) sharedPreferences.getFloat("displaymetricswidth", 0);
	        Log.e("ll_width", ll_width+"");
	        Log.e("ll_height", ll_height+"");
			videoviewid = (VideoView) findViewById(R.id.videoviewid);
			
			if (!gas.isTablet()) {
			ll_slab_gone = (LinearLayout) findViewById(R.id.ll_slab_gone);				
			// In phone landscape the surrounding rows are hidden, and the stored height becomes
			// the video width while the stored width minus 70 becomes its height. Stored values of
			// 1280 and 720 give a 1280 x 650 video area.
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				module_central_llxx1.setVisibility(View.GONE);
				module_central_llxx2.setVisibility(View.GONE);
				videoviewparentll.setVisibility(View.GONE);
				ll_slab_gone.setVisibility(View.GONE);
				Log.d("testA 1", Integer.toString(module_central_llseek.getHeight()));
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ll_height,ll_width-70);
				videoviewid.setLayoutParams(params);				
			} else {	
				module_central_llxx1.setVisibility(View.GONE);	
				module_central_llxx2.setVisibility(View.GONE);
				videoviewparentll.setVisibility(View.VISIBLE);	
				ll_slab_gone.setVisibility(View.VISIBLE);	
				Log.d("testA 2", Integer.toString(module_central_llseek.getHeight()));
				
				// No layout pass has run yet, so getHeight is normally still 0 here; the value is
				// only logged.
				int videohght = videoviewid.getHeight();
				Log.e("videohght", "videohght"+videohght);
			}
			}
			
			mContext=this;
			mActivity = this;
			 seekValue=0;
		     fromServer=true;
			allFromServer=true;	
			
			
			TextArrayforOuterHalfCircleLocal = gas.getTextArrayforOuterHalfCircle();
		    bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
			sharedPreferences = new SecurePreferences(VideoViewActivity.this, "sharedPreferences_"+getPackageName());
			editor = sharedPreferences.edit();
			userKey = sharedPreferences.getString("user_key", "");
			user_imageView = (ImageView) findViewById(R.id.user_imageView);
			
			// Marks the lesson start. startTime and startTimeTaken use the same
			// appid_module_tag_user suffix as the endTime keys that the exit paths write.
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = Calendar.getInstance().getTime();
			StartDateTime = df.format(today);
			editor.putString("startTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, StartDateTime);
			editor.putBoolean("startTimeTaken_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, true);
			editor.commit();		
			
			setting_imageView = (ImageView) findViewById(R.id.setting_imageView);
			
			user_imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {  
					slide_me.toggleRightDrawer();
				}
			});
			
	        tracking_module = (ImageView) findViewById(R.id.tracking_module);
	    	// Opens the tracker like tracklistener, but without writing an end time.
	    	tracking_module.setOnClickListener(new View.OnClickListener() {
	    		
				@Override
				public void onClick(View v) {
					gas.setStatemanage(1);
					gas.setClassNameComeFrom("VideoViewActivity");
			        if(gas.isTablet()){
			        	Intent i = new Intent("com.vellanex.mbaandaccounting.moduletraker");
				        startActivity(i);
			        }else{
			        	Intent i = new Intent("com.vellanex.mbaandaccounting.moduletraker_slab");
				        startActivity(i);
			        }
			     
			        finish();
				}
			});
	    	
		    gas.setSubtitle("Video");
			
			// Tag ids are 1-based, so tag 3 reads index 2 of the task id list. After a search the
			// task id is left as it is.
			if(!Global.searchclick){
				gas.setTaskid((Integer) gas.getTaskidlist().get(gas.getClickInnerCircleTagId()-1));
			}
			
			// Clears the watched flag for this lesson. This key has no appid in it, unlike the
			// time keys.
			editor.putBoolean("InnerCirclewathchVideo_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false);
			editor.commit();
			
			 // Runs on the main thread for messages from timer1. "No", sent while the drawer is
			 // open, pauses a playing video and sets isplay. Any other value resumes only if
			 // isplay is 1, so the once-a-second "Yes" while the drawer is closed does not restart
			 // a video the user stopped.
			 timeStopOnsettingBtnHandle1 = new Handler() {
		    		public void handleMessage(Message msg) {
		    			    
			    			   // Every message timer1 sends to this handler carries an "isRun"
			    			   // string, which this lookup relies on.
			    			   if (msg.getData().getString("isRun").equalsIgnoreCase("No")) {
			    				   
									if(videoviewid.isPlaying()){
										isplay=1;
										Log.e("btnPlay ", "btnPlay 1 ");
										if (null != videoviewid) {
											Log.e("btnPlay ", "btnPlay 2 ");
											try {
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
									
			    			   }else{
			    				   Log.e("No ", "Yes");
			    				   if(isplay==1){
			    					   isplay=0;
			    					   Log.e("btnPlay ", "btnPlay 3 ");
										if (null != videoviewid) {
											Log.e("btnPlay ", "btnPlay 4 ");
											
											videoviewid.start();
											isVideoPlaying = true;
											// Changing button image to pause button
											btnPlay.setImageResource(R.drawable.video_pause);
										} else {
											Log.e("btnPlay ", "btnPlay 8 ");
								}
			    				   }
			    				   
			    			   }
		    			    
		    		}

		    	};
		    	int delay1 = 500;
				int period1 = 1000;
				// Pauses playback while the side drawer is open and resumes it once it is closed.
		    	timer1 = new Timer();
				timer1.scheduleAtFixedRate(new TimerTask()
				{
					public void run() 
					{
						System.out.println("timer ");
						// When flagForSettingSide is 1, the open or closed state is also posted to
						// timeStopOnsettingBtnHandle. That handler ignores the bundle and always
						// shows the dialog and calls play.
						if (!slide_me.isClosed() && flagForSettingSide==1) {
							Message m = new Message();
							Bundle bundle = new Bundle();
							bundle.putString("isRun", "No");
							m.setData(bundle);
							timeStopOnsettingBtnHandle.sendMessage(m);
						}
						if (slide_me.isClosed() && flagForSettingSide==1) {
							Message m = new Message();
							Bundle bundle = new Bundle();
							bundle.putString("isRun", "Yes");
							m.setData(bundle);
							timeStopOnsettingBtnHandle.sendMessage(m);
						}

						// timer1 runs on its own thread. Sending through the handlers moves the
						// pause and resume work onto the main thread that created them.
						if (!slide_me.isClosed()) {
							Message m = new Message();
							Bundle bundle = new Bundle();
							bundle.putString("isRun", "No");
							m.setData(bundle);
							timeStopOnsettingBtnHandle1.sendMessage(m);
						}
						if (slide_me.isClosed()) {
							Message m = new Message();
							Bundle bundle = new Bundle();
							bundle.putString("isRun", "Yes");
							m.setData(bundle);
							timeStopOnsettingBtnHandle1.sendMessage(m);
						}
						
					}
				}, delay1, period1);
		    	
		    	

			 videoviewparentll = (LinearLayout) findViewById(R.id.videoviewparentll);
			 // Returning true consumes every touch on this container, so touches do not reach the
			 // views beneath it.
			 videoviewparentll.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						
						int action = event.getAction();
						return true;
					}
				});
			 
				videoviewparentllsub = (LinearLayout) findViewById(R.id.videoviewparentllsub);
				videoviewparentllsub.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						
						int action = event.getAction();
						return true;
					}
				});
			
			// The loading dialog cannot be dismissed by back or outside taps. Its only way out is
			// the Cancel button, which finishes the activity, writes the end time and returns to
			// the half-circle screen.
			pdlg = new ProgressDialog(VideoViewActivity.this);
				pdlg.setTitle(getString(R.string.please_wait));
				pdlg.setIndeterminate(true);
				pdlg.setCanceledOnTouchOutside(false);
				pdlg.setCancelable(false);
				pdlg.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
						 
						 DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							Date today = Calendar.getInstance().getTime();
							EndDateTime = df.format(today);
							editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
							editor.commit();
							gas.setStatemanage(1);
					if (gas.isTablet()) 
					{
						startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));

					} else 
					{
						startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
					}
									
						
					}
				});
				
				// Home records the end time and opens the module screen. Both values of
				// Global.comboornot lead to the same tablet or phone action.
				home_imageView_tutorial = (ImageView) findViewById(R.id.home_imageView_tutorial);
				home_imageView_tutorial.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						 DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							Date today = Calendar.getInstance().getTime();
							EndDateTime = df.format(today);
							editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
							editor.commit();
							gas.setStatemanage(1);
							if(Global.comboornot){
							if (gas.isTablet()) 
							{
								startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
							} else {
								startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
							}
						}else{
							if (gas.isTablet()) 
							{
								startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
							} else {
								startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
							}
						
						}
						finish();
					}
				});
				
				// All the video-name lists are shared with gas, and each is indexed by
				// inner-circle tag id minus one.
				TutorialQiuzVideoNameArraylist = gas.getTutorialQiuzVideoNameArraylist();
				TutorialQiuzVideoContentTitleArraylist=gas.getTutorialQiuzVideoContentTitleArraylist();

				SDVideoArraylist = gas.getSDVideoArraylist();
				HDVideoArraylist = gas.getHDVideoArraylist();
				StreamingVideoArraylist = gas.getStreamingVideoArraylist();
				
				RecapeHDVideoArraylist = gas.getRecapeHDVideoArraylist();
				RecapeSDVideoArraylist = gas.getRecapeSDVideoArraylist();
				RecapeStreamingVideoArraylist = gas.getRecapeStreamingVideoArraylist();
				
				headerTextTutorial = (TextView) findViewById(R.id.headerTextTutorial);
				headerTextTutorial.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
				
				// The chapter title comes from the current module's chapter list at
				// getClickSubInnerCircleTagId minus one, read through the WindowXmlParse.Chepter
				// cast.
				String chapterTitle =((WindowXmlParse.Chepter)Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist().get(gas.getClickSubInnerCircleTagId()-1)).getSubtitle();
				
				
				if(gas.isTablet()){
					if (gas.getScreenInches() < 9) {
						// Small tablets cut titles over 20 characters: a 25-character title
						// becomes its first 20 characters plus "...", 23 in all.
						if(chapterTitle.length()>20){
							chapterTitle = chapterTitle.substring(0, 20);
							chapterTitle = chapterTitle+"...";
						}			
						headerTextTutorial.setText(chapterTitle+"/"+getString(R.string.strVideo));
					}else{
						headerTextTutorial.setText(chapterTitle+"/"+getString(R.string.strVideo));
					}
				}else{
				
					// Phones keep only the first word: "Cost Accounting Basics" becomes "Cost". A
					// title without a space is left whole.
					if(chapterTitle.contains(" ")){
						chapterTitle =	chapterTitle.substring(0,chapterTitle.indexOf(" "));
					}
					
					headerTextTutorial.setText(chapterTitle+"/"+getString(R.string.strVideo));
				}
				
				// Tapping the header leaves for the half-circle screen after recording the end
				// time, like the back key.
				headerTextTutorial.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						 DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							Date today = Calendar.getInstance().getTime();
							EndDateTime = df.format(today);
							editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
							editor.commit();
							gas.setStatemanage(1);
					if (gas.isTablet()) 
					{
						startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));

					} else 
					{
						startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
					}
										finish();
						
						
					}
				});
				
				user_text = (TextView) findViewById(R.id.user_text);
				user_text.setTypeface(Typeface.createFromAsset(getAssets(),  "fonts/forumregular.ttf"));
				// The stored display name, "User" by default, is title-cased before it is shown in
				// the header.
				String name=TitleCase(sharedPreferences.getString("user_name_"+userKey, "User"));
				this.subheader(name);	
				
				player_footer_bg = (LinearLayout) findViewById(R.id.player_footer_bg);
				player_footer_bg.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						
						int action = event.getAction();
						return true;
					}
				});
				// A stored Base64 avatar that decodes to a bitmap gets the framed circle and a
				// rounded copy. A missing or undecodable image leaves the placeholder background.
				// Either way a tap on the circle toggles the drawer.
				String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");
				if( !previouslyEncodedImage.equalsIgnoreCase("") ){
				     byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
				     Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				     if (bitmap != null) {
				    	 bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle); 
				 		bigImageCirclell_module.setOnClickListener(userimagelistener);
				 		user_imageView.setImageBitmap(getRoundedShape(bitmap));
				 		user_imageView.setOnClickListener(userimagelistener);
				     }else{
				    	 bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
				 		bigImageCirclell_module.setOnClickListener(userimagelistener);
				     }
				 }else{
					 bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
				 	bigImageCirclell_module.setOnClickListener(userimagelistener); 
				 }	
				
				// PercentageCalculation is constructed and run before the percentage key is read
				// for the label.
				PercentageCalculation pc=new PercentageCalculation(mContext);
				 pc.calculation();
				parent = (LinearLayout) findViewById(R.id.parent);
				parent_parent = (LinearLayout)findViewById(R.id.parent_parent);
				 mylay=(LinearLayout)findViewById(R.id.mylay);
				mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);
				// This first label uses the user-only key; onWindowFocusChanged later replaces it
				// with the subject-scoped value.
				i=sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0);	
				mTxvSeekBarValue.setText(new StringBuilder(String.valueOf(i)).append("%").toString());
				
				
				
				
			globalApplicationClass = ((GlobalApplicationClass) getApplicationContext());
			utils = new Utilities();
			videoviewid = (VideoView) findViewById(R.id.videoviewid);
			// Consuming every touch on the video view keeps taps from reaching it, so playback is
			// driven only by btnPlay, the seek bar and the timers. The second assignment below
			// replaces this listener with an identical one.
			videoviewid.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					int action = event.getAction();

					return true;
				}

			});
			
			videoviewid = (VideoView) findViewById(R.id.videoviewid);
			videoviewid.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					int action = event.getAction();

					return true;
				}

			});
					
			videoviewid.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {

					// Handle only the first completion callback.
					if (!(vedioTwiceCall == 1)) 
					{	
						Log.e("jorund", "complete video " + videoviewid.getDuration());
						// A duration of -1 is treated as an unfinished playback. The lesson is
						// left resumable with isPlaying and InnerCircleVideoResume set to 1 and
						// CurrentResume set to "Video", then the user is sent back to the
						// half-circle screen.
						if (videoviewid.getDuration()==-1) 
						{
							// False is written only when the stored flag is not already true, so
							// an earlier completion is never cleared here.
							if(!sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false)){
							editor.putBoolean("InnerCircleVideoDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false);
							}
							editor.putInt("isPlaying_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
							editor.putInt("InnerCircleVideoResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
							editor.putString("CurrentResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, "Video");
							Log.e("jorund", "not complete video");
							editor.commit();
							globalApplicationClass.setFlagForStopTwiceNewQuiz(1);
					        isVideoPlaying = false;
							DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							Date today = Calendar.getInstance().getTime();
							EndDateTime = df.format(today);
							editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
							editor.commit();
							
							if (gas.isTablet()) 
							{
								startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
							} else 
							{
								startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
							}					
							finish();
						} 
						else 
						{
							
							gas.setStatemanage(1);
							// The done-flag key depends on the submodule setting. With subject S,
							// module index 0, sub tag 2 and inner tag 4 it is S_1_2_4_user with
							// submodules and S_2_4_user without.
							if(gas.isSubmoduleyesornot()){
								editor.putBoolean("InnerCircleVideoDoneOrNot_"+gas.getSubjectkey()+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickSubInnerCircleTagId()+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, true);
								editor.commit();
							}else{
								editor.putBoolean("InnerCircleVideoDoneOrNot_"+gas.getSubjectkey()+"_"+gas.getClickSubInnerCircleTagId()+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, true);
								editor.commit();
							}
							// A normal completion sets the numeric done flag, clears isPlaying,
							// the resume state and CurrentResume, and sets Global.senddata to 1
							// before the half-circle screen opens.
							editor.putInt("InnerCircleVideoDoneOrNotNumeric_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
							editor.putInt("isPlaying_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
							editor.putInt("InnerCircleVideoResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
							editor.putString("CurrentResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, "");
							
							globalApplicationClass.setFlagForStopTwiceNewQuiz(1);
					        isVideoPlaying = false;
							
							DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							Date today = Calendar.getInstance().getTime();
							EndDateTime = df.format(today);
							editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
							editor.commit();
							
							Global.senddata = 1;
							if (gas.isTablet()) 
							{
								startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));

							} else 
							{
								startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
							}
							finish();
						}
						Log.e("oncomp ", "oncomp if");
						// Set after either branch, so a repeated completion callback only logs.
						vedioTwiceCall = 1;
					}
					else
					{
						Log.e("oncomp ", "oncomp else");
					}
				}
			});
			
			
			// Get all information from the View
			songCurrentDurationLabel = (TextView) findViewById(R.id.songCurrentDurationLabel);
			songTotalDurationLabel = (TextView) findViewById(R.id.songTotalDurationLabel);
			// Buttons
			btnPlay = (ImageView) findViewById(R.id.btnPlay);
			btnPlay.setOnClickListener(this);
			btnMax = (ImageView) findViewById(R.id.btnMax);
			btnMax.setOnClickListener(this);

			songProgressBar = (SeekBar) findViewById(R.id.songProgressBar);

			// Listeners
			songProgressBar.setOnSeekBarChangeListener(this);
					
			// The bar runs from 0 to 100. The update task and onResume fill it with percentages
			// from utils, and onStopTrackingTouch converts its value back to milliseconds.
			songProgressBar.setProgress(0);
			songProgressBar.setMax(100);
			
			
			videoviewid.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mp) {
										
					// One second after preparation, phones drop the video view's background and
					// the loading dialog is cancelled, whichever branch follows.
					Handler h = new Handler();
					Runnable r = new Runnable() {
						@Override
						public void run() {
							
							if (!gas.isTablet()) {
								videoviewid.setBackground(null);
							}
							
							if(pdlg != null){
								pdlg.cancel();
							}
						}
					};
					h.postDelayed(r, 1000);

					// When returning from the maximized screen with playback on, the dialog closes
					// at once. The labels and bar are restored from the saved position, the view
					// seeks there and updates restart.
					if (globalApplicationClass.isComeFromMax() && globalApplicationClass.isVideoPlayForMaxMin()) 
					{
						pdlg.cancel();
						
						Log.e("aaa", "globalApplicationClass.getCurrentVideoSeekTime()... "
								+ globalApplicationClass.getCurrentVideoSeekTime());
						long totalDuration = videoviewid.getDuration();
						long currentDuration = globalApplicationClass.getCurrentVideoSeekTime();		
						songTotalDurationLabel.setText("" + utils.milliSecondsToTimer(totalDuration));
						songCurrentDurationLabel.setText("" + utils.milliSecondsToTimer(currentDuration));			
						int progress = (int) (utils.getProgressPercentage(currentDuration, totalDuration));
						songProgressBar.setProgress(progress);						
						videoviewid.seekTo(globalApplicationClass.getCurrentVideoSeekTime());
						updateProgressBar();
					}
					
					
					
				}
			});

			Log.e("aaa", "(gas.getTagIdModule() + 1)... " + (gas.getTagIdModule() + 1) + " "+ gas.getClickInnerCircleTagId());
			// With the flags assigned just below, the StreamingVideo branch is the one taken.
			// After a search it uses gas.getHtmlviewname; otherwise it uses the name list from gas
			// at tag id minus one, and the entry is parsed directly as the URI.
			if (fromServer) {
				if(allFromServer){
					Wagmob=false;
					SDVideo=false;
					HDVideo=false;
					StreamingVideo=true;

					if(SDVideo){
						if (sharedPreferences.getBoolean(
								"InnerCircleQuizVideoFail_"
								+ (gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
						{
							currentVideoName = RecapeSDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
							Log.e("",  " if currentVideoName " + currentVideoName);
						}else{
							currentVideoName = SDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
							Log.e("", " else currentVideoName " +currentVideoName);
						}
						
						videoviewid.setVideoURI(Uri.parse(currentVideoName));
					}else if(HDVideo){
						Log.e("",  " else currentVideoName " +currentVideoName);
						videoviewid.setVideoURI(Uri.parse(currentVideoName));
					}else if(StreamingVideo){
						if(Global.searchclick){
						currentVideoName = gas.getHtmlviewname();
						}else{
						currentVideoName = gas.getHtmlname().get(gas.getClickInnerCircleTagId()-1);
						}
						videoviewid.setVideoURI(Uri.parse(currentVideoName));
					}else{
						currentVideoName = TutorialQiuzVideoNameArraylist.get(gas.getClickInnerCircleTagId()-1);
						Log.e("", " currentVideoName... else " +currentVideoName);
						if (sharedPreferences.getBoolean(
								"InnerCircleQuizVideoFail_"
								+ (gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
						{
							currentVideoName = currentVideoName +"_recape";
							
							currentVideoName = RecapeSDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
							Log.e("",  " if currentVideoName " + currentVideoName);
						}else{
							currentVideoName = SDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
							Log.e("", " else currentVideoName " +currentVideoName);
						}
						
						String url="http://www.videohost.example/M3Learning";
						videoviewid.setVideoURI(Uri.parse(url+"/"+currentVideoName+".mp4"));
					}
				}else if ((gas.getTagIdModule() + 1) == 1 && gas.getClickInnerCircleTagId()==1) {
					currentVideoName = TutorialQiuzVideoNameArraylist.get(gas.getClickInnerCircleTagId()-1);
					Log.e("", " currentVideoName... if " +currentVideoName);
					if (sharedPreferences.getBoolean(
							"InnerCircleQuizVideoFail_"
							+ (gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
					{
						currentVideoName = currentVideoName +"_recape";
						Log.e("",  " if currentVideoName " + currentVideoName);
					}else{
						Log.e("",  " else currentVideoName " +currentVideoName);
					}
					
					videoviewid.setVideoURI(Uri.parse("android.resource://"+getPackageName()+"/"+ getResources().getIdentifier(currentVideoName, "raw",
							getPackageName())));
				} else {
					// Here only SDVideo is set, so the SD list is used, or the SD recap list when
					// the quiz-fail flag for this lesson is true.
					Wagmob=false;
					SDVideo=true;
					HDVideo=false;
					StreamingVideo=false;
					
					
					if(SDVideo){
						if (sharedPreferences.getBoolean(
								"InnerCircleQuizVideoFail_"
								+ (gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
						{
							currentVideoName = RecapeSDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
							Log.e("",  " if currentVideoName " + currentVideoName);
						}else{
							currentVideoName = SDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
							Log.e("", " else currentVideoName " +currentVideoName);
						}
						
						videoviewid.setVideoURI(Uri.parse(currentVideoName));
					}else if(HDVideo){
						if (sharedPreferences.getBoolean(
								"InnerCircleQuizVideoFail_"
								+ (gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
						{
							currentVideoName = RecapeHDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
							Log.e("",  " if currentVideoName " + currentVideoName);
						}else{
							currentVideoName = HDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
							Log.e("", " else currentVideoName " +currentVideoName);
						}
						
						videoviewid.setVideoURI(Uri.parse(currentVideoName));
					}else if(StreamingVideo){
						if (sharedPreferences.getBoolean(
								"InnerCircleQuizVideoFail_"
								+ (gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
						{
							currentVideoName = RecapeStreamingVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
							Log.e("",  " if currentVideoName " + currentVideoName);
						}else{
							currentVideoName = StreamingVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
							Log.e("", " else currentVideoName " +currentVideoName);
						}
						videoviewid.setVideoURI(Uri.parse(currentVideoName));
					}else{
						currentVideoName = TutorialQiuzVideoNameArraylist.get(gas.getClickInnerCircleTagId()-1);
						Log.e("", " currentVideoName... else " +currentVideoName);
						if (sharedPreferences.getBoolean(
								"InnerCircleQuizVideoFail_"
								+ (gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false))
						{
							currentVideoName = currentVideoName +"_recape";
							
							currentVideoName = RecapeSDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
							Log.e("",  " if currentVideoName " + currentVideoName);
						}else{
							currentVideoName = SDVideoArraylist.get(gas.getClickInnerCircleTagId()-1);
							Log.e("", " else currentVideoName " +currentVideoName);
						}
						
						String url="http://www.videohost.example/M3Learning";
						videoviewid.setVideoURI(Uri.parse(url+"/"+currentVideoName+".mp4"));
					}
					
				} 
			}else{
				// Without server content, the bundled "splashanimated" raw resource is played
				// instead.
				currentVideoName = "splashanimated";
				videoviewid.setVideoURI(Uri.parse("android.resource://"+getPackageName()+"/"+ getResources().getIdentifier(currentVideoName, "raw",
						getPackageName())));	
			}
			
			// When any connection exists, the lesson is first marked resumable as "Video" and
			// automatic playback is scheduled. Offline, only a toast appears and nothing starts
			// playing.
			getConnectivityStatusString();
			if(!status.equalsIgnoreCase("Not connected to Internet")){
				Log.e("play1 ", "play0");
		        editor.putInt("InnerCircleVideoResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 1);
		        editor.putString("CurrentResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, "Video");
		        editor.commit();
			    int delay2 = 500; 
			    timer = new Timer();
				// Playback starts automatically half a second after onCreate, and only when a
				// connection exists; leaving the screen before then cancels it (onDestroy). The empty
				// message only serves as a trigger for timeStopOnsettingBtnHandle.
				timer.schedule(new TimerTask()
				{
					public void run()
					{
						Message m = new Message();
						timeStopOnsettingBtnHandle.sendMessage(m);
					}
				}, delay2);
				
				
			}else{
			    Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
              
			 // Assigned after both timers are scheduled, which first fire 500 ms later. It ignores
			 // the message content: it shows the loading dialog and toggles playback through play,
			 // which starts a video that is not yet playing.
			 timeStopOnsettingBtnHandle = new Handler() {
	    		    public void handleMessage(Message msg) {
	    		    	     pdlg.show();
									play();
	    		    }
	    	 };
			
			Log.e("", "globalApplicationClass.isComeFromMax() "+globalApplicationClass.isComeFromMax()+" "+globalApplicationClass.isVideoPlayForMaxMin());
			
			init();
			
	}
	
	  /**
	   * On tablets every finish, including the many calls from listeners, uses the custom exit
	   * animation pair.
	   */
	  @Override
	    public void finish() {
	        super.finish();
	        if(gas.isTablet()){
	        overridePendingTransition(R.anim.animation, R.anim.animation2);
	        }
	    }
	  
	    @Override
	    public void onConfigurationChanged(Configuration newConfig) {
	    	super.onConfigurationChanged(newConfig);  	
			if (!gas.isTablet()) {
		        if (dialog != null) {
		    		if (dialog.isShowing()) {
		    			dialog.cancel();
		    		}
		        }
			mOrient = newConfig.orientation;
			slide_me.close();

			if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {

				module_central_llxx1.setVisibility(View.GONE);
				module_central_llxx2.setVisibility(View.GONE);
				videoviewparentll.setVisibility(View.GONE);
				ll_slab_gone.setVisibility(View.GONE);
				Log.e("wweight", "wweight"+weight);
				Log.e("hweight", "hweight"+height);				
				Log.d("testA 3", Integer.toString(module_central_llseek.getHeight()));				
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ll_height,ll_width-70);
				videoviewid.setLayoutParams(params);						
			} else {
				module_central_llxx1.setVisibility(View.GONE);
				module_central_llxx2.setVisibility(View.GONE);
				videoviewparentll.setVisibility(View.VISIBLE);
				ll_slab_gone.setVisibility(View.VISIBLE);
				Log.d("testA 4", Integer.toString(module_central_llseek.getHeight()));
				// Portrait on phones uses the stored width and a fixed 550 px height; landscape
				// repeats the sizing rule from onCreate.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ll_width,  550);
				videoviewid.setLayoutParams(params);
			
				}
			}
	    }
		
		
		/**
		 * Wires the drawer menu. Each action has both an icon and a row bound to the same
		 * listener, and guests get a faded, inactive reset row.
		 */
		void init()
		
		{
			resetImage=(ImageButton)findViewById(R.id.resetImage);
			if (!sharedPreferences.getBoolean("GuestLogin", false)) {
				resetImage.setOnClickListener(resetlistener);
			}
			
			LinearLayout rate=(LinearLayout)findViewById(R.id.rate);
			LinearLayout  rateingline=(LinearLayout)findViewById(R.id.ratingline);
			// The rating row and its divider are shown only when Global.market equals the expected
			// market string, ignoring case.
			if(!Global.market.equalsIgnoreCase("google")){
				rate.setVisibility(View.GONE);
				rateingline.setVisibility(View.GONE);
			}
			
			
			 trackImage = (LinearLayout) findViewById(R.id.trackImage);
			 trackImage.setOnClickListener(tracklistener);
			 
			 signinImage = (LinearLayout) findViewById(R.id.signinImage);
				signinImage.setOnClickListener(siginlistener);
				signoutImage = (LinearLayout) findViewById(R.id.signoutImage);
				signoutImage.setOnClickListener(signoutlistener);
				// Guests see only sign-in; signed-in users see only sign-out.
				if (sharedPreferences.getBoolean("GuestLogin", false))
				{
					signinImage.setVisibility(View.VISIBLE);
					signoutImage.setVisibility(View.GONE);
				}else{
					signinImage.setVisibility(View.GONE);
					signoutImage.setVisibility(View.VISIBLE);

				}
			
			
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
			resetText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			shareText=(TextView)findViewById(R.id.shareText);
			shareText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			emailText=(TextView)findViewById(R.id.emailText);
			emailText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			rateitText=(TextView)findViewById(R.id.rateitText);
			rateitText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			facebookText=(TextView)findViewById(R.id.facebookText);
			facebookText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			youtubeText=(TextView)findViewById(R.id.youtubeText);
			youtubeText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			emailtofriendText=(TextView)findViewById(R.id.emailtofriendText);
			emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			aboutText=(TextView)findViewById(R.id.aboutText);
			aboutText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			aboutusText=(TextView)findViewById(R.id.aboutusText);
			aboutusText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			disclaimerText=(TextView)findViewById(R.id.disclaimerText);
			disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			howtouseText=(TextView)findViewById(R.id.howtouseText);
			howtouseText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			helpText=(TextView)findViewById(R.id.helpText);
			helpText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			morefromwagmobText=(TextView)findViewById(R.id.morefromwagmobText);
			morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			relateappsText=(TextView)findViewById(R.id.relateappsText);
			relateappsText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			
			reset=(RelativeLayout)findViewById(R.id.reset);
			if (sharedPreferences.getBoolean("GuestLogin", false)) {		
				// An animation from 0.3 to 0.3 alpha with fillAfter holds the row at 30 percent
				// opacity, and no listener is attached to it.
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
				alpha.setDuration(0); // Make animation instant
				alpha.setFillAfter(true); // Tell it to persist after the animation ends
				// And then on your layout
				reset.startAnimation(alpha);
			}else{
				reset.setOnClickListener(resetlistener);
			}
			
			
			fb=(LinearLayout)findViewById(R.id.likeit);
			fb.setOnClickListener(fblistener);
			
			youtube=(LinearLayout)findViewById(R.id.youtube);
			youtube.setOnClickListener(youtubelistner);
			
			email=(LinearLayout)findViewById(R.id.email);
			email.setOnClickListener(emaillistener);
			
			rating=(LinearLayout)findViewById(R.id.rate);
			rating.setOnClickListener(ratinglistener);
			
			htuse=(LinearLayout)findViewById(R.id.howtousesetting);
			htuse.setOnClickListener(htuselistener);
			
			Emailtofri=(LinearLayout)findViewById(R.id.emailtofriend);
			Emailtofri.setOnClickListener(emailtofriendlistener);
			
			aboutus=(LinearLayout)findViewById(R.id.aboutus);
			aboutus.setOnClickListener(aboutuslistener);
			
			disclaimer=(LinearLayout)findViewById(R.id.disclaimer);
			disclaimer.setOnClickListener(disclaimerlistener);
			
			helpandsupport=(LinearLayout)findViewById(R.id.helpandsupport);
			helpandsupport.setOnClickListener(helpandsupportlistener);
			
		}
		
		/**
		 * Opens the video-channel link from resources. resolveActivity guards startActivity, which
		 * would otherwise throw when no app can handle the intent, and shows a toast instead.
		 */
		View.OnClickListener youtubelistner =new View.OnClickListener() {
			public void onClick(View v) {
				System.gc();
				
				Log.i("call inside", "listnere");
				String url = (String)getText(R.string.YOUTUBE_LINK); 
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if(i1.resolveActivity(getPackageManager()) != null){
				startActivity(i1);
				}else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

				}
			}
		};
		
		View.OnClickListener resetlistener =new View.OnClickListener() {
			public void onClick(View v) {
				ShowDialogForReset();
			}
		};
		
		/**
		 * Refreshes the network status through NetworkStatus, then compares gas.getNetworkStatus()
		 * with the same not-connected text used by getConnectivityStatusString before opening the
		 * page link.
		 */
		View.OnClickListener fblistener =new View.OnClickListener() {
			public void onClick(View v) {
				System.gc();
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(getBaseContext());
			 if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				 
					String url = (String)getText(R.string.FACEBOOK_LINK); 
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					 if(i.resolveActivity(getPackageManager()) != null){
					startActivity(i);
					 }else{
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

					 }
			 }else{
				    Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			
			 }
				Log.i("------", ">brightfield");
			}
		};
		
		/**
		 * Builds a feedback email whose body lists the app name, version code and name, code base
		 * version, phone model, manufacturer and OS release, and offers it through a chooser.
		 */
		View.OnClickListener emaillistener =new View.OnClickListener() {
			public void onClick(View v) {
				System.gc();
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(getBaseContext());
			 if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				 int versionCode;
				 String versionName;
				 
				 	CharSequence app = (String)getText(R.string.app_name);
					String subject = "Feedback for " + app +" application";
					String emailAddress = (String)getText(R.string.emailaddress);

					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					
					versionCode= pinfo.versionCode;
					versionName= pinfo.versionName;
					String applicationName="Application Name: "+app+"\n";
					String v1="Version Code: "+versionCode+"\n";
					String v2 ="Version Name: "+versionName+"\n";
					String v3 ="Code Base Version: "+(String)getText(R.string.code_base_version)+"\n";
					String phoneModel= "Phone Model "+android.os.Build.MODEL+"\n";
					String makefactorer= "Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase()+"\n";
					String softwareVersion= "Software Version: "+android.os.Build.VERSION.RELEASE+"\n";

					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(
							Intent.EXTRA_TEXT,
							"Hi,\n\n"
							+ "My Device Specification\n"+applicationName+v1+v2+v3+phoneModel+makefactorer+softwareVersion);
					if(emailIntent.resolveActivity(getPackageManager()) != null){
					startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					}else{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

					}
				
			 }else{
				    Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			
			 }
			}
		};
		
		/**
		 * Shows the star dialog only when online. Five, four and three stars open the store page,
		 * two and one stars open a follow-up alert, and "maybe later" dismisses it.
		 */
		View.OnClickListener ratinglistener =new View.OnClickListener() {
			public void onClick(View v) {
				System.gc();
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(getBaseContext());
			 if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
			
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
			 }else{
				    Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			
			 }
			}
		};
		
		
		/**
		 * After a one-star tap, "Yes" composes the same device-detail feedback email to a fixed
		 * address and "No" opens the store page.
		 */
		View.OnClickListener ratingdialogonelistener =new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
				 alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
			        alertDialogBuilder.setPositiveButton("Yes",
			                new DialogInterface.OnClickListener() {
			                    public void onClick(DialogInterface arg0, int arg1) {
			                    	System.gc();
			     			 	CharSequence app = (String)getText(R.string.app_name);
			    				String subject = "Feedback for " + app +" application";
			    				String emailAddress = "team@feedback.example";

			    				PackageInfo pinfo = null;
			    				try {
			    					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			    				} catch (PackageManager.NameNotFoundException e) {
			    					e.printStackTrace();
			    				}
			    				
			    				int versionCode = pinfo.versionCode;
			    				String versionName = pinfo.versionName;
			    				String applicationName="Application Name: "+app+"\n";
			    				String v1="Version Code: "+versionCode+"\n";
			    				String v2 ="Version Name: "+versionName+"\n";
			    				String v3 ="Code Base Version: "+(String)getText(R.string.code_base_version)+"\n";
			    				String phoneModel= "Phone Model "+android.os.Build.MODEL+"\n";
			    				String makefactorer= "Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase()+"\n";
			    				String softwareVersion= "Software Version: "+android.os.Build.VERSION.RELEASE+"\n";

			    				Intent emailIntent = new Intent(Intent.ACTION_SEND);
			    				emailIntent.putExtra(Intent.EXTRA_EMAIL,
			    						new String[] { emailAddress });
			    				emailIntent.setType("text/plain");
			    				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			    				emailIntent.putExtra(
			    						Intent.EXTRA_TEXT,
			    						"Hi,\n\n"
			    						+ "My Device Specification\n"+applicationName+v1+v2+v3+phoneModel+makefactorer+softwareVersion);
			    				if(emailIntent.resolveActivity(getPackageManager()) != null){
			    				startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
			    				}else{
									Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

								}

			                    }
			                });

			        alertDialogBuilder.setNegativeButton("No",
			                new DialogInterface.OnClickListener() {
			                    public void onClick(DialogInterface dialog, int which) {
			                    	try {
										System.gc();
										Resources res = mActivity.getResources();
										String rating = mActivity.getPackageName();
										Log.i("rating", "res" + rating);
										// The store URI is built from this app's package name, so
										// the page shown is the app's own listing.
										String url = "market://details?id=" + rating;
										Intent i1 = new Intent(Intent.ACTION_VIEW);
										i1.setData(Uri.parse(url));
										if(i1.resolveActivity(getPackageManager()) != null){
										startActivity(i1);
										}else{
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
		 * Same as the one-star handler; only the message text differs.
		 */
		View.OnClickListener ratingdialogtwolistener =new View.OnClickListener() {
			public void onClick(View v) {
				Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
				 alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			        alertDialogBuilder.setPositiveButton("Yes",
			                new DialogInterface.OnClickListener() {
			                    public void onClick(DialogInterface arg0, int arg1) {
			                    	System.gc();
			    				 	CharSequence app = (String)getText(R.string.app_name);
			    					String subject = "Feedback for " + app +" application";
			    					String emailAddress = "team@feedback.example";

			    					PackageInfo pinfo = null;
			    					try {
			    						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			    					} catch (PackageManager.NameNotFoundException e) {
			    						e.printStackTrace();
			    					}
			    					
			    					int versionCode = pinfo.versionCode;
			    					String versionName = pinfo.versionName;
			    					String applicationName="Application Name: "+app+"\n";
			    					String v1="Version Code: "+versionCode+"\n";
			    					String v2 ="Version Name: "+versionName+"\n";
			    					String v3 ="Code Base Version: "+(String)getText(R.string.code_base_version)+"\n";
			    					String phoneModel= "Phone Model "+android.os.Build.MODEL+"\n";
			    					String makefactorer= "Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase()+"\n";
			    					String softwareVersion= "Software Version: "+android.os.Build.VERSION.RELEASE+"\n";

			    					Intent emailIntent = new Intent(Intent.ACTION_SEND);
			    					emailIntent.putExtra(Intent.EXTRA_EMAIL,
			    							new String[] { emailAddress });
			    					emailIntent.setType("text/plain");
			    					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			    					emailIntent.putExtra(
			    							Intent.EXTRA_TEXT,
			    							"Hi,\n\n"
			    							+ "My Device Specification\n"+applicationName+v1+v2+v3+phoneModel+makefactorer+softwareVersion);
			    					if(emailIntent.resolveActivity(getPackageManager()) != null){
			    					startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
			    					}else{
										Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

									}

			                    }
			                });

			        alertDialogBuilder.setNegativeButton("No",
			                new DialogInterface.OnClickListener() {
			                    public void onClick(DialogInterface dialog, int which) {
			                    	try {
										System.gc();
										Resources res = mActivity.getResources();
										String rating = mActivity.getPackageName();
										Log.i("rating", "res" + rating);
										String url = "market://details?id=" + rating;
										Intent i1 = new Intent(Intent.ACTION_VIEW);
										i1.setData(Uri.parse(url));
										if(i1.resolveActivity(getPackageManager()) != null){
										startActivity(i1);
										}else{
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
		 * Dismisses the rating dialog held in dlg, which the ratinglistener call created.
		 */
		View.OnClickListener maybelistener =new View.OnClickListener() {
			public void onClick(View v) {
				System.gc();
				try{
				Log.i("maybelater", "maybelater");
				dlg.dismiss();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		};
		
		/**
		 * Opens the app's store listing; the try block logs any failure instead of letting it
		 * propagate.
		 */
		View.OnClickListener ratingsitelistener =new View.OnClickListener() {
			public void onClick(View v) {
				try{
				System.gc();
				Resources res = mActivity.getResources();
				String rating = mActivity.getPackageName();
				Log.i("rating", "res" + rating);
				String url = "market://details?id=" + rating;
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if(i1.resolveActivity(getPackageManager()) != null){
				startActivity(i1);
				}else{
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
		 * Unlike the navigation listeners it neither sets statemanage nor calls finish, so this
		 * activity stays below the how-to-use screen.
		 */
		View.OnClickListener htuselistener =new View.OnClickListener() {
			public void onClick(View v) {
				System.gc();
			    if(gas.isTablet()){
				Intent intent= new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting");
				startActivity(intent);
			    }else{
			    Intent intent= new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab");
				startActivity(intent);
			    }
			}
		};
		
		/**
		 * Shares a recommendation through a chooser. The recipient array holds one empty string,
		 * and the text is built from the app name.
		 */
		View.OnClickListener emailtofriendlistener =new View.OnClickListener() {
			public void onClick(View v) {
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(getBaseContext());
			 if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				 
				 CharSequence app = (String)getText(R.string.app_name);
					String subject = "Have a look at " + app + " application.";
					String emailAddress = "";

					PackageInfo pinfo = null;
					
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;

					Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					String s1="I like " + app +", a Brightfield application.\n\n";

					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
					emailIntent.setType("image/png");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello Friend ,\n\n"+s1+"I think you should use this application.\n\nIt will be helpful for you.\n\n");
					if(emailIntent.resolveActivity(getPackageManager()) != null){
					startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
					}else{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

					}
			 }else{
				    Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			
			 }	
			}

		
		};
		

	
		
		/**
		 * Loads every requested URL in the same WebView and returns true to report that the load
		 * was handled there.
		 */
		private class MyWebViewClient extends WebViewClient {
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            view.loadUrl(url);
	            return true;
	        }
		}
		
		/**
		 * About, disclaimer and help all fill the shared dialog layout with a new WebView that
		 * loads a bundled asset page under a matching header.
		 */
		View.OnClickListener aboutuslistener =new View.OnClickListener() {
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
		
		View.OnClickListener disclaimerlistener =new View.OnClickListener() {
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
		
		View.OnClickListener helpandsupportlistener =new View.OnClickListener() {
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
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPlay:
			{Log.e("play1 ", "play3");
			play();}
			break;

		case R.id.btnMax:
			
			minOrMaxButtonClickCall();
			break;

		default:
			break;
		}
	}
	
	
	/**
	 * Toggles playback from the current state: pausing sets the play icon, starting sets the pause
	 * icon. It then schedules the progress updates, and any exception is logged rather than
	 * thrown.
	 */
	private void play(){
		try {
			if(videoviewid.isPlaying()){
				Log.e("btnPlay ", "btnPlay 1 ");
				if (null != videoviewid) {
					Log.e("btnPlay ", "btnPlay 2 ");
					try {
						videoviewid.pause();
						isVideoPlaying = false;
					} catch (Exception e) {
						Log.e("Exception ", "inner Exception..");
						e.printStackTrace();
					}
					Log.e("btnPlay ", "btnPlay 6 ");
					
					btnPlay.setImageResource(R.drawable.video_play);
				}
			}else {
				Log.e("btnPlay ", "btnPlay 3 ");
				if (null != videoviewid) {
					Log.e("btnPlay ", "btnPlay 4 ");
					
					videoviewid.start();
					isVideoPlaying = true;
					// Changing button image to pause button
					btnPlay.setImageResource(R.drawable.video_pause);
				} else {
					Log.e("btnPlay ", "btnPlay 8 ");
		}
				}
			updateProgressBar();
					
		} catch (Exception e) {
			Log.e("", "In Exception 1");
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Builds the share dialog anchored to the top right, pauses a playing video and sets
	 * dialogplay. Cancelling the dialog resumes playback only in that case.
	 */
	public void userimagelistenerCall(){
		
		try {
			
				dialog = new Dialog(mContext, R.style.CustomDialog);
				if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
					dialog.setContentView(R.layout.sharediloag);
				}else{
					if(gas.isTablet()){
						dialog.setContentView(R.layout.sharediloag);					
				    }else{
				    	dialog.setContentView(R.layout.sharediloag_slab);
				    }
				}
				 track=(ImageView)dialog.findViewById(R.id.track);
				 user_setting=(ImageView)dialog.findViewById(R.id.user_setting);
				 // The track icon is always faded to 30 percent; the settings icon is faded as
				 // well in the GLB build.
				 AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
					alpha.setDuration(0); // Make animation instant
					alpha.setFillAfter(true); // Tell it to persist after the animation ends
					// And then on your layout
					track.startAnimation(alpha);
				 
				 signout=(ImageView)dialog.findViewById(R.id.signout);
					if (sharedPreferences.getBoolean("GuestLogin", false)) {
						signout.setBackgroundResource(R.drawable.shinin);
						signout.setOnClickListener(siginlistener);
					}else{
						signout.setBackgroundResource(R.drawable.signout);
						signout.setOnClickListener(signoutlistener);
					}

				 dialog.setCanceledOnTouchOutside (true);
		        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
		           
		            @Override
		            public void onCancel(DialogInterface dialog) {
		            		
							if(dialogplay==1){
								dialogplay=0;
								Log.e("btnPlay ", "btnPlay 3 ");
								if (null != videoviewid) {
									Log.e("btnPlay ", "btnPlay 4 ");
									
									videoviewid.start();
									isVideoPlaying = true;
									// Changing button image to pause button
									btnPlay.setImageResource(R.drawable.video_pause);
								} else {
									Log.e("btnPlay ", "btnPlay 8 ");
					}
								}
		                
		            }
		        });
		        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
				if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
					if(sharedPreferences.getBoolean("GooglePlusLogin", false)){
						 user_setting.setBackgroundResource(R.drawable.user_settings);					 
						 user_setting.startAnimation(alpha);
					}else{
						user_setting.setBackgroundResource(R.drawable.user_settings);					 
						user_setting.startAnimation(alpha);
					}
					 if(gas.isTablet()){
						   // With gravity RIGHT|TOP, x and y are pixel offsets from the right and
						   // top edges, so each device class moves the dialog by its own amounts.
						   WMLP1.x=97;
								WMLP1.y=60;
							}else{
								if(gas.isSlabVaryWithHighResolution()){
									WMLP1.x=85;
									WMLP1.y=70;
								}else{
									WMLP1.x=68;
									WMLP1.y=58;
								}
							}
			   }else{
			    	 user_setting.setBackgroundResource(R.drawable.how_to_use_gst);	 
			    	 user_setting.setOnClickListener(htuselistener);
			    	 if(gas.isTablet()){
						   WMLP1.x=15;
								WMLP1.y=50;
							}else{
								if(gas.isSlabVaryWithHighResolution()){
									WMLP1.x=40;
									WMLP1.y=70;
								}else{
									WMLP1.x=25;
									WMLP1.y=40;
								}
							}
			     }
				WMLP1.gravity=Gravity.RIGHT|Gravity.TOP;
				dialog.getWindow().setAttributes(WMLP1);
			    dialog.show();
			    
			    if(videoviewid.isPlaying()){
					Log.e("btnPlay ", "btnPlay 1 ");
					if (null != videoviewid) {
						Log.e("btnPlay ", "btnPlay 2 ");
						try {
							dialogplay=1;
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
	 * Saves the position, playing state and video name into GlobalApplicationClass and clears the
	 * quiz-stop flag. It then finishes and opens MaxScreenVideoActivity, whose return is restored
	 * through the come-from-max check in onPrepared.
	 */
	private void minOrMaxButtonClickCall(){
		try {
			Log.e("aaa", "globalApplicationClass.getCurrentVideoSeekTime()...set1 "+ videoviewid.getCurrentPosition());			
			globalApplicationClass.setCurrentVideoSeekTime(videoviewid.getCurrentPosition());			
	        globalApplicationClass.setVideoPlayForMaxMin(isVideoPlaying);
	        globalApplicationClass.setCurrentVideoName(currentVideoName);
	        globalApplicationClass.setFromCompanyProductActivity(false);
	        globalApplicationClass.setFlagForStopTwiceNewQuiz(0);
			finish();
			Intent i = new Intent(VideoViewActivity.this, MaxScreenVideoActivity.class);
			startActivity(i);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	

	/**
	 * Update timer on seekbar
	 * */
	public void updateProgressBar() {
		// Posts the update task once, 100 ms ahead; the task then keeps rescheduling itself.
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}

	/**
	 * Refreshes the time labels and the progress bar every 100 ms.
	 * */
	private Runnable mUpdateTimeTask = new Runnable() {
		// Reposts itself every 100 ms until onStartTrackingTouch, onStopTrackingTouch or onDestroy
		// removes it. An exception before the repost line ends the loop until updateProgressBar is
		// called again.
		public void run() {
			try {

				long totalDuration = videoviewid.getDuration();
				long currentDuration = videoviewid.getCurrentPosition();

				// Displaying Total Duration time
				songTotalDurationLabel.setText("" + utils.milliSecondsToTimer(totalDuration));
				// Displaying time completed playing
				songCurrentDurationLabel.setText("" + utils.milliSecondsToTimer(currentDuration));

				// Updating progress bar
				int progress = (int) (utils.getProgressPercentage(currentDuration, totalDuration));
				songProgressBar.setProgress(progress);

				// Running this thread after 100 milliseconds
				mHandler.postDelayed(this, 100);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * A drag stores its value in onProgressFlag. A later programmatic progress above that value
	 * cancels the loading dialog: after a drag to 40, an update to 41 closes it. With the initial
	 * 0, any progress above 0 closes it.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
		if(fromTouch){
		onProgressFlag=progress;	
		}
		
		try {
			if (onProgressFlag < progress) {
				pdlg.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When user starts moving the progress handler
	 * */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Stops the periodic updates so they do not move the thumb while the user drags it.
		mHandler.removeCallbacks(mUpdateTimeTask);
	}

	/**
	 * When user stops moving the progress hanlder
	 * */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		try {
			
			mHandler.removeCallbacks(mUpdateTimeTask);
			int totalDuration = videoviewid.getDuration();
			int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);

			// forward or backward to certain seconds
			Log.e("onStopTrackingTouch ", "onStopTrackingTouch " + seekBar.getProgress() + " " + videoviewid.getCurrentPosition()
					+ " " + videoviewid.getDuration());
			videoviewid.seekTo(currentPosition);
			 
			
		
			
			
			
			try {
				if ((gas.getTagIdModule() + 1) == 1 && gas.getClickInnerCircleTagId()==1) {
					Log.e("play1 ", "if");
					
					
				}
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			
			// update timer progress again
			updateProgressBar();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes a circular avatar. Small tablets use 120 px, larger tablets 55 px and phones 60 px,
	 * and the whole source bitmap is scaled into that square.
	 */
	public Bitmap getRoundedShape(Bitmap scaleBitmapImage) {
		 if(gas.isTablet()){
			   if (gas.getScreenInches() < 9) {
					 targetWidth = 120;
				     targetHeight = 120;
				}else{
					targetWidth = 55;
					targetHeight = 55;   
					
				}
		 }else{
			 targetWidth = 60;
			 targetHeight = 60;	 
		 }

		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		// The canvas is first cleared to transparent, then an opaque rounded rectangle is drawn.
		// Its radius of 150 exceeds half of every target size, so the mask is a circle.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, 150, 150, paint);
		// SRC_IN keeps the photo's pixels only where the mask was drawn, leaving the corners
		// transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		Bitmap sourceBitmap = scaleBitmapImage;
		canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap
				.getHeight()), new Rect(0, 0, targetWidth, targetHeight), paint);

		return targetBitmap;
	}

	/**
	 * The back key records the end time and resets seekValue and the come-from-max flag. It clears
	 * isPlaying, commits, sets statemanage and returns to the half-circle screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date today = Calendar.getInstance().getTime();
		EndDateTime = df.format(today);
		editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, EndDateTime);
		Log.e("StartDateTime ", "StartDateTime " + StartDateTime + " EndDateTime " + EndDateTime);
		seekValue=0;
		globalApplicationClass.setComeFromMax(false);
		editor.putInt("isPlaying_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
		// This key repeats the tag id before and after the appid, for example
		// InnerCircleVideoDoneOrNot_4_appid_1_4_user. False and a numeric 0 are written only when
		// the flag is not already true.
		if(!sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+gas.getClickInnerCircleTagId()+"_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false)){
			editor.putBoolean("InnerCircleVideoDoneOrNot_"+gas.getClickInnerCircleTagId()+"_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false);
			editor.putInt("InnerCircleVideoDoneOrNotNumeric_"+gas.getClickInnerCircleTagId()+"_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0);
		}
		editor.commit();
		gas.setStatemanage(1);
		if(gas.isTablet()){
			startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
		}else{
			startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
		}
		finish();
	}
	
	
	/**
	 * Capitalises each word and lowercases the rest while keeping spacing. "hello WORLD" becomes
	 * "Hello World", "a  b" becomes "A  B", and an empty string stays empty. A space is added
	 * after each word until the output is as long as the input.
	 */
	private String TitleCase(String s){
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
	
	
	
	/***********************Dialogue For Reset Application**************************/
	public void ShowDialogForReset(){
	    try {
		    	AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setCancelable(true);
				builder.setTitle(getString(R.string.resetDialogTitle));
				builder.setMessage(getString(R.string.resetDialogMessage));
	            builder.setInverseBackgroundForced(true);
	            builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	                	gas.setStatemanage(1);
	                	reset();
	                	gas.setUpdateOrReset("reset");
	            		UpdatedSynkString updatedSynkString=new UpdatedSynkString(mContext);
            			updatedSynkString.UpdatedSynkStringCall();
            			finish();
	                	if(Global.comboornot){
	        			if(gas.isTablet()){
	        				startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
	        			}else{
	        				startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
	        			}
	        			}else{
	        			if(gas.isTablet()){
	        				startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
	        			}else{
	        				startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
	        			}
	        			}
	                    
	                }
	            });
	            builder.setNegativeButton("No",new DialogInterface.OnClickListener() {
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
	
	/**
	 * For modules 1 to getTotalModule, and chapters 1 to the stored subchepterlength count (0 when
	 * absent), it clears the five done flags, the question counts, both timestamps and the resume
	 * marker. It commits per module, then clears the result string.
	 */
	void reset()
	{
		for (int x = 1; x <= gas.getTotalModule(); x++)
		{
			for (int y = 1; y <= sharedPreferences.getInt("subchepterlength_" +Global.appid+"_"+x+"_"+userKey+"_", 0); y++)
			{
				// These keys use the appid_module_chapter_user layout, the same one the -1
				// duration branch of the completion listener checks.
				editor.putBoolean("InnerCircleVideoDoneOrNot_"+Global.appid+"_" + x + "_" + y + "_"+userKey, false);
				editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_" + x + "_" + y + "_"+userKey, false);
				editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_" + x + "_" + y + "_"+userKey, false);
				editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_" + x + "_" + y + "_"+userKey, false);
				editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+Global.appid+"_" + x + "_" + y + "_"+userKey, false);

				editor.putInt("totalquestioncount_" + Global.appid+"_"+x + "_" + y + "_"+userKey, 0);
				editor.putInt("correctquestioncount_" + Global.appid+"_" + x + "_" + y + "_"+userKey, 0);

				editor.putString("startTime_"+Global.appid+"_" + x + "_" + y + "_"+userKey, "0000-00-00 00:00:00");
				editor.putString("endTime_"+Global.appid+"_" + x + "_" + y + "_"+userKey, "0000-00-00 00:00:00");

				editor.putString("CurrentResume_"+Global.appid+"_" + x + "_" + y + "_"+userKey, "");
				
			}
			editor.putFloat("modulePercentage_" +Global.appid+"_"+x+"_"+userKey, 0);
			editor.commit();
		}
		editor.putString("ResultProgressString_"+userKey, "");
		editor.commit();
	}
	/**
	 * Pauses playback, stops drawer polling, clears the search flag and saves the position for
	 * onResume. When statemanage is 1, it resets the flag to 0 and finishes, which ends this
	 * screen after every navigation listener that set it.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		videoviewid.pause();
		timer1.cancel();
		Global.searchclick=false;
		seekValue=videoviewid.getCurrentPosition();
	    Log.i("Value ", videoviewid.getDuration()+" seekValue "+videoviewid.getCurrentPosition()+" "+videoviewid.getDuration());
	    if(gas.getStatemanage()==1)
	    {
	      gas.setStatemanage(0);
	      finish();
	    }

	}

	/**
	 * Shows the saved position against the current duration and restarts playback only if it was
	 * last started. On the first resume after onCreate, seekValue is 0 and isVideoPlaying is
	 * false, so nothing starts here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		Log.i("Value ", "seekValue "+seekValue);
			long totalDuration = videoviewid.getDuration();
			long currentDuration = seekValue;
			songTotalDurationLabel.setText("" + utils.milliSecondsToTimer(totalDuration));
			songCurrentDurationLabel.setText("" + utils.milliSecondsToTimer(currentDuration));
			int progress = (int) (utils.getProgressPercentage(currentDuration, totalDuration));
			songProgressBar.setProgress(progress);
			if(isVideoPlaying){
				videoviewid.start();				
			}
	}
	
	/**
	 * Removes the update loop, cancels the one-shot playback timer if it was created, and stops
	 * playback in the VideoView.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(mUpdateTimeTask);
		if (timer != null) timer.cancel();
		videoviewid.stopPlayback();
	}
	
	/**
	 * Maps the connection code to one of three fixed strings, stores it in status and returns it.
	 * onCreate relies on the not-connected text to skip automatic playback.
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
	  * Only Wi-Fi and mobile networks count as connected. A missing active network, or any other
	  * network type, returns TYPE_NOT_CONNECTED.
	  */
	 public int getConnectivityStatus() {
		    ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		    if (null != activeNetwork) {
		        if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
		            return TYPE_WIFI;

		        if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
		            return TYPE_MOBILE;
		    } 
		    return TYPE_NOT_CONNECTED;
	 }
	
	 /**
	  * Puts the title-cased user name into the header text view that onCreate set up.
	  */
	 public void subheader(String heading){
			
			 @SuppressWarnings("unused")
			boolean comboornot=gas.isTablet();
			user_text.setText(heading);
		 }

}
