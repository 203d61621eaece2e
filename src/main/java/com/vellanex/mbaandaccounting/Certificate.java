/*
 * Shows a completion certificate for the signed-in user, with their name, today's date, trainer
 * and founder text, and a progress bar sized from a stored total percentage. onCreate picks
 * layouts by device class and reads per-user values from an encrypted preferences store, using a
 * key suffix taken from "user_key". It then calls init() to wire a right-side drawer of settings
 * entries: share, feedback, rating, reset, sign-in/out and local info pages. Most navigation paths
 * call gas.setStatemanage(1) before starting another screen. onPause then finishes this activity
 * and clears the flag. Reset clears per-subchapter progress keys, requests a sync and returns to a
 * module or combo screen.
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
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;
import com.securepreferences.SecurePreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Fields hold views found in onCreate and init(), plus state shared by the many anonymous
 * listeners declared below as fields.
 */
public class Certificate extends Activity{

	/**
	 * mTxvSeekBarValue is looked up near the end of onCreate and written in onWindowFocusChanged
	 * with the stored percentage; the other text views only get a typeface in init().
	 */
	private TextView resetText, shareText,emailText,rateitText,facebookText,youtubeText,emailtofriendText,aboutText,disclaimerText,howtouseText,helpText,morefromwagmobText,relateappsText,aboutusText,mTxvSeekBarValue,userdataCertificate;
	TextView headerTextModule,user_text,userNameOnCertificate,userDateOnCertificate,trainername,founder;
	private ImageButton facebookImage,emailImage,rateitImage,helpImage,howtouseImage,disclaimerImage,aboutusImage,emailtofriendImage,resetImage,flashmain,sound;
	RelativeLayout reset;
	/**
	 * parent, parent_parent and mylay form the progress bar resized in onWindowFocusChanged; ll1
	 * is reassigned each time an info dialog is built and receives that dialog's WebView.
	 */
	private LinearLayout ll1,mylay,trackImage,signinImage,signoutImage,fb,email,rating,htuse,Emailtofri,aboutus,disclaimer,helpandsupport,relatedappsbtn,youtube,parent,parent_parent,bigImageCirclell_module;
	private Activity mActivity;
	/**
	 * Holds the popup menu built by userimagelistenerCall; each call replaces it with a new
	 * Dialog.
	 */
	private Dialog dialog;
	ImageView user_imageView,certificaetimageview, setting_imageView, user_setting, track,signout, home_imageView_congratulation, tracking_module;
	/**
	 * Suffix appended to most per-user preference keys, so each account's progress is stored
	 * separately; it is an empty string when no "user_key" is stored.
	 */
	private String userKey;
	/**
	 * Created in onCreate before init(), which reads "GuestLogin" from it; editor comes from the
	 * same store and is shared by sign-in, sign-out and reset().
	 */
	private SharedPreferences sharedPreferences ;
	SharedPreferences.Editor editor;
	Context mContext;
	/**
	 * The application object, cast from getApplicationContext(); it supplies the device class, the
	 * navigation state flag, the network status text and trainer details.
	 */
	private GlobalApplicationClass gas ;
	Runnable r;
	Handler hand = new Handler();
	/**
	 * Holds the asset page last loaded by the about, disclaimer or help dialog.
	 */
	String url ="";
	/**
	 * Shared by the rating, about, disclaimer and help dialogs; each click replaces it, so
	 * maybelistener dismisses only the most recently created one.
	 */
	private Dialog dlg;
	ImageButton star1,star2,star3,star4,star5,mayblater;
	SimpleSideDrawer slide_me;
	/**
	 * width and i are the measured parent width in pixels and the stored percentage; targetWidth
	 * and targetHeight are set by getRoundedShape before each use.
	 */
	int width,i,targetWidth, targetHeight;

	/**
	 * Runs on every focus change. Views are measured by then, so parent.getWidth() returns a real
	 * width here, unlike in onCreate. Example on a phone: width 600 and i 40 give mylay a width of
	 * 600*40/100 = 240 px.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
		Log.e("","in onWindowFocusChanged ");
		// Both the log tag and the message are built from live values; a percentage of 0 is shown
		// when none is stored for this user.
		Log.i("Global.tab Height..: "+sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0)+" "+parent.getMeasuredHeight(), "Global.tab Width..: "+parent.getMeasuredWidth()+" "+parent.getWidth());
		width = parent.getWidth();
		// Read from the key exactly as spelled, "toatalModulePercentage_" plus userKey; a writer
		// of this value must use the same spelling.
		i=sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0);
		mTxvSeekBarValue.setText(new StringBuilder().append(i).append("%").toString());
		if(gas.isTablet()){
			// Integer arithmetic multiplies before dividing, so the fraction is not lost. On a
			// tablet with width 800 and i 37 the result is 795*37/100 = 294 px.
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width-5)*i/100,  ViewGroup.LayoutParams.WRAP_CONTENT));
		}else{
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width*i)/100,  ViewGroup.LayoutParams.WRAP_CONTENT));	
		}
		mylay.invalidate();

		// Below a threshold (4 on tablets, 15 on phones) the outer layout wraps its content. A
		// small percentage then never makes it narrower than what it holds.
		if(gas.isTablet()){
			if(i<4){
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT));	
			}else{
				// Tablets subtract 10 px here but 5 px for the inner bar. Width 800 and i 50 give
				// 395 px outside and 397 px inside.
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(((width-10)*i/100),  ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}else{
			if(i<15){
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT));
			}else{	
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams((width*i/100),  ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
		parent_parent.invalidate();

	}

	/**
	 * The content view is set before any findViewById, and the preferences store is created before
	 * init() reads it. The progress views are looked up last, before the first focus change uses
	 * them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The drawer is created before the content view; its behind content is set below to the
		// menu layout for the device class.
		slide_me = new SimpleSideDrawer(this);
		gas=(GlobalApplicationClass) getApplicationContext();
		if(gas.isTablet()){


			// Tablets under 9 inches get the small-tab layout, and larger tablets the regular one;
			// phones use the "_slab" layouts for both content and menu.
			if(gas.getScreenInches()<9){
				setContentView(R.layout.certificate_small_tab);
			}else{
				setContentView(R.layout.certificate);
			}

			slide_me.setRightBehindContentView(R.layout.left_menu);
		}else{
			setContentView(R.layout.certificate_slab);
			slide_me.setRightBehindContentView(R.layout.left_menu_slab);
		}
		mContext=this;
		mActivity=this;


		///////////////////////////////////////INTIALIZATION///////////////////////////////////////////////////////////////////////////////

		LinearLayout certificateParent=(LinearLayout) findViewById(R.id.certificateParent);

		// consume all touches on the certificate area
		certificateParent.setOnTouchListener(new View.OnTouchListener() {
			// Returns true for every event, so all touches on the certificate area are consumed
			// here and go no further; the switch cases do nothing.
			public boolean onTouch(View v, MotionEvent ev) {
				final int action = ev.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					break;
				}
				return true;
			}


		});

		LinearLayout certificateParentsub=(LinearLayout) findViewById(R.id.certificateParentsub);
		// Same touch consumption for the inner certificate area.
		certificateParentsub.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent ev) {
				final int action = ev.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					break;
				}
				return true;
			}
		});



		//to retrive data from sharedpreferences
		sharedPreferences = new SecurePreferences(this, "sharedPreferences_"+getPackageName());

		// The store's file name includes the package name; the single editor taken here is reused
		// by every writer in this class.
		editor=sharedPreferences.edit();
		// With no stored key, userKey is "", and lookups fall back to keys such as "user_name_"
		// with nothing after them.
		userKey=sharedPreferences.getString("user_key", "");

		//initializing header and other view of this activity
		headerTextModule=(TextView)findViewById(R.id.headerTextModule);
		headerTextModule.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));

		user_text=(TextView)findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));

		userNameOnCertificate=(TextView)findViewById(R.id.userNameOnCertificate);
		userNameOnCertificate.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));

		userdataCertificate=(TextView)findViewById(R.id.userdataCertificate);
		userdataCertificate.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));

		// Requires Global.winobj.appobj to hold at least one entry, since get(0) is called
		// unconditionally.
		userdataCertificate.setText(getString(R.string.strcompleted)+Global.winobj.appobj.get(0).getApptitle());

		// Both names default to "User" and are title-cased, so a stored "jOHN" and "smITH" become
		// "John Smith".
		String name=TitleCase(sharedPreferences.getString("user_name_"+userKey, "User"));
		String lastname=TitleCase(sharedPreferences.getString("user_last_name_"+userKey, "User"));
		userNameOnCertificate.setText(name+" "+lastname);

		// On tablets subheader shortens names longer than 8 characters before setting user_text.
		subheader(name);

		user_imageView=(ImageView)findViewById(R.id.user_imageView);
		setting_imageView=(ImageView)findViewById(R.id.setting_imageView);

		// Tapping the avatar opens or closes the right-side settings drawer.
		user_imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				slide_me.toggleRightDrawer();

			}
		});


		tracking_module =(ImageView)findViewById(R.id.tracking_module);
		// Records "Certificate" as the origin and sets the state flag to 1, so onPause finishes
		// this screen as the tracker opens; the action string differs by device class.
		tracking_module.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gas.setClassNameComeFrom("Certificate");
				gas.setStatemanage(1);
				if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
				}else{
					startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
				}
				finish();

			}
		});

		headerTextModule.setText(getString(R.string.strcertificate));
		// Fixed point-unit sizes apply to every device except high-resolution slabs, which keep
		// the layout's sizes.
		if(!gas.isSlabWithHighResolution()){
			headerTextModule.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
		}
		//display current date MM/dd/yyyy
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MM/dd/yyyy");
		String todayDate=simpleDateFormat.format(Calendar.getInstance().getTime());

		userDateOnCertificate=(TextView)findViewById(R.id.userDateOnCertificate);
		userDateOnCertificate.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/SEGOEUIL.TTF"));
		userDateOnCertificate.setText(todayDate);

		String name1=TitleCase(sharedPreferences.getString("user_name_"+userKey, "User"));

		Log.d("user name", "username"+name1);
		user_text.setText(name1);




		//to set user image
		String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");
		bigImageCirclell_module = (LinearLayout)findViewById(R.id.bigImageCirclell_module);
		if( !previouslyEncodedImage.equalsIgnoreCase("")){
			byte[] b = Base64.decode(previouslyEncodedImage, 0);
			// decodeByteArray returns null when the bytes are not a decodable image; that case
			// falls back to the placeholder circle, just like an empty stored string.
			Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
			if(bitmap!=null){
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
				bigImageCirclell_module.setOnClickListener(userimagelistener);
				// Only a decoded bitmap is clipped to a circle and placed in the avatar view;
				// every branch makes the circle open the drawer.
				user_imageView.setImageBitmap(getRoundedShape(bitmap));
				user_imageView.setOnClickListener(userimagelistener);
			}else{
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
				bigImageCirclell_module.setOnClickListener(userimagelistener);
			}
		} else {
			bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
			bigImageCirclell_module.setOnClickListener(userimagelistener);
		}


		home_imageView_congratulation=(ImageView)findViewById(R.id.home_imageView_congratulation);
		// Both values of Global.comboornot lead to the module screen for the device class; the
		// state flag 1 makes onPause finish this screen.
		home_imageView_congratulation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gas.setStatemanage(1);

				if(Global.comboornot){
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
					}else{
						startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
					}
				}else{
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
					}else{
						startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
					}
				}
				finish();

			}
		});

		certificaetimageview=(ImageView)findViewById(R.id.certificateimageview);

		if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
			if(gas.isTablet()){
				getResources().getIdentifier("certificate", "drawable", getPackageName());
			}else{
				getResources().getIdentifier("certificate_slab", "drawable", getPackageName());
			}

		}

		// init() runs after the preferences store and editor exist, because it reads "GuestLogin"
		// to decide which controls to enable.
		init();


		// Runs before the progress views are looked up; onWindowFocusChanged later reads the
		// stored total percentage for display.
		new PercentageCalculation(mContext).calculation();
		mTxvSeekBarValue=(TextView)findViewById(R.id.txvSeekBarValue);
		parent=(LinearLayout) findViewById(R.id.parent);
		parent_parent=(LinearLayout) findViewById(R.id.parent_parent);
		mylay=(LinearLayout) findViewById(R.id.mylay);



		trainername=(TextView)findViewById(R.id.trainername);
		trainername.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/SEGOEUIL.TTF"));

		founder=(TextView)findViewById(R.id.founder);
		founder.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/SEGOEUIL.TTF"));
		
		// In university mode the trainer comes from myuniversitylist at Global.appid, or else from
		// the nested root, channel and subject lists selected by rootid, channelid and appid.
		// Otherwise it comes from gas. The founder is always shown in parentheses.
		if(Global.university){
			if(Global.myuniversity){
				trainername.setText(Global.myuniversitylist.get(Global.appid).getTrainername());
				founder.setText("("+Global.myuniversitylist.get(Global.appid).getFounder()+")");

			}else{
				trainername.setText(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(Global.appid).getTrainername());
				founder.setText("("+Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(Global.appid).getFounder()+")");
			}
		}else{
			trainername.setText(gas.getTrainername());
			founder.setText("("+gas.getFounder()+")");
		}

	}

	/**
	 * Every finish() in this class goes through this override, so tablets always get the custom
	 * exit animation and phones the default one.
	 */
	public void finish() {
		super.finish();
		if(gas.isTablet()){
			overridePendingTransition(R.anim.animation,
					R.anim.animation2);
		}
	}

	/**
	 * Looks up the drawer's settings entries and attaches the shared listeners. Guest logins leave
	 * reset without a listener and dim its row.
	 */
	void init(){

		////////////Initialisation of  buttons and Textview at setting/////////////////////////////////
		resetImage=(ImageButton)findViewById(R.id.resetImage); 

		// Guests get no reset listener on the image button; the empty branch is intentional for
		// that case.
		if(sharedPreferences.getBoolean("GuestLogin", false)){
		}else{
			resetImage.setOnClickListener(resetlistener);
		}



		LinearLayout rate = (LinearLayout)findViewById(R.id.rate);
		LinearLayout rateingline = (LinearLayout)findViewById(R.id.ratingline);
		// The rate row and its divider are shown only when Global.market equals "google", ignoring
		// case.
		if(!Global.market.equalsIgnoreCase("google")){
			rate.setVisibility(View.GONE);
			rateingline.setVisibility(View.GONE);
		}

		trackImage=(LinearLayout)findViewById(R.id.trackImage);
		trackImage.setOnClickListener(tracklistener);

		signinImage=(LinearLayout)findViewById(R.id.signinImage);
		signinImage.setOnClickListener(siginlistener);

		signoutImage=(LinearLayout)findViewById(R.id.signoutImage);
		signoutImage.setOnClickListener(signoutlistener);

		// Exactly one of the sign-in and sign-out rows is visible: sign-in for guests, sign-out
		// for signed-in users.
		if(sharedPreferences.getBoolean("GuestLogin", false)){
			signinImage.setVisibility(LinearLayout.VISIBLE);
			signoutImage.setVisibility(LinearLayout.GONE);
		}else{
			signinImage.setVisibility(LinearLayout.GONE);
			signoutImage.setVisibility(LinearLayout.VISIBLE);
		}

		emailImage = (ImageButton)findViewById(R.id.emailImage);
		emailImage.setOnClickListener(emaillistener);

		rateitImage = (ImageButton)findViewById(R.id.rateitImage);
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

		//initializing textview for setting page
		resetText  = (TextView)findViewById(R.id.resetText);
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

		emailtofriendText =(TextView)findViewById(R.id.emailtofriendText);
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

		//Set custom typeface
		morefromwagmobText=(TextView)findViewById(R.id.morefromwagmobText);
		morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));

		relateappsText=(TextView)findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));

		//intialisation of layout
		reset = (RelativeLayout)findViewById(R.id.reset);
		if(sharedPreferences.getBoolean("GuestLogin", false)){
			// A zero-length animation from 0.3 to 0.3 with fillAfter leaves the row drawn at 30%
			// opacity. It does not block taps, but no listener is attached in this branch.
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0);
			alpha.setFillAfter(true);            
			reset.startAnimation(alpha);
		}else{
			reset.setOnClickListener(resetlistener);
		}

		fb = (LinearLayout)findViewById(R.id.likeit);
		fb.setOnClickListener(fblistener);

		youtube = (LinearLayout)findViewById(R.id.youtube);
		youtube.setOnClickListener(youtubelistner);

		email = (LinearLayout)findViewById(R.id.email);
		email.setOnClickListener(emaillistener);

		// R.id.rate is the same row hidden above for non-google markets; this binds its click to
		// the rating dialog.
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


	///////Listener///////////////
	View.OnClickListener userimagelistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			slide_me.toggleRightDrawer();

		}
	};




	/**
	 * Builds a small transparent popup anchored to the top-right corner of the window. The track
	 * entry is always disabled and dimmed. Any exception while building or showing it is printed
	 * and swallowed.
	 */
	public void userimagelistenerCall(){


		try{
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

			// The views are looked up in the dialog's own layout, not the activity's.
			track = (ImageView)dialog.findViewById(R.id.track);
			user_setting = (ImageView)dialog.findViewById(R.id.user_setting);


			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0);
			alpha.setFillAfter(true);  
			track.setEnabled(false);
			track.startAnimation(alpha);


			signout = (ImageView)dialog.findViewById(R.id.signout);
			signout.setBackgroundResource(R.drawable.signout);
			signout.setOnClickListener(signoutlistener);

			dialog.setCanceledOnTouchOutside(true);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

			WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();

			if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){

				// Both branches set the same image and dim it; only users without the
				// "GooglePlusLogin" flag also get the settings entry disabled.
				if(sharedPreferences.getBoolean("GooglePlusLogin", false)){
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha); 
				}else{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha); 
					user_setting.setEnabled(false);
				}

				if(gas.isTablet()){
					// With TOP | RIGHT gravity, x and y are pixel offsets from the window's
					// top-right corner, chosen per device class and build.
					WMLP1.x = 97;
					WMLP1.y = 60;
				}else{
					if(gas.isSlabVaryWithHighResolution()){
						WMLP1.x = 85;
						WMLP1.y = 70;
					}else{
						WMLP1.x = 68;
						WMLP1.y = 58;
					}

				}
			}else{
				// Builds other than "GLB" reuse this slot as a how-to-use entry.
				user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
				user_setting.setOnClickListener(htuselistener);
				if(gas.isTablet()){
					WMLP1.x = 15;
					WMLP1.y = 50;
				}else{
					if(gas.isSlabVaryWithHighResolution()){
						WMLP1.x = 40;
						WMLP1.y = 70;
					}else{
						WMLP1.x = 25;
						WMLP1.y = 40;
					}

				}
			}

			WMLP1.gravity=Gravity.TOP | Gravity.RIGHT;
			dialog.getWindow().setAttributes(WMLP1);

			dialog.show();
		}catch(Exception ex){
			ex.printStackTrace();
		}

	}


	//Click Listener on track button
	View.OnClickListener tracklistener=new View.OnClickListener() {

		// Same navigation as the tracking icon in onCreate: records the origin, sets the flag and
		// opens the tracker for the device class.
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Certificate");
			gas.setStatemanage(1); 
			if(gas.isTablet()){
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
			}else{
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
			}
			finish();

		}
	};

	//Click Listener on setting button
	View.OnClickListener usersettinglistener=new View.OnClickListener() {

		// Opens the settings screen for the device class after setting the flag that makes onPause
		// finish this one.
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Certificate");
			gas.setStatemanage(1); 
			if(gas.isTablet()){
				startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity"));
			}else{
				startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity_slab"));
			}
			finish();

		}
	};

	//Click Listener on signout button
	View.OnClickListener signoutlistener=new View.OnClickListener() {

		// Clears "user_key" and commits before leaving, so the next screen sees no signed-in user.
		// The extra sign-out call runs only when the "GooglePlusLogin" flag is set.
		@Override
		public void onClick(View v) {
			editor.putString("user_key", "");
			editor.commit();
			if(sharedPreferences.getBoolean("GooglePlusLogin", false)){
				NetworkStatus ns=new NetworkStatus();
				ns.signout(getBaseContext());
			}

			gas.setStatemanage(1); 
			// Tablets go to the login screen for "GLB" builds and to account creation otherwise;
			// phones always go to the slab account screen.
			if(gas.isTablet()){
				if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
					startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
				}else{
					startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
				}
			}else{
				startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));

			}
			finish();


		}
	};

	//Click Listener on youtube
	View.OnClickListener youtubelistner = new View.OnClickListener() {	
		@Override
		public void onClick(View v){
			// The link comes from a string resource. resolveActivity returns null when no app can
			// open it, and then a toast is shown instead of starting an activity that would throw.
			System.gc();
			Log.i("call inside", "listnere");
			String url=(String)getText(R.string.YOUTUBE_LINK);

			//create Intent to open a web page
			Intent i=new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));

			//Open the page on browser
			if(i.resolveActivity(getPackageManager())!=null){
				startActivity(i);    
			}else{
				// A toast duration of 1 equals Toast.LENGTH_LONG.
				Toast.makeText(mContext, R.string.app_not_available,1).show();
			}  
		}
	};

	//Clicl Listener on reset button
	View.OnClickListener resetlistener = new View.OnClickListener(){	
		@Override
		public void onClick(View v){
			ShowDialogForReset();	
		}
	};


	//Click LIstener on FB button
	View.OnClickListener fblistener = new View.OnClickListener(){	
		@Override
		public void onClick(View v){
			System.gc();
			// The status check compares gas.getNetworkStatus(), read right after
			// getConnectivityStatusString, with the not-connected string resource.
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if((gas.getNetworkStatus()).equalsIgnoreCase(Certificate.this.getResources().getString(R.string.strNotconnectedInternet))){
				Toast.makeText(getBaseContext(),getString(R.string.network_error),Toast.LENGTH_LONG).show();
			}else{
				Log.i("------",">learnwell");
				String url=(String)getText(R.string.FACEBOOK_LINK);
				//create Intent to open a web page
				Intent i=new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));

				//Open the page on browser
				if(i.resolveActivity(getPackageManager())!=null){
					startActivity(i);    
				}else{
					Toast.makeText(mContext, R.string.app_not_available,1).show();
				}  
			}
		}
	};

	//Click Listener on email
	View.OnClickListener emaillistener = new View.OnClickListener(){	
		@Override
		public void onClick(View v){
			System.gc();
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			// This listener compares against a literal rather than
			// R.string.strNotconnectedInternet; the check only matches when the stored status text
			// equals that literal exactly.
			if((gas.getNetworkStatus()).equalsIgnoreCase("Not connected to Internet")){
				Toast.makeText(getBaseContext(),getString(R.string.network_error),Toast.LENGTH_LONG).show();
			}else{
				String appName=(String)getText(R.string.app_name);
				String subject = "Feedback for "+appName+" application";

				String emailAddress = (String)getText(R.string.emailaddress);

				// Reads this package's own version code and name for the device details appended
				// to the feedback body.
				PackageInfo pinfo= null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;

				String ApplicationName="Application Name: " + appName +"\n";
				String VersionCode="Version Code: " + versionCode + "\n";
				String VersionName="Version Name: " + versionName + "\n";
				String CodeBaseVersion="Code Base Version: "+(String)getText(R.string.code_base_version)+"\n";
				String PhoneModel="Phone Model " + android.os.Build.MODEL + "\n" ;
				String PhoneManufacturer="Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n";
				String SoftwareVersion="Software Version: " + android.os.Build.VERSION.RELEASE + "\n";

				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
				// The body lists the app name, version code and name, code-base version, phone
				// model, manufacturer in upper case, and OS release, one per line.
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n"+ApplicationName+VersionCode+VersionName+CodeBaseVersion+PhoneModel+PhoneManufacturer+SoftwareVersion);
				if(emailIntent.resolveActivity(getPackageManager())!=null){
					startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));    
				}else{
					Toast.makeText(mContext, R.string.app_not_available,1).show();
				}
			}
		}
	};


	//Click Listener on rate
	View.OnClickListener ratinglistener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if((gas.getNetworkStatus()).equalsIgnoreCase("Not connected to Internet")){
				Toast.makeText(getBaseContext(),getString(R.string.network_error),Toast.LENGTH_LONG).show();
			}else{
				// Stars 3 to 5 go straight to the store page, 2 and 1 open their own follow-up
				// dialogs, and "maybe later" dismisses this dialog.
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg. setContentView(R.layout.rating);
				star5=(ImageButton)dlg.findViewById(R.id.fivestar);
				star4=(ImageButton)dlg.findViewById(R.id.fourstar);
				star3=(ImageButton)dlg.findViewById(R.id.threestar);
				star2=(ImageButton)dlg.findViewById(R.id.twostar);
				star1=(ImageButton)dlg.findViewById(R.id.onestar);
				mayblater=(ImageButton)dlg.findViewById(R.id.maybelater);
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



	//rating 1 star listener
	View.OnClickListener ratingdialogonelistener=new View.OnClickListener() {

		// Checks the network, then offers a choice: Yes composes a feedback email with device
		// details, and No opens the store page instead.
		@Override
		public void onClick(View v) {
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if((gas.getNetworkStatus()).equalsIgnoreCase(getResources().getString(R.string.strNotconnectedInternet))){
				Toast.makeText(getBaseContext(),getString(R.string.network_error),Toast.LENGTH_LONG).show();
			}else{
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext); 
				alertDialogBuilder.setMessage(getResources().getString(R.string.strSorry)+"\n"+getResources().getString(R.string.strgiveussuggestions)+"\n"+" "+getResources().getString(R.string.strWaitUpgradedVersion));
				alertDialogBuilder.setPositiveButton(getResources().getString(R.string.strYes),new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

						System.gc();
						String appName=(String)getText(R.string.app_name);
						// The subject is built from two string resources around the app name,
						// separated by spaces.
						String subject  = getResources().getString(R.string.strFeedbackfor)+" "+appName+" "+getResources().getString(R.string.strapplication);
						String emailAddress="feedback@mail.example";

						PackageInfo pinfo= null;
						try {
							pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
						int versionCode = pinfo.versionCode;
						String versionName = pinfo.versionName;

						String ApplicationName="Application Name: " + appName +"\n";
						String VersionCode="Version Code: " + versionCode + "\n";
						String VersionName="Version Name: " + versionName + "\n";
						String CodeBaseVersion="Code Base Version: "+(String)getText(R.string.code_base_version)+"\n";
						String PhoneModel="Phone Model " + android.os.Build.MODEL + "\n" ;
						String PhoneManufacturer="Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n";
						String SoftwareVersion="Software Version: " + android.os.Build.VERSION.RELEASE + "\n";

						Intent emailIntent = new Intent(Intent.ACTION_SEND);
						emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
						emailIntent.setType("text/plain");
						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
						emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n"+ApplicationName+VersionCode+VersionName+CodeBaseVersion+PhoneModel+PhoneManufacturer+SoftwareVersion);

						if(emailIntent.resolveActivity(getPackageManager())!=null){
							startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));    
						}else{
							Toast.makeText(mContext, R.string.app_not_available,1).show();
						}

					}
				});

				alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						
						try{
							System.gc();
							mActivity.getResources();
							String rating = mActivity.getPackageName();
							Log.i("rating", "res"+rating);
							// The market: scheme opens the store listing for this package name;
							// without a handler a toast is shown.
							String url = "market://details?id="+rating;
							Intent i= new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));

							if(i.resolveActivity(getPackageManager())!=null){
								startActivity(i);    
							}else{
								Toast.makeText(mContext, R.string.app_not_available,1).show();
							}

						}catch(Exception e){
							e.printStackTrace();
						}

					}
				});
				alertDialogBuilder.show();
			}	
		}
	};

	/**
	 * Two-star follow-up with the same Yes and No actions as the one-star dialog, but with
	 * different message resources and no network check.
	 */
	View.OnClickListener ratingdialogtwolistener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext); 
			alertDialogBuilder.setMessage(getResources().getString(R.string.strIsitOk)+" "+"\n"+getResources().getString(R.string.strsendusfeedback)+" "+"\n"+getResources().getString(R.string.strbetter));
			alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					System.gc();
					String appName=(String)getText(R.string.app_name);
					String subject  = getResources().getString(R.string.strFeedbackfor)+" "+appName+" "+getResources().getString(R.string.strapplication);
					String emailAddress="feedback@mail.example";

					PackageInfo pinfo= null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;

					String ApplicationName="Application Name: " + appName +"\n";
					String VersionCode="Version Code: " + versionCode + "\n";
					String VersionName="Version Name: " + versionName + "\n";
					String CodeBaseVersion="Code Base Version: "+(String)getText(R.string.code_base_version)+"\n";
					String PhoneModel="Phone Model " + android.os.Build.MODEL + "\n" ;
					String PhoneManufacturer="Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n";
					String SoftwareVersion="Software Version: " + android.os.Build.VERSION.RELEASE + "\n";

					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n"+ApplicationName+VersionCode+VersionName+CodeBaseVersion+PhoneModel+PhoneManufacturer+SoftwareVersion);
					if(emailIntent.resolveActivity(getPackageManager())!=null){
						startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));    
					}else{
						Toast.makeText(mContext, R.string.app_not_available,1).show();
					}
				}
			});

			alertDialogBuilder.setNegativeButton(getResources().getString(R.string.strNo),new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					try{
						System.gc();
						mActivity.getResources();
						String rating = mActivity.getPackageName();
						Log.i("rating", "res"+rating);
						String url = "market://details?id="+rating;
						Intent i= new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						if(i.resolveActivity(getPackageManager())!=null){
							startActivity(i);    
						}else{
							Toast.makeText(mContext, R.string.app_not_available,1).show();
						}
					}catch(Exception e){
						e.printStackTrace();
					}

				}
			});
			alertDialogBuilder.show();
		}
	};

	View.OnClickListener maybelistener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// dismiss() acts on whichever dialog dlg last held; any exception, such as dlg being
			// null, is printed and ignored.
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
	 * Shared by stars 3, 4 and 5; opens the store listing for this package, or shows a toast when
	 * no app handles the link.
	 */
	View.OnClickListener ratingsitelistener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try{
				System.gc();
				mActivity.getResources();
				String rating = mActivity.getPackageName();
				Log.i("rating", "res"+rating);
				String url = "market://details?id="+rating;
				Intent i= new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				if(i.resolveActivity(getPackageManager())!=null){
					startActivity(i);    
				}else{
					Toast.makeText(mContext, R.string.app_not_available,1).show();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};

	//Click Listener on how to use
	View.OnClickListener htuselistener=new View.OnClickListener() {

		// Unlike the other navigation listeners, this one neither sets the state flag nor calls
		// finish(), so this screen stays behind the how-to-use page.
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

	//Click Listener on sigin button
	View.OnClickListener siginlistener=new View.OnClickListener() {

		// Clears the guest flag, "user_key" and the "GooglePlusLogin" flag in one commit, then
		// opens the sign-in screen chosen by the same rules as sign-out.
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Module");
			editor.putBoolean("GuestLogin",false);
			editor.putString("user_key","");
			editor.putBoolean("GooglePlusLogin", false);
			editor.commit();
			gas.setStatemanage(1); 
			if(gas.isTablet()){
				if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
					startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
				}else{
					startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
				}
			}else{
				startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));

			}
			finish();

		}
	};

	View.OnClickListener emailtofriendlistener = new View.OnClickListener(){	
		@Override
		public void onClick(View v){
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if((gas.getNetworkStatus()).equalsIgnoreCase(getResources().getString(R.string.strNotconnectedInternet))){
				Toast.makeText(getBaseContext(),getString(R.string.network_error),Toast.LENGTH_LONG).show();
			}else{
				String appName=(String)getText(R.string.app_name);
				String subject = "2131099911 "+appName+"2131099907.";
				// The recipient list holds one empty address, left for the user to fill in inside
				// the mail app.
				String emailAddress = "";

				PackageInfo pinfo= null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;

				BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher);

				String message = "I like "+appName+", a Learnwell application.\n\n";

				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
				emailIntent.setType("image/png");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
				// The body greets a friend and recommends the app by name; no attachment is added.
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello Friend ,\n\n"+message+"I think you should use this application.\n\nIt will be helpful for you.\n\n");
				if(emailIntent.resolveActivity(getPackageManager())!=null){
					startActivity(Intent.createChooser(emailIntent, "Email to Friend"));    
				}else{
					Toast.makeText(mContext, R.string.app_not_available,1).show();
				}
			}
		}
	};

	//about us clcik
	View.OnClickListener aboutuslistener = new View.OnClickListener(){
		@Override
		public void onClick(View v){	
			// Each tap builds a new dialog and WebView, adds the WebView to the layout's
			// mainlayoutsetting container and loads a bundled asset page.
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg. setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);	
			WebView aboutdisc=new WebView(mContext);
			TextView header=(TextView)dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strAboutUs));
			url="file:///android_asset/vellanex00welcome_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};

	/**
	 * Loads every clicked link in the same WebView and returns true, so no external browser is
	 * opened.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	//discliamer click
	View.OnClickListener disclaimerlistener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			System.gc();
			// Same construction as the about dialog, with the disclaimer header and asset page.
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg. setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);	
			WebView aboutdisc=new WebView(mContext);
			TextView header=(TextView)dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strDisclaimer));
			url="file:///android_asset/disclaimer_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);

			dlg.show();
		}
	};

	//help and support click
	View.OnClickListener helpandsupportlistener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			System.gc();
			// Same construction again, with the help-and-support header and asset page.
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg. setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);		
			WebView aboutdisc=new WebView(mContext);
			TextView header=(TextView)dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strHelpandSupport));
			url="file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);

			dlg.show();
		}
	};


	//To round a shape
	public Bitmap getRoundedShape(Bitmap bitmap)
	{
		// Output size in pixels: 120 on tablets under 9 inches, 55 on larger tablets, and 60 on
		// phones.
		if(gas.isTablet()){
			if(gas.getScreenInches()<9){
				targetWidth  =120;
				targetHeight =120;
			}
			else{
				targetWidth  =55;
				targetHeight =55;
			}
		}else{
			targetWidth  =60;
			targetHeight =60;
		}
		Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
		Canvas    canvas = new Canvas(output);
		final int color = 0xFF424242;
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		// Clears the new bitmap to fully transparent before the mask is drawn.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);

		// A corner radius of 150 is larger than half of every target size, and rounded-rect radii
		// are limited to half the rectangle. On a 60x60 bitmap this draws a full circle of radius
		// 30.
		canvas.drawRoundRect(rectF, 150f, 150f, paint);

		// SRC_IN keeps the photo's pixels only where the circle mask is opaque, which gives a
		// circular avatar on a transparent background.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

         Bitmap _bmp = bitmap;
        // The whole source bitmap is scaled into the target square, so non-square photos are
        // stretched rather than cropped.
        canvas.drawBitmap(_bmp, new Rect(0, 0, _bmp.getWidth(), _bmp.getHeight()), new Rect(0,0, targetWidth, targetHeight), paint);

		return output;
	}

	/**
	 * Always returns to the module screen for the device class, setting the flag so onPause
	 * finishes this screen.
	 */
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
	 * A flag of 1 means a navigation path here started another screen; this screen then finishes
	 * and the flag returns to 0. Leaving any other way keeps the activity alive.
	 */
	protected void onPause() {
		super.onPause();
		if(gas.getStatemanage()==1){
			gas.setStatemanage(0);
			finish();
		}
	}

	//To change the string to proper case format
	private  String TitleCase(String s) {
		// Splits on single spaces and capitalizes each word. A space is added after a word unless
		// the output has reached the input's length. For "aNNa  lee" this gives "Anna  Lee",
		// keeping the double space, and an empty string stays empty.
		StringBuilder ret = new StringBuilder(s.length());
		for (String word : s.split(" ")) {

			if (!word.isEmpty()) {
				ret.append(word.substring(0, 1).toUpperCase());
				ret.append(word.substring(1).toLowerCase());
			}

			if (!(ret.length() == s.length())) {
				ret.append(" ");
			}
		}

		return ret.toString();
	}

	///////////////////////////////////////Dialog creation for Reset///////////////////////////////

	public void ShowDialogForReset(){
		// Confirms before clearing progress. Yes runs reset(), marks the update type "reset",
		// starts the sync and leaves for the combo or module screen; No only closes the dialog.
		try{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

			alertDialogBuilder.setCancelable(true); 
			alertDialogBuilder.setTitle(getString(R.string.resetDialogTitle)); 
			alertDialogBuilder.setMessage(getString(R.string.resetDialogMessage));
			alertDialogBuilder.setInverseBackgroundForced(true); 

			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The flag is set before finish() so onPause does not leave it at 1 for the
					// next screen.
					gas.setStatemanage(1);
					reset();

					gas.setUpdateOrReset("reset");

					UpdatedSynkString updatedSynkString=new UpdatedSynkString(mContext);
					updatedSynkString.UpdatedSynkStringCall();


					finish();
					// Combo mode opens its own training screen; otherwise the module screen opens,
					// each per device class.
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

			alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			alertDialogBuilder.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Modules run from 1 to gas.getTotalModule(). For each, the subchapter count is read from
	 * "subchepterlength_<appid>_<module>_<userKey>_", and a count of 0 skips the inner loop. The
	 * module percentage is zeroed and committed either way.
	 */
	void reset(){
		for(int x=1; x<=gas.getTotalModule();x++){

			for(int y=1; y<=sharedPreferences.getInt(new StringBuilder().append("subchepterlength_").append(Global.appid).append("_").append(x).append("_").append(userKey).append("_").toString(), 0);y++){ // for subchapters management

				// Keys join the prefix, appid, module, subchapter and userKey with underscores.
				// For appid 3, module 2, subchapter 1 and key k this gives
				// "InnerCircleVideoDoneOrNot_3_2_1_k".
				editor.putBoolean(new StringBuilder().append("InnerCircleVideoDoneOrNot_").append(Global.appid).append("_").append(x).append("_").append(y).append("_").append(userKey).toString(), false);
				editor.putBoolean(new StringBuilder().append("InnerCircleQuizDoneOrNot_").append(Global.appid).append("_").append(x).append("_").append(y).append("_").append(userKey).toString(), false);
				editor.putBoolean(new StringBuilder().append("InnerCircleTutorialDoneOrNot_").append(Global.appid).append("_").append(x).append("_").append(y).append("_").append(userKey).toString(), false);
				editor.putBoolean(new StringBuilder().append("InnerCircleFlashcardDoneOrNot_").append(Global.appid).append("_").append(x).append("_").append(y).append("_").append(userKey).toString(), false);
				editor.putBoolean(new StringBuilder().append("InnerCircleKnowtoStandardsDoneOrNot_").append(Global.appid).append("_").append(x).append("_").append(y).append("_").append(userKey).toString(), false);

				editor.putInt(new StringBuilder().append("totalquestioncount_").append(Global.appid).append("_").append(x).append("_").append(y).append("_").append(userKey).toString(), 0);
				editor.putInt(new StringBuilder().append("correctquestioncount_").append(Global.appid).append("_").append(x).append("_").append(y).append("_").append(userKey).toString(), 0);

				// Start and end times are reset to an all-zero timestamp text, and the resume
				// marker to an empty string.
				editor.putString(new StringBuilder().append("startTime_").append(Global.appid).append("_").append(x).append("_").append(y).append("_").append(userKey).toString(), "0000-00-00 00:00:00");
				editor.putString(new StringBuilder().append("endTime_").append(Global.appid).append("_").append(x).append("_").append(y).append("_").append(userKey).toString(), "0000-00-00 00:00:00");
				editor.putString(new StringBuilder().append("CurrentResume_").append(Global.appid).append("_").append(x).append("_").append(y).append("_").append(userKey).toString(),"");

			}
			editor.putFloat(new StringBuilder().append("modulePercentage_").append(Global.appid).append("_").append(x).append("_").append(userKey).toString(), 0);
			editor.commit();
		}
		// The progress string is cleared after all modules, followed by a final commit.
		editor.putString("ResultProgressString_"+userKey, "");
		editor.commit();
	}


	/**
	 * On tablets only, names longer than 8 characters are cut to 8 and given "..."; for example,
	 * "Alexandra" becomes "Alexandr...". Phones show the name unchanged.
	 */
	public void subheader(String heading) {
		if (gas.isTablet()) {
			if (heading.length() > 8) {
				heading = heading.substring(0, 8);
				heading = heading + "...";
			}
		}
		user_text.setText(heading);

	}

}
