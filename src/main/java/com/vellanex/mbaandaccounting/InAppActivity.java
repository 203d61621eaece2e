/*
 * Presents purchase choices and starts an Amazon in-app purchase for the chosen SKU. When
 * Global.subscriptionDoneornot is true, five checkboxes act as a single-choice group: each choice
 * sets skuString and the matching Global.inappN flag and enables OK. Otherwise a dialog appears
 * with the first SKU already chosen. In both paths OK calls makePurchase, which sends skuString to
 * PurchasingManager, and cancel shows a toast and finishes. onStart registers a new InAppObserver
 * and onResume asks for the user id, so the observer is registered before that request goes out.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.vellanex.amazoninapp.InAppObserver;

public class InAppActivity extends Activity {

	/**
	 * Root layout whose background is picked from the orientation at creation time.
	 */
	private RelativeLayout mylay;

	private Context mContext;
	/**
	 * Checked one at a time: each listener unchecks the other four, so they behave like a radio
	 * group.
	 */
	CheckBox ch1, ch2, ch3, ch4,ch5;
	ImageButton okbtn, canclebtn;
	Dialog dlg;
	private final static int DIALOG_ALERT = 10;
	private GlobalApplicationClass gas;
	/**
	 * SKU passed to the purchase request; empty until a checkbox is checked or the dialog path
	 * sets it.
	 */
	String skuString="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application object must be a GlobalApplicationClass, or this cast throws
		// ClassCastException.
		gas= (GlobalApplicationClass)getApplicationContext();
		setContentView(R.layout.activity_in_app);
		mContext = this;
		Resources appR = getBaseContext()
				.getResources();
		Configuration cfg = appR.getConfiguration();
		// Read once here; onConfigurationChanged only calls super, so the background is not
		// re-picked later, and any orientation other than landscape or portrait keeps the layout's
		// own background.
		int mOrient = cfg.orientation;

		mylay = (RelativeLayout) findViewById(R.id.mylay);
		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			mylay.setBackgroundResource(R.drawable.splash);
		} else if (mOrient == Configuration.ORIENTATION_PORTRAIT) {
			mylay.setBackgroundResource(R.drawable.splash_slab);
		}

		/** On application purchase ..
		 * 
		 */

		if (Global.subscriptionDoneornot) {

			// Multiple-choice path: the views come from the activity layout, and the dialog is
			// never created, so dlg stays null.
			ch1 = (CheckBox) findViewById(R.id.checkbox1);
			ch2 = (CheckBox) findViewById(R.id.checkbox2);
			ch3 = (CheckBox) findViewById(R.id.checkbox3);
			ch4 = (CheckBox) findViewById(R.id.checkbox4);

			ch5 = (CheckBox) findViewById(R.id.checkbox5);
			
			
			
			// The same font asset is loaded separately for each checkbox.
			ch1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));  
			ch2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));  
			ch3.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));  
			ch4.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));  
			ch5.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf")); 

			okbtn = (ImageButton) findViewById(R.id.okbtn);
			canclebtn = (ImageButton) findViewById(R.id.canclebtn);

			// OK stays disabled and dimmed (alpha 128 of 255) until a choice is made.
			okbtn.setEnabled(false);
			okbtn.setAlpha(128);
			
			 ch1.setOnClickListener
		        (new View.OnClickListener() {
					public void onClick(View v) {
						// Example: checking ch1 unchecks ch2 to ch5, enables OK at alpha 225, sets
						// skuString to sku1 and Global.inapp1 to true. setChecked does not fire
						// the other boxes' click listeners, and no handler ever sets a flag back
						// to false.
						if(ch1.isChecked()){
							
							ch2.setChecked(false);
							ch3.setChecked(false);
							ch4.setChecked(false);
							ch5.setChecked(false);
							okbtn.setEnabled(true);
							okbtn.setAlpha(225);
							
							skuString=getString(R.string.sku1);
							
							Global.inapp1=true;
						
						}
						else{
							// Unchecking only disables OK; skuString and the flag keep their last
							// values.
							okbtn.setEnabled(false);
							okbtn.setAlpha(128);


						}
					}

				});

			 // Same pattern as ch1, for the second SKU and Global.inapp2.
			 ch2.setOnClickListener
		        (new View.OnClickListener() {
					public void onClick(View v) {
						if(ch2.isChecked()){
							
							ch1.setChecked(false);
							ch3.setChecked(false);
							ch4.setChecked(false);
							ch5.setChecked(false);
							okbtn.setEnabled(true);
							okbtn.setAlpha(225);
							
							skuString=getString(R.string.sku2);
						
							Global.inapp2=true;
						}
						else{
							okbtn.setEnabled(false);
							okbtn.setAlpha(128);


						}
					}

				});

			 // Same pattern, for the third SKU and Global.inapp3.
			 ch3.setOnClickListener
		        (new View.OnClickListener() {
					public void onClick(View v) {
						if(ch3.isChecked()){
							
							ch2.setChecked(false);
							ch1.setChecked(false);
							ch4.setChecked(false);
							ch5.setChecked(false);
							okbtn.setEnabled(true);
							okbtn.setAlpha(225);
							
							skuString=getString(R.string.sku3);
							
							Global.inapp3=true;
						}
						else{
							okbtn.setEnabled(false);
							okbtn.setAlpha(128);


						}
					}

				});
			 
			 // Same pattern, for the fourth SKU and Global.inapp4.
			 ch4.setOnClickListener
		        (new View.OnClickListener() {
					public void onClick(View v) {
						if(ch4.isChecked()){
							
							ch2.setChecked(false);
							ch3.setChecked(false);
							ch1.setChecked(false);
							ch5.setChecked(false);
							okbtn.setEnabled(true);
							okbtn.setAlpha(225);
							
							skuString=getString(R.string.sku4);
							
							Global.inapp4=true;
						}
						else{
							okbtn.setEnabled(false);
							okbtn.setAlpha(128);


						}
					}

				});       
			 
			 // Same pattern, for the fifth SKU and Global.inapp5.
			 ch5.setOnClickListener
		        (new View.OnClickListener() {
					public void onClick(View v) {
						if(ch5.isChecked()){
							
							ch2.setChecked(false);
							ch3.setChecked(false);
							ch1.setChecked(false);
							ch4.setChecked(false);
							okbtn.setEnabled(true);
							okbtn.setAlpha(225);
							
							skuString=getString(R.string.sku5);
							
							Global.inapp5=true;
						}
						else{
							okbtn.setEnabled(false);
							okbtn.setAlpha(128);


						}
					}

				});    
		} else {


			// Single-purchase path: a dialog with no title bar and a transparent background (color
			// 0).
			dlg = new Dialog(this);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.getWindow().setBackgroundDrawable(new ColorDrawable(0));

			// The dialog layout depends on gas.isTablet(); both layouts must contain okbtn and
			// canclebtn.
			if(gas.isTablet())
			{
			dlg.setContentView(R.layout.inappdialog_single);
			}
			else
			{
				dlg.setContentView(R.layout.inappdialog_single_slab);
			}


			// The buttons are looked up in the dialog's view, so the listeners attached below
			// belong to the dialog; here OK is never disabled.
			okbtn = (ImageButton) dlg.findViewById(R.id.okbtn);
			canclebtn = (ImageButton) dlg.findViewById(R.id.canclebtn);


			// The first SKU is preselected, because this path offers no choice.
			Global.inapp1=true;
			skuString=getString(R.string.sku1);
			
			dlg.show();

		}

		// Shared by both paths, so okbtn must be non-null in each.
		okbtn.setOnClickListener
		(new View.OnClickListener() {
			public void onClick(View v) {
				Log.e("call dailgo","call dailog");
				// The purchase request is sent before the dialog is dismissed.
				makePurchase();
				// the dialog only exists when the single-purchase path was taken
				if (dlg != null) {
					dlg.dismiss();
				}
			}

		});


		// Closes the activity without sending any purchase request.
		canclebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "Purchase cancel", Toast.LENGTH_LONG).show();
				finish();

			}
		});
	}


	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
		case DIALOG_ALERT:
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(
					R.string.PURCHASE_MESSAGE)
					.setCancelable(true)
					.setPositiveButton("Yes",
							new OkOnClickListener()
					)
					.setNegativeButton("No",
							new CancelOnClickListener());

			AlertDialog dialog = builder.create();
			dialog.show();
			break;
		}
		}
		return super.onCreateDialog(id);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// A new observer is created and registered on every start, so PurchasingManager callbacks
		// go to one bound to this activity.
		InAppObserver observer =  new InAppObserver(this);
		PurchasingManager.registerObserver(observer);
	}

	/**
	 * Yes button of the alert: same effect as OK, then closes the alert.
	 */
	private final class OkOnClickListener implements DialogInterface.OnClickListener
	{
		public void onClick(DialogInterface dialog, int which)
		{
			makePurchase();
			dialog.dismiss();
		}
	}

	/**
	 * The Cancel button listener.
	 */
	private final class CancelOnClickListener implements DialogInterface.OnClickListener
	{
		/**
		 * No button of the alert: ends the activity without purchasing.
		 */
		public void onClick(DialogInterface dialog, int which)
		{	
			finish();
		}
	}

	/**
	 * Initiates the purchase request.
	 */
	public void makePurchase()
	{
		// Sends whatever SKU was last selected.
		PurchasingManager.initiatePurchaseRequest(skuString);
	}

	 private String userKey;
	@Override
	protected void onResume()
	{
		super.onResume();
		// Requested on every resume, after onStart has registered the observer.
		PurchasingManager.initiateGetUserIdRequest();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
