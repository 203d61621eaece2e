/*
 * Handles the purchasing SDK callbacks for one in-app purchase. A successful purchase or an
 * already-entitled user sets the "InappDoneornot" flag in preferences and closes the activity,
 * while an invalid SKU or a failure shows an alert dialog. On success it also builds a transaction
 * id, fills the shared Global payment fields, and posts them to a web service from a background
 * task. The callbacks rely on baseActivity, editor and sharedPreferences, which only the
 * InAppActivity constructor sets.
 */
package com.vellanex.amazoninapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.Receipt;
import com.vellanex.mbaandaccounting.Global;
import com.vellanex.mbaandaccounting.GlobalApplicationClass;
import com.vellanex.mbaandaccounting.InAppActivity;
import com.vellanex.mbaandaccounting.R;
import com.vellanex.mbaandaccounting.WebServiceHelperMethod;
import com.securepreferences.SecurePreferences;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class InAppObserver extends BasePurchasingObserver {
	private InAppActivity baseActivity;
	 Context mContext;
	String msg;
	 private SharedPreferences sharedPreferences;
	    SharedPreferences.Editor editor;
	    private String userKey;
	    private GlobalApplicationClass gas;

	/**
	 * Sets none of the fields, so the callbacks that touch baseActivity or editor work only when
	 * the InAppActivity constructor was used.
	 */
	public InAppObserver(Context context) {
		super(context);
	}

	public InAppObserver(InAppActivity buyerActivity) {
		super(buyerActivity);
		this.baseActivity = buyerActivity;
		this.mContext = buyerActivity;
		// This store and editor are replaced at the next assignments, so the flag writes and the
		// token read later go to the SecurePreferences store instead.
		sharedPreferences = buyerActivity.getSharedPreferences("m3learning_sharedPreferences", 0);
        editor = sharedPreferences.edit();
        
     // for encrypt storing user key in shared preferences
        sharedPreferences = new SecurePreferences(mContext, "sharedPreferences_"+mContext.getPackageName());
        editor = sharedPreferences.edit();
        // Falls back to "hi" when no user key is stored.
        userKey = sharedPreferences.getString("user_key", "hi");
        
        gas= (GlobalApplicationClass)buyerActivity.getApplicationContext();
        Log.e("call state", "call state");
	}
	int ii=0;

	@Override
	public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
		final PurchaseResponse.PurchaseRequestStatus status = purchaseResponse
				.getPurchaseRequestStatus();
		Log.i("status", "status" + status);
		Log.i("value","value" + PurchaseResponse.PurchaseRequestStatus.values());
		// SetPurchasedState starts the upload before finish(); the task keeps mContext and can
		// complete after the activity is gone.
		if (status == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL) {
			SetPurchasedState();
			  baseActivity.finish(); 
		}
		
		// An already-entitled response sets the same flag but sends no payment record to the
		// server.
		if(status==PurchaseResponse.PurchaseRequestStatus.ALREADY_ENTITLED){
			 this.editor.putBoolean("InappDoneornot", true);
	            this.editor.commit();
			baseActivity.finish();
		}
		
		if(status==PurchaseResponse.PurchaseRequestStatus.INVALID_SKU){
			AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
			builder.setMessage("Invalid Product sdfsf")
			       .setTitle("Purchase could not be completed");
			AlertDialog dialog = builder.create();
			dialog.show();
		}

		if (status == PurchaseResponse.PurchaseRequestStatus.FAILED) {
			AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
			builder.setMessage("Failed...")
			       .setTitle("Purchase could not be completed");
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	@Override
	public void onItemDataResponse(final ItemDataResponse itemDataResponse) {
		// Only SUCCESSFUL_WITH_UNAVAILABLE_SKUS reaches the user; a plain success just logs the
		// item map, and any other status is ignored.
		switch (itemDataResponse.getItemDataRequestStatus()) {
		case SUCCESSFUL:
			final Map<String, Item> items = itemDataResponse.getItemData();

			Log.i("items", "items" + items );
			break;
		case SUCCESSFUL_WITH_UNAVAILABLE_SKUS:
			AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
			builder.setMessage("Invalid Product SKU")
			       .setTitle("Purchase could not be completed");
			AlertDialog dialog = builder.create();
			dialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	public void onGetUserIdResponse(
			final GetUserIdResponse getUserIdResponse) {

	}
	/**
	 * Writes the id into Global.transectionid rather than returning it; the millisecond time and
	 * the Calendar fields are read separately.
	 */
	public void UniqueID(){
		new SimpleDateFormat(
				"yyyy:MM:dd HH:mm:ss");
		 
		Date dt = new Date();
		long unixTime = dt.getTime();
		String unixTimeString = Long.toString(unixTime);

		DecimalFormat timeFormat4 = new DecimalFormat("0000;0000");
		 
		// Get a calendar using the default time zone and locale.
		Calendar cal = Calendar.getInstance();
		 
		// Current year followed by the zero-padded day of year and a random UUID.
	String	idString = String.valueOf(cal.get(Calendar.YEAR));
		 // The pattern pads to four digits, so day 5 becomes "0005". The full id is then a
		 // 13-digit millisecond count, a four-digit year, "0005" and 32 hex digits, 53 characters
		 // in all.
		 idString = idString +timeFormat4.format(cal.get(Calendar.DAY_OF_YEAR)); 
		 idString = idString +UUID.randomUUID().toString().replaceAll("-", ""); 
		Global.transectionid = unixTimeString + idString;
	}

	@Override
	public void onSdkAvailable(final boolean isSandboxMode) {
	}

	@Override
	public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response) {
		Log.i("response userid", "response userid" + response.getUserId());

		switch (response.getPurchaseUpdatesRequestStatus()) {
		case SUCCESSFUL:

			// Revoked SKUs are only logged; the stored purchase flag is not cleared here.
			for (final String sku : response.getRevokedSkus()) {
				Log.v("TEd", "Revoked Sku:" + sku);
			}
			for (final Receipt receipt : response.getReceipts()) {
				int i;
				switch (receipt.getItemType()) {
				case CONSUMABLE:
					i = 1;
					break;
				case ENTITLED:
					i = 2;
					break;
				case SUBSCRIPTION:
					i = 3;
					break;
				}
			}

			break;
		default:
			break;

		}
	}

	

	/**
	 * The order matters: UniqueID must run before the task reads Global.transectionid. The flag is
	 * committed before any network call, so it stays true even if the upload fails.
	 */
	private void SetPurchasedState() {
		 UniqueID();
		 this.editor.putBoolean("InappDoneornot", true);
         this.editor.commit();
         Global.validityday="-1";
	        Global.amount="9.99";
	        Global.payment_provider="AMAZON";
	        Global.palatfrom="Android Google";
	        // This field is read by the task as both the "appkey" header and the "payment_key"
	        // body value, so it must be set before execute().
	        Subjectkeypurchasing="YOUR_APP_KEY";
	        new InAppAsynk1().execute();
	}
	 String Subjectkeypurchasing;
		/**
		 * A non-static inner class, so it reads the observer's mContext, sharedPreferences and
		 * Subjectkeypurchasing when it runs.
		 */
		public class InAppAsynk1 extends AsyncTask<Void, Void, String>{
			
			
			private String URL = "";

			@Override
			protected String doInBackground(Void... params) {
				
				// Stays empty if any step throws before the response is read, and that empty
				// string is what gets returned.
				String resultStr="";
		
		try {
			
			
			String URL1 = mContext
					.getString(R.string.web_service_link_restfullwebserviceprod);
			String subjectkey =  Subjectkeypurchasing;
			String method = "/set/payment";
		URL url = new URL(URL1+method);
		HttpsURLConnection conn;
		
		conn = (HttpsURLConnection) url.openConnection();
		// The token comes from the encrypted store; "na" is sent when none is stored.
		String token = sharedPreferences.getString("token", "na");
		Log.d("access token", "access token");
		conn.setDoInput(true);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		
		// for passing key in web service header
		conn.setRequestProperty("appkey", subjectkey);
		conn.setRequestProperty("accesstoken", token);
				conn.setRequestProperty("Content-Type", "application/json");
				
				HashMap<String,String> paramsName = new HashMap<String,String>();
					paramsName.put("transection_id", Global.transectionid);
					paramsName.put("amount", Global.amount);
					paramsName.put("validity_days", Global.validityday);
					paramsName.put("payment_provider", Global.payment_provider);
					paramsName.put("platform", Global.palatfrom);
					paramsName.put("payment_key", Subjectkeypurchasing);
					paramsName.put("payment_type", "library");
		WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(mContext);
		// The helper decides how the map is encoded into the body text.
		String bodyParams = webServiceHelper.getPostDataString(paramsName);
				
				 OutputStream os = conn.getOutputStream();
				 BufferedWriter writer = new BufferedWriter(
					        new OutputStreamWriter(os, "UTF-8"));
				 writer.write(bodyParams);
				 writer.flush();
					 writer.close();
					 os.close();
			conn.connect();
			 
				BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				String inputLine;
		
				// Response lines are joined with no separator, and the growing total is logged
				// after each line.
				while ((inputLine = in.readLine()) != null) {
					resultStr = resultStr + inputLine;
					Log.i(" in while loop Getting from server LoginAsynk resultStr:: ", resultStr);
				}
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
					// doInBackground returns an empty string on failure, never null, so for a
					// failed call this check passes and the JSON parse throws; the empty catch
					// then swallows the error.
					if (result != null) {

						JSONObject jsonObject = new JSONObject(result);
					}
				} catch (Exception ex) {
				}
			}
		}
	
}
