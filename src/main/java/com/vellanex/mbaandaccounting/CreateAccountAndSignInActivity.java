/*
 * Runs the sign-in screen and carries Google and Facebook logins through to a REST backend, while
 * the email and create-account buttons only hand off to other screens. For Google, the
 * GoogleApiClient is connected in onStart; connection failures pass through onConnectionFailed,
 * resolveSignInError and onActivityResult, and onConnected then starts GetTokenClass and
 * LoadProfileImage, which leads to GoogleLoginAsynk and, when the server reports an error, to
 * googleregAsynk1 and back. For Facebook, loginToFacebook authorizes, getProfileInformation reads
 * the profile, and DownloadFilesTask leads to facebookLoginAsynk and, when needed, to
 * facebookregAsynk1. Every step shares state through fields: personName, personEmail,
 * personPhotoUrl, the one encrypted-preferences editor and the non-cancellable progress dialog
 * pdlg. Results are persisted as keys that end in the user's email and as a token string that
 * later requests send.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.model.people.Person;
import com.securepreferences.SecurePreferences;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click listener and both GoogleApiClient callback interfaces itself, so button
 * taps, connection success, suspension and failure all arrive as methods of this activity and work
 * on the same fields.
 */
public class CreateAccountAndSignInActivity extends Activity implements
		View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Encrypted preference store created in onCreate under a name built from the package name; it
	 * holds token, user_key, login flags and the per-email profile keys.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * One editor is shared by the activity and every async task, so values only reach storage when
	 * some path calls commit on it.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Helper that builds form bodies with getPostDataString for the Google tasks and sends the
	 * request made by GetUserIdAsynk.
	 */
	WebServiceHelperMethod webServiceHelper;
	private ImageView loginGoogleImage;
	private ImageButton signInImage;
	private ImageView facebooklogin;
	private ImageView linkedlogin;
	private ImageView emaillogin;
	private TextView letsText;
	private ImageButton createAccountImage;
	TextView guest;
	Context context;
	/**
	 * Holds the last token read from a server response; in GetUserIdAsynk's error branch it
	 * receives the server's message text instead.
	 */
	String token;
	/**
	 * Set to "google" or "facebook" by onClick before a login starts; onActivityResult uses it to
	 * decide which SDK receives the activity result.
	 */
	String loginwith;
	/**
	 * Lower-cased email of the user being logged in, set just before a login task starts;
	 * setuserprograss builds its preference keys from it.
	 */
	String userKey;
	private ImageView createAccount;

	/**
	 * UserRegStringFinal is placed inside the UserRegistrationXml element of regAsynk1's SOAP
	 * body.
	 */
	String UserRegString, UserRegStringFinal;
	/**
	 * Shared by both SOAP tasks: the background step stores the parsed result text here and
	 * returns it.
	 */
	String responseText;
	String progress1;

	// google login
	String personName;
	String personEmail;
	/**
	 * Counts successful SOAP registrations for this activity instance; it starts at zero and
	 * numbers the user_email_reg_ keys.
	 */
	private int RegCount;
	/**
	 * Device identifier written to the application object and stored as UUID after a successful
	 * SOAP registration.
	 */
	String getDeviceId="";
	int[] HalfOuterCircleCountArray = {8, 4, 4, 3, 6, 10, 1};
	// Profile pic image size in pixels
	private static final int PROFILE_PIC_SIZE = 400;

	/**
	 * Declared for Google profile organization data; none of the code here assigns or reads it.
	 */
	List<Person.Organizations> organizations;

	private ProgressDialog pdlg;

	/**
	 * Last failure recorded by onConnectionFailed; resolveSignInError starts its resolution, so it
	 * must be set before the Google button is handled.
	 */
	private ConnectionResult mConnectionResult;

	/* Request code used to invoke sign in user interactions. */
	private static final int RC_SIGN_IN = 0;

	/* Client used to interact with Google APIs. */
	private GoogleApiClient mGoogleApiClient;

	/*
	 * A flag indicating that a PendingIntent is in progress and prevents us
	 * from starting further intents.
	 */
	private boolean mIntentInProgress;

	/**
	 * Set when the user taps the Google button, so that later connection failures are resolved at
	 * once; cleared when a resolution returns without RESULT_OK.
	 */
	private boolean mSignInClicked;

	/**
	 * The only dialog id that onCreateDialog handles itself; any other id goes to the superclass.
	 */
	private static final int DIALOG_GET_GOOGLE_PLAY_SERVICES = 1;

	private static final int REQUEST_CODE_SIGN_IN = 1;

	/**
	 * Request code passed to the Play services error dialog that onCreateDialog builds.
	 */
	private static final int REQUEST_CODE_GET_GOOGLE_PLAY_SERVICES = 2;

	private PlusClient mPlusClient;

	/**
	 * Base64 JPEG of the profile picture, or an empty string when the download produced no bitmap;
	 * stored under image_data_ plus the email.
	 */
	String encodedImage;

	/**
	 * Photo URL sent as photo_link when registering: the resized Google image URL, or the Graph
	 * picture URL, token included, for Facebook.
	 */
	String personPhotoUrl;

	/**
	 * Application-wide object used to read device class, screen size, network status and subject
	 * key, and to store the device id and API client.
	 */
	private GlobalApplicationClass gas;

	// facebook

	private AsyncFacebookRunner mAsyncRunner;

	/**
	 * Name string declared for single sign-on data; it is not used by the code here.
	 */
	String FILENAME = "AndroidSSO_data";

	/**
	 * Activity-private preferences that hold the Facebook access_token and access_expires;
	 * logoutFromFacebook clears all of them.
	 */
	private SharedPreferences mPrefs;

	/**
	 * Facebook session built from the app id in Global; loginToFacebook, mAsyncRunner and
	 * onActivityResult all use this same instance.
	 */
	private Facebook facebook = new Facebook(Global.facebookid);

	/**
	 * Picks a layout by device class, binds the four login buttons, builds the Google client and
	 * publishes it on the application object. The client is only built here; onStart is what
	 * connects it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		gas = (GlobalApplicationClass) getApplicationContext();
		
		// Preferences are opened before the layout so that every later step can use editor.
		sharedPreferences = new SecurePreferences(CreateAccountAndSignInActivity.this, "sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();

		// Tablets smaller than 9 inches get the small-tablet layout, or its hd variant at density
		// 240, and larger tablets get the standard layout. For example, a 7-inch tablet at density
		// 240 uses create_account_sign_in_smalltab_hd, while a 10-inch tablet uses
		// create_account_sign_in.
		if (gas.isTablet()) {

			if (gas.getScreenInches() < 9) {

				if (gas.getDensity() == 240) {

					setContentView(R.layout.create_account_sign_in_smalltab_hd);
				}

				else {

					setContentView(R.layout.create_account_sign_in_smalltab);
				}
			}

			else {

				setContentView(R.layout.create_account_sign_in);
			}
		}

		else {

			// Any device that is not a tablet uses the slab layout.
			setContentView(R.layout.create_account_sign_in_slab_gst);

		}

		context = this;

		webServiceHelper = new WebServiceHelperMethod(context);

		// The dialog cannot be dismissed by touch or back, so each login path has to call cancel
		// itself when it finishes or fails.
		pdlg = new ProgressDialog(this);
		pdlg.setTitle(getString(R.string.please_wait));
		pdlg.setCanceledOnTouchOutside(false);
		pdlg.setCancelable(false);
		mAsyncRunner = new AsyncFacebookRunner(facebook);
		loginGoogleImage = (ImageView) findViewById(R.id.googlelogin);
		
		// The Google button is hidden outside the "google" market; onStart uses the same check, so
		// the client is built but not connected there.
		if(!Global.market.equalsIgnoreCase("google")) {
			
			loginGoogleImage.setVisibility(View.GONE);	
		}
		
		facebooklogin = (ImageView) findViewById(R.id.facebooklogin);
		linkedlogin = (ImageView) findViewById(R.id.linkedlogin);
		emaillogin = (ImageView) findViewById(R.id.emaillogin);
		createAccount = (ImageView) findViewById(R.id.createAccount);
		emaillogin.setOnClickListener(this);
		createAccount.setOnClickListener(this);
		loginGoogleImage.setOnClickListener(this);
		facebooklogin.setOnClickListener(this);

		// Initializing google plus api client
		try {

			// Requests the Plus API with the email, profile and login scopes; the email scope is
			// the one GetTokenClass later asks a token for.
			mGoogleApiClient = new GoogleApiClient.Builder(this)
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this).addApi(Plus.API, null)
					.addScope(new Scope("https://www.googleapis.com/auth/userinfo.email"))
					.addScope(Plus.SCOPE_PLUS_PROFILE)
					.addScope(Plus.SCOPE_PLUS_LOGIN).build();

			Log.i("Inside ", mGoogleApiClient.toString());
		} catch (Exception e) {

			// When building fails, mGoogleApiClient stays null and that null is what gets stored
			// on the application object below.
			Log.e("Error ", e.getMessage());
		}

		// Other screens can reach this client through the application object; onStop logs it from
		// there.
		gas.setmPlusClient1(mGoogleApiClient);

	}

	@Override
	public void onClick(View v) {

		// Email and create-account taps set statemanage to 1, start the tablet or slab screen by
		// its action name, then finish this one. Google and Facebook taps first record loginwith,
		// which onActivityResult needs later.
		switch (v.getId()) {

		case R.id.createAccount:

			gas.setStatemanage(1);

			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.registrationActivity"));
			} else {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.registrationActivity_slab"));
			}
			finish();

			break;

		case R.id.emaillogin:

			gas.setStatemanage(1);

			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.loginActivity"));
			} else {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.loginActivity_slab"));
			}
			finish();
			break;

		case R.id.googlelogin:

			loginwith="google";
			googleplushlogin();
			break;

		case R.id.facebooklogin:

			loginwith="facebook";
			loginToFacebook();
			break;

		}
	}

	/**
	 * Starts a Google login after a network check, either with a fixed local profile or through
	 * the Google client's sign-in resolution.
	 */
	void googleplushlogin() {
		
		// The connectivity check runs first and the status is then read back from the application
		// object; only the text "Not connected to Internet", in any letter case, stops the login
		// and shows the network toast.
		NetworkStatus ns=new NetworkStatus();
		ns.getConnectivityStatusString(getBaseContext());
		
		if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
		{
			
			
		// With Global.locally set, the Google client is skipped: a fixed profile is written
		// straight to preferences and GoogleLoginAsynk is started. The fixed name "Sample android"
		// splits into first name "Sample" and last name "android".
		if(Global.locally==true)
		{
			pdlg.show();
			
			personEmail="sample.user@mail.example";
			
			editor.putBoolean("GooglePlusLogin", true);
			editor.putString("user_key", personEmail);
			Log.e("", "personName.. " + personName);
			personName = "Sample android";
			if (personName.contains(" ")) {
				String[] splitName = personName.split(" ");

				editor.putString("user_name_" + personEmail, splitName[0]);
				editor.putString("user_last_name_" + personEmail,
						splitName[1]);
			} else {

				editor.putString("user_name_" + personEmail, personName);
				editor.putString("user_last_name_" + personEmail, "");

			}

			editor.putString("image_data_" + personEmail,"");
			editor.commit();

			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			getDeviceId = telephonyManager.getDeviceId();
			// If the telephony device id is present, the stored id becomes the secure Android id;
			// otherwise an empty string is stored.
			if (getDeviceId != null) {
				getDeviceId = Settings.Secure.getString(getContentResolver(),
						Settings.Secure.ANDROID_ID);
			} else {
				getDeviceId = "";
			}

			gas.setDeviceId(getDeviceId);

			userKey = personEmail.toLowerCase();

			new GoogleLoginAsynk().execute();
		}
		else{
		try {

			pdlg.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			
			// A connection attempt that is still running is left alone. Otherwise the tap is
			// recorded and the stored failure is resolved, and the progress dialog stays up until
			// a later callback cancels it.
			if (!mGoogleApiClient.isConnecting()) {
				mSignInClicked = true;
				resolveSignInError();
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
		
		}
		}
		else{

			Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * Starts the resolution UI attached to the stored failure, whose outcome comes back through
	 * onActivityResult with RC_SIGN_IN. If the intent cannot be sent, the flag is reset and the
	 * client reconnects, producing a fresh failure through onConnectionFailed. A failure without a
	 * resolution is ignored here.
	 */
	private void resolveSignInError() {

		if (mConnectionResult.hasResolution()) {
			try {
				mIntentInProgress = true;
				mConnectionResult.startResolutionForResult(this, RC_SIGN_IN);
			} catch (IntentSender.SendIntentException e) {
				// The intent was canceled before it was sent. Return to the
				// default
				// state and attempt to connect to get an updated
				// ConnectionResult.
				mIntentInProgress = false;
				mGoogleApiClient.connect();
			}
		}
	}

	// fb code

	public void loginToFacebook() {
		
		// Uses the same network check as the Google path before anything touches the Facebook
		// session.
		NetworkStatus ns=new NetworkStatus();
		ns.getConnectivityStatusString(getBaseContext());
		
		if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
		{
		
		// Restores the saved token and expiry into the session. The authorization dialog is shown
		// only when the restored session is not valid, and a zero expiry is not applied.
		mPrefs = getPreferences(MODE_MULTI_PROCESS);
		String access_token = mPrefs.getString("access_token", null);
		long expires = mPrefs.getLong("access_expires", 0);

		if (access_token != null) {
			facebook.setAccessToken(access_token);
			Log.d("FB Sessions", "" + facebook.isSessionValid());
		}

		if (expires != 0) {
			facebook.setAccessExpires(expires);
		}

		if (!facebook.isSessionValid()) {

			// Asks for the email and publish_stream permissions. The SDK returns its result
			// through onActivityResult, which forwards it to authorizeCallback only when loginwith
			// is "facebook".
			facebook.authorize(
					this,
					new String[] { "email",
							"publish_stream" },

					new Facebook.DialogListener() {
						@Override
						public void onCancel() {
						}

						@Override
						public void onComplete(Bundle values) {

							// This local editor writes to the private mPrefs rather than the
							// encrypted store; DownloadFilesTask later reads the token saved here
							// to build the picture URL.
							SharedPreferences.Editor editor = mPrefs
									.edit();
							editor.putString("access_token",
									facebook.getAccessToken());
							editor.putLong("access_expires",
									facebook.getAccessExpires());
							editor.commit();

							// The profile is requested only after the token is committed, because
							// the picture download depends on it.
							getProfileInformation();

						}

						@Override
						public void onError(DialogError error) {
						}

						@Override
						public void onFacebookError(FacebookError fberror) {
						}
					});

		}
		}
		else{

			Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * Get Profile information by making request to Facebook Graph API
	 */
	public void getProfileInformation() {

		// Shows the progress dialog and asks the Graph API for "me" on a background runner. On
		// completion it parses name, email and link, then starts DownloadFilesTask; a missing
		// field throws JSONException, which is only printed.
		if (pdlg != null) {
			pdlg.show();
		}
		mAsyncRunner.request("me", new AsyncFacebookRunner.RequestListener() {
			@Override
			public void onComplete(String response, Object state) {
				Log.d("Profile", response);
				String json = response;
				try {
					// Facebook Profile JSON data
					JSONObject profile = new JSONObject(json);

					// getting name of the user
					personName = profile.getString("name");

					// getting email of the user
					personEmail = profile.getString("email");

					String link = profile.getString("link");
					Log.d("", "link " + link);

					new DownloadFilesTask().execute();

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onIOException(IOException e, Object state) {
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e,
					Object state) {
			}

			@Override
			public void onMalformedURLException(MalformedURLException e,
					Object state) {
			}

			@Override
			public void onFacebookError(FacebookError e, Object state) {
			}

		});
	}

	/**
	 * Empties all of mPrefs, including the saved token and expiry, so the next loginToFacebook has
	 * to authorize again; it runs only after the picture URL has been built from that token.
	 */
	public void logoutFromFacebook() {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * Background Async task to load user profile picture from url
	 * */
	private class DownloadFilesTask extends
			AsyncTask<Void, Void, Bitmap> {
		/**
		 * Reads the saved token back from mPrefs, builds the Graph picture URL, remembers it as
		 * personPhotoUrl and decodes the image; an IOException leaves the result null.
		 */
		@Override
		protected Bitmap doInBackground(Void... urls) {
			Bitmap bmp = null;
			try {
				mPrefs = getPreferences(MODE_MULTI_PROCESS);
				String access_token = mPrefs.getString("access_token", null);
				// token url
				URL url = new URL(
						"https://graph.facebook.com/me/picture?access_token="
								+ access_token);
				personPhotoUrl = url.toString();
				
				Log.d("iamge", url.toString());
				bmp = BitmapFactory.decodeStream(url.openConnection()
						.getInputStream());

			} catch (IOException e) {
				e.printStackTrace();
			}

			return bmp;
		}

		/**
		 * Turns the bitmap into a Base64 JPEG at quality 100, or an empty string, and stores the
		 * profile under keys ending in the email. This Facebook path sets the same GooglePlusLogin
		 * flag as the Google path.
		 */
		@Override
		protected void onPostExecute(Bitmap result) {

			encodedImage = "";
			if (result != null) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				result.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] b = baos.toByteArray();
				encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
			}
			editor.putBoolean("GooglePlusLogin", true);
			editor.putString("user_key", personEmail);
			Log.e("", "personName.. " + personName);
			String[] splitName;

			// Only the first two space-separated words are kept: "Ann Marie Lee" is stored as
			// first name "Ann" and last name "Marie", and a one-word name is stored with an empty
			// last name.
			if (personName.contains(" ")) {
				 splitName = personName.split(" ");

				editor.putString("user_name_" + personEmail, splitName[0]);
				editor.putString("user_last_name_" + personEmail,
						splitName[1]);
			} else {

				editor.putString("user_name_" + personEmail, personName);
				editor.putString("user_last_name_" + personEmail, "");

			}

			editor.putString("image_data_" + personEmail,
					encodedImage);
			editor.commit();
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			getDeviceId = telephonyManager.getDeviceId();
			if (getDeviceId != null) {
				getDeviceId = Settings.Secure.getString(getContentResolver(),
						Settings.Secure.ANDROID_ID);
			} else {
				getDeviceId = "";
			}

			gas.setDeviceId(getDeviceId);

			// The token is no longer needed once the picture URL exists, so the Facebook
			// preferences are cleared before the server login starts.
			logoutFromFacebook();
			gas.setStatemanage(1);

			try {

				// userKey is set before facebookLoginAsynk starts because setuserprograss, which
				// runs inside that task, builds its keys from it.
				userKey = personEmail.toLowerCase();

				new facebookLoginAsynk().execute();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Every finish, including those that follow a successful login, plays the custom exit
	 * transition.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.animation, R.anim.animation2);
	}

	// Google plus

	@Override
	public void onStart() {
		super.onStart();
		
		if (Global.market.equalsIgnoreCase("google")) {

			mGoogleApiClient.connect();
			
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.e("onStop", "onStop gas.getmPlusClient1()"
				+ gas.getmPlusClient1());

	}

	/**
	 * Returns null when Play services are available, the Play services error dialog for
	 * user-recoverable states, and a generic cancelable alert for anything else.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id != DIALOG_GET_GOOGLE_PLAY_SERVICES) {
			return super.onCreateDialog(id);
		}

		int available = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);
		if (available == ConnectionResult.SUCCESS) {
			return null;
		}
		if (GooglePlayServicesUtil.isUserRecoverableError(available)) {
			return GooglePlayServicesUtil.getErrorDialog(available, this,
					REQUEST_CODE_GET_GOOGLE_PLAY_SERVICES);
		}

		return new AlertDialog.Builder(this)
				.setMessage(R.string.plus_generic_error).setCancelable(true)
				.create();
	}

	/**
	 * Dispatches by loginwith. For Google, a cancelled result dismisses the progress dialog; an
	 * RC_SIGN_IN result clears the in-progress flag, drops mSignInClicked unless it was RESULT_OK,
	 * and reconnects unless a connection is already running. For Facebook, the SDK's callback gets
	 * the result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("onActivityResult called", "onActivityResult called "
				+ requestCode + " " + resultCode);

if(loginwith.equalsIgnoreCase("google")){

		if (resultCode == RESULT_CANCELED) {

			try {
				pdlg.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (requestCode == RC_SIGN_IN) {
			if (resultCode != RESULT_OK) {
				mSignInClicked = false;
			}

			mIntentInProgress = false;

			if (!mGoogleApiClient.isConnecting()) {
				mGoogleApiClient.connect();
			}
		}
}

else if(loginwith.equalsIgnoreCase("facebook")) {

		facebook.authorizeCallback(requestCode, resultCode, data);
}

	}

	/**
	 * A failure without a resolution shows the Play services error dialog and stops. Otherwise the
	 * failure is stored while no resolution is running, and it is resolved at once only if the
	 * Google button was already tapped.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		if (!result.hasResolution()) {
			GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), this,
					0).show();
			return;
		}

		if (!mIntentInProgress) {
			// Store the ConnectionResult for later usage
			mConnectionResult = result;

			if (mSignInClicked) {
				// The user has already clicked 'sign-in' so we attempt to
				// resolve all
				// errors until the user is signed in, or they cancel.

				resolveSignInError();
			}
		}
	}

	/**
	 * Logs in to the production REST service with the Google account's email and decides from the
	 * reply whether to register first or enter the app.
	 */
	public class GoogleLoginAsynk extends AsyncTask<Void, Void, String> {
		private String URL = "";
		String inputLine = null;
		String resultStr = "";

		/**
		 * POSTs the email to /user/login/google with the subject key as appkey and the stored
		 * token as GoogleToken. GetTokenClass and LoadProfileImage start together, so the token
		 * sent is whatever GetTokenClass has committed by this time. Response lines are joined
		 * without separators, and an exception returns what was read so far, often an empty
		 * string.
		 */
		@Override
		protected String doInBackground(Void... params) {

			try {

				URL = getString(R.string.web_service_link_restfullwebserviceprod);

				String methodName = "/user/login/google";

				URL url = new URL(URL + methodName);

				// Creates the HttpsURLConnection for this URL and sets a few
				// request properties.
				HttpsURLConnection conn = (HttpsURLConnection) url
						.openConnection();

				// Enables the input to be read from this URLConnection.
				conn.setDoInput(true);

				// Enables the output to be used on this URLConnection
				conn.setDoOutput(true);

				// Sets our request method.
				conn.setRequestMethod("POST");

				conn.setRequestProperty("appkey",
						gas.getSubjectkey());

				String token = sharedPreferences.getString("token",
						"");

				conn.setRequestProperty("GoogleToken", token);
				conn.setRequestProperty("Content-Type", "application/json");

				HashMap<String, String> paramsName = new HashMap<String, String>();
				paramsName.put("user_email", personEmail);

				String bodyParams = webServiceHelper
						.getPostDataString(paramsName);

				OutputStream os = conn.getOutputStream();
				BufferedWriter writer = new BufferedWriter(
						new OutputStreamWriter(os, "UTF-8"));
				writer.write(bodyParams);

				writer.flush();
				writer.close();
				os.close();

				conn.connect();

				BufferedReader in = new BufferedReader(new InputStreamReader(
						conn.getInputStream()));

				// Reads and logs the response.
				while ((inputLine = in.readLine()) != null) {
					Log.i(" in while loop Getting from server LoginAsynk inputLine:: ",
							inputLine);

					resultStr += inputLine;

					Log.i(" in while loop Getting from server LoginAsynk resultStr:: ",
							resultStr);
				}
			} catch (Exception e) {

				e.printStackTrace();
			}

			return resultStr;
		}

		/**
		 * An empty body from a failed request cannot be parsed as JSON and lands in the outer
		 * catch, which clears user_key, shows the network toast and disconnects the Google client.
		 */
		@Override
		protected void onPostExecute(String result) {

			try {

				super.onPostExecute(result);
				Log.e("onPostExecute", "onPostExecute.. " + result);

				if (result != null) {

					JSONObject jsonobj = new JSONObject(result);

					String b1 = jsonobj.getString("error");

					// An error value of "true" is taken to mean the account is unknown;
					// googleregAsynk1 registers it and then runs this login again.
					if (b1.equalsIgnoreCase("true")) {
						try {

							// not registered yet, register first
							new googleregAsynk1().execute();

						} catch (Exception e) {
							e.printStackTrace();

							editor.putString("user_key", "");
							editor.commit();
							pdlg.cancel();
							Toast.makeText(getBaseContext(),
									"Please check you internet connection",
									Toast.LENGTH_LONG).show();

							if (mGoogleApiClient.isConnected()) {
								Plus.AccountApi
										.clearDefaultAccount(mGoogleApiClient);
								mGoogleApiClient.disconnect();

								}
						}

					} else {

						// On success the server's accesstoken replaces the stored Google token,
						// guest mode is switched off, the shared server-link list is emptied and
						// logine is set before the landing screen opens.
						token = jsonobj.getString("accesstoken");

						editor.putString("token", token);
						editor.putBoolean("GuestLoginonetime", false);
						editor.commit();
						if (Global.serverlink.size() > 0) {

							Global.serverlink.clear();
						}

						editor.putBoolean("logine", true);
						editor.commit();
						pdlg.cancel();

						if (gas.isTablet()) {

							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.landingActivity"));
						} else {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.landingActivity_slab"));

						}
						finish();

						// Started after finish(), which only schedules the activity's end, so the
						// task still runs and writes loginid and token through the shared editor.
						new GetUserIdAsynk().execute();

					}

				} else {

					editor.putString("user_key", "");
					editor.commit();
					pdlg.cancel();

					Toast.makeText(getBaseContext(),R.string.network_error,
							Toast.LENGTH_LONG).show();

					if (mGoogleApiClient.isConnected()) {
						Plus.AccountApi
								.clearDefaultAccount(mGoogleApiClient);
						mGoogleApiClient.disconnect();

					}

				}

			} catch (Exception e) {

				Log.e("", "Catch last " + e.getMessage());

				editor.putString("user_key", "");
				editor.commit();
				pdlg.cancel();

				Toast.makeText(getBaseContext(),getString(R.string.network_error),
						Toast.LENGTH_LONG).show();

				if (mGoogleApiClient.isConnected()) {
					Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
					mGoogleApiClient.disconnect();

				}

			}
		}

	}

	/**
	 * Sign-out from google
	 * */
	private void signOutFromGplus() {

		if (mPlusClient.isConnected()) {

			mPlusClient.disconnect();
		}
	}

	/**
	 * Reads the signed-in person, starts the token request and the photo download, and the
	 * download goes on to the server login. Because onStart connects the client, this can run
	 * without a tap on the Google button.
	 */
	@Override
	public void onConnected(Bundle result) {

		try {

			// Get user's information
			if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null) {

				Person currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);

				personName = currentPerson.getDisplayName();
				personPhotoUrl = currentPerson.getImage().getUrl();
				String personGooglePlusProfile = currentPerson.getUrl();
				// The account name is used as the user's email, both for the server requests and
				// as the account in GetTokenClass.
				personEmail = Plus.AccountApi.getAccountName(mGoogleApiClient);

				Log.e("onConnected",
						"Name: " + personName + ", plusProfile: "
								+ personPhotoUrl + ", email: " + personEmail
								+ ", Image: " + personPhotoUrl);
				String SCOPES = "https://www.googleapis.com/auth/userinfo.email";
				
				  try {
					new GetTokenClass(SCOPES,personEmail).execute();
				} catch (Exception e) {
					Log.e("onConnected", e.getMessage());
				}

				// replace the trailing size value of the image url with
				// PROFILE_PIC_SIZE
				personPhotoUrl = personPhotoUrl.substring(0,
						personPhotoUrl.length() - 2) + PROFILE_PIC_SIZE;

				
				new LoadProfileImage().execute(personPhotoUrl);

			} else {
				
				// With no current person, the login is abandoned: the dialog closes, the default
				// account is cleared so the next attempt asks for an account again, and the client
				// disconnects.
				if (pdlg != null) {
					pdlg.cancel();
				}

				if (mGoogleApiClient.isConnected()) {
					Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
					mGoogleApiClient.disconnect();
				}
				Toast.makeText(getBaseContext(),"Please check you internet connection",
						Toast.LENGTH_LONG).show();
			}
		}

		catch (Exception x) {
			x.printStackTrace();
		}

	}

	/**
	 * Clears the default Google account when leaving by back, so a later visit does not sign in
	 * again silently with the same account.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		if (mGoogleApiClient.isConnected()) {
			Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
			mGoogleApiClient.disconnect();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Background Async task to load user profile picture from url
	 * */
	private class LoadProfileImage extends AsyncTask<String, Void, Bitmap> {
		
		public LoadProfileImage() {
			super();
		}

		/**
		 * Downloads and decodes the resized Google photo from the URL given as the first argument;
		 * any error is logged and the result stays null.
		 */
		@Override
		protected Bitmap doInBackground(String... urls) {
			String urldisplay = urls[0];
			Bitmap mIcon11 = null;
			try {
				InputStream in = new java.net.URL(urldisplay).openStream();
				
					mIcon11 = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				Log.e("Error", String.valueOf(e.getMessage()));
				e.printStackTrace();
			}
			
			return mIcon11;
		}

		/**
		 * Stores the same profile keys as the Facebook download task, using the first two words of
		 * the name, and then starts GoogleLoginAsynk instead of the Facebook login.
		 */
		@Override
		protected void onPostExecute(Bitmap result) {

			encodedImage = "";
			if (result != null) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				result.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] b = baos.toByteArray();
				encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
			}
			
			
			editor.putBoolean("GooglePlusLogin", true);
			editor.putString("user_key", personEmail);
			Log.e("", "personName.. " + personName);
			String[] splitName;

			if (personName.contains(" ")) {
				 splitName = personName.split(" ");

				editor.putString("user_name_" + personEmail, splitName[0]);
				editor.putString("user_last_name_" + personEmail,
						splitName[1]);
			} else {

				editor.putString("user_name_" + personEmail, personName);
				editor.putString("user_last_name_" + personEmail, "");

			}

			editor.putString("image_data_" + personEmail,
					encodedImage);
			editor.commit();
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			getDeviceId = telephonyManager.getDeviceId();
			if (getDeviceId != null) {
				getDeviceId = Settings.Secure.getString(getContentResolver(),
						Settings.Secure.ANDROID_ID);
			} else {
				getDeviceId = "";
			}

			gas.setDeviceId(getDeviceId);

			try {
				
				userKey = personEmail.toLowerCase();

					new GoogleLoginAsynk().execute();

			} catch (Exception e) {
				e.printStackTrace();
				
			}
		}
	}

	/**
	 * Stores, for each chapter of the first app entry, how many items it holds, plus the number of
	 * quizzes overall, under keys that include Global.appid and userKey. It runs on
	 * facebookLoginAsynk's background thread and commits there.
	 */
	void setuserprograss() {

		gas.setTotalModule(Global.winobj.appobj.get(0).getChepterlist()
				.size());
		Log.i("gettotalmodule", "gettotalmodule"
				+ Global.winobj.appobj.get(0).getChepterlist().size());

		int totalquiz = 0;

		// Chapter numbers in the keys start at 1 while list positions start at 0, hence the get(i
		// - 1) calls.
		for (int i = 1; i <= gas.getTotalModule(); i++) {

			int n = 0;

			// A chapter counts its videos when videobool is set, plus one each for the quiz,
			// tutorial, card and knowstatnderd flags; 3 videos with a quiz and a tutorial give n =
			// 5.
			if (((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(i - 1))
					.isVideobool()) {

				int videosiz = 0;
				videosiz = ((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist()
						.get(i - 1)).getVideolist().size();
				n += videosiz;
			}

			if (((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(i - 1))
					.isQuizbool()) {

				n += 1;
				totalquiz++;
			}
			if (((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(i - 1))
					.isTutorialbool()) {

				n += 1;

			}

			if (((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(i - 1))
					.isCardbool()) {

				n += 1;
			}
			if (((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(i - 1))
					.isKnowstatnderdbool()) {

				n += 1;
			}

			// The key has the form subchepterlength_<appid>_<chapter>_<userKey>_, e.g.
			// subchepterlength_7_2_<userKey>_ for chapter 2 of app id 7.
			editor.putInt("subchepterlength_" + Global.appid
					+ "_" + i + "_" + userKey + "_", n);
			editor.commit();

		}

		editor.putInt("totalquiz_" + Global.appid + "_"
				+ userKey + "_", totalquiz);
		editor.commit();

	}

	// Google registration

	public class googleregAsynk1 extends AsyncTask<Void, Void, String> {
		private String URL = "";

		/**
		 * Registers the Google account with /user/register/google, sending the same headers as the
		 * login plus first name, last name and photo link; the first two space-separated words of
		 * the name are used.
		 */
		@Override
		protected String doInBackground(Void... params) {

			String resultStr = "";
			try {

				URL = getString(R.string.web_service_link_restfullwebserviceprod);

				String methodName = "/user/register/google";

				URL url = new URL(URL + methodName);

				// Creates the HttpsURLConnection for this URL and sets a few
				// request properties.
				HttpsURLConnection conn = (HttpsURLConnection) url
						.openConnection();

				// Enables the input to be read from this URLConnection.
				conn.setDoInput(true);

				// Enables the output to be used on this URLConnection
				conn.setDoOutput(true);

				// Sets our request method.
				conn.setRequestMethod("POST");

				conn.setRequestProperty("appkey",
						gas.getSubjectkey());
				String token = sharedPreferences.getString("token",
						"");

				conn.setRequestProperty("GoogleToken", token);

				conn.setRequestProperty("Content-Type", "application/json");

				String[] splitName = personName.split(" ");

				HashMap<String, String> paramsName = new HashMap<String, String>();
				paramsName.put("user_email", personEmail.toString());
				paramsName.put("first_name", splitName[0]);
				paramsName.put("last_name", splitName[1]);
				paramsName.put("photo_link", personPhotoUrl);

				String bodyParams = webServiceHelper
						.getPostDataString(paramsName);

				OutputStream os = conn.getOutputStream();
				BufferedWriter writer = new BufferedWriter(
						new OutputStreamWriter(os, "UTF-8"));
				writer.write(bodyParams);

				writer.flush();
				writer.close();
				os.close();

				conn.connect();

				BufferedReader in = new BufferedReader(new InputStreamReader(
						conn.getInputStream()));

				String inputLine = null;

				// Reads and logs the response.
				while ((inputLine = in.readLine()) != null) {
					Log.i(" in while loop Getting from server LoginAsynk inputLine:: ",
							inputLine);

					resultStr += inputLine;

					Log.i(" in while loop Getting from server LoginAsynk resultStr:: ",
							resultStr);
				}
			} catch (Exception e) {

				e.printStackTrace();

			}

			return resultStr;
		}

		/**
		 * A reply with error "false" means registration worked, and the login is retried. Any
		 * other reply shows the server's message, clears user_key and disconnects the Google
		 * client. An empty or non-JSON body ends in the catch, which does the same with the
		 * network message.
		 */
		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			try {

				gas.setLogin(false);

				if (result != null) {

					JSONObject jsonobj = new JSONObject(result);

					String b1 = jsonobj.getString("error");

					if (b1.equalsIgnoreCase("false")) {

						new GoogleLoginAsynk().execute();

					} else {

						String msg = jsonobj.getString("message");

						pdlg.cancel();

						Toast.makeText(getApplicationContext(), msg,
								Toast.LENGTH_LONG).show();
						editor.putString("user_key", "");
						editor.commit();

						if (mGoogleApiClient.isConnected()) {
							Plus.AccountApi
									.clearDefaultAccount(mGoogleApiClient);
							mGoogleApiClient.disconnect();

						}

					}

				}
				else {
					pdlg.cancel();

					editor.putString("user_key", "");
					editor.commit();
					Toast.makeText(getBaseContext(), getString(R.string.network_error),
							Toast.LENGTH_LONG).show();

					if (mGoogleApiClient.isConnected()) {
						Plus.AccountApi
								.clearDefaultAccount(mGoogleApiClient);
						mGoogleApiClient.disconnect();

					}

				}

			} catch (Exception e) {
				pdlg.cancel();

				editor.putString("user_key", "");
				Toast.makeText(getBaseContext(), getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
				e.printStackTrace();

				if (mGoogleApiClient.isConnected()) {
					Plus.AccountApi
							.clearDefaultAccount(mGoogleApiClient);
					mGoogleApiClient.disconnect();

				}

			}
		}

	}

	// AgainBeanSet
	public class AgainBeanSetAsynk1 extends AsyncTask<Void, Void, String> {

		/**
		 * SOAP action header naming the getuserProgress operation on the secured service.
		 */
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/getuserProgress";

		private String URL = "";

		/**
		 * Builds a SOAP envelope that carries the service credentials from string resources in its
		 * header and the email in a getuserProgress body. It posts the envelope as text/xml and
		 * keeps only the text of getuserProgressResult. After an exception the shared responseText
		 * keeps any earlier value.
		 */
		@Override
		protected String doInBackground(Void... params) {

			URL = context.getString(R.string.web_service_secured_link);

			try {

				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL);

				String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
						+ "\n"
						+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
						+ "\n"
						+ "  <soap:Header>"
						+ "\n"
						+ "    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">"
						+ "\n"
						+ "      <ServerUserName>"
						+ context.getString(R.string.secured_login_string)
						+ "</ServerUserName>"
						+ "\n"
						+ "      <ServerPassword>"
						+ context
								.getString(R.string.secured_password_string)
						+ "</ServerPassword>"
						+ "\n"
						+ "    </AuthSoapHd>"
						+ "\n"
						+ "  </soap:Header>"
						+ "\n"
						+ "  <soap:Body>"
						+ "\n"
						+ "    <getuserProgress xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">"
						+ "\n" + "      <EmailId>" + personEmail + "</EmailId>"
						+ "\n" + "    </getuserProgress>" + "\n"
						+ "  </soap:Body>" + "\n" + "</soap:Envelope>";

				StringEntity se = new StringEntity(bodyOut, "UTF-8");

				se.setContentType("text/xml");

				httpPost.addHeader("SOAPAction", SOAP_ACTION);

				httpPost.setEntity(se);

				HttpResponse httpResponse = httpClient.execute(httpPost);

				HttpEntity resEntity = httpResponse.getEntity();

				String response = EntityUtils.toString(resEntity);

				XmlParser parser = new XmlParser();

				responseText = parser.getResult(response,
						"getuserProgressResult");

				Log.i("response from server reg ", " response.length  "
						+ responseText.length() + " " + responseText);

				Log.i("done", "AgainBeanSetAsynk1 done");

				System.gc();

			} catch (Exception e) {

				e.printStackTrace();

			}

			return responseText;
		}

		/**
		 * XmlParserNew reads the status from the reply. On "success" the progress string and the
		 * registered flag are stored per email, RegCount is increased and the user opens either
		 * the landing screen or the module screen, depending on Global.comboornot. All other
		 * statuses disconnect the Google client.
		 */
		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			try {

				gas.setLogin(false);

				XmlParserNew xmlP = new XmlParserNew(
						context);

				XmlParserNew.ResultBean ob = xmlP.getResultSuccessOrFail(result);

				if (ob.getResponse().equalsIgnoreCase("success")) {
					Log.i("AgainBeanSetAsynk1", "success");

					editor.putString("ResultProgressString_" + personEmail,
							result);

					editor.putBoolean(
							"isRegDataSendToServer_" + personEmail, true);

					// With RegCount at 0, the first success stores reg_count 1 and the email under
					// user_email_reg_1.
					RegCount = RegCount + 1;

					editor.putInt("reg_count", RegCount);
					editor.putString("user_email_reg_" + String.valueOf(RegCount), personEmail);
					editor.putString("user_key", personEmail);
					editor.putString("UUID", getDeviceId);
					editor.commit();

					// Syncs the stored progress data to preferences before the dialog closes and
					// the next screen opens.
					SetSyncDataIntoSP setSyncDataIntoSP = new SetSyncDataIntoSP(
							context);
					setSyncDataIntoSP.SetSyncDataIntoSPCall();
					pdlg.cancel();
					System.gc();
					gas.setStatemanage(1);

					if (Global.comboornot) {

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.landingActivity"));
						} else {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.landingActivity_slab"));

						}

					} else {

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.module"));
						} else {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.module_slab"));
						}
					}

				} else if (ob.getResponse().equalsIgnoreCase(
						"Email Id is already registered")) {
					Log.i("AgainBeanSetAsynk1", "Email Id is already registered");

					if (mGoogleApiClient.isConnected()) {

						Plus.AccountApi
								.clearDefaultAccount(mGoogleApiClient);
						mGoogleApiClient.disconnect();

					}

				} else if (ob.getResponse().equalsIgnoreCase(
						"Some error occured")) {

					Log.i("AgainBeanSetAsynk1", "Some error occured");

					if (mGoogleApiClient.isConnected()) {
						Plus.AccountApi
								.clearDefaultAccount(mGoogleApiClient);
						mGoogleApiClient.disconnect();

					}

				}

				else {
					Log.i("AgainBeanSetAsynk1", "error");
					if (mGoogleApiClient.isConnected()) {
						Plus.AccountApi
								.clearDefaultAccount(mGoogleApiClient);
						mGoogleApiClient.disconnect();

					}
					
					pdlg.cancel();
					Toast.makeText(getBaseContext(),"Please check you internet connection",
							Toast.LENGTH_LONG).show();

				}

			}
			catch (Exception e) {

				e.printStackTrace();

				if (mGoogleApiClient.isConnected()) {
					Plus.AccountApi
							.clearDefaultAccount(mGoogleApiClient);
					mGoogleApiClient.disconnect();

				}

			}
		}

	}

	@Override
	public void onConnectionSuspended(int cause) {
		Log.d("Connection suspened", "Connection suspended");
	}

	// SERVER LOGIN

	public class GetUserIdAsynk extends AsyncTask<Void, Void, String> {
		private String URL = "";

		/**
		 * Sends fixed client details, the screen size and the platform name to /login/user through
		 * the helper, after setting that method name on the application object. An exception
		 * returns its message, which is usually not JSON and ends in onPostExecute's catch.
		 */
		@Override
		protected String doInBackground(Void... params) {

			String resultStringFinal;

			try {

				HashMap<String, String> paramsName = new HashMap<String, String>();

				paramsName.put("browser_name", "Chrome");

				paramsName.put("login_provider", "WAGMOB");

				paramsName.put("screen_size",
						Double.toString(gas.getScreenInches()));

				paramsName.put("platform_name", Global.palatfrom);

				gas.setMethorednameforwebservice("/login/user");

				String bodyParams = webServiceHelper
						.getPostDataString(paramsName);

				resultStringFinal = webServiceHelper
						.getWebServiceResponse("post", bodyParams);
				

			} catch (Exception e) {
				Log.i("", "5");
				resultStringFinal = e.getMessage();
			}

			return resultStringFinal;
		}

		/**
		 * An error value of "true" keeps the server message in token without storing it and clears
		 * user_key. Otherwise loginId is taken from the first Result entry and saved with the new
		 * accesstoken, replacing the token that GoogleLoginAsynk stored.
		 */
		@Override
		protected void onPostExecute(String s) {

			try {

				super.onPostExecute(s);
				Log.e("onPostExecute", "onPostExecute.. LoginAsynk " + s);

				if (s != null) {

					JSONObject jsonobj = new JSONObject(s);

					String b1 = jsonobj.getString("error");

					if (b1.equalsIgnoreCase("true")) {
						try {

							token = jsonobj.getString("message");

							pdlg.cancel();
							editor.putString("user_key", "");
							editor.commit();

						} catch (Exception e) {
							e.printStackTrace();

							Toast.makeText(getBaseContext(),
									"Please check you internet connection",
									Toast.LENGTH_LONG).show();

						}

					} else {

						String loginid = jsonobj.getJSONArray("Result")
								.getJSONObject(0).getString("loginId");

						

						Log.d("loginid", "loginid" + loginid);
						token = jsonobj.getString("accesstoken");
						editor.putString("loginid", loginid);
						editor.putString("token", token);
						editor.commit();

						Log.e("token", "token LoginAsynk onPostExecute :::: "
								+ token);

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

	// TOKEN
	
	class GetTokenClass extends AsyncTask<Void,Void,String> {

		/**
		 * Scope string without the "oauth2:" prefix, which is added when the token is requested.
		 */
		String SCOPES;
		/**
		 * Holds the account email passed from onConnected, used as the account for the token
		 * request.
		 */
		String mPlusClient;
		
		
		public GetTokenClass(String sc, String client) {
			this.SCOPES = sc;
			this.mPlusClient=client;
		}
		
		/**
		 * Requests an OAuth token for the scope, e.g. "oauth2:" followed by the userinfo.email
		 * scope, and blocks while doing so, which is why it runs in the background. Each of the
		 * three caught errors is logged and leaves the token null; for the recoverable error the
		 * resolution intent is only fetched.
		 */
		@Override
		protected String doInBackground(Void... params) {
			
			String token;
			
			// GoogleAuthUtil.getToken is a blocking call
			token = null;
			
			Log.i("", "SCOPES "+SCOPES);
			
			try {

				token = GoogleAuthUtil.getToken(
						CreateAccountAndSignInActivity.this,
						mPlusClient,
						"oauth2:" + SCOPES);
				
			} catch(IOException e){
				Log.e("",e.toString());
			}
			catch (UserRecoverableAuthException e){
				
				Log.e("",e.toString());
				Intent errorIntent = e.getIntent();

			} catch (GoogleAuthException e){
				Log.e("",e.toString());

			}
			return token;

		}
		

		/**
		 * Stores whatever was obtained, null included, under token, which the Google login and
		 * registration requests send as GoogleToken.
		 */
		@Override
		protected void onPostExecute(String token) {
			Log.i("", "onPostExecute Access token retrieved:" + token);
			editor.putString("token", token);
			editor.commit();

		}

		
	}

	// FACEBOOK LOGIN

	public class facebookLoginAsynk extends AsyncTask<Void, Void, String> {
		private String URL = "";

		/**
		 * POSTs the email as a URL-encoded form to /user/login/facebook on the non-production base
		 * link, with the subject key as Authorization. Reply lines are joined without separators.
		 * When Global.comboornot is false, the chapter counts are stored before returning. An
		 * exception returns its message, which can be null.
		 */
		@Override
		protected String doInBackground(Void... params) {

			String s;
			try {

				URL = getString(R.string.web_service_link_restfullwebservice);

				String methodName = "/user/login/facebook";

				String subjectkey = gas.getSubjectkey();

				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL + methodName);

				httpPost.setHeader("Authorization", subjectkey);
				httpPost.setHeader("Content-Type", "application/json");

				ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
				postParameters.add(new BasicNameValuePair("user_email",
						personEmail));

				httpPost.setEntity(new UrlEncodedFormEntity(postParameters));

				HttpResponse httpResponse = httpClient.execute(httpPost);
				httpResponse.getEntity();

				s = "";

				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpResponse.getEntity().getContent()));

				try {
					String inputLine;
					while ((inputLine = in.readLine()) != null) {
						Log.i("Getting from server", inputLine);
						s += inputLine;
					}
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (!Global.comboornot) {
					setuserprograss();
				}

			} catch (Exception e) {
				s = e.getMessage();
			}

			return s;
		}

		/**
		 * A null result goes to the network toast branch. Error "true" starts Facebook
		 * registration. Otherwise the "Authentication Token" value becomes the stored token, and
		 * tablets open the library screen while phones open the slab landing screen.
		 */
		@Override
		protected void onPostExecute(String result) {

			try {

				super.onPostExecute(result);
				Log.e("onPostExecute", "onPostExecute.. " + result);

				if (result != null) {

					JSONObject jsonobj = new JSONObject(result);

					if (jsonobj.getString("error").equalsIgnoreCase("true")) {
						try {

							// not registered yet, register first
							new facebookregAsynk1().execute();

						} catch (Exception e) {
							e.printStackTrace();
							e.printStackTrace();

							editor.putString("user_key", "");
							editor.commit();
							pdlg.cancel();
							Toast.makeText(getBaseContext(),
									"Please check you internet connection",
									Toast.LENGTH_LONG).show();
						}

					} else {

						token = jsonobj.getString("Authentication Token");

						editor.putString("token", token);
						editor.putBoolean("GuestLoginonetime", false);
						editor.commit();
						if (Global.serverlink.size() > 0) {

							Global.serverlink.clear();
						}

						editor.putBoolean("logine", true);
						pdlg.cancel();

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.libraryactivity"));
						} else {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.landingActivity_slab"));
						}
						finish();

					}

				} else {

					editor.putString("user_key", "");
					editor.commit();
					pdlg.cancel();

					Toast.makeText(getBaseContext(),
							"Please check you internet connection",
							Toast.LENGTH_LONG).show();

				}

			} catch (Exception e) {

				Log.e("", "Catch last " + e.getMessage());

				editor.putString("user_key", "");
				editor.commit();
				pdlg.cancel();

				Toast.makeText(getBaseContext(),
						"Please check you internet connection",
						Toast.LENGTH_LONG).show();

			}
		}

	}

	// FACEBOOK REGISTER

	public class facebookregAsynk1 extends AsyncTask<Void, Void, String> {
		private String URL = "";

		/**
		 * Registers the Facebook user with /user/register/facebook, sending the email, the first
		 * two space-separated words of the name and the Graph picture URL as form fields.
		 */
		@Override
		protected String doInBackground(Void... params) {

			String s;
			try {

				URL = getString(R.string.web_service_link_restfullwebservice);

				String methodName = "/user/register/facebook";

				String subjectkey = gas.getSubjectkey();

				String[] splitName = personName.split(" ");

				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL + methodName);

				httpPost.setHeader("Authorization", subjectkey);
				httpPost.setHeader("Content-Type", "application/json");

				Log.d("personEmail", "personEmail" + personEmail + "---"
						+ splitName[0] + "......" + splitName[1] + "----"
						+ personPhotoUrl);

				ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
				postParameters.add(new BasicNameValuePair("user_email",
						personEmail));
				postParameters.add(new BasicNameValuePair("first_name",
						splitName[0]));
				postParameters.add(new BasicNameValuePair("last_name",
						splitName[1]));
				postParameters.add(new BasicNameValuePair("photo_link",
						personPhotoUrl));

				httpPost.setEntity(new UrlEncodedFormEntity(postParameters));

				HttpResponse httpResponse = httpClient.execute(httpPost);
				httpResponse.getEntity();

				s = "";

				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpResponse.getEntity().getContent()));

				try {
					String inputLine;
					while ((inputLine = in.readLine()) != null) {
						Log.i("Getting from googlereg server", inputLine);
						s += inputLine;
					}
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			} catch (Exception e) {
				s = e.getMessage();
			}

			return s;
		}

		/**
		 * A reply with error "false" means the account now exists, so facebookLoginAsynk runs
		 * again. Any other reply shows the server's message, and a null or unparsable reply shows
		 * the network toast; both clear user_key.
		 */
		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			try {

				gas.setLogin(false);

				if (result != null) {

					JSONObject jsonobj = new JSONObject(result);

					if (jsonobj.getString("error").equalsIgnoreCase("false")) {

						new facebookLoginAsynk().execute();

					} else {

						String msg = jsonobj.getString("message");
						Log.e("message", "message" + msg);

						editor.putString("user_key", "");
						editor.commit();
						pdlg.cancel();

						Toast.makeText(getBaseContext(), msg,
								Toast.LENGTH_LONG).show();

					}

				} else {
					pdlg.cancel();

					editor.putString("user_key", "");
					editor.commit();
					Toast.makeText(getBaseContext(),
							"Please check you internet connection",
							Toast.LENGTH_LONG).show();

				}

			} catch (Exception e) {
				pdlg.cancel();

				editor.putString("user_key", "");
				editor.commit();
				Toast.makeText(getBaseContext(),
						"Please check you internet connection",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();

			}
		}

	}

	// SOAP REGISTER

	public class regAsynk1 extends AsyncTask<Void, Void, String> {

		/**
		 * SOAP action header naming the UserRegistration operation on the secured service.
		 */
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/UserRegistration";

		private String URL = "";

		/**
		 * Wraps UserRegStringFinal in a UserRegistration SOAP body with the credentials from
		 * string resources, posts it as text/xml and keeps the text of UserRegistrationResult in
		 * responseText.
		 */
		@Override
		protected String doInBackground(Void... params) {

			URL = getString(R.string.web_service_secured_link);

			try {

				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL);

				String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
						+ "\n"
						+ "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
						+ "\n"
						+ "  <soap:Header>"
						+ "\n"
						+ "    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">"
						+ "\n"
						+ "      <ServerUserName>"
						+ getString(R.string.secured_login_string)
						+ "</ServerUserName>"
						+ "\n"
						+ "      <ServerPassword>"
						+ getString(R.string.secured_password_string)
						+ "</ServerPassword>"
						+ "\n"
						+ "    </AuthSoapHd>"
						+ "\n"
						+ "  </soap:Header>"
						+ "\n"
						+ "  <soap:Body>"
						+ "\n"
						+ "    <UserRegistration xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">"
						+ "\n" + "      <UserRegistrationXml>"
						+ UserRegStringFinal + "</UserRegistrationXml>"
						+ "\n" + "    </UserRegistration>" + "\n"
						+ "  </soap:Body>" + "\n" + "</soap:Envelope>";

				StringEntity se = new StringEntity(bodyOut, "UTF-8");

				se.setContentType("text/xml");

				httpPost.addHeader("SOAPAction", SOAP_ACTION);

				httpPost.setEntity(se);

				HttpResponse httpResponse = httpClient.execute(httpPost);

				HttpEntity resEntity = httpResponse.getEntity();

				String response = EntityUtils.toString(resEntity);

				XmlParser parser = new XmlParser();

				responseText = parser.getResult(response,
						"UserRegistrationResult");

				Log.i("response from server reg ", " response.length  "
						+ responseText.length() + " " + responseText);

				Log.i("done", "done");

				System.gc();

			} catch (Exception e) {

				e.printStackTrace();

			}

			return responseText;
		}

		/**
		 * Branches on the parsed status. "success" stores the same data as AgainBeanSetAsynk1,
		 * opens the next screen and finishes. "Email Id is already registered" starts
		 * AgainBeanSetAsynk1 to fetch the existing progress. The two known error texts and any
		 * unknown status clear user_key, show a toast and disconnect the Google client; the
		 * email-and-password text gets its own message.
		 */
		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			try {

				gas.setLogin(false);

				XmlParserNew xmlP = new XmlParserNew(
						context);

				XmlParserNew.ResultBean ob = xmlP.getResultSuccessOrFail(result);

				if (ob.getResponse().equalsIgnoreCase("success")) {

					editor.putString("ResultProgressString_" + personEmail,
							result);

					editor.putBoolean(
							"isRegDataSendToServer_" + personEmail, true);

					// As in AgainBeanSetAsynk1, each success in this instance moves the
					// user_email_reg_ index up by one, starting at 1.
					RegCount = RegCount + 1;

					editor.putInt("reg_count", RegCount);
					editor.putString("user_email_reg_" + String.valueOf(RegCount), personEmail);
					editor.putString("user_key", personEmail);
					editor.putString("UUID", getDeviceId);
					editor.commit();

					SetSyncDataIntoSP setSyncDataIntoSP = new SetSyncDataIntoSP(
							context);
					setSyncDataIntoSP.SetSyncDataIntoSPCall();
					pdlg.cancel();
					System.gc();
					gas.setStatemanage(1);

					if (Global.comboornot) {

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.landingActivity"));
						} else {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.landingActivity_slab"));

						}

					} else {

						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.module"));
						} else {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.module_slab"));
						}
					}
					finish();

				} else if (ob.getResponse().equalsIgnoreCase(
						"Email Id is already registered")) {

					// An existing account is not treated as a failure: its progress is fetched
					// instead, and the dialog stays up until that task finishes.
					new AgainBeanSetAsynk1().execute();

				} else if (ob.getResponse().equalsIgnoreCase(
						"Some error occured")) {

					editor.putString("user_key", "");
					editor.commit();
					pdlg.cancel();
					Toast.makeText(getBaseContext(),"Please check you internet connection",
							Toast.LENGTH_LONG).show();

					if (mGoogleApiClient.isConnected()) {
						Plus.AccountApi
								.clearDefaultAccount(mGoogleApiClient);
						mGoogleApiClient.disconnect();

					}

				} else if (ob.getResponse().equalsIgnoreCase(
						"Please check your Email Id and Password")) {

					editor.putString("user_key", "");
					editor.commit();
					pdlg.cancel();
					Toast.makeText(getBaseContext(),getString(R.string.strcheckEmail),
							Toast.LENGTH_LONG).show();

					if (mGoogleApiClient.isConnected()) {
						Plus.AccountApi
								.clearDefaultAccount(mGoogleApiClient);
						mGoogleApiClient.disconnect();

					}

				}

				else {

					editor.putString("user_key", "");
					editor.commit();
					pdlg.cancel();
					Toast.makeText(getBaseContext(),"Please check you internet connection",
							Toast.LENGTH_LONG).show();

					if (mGoogleApiClient.isConnected()) {
						Plus.AccountApi
								.clearDefaultAccount(mGoogleApiClient);
						mGoogleApiClient.disconnect();

					}

				}

			}
			catch (Exception e) {

				// A parse or status failure resets user_key and disconnects the Google client
				// without showing a message.
				editor.putString("user_key", "");
				editor.commit();

				if (mGoogleApiClient.isConnected()) {
					Plus.AccountApi
							.clearDefaultAccount(mGoogleApiClient);
					mGoogleApiClient.disconnect();

				}

				e.printStackTrace();

			}
		}

	}

	}
