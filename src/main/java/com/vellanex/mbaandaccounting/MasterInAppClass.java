/*
 * Screen that offers one in-app product or one subscription, runs the billing helper's setup and
 * inventory query, and records a completed purchase both in local preferences and on a payment web
 * service. onCreate builds an offer dialog and a "purchase done" dialog, picks the SKU and the
 * launch method from Global.subscriptionDoneornot, and after a 300 ms timer posts a message to a
 * main-thread Handler that shows one of the two dialogs depending on a stored flag. Tapping OK
 * starts the purchase flow; the result returns through onActivityResult to the helper and then to
 * mPurchaseFinishedListener, which calls SetPurchasedState. That method stamps a transaction id,
 * sets the stored flag, fills Global fields and starts an AsyncTask that posts them before the
 * activity finishes.
 */
package com.vellanex.mbaandaccounting;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vellanex.billing.IabHelper;
import com.vellanex.billing.IabResult;
import com.vellanex.billing.Inventory;
import com.vellanex.billing.Purchase;
import com.securepreferences.SecurePreferences;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class MasterInAppClass extends Activity {

	/**
	 * Dialog ids handled by onCreateDialog, together with PURCHASE_CONFIRM below.
	 */
	private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 1;
	private static final int DIALOG_DOWNLOADING = 2;

	private static final String TAG = "MasterInApp.JAVA";

	// The helper object
	IabHelper mHelper;

	LinearLayout backlayout;

	CheckBox ch1, ch2, ch3, ch4, ch5;
	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 10001;
	Dialog dlg,dlgForSubsDone;
	RadioButton yearly;
	RadioButton monthly;
	ImageButton okbtn, canclebtn;
	boolean mIsPremium = false;
	boolean mIsPremium1 = false;
	boolean inapp1 = false;
	boolean inapp2 = false;
	boolean inapp3 = false;
	boolean inapp4 = false;
	boolean inapp5 = false;
	/**
	 * Application object, used here only for isTablet to choose between tablet and phone ("_slab")
	 * layouts.
	 */
	private GlobalApplicationClass gas;
	int ii = 0;
	private Context mContext;
	View mylay;


	// SKU of the item offered on this screen, set in onCreate
	static String SKU_current_app;
	// consumable SKU
	static final String SKU_GAS = "varun";

	// PROGESS DIALOG
	private ProgressDialog prodialog;

	/**
	 * Created on the main thread in onCreate so the Timer thread can hand dialog display back to
	 * the UI thread.
	 */
	Handler seconds;

	String msg;

	private static String state;

	private static final int PURCHASE_CONFIRM = 3;

	/**
	 * Holds the "SubscriptionDoneornot" and "InappDoneornot" flags, the "token" sent to the server
	 * and "user_key".
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private String userKey;

	String InAppxml;
	String textResult;
	String progress1;
	String progress11;
	String progress2;
	String progress22;
	/**
	 * Set by SetPurchasedState just before a payment task starts; the task reads it as the appkey
	 * header and the payment_key field.
	 */
	String Subjectkeypurchasing;
	/**
	 * Passed as the developer payload to both purchase-flow launches.
	 */
	String payload = "checking here";
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_in_app);
		gas= ((GlobalApplicationClass) getApplicationContext());
		mContext = this;

		// Orientation 2 is Configuration.ORIENTATION_LANDSCAPE and 1 is ORIENTATION_PORTRAIT; any
		// other value leaves the layout's own background in place.
		Resources appR = getBaseContext().getResources();
		Configuration cfg = appR.getConfiguration();
		int mOrient=cfg.orientation;

		mylay=(RelativeLayout)findViewById(R.id.mylay);

		if(mOrient == 2){
			mylay.setBackgroundResource(R.drawable.splash);
		}
		else if(mOrient == 1){
			mylay.setBackgroundResource(R.drawable.splash_slab);
		}

		boolean subscriptionDoneornot = Global.subscriptionDoneornot;


		mContext = this;


		// Both branches build the same two dialogs; the subscription or one-off difference is
		// applied in the second branch further down, where the SKU, flag key and launch method are
		// chosen.
		if(Global.subscriptionDoneornot == true){
			dlg = new Dialog(this);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.getWindow().setBackgroundDrawable(new ColorDrawable(0));

			// isTablet picks the larger layout; the phone variants carry the "_slab" suffix.
			if(gas.isTablet()){
				dlg.setContentView(R.layout.inappdialog_single);
			}
			else{
				dlg.setContentView(R.layout.inappdialog_single_slab);
			}


			dlgForSubsDone = new Dialog(this);
			dlgForSubsDone.requestWindowFeature(Window.FEATURE_NO_TITLE);

			if(gas.isTablet()){
				dlgForSubsDone.setContentView(R.layout.sharediloagmy);
			}
			else{
				dlgForSubsDone.setContentView(R.layout.sharediloagmy_slab);
			}

			dlgForSubsDone.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			
			// The done dialog's text uses a font from assets; createFromAsset throws if the file
			// is absent from the APK.
			TextView myTextView=(TextView) dlgForSubsDone.findViewById(R.id.myTextView);
			myTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			ImageButton ok=(ImageButton) dlgForSubsDone.findViewById(R.id.ok);
			// OK on the done dialog only closes the screen, since the item is already bought.
			ok.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();					
				}
			});
			
			// These buttons come from the offer dialog; their listeners are attached later, once
			// the mode is known.
			okbtn = (ImageButton) dlg
					.findViewById(R.id.okbtn);
			canclebtn = (ImageButton) dlg
					.findViewById(R.id.canclebtn);

		} else {
			dlg = new Dialog(this);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.getWindow().setBackgroundDrawable(new ColorDrawable(0));

			if(gas.isTablet()){
				dlg.setContentView(R.layout.inappdialog_single);
			}
			else{
				dlg.setContentView(R.layout.inappdialog_single_slab);
			}


			dlgForSubsDone = new Dialog(this);
			dlgForSubsDone.requestWindowFeature(Window.FEATURE_NO_TITLE);

			if(gas.isTablet()){
				dlgForSubsDone.setContentView(R.layout.sharediloagmy);
			}
			else{
				dlgForSubsDone.setContentView(R.layout.sharediloagmy_slab);
			}

			dlgForSubsDone.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			
			TextView myTextView=(TextView) dlgForSubsDone.findViewById(R.id.myTextView);
			myTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			ImageButton ok=(ImageButton) dlgForSubsDone.findViewById(R.id.ok);
			ok.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();					
				}
			});
			
			okbtn = (ImageButton) dlg
					.findViewById(R.id.okbtn);
			canclebtn = (ImageButton) dlg
					.findViewById(R.id.canclebtn);

		}
		// Preferences file named from the package name, opened through SecurePreferences; editor
		// is kept for SetPurchasedState.
		sharedPreferences= new SecurePreferences( this, "sharedPreferences_"+ getPackageName());
		editor = sharedPreferences.edit();

		String base64EncodedPublicKey = getString(R.string.Base64Key);
		userKey = sharedPreferences.getString("user_key", "hi");
		// Setup is asynchronous; only after it succeeds is inventory queried through
		// mGotInventoryListener. On failure an alert appears and no query runs, but the offer
		// dialog still shows from the timer below.
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.enableDebugLogging(true);

		Log.d(TAG, "Starting setup.");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) { // Oh noes, there was a problem.
					complain("Problem setting up in-app billing: " + result);
					return;
				}
				Log.d(TAG, "Setup successful. Querying inventory.");
				mHelper.queryInventoryAsync(mGotInventoryListener);

			}
		});

		
		if(Global.subscriptionDoneornot == true){

			// Reads "isSubs" from the message bundle: "Yes" shows the done dialog, any other value
			// the offer dialog. Built without a Looper argument, so it binds to the main thread
			// running onCreate.
			seconds=new Handler(){
				@Override
				public void handleMessage(Message msg) {

					String val = msg.getData().getString("isSubs");
					if(val.equalsIgnoreCase("Yes")){
						dlgForSubsDone.show();
						Log.d("yes", " yes");
					}else{
						dlg.show();
						Log.d("no", " no");	
					}

				}
			};

			// Runs 300 ms later on the Timer's own thread, which must not touch views, so it only
			// reads the stored flag (false when absent) and sends a message to the Handler.
			Timer t1=new Timer();
			t1.schedule(new TimerTask(){
				@Override
				public void run() {


					if(sharedPreferences.getBoolean("SubscriptionDoneornot", false)== false){
						Message m = new Message();
						Bundle bundle = new Bundle();
						bundle.putString("isSubs", "No");
						m.setData(bundle);

						seconds.sendMessage(m);
					}
					else{
						Message m1 = new Message();
						Bundle bundle1 = new Bundle();
						bundle1.putString("isSubs", "Yes");
						m1.setData(bundle1);

						seconds.sendMessage(m1);
					}
				}
			},300);

			// Subscription mode: the SKU comes from month_subs_sku and purchase is launched as a
			// subscription.
			SKU_current_app = getString(R.string.month_subs_sku);

			// Any exception from the launch closes the screen instead of showing an error.
			okbtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						mHelper.launchSubscriptionPurchaseFlow(MasterInAppClass.this, SKU_current_app,
								RC_REQUEST, mPurchaseFinishedListener, payload);
					} catch (Exception e) {
						finish();
						e.printStackTrace();
					}
				}

			});

			// Cancel shows a toast and closes the screen; nothing is stored.
			canclebtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Toast.makeText(mContext,getString(R.string.strPurchasecnl), Toast.LENGTH_LONG).show();

					finish();
				}
			});

		}else{
			seconds=new Handler(){
				@Override
				public void handleMessage(Message msg) {

					String val = msg.getData().getString("isSubs");
					if(val.equalsIgnoreCase("Yes")){
						dlgForSubsDone.show();
						Log.d("yes", " yes");
					}else{
						dlg.show();
						Log.d("no", " no");	
					}

				}
			};

			Timer t1=new Timer();
			t1.schedule(new TimerTask(){
				@Override
				public void run() {


					// One-off mode checks its own flag, so a finished subscription does not mark
					// the one-off item as bought or the reverse.
					if(sharedPreferences.getBoolean("InappDoneornot", false)== false){
						Message m = new Message();
						Bundle bundle = new Bundle();
						bundle.putString("isSubs", "No");
						m.setData(bundle);

						seconds.sendMessage(m);
					}
					else{
						Message m1 = new Message();
						Bundle bundle1 = new Bundle();
						bundle1.putString("isSubs", "Yes");
						m1.setData(bundle1);

						seconds.sendMessage(m1);
					}
				}
			},300);

			// One-off mode: SKU from sku1, launched with launchPurchaseFlow instead of the
			// subscription flow.
			SKU_current_app = getString(R.string.sku1);

			okbtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						mHelper.launchPurchaseFlow(MasterInAppClass.this, SKU_current_app,
								RC_REQUEST, mPurchaseFinishedListener, payload);
					} catch (Exception e) {
						finish();
						e.printStackTrace();
					}
				}

			});

			canclebtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Toast.makeText(mContext,getString(R.string.strPurchasecnl), Toast.LENGTH_LONG).show();

					finish();
				}
			});

		}
	}
	/**
	 * The helper gets first chance at every result; RC_REQUEST is the code the launch calls used,
	 * so the purchase result reaches mPurchaseFinishedListener through here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves
			super.onActivityResult(requestCode, resultCode, data);
		}
		else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}
	}

	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// On failure it returns silently and mIsPremium stays false.
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			// Is it a failure?
			if (result.isFailure()) {
				return;
			}

			Log.d(TAG, "Query inventory was successful.");

			// Do we have the premium upgrade?
			Purchase premiumPurchase = inventory.getPurchase(SKU_current_app);
			// Because verifyDeveloperPayload returns true, this depends only on whether the
			// inventory contains SKU_current_app.
			mIsPremium = (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));
			Log.d(TAG, "User is " + (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));

			// Do we own the consumable item? If so, consume it
			Purchase gasPurchase = inventory.getPurchase(SKU_GAS);
			// An owned SKU_GAS item is consumed at once, so it can be bought again.
			if (gasPurchase != null && verifyDeveloperPayload(gasPurchase)) {
				Log.d(TAG, "We have gas. Consuming it.");
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS), mConsumeFinishedListener);
			}
		}
	};

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// Every branch except a generic error alert ends by finishing the activity.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
			if (result.isFailure()) {

				// A failure whose text contains "Item Already Owned" is treated as a purchase, so
				// the flag and server record are still written.
				String checking = result.toString();
				if(checking.contains("Item Already Owned")){
					mIsPremium = true;
					SetPurchasedState();
					finish();
				}else{
					complain("Error purchasing: " + result);
				}
				return;
			}
			if (!verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				return;
			}

			Log.d(TAG, "Purchase successful.");

			// SKU_GAS goes to consumption; SKU_current_app records the purchase; any other SKU
			// falls through to finish alone.
			if (purchase.getSku().equals(SKU_GAS)) {
				// consumable item, so consume it
				Log.d(TAG, "Purchase is gas. Starting gas consumption.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);

			}
			else if (purchase.getSku().equals(SKU_current_app)) {
				// bought the premium upgrade!
				Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");

				mIsPremium = true;
				SetPurchasedState();
				finish();

			}
			// Reached after every successful, verified purchase, including the consumable case, so
			// the screen closes before consumption reports back.
			finish();
		}
	};

	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// Success only logs; failure shows an alert.
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			// We know this is the "gas" sku because it's the only one we
			// consume, so we don't check which sku was consumed.
			if (result.isSuccess()) {

				Log.i("locking", "open");

				Log.i("locking", "open");

				Log.i("locking", "open");

				Log.i("locking", "open");
			}
			else {
				complain("Error while consuming: " + result);
			}
		}
	};

	// The developer payload is read but not checked; every purchase is accepted.
	boolean verifyDeveloperPayload(Purchase p) {
		p.getDeveloperPayload();

		return true;
	}

	/**
	 * Logs at error level and shows the message with an "Error: " prefix in a dialog.
	 */
	void complain(String message) {
		Log.e(TAG, "**** TrivialDrive Error: " + message);
		alert("Error: " + message);
	}

	/**
	 * Single-button dialog; the null listener means OK only dismisses it.
	 */
	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}
	/**
	 * UniqueID runs first so Global.transectionid is set before the task reads it, and the flag is
	 * written with commit, which is synchronous, before finish. The subscription path takes its
	 * key from Global.rootarray.get(1), so that list needs at least two entries or an
	 * IndexOutOfBoundsException is thrown. It sends validity "30"; the one-off path sends "-1"
	 * with a fixed key. The task is started before finish and keeps running in the background
	 * after the screen closes.
	 */
	private void SetPurchasedState() {


		if(Global.subscriptionDoneornot == true){


			UniqueID();
			editor.putBoolean("SubscriptionDoneornot", true);
			editor.commit();

			Subjectkeypurchasing = Global.rootarray.get(1).getLibrarykey();
			Global.validityday = "30";
			Global.amount = "9.99";
			new SubscriptionAsynk1().execute();
			finish();
		}else{
			UniqueID();
			editor.putBoolean("InappDoneornot", true);
			editor.commit();
			Global.validityday = "-1";
			Global.amount = "9.99";
			Subjectkeypurchasing = "IN_APP_PAYMENT_KEY"; //Inapp key purchase

			new InAppAsynk1().execute();

			finish();
		}


	}
	/**
	 * Posts the one-off payment to the web_service_link_restfullwebserviceprod base plus
	 * "/set/payment" over HttpsURLConnection. Headers carry the payment key and the stored token
	 * ("na" when absent); the body is whatever WebServiceHelperMethod.getPostDataString builds
	 * from the seven fields. Any exception is logged and the text read so far, possibly "", is
	 * returned.
	 */
	public class InAppAsynk1 extends AsyncTask<Void, Void, String> {
		private String URL = "";

		@Override
		protected String doInBackground(Void... arg0) {

			String resultStr = "";
			try {

				String strCurrentLine = "";
				String URL1 = mContext.getString(R.string.web_service_link_restfullwebserviceprod);
				String subjectkey = Subjectkeypurchasing;
				String method = "/set/payment";	


				URL url = new URL(URL1 + method);
				HttpsURLConnection conn = (HttpsURLConnection) url
						.openConnection();

				// Default "na" is sent when no token was stored.
				String token = sharedPreferences.getString("token", "na");
				Log.d("access token", "access token");

				conn.setDoInput(true);
				conn.setDoOutput(true);
				conn.setRequestMethod("POST"); 
				conn.setRequestProperty("appkey", subjectkey);
				conn.setRequestProperty("accesstoken", token);
				conn.setRequestProperty("Content-Type", "application/json");
				HashMap<String , String> paramsName = new HashMap<String, String>();
				paramsName.put("transection_id",  Global.transectionid);
				paramsName.put("amount",  Global.amount);
				paramsName.put("validity_days",  Global.validityday);
				paramsName.put("payment_provider",   Global.payment_provider);
				paramsName.put("platform",   Global.palatfrom);
				paramsName.put("payment_key",  Subjectkeypurchasing);
				paramsName.put("payment_type", "library");

				WebServiceHelperMethod wsHelper=new WebServiceHelperMethod(mContext);
				String data = wsHelper.getPostDataString(paramsName);

				//write output params to webservice
				OutputStream os = conn.getOutputStream();
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
				writer.write(data);
				writer.flush();
				writer.close();
				os.close();

				conn.connect();

				BufferedReader in = new BufferedReader(new InputStreamReader(
						conn.getInputStream()));

				// Lines are joined without separators, so a multi-line response becomes one
				// string.
				while ((strCurrentLine = in.readLine()) != null) {

					resultStr += strCurrentLine;
					Log.i(" in while loop Getting from server" + " LoginAsynk"
							+ " resultStr:: ", resultStr);
				}
				return resultStr;

			} catch (Exception e) {
				e.printStackTrace();
				Log.i("inside Calling ws exception", e.toString());
			}
			return resultStr;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				Log.e("onPostExecute", "onPostExecute.. " + result);

				// The response is only logged and parsed; nothing is read from it, and parse
				// errors are swallowed, so the server's answer never changes app state.
				if (result != null) {
					JSONObject jsObj_result = new JSONObject(result);
				}
			} catch (Exception e) {
			}

		}
	}
	/**
	 * Builds the id as epoch milliseconds, then the calendar year, then day-of-year padded to four
	 * digits, then a UUID with its hyphens removed (32 hex characters). For day-of-year 45, Time4
	 * gives "0045", so the id ends with the year, "0045" and the 32 hex characters. Both time
	 * parts come from the same clock moment only to within a few milliseconds.
	 */
	public void UniqueID(){
		//GET TIME STAMP
		String timeStr;
		new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
		Date date=new Date();
		long timeinmili=date.getTime();
		timeStr=Long.toString(timeinmili);

		DecimalFormat Time4 = new DecimalFormat("0000;0000");
		Calendar timecalendar = Calendar.getInstance();
		String timonly = String.valueOf(timecalendar.get(Calendar.YEAR));
		timonly += Time4.format(timecalendar.get(Calendar.DAY_OF_YEAR));

		timonly+= UUID.randomUUID().toString().replaceAll("-", "");

		Global.transectionid = timeStr+ timonly;

	}

	/**
	 * Returns the name of the first account of type "com.google", or null when there is none.
	 */
	static String getEmail(Context context) {
		AccountManager accountManager = AccountManager.get(context);
		Account account = getAccount(accountManager);

		if (account == null) {
			return null;
		} else {
			return account.name;
		}
	}

	private static Account getAccount(AccountManager accountManager) {
		Account[] accounts = accountManager.getAccountsByType("com.google");
		Account account;
		if (accounts.length > 0) {
			account = accounts[0];
		} else {
			account = null;
		}
		return account;
	}
	/**
	 * Posts to the web_service_link_restfullwebservice base plus "/payment/subject", with the
	 * subject key and token in Authorization and Authentication headers. The key is chosen with
	 * Global.appid as a 1-based index, so appid 1 picks element 0. Any exception returns its
	 * message as the result, which onPostExecute then fails to parse and ignores.
	 */
	public class regAsynk1 extends AsyncTask<Void, Void, String> {
		private String URL = "";

		@Override
		protected String doInBackground(Void... arg0) {

			try {
				URL = mContext.getString(R.string.web_service_link_restfullwebservice);
				String method = "/payment/subject";

				String subjectkey = ((WindowXmlParse.SubjectInfo) Global.applist.get(0).getShbjectlist()
						.get(Global.appid - 1)).getSubjectkey();

				String token = sharedPreferences.getString("token", "");

				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL + method);
				httpPost.setHeader("Authorization", subjectkey);
				httpPost.setHeader("Authentication", token);
				httpPost.setHeader("Content-Type", "application/json");



				List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
				postParameters.add(new BasicNameValuePair("transection_id",  Global.transectionid));
				postParameters.add(new BasicNameValuePair("amount",  Global.amount));
				postParameters.add(new BasicNameValuePair("validity_days",  Global.validityday));
				postParameters.add(new BasicNameValuePair("payment_provider",  Global.payment_provider));
				postParameters.add(new BasicNameValuePair("platform",  Global.palatfrom));

				// Five fields are sent as form-encoded pairs; unlike the other two tasks there is
				// no payment_key or payment_type.
				httpPost.setEntity(new UrlEncodedFormEntity(postParameters));
				HttpResponse httpResponse = httpClient.execute(httpPost);
				httpResponse.getEntity();
				String result = "";
				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpResponse.getEntity().getContent()));
				String inputLine;
				// An IOException while reading returns the text gathered so far.
				try {
					while ((inputLine = in.readLine()) != null) {
						Log.i("Getting from server", inputLine);
						result += inputLine;
					}
					in.close();
					return result;
				} catch (IOException ex) {
					ex.printStackTrace();

				}
				return result;
			} catch (Exception e) {

				return e.getMessage();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				Log.e("onPostExecute", "onPostExecute.. " + result);

				if (result != null) {
					JSONObject jsObj_result = new JSONObject(result);
				}
			} catch (Exception e) {
			}

		}

	}
	/**
	 * Same request shape as regAsynk1 but to "/set/payment" with appkey and accesstoken headers
	 * and seven fields. These are the fields InAppAsynk1 sends, but over DefaultHttpClient to the
	 * non-"prod" base URL. The token defaults to "", and an exception returns its message.
	 */
	public class SubscriptionAsynk1 extends AsyncTask<Void, Void, String> {
		private String URL = "";

		@Override
		protected String doInBackground(Void... arg0) {

			try {
				URL = mContext.getString(R.string.web_service_link_restfullwebservice);
				String method = "/set/payment";
				String subjectkey = Subjectkeypurchasing;
				String token = sharedPreferences.getString("token", "");

				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL + method);
				httpPost.setHeader("appkey", subjectkey);
				httpPost.setHeader("accesstoken", token);
				httpPost.setHeader("Content-Type", "application/json");

				List<NameValuePair> postParameters = new ArrayList<NameValuePair>();

				postParameters.add(new BasicNameValuePair("transection_id",  Global.transectionid));
				postParameters.add(new BasicNameValuePair("amount",  Global.amount));
				postParameters.add(new BasicNameValuePair("validity_days",  Global.validityday));
				postParameters.add(new BasicNameValuePair("payment_provider",  Global.payment_provider));
				postParameters.add(new BasicNameValuePair("platform",  Global.palatfrom));
				postParameters.add(new BasicNameValuePair("payment_key",  Subjectkeypurchasing));
				postParameters.add(new BasicNameValuePair("payment_type", "library"));

				httpPost.setEntity(new UrlEncodedFormEntity(postParameters));
				HttpResponse httpResponse = httpClient.execute(httpPost);
				httpResponse.getEntity();
				String result = "";
				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpResponse.getEntity().getContent()));
				String inputLine;
				try {
					while ((inputLine = in.readLine()) != null) {
						Log.i("Getting from SubscriptionAsynk", inputLine);
						result += inputLine;
					}
					in.close();
					return result;
				} catch (IOException ex) {
					ex.printStackTrace();

				}
				return result;
			} catch (Exception e) {

				return e.getMessage();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				Log.e("onPostExecute", "onPostExecute.. " + result);

				if (result != null) {
					JSONObject jsObj_result = new JSONObject(result);
				}
			} catch (Exception e) {
			}

		}
	}

	/**
	 * Used through the Activity's managed-dialog ids; an unknown id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_BILLING_NOT_SUPPORTED_ID:
			// "Learn more" opens help_url in whatever app handles ACTION_VIEW for it; OK only
			// dismisses. Cancelable is off, so Back cannot close it.
			String helpUrl = getString(R.string.help_url);
			final Uri helpUri = Uri.parse(helpUrl);
			AlertDialog dialog = new AlertDialog.Builder(mContext)
			.setTitle(R.string.billing_not_supported_title)
			.setIcon(android.R.drawable.stat_sys_warning)
			.setMessage(R.string.billing_not_supported_message)
			.setCancelable(false)
			.setPositiveButton(android.R.string.ok, null)
			.setNegativeButton(R.string.learn_more,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int which) {
					Intent intent = new Intent(
		            Intent.ACTION_VIEW, helpUri);
					startActivity(intent);
				}
			})
			.create();
			return dialog;
		case DIALOG_DOWNLOADING:
			// Kept in prodialog so it can be referenced later; it cannot be cancelled by the user.
			prodialog = new ProgressDialog(this);
			prodialog.setMessage(getString(R.string.strDownloadingData));
			prodialog.setCancelable(false);
			prodialog.show();
			return prodialog;
		case PURCHASE_CONFIRM:
			// The message comes from the msg field, which must be set before this dialog is
			// created. Yes always launches the subscription flow, whichever mode onCreate chose.
			dialog = new AlertDialog.Builder(mContext)
			.setCancelable(false)
			.setMessage(msg)
			.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int which) {

					String payload = "checking here";
					try {
						mHelper.launchSubscriptionPurchaseFlow(MasterInAppClass.this, SKU_current_app,
								RC_REQUEST, mPurchaseFinishedListener, payload);
					} catch (Exception e) {
						finish();
						e.printStackTrace();
					}
				}
			})
			.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							// No shows a toast and closes the screen.
							Toast.makeText(mContext,getString(R.string.strPurchaseCancelled), Toast.LENGTH_LONG)
							.show();
							finish();

						}
					}).create();
			return dialog;
		default:
			return null;
		}
	}

	/**
	 * Opens demo.db in a folder named after the last dot-separated part of the package name. For
	 * com.vellanex.mbaandaccounting that is "<external
	 * storage>/mbaandaccounting/databases/demo.db". It is opened read-write, so openDatabase
	 * throws if the file is missing. A Status table with no rows gives "no".
	 */
	public static String getStatus(Context con) {

		SQLiteDatabase db1 = null;

		// substring after the last '.' keeps only the final package segment; a name without dots
		// keeps the whole name, since lastIndexOf returns -1.
		String Dir = Environment.getExternalStorageDirectory() + "/"
				+ con.getApplicationContext().getPackageName()
				.substring(
						con.getApplicationContext().getPackageName()
						.lastIndexOf(".") + 1) + "/databases";
		String path = Dir + "/" + "demo.db";

		db1 = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);

		Cursor cr = db1.query("Status", new String[] { "_state" }, null, null,
				null, null, null);
		String state;
		if (cr.getCount() > 0) {

			cr.moveToFirst();
			Log.v("count ", "count :: " + cr.getCount());

			String xml = null;
			int flag = 0;
			for (int i = 0; i < cr.getCount(); i++) {

				xml = cr.getString(0);

				cr.moveToNext();
			}

			if (flag == 1)
				state = "yes";
			else
				state = "no";

		} else {
			state = "no";
		}
		Log.i("the sataic DB value is here", "aaegi" + state);
		return state;

	}

	public void onConfigurationChanged(Configuration newConfig) {
		// super must be called first; Activity throws if an override skips it.
		super.onConfigurationChanged(newConfig);

		Resources appR = getBaseContext().getResources();
		Configuration cfg = appR.getConfiguration();
		int orientation=cfg.orientation;
	}
}
