/*
 * Reports a learner's progress on the current task to a REST server, or asks it to reset progress,
 * depending on the update-or-reset mode held by the application object. UpdatedSynkStringCall
 * reads the stored start and end times and turns their difference into spent time. It builds the
 * progress JSON into fields, then starts regAsynk1, which reads those fields on a background
 * thread; in reset mode it starts resetAsynk instead. Neither request is sent for a guest login.
 * Both tasks store the access token the server returns, and send the user to a sign-in screen when
 * the session has expired, while AgainBeanSetAsynk1 fetches the user's progress through a SOAP
 * call and keeps the extracted result in responseText.
 */
package com.vellanex.mbaandaccounting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatedSynkString {

	/**
	 * Payload built by UpdatedSynkStringCall and serialized by regAsynk1 on its background thread,
	 * so it must be set before that task is started.
	 */
	JSONObject finalobject;
	JSONArray jsonArray;
	Context mContext;
	/**
	 * Holds the last SOAP result extracted by AgainBeanSetAsynk1, and is what that task returns
	 * when the request fails, so a failure yields the previous result (empty at first).
	 */
	String responseText = "";
	String str = "";
	GlobalApplicationClass gas; 
	String spendtime;
	String progress_json;
	String platform;
	/**
	 * Stored module percentage, read in UpdatedSynkStringCall and sent as a string by regAsynk1.
	 */
	int percent ;
	   private SharedPreferences sharedPreferences;
	   SharedPreferences.Editor editor;
	   String UserRegString;
	   String UserRegStringFinal;
	   String UserRegStringFinalAgainSend;
	   int containerTagId;
	   /**
	    * Key of the signed-in user, read once here; it is part of every preference key this class
	    * builds and is sent as EmailId in the SOAP request.
	    */
	   String userKey;
	   public UpdatedSynkString(Context c)
	    {
	    	mContext =c;
	    	gas = (GlobalApplicationClass)mContext.getApplicationContext();
	    	// Preference file named after the package; the token, guest flag, timing and
	    	// percentage values used below are read from and written to it.
	    	sharedPreferences = new SecurePreferences(c,"sharedPreferences_" + c.getPackageName());
	        editor = sharedPreferences.edit();
	        UserRegString ="";
	        UserRegStringFinal="";
	        UserRegStringFinalAgainSend="";
	        containerTagId=9;
	        userKey=sharedPreferences.getString("user_key", "");
	    }

    public void UpdatedSynkStringCall(){
    	
    	Log.e("UpdatedSynkString", "UpdatedSynkStringCall value gas.getUpdateOrReset() " + gas.getUpdateOrReset());
    	// Any mode other than "update", compared case-insensitively, is treated as a reset.
    	if(gas.getUpdateOrReset().equalsIgnoreCase("update")){ 
    	// Start and end keys share the same suffix of app id, module index plus one, inner circle
    	// tag and user key, so they name the same item; the all-zero default is used when nothing
    	// was stored.
    	String starttime = sharedPreferences.getString("startTime_"+ Global.appid +"_"+ (gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, "0000-00-00 00:00:00");
    	 String endtime = sharedPreferences.getString("endTime_"+Global.appid +"_"+ (gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+ userKey, "0000-00-00 00:00:00");

         // Both times are read as date, hours, minutes and seconds, so the difference below is the
         // elapsed time in milliseconds.
         SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH); 
         long dif =0;
         try {
        	 long sarttime;
        	 
        	 
        	 sarttime = df.parse(starttime).getTime();
        	 
        	 // Example: a start of 10:00:00 and an end of 10:02:30 on the same day give 150000 ms,
        	 // sent as spent_time "150000". If either parse throws, spendtime keeps its earlier
        	 // value, which is null on the first call.
        	 dif = df.parse(endtime).getTime() - sarttime;
        	 
        	 spendtime = String.valueOf(dif);
        	 Log.e("spendtime", "spendtime"+ spendtime);
        	 
        	 Log.e("sarttime", "sarttime"+ df.parse(starttime).getTime());
        	 Log.e("endtime", "endtime"+ endtime);
        	 
         } catch (Exception e1) {
		e1.printStackTrace();
	}
	         
	        
	           platform = "Android";
	           percent = sharedPreferences.getInt("toatalModulePercentage_"+gas.getSubjectkey()+"_"+userKey, 0);
				jsonArray = new JSONArray();
				JSONObject obj = new JSONObject();
				
				try {

					// The payload has the shape
					// {"progress":[{"task_id":...,"status":1,"spent_time":...}]}, with one entry
					// per call.
					obj.put("task_id", gas.getTaskid());
					obj.put("status", 1);
					obj.put("spent_time", spendtime);
					jsonArray.put(obj);
					finalobject = new JSONObject();
					finalobject.put("progress", jsonArray);

				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				Log.e("jsonarray", "jsonarray"+ finalobject.toString());
	                
					 // Guest sessions send nothing to the server.
					 if(!sharedPreferences.getBoolean("GuestLogin", false)){
						
						 new regAsynk1().execute();  
						 
					 }
	    	}
	    	else{
	    		if(!sharedPreferences.getBoolean("GuestLogin", false)){
				 	new resetAsynk().execute();
	    		}
		  }
			 
	    }
			
	
    public void getuserProgressCall(){
    	
    }
	
	 /**
	  * Posts the progress payload and the percentage as form parameters to the "/progress" method
	  * through WebServiceHelperMethod; the method name is stored on the application object before
	  * the request.
	  */
	 public class regAsynk1 extends AsyncTask<Void, Void, String> {   
			private String URL = "";
	        String resultStr = "";

			@Override
	        protected String doInBackground(Void... params) {
				try {
					HashMap<String, String> paramsName = new HashMap<String, String>();
					WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(mContext);
					paramsName.put("platform", "Android Google");
					paramsName.put("percent", Integer.toString(percent));
					paramsName.put("progress_json", finalobject.toString());
					gas.setMethorednameforwebservice("/progress");
					resultStr = webServiceHelper.getWebServiceResponse("post", webServiceHelper.getPostDataString(paramsName));
				} catch (Exception e) {
					// On failure the exception message is returned in place of a response;
					// onPostExecute then fails to parse it as JSON and its catch ignores it.
					return e.getMessage();
				}

				return resultStr ;
	        }


	        @Override	
	        protected void onPostExecute(String result) {
	        	try{
	        			super.onPostExecute(result);
	        			Log.e("onPostExecute", "onPostExecute.. " + result);
	        			if(result!=null){
	        			JSONObject jsonobj = new JSONObject(result);
	        			// Success is signalled by the string "false" in the error field; the
	        			// server then sends a fresh access token, which replaces the stored one
	        			// for later requests such as resetAsynk.
	        			if(jsonobj.getString("error").equalsIgnoreCase("false"))
	        			{
	        				String token = jsonobj.getString("accesstoken");
	        				editor.putString("token", token);
	        				editor.commit();
	        			} 
	        			else
	        			{
	        				String msg  = jsonobj.getString("message");
	        				// Either the session-expired or the token-expired message sends the
	        				// user back to sign in; any other error message is ignored.
	        				if(mContext.getString(R.string.session_expire).equalsIgnoreCase(msg) || mContext.getString(R.string.token_expire).equalsIgnoreCase(msg))  
	        				{
	        					Toast.makeText(mContext, mContext.getString(R.string.session_expire_message), Toast.LENGTH_LONG).show();
	        					// Tablets get the login screen, other devices the phone-sized
	        					// sign-in screen.
	        					if(gas.isTablet())
	        					mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));  
	        					else
	        					mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
	        						
	        				}
	        			}
	        		}
	        	}catch(Exception e){
	        	
	        	}
	        }

	    }
	 /**
	  * Posts to the REST reset method, authenticated by the subject key and the stored token in
	  * headers, and returns the reply text.
	  */
	 public class resetAsynk extends AsyncTask<Void, Void, String> {  
			private String URL = "";
	    
	        @Override
	        protected String doInBackground(Void... params) { 
	        	try
	        	{
	        	URL = mContext.getString(R.string.web_service_link_restfullwebservice);
	   		    String method = "/progress/reset";
	   			String subjectkey = gas.getSubjectkey();
	   			String token = sharedPreferences.getString("token", "");
	   			String output="",  inputLine;
	    		
	   			DefaultHttpClient httpClient = new DefaultHttpClient();
	    		HttpPost httpPost=new HttpPost(URL + method);
	    		httpPost.setHeader("appkey", subjectkey);
	    	 	httpPost.setHeader("accesstoken", token);
	    	 	httpPost.setHeader("Content-Type", "application/json");
	    	 	ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
	    	 	// No parameters are sent; the subject key and the token travel only in the
	    	 	// headers.
	    	 	httpPost.setEntity(new UrlEncodedFormEntity(postParameters));
	    	 	HttpResponse httpResponse;
	    	 	httpResponse=httpClient.execute(httpPost);
	    	 	httpResponse.getEntity();

	        BufferedReader in = new BufferedReader(
	                new InputStreamReader(httpResponse.getEntity().getContent()));
	        	try
	        	{
	        		// Lines are joined without separators before being parsed as JSON.
	        		while ((inputLine = in.readLine()) != null)
	        		{
	        			Log.i("Getting from server reset", inputLine);
	        			output +=inputLine;
	        		}
	        		in.close();
	        	}
	        	catch(IOException e)
	        	{
	        		// keep whatever was read before the failure
	        		e.printStackTrace();
	        	}
	        		
	        return output;
	        }
	        catch(Exception e)
	        {
	        	// As in regAsynk1, an exception message becomes the result and is dropped when it
	        	// fails to parse.
	        	return e.getMessage();
	        }
	        }
	        @Override	
	        protected void onPostExecute(String result) {
	    			
	        	try{
	    			super.onPostExecute(result);
	    			
	    			
	    				
	    			Log.e("onPostExecute", "onPostExecute.. " + result);
	    			if(result!=null){
	    					JSONObject jsonobj = new JSONObject(result);
	
	    					if(jsonobj.getString("error").equalsIgnoreCase("false"))
	    					{
	    						String token = jsonobj.getString("accesstoken");
	    						editor.putString("token", token);
	    						editor.commit();
	    					} 
	    					else
	    					{
	    						String msg  = jsonobj.getString("message");
	    						// Only the session-expired message is checked here, not
	    						// token-expired, and the state flag is set to 1 before leaving for
	    						// sign-in.
	    						if(mContext.getString(R.string.session_expire).equalsIgnoreCase(msg))  
	    						{
	    							Toast.makeText(mContext, mContext.getString(R.string.session_expire_message), Toast.LENGTH_LONG).show();
	    							gas.setStatemanage(1);
	    							if(gas.isTablet())
	    							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));  
	    							else
	    							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
	    						}
	    					}
	    			}
	    		}catch(Exception e){
	        	
	        	}
	    		
	        }
	        
	        
	    }
	 
	
	
   /**
    * Requests the user's progress from the SOAP service, passing server credentials from string
    * resources in the header and the HTML-escaped user key as EmailId.
    */
   public class AgainBeanSetAsynk1 extends AsyncTask<Void, Void, String> {   
		private String URL = "";
	    private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/getuserProgress";
	    
	        @Override
	        protected String doInBackground(Void... params) {

	    		URL = mContext.getString(R.string.web_service_secured_link);
	    		try {
					HttpClient httpClient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(URL);
					String bodyOut = 
					"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
					"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
					"  <soap:Header>\n" +
					"    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n" +
					"      <ServerUserName>"+mContext.getString(R.string.secured_login_string) + "</ServerUserName>\n" +
					"      <ServerPassword>"+mContext.getString(R.string.secured_password_string) + "</ServerPassword>\n" +
					"    </AuthSoapHd>\n" +
					"  </soap:Header>\n" +
					"  <soap:Body>\n" +
					"    <getuserProgress xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n" +
					"      <EmailId>" + TextUtils.htmlEncode(userKey) + "</EmailId>\n" +
					"    </getuserProgress>\n" +
					"  </soap:Body>\n" +
					"</soap:Envelope>";  
	                StringEntity se = new StringEntity(bodyOut, "UTF-8");
	                // SOAP 1.1 style: a text/xml body plus a SOAPAction header naming the
	                // operation.
	                se.setContentType("text/xml"); 
	                httpPost.addHeader("SOAPAction", SOAP_ACTION);
					httpPost.setEntity(se);
		            HttpResponse httpResponse = httpClient.execute(httpPost);
					HttpEntity resEntity = httpResponse.getEntity();
		            String response = EntityUtils.toString(resEntity);
		            
		    		XmlParser xmlParser = new XmlParser();
		    		// Only the text of the getuserProgressResult element is kept; XmlParser
		    		// returns null if it is missing, and the length call below then throws into
		    		// the catch.
		    		responseText = xmlParser.getResult(response, "getuserProgressResult");
		            
		            Log.i("response from server AgainBeanSetAsynk1 ", "AgainBeanSetAsynk1 response.length  "+ responseText.length()+" "+responseText);
		            Log.i("done", "AgainBeanSetAsynk1 done");
	            
	                System.gc();
	                
	    		} catch (Exception e) {
	    			e.printStackTrace();
	    		}
	    		
	    		return responseText; 
	        	 
	        }
	        

	        @Override	
	        protected void onPostExecute(String result) {
	        	
	            // The result is not handled here; it remains available in responseText.
	            super.onPostExecute(result);
	        		
	        		}
	        
	    }
	 
}
