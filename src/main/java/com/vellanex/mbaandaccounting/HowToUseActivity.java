/*
 * Walkthrough screen that shows a series of full-screen images changed by horizontal swipes, with
 * indicator buttons marking the current one, and a next button that leads to one of four screens.
 * onCreate picks a tablet or phone layout and runs a pending sync when Global.senddata asks for
 * one. If a user email is recorded, onCreate also builds a logout record that SingoutAsynk posts
 * as a SOAP request on a background thread. onTouchEvent detects swipes and uses two booleans to
 * know which image is showing. Every exit goes through the overridden finish, which applies a
 * custom transition.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.securepreferences.SecurePreferences;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HowToUseActivity extends Activity {
	private ImageView next_imageView;
	private boolean isLeftImageShown;
	/**
	 * isCenterImageShown and isLeftImageShown together encode the page: both false is the first
	 * image, center alone is the second, and both true is the third or fourth.
	 */
	private boolean isCenterImageShown;
	private boolean isRightImageShown;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	Context mContext;
	String signoutXml, progress1, progress2;
	private ImageButton leftPointImage, centerPointImage, rightPointImage, lastPointImage;
	private TextView howText;
	GlobalApplicationClass  gas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gas = (GlobalApplicationClass) getApplicationContext();
		// gas.isTablet() selects between the plain and _slab resources here, and the same test
		// later picks the images and the target screens.
		if (gas.isTablet()) {
			setContentView(R.layout.how_to_use);
		} else {
			setContentView(R.layout.how_to_use_slab);
		}
		howText = (TextView) findViewById(R.id.howText);
		// createFromAsset throws if fonts/forumregular.ttf is missing from the assets.
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf");
		howText.setTypeface(custom_font);
		
		mContext = this;
		Global.videologin=false;
		// A value of 1 requests a sync. The update mode is set, the sync XML is built and the sync
		// string call is made, then the flag is cleared so a later onCreate does not repeat it.
		if(Global.senddata==1){
			gas.setUpdateOrReset("update");				
		    PercentageCalculation p=new PercentageCalculation(mContext);
		    p.createSynkXML();
		    UpdatedSynkString x=new UpdatedSynkString(mContext);
		    x.UpdatedSynkStringCall();
		    Global.senddata=0;
		}		
		sharedPreferences = new SecurePreferences(this,"sharedPreferences_"+ getPackageName());
		editor = sharedPreferences.edit();
		
		leftPointImage = (ImageButton) findViewById(R.id.leftPointImage);
		centerPointImage = (ImageButton) findViewById(R.id.centerPointImage);
		rightPointImage = (ImageButton) findViewById(R.id.rightPointImage);
		lastPointImage = (ImageButton) findViewById(R.id.lastPointImage);
		
		next_imageView = (ImageView) findViewById(R.id.next_imageView);

		// comboornot chooses the sales-training screen over the module screen, and device type
		// picks the plain or _slab action. CLEAR_TOP with SINGLE_TOP reuses an existing instance
		// of that screen in the task and drops the activities above it.
		next_imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (Global.comboornot) {
					if (gas.isTablet()) {
						Intent intent = new Intent(
								"com.vellanex.mbaandaccounting.goSalesTrainActivity");
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
						finish();
					} else {
						Intent intent1 = new Intent(
								"com.vellanex.mbaandaccounting.goSalesTrainActivity_slab");
						intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent1);
						finish();
					}
				} else {
					if (gas.isTablet()) {
						Intent intent1 = new Intent(
								"com.vellanex.mbaandaccounting.module");
						intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent1);
						finish();
					} else {
						Intent intent1 = new Intent(
								"com.vellanex.mbaandaccounting.module_slab");
						intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent1);
						finish();
					}
				}

			}
		});
		// Only a recorded user, meaning anything but the "Singout" marker, triggers the logout
		// request.
		if (!Global.emailid.equalsIgnoreCase("Singout")) {
			signoutXml = "<LoginInfo><EmailId>"
				+ Global.emailid
				+ "</EmailId>\n"
				+ "<AppId>1</AppId>\n"
				+ "<OSName>Android</OSName>\n"
				+ "<BrowserName>"
				+Build.DEVICE
				+ "</BrowserName>\n"
				+ "<BrowserVersion>1.0</BrowserVersion>\n"
				+ "<OSVersion>"
				+Build.VERSION.SDK_INT
				+ "</OSVersion>\n"
				+ "<QueryType>Logout</QueryType>\n"
				+ "<Status>inActive</Status>\n"
				+ "</LoginInfo>";
		Log.e("signoutXml.....", "signoutXml........" +signoutXml);
		// Angle brackets become character references, so <EmailId> is sent as &#60;EmailId&#62;
		// and the record travels as text inside LoginInfoXml instead of being parsed as SOAP
		// elements. progress2 must be set before execute because the task reads it.
		progress1 = signoutXml.replaceAll("<", "&#60;");
		progress2 = progress1.replaceAll(">", "&#62;");
		new SingoutAsynk().execute();
		// Resetting emailid after execute does not change the request, since the task reads the
		// already built progress2 and not emailid.
		Global.emailid= "Singout";
		}
	}

	/**
	 * Touch-down stores x1 and touch-up stores x2. A horizontal move of more than 180 pixels
	 * counts as a swipe: x1 - x2 for a leftward move to the next image, x2 - x1 for a rightward
	 * move back. For example, a touch-down at 600 and a touch-up at 350 give 250, which advances.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			x1 = event.getX();
			break;

		case MotionEvent.ACTION_UP:
			x2 = event.getX();

			// The leftward checks run with the both-true case first. From the second image, the
			// next check sets both flags true; if this test came after it, the same swipe would
			// also jump on to the fourth image.
			if (x1 - x2 > 180 && isCenterImageShown && isLeftImageShown) {
				isCenterImageShown = true;
				isLeftImageShown = true;
				ImageView image1 = (ImageView) findViewById(R.id.ImageView01);
			
				// The image starts 1000 pixels to the right and 50 down and slides to rest in 200
				// ms; fillAfter keeps it at the final position.
				TranslateAnimation animation1 = new TranslateAnimation(1000.0f,
						0.0f, 50.0f, 0.0f);
				// TranslateAnimation(xFrom,xTo,
				// yFrom,yTo)
				animation1.setDuration(200); // animation duration
				animation1.setFillAfter(true);
				image1.startAnimation(animation1);
				if(gas.isTablet()){
					image1.setImageResource(R.drawable.splash_landscape_4);
				}else{
					image1.setImageResource(R.drawable.splash_landscape_4_slab);
				}
				leftPointImage.setImageResource(R.drawable.point_desable);
				centerPointImage.setImageResource(R.drawable.point_desable);
				rightPointImage.setImageResource(R.drawable.point_enable);
			}
			if (x1 - x2 > 180 && isCenterImageShown && !isLeftImageShown) {
				isCenterImageShown = true;
				isLeftImageShown = true;
				ImageView image1 = (ImageView) findViewById(R.id.ImageView01);
				TranslateAnimation animation1 = new TranslateAnimation(1000.0f,
						0.0f, 50.0f, 0.0f);
				// TranslateAnimation(xFrom,xTo,
				// yFrom,yTo)
				animation1.setDuration(200); // animation duration
				animation1.setFillAfter(true);
				image1.startAnimation(animation1);
				if(gas.isTablet()){
					image1.setImageResource(R.drawable.splash_landscape_3);
				}else{
					image1.setImageResource(R.drawable.splash_landscape_3_slab);
				}
				leftPointImage.setImageResource(R.drawable.point_desable);
				centerPointImage.setImageResource(R.drawable.point_desable);
				rightPointImage.setImageResource(R.drawable.point_enable);
			}

			if (x1 - x2 > 180 && !isCenterImageShown && !isLeftImageShown) {
				Log.e("", "center shown");
				isCenterImageShown = true;
				isLeftImageShown = false;

				ImageView image1 = (ImageView) findViewById(R.id.ImageView01);
				TranslateAnimation animation1 = new TranslateAnimation(1000.0f,
						0.0f, 50.0f, 0.0f);
				// TranslateAnimation(xFrom,xTo,
				// yFrom,yTo)
				animation1.setDuration(200); // animation duration
				animation1.setFillAfter(true);
				image1.startAnimation(animation1);
				if(gas.isTablet()){
					image1.setImageResource(R.drawable.splash_landscape_2);
				}else{
					image1.setImageResource(R.drawable.splash_landscape_2_slab);
				}
				leftPointImage.setImageResource(R.drawable.point_desable);
				centerPointImage.setImageResource(R.drawable.point_enable);
				rightPointImage.setImageResource(R.drawable.point_desable);

			}

			// This test comes before the both-true one, so a single right swipe from the second
			// image stops at the first. With both flags true, a right swipe from the third or
			// fourth image lands on the second.
			if (x2 - x1 > 180 && isCenterImageShown && !isLeftImageShown) {

				isLeftImageShown = false;
				isCenterImageShown = false;
				ImageView image1 = (ImageView) findViewById(R.id.ImageView01);
				// The negative start offset slides the image in from the left.
				TranslateAnimation animation1 = new TranslateAnimation(-1000.0f,
						0.0f, 50.0f, 0.0f);
				// TranslateAnimation(xFrom,xTo,
				// yFrom,yTo)
				animation1.setDuration(200); // animation duration
				animation1.setFillAfter(true);
				image1.startAnimation(animation1);
				if(gas.isTablet()){
				image1.setImageResource(R.drawable.splash_landscape_1);
				}else{
					image1.setImageResource(R.drawable.splash_landscape_1_slab);
				}
				leftPointImage.setImageResource(R.drawable.point_enable);
				centerPointImage.setImageResource(R.drawable.point_desable);
				rightPointImage.setImageResource(R.drawable.point_desable);
			}
			if (x2 - x1 > 180 && isCenterImageShown && isLeftImageShown) {
				isLeftImageShown = false;
				isCenterImageShown = true;

				ImageView image1 = (ImageView) findViewById(R.id.ImageView01);
				TranslateAnimation animation1 = new TranslateAnimation(-1000.0f,
						0.0f, 50.0f, 0.0f);
				// TranslateAnimation(xFrom,xTo,
				// yFrom,yTo)
				animation1.setDuration(200); // animation duration
				animation1.setFillAfter(true);
				image1.startAnimation(animation1);
				if(gas.isTablet()){
					image1.setImageResource(R.drawable.splash_landscape_2);
				}else{
					image1.setImageResource(R.drawable.splash_landscape_2_slab);	
				}
				leftPointImage.setImageResource(R.drawable.point_desable);
				centerPointImage.setImageResource(R.drawable.point_enable);
				rightPointImage.setImageResource(R.drawable.point_desable);
			
			}

			break;
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void onBackPressed() {

		// super.onBackPressed already calls the overridden finish, so the exit transition also
		// applies on Back.
		super.onBackPressed();
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		// Called right after super.finish so the closing uses these animations. Every exit in this
		// class goes through here, including the next button.
		overridePendingTransition(R.anim.animation, R.anim.animation2);
	}
	
	/**
	 * Posts a SOAP request whose auth header carries Global.AuthUserName and Global.AuthPassword
	 * and whose body carries the escaped logout record. It then passes the reply and the
	 * UpdateLastseentimeResult element name to XmlParser.getResult. Any failure is printed and the
	 * result stays a single space; onPostExecute does not use the result.
	 */
	public class SingoutAsynk extends AsyncTask<Void, Void, String>{
		private String URL = "";
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/UpdateLastseentime";
		@Override
		protected String doInBackground(Void... params) {
			String responseText = " ";
			// The endpoint comes from the web_service_secured_link string resource.
			URL = HowToUseActivity.this.getString(R.string.web_service_secured_link);
			Log.e("URL", "URL........." +URL);
			try {
				HttpClient httpClient =  new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL);
				String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
						+"\n"+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
						+"\n"+"  <soap:Header>"+"\n"+
						"    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">"
						+"\n"+"      <ServerUserName>"+ Global.AuthUserName +"</ServerUserName>"
						+"\n"+"      <ServerPassword>"+ Global.AuthPassword +"</ServerPassword>"
						+"\n"+"    </AuthSoapHd>"+"\n"+"  </soap:Header>"+"\n"+
						"  <soap:Body>"+"\n"+
						"    <UpdateLastseentime  xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">"+"\n"+
						"      <LoginInfoXml>"+ progress2+"</LoginInfoXml>"+"\n"+
						"    </UpdateLastseentime>"+"\n"+
						"  </soap:Body>"+"\n"+
						"</soap:Envelope>";
				
				StringEntity se = new StringEntity(bodyOut, "UTF-8");
				se.setContentType("text/xml");
				// SOAP 1.1 services select the operation from the SOAPAction header, so it names
				// the same method as the body element.
				httpPost.addHeader("SOAPAction", SOAP_ACTION);
				httpPost.setEntity(se);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity resEntity = httpResponse.getEntity();
				
				String response = EntityUtils.toString(resEntity);
				XmlParser xmlParser = new XmlParser();
				responseText = xmlParser.getResult(response, "UpdateLastseentimeResult");
				Log.e("responseText.......", "responseText..........." +response);
				Log.e("responseText......."+responseText, "responseText..........." +responseText);
				System.gc();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return responseText;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
	}
   }
	
	/**
	 * x1 keeps the touch-down position until the matching touch-up; before any touch it is 0.
	 */
	float x1, x2;

}
