/*
 * Shows one tutorial page of a course chapter in a WebView, loaded either from a server over HTTPS
 * or from the app's bundled HTML assets depending on Global.serversideornot, and surrounds it with
 * a header, the user's avatar, a right-side drawer of settings links and a completion bar.
 * onCreate picks a theme and layout by device class, opens the SecurePreferences store, records a
 * start time, builds the page and wires the listeners. Most navigation handlers then write an end
 * time and call gas.setStatemanage(1), which onPause reads to finish this activity. onPause also
 * marks the tutorial as done unless the network-timeout path has set circlegreenornot. All
 * progress keys join the app or subject id, module number, inner-circle tag and userKey, and
 * reset() clears them for every module.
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
import android.graphics.Color;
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
import android.widget.TextView;
import android.widget.Toast;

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
 * Reads its selection state (module index, inner and sub-inner circle tags, device flags) from the
 * application object, so the screen that starts it must set those first.
 */
public class TutorialActivity extends Activity {

	Handler hand = new Handler();	
	private Dialog dialog;
	private Dialog dlg;
	/**
	 * Application object cast in onCreate; holds the chosen module and circle ids, the device
	 * class flags and the task and state values other screens read.
	 */
	private GlobalApplicationClass gas;

	/**
	 * SecurePreferences store named after the package; the single editor below is shared by every
	 * handler, and each write is followed by its own commit.
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private LinearLayout ll1;
	/**
	 * Read from "user_key" in onCreate; empty when nobody is signed in, and appended as the last
	 * part of every per-user preference key.
	 */
	private String userKey;
	private ImageButton sound, flashmain;

	private ImageButton resetImage;
	private LinearLayout trackImage;
	private LinearLayout signinImage,signoutImage;

	private ImageButton emailImage;
	private ImageButton rateitImage;
	private ImageButton facebookImage;
	private ImageButton emailtofriendImage;
	private ImageButton aboutusImage;
	private ImageButton disclaimerImage;
	private ImageButton howtouseImage;
	private ImageButton helpImage;

	private TextView resetText;
	private TextView shareText;
	private TextView emailText;
	private TextView rateitText;
	private TextView facebookText;
	private TextView youtubeText;
	private TextView emailtofriendText;
	private TextView aboutText;
	private TextView aboutusText;
	private TextView disclaimerText;
	private TextView howtouseText;
	private TextView helpText;
	private TextView morefromwagmobText;
	private TextView relateappsText;

	RelativeLayout reset;
	private LinearLayout fb;
	private LinearLayout rating;
	ImageButton star5, star4, star3, star2, star1, mayblater;
	private LinearLayout email;
	private LinearLayout youtube;

	Context mContext;

	private Activity mActivity;
	private LinearLayout parent_parent, parent;

	Runnable r;
	String htmlUrl;
	String url = "";
	private ArrayList<String> TextArrayforOuterHalfCircleLocal;
	private ArrayList<String> TutorialQiuzVideoNameArraylist = new ArrayList<String>();
	private TextView tutorialheader,outerheader,communicationheader;

	private LinearLayout tutorialParent;
	/**
	 * Created lazily in onLoadResource of the server WebView, so it stays null until the first
	 * resource loads; code that dismisses it checks for null or catches the failure.
	 */
	private TransparentProgressDialog progressDialog;
	/**
	 * 0 in normal use; the 9-second timeout sets it to 1 so the next onPause skips marking the
	 * tutorial done, and onPause then puts it back to 0.
	 */
	private int circlegreenornot;
	// stays true until the server side page has finished loading
	private boolean tutorialflag = true;
	/**
	 * Both times are formatted as yyyy-MM-dd HH:mm:ss and saved under startTime_ and endTime_
	 * keys.
	 */
	String StartDateTime, EndDateTime;
	
	private LinearLayout disclaimer,Emailtofri,aboutus,helpandsupport,htuse;
	
	//for search
	Button globalsearch_button;
	TextView headerTextTutorial;
	
	EditText globalSearch;
	ListView GlobalSearch_listView;
	
	LinearLayout globalsearch_edittext_ll,globalsearch_listview_ll,globalsearch_button_layout,globalsearch_listview_ll_parent;
	
	//for tutorial
	private LinearLayout bigImageCirclell_module;
	ImageView track;
	ImageView signout;
	ImageView user_setting;
	TextView user_text;
	ImageView user_imageView;
	ImageView home, next_imageView_tutorial, setting_imageView,setting_imageView_tutorial;
	ImageView home_imageView_tutorial, tracking_module;
	/**
	 * The tutorial WebView; built only when null, so the build methods can be called again without
	 * loading the page twice.
	 */
	WebView mImgView;
	WebView myWebView;
	/**
	 * File name of the server page, for example the third htmlname entry plus ".html" when inner
	 * circle 3 was tapped.
	 */
	String input;
	
	SimpleSideDrawer slide_me;
	/**
	 * Side length in pixels of the round avatar, chosen by device class inside getRoundedShape.
	 */
	int targetWidth, targetHeight;
	
	//for whole progress bar
	private LinearLayout mylay;
	/**
	 * Completion percentage read from preferences, expected in 0..100, that sets both the label
	 * text and the share of the bar's width.
	 */
	int i;
	private TextView mTxvSeekBarValue;
	
	/**
	 * Width in pixels of the bar's parent layout, valid only once layout has run.
	 */
	int width;
	
	
	
	/**
	 * Sizes the completion bar here rather than in onCreate because views report a width of 0
	 * until they have been laid out, and focus arrives after the first layout.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	
		super.onWindowFocusChanged(hasFocus);
		Log.e("", "in onWindowFocusChanged ");
				
				Log.i("Global.tab Height..: "+sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0)+" "+parent.getMeasuredHeight(),"Global.tab Width..: "+parent.getMeasuredWidth()+" "+parent.getWidth());
				 
				 width=parent.getWidth();//width of linear layout,lets say width=100
		          i=sharedPreferences.getInt("toatalModulePercentage_"+gas.getSubjectkey()+"_"+userKey,0);//percentage value,lets say i=90
		          	          
		          // Shows the value with a percent sign, for example 90 becomes "90%".
		          mTxvSeekBarValue.setText(new StringBuilder(String.valueOf(i)).append("%").toString());
		        	
		         // The tablet bar is 5 pixels narrower before scaling; with width 100 and i 90 the
		         // tablet gets 95*90/100 = 85 and the phone 100*90/100 = 90, integer division
		         // dropping any fraction.
		         if(gas.isTablet()){
		        	 	 
		        	 mylay.setLayoutParams(new LinearLayout.LayoutParams((width-5)*i/100,LinearLayout.LayoutParams.WRAP_CONTENT));//need 90 in width of 100 
			          }
		         else{
		        	 mylay.setLayoutParams(new LinearLayout.LayoutParams((width)*i/100,LinearLayout.LayoutParams.WRAP_CONTENT));//need 90 in width of 100
		         }
				 mylay.invalidate();	         
				 // On tablets both branches set wrap content, so the container there does not
				 // follow the percentage.
				 if(gas.isTablet()){
					 if(i<4){
			        	 parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
					 }
				          else{
				        	  parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
				          }
					 }
				          else{
				        	  // On phones the container wraps its content below 15 percent and
				        	  // from 15 up takes the same share as the bar; with i 10 it wraps,
				        	  // with width 400 and i 40 it becomes 160 pixels.
				        	  if(i<15){
				        	  parent_parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
				        	  }
				        	  else{
				                     parent_parent.setLayoutParams(new LinearLayout.LayoutParams((width)*i/100,LinearLayout.LayoutParams.WRAP_CONTENT));//need 90 in width of 100 
				        	  }
				          }
				 parent_parent.invalidate();
		
	}

	/**
	 * Runs whenever the screen leaves the foreground: saves the end time, marks the tutorial
	 * complete and prepares the server submit, then finishes the activity if a navigation handler
	 * asked for it.
	 */
	@Override
	protected void onPause() {

		super.onPause();
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date today = Calendar.getInstance().getTime();
		// Example key: app id 5, zero-based module index 0, inner circle 3 and user "u" give
		// "endTime_5_1_3_u"; the +1 turns the module index into the one-based number reset() loops
		// over.
		EndDateTime = df.format(today);

		editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+ gas.getClickInnerCircleTagId()+"_"+userKey,EndDateTime);// endTime
		editor.commit();
		
		// Only the normal path marks completion; when the timeout set the flag to 1 the page never
		// loaded, so the flag is just cleared for the next pause.
		if (circlegreenornot == 0) {

			// The submodule case adds the module number to the key; both shapes use the subject
			// key, not the app id, as the first part.
			if(gas.isSubmoduleyesornot()){
				editor.putBoolean("InnerCircleTutorialDoneOrNot_"+gas.getSubjectkey()+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickSubInnerCircleTagId()+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, true);
				editor.commit();
				}else{
					editor.putBoolean("InnerCircleTutorialDoneOrNot_"+gas.getSubjectkey()+"_"+gas.getClickSubInnerCircleTagId()+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, true);
					editor.commit();
				}

			//for server submit
			gas.setSubtitle("Tutorial");
			// Signals that progress for this item is waiting to be sent, with "Tutorial" as the
			// subtitle set above.
			Global.senddata=1;

				// After a normal tap the task id is taken from the list at the one-based inner tag
				// minus one, so tag 3 uses index 2; after a search the id is left as it is and the
				// search flag is cleared.
				if(!Global.searchclick)
				{
					gas.setTaskid(gas.getTaskidlist().get(gas.getClickInnerCircleTagId() - 1));
				}
				else
				{
					Global.searchclick=false;
				}
		}
		else {
			circlegreenornot = 0;
		}

		// Handlers that leave this screen set the state to 1; this check resets it and closes the
		// activity so it does not stay on the back stack.
		if (gas.getStatemanage() == 1) {
			gas.setStatemanage(0);
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		
		// The application object must be read before anything else because the theme and layout
		// choices below depend on its device flags.
		gas = (GlobalApplicationClass) getApplicationContext();
		
		
		// The theme is chosen before setContentView, since a theme set after the content view
		// would not be applied to it.
		if(gas.isTablet()){
			setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		}
		else if(gas.isSlabVaryWithHighResolution()){
			setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		}
		else{
			setTheme(android.R.style.Theme_Black_NoTitleBar);
		}
		
		slide_me = new SimpleSideDrawer(this);
		// this line need to be above of setBehindContentView
	        if(gas.isTablet()){
	        	if(gas.getScreenInches()<8){
	        		if(gas.getDensity()<320){
	        			setContentView(R.layout.tutorial_activity_small_tab_hd);
	        		}
	        		else{
	        			setContentView(R.layout.tutorial_activity_small_tab);
	        		}
	        	}
	        	else{
	        		setContentView(R.layout.tutorial_activity);	
	        	}
	        	   slide_me.setRightBehindContentView(R.layout.left_menu);
	        	
	        }
	        else{
	        	if(gas.isSlabWithHighResolution()){
	        		setContentView(R.layout.tutorial_activity_slab);
	        	}
	        	else{
	        		setContentView(R.layout.tutorial_activity_slab_lowdensity);
	        	}	     	        
	        	 slide_me.setRightBehindContentView(R.layout.left_menu_slab);
	        }
	        
	   
		
		// Opened before findViewById work and listeners, because the timeout, init() and every
		// handler read or write through it.
		sharedPreferences = new SecurePreferences(this, "sharedPreferences_"+getPackageName());
		editor = sharedPreferences.edit();
		
		
			tutorialParent = (LinearLayout) findViewById(R.id.tutorialParent);
			
			// Consumes every touch on the tutorial parent by returning true, so taps and drags on
			// it do not reach views behind it; the move and up cases do nothing.
			tutorialParent.setOnTouchListener(new View.OnTouchListener(){ 
				
				@Override
				public boolean onTouch(View v, MotionEvent me1) {
					
					switch (me1.getAction()) {
				
					case MotionEvent.ACTION_MOVE:
	
						break;
					case MotionEvent.ACTION_UP:
						
						break;
				

					}
					
					return true;
				}});
		
		mContext = this;
		mActivity = this;
		
		// if the page is still loading after the delay, close the loader and go back to the previous activity
		if(Global.serversideornot){
			// The TimerTask runs on a background timer thread, so the dialog work is posted with
			// runOnUiThread; after 9000 ms it acts only if tutorialflag is still true, which
			// onPageFinished clears once the page has loaded.
			Timer t1 = new Timer();   
			 t1.schedule(new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								try {

									if (tutorialflag) {
										
										if (progressDialog != null) {
											progressDialog.dismiss();
										}
										
										// Set before the dialog shows so that the pause caused by
										// leaving does not record the tutorial as done.
										circlegreenornot = 1;
										AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
										alert.setMessage("Network Error...");
										alert.setCancelable(false);
										
										
										alert.setPositiveButton("ok",new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												
								
												// Sets the leave flag, opens the outer half-circle
												// screen for this device class and finishes, so the
												// user cannot stay on a blank page.
												gas.setStatemanage(1);												
												if(gas.isTablet()){
													mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
												}
												else{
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

				}, 9000);
		}
		
		try {

			// Copies the outer-circle texts and the name list from the application object for use
			// on this screen.
			TextArrayforOuterHalfCircleLocal = gas
					.getTextArrayforOuterHalfCircle();
			TutorialQiuzVideoNameArraylist = gas
					.getTutorialQiuzVideoNameArraylist();
			
			headerTextTutorial = (TextView) findViewById(R.id.headerTextTutorial);
			
			headerTextTutorial.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			String mainHeaderText;
			// Global.type is set just before the check, so the header comes from the chapter
			// subtitle; the module index is zero-based while the sub-inner tag is one-based, hence
			// the minus one.
			Global.type="tutorial";
			
			if (Global.type.equalsIgnoreCase("tutorial")) {
				mainHeaderText = Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist()
						.get(gas.getClickSubInnerCircleTagId() - 1).getSubtitle();
			} else {
				mainHeaderText = Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist().get(gas.getClickSubInnerCircleTagId() - 1)
						.getKnowthestandardlist().get(0).getKnowthestandardtitle();
			}

			// Tablets under 9 inches cut long titles: a 25-character title keeps its first 20
			// characters plus "...", while titles of 20 or fewer are shown whole.
			if(gas.isTablet()){
				if(gas.getScreenInches()<9){
					if(mainHeaderText.length()>20){
						mainHeaderText=mainHeaderText.substring(0, 20);	
						mainHeaderText=mainHeaderText+"...";
						
					}
					 headerTextTutorial.setText(mainHeaderText + "/"+ getString(R.string.strTutorial));
				}
				else{
					 headerTextTutorial.setText(mainHeaderText + "/"+ getString(R.string.strTutorial));
				}
			}
			else{
				// Phones keep only the first word, so "Cost Accounting Basics" becomes "Cost/"
				// followed by the tutorial string.
				if (mainHeaderText.contains(" ")) {
					mainHeaderText = mainHeaderText.substring(0,mainHeaderText.indexOf(" "));
				} 
				 headerTextTutorial.setText(mainHeaderText + "/"+ getString(R.string.strTutorial));
			}
			
			//for global search
			
			if(gas.isTablet()){
				// Tablets embed the search box and result list in the layout; phones get a button
				// that opens a search dialog.
				codeForGlobalSearch();
			}
			else{
				CodeforGlobalSerachInSlab();
			}
			
			
			user_text=(TextView)findViewById(R.id.user_text);
			user_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			
			// On lower-resolution phones the header and user name are fixed at 12 and 10 points.
			if(!gas.isSlabWithHighResolution()){
				headerTextTutorial.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
				user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
			}

			//for tutorial now
			
			home = (ImageView) findViewById(R.id.home_imageView_tutorial);

			
			// / for menu start

			home.setOnClickListener(new View.OnClickListener() {

				// Leaving for the module screen records the end time first, because onPause will
				// finish this activity once the state flag is 1.
				@Override
				public void onClick(View v) {
					
					gas.setStatemanage(1);						
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date today = Calendar.getInstance().getTime();
					EndDateTime = df.format(today);

					editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+ gas.getClickInnerCircleTagId()+"_"+userKey,EndDateTime);// endTime
					editor.commit();

					if (Global.comboornot) {
						if(gas.isTablet()){
							startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
						}
						else{
							startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
						}

					} else {
						if(gas.isTablet()){
							startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
						}
						else{
							startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
						}
					}
					finish();

				}

			
		});

		
			bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
				
			// The key is read here, before the start time is written below, so the start key ends
			// with the current user.
			userKey=sharedPreferences.getString("user_key","");
			user_imageView = (ImageView) findViewById(R.id.user_imageView);

			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date today = Calendar.getInstance().getTime();
			// Example key for app id 5, module index 0, inner tag 3 and user "u":
			// "startTime_5_1_3_u", matching the end-time key written on exit.
			StartDateTime = df.format(today);

			editor.putString("startTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+ gas.getClickInnerCircleTagId()+"_"+userKey, StartDateTime);
			editor.commit();

			setting_imageView = (ImageView) findViewById(R.id.setting_imageView);
			
			user_imageView.setOnClickListener(userimagelistener);
			
			tracking_module = (ImageView) findViewById(R.id.tracking_module);

			// Opens the module tracker after saving the end time, and records this class as the
			// origin so the tracker knows where the user came from.
			tracking_module.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					gas.setStatemanage(1);
									gas.setClassNameComeFrom("TutorialActivity");
									
									
									DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
									Date today = Calendar.getInstance().getTime();
									EndDateTime = df.format(today);
			
									editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+ gas.getClickInnerCircleTagId()+"_"+userKey,EndDateTime);// endTime
									editor.commit();
			
									if(gas.isTablet()){
										
										startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
									}
									else{
										startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
									}
										finish();
										
				
					
				}
			
		});

			// changes done here for the user page
			
			
			String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");
			// Stored names are title-cased, so "jane doe" becomes "Jane Doe"; without a stored
			// name the text is "User".
			String name=  TitleCase(sharedPreferences.getString("user_name_"+userKey,"User")) ;
			
					// user_text was looked up earlier in this method, so it is ready for the name.
					subheader(name);
		
	
			
			// A stored picture is Base64 text; it is decoded to bytes and then to a bitmap, and
			// when the bytes do not form an image the decoder gives null and the placeholder
			// circle is shown.
			if (!previouslyEncodedImage.equalsIgnoreCase("")) {
			    byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
			    Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
	            
	        if(bitmap!=null){

			    		bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
			    		
			    		bigImageCirclell_module.setOnClickListener(userimagelistener);
						
					    // The avatar is cropped to a circle of the device's target size before
					    // display; both the circle layout and the image toggle the drawer on tap.
					    user_imageView.setImageBitmap(getRoundedShape(bitmap));
					    user_imageView.setOnClickListener(userimagelistener);

			    } else {
			    	
			    	bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
					
					bigImageCirclell_module.setOnClickListener(userimagelistener);
			    	
			    }
			    

			} else {
				
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
				
				bigImageCirclell_module.setOnClickListener(userimagelistener);
			}
		
			
			if(Global.type.equalsIgnoreCase("tutorial")){
				try{
					if(Global.serversideornot){
					// A search result supplies its page name directly; otherwise the name comes
					// from the htmlname list at the one-based inner tag minus one.
					if(Global.searchclick){	
					 input=gas.getHtmlviewname()+".html";
					 Log.d("search", "search normal html"+input+"id"+gas.getClickInnerCircleTagId());
					}
					else{
					 input=gas.getHtmlname().get(gas.getClickInnerCircleTagId()-1)+".html";
					 Log.d("normal", "normal html"+input+"id"+gas.getClickInnerCircleTagId());
					}
					}
					else{
						// Bundled pages are read from the HTML folder of the assets, named by the
						// first tutorial entry of the chosen chapter.
						htmlUrl = ("file:///android_asset/HTML/" + Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist()
								.get(gas.getClickSubInnerCircleTagId() - 1).getTutoriallist()
								.get(0).getTutorialhtmlview() + ".html");
					}
					
					
					
					
					Log.i("link","link" + htmlUrl);
				}
				catch( Exception e){
					progressDialog.dismiss();
					Toast.makeText(getBaseContext(), getString(R.string.network_error),
							Toast.LENGTH_LONG).show();
				}	
			}
			else{
				// Builds the know-the-standard URL from the server link at app id minus one and
				// marks that item done, in two key shapes as in onPause.
				try{
					htmlUrl = (String.valueOf(Global.serverlink.get(Global.appid-1).getTutorialpath()) + "/" + gas.getHtmlname().get(
							gas.getClickInnerCircleTagId() - 1) + "00know_" + ".html");
					
				if(gas.isSubmoduleyesornot()){
					editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickSubInnerCircleTagId()+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,true);
					editor.commit();
					}
					else{
						editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+Global.appid+"_"+gas.getClickSubInnerCircleTagId()+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,true);
						editor.commit();
					}
					
					
					Global.senddata=1;
					gas.setTaskid(gas.getTaskidlist().get(gas.getClickInnerCircleTagId()-1));
						
					
					gas.setSubtitle("knowthestandard");
				}
				
				catch(Exception e){
					progressDialog.dismiss();
				Toast.makeText(getBaseContext(), getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
				}
			}

			// The server path also shows a spinner and is watched by the timeout; the local path
			// loads the asset page directly.
			if (Global.serversideornot) {
	        
					createwebviewserverside();

			} 
	        
			else {
				createwebviewlocally();
			}
			
			Log.e("htmlUrl...", "htmlUrl....." + htmlUrl);

		} catch (Exception e) {

			e.printStackTrace();
		}

		// Called outside the try block, so the drawer and settings links are wired even when
		// building the page throws.
		init();
		
		
		//for persentage 
		PercentageCalculation pc=new PercentageCalculation(mContext);
    	
    	pc.calculation();
	      
	      mTxvSeekBarValue = (TextView)findViewById(R.id.txvSeekBarValue);
	      
	      parent=(LinearLayout)findViewById(R.id.parent);
	      parent_parent=(LinearLayout)findViewById(R.id.parent_parent);
	      this.mylay=(LinearLayout)findViewById(R.id.mylay);	 

	}
	
	/**
	 * Phone search: each button tap refreshes the search data and then opens the search dialog
	 * over it.
	 */
	private void CodeforGlobalSerachInSlab() {
		 globalsearch_button_layout = (LinearLayout)findViewById(R.id.globalsearch_button_layout);
		  globalsearch_button=(Button)findViewById(R.id.globalsearch_button);
		
		  		  globalsearch_button.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						 searchList();		 
						 GlobalSearchCode gsc=new GlobalSearchCode(mContext);
						 gsc.showGlobalSearchDialog();
				
					}
				});
		
	}

	/**
	 * Tablet search: inflates the search box and result list into their containers, hides the
	 * result area until needed, loads the data and passes the views to GlobalSearchCode.
	 */
	public void codeForGlobalSearch(){
try{
		globalsearch_edittext_ll=(LinearLayout)findViewById(R.id.globalsearch_edittext_ll);
		globalsearch_listview_ll=(LinearLayout)findViewById(R.id.globalsearch_listview_ll);
		globalsearch_listview_ll_parent = (LinearLayout)findViewById(R.id.globalsearch_listview_ll_parent);
			globalsearch_edittext_ll.setVisibility(LinearLayout.VISIBLE);
		  	globalsearch_listview_ll_parent.setVisibility(LinearLayout.GONE);
		
			
		    View globalsearch_edittext_ll_child = (View) getLayoutInflater().inflate(R.layout.global_search_edittext, null); 
		    View globalsearch_listview_ll_child = (View) getLayoutInflater().inflate(R.layout.global_search_listview, null);

		    globalsearch_edittext_ll.addView(globalsearch_edittext_ll_child);
		    globalsearch_listview_ll.addView(globalsearch_listview_ll_child);
		  
		    // The data is loaded before GlobalSearchCode is wired, so the list has entries when
		    // the first query is typed.
		    searchList();
		    
		    globalSearch = (EditText) globalsearch_edittext_ll_child.findViewById(R.id.globalSearch);		 
		    GlobalSearch_listView = (ListView) globalsearch_listview_ll_child.findViewById(R.id.globalsearch_listView);
		
		    
    GlobalSearchCode gsc=new GlobalSearchCode(mContext);
    gsc.showGlobalSearchDialog(globalSearch, GlobalSearch_listView,globalsearch_listview_ll_parent);
		   
    
}
catch (Exception e) {
	e.printStackTrace();
}
		    
}
	
	
	
	/**
	 * Builds the server-backed WebView once, adds it to the placeholder and starts loading; the
	 * client below drives the spinner and clears tutorialflag when loading ends.
	 */
	private void createwebviewserverside() {
		
		FrameLayout webViewPlaceholder = (FrameLayout)findViewById(R.id.webViewPlaceholder);
		if (mImgView == null) {
			mImgView = new WebView(this);
			mImgView.setBackgroundColor(0);
			// Software layer rendering, together with the transparent background above, lets the
			// page draw over the layout behind it.
			mImgView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			mImgView.setLayoutParams(new ViewGroup.LayoutParams(
	                ViewGroup.LayoutParams.MATCH_PARENT,
	                ViewGroup.LayoutParams.MATCH_PARENT));
			
			mImgView.getSettings().setJavaScriptEnabled(true);
			mImgView.getSettings().setBuiltInZoomControls(true);
			mImgView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			// Serves the cached copy of a resource when one exists and goes to the network only
			// otherwise, together with the app cache enabled below.
			mImgView.getSettings().setCacheMode(
					WebSettings.LOAD_CACHE_ELSE_NETWORK);
			mImgView.setScrollbarFadingEnabled(true);
			mImgView.getSettings().setAppCacheEnabled(true);
			mImgView.getSettings().setLoadsImagesAutomatically(true);
			Typeface font = Typeface.createFromAsset(getAssets(),
					"wingding.ttf");
			mImgView.getSettings().setFixedFontFamily(font.toString());
			// Phones show the page text one step smaller than tablets.
			if(!gas.isTablet()){
				mImgView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
			}
			mImgView.setWebViewClient(new WebViewClient(){
				
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
		            return true;
		        }
				@Override
				public void onLoadResource(WebView view, String url) {
					// The first loaded resource creates and shows the spinner; later resources
					// find it non-null and do nothing.
					if (progressDialog == null) {
						progressDialog = new TransparentProgressDialog(mContext, R.drawable.enviant);
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.show();
					}

			    }
				
				
				@Override
				public void onPageFinished(WebView view, String url) {
					
					 	try {
				            // Cancelling the showing spinner also clears tutorialflag, which stops
				            // the 9-second timeout from reporting a network error.
				            if (progressDialog.isShowing()) {
				                progressDialog.cancel();
				                tutorialflag=false;
				                
				               
				            }
				        } catch(Exception exception) {
				            exception.printStackTrace();
				        }
					
				}
				});
			
			Log.e("tutorial url","https://" + Global.serverlink.get(0).getTutorialpath() + "/"+ input);
			
			mImgView.loadUrl("https://" + Global.serverlink.get(0).getTutorialpath() + "/"+ input);
		}

		// Runs whether or not the view was just created, adding the same view to the placeholder.
		webViewPlaceholder.addView(mImgView);

	}
	
	
	/**
	 * Builds the WebView for a bundled asset page with no spinner or timeout, using a plain
	 * client, and loads htmlUrl.
	 */
	private void createwebviewlocally() {
			
			FrameLayout webViewPlaceholder = (FrameLayout)findViewById(R.id.webViewPlaceholder);
			if (mImgView == null) {
				mImgView = new WebView(this);
				mImgView.setBackgroundColor(0);
				mImgView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				mImgView.setLayoutParams(new ViewGroup.LayoutParams(
		                ViewGroup.LayoutParams.MATCH_PARENT,
		                ViewGroup.LayoutParams.MATCH_PARENT));
		
				mImgView.getSettings().setJavaScriptEnabled(true);
				mImgView.getSettings().setBuiltInZoomControls(true);
						
				
				mImgView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
				mImgView.setScrollbarFadingEnabled(true);
				mImgView.getSettings().setLoadsImagesAutomatically(true);
				mImgView.setWebViewClient(new WebViewClient());
				
				mImgView.loadUrl(htmlUrl);
			}
			
			webViewPlaceholder.addView(mImgView);

		}
	   
	
	/**
	 * Client that keeps clicked links inside the same WebView by loading them itself and returning
	 * true.
	 */
	private class MyWebViewClient extends WebViewClient {	 
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {	 
	        view.loadUrl(url);	 
	        return true;
	    }
	}
	
	/**
	 * Non-cancellable dialog with a custom style that shows one image centred horizontally, which
	 * spins while the dialog is visible.
	 */
	private class TransparentProgressDialog extends Dialog {
	    private ImageView iv;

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
	                LinearLayout.LayoutParams.MATCH_PARENT,
	                LinearLayout.LayoutParams.WRAP_CONTENT);
	        iv = new ImageView(context);
	        iv.setImageResource(resourceIdOfImage);
	        layout.addView(iv, params);
	        addContentView(layout, params);
	    }

	    @Override
	    public void show() {
	    	 super.show();
	         // Spins the image a full turn every 3000 ms around its own centre, at constant speed
	         // and without end.
	         RotateAnimation anim = new RotateAnimation(0.0f, 360.0f , Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
	         anim.setInterpolator(new LinearInterpolator());
	         anim.setRepeatCount(Animation.INFINITE);
	         anim.setDuration(3000);
	         iv.setAnimation(anim);
	         iv.startAnimation(anim);
		
		}
	}

	/**
	 * Wires the drawer: reset, sign-in or sign-out, tracker, contact, rating, sharing and info
	 * links, and applies the shared font to every label.
	 */
	void init() {
		
		resetImage = (ImageButton) findViewById(R.id.resetImage);
		
		// Guest users get no reset listener on the image, so tapping it does nothing for them.
		if(!sharedPreferences.getBoolean("GuestLogin", false)){
			resetImage.setOnClickListener(resetlistener);	
		}
		
		LinearLayout rate = (LinearLayout) findViewById(R.id.rate);
		LinearLayout rateingline = ( LinearLayout ) findViewById(R.id.ratingline);
		
		// The rating row and its divider are shown only when the market setting is "google", since
		// rating opens a market link.
		if (!Global.market.equalsIgnoreCase("google")) {
			rate.setVisibility(LinearLayout.GONE);
			rateingline.setVisibility(LinearLayout.GONE);
		}
		
		//for settings
		
		trackImage = (LinearLayout) findViewById(R.id.trackImage);
		trackImage.setOnClickListener(tracklistener);
		
		signinImage = (LinearLayout) findViewById(R.id.signinImage);
			
		signinImage.setOnClickListener(siginlistener);
		
		signoutImage = (LinearLayout) findViewById(R.id.signoutImage);
		       
		signoutImage.setOnClickListener(signoutlistener);
	
		
		// Exactly one of sign-in and sign-out is visible: guests see sign-in, signed-in users see
		// sign-out.
		if(sharedPreferences.getBoolean("GuestLogin", false)){
			signinImage.setVisibility(LinearLayout.VISIBLE);
			signoutImage.setVisibility(LinearLayout.GONE);
		}
		else{
			signinImage.setVisibility(LinearLayout.GONE);
			signoutImage.setVisibility(LinearLayout.VISIBLE);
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

		

		// Settings page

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
		
		if(sharedPreferences.getBoolean("GuestLogin", false)){
			
			// Start and end alpha are both 0.3, so the reset row is dimmed at once and, with
			// fill-after, stays dimmed; guests get no click listener on it.
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);

			alpha.setDuration(0); // Make animation instant

			alpha.setFillAfter(true); // Tell it to persist after the animation ends
			
			reset.startAnimation(alpha);
 
		}
		else{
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

	// / OnClickListener region
	
	
	public void userimagelistenerCall() {
		// Builds a small popup anchored near the top-right corner with tracker, user-settings and
		// sign-in or sign-out buttons, picking its layout and offsets by build name and device
		// class.
		try{
       	dialog = new Dialog(mContext, R.style.CustomDialog);
		
        // A missing build name counts as "GLB", which uses the same popup layout on every device.
        if(sharedPreferences.getString("buildName","GLB").equalsIgnoreCase("GLB")){
        	dialog.setContentView(R.layout.sharediloag);
        }
        else{
        	if(gas.isTablet()){
        		dialog.setContentView(R.layout.sharediloag);
        	}
        	else{
        		dialog.setContentView(R.layout.sharediloag_slab);
        	}
        	}
        
        track = (ImageView) dialog.findViewById(R.id.track);
        track.setOnClickListener(tracklistener);
        
        user_setting = (ImageView) dialog.findViewById(R.id.user_setting);
        user_setting.setOnClickListener(usersettinglistener);
     
        AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
        alpha.setDuration(0); // Make animation instant
        alpha.setFillAfter(true); // Tell it to persist after the animation ends
        
        signout=(ImageView)dialog.findViewById(R.id.signout);
        
        // Guests see a sign-in button that runs the guest sign-in flow; signed-in users see
        // sign-out.
        if(sharedPreferences.getBoolean("GuestLogin", false)){
        	
        	signout.setBackgroundResource(R.drawable.shinin);
			signout.setOnClickListener(siginlistener);	
		}
		else{
		 signout.setBackgroundResource(R.drawable.signout);
		 signout.setOnClickListener(signoutlistener);
		}
        
        
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
        
        if(sharedPreferences.getString("buildName","GLB").equalsIgnoreCase("GLB")){
        	// For Google Plus users the settings button is dimmed; the listener set earlier still
        	// applies.
        	if(sharedPreferences.getBoolean("GooglePlusLogin", false)){
            	user_setting.setBackgroundResource(R.drawable.user_settings);
            	user_setting.startAnimation(alpha);
            }
            else{
            	user_setting.setBackgroundResource(R.drawable.user_settings);
            	user_setting.setOnClickListener(usersettinglistener);
     
            }
        	
        	 if(gas.isTablet()){
                 WMLP.x = 97;   //x position
                 WMLP.y = 60;   //y position
             }
        	 else{
        		
        		 if(gas.isSlabVaryWithHighResolution()){
        			 WMLP.x = 85;   //x position
     	             WMLP.y = 70;   //y position
        		 }
        		 else{
	             WMLP.x = 68;   //x position
	             WMLP.y = 58;   //y position
        		 }
        	 }
        	
        }
        else{
        	
        	// Non-GLB builds turn the settings button into a how-to-use shortcut.
        	user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
        	user_setting.setOnClickListener(htuselistener);
        	        	    	
        	if(gas.isTablet()){
        		WMLP.x = 15;   //x position
                WMLP.y = 80;   //y position
           }
          
           else{
        	if(gas.isSlabVaryWithHighResolution()){
        		WMLP.x = 40;   //x position
        		WMLP.y = 70;   //y position
        	}
        	else{
             WMLP.x = 25;   //x position
             WMLP.y = 40;   //y position
        	}
           } 
        
        	
        }
       
        // With top-right gravity, the x and y set above are offsets from the right and top edges
        // of the screen.
        WMLP.gravity = Gravity.TOP | Gravity.RIGHT;
        dialog.getWindow().setAttributes(WMLP);
        
		dialog.show();
        
		}catch(Exception e1){e1.printStackTrace();}
	 }
	
	 
	 /**
	  * Returns a new square bitmap of the device's target size holding the input scaled to fill
	  * it, masked to a circle.
	  */
	 public Bitmap getRoundedShape(Bitmap bitmap) {
		 
		 if(gas.isTablet()){
			 if(gas.getScreenInches()<9){
				 
				 targetWidth=120;
				 targetHeight=120;
				 
			 }
			 else{
				 targetWidth= 55;
			     targetHeight= 55;
			 }
		 }
		 else{
			 targetWidth= 60;
		     targetHeight= 60;
		 }
		     
		     
		    // ARGB_8888 keeps an alpha channel, so the area outside the circle can stay
		    // transparent.
		    Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight,
		             Bitmap.Config.ARGB_8888);
		     Canvas canvas = new Canvas(output);
		 
		     final int color = 0xff424242;
		     final Paint paint = new Paint();
		     final Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		     final RectF rectF = new RectF(rect);
		 
		     paint.setAntiAlias(true);
		     canvas.drawARGB(0, 0, 0, 0);
		     paint.setColor(color);
		     // A corner radius of 150 is more than half of every target side (at most 120 pixels),
		     // so the rounded rectangle becomes a full circle that acts as the mask.
		     canvas.drawRoundRect(rectF, 150, 150, paint);
		 
		     // SRC_IN keeps the bitmap's pixels only where the mask circle was drawn, leaving the
		     // corners transparent.
		     paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		     
		     Bitmap _bmp = bitmap;
		     
		     // The whole source is scaled into the target square, so a 200x100 picture is
		     // stretched to 60x60 on a phone rather than cropped.
		     canvas.drawBitmap(_bmp, new Rect(0, 0, _bmp.getWidth(), _bmp
		             .getHeight()), new Rect(0, 0, targetWidth, targetHeight), paint);
		 
		     return output;
	 }

	// back button region
	@Override
	public void onBackPressed() {
		
		// Saves the end time and sets the leave flag before going back to the outer half-circle
		// screen for this device class.
		gas.setStatemanage(1);		
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date today = Calendar.getInstance().getTime();
		EndDateTime = df.format(today);

		editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+ gas.getClickInnerCircleTagId()+"_"+userKey,EndDateTime);// endTime
		editor.commit();

		if (Global.comboornot) {
			gas.setStatemanage(1);

			//for Tabs
			if (gas.isTablet()) {
				// On tablets with comboornot set, the first back press only clears a non-empty
				// search box; a back press with an empty box leaves the screen.
				if(globalSearch.getText().toString()!=null)
					{
						if(globalSearch.getText().toString().length() > 0){
							globalSearch.setText("");
						}
						else
						{
							// super.onBackPressed finishes the activity; the outer screen is then
							// started explicitly.
							super.onBackPressed();
							startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
							finish();
						}
					}
					
			}

			//for Phones
			
			else {
			
				
				super.onBackPressed();
				startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
				finish();
					
			}
			
		} else {
			super.onBackPressed();
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
			}
			finish();
		}
		
	}

	/**
	 * Upper-cases the first letter of each space-separated word and lower-cases the rest; "jOHN
	 * smith" becomes "John Smith".
	 */
	private String TitleCase(String s) {
        StringBuilder ret = new StringBuilder(s.length());

        for (String word : s.split(" ")) {
            if (!word.isEmpty()) {
                ret.append(word.substring(0, 1).toUpperCase());
                ret.append(word.substring(1).toLowerCase());
            }
            // A space is added after a word while the result is shorter than the input, which
            // rebuilds the original spacing: "a  b" gives "A", "A ", "A  " and then "A  B", with
            // no trailing space.
            if (!(ret.length() == s.length()))
                ret.append(" ");
        }
        return ret.toString();
    }

	/**
	 * Asks before wiping progress; Yes clears the stored progress, marks the update as a reset,
	 * runs the sync call, finishes and opens the start screen chosen by comboornot and device
	 * class.
	 */
	public void ShowDialogForReset(){
		try{
        	
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setCancelable(true);
			
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			
			
			
			builder.setInverseBackgroundForced(true);
			
			
			
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog1, int which) {
					
				
					gas.setStatemanage(1);
					
					// Local progress is cleared first, then the reset marker is set in gas and the
					// sync string call is made.
					reset();
					//for server submit
					gas.setUpdateOrReset("reset");

					UpdatedSynkString synk=new UpdatedSynkString(mContext);
					synk.UpdatedSynkStringCall();
					
					finish();
					
					if(Global.comboornot){
						
						if(gas.isTablet()){
							startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
							}
						else{
							startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
							}
						
						}
						else{
							if(gas.isTablet()){
								startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
								}
							else{
								startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
							}
							
					}
				}
			});
			
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// do nothing
					dialog.dismiss();
					
				}
			});
			
			builder.show();
   
		}catch(Exception e1){e1.printStackTrace();}
	}

	/**
	 * Clears every stored progress value for the current user, one module at a time, and then
	 * clears the saved result string.
	 */
	void reset()
	{
		for (int x = 1; x <= gas.getTotalModule(); x++) {
		    // The sub-chapter count is read from preferences (note the trailing underscore in its
		    // key); a count of 0 skips the inner loop, but that module's percentage is still
		    // zeroed.
		    for (int y = 1; y <= sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+x+"_"+userKey+"_",0); y++) {

			editor.putBoolean("InnerCircleVideoDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey,false);
			editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey,false);
			editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey,false);
			editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey,false);
			editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey,false);
			editor.putInt("totalquestioncount_"+Global.appid+"_"+x+"_"+y+"_"+userKey,0);
			editor.putInt("correctquestioncount_"+Global.appid+"_"+x+"_"+y+"_"+userKey,0);
			// Start and end times are set to an all-zero timestamp in the same yyyy-MM-dd HH:mm:ss
			// shape as real ones.
			editor.putString("startTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey,"0000-00-00 00:00:00");
			editor.putString("endTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey,"0000-00-00 00:00:00");
			
			editor.putString("CurrentResume_"+Global.appid+"_"+x+"_"+y+"_"+userKey,"");

		    }
		    // Each module's percentage is zeroed and committed before the next module begins.
		    editor.putFloat("modulePercentage_"+Global.appid+"_"+x+"_"+userKey,0);
		    editor.commit();
		}
		
		editor.putString("ResultProgressString_"+userKey,"");
		editor.commit();
		
	}
	
	// / onClickListener for fb
	View.OnClickListener fblistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Opens the Facebook link in a viewer only when the network check does not report "Not
			// connected to Internet"; without a handling app a toast is shown.
			System.gc();
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			// The status string is read from gas after the NetworkStatus call and compared
			// ignoring case.
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
			Log.i("------",">brightleaf");
			String url = (String) getText(R.string.FACEBOOK_LINK);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			if(i1.resolveActivity(getPackageManager())!=null)
				startActivity(i1);
			else
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
		
			}
			else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();
			}
		}
	};

	// / onClickListener for youtube
	View.OnClickListener youtubelistner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			System.gc();
			Log.i("call inside","listnere");

			// Opens the YouTube link without a network check; a toast is shown when no app can
			// view it.
			String url = (String) getText(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			if(i1.resolveActivity(getPackageManager())!=null)
				startActivity(i1);
			else
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

		}
	};

	// /onClick for Email feedback

	View.OnClickListener emaillistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Opens a mail chooser with a feedback subject, the address from resources and a body
			// listing the app name, version code and name, code base version, phone model, maker
			// and OS release.
			System.gc();
			String appName = (String) getText(R.string.app_name);
			String subject = "Feedback for " + appName + " application";
			String emailAddress = (String) getText(R.string.emailaddress);
			PackageInfo pinfo = null;
			try {
				pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			int versionCode = pinfo.versionCode;
			String versionName = pinfo.versionName;
			String s = "Application Name: " + appName + "\n";
			String s1 = "Version Code: " + versionCode + "\n";
			String s2 = "Version Name: " + versionName + "\n";
			String s3 = "Code Base Version: "
					+ (String) getText(R.string.code_base_version)
					+ "\n";
			
			String s4 = "Phone Model " + android.os.Build.MODEL + "\n";
		    String s5 = "Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n";
		    String s6 = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,\n\n" + "My Device Specification\n" + s + s1 + s2 + s3 + s4 + s5 + s6);

				if(emailIntent.resolveActivity(getPackageManager())!=null)
					startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
				else
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

		}
	};

	// /onClick for rating

	View.OnClickListener ratinglistener = new View.OnClickListener() {

		// Opens the five-option rating dialog only when online, keeping it in dlg so maybe-later
		// can close it.
		@Override
		public void onClick(View v) {

			System.gc();
			
			NetworkStatus ns=new NetworkStatus();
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

			// Three to five stars go straight to the market page; two and one star first ask for
			// feedback.
			star5.setOnClickListener(ratingsitelistener);
			star4.setOnClickListener(ratingsitelistener);
			star3.setOnClickListener(ratingsitelistener);
			star2.setOnClickListener(ratingdialogtwolistener);
			star1.setOnClickListener(ratingdialogonelistener);
			mayblater.setOnClickListener(maybelistener);

			dlg.show();

			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();	
				}
		
		}

	};

	
	
	// one star rating listerner
	View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {

		// One star: Yes opens a feedback email with the device details, No opens the market page.
		@Override
		public void onClick(View v) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

			 alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");

	         alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
	                	 
						System.gc();
						String appName = (String) getText(R.string.app_name);
						String subject = "Feedback for " + appName + " application";
						String emailAddress = (String) "feedback@mailhost.example";
						PackageInfo pinfo = null;
						try {
							pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
						int versionCode = pinfo.versionCode;
						String versionName = pinfo.versionName;
						String s = "Application Name: " + appName + "\n";
						String s1 = "Version Code: " + versionCode + "\n";
						String s2 = "Version Name: " + versionName + "\n";
						String s3 = "Code Base Version: "
								+ (String) getText(R.string.code_base_version)
								+ "\n";
						
						String s4 = "Phone Model " + android.os.Build.MODEL + "\n";
					    String s5 = "Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n";
					    String s6 = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";
						Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
						emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
						emailIntent.setType("text/plain");
						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
						emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,\n\n" + "My Device Specification\n" + s + s1 + s2 + s3 + s4 + s5 + s6);

							if(emailIntent.resolveActivity(getPackageManager())!=null)
								startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
							else
								Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
	                 }
	         });
	    
	         alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
	                 public void onClick(DialogInterface dialog,int which) {
	                		
	                		try{
	                			 System.gc();
	                     		mActivity.getResources();  
	                  		   String rating = mActivity.getPackageName();
	                  		   Log.i("rating", "res"+rating);
	                  		   
	                  		   // The market URL is built from this app's package name, so it opens
	                  		   // its own store listing.
	                  		   String url= "market://details?id="+rating;
	                  			   
	                      			Intent i1 = new Intent(Intent.ACTION_VIEW);
	                  	   			i1.setData(Uri.parse(url));	
	                  	   		
	                  	   				if(i1.resolveActivity(getPackageManager())!=null)
	                  	   				startActivity(i1);
	                  	   		else
	                  	   			Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
	                			}
	                		
	                		catch(Exception e){
	                			e.printStackTrace();
	                		}
	                  	   				
	                 }
	         });
	    
	         
	         
	         alertDialogBuilder.show();
					
		}

	};

	
	// five and four and three star rating listerner
	View.OnClickListener ratingsitelistener = new View.OnClickListener() {

		// Opens the market page for this package; any failure is logged and the screen stays as it
		// is.
		@Override
		public void onClick(View v) {
				try{
					System.gc();
          		mActivity.getResources();  
       		   String rating = mActivity.getPackageName();
       		   Log.i("rating", "res"+rating);
       		   String url= "market://details?id="+rating;	
              	   Intent i1 = new Intent(Intent.ACTION_VIEW);
       	   			i1.setData(Uri.parse(url));
       	   			if(i1.resolveActivity(getPackageManager())!=null)
       	   				startActivity(i1);
       	   		 else
       	   			Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
	
          		}
          		
          		catch(Exception e){
          			e.printStackTrace();
          		}
       				
		}

	};
	
	
	 //two star rating listerner
			View.OnClickListener ratingdialogtwolistener = new View.OnClickListener() {

				// Two stars: same choice as one star, with a milder message.
				@Override
				public void onClick(View v) {

					Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
					
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

					 alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			
					 alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
			                	 
								System.gc();
								String appName = (String) getText(R.string.app_name);
								String subject = "Feedback for " + appName + " application";
								String emailAddress = (String) "feedback@mailhost.example";
								PackageInfo pinfo = null;
								try {
									pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
								} catch (PackageManager.NameNotFoundException e) {
									e.printStackTrace();
								}
								int versionCode = pinfo.versionCode;
								String versionName = pinfo.versionName;
								String s = "Application Name: " + appName + "\n";
								String s1 = "Version Code: " + versionCode + "\n";
								String s2 = "Version Name: " + versionName + "\n";
								String s3 = "Code Base Version: "
										+ (String) getText(R.string.code_base_version)
										+ "\n";
								
								String s4 = "Phone Model " + android.os.Build.MODEL + "\n";
							    String s5 = "Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n";
							    String s6 = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";
								Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
								emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
								emailIntent.setType("text/plain");
								emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
								emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,\n\n" + "My Device Specification\n" + s + s1 + s2 + s3 + s4 + s5 + s6);

									if(emailIntent.resolveActivity(getPackageManager())!=null)
										startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
									else
										Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			                 }
			         });
			    
			         alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
			                 public void onClick(DialogInterface dialog,int which) {
			                		
			                		try{
			                			 System.gc();
			                     		mActivity.getResources();  
			                  		   String rating = mActivity.getPackageName();
			                  		   Log.i("rating", "res"+rating);
			                  		   
			                  		   String url= "market://details?id="+rating;
			                  			   
			                      			Intent i1 = new Intent(Intent.ACTION_VIEW);
			                  	   			i1.setData(Uri.parse(url));	
			                  	   		
			                  	   				if(i1.resolveActivity(getPackageManager())!=null)
			                  	   				startActivity(i1);
			                  	   		else
			                  	   			Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			                			}
			                		
			                		catch(Exception e){
			                			e.printStackTrace();
			                		}
			                  	   				
			                 }
			         });
			    
			         
			         
			         alertDialogBuilder.show();
					
				}

			};
		
			
	// maybe later listerner
			View.OnClickListener maybelistener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Dismisses whichever dialog was last stored in dlg, which is normally the
					// rating dialog opened from the drawer.
					System.gc();

					try {
						Log.i("maybelater", "maybelater");
						dlg.dismiss();

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			};

			// how to use listener
			View.OnClickListener htuselistener = new View.OnClickListener() {

				// Opens the how-to-use screen for this device class without finishing this one.
				@Override
				public void onClick(View v) {

					System.gc();
					
					if(gas.isTablet()){
						startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
					}
					else{	
						startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
					}
                    
				}

			};

			// emailtofriend listener

			View.OnClickListener emailtofriendlistener = new View.OnClickListener() {

				// Shares a recommendation through an email chooser with an empty recipient, so the
				// user picks the address; offline use shows a network error toast.
				@Override
				public void onClick(View v) {
				
					NetworkStatus ns=new NetworkStatus();
					ns.getConnectivityStatusString(getBaseContext());
					if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
						
						String appName = (String) getText(R.string.app_name);
						String subject = "Have a look at " + appName+ " application.";
						String emailAddress = "";
						PackageInfo pinfo = null;
						try {
							pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
						int versionCode = pinfo.versionCode;
						String versionName = pinfo.versionName;

						Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

						String appDescription = "I like " + appName + ", a Brightleaf application.\n\n";

						Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
						emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
						emailIntent.setType("image/png");
						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
						emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello Friend ,\n\n" + appDescription
								+ "I think you should use this application.\n\nIt will be helpful for you.\n\n");
						if(emailIntent.resolveActivity(getPackageManager())!=null)
							startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
						else
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					} else{
							 Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();
							 }
					
				}

			};

			// aboutus

			View.OnClickListener aboutuslistener = new View.OnClickListener() {

				// Shows the about page from the app's assets in a WebView inside a title-less
				// dialog; disclaimer and help below repeat this with their own header and page.
				@Override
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

		// disclaimer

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
            
  					            url = "file:///android_asset/disclaimer_1.html";
  					            aboutdisc.loadUrl(url);
                        
  					            ll1.addView(aboutdisc);

				dlg.show();
			}

		};
		
		//helpandsupport
		
		View.OnClickListener helpandsupportlistener = new View.OnClickListener() {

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
            
  					            url = "file:///android_asset/help00and00support_1.html";
  					            aboutdisc.loadUrl(url);
                        
  					            ll1.addView(aboutdisc);

				dlg.show();
			}

		};


		/**
		 * Opens the module tracker after saving the end time and naming this class as the origin;
		 * the set state flag makes onPause finish this screen.
		 */
		View.OnClickListener tracklistener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				gas.setStatemanage(1);
				gas.setClassNameComeFrom("TutorialActivity");
				
				
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date today = Calendar.getInstance().getTime();
				EndDateTime = df.format(today);

				editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+ gas.getClickInnerCircleTagId()+"_"+userKey,EndDateTime);// endTime
				editor.commit();

				if(gas.isTablet()){
					
					startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
				}
				else{
					startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
				}
					finish();
					

			}
	};
		
		 /**
		  * Opens the user settings screen for this device class after saving the end time.
		  */
		 View.OnClickListener usersettinglistener= new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					gas.setStatemanage(1);
					
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date today = Calendar.getInstance().getTime();
					EndDateTime = df.format(today);

					editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+ gas.getClickInnerCircleTagId()+"_"+userKey,EndDateTime);// endTime
					editor.commit();

					gas.setClassNameComeFrom("TutorialActivity");
					
					if(gas.isTablet()){
					startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity"));
					
					}
					else{
						startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity_slab"));
					}
						finish();
					
					
				}
			};
			
		 /**
		  * Signs the user out and opens the sign-in screen chosen by build name and device class.
		  */
		 View.OnClickListener signoutlistener=new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Only the stored key is cleared; the userKey field still holds the old key,
					// so the end time below is saved under the user who is leaving.
					editor.putString("user_key", "");
					editor.commit();
					
					gas.setStatemanage(1);
					
					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date today = Calendar.getInstance().getTime();
					EndDateTime = df.format(today);
					
					editor.putString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+ gas.getClickInnerCircleTagId()+"_"+userKey,EndDateTime);// endTime
					editor.commit();	
					
					
					//If GooglePlus is true
			        if(sharedPreferences.getBoolean("GooglePlusLogin", false)==true)
			        {
			        	NetworkStatus networkStatus=new NetworkStatus();
			        	networkStatus.signout(getBaseContext());
			        	
			        	editor.putBoolean("GooglePlusLogin", false);
			        	editor.commit();
			        }
			        
			        
			    	if(gas.isTablet()){
						if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
							
							startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
						}
						else{
							startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
						}
						}
						else{
							startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
						}
					
					finish();
					
				}
			};
		
		
		
		 /**
		  * Guest sign-in: clears the guest, user-key and Google Plus entries, then opens the
		  * sign-in screen; the origin is set to "Module".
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
					
					
					
					if(gas.isTablet()){
						if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
							
							startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
						}
						else{
							startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
						}
						}
						else{
							startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
						}
					
					finish();

					
				}
			};
	
	
	// / onClickListener for reset

	View.OnClickListener resetlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Shows the confirmation dialog; the reset itself happens only on Yes.
			ShowDialogForReset();
		
		}

	};

	
	View.OnClickListener userimagelistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Opens or closes the right-hand drawer set up in onCreate.
			slide_me.toggleRightDrawer();
		}
	};

/**
 * Loads the global search data; the log shows the size of Global.GlobalSearchList afterwards.
 */
public void searchList(){
		
		
		GlobalSearchData studentDBoperation = new GlobalSearchData(mContext);		
		studentDBoperation.getDataForGlobalSearch();
	  
	Log.e("","Global.GlobalSearchList.size()... "+Global.GlobalSearchList.size());
			
}

	/**
	 * Writes the given heading into the user name label, which must already have been looked up.
	 */
	public void subheader(String heading) {
		gas.isTablet();
		user_text.setText(heading);
	}
	
	/**
	 * On tablets every finish, including the ones from back, tracker and timeout, plays the custom
	 * exit transition; phones use the default one.
	 */
	@Override
	public void finish() {
		super.finish();
		if(gas.isTablet()){
		overridePendingTransition(R.anim.animation, R.anim.animation2);
		}
	}
	
}
