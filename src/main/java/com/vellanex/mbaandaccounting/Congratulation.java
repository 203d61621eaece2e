/*
 * Shows the progress summary screen: an overall completion bar with its percentage, the user's
 * name and photo, and a settings area for resetting progress, signing in or out, tracking modules,
 * sharing, feedback email, rating, and help or disclaimer pages. onCreate picks a layout by device
 * type and screen size, opens the secure preferences, and wires the views and listeners.
 * onWindowFocusChanged then sizes the bar once the views have real widths. Per-user progress lives
 * in preferences whose keys end in userKey. Every path that leaves for another screen sets gas
 * statemanage to 1, so that onPause finishes this activity and puts the flag back to 0.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;
import com.securepreferences.SecurePreferences;

/**
 * Activity for this screen. Most views are fields because the listeners declared below reach them
 * after onCreate returns, and the same listener objects are attached to both an image button and
 * its surrounding row.
 */
public class Congratulation extends Activity {
	private LinearLayout ll1;
	/**
	 * Single editor taken from sharedPreferences in onCreate and shared by the reset, sign-in and
	 * sign-out paths; puts reach storage only when commit is called.
	 */
	SharedPreferences.Editor editor;
	private Activity mActivity;
	private LinearLayout parent, parent_parent;
	private TextView mTxvSeekBarValue;
	/**
	 * dlg is reused: the rating, disclaimer and help listeners each assign a new Dialog to it, and
	 * maybelistener dismisses whatever dlg holds at that moment.
	 */
	private Dialog dlg, dialog;
	private ImageButton sound, flashmain;
	RelativeLayout reset;
	private ImageButton resetImage, emailImage, rateitImage,
			emailtofriendImage, aboutusImage, disclaimerImage, howtouseImage;
	private ImageButton facebookImage, helpImage;
	ImageButton mayblater;
	Runnable r;
	private TextView resetText,shareText,emailText,rateitText,facebookText,youtubeText,
	emailtofriendText,aboutText,aboutusText,disclaimerText,howtouseText,helpText,
	morefromwagmobText,
	relateappsText;
	TextView bigImageCircleText1,
	bigImageCircleText2;

	
	/**
	 * Set to the asset page last loaded by the disclaimer or help dialog.
	 */
	String url = "";
	
	ImageButton star5, star4, star3, star2, star1;

	private LinearLayout fb, youtube, mylay,
			email, rating, htuse, Emailtofri, disclaimer, aboutus,
			helpandsupport, bigImageCirclell_module, signoutImage, signinImage,
			trackImage, congratulationParent, congratulationParentsub, relatedappsbtn;
	private GlobalApplicationClass gas;
	Context mContext;
	
	Handler hand = new Handler();
	/**
	 * Overall completion percentage, read again from preferences on each window focus change.
	 */
	int i;
	/**
	 * Measured width of the parent layout in pixels, refreshed together with i.
	 */
	int width;
	ImageView user_imageView;
	ImageView setting_imageView,setting_imageView_congratulation;
	ImageView next_imageView_congratulation;
	ImageView signout,tracking_module;
	ImageView user_setting;
	ImageView home_imageView_congratulation;
	ImageView track;
    TextView headerTextInner,user_text,user_text_congratulation,headerTextModule_congratulation;
    /**
     * Suffix on every per-user preference key. It is read once in onCreate, so clearing user_key
     * during sign-out does not change it for this instance.
     */
    private String userKey;
    /**
     * SecurePreferences store named after the package; onCreate must create it before anything
     * reads userKey or the guest flag.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Side drawer that holds the left_menu layout. It is created before setContentView and is
     * toggled from the user image and the circle view.
     */
    SimpleSideDrawer slide_me;
    

	
	/**
	 * Asks for confirmation and, on Yes, clears the saved progress of every module for the current
	 * user, flags a reset on gas, runs the sync helper, and returns to the start screen chosen by
	 * device type.
	 */
	public void ShowDialogForReset() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			// Cancelable, so back or a tap outside closes the dialog without clearing anything.
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							// Modules are numbered from 1 up to getTotalModule inclusive. For each
							// one, the inner count comes from
							// TextArrayforOuterHalfCircleLength_<module>, which defaults to 0, and
							// then only the module percentage is cleared. For example, module 2,
							// item 3 and user key abc give the key
							// InnerCircleQuizDoneOrNot_2_3_abc.
							for(int x=1;x<=gas.getTotalModule();x++){
								for(int y=1;y<=sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_"+x, 0);y++){
									
									// All Inner Status Based
									editor.putBoolean("InnerCircleVideoDoneOrNot_"+x+"_"+y+"_"+userKey, false);
									// Boolean done flags and their numeric twins are both reset,
									// so readers of either form see the item as not started.
									editor.putBoolean("InnerCircleQuizDoneOrNot_"+x+"_"+y+"_"+userKey, false);
									editor.putBoolean("InnerCircleTutorialDoneOrNot_"+x+"_"+y+"_"+userKey, false);
									editor.putBoolean("InnerCircleWorkbookDoneOrNot_"+x+"_"+y+"_"+userKey, false);
									editor.putInt("InnerCircleVideoDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0);
									editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0);
									editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0);
									editor.putInt("InnerCircleWorkbookDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0);
									
									// Quiz score counters for this item return to zero.
									editor.putInt("totalquestioncount_"+x+"_"+y+"_"+userKey, 0);
									editor.putInt("correctquestioncount_"+x+"_"+y+"_"+userKey, 0);									
							        // Start and end times are overwritten with the same fixed
							        // placeholder string that is written for a fresh item.
							        editor.putString("startTime_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
							        editor.putString("endTime_"+x+"_"+y+"_"+userKey,"0000-00-00 00:00:00");
							        // An empty resume value clears the saved position for the
							        // item.
							        editor.putString("CurrentResume_"+x+"_"+y+"_"+userKey,"");
									}
								
								// Only the per-module percentage is cleared here;
								// toatalModulePercentage_<userKey> is not written by this loop.
								editor.putFloat("modulePercentage_"+x+"_"+userKey, 0);
								// commit runs once per module, so each module's keys are written
								// synchronously before the next module starts.
								editor.commit();
							}
							
							
							// Records on the shared application object that the next sync comes
							// from a reset rather than an update.
							gas.setUpdateOrReset("reset");
							
							// Runs only after every module's keys have been committed.
							UpdatedSynkString upt=new UpdatedSynkString(mContext);
							upt.UpdatedSynkStringCall();
							
							// finish is requested before the flag is set; onPause runs later, sees
							// statemanage at 1, and resets it to 0.
							Congratulation.this.finish();
							gas.setStatemanage(1);
							// The tablet and _slab targets are separate intent actions, so each
							// one must be declared for the device type it serves.
							if (gas.isTablet()) {
								// Tablet
								startActivity(new Intent(
										"com.vellanex.mbaandaccounting.goSalesTrainActivity"));
							} else {
								// Slab
								startActivity(new Intent(
										"com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
							}
							
						}
					});

			// No only dismisses the dialog; nothing is written.
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();

		} catch (Exception e) {
			// Any exception while building or showing the dialog is printed, and the screen
			// carries on without a dialog.
			e.printStackTrace();
		}
	}

	/**
	 * Sizes the progress bar here rather than in onCreate, because the parent width is still 0
	 * before layout and is known by the time the window first gains focus. It runs on every focus
	 * change, for example after a dialog closes, and reads the stored percentage again each time.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");
		Log.i("Global.tab Height..: "+sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0)+" " +parent.getMeasuredHeight(),
				"Global.tab Width..: " + parent.getMeasuredWidth() + " "
						+ parent.getWidth());
		// Relies on parent, mylay, parent_parent and mTxvSeekBarValue, which are assigned at the
		// end of onCreate.
		width = parent.getWidth();
		i = sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0);
		// The label reads the plain integer followed by a percent sign, for example 40%.
		mTxvSeekBarValue.setText(new StringBuilder(String.valueOf(i)).append(
				"%").toString());
		if (gas.isTablet()) {
			// Multiplying before dividing keeps integer precision. Width 1005 at 40% gives
			// (1000*40)/100 = 400 pixels; the 5-pixel trim applies to tablets only.
			mylay.setLayoutParams(new LinearLayout.LayoutParams(((width - 5)
					* i / 100), LinearLayout.LayoutParams.WRAP_CONTENT));
		} else {
			// Width 720 at 40% gives 28800/100 = 288 pixels; at 0% the bar is 0 wide.
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width * i / 100),
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		mylay.invalidate();
		// On tablets both branches set wrap_content, so the wrapper width never depends on i
		// there.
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
			// Below 15% the wrapper wraps its content instead of matching the bar. A 720-pixel bar
			// at 10% would be only 72 pixels wide.
			if (i < 15) {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			} else {
				// From 15% up the wrapper takes the same width as the bar on this path, for
				// example 108 pixels at 15% of 720.
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(
						(width * i / 100),
						LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
		parent_parent.invalidate();
	}

	/**
	 * Builds the screen in a fixed order: the drawer and layout first, then the header views, then
	 * the preferences and userKey, then the user name and photo, then init, then the percentage
	 * calculation, and the bar views last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//define the new slider so that cmn to all the tabs and slab
		slide_me = new SimpleSideDrawer(this);
		// The application object is cast to GlobalApplicationClass; the device type, screen size
		// and navigation flags all come from it.
		gas = (GlobalApplicationClass) getApplicationContext();
		if (gas.isTablet()) {
			double height = gas.getScreenInches();
			// Tablets under 9 inches get congratulation_small_tab, which is also where the header
			// title is shortened below.
			if (height < 9) {
				setContentView(R.layout.congratulation_small_tab);
			} else { 
				setContentView(R.layout.congratulation);
			}
			// Each device type gets its own drawer layout, matching its own content layout.
			slide_me.setRightBehindContentView(R.layout.left_menu);
			// Tablet
		} else {
			setContentView(R.layout.congratulation_slab);
			slide_me.setRightBehindContentView(R.layout.left_menu_slab);
			// Slab
		}

		// Both fields point at this activity; the listeners and dialogs use them as their context.
		mContext = this;
		mActivity = this;
		congratulationParent=(LinearLayout)findViewById(R.id.congratulationParent);
		// consumes every touch on the background
		congratulationParent.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Every action is ignored in the switch; only the return value below matters.
				int action = event.getAction();
				switch(action){
				case (MotionEvent.ACTION_DOWN) :
					break;
				case (MotionEvent.ACTION_MOVE) :
					break;
				case (MotionEvent.ACTION_UP) :
					break;
				}
				
				// Returning true on ACTION_DOWN makes this view receive the rest of the gesture,
				// so touches that no child handles stop here.
				return true;
			}
		});
		
		//for inner module name
		headerTextInner=(TextView)findViewById(R.id.headerTextInner);
		// Each label loads the same font file from assets in a separate createFromAsset call.
		headerTextInner.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));
		
		//user text name
		user_text = (TextView)findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));
		
		//text on module slider
		bigImageCircleText1 = (TextView)findViewById(R.id.bigImageCircleText1);
		bigImageCircleText1.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));
		bigImageCircleText2 = (TextView)findViewById(R.id.bigImageCircleText2);
		bigImageCircleText2.setTypeface(Typeface.createFromAsset(getAssets(),
		"fonts/forumregular.ttf"));
		
		
		home_imageView_congratulation=(ImageView)findViewById(R.id.home_imageView_tutorial);
		home_imageView_congratulation.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Flag set before leaving, so onPause finishes this screen.
				gas.setStatemanage(1);
				if(gas.isTablet()) {
					
				 startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
				} else {
					
				 startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
				}
				finish();
				
			}
		});
		
		//			set textview
		String str = Global.winobj.appobj.get(gas.getTagIdModule()).getApptitle();
		// Only tablets under 9 inches shorten the title. A 20-character title becomes its first 15
		// characters plus an ellipsis, 18 characters in all; other devices show the full title.
		if( gas.isTablet()) {
				double height = gas.getScreenInches();
				if (height < 9) {
					if(str.length()>15){
						str = str.substring(0, 15);
						str = str + "...";
					}
				
					headerTextInner.setText(str);
				} else {
					
					headerTextInner.setText(str);
				}
		}
		else
		{
			headerTextInner.setText(str);
		}
		
		
		// Sizes are in points and are applied only when gas reports no high-resolution slab;
		// otherwise the layout sizes stay.
		if(!gas.isSlabWithHighResolution()) {
			headerTextInner.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
			
			//	set user text
			user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT,10);
		}
		
		bigImageCirclell_module=(LinearLayout)findViewById(R.id.bigImageCirclell_module);
		// Must exist before userKey, the name, the photo and init are read, since all of them come
		// from this store.
		sharedPreferences = new SecurePreferences(this, "sharedPreferences_"
				+ getPackageName());
		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");
		
		user_imageView = (ImageView)findViewById(R.id.user_imageView);
		setting_imageView = (ImageView)findViewById(R.id.setting_imageView);
		
		// Toggles the drawer. If a photo is decoded below, the same action is set again through
		// userimagelistener.
		user_imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				slide_me.toggleRightDrawer();
			}
		});
		// Records this screen as the origin before opening the module tracker.
		tracking_module = (ImageView)findViewById(R.id.tracking_module);
		tracking_module.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				gas.setClassNameComeFrom("Congratulation");
				gas.setStatemanage(1);
				if (gas.isTablet()) {
					// Tablet

					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.moduletraker"));
				} else {
					// Slab
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.moduletraker_slab"));
				}
				finish();
			}
		});
		// The photo is stored as a Base64 string under image_data_<userKey>.
		String previouslyEncodedImage=sharedPreferences.getString(
				"image_data_" + userKey, "");
		
		// Falls back to User when no name is stored, then title-cases it and shows it through
		// subheader.
		String name=sharedPreferences.getString("user_name_" + userKey, "User");
		name=TitleCase(name);
		subheader(name);
		
		// Non-empty data is decoded to bytes and then to a bitmap. A null bitmap, meaning the
		// bytes did not decode to an image, falls through to the placeholder circle.
		if (!previouslyEncodedImage.equalsIgnoreCase("")) {
			byte[] b = Base64.decode(previouslyEncodedImage,Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
			
			if(bitmap!=null){	

				// With a valid photo, the circle gets the frame background and the image view gets
				// the 55-pixel round crop.
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
				bigImageCirclell_module.setOnClickListener(userimagelistener);
				
				user_imageView.setImageBitmap(getRoundedShape(bitmap));
				
				user_imageView.setOnClickListener(userimagelistener);
			}else{
				
				// Placeholder background for stored data that would not decode as an image.
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
				bigImageCirclell_module.setOnClickListener(userimagelistener);
			}
			
		} else {
			
			bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
			bigImageCirclell_module.setOnClickListener(userimagelistener);
		}
		
		
		// init reads GuestLogin from sharedPreferences, so it must run after the preferences are
		// opened.
		init();
		
		// percentage calculation code.
		PercentageCalculation pc = new PercentageCalculation(mContext);
		// Runs before the first focus change, which is when toatalModulePercentage_<userKey> is
		// read for the bar.
		pc.calculation();
		// These views are assigned last; onWindowFocusChanged dereferences all of them.
		mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);

		parent = (LinearLayout) findViewById(R.id.parent);
		parent_parent = (LinearLayout) findViewById(R.id.parent_parent);
		mylay = (LinearLayout) findViewById(R.id.mylay);

	}

	/**
	 * Wires every settings row and its icon to the listeners declared below, sets the shared font
	 * on each label, and shows either sign-in or sign-out.
	 */
	void init() {
        
		LinearLayout rate=(LinearLayout)findViewById(R.id.rate);
		
		LinearLayout rateingline=(LinearLayout)findViewById(R.id.ratingline);
		
		// The rating row and its divider stay visible only when Global.market equals google,
		// ignoring case.
		if(!Global.market.equalsIgnoreCase("google")){
			rate.setVisibility(View.GONE);
			rateingline.setVisibility(View.GONE);
		}
		
		resetImage = (ImageButton) findViewById(R.id.resetImage);
		resetImage.setOnClickListener(resetlistener);

		emailImage = (ImageButton) findViewById(R.id.emailImage);
		emailImage.setOnClickListener(emaillistener);

		rateitImage = (ImageButton) findViewById(R.id.rateitImage);
		rateitImage.setOnClickListener(ratinglistener);

		facebookImage = (ImageButton) findViewById(R.id.facebookImage);
		facebookImage.setOnClickListener(fblistener);

		trackImage = (LinearLayout) findViewById(R.id.trackImage);
		trackImage.setOnClickListener(tracklistener);
		
		signinImage = (LinearLayout) findViewById(R.id.signinImage);
		signinImage.setOnClickListener(siginlistener);
		
		signoutImage = (LinearLayout) findViewById(R.id.signoutImage);
		signoutImage.setOnClickListener(signoutlistener);
		
		// Guest users see sign-in and not sign-out; everyone else sees sign-out.
		if (sharedPreferences.getBoolean("GuestLogin", false)) {
			signinImage.setVisibility(View.VISIBLE);
			signoutImage.setVisibility(View.GONE);
			
		} else {
			signinImage.setVisibility(View.GONE);
			signoutImage.setVisibility(View.VISIBLE);
			
			
		}

		//Email to friend
		emailtofriendImage = (ImageButton) findViewById(R.id.emailtofriendImage);
		emailtofriendImage.setOnClickListener(emailtofriendlistener);

		// About US
		aboutusImage = (ImageButton) findViewById(R.id.aboutusImage);
		aboutusImage.setOnClickListener(aboutuslistener);

		// Disclaimer
		disclaimerImage = (ImageButton) findViewById(R.id.disclaimerImage);
		disclaimerImage.setOnClickListener(disclaimerlistener);
		
		// How to use
		howtouseImage = (ImageButton)findViewById(R.id.howtouseImage);
		howtouseImage.setOnClickListener(htuselistener);
						
		// Help and Support
		helpImage = (ImageButton)findViewById(R.id.helpImage);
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
		
		aboutText = (TextView)findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		aboutusText=(TextView)findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		
		disclaimerText = (TextView)findViewById(R.id.disclaimerText);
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
		
		
		
		// Several actions are attached twice, once to the image button and once to its row layout,
		// so a tap on either does the same thing.
		reset = (RelativeLayout) findViewById(R.id.reset);
		reset.setOnClickListener(resetlistener);
		
		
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
	 * Returns a new 55x55 ARGB bitmap holding the source image scaled into a circle; the source
	 * itself is not modified.
	 */
	public Bitmap getRoundedShape(Bitmap sourceBitmap){
	    
	    int targetWidth = 55;
	    int targetHeight = 55;
	    Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,Bitmap.Config.ARGB_8888);

	    Canvas canvas = new Canvas(targetBitmap);
	    Paint paint = new Paint();
	    Rect rect = new Rect(0, 0, targetWidth, targetHeight);
	   RectF rectF = new RectF(rect);
	   paint.setAntiAlias(true);
	    // Clears the target to fully transparent, so the pixels outside the mask stay empty.
	    canvas.drawARGB(0,0,0,0);
	    paint.setColor(0xff424242);
	    // Corner radii of 150 are far above half of the 55-pixel side, so the corners meet and the
	    // opaque mask is a circle. Only the alpha of the grey colour matters.
	    canvas.drawRoundRect(rectF, 150, 150, paint);
	    
	    // SRC_IN keeps source pixels only where the mask is opaque, which cuts the photo to the
	    // circle.
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	    // The whole source is scaled into 55x55 regardless of its aspect ratio, so non-square
	    // photos are stretched.
	    canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(),sourceBitmap.getHeight()), new Rect(0, 0, targetWidth, targetHeight), paint);
	    return targetBitmap;
	}

	/**
	 * Opens the reset confirmation.
	 */
	View.OnClickListener resetlistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ShowDialogForReset();
		}
	};
	
	/**
	 * Toggles the side drawer.
	 */
	View.OnClickListener userimagelistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			slide_me.toggleRightDrawer();
		}
	};
	
	/**
	 * Clears the guest and Google Plus flags and user_key, commits, then opens a sign-in screen
	 * chosen by device and buildName.
	 */
	View.OnClickListener siginlistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			gas.setClassNameComeFrom("Module");
			
			editor.putBoolean("GuestLogin", false);
			editor.putString("user_key", "");
			editor.putBoolean("GooglePlusLogin", false);
			editor.commit();
			gas.setStatemanage(1);
			// buildName defaults to GLB when missing. Only tablets branch on it; the _slab path
			// always opens the create-account screen.
			if(gas.isTablet())
			{
				// Tablet
				if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB"))
				    startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
				else
					startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
			}
			else
			{
				// Slab
				startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
			}
			finish();
		
		}
	};
	
	/**
	 * Opens the settings screen for the current device type and finishes this one.
	 */
	View.OnClickListener usersettinglistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Congratulation");
			gas.setStatemanage(1);
			if(gas.isTablet()) {
				// Tablet
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.settingActivity"));
			} else {
				// Slab
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.settingActivity_slab"));
			}
			finish();
		}
	};
	
	/**
	 * Clears only user_key; GuestLogin and GooglePlusLogin keep their values.
	 */
	View.OnClickListener signoutlistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			editor.putString("user_key", "");
			editor.commit();
			
			gas.setStatemanage(1);
			// The NetworkStatus sign-out call runs only for accounts flagged as Google Plus
			// logins.
			if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
			  	NetworkStatus ns = new NetworkStatus();
			  	ns.signout(getBaseContext());
			}
			
			if(gas.isTablet())
			{
				// Tablet
				if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB"))
				    startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
				else
					startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
			}
			else
			{
				// Slab
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity_slab"));
			}
			finish();
		}
	};
	
	
	
	
	/**
	 * Builds a small dialog anchored to the top right with track, settings and sign-out icons. The
	 * settings icon's image and action depend on buildName and the login type.
	 */
	public void userimagelistenerCall() {

		try {
			dialog = new Dialog(mContext, R.style.CustomDialog);
			// GLB builds always use sharediloag; other builds choose between the tablet and _slab
			// layouts.
			if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
			  dialog.setContentView(R.layout.sharediloag);
			} else  {
				  if (gas.isTablet()) {
					  dialog.setContentView(R.layout.sharediloag);
				} else {
					dialog.setContentView(R.layout.sharediloag_slab);
				}
			}

			track = (ImageView) dialog.findViewById(R.id.track);
			track.setOnClickListener(tracklistener);
			user_setting = (ImageView) dialog.findViewById(R.id.user_setting);

			// An AlphaAnimation from 0.3 to 0.3 with zero duration and fillAfter leaves the view
			// dimmed at 30% opacity for as long as it is shown.
			AlphaAnimation alpha = new AlphaAnimation(0.3f,0.3f);
			alpha.setDuration(0); 
			alpha.setFillAfter(true); 
				
			// Google Plus users get the dimmed icon with no click action; others can open the
			// settings screen.
			if(sharedPreferences.getBoolean("GooglePlusLogin", false))  {
				
				user_setting.setBackgroundResource(R.drawable.user_settings);
				user_setting.startAnimation(alpha);
				
			} else {
				
				user_setting.setBackgroundResource(R.drawable.user_settings);
				user_setting.setOnClickListener(usersettinglistener);
			}

			signout = (ImageView) dialog.findViewById(R.id.signout);
			signout.setBackgroundResource(R.drawable.signout);
			signout.setOnClickListener(signoutlistener);

			dialog.setCanceledOnTouchOutside(true);
			// A ColorDrawable of 0 is fully transparent, so only the dialog layout itself is
			// drawn.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			WindowManager.LayoutParams WMLP1 = dialog.getWindow()
					.getAttributes();
			
			if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
					if(sharedPreferences.getBoolean("GooglePlusLogin", false)) {
						
						user_setting.setBackgroundResource(R.drawable.user_settings);
						user_setting.startAnimation(alpha);
					} else {
						
						user_setting.setBackgroundResource(R.drawable.user_settings);
						user_setting.setOnClickListener(usersettinglistener);
					}

				// Pixel offsets of the dialog from the top-right corner, picked per device type
				// and resolution.
				if(gas.isTablet()) {
					WMLP1.x = 97;
					WMLP1.y = 60;
				} else {
					if(gas.isSlabVaryWithHighResolution()){
						WMLP1.x = 85;
						WMLP1.y = 70;
				    } else {
						WMLP1.x = 68;
						WMLP1.y = 58;
				    }
				}
			} else {
			
				// Outside GLB builds, the settings icon becomes a how-to-use button, replacing the
				// choice made above.
				user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
				user_setting.setOnClickListener(htuselistener);
				if(gas.isTablet()) {
					WMLP1.x = 15;
					WMLP1.y = 50;
				} else {
					if(gas.isSlabVaryWithHighResolution()) {
						WMLP1.x = 40; 
						WMLP1.y = 70; 
					} else {
						WMLP1.x = 25; 
						WMLP1.y = 40; 
					}
				}
			}
			// With RIGHT and TOP gravity, x is measured from the right edge and y from the top.
			WMLP1.gravity = Gravity.RIGHT | Gravity.TOP;
			dialog.getWindow().setAttributes(WMLP1);

			dialog.show();
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Same navigation as tracking_module, used by the track icon in the user dialog and the
	 * tracker row.
	 */
	View.OnClickListener tracklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("Congratulation");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				// Tablet

				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.moduletraker"));
			} else {
				// Slab
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.moduletraker_slab"));
			}
			finish();
		}
	};
	
	/**  Share me on Facebook  **/
	View.OnClickListener fblistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// System.gc only asks the runtime to collect; it does not guarantee a collection.
			System.gc();
			
			NetworkStatus ns = new NetworkStatus();
			// The returned string is discarded; the decision below reads gas.getNetworkStatus()
			// and compares it with the not-connected resource text, ignoring case.
			ns.getConnectivityStatusString(getBaseContext()); 
			if (!gas.getNetworkStatus().equalsIgnoreCase(getResources().getString(R.string.strNotconnectedInternet))) {
				Log.i("------", ">brightleaf");
				String url=(String) getText(R.string.FACEBOOK_LINK);
				
				Intent i1 = new Intent(android.content.Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				
			  // resolveActivity returns null when no app can handle the link; a toast is shown
			  // instead of calling startActivity.
			  if (i1.resolveActivity(getPackageManager()) != null) {

					startActivity(i1);
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			} else {
				 Toast.makeText(getBaseContext(),getString(R.string.network_error),Toast.LENGTH_LONG).show();
			}
			
			
		}
	};
	
	
	/**  youtubelistner  **/
	View.OnClickListener youtubelistner=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			System.gc();
			Log.i("call inside", "listnere");
			
			// Unlike the Facebook row, this opens the link without checking the network status.
			String url=(String) getText(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(android.content.Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			if (i1.resolveActivity(getPackageManager()) != null) {
				startActivity(i1);
			} else {
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
			
		}
	};
	
	/****** Email to Us ********/
	View.OnClickListener emaillistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			  // Feedback email: runs the same network check, then fills the recipient, subject and
			  // a device summary before offering a chooser.
			  NetworkStatus ns = new NetworkStatus();
			  ns.getConnectivityStatusString(getBaseContext());  
			  if( !gas.getNetworkStatus().equalsIgnoreCase(getResources().getString(R.string.strNotconnectedInternet)) ) { 

		  			System.gc();
		  			String a=(String) getText(R.string.app_name);
		  			PackageInfo pinfo = null;
					String shareBody = "Feedback for "+a+" application";
					
					String emailaddress=(String) getText(R.string.emailaddress);
					try {
						pinfo =getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					// The version code and name go into the body together with the device model,
					// maker and OS release.
					int versionNumber = pinfo.versionCode;
					String versionName = pinfo.versionName;
					String appname = "Application Name: " + a + "\n";
					String vcnumber = "Version Code: " + versionNumber + "\n";
					String vname = "Version Name: " + versionName + "\n";
					String code_base_version = "Code Base Version: "+ (String) getText(R.string.code_base_version) + "\n";
					String phonemodel = "Phone Model " + Build.MODEL+ "\n";
					String phonemanufacturer = "Phone Manufacturer: "+ Build.MANUFACTURER.toUpperCase() + "\n";
					String softwareversion = "Software Version: "+ Build.VERSION.RELEASE + "\n";
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailaddress });
					
					emailIntent.setType("text/plain");
					
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,shareBody);
					// The body lists the app name, version code, version name, code-base version,
					// phone model, manufacturer and OS release, one per line.
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,\n\nMy Device Specification\n" + appname+ vcnumber + vname + code_base_version+ phonemodel + phonemanufacturer+ softwareversion);
					if (emailIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					} else {
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
		  }
		  else{
		  		Toast.makeText(getBaseContext(),
		  				getString(R.string.network_error),
		  				Toast.LENGTH_LONG).show();
		  	}
		
			
		}
	};
		/**
		 * Opens the URL stored in R.string.HOW_TO_USE in a viewer app, guarded by the same network
		 * check.
		 */
		View.OnClickListener aboutuslistener=new View.OnClickListener() {
			
				
				@Override
				public void onClick(View v) {
					
					System.gc();
					
					NetworkStatus ns = new NetworkStatus();
			  		ns.getConnectivityStatusString(getBaseContext());  
			  		if( !gas.getNetworkStatus().equalsIgnoreCase(getResources().getString(R.string.strNotconnectedInternet)) ) { 
			  		
					String url=(String) getText(R.string.HOW_TO_USE);
					
					Intent i = new Intent(android.content.Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					
					if (i.resolveActivity(getPackageManager()) != null) {
						startActivity(i);
		
					} else {
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
					
		  		} else {
			  	 	Toast.makeText(getBaseContext(),getString(R.string.network_error),Toast.LENGTH_LONG).show();
			  	}
					
				}
			};	
	
			/**
			 * 
			 * Start the Rating site link 
			 *
			 */
			View.OnClickListener ratinglistener=new View.OnClickListener() {

				
				@Override
				public void onClick(View v) {
				
					System.gc();
					
					NetworkStatus ns = new NetworkStatus();
			  		ns.getConnectivityStatusString(getBaseContext());  
			  		if( !gas.getNetworkStatus().equalsIgnoreCase(getResources().getString(R.string.strNotconnectedInternet)) ) { 

						// Shows the star dialog only when the network check passes; the dialog is
						// kept in dlg so maybelistener can dismiss it.
						dlg = new Dialog(mContext);
						dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
					    dlg.setContentView(R.layout.rating);
					    
					    star5=(ImageButton)dlg.findViewById(R.id.fivestar);
					    star4=(ImageButton)dlg.findViewById(R.id.fourstar);
					    star3=(ImageButton)dlg.findViewById(R.id.threestar);
					    star2=(ImageButton)dlg.findViewById(R.id.twostar);
					    star1=(ImageButton)dlg.findViewById(R.id.onestar);
					    mayblater=(ImageButton)dlg.findViewById(R.id.maybelater);
					    // Five, four and three stars go straight to the store page. Two and one
					    // stars open a follow-up dialog, and maybe later just closes the dialog.
					    star5.setOnClickListener(ratingsitelistener);
					    star4.setOnClickListener(ratingsitelistener);
					    star3.setOnClickListener(ratingsitelistener);
					    star2.setOnClickListener(ratingdialogtwolistener);
					    star1.setOnClickListener(ratingdialogonelistener);
					    mayblater.setOnClickListener(maybelistener);
					    
						dlg.show();
			  		} else {
			  			Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			  		}
					
				}
			};
			
			/**
			 * 
			 * Rating Star 1 listener
			 * 
			 */
			View.OnClickListener ratingdialogonelistener=new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					
					// One-star flow: Yes sends a feedback email with device details, and No opens
					// the store page.
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
					
					alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
					
					alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
		
						   @Override
						public void onClick(DialogInterface dialog, int which) {
								
				    	   		// Yes builds the same kind of feedback email as emaillistener, but
				    	   		// to a fixed address, and it does not check the network first.
				    	   		System.gc();
								String a=(String) getText(R.string.app_name);
								PackageInfo pinfo = null;
								String shareBody = "Feedback for "+a+" application";
							
								String emailaddress="Team@brightleaf.example";
									try {
										pinfo =getPackageManager().getPackageInfo(getPackageName(), 0);
									} catch (PackageManager.NameNotFoundException e) {
										e.printStackTrace();
									}
									int versionNumber = pinfo.versionCode;
									String versionName = pinfo.versionName;
									String appname = "Application Name: " + a + "\n";
									String vcnumber = "Version Code: " + versionNumber + "\n";
									String vname = "Version Name: " + versionName + "\n";
									String code_base_version = "Code Base Version: "+ (String) getText(R.string.code_base_version) + "\n";
									String phonemodel = "Phone Model " + Build.MODEL+ "\n";
									String phonemanufacturer = "Phone Manufacturer: "+ Build.MANUFACTURER.toUpperCase() + "\n";
									String softwareversion = "Software Version: "+ Build.VERSION.RELEASE + "\n";
									Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
									
									emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailaddress });
									
									emailIntent.setType("text/plain");
									
									emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,shareBody);
									emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,\n\nMy Device Specification\n" + appname+ vcnumber + vname + code_base_version+ phonemodel + phonemanufacturer+ softwareversion);
									if (emailIntent.resolveActivity(getPackageManager()) != null) {
										startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
									} else {
										Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
									}

			}
		});

		alertDialogBuilder.setNegativeButton(
				"No",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						try {
							System.gc();
							mActivity.getResources();
							String rating = mActivity.getPackageName();
							Log.i("rating", "res" + rating);
							String url = "market://details?id=" + rating;
							Intent i1 = new Intent(
									android.content.Intent.ACTION_VIEW);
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

		// show it
				alertDialogBuilder.show();
			
	}
};

/**
 * 
 * Rating star 2 listener
 * 
 */
View.OnClickListener ratingdialogtwolistener=new View.OnClickListener() {
	
	
	// Two-star flow: the same Yes (email) and No (store page) actions as the one-star listener,
	// with a different message.
	@Override
	public void onClick(View v) {
		
				Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
						
						alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
						alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
			
							   @Override
							   public void onClick(DialogInterface dialog, int which) {
				    	   		System.gc();
								String a=(String) getText(R.string.app_name);
								PackageInfo pinfo = null;
								String shareBody = "Feedback for "+a+" application";
							
								String emailaddress="Team@brightleaf.example";
									try {
										pinfo =getPackageManager().getPackageInfo(getPackageName(), 0);
									} catch (PackageManager.NameNotFoundException e) {
										e.printStackTrace();
									}
									int versionNumber = pinfo.versionCode;
									String versionName = pinfo.versionName;
									String appname = "Application Name: " + a + "\n";
									String vcnumber = "Version Code: " + versionNumber + "\n";
									String vname = "Version Name: " + versionName + "\n";
									String code_base_version = "Code Base Version: "+ (String) getText(R.string.code_base_version) + "\n";
									String phonemodel = "Phone Model " + Build.MODEL+ "\n";
									String phonemanufacturer = "Phone Manufacturer: "+ Build.MANUFACTURER.toUpperCase() + "\n";
									String softwareversion = "Software Version: "+ Build.VERSION.RELEASE + "\n";
									Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
									
									emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailaddress });
									
									emailIntent.setType("text/plain");
									
									emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,shareBody);
									emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,\n\nMy Device Specification\n" + appname+ vcnumber + vname + code_base_version+ phonemodel + phonemanufacturer+ softwareversion);
									if (emailIntent.resolveActivity(getPackageManager()) != null) {
										startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
									} else {
										Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
									}

			}
		});

		alertDialogBuilder.setNegativeButton(
				"No",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							System.gc();
							mActivity.getResources();
							String rating = mActivity.getPackageName();
							Log.i("rating", "res" + rating);
							String url = "market://details?id=" + rating;
							Intent i1 = new Intent(
									android.content.Intent.ACTION_VIEW);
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

		// show it
				alertDialogBuilder.show();
	}
};


/**
 * 
 * Maybe Later button listener
 * 
 */
View.OnClickListener maybelistener=new View.OnClickListener() {
	
	
	// Closes the dialog currently held in dlg; any exception, for example when dlg is still null,
	// is printed and ignored.
	@Override
	public void onClick(View v) {
		System.gc();
		try{
			Log.i("maybelater", "maybelater");
			dlg.dismiss();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
};


/**
 * 
 * 5-3 Star Button Listener
 * 
 * 
 */

View.OnClickListener ratingsitelistener=new View.OnClickListener() {
	
	
	// Five, four and three stars open the store page for this package; if no app can handle market
	// links, a toast is shown.
	@Override
	public void onClick(View v) {
		
		try{
			System.gc();
			mActivity.getResources();
			String rating = mActivity.getPackageName();
			Log.i("rating", "res"+rating);
			String url="market://details?id="+rating;
			Intent i1 = new Intent(android.content.Intent.ACTION_VIEW);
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


	/******* Show how to Use Onclick ********/
	View.OnClickListener htuselistener = new View.OnClickListener() {

		// Starts the how-to-use screen without setting statemanage or calling finish. Unless
		// statemanage is already 1, onPause does not close this screen.
		@Override
		public void onClick(View v) {
			System.gc();
			if(gas.isTablet()){
		   	 	// Tablet
		    	 startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
		     } else {
		    	// Slab
		    	 startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
		     } 

		}
	};
	
	/** Email to friends **/
	View.OnClickListener emailtofriendlistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Recommendation email: the subject names the app and the body carries a fixed
			// recommendation text. The check compares against a literal string rather than the
			// string resource.
			NetworkStatus ns = new NetworkStatus();
	  		ns.getConnectivityStatusString(getBaseContext());  
	  		if( !gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) { 
	  		
	  			String a=(String) getText(R.string.app_name);
	  			
	  			PackageInfo pinfo = null;
	  			
				String shareBody = "Have a look at "+a+" application.";
				String emailaddress = "";
				
				try {
					pinfo =getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e1) { 
					e1.printStackTrace();
				}
				  int versionNumber=pinfo.versionCode;
				  String versionName=pinfo.versionName;
				  BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher); 
				  String Hi_has_recommended_Prep_for_a_certification_exam_you_may_want_to_check_it_out_Feel_free_you_try_it="I like "+a+", a Brightleaf application.\n\n";
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					 
					 emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailaddress }); 
					  
					 emailIntent.setType("image/png");
					 
					 emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
					 
					 emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hello Friend ,"+"\n\n"+Hi_has_recommended_Prep_for_a_certification_exam_you_may_want_to_check_it_out_Feel_free_you_try_it+"I think you should use this application.\n\nIt will be helpful for you.\n\n");
					 if (emailIntent.resolveActivity(getPackageManager()) != null) {
						 startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
					 } else {
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					 }

	  		} else {
		  	 	Toast.makeText(getBaseContext(),getString(R.string.network_error),Toast.LENGTH_LONG).show();
		  	}
		}
	};
	
	
	/******* Disclaimer Onclick ********/
		View.OnClickListener disclaimerlistener=new View.OnClickListener() {
			
			
			// Opens a title-less dialog whose body is a WebView, created in code, that shows the
			// bundled disclaimer page.
			@Override
			public void onClick(View v) {
				System.gc();
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dlg.setContentView(R.layout.aboutusanddisclaimer);
				ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
				// A new WebView is created and added to mainlayoutsetting on each click, inside
				// the new dialog.
				WebView aboutdisc = new WebView(mContext);
				TextView header=(TextView)dlg.findViewById(R.id.header);
				header.setText(getString(R.string.strDisclaimer));
				aboutdisc.setWebViewClient(new MyWebViewClient());
				
				url="file:///android_asset/disclaimer_1.html";

				aboutdisc.loadUrl(url);
				
				ll1.addView(aboutdisc);
				dlg.show();
			}
		};
		
	/**
	 * Help and Support 
	 */	
		 View.OnClickListener helpandsupportlistener=new View.OnClickListener() {
				
				
				// Same dialog and WebView setup as the disclaimer, with the help header and the
				// bundled help page.
				@Override
				public void onClick(View v) {
					System.gc();
					dlg = new Dialog(mContext);
					dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);

					dlg.setContentView(R.layout.aboutusanddisclaimer);
					ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
					WebView aboutdisc = new WebView(mContext);
					TextView header=(TextView)dlg.findViewById(R.id.header);
					header.setText(getString(R.string.strHelpandSupport));
					aboutdisc.setWebViewClient(new MyWebViewClient());
					
					url="file:///android_asset/help00and00support_1.html";
					aboutdisc.loadUrl(url);
					ll1.addView(aboutdisc);
					dlg.show();
				}
			};	
	
		// keeps link navigation inside the dialog's web view
			private class MyWebViewClient extends WebViewClient
			{
				/**
				 * Returning true tells the WebView the host handled the URL, and loading it into
				 * the same view stops an outside browser from opening.
				 */
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			}

	/**
	 * Back goes to the outer half-circle screen for the device type instead of just popping this
	 * activity.
	 */
	@Override
		public void onBackPressed() { 
					// super is called first; the new activity is still started and statemanage set
					// before finish.
					super.onBackPressed();
					gas.setStatemanage(1);
					if(gas.isTablet())
						startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
					else
						startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
					finish();
				}
	/**
	 * Works with every navigation path: they set statemanage to 1 before leaving, so this screen
	 * finishes on pause. Setting it back to 0 means the next screen starts with the flag cleared.
	 */
	@Override
	protected void onPause() {

		super.onPause();
		// A pause with the flag at 0, such as the screen turning off, leaves the activity alive.
		if((gas.getStatemanage() == 1)){
			gas.setStatemanage(0);
			finish();
		}
	}
	
		
		/**
		 * Capitalizes the first letter of each space-separated word and lowercases the rest. Runs
		 * of spaces are kept, because a space is added after each part until the output reaches
		 * the input's length.
		 */
		private String TitleCase(String s) {
	        StringBuilder ret = new StringBuilder(s.length());
	        for (String word : s.split(" ")) {
	            if (!word.isEmpty()) {
	                ret.append(word.substring(0, 1).toUpperCase());
	                ret.append(word.substring(1).toLowerCase());
	            }
	            // For jOHN smith: John has length 4, not 10, so a space is added; after Smith the
	            // length is 10, so none is. An empty input returns empty.
	            if (!(ret.length() == s.length())){
	                ret.append(" ");
	            }
	        }
	        return ret.toString();
	    }

		/**
		 * Shows the user name, shortened on tablets to 8 characters plus an ellipsis, so
		 * Alexandria becomes Alexandr... (11 characters).
		 */
		public void subheader(String heading) {

			if(gas.isTablet()) {
				if(heading.length()>8){
					heading = heading.substring(0, 8);
					heading = heading + "...";
				}
		   } 
			user_text.setText(heading);
			
		}
	}
