/*
 * Shows the screen for one inner-circle topic of a module. It picks a layout by device class and
 * by which of tutorial, quiz and video the topic offers, fills the headers and greeting from the
 * application object and the secure preferences, and sends taps on the rows to the tutorial,
 * workbook, video or quiz screens. Progress is read from preference keys built from a prefix, the
 * module number, the topic number and the user key, and the reset dialog rewrites the same keys.
 * Navigation follows one pattern: a handler sets the application's state flag to 1, starts the
 * next screen by intent action and finishes, and onPause or onResume also finish and clear the
 * flag whenever they see it set. The progress bar is sized in onWindowFocusChanged, which needs
 * views that onCreate looks up last.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * The activity is its own click listener, so the content rows, the quiz image and the quiz label
 * all go through one switch in onClick. Every other control gets a listener stored in a field.
 */
public class HalfCircleInnerActivity extends Activity implements OnClickListener{
	/**
	 * Application object shared with the other screens. The device class, the selected module and
	 * topic, the per-topic content lists, the network status text and the navigation state flag
	 * are all read from it or written to it.
	 */
	private GlobalApplicationClass gas;
	ImageView outerHalfSideImage;
	ImageView tutorialImage;
	TextView headerTextModulex;
	TextView tutorialText;
	ImageView flashcardImage;
	TextView flashcardText;
	ImageView videoImage;
	TextView videoText;
	ImageView quizImage;
	TextView quizText;
	private TextView communicationheader;
	ImageView home;
	ImageView small_dot7;
	ImageView small_dot8;
	ImageView small_dot9;
	Context mContext;
	/**
	 * Drawable ids looked up by name in onCreate. getIdentifier gives 0 when no drawable of that
	 * name exists.
	 */
	int id1,id2,id3;
	TableRow tableRow1;
	TableRow tableRow5;
	TableRow tableRow9;
	TableRow tableRow13;
	ImageButton mayblater;
	ImageButton star5,star4,star3,star2,star1;
	Runnable r;
	Handler hand=new Handler();
	/**
	 * dlg is reused by the rating, disclaimer and help dialogs, so it refers to whichever of them
	 * was built last. dialog holds the user menu built by userimagelistenerCall.
	 */
	private Dialog dialog,dlg;
	private LinearLayout parent,parent_parent,ll1;
	private ArrayList<String> TextArrayforOuterHalfCircleLocal; 
	private LinearLayout bigImageCirclell_module;
	/**
	 * Secure preferences opened in onCreate. Almost every key read or written here ends with
	 * userKey, so each signed-in user has separate progress.
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor; 
	/**
	 * Read from "user_key" in onCreate and appended to the per-user keys. It is an empty string
	 * when no key is stored, for example after sign-out.
	 */
	private String userKey;
	ImageView user_imageView;
	ImageView setting_imageView;	 
	TextView headerTextInner;	 
	private TextView outerheader;		 
	/**
	 * Pixel width of the progress track. onCreate seeds it from layout params, and
	 * onWindowFocusChanged replaces it with the measured width.
	 */
	int width; 
	private LinearLayout innerParent;
	private LinearLayout innerParentsub;
	private LinearLayout mylay;
	private LinearLayout rating,email,fb,Emailtofri,aboutus,disclaimer;
	private LinearLayout youtube;
	private LinearLayout helpandsupport;
	private LinearLayout htuse;
	private TextView mTxvSeekBarValue;
	/**
	 * Overall percentage read under toatalModulePercentage_ plus the user key. The bar arithmetic
	 * expects a value from 0 to 100.
	 */
	int i;
	private Activity mActivity;
	private TextView shareText, emailText, rateitText, facebookText, aboutText,aboutusText,disclaimerText,howtouseText ,helpText,relateappsText,emailtofriendText,morefromwagmobText,youtubeText;
	private ImageButton resetImage,rateitImage, facebookImage, emailtofriendImage, aboutusImage, disclaimerImage, howtouseImage, helpImage, emailImage; 
	private LinearLayout relatedappsbtn;
	RelativeLayout reset;
	private TextView resetText;
	private ImageButton flashmain;
	private ImageButton sound;
	ImageView track;
	ImageView user_setting;
	ImageView signout;
	ImageView tracking_module;
		/**
		 * Selects labels and destinations in onCreate, onClick and quizCall. Values 2, 3, 4 and 6
		 * have their own branches, and any other value takes the default path.
		 */
		int flag;
		TextView user_text;
		
		/**
		 * status holds the text last produced by getConnectivityStatusString and is null until
		 * that method first runs. url holds the asset address of the last page shown in a dialog.
		 */
		String url="", status=null;
		/**
		 * These are this class's own codes returned by getConnectivityStatus, not the platform's
		 * ConnectivityManager constants.
		 */
		int TYPE_WIFI = 1;
		int TYPE_MOBILE = 2;
		int TYPE_NOT_CONNECTED = 0;
		/**
		 * Sizes the progress bar each time window focus changes, so a percentage stored elsewhere
		 * shows when the user returns. It relies on parent, mylay, parent_parent and
		 * mTxvSeekBarValue, which onCreate looks up at its very end. Bar width is width times
		 * percent over 100 in integer math. On a phone with width 600 at 40 percent, mylay gets
		 * 240 pixels; on a tablet the width first loses 5, so 595 times 40 over 100 gives 238.
		 */
		@Override
		public void onWindowFocusChanged(boolean hasFocus) {
			super.onWindowFocusChanged(hasFocus);
			Log.e("",  "in onWindowFocusChanged ");
			Log.i("Global.tab Height..: "+sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0)+" "+parent.getMeasuredHeight(),  "Global.tab Width..: "+parent.getMeasuredWidth()+" "+parent.getWidth());
			// Measured width after layout. The onCreate value came from layout params and can be a
			// size constant rather than pixels.
			width=parent.getWidth();
			i=sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0);
			mTxvSeekBarValue.setText(String.valueOf(i)+"%");	
			if(gas.isTablet()){
				mylay.setLayoutParams(new LinearLayout.LayoutParams(((width-5)*i)/100, LinearLayout.LayoutParams.WRAP_CONTENT));
			}else{
				mylay.setLayoutParams(new LinearLayout.LayoutParams((width*i)/100, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			mylay.invalidate();
			// Below 4 percent on a tablet, or below 15 percent on a phone, the outer container
			// wraps its content instead of taking the percentage width. At or above the threshold,
			// tablets use width less 10; for example 40 percent of 590 gives 236.
			if(gas.isTablet()){
				if(i<4){
					parent_parent.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));	
				}else{
					parent_parent.setLayoutParams(new LinearLayout.LayoutParams(((width-10)*i)/100, LinearLayout.LayoutParams.WRAP_CONTENT));
				}	
			}else{
				if(i<15){
					parent_parent.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));	
				}else{
					parent_parent.setLayoutParams(new LinearLayout.LayoutParams((width*i)/100, LinearLayout.LayoutParams.WRAP_CONTENT));	
				}	
			}
			
			parent_parent.invalidate();		
		}
		/**
		 * Builds the screen. The theme is chosen before super.onCreate so that it applies to the
		 * window. Everything from the layout choice to the initial quiz image alpha runs in one
		 * try block. An error there is only printed, and the label and progress code after the
		 * block still runs.
		 */
		protected void onCreate(Bundle savedInstanceState) { 
			gas=(GlobalApplicationClass)getApplicationContext();
			if (gas.isTablet()) {	
				setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);  	
			} else {
				if (gas.isSlabVaryWithHighResolution()) {
					setTheme(android.R.style.Theme_Translucent_NoTitleBar);
				} else {
					setTheme(android.R.style.Theme_Black_NoTitleBar);
				}
			}
			super.onCreate(savedInstanceState); 
			try {
			Log.e("HalfCircleInnerActivity ", "HalfCircleInnerActivity Called");
			// Tablets choose by screen size alone: the small tablet layout under 9 inches,
			// otherwise the regular one.
			if(gas.isTablet()){
				if(gas.getScreenInches()<9){
					setContentView(R.layout.halfcircle_inner_small_tab);
				}else{
					setContentView(R.layout.halfcircle_inner);
				}
				setTheme(R.style.BlackTheme);
			}else{
				// Phones choose by which content types the current topic offers. The topic number
				// from getClickInnerCircleTagId is 1-based, so topic 1 reads index 0 of the
				// tutorial, quiz and video lists. Each entry is compared against "True" or "False"
				// without case. Two offered types pick a two-slab layout, one type picks a
				// one-slab layout, and anything else, including all three or none, picks the full
				// layout. For example, tutorial True, quiz True and video False gives
				// halfcircle_inner_two_slab.
				if (gas.isSlabWithHighResolution()) {
					if(gas.getTutorialArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getQuizArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getVideoArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False")){
						setContentView(R.layout.halfcircle_inner_two_slab);
					}else if(gas.getVideoArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getQuizArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getTutorialArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False")){
						setContentView(R.layout.halfcircle_inner_two_slab);
					}else if(gas.getTutorialArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getVideoArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getQuizArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False")){
						setContentView(R.layout.halfcircle_inner_two_slab);
					}else if(gas.getTutorialArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getQuizArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False") && gas.getVideoArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False")){
						setContentView(R.layout.halfcircle_inner_one_slab);
					}else if(gas.getTutorialArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False") && gas.getQuizArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getVideoArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False")){
						setContentView(R.layout.halfcircle_inner_one_slab);
					}else if(gas.getTutorialArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False") && gas.getQuizArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False") && gas.getVideoArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True")){
						setContentView(R.layout.halfcircle_inner_one_slab);
					}else{
						setContentView(R.layout.halfcircle_inner_slab);
					}
				}else{
					
					// Same six-way choice as above, using the low-density layouts for phones that
					// are not high resolution.
					if(gas.getTutorialArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getQuizArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getVideoArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False")){
						setContentView(R.layout.halfcircle_inner_slab_lowdensity_two);
					}else if(gas.getVideoArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getQuizArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getTutorialArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False")){
						setContentView(R.layout.halfcircle_inner_slab_lowdensity_two);
					}else if(gas.getTutorialArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getVideoArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getQuizArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False")){
						setContentView(R.layout.halfcircle_inner_slab_lowdensity_two);
					}else if(gas.getTutorialArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getQuizArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False") && gas.getVideoArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False")){
						setContentView(R.layout.halfcircle_inner_slab_lowdensity_one);
					}else if(gas.getTutorialArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False") && gas.getQuizArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True") && gas.getVideoArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False")){
						setContentView(R.layout.halfcircle_inner_slab_lowdensity_one);
					}else if(gas.getTutorialArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False") && gas.getQuizArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("False") && gas.getVideoArraylist().get(gas.getClickInnerCircleTagId()-1).equalsIgnoreCase("True")){
						setContentView(R.layout.halfcircle_inner_slab_lowdensity_one);
					}else{
						setContentView(R.layout.halfcircle_inner_slab_lowdensity);
					}
				}
				// Phones set a theme again after the layout is inflated: translucent for the
				// high-resolution variant, black otherwise.
				if(gas.isSlabVaryWithHighResolution()){
					setTheme(R.style.Translucent);
				}else{
					setTheme(R.style.BlackTheme);	
				}
				
			}
			innerParent=(LinearLayout)findViewById(R.id.innerParent);
			// Both containers consume every touch event by returning true, so touches that reach
			// them stop there instead of passing up to enclosing views. The switch cases do
			// nothing with the actions.
			innerParent.setOnTouchListener (new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					int eventaction=event.getAction();
					
					switch (eventaction ) { 
					case MotionEvent.ACTION_DOWN: 
						// finger touches the screen
						
						break;
					case MotionEvent.ACTION_MOVE: 
						// finger moves on the screen
						
						break;
					case MotionEvent.ACTION_UP:   
						// finger leaves the screen
						
						break;
					}

					return true;
				}
			});

			innerParentsub=(LinearLayout)findViewById(R.id.innerParentsub);	
			innerParentsub.setOnTouchListener (new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					int eventaction=event.getAction();
					
					switch (eventaction ) { 
					case MotionEvent.ACTION_DOWN: 
						// finger touches the screen
						
						break;
					case MotionEvent.ACTION_MOVE: 
						// finger moves on the screen
						
						break;
					case MotionEvent.ACTION_UP:   
						// finger leaves the screen
						
						break;
					}

					return true;
				}
			});
			
			// mContext and mActivity keep this activity for the listeners and dialogs built later.
			mContext=this;
			
			mActivity=this;

			communicationheader=(TextView) findViewById(R.id.communicationheader);
			communicationheader.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			tutorialText=(TextView) findViewById(R.id.tutorialText);
			tutorialText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			flashcardText=(TextView) findViewById(R.id.flashcardText);
			flashcardText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			videoText=(TextView) findViewById(R.id.videoText);
			videoText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			quizText=(TextView) findViewById(R.id.quizText);
			quizText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			// The quiz label, like the quiz image and tableRow13, ends up in quizCall through
			// onClick.
			quizText.setOnClickListener(this);
			
			home=(ImageView)findViewById(R.id.home);
			// Home sets the state flag before starting the main screen, so the lifecycle methods
			// finish this screen. The _slab action is the phone variant of each target, a pattern
			// used for every screen started here.
			home.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					gas.setStatemanage(1);
					if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
					}else{
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
					}
					finish();	
				}
			});
			
			small_dot7=(ImageView)findViewById(R.id.small_dot7);
			small_dot8=(ImageView)findViewById(R.id.small_dot8);
			small_dot9=(ImageView)findViewById(R.id.small_dot9);
			/* user image data to show */

			bigImageCirclell_module=(LinearLayout)findViewById(R.id.bigImageCirclell_module);		 
			// The preferences must be opened before userKey is read and before any progress key is
			// built below.
			sharedPreferences=new SecurePreferences(this, "sharedPreferences_"+getPackageName());		
			editor=sharedPreferences.edit();		 
			userKey=sharedPreferences.getString("user_key", "");

			user_imageView=(ImageView) findViewById(R.id.user_imageView);
			setting_imageView=(ImageView) findViewById(R.id.setting_imageView);
			
			// This listener opens the user menu on every build. When a stored photo decodes, it is
			// replaced below by userimagelistener, because a view keeps only one click listener.
			user_imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					userimagelistenerCall();
				}
			});
			
			
			// The header tracker icon does the same as tracklistener in the user menu: it opens
			// the module tracker and records this screen as the origin.
			tracking_module=(ImageView)findViewById(R.id.tracking_module);
			tracking_module.setOnClickListener(new OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					gas.setStatemanage(1);
					gas.setClassNameComeFrom("HalfCircleInnerActivity");
					if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
					}else{
						startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
					}	
					finish();
				}
				
			});
			
			
			// The photo is stored as Base64 text under image_data_ plus the user key. An empty
			// string means no photo, and the placeholder is shown.
			String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");

			if( !previouslyEncodedImage.equalsIgnoreCase("") ){		        
				// Base64.decode throws on malformed text, and the exception lands in the enclosing
				// catch. Text that decodes but is not an image gives a null bitmap, which takes
				// the placeholder branch.
				byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
				Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				
				 
				
				// A decoded photo switches the circle to its framed background and puts the
				// rounded photo in the image view. Otherwise the circle shows the placeholder
				// picture and still opens the menu through userimagelistener.
				if (bitmap!=null) {
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
					user_imageView.setImageBitmap(getRoundedShape(bitmap));	 
					bigImageCirclell_module.setOnClickListener(userimagelistener);
					user_imageView.setOnClickListener(userimagelistener);
					
				}else{
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
					bigImageCirclell_module.setOnClickListener(userimagelistener); 
				}
		    } else {
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
				bigImageCirclell_module.setOnClickListener(userimagelistener); 
		    }

			
			// Reference to the application's list of outer half-circle texts.
			TextArrayforOuterHalfCircleLocal=gas.getTextArrayforOuterHalfCircle();
			outerHalfSideImage  = (ImageView) findViewById(R.id.outerHalfSideImage);
			// Resource id 0 clears the side image's background.
			final int imageId = 0;
			outerHalfSideImage.setBackgroundResource(imageId);
			headerTextInner=(TextView) findViewById(R.id.headerTextInner);

			headerTextInner.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			outerheader=(TextView) findViewById(R.id.outerheader);
			outerheader.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			
			// Titles longer than the limit keep their first characters plus three dots: 30 on
			// tablets under 9 inches, 15 on phones, and no limit on larger tablets. For example,
			// the 27-character title "Financial Accounting Basics" shows on a phone as "Financial
			// Accou...".
			String str=gas.getOuterScroolTitle();
			
			if(gas.isTablet()){
				if(gas.getScreenInches()<9){
					if(str.length()>30){
						str=str.substring(0, 30);
						str=str+"...";
					}
					outerheader.setText(str);
					
				}else{
					outerheader.setText(str);
				}
			}else{
				
				if(str.length()>15){
					str=str.substring(0, 15);
					str=str+"...";
				}
				outerheader.setText(str);
			}
			
			
			// Tapping the module title returns to the outer half-circle screen, using the same
			// state-flag pattern.
			outerheader.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					gas.setStatemanage(1);
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
					}else{
						startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
					}
					finish();	
				}
			});
		
			// Same truncation scheme as the title, with limits of 25 characters on small tablets,
			// 20 on large tablets and 15 on phones.
			str="";
			if(gas.isTablet()){
				if(gas.getScreenInches()<9){
					if(str.length()>25){
						str=str.substring(0, 25);
						str=str+"...";
					}
					headerTextInner.setText(str);
					
				}else{
					if(str.length()>20){
						str=str.substring(0, 20);
						str=str+"...";
					}
					headerTextInner.setText(str);
				}
			}else{
				
				if(str.length()>15){
					str=str.substring(0, 15);
					str=str+"...";
				}
				headerTextInner.setText(str);
			}
			
			
			
			
			// user_text must be found before subheader writes the greeting into it.
			user_text=(TextView) findViewById(R.id.user_text);	 
			user_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));

			headerTextModulex=(TextView) findViewById(R.id.headerTextModulex);
			headerTextModulex.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			// The stored name defaults to "User". It is title-cased here, then shortened and
			// prefixed by subheader.
			String name=TitleCase(sharedPreferences.getString("user_name_"+userKey, "User"));		
			this.subheader(name);
			
			Log.e("HalfCircleInnerActivity ", "HalfCircleInnerActivity Called2");
				id1=getResources().getIdentifier("video", "drawable", getPackageName());
				id2=getResources().getIdentifier("quiz", "drawable", getPackageName());
				id3=getResources().getIdentifier("tutorial", "drawable", getPackageName());
				tutorialImage=(ImageView) findViewById(R.id.tutorialImage);
				flashcardImage=(ImageView) findViewById(R.id.flashcardImage);
				videoImage=(ImageView) findViewById(R.id.videoImage);
				quizImage=(ImageView) findViewById(R.id.quizImage);
				quizImage.setOnClickListener(this);
				// Each content row goes through this class's onClick switch, keyed by view id.
				tableRow1=(TableRow)findViewById(R.id.tableRow1);
				tableRow1.setOnClickListener(this);
				tableRow5=(TableRow)findViewById(R.id.tableRow5);
				tableRow5.setOnClickListener(this);
				tableRow9=(TableRow)findViewById(R.id.tableRow9);
				tableRow9.setOnClickListener(this);
				tableRow13=(TableRow)findViewById(R.id.tableRow13);
				tableRow13.setOnClickListener(this);

				// Progress keys join a prefix, the module number, the topic number and the user
				// key. getTagIdModule is shifted up by one while the topic number is used as is,
				// so module tag 0, topic 3 and user key k give InnerCircleVideoDoneOrNot_1_3_k.
				// The reset dialog loops over the same numbers starting from 1.
				Log.e("HalfCircleInnerActivity ", "HalfCircleInnerActivity Called3 "+sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false)+" "+ sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false));
				Log.e("HalfCircleInnerActivity ", " "+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId());
							
				// All three outcomes apply the same fully opaque alpha to the quiz image; only the
				// log text differs.
				if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false)) {
					Log.e("Inner ", "Video done ");
					
					AlphaAnimation alpha = new AlphaAnimation(1F, 1F);
	    			alpha.setDuration(0); // Make animation instant
	    			alpha.setFillAfter(true); // Tell it to persist after the animation ends
	    			quizImage.startAnimation(alpha);

				}else if(sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false)){
	    			Log.e("Inner ", "Quiz done ");
					
					AlphaAnimation alpha = new AlphaAnimation(1F, 1F);
	    			alpha.setDuration(0); // Make animation instant
	    			alpha.setFillAfter(true); // Tell it to persist after the animation ends
	    			quizImage.startAnimation(alpha);
				}else{
	    			Log.e("Inner ", "Video Not done ");
					
					AlphaAnimation alpha = new AlphaAnimation(1F, 1F);
	    			alpha.setDuration(0); // Make animation instant
	    			alpha.setFillAfter(true); // Tell it to persist after the animation ends
	    			quizImage.startAnimation(alpha);
				}

		 Log.e("HalfCircleInnerActivity ", "HalfCircleInnerActivity Called4");
			} catch (Exception e) { 
				e.printStackTrace();
			}
		
		 // This part runs outside the try block. The topic's CurrentResume_ key picks the button
		 // labels: "Video" shows the resume-training label, "Quiz" shows the resume-test label,
		 // and any other value, including the empty default, shows the plain video and quiz
		 // labels.
		 Log.e("HalfCircleInnerActivity ", "HalfCircleInnerActivity Called33 "+sharedPreferences.getString("CurrentResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, ""));
		 if(sharedPreferences.getString("CurrentResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, "").equalsIgnoreCase("Video")){
			 Log.e("HalfCircleInnerActivity ", "HalfCircleInnerActivity Called333");
				// On tablets, flag 2, 3 or 6 puts the video label on quizText, and any other flag
				// puts it on videoText. Phones always use videoText.
				if(gas.isTablet()){
				 if(flag==2){
					quizText.setText(getString(R.string.strVideoResumeTraining));
				}
				else if(flag==3){
					quizText.setText(getString(R.string.strVideoResumeTraining));
				}
				else if(flag==6){
					quizText.setText(getString(R.string.strVideoResumeTraining));
				}
				else{
					videoText.setText(getString(R.string.strVideoResumeTraining));
				}
				}else{
					videoText.setText(getString(R.string.strVideoResumeTraining));
				}	
		 }else if(sharedPreferences.getString("CurrentResume_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, "").equalsIgnoreCase("Quiz")){
			 Log.e("HalfCircleInnerActivity ", "HalfCircleInnerActivity Called444");
			 // On a tablet with flag 2, the resume-test label goes on tutorialText. Every other
			 // case uses quizText.
			 if(gas.isTablet()){
				 if(flag==2){
						tutorialText.setText(getString(R.string.strQuizResumeTest));
					}
				 else{
					quizText.setText(getString(R.string.strQuizResumeTest));
				 }
					
			 }else{
				 quizText.setText(getString(R.string.strQuizResumeTest));
			 }
			 
			}else{
				
				// The default video label follows the same flag rule as the resume case, but
				// applies on phones as well as tablets. Flag 2 also puts the quiz label on
				// tutorialText.
				if(flag==2){
					quizText.setText(getString(R.string.strVideo));
				}
				else if(flag==3){
					quizText.setText(getString(R.string.strVideo));
				}
				else if(flag==6){
					quizText.setText(getString(R.string.strVideo));
				}
				else{
					videoText.setText(getString(R.string.strVideo));
				}
				
				if(flag==2){
					tutorialText.setText(getString(R.string.strQuiz));
				}
			}
		 
		 
		 
			 // init wires the settings panel. The progress views are looked up after it, and they
			 // must be in place before onWindowFocusChanged reads them.
			 init();
			 // PercentageCalculation receives this activity as its context and runs after init,
			 // before the progress views are found.
			 PercentageCalculation pc=new PercentageCalculation(mContext);
			 pc.calculation();
				
			 mTxvSeekBarValue=(TextView)findViewById(R.id.txvSeekBarValue);
			 parent=(LinearLayout)findViewById(R.id.parent);
			 parent_parent=(LinearLayout)findViewById(R.id.parent_parent);
			 mylay=(LinearLayout)findViewById(R.id.mylay);
			 // This is a layout-params value, which onWindowFocusChanged replaces with the
			 // measured width once layout is done.
			 width=parent.getLayoutParams().width;
		
	}
	
	
	/**
	 * Used for the photo and its circle. The menu opens only when buildName reads "GLB", which is
	 * also the default when the key is absent.
	 */
	View.OnClickListener userimagelistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {

			if( sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB") ){
				userimagelistenerCall();
			}
		}
	};
	
	/**
	 * From the user menu: records this screen as the origin through setClassNameComeFrom, sets the
	 * state flag and opens the module tracker.
	 */
	View.OnClickListener tracklistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("HalfCircleInnerActivity");
			gas.setStatemanage(1);
			if(gas.isTablet()){
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
			}else{
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
			}
		
			finish();
			
		}
	};
	
	/**
	 * From the user menu: records this screen as the origin, sets the state flag and opens
	 * settings.
	 */
	View.OnClickListener usersettinglistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("HalfCircleInnerActivity");
			gas.setStatemanage(1);
				if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity"));
				}else{
					startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity_slab"));
				}
			
			finish();
		}
	};
	/**
	 * One half of the navigation pattern. If a handler set the state flag to 1 before starting
	 * another screen, this screen clears the flag and finishes as it leaves the foreground.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(gas.getStatemanage()==1){
			gas.setStatemanage(0);
			finish();
		}
	}
	
	/**
	 * Crops a bitmap to a circle and draws a coloured ring around it. The output is 8 pixels
	 * larger in each direction, leaving a 4-pixel margin around the copied image. The circle is
	 * centred on the image, with a radius of half the shorter side. For a 100 by 80 bitmap, the
	 * output is 108 by 88, the centre is at (54, 44) and the radius is 40.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
		
		int x=bitmap.getWidth();
		int y=bitmap.getHeight();
		int radius=Math.min(y/2, x/2);
		
		Bitmap output = Bitmap.createBitmap(x + 8, y + 8, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Canvas canvas = new Canvas(output);
		// Starts from fully transparent pixels, so everything outside the circle stays clear.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(x/2+4, y/2+4, radius, paint);
		// SRC_IN keeps only the image pixels that fall inside the filled circle drawn just before.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 4, 4, paint);
		// Clearing the transfer mode lets the 6-pixel ring draw normally over the cropped image.
		paint.setXfermode(null);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);
		paint.setStrokeWidth(6);
		canvas.drawCircle(x/2+4, y/2+4, radius, paint);
		return output;
	}	
	/**
	 * Finds the settings panel controls and attaches their listeners. Each action's icon and its
	 * surrounding row share one listener field, and every text label gets the asset font.
	 */
	void init(){
		 
		resetImage = (ImageButton) findViewById(R.id.resetImage);
		resetImage.setOnClickListener(resetlistener);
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
		resetText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		shareText = (TextView) findViewById(R.id.shareText);
		shareText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		emailText = (TextView) findViewById(R.id.emailText);
		emailText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		rateitText = (TextView) findViewById(R.id.rateitText);
		rateitText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		facebookText = (TextView) findViewById(R.id.facebookText);
		facebookText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		youtubeText = (TextView) findViewById(R.id.youtubeText);
		youtubeText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		emailtofriendText = (TextView) findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		aboutText = (TextView) findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		aboutusText = (TextView) findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		disclaimerText = (TextView) findViewById(R.id.disclaimerText);
		disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		howtouseText = (TextView) findViewById(R.id.howtouseText);
		howtouseText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		helpText = (TextView) findViewById(R.id.helpText);
		helpText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		morefromwagmobText = (TextView) findViewById(R.id.morefromwagmobText);		
		morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		relateappsText = (TextView) findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		// The row containers repeat the icon listeners, so a tap anywhere on a row has the same
		// effect as tapping its icon.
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
 * Opens the URL in the YOUTUBE_LINK string in whatever app handles it. resolveActivity is checked
 * first, because starting an intent that no app handles throws; in that case a toast is shown
 * instead.
 */
View.OnClickListener youtubelistner = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			 
			System.gc();

			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);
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
 * Shows a confirmation dialog before any progress is erased.
 */
View.OnClickListener resetlistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ShowDialogForReset();
			
		}
			 
	};
	
	/**
	 * Needs a connection. The check compares gas.getNetworkStatus with "Not connected to
	 * Internet", and the value returned by ns.getConnectivityStatusString is not used. If
	 * connected, it opens the FACEBOOK_LINK string like the other link listeners.
	 */
	View.OnClickListener fblistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				Log.i("------", ">examplesoft");

				String url = (String) getText(R.string.FACEBOOK_LINK);
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}

		}
	};
	
	/**
	 * The other half of the navigation pattern: a state flag of 1 seen on resume also clears the
	 * flag and finishes this screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		 
		if(gas.getStatemanage()==1){
			gas.setStatemanage(0);
			finish();
		}
		 
	}

	/**
	 * Scales the whole source into a 60 by 60 bitmap without keeping its aspect ratio. It then
	 * masks the result with a rounded rectangle whose corner radius of 150 is more than half the
	 * side, so the mask comes out as a circle. The grey paint only supplies the opaque mask that
	 * SRC_IN keeps the source pixels against.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap) {

		int targetWidth = 60;
		int targetHeight = 60;

		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);
		float roundpixels = (float)(15 + 135.00F);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundpixels, roundpixels, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		Bitmap sourceBitmap = bitmap;

		canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(),
				sourceBitmap.getHeight()), new Rect(0, 0, targetWidth,
				targetHeight), paint);

		return targetBitmap;

	}
	
	

	/**
	 * Handles the content rows and quiz controls registered with this activity. Every branch that
	 * leaves the screen sets the state flag before starting the next one.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		// First row. With flag 2, it opens the quiz only once the topic's InnerCirclewathchVideo_
		// key is true, and otherwise shows the watch-video toast. Any other flag opens the
		// tutorial.
		case R.id.tableRow1:
			gas.setStatemanage(1);
			if(gas.isTablet()){
			if(flag==2){
				 boolean val=sharedPreferences.getBoolean("InnerCirclewathchVideo_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false);
				 if(val){
					 startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
						finish();
				 }else{
					 Toast.makeText(getBaseContext(), getString(R.string.strwatchvideo), Toast.LENGTH_LONG).show();
				 }
				}
				else{
					startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
					finish();
				}
			}else{
				if(flag==2){
					 boolean val=sharedPreferences.getBoolean("InnerCirclewathchVideo_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false);
					 if(val){
						 startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
						finish();
					 }else{
						 Toast.makeText(getBaseContext(), getString(R.string.strwatchvideo), Toast.LENGTH_LONG).show();
					 }
					}
					else{
						startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
						finish();
					}
			}
			
			break;

		// Workbook row: leaves for the workbook screen with no precondition.
		case R.id.tableRow5:
			gas.setStatemanage(1);
			if(gas.isTablet()){
			startActivity(new Intent("com.vellanex.mbaandaccounting.workbookActivity"));
			}else{
				startActivity(new Intent("com.vellanex.mbaandaccounting.workbookActivity_slab"));
			}
			finish();			
			break;

		// Video row. It clears the application's FlagForStopTwiceNewQuiz value, then checks the
		// connection with getConnectivityStatusString. That method always sets status, so the
		// comparison never sees null.
		case R.id.tableRow9:
			gas.setFlagForStopTwiceNewQuiz(0);
			getConnectivityStatusString();
			if( !status.equalsIgnoreCase("Not connected to Internet")){
				gas.setStatemanage(1);
				if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
					}else{
						startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));	
					}
				finish();
				
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
			break;

		// The quiz row, image and label all share one routine.
		case R.id.tableRow13:		
			quizCall();
			break;
		
		case R.id.quizImage:
			quizCall();
			break;
			
		case R.id.quizText:
			quizCall();
			break;	
		
		default:
			break;
		}

	}
	/**
	 * Picks the quiz control's destination from flag. Flag 2, 3 or 6 opens the video player when
	 * connected. Flag 4 opens the tutorial. Any other value opens the quiz once the topic's
	 * watched-video key is true, and otherwise shows a toast asking the user to watch the video.
	 * The tablet and phone branches differ in action names and in the toast text: a literal on
	 * tablets, the strwatchvideo string on phones.
	 */
	private void quizCall(){
		if(gas.isTablet()){
			 if(flag==2 || flag==3 || flag==6){
				 
					getConnectivityStatusString();

					if( !status.equalsIgnoreCase("Not connected to Internet")){
						gas.setStatemanage(1);
						
						if(gas.isTablet()){
							startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
							}else{
								startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));	
							}
						finish();
						
					}else{
						Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
					}	 
			 }else if(flag==4){
					gas.setStatemanage(1);
					startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
					finish();				
			 }else{
					 boolean val=sharedPreferences.getBoolean("InnerCirclewathchVideo_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false);
					 if(val){
						gas.setStatemanage(1);
						startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
						finish();
					 }else{
						 Toast.makeText(getBaseContext(), "Please watch video", Toast.LENGTH_LONG).show();
					 }				   
			 }
		}else{
			 if(flag==2 || flag==3 || flag==6){
				 
					getConnectivityStatusString();

					if( !status.equalsIgnoreCase("Not connected to Internet")){
						gas.setStatemanage(1);
						if(gas.isTablet()){
							startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
							}else{
								startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));	
							}
						finish();	
					}else{
						Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
					}	 
			 }else if(flag==4){
				 gas.setStatemanage(1);
				 startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
				 finish();
				 
			 }else{

					 boolean val=sharedPreferences.getBoolean("InnerCirclewathchVideo_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, false);
					 if(val){
						gas.setStatemanage(1);
						startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
						finish();
					 }else{
						 Toast.makeText(getBaseContext(), getString(R.string.strwatchvideo), Toast.LENGTH_LONG).show();
					 }				   
			 }
		} 
	}
	
	/**
	 * Builds the user menu dialog anchored at the top right of the window. The layout and the x
	 * and y offsets depend on whether the device is a tablet, a high-resolution phone or another
	 * phone. Under the GLB build, the settings icon is shown at 30 percent opacity without a
	 * listener when GooglePlusLogin is true, and opens settings otherwise. Other builds show a
	 * how-to-use icon in that slot. Any failure is printed.
	 */
	public void userimagelistenerCall() {
		try{
			dialog = new Dialog(mContext, R.style.CustomDialog);
			if(gas.isTablet()){
				dialog.setContentView(R.layout.sharediloag);
			}else{
				dialog.setContentView(R.layout.sharediloag_slab);
			}
			track=(ImageView)dialog.findViewById(R.id.track);
			track.setOnClickListener(tracklistener);
			user_setting=(ImageView)dialog.findViewById(R.id.user_setting);
			// Used only in the GooglePlusLogin case below, to show the settings icon faded.
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(true); // Tell it to persist after the animation ends
			
				signout=(ImageView)dialog.findViewById(R.id.signout);
				signout.setOnClickListener(signoutlistener);
			dialog.setCanceledOnTouchOutside(true);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();	
			
			if( sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB") ){

				if(sharedPreferences.getBoolean("GooglePlusLogin", false)){
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				}else{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}

				if(gas.isTablet()){
					WMLP1.x = 97; // paddingRight
					WMLP1.y = 60;
				}else{
					if(gas.isSlabVaryWithHighResolution()){
						WMLP1.x = 85; // paddingRight
						WMLP1.y = 70;
					}else{
						WMLP1.x = 68; // paddingRight
						WMLP1.y = 58;
					}

				}

			}else{
				user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
				// Builds other than GLB turn the settings slot into a shortcut to the how-to-use
				// screen.
				user_setting.setOnClickListener(htuselistener);
				if(gas.isTablet()){
					WMLP1.x = 20; // paddingRight
					WMLP1.y = 60;
				}else{
					if(gas.isSlabVaryWithHighResolution()){
						WMLP1.x = 85; // paddingRight
						WMLP1.y = 70;
					}else{
						WMLP1.x = 68; // paddingRight
						WMLP1.y = 58;
					}
				}
			}
			// With right gravity, x is an offset from the right edge of the screen and y from the
			// top.
			WMLP1.gravity = Gravity.TOP | Gravity.RIGHT;
			dialog.getWindow().setAttributes(WMLP1);

			dialog.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Signs out. The user key is cleared and committed first, so later reads of user_key find an
	 * empty string. When GooglePlusLogin is true, NetworkStatus.signout is also called, and then
	 * the how-to-use screen opens.
	 */
	View.OnClickListener signoutlistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			editor.putString("user_key", "");
			editor.commit();
			gas.setStatemanage(1);
			if(sharedPreferences.getBoolean("GooglePlusLogin", false)){
				
				NetworkStatus ns=new  NetworkStatus();
				ns.signout(getBaseContext());
			}
			
					if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity"));
					}else{
						startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity_slab"));
					}
					finish();
			
		}
	};

	
	/**
	 * super.onBackPressed already finishes this activity by default. The module screen is still
	 * started explicitly, with the state flag set.
	 */
	@Override
	public void onBackPressed() {
		   
		super.onBackPressed();
		gas.setStatemanage(1);		
			if(gas.isTablet()){
			startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
			}else{
				startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
			}
			finish();		
	}
	
	/**
	 * Capitalises the first letter of each space-separated word and lowercases the rest. A space
	 * is appended after each word until the builder is as long as the input, which keeps runs of
	 * spaces. For example, "aLPHA beta" (10 characters) becomes "Alpha" plus a space, then "Beta",
	 * which reaches length 10, so no trailing space is added: "Alpha Beta". An empty name gives an
	 * empty string.
	 */
	private String TitleCase(String name) {

		StringBuilder sb = new StringBuilder(name.length());

		for (String word : name.split(" ")) {
			if (!word.isEmpty()) {
				sb.append(word.substring(0, 1).toUpperCase());
				sb.append(word.substring(1).toLowerCase());
			}
			if (sb.length() != name.length())
				sb.append(" ");
		}

		return sb.toString();
	}
	
	/**
	 * Shows the yes/no reset dialog. Yes clears every progress key for the current user, records
	 * the change as a reset for UpdatedSynkString, and leaves for the main screen. No only
	 * dismisses the dialog, and cancelling is allowed.
	 */
	public void ShowDialogForReset() {

		try {

				AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
				builder.setCancelable(true);
				builder.setTitle(getString(R.string.resetDialogTitle));
				builder.setMessage(getString(R.string.resetDialogMessage));
				builder.setInverseBackgroundForced(true);

				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						
						/* clear the progress of every module and inner circle */
						gas.setStatemanage(1);
						
						// Modules are numbered from 1 to getTotalModule, and topics from 1 to the
						// count stored under TextArrayforOuterHalfCircleLength_ for that module. A
						// missing count means 0 topics, so only the module percentage is cleared.
						// Times get the all-zero date string, and the resume marker becomes empty,
						// so onCreate shows the default labels next time.
						for(int x=1;x<=gas.getTotalModule();x++){
							for(int y=1;y<=sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_"+x, 0);y++){
								editor.putBoolean("InnerCircleVideoDoneOrNot_"+x+"_"+y+"_"+userKey, false);
								editor.putBoolean("InnerCircleQuizDoneOrNot_"+x+"_"+y+"_"+userKey, false);
								editor.putBoolean("InnerCircleTutorialDoneOrNot_"+x+"_"+y+"_"+userKey, false);
								editor.putBoolean("InnerCircleWorkbookDoneOrNot_"+x+"_"+y+"_"+userKey, false);
								
								
								editor.putInt("InnerCircleVideoDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0);
								editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0);
								editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0);
								editor.putInt("InnerCircleWorkbookDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0);

								editor.putInt("totalquestioncount_"+x+"_"+y+"_"+userKey, 0);	
								editor.putInt("correctquestioncount_"+x+"_"+y+"_"+userKey, 0);

								editor.putString("startTime_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
								editor.putString("endTime_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");

								editor.putString("CurrentResume_"+x+"_"+y+"_"+userKey,"");
							}
							editor.putFloat("modulePercentage_"+x+"_"+userKey, 0);
							// Commits once per module, after all of that module's topics are
							// written.
							editor.commit();
						}
						
						

						// The reset mode is set on the application object before UpdatedSynkString
						// runs.
						gas.setUpdateOrReset("reset");
						UpdatedSynkString updatedSynkString=new UpdatedSynkString(mContext);
						updatedSynkString.UpdatedSynkStringCall();
						
						
						finish();
						if(gas.isTablet()){
							startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));	
						}else{
							startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
						}
						
					}
				});
				builder.setNegativeButton("No",	new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,int which) {
						dialog.dismiss();
					}
				});

				builder.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// checks the internet connection
	public String getConnectivityStatusString() {
		// Maps the numeric code to text, stores it in status and returns it. getConnectivityStatus
		// only returns the three codes, so status is always set after this call.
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
	 * get the current connectivity type
	 */
	public int getConnectivityStatus(){

		// No active network gives TYPE_NOT_CONNECTED. So does an active network of any type other
		// than Wi-Fi or mobile, such as Ethernet.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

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
	 * Writes the greeting: the strHi string, a space and the name. The name is cut to 8 characters
	 * on tablets or 5 on phones, followed by three dots, so "Alpha Beta" on a phone shows as
	 * "Alpha...".
	 */
	public void subheader(String heading){

		if(gas.isTablet()){
			if(heading.length() >8){
				heading=heading.substring(0, 8);
				heading=heading+"...";
			}
		}else{
			if(heading.length() >5){
				heading=heading.substring(0, 5);
				heading=heading+"...";
			}
		}
		
		user_text.setText(getString(R.string.strHi)+" "+heading);		
	}
	
	/**
	 * Used for three, four and five stars. Opens this package's store page through a market: URI
	 * when some app can handle it, and otherwise shows a toast.
	 */
	View.OnClickListener ratingsitelistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			try {
				System.gc();

				mActivity.getResources();
				String rating = mActivity.getPackageName();
				Log.i("rating", "res" + rating);
				
				String url = "market://details?id=" + rating;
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
	};
	
	/**
	 * One-star answer: a dialog whose Yes opens a feedback email with device details and whose No
	 * opens the store page.
	 */
	View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);
			alertDialogBuilder.setMessage(
					getString(R.string.strSorry) + " "+ "\n" + getString(R.string.strgiveussuggestions) +	"\n"+" "+getString(R.string.strWaitUpgradedVersion));
			
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int id) {
							
							System.gc();

							String subject;
							String emailaddress = "support@company.example";
							String appname = (String) getText(R.string.app_name);
							subject = "Feedback for " + appname + " application";
							

							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
							} catch (PackageManager.NameNotFoundException e) {
								e.printStackTrace();
							}
							int verCode = pinfo.versionCode;
							String verName = pinfo.versionName;

							String applicationName = "Application Name: "
									+ appname + "\n";
							String versionCode = "Version Code: " + verCode
									+ "\n";
							String versionName = "Version Name: " + verName
									+ "\n";
							String codeversion = "Code Base Version: "
									+ (String) getText(R.string.code_base_version)
									+ "\n";
							String phoneModel = "Phone Model " + Build.MODEL
									+ "\n";
							String phoneManufacturer = "Phone Manufacturer: "
									+ Build.MANUFACTURER.toUpperCase() + "\n";
							String softwareVersion = "Software Version: "
									+ Build.VERSION.RELEASE + "\n";

							// The body lists the application name, version code and name, code
							// base version, device model, upper-cased manufacturer and Android
							// release. A chooser lets the user pick the mail app.
							Intent emailIntent = new Intent(
									android.content.Intent.ACTION_SEND);

							emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
									new String[] { emailaddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(
									android.content.Intent.EXTRA_SUBJECT, subject);
							emailIntent
									.putExtra(
											android.content.Intent.EXTRA_TEXT,
											"Hi,\n\nMy Device Specification\n"
													+ applicationName
													+ versionCode
													+ versionName
													+ codeversion
													+ phoneModel
													+ phoneManufacturer
													+ softwareVersion);
							
							if (emailIntent.resolveActivity(getPackageManager()) != null) {
								startActivity(Intent.createChooser(emailIntent,"FeedBack Us"));
							} else {
								Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							}
							
							
							}
							
					});
			
			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int id) {

							try {
								System.gc();
								mActivity.getResources();
								String rating = mActivity.getPackageName();
								Log.i("rating", "res" + rating);
								
								String url = "market://details?id=" + rating;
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
	 * Entry point for rating; it needs a connection. It then shows the star dialog: five to three
	 * stars go to the store, two and one stars open feedback dialogs, and maybe-later dismisses.
	 */
	View.OnClickListener ratinglistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				// dlg is replaced on every tap, so a dialog it held earlier is no longer reachable
				// through this field.
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.rating);
					
				star5 = (ImageButton) dlg.findViewById(R.id.fivestar);
			star4 = (ImageButton) dlg.findViewById(R.id.fourstar);
			star3 = (ImageButton) dlg.findViewById(R.id.threestar);
			star2 = (ImageButton) dlg.findViewById(R.id.twostar);
			star1 = (ImageButton) dlg.findViewById(R.id.onestar);

			mayblater= (ImageButton) dlg.findViewById(R.id.maybelater);
			
			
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
	 * Two-star answer: the same Yes feedback email and No store page as the one-star dialog, with
	 * a literal message.
	 */
	View.OnClickListener ratingdialogtwolistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);
			alertDialogBuilder.setMessage("Is it Ok ?"+" "+"\n"+"Please send us feedback to make it"+" "+"\n"+"better.");
			
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int id) {
							
							System.gc();

							String subject;
							String emailaddress = "support@company.example";
							String appname = (String) getText(R.string.app_name);
							subject = "Feedback for " + appname + " application";
							

							PackageInfo pinfo = null;
							try {
								pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
							} catch (PackageManager.NameNotFoundException e) {
								e.printStackTrace();
							}
							int verCode = pinfo.versionCode;
							String verName = pinfo.versionName;

							String applicationName = "Application Name: "
									+ appname + "\n";
							String versionCode = "Version Code: " + verCode
									+ "\n";
							String versionName = "Version Name: " + verName
									+ "\n";
							String codeversion = "Code Base Version: "
									+ (String) getText(R.string.code_base_version)
									+ "\n";
							String phoneModel = "Phone Model " + Build.MODEL
									+ "\n";
							String phoneManufacturer = "Phone Manufacturer: "
									+ Build.MANUFACTURER.toUpperCase() + "\n";
							String softwareVersion = "Software Version: "
									+ Build.VERSION.RELEASE + "\n";

							Intent emailIntent = new Intent(
									android.content.Intent.ACTION_SEND);

							emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
									new String[] { emailaddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(
									android.content.Intent.EXTRA_SUBJECT, subject);
							emailIntent
									.putExtra(
											android.content.Intent.EXTRA_TEXT,
											"Hi,\n\nMy Device Specification\n"
													+ applicationName
													+ versionCode
													+ versionName
													+ codeversion
													+ phoneModel
													+ phoneManufacturer
													+ softwareVersion);
							
							if (emailIntent.resolveActivity(getPackageManager()) != null) {
								startActivity(Intent.createChooser(emailIntent,"FeedBack Us"));
							} else {
								Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							}
							
							
							}
							
					});
			
			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int id) {

							try {
								System.gc();
								mActivity.getResources();
								String rating = mActivity.getPackageName();
								Log.i("rating", "res" + rating);
								
								String url = "market://details?id=" + rating;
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
	 * Dismisses dlg, whichever dialog was built last; this is the star dialog when the tap comes
	 * from its own button. Errors are printed.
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
	 * Sends a feedback email, only when connected, to the address in the emailaddress string, with
	 * the device-details body and a chooser.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				System.gc();
				String subject;
				String emailaddress = (String) getText(R.string.emailaddress);
				String appname = (String) getText(R.string.app_name);
				subject = "Feedback for " + appname + " application";
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e){
					e.printStackTrace();
				}

				int verCode = pinfo.versionCode;
				String verName = pinfo.versionName;

				String applicationName = "Application Name: " + appname + "\n";

				String versionCode = "Version Code: " + verCode + "\n";
				String versionName = "Version Name: " + verName + "\n";
				String codeversion = "Code Base Version: "
						+ (String) getText(R.string.code_base_version) + "\n";
				String phoneModel = "Phone Model " + Build.MODEL + "\n";
				String phoneManufacturer = "Phone Manufacturer: "
						+ Build.MANUFACTURER.toUpperCase() + "\n";
				String softwareVersion = "Software Version: "
						+ Build.VERSION.RELEASE + "\n";

				Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);

				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { emailaddress });
				emailIntent.setType("text/plain");
				emailIntent
						.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"Hi,\n\nMy Device Specification\n" + applicationName
								+ versionCode + versionName + codeversion
								+ phoneModel + phoneManufacturer
								+ softwareVersion);

				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,"FeedBack Us"));
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
				
				
				
			} else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();
			}
		
		}
	};
	/**
	 * Opens the settings variant of the how-to-use screen without finishing this screen or
	 * touching the state flag.
	 */
	View.OnClickListener htuselistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			if(gas.isTablet()){
			
			startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
			}else{
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
			}
		}
	};
	
	/**
	 * Share email, only when connected. It has type image/png, a fixed subject naming the app and
	 * a short text body.
	 */
	View.OnClickListener emailtofriendlistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){

				String subject;
				// The empty address leaves the recipient for the user to fill in.
				String emailaddress = "";					
				String appname = (String) getText(R.string.app_name);

				subject = "Have a look at " + appname + " application.";

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(),
							0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

				int verCode = pinfo.versionCode;
				String verName = pinfo.versionName;
				BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
	
				String bodybuilder= "I like "+appname+", a Examplesoft application.\n\n";	
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,	new String[] { emailaddress });
				emailIntent.setType("image/png");

				
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
				
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						"Hello Friend ,\n\n" + bodybuilder
						+"I think you should use this application.\n\nIt will be helpful for you.\n\n");
						
				if (emailIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(emailIntent,"Email to Friend"));
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
				
				
				
			} else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();
			}
			
		}
	};
	
	/**
	 * Opens the URL in the HOW_TO_USE string when connected, checking first that some app can
	 * handle it.
	 */
	View.OnClickListener aboutuslistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());

			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				String url = (String) getText(R.string.HOW_TO_USE);

				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));				
				
				if (i.resolveActivity(getPackageManager()) != null) {
					startActivity(i);
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}			

			} else {
				Toast.makeText(getBaseContext(),
						getString(R.string.network_error), Toast.LENGTH_LONG)
						.show();
			}

		
		}
	};
	
	/**
	 * Shows disclaimer_1.html from the assets in a new WebView added to the dialog's
	 * mainlayoutsetting container. Unlike the link listeners, it does not check the connection.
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
			aboutdisc.setWebViewClient(new MyWebViewClient());
			// The url field is reused to hold the asset address.
			url = "file:///android_asset/disclaimer_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};
	/**
	 * Same dialog pattern as the disclaimer, showing help00and00support_1.html with the
	 * help-and-support header.
	 */
	View.OnClickListener helpandsupportlistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			WebView helpandsupport;
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			
			
			helpandsupport = new WebView(mContext);
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strHelpandSupport));
			helpandsupport.setWebViewClient(new MyWebViewClient());
			
			url = "file:///android_asset/help00and00support_1.html";
			helpandsupport.loadUrl(url);
			ll1.addView(helpandsupport);
			dlg.show();
			}
	};
	/**
	 * Keeps link navigation inside the dialog's WebView. Every requested URL is loaded in the same
	 * view, and returning true tells the WebView the load was handled here.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
}
