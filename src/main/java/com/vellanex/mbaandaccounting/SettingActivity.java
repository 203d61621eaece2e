/*
 * Builds the settings screen for the signed-in user. It loads the first name, last name, email and
 * a Base64 profile picture from SecurePreferences keys that end in the stored user key, and it
 * sizes a module progress bar once the window has focus. Save checks the names and an optional
 * old/new password pair, writes them locally and, when online, starts a request chain: FileUpload
 * (only after a new picture was picked) leads into Updateprofile, which starts ChangeUserPassword
 * only while newPass is set. A separate SOAP chain goes from password to name to photo, and each
 * step starts the next only on "success". Listeners handle navigation, sign-out, sharing, rating,
 * info pages and a progress reset, and onBackPressed returns to the screen recorded in the
 * application object.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.database.Cursor;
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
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
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * The listeners and the inner AsyncTasks share this activity's fields instead of passing
 * arguments. The background steps read file, oldPass, newPass, firstName, lastName, photo_url and
 * the edit texts, and FileUpload writes encodedImage and photo_url from its worker thread. Those
 * fields therefore have to hold the right values before a task is executed.
 */
public class SettingActivity extends Activity  {

	private LinearLayout settingParent;
	private LinearLayout settingParentsub;
	private TableRow tableRow4;
	private TableRow tableRow5;
	private Context mContext;
	TextView setting_text;
	TextView personal_text;
	TextView usernamel_text;
	TextView email_text;
	TextView organizaton_text;
	TextView password_text;
	TextView save_text;
	EditText usernameEditText;
	EditText userlastnameEditText;
	EditText emailEditText;
	EditText organizatonEditText;
	EditText passwordEditText;
	TextView headerTextModule;
	TextView communicationheader;
	TextView mTxvSeekBarValue;
	ImageView bigImageCircle_setting;
	int targetWidth;
	int targetHeight;
	/**
	 * Spinner dialog shown just before a save request chain starts. The chain's failure paths
	 * cancel it, and so does Updateprofile's success path.
	 */
	private TransparentProgressDialog pdlg;
	ImageView user_imageView;
	/**
	 * PNG copy of the picked picture, written by onActivityResult. FileUpload posts this file, so
	 * a picture must have been picked before that task runs.
	 */
	File file;
	/**
	 * Set true once a picked picture has been scaled and shown in onActivityResult. Save counts it
	 * as an unsaved change and, while it is true, sends the picture through FileUpload before the
	 * profile update.
	 */
	private boolean isUserImageShow;
	String url = "";
	/**
	 * Base64 text of the picture stored under "image_data_" plus the user key. It is empty when no
	 * picture has been saved.
	 */
	String previouslyEncodedImage;
	TextView user_text;
	TextView change_picture_text;
	/**
	 * Stays null until FileUpload succeeds and stores the downloaded picture here as Base64. Save
	 * writes it back to preferences and redraws the header icon only when it is non-null, and
	 * photoAsynk1 sends it as the photo string.
	 */
	String encodedImage;
	private GlobalApplicationClass gas;
	ScrollView setting_scroll;
	int width;
	/**
	 * Whole-number percentage read from preferences in onWindowFocusChanged and used to scale the
	 * progress bar width.
	 */
	int moduleProgress;
	TextView lastname_text,change_password_text;
	/**
	 * 0 while the old and new password rows are hidden, 1 while they are shown. The
	 * change-password link toggles it, and a successful password save resets it to 0.
	 */
	int password_text_click;
	EditText oldpasswordEditText;
	EditText newpasswordEditText;
	TextView oldpassword_text,newpassword_text;
	private Activity mActivity;
	private LinearLayout parent;
	private LinearLayout parent_parent;
	ImageView signout;
	/**
	 * Each flag is 1 when its name field holds anything other than letters and spaces, or starts
	 * with a space, and 0 otherwise. An empty field leaves the earlier value in place.
	 */
	private int isSpecialChar,isSpecialCharLastName;
	LinearLayout topll;
	LinearLayout bottomll;
	ImageView track;
	ImageView user_setting;
	ImageView home_imageView_setting;
	ImageView tracking_module;
	RelativeLayout reset;
	RelativeLayout title;
	String token;
	/**
	 * Copies of the form values taken when Save passes validation. The SOAP name task reads
	 * firstName and lastName, and the password tasks read oldPass and newPass. A non-null newPass
	 * also tells Updateprofile to start ChangeUserPassword, which sets it back to null.
	 */
	String firstName,lastName,oldPass,newPass;
	/**
	 * Photo URL that Updateprofile sends. It comes from preferences on a save without a new
	 * picture, or from the upload response in FileUpload.
	 */
	String photo_url;
	String progress1;
	/**
	 * True while the soft keyboard is judged open. The layout listener uses it to scroll and hide
	 * the header and footer once per opening, and to restore them once per closing.
	 */
	private boolean isOpened;
	String responseText;
	ImageButton mayblater;
	ImageButton star1,star2,star3,star4,star5;
	ImageView chooseImage;
	ImageView setting_imageView;
	/**
	 * Request code passed to the picture picker and matched again in onActivityResult.
	 */
	private final int INTENT_REQUEST_CODE_BROWSE_PICTURE = 1;
	String UserRegString, UserRegStringFinal;
	/**
	 * Encrypted preference store opened in onCreate. Most keys it holds are suffixed with userKey
	 * so each signed-in user keeps separate data. The single editor below is reused for every
	 * write, and each commit flushes whatever has been put so far.
	 */
	private SharedPreferences sharedPreferences;
	Editor editor;
	private LinearLayout bigImageCirclell;
	private LinearLayout bigImageCirclell_upper;
	/**
	 * Read once from "user_key" in onCreate. Sign-out and failed server replies blank the stored
	 * value, but this field keeps the old key for the rest of the activity's life.
	 */
	private String userKey;
	/**
	 * dlg holds the most recent rating or info dialog, so maybelistener dismisses whichever of
	 * these was created last. dialog holds the header popup built by userimagelistener.
	 */
	private Dialog dlg;
	private Dialog dialog;
	private LinearLayout email;
	private ImageButton emailImage;
	private LinearLayout ll1;

	private LinearLayout rating;
	private ImageButton rateitImage;
	private LinearLayout htuse;
	private LinearLayout mylay;
	private LinearLayout Emailtofri;
	private ImageButton emailtofriendImage;
	private LinearLayout aboutus;
	private ImageButton aboutusImage;
	private LinearLayout disclaimer;
	private ImageButton disclaimerImage;
	private LinearLayout helpandsupport;
	private ImageButton helpImage;
	private LinearLayout fb;
	private ImageButton howtouseImage;
	private LinearLayout youtube;
	private ImageButton facebookImage;
	private ImageButton resetImage;
	private TextView shareText;
	private TextView rateitText;
	private TextView resetText;
	private TextView howtouseText;
	private TextView emailtofriendText;
	private TextView aboutText;
	private TextView aboutusText;
	private TextView disclaimerText;
	private TextView helpText;
	private TextView morefromwagmobText;
	private TextView youtubeText;
	private TextView emailText;
	private TextView facebookText;
	private TextView relateappsText;



	/**
	 * The progress bar is sized here rather than in onCreate because parent only has a measured
	 * width once the window is laid out and focused. The callback can run many times, and each run
	 * recomputes the widths from the stored percentage.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus){    
		super.onWindowFocusChanged(hasFocus);
		Log.e("","in onWindowFocusChanged ");
		Log.i("Global.tab Height..: "+sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0)+" "+parent.getMeasuredHeight(),"Global.tab Width..: "+parent.getMeasuredWidth() +" "+ parent.getWidth());
		width = parent.getWidth();
		// The key combines the app id and the user key. A missing value gives 0%, which leaves the
		// bar at zero width.
		moduleProgress=sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey, 0);
		mTxvSeekBarValue.setText(new StringBuilder(String.valueOf((moduleProgress))).append("%").toString());
		if(gas.isTablet()){
			// The width is scaled with integer arithmetic, multiplying before dividing. On a
			// tablet with width 600 at 25%, (600-10)*25/100 = 147 px; a phone uses the full width,
			// giving 150 px. Dividing first would turn every percentage below 100 into 0.
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width-10)*moduleProgress/100, LayoutParams.WRAP_CONTENT));
		}else{
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width)*moduleProgress/100, LayoutParams.WRAP_CONTENT));
		}
		mylay.invalidate();
		if(gas.isTablet()){
			// Below a threshold (4% on tablets, 15% on phones) the wrapper around the label sizes
			// to its content instead of to the bar. For example, a phone at 10% wraps, while at
			// 15% with width 600 the wrapper is 90 px wide.
			if(moduleProgress<4){
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}else{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams( (width-10)*moduleProgress/100, LayoutParams.WRAP_CONTENT));
			}
		}else{
			if(moduleProgress<15){
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}else{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams( (width)*moduleProgress/100, LayoutParams.WRAP_CONTENT));
			}
		}
		parent_parent.invalidate();
	}

	/**
	 * Order matters here. The layout is chosen first, then views are found and fonts applied, then
	 * preferences are opened and the profile loaded. The progress views are looked up last, and
	 * onWindowFocusChanged depends on them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*---------------to check slab or tablet layout-------------------*/
		gas=(GlobalApplicationClass)getApplicationContext();

		// Tablets under 9 inches get the small-tablet layout, larger tablets the standard one, and
		// phones the slab layout. Each findViewById below expects the chosen layout to contain
		// these ids.
		if(gas.isTablet()){
			if(gas.getScreenInches()< 9){
				setContentView(R.layout.seeting_layout_small_tab);
			}else{
				setContentView(R.layout.seeting_layout);
			}
		}else{
			setContentView(R.layout.seeting_layout_slab);
		}


		mContext=SettingActivity.this;
		// The spinner is built once with an image resource and cannot be dismissed by touching
		// outside it.
		pdlg=new TransparentProgressDialog(SettingActivity.this,R.drawable.enviant);
		pdlg.setCanceledOnTouchOutside(false);
		settingParent=(LinearLayout)findViewById(R.id.settingParent);
		// Returning true consumes every touch on this container, so the events stop here instead
		// of being passed to parent views. The switch cases do nothing, and the same pattern
		// repeats for the sub-container and the title bar.
		settingParent.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();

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

		settingParentsub=(LinearLayout)findViewById(R.id.settingParentsub);
		settingParentsub.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();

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
		title=(RelativeLayout)findViewById(R.id.title);
		title.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();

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
		// This is the same settingParent container found above, so hiding topll while the keyboard
		// is open hides that whole top area.
		topll=(LinearLayout)findViewById(R.id.settingParent);
		bottomll=(LinearLayout)findViewById(R.id.bottomll);
		setting_scroll=(ScrollView)findViewById(R.id.setting_scroll);
		tableRow4=(TableRow)findViewById(R.id.tableRow4);
		tableRow5=(TableRow)findViewById(R.id.tableRow5);
		usernamel_text=(TextView)findViewById(R.id.usernamel_text);
		usernamel_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		lastname_text=(TextView) findViewById(R.id.lastname_text);
		lastname_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		email_text=(TextView)findViewById(R.id.email_text);
		email_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		change_password_text=(TextView)findViewById(R.id.change_password_text);
		change_password_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		change_password_text.setPaintFlags(change_password_text.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
		organizaton_text=(TextView)findViewById(R.id.organizaton_text);
		organizaton_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		password_text=(TextView)findViewById(R.id.password_text);
		password_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		oldpassword_text=(TextView)findViewById(R.id.oldpassword_text);
		oldpassword_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		newpassword_text=(TextView)findViewById(R.id.newpassword_text);
		newpassword_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		save_text=(TextView)findViewById(R.id.save_text);
		save_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		usernameEditText=(EditText)findViewById(R.id.usernameEditText);
		usernameEditText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		userlastnameEditText=(EditText)findViewById(R.id.userlastnameEditText);
		userlastnameEditText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		emailEditText=(EditText)findViewById(R.id.emailEditText);
		emailEditText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		organizatonEditText=(EditText)findViewById(R.id.organizatonEditText);
		organizatonEditText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		passwordEditText=(EditText)findViewById(R.id.passwordEditText);
		passwordEditText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		oldpasswordEditText=(EditText)findViewById(R.id.oldpasswordEditText);
		oldpasswordEditText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		newpasswordEditText=(EditText)findViewById(R.id.newpasswordEditText);
		newpasswordEditText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		/*---------------to detect the open soft keyboard-------------------*/
		final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				// Compares the root view height with the content height. A root of 1920 px and
				// content of 1100 px give 820, above 100, so the keyboard counts as open; a 60 px
				// difference keeps it closed.
				int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
				int heightDiffValue=100;
				if (heightDiff > heightDiffValue) { // if more than 100 pixels, its probably a keyboard...
					if(!isOpened){
						// ScrollView clamps scrollTo to its maximum offset, so ten times the email
						// field's bottom edge scrolls as far down as the content allows.
						setting_scroll.scrollTo(0,emailEditText.getBottom()*10);
						topll.setVisibility(View.GONE);
						bottomll.setVisibility(View.GONE);
					}
					isOpened=true;
				}else if(isOpened){
					isOpened=false;
					topll.setVisibility(View.VISIBLE);
					bottomll.setVisibility(View.VISIBLE);
				}

			}
		});

		/*---------------UserLastName click Listener-------------------*/
		userlastnameEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				// Runs on both focus gain and focus loss because arg1 is not checked. It scrolls
				// to three times the email field's bottom edge, clamped by the ScrollView.
				setting_scroll.scrollTo(0,emailEditText.getBottom()*3);

			}
		});

		/*---------------OldPassword click Listener-------------------*/
		oldpasswordEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				// The offset adds the bottoms of three fields plus 70 px to scroll the
				// old-password row into view. The ScrollView caps the value at its maximum scroll.
				setting_scroll.scrollTo(0,emailEditText.getBottom()*6+passwordEditText.getBottom()+newpasswordEditText.getBottom()+70);

			}
		});


		/*-------------------------change_password_text click listener----------------------------*/
		change_password_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// First tap shows both password rows and scrolls far down, and the ScrollView
				// stops at the end. Second tap hides them.
				if(password_text_click==0){
					tableRow4.setVisibility(View.VISIBLE);
					tableRow5.setVisibility(View.VISIBLE);
					setting_scroll.scrollTo(0,(emailEditText.getBottom()+passwordEditText.getBottom()+newpasswordEditText.getBottom())*80);
					password_text_click=1;
				}else{
					// Closing the rows also clears both fields, so Save treats the form as having
					// no password change.
					oldpasswordEditText.setText("");
					newpasswordEditText.setText("");
					tableRow4.setVisibility(View.GONE);
					tableRow5.setVisibility(View.GONE);
					password_text_click=0;
				}

			}
		});

		headerTextModule=(TextView)findViewById(R.id.headerTextModule);
		headerTextModule.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		// Puts the shared send flag back to 0 whenever it is 1 as this screen opens.
		if(Global.senddata==1){
			Global.senddata=0;
		}
		communicationheader=(TextView)findViewById(R.id.communicationheader);
		communicationheader.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		user_text=(TextView)findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		// Point-based text sizes are used on every device except high-resolution slabs, which keep
		// their layout sizes.
		if(!gas.isSlabWithHighResolution()){
			headerTextModule.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			communicationheader.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
			user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT,10);
		}
		/*---------------Assign the sharedPreferences-------------------*/
		sharedPreferences = new SecurePreferences(this, "sharedPreferences_"+getPackageName());
		editor=sharedPreferences.edit();

		bigImageCirclell_upper=(LinearLayout)findViewById(R.id.bigImageCirclell_upper);
		bigImageCirclell=(LinearLayout)findViewById(R.id.bigImageCirclell);
		userKey=sharedPreferences.getString("user_key", "");
		previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");

		user_imageView=(ImageView)findViewById(R.id.user_imageView);
		bigImageCircle_setting=(ImageView)findViewById(R.id.bigImageCircle_setting);
		// If the stored bytes do not decode into a bitmap, the header falls back to the
		// placeholder background. With no stored picture, the click listener goes on the large
		// circle's container instead of the header container.
		if (!previouslyEncodedImage.equalsIgnoreCase("")) {
			byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
			Bitmap bitmap =BitmapFactory.decodeByteArray(b, 0, b.length);
			if(bitmap!=null){
				// A valid picture is drawn twice: in the header icon through getRoundedShape,
				// whose size depends on the device, and in the large circle through
				// getRoundedShapeBig at a fixed 140 px.
				bigImageCirclell_upper.setBackgroundResource(R.drawable.user_circle);
				user_imageView.setImageBitmap(getRoundedShape(bitmap));
				bigImageCirclell_upper.setOnClickListener(userimagelistener);

				bigImageCirclell.setBackgroundResource(R.drawable.user_circle);
				bigImageCircle_setting.setImageBitmap(getRoundedShapeBig(bitmap));
				user_imageView.setOnClickListener(userimagelistener);
			}else{
				bigImageCirclell_upper.setBackgroundResource(R.drawable.user_circlepic);
				bigImageCirclell_upper.setOnClickListener(userimagelistener);
			}

		}else{
			bigImageCirclell_upper.setBackgroundResource(R.drawable.user_circlepic);
			bigImageCirclell.setOnClickListener(userimagelistener);
			Log.e("value........", "value........");
		}

		// The header shows the title-cased first name, or "User" when none is stored. subheader
		// then shortens it to fit.
		String name=TitleCase(sharedPreferences.getString("user_name_"+userKey, "User"));
		subheader(name);
		change_picture_text=(TextView)findViewById(R.id.change_picture_text);
		change_picture_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		setting_text=(TextView)findViewById(R.id.setting_text);
		setting_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		personal_text=(TextView)findViewById(R.id.personal_text);
		personal_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		String ema=sharedPreferences.getString("user_email_"+userKey, "");		

		/*----------Set the Email id and their name--------*/
		if(gas.isTablet()){/*----For tab----*/
		// Long emails are cut for display. On a phone a 25-character email becomes its first 20
		// characters plus "..", and tablets allow 50 characters before cutting.
		if(ema.length()>50){
			ema=ema.substring(0,50);
			ema=ema+"..";
			emailEditText.setText( ema);
		}else{
			emailEditText.setText( sharedPreferences.getString("user_email_"+userKey, ""));
		}
		}else{/*----For slab----*/
			if(ema.length()>20){
				ema=ema.substring(0,20);
				ema=ema+"..";
				emailEditText.setText( ema);
			}else{
				emailEditText.setText( sharedPreferences.getString("user_email_"+userKey, ""));
			}
		}
		// The email field is display-only. Save never reads its text, so the shortened form is
		// never stored.
		emailEditText.setEnabled(false);
		usernameEditText.setText( sharedPreferences.getString("user_name_"+userKey, ""));
		// Puts the cursor after the stored name so typing continues at the end.
		usernameEditText.setSelection(usernameEditText.getText().length());
		Log.e("","name "+sharedPreferences.getString("user_last_name_"+userKey, ""));
		userlastnameEditText.setText( sharedPreferences.getString("user_last_name_"+userKey, ""));
		userlastnameEditText.setSelection(userlastnameEditText.getText().length());
		save_text.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The no-change test compares the names with the stored values ignoring case.
				// Changing "john" to "John" therefore counts as no change and only shows the
				// no-update toast, as long as the password rows are closed and no picture was
				// picked.
				if(usernameEditText.getText().toString().equalsIgnoreCase(sharedPreferences.getString("user_name_"+userKey, "")) && userlastnameEditText.getText().toString().equalsIgnoreCase(sharedPreferences.getString("user_last_name_"+userKey, "")) && password_text_click==0 && isUserImageShow==false){
					Toast.makeText(getBaseContext(), getString(R.string.strNoupdate), Toast.LENGTH_LONG).show();
				}else{
					// Both name flags are computed first. The checks then run in order: invalid
					// characters, empty first name, empty last name, one password field filled
					// without the other, and open password rows with both fields empty.
					checkSpecialChar();
					checkSpecialCharLastName();
					if(isSpecialChar==1){
						Toast.makeText(getBaseContext(), getString(R.string.strinvalidfirstname), Toast.LENGTH_LONG).show();
					}else if(isSpecialCharLastName==1){
						Toast.makeText(getBaseContext(), getString(R.string.strinvalidlastname), Toast.LENGTH_LONG).show();
					}else if(usernameEditText.getText().toString().equalsIgnoreCase("")){
						Toast.makeText(getBaseContext(), getString(R.string.strenterfirstname), Toast.LENGTH_LONG).show();
					}else if(userlastnameEditText.getText().toString().equalsIgnoreCase("")){
						Toast.makeText(getBaseContext(), getString(R.string.strenterlastname), Toast.LENGTH_LONG).show();
					}else if(!oldpasswordEditText.getText().toString().equalsIgnoreCase("") && newpasswordEditText.getText().toString().equalsIgnoreCase("")){
						Toast.makeText(getBaseContext(), getString(R.string.strenternewpwd), Toast.LENGTH_LONG).show();
					}else if(oldpasswordEditText.getText().toString().equalsIgnoreCase("") && !newpasswordEditText.getText().toString().equalsIgnoreCase("")){
						Toast.makeText(getBaseContext(), getString(R.string.strenteroldpwd), Toast.LENGTH_LONG).show();
					}else if(oldpasswordEditText.getText().toString().equalsIgnoreCase("") && newpasswordEditText.getText().toString().equalsIgnoreCase("") && password_text_click==1){
						Toast.makeText(getBaseContext(), getString(R.string.strenterinfo), Toast.LENGTH_LONG).show();
					}else if(oldpasswordEditText.getText().toString().equalsIgnoreCase("") && newpasswordEditText.getText().toString().equalsIgnoreCase("")){
						firstName=usernameEditText.getText().toString();
						lastName=userlastnameEditText.getText().toString();
						editor.putString("user_name_"+userKey, firstName);
						editor.putString("user_last_name_"+userKey, lastName);
						// The current password is copied into the old-password key, so both keys
						// hold the same value when no password change is made.
						editor.putString("user_oldpassword_"+userKey, sharedPreferences.getString("user_password_"+userKey, ""));
						Log.e("", "encodedImage .... "+encodedImage);
						// encodedImage is non-null only after an earlier FileUpload in this
						// activity succeeded. In that case the picture is saved, flagged as
						// changed and redrawn in the header.
						if(encodedImage!=null){
							editor.putString("image_data_"+userKey, encodedImage);
							editor.putBoolean("image_data_change"+userKey, true);
							previouslyEncodedImage = encodedImage;
							if(!previouslyEncodedImage.equalsIgnoreCase("")){
								byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
								Bitmap bitmap =BitmapFactory.decodeByteArray(b, 0, b.length);
								bigImageCirclell_upper.setBackgroundResource(R.drawable.user_circle);							
								user_imageView.setImageBitmap(getRoundedShape(bitmap));

							}
						}

						// Committed before the name is read back, so the header shows the value
						// just saved.
						editor.commit();
						String name=TitleCase(sharedPreferences.getString("user_name_"+userKey, "User"));
						subheader(name);
						gas =(GlobalApplicationClass)getApplicationContext();
						NetworkStatus ns1=new NetworkStatus();
						// The NetworkStatus call runs right before the application object's status
						// text is read, as in every online check here. Any text other than the
						// exact offline message counts as online.
						ns1.getConnectivityStatusString(getBaseContext());
						if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
							// The three sync flags are set to "sent" before any request goes out.
							// The SOAP tasks set them back when a step fails.
							editor.putBoolean("changeFromSetting_"+userKey, false);
							editor.putBoolean("isRegDataSendToServer_"+userKey, true);
							editor.putBoolean("isImageSendToServer_"+userKey, true);
							editor.commit();
							Log.e("jdoe........", "jdoe......"+previouslyEncodedImage);
							// With a newly picked picture, FileUpload runs first and starts
							// Updateprofile itself. Otherwise Updateprofile runs at once with the
							// photo URL already stored.
							pdlg.show();
							if(isUserImageShow){
								new FileUpload().execute();	
							}else{
								photo_url =sharedPreferences.getString("photo_url_"+userKey, "");
								new Updateprofile().execute();	
							}


						}
						else{
							Toast.makeText(getBaseContext(), getString(R.string.network_error), 1).show();
						}
					}else{
						Log.e("", "passsword check");
						// Password rules, in order. Old and new may not match ignoring case, so
						// "abcd" and "ABCD" are rejected. The new password needs at least 4
						// characters. The old password must equal the stored one exactly, with
						// case counting.
						if(oldpasswordEditText.getText().toString().equalsIgnoreCase(newpasswordEditText.getText().toString())){
							Toast.makeText(getBaseContext(),"New password must be different from old password.", 1).show();
						}else if(newpasswordEditText.getText().toString().length()<4){
							Toast.makeText(getBaseContext(), "Password should be of at least four characters!", 1).show();
						}else if(sharedPreferences.getString("user_password_"+userKey, "").equals(oldpasswordEditText.getText().toString())){
							firstName=usernameEditText.getText().toString();
							lastName=userlastnameEditText.getText().toString();
							newPass=newpasswordEditText.getText().toString();
							oldPass=oldpasswordEditText.getText().toString();
							// The new password is written locally before any server call. Setting
							// newPass here is what makes Updateprofile go on to
							// ChangeUserPassword.
							editor.putString("user_name_"+userKey, firstName);
							editor.putString("user_last_name_"+userKey, lastName);
							editor.putString("user_oldpassword_"+userKey, oldPass);
							editor.putString("user_password_"+userKey, newPass);
							if(encodedImage!=null){
								editor.putString("image_data_"+userKey, encodedImage);
								editor.putBoolean("image_data_change"+userKey, true);
								previouslyEncodedImage = encodedImage;
								if(!previouslyEncodedImage.equalsIgnoreCase("")){
									byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
									Bitmap bitmap =BitmapFactory.decodeByteArray(b, 0, b.length);
									bigImageCirclell_upper.setBackgroundResource(R.drawable.user_circle);							
									user_imageView.setImageBitmap(getRoundedShape(bitmap));

								}
								// When encodedImage is present, the picked-picture flag is cleared
								// here, so the check below goes straight to Updateprofile instead
								// of FileUpload.
								isUserImageShow=false;
							}

							editor.commit();
							gas =(GlobalApplicationClass)getApplicationContext();
							NetworkStatus ns1=new NetworkStatus();
							ns1.getConnectivityStatusString(getBaseContext());
							if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
								editor.putBoolean("changeFromSetting_"+userKey, false);
								editor.putBoolean("isRegDataSendToServer_"+userKey, true);
								editor.putBoolean("isImageSendToServer_"+userKey, true);
								editor.commit();
								pdlg.show();
								if(isUserImageShow){
									new FileUpload().execute();	
								}else{
									photo_url =sharedPreferences.getString("photo_url_"+userKey, "");
									new Updateprofile().execute();	
								}

							}else{
								Toast.makeText(getBaseContext(), getString(R.string.network_error), 1).show();
							}
							// After the request starts, or after the offline toast, the password
							// rows are hidden and emptied and the toggle goes back to 0 in both
							// cases.
							String name=TitleCase(sharedPreferences.getString("user_name_"+userKey, "User"));
							subheader(name);
							tableRow4.setVisibility(View.GONE);
							tableRow5.setVisibility(View.GONE);
							oldpasswordEditText.setText("");
							newpasswordEditText.setText("");
							password_text_click=0;
						}else{
							Toast.makeText(getBaseContext(), "Invalid password", 1).show();
						}
					}
				}

			}
		});

		home_imageView_setting=(ImageView)findViewById(R.id.home_imageView_setting);
		home_imageView_setting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Goes to the home screen for the device type and closes settings.
				if (gas.isTablet()) {
					startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
				} else {
					startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
				}
				finish();
			}
		});

		// This only reveals the chooser icon. chooseImage is assigned further down in onCreate,
		// which finishes before any click can arrive.
		bigImageCircle_setting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				/*Show the image picker chooser box*/
				chooseImage.setVisibility(View.VISIBLE);
			}
		});
		chooseImage=(ImageView)findViewById(R.id.chooseImage);
		chooseImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Asks for any openable image through ACTION_GET_CONTENT. The reply arrives in
				// onActivityResult under INTENT_REQUEST_CODE_BROWSE_PICTURE.
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				startActivityForResult(intent, INTENT_REQUEST_CODE_BROWSE_PICTURE);
			}
		});
		setting_imageView=(ImageView)findViewById(R.id.setting_imageView);
		setting_imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});

		tracking_module=(ImageView)findViewById(R.id.tracking_module);
		tracking_module.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The screen that opened settings is saved as classNameComeToSetting and
				// "SettingActivity" becomes the origin, so onBackPressed can later restore the
				// original origin. Unlike tracklistener, settings stays open here.
				gas.setClassNameComeToSetting(gas.getClassNameComeFrom());
				gas.setClassNameComeFrom("SettingActivity");
				if (gas.isTablet()) {
					startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
				} else {
					startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
				}
			}
		});
		/*---------------Calling the percentageCalculation class-------------------*/
		PercentageCalculation percentageCalculation=new PercentageCalculation(mContext);
		// Runs during onCreate, so it finishes before the first focus callback reads the stored
		// module percentage.
		percentageCalculation.calculation();
		mTxvSeekBarValue=(TextView) findViewById(R.id.txvSeekBarValue);
		// These progress views are assigned at the very end of onCreate. onWindowFocusChanged uses
		// them and only runs after onCreate returns.
		parent=(LinearLayout)findViewById(R.id.parent);
		parent_parent=(LinearLayout)findViewById(R.id.parent_parent);
		mylay=(LinearLayout)findViewById(R.id.mylay);
	}

	@Override
	public void finish() {
		super.finish();
		// Every finish on a tablet, including those from navigation and back handling, gets the
		// custom transition. Phones keep the default.
		if(gas.isTablet()){
			overridePendingTransition(R.anim.animation, R.anim.animation2);
		}
	}



	/*-------------------OnclickListener dialog---------------*/
	OnClickListener userimagelistener=new OnClickListener() {	

		@Override
		public void onClick(View v) {

			try
			{

				// A new popup is built on every click. Both device branches load the same layout.
				dialog = new Dialog(mContext,R.style.CustomDialog);
				if(gas.isTablet()){
					dialog.setContentView(R.layout.sharediloag);
				}else{
					dialog.setContentView(R.layout.sharediloag);
				}

				track=(ImageView)dialog.findViewById(R.id.track);
				track.setOnClickListener(tracklistener);
				/*---------------See that user has done the manual signing-------------------*/
				user_setting=(ImageView)dialog.findViewById(R.id.user_setting);
				// An AlphaAnimation with equal start and end values, zero duration and fillAfter
				// holds the settings icon at 30% opacity. The stored Google sign-in flag leads to
				// the same background either way.
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
				alpha.setDuration(0);
				alpha.setFillAfter(true);
				boolean gsign=sharedPreferences.getBoolean("GooglePlusLogin", false);
				if(gsign){
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				}else{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				}
				signout=(ImageView)dialog.findViewById(R.id.signout);
				signout.setBackgroundResource(R.drawable.signout);
				signout.setOnClickListener(signoutlistener);

				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

				// Pixel offsets measured from the top-right corner, set by the gravity below:
				// 97,60 on tablets, 85,70 on high-resolution slabs and 68,58 on other phones.
				if(gas.isTablet()){
					wmlp.x = 97;   //x position
					wmlp.y = 60; //y position
				}else {
					if(gas.isSlabVaryWithHighResolution()){
						wmlp.x = 85;   //x position
						wmlp.y = 70; //y position
					}else{
						wmlp.x = 68;   //x position
						wmlp.y = 58; //y position
					}
				}
				wmlp.gravity = Gravity.TOP|Gravity.RIGHT;
				dialog.getWindow().setAttributes(wmlp);


				dialog.show();


			}
			catch(Exception e)
			{
				// Any failure while building the popup is only logged, and no popup appears.
				e.printStackTrace();
			}
		}

	};


	OnClickListener tracklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Records the origin the same way as the tracker button, opens the tracker, then
			// closes settings.
			gas.setClassNameComeToSetting(gas.getClassNameComeFrom());
			gas.setClassNameComeFrom("SettingActivity");
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
			}
			finish();
		}
	};

	OnClickListener usersettinglistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Reopens the settings screen and then dismisses the header popup. dialog must already
			// have been created by userimagelistener.
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity_slab"));
			}
			dialog.dismiss();
		}
	};

	OnClickListener signoutlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Sign-out blanks the stored user key first. It then signs out of Google only when
			// that login flag is set, and opens the tablet login screen or the phone account
			// screen.
			editor.putString("user_key", "");
			editor.commit();

			boolean gsign=sharedPreferences.getBoolean("GooglePlusLogin", false);
			if(gsign){
				NetworkStatus ns1=new NetworkStatus();
				ns1.signout(getBaseContext());
			}

			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
			}
			finish();
		}
	};

	OnClickListener youtubelistner= new OnClickListener() {	

		@Override
		public void onClick(View v) {
			System.gc();
			Log.i("call inside","listnere");
			// resolveActivity is checked before starting, so a device with nothing to open the
			// link gets a toast instead of a failed start.
			String url=(String) getText(R.string.YOUTUBE_LINK);
			Intent viewIntent = new Intent(Intent.ACTION_VIEW);
			viewIntent.setData(Uri.parse(url));
			if (viewIntent.resolveActivity(getPackageManager()) != null) {
				SettingActivity.this.startActivity(viewIntent);
			}else{
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}

		}
	};

	OnClickListener resetlistener= new OnClickListener() {

		@Override
		public void onClick(View v) {
			ShowDialogForReset();

		}
	};

	/*------------OnClick Listener for redirect the app to fbcom------------*/
	OnClickListener fblistener = new OnClickListener() {	

		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns1=new NetworkStatus();
			ns1.getConnectivityStatusString(getBaseContext());

			// The Facebook link opens only when online. Offline shows the network-error toast
			// instead.
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				Log.i("------",">brightlearn");
				String url=(String) getText(R.string.FACEBOOK_LINK);
				Intent viewIntent = new Intent(Intent.ACTION_VIEW);
				viewIntent.setData(Uri.parse(url));
				if (viewIntent.resolveActivity(getPackageManager()) != null) {
					SettingActivity.this.startActivity(viewIntent);
				}else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};


	/*-----OnClick Listener for Feedback--------*/
	OnClickListener emaillistener = new OnClickListener() {	

		@Override
		public void onClick(View v) {
			System.gc();

			NetworkStatus ns1=new NetworkStatus();
			ns1.getConnectivityStatusString(getBaseContext());

			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){

				// Builds a feedback email whose body lists the app name, the version code and name
				// from the package info, the code base version resource and the device model,
				// maker and OS release.
				String appName = (String) getText(R.string.app_name);
				String subject = "Feedback for "+appName+" application";
				String emailAddress = "support@courseapp.example";

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}

				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				String appNameLine = "Application Name: "+appName+"\n";
				String versionCodeLine = "Version Code: "+versionCode+"\n";
				String versionNameLine = "Version Name: "+versionName+"\n";
				String codeBaseLine = "Code Base Version: "+ (String) getText(R.string.code_base_version)+"\n";

				String modelLine = "Phone Model "+Build.MODEL+"\n";
				String manufacturerLine = "Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase()+"\n";
				String softwareLine = "Software Version: "+Build.VERSION.RELEASE+"\n";

				// Sends plain text with one recipient and a subject through a chooser. The toast
				// covers devices with no app that handles ACTION_SEND.
				Intent i2 = new Intent(Intent.ACTION_SEND);
				i2.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
				i2.setType("text/plain");
				i2.putExtra(Intent.EXTRA_SUBJECT, subject);
				String bodyOfEmail = "Hi,\n\nMy Device Specification\n";
				i2.putExtra(Intent.EXTRA_TEXT,bodyOfEmail+appNameLine+versionCodeLine+versionNameLine+codeBaseLine+modelLine+manufacturerLine+softwareLine);

				if (i2.resolveActivity(getPackageManager()) != null) {
					SettingActivity.this.startActivity(Intent.createChooser(i2,"FeedBack Us"));
				}else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};


	/*-----OnClickListener for Rating-------*/
	OnClickListener ratinglistener = new OnClickListener() {	

		@Override
		public void onClick(View v) {

			NetworkStatus ns1=new NetworkStatus();
			ns1.getConnectivityStatusString(getBaseContext());

			// The rating dialog opens only when online. Three to five stars go straight to the
			// store page, two and one star ask a question first, and "maybe later" closes the
			// dialog. dlg keeps the dialog so maybelistener can close it.
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				System.gc();
				dlg =new Dialog(mContext); 
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.rating);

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
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}

		}
	};

	OnClickListener ratingdialogonelistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// One star: "Yes" composes the feedback email with device details, "No" opens the
			// store page.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder
			.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.")
			.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {

					System.gc();
					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for "+appName+" application";
					String emailAddress = "team@studyapp.example";

					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}

					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;
					String appNameLine = "Application Name: "+appName+"\n";
					String versionCodeLine = "Version Code: "+versionCode+"\n";
					String versionNameLine = "Version Name: "+versionName+"\n";
					String codeBaseLine = "Code Base Version: "+ (String) getText(R.string.code_base_version)+"\n";

					String modelLine = "Phone Model "+Build.MODEL+"\n";
					String manufacturerLine = "Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase()+"\n";
					String softwareLine = "Software Version: "+Build.VERSION.RELEASE+"\n";

					Intent i2 = new Intent(Intent.ACTION_SEND);
					i2.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
					i2.setType("text/plain");
					i2.putExtra(Intent.EXTRA_SUBJECT, subject);
					String bodyOfEmail = "Hi,\n\nMy Device Specification\n";
					i2.putExtra(Intent.EXTRA_TEXT,bodyOfEmail+appNameLine+versionCodeLine+versionNameLine+codeBaseLine+modelLine+manufacturerLine+softwareLine);

					if (i2.resolveActivity(getPackageManager()) != null) {
						SettingActivity.this.startActivity(Intent.createChooser(i2,"FeedBack Us"));
					}else{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				}
			})
			.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {

					// The store address is a market details URI built from mActivity's package
					// name. Any exception in this path is logged and nothing opens.
					try{
						System.gc();
						Resources res = mActivity.getResources();
						String ratingLink;
						ratingLink=mActivity.getPackageName();
						Log.i("rating","res"+ratingLink);
						ratingLink="market://details?id="+ratingLink;
						Intent viewIntent = new Intent(Intent.ACTION_VIEW);
						viewIntent.setData(Uri.parse(ratingLink));
						if (viewIntent.resolveActivity(getPackageManager()) != null) {
							SettingActivity.this.startActivity(viewIntent);
						}else{
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}

			});

			alertDialogBuilder.show();
		}
	};
	OnClickListener ratingdialogtwolistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener","ratingdialogtwolistener");
			// Two stars offer the same Yes/No choices as one star, with a different message.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder
			.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.")
			.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {

					System.gc();
					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for "+appName+" application";
					String emailAddress = "team@studyapp.example";

					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}

					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;
					String appNameLine = "Application Name: "+appName+"\n";
					String versionCodeLine = "Version Code: "+versionCode+"\n";
					String versionNameLine = "Version Name: "+versionName+"\n";
					String codeBaseLine = "Code Base Version: "+ (String) getText(R.string.code_base_version)+"\n";

					String modelLine = "Phone Model "+Build.MODEL+"\n";
					String manufacturerLine = "Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase()+"\n";
					String softwareLine = "Software Version: "+Build.VERSION.RELEASE+"\n";

					Intent i2 = new Intent(Intent.ACTION_SEND);
					i2.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
					i2.setType("text/plain");
					i2.putExtra(Intent.EXTRA_SUBJECT, subject);
					String bodyOfEmail = "Hi,\n\nMy Device Specification\n";
					i2.putExtra(Intent.EXTRA_TEXT,bodyOfEmail+appNameLine+versionCodeLine+versionNameLine+codeBaseLine+modelLine+manufacturerLine+softwareLine);

					if (i2.resolveActivity(getPackageManager()) != null) {
						SettingActivity.this.startActivity(Intent.createChooser(i2,"FeedBack Us"));
					}else{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				}
			})
			.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {

					try{
						System.gc();
						Resources res = mActivity.getResources();
						String ratingLink;
						ratingLink=mActivity.getPackageName();
						Log.i("rating","res"+ratingLink);
						ratingLink="market://details?id="+ratingLink;
						Intent viewIntent = new Intent(Intent.ACTION_VIEW);
						viewIntent.setData(Uri.parse(ratingLink));
						if (viewIntent.resolveActivity(getPackageManager()) != null) {
							SettingActivity.this.startActivity(viewIntent);
						}else{
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}

			});

			alertDialogBuilder.show();
		}
	};

	OnClickListener maybelistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			try{
				Log.i("maybelater","maybelater");
				// Closes the dialog held in dlg, which is the rating dialog when reached from its
				// button. Errors are only logged.
				dlg.dismiss();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};

	OnClickListener ratingsitelistener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			try{
				System.gc();
				// Opens the store details page for this package's name. The resolveActivity check
				// avoids a failed start when no store app is present.
				Resources res = mActivity.getResources();
				String ratingLink;
				ratingLink=mActivity.getPackageName();
				Log.i("rating","res"+ratingLink);
				ratingLink="market://details?id="+ratingLink;
				Intent viewIntent = new Intent(Intent.ACTION_VIEW);
				viewIntent.setData(Uri.parse(ratingLink));
				if (viewIntent.resolveActivity(getPackageManager()) != null) {
					SettingActivity.this.startActivity(viewIntent);
				}else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}

	};

	OnClickListener htuselistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			// Opens the how-to-use screen for the device type without closing settings.
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
			}

		}
	};

	OnClickListener emailtofriendlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			NetworkStatus ns1=new NetworkStatus();
			ns1.getConnectivityStatusString(getBaseContext());
			// Online only. Opens a share chooser with an empty recipient, a subject naming the app
			// and a short recommendation text.
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				String appName = (String) getText(R.string.app_name);
				String subject = "Have a look at "+appName+" application.";
				String emailAddress = "";

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}


				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;

				Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher);
				String body1 = "I like "+appName+", a Brightlearn application.\n\n";


				Intent i2 = new Intent(Intent.ACTION_SEND);
				i2.putExtra(Intent.EXTRA_EMAIL,new String[]{emailAddress});
				i2.setType("image/png");

				i2.putExtra(Intent.EXTRA_SUBJECT,subject);            
				String f1 = "Hello Friend ,\n\n"+body1+"I think you should use this application.\n\nIt will be helpful for you.\n\n";
				i2.putExtra(Intent.EXTRA_TEXT,f1);

				if (i2.resolveActivity(getPackageManager()) != null) {
					startActivity(Intent.createChooser(i2,"Email to Friend"));
				}else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}


			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};

	OnClickListener aboutuslistener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			// Each click builds a new dialog, creates a WebView in code, adds it to the dialog's
			// container and loads a bundled asset page. The url field is overwritten with that
			// asset path.
			dlg =new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1= (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView header=(TextView)dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strAboutUs));
			url="file:///android_asset/vellanex00welcome_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();

		}
	};

	OnClickListener disclaimerlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			// Same dialog pattern as About Us, with the disclaimer header and asset page.
			dlg =new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1= (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView header=(TextView)dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strDisclaimer));
			url="file:///android_asset/disclaimer_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();

		}
	};

	OnClickListener helpandsupportlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			// Same dialog pattern again, for the help-and-support asset page.
			dlg =new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1= (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);
			TextView header=(TextView)dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strHelpandSupport));
			url="file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
		}
	};

	/*---------------Capitalize the first letter of every word-------------------*/
	private String TitleCase(String s){
		// Upper-cases each word's first letter and lower-cases the rest. For "john smith": "john"
		// gives "John", whose length 4 differs from 10, so a space is added; "smith" brings the
		// total to 10, equal to the input, so no space follows.
		StringBuilder ret = new StringBuilder(s.length());
		for(String word : s.split(" ")){
			if(!word.isEmpty()){
				ret.append(word.substring(0,1).toUpperCase());
				ret.append(word.substring(1).toLowerCase());
			}
			// The space is added after every word until the output reaches the input's length.
			// This keeps runs of spaces: "a  b" gives the parts "a", "", "b", and the result is "A
			// B". An empty input returns an empty string.
			if(ret.length()!=s.length()){
				ret.append(" ");
			}
		}
		return ret.toString();
	}

	/*--------------For Rounding the Edges-----------------*/
	public Bitmap getRoundedShapeBig(Bitmap bitmap) {
		// Always makes a 140x140 output whatever the size of the source picture.
		int targetWidth = 140;
		int targetHeight = 140;
		Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// A corner radius of 150 is more than half of 140, so the rounded rectangle becomes a full
		// circle. That circle is the mask for the next step.
		canvas.drawRoundRect(rectF, 150, 150, paint);
		// SRC_IN keeps the picture's pixels only where the circle was drawn, and the corners stay
		// transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		Bitmap sourceBitmap = bitmap;
		// The whole source is stretched into the square target, so a non-square picture is
		// distorted rather than cropped.
		canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()),
				new Rect(0, 0, targetWidth, targetHeight), paint);
		return output;
	}

	/*-------------------------------Finish the activity----------------*/
	@Override
	public void onBackPressed() {
		// The default back handling runs first, then the origin stored in the application object
		// decides which screen to open. All name comparisons ignore case.
		super.onBackPressed();

		gas=(GlobalApplicationClass)getApplicationContext();
		Log.e("", "gas.getClassNameComeFrom() "+gas.getClassNameComeFrom());
		// When the tracker was opened from here, the origin reads "SettingActivity" and is
		// replaced by the screen saved earlier. For example, coming from Module: comeToSetting
		// holds "Module", so back opens the module screen.
		if(gas.getClassNameComeFrom().equalsIgnoreCase("SettingActivity")){
			gas.setClassNameComeFrom(gas.getClassNameComeToSetting());
		}
		if(gas.getClassNameComeFrom().equalsIgnoreCase("GoSalesTrainActivity")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("Module")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("HalfCircleOuterActivity")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("HalfCircleInnerActivity")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleInnerActivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleInnerActivity_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("TutorialActivity")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("Record_Activity")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.recordactivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.recordactivity_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("WorkbookActivity")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.workbookActivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.workbookActivity_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("Certificate")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.certificate"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.certificate_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("Congratulation")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.congratulation"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.congratulation_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("ModuleTracker")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("RepordCardActivity")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.repordCardActivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.repordCardActivity_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("SalesVocabularyModule")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.salesVocabularyModule"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.salesVocabularyModule_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("CompanyProductActivity")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.companyProductActivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.companyProductActivity_slab"));
			}
		}else if(gas.getClassNameComeFrom().equalsIgnoreCase("Flashcard")){
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
			}
		}else {
			// Any origin not listed falls back to the home screen for the device type.
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
			}
		}
		finish();
	}


	public void ShowDialogForReset() {

		try{
			AlertDialog.Builder builder = null;
			// Confirmation dialog for wiping progress. Any exception while building it is logged.
			builder = new AlertDialog.Builder(mContext);
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// On "Yes" the steps run in this order: set the state flag, clear the stored
					// progress, mark the sync string as a reset and build it, close settings, then
					// open the home screen.
					gas.setStatemanage(1);
					reset();
					gas.setUpdateOrReset("reset");
					UpdatedSynkString synkString=new UpdatedSynkString(mContext);
					synkString.UpdatedSynkStringCall();
					finish();
					if (gas.isTablet()) {
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
					} else {
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
					}
				}
			});
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	void init(){

	}

	/**
	 * Loads every tapped link inside the same WebView and returns true so no other app takes it.
	 * No code shown here attaches it to a view.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Spinner dialog with a single image, horizontally centered, with no title and not cancelable.
	 */
	private class TransparentProgressDialog extends Dialog {

		private ImageView iv;

		public TransparentProgressDialog(Context context, int resourceIdOfImage) {
			super(context, R.style.TransparentProgressDialog);
			WindowManager.LayoutParams wlmp = getWindow().getAttributes();
			wlmp.gravity = Gravity.CENTER_HORIZONTAL;
			getWindow().setAttributes(wlmp);
			setTitle(null);
			setCancelable(false);
			setOnCancelListener(null);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			iv = new ImageView(context);
			iv.setImageResource(resourceIdOfImage);
			layout.addView(iv, lParams);

			addContentView(layout, lParams);
		}

		@Override
		public void show() {
			// Each show starts a new linear rotation around the image's center: 360 degrees every
			// 3000 ms, repeated until the dialog is cancelled.
			super.show();
			RotateAnimation anim = new RotateAnimation(0.0f, 360.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE);
			anim.setDuration(3000);
			iv.setAnimation(anim);
			iv.startAnimation(anim);
		}
	}

	/*--------------For Rounding the Edges of small image at top right corner-----------------*/
	public Bitmap getRoundedShape(Bitmap bitmap) {
		// Header icon size in pixels: 120 on tablets under 9 inches, 55 on larger tablets, 60 on
		// phones. The result is stored in the targetWidth and targetHeight fields.
		if(gas.isTablet()){
			if(gas.getScreenInches()< 9){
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
		Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// The radius 150 exceeds half of every size chosen above, so the mask is a full circle,
		// and SRC_IN keeps only the picture inside it.
		canvas.drawRoundRect(rectF, 150, 150, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		Bitmap sourceBitmap = bitmap;
		canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()),
				new Rect(0, 0, targetWidth, targetHeight), paint);
		return output;
	}


	void reset(){

		// Runs through modules 1 to getTotalModule and, in each, chapters 1 to the stored chapter
		// count, resetting done flags, question counts, times and resume points. With module
		// counts 3 and 0, three chapter sets are cleared and both module percentages are set to 0.
		for(int x=1;x<=gas.getTotalModule();x++){
			// The chapter count key ends with an underscore after the user key. A missing count is
			// 0, so that module skips the inner loop.
			for(int y=1;y<=sharedPreferences.getInt("subchepterlength_"+Global.appid+"_"+x+"_"+userKey+"_", 0);y++){
				editor.putBoolean("InnerCircleVideoDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
				editor.putBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
				editor.putBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
				editor.putBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
				editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+Global.appid+"_"+x+"_"+y+"_"+userKey, false);
				editor.putInt("totalquestioncount_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
				editor.putInt("correctquestioncount_"+Global.appid+"_"+x+"_"+y+"_"+userKey, 0);
				// Start and end times go back to an all-zero timestamp string instead of being
				// removed.
				editor.putString("startTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
				editor.putString("endTime_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
				editor.putString("CurrentResume_"+Global.appid+"_"+x+"_"+y+"_"+userKey, "");
			}
			editor.putFloat("modulePercentage_"+Global.appid+"_"+x+"_"+userKey, 0);
			// Commits after each module, and the last commit also blanks the stored result
			// progress string.
			editor.commit();
		}
		editor.putString("ResultProgressString_"+userKey, "");
		editor.commit();
	}


	/*---------------to check the special character entered or not-------------------*/
	private void checkSpecialChar() {
		// "Ann Lee" gives 0. " Ann" gives 1 because it starts with a space, and "O'Neil" gives 1
		// because of the apostrophe. An empty field only logs, so the flag keeps its earlier
		// value.
		if(usernameEditText.getText().toString().length()>=1){
			String str=usernameEditText.getText().toString().substring(0,1);
			Log.e("", "str "+str);
			if (usernameEditText.getText().toString().matches("[a-zA-Z ]*") && !str.equalsIgnoreCase(" ")){
				isSpecialChar=0;
			}else{
				isSpecialChar=1;
			}
		}else{
			Log.e("", "Not Text");
		}

	}

	private void checkSpecialCharLastName() {
		// Same rule as for the first name, applied to the last-name field and its own flag.
		if(userlastnameEditText.getText().toString().length()>=1){
			String str=userlastnameEditText.getText().toString().substring(0,1);
			Log.e("", "str "+str);
			if (userlastnameEditText.getText().toString().matches("[a-zA-Z ]*") && !str.equalsIgnoreCase(" ")){
				isSpecialCharLastName=0;
			}else{
				isSpecialCharLastName=1;
			}
		}else{
			Log.e("", "Not Text");
		}

	}

	public void subheader(String heading){
		// Cuts the header name to 8 characters on tablets and 5 on phones and adds "...". On a
		// phone "Jonathan" becomes "Jonat...", while a tablet shows all 8 letters.
		if(gas.isTablet()){
			if(heading.length()>8){
				heading=	heading.substring(0,8);
				heading=	heading+"...";
			}}else{
				if(heading.length()>5){
					heading=	heading.substring(0,5);
					heading=	heading+"...";
				}
			}


		user_text.setText(heading);
	}
	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		case INTENT_REQUEST_CODE_BROWSE_PICTURE:
			// Only a confirmed pick is handled. Cancelling leaves the current picture and flags as
			// they were.
			if(resultCode == RESULT_OK){
				/*Show the user image*/
				try {              
					InputStream stream = getContentResolver().openInputStream(
							intent.getData());
					Uri selectedImageUri = intent.getData();
					// The media path is used only for its file name. A path ending in
					// "/IMG_01.jpg" gives "IMG_01.jpg", which becomes the name of the saved copy.
					String selectedImagePath = getPath(selectedImageUri);
					int index = selectedImagePath.lastIndexOf("/");
					String imageName = selectedImagePath.substring(index+1);
					Bitmap bitmap22 = BitmapFactory.decodeStream(stream);
					isUserImageShow=true;
					// Scaled to 200x200 whatever its aspect ratio. Both the large circle and the
					// header icon are then drawn with getRoundedShape.
					bitmap22 = Bitmap.createScaledBitmap(bitmap22, 200, 200,true);
					bigImageCirclell_upper.setBackgroundResource(R.drawable.user_circle);							
					bigImageCircle_setting.setImageBitmap(getRoundedShape(bitmap22));
					user_imageView.setImageBitmap(getRoundedShape(bitmap22) );


					Log.e("stream ", "stream "+stream+" "+intent.getData()+" "+requestCode+" "+bitmap22);
					if(bitmap22!=null){

						/*Save the image in storage..*/
						File myDir = new File(Environment.getExternalStorageDirectory(),mContext.getPackageName());
						if(!myDir.exists()){
							myDir.mkdir();
						}
						String fname = imageName;
						file = new File (myDir, fname);
						if (file.exists ()){
							file.delete (); 
						}
						try {
							FileOutputStream out = new FileOutputStream(file);
							bitmap22.compress(Bitmap.CompressFormat.PNG, 90, out);
							out.flush();
							out.close();
						} catch (Exception e) {
							e.printStackTrace();
						}

					}else{
						Toast.makeText(getBaseContext(), getString(R.string.strSelectImage), Toast.LENGTH_LONG).show();
					}
				} catch (FileNotFoundException e) {
					// The stream, path lookup, decoding and save all sit in this try, so any
					// failure is only logged.
					e.printStackTrace();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			break;

		default:
			break;
		}
	}
	public String getPath(Uri uri) {
		// Asks the content provider for the DATA column of the chosen item and returns it from the
		// first row.
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	public class FileUpload extends AsyncTask<Void, Void, String> {

		private String URL = "";

		@Override
		protected String doInBackground(Void... params) {
			String result="";
			String resultStr="";
			try {
				URL = getString(R.string.web_service_link_restfullwebservice);
				String method="/uploadfile";
				String subjectkey="YOUR_APP_KEY";
				String token=sharedPreferences.getString("token", "");

				HttpClient httpclient = new DefaultHttpClient();
				httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
				HttpPost httppost = new HttpPost(URL+method);
				httppost.setHeader("appkey", subjectkey);
				httppost.setHeader("accesstoken", token);
				MultipartEntity mpEntity = new MultipartEntity();
				String contentType = "image/png";
				// Sends the picked PNG file as the multipart part "userfile", with appkey and
				// accesstoken headers.
				ContentBody cbFile = new FileBody(file, contentType);
				cbFile.getMediaType();

				mpEntity.addPart("userfile", cbFile);

				httppost.setEntity(mpEntity);
				HttpResponse response = httpclient.execute(httppost);
				BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				String line = null;

				try {
					// Response lines are joined without separators before they are parsed as JSON.
					while ((line = in.readLine()) != null) {
						Log.i("upload file", line);
						resultStr += line;

					}

					in.close();
				} catch (IOException e) {
					e.printStackTrace();  }
				/*---------------parsing the response-------------------*/
				JSONObject jsonobj=new JSONObject(resultStr);
				// The error field is compared as text. "false" means success, and a fresh access
				// token replaces the stored one.
				String errorFlag=jsonobj.getString("error");
				if(errorFlag.equalsIgnoreCase("false")){
					token=jsonobj.getString("accesstoken");
					editor.putString("token", token);
					editor.commit();
					photo_url=jsonobj.getString("photo_url");
					// Downloads the picture at the returned URL, re-encodes it as JPEG at quality
					// 100 and stores it as Base64 in encodedImage and in preferences.
					URL url = new URL(photo_url);
					InputStream is = url.openStream();
					Bitmap bitmap=BitmapFactory.decodeStream(is);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					byte[] imageBytes = baos.toByteArray();
					encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
					editor.putString("image_data_"+userKey, encodedImage);
					editor.commit();
					result="success";
				}else{
					result=jsonobj.getString("message");
				}

			} catch (Exception e) {
				result = e.getMessage();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try{
				if(result!=null){
					if(result.equalsIgnoreCase("success")){
						new Updateprofile().execute();
					}
					else{
						pdlg.cancel();
						editor.putString("user_key", "");
						editor.commit();
						Toast.makeText(getBaseContext(), result, Toast.LENGTH_LONG).show();
					}}else{
						editor.putString("user_key", "");
						editor.commit();
						pdlg.cancel();
						Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
					}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	public class ChangeUserPassword extends AsyncTask<Void, Void, String> {

		private String URL = "";


		@Override
		protected String doInBackground(Void... params) {
			String result="";
			try {
				URL = getString(R.string.web_service_link_restfullwebservice);
				String method="/user/brightlearn/password/change";
				String subjectkey="YOUR_APP_KEY";
				String token=sharedPreferences.getString("token", "");

				DefaultHttpClient httpClient1 = new DefaultHttpClient();
				HttpPost httpPost1 = new HttpPost(URL+method);
				httpPost1.setHeader("appkey", subjectkey);
				httpPost1.setHeader("accesstoken", token);
				httpPost1.setHeader("Content-Type", "application/json");
				List<NameValuePair> postParameters1 = new ArrayList<NameValuePair>();
				postParameters1.add(new BasicNameValuePair("oldpassword",oldPass));
				postParameters1.add(new BasicNameValuePair("newpassword",newPass));
				UrlEncodedFormEntity formEntity1 = new UrlEncodedFormEntity(postParameters1);
				httpPost1.setEntity(formEntity1);
				HttpResponse response = httpClient1.execute(httpPost1);
				HttpEntity resEntity1 = response.getEntity();
				String line = "";
				BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				try {
					while ((line = in.readLine()) != null) {
						Log.i("ChangeUserPassword",line);
						result += line;
					}
					in.close();
				} catch (IOException e) {
					e.printStackTrace();  
				}


			} catch (Exception e) {
				result = e.getMessage();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			try{
				super.onPostExecute(result);
				// newPass is cleared before the reply is read, so a later Updateprofile does not
				// start another password change.
				newPass=null;
				Log.e("onPostExecute", "onPostExecute.. "+result);
				if(result!=null){
					JSONObject jsonobj=new JSONObject(result);
					String errorFlag=jsonobj.getString("error");
					Log.e("token", "token "+(token==null?"missing":"present"));
					Log.e("error", "error"+errorFlag);
					// Success stores the new access token and shows the server's message. An error
					// reply, a null result or unparsable text all blank the stored user key and
					// cancel the spinner.
					if(errorFlag.equalsIgnoreCase("false")){
						token=jsonobj.getString("accesstoken");
						editor.putString("token", token);
						editor.commit();
						String msg=jsonobj.getString("message");
						Toast.makeText(getBaseContext(), msg, Toast.LENGTH_LONG).show();
					}else{
						try{
						String msg=jsonobj.getString("message");
						pdlg.cancel();
						editor.putString("user_key", "");
						editor.commit();
						Toast.makeText(getBaseContext(), msg, Toast.LENGTH_LONG).show();
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}else{
					editor.putString("user_key", "");
					editor.commit();
					pdlg.cancel();
					Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
				}
			}catch(Exception e){
				Log.e("", "Catch last "+e.getMessage());
				editor.putString("user_key", "");
				editor.commit();
				pdlg.cancel();
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}}
	
	
	
	public class Updateprofile extends AsyncTask<Void, Void, String> {

		private String URL = "";


		@Override
		protected String doInBackground(Void... params) {
			String result="";
			try {
				URL = getString(R.string.web_service_link_restfullwebservice);
				String method="/user/profile";
				String subjectkey="YOUR_APP_KEY";
				String token=sharedPreferences.getString("token", "");

				DefaultHttpClient httpClient1 = new DefaultHttpClient();
				HttpPost httpPost1 = new HttpPost(URL+method);
				httpPost1.setHeader("appkey", subjectkey);
				httpPost1.setHeader("accesstoken", token);
				httpPost1.setHeader("Content-Type", "application/json");
				List<NameValuePair> postParameters1 = new ArrayList<NameValuePair>();
				postParameters1.add(new BasicNameValuePair("first_name",usernameEditText.getText().toString()));
				postParameters1.add(new BasicNameValuePair("last_name",userlastnameEditText.getText().toString()));
				postParameters1.add(new BasicNameValuePair("photo_url",photo_url.toString()));
				UrlEncodedFormEntity formEntity1 = new UrlEncodedFormEntity(postParameters1);
				httpPost1.setEntity(formEntity1);
				HttpResponse response = httpClient1.execute(httpPost1);
				HttpEntity resEntity1 = response.getEntity();
				String line = "";
				BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				try {
					while ((line = in.readLine()) != null) {
						Log.i("Getting from Updateprofile", line);
						result += line;
					}
					in.close();
				} catch (IOException e) {
					e.printStackTrace();  
				}


			} catch (Exception e) {
				result = e.getMessage();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			try{
				super.onPostExecute(result);
				Log.e("onPostExecute", "onPostExecute.. "+result);
				if(result!=null){
					JSONObject jsonobj=new JSONObject(result);
					String errorFlag=jsonobj.getString("error");
					Log.e("token", "token "+(token==null?"missing":"present"));
					Log.e("error", "error"+errorFlag);
					// On success the new token is stored and the spinner cancelled before the
					// password request is chained.
					if(errorFlag.equalsIgnoreCase("false")){
						token=jsonobj.getString("accesstoken");
						editor.putString("token", token);
						editor.commit();
						pdlg.cancel();
					// The password request follows only when Save took a password change (newPass,
					// cleared once the request has been answered).
					if(newPass!=null)
							new ChangeUserPassword().execute();
					}else{
						// An error reply cancels the spinner, blanks the stored user key and shows
						// the server's message.
						try{
						String msg=jsonobj.getString("message");
						pdlg.cancel();
						editor.putString("user_key", "");
						editor.commit();
						Toast.makeText(getBaseContext(), msg, Toast.LENGTH_LONG).show();
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}else{
					editor.putString("user_key", "");
					editor.commit();
					pdlg.cancel();
					Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
				}
			}catch(Exception e){
				Log.e("", "Catch last "+e.getMessage());
				editor.putString("user_key", "");
				editor.commit();
				pdlg.cancel();
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}}



	public class UpdatePasswordAsynk extends AsyncTask<Void, Void, String> {
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/UpDatePassword";
		private String URL = "";
		String textResult;

		@Override
		protected String doInBackground(Void... params) {
			URL = getString(R.string.web_service_secured_link);
			try {
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL);
				String bodyOut="<?xml version=\"1.0\" encoding=\"utf-8\"?>\n\t<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">\n  <soap12:Header>/n    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n     <ServerUserName>"+getString(R.string.secured_login_string)+"</ServerUserName>\n     <ServerPassword>"+getString(R.string.secured_password_string)+"</ServerPassword>\n   </AuthSoapHd>\n </soap12:Header> \n <soap12:Body> \n " +
						"\t<UpDatePassword xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">" +
						" \n    \t<EmailId>"+sharedPreferences.getString("user_key", "")+"</EmailId> " +
						"\n   \t<OldPassword>"+oldPass+"</OldPassword>\n  \t\t<NewPassword>"+newPass+"</NewPassword>\n  \t</UpDatePassword> " +
						"\n </soap12:Body>\n</soap12:Envelope>\n";
				StringEntity soapEntity = new StringEntity(bodyOut,"UTF-8");
				soapEntity.setContentType("text/xml");
				httpPost.addHeader("SOAPAction","www.XMLWebServiceSoapHeaderAuth.net/UpDatePassword");
				httpPost.setEntity(soapEntity);
				HttpResponse httpResponse=httpClient.execute(httpPost);
				HttpEntity resEntity = httpResponse.getEntity();
				String response=EntityUtils.toString(resEntity);
				XmlParser  parser = new XmlParser();
				textResult=parser.getResult(response,"UpDatePasswordResult");
				Log.i("response from server UpdatePasswordAsynk ",textResult+"");
			}catch(Exception e){
				e.printStackTrace();
			}
			return textResult;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				pdlg.cancel();
			} catch (Exception e4) {
				e4.printStackTrace();
			}

			// "success" starts the name update. Anything else puts the three sync flags back to
			// the opposite of the values Save wrote before sending.
			if(result!=null){
				if(result.equalsIgnoreCase("success")){
					new UpdateUserNameAsynk().execute();
				}else{
					editor.putBoolean("changeFromSetting_"+userKey, true);
					editor.putBoolean("isRegDataSendToServer_"+userKey, false);
					editor.putBoolean("isImageSendToServer_"+userKey, false);
					editor.commit();
				}
				Log.e("result", "result : "+result);
			}else{
				editor.putBoolean("changeFromSetting_"+userKey, true);
				editor.putBoolean("isRegDataSendToServer_"+userKey, false);
				editor.putBoolean("isImageSendToServer_"+userKey, false);
				editor.commit();
			}
		}
	}

	public class UpdateUserNameAsynk extends AsyncTask<Void, Void, String> {
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/UpDateUserName";
		private String URL = "";
		String textResult;

		@Override
		protected String doInBackground(Void... params) {
			URL = getString(R.string.web_service_secured_link);
			try {
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL);
				String bodyOut="<?xml version=\"1.0\" encoding=\"utf-8\"?>\n\t<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">\n  <soap12:Header>/n    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n     <ServerUserName>"+getString(R.string.secured_login_string)+"</ServerUserName>\n     <ServerPassword>"+getString(R.string.secured_password_string)+"</ServerPassword>\n   </AuthSoapHd>\n </soap12:Header> \n <soap12:Body> \n " +
						"\t<UpDateUserName xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">" +
						" \n    \t<EmailId>"+sharedPreferences.getString("user_key", "")+"</EmailId> " +
						"\n   \t<FirstName>"+firstName+"</FirstName>\n  \t\t<LastName>"+lastName+"</LastName>\n  \t</UpDateUserName> " +
						"\n </soap12:Body>\n</soap12:Envelope>\n";
				StringEntity soapEntity = new StringEntity(bodyOut,"UTF-8");
				soapEntity.setContentType("text/xml");
				httpPost.addHeader("SOAPAction","www.XMLWebServiceSoapHeaderAuth.net/UpDateUserName");
				httpPost.setEntity(soapEntity);
				HttpResponse httpResponse=httpClient.execute(httpPost);
				HttpEntity resEntity = httpResponse.getEntity();
				String response=EntityUtils.toString(resEntity);
				XmlParser  parser = new XmlParser();
				textResult=parser.getResult(response,"UpDateUserNameResult");
				Log.i("response from server UpdateUserNameAsynk ",textResult+"");
			}catch(Exception e){
				e.printStackTrace();
			}
			return textResult;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				pdlg.cancel();
			} catch (Exception e4) {
				e4.printStackTrace();
			}

			// "success" moves on to the photo step. Other results and null restore the sync flags
			// the same way as the password task.
			if(result!=null){
				if(result.equalsIgnoreCase("success")){
					new photoAsynk1().execute();
				}else{
					try {
						pdlg.cancel();
					} catch (Exception e3) {
						e3.printStackTrace();
					}
					editor.putBoolean("changeFromSetting_"+userKey, true);
					editor.putBoolean("isRegDataSendToServer_"+userKey, false);
					editor.putBoolean("isImageSendToServer_"+userKey, false);
					editor.commit();
				}
				Log.e("result", "result : "+result);
			}else{
				try {
					pdlg.cancel();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				editor.putBoolean("changeFromSetting_"+userKey, true);
				editor.putBoolean("isRegDataSendToServer_"+userKey, false);
				editor.putBoolean("isImageSendToServer_"+userKey, false);
				editor.commit();
			}
		}}

	public class photoAsynk1 extends AsyncTask<Void, String, String> {
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/setuserphoto";

		private String URL = "";

		@Override
		protected String doInBackground(Void... params) {
			Log.d("photoAsynk1 emailText.getText().toString().length()", "emailText.getText().toString().length() "+emailEditText.getText().toString().length());
			String textResult = null;
			Log.i("response from server photoAsynk1 ","photoAsynk1 ");
			URL = getString(R.string.web_service_secured_link);
			try {
				HttpClient  httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL);
				String bodyOut="<?xml version=\"1.0\" encoding=\"utf-8\"?>\n\t<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">\n  <soap12:Header>/n    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n     <ServerUserName>"+getString(R.string.secured_login_string)+"</ServerUserName>\n     <ServerPassword>"+getString(R.string.secured_password_string)+"</ServerPassword>\n   </AuthSoapHd>\n </soap12:Header> \n <soap12:Body> \n " +
						"\t<setuserphoto  xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">" +
						" \n    \t<EmailId>"+sharedPreferences.getString("user_key", "")+"</EmailId> " +
						"\n   \t<Photostring>"+encodedImage+"</Photostring>\n  \t</setuserphoto> " +
						"\n </soap12:Body>\n</soap12:Envelope>\n";
				StringEntity soapEntity = new StringEntity(bodyOut,"UTF-8");
				soapEntity.setContentType("text/xml");
				httpPost.addHeader("SOAPAction","www.XMLWebServiceSoapHeaderAuth.net/setuserphoto");
				httpPost.setEntity(soapEntity);
				HttpResponse httpResponse1=httpClient.execute(httpPost);
				HttpEntity resEntity1 = httpResponse1.getEntity();
				String response1=EntityUtils.toString(resEntity1);
				XmlParser  parser = new XmlParser();
				textResult=parser.getResult(response1,"setuserphotoResult");
				Log.i("response from server photoAsynk1",textResult+"");
				pdlg.cancel();

			}catch(NullPointerException exception){
				System.out.println("The null pointer  Errors are "+ exception.toString());
			}catch (Exception e) {
				e.printStackTrace();
			}
			return textResult;

		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				pdlg.cancel();
			} catch (Exception e2) {
				e2.printStackTrace();
			}

			// "success" and "InvalidEmailId" each show a toast and leave the sync flags as Save
			// set them. Any other result or null sets them back.
			if(result!=null){
				if(result.equalsIgnoreCase("success")){

					Toast.makeText(getBaseContext(), "Changes successfully saved", Toast.LENGTH_LONG).show();
				}else if(result.equalsIgnoreCase("InvalidEmailId")){
					Toast.makeText(getBaseContext(), "Incorrect Email Id.", Toast.LENGTH_LONG).show();
				}else{
					editor.putBoolean("changeFromSetting_"+userKey, true);
					editor.putBoolean("isRegDataSendToServer_"+userKey, false);
					editor.putBoolean("isImageSendToServer_"+userKey, false);
					editor.commit();
				}
			}else{
				editor.putBoolean("changeFromSetting_"+userKey, true);
				editor.putBoolean("isRegDataSendToServer_"+userKey, false);
				editor.putBoolean("isImageSendToServer_"+userKey, false);
				editor.commit();
			}
		}}
}
