/*
 * Sends data kept in a SecurePreferences store to a SOAP web service each time a connectivity
 * broadcast arrives. onReceive first posts the stored progress string for the current user key,
 * then callWebServiceForRegData walks the registered users by index and starts at most one
 * AsyncTask per user, chosen from that user's flags. A settings change runs as a chain:
 * UpdateUserNameAsynk1, then UpDatePasswordAsynk1 if a password is stored, then setuserphotoAsynk1
 * if the photo is marked changed. Each link hands its user to the next by writing its own copies
 * back into the receiver's fields just before creating that next task. The receiver's fields, its
 * single editor and responseText are shared by every task, and several steps start a new scan of
 * all users when they succeed.
 */
package com.vellanex.mbaandaccounting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.securepreferences.SecurePreferences;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Receives connectivity broadcasts and pushes locally stored user data to the SOAP service. Every
 * request runs as an AsyncTask. The per-user tasks copy the user's values from the fields below
 * when they are created, so a later user's values do not reach an earlier user's request.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    
	/**
	 * Application object taken from the context's application context; every task gets its Context
	 * from here, both to read string resources and to start a new scan.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Replaced on every broadcast by a store whose name is built from the package name, so every
	 * per-user key below lives in that one store.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * One editor is shared by all tasks of this receiver, so a putBoolean made by one task is
	 * written by whichever commit runs next.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Read from user_key; it selects the progress string and regAsynk1 sends it as EmailId.
	 */
	private String userKey;
	/**
	 * Progress string for the current user key; a missing key reads as the empty default and
	 * nothing is posted on arrival.
	 */
	private String UserRegString;
	/**
	 * firstName through OrganiztionName hold one user's values between the read in
	 * callWebServiceForRegData and the creation of the task that uses them.
	 */
	private String firstName;
	private String lastName;
	private String EmailId;
	private String Photostring;
	private String Password;
	/**
	 * Email read from user_email_reg_N; it is the suffix of every per-user key, such as
	 * changeFromSetting_ and image_data_.
	 */
	private String emailCurrentCount;
	private String OrganiztionName;
	private String oldPassword;
	private String newPassword;
	/**
	 * Set by each task's doInBackground and returned by three of them; when a request throws
	 * before assigning it, it keeps whatever an earlier request stored.
	 */
	String responseText;
	public static int x=0;
	public static int y=1;
	public static int z=1;
	
	// Escapes a value for use as XML element text; null stays null.
	private static String xmlEscape(String value) {
		// TextUtils.htmlEncode replaces the characters <, >, &, " and ' with entities, so a name
		// such as "A&B" goes out as "A&amp;B". A null value is concatenated into the body as the
		// text "null".
		return value == null ? null : TextUtils.htmlEncode(value);
	}
	
	/**
	 * The intent is never inspected, so the same work runs whether the network came up or went
	 * down; any exception during setup or the scan is printed and dropped.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		
			try {
				gas = (GlobalApplicationClass) context.getApplicationContext();
				gas.setContext(context);
				sharedPreferences = new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
				editor = sharedPreferences.edit();
					userKey = sharedPreferences.getString("user_key", "");
					// Key example: with Global.appid 7 and userKey u, the progress string is read
					// from sendstring7_u.
					UserRegString = sharedPreferences.getString("sendstring"+Global.appid+"_"+userKey, "");
					Log.i("UserRegString.......","UserRegString......"+UserRegString);
				if(!(UserRegString.equalsIgnoreCase("")))
				{
					new regAsynk1().execute();
				}
				// Runs whether or not the progress send was started, and does not wait for it,
				// because execute only schedules the task and returns.
				callWebServiceForRegData(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * Scans every registered user; it is called from onReceive and again by tasks after a
	 * successful step, so one broadcast can lead to several scans.
	 */
	private void callWebServiceForRegData(Context context) {
		Log.e("", "callWebServiceForRegData");
		// The return value of getConnectivityStatusString is dropped; the decision reads
		// gas.getNetworkStatus(), and only the text Not connected to Internet, ignoring case,
		// stops the scan.
		NetworkStatus ns = new NetworkStatus();
		ns.getConnectivityStatusString(context);
		if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
			Log.e("", "connected count are " + sharedPreferences.getInt("reg_count", 0));
			// Indexes run from 1 to reg_count inclusive, and the count is read again on every
			// pass; with reg_count 3 the keys user_email_reg_1, _2 and _3 are read, and with 0 or
			// no stored count the body never runs. This local x hides the static field x.
			for (int x = 1; x <= sharedPreferences.getInt("reg_count", 0); x++) {
				Log.e("Alden", "Value " + sharedPreferences.getString("user_email_reg_" + String.valueOf(x), "user"));
				// Example: if user_email_reg_2 holds a@b, the checks below read
				// changeFromSetting_a@b, isRegDataSendToServer_a@b and isImageSendToServer_a@b.
				emailCurrentCount = sharedPreferences.getString("user_email_reg_" + String.valueOf(x), "");
				Log.e("",
						"emailCurrentCount " + emailCurrentCount + " "
								+ sharedPreferences.getBoolean("isRegDataSendToServer_" + emailCurrentCount, false)
								+ " "
								+ sharedPreferences.getBoolean("isImageSendToServer_" + emailCurrentCount, false));
				// Only one action is taken per user, in this order: a pending settings change,
				// then registration data, then the photo. Each send below leads back into this
				// method on success, and the checks are repeated then.
				if (sharedPreferences.getBoolean("changeFromSetting_" + emailCurrentCount, false)) {
					// The fields are set before the task is created because UpdateUserNameAsynk1
					// copies them in its field initializers; the next pass of the loop overwrites
					// them.
					firstName = sharedPreferences.getString("user_name_" + emailCurrentCount, "");
					lastName = sharedPreferences.getString("user_last_name_" + emailCurrentCount, "");
					EmailId = sharedPreferences.getString("user_email_" + emailCurrentCount, "");
					new UpdateUserNameAsynk1().execute();
				} else if (!sharedPreferences.getBoolean("isRegDataSendToServer_" + emailCurrentCount, false)) {
					firstName = sharedPreferences.getString("user_name_" + emailCurrentCount, "");
					lastName = sharedPreferences.getString("user_last_name_" + emailCurrentCount, "");
					EmailId = sharedPreferences.getString("user_email_" + emailCurrentCount, "");
					Password = sharedPreferences.getString("user_password_" + emailCurrentCount, "");
					OrganiztionName = sharedPreferences.getString("user_organization_" + emailCurrentCount, "");
					new regAsynk1().execute();
				} else if (!sharedPreferences.getBoolean("isImageSendToServer_" + emailCurrentCount, false)) {
					Photostring = sharedPreferences.getString("image_data_" + emailCurrentCount, "");
					// photoAsynk1 takes its copies of Photostring, emailCurrentCount and EmailId
					// here, at creation, before the loop moves on to the next user.
					new photoAsynk1().execute();
				} else {
					Log.e("", "Already registration.. ");
				}
			}
		} else {
			Log.e("", "Not connected ");
		}
	}
	

	/**
	 * Posts the progress string for userKey; onPostExecute only logs the outcome and writes no
	 * flag.
	 */
	public class regAsynk1 extends AsyncTask<Void, Void, String> {
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/setuserProgress";
		private String URL = "";

		@Override
		protected String doInBackground(Void... arg0) {
			Log.d("regAsynk1","inside reg asyn method");
			// The endpoint comes from a string resource, read through the Context held by gas each
			// time the task runs.
			URL = gas.getContext().getString(R.string.web_service_secured_link);
			Log.i("doInBackground ","doInBackground");
			try {
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(URL);
				// A SOAP 1.1 envelope, using the schemas.xmlsoap.org namespace, while the other
				// tasks use the SOAP 1.2 namespace. Credentials from two string resources go in
				// the AuthSoapHd header. UserRegString is inserted as is, so any markup it holds
				// becomes part of the body.
				String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" 
					+ "<soap:Envelope"
						+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
						+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
						+ " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" 
					+ "  <soap:Header>\n"
						+ "    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
							+ "      <ServerUserName>" + gas.getContext().getString(R.string.secured_login_string) + "</ServerUserName>\n"
							+ "      <ServerPassword>" + gas.getContext().getString(R.string.secured_password_string) + "</ServerPassword>\n"
						+ "    </AuthSoapHd>\n"
					+ "  </soap:Header>\n"
					+ "  <soap:Body>\n"
						+ "    <setuserProgress xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
							+ "      <Progressxml>" + UserRegString + "</Progressxml>\n"
										+ "      <EmailId>"+userKey+"</EmailId>\n"
										+ "      <PlatformName>Android</PlatformName>\n"
						+ "    </setuserProgress>\n"
					+ "</soap:Body>\n"
				+ "</soap:Envelope>";
				// Encoding the entity as UTF-8 matches the encoding named in the XML declaration.
				StringEntity se = new StringEntity(bodyOut,"UTF-8");
				se.setContentType("text/xml");
				httppost.addHeader("SOAPAction","www.XMLWebServiceSoapHeaderAuth.net/setuserProgress");
				httppost.setEntity(se);
				HttpResponse httpresponse = httpclient.execute(httppost);
				Log.i("httpResponse ",""+ httpresponse);
				HttpEntity resEntity = httpresponse.getEntity();
				Log.i("resEntity ",""+ resEntity);
				// EntityUtils.toString reads the whole response body into memory; a response with
				// no entity makes it throw, which lands in the catch below.
				String response = EntityUtils.toString(resEntity);
				Log.i("response from server without parse",response + "");
				XmlParser xml = new XmlParser();
				// XmlParser.getResult receives the raw response and the element name
				// setuserProgressResult; whatever it returns, null included, becomes the shared
				// responseText.
				responseText = xml.getResult(response, "setuserProgressResult");
				Log.i("response from server regAsynk1 UpdatedSynkString",responseText + "");

			} catch (Exception e) {
				e.printStackTrace();
			}
			return responseText;

		}

		@Override
		protected void onPostExecute(String resultset) {
			super.onPostExecute(resultset);
		
			try {
				// Case-insensitive comparison tells apart exists, success and any other text, and
				// none of them writes a flag. The progress string stays stored, so a later
				// broadcast posts it again.
				if (resultset != null) {
					if (resultset.equalsIgnoreCase("exists")) {			
						 Log.e("", "exists ");
					}
					else if (resultset.equalsIgnoreCase("success")) {
					     Log.e("success", "success ");
					     Log.e("", "success regAsynk1 ");
					     
					} else {
						Log.e("", "Server is not ");
					} 
				} else {
					Log.e("", "null ");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Uploads one user's photo and records in isImageSendToServer_<email> whether it got through;
	 * all of its work, including the new scan on success, runs in doInBackground.
	 */
	public class photoAsynk1 extends AsyncTask<Void, Void, String> {
		/**
		 * These fields share the receiver's names, so inside this task emailCurrentCount, EmailId
		 * and Photostring mean these copies and not the receiver's fields.
		 */
		private final String emailCurrentCount = NetworkChangeReceiver.this.emailCurrentCount;
		private final String EmailId = NetworkChangeReceiver.this.EmailId;
		private final String Photostring = NetworkChangeReceiver.this.Photostring;
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/setuserphoto";
		private String URL = "";

		@Override
		protected String doInBackground(Void... arg0) {
			URL = gas.getContext().getString(R.string.web_service_secured_link);
			try {
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(URL);
				// SOAP 1.2 envelope; EmailId passes through xmlEscape, while Photostring goes in
				// exactly as it was stored.
				String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
																+ "\t<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">\n"
																+ "  <soap12:Header>/n    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
																+ "     <ServerUserName>"
																+ gas.getContext().getString(R.string.secured_login_string)
																+ "</ServerUserName>\n"
																+ "     <ServerPassword>"
																+ gas.getContext().getString(R.string.secured_password_string)
																+ "</ServerPassword>\n"
																+ "   </AuthSoapHd>\n"
																+ " </soap12:Header> \n"
																+ " <soap12:Body> \n"
																+ " \t<setuserphoto  xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\"> \n"
																+ "    \t<EmailId>"
																+ xmlEscape(EmailId)
																+ "</EmailId> \n"
																+ "   \t<Photostring>"
																+ Photostring
																+ "</Photostring>\n"
																+ "  \t</setuserphoto> \n" 
																+ " </soap12:Body>\n" 
																+ "</soap12:Envelope>\n";
				StringEntity se = new StringEntity(bodyOut, "UTF-8");
				se.setContentType("text/xml");
				httppost.addHeader("SOAPAction", "www.XMLWebServiceSoapHeaderAuth.net/setuserphoto");
				httppost.setEntity(se);
				HttpResponse httpresponse = httpclient.execute(httppost);
				HttpEntity resEntity = httpresponse.getEntity();
				String response = EntityUtils.toString(resEntity);
				XmlParser xml = new XmlParser();
				responseText = xml.getResult(response, "setuserphotoResult");
				Log.i("response from server photo", responseText + "");
				// A null parser result makes this call throw a NullPointerException, which the
				// first handler prints; in that case no flag is written and nothing is committed.
				if (responseText.equalsIgnoreCase("success")) {
					editor.putBoolean("isImageSendToServer_" + emailCurrentCount, true);
					// Success marks the photo as sent and starts a new scan of all users from this
					// background thread.
					callWebServiceForRegData(gas.getContext());
					 Log.e("photoAsynk1 success ", "success ");
				} else if (responseText.equalsIgnoreCase("InvalidEmailId")) {
					// InvalidEmailId and any other text both leave the flag false, so a later scan
					// tries the photo again.
					editor.putBoolean("isImageSendToServer_" + emailCurrentCount, false);
				} else {
					editor.putBoolean("isImageSendToServer_" + emailCurrentCount, false);
					Log.e("photoAsynk1 unsuccess ", "unsuccess ");
				}
				// commit writes synchronously and also writes anything other tasks have put on the
				// shared editor.
				editor.commit();
			} catch (NullPointerException e) {
				System.out.println("The null pointer  Errors are " + e.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Always returns null; the outcome exists only in the stored flag.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

		}
	}

	/**
	 * First step of the settings-change chain: it sends the user's first and last name, then
	 * onPostExecute either hands over to UpDatePasswordAsynk1 or closes the change.
	 */
	public class UpdateUserNameAsynk1 extends AsyncTask<Void, Void, String> {
		private final String emailCurrentCount = NetworkChangeReceiver.this.emailCurrentCount;
		private final String EmailId = NetworkChangeReceiver.this.EmailId;
		private final String firstName = NetworkChangeReceiver.this.firstName;
		private final String lastName = NetworkChangeReceiver.this.lastName;
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/UpDateUserName";
		private String URL = "";

		@Override
		protected String doInBackground(Void... arg0) {
			URL = gas.getContext().getString(R.string.web_service_secured_link);
			try {
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(URL);
				// Each value passes through xmlEscape, so a last name such as O'Neil is sent as
				// O&#39;Neil.
				String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
																+ "\t<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">\n"
																+ "  <soap12:Header>/n    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
																+ "     <ServerUserName>"
																+ gas.getContext().getString(R.string.secured_login_string)
																+ "</ServerUserName>\n"
																+ "     <ServerPassword>"
																+ gas.getContext().getString(R.string.secured_password_string)
																+ "</ServerPassword>\n"
																+ "   </AuthSoapHd>\n"
																+ " </soap12:Header> \n"
																+ " <soap12:Body> \n"
																+ " \t<UpDateUserName xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\"> \n"
																+ "    \t<EmailId>"
																+ xmlEscape(EmailId)
																+ "</EmailId> \n"
																+ "   \t<FirstName>"
																+ xmlEscape(firstName)
																+ "</FirstName>\n"
																+ "   \t<LastName>"
																+ xmlEscape(lastName)
																+ "</LastName>\n"
																+ "  \t</UpDateUserName> \n" 
																+ " </soap12:Body>\n" 
																+ "</soap12:Envelope>\n";
				StringEntity se = new StringEntity(bodyOut, "UTF-8");
				se.setContentType("text/xml");
				httppost.addHeader("SOAPAction", "www.XMLWebServiceSoapHeaderAuth.net/UpDateUserName");
				httppost.setEntity(se);
				HttpResponse httpresponse = httpclient.execute(httppost);
				HttpEntity resEntity = httpresponse.getEntity();
				String response = EntityUtils.toString(resEntity);
				XmlParser xml = new XmlParser();
				responseText = xml.getResult(response, "UpDateUserNameResult");
				Log.i("response from server UpdateUserNameAsynk1 ", responseText + "");
			} catch (NullPointerException e) {
				System.out.println("The null pointer  Errors are " + e.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responseText;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// A null result keeps changeFromSetting_<email> true, so a later scan repeats this
				// step.
				if (result != null) {
					if (result.equalsIgnoreCase("success")) {
						// A non-empty user_password_<email> continues the chain with the password
						// step, and changeFromSetting stays true until the chain ends.
						if (!sharedPreferences.getString("user_password_" + emailCurrentCount, "")
								.equalsIgnoreCase("")) {
							// The copies are written back because UpDatePasswordAsynk1 takes these
							// receiver fields as it is constructed on the next line; otherwise it
							// would take whichever user the scan set last.
							NetworkChangeReceiver.this.emailCurrentCount = emailCurrentCount;
							NetworkChangeReceiver.this.EmailId = EmailId;
							new UpDatePasswordAsynk1().execute();
						} else {
							// With no stored password the change is finished: the flag is cleared
							// and all users are scanned again.
							editor.putBoolean("changeFromSetting_" + emailCurrentCount, false);
							callWebServiceForRegData(gas.getContext());
							Log.e("UpdateUserNameAsynk1 success ", "success ");
						}
					} else if (responseText.equalsIgnoreCase("InvalidEmailId")) {
						// Every outcome other than success keeps the change pending. The retry
						// waits for the next broadcast.
						editor.putBoolean("changeFromSetting_" + emailCurrentCount, true);
					} else {
						editor.putBoolean("changeFromSetting_" + emailCurrentCount, true);
						Log.e("UpdateUserNameAsynk1 unsuccess ", "unsuccess ");
					}
					editor.commit();
				} else {
					Log.e("UpdateUserNameAsynk1 else else unsuccess ", "unsuccess ");
					editor.putBoolean("changeFromSetting_" + emailCurrentCount, true);
					editor.commit();
				}
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This is the second step of the chain. It sends the password stored before the change as
	 * oldPassword and the current one as newPassword.
	 */
	public class UpDatePasswordAsynk1 extends AsyncTask<Void, Void, String> {
		/**
		 * Initializers run top to bottom, so emailCurrentCount is copied before the two password
		 * reads use it; with a@b they read user_oldpassword_a@b and user_password_a@b.
		 */
		private final String emailCurrentCount = NetworkChangeReceiver.this.emailCurrentCount;
		private final String EmailId = NetworkChangeReceiver.this.EmailId;
		private final String oldPassword = sharedPreferences.getString("user_oldpassword_" + emailCurrentCount, "");
		private final String newPassword = sharedPreferences.getString("user_password_" + emailCurrentCount, "");
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/UpDatePassword";
		private String URL = "";

		@Override
		protected String doInBackground(Void... arg0) {
			URL = gas.getContext().getString(R.string.web_service_secured_link);
			try {
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(URL);
				// Both passwords pass through xmlEscape, so a password containing < or & stays
				// well-formed inside its element.
				String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
						+ "\t<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">\n"
						+ "  <soap12:Header>/n    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
						+ "     <ServerUserName>"
						+ gas.getContext().getString(R.string.secured_login_string)
						+ "</ServerUserName>\n"
						+ "     <ServerPassword>"
						+ gas.getContext().getString(R.string.secured_password_string)
						+ "</ServerPassword>\n"
						+ "   </AuthSoapHd>\n"
						+ " </soap12:Header> \n"
						+ " <soap12:Body> \n"
						+ " \t<UpDatePassword xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\"> \n"
						+ "    \t<EmailId>"
						+ xmlEscape(EmailId)
						+ "</EmailId> \n"
						+ "   \t<OldPassword>"
						+ xmlEscape(oldPassword)
						+ "</OldPassword>\n"
						+ "   \t<NewPassword>"
						+ xmlEscape(newPassword)
						+ "</NewPassword>\n"
						+ "  \t</UpDatePassword> \n"
						+ " </soap12:Body>\n" + "</soap12:Envelope>\n";
				StringEntity se = new StringEntity(bodyOut, "UTF-8");
				se.setContentType("text/xml");
				httppost.addHeader("SOAPAction", "www.XMLWebServiceSoapHeaderAuth.net/UpDatePassword");
				httppost.setEntity(se);
				HttpResponse httpresponse = httpclient.execute(httppost);
				HttpEntity resEntity = httpresponse.getEntity();
				String response = EntityUtils.toString(resEntity);
				XmlParser xml = new XmlParser();
				responseText = xml.getResult(response, "UpDatePasswordResult");
				Log.i("response from server UpdateUserNameAsynk1 ", responseText + "");
			} catch (NullPointerException e) {
				System.out.println("The null pointer  Errors are " + e.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responseText;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if (result != null) {
					if (result.equalsIgnoreCase("success")) {
						// This key joins image_data_change and the email with no separator, for
						// example image_data_changea@b, unlike the keys with underscores used
						// elsewhere.
						if (sharedPreferences.getBoolean("image_data_change" + emailCurrentCount, false)) {
							// Written back for the same reason as in UpdateUserNameAsynk1:
							// setuserphotoAsynk1 copies these fields when it is created.
							NetworkChangeReceiver.this.emailCurrentCount = emailCurrentCount;
							NetworkChangeReceiver.this.EmailId = EmailId;
							new setuserphotoAsynk1().execute();
						} else {
							// When no photo change is pending, the chain ends here by clearing the
							// change flag and scanning again.
							editor.putBoolean("changeFromSetting_" + emailCurrentCount, false);
							callWebServiceForRegData(gas.getContext());
							Log.e("UpDatePasswordAsynk1 success ", "success ");
						}
					} else if (responseText.equalsIgnoreCase("InvalidEmailId")) {
						// A failure at this step keeps the whole change pending, so a later scan
						// starts again at UpdateUserNameAsynk1 and sends the names again before
						// the password.
						editor.putBoolean("changeFromSetting_" + emailCurrentCount, true);
					} else {
						editor.putBoolean("changeFromSetting_" + emailCurrentCount, true);
						Log.e("UpDatePasswordAsynk1 unsuccess ", "unsuccess ");
					}
					editor.commit();
				} else {
					Log.e("UpDatePasswordAsynk1 else else unsuccess ", "unsuccess ");
					editor.putBoolean("changeFromSetting_" + emailCurrentCount, true);
					editor.commit();
				}
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Last step of the settings-change chain. Unlike photoAsynk1, it reads the photo from
	 * image_data_<email> while building the request, and it records its outcome in
	 * changeFromSetting_ and image_data_change rather than in isImageSendToServer_.
	 */
	public class setuserphotoAsynk1 extends AsyncTask<Void, Void, String> {
		private final String emailCurrentCount = NetworkChangeReceiver.this.emailCurrentCount;
		private final String EmailId = NetworkChangeReceiver.this.EmailId;
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/setuserphoto";
		private String URL = "";

		@Override
		protected String doInBackground(Void... arg0) {
			URL = gas.getContext().getString(R.string.web_service_secured_link);
			try {
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(URL);
				String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
						+ "\t<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">\n"
						+ "  <soap12:Header>/n    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"
						+ "     <ServerUserName>"
						+ gas.getContext().getString(R.string.secured_login_string)
						+ "</ServerUserName>\n"
						+ "     <ServerPassword>"
						+ gas.getContext().getString(R.string.secured_password_string)
						+ "</ServerPassword>\n"
						+ "   </AuthSoapHd>\n"
						+ " </soap12:Header> \n"
						+ " <soap12:Body> \n"
						+ " \t<setuserphoto xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\"> \n"
						+ "    \t<EmailId>"
						+ xmlEscape(EmailId)
						+ "</EmailId> \n"
						+ "   \t<Photostring>"
						+ sharedPreferences.getString("image_data_" + emailCurrentCount, "")
						+ "</Photostring>\n"
						+ "  \t</setuserphoto> \n"
						+ " </soap12:Body>\n" + "</soap12:Envelope>\n";
				StringEntity se = new StringEntity(bodyOut, "UTF-8");
				se.setContentType("text/xml");
				httppost.addHeader("SOAPAction", "www.XMLWebServiceSoapHeaderAuth.net/setuserphoto");
				httppost.setEntity(se);
				HttpResponse httpresponse = httpclient.execute(httppost);
				HttpEntity resEntity = httpresponse.getEntity();
				String response = EntityUtils.toString(resEntity);
				XmlParser xml = new XmlParser();
				responseText = xml.getResult(response, "setuserphotoResult");
				Log.i("response from server setuserphotoAsynk1 ", responseText + "");
				// A null parser result throws here and is printed by the NullPointerException
				// handler, leaving both flags as they were.
				if (responseText.equalsIgnoreCase("success")) {
					// Success clears both flags, which ends the chain for this user, then starts a
					// new scan.
					editor.putBoolean("changeFromSetting_" + emailCurrentCount, false);
					editor.putBoolean("image_data_change" + emailCurrentCount, false);
					callWebServiceForRegData(gas.getContext());
					 Log.e("setuserphotoAsynk1 success ", "success ");
				} else if (responseText.equalsIgnoreCase("InvalidEmailId")) {
					// image_data_change stays set on failure, so the next scan runs the name and
					// password steps again before trying the photo once more.
					editor.putBoolean("changeFromSetting_" + emailCurrentCount, true);
				} else {
					editor.putBoolean("changeFromSetting_" + emailCurrentCount, true);
					Log.e("setuserphotoAsynk1 unsuccess ", "unsuccess ");
				}
				editor.commit();
			} catch (NullPointerException e) {
				System.out.println("The null pointer  Errors are " + e.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returns null, and onPostExecute below does nothing with it.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

		}
	}
}
