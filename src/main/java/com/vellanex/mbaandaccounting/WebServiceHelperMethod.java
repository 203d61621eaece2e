package com.vellanex.mbaandaccounting;

import android.content.Context;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Sends one request to the REST service. The address is the prod link plus the method name that
 * the caller has just set on the application object; the headers carry that object's subject key
 * and the token stored under "token".
 */
public class WebServiceHelperMethod {

	private Context mContext;
	private GlobalApplicationClass gas;
	private SharedPreferences sharedPreferences;

	public WebServiceHelperMethod(Context context) {
		mContext = context;
		gas = (GlobalApplicationClass) context.getApplicationContext();
		sharedPreferences = new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
	}

	/** Form-encodes the parameters as key=value pairs joined by "&", both sides UTF-8 encoded. */
	public String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;
		// HashMap order is not fixed, so the order of pairs in the body can vary between calls.
		// Example: key "a", value "x y" gives "a=x+y".
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (first)
				first = false;
			else
				result.append("&");
			result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			result.append("=");
			// URLEncoder.encode throws NullPointerException on a null value, so every value must
			// be non-null.
			result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		return result.toString();
	}

	/**
	 * requestType "post" writes bodyParams as the request body; any other type is a plain GET and
	 * the body is not sent. Returns the reply lines joined without line breaks.
	 */
	public String getWebServiceResponse(String requestType, String bodyParams) throws IOException {
		String resultStr = "";
		String inputLine;

		// The method name is read from the application object at call time, so the caller sets it
		// just before this call.
		URL url = new URL(mContext.getString(R.string.web_service_link_restfullwebserviceprod)
				+ gas.getMethorednameforwebservice());
		HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();

		// "na" is sent when no token has been stored yet.
		String token = sharedPreferences.getString("token", "na");

		conn.setDoInput(true);
		conn.setRequestProperty("appkey", gas.getSubjectkey());
		conn.setRequestProperty("accesstoken", token);
		conn.setRequestProperty("Content-Type", "application/json");

		// For any type other than "post", bodyParams is never written.
		if (requestType.equalsIgnoreCase("post")) {
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");

			// getOutputStream opens the connection, so the headers and method above must be set
			// before it.
			OutputStream os = conn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
			writer.write(bodyParams);
			writer.flush();
			writer.close();
			os.close();
		} else {
			conn.setRequestMethod("GET");
		}

		conn.connect();

		// For an error status, getInputStream throws IOException. Error replies reach the caller
		// as that exception, not as a body.
		BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		while ((inputLine = in.readLine()) != null) {
			// Line breaks are dropped, so a reply of several lines comes back as one string.
			resultStr += inputLine;
		}
		in.close();
		return resultStr;
	}
}
