package com.vellanex.mbaandaccounting;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.securepreferences.SecurePreferences;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Module extends Activity implements Animation.AnimationListener 
{

		private ImageButton resetImage ;
		private LinearLayout trackImage ;
		private LinearLayout signinImage ;
		private LinearLayout signoutImage ;
		
		private ImageButton emailImage;
		private ImageButton rateitImage;
		private ImageButton facebookImage;
		private ImageButton emailtofriendImage ;
		private ImageButton aboutusImage ;
		private ImageButton disclaimerImage;
		private ImageButton howtouseImage;
		private ImageButton helpImage ;
		
		private TextView resetText ;
		private TextView shareText ;
		private TextView emailText ;
		private TextView rateitText ;
		private TextView facebookText ;
		private TextView youtubeText ;
		private TextView emailtofriendText ;
		private TextView aboutText ;
		private TextView aboutusText ;
		private TextView disclaimerText ;
		private TextView howtouseText ;
		private TextView helpText ;
		private TextView morefromwagmobText ;
		private TextView relateappsText ;
		
		RelativeLayout reset;
		private LinearLayout fb;
		private LinearLayout youtube;
		private LinearLayout email;
		private LinearLayout rating;
		private LinearLayout htuse;
		private LinearLayout Emailtofri;
		private LinearLayout aboutus;
		private LinearLayout disclaimer;
		private LinearLayout helpandsupport;

		EditText globalSearch;

		int[]totalIdArray;
		String[]totalTitleArray;
		private int totalItems ;

		private Dialog dialog;	
		
		private SharedPreferences sharedPreferences ;
		private ImageView track;
		private ImageView user_setting;
		private ImageView signout;
		
		/**
		 * Draws the bitmap clipped to a circle and ringed by a stroke in the given colour. The
		 * output is 8 px larger than the input in each dimension, and the image is drawn at offset
		 * 4. This leaves room for the 6 px stroke, which extends 3 px outside the circle edge. For
		 * example, a 100x100 input gives a 108x108 output with its centre at (54, 54) and a radius
		 * of 50.
		 */
		public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) 
		{
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// The radius uses the shorter side, so a non-square bitmap is cropped to the largest
			// centred circle that fits.
			int radius = Math.min(height/2, width/2);
			Bitmap output = Bitmap.createBitmap(width + 8, height + 8, Bitmap.Config.ARGB_8888);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			Canvas canvas = new Canvas(output);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(width/2+4, height/2+4, radius, paint);
			// SRC_IN keeps the bitmap's pixels only where the filled circle was drawn. The circle
			// must therefore be painted before the bitmap.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, 4, 4, paint);
			// The xfermode is cleared before the ring is drawn, so the stroke paints over the
			// image instead of being masked by it.
			paint.setXfermode(null);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(color);
			paint.setStrokeWidth(6);
			canvas.drawCircle(width/2+4, height/2+4, radius, paint);
			return output;
		}
		
		SharedPreferences.Editor e;
		SharedPreferences.Editor editor ;

		int i;

		Context mContext;

		private String userKey;
		private GlobalApplicationClass gas;
		int targetWidth;
		int targetHeight;
		
		/**
		 * Binds the settings views. It must run after the content view is set, because every
		 * lookup uses findViewById.
		 */
		void init() 
		{
			sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
			editor = sharedPreferences.edit();


			LinearLayout rate = (LinearLayout)findViewById(R.id.rate);
			LinearLayout rateingline = (LinearLayout)findViewById(R.id.ratingline);

			// The rate row and its divider line are shown only for the "google" market value.
			if (Global.market.equalsIgnoreCase("google"))
			{
			}
			else 
			{
				rate.setVisibility(View.GONE);
				rateingline.setVisibility(View.GONE);
			}
			resetImage = (ImageButton) findViewById(R.id.resetImage);
			// Guest users get no reset listener. The reset row below is dimmed and left without a
			// click handler as well.
			if(!sharedPreferences.getBoolean("GuestLogin", false))
			{
				resetImage.setOnClickListener(resetlistener);
			}
				
			trackImage = (LinearLayout) findViewById(R.id.trackImage);
			trackImage.setOnClickListener(tracklistener);

			signinImage= (LinearLayout) findViewById(R.id.signinImage);
			signinImage.setOnClickListener(siginlistener);

			signoutImage = (LinearLayout) findViewById(R.id.signoutImage);
			signoutImage.setOnClickListener(signoutlistener);
		
			// Only one of sign-in or sign-out is visible, chosen by the GuestLogin flag.
			if(sharedPreferences.getBoolean("GuestLogin", false))
			{
				signinImage.setVisibility(View.VISIBLE);
				signoutImage.setVisibility(View.GONE);
			}
			else
			{

				signinImage.setVisibility(View.GONE);
				signoutImage.setVisibility(View.VISIBLE);
			}
			
			emailImage = (ImageButton) findViewById(R.id.emailImage);
			emailImage.setOnClickListener(emaillistener);
		
			rateitImage = (ImageButton) findViewById(R.id.rateitImage);
			rateitImage.setOnClickListener(ratinglistener);

			facebookImage = (ImageButton) findViewById(R.id.facebookImage);
			facebookImage.setOnClickListener(fblistener);

			emailtofriendImage = (ImageButton) findViewById(R.id.emailtofriendImage);
			emailtofriendImage.setOnClickListener(emailtofriendlistener);
		
			aboutusImage = (ImageButton) findViewById(R.id.aboutusImage);
			aboutusImage.setOnClickListener(aboutuslistener);
		
			disclaimerImage = (ImageButton) findViewById(R.id.disclaimerImage);
			disclaimerImage.setOnClickListener(disclaimerlistener);
		
			howtouseImage = (ImageButton) findViewById(R.id.howtouseImage);
			howtouseImage.setOnClickListener(htuselistener);
		
			helpImage = (ImageButton) findViewById(R.id.helpImage);
			helpImage.setOnClickListener(helpandsupportlistener);

			resetText = (TextView) findViewById(R.id.resetText);
			resetText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
			shareText = (TextView) findViewById(R.id.shareText);
			shareText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
			emailText = (TextView) findViewById(R.id.emailText);
			emailText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
			rateitText = (TextView) findViewById(R.id.rateitText);
			rateitText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
			facebookText = (TextView) findViewById(R.id.facebookText);
			facebookText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
			youtubeText = (TextView) findViewById(R.id.youtubeText);
			youtubeText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
			emailtofriendText = (TextView) findViewById(R.id.emailtofriendText);
			emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
			aboutText = (TextView) findViewById(R.id.aboutText);
			aboutText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
			aboutusText = (TextView) findViewById(R.id.aboutusText);
			aboutusText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
			disclaimerText = (TextView) findViewById(R.id.disclaimerText);
			disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
			howtouseText = (TextView) findViewById(R.id.howtouseText);
			howtouseText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
			helpText = (TextView) findViewById(R.id.helpText);
			helpText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			
			morefromwagmobText = (TextView) findViewById(R.id.morefromwagmobText);
			morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			
			relateappsText = (TextView) findViewById(R.id.relateappsText);
			relateappsText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

			reset= (RelativeLayout) findViewById(R.id.reset);
			if(sharedPreferences.getBoolean("GuestLogin", false))
			{
				// A zero-length animation with fill-after keeps the view at 30% opacity. This dims
				// it without changing its enabled state.
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
				alpha.setDuration(0); 
				alpha.setFillAfter(true);
				reset.startAnimation(alpha);
			}
			else
			{
			reset.setOnClickListener(resetlistener);
			}
		
			fb = (LinearLayout) findViewById(R.id.likeit);
			fb.setOnClickListener(fblistener);
		
			youtube = (LinearLayout) findViewById(R.id.youtube);
			youtube.setOnClickListener(youtubelistner);
		
			email = (LinearLayout) findViewById(R.id.email);
			email.setOnClickListener(emaillistener);
		
			rating = (LinearLayout) findViewById(R.id.rate);
			rating.setOnClickListener(ratinglistener);
		
			htuse = (LinearLayout) findViewById(R.id.howtousesetting);
			htuse.setOnClickListener(htuselistener);
	
			Emailtofri = (LinearLayout) findViewById(R.id.emailtofriend);
			Emailtofri.setOnClickListener(emailtofriendlistener);
		
			aboutus = (LinearLayout) findViewById(R.id.aboutus);
			aboutus.setOnClickListener(aboutuslistener);
		
			disclaimer = (LinearLayout) findViewById(R.id.disclaimer);
			disclaimer.setOnClickListener(disclaimerlistener);
		
			helpandsupport = (LinearLayout) findViewById(R.id.helpandsupport);
			helpandsupport.setOnClickListener(helpandsupportlistener);
		}
		
		/**
		 * Shows the user menu as a dialog anchored to the top-right corner. The layout and offsets
		 * depend on the device class.
		 */
		public void userimagelistenerCall() 
		{
			try
			{
				dialog = new Dialog(mContext,R.style.CustomDialog);
				if (gas.isTablet())
				{
					dialog.setContentView(R.layout.sharediloag);
				}
				else
				{
					dialog.setContentView(R.layout.sharediloag_slab);
				}
				track=(ImageView)dialog.findViewById(R.id.track);
				track.setOnClickListener(tracklistener);
				user_setting = (ImageView)dialog.findViewById(R.id.user_setting);
				AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
				alpha.setDuration(0); // Make animation instant
				alpha.setFillAfter(true);
				signout=(ImageView)dialog.findViewById(R.id.signout);
				signout.setBackgroundResource(R.drawable.signout);
			// Guests see a sign-in action in place of sign-out, on the same view.
			if(sharedPreferences.getBoolean("GuestLogin", false))
			{
				signout.setBackgroundResource(R.drawable.shinin);
				signout.setOnClickListener(siginlistener);
			}
			else
			{
				signout.setBackgroundResource(R.drawable.signout);
				signout.setOnClickListener(signoutlistener);
			}

		
				
		dialog.setCanceledOnTouchOutside(true);
		
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
		user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
		user_setting.setOnClickListener(htuselistener);

		// Offsets are measured from the top-right corner because of the gravity set below.
		if (gas.isTablet())
		{
			WMLP1.x = 15;
			WMLP1.y = 80;
		}
		else if (gas.isSlabVaryWithHighResolution())
		{
			WMLP1.x = 40;
			WMLP1.y = 70;
		}
		else
		{
			WMLP1.x = 25;
			WMLP1.y = 40;
		}
		
		WMLP1.gravity = Gravity.TOP |Gravity.RIGHT ;
		dialog.getWindow().setAttributes(WMLP1);
		dialog.show();
		
			}
			catch(Exception e)
			{
				e.printStackTrace();
				
			}
		}
		/**
		 * Scales the bitmap into a fixed-size square whose corners are rounded into a circle. The
		 * result is not padded.
		 */
		public Bitmap getRoundedShape(Bitmap scaleBitmapImage) 
		{
			
			// The target size depends on the device class. Tablets under 9 inches get 120 px,
			// larger tablets get 55 px, and everything else gets 60 px.
			if (gas.isTablet())
			{
				if (gas.getScreenInches() < 9.0)
				{
					targetWidth = 120;
					targetHeight = 120;
				}
				else
				{
					targetWidth = 55;
					targetHeight = 55;
				}
			}
			else
			{
				targetWidth = 60;
				targetHeight = 60;
			}
			
			Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(targetBitmap);
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, targetWidth, targetHeight);
			RectF rectF = new RectF(rect);
			// 150 is larger than half of every target size used here (at most 60), so the rounded
			// rectangle becomes a full circle.
			float roundPx = 150;
			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
			paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
			final Rect src = new Rect(0, 0, scaleBitmapImage.getWidth(), scaleBitmapImage.getHeight());
			final Rect dst = new Rect(0, 0, targetWidth, targetHeight);
			// The whole source rectangle is stretched into the target. A non-square input is
			// distorted rather than cropped.
			canvas.drawBitmap(scaleBitmapImage, src, dst, paint);
			return targetBitmap;
		
		}
		/**
		 * Loads assets/<nameofxml>.xml and fills totalIdArray and totalTitleArray in document
		 * order, one entry per <item>. The arrays are reallocated at the start of each parse.
		 */
		private void ParseXML(String nameofxml) 
		{
			AssetManager assetManager = getAssets();
			DocumentBuilderFactory dbf ;
			DocumentBuilder db ;
			
			try
			{
			  String filename = nameofxml + ".xml";
			  InputStream ims = assetManager.open(filename);
			  dbf = DocumentBuilderFactory.newInstance();
			  db = dbf.newDocumentBuilder();
			  Document doc;
			      doc = db.parse(ims);	     
			  
			      Element docEle = doc.getDocumentElement();
			
			      
			      NodeList items = docEle.getElementsByTagName("item");
			      totalItems = items.getLength();
			      totalIdArray = new int[totalItems];
			      totalTitleArray = new String[totalItems];
			      
			      Log.e("","+properties.getLength() " + items.getLength());
			      for(int j=0;j<totalItems;j++)
			      {
			    	  // An item with no id child keeps 0, and an item with no Title child keeps
			    	  // null.
			    	  int idOfImages = 0;
			    	  String Title = null;
			    	  Node qas = items.item(j);
			    	  NodeList properties = qas.getChildNodes();
			    	  for(int k=0; k < properties.getLength(); k++)
			    	  {
			    		  Node questionAnswerObject = properties.item(k);
			    		  String nodeName = questionAnswerObject.getNodeName();
			    		  
			    		  // Child names are matched case-insensitively, so "ID" and "title" are
			    		  // also accepted.
			    		  if(nodeName.equalsIgnoreCase("id"))
			    		  {
			    			  Node firstChild = questionAnswerObject.getFirstChild();
			    			  // A non-numeric id throws NumberFormatException. An empty element
			    			  // has no first child, so this line throws. In both cases the catch
			    			  // below ends the whole parse, and later entries keep their default
			    			  // values.
			    			  idOfImages = Integer.parseInt(firstChild.getNodeValue());
			    			  Log.e("","+idOfImages " + idOfImages);
			    		  }
			    		  
			    		  if(nodeName.equalsIgnoreCase("Title"))
			    		  {
			    			  Node firstChild = questionAnswerObject.getFirstChild();
			    			  Title = firstChild.getNodeValue();
			    			  Log.e("","+idOfImages " + Title);
			    		  }
			    		  
			    	  }
			    	
			    		  totalIdArray[j] = idOfImages;
			    		  totalTitleArray[j] = Title;
							Log.e("","+idOfImages " + totalIdArray[j]+ " " + totalTitleArray[j]);

			    	  }
			      
			  }
			  catch(Exception e)
			  {
				  e.printStackTrace();
			  }
		}
		View.OnClickListener resetlistener = new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				ShowDialogForReset();
			}
		};
		/**
		 * Asks for confirmation before clearing all progress for the current user.
		 */
		public void ShowDialogForReset() 
		{
			try 
			{
			    AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext);
			    builder2.setCancelable(true);
			    builder2.setTitle(getString(R.string.resetDialogTitle));
			    builder2.setMessage(getString(R.string.resetDialogMessage));
			    builder2.setInverseBackgroundForced(true);
			    builder2.setPositiveButton("Yes",
			            new DialogInterface.OnClickListener() {
			                @Override
			                public void onClick(DialogInterface dialog, int which)
			                {
			                	// The state flag is set first so that onPause finishes this
			                	// activity once the next screen takes over.
			                	gas.setStatemanage(1);
			                	// Progress is cleared locally before the reset is marked and the
			                	// sync string is built, so the sync reflects the cleared values.
			                	reset();
							    	gas.setUpdateOrReset("reset");
							    	UpdatedSynkString updatedsynkstring = new UpdatedSynkString(mContext);
									updatedsynkstring.UpdatedSynkStringCall();
							    finish();
							    
							    // After a reset, the user goes to the combo start screen if
							    // comboornot is set, and otherwise to this module screen. Each has
							    // a tablet or slab variant.
							    if (Global.comboornot) 
							    {
							    	if (gas.isTablet()) 
									{
										startActivity(new Intent ("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
									} 
							    	else 
									{
										startActivity(new Intent ("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
									}
									
								}
							    else
							    {
							    	if (gas.isTablet()) 
									{
							    		startActivity(new Intent ("com.vellanex.mbaandaccounting.module"));
									} 
							    	else 
									{
							    		startActivity(new Intent ("com.vellanex.mbaandaccounting.module_slab"));
									}
							    	
								}
			                }
			            });
			    builder2.setNegativeButton("No",
			            new DialogInterface.OnClickListener() {
			                @Override
			                public void onClick(DialogInterface dialog, int which) {
			                    dialog.dismiss();
			                }
			            });
			    builder2.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		/**
		 * Clears per-subchapter flags, scores, times and resume points, plus each module's
		 * percentage, for the current user. Module and subchapter counters are 1-based and
		 * inclusive.
		 */
		void reset() 
		{

			for (int modulecount = 1; modulecount <= gas.getTotalModule(); modulecount++)
			{
				// The subchapter count key ends with an extra "_", unlike the other keys. If the
				// count is missing it reads as 0, and only the module percentage is reset.
				for (int subcount = 1; subcount <= sharedPreferences.getInt("subchepterlength_" + Global.appid + "_" + modulecount + "_" + userKey + "_", 0); subcount++)
				{
					editor.putBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, false);
					editor.putBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, false);
					editor.putBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, false);
					editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, false);
					editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, false);
					
					editor.putInt("totalquestioncount_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, 0);
					editor.putInt("correctquestioncount_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, 0);
					
					// Times are reset to an all-zero timestamp string rather than removed.
					editor.putString("startTime_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, "0000-00-00 00:00:00");
					editor.putString("endTime_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, "0000-00-00 00:00:00");

					editor.putString("CurrentResume_" + Global.appid + "_" + modulecount + "_" + subcount + "_" + userKey, "");
				}
				editor.putFloat("modulePercentage_" + Global.appid + "_" + modulecount + "_" + userKey,	0);
				// A commit after each module means that any modules already processed stay cleared
				// if a later one fails.
				editor.commit();
			}
			
			// The overall progress string is keyed only by user, not by app id.
			editor.putString("ResultProgressString_" + userKey,	"");
			editor.commit();
		}

		@Override
		public void finish() 
		{
		    super.finish();
		    // The custom exit animation applies only on tablets. Other devices use the default
		    // transition.
		    if (gas.isTablet()) 
			{
				overridePendingTransition(R.anim.animation, R.anim.animation2);	
			}
		}
		/**
		 * Back navigation happens only when comboornot is set. Otherwise the back press is
		 * consumed and nothing happens.
		 */
		@Override
		public void onBackPressed() 
		{
			if (Global.comboornot) 
			{
				gas.setStatemanage(1);
				// In university mode on a tablet, the first back press clears non-empty search
				// text. Only a press with empty text leaves the screen.
				if(Global.university)
					{
						if(globalSearch != null)
						{
							if (gas.isTablet()) 
							{
								if (globalSearch.getText().toString() != null)
								{
									if (globalSearch.getText().toString().length() > 0)
									{
										globalSearch.setText("");
									}
									else
									{
										super.onBackPressed();
										startActivity(new Intent ("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
										finish();
									}
								}
								else
								{
									globalSearch.setText("");
								}
								
							}
							else
							{
								super.onBackPressed();
								startActivity(new Intent ("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
								finish();
							}
						}
						else
						{
							if (gas.isTablet()) 
							{
								super.onBackPressed();
								startActivity(new Intent ("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
								finish();
							}
							else
							{
								super.onBackPressed();
								startActivity(new Intent ("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
								finish();
							}
						}
					}
				else
				{
					if (gas.isTablet()) 
					{
						super.onBackPressed();
						startActivity(new Intent ("com.vellanex.mbaandaccounting.landingActivity"));
						finish();
					}
					else
					{
						super.onBackPressed();
						startActivity(new Intent ("com.vellanex.mbaandaccounting.landingActivity_slab"));
						finish();
					}
				}
				
			}
		}
		/**
		 * The state flag is consumed once. A pause that follows a navigation which set it to 1
		 * finishes this activity, and the flag is reset to 0.
		 */
		@Override
		protected void onPause() 
		{
			super.onPause();
			if (gas.getStatemanage() == 1) 
			{
				gas.setStatemanage(0);
				finish();
			}

		}
		/**
		 * Capitalises the first letter of each space-separated word and lowercases the rest. For
		 * example, "hELLO wORLD" becomes "Hello World".
		 */
		private String TitleCase(String str) 
		{
			StringBuilder ret = new StringBuilder(str.length());

			for (String word : str.split(" ")) {
				if (!word.isEmpty()) {
					ret.append(word.substring(0, 1).toUpperCase());
					ret.append(word.substring(1).toLowerCase());
				}
				// A space is appended after every word except when the rebuilt string has already
				// reached the input length. This keeps the output the same length as the input
				// when words are separated by single spaces.
				if (!(ret.length() == str.length()))
					ret.append(" ");
			}
			return ret.toString();
		}
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) 
		{

			super.onActivityResult(requestCode, resultCode, data);

			// The grid is rebuilt after any returning activity, whatever the request or result
			// code.
			makeGridViewOuter();
		}
		
		
		
		public void searchList() 
		{
				// The shared list is cleared first so that repeated searches do not accumulate
				// duplicates.
				Global.GlobalSearchList.clear();
				
				GlobalSearchData studentDBoperation = new GlobalSearchData(mContext);
				studentDBoperation.getDataForGlobalSearch();
				Log.e("","Global.GlobalSearchList.size()... " + Global.GlobalSearchList.size());
		}
	}
