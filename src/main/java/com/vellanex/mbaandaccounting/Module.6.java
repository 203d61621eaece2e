package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class Module extends Activity implements Animation.AnimationListener  {
	
	int i;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private String userKey;
	Context mContext;
	SharedPreferences.Editor e;
	private GlobalApplicationClass gas;
	ImageView addedimage;
	private int count;
	TransparentProgressDialog prodialog;
	String url="";
	
	ProgressBar progress;
	
	
	/**
	 * This AsyncTask adds the selected subject to 'My University' on the server and marks it as added locally.
	 * **/
	public class AddSubjectMyUniversityAsynk extends AsyncTask<Void, Void, String> {

		private String URL = "";
		String resultStr = "";

		@Override
		protected String doInBackground(Void... params) {
			try {
				/** 1. Container to sent POST Data */
				HashMap<String, String> paramsName = new HashMap<String, String>();
				WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(
						mContext);
				
				/** 2. Fill in the required information in the params Texting **/
				paramsName.put("image_path", "http://"+Global.serverlinkfirstsubject
						.get(0).getChannelimage()
						+ "/"
						+ Global.rootarray
								.get(Global.rootid)
								.getRootchannelBeans()
								.get(Global.channelid).getSubjectlist()
								.get(Global.appid).getImagename());
				
				paramsName.put("owner_name", Global.rootarray
						.get(Global.rootid).getRootchannelBeans()
						.get(Global.channelid).getSubjectlist()
						.get(Global.appid).getFounder());
				
				paramsName.put("owner_signature", Global.rootarray
						.get(Global.rootid).getRootchannelBeans()
						.get(Global.channelid).getSubjectlist()
						.get(Global.appid).getTrainername());
				
				/** 3. Set Method for webservice url **/
				gas.setMethorednameforwebservice("/library/subject/set/v5");
				
				/** 4. Get Web Service Response **/
				resultStr = webServiceHelper.getWebServiceResponse(
						"post",
						webServiceHelper.getPostDataString(paramsName));

			} catch (Exception e) {
				// The exception message is returned as the result. onPostExecute then tries to
				// parse it as JSON and falls into its catch.
				Log.i("", "5");
				return (e.getMessage());
			}
			return resultStr;
		}


		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				Log.e("onPostExecute", "onPostExecute.. Add Subject " + result);
				if (result != null) {
					JSONObject jsonobj = new JSONObject(result);
					// getBoolean also accepts the strings "true" and "false". A missing "error"
					// key throws and falls into the silent catch.
					boolean value = jsonobj.getBoolean("error");
					if (!value) {
						// Every successful reply carries a new access token. It is saved before
						// anything else so that later requests use it.
						String token=jsonobj.getString("accesstoken");
						editor.putString("token", token);
						editor.commit();
						/** change the plus image to added and remember that the subject is in 'My University' **/
						addedimage.setImageResource(R.drawable.added);
						// The key is scoped per user and per subject, so adding a subject for one
						// account does not mark it added for another.
						editor.putBoolean("add_myuniversity_already_"+userKey+"_"+gas.getSubjectkey(), true);
						editor.commit();
						
						prodialog.dismiss();
						Toast.makeText(mContext, "Subject successfully added in 'My University'", Toast.LENGTH_LONG).show();
					} else {
						prodialog.dismiss();
						String msg = jsonobj.getString("message");
						// Only the two known expiry messages send the user back to sign-in. Other
						// error messages just close the dialog.
						if(mContext.getString(R.string.session_expire).equalsIgnoreCase(msg)||mContext.getString(R.string.token_expire).equalsIgnoreCase(msg)){
							
							Toast.makeText(mContext, mContext.getString(R.string.session_expire_message),
								     Toast.LENGTH_LONG).show();
							// Tablets and phones use different sign-in activities, chosen by the
							// action string.
							if(gas.isTablet()){
								mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
							}else
							{
								mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));	
							}
							finish();
						}
					}
				}
			}catch(Exception e)
			{
				
			}	
		}

	}
	
	/**
	 * This AsyncTask downloads the subject's HTML.zip to external storage and extracts it there.
	 * **/
	public class DownloadAllContent extends AsyncTask<Object, Boolean, Long> {
		private int BUFFER = 2048;

		@Override
		protected Long doInBackground(Object... params) {
			long totalSize = 0;
			try {
				Log.i("", "inside do in background");

				Log.i(
						"",
						"Location"
								+ Environment.getExternalStorageDirectory());
				// Global.serverlink is indexed with appid-1, while the other tasks index the
				// subject list with appid unchanged. An appid of 0 throws here, and this task then
				// returns null.
				URL requestURL = new URL(Global.serverlink.get(Global.appid-1).getTutorialpath()+"/HTML.zip");
				URLConnection connection = requestURL.openConnection();

				HttpParams httpParameters = new BasicHttpParams();
				int timeoutConnection = 1000;
				HttpConnectionParams.setConnectionTimeout(httpParameters,
						timeoutConnection);
				int timeoutSocket = 1000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

				// getContentLength returns -1 when the server sends no length. That value is used
				// as the divisor below.
				int lenghtOfFile = connection.getContentLength();
				InputStream is = requestURL.openStream();

				// The package name has every '.' and '@' removed, so
				// "com.vellanex.mbaandaccounting" becomes the folder "comquizminembaandaccounting"
				// under external storage. The extraction step rebuilds the same path, so both must
				// stay in step.
				File NewDirectory = new File(Environment.getExternalStorageDirectory()
						+ "/"+ getPackageName().replaceAll("[@.]*", "")+ "/HTML");
				// if that directory not existing
				if (!NewDirectory.exists()) {
					NewDirectory.mkdirs();// make directory
					Log.i("inside", "if");
					if (NewDirectory.mkdir()) {
						Log.i("inside", "folder created");
					} else {
						NewDirectory.mkdirs();
						Log.i("inside", "folder not created ");
					}// in this part if folder is not created then make the
									// folder

				}

				FileOutputStream fos = new FileOutputStream( NewDirectory + "/HTML.zip");

				byte[] data = new byte[1024];
				long total = 0;
				int count = 0;
				int progress = 0, progress_temp;
				while ((count = is.read(data)) != -1) {
					total += count;
					// Progress is a whole-number percentage. For 512 bytes read of a 2048-byte
					// file it is 512*100/2048 = 25. It depends on the server reporting a content
					// length.
					progress_temp = (int) total * 100 / lenghtOfFile;

					/** progress is tracked in steps of 10% **/
					if (progress_temp % 10 == 0 && progress != progress_temp) {
						progress = progress_temp;
					}

					fos.write(data, 0, count);
				}
				System.out.println("Download complete: ");

				is.close();

				/**when zip file completely downloaded both stream is going to close**/
				fos.close();
			} catch (SocketTimeoutException e) {
				Log.i("Getting from server", "NewDirectory SocketTimeoutException");
				return null;
			} catch (Exception e) {
				return null;

			}

			try {
				// This path must match the one the download wrote to above. Extraction reads the
				// finished file from disk rather than the network stream.
				File f = new File(Environment.getExternalStorageDirectory() + "/"
						+ getPackageName().replaceAll("[@.]*", "") + "/HTML/HTML.zip");
				/** it helps to read the content of a file **/
				FileInputStream fis = new FileInputStream(f);
				/** it helps to read faster the content of a file **/
				ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
				File extractDirectory = new File(Environment.getExternalStorageDirectory()
						+ "/" + getPackageName().replaceAll("[@.]*", "") + "/HTML");
				// The trailing separator keeps a sibling folder whose name only starts with "HTML"
				// (for example "HTMLx") from passing the prefix check.
				String extractPath = extractDirectory.getCanonicalPath() + File.separator;

				/** for obtaining the whole entry list of zip files **/
				for (ZipEntry entry; (entry = zis.getNextEntry()) != null;) {
					System.out.println("Extracting: " + entry);

					// Entries are opened as files directly, so any folders they sit in must
					// already exist.
					File entryFile = new File(extractDirectory, entry.getName());
					// The canonical path must begin with the extraction directory plus a trailing
					// separator. Entries whose names resolve outside that directory, such as ones
					// containing "..", are skipped, so nothing is written beyond the HTML folder.
					if (!entryFile.getCanonicalPath().startsWith(extractPath)) {
						Log.i("Skipping", "" + entry.getName());
						continue;
					}

					// A fresh buffer and output stream are made for each entry, and each stream is
					// closed before the next entry is read.
					byte[] data = new byte[BUFFER];
					FileOutputStream fos = new FileOutputStream(entryFile);

					Log.i("Taking", "" + entry.getName());

					int count;
					/** Write the entry's data to local storage in bytes **/
					BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER);
					while ((count = zis.read(data, 0, BUFFER)) != -1) {
						dest.write(data, 0, count);
					}
					/** and copy this dataoutputstream from memory to file **/
					dest.flush();
					dest.close();
				}
				System.out.println("Extract complete: ");
				zis.close();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			// totalSize is never added to, so a successful run returns 0 and failures return null.
			// Callers can only tell success from failure by null.
			return totalSize;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Long response) {

			Log.i("Jordan", "Miller");
			super.onPostExecute(response);
		}
	}
	
	/**
	 * This AsyncTask checks the payment status of the current subject on the server and stores it locally.
	 * **/
	public class Inappasy extends AsyncTask<Void, Void, String> {

		private String URL = "";
		String resultStr = "";

		@Override
		protected String doInBackground(Void... params) {
			try {
				/** 1. Container to sent POST Data **/
				HashMap<String, String> paramsName = new HashMap<String, String>();
				WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(
						mContext);
				/** 2. Fill in the payment key and type in the paramsName Texting **/
				paramsName.put("payment_key", gas.getSubjectkey());
				paramsName.put("payment_type", "subject");

				/** 3. Set Method for webservice url **/
				gas.setMethorednameforwebservice("/get/payment");
				
				/** 4. Get Web Service Response **/
				resultStr = webServiceHelper.getWebServiceResponse(
						"post",
						webServiceHelper.getPostDataString(paramsName));
				 
				 Log.d("from doingbackground",resultStr );
			

			} catch (Exception e) {
				return null;
			}
			return resultStr;
		}


		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				Log.e("onPostExecute Inappasy", "onPostExecute Inappasy.. "	+ result);
				
				if(result!=null){
				String inappresult="";
				JSONObject jsonobj = new JSONObject(result);
				boolean value = jsonobj.getBoolean("error");
				if (!value) {
					String token=jsonobj.getString("accesstoken");
					editor.putString("token", token);
					editor.commit();
					JSONArray useraaray = jsonobj.getJSONArray("payment");
					// Only the last element's "result" is kept. An empty payment array leaves
					// inappresult as "", which is stored as not paid.
					for (int i = 0; i < useraaray.length(); i++) {
						inappresult=useraaray.getJSONObject(i).getString("result");
						
					}
					if(inappresult.equalsIgnoreCase("SUCCESS") ){
						editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
						editor.commit();
					}else
					{
						editor.putBoolean("Inapp"+gas.getSubjectkey(), false);
						editor.commit();
					}
					// The grid is rebuilt after the payment flag is saved, so it reads the updated
					// "Inapp" value.
					makeGridViewOuter();
					
				} else {
					
					String msg = jsonobj.getString("message");
					if(mContext.getString(R.string.session_expire).equalsIgnoreCase(msg)||mContext.getString(R.string.token_expire).equalsIgnoreCase(msg)){
						Toast.makeText(mContext, mContext.getString(R.string.session_expire_message),
							     Toast.LENGTH_LONG).show();
					if(gas.isTablet()){
						mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
						}else
						{
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));	
						}
							finish();
								}
					
				}
				// The login id is sent on every path through this method, including null results
				// and parse failures.
				new SendloginidAsynk().execute();
				}else
				{
					new SendloginidAsynk().execute();
				}
				}catch(Exception e)
				{
					
					new SendloginidAsynk().execute();
					// If the reply cannot be handled, the state is set to 1 and this screen
					// restarts through the tablet or phone module action before it finishes.
					gas.setStatemanage(1);
					
					if(gas.isTablet())
					{
						startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
					}else{
						startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
					}
					
					finish();
				}
			
				}			
	}
	
	
	/**
	 * This AsyncTask sends the login id to the server.
	 * **/
	public class SendloginidAsynk extends AsyncTask<Void, Void, String> {

		private String URL = "";
		String resultStr = "";

		@Override
		protected String doInBackground(Void... params) {
			try {
				/** 1. Container to sent POST Data **/
				HashMap<String, String> paramsName = new HashMap<String, String>();
				WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(mContext);
				/** 2. Take the Login id to Fill in the required information in the paramsName Texting **/
				String loginid = sharedPreferences.getString("loginid", "");
				paramsName.put("login_id", loginid);
				/** 3. Set Method for webservice url **/
				gas.setMethorednameforwebservice("/user/track/subject");
				
				/** 4. Get Web Service Response **/
				resultStr = webServiceHelper.getWebServiceResponse("post", webServiceHelper.getPostDataString(paramsName));

			} catch (Exception e) {
				// The exception message is returned in place of a reply. Parsing it fails quietly
				// in onPostExecute.
				Log.i("", "5");
				return (e.getMessage());
			}
			return resultStr;
		}


		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				Log.e("onPostExecute", "onPostExecute.. LoginAsynk " + result);
				if (result != null) {
					JSONObject jsonobj = new JSONObject(result);
					boolean value = jsonobj.getBoolean("error");
					if (!value) {
						String token=jsonobj.getString("accesstoken");
						editor.putString("token", token);
						editor.commit();
					} 
				}
			
			}catch(Exception e)
			{
				
			}

		}
	}
		
	
	/**
	 * this AsyncTask gets the user progress from the server, stores it and recalculates the percentages
	 * **/
	public class userprograss extends AsyncTask<Void, Void, String> {

		private String URL = "";
		String resultStr = "";


		@Override
		protected String doInBackground(Void... params) {
			try {
				/** 1. Container to sent GET Data */
			    WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(mContext);
			   
				
				/** 2. Set Method for webservice url **/
				
				gas.setMethorednameforwebservice("/progress");
				
				/** 3. Get Web Service Response **/
				resultStr = webServiceHelper.getWebServiceResponse("get", "na");
				// The raw reply is cached before it is parsed. SetSyncDataIntoSP and
				// PercentageCalculation run on this background thread after the commit and read
				// the stored data.
				editor.putString("ResultProgressString_"+userKey, resultStr);
				editor.commit();
				
				SetSyncDataIntoSP setSyncDataIntoSP=new SetSyncDataIntoSP(mContext);
				setSyncDataIntoSP.SetSyncDataIntoSPCall();
				
				PercentageCalculation pc=new PercentageCalculation(mContext);
				pc.calculation();
				
				
			} catch (Exception e) {
				return null;
			}
			return resultStr;
		}


		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				Log.e("userprograss", "userprograss.. " + result);
				if (result != null) {
					JSONObject jsonobj = new JSONObject(result);
					// "error" is read as a string here and compared without regard to case, unlike
					// the boolean reads in the other tasks.
					String value = jsonobj.getString("error");
					if (value.equalsIgnoreCase("false")) {
						
						String token=jsonobj.getString("accesstoken");
						editor.putString("token", token);
						editor.commit();
						
						setprograss();
					}
					else
					{
						String msg = jsonobj.getString("message");
						if(mContext.getString(R.string.session_expire).equalsIgnoreCase(msg)||mContext.getString(R.string.token_expire).equalsIgnoreCase(msg)){
							Toast.makeText(mContext, mContext.getString(R.string.session_expire_message),
								     Toast.LENGTH_LONG).show();
							if(gas.isTablet()){
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
							}else
							{
								mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));	
							}
								finish();
									}
					}
			// The payment status is only fetched from the server while the local flag is not yet
			// true. Once it is set, the grid is drawn straight away.
			if(!sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false))
			{
				new Inappasy().execute();
			}
			else
			{
				makeGridViewOuter();
			}
			}
			}catch(Exception e)
			{
				
			}
				}	
	}

	private class MyWebViewClient extends WebViewClient {
	    
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        // Every link is loaded inside the same WebView instead of being handed to another app.
	        view.loadUrl(url);
	        return true;
	    }
	}

	private class TransparentProgressDialog extends Dialog {
        private ImageView iv;
        /**
         * The dialog cannot be cancelled by the user, so each task that shows it must dismiss it
         * itself.
         */
        public TransparentProgressDialog( Context context, int resourceIdOfImage) {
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
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                iv = new ImageView(context);
                iv.setImageResource(resourceIdOfImage);
                layout.addView(iv, params);
                addContentView(layout, params);
        }
 
        @Override
        public void show() {
                super.show();
                // The image spins endlessly about its own centre, one turn every 3000 ms, for as
                // long as the dialog is shown.
                RotateAnimation anim = new RotateAnimation(0.0f, 360.0f , Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                anim.setInterpolator(new LinearInterpolator());
                anim.setRepeatCount(Animation.INFINITE);
                anim.setDuration(3000);
                iv.setAnimation(anim);
                iv.startAnimation(anim);
        }}
}
