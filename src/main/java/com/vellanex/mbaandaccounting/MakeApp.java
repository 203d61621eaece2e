/*
 * Shows a spinning progress dialog, then posts to a web service whose JSON reply fills
 * Global.serverlink and sets Global.updatexml when the server's content version differs from the
 * stored one. On success, alreadyparsedata either reuses the already extracted
 * windows_category.xml or runs WebServiceAsyncTask1 to download android.zip, unzip it into a
 * per-subject folder on external storage and call variable(). variable() parses that XML and
 * stores per-module and per-chapter task counts plus a mandatory-item total in SecurePreferences,
 * keyed by subject and user key. The successful paths start a module screen chosen by
 * gas.isTablet() and finish the hosting Activity.
 */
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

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
import org.json.JSONObject;

public class MakeApp {
	
	Context mContext;
	TransparentProgressDialog prodialog;
	Activity activity;
	/**
	 * Read once in the constructor with an empty-string default, then appended to every count key
	 * that variable() writes, so the counts are kept per user.
	 */
	private String userKey;
	private GlobalApplicationClass gas;

	/**
	 * Encrypted preferences file named after the package. The single editor taken from it is
	 * shared by the constructor, both tasks and variable(), and each put is followed by commit().
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	
	/**
	 * Construction starts the whole flow: the dialog is shown and the request task is executed at
	 * once. AsyncTask.execute must be called on the UI thread, so the object must be created
	 * there.
	 */
	public MakeApp(Context context) {

		this.mContext = context;
		gas = (GlobalApplicationClass) mContext.getApplicationContext();
		sharedPreferences =  new SecurePreferences(context, "sharedPreferences_" + context.getPackageName()); 
		this.userKey = sharedPreferences.getString("user_key", "");
		editor = 	sharedPreferences.edit();
		// The cast throws ClassCastException unless the context is an Activity; activity.finish()
		// closes that screen after each navigation below.
		activity = (Activity) mContext;
		prodialog = new TransparentProgressDialog(context, R.drawable.enviant);
		prodialog.setCanceledOnTouchOutside(false);
		prodialog.show();

		new regAsynk3().execute();

	}

	/**
	 * Runs on the UI thread after a successful version check and picks a case from three inputs:
	 * the per-subject firsttimeinstall flag, whether windows_category.xml exists, and
	 * Global.updatexml. With the flag set, the file present and no update, it reuses the files.
	 * With the flag set and either an update or no file, it downloads. With the flag unset, it
	 * deletes the subject folder, sets the flag and downloads.
	 */
	void alreadyparsedata() {
		Log.d("alreadyparsedata", "alreadyparsedata");

		File extStore = Environment.getExternalStorageDirectory();
		// Every '@' and '.' is removed from the package name to form the folder, so a package
		// a.b.c maps to <external storage>/abc/<subjectkey>/windows_category.xml. The download
		// task and variable() build the same path.
		File myFile = new File(extStore.getAbsolutePath() + File.separator
				+ mContext.getPackageName().replaceAll("[@.]*", "") + "/"
				+ gas.subjectkey + "/windows_category.xml");
		Log.d("myFile.exists()", "myFile.exists()" + myFile.exists());
		Log.d("Global.updatexml", "Global.updatexml" + Global.updatexml);

		

		if (sharedPreferences.getBoolean("firsttimeinstall" + gas.getSubjectkey(), false)) {
			if (myFile.exists()) {
				if (Global.updatexml) {

				// Cleared before downloading, so a later pass through this method in the same
				// process reuses the files unless regAsynk3 sets the flag again.
				Global.updatexml = false;
					new WebServiceAsyncTask1().execute();

				} else {
					Log.d("not update", "not update");
					// Counts are rebuilt from the existing XML here because this path skips the
					// download task, which is the other caller of variable().
					variable();
					gas.setStatemanage(1);
				
					if(gas.isTablet()){
						mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
					}
					else{
						mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
					}
					
					activity.finish();
				}

			} else {
				new WebServiceAsyncTask1().execute();

			}
		} else {

			File extStore1 = Environment.getExternalStorageDirectory();
			File myFile1 = new File(extStore1.getAbsolutePath() + File.separator
					+ mContext.getPackageName().replaceAll("[@.]*", "") + "/"
					+ gas.subjectkey);
			if (myFile1.exists())
				myFile1.delete();

			// The flag is committed before the download finishes, so a later run takes the
			// flag-set branch and relies only on the file check.
			editor.putBoolean("firsttimeinstall" + gas.getSubjectkey(), true);
			editor.commit();

			new WebServiceAsyncTask1().execute();

		}

	}

		
	/**
	 * Posts the platform and source parameters to the /aws/path method and turns the JSON reply
	 * into a status string. It returns null for any network or parse failure, the server message
	 * when error is true, or "success" once Global.serverlink and Global.updatexml are set.
	 */
	public class regAsynk3 extends AsyncTask<Void, Void, String> {
		private String URL = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}

		@Override
		protected void onPostExecute(String result) {
			
			try {
				Log.e("error message", "error message" + result);
				// A null result comes from an exception in doInBackground and is shown as a
				// network error.
				if (result != null) {
					{
						if (result.equalsIgnoreCase("success")) {
							Log.d("success", "success" + Global.appid);

							// Exceptions from alreadyparsedata, including ones raised inside
							// variable(), land in the catch below and show the network error
							// toast.
							alreadyparsedata();
							Log.d("after success", "after success");

						} else {
							prodialog.dismiss();
							// The server message is compared case-insensitively with the
							// session_expire string. A match sends the user to the sign-in screen
							// for the device type and closes this one; any other message is shown
							// as it is.
							if (mContext.getString(R.string.session_expire)
									.equalsIgnoreCase(result)) {
								Toast.makeText(
										mContext,
										mContext.getString(R.string.session_expire_message),
										Toast.LENGTH_LONG).show();
								// session expire
								gas.setStatemanage(1);
								if (gas.isTablet()) {
									mContext.startActivity(new Intent(
											"com.vellanex.mbaandaccounting.loginActivity"));
								} else {
									mContext.startActivity(new Intent(
											"com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
								}
								activity.finish();
							} else {
								Toast.makeText(mContext, result,
										Toast.LENGTH_LONG).show();
							}
						}
					}

				} else {
					prodialog.dismiss();
					Toast.makeText(mContext,
							mContext.getString(R.string.network_error),
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				Toast.makeText(mContext,
						mContext.getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}

		}

		@Override
		protected String doInBackground(Void... params) {

			String responseStr;
			try {

				HashMap<String, String> paramsName = new HashMap<String, String>();

				Global.howtousevideo=0;
				WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(mContext);
				paramsName.put("platform", "Android");
				paramsName.put("source", "autogce");
				gas.setMethorednameforwebservice("/aws/path");
				responseStr = webServiceHelper.getWebServiceResponse("post", webServiceHelper.getPostDataString(paramsName));

			} catch (Exception e) {
				
				Log.i("Getting from server", "Exception in regAsynk3");
				return null;
			}

			String result;
			try {
				JSONObject jsonobj = new JSONObject(responseStr);

				
				/* verify error value, if false means process is fine */
				boolean errorvalue = jsonobj.getBoolean("error");

				if (errorvalue) {

					String errormsg = jsonobj.getString("message");

					result = errormsg;

				} else {

					XmlParserNew xmlparseobj = new XmlParserNew(mContext);
					// Fills Global.serverlink from the same JSON; the lines after this read its
					// first element. Any exception while doing so is caught below and returns
					// null.
					xmlparseobj.getServerLinkjson(responseStr.toString());
					
					Log.i("serverlink done" + Global.serverlink.get(0).getTutorialpath(),"serverlink done.............."+ Global.serverlink.get(0).getXmlpath());

				
					String newxmlversion = Global.serverlink.get(0).getVersion();
					// Stored versions are keyed by rootid+1, channelid and appid+1; for rootid 0,
					// channelid 5 and appid 2 the key is version1_5_3. With the default "0", a
					// first run differs from any server version other than "0", so
					// Global.updatexml becomes true.
					String xmlversion = sharedPreferences.getString("version" + (Global.rootid + 1) + "_"+ Global.channelid + "_" + (Global.appid + 1), "0");

					if (xmlversion.equalsIgnoreCase(newxmlversion)) {
						Global.updatexml = false;
					} else {
						Global.updatexml = true;
					}

					result = "success";
				}

				System.gc();

				Log.i("Getting from server", "regAsynk3 3");

			} catch (Exception e) {
				return null;
			}
			return result;
		}

		

		@Override
		protected void onCancelled() {
			super.onCancelled();

		}
	}

	/**
	 * Downloads android.zip for the current subject, extracts it in place and rebuilds the counts.
	 * It returns a non-null value only when the download, the extraction and variable() all
	 * succeed.
	 */
	public class WebServiceAsyncTask1 extends AsyncTask<Object, Boolean, Long> {
		/**
		 * Chunk size for reading zip entries and for the buffered file writer.
		 */
		private int BUFFER = 2048;


		@Override
		protected void onPreExecute() {

			super.onPreExecute();

		}

		@Override
		protected void onPostExecute(Long response) {
			
			Log.i("Alden", "Marsh");
			Log.i("Alden", "Marsh");
			Log.i("Alden", "Marsh");
			Log.i("Alden", "Marsh");

			super.onPostExecute(response);

			if (response != null) {
				// The new version is saved only after a full download and extraction. A failed run
				// therefore keeps the old version, and the next version check asks for the files
				// again.
				editor.putString("version" + (Global.rootid + 1) + "_"+ Global.channelid + "_"+ (Global.appid + 1), Global.serverlink.get(0).getVersion());
				editor.commit();

			
				prodialog.dismiss();
				gas.setStatemanage(1);
				if(gas.isTablet()){
					mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
				}
				else{
					mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
				}
				activity.finish();
				

			} else {

				prodialog.dismiss();
				Toast.makeText(mContext,"Please check you internet connection", Toast.LENGTH_LONG).show();
			}

		}

		@Override
		protected Long doInBackground(Object... param) {

			try {

				long totalSize = 0;
				Log.i("", "inside do in background" + gas.subjectkey);
				Log.i("", "Location" + Environment.getExternalStorageDirectory());

				Log.e("xml url", "xml url"+ "https://"+ Global.serverlink.get(0).getXmlpath() + "/"	+ "android.zip" );

				// The archive is fetched over HTTPS from <xmlpath>/android.zip, where xmlpath
				// comes from the first server link.
				URL requestURL = new URL("https://" + Global.serverlink.get(0).getXmlpath() + "/"	+ "android.zip");

				URLConnection conn = requestURL.openConnection();
				HttpParams httpParameters = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParameters, 1000);
				HttpConnectionParams.setSoTimeout(httpParameters, 1000);
				
				int contentLength = conn.getContentLength();

				InputStream raw = requestURL.openStream();

			
				File PCMBDirectory = new File(Environment.getExternalStorageDirectory() + "/"+ mContext.getPackageName().replaceAll("[@.]*", "")+ "/" + gas.getSubjectkey());

				if (!PCMBDirectory.exists()) {

					PCMBDirectory.mkdirs();
					Log.i("inside", "if");

					if (PCMBDirectory.mkdir()) {
						Log.i("inside", "folder created");
					}else{
						PCMBDirectory.mkdirs();
						Log.i("inside", "folder not created ");
					}
				}

				// The archive is written into the same folder it will be unpacked into, replacing
				// any earlier android.zip.
				FileOutputStream fos = new FileOutputStream(PCMBDirectory	+ "/android.zip");

				byte[] data = new byte[1024];
				long total = 0;
				int count = 0;
				int progress_temp = 0;
				int progress = 0;

				// Copies the stream in 1024-byte chunks until read returns -1. Only the count
				// returned by each read is written, since the last chunk is usually partial.
				while ((count = raw.read(data)) != -1) {

					total += count;
					progress_temp = (int) total * 100 / contentLength;

					if (progress_temp % 10 == 0 && progress != progress_temp) {
						progress = progress_temp;

					}

					fos.write(data, 0, count);
				}

				System.out.println("Download complete: ");
				raw.close();
				fos.close();
			
				try {

					File f = new File(Environment.getExternalStorageDirectory()+ "/"	+ mContext.getPackageName().replaceAll("[@.]*","") + "/"+ gas.getSubjectkey() + "/" + "android.zip");
					FileInputStream fis = new FileInputStream(f);
					ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
					ZipEntry entry1;

					while ((entry1 = zis.getNextEntry()) != null) {
						System.out.println("Extracting: " + entry1);
						int count1;
						byte data1[] = new byte[BUFFER];

						// write the files to the disk
						File outFile = new File(Environment.getExternalStorageDirectory() + "/"+ mContext.getPackageName().replaceAll("[@.]*","") + "/"+ gas.getSubjectkey() + "/"+ entry1.getName());
						// skip entries that would be written outside the subject folder
						if (!outFile.getCanonicalPath().startsWith(PCMBDirectory.getCanonicalPath() + File.separator)) {
							// A name such as ../x resolves above the subject folder, fails the
							// prefix check and is not written.
							continue;
						}
						// Opening the output throws if the entry's parent folder does not exist,
						// which sends control to the catch and returns null.
						FileOutputStream fos1 = new FileOutputStream(outFile);

						Log.i("Taking", "" + entry1.getName());

						BufferedOutputStream dest = new BufferedOutputStream(fos1, BUFFER);
						// Reads until ZipInputStream returns -1 at the end of the current entry;
						// the next getNextEntry call then moves on to the following one.
						while ((count1 = zis.read(data1, 0, BUFFER)) != -1) {
							dest.write(data1, 0, count1);
						}
						dest.flush();
						dest.close();

					}

					System.out.println("Extract complete: ");
					zis.close();

				} catch (Exception e) {
					e.printStackTrace();
					return null;

				} finally {
					// variable() runs after extraction whether or not the extraction succeeded. If
					// it throws, null is returned; if extraction already returned null, that
					// result stands.
					try {
						variable();
					} catch (Exception e) {
						return null;

					}

				}

				// totalSize stays 0. onPostExecute checks only for null, so this zero still means
				// success.
				return totalSize;

			} catch (SocketTimeoutException e) {
				Log.i("Getting from server", "PCMBDirectory SocketTimeoutException");
				return null;

			} catch (Exception e) {
				
				return null;
			}

		}
	}

	/**
	 * Each key embeds the subject, 1-based indexes and the user key. With more than one app
	 * object, each one is a module that holds chapters; with only one, its chapters are treated as
	 * the modules. An empty app object list makes get(0) throw to the caller.
	 */
	void variable() {
		// parse the chapter xml and store the task counts into the preferences
		Global.winobj = new WindowXmlParse(mContext);

		Log.d("with prograss", "with prograss");

		String filename = Environment.getExternalStorageDirectory() + File.separator	+ mContext.getPackageName().replaceAll("[@.]*", "")	+ "/" +gas.getSubjectkey()+"/windows_category.xml";

		Global.winobj.ParseXML(filename);

		if (Global.winobj.appobj.size() > 1) {
			gas.setSubmoduleyesornot(true);

			
			gas.setTotalModule(Global.winobj.appobj.size());
			int tatalquiz =0;
			for (int i = 1; i <= gas.getTotalModule(); i++) {
				int count = 0;
				int totalsubchepter = Global.winobj.appobj.get(i-1).getChepterlist().size();
				// Keys use 1-based i and k while the lists are read at i-1 and k-1; module 2 of
				// subject S for user U is stored as totalsubmodule_S_2_U_.
				editor.putInt("totalsubmodule_" + gas.getSubjectkey()+"_"+i +"_"+userKey+"_", totalsubchepter);
				editor.commit();
				int totalcount =0 ;
				for(int k = 1;k<=totalsubchepter;k++){
					count =0;
					// Each kind of item is counted only when its chapter flag is true. For
					// example, two videos (one mandatory) and three quizzes (none mandatory) give
					// count 5 and add 1 to the mandatory total.
					if (Global.winobj.appobj.get(i-1).getChepterlist().get(k-1).isVideobool() == true) {
						for (int j = 0; j < Global.winobj.appobj.get(i-1).getChepterlist().get(k-1).getVideolist().size(); j++) {
							if (Global.winobj.appobj.get(i-1).getChepterlist().get(k-1).getVideolist().get(j).isIsmandatory()==true) 
								tatalquiz++;
							totalcount++;count++;
						}
						
					
					}
					if(Global.winobj.appobj.get(i-1).getChepterlist().get(k-1).isQuizbool()==true){
						for (int j = 0; j < Global.winobj.appobj.get(i-1).getChepterlist().get(k-1).getQuizlist().size(); j++){
							totalcount++;
							count++;
							if (Global.winobj.appobj.get(i-1).getChepterlist().get(k-1).getQuizlist().get(j).isIsmandatory()==true) 
								tatalquiz++;
						}
						
					
					}
					if (Global.winobj.appobj.get(i-1).getChepterlist().get(k-1).isTutorialbool() == true) {
						for (int j = 0; j < Global.winobj.appobj.get(i-1).getChepterlist().get(k-1).getTutoriallist().size(); j++){
							totalcount++;
							count++;
							if (Global.winobj.appobj.get(i-1).getChepterlist().get(k-1).getTutoriallist().get(j).isIsmandatory()==true) 
								tatalquiz++;
						}
						
					}
					if (Global.winobj.appobj.get(i-1).getChepterlist().get(k-1).isCardbool() == true) {
						for (int j = 0; j < Global.winobj.appobj.get(i-1).getChepterlist().get(k-1).getFlashcardlist().size(); j++){
							totalcount++;
							count++;
							if (Global.winobj.appobj.get(i-1).getChepterlist().get(k-1).getFlashcardlist().get(j).isIsmandatory()==true) 
								tatalquiz++;
						}
						
					}
					// Know-the-standard items add to the task counts but, in this branch, never to
					// the mandatory total.
					if (Global.winobj.appobj.get(i-1).getChepterlist().get(k-1).isKnowstatnderdbool() == true)
						{
							for (int j = 0; j < Global.winobj.appobj.get(i-1).getChepterlist().get(k-1).getKnowthestandardlist().size(); j++){
								totalcount++;
								count++;
							}
						}
					
					editor.putInt("tasklength_" + gas.getSubjectkey()+"_"+i +"_"+k+"_"+userKey+"_", count);
					editor.commit();
				
				}
				editor.putInt("totaltasklength_" + gas.getSubjectkey()+"_"+i+"_"+userKey+"_", totalcount);
				editor.commit();
			}
			// One mandatory total per subject and user, summed over every module.
			editor.putInt("totalquiz_" + gas.getSubjectkey()+"_"+userKey+"_", tatalquiz);
			editor.commit();
		} else {
			// A single app object: its chapters become the modules, and each one's item count is
			// stored under subchepterlength_ rather than tasklength_.
			gas.setSubmoduleyesornot(false);
			
			
			gas.setTotalModule(Global.winobj.appobj.get(0).getChepterlist().size()); 
			Log.i("gettotalmodule", "gettotalmodule"+Global.winobj.appobj.get(0).getChepterlist().size());
			int tatalquiz =0;
			for (int i = 1; i <= gas.getTotalModule(); i++) {
				int count = 0;
				if (Global.winobj.appobj.get(0).getChepterlist().get(i-1).isVideobool() == true) {
					for (int j = 0; j < Global.winobj.appobj.get(0).getChepterlist().get(i-1).getVideolist().size(); j++) {
						count++;
						 if (Global.winobj.appobj.get(0).getChepterlist().get(i-1).videolist.get(j).isIsmandatory()==true) 
						 tatalquiz++;
					}
				}
				if(Global.winobj.appobj.get(0).getChepterlist().get(i-1).isQuizbool()==true){
					for (int j = 0; j < Global.winobj.appobj.get(0).getChepterlist().get(i-1).getQuizlist().size(); j++){count++;
					if (Global.winobj.appobj.get(0).getChepterlist().get(i-1).getQuizlist().get(j).isIsmandatory()==true) 
					 tatalquiz++;
					}
				
				}
				if (Global.winobj.appobj.get(0).getChepterlist().get(i-1).isTutorialbool() == true) {
					for (int j = 0; j < Global.winobj.appobj.get(0).getChepterlist().get(i-1).getTutoriallist().size(); j++){
						 if (Global.winobj.appobj.get(0).getChepterlist().get(i-1).getTutoriallist().get(j).isIsmandatory()==true) 
						 tatalquiz++;
						count++;
					}
				}
				if (Global.winobj.appobj.get(0).getChepterlist().get(i-1).isCardbool() == true) {
					for (int j = 0; j < Global.winobj.appobj.get(0).getChepterlist().get(i-1).getFlashcardlist().size(); j++){
						 if (Global.winobj.appobj.get(0).getChepterlist().get(i-1).getFlashcardlist().get(j).isIsmandatory()==true) 
						 tatalquiz++;
						count++;
					}
				}
				// Unlike the multi-module branch, mandatory know-the-standard items count toward
				// the total here.
				if (Global.winobj.appobj.get(0).getChepterlist().get(i-1).isKnowstatnderdbool() == true) {
					for (int j = 0; j < Global.winobj.appobj.get(0).getChepterlist().get(i-1).getKnowthestandardlist().size(); j++){
						 if (Global.winobj.appobj.get(0).getChepterlist().get(i-1).getKnowthestandardlist().get(j).isIsmandatory()==true) 
						 tatalquiz++;
						count++;
					}
				}
				editor.putInt("subchepterlength_" + gas.getSubjectkey()+"_"+ i+"_"+userKey+"_", count);
				editor.commit();
			}
			editor.putInt("totalquiz_" + gas.getSubjectkey()+"_"+userKey+"_", tatalquiz);
			editor.commit();
			Log.d("totalmandatorytask", "totalmandatorytask"+tatalquiz);
		}

	}
	
	/**
	 * A non-cancelable dialog in the TransparentProgressDialog style that shows one image,
	 * centered horizontally, and spins it while the dialog is visible.
	 */
	private class TransparentProgressDialog extends Dialog{
		 
		private ImageView iv ;
	  
		 public TransparentProgressDialog(Context context,int resourceIdOfImage) {
		  super(context, R.style.TransparentProgressDialog );
		  WindowManager.LayoutParams wlmp = getWindow().getAttributes();
		 
		  wlmp.gravity = Gravity.CENTER_HORIZONTAL;
		  getWindow().setAttributes(wlmp);
		  setTitle("Loading");
		  setCancelable(false);
		  setOnCancelListener(null);
		  LinearLayout layout = new LinearLayout(context);
		  layout.setOrientation(LinearLayout.VERTICAL);
		  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		  iv = new ImageView(context);
		  iv.setImageResource(resourceIdOfImage);
		  layout.addView(iv, params);
		  addContentView(layout, params);
		 }
	  
		 @Override
		 public void show() {
		  // The rotation starts after super.show() each time the dialog is shown: a linear 0 to
		  // 360 degree turn about the image center every 3000 ms, repeated without end.
		  super.show();
		  RotateAnimation anim = new RotateAnimation(0.0f, 360.0f , Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		  anim.setInterpolator(new LinearInterpolator());
		  anim.setRepeatCount(Animation.INFINITE);
		  anim.setDuration(3000);
		  iv.setAnimation(anim);
		  iv.startAnimation(anim);
		 }
	}


}
