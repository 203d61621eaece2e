/*
 * The Go button checks the fields and connectivity, then LoginAsynk posts the address and password
 * on a background thread and handles the reply on the main thread. On success it stores the token
 * and credentials, opens the next screen, finishes and starts GetUserIdAsynk. That second task
 * posts device details and stores the returned loginid and token. On each failure path, user_key
 * is blanked and the progress dialog is cancelled. Both tasks share the preference editor, the
 * dialog and the helper, whose request path is set on the application object just before each
 * call.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Email sign-in. The address and password are checked as on the registration screen, then
 * signed in through /user/login/appvendor; the user is stored under the e-mail key, the landing
 * screen opens and /login/user records the session.
 */
public class LoginActivity extends Activity {

	private EditText emailText, passwordText;
	private Button goNext;
	private TextView logintext;
	private ProgressDialog pdlg;
	private GlobalApplicationClass appState;
	String token;

	SharedPreferences.Editor editor;
	private SharedPreferences sharedPreferences;
	public WebServiceHelperMethod webServiceHelper;
	private int isEmailValidFlag;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appState = ((GlobalApplicationClass) getApplicationContext());
		// Uses the same package-based store name as WebServiceHelperMethod, so the token saved
		// here is the one that class sends in its accesstoken header.
		sharedPreferences = new SecurePreferences(LoginActivity.this, "sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();
		// Tablets get one of two layouts, chosen by the stored buildName, which counts as GLB when
		// absent; other devices get the slab layout.
		if(appState.isTablet()){
			if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
				setContentView(R.layout.login_activity);
			}else{
				setContentView(R.layout.login_activity_gst);
			}
		}else{
			setContentView(R.layout.login_activity_slab);
		}

		pdlg = new ProgressDialog(LoginActivity.this);
		pdlg.setTitle(getString(R.string.please_wait));
		pdlg.setCanceledOnTouchOutside(false);

		logintext = (TextView) findViewById(R.id.logintext);
		logintext.setTypeface(Typeface.createFromAsset(
				getAssets(), "fonts/forumregular.ttf"));
		emailText = (EditText) findViewById(R.id.emailText_login);
		emailText.setTypeface(Typeface.createFromAsset(
				getAssets(), "fonts/forumregular.ttf"));
		passwordText = (EditText) findViewById(R.id.passwordText_login);
		passwordText.setTypeface(Typeface.createFromAsset(
				getAssets(), "fonts/forumregular.ttf"));

		webServiceHelper = new WebServiceHelperMethod(this);
		goNext = (Button) findViewById(R.id.goNext_login);

		goNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Called only to set isEmailValidFlag; its return value is ignored, and the flag
				// is read in the last check below.
				isEmailValid(emailText.getText().toString());
				// The checks run in order: empty email, empty password, password under 4
				// characters, bad format. Only the first failure is toasted, so a 3-character
				// password with an empty email shows only the empty-email toast.
				if (emailText.getText().toString().equalsIgnoreCase("")) {
					Toast.makeText(getBaseContext(), getString(R.string.strentermail),
							Toast.LENGTH_LONG).show();
				} else if (passwordText.getText().toString().equalsIgnoreCase("")) {
					Toast.makeText(getBaseContext(),
							getString(R.string.strenterpwd),
							Toast.LENGTH_LONG).show();
				} else if (passwordText.getText().toString().length() < 4) {
					Toast.makeText(getBaseContext(),
							getString(R.string.strpwdlimit),
							Toast.LENGTH_LONG).show();
				} else if(isEmailValidFlag==1){
					Toast.makeText(getBaseContext(),getString(R.string.strinvalidemail),
							Toast.LENGTH_LONG).show();
				} else {
					NetworkStatus ns = new NetworkStatus();
					// getConnectivityStatusString stores its text on the application object, so
					// appState.getNetworkStatus() must be read after this call.
					ns.getConnectivityStatusString(getBaseContext());
					if (!appState.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
						try {
							// The guard keeps a failure to show the dialog from stopping the
							// request.
							pdlg.show();
						} catch (Exception e) {
							e.printStackTrace();
						}
						new LoginAsynk().execute();
					}else{
						Toast.makeText(
								getBaseContext(),
								getString(R.string.network_error),
								Toast.LENGTH_LONG).show();
					}
				}
			}
		});
	}

	private boolean isEmailValid(String email) {
		final String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		final CharSequence inputStr = email;
		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		// The flag is 0 for a match and 1 otherwise.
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

	public class GetUserIdAsynk extends AsyncTask<Void, Void, String>
	{
		protected String doInBackground(Void... urls) {
			try {
				HashMap<String, String> paramsName = new HashMap<String, String>();
				paramsName.put("browser_name", "Chrome");
				paramsName.put("login_provider", "APPVENDOR");
				paramsName.put("screen_size", Double.toString(appState.getScreenInches()));
				paramsName.put("platform_name", Global.palatfrom);
				// The helper builds its URL from this method name, so it must be set before
				// getWebServiceResponse runs.
				appState.setMethorednameforwebservice("/login/user");
				return webServiceHelper.getWebServiceResponse("post", webServiceHelper.getPostDataString(paramsName));
			} catch (Exception e) {
				// An exception's message becomes the result: a non-JSON message fails to parse and
				// reaches the outer catch, and a null message takes the null branch.
				return e.getMessage();
			}
		}
		protected void onPostExecute(String result)
		{
			try {
				super.onPostExecute(result);
				if (result != null) {
				    JSONObject jsonobj = new JSONObject(result);
				    String b1 = jsonobj.getString("error");
				    // In this reply, error "true" means failure: the message is kept in token and
				    // user_key is blanked.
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
			            // On success, the first Result entry supplies loginId, and the top-level
			            // accesstoken replaces the token stored at sign-in.
			            JSONArray jsonArray = jsonobj.getJSONArray("Result");
			            JSONObject js = jsonArray.getJSONObject(0);
			            String loginid = js.getString("loginId");
				    	token = jsonobj.getString("accesstoken");
				        editor.putString("loginid", loginid);
				        editor.putString("token", token);
				        editor.commit();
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

	public class LoginAsynk extends AsyncTask<Void, Void, String> {

		protected String doInBackground(Void... urls) {
			try {
				HashMap<String, String> paramsName = new HashMap<String, String>();
				paramsName.put("user_email", emailText.getText().toString());
				paramsName.put("password", passwordText.getText().toString());
				appState.setMethorednameforwebservice("/user/login/appvendor");
				return webServiceHelper.getWebServiceResponse("post", webServiceHelper.getPostDataString(paramsName));
			} catch (Exception e) {
				return e.getMessage();
			}
		}

		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				if (result != null) {
				    JSONObject jsonobj = new JSONObject(result);
				    String b1 = jsonobj.getString("error");
				    // Only "false", in any case, counts as success; any other value takes the
				    // failure branch.
				    if(b1.equalsIgnoreCase("false"))
				    {
				    	token = jsonobj.getString("accesstoken");
				        editor.putString("token", token);
						// user_key holds the address, and the address and password are stored
						// under keys suffixed with it, so each address keeps its own pair.
						editor.putString("user_key", emailText.getText().toString());
						editor.putString("user_email_"+emailText.getText().toString(), emailText.getText().toString());
						editor.putString("user_password_"+emailText.getText().toString(), passwordText.getText().toString());
						editor.putBoolean("GooglePlusLogin", true);
						editor.commit();
						pdlg.cancel();
						// Global.comboornot picks the landing screen or the module list, and the
						// tablet flag picks the plain or _slab action; both screens are opened by
						// intent action string.
						if(Global.comboornot){
							if(appState.isTablet()){
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.landingActivity"));
							}else{
								startActivity(new Intent(
										"com.vellanex.mbaandaccounting.landingActivity_slab"));
							}
						}else{
							if(appState.isTablet()){
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.module"));
							}else{
								startActivity(new Intent(
										"com.vellanex.mbaandaccounting.module_slab"));
							}
						}
						// The activity finishes before GetUserIdAsynk starts, and that task still
						// uses this instance's editor and dialog.
						finish();
						new GetUserIdAsynk().execute();
				    }
				    else
				    {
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
					// A null reply is handled as a network failure.
					editor.putString("user_key", "");
					editor.commit();
					pdlg.cancel();
					Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				// Any parse error or missing field ends here, which blanks user_key and shows the
				// network error.
				Log.e("", "Catch last " + e.getMessage());
				editor.putString("user_key", "");
				editor.commit();
				pdlg.cancel();
				Toast.makeText(getBaseContext(), getString(R.string.network_error),Toast.LENGTH_LONG).show();
			}
		}
	}
}
