/*
 * Runs a sign-up screen. It picks a layout by device size, checks the name, email and password
 * fields as focus leaves them, and on submit registers the account, logs it in and opens the next
 * screen. A Handler re-runs a completeness check every second and stores the verdict in
 * isCompleted, which the submit button reads first. Submit runs regAsynk1, whose success starts
 * LoginAsynk, whose success opens the next activity, finishes this one and runs GetUserIdAsynk.
 * One ProgressDialog stays up across that chain, and a failing step cancels it. All tasks share
 * one preferences editor, the token field and the device id.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class RegistrationActivity extends Activity {

	
	/**
	 * Read from the "reg_count" preference when the activity is created, or 0 when that key is
	 * absent.
	 */
	private int RegCount;
	/**
	 * Sent with the image picker intent and matched again in onActivityResult, so that only the
	 * picker's reply is handled there.
	 */
	private final int INTENT_REQUEST_CODE_BROWSE_PICTURE = 1;
	private EditText userfirstnameText, userlastnameText, emailText,
			passwordText, organizationText;
	private ImageView chooseImage, bigImageCircle;
	private ImageView goNext;
	private TextView textCreateAcnt, forgot_password;
	private ProgressDialog pdlg;
	ScrollView scroll_registration;
	/**
	 * isCompleted is either "YES" or "", rewritten on each timer tick by isCompletedCallFromTimer.
	 * The submit handler validates and sends only while it holds "YES".
	 */
	private String responseText,isCompleted;
	private GlobalApplicationClass appState;
	/**
	 * token is shared by the login, profile and user-id tasks. Each overwrites it from its JSON
	 * reply before saving it under the "token" key.
	 */
	String UserRegString, UserRegStringFinal, progress1, progress2, token;

	/**
	 * One editor serves every write in this class, and each group of puts ends with commit so that
	 * it is persisted before the next step reads it.
	 */
	SharedPreferences.Editor editor;
	private SharedPreferences sharedPreferences;
	public WebServiceHelperMethod webServiceHelper;
	/**
	 * PNG copy of the picked picture, written by onActivityResult. FileUpload sends this file as
	 * its multipart body.
	 */
	File file;
	Context context;
	InputFilter filter;
	private LinearLayout bigImageCirclell;
	/**
	 * Set by FileUpload from the upload reply and sent as "photo_url" by Updateprofile, which
	 * calls toString on it and so needs FileUpload to have run first.
	 */
	String photo_url;
	/**
	 * encodedImage stays null until submit fills in the default picture or FileUpload stores the
	 * downloaded photo. Picking an image in onActivityResult does not set it.
	 */
	String encodedImage,userKey;
	/**
	 * Self-re-posting runnable that drives the once-a-second completeness check. It is removed on
	 * submit, on back and in onDestroy.
	 */
	Runnable refreshTask;
	Handler mainHandler = new Handler();
	/**
	 * Empty until the submit button fills it with the telephony device id or the ANDROID_ID.
	 * regAsynk1 saves it under "UUID".
	 */
	String getDeviceId="";
	int[] HalfOuterCircleCountArray = {8, 4, 4, 3, 6, 10, 1};
	/**
	 * Each flag is 0 when its field passed its last check and 1 otherwise. Only the check methods
	 * write them, so they reflect the text at the last focus change or timer tick.
	 */
	private int isEmailValidFlag,isSpecialChar,isSpecialCharLastName;
	private Matcher matcher;
	private LinearLayout linearLayout1;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		appState = ((GlobalApplicationClass) getApplicationContext()); 
		// Tablets under 9 inches get the small-tablet layout and larger tablets the default one.
		// Non-tablets choose between the high-resolution and low-density slab layouts. For
		// example, an 8-inch tablet loads registration_small_tab.
		if(appState.isTablet()){
			if(appState.getScreenInches()<9.00){
				setContentView(R.layout.registration_small_tab);
			}else{
				setContentView(R.layout.registration);
			}
		}else{
			if(appState.isSlabWithHighResolution()){
				setContentView(R.layout.registration_slab);
			}else{
				setContentView(R.layout.registration_slab_lowdensity);
			}
		}
		
		pdlg = new ProgressDialog(RegistrationActivity.this);
		pdlg.setTitle(getString(R.string.please_wait));
		pdlg.setCanceledOnTouchOutside(false);
		
		// Every preference read and write in this class goes through this store, named
		// "sharedPreferences_" plus the package name.
		sharedPreferences = new SecurePreferences(RegistrationActivity.this, "sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();
		// A missing key yields 0, so a first run starts the count from zero.
		RegCount = sharedPreferences.getInt("reg_count", 0);

		bigImageCirclell = (LinearLayout) findViewById(R.id.bigImageCirclell);
		bigImageCircle = (ImageView) findViewById(R.id.bigImageCircle);
				userfirstnameText = (EditText) findViewById(R.id.userfirstnameText);
				userfirstnameText.setTypeface(Typeface.createFromAsset(
						getAssets(), "fonts/forumregular.ttf"));
				userlastnameText = (EditText) findViewById(R.id.userlastnameText);
				userlastnameText.setTypeface(Typeface.createFromAsset(
						getAssets(), "fonts/forumregular.ttf"));
				emailText = (EditText) findViewById(R.id.emailText);
				emailText.setTypeface(Typeface.createFromAsset(
				getAssets(), "fonts/forumregular.ttf"));
				passwordText = (EditText) findViewById(R.id.passwordText);
				passwordText.setTypeface(Typeface.createFromAsset(
						getAssets(), "fonts/forumregular.ttf"));
				organizationText = (EditText) findViewById(R.id.organizationText);
				organizationText.setTypeface(Typeface.createFromAsset(
						getAssets(), "fonts/forumregular.ttf"));
				textCreateAcnt = (TextView) findViewById(R.id.textCreateAcnt);
				textCreateAcnt.setTypeface(Typeface.createFromAsset(
						getAssets(), "fonts/forumregular.ttf"));
				// The filter keeps letters, digits, '.' and '@'. It keeps whitespace only after
				// one of those has been accepted, and it returns the kept characters as the
				// replacement for the typed range. For example, typing " a b" into an empty box
				// gives "a b", because the leading space arrives before any accepted character.
				filter = new InputFilter() {
					boolean canEnterSpace = false;

					@Override
					public CharSequence filter(CharSequence source, int start,
							int end, Spanned dest, int dstart, int dend) {

						// When the field read through Global.edittext is empty, the space
						// permission resets, so a freshly cleared box cannot start with a space.
						if (Global.edittext.getText().toString().equals("")) {
							canEnterSpace = false;
						}
						StringBuilder builder = new StringBuilder();
						for (int i = start; i < end; i++) {
							char currentChar = source.charAt(i);
							if (Character.isLetterOrDigit(currentChar)
									|| currentChar == '.'
									|| currentChar == '@') {
								builder.append(currentChar);
								canEnterSpace = true;
							}
							// This check runs separately from the one above, so one character can
							// never pass both. Whitespace is the only kind gated by canEnterSpace.
							if (Character.isWhitespace(currentChar)
									&& canEnterSpace) {
								builder.append(currentChar);
							}
						}
						Log.d("charactersequence", "charactersequence"
								+ builder.toString());

						// only the accepted characters are kept
						return builder.toString();

					}
				};

				webServiceHelper = new WebServiceHelperMethod(this);
				goNext = (ImageView) findViewById(R.id.goNext);
				chooseImage = (ImageView) findViewById(R.id.chooseImage);

				scroll_registration = (ScrollView) findViewById(R.id.scroll_registration);

	// A tap on the first name hides the image chooser. On phones it scrolls to the top; on tablets
	// between 6.5 and 7 inches it scrolls to the bottom of the email box.
	userfirstnameText.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			chooseImage.setVisibility(View.GONE);
			if(!appState.isTablet()){
				scroll_registration.scrollTo(0, 0);
			}else{
				if((appState.getScreenInches() <= 7 && appState.getScreenInches() > 6.5)){
					scroll_registration.scrollTo(0, emailText.getBottom());
					}
			}
			}
		});
	
	userfirstnameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		public void onFocusChange(View v, boolean hasFocus) {
			
			chooseImage.setVisibility(View.GONE);
			// Checks run only when focus leaves the field. An empty name gets the "enter first
			// name" toast. A non-empty name is re-checked by checkSpecialChar, and a rejected one
			// gets the "invalid" toast.
			if(!hasFocus && userfirstnameText.getText().toString().equalsIgnoreCase("")){
				Toast.makeText(getBaseContext(), getString(R.string.strenterfirstname),
						Toast.LENGTH_LONG).show();
				goNext.setBackgroundResource(R.drawable.login_btn);
			}else if(!hasFocus && !userfirstnameText.getText().toString().equalsIgnoreCase("")){
				checkSpecialChar();
				if(isSpecialChar==1){
					Toast.makeText(getBaseContext(), getString(R.string.strinvalidfirstname),
							Toast.LENGTH_LONG).show();
					goNext.setBackgroundResource(R.drawable.login_btn);
				}
			}
			}
		});
	
	userlastnameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		public void onFocusChange(View v, boolean hasFocus) {
			
			chooseImage.setVisibility(View.GONE);
			if(!hasFocus && userlastnameText.getText().toString().equalsIgnoreCase("")){
				Toast.makeText(getBaseContext(), getString(R.string.strenterlastname),
						Toast.LENGTH_LONG).show();
				goNext.setBackgroundResource(R.drawable.login_btn);
			}else if(!hasFocus && !userlastnameText.getText().toString().equalsIgnoreCase("")){
				checkSpecialCharLastName();
				if(isSpecialCharLastName==1){
					Toast.makeText(getBaseContext(), getString(R.string.strinvalidlastname),
							Toast.LENGTH_LONG).show();
					goNext.setBackgroundResource(R.drawable.login_btn);
				}
			}
			// On 6.5 to 7 inch screens the view scrolls to 2.5 times the email box's bottom. For
			// example, a bottom of 200 px scrolls to 500 px. Other screens return to the top.
			if((appState.getScreenInches() <= 7 && appState.getScreenInches() > 6.5)){
			scroll_registration.scrollTo(0, (int)(emailText.getBottom()*2.5f));
			}else {
				scroll_registration.scrollTo(0, 0);
			}
			}
		});
	
	
	emailText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		public void onFocusChange(View v, boolean hasFocus) {
			
			chooseImage.setVisibility(View.GONE);
			// Same pattern as the name fields, with isEmailValid setting isEmailValidFlag before
			// it is read.
			if(!hasFocus && emailText.getText().toString().equalsIgnoreCase("")){
				Toast.makeText(getBaseContext(), getString(R.string.strentermail),
						Toast.LENGTH_LONG).show();
				goNext.setBackgroundResource(R.drawable.login_btn);
			}else if(!hasFocus && !emailText.getText().toString().equalsIgnoreCase("")){
				isEmailValid(emailText.getText().toString());
				if(isEmailValidFlag==1){
					Toast.makeText(getBaseContext(), getString(R.string.strinvalidemail),
							Toast.LENGTH_LONG).show();
					goNext.setBackgroundResource(R.drawable.login_btn);
				}
			}
			// Tablets of 6.5 to 7 inches scroll to 2.5 times the email bottom plus the password
			// bottom, so 200 and 300 give 800. Other tablets scroll to the plain sum, 500. Phones
			// scroll to the email bottom.
			if(appState.isTablet()){
				if((appState.getScreenInches() <= 7 && appState.getScreenInches() > 6.5)){
					scroll_registration.scrollTo(0,
							(int)((emailText.getBottom()*2.5f) + (passwordText.getBottom()))
							);
				}else{
					scroll_registration.scrollTo(0,
							(emailText.getBottom() + passwordText.getBottom())
							);
				}
			}else{
				scroll_registration.scrollTo(0, emailText.getBottom());
			}
			}
		});
	
	passwordText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		public void onFocusChange(View v, boolean hasFocus) {
			
			chooseImage.setVisibility(View.GONE);
			// Only emptiness is checked here. The minimum length of 4 is enforced on submit.
			if (!hasFocus && passwordText.getText().toString().equalsIgnoreCase("")) {
				Toast.makeText(getBaseContext(),
						getString(R.string.strenterpwd),
						Toast.LENGTH_LONG).show();
				goNext.setBackgroundResource(R.drawable.login_btn);
			}
			// With email and password bottoms of 200 and 300, a 6.5 to 7 inch screen scrolls to
			// (200 + 300) × 1.5 = 750. Others scroll to 500.
			if((appState.getScreenInches() <= 7 && appState.getScreenInches() > 6.5)){
			scroll_registration.scrollTo(0,
					(int)((emailText.getBottom() + passwordText.getBottom())*1.5f)
					);
			}else{
				scroll_registration.scrollTo(0,
						(emailText.getBottom() + passwordText.getBottom())
						);
			}
			}
		});


							// Opens any app that can return an openable image. The reply arrives
							// in onActivityResult under INTENT_REQUEST_CODE_BROWSE_PICTURE.
							chooseImage.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									 Intent intent = new Intent();   
								        intent.setType("image/*");    
								        intent.setAction(Intent.ACTION_GET_CONTENT);
								        intent.addCategory(Intent.CATEGORY_OPENABLE);
								        startActivityForResult(intent, INTENT_REQUEST_CODE_BROWSE_PICTURE);

								}
							});

							System.gc();

							goNext.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									
									// The telephony device id is used when present, trimmed. A
									// null falls back to Settings.Secure.ANDROID_ID. The result is
									// stored on appState before any validation, so it is set even
									// when the form is rejected.
									TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
									getDeviceId = telephonyManager.getDeviceId();
									 if(getDeviceId==null)  {
										 getDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
										 }else{
											 getDeviceId = getDeviceId.trim();
										 }
									appState.setDeviceId(getDeviceId);

									// isCompleted only ever holds the literal "YES" assigned in
									// the check methods or the literal "", so this reference
									// comparison matches exactly when the last tick found the form
									// complete.
									if (isCompleted=="YES") {
										chooseImage.setVisibility(View.GONE);
										if (userfirstnameText.getText().toString().equalsIgnoreCase("")) {
											Toast.makeText(getBaseContext(), getString(R.string.strenterfirstname),
													Toast.LENGTH_LONG).show();
											goNext.setBackgroundResource(R.drawable.login_btn);
										}
										// The first-name test above is a separate if, so this
										// else-if chain still runs after it. The chain stops at
										// the first failing rule, in order: last name, email,
										// password present, password length, first-name letters,
										// last-name letters, then email format.
										if (userlastnameText.getText().toString().equalsIgnoreCase("")) {
											Toast.makeText(getBaseContext(), getString(R.string.strenterlastname),
													Toast.LENGTH_LONG).show();
											goNext.setBackgroundResource(R.drawable.login_btn);
										}else if (emailText.getText().toString().equalsIgnoreCase("")) {
											Toast.makeText(getBaseContext(), getString(R.string.strentermail),
													Toast.LENGTH_LONG).show();
											goNext.setBackgroundResource(R.drawable.login_btn);
										} else if (passwordText.getText().toString().equalsIgnoreCase("")) {
											Toast.makeText(getBaseContext(),
													getString(R.string.strenterpwd),
													Toast.LENGTH_LONG).show();
											goNext.setBackgroundResource(R.drawable.login_btn);
										} else if (passwordText.getText().toString().length() < 4) {
											Toast.makeText(getBaseContext(),
													getString(R.string.strpwdlimit),
													Toast.LENGTH_LONG).show();
											goNext.setBackgroundResource(R.drawable.login_btn);
										} else if(isSpecialChar==1) {
											Toast.makeText(getBaseContext(),getString(R.string.strinvalidfirstname),
											Toast.LENGTH_LONG).show();
											goNext.setBackgroundResource(R.drawable.login_btn);
											}else if(isSpecialCharLastName==1) {
												Toast.makeText(getBaseContext(),getString(R.string.strinvalidlastname),
												Toast.LENGTH_LONG).show();
												goNext.setBackgroundResource(R.drawable.login_btn);
												}
										else if(isEmailValidFlag==1){
											Toast.makeText(getBaseContext(),getString(R.string.strinvalidemail),
											Toast.LENGTH_LONG).show();
											goNext.setBackgroundResource(R.drawable.login_btn);
											}
										else {
											// Stops the one-second check, so isCompleted keeps its
											// "YES" for the rest of this activity's life. Nothing
											// in this class re-posts refreshTask.
											mainHandler.removeCallbacks(refreshTask);
											System.gc();
											NetworkStatus ns = new NetworkStatus();
											ns.getConnectivityStatusString(getBaseContext());
											// The status is read back from appState after the
											// NetworkStatus call rather than from its return
											// value. Any value other than "Not connected to
											// Internet", compared case-insensitively, goes ahead.
											if (!appState.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
												// Any exception from showing the dialog is only
												// logged, and the request is still sent.
												try {
													pdlg.show();
												} catch (Exception e) {
													e.printStackTrace();
												}
												Log.e("Before ", "encodedImage is " + encodedImage);
												// With no photo encoded yet, the bundled
												// user_pic_big is scaled to 200 × 200, compressed as
												// JPEG at quality 100 and base64-encoded with
												// Base64.DEFAULT, which inserts line breaks into the
												// text.
												if(encodedImage == null) {
													Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.user_pic_big); 
													int w, h;
													w=h=200;	
													Bitmap realImage = Bitmap.createScaledBitmap(image, h, w, true);
													if (realImage != null) {
														try {
															ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
															realImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
															byte[] b = baos.toByteArray();
															encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
															realImage = null;
															System.gc();
															chooseImage.setVisibility(View.GONE);
														} catch(OutOfMemoryError e) {
															ByteArrayOutputStream baos = new ByteArrayOutputStream();
															realImage.compress(Bitmap.CompressFormat.JPEG, 50, baos);
															byte[] b = baos.toByteArray();
															b=Base64.encode(b,0);
															Log.e("EWN", "Out of memory error catched");
														} catch (Exception e) {
														} 
													}
												}
												Log.e("after ", "encodedImage is " + encodedImage);
												// Starts the registration chain. Its onPostExecute
												// decides whether LoginAsynk follows.
												new regAsynk1().execute();
											}else{
												Toast.makeText(
														getBaseContext(),
														getString(R.string.network_error),
														Toast.LENGTH_LONG).show();
											}
										}
									} else {
										Toast.makeText(getBaseContext(),
												getString(R.string.strenterinfo),
												Toast.LENGTH_LONG).show();
									}
								}
							});
							
							// Each run re-posts itself 1000 ms later, so the check repeats every
							// second until removeCallbacks is called with this same runnable.
							refreshTask = new Runnable() {
					            @Override
					            public void run() {
					            	isCompletedCallFromTimer();
					            	 mainHandler.postDelayed(refreshTask, 1000);
					            }
					          };   
					          mainHandler.postDelayed(refreshTask, 1000);
					          
					          forgot_password = (TextView) findViewById(R.id.forgot_password);
					          forgot_password.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
								
									
								}
							});
	}
	
	/**
	 * Accepts a first name made only of ASCII letters and spaces that does not begin with a space.
	 * For example, "Ann Lee" gives 0, while " Ann", "Ann2" and "José" give 1. An empty name also
	 * gives 1.
	 */
	private void checkSpecialChar() {
		if(userfirstnameText.getText().toString().length() >= 1){
			String str = userfirstnameText.getText().toString().substring(0, 1);
			Log.e("", "str "+str);
			if(userfirstnameText.getText().toString().matches("[a-zA-Z ]*") && !str.equalsIgnoreCase(" ")){
				isSpecialChar = 0;
			}else {
				isSpecialChar = 1;
			}
		}else {
			Log.e("", "Not Text");
			isSpecialChar = 1;
		}
	}
	
	/**
	 * Same rule as checkSpecialChar, applied to the last name and written to
	 * isSpecialCharLastName.
	 */
	private void checkSpecialCharLastName() {
		if(userlastnameText.getText().toString().length() >= 1){
			String str = userlastnameText.getText().toString().substring(0, 1);
			Log.e("", "str "+str);
			if(userlastnameText.getText().toString().matches("[a-zA-Z ]*") && !str.equalsIgnoreCase(" ")){
			isSpecialCharLastName = 0;
			}else {
			isSpecialCharLastName = 1;
			}
		}else {
			Log.e("", "Not Text");
			isSpecialCharLastName = 1;
		}
	}
	
	private boolean isEmailValid(String email) {
		final String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		final CharSequence inputStr = email;
		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		if(matcher.matches())
		{
			isEmailValidFlag = 0;
		}
		else
		{
			isEmailValidFlag = 1;
			return false;
		}
		return true;
	}
	
	/**
	 * Refreshes all three validation flags, then sets isCompleted. Any exception is only printed,
	 * leaving isCompleted as it was.
	 */
	private void isCompletedCallFromTimer(){
		try {
			checkSpecialChar();
			checkSpecialCharLastName();
			isEmailValid(emailText.getText().toString());
			// An empty name always leaves isSpecialChar at 1, so this test amounts to "first name
			// is empty". A non-empty name with digits still passes here and is caught by the
			// submit handler.
			if (userfirstnameText.getText().toString().equalsIgnoreCase("") && (isSpecialChar!=0)) {
				Log.e("","not name");
				isCompleted ="";
				goNext.setBackgroundResource(R.drawable.login_btn);
			}else if (userlastnameText.getText().toString().equalsIgnoreCase("") && (isSpecialCharLastName!=0)) {
				Log.e("","not last name");
				isCompleted ="";
			}else{
				Log.e("","name");
				// An empty address never matches the pattern, so this is likewise an emptiness
				// test. A malformed but non-empty email still reaches "YES".
				if (emailText.getText().toString().equalsIgnoreCase("") && (isEmailValidFlag!=0)) {
					Log.e("","not mail");
					isCompleted ="";
					goNext.setBackgroundResource(R.drawable.login_btn);
				}else{
					Log.e("","mail");
					// Once names and email are present, a non-empty password alone makes the form
					// complete.
					if (!passwordText.getText().toString().equalsIgnoreCase(""))
					{
						isCompleted ="YES";
					} else {
						Log.e("","not password");
						isCompleted ="";
						goNext.setBackgroundResource(R.drawable.login_btn);
					}
				}
				}
		} catch (Exception e) {
e.printStackTrace();
		}
	}
	/**
	 * Same decision ladder as the timer version, but it shows the "enter info" toast on each
	 * failure and resets the button background even on success.
	 */
	private void isCompletedCall(){
		try {
			checkSpecialChar();
			checkSpecialCharLastName();
			isEmailValid(emailText.getText().toString());
			if (userfirstnameText.getText().toString().equalsIgnoreCase("") && (isSpecialChar!=0)) {
				Toast.makeText(getBaseContext(), getString(R.string.strenterinfo),
					Toast.LENGTH_LONG).show();
				isCompleted ="";
				goNext.setBackgroundResource(R.drawable.login_btn);
			}else if (userlastnameText.getText().toString().equalsIgnoreCase("") && (isSpecialCharLastName!=0)) {
				Toast.makeText(getBaseContext(), getString(R.string.strenterinfo),
						Toast.LENGTH_LONG).show();
				isCompleted ="";
			}else{
				Log.e("","name");
				if (emailText.getText().toString().equalsIgnoreCase("") && (isEmailValidFlag!=0)) {
					Toast.makeText(getBaseContext(), getString(R.string.strenterinfo),
							Toast.LENGTH_LONG).show();
					isCompleted ="";
					goNext.setBackgroundResource(R.drawable.login_btn);
				}else{
					Log.e("","mail");
					if (!passwordText.getText().toString().equalsIgnoreCase(""))
					{
						goNext.setBackgroundResource(R.drawable.login_btn);
						isCompleted ="YES";
					} else {
						Toast.makeText(getBaseContext(), getString(R.string.strenterinfo),
								Toast.LENGTH_LONG).show();
						isCompleted ="";
						goNext.setBackgroundResource(R.drawable.login_btn);
					}
				}
				}
		} catch (Exception e) {
			e.printStackTrace();
					}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		 
		  Bitmap realImage = null; 
		  switch(requestCode) { 
		    case INTENT_REQUEST_CODE_BROWSE_PICTURE:
		    		// Only an accepted pick is handled. A cancelled picker leaves the current
		    		// picture and file untouched.
		    		if(resultCode==RESULT_OK){  
		    			try {
		    				InputStream stream = getContentResolver().openInputStream(intent.getData());
		    			    Uri selectedImageUri = intent.getData();
					        String selectedImagePath = null;
					        try {
					        	// getPath can throw, for example when the content provider lacks
					        	// the DATA column or returns no cursor. That case falls through to
					        	// the URI-based name below.
					        	selectedImagePath = getPath(selectedImageUri);
					        } catch (Exception e) {
					        	e.printStackTrace();
					        }
					        if (selectedImagePath == null) {
					        	// Fallback name taken from the URI's last segment with ':' turned
					        	// into '_'. For example, "image:42" becomes "image_42".
					        	selectedImagePath = selectedImageUri.getLastPathSegment().replace(':', '_');
					        }
					        // Keeps only the part after the last '/', so "/sdcard/DCIM/p.jpg" is
					        // saved as "p.jpg". A name with no '/' gives index -1 and is kept
					        // whole.
					        int index = selectedImagePath.lastIndexOf("/");
					        String subString = selectedImagePath.substring(index + 1);
					        Bitmap originalImage = BitmapFactory.decodeStream(stream);
					        int w, h;
					        w=h=200;	
					        // Scaled to exactly 200 × 200 without keeping the aspect ratio. A
					        // decode failure leaves originalImage null, which makes this call
					        // throw into the catch below.
					        realImage = Bitmap.createScaledBitmap(originalImage, h, w, true);
					        bigImageCirclell.setBackgroundResource(R.drawable.user_circle);
					        bigImageCircle.setImageBitmap(getRoundedShape(realImage));
					        Log.e("stream ", "stream "+ stream + " " + intent.getData() +  " " + requestCode + " "+ realImage);
					        if (realImage != null) {
							        // The picture is saved under a folder named after the package
							        // on external storage. An existing file with the same name is
							        // deleted first, and the PNG is written there for FileUpload.
							        File myDir = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
					                 if (!myDir.exists()) {
					                 	myDir.mkdir();
					                 }
					                 String fname = subString;
					                 file = new File(myDir, fname);
					                	 if (file.exists()) file.delete();
					                	 try {
					                		 FileOutputStream out = new FileOutputStream(file);
					                		 // PNG is lossless, so the quality argument of 90 has
					                		 // no effect on the output.
					                		 realImage.compress(Bitmap.CompressFormat.PNG, 90, out);
					                		 out.flush();
					                		 out.close();
					                	 } catch (Exception e) {
					                		 e.printStackTrace();
					                	 }
					                } else {
					                	Toast.makeText(getBaseContext(),getString(R.string.strSelectImage),
					                			Toast.LENGTH_LONG).show();
					                }
					        } catch (FileNotFoundException e) {
					        	e.printStackTrace();
					        } catch (Exception e){
					        	e.printStackTrace();
					        } 
		    	}
	  }
	}
	
	/**
	 * Looks up the file path for a media URI through the MediaStore DATA column of the first row.
	 * A missing row or a null cursor throws, and onActivityResult catches that.
	 */
	public String getPath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(uri, projection, null, null, null);         
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
}
	
	/**
	 * Makes a 190 × 190 transparent bitmap and fills a rounded rectangle whose corner radius (150)
	 * exceeds half the side (95). That mask is a full circle. SRC_IN then draws the source, scaled
	 * from its full size into the square, only where the mask is opaque.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap) {
		int targetWidth = 190;
		int targetHeight = 190;
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);

		canvas.drawRoundRect(rectF, 150, 150, paint);

		paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap
				.getHeight()), rect, paint);
		return targetBitmap;
	}
	
	/**
	 * Every finish, including the ones from the tasks, plays the custom pair of exit animations.
	 */
	@Override public void finish() {
		super.finish();
		overridePendingTransition(R.anim.animation, R.anim.animation2);
	}
	
	@Override
	protected void onDestroy() {
		// Removing the callbacks stops the runnable from re-posting itself onto a destroyed
		// activity.
		if(mainHandler!=null){
			mainHandler.removeCallbacks(refreshTask);
		}
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this activity. The code then stops the timer and
		// starts the previous screen by its action string before calling finish again.
		super.onBackPressed();
		if(mainHandler!=null){
			mainHandler.removeCallbacks(refreshTask);
		}
		if(appState.isTablet()){
			// Tablets go to the login screen when "buildName" is "GLB" or absent, since the
			// default is "GLB". Any other build name goes to the combined create-account screen.
			if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.loginActivity"));
			}else{
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
			}
		}else{
			startActivity(new Intent(
					"com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
		}
		finish();
	}
	
	//stores the number of items of each chapter and the total quiz count
		void setuserprograss(){
			//setTotalModule
			appState.setTotalModule(Global.winobj.appobj.get(0).getChepterlist().size());
			Log.i("gettotalmodule", "gettotalmodule"+Global.winobj.appobj.get(0).getChepterlist().size());
			// A chapter's count is its video total, when the video flag is set, plus one each for
			// the quiz, tutorial, card and standard flags. For example, 3 videos with quiz and
			// card flags set give 5. totalquiz counts chapters with a quiz.
			int totalquiz=0;
			for(int j=1;j<=appState.getTotalModule();j++){
				int n=0;
				if(((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(j-1)).isVideobool()){
					int videosiz=((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(j-1)).getVideolist().size();
					n=n+videosiz;
				}
				if(((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(j-1)).isQuizbool()){
					n++;
					totalquiz++;
				}
				if(((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(j-1)).isTutorialbool()){
			    	n++;
			    }
				if(((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(j-1)).isCardbool()){
			    	n++;
			    }
				if(((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(j-1)).isKnowstatnderdbool()){
			    	n++;
			    }
				// Chapters are numbered from 1 in the key while the list index is j - 1. Keys also
				// carry Global.appid and userKey, so each app and user gets its own counts.
				editor.putInt("subchepterlength_"+Global.appid+"_"+j+"_"+userKey+"_", n);
				editor.commit();
			}
			editor.putInt("totalquiz_"+Global.appid+"_"+userKey+"_", totalquiz);
			editor.commit();
		}
	
		/**
		 * Posts a fixed SOAP envelope with a PlatformName header to the secured link and extracts
		 * the AuthenticationServicesResult element. Any failure returns "", so onPostExecute still
		 * runs.
		 */
		public class secureAsynk extends AsyncTask<Void, Void, String> {
			
			private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/AuthenticationServices";
		
			private String URL = "";

			protected String doInBackground(Void... urls) {
				String responseText = "";
				URL = getString(R.string.web_service_secured_link);
				try {
					HttpClient httpClient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(URL);
					Log.e("send string", "send string....."+progress2);
					String bodyOut = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
							+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
							+ "  <soap:Header>\n" + "    <Authentication xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n" 						
							+ "    <PlatformName>appvendor</PlatformName>\n"
							+ "    </Authentication>\n" + "  </soap:Header>\n"
							+ "  <soap:Body>\n"
							+ "    <AuthenticationServices xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\" />\n"
							+ "  </soap:Body>\n" + "</soap:Envelope>");
					StringEntity se = new StringEntity(bodyOut, "UTF-8");
					se.setContentType("text/xml");
					httpPost.addHeader("SOAPAction", SOAP_ACTION);
					httpPost.setEntity(se);
					HttpResponse httpResponse = httpClient.execute(httpPost);
					HttpEntity resEntity = httpResponse.getEntity();
					String response = EntityUtils.toString(resEntity);
					// XmlParser pulls out the text of the named result element. Only the presence
					// of the raw and parsed responses is logged, never their contents.
					responseText = new XmlParser().getResult(response,"AuthenticationServicesResult");					
					Log.i("secured... "," secured textResult  "+(response != null ? "received" : "missing"));
					Log.i("secured... "," secured textResult  "+(responseText != null ? "received" : "missing"));
					System.gc();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return responseText;
			}

			protected void onPostExecute(String result) {
				try {
					{
						// The auth keys are parsed from the result, the Global credentials are
						// logged as present or missing, and registration then starts. An exception
						// from parsing skips regAsynk1.
						new XmlParserNew().getAuthKeys(result);
						Log.i("AuthUserName... "," AuthUserName  "+Global.AuthUserName);
						Log.i("AuthPassword... "," AuthPassword  "+(Global.AuthPassword != null ? "received" : "missing"));
						new regAsynk1().execute();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		/**
		 * Sends the edited first and last name and the uploaded photo_url to /user/profile with
		 * the stored access token. The reply's line breaks are removed when the lines are joined.
		 * Any exception returns its message, which onPostExecute then fails to parse as JSON.
		 */
		public class Updateprofile extends AsyncTask<Void, Void, String> {
			private String URL = "";
	
			protected String doInBackground(Void... urls) {
				try {
					URL=getString(R.string.web_service_link_restfullwebservice);
					String method="/user/profile";
					String subjectkey="YOUR_APP_KEY";
					String token = sharedPreferences.getString("token", "");
					DefaultHttpClient httpClient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(URL+method);
					httpPost.setHeader("appkey", subjectkey);
					httpPost.setHeader("accesstoken", token);
					httpPost.setHeader("Content-Type", "application/json");
					ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
					postParameters.add(new BasicNameValuePair("first_name", userfirstnameText.getText().toString()));
					postParameters.add(new BasicNameValuePair("last_name", userlastnameText.getText().toString()));
					// photo_url must have been set by FileUpload first. Otherwise toString throws,
					// and the message is returned as the result.
					postParameters.add(new BasicNameValuePair("photo_url", photo_url.toString()));
					httpPost.setEntity(new UrlEncodedFormEntity(postParameters));
					HttpResponse httpResponse = httpClient.execute(httpPost);
					String s = "";
					HttpEntity resEntity = httpResponse.getEntity();
					BufferedReader in = new BufferedReader(new InputStreamReader(
							httpResponse.getEntity().getContent()));
					String read = "";
					try {
						while ((read = in.readLine()) != null) {
							s = s + read;
						}
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					return s;
				} catch (Exception e) {
					return e.getMessage();
				}
			}
	
			protected void onPostExecute(String result) {
				try {
					super.onPostExecute(result);
					Log.e("onPostExecute", "onPostExecute.. " + (result != null ? "response received" : "no response"));
					if (result != null) {
						JSONObject jsonobj = new JSONObject(result);
						String b1 = jsonobj.getString("error");		
						Log.e("token", "token" + (token != null ? " set" : " missing"));
						Log.e("error", "error" + b1);
						// An "error" value of "false" means success. The fresh accesstoken
						// replaces the stored one, and the next screen follows Global.comboornot
						// and the tablet check, landing or module.
						if (b1.equalsIgnoreCase("false")) {
						token = jsonobj.getString("accesstoken");			    
							editor.putString("token", token);
							editor.commit();
							if(Global.comboornot){
								pdlg.cancel();
								if(appState.isTablet()){
								startActivity(new Intent(
										"com.vellanex.mbaandaccounting.landingActivity"));
								}else{
									startActivity(new Intent(
											"com.vellanex.mbaandaccounting.landingActivity_slab"));
								}
							}else{
								pdlg.cancel();
								if(appState.isTablet()){
								startActivity(new Intent(
										"com.vellanex.mbaandaccounting.module"));
								}else{
									startActivity(new Intent(
											"com.vellanex.mbaandaccounting.module_slab"));
								}
							}
							// finish is called before GetUserIdAsynk starts. The task still runs
							// and saves the login id through the same editor after this screen
							// closes.
							finish();
							new GetUserIdAsynk().execute();
						}else {
	    					try {
	    						// On a reported error the server message is shown and "user_key"
	    						// is cleared, so no half-registered user is kept as current.
	    						String msg = jsonobj.getString("message");					
								pdlg.cancel();
								editor.putString("user_key", "");
								editor.commit();
	    						Toast.makeText(getBaseContext(), msg, Toast.LENGTH_LONG).show();
	    					} catch (Exception e) {
	    						e.printStackTrace();
	    					}
		    			}
					} else {
						editor.putString("user_key", "");
						editor.commit();
						pdlg.cancel();
	    				Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();
					}
		
				} catch (Exception e) {
					Log.e("", "Catch last " + e.getMessage());
					editor.putString("user_key", "");
					editor.commit();
					pdlg.cancel();
    				Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();
				}
			}	
		}
		/**
		 * Uploads the saved PNG as the multipart part "userfile". On success it stores the new
		 * token, then downloads the returned photo_url and saves it both as a base64 JPEG under
		 * "image_data_<email>" and as the URL under "photo_url_<email>".
		 */
		public class FileUpload extends AsyncTask<Void, Void, String> {
			private String URL = "";
	
			protected String doInBackground(Void... urls) {
				try {
					URL=getString(R.string.web_service_link_restfullwebservice);
					String method="/uploadfile";
					String subjectkey="YOUR_APP_KEY";
					String token = sharedPreferences.getString("token", "");

					HttpClient httpclient = new DefaultHttpClient();
					httpclient.getParams().setParameter(
							"http.protocol.version",
							HttpVersion.HTTP_1_1);
					HttpPost httppost = new HttpPost(URL+method);
					httppost.setHeader("appkey", subjectkey);
					httppost.setHeader("accesstoken", token);
					MultipartEntity mpEntity = new MultipartEntity();
					FileBody cbFile = new FileBody(file, "image/png");
					cbFile.getMediaType();
					mpEntity.addPart("userfile", cbFile);
					httppost.setEntity(mpEntity);
					HttpResponse response = httpclient.execute(httppost);
					BufferedReader in = new BufferedReader(
							new InputStreamReader(response.getEntity().getContent()));
					String inputLine;
					String s = "";
					try {
						while ((inputLine = in.readLine()) != null) {
							s = s + inputLine;
						}
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					String msg="",b1;
					JSONObject jsonobj = new JSONObject(s);
					b1 = jsonobj.getString("error");
					// Only the literal "false" counts as success. Any other value returns the
					// server's "message" text, which onPostExecute shows as a toast.
					if(b1.equalsIgnoreCase("false")){
						token = jsonobj.getString("accesstoken");
						editor.putString("token", token);
						editor.commit();
						photo_url = jsonobj.getString("photo_url");
						// A second network request, run on the background thread, fetches the
						// photo the server now hosts. If it cannot be decoded, bitmap is null and
						// compress throws into the catch.
						InputStream in2 = new URL(photo_url).openStream();
						Bitmap bitmap = BitmapFactory.decodeStream(in2);
						ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
						byte[] b = baos.toByteArray();
						encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
						editor.putString("image_data_"+emailText.getText().toString(), encodedImage);
						editor.putString("photo_url_"+emailText.getText().toString(), photo_url);
						editor.commit();
						msg="success";
					}else{
						msg=jsonobj.getString("message");					
					}
					// Returns "success" or the server message. Exceptions return getMessage, which
					// can be null and then takes the network-error branch.
					return msg;
				} catch (Exception e) {
					return e.getMessage();
				}
			}
	
			protected void onPostExecute(String result) {
				try {
					super.onPostExecute(result);
					if (result != null) {
						// Only a successful upload moves on to Updateprofile, which sends the
						// photo_url just stored.
						if(result.equalsIgnoreCase("success")){
							new Updateprofile().execute();
			    		}else{
			    			pdlg.cancel();
							editor.putString("user_key", "");
							editor.commit();
							Toast.makeText(getBaseContext(), result,Toast.LENGTH_LONG).show();
			    		}						
					} else {
						editor.putString("user_key", "");
						editor.commit();
						pdlg.cancel();
						Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
		
			}
		}
		/**
		 * Posts browser, login provider, screen size and platform name to /login/user. On success
		 * it saves the first Result entry's loginId and the new access token.
		 */
		public class GetUserIdAsynk extends AsyncTask<Void, Void, String>
		{
			private String URL = "";
			protected String doInBackground(Void... urls) {
				try {	
					HashMap<String, String> paramsName = new HashMap<String, String>();
					paramsName.put("browser_name", "Chrome");
					paramsName.put("login_provider", "APPVENDOR");
					paramsName.put("screen_size", Double.toString(appState.getScreenInches()));
					paramsName.put("platform_name", Global.palatfrom);
					// No path is passed to the helper itself. Each task writes its path into
					// appState immediately before its request, so the tasks do not run their
					// requests at the same time.
					appState.setMethorednameforwebservice("/login/user");
					return webServiceHelper.getWebServiceResponse("post", webServiceHelper.getPostDataString(paramsName));					
				} catch (Exception e) {
					Log.i("", "5");
					return e.getMessage();
				}
			}
			protected void onPostExecute(String result) 
			{
				try {
					super.onPostExecute(result);
					Log.e("onPostExecute", "onPostExecute.. LoginAsynk " + (result != null ? "response received" : "no response"));
					if (result != null) {
					    JSONObject jsonobj = new JSONObject(result);
					    String b1 = jsonobj.getString("error");
					    // Here "error" equal to "true" is the failure case. The message text is
					    // placed in the token field but not saved, and "user_key" is cleared.
					    if (b1.equalsIgnoreCase("true")) {
					    	try {
					    		token = jsonobj.getString("message");
								pdlg.cancel();
								editor.putString("user_key", "");
								editor.commit();
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(getBaseContext(),"Please check you internet connection", Toast.LENGTH_LONG).show();
							}
					    } else {
				            // Expects a "Result" array with at least one object holding "loginId".
				            // A missing key throws, and the outer catch clears "user_key".
				            JSONArray jsonArray = jsonobj
			                        .getJSONArray("Result");           
			                     JSONObject js = jsonArray.getJSONObject(0);
					    
					   String loginid = js.getString("loginId");
					   Log.d("loginid", "loginid"+loginid);
					    	
					    	token = jsonobj.getString("accesstoken");
					        editor.putString("loginid", loginid);
					        editor.putString("token", token);
					        editor.commit();
					        Log.e("token", "token LoginAsynk onPostExecute :::: " + (token != null ? "set" : "missing"));
					        Log.e("error", "error" + b1);
					    }
					} else {
					    editor.putString("user_key", "");
						editor.commit();
					    pdlg.cancel();
					}
				} catch (Exception e) {
					Log.e("", "Catch last " + e.getMessage());
					editor.putString("user_key", "");
					editor.commit();
					pdlg.cancel();
				}
			}
		}
		/**
		 * Logs in with the typed email and password through /user/login/appvendor. It is started
		 * by regAsynk1 once registration succeeds.
		 */
		public class LoginAsynk extends AsyncTask<Void, Void, String> {
			private String URL = "";

			protected String doInBackground(Void... urls) {
				try {
					HashMap<String, String> paramsName = new HashMap<String, String>();
					paramsName.put("user_email", emailText.getText().toString());
					paramsName.put("password", passwordText.getText().toString());
					appState.setMethorednameforwebservice("/user/login/appvendor");
					String webServiceResponse = webServiceHelper.getWebServiceResponse("post", webServiceHelper.getPostDataString(paramsName));
					Log.d("from doingbackground", webServiceResponse != null ? "response received" : "no response");
					return webServiceResponse;					
				} catch (Exception e) {
					return e.getMessage();
				}
			}

			protected void onPostExecute(String result) {
				try {
					super.onPostExecute(result);
					Log.e("onPostExecute", "onPostExecute.. " + (result != null ? "response received" : "no response"));
					if (result != null) {
					    JSONObject jsonobj = new JSONObject(result);
					    String b1 = jsonobj.getString("error");
					    Log.e("token", "token"+(token != null ? " set" : " missing"));
					    Log.e("error", "error"+b1);
					    // Success saves the accesstoken, opens the landing or module screen by the
					    // same rules as Updateprofile, finishes this activity and then fetches the
					    // login id.
					    if(b1.equalsIgnoreCase("false"))
					    {
					    	token = jsonobj.getString("accesstoken");
					        editor.putString("token", token);
							editor.commit();
							if(Global.comboornot){
								pdlg.cancel();
								if(appState.isTablet()){
								startActivity(new Intent(
										"com.vellanex.mbaandaccounting.landingActivity"));
								}else{
									startActivity(new Intent(
											"com.vellanex.mbaandaccounting.landingActivity_slab"));
								}
							}else{
								pdlg.cancel();
								if(appState.isTablet()){
								startActivity(new Intent(
										"com.vellanex.mbaandaccounting.module"));
								}else{
									startActivity(new Intent(
											"com.vellanex.mbaandaccounting.module_slab"));
								}
							}
							finish();
							new GetUserIdAsynk().execute();
					    }
					    else
					    {
					    	// A failed login shows the server message and clears "user_key", which
					    	// regAsynk1 had just set to the email.
					    	try {
					    		String msg = jsonobj.getString("message");					
								pdlg.cancel();
								editor.putString("user_key", "");
								editor.commit();
								Toast.makeText(getBaseContext(), msg, Toast.LENGTH_LONG).show();
							} catch (Exception e) {
								e.printStackTrace();
							}
					    }
					} else {
						editor.putString("user_key", "");
						editor.commit();
						pdlg.cancel();
						Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();
					}
					
				} catch (Exception e) {
					Log.e("", "Catch last " + e.getMessage());
					editor.putString("user_key", "");
					editor.commit();
					pdlg.cancel();
					Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();
				}
			}
			
		}
		/**
		 * Posts the email, password and both names to /user/register/appvendor. It is the first
		 * task started by the submit button.
		 */
		public class regAsynk1 extends AsyncTask<Void, Void, String> {
			private String URL = "";

			protected String doInBackground(Void... urls) {
				try {
					HashMap<String, String> paramsName = new HashMap<String, String>();
					paramsName.put("user_email", emailText.getText().toString());
					paramsName.put("password", passwordText.getText().toString());
					paramsName.put("first_name", userfirstnameText.getText().toString());
					paramsName.put("last_name", userlastnameText.getText().toString());
					appState.setMethorednameforwebservice("/user/register/appvendor");
					return webServiceHelper.getWebServiceResponse("post", webServiceHelper.getPostDataString(paramsName));
				} catch (Exception e) {
					return e.getMessage();
				}
			}

			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				try {
					String b1,msg;
					// The login flag on appState is cleared before the reply is read, whatever the
					// outcome.
					appState.setLogin(false);
					if(result!=null)
					{
							JSONObject jsonobj = new JSONObject(result);
							// "message" is read before "error", so a reply without a message
							// throws and shows the network-error toast even when it reports
							// success.
							msg=jsonobj.getString("message");
							b1 = jsonobj.getString("error");
							Log.e("message", "message"+msg);
							if(b1.equalsIgnoreCase("false"))
							{
								// On success the user's details are saved under keys suffixed with
								// the email, and "user_key" marks that email as current. The
								// device id goes under "UUID", and everything is committed before
								// login starts.
								editor.putString("user_key", emailText.getText().toString());
								editor.putString("user_name_"+emailText.getText().toString(), userfirstnameText.getText().toString());
								editor.putString("user_last_name_"+emailText.getText().toString(),userlastnameText.getText().toString());
								editor.putString("UUID", getDeviceId);
								editor.putString("user_email_"+emailText.getText().toString(), emailText.getText().toString());
								editor.putString("user_password_"+emailText.getText().toString(), passwordText.getText().toString());
								editor.putBoolean("GooglePlusLogin", true);
								editor.commit();
								// The progress dialog is left showing, so it stays up through the
								// login request. LoginAsynk cancels it on every outcome.
								new LoginAsynk().execute();
							}
							else
							{
								pdlg.cancel();
								Toast.makeText(getBaseContext(), msg,Toast.LENGTH_LONG).show();
							}
					}
					else
					{
						pdlg.cancel();
						Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					pdlg.cancel();
					Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
			
			}
		}
	}
