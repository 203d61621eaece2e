/*
 * Shows the welcome page from app assets in a WebView and routes the user onward. A JavaScript
 * bridge named "aa" lets the page open the welcome video screen, and a toggle image stores the
 * DontShowAgainHTU preference. The next button sends a signed-in user on to the module screens;
 * when no user key is stored, it sets up a guest profile and opens the how-to-use screen instead.
 * Layouts and target screens are chosen by whether the device is a tablet.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import com.securepreferences.SecurePreferences;

public class Welcome_Activity extends Activity {
	ImageView next_imageView;
	/**
	 * Static, and set to this activity in onCreate; the JavaScript bridge uses it to build its
	 * intent.
	 */
	public static Context mContext;
	WebView wv;
	GlobalApplicationClass gas;
    private SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
	/**
	 * Starts false on each creation and is not loaded from preferences, so the first tap always
	 * stores true.
	 */
	boolean dont_show_again;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gas = (GlobalApplicationClass)getApplicationContext();
		if(gas.isTablet())
		setContentView(R.layout.activity_welcome);
		else
		setContentView(R.layout.activity_welcome_slab);
		
		next_imageView = (ImageView)findViewById(R.id.next_imageView);
		wv=(WebView)findViewById(R.id.webview);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);	
		wv.getSettings().setDomStorageEnabled(true);	
		wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		wv.setScrollbarFadingEnabled(true);	
		wv.getSettings().setLoadsImagesAutomatically(true);
		mContext = Welcome_Activity.this;

		wv.loadUrl("file:///android_asset/welcome00message_1.html");
		sharedPreferences = new SecurePreferences(mContext,"sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();
		final ImageView dontshowagain = (ImageView)findViewById(R.id.dontshowagain);
		
		dontshowagain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(dont_show_again){
					dontshowagain.setBackgroundResource(R.drawable.donotshow_uncheck);
					editor.putBoolean("DontShowAgainHTU", false);
					editor.commit();
					dont_show_again  = false;
				}
				else{
					dontshowagain.setBackgroundResource(R.drawable.donotshow_check);
					editor.putBoolean("DontShowAgainHTU", true);
					editor.commit();
					dont_show_again  =true;
				}
			}
		});
		// Page script calls aa.performClick(); only methods annotated with JavascriptInterface can
		// be reached from JavaScript.
		wv.addJavascriptInterface(new Object() {
			 @JavascriptInterface
			        public void performClick()
			 {
				 Welcome_Activity.this.startActivity(new Intent(mContext,WelcomeVideoViewActivity.class));
				}
			 }, "aa");
		 

		next_imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Log.e("", "sharedPreferences "+ sharedPreferences.getString("user_key", ""));
				// An empty user key means no one has signed in, so the app continues as a guest;
				// GuestLogin then makes UpdatedSynkString skip its server calls.
				if(sharedPreferences.getString("user_key", "").equalsIgnoreCase("")){
					editor.putBoolean("GuestLogin", true);
					editor.commit();
					
					guestlogin();
				
				}
				else{
					
					// Global.serversideornot selects which screen set a signed-in user lands on.
					if(Global.serversideornot){
						
						if(gas.isTablet())
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
						else
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));

					}
					else{
						if(gas.isTablet())
						startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
						else
						startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
					}
					
					// Only this branch finishes here; the guest branch finishes inside guestlogin.
					finish();
					
				}
				
			}
		});
	  
		
	}
	
	
	              /**
	               * Stores a fixed guest profile under keys suffixed with the guest email, makes
	               * that email the current user key, then opens the how-to-use screen and closes
	               * this activity.
	               */
	              void guestlogin(){
	  				try {
	  					String imageurl = "";
	  					/*	using email as key */
	  					editor.putInt("userId_"+"guest@gmail.com", 100);
	  					editor.putString("user_email_"+"guest@gmail.com", "guest@gmail.com");
	  					editor.putString("user_password_"+"guest@gmail.com","12345");
	  					editor.putString("user_key", "guest@gmail.com"); 
	  					editor.putString("image_data_"+"guest@gmail.com", imageurl);
	  					editor.putString("user_name_" + "guest@gmail.com","Guest");
	  					editor.putString("user_last_name_"+"guest@gmail.com","Guest");
	  					editor.putBoolean("GooglePlusLogin", true);
	  					
	  
	  					editor.commit();
	  					editor.commit();
	  					
	  				} catch (Exception e) {
	  					e.printStackTrace();
	  				}

	  				System.gc();
	  				// Set outside the try, so it is recorded even if writing the profile failed.
	  				editor.putBoolean("GuestLoginonetime", true);
					editor.commit();
					
	  				// Both branches open the same how-to-use screen; only the tablet check changes
	  				// the target.
	  				if(Global.serversideornot){

	  					if(gas.isTablet())
						startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity"));
						else
						startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity_slab"));


					}

	  				else{
	  				if(gas.isTablet())
					startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity"));
					else
					startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity_slab"));
	  				}
					
					
					finish();
				
	            }
	
	
}
