/*
 * Builds the screen that lists the vocabulary flashcard topics and sends the user into a chosen
 * topic. onCreate reads the topic titles from an XML asset and lays them out as alternating
 * image-and-text rows, with one geometry for tablets and another for phones. It also shows the
 * user's stored name, avatar and overall progress percentage, all read from a SecurePreferences
 * store under keys suffixed with the current user key. Every screen change first sets the
 * application's state flag to 1 and then starts another activity by an implicit action string;
 * onPause sees that flag and finishes this activity. The remaining listeners drive a popup menu,
 * rating, feedback, sharing, web-page dialogs and a progress reset.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Activity whose layout, flashcard list and menus are all built in onCreate. The click listeners
 * are fields, so they exist before onCreate runs but may only be clicked after it has set gas,
 * sharedPreferences and the context fields.
 */
public class SalesVocabularyModule extends Activity {

	private TextView headerTextModule;
	private TextView headerTextModulex;
	private TextView communicationheader;
	/**
	 * Application object, cast in onCreate. It supplies the device class (tablet, screen inches,
	 * high-resolution slab), the navigation state flag, the selected module index and the network
	 * status string.
	 */
	private GlobalApplicationClass gas;
	private ImageView track;
	private ImageView signout;
	private ImageView user_imageView;
	ImageView setting_imageView;
	/**
	 * Display height in pixels, read in onCreate and used only to place the tablet rows.
	 */
	private float displaymetricsheight;
	/**
	 * Display width in pixels, used only by the phone layout to centre the spacer images.
	 */
	private float displaymetricswidth;
	private TextView mTxvSeekBarValue;
	int width;
	private Activity mActivity;
	private Dialog dialog;
	private LinearLayout bigImageCirclell_module;
	/**
	 * Number of item elements found by ParseXML. It stays 0 if parsing fails before counting, and
	 * then the layout loops draw nothing.
	 */
	private int totalItems;
	private LinearLayout module_central_ll;
	private ImageView module_inflater_bottomtext_imageView;
	private LinearLayout module_inflater_bottomtext_layout;
	private TextView module_inflater_bottomtext_textView;
	private TextView user_text;
	private LinearLayout parent;
	private LinearLayout parent_parent;
	private LinearLayout mylay;
	Context mContext;
	/**
	 * Topic titles from ParseXML. Item i of the 1-based layout loop reads index i-1, and an entry
	 * is null when its item has no title child.
	 */
	String[] totalTitleArray;
	/**
	 * Numeric ids from the same items, in the same order as the titles; 0 where an item has no id
	 * child.
	 */
	int[] totalIdArray;
	/**
	 * Editor for sharedPreferences, shared by the sign-out listener and the reset dialog.
	 */
	SharedPreferences.Editor editor;
	private SharedPreferences sharedPreferences;
	private float imageHeight;
	private float imageWidth;
	/**
	 * Tablet-only vertical anchor for rows whose text sits below the image; upperLayoutPoint is
	 * derived from it.
	 */
	private float bottomLayoutPoint;
	private float upperLayoutPoint;
	/**
	 * Half the display width on phones; the spacer images are placed relative to this.
	 */
	private float centerPointSlab;
	private float middleForDots;
	/**
	 * Loop counter for the layout loops. Each pass copies it into a local i, which the click
	 * listeners read back through the view id.
	 */
	private int count;
	/**
	 * Current user's key, appended to every per-user preference name. It is an empty string when
	 * no key is stored.
	 */
	private String userKey;
	private LinearLayout salesVocabParentsub;
	private LinearLayout salesVocabParent;
	ImageButton star1;
	ImageButton star2;
	ImageButton star3;
	ImageButton star4;
	ImageButton star5;
	ImageButton mayblater;
	RelativeLayout reset;
	Runnable r;
	Handler hand = new Handler();


	
	/**
	 * Sets up the screen in a fixed order: layout, headers, parsed topic data, user data, progress
	 * bar and finally the topic rows. The whole body is inside one try, so an exception at any
	 * step is printed and every later step is skipped, leaving the screen partly built.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			gas = (GlobalApplicationClass) getApplicationContext();

			// Picks one of three layouts: tablets under 9 inches get the small-tab layout, larger
			// tablets the standard one, and non-tablets the slab layout. The later code looks up
			// the same view ids in all three.
			if(gas.isTablet()) {

				if(gas.getScreenInches()<9.0)
				{
					setContentView(R.layout.sales_vocabulary_module_small_tab);
				}
				else 
				{
					setContentView(R.layout.sales_vocabulary_module);
				}

			}
			else {
				setContentView(R.layout.sales_vocabulary_module_slab);
			}

			// Both references point to this activity and are what the dialogs and listeners use as
			// their context.
			mContext = this;
			mActivity = this;

			//to clear touch to parent view.
			salesVocabParent=(LinearLayout)findViewById(R.id.salesVocabParent);
			// Returning true consumes every touch that reaches this container, so it does not
			// travel on to the views behind it. The child views handle their own clicks first.
			salesVocabParent.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					event.getAction();
					return true;
				}
			});
			salesVocabParentsub=(LinearLayout)findViewById(R.id.salesVocabParentsub);
			// Same touch consumption for the inner container.
			salesVocabParentsub.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					event.getAction();
					return true;
				}
			});
			
			headerTextModule = (TextView) findViewById(R.id.headerTextModule);
			headerTextModule.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			communicationheader = (TextView) findViewById(R.id.communicationheader);
			communicationheader.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			// Header text is shortened by device: small tablets keep at most 30 characters and
			// phones at most 20, with "..." added. The 26-character subject stays whole on a small
			// tablet but becomes its first 20 characters plus "..." on a phone.
			String subject = "English Grammar Vocabulary"; 

			if(gas.isTablet()) {
				if(gas.getScreenInches()<9.0) {
					if(subject.length()>30) {
						subject = subject.substring(0,30);
						subject = subject+"...";
					}
					headerTextModule.setText(subject);
				}
				else {
					headerTextModule.setText(subject);
				}
			}
			else {
				if(subject.length()>20) {
					subject = subject.substring(0,20);
					subject = subject+"...";
				}
				headerTextModule.setText(subject);
			}

			// Tapping the header returns to the training screen. The flag is set to 1 before
			// starting, so the onPause that follows finishes this activity.
			headerTextModule.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gas.setStatemanage(1);
					if(gas.isTablet()) {
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
					}else {
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));	
					}
					finish();
				}
			});

			user_text = (TextView) findViewById(R.id.user_text);
			user_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			headerTextModulex = (TextView) findViewById(R.id.headerTextModulex);
			headerTextModulex.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));

			// Unless the device is a high-resolution slab, the header and user-name sizes are
			// fixed in points, which overrides the sizes set in the layout.
			if(!gas.isSlabWithHighResolution()) {
				headerTextModule.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
				communicationheader.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
				user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);
			}

			// Must run before the row loops below, because it sets totalItems and totalTitleArray.
			ParseXML("flashcard");
			bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
			// Opens the encrypted store whose file name is built from the package name. The editor
			// taken here is reused later by sign-out and reset.
			sharedPreferences=new SecurePreferences(this,"sharedPreferences_"+ getPackageName());
			editor = sharedPreferences.edit();
			// The user name falls back to "User" when no name is stored under this key. It is then
			// title-cased, e.g. "usER naME" becomes "User Name", before subheader shortens it.
			userKey=sharedPreferences.getString("user_key", "");
			String userName=sharedPreferences.getString("user_name_"+userKey, "User");
			userName=TitleCase(userName);
			subheader(userName);
			Log.e("userKey", "Module userKey "+userKey+" " +sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0)+" "+sharedPreferences.getString("user_name_"+userKey, "User"));


			user_imageView=(ImageView)findViewById(R.id.user_imageView);
			setting_imageView=(ImageView)findViewById(R.id.setting_imageView);

			setting_imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					userimagelistenerCall();				
				}
			});

			// The avatar is stored as Base64 text. A string that decodes to a bitmap gets the ring
			// background, and the image becomes the menu trigger. A string that does not decode to
			// a bitmap, or no string at all, gets the placeholder background, and the circle
			// container becomes the trigger. Malformed Base64 throws, jumping to the outer catch
			// and skipping the rest of onCreate.
			String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");
			if( !previouslyEncodedImage.equalsIgnoreCase("") )
			{
				byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
				Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				if (bitmap!=null) {
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
					user_imageView.setImageBitmap(getRoundedShape(bitmap));		
					user_imageView.setOnClickListener(userimagelistener);	
				}
				else
				{
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
					bigImageCirclell_module.setOnClickListener(userimagelistener);
				}
			}
			else{
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
				bigImageCirclell_module.setOnClickListener(userimagelistener);
			}

			// For module completed percentage
			PercentageCalculation percentagecalculation= new PercentageCalculation(mContext);
			// Runs before the stored total percentage is read a few lines below.
			percentagecalculation.calculation();

			mTxvSeekBarValue=(TextView) findViewById(R.id.txvSeekBarValue);
			parent=(LinearLayout)findViewById(R.id.parent);
			parent_parent=(LinearLayout)findViewById(R.id.parent_parent);
			mylay=(LinearLayout)findViewById(R.id.mylay);
			// Reads the width assigned in the layout params, which the arithmetic below treats as
			// a pixel count.
			width=parent.getLayoutParams().width;
			// Stored overall percentage for this user; 0 if never written.
			int width2=sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0);
			mTxvSeekBarValue.setText(width2 + "%");
			// The filled bar is (width-10) scaled by the percentage, using integer division: with
			// width 310 and 50 percent it is 300*50/100 = 150 pixels.
			mylay.setLayoutParams(new LayoutParams(((width-10 )*width2/100), LayoutParams.WRAP_CONTENT));
			mylay.invalidate();
			// Below 4 percent the label container wraps its content instead of taking the bar
			// width. At 3 percent of 300 the computed width would be only 9 pixels.
			if (width2<4) {
				parent_parent.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}
			else {
				parent_parent.setLayoutParams(new LayoutParams(((width-10)*width2/100), LayoutParams.WRAP_CONTENT));	
			}
			parent_parent.invalidate();

			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	        displaymetricsheight = displaymetrics.heightPixels;
	        displaymetricswidth = displaymetrics.widthPixels;
	        
	        // The intrinsic size of this drawable is the reference image size for every tablet
	        // margin computed below.
	        Drawable d = getResources().getDrawable(R.drawable.first);
			imageHeight = d.getIntrinsicHeight(); 
			imageWidth = d.getIntrinsicWidth(); 

	        
	        
			// Tablet layout: odd items use the layout with text below the image and even items the
			// one with text above. A spacer image sits between consecutive items, and each item's
			// top margin comes from the params prepared at the end of the previous pass.
			if(gas.isTablet()) {

				module_central_ll=(LinearLayout) findViewById(R.id.module_central_ll);
				LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// On an 800-pixel-high display with a 120-pixel image, bottomLayoutPoint = 400 -
				// 40 - 20 = 340 and upperLayoutPoint = 340 - 180 - 20 = 140.
				bottomLayoutPoint = (displaymetricsheight/2) - (imageHeight/3)-20;
				upperLayoutPoint = bottomLayoutPoint - (imageHeight*1.5f)-20;
				layoutParams1.leftMargin =(int) (imageWidth/4);
				if(gas.getScreenInches()<9.0) {
					// Top margin for the first, odd item; small and large tablets add +50 and -60
					// to the same base.
					layoutParams1.topMargin = (int)(bottomLayoutPoint+(imageWidth/3)+50);
				} else {
					layoutParams1.topMargin = (int)(bottomLayoutPoint+(imageWidth/3)-60);
				}
				// Runs 1..totalItems inclusive, so the drawable names and view ids start at 1.
				for(count=1;count<=totalItems;count++) {		
					int myResource;
					int i = count;
					if(i%2==1) {

						// Inflated without a parent, so the layout params passed to addView below
						// decide its placement.
						View inflate_new = getLayoutInflater().inflate(R.layout.moduleinflate_bottomtext, null);
						module_inflater_bottomtext_layout = (LinearLayout)inflate_new.findViewById(R.id.module_inflater_bottomtext_layout);
						module_inflater_bottomtext_imageView = (ImageView)inflate_new.findViewById(R.id.module_inflater_bottomtext_imageView);
						// The image id is the 1-based item number. Each click listener turns it
						// back into a 0-based module index with getId()-1, so item 3 selects index
						// 2.
						module_inflater_bottomtext_imageView.setId(i);
						String uri = "c"+i;
						// Looks up a drawable named "c" plus the item number. If none exists the
						// lookup returns 0, and setBackgroundResource(0) leaves the image without
						// a background.
						myResource = this.getResources().getIdentifier(uri, "drawable", this.getPackageName());
						module_inflater_bottomtext_imageView.setBackgroundResource(myResource);

						Log.e("module ","module if " + userKey + " " + sharedPreferences.getBoolean("moduleDoneOrNot_"+(i-1)+"_"+userKey,false));
						// Both branches keep the image fully opaque (alpha 1 to 1, held after the
						// animation) and attach the same navigation listener, so every item is
						// clickable.
						if(i!=1)
						{     
							Log.e("module ","if done "+i);
							AlphaAnimation alpha = new AlphaAnimation(1F,1F  );
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new View.OnClickListener() {                             
								@Override
								public void onClick(View v) {
									// Stores the selected module, sets the flag so onPause
									// finishes this screen, and opens the tablet or phone
									// flashcard activity.
									gas.setTagIdModule(v.getId()-1);

									gas.setStatemanage(1);
									if(gas.isTablet()) {
										startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
									}else {
										startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
									}
									finish();
								}
							});                            
						}
						else
						{
							AlphaAnimation alpha = new AlphaAnimation(1F,1F  );
							alpha.setDuration(0); 
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									gas.setTagIdModule(v.getId()-1);

									gas.setStatemanage(1);
									if(gas.isTablet()) {
										startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
									}else {
										startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
									}
									finish();
								}
							});}
						module_inflater_bottomtext_textView = (TextView)inflate_new.findViewById(R.id.module_inflater_bottomtext_textView);
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
						// Text ids are offset by totalItems+1 so they never collide with the image
						// ids 1..totalItems. With 5 items the texts get ids 7 to 11.
						module_inflater_bottomtext_textView.setId(i+(totalItems+1));

						// Titles are 0-based while i is 1-based; a null title shows as empty text.
						module_inflater_bottomtext_textView.setText(totalTitleArray[i-1]);
						module_central_ll.addView(inflate_new, layoutParams1);


						// No spacer after the last item. The spacer's top margin depends on the
						// display height and image height and differs for small and large tablets.
						if(i!=totalItems)
						{
							// Add view
							ImageView imgView = new ImageView(this);
							imgView.setTag(i);
							imgView.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									
								}
							});
							layoutParams1 = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 

							if(gas.getScreenInches()<9.0) {
								layoutParams1.topMargin = (int)((displaymetricsheight/2)-(imageHeight/3));
							} else {
								layoutParams1.topMargin = (int)((displaymetricsheight/2)-(imageHeight/2)-80);
							}
							module_central_ll.addView(imgView,layoutParams1);
						}

						// Prepares the params for the next, even item, which takes its top margin
						// from upperLayoutPoint.
						layoutParams1 = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

						layoutParams1.leftMargin =layoutParams1.leftMargin;
						if(gas.getScreenInches()<9.0) {
							layoutParams1.topMargin = (int)upperLayoutPoint+160;
						} 
						else {
							layoutParams1.topMargin = (int)upperLayoutPoint+20;
						}
					}
					else {
						// Even items mirror the odd branch but use the layout with text above the
						// image.
						View inflate_new=getLayoutInflater().inflate(R.layout.moduleinflate_uppertext, null);
						module_inflater_bottomtext_layout = (LinearLayout)inflate_new.findViewById(R.id.module_inflater_uppertext_layout);
						module_inflater_bottomtext_imageView = (ImageView)inflate_new.findViewById(R.id.module_inflater_uppertext_imageView);
						module_inflater_bottomtext_imageView.setId(i);
						String uri = "c"+i;
						myResource = this.getResources().getIdentifier(uri, "drawable", this.getPackageName());
						module_inflater_bottomtext_imageView.setBackgroundResource(myResource);

						Log.e("module ","module else " + userKey + " " + sharedPreferences.getBoolean("moduleDoneOrNot_"+(i-1)+"_"+userKey,false));
						if(i!=1)
						{
							Log.e("module ","else done "+i);

							AlphaAnimation alpha = new AlphaAnimation(1F,1F  );
							alpha.setDuration(0); 
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new View.OnClickListener() {                                 

								@Override
								public void onClick(View v) {

									gas.setTagIdModule(v.getId()-1);

									gas.setStatemanage(1);
									if(gas.isTablet()) {
										startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
									}else {
										startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
									}
									finish();
								}
							});
						}
						else
						{
							AlphaAnimation alpha = new AlphaAnimation(1F,1F);
							alpha.setDuration(0); 
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

									gas.setTagIdModule(v.getId()-1);

									gas.setStatemanage(1);	
									if(gas.isTablet()) {
										startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
									}else {
										startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
									}
									finish();
								}
							});
						}
						module_inflater_bottomtext_textView= (TextView)inflate_new.findViewById(R.id.module_inflater_uppertext_textView);
						module_inflater_bottomtext_textView.setId(i+(totalItems+1));
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
						module_inflater_bottomtext_textView.setText(totalTitleArray[i-1]);
						module_central_ll.addView(inflate_new, layoutParams1);
						if(i!=totalItems)
						{
							// Add view
							ImageView imgView = new ImageView(this);
							imgView.setTag(i);
							imgView.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									
								}
							});
							layoutParams1 = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 

							if(gas.getScreenInches()<9.0) {
								layoutParams1.topMargin = (int)((displaymetricsheight/2)-(imageHeight/3));
							} else {
								layoutParams1.topMargin = (int)((displaymetricsheight/2)-(imageHeight/2)-80);
							}
							module_central_ll.addView(imgView,layoutParams1);
						}
						// Prepares the params for the next, odd item: small tablets reuse the
						// first item's margin, and larger ones use half the display height minus
						// 100.
						layoutParams1 = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						layoutParams1.leftMargin =layoutParams1.leftMargin;
						if(gas.getScreenInches()<9.0) {
							layoutParams1.topMargin = (int)(bottomLayoutPoint+(imageWidth/3)+50);
						}
						else {
							layoutParams1.topMargin = (int)(displaymetricsheight/2)-100;
						}
					}
				}
			}
			else {
				
				// Phone layout: items alternate between right-text (odd) and left-text (even)
				// layouts with zero margins. The spacers are pushed right by half the display
				// width minus one seventh of it; on a 720-pixel-wide display that is 360 - 102.86,
				// giving 257 pixels.
				module_central_ll=(LinearLayout) findViewById(R.id.module_central_ll);
				LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				centerPointSlab = displaymetricswidth/2;
				middleForDots= displaymetricswidth/7;
				layoutParams2.leftMargin =0;
				layoutParams2.topMargin =0;
				
				for(count=1;count<=totalItems;count++) {
					int myResource;
					int i = count;
					if(i%2==1) {
						View inflate_new = getLayoutInflater().inflate(R.layout.moduleinflate_righttext, null);
						module_inflater_bottomtext_layout = (LinearLayout)inflate_new.findViewById(R.id.module_inflater_righttext_layout);
						module_inflater_bottomtext_imageView = (ImageView)inflate_new.findViewById(R.id.module_inflater_righttext_imageView);
						module_inflater_bottomtext_imageView.setId(i);
						// Phone drawables use the "_slab" suffix, e.g. "c4_slab" for the fourth
						// item.
						String uri = "c"+i+"_slab";
						myResource = this.getResources().getIdentifier(uri, "drawable", this.getPackageName());
						module_inflater_bottomtext_imageView.setBackgroundResource(myResource);

						// Odd phone items attach the navigation listener directly, without the
						// opacity animation.
						module_inflater_bottomtext_imageView.setOnClickListener(new View.OnClickListener() {                             
							@Override
							public void onClick(View v) {
								gas.setTagIdModule(v.getId()-1);
								gas.setStatemanage(1);
								if(gas.isTablet()) {
									startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
								}else {
									startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
								}
								finish();
							}
						});
						module_inflater_bottomtext_textView = (TextView)inflate_new.findViewById(R.id.module_inflater_righttext_textView);
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
						// Outside high-resolution slabs the title size is fixed at 12 points, as
						// for the headers.
						if(!gas.isSlabWithHighResolution()) {
							module_inflater_bottomtext_textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
						}
						module_inflater_bottomtext_textView.setId(i+(totalItems+1));

						module_inflater_bottomtext_textView.setText(totalTitleArray[i-1]);
						module_central_ll.addView(inflate_new, layoutParams2);
						// Between items a visible spacer is added. After the last odd item an
						// invisible one is added instead, which still takes up its layout space.
						if(i!=totalItems) {
							// Add view
							ImageView imgView = new ImageView(this);
							imgView.setTag(i);
							imgView.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									
								}
							});
							LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
							layoutParams3.leftMargin = (int)(centerPointSlab-middleForDots);
							module_central_ll.addView(imgView,layoutParams3);
					
						}
						else {
							// Add view
							ImageView imgView = new ImageView(this);
							imgView.setTag(i);
							imgView.setVisibility(View.INVISIBLE);
							imgView.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									
								}
							});
							layoutParams2 = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
							layoutParams2.leftMargin = (int)(centerPointSlab-middleForDots);
							module_central_ll.addView(imgView,layoutParams2);
						}


							// Resets to zero-margin params for the next item.
							layoutParams2 = new LinearLayout.LayoutParams(
		                    LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					}
					else{
						// Even phone items use the left-text layout and, as on tablets, a held
						// full-opacity animation before the same navigation listener.
						View inflate_new=getLayoutInflater().inflate(R.layout.moduleinflate_lefttext, null);
						module_inflater_bottomtext_layout = (LinearLayout)inflate_new.findViewById(R.id.module_inflater_lefttext_layout);
						module_inflater_bottomtext_imageView = (ImageView)inflate_new.findViewById(R.id.module_inflater_lefttext_imageView);
						module_inflater_bottomtext_imageView.setId(i);
						String uri = "c"+i+"_slab";
						myResource = this.getResources().getIdentifier(uri, "drawable", this.getPackageName());
						module_inflater_bottomtext_imageView.setBackgroundResource(myResource);

						if(i!=1)
						{
							Log.e("module ","else done "+i);

							AlphaAnimation alpha = new AlphaAnimation(1F,1F  );
							alpha.setDuration(0); 
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new View.OnClickListener() {                                 

								@Override
								public void onClick(View v) {

									gas.setTagIdModule(v.getId()-1);

									gas.setStatemanage(1);
									if(gas.isTablet()) {
										startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
									}else {
										startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
									}
									finish();
								}
							});
						}
						else
						{
							AlphaAnimation alpha = new AlphaAnimation(1F,1F  );
							alpha.setDuration(0); 
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
						
									gas.setTagIdModule(v.getId()-1);

									gas.setStatemanage(1);
									if(gas.isTablet()) {
										startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
									}else {
										startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard_slab"));
									}
									finish();
								}
							});
						}
						module_inflater_bottomtext_textView= (TextView)inflate_new.findViewById(R.id.module_inflater_lefttext_textView);
						module_inflater_bottomtext_textView.setId(i+(totalItems+1));
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
						if(!gas.isSlabWithHighResolution()) {
							module_inflater_bottomtext_textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
						}
						module_inflater_bottomtext_textView.setText(totalTitleArray[i-1]);
						module_central_ll.addView(inflate_new, layoutParams2);

						// Even items add a spacer only when more items follow; no invisible spacer
						// is added after a final even item.
						if(i!=totalItems) {
							// Add view
							ImageView imgView = new ImageView(this);
							imgView.setTag(i);
							imgView.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									
								}
							});
							LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
							layoutParams3.leftMargin = (int)(centerPointSlab-middleForDots);
							module_central_ll.addView(imgView,layoutParams3);
						}

						layoutParams2 = new LinearLayout.LayoutParams(
		                    LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					
					}
				}
			}   				
		}catch(Exception e) {
		e.printStackTrace();
		}

	}
 
	void init() {
	}

	/**
	 * Opens the user menu only when the stored buildName equals "GLB" ignoring case, which is also
	 * the default when the key is absent.
	 */
	OnClickListener userimagelistener = new View.OnClickListener() {	    	
    	@Override
    	public void onClick(View v) {
    		if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB"))
    			userimagelistenerCall();
    	}
    };
	/**
	 * Builds and shows the user popup menu as a dialog each time it is called, replacing the
	 * previous dialog reference. Any exception is printed and no dialog is shown.
	 */
	public void userimagelistenerCall() {
		try{
			dialog = new Dialog(mContext, R.style.CustomDialog);
			if(gas.isTablet()) {
				dialog.setContentView(R.layout.sharediloag);
			}
			else {
				dialog.setContentView(R.layout.sharediloag_slab);
			}
			track = (ImageView)dialog.findViewById(R.id.track);
			// The track icon is drawn at 30 percent opacity, and no click listener is attached to
			// it here.
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
	    	alpha.setDuration(0);
	    	alpha.setFillAfter(true);
	    	track.startAnimation(alpha);

			user_setting=(ImageView) dialog.findViewById(R.id.user_setting);
			signout=(ImageView) dialog.findViewById(R.id.signout);
			signout.setOnClickListener(signoutlistener);

			dialog.setCanceledOnTouchOutside(true);
			// A fully transparent window background, so only the dialog layout's own drawing
			// shows.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
			WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
			// For the "GLB" build the second icon is settings: disabled and dimmed when the Google
			// Plus login flag is set, clickable otherwise. Other builds show a how-to-use icon
			// there instead. The build also changes the horizontal offset on tablets (97 versus
			// 20).
			if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB"))
			{
				if(sharedPreferences.getBoolean("GooglePlusLogin", false))
				{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				}
				else
				{
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}
				if(gas.isTablet()) {
					WMLP.x = 97;
					WMLP.y = 60;
				}
				else {
					if(gas.isSlabVaryWithHighResolution()) {
						WMLP.x = 85;
						WMLP.y = 70;
					}
					else {
						WMLP.x = 68;
						WMLP.y = 58;
					}
				}
			}
			else
			{
				user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
				user_setting.setOnClickListener(htuselistener);
				if(gas.isTablet()) {
					WMLP.x = 20;
					WMLP.y = 60;
				}
				else {
					if(gas.isSlabVaryWithHighResolution()) {
						WMLP.x = 85;
						WMLP.y = 70;
					}
					else {
						WMLP.x = 68;
						WMLP.y = 58;
					}

				}
			}
			// With TOP|RIGHT gravity, WMLP.x and WMLP.y are pixel offsets from the right and top
			// edges of the screen.
			WMLP.gravity=Gravity.TOP | Gravity.RIGHT;
			dialog.getWindow().setAttributes(WMLP);
			dialog.show();
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Records this class name in the application object before opening the tracker screen, then
	 * sets the flag so onPause finishes this activity.
	 */
	OnClickListener tracklistener = new OnClickListener() 
	{	
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("SalesVocabularyModule");
			gas.setStatemanage(1);
			if(gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
			}
			else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
			}
			finish();
		}
	};

	/**
	 * Same pattern for the settings screen: record the origin, set the flag, start the
	 * device-specific activity, finish.
	 */
	OnClickListener usersettinglistener = new OnClickListener() 
	{	
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("SalesVocabularyModule");
			gas.setStatemanage(1);
			if(gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity"));
			}
			else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity_slab"));
			}
			finish();
		}
	};

	/**
	 * Sign-out clears user_key with a synchronous commit before navigating, so the next screen
	 * reads the empty key. Google Plus sessions are also signed out through NetworkStatus before
	 * the how-to-use screen opens.
	 */
	OnClickListener signoutlistener = new OnClickListener() 
	{	
		@Override
		public void onClick(View v) {
			editor.putString("user_key", "");
			editor.commit();
			
			if(sharedPreferences.getBoolean("GooglePlusLogin", false)) {
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
			}
			gas.setStatemanage(1);
			if(gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity"));
			}
			else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity_slab"));
			}
			finish();
		}

	};

	/**
	 * Makes a 60x60-pixel circular avatar. A filled rounded rect is drawn whose 150-pixel radii
	 * exceed half the side, which yields a full circle. SRC_IN then keeps the source bitmap only
	 * where that circle has pixels. The whole source is scaled into 60x60, so a non-square image
	 * is stretched.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap) {
		int targetWidth = 60;
		int targetHeight = 60;

		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0,0,targetWidth,targetHeight);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0,0,0,0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF,150,150,paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Bitmap _bmp = bitmap;
        canvas.drawBitmap(_bmp, new Rect(0,0,_bmp.getWidth(),_bmp.getHeight()), new Rect(0,0,targetWidth,targetHeight), paint);


		return targetBitmap;
	}

	/**
	 * Reads assets/<name>.xml with a DOM parser and collects every "item" element anywhere under
	 * the root. Within each item, children named id and title (any case) fill the two arrays; if a
	 * child repeats, the last one wins.
	 */
	private void ParseXML(String nameofxml) {
		AssetManager assetManager = this.getAssets();
		try {
			String nameofxml1  = nameofxml + ".xml";
			InputStream _is = assetManager.open(nameofxml1);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document dom = db.parse(_is);

			Element docEle = dom.getDocumentElement();
			NodeList nl = docEle.getElementsByTagName("item");
			// The arrays are sized here, before any item is read. If a later item fails
			// (non-numeric id, or an id or title element with no text), the exception ends the
			// loop, and that item and all later ones keep 0 and null while totalItems still counts
			// them.
			totalItems = nl.getLength();
			totalIdArray= new int[totalItems];
			totalTitleArray= new String[totalItems];
			Log.e("", "+properties.getLength() "+nl.getLength());
			
			for(int i = 0 ; i < totalItems ; i++ ) {
				int idOfImages = 0 ;
				String title = null;
				Node node = nl.item(i);
				NodeList properties = node.getChildNodes();
				for (int j=0;j<properties.getLength();j++) {
					Node property = properties.item(j);
					String name = property.getNodeName();
					if (name.equalsIgnoreCase("id")){
						// Integer.parseInt throws on non-numeric text, and an empty element has no
						// first child; both cases land in the catch below.
						idOfImages=Integer.parseInt(property.getFirstChild().getNodeValue());
						Log.e("", "+idOfImages "+idOfImages);
					}
					if (name.equalsIgnoreCase("title")){
						title=property.getFirstChild().getNodeValue();
						Log.e("", "+idOfImages "+title);
					}
					
				}
				
				totalIdArray[i] = idOfImages ;
				totalTitleArray[i] = title;
				Log.e("", "+idOfImages "+totalIdArray[i]+" "+totalTitleArray[i]);
			}

		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Calls NetworkStatus before comparing gas.getNetworkStatus() with the literal "Not connected
	 * to Internet"; any other value is treated as online. The link comes from a string resource,
	 * and resolveActivity prevents starting an intent that no installed app can handle.
	 */
	OnClickListener fblistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				String fbLink = (String) getText(R.string.FACEBOOK_LINK);
				Intent fbIntent = new Intent(Intent.ACTION_VIEW); 
				fbIntent.setData(Uri.parse(fbLink));
				if(fbIntent.resolveActivity(getPackageManager())!=null) { 
					startActivity(fbIntent);
				}
				else
				{ 
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}
			else {
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		    Log.i("------", ">brightleaf");
		}
	};
	/**
	 * Opens the link from a string resource without any network check, showing a toast when no app
	 * can handle it.
	 */
	OnClickListener youtubelistner = new OnClickListener() {		    	
    	@Override
    	public void onClick(View v) {
			System.gc();
			Log.i("call inside", "listnere");
			String youtubeLink = ((String) getText(R.string.YOUTUBE_LINK));
			Intent YoutubeIntent = new Intent(Intent.ACTION_VIEW); 
			YoutubeIntent.setData(Uri.parse(youtubeLink));
			if(YoutubeIntent.resolveActivity(getPackageManager())!=null)
				startActivity(YoutubeIntent);
			else
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
    	}
    };

	OnClickListener resetlistener = new OnClickListener() {		    	
    	@Override
    	public void onClick(View v) {
    		ShowDialogForReset();
    	}
    };

	/**
	 * Builds a feedback email whose body lists app name, version code and name, code base version,
	 * device model, manufacturer and OS release. The package info lookup is for this app's own
	 * package. The chooser lets the user pick the mail app.
	 */
	OnClickListener emaillistener = new OnClickListener() {		    	
    	@Override
    	public void onClick(View v) {
    		System.gc();
    		NetworkStatus ns = new NetworkStatus();
    		ns.getConnectivityStatusString(getBaseContext());
    		if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
    			String appName = (String) getText(R.string.app_name);
    			String subject = "Feedback for " + appName + " application";  
    			String emailAddress = (String) getText(R.string.emailaddress);
    			PackageInfo pinfo = null;
    			try {
    				pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
    			} catch (NameNotFoundException e) {
    				e.printStackTrace();
    			} 
    			int versionCode = pinfo.versionCode;
    			String versionName = pinfo.versionName;

    			String appNameBody = "Application Name: " + appName + "\n";
    			String versionCodeBody = "Version Code: " + versionCode + "\n";
    			String versionNameBody = "Version Name: " + versionName + "\n";
    			String codeBaseVesionBody = "Code Base Version: "+ ((String) getText(R.string.code_base_version)) + "\n";
    			String phoneModel = "Phone Model "+Build.MODEL+"\n";
    			String phoneManufac = "Phone Manufacturer: "+Build.MANUFACTURER.toUpperCase()+ "\n";
    			String softwareVersion = "Software Version: "+Build.VERSION.RELEASE+ "\n";
    			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
    			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {emailAddress});
    			emailIntent.setType("text/plain");
    			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
    			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,"+"\n\nMy Device Specification" + "\n"+ appNameBody+versionCodeBody+
    					versionNameBody+codeBaseVesionBody+phoneModel+
    					phoneManufac+softwareVersion);
    			if(emailIntent.resolveActivity(getPackageManager())!=null)
    				startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
    			else
    				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
    		}
    		else {
    			Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
    		}
    	}
    };

	/**
	 * Shared by the rating, disclaimer and help dialogs; maybelistener dismisses whichever of them
	 * was created last.
	 */
	private Dialog dlg;
	/**
	 * Shows the rating dialog only when the network status check passes. Three to five stars go
	 * straight to the store page, while two and one stars open a follow-up question first.
	 */
	OnClickListener ratinglistener = new OnClickListener() {		    	
    	@Override
    	public void onClick(View v) {
    		System.gc(); 
    		  NetworkStatus ns = new NetworkStatus();
    		  ns.getConnectivityStatusString(getBaseContext());
    		  if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
    		  dlg = new Dialog(mContext);
    		  dlg.requestWindowFeature(Window.FEATURE_NO_TITLE); 
    		  dlg.setContentView(R.layout.rating);   		 

    		  star5=(ImageButton)dlg.findViewById(R.id.fivestar);
    		  star4=(ImageButton)dlg.findViewById(R.id.fourstar);
    		  star3=(ImageButton)dlg.findViewById(R.id.threestar);
    		  star2=(ImageButton)dlg.findViewById(R.id.twostar);
    		  star1=(ImageButton)dlg.findViewById(R.id.onestar);
    		  mayblater=(ImageButton)dlg.findViewById(R.id.maybelater);

    		  star5.setOnClickListener(ratingsitelistener);
    		  star4.setOnClickListener(ratingsitelistener);
    		  star3.setOnClickListener(ratingsitelistener);
    		  star2.setOnClickListener(ratingdialogtwolistener);
    		  star1.setOnClickListener(ratingdialogonelistener);
    		  mayblater.setOnClickListener(maybelistener); 
    		  dlg.show();
    		  }
    		  else {
    			  Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
    		  }
    	}
    };  

	/**
	 * One-star follow-up: "Yes" composes a feedback email with the same device details as
	 * emaillistener, and "No" opens the store page.
	 */
	OnClickListener ratingdialogonelistener = new OnClickListener() {		    	
    	@Override
    	public void onClick(View v) {
    		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);  
    		alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");  
    		alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {  
    			@Override  
    			public void onClick(DialogInterface dialog, int which) {  
    				System.gc();
    				String appName = (String) getText(R.string.app_name);
    				String subject = "Feedback for " + appName + " application";  
    				String emailAddress = "team@brightleaf.example";
    				PackageInfo pinfo = null;
    				try {
    					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
    				} catch (NameNotFoundException e) {
    					e.printStackTrace();
    				}
    				int versionCode = pinfo.versionCode;
    				String versionName = pinfo.versionName;

    				String appNameBody = "Application Name: " + appName + "\n";
    				String versionCodeBody = "Version Code: " + versionCode + "\n";
    				String versionNameBody = "Version Name: " + versionName + "\n";
    				String codeBaseVesionBody = "Code Base Version: "+ ((String) getText(R.string.code_base_version)) + "\n";
    				String phoneModel = "Phone Model "+Build.MODEL+"\n";
    				String phoneManufac = "Phone Manufacturer: "+Build.MANUFACTURER.toUpperCase()+ "\n";
    				String softwareVersion = "Software Version: "+Build.VERSION.RELEASE+ "\n";
    				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
    				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {emailAddress});
    				emailIntent.setType("text/plain");
    				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
    				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,"+"\n\nMy Device Specification" + "\n"+ appNameBody+versionCodeBody+
    						versionNameBody+codeBaseVesionBody+phoneModel+
    						phoneManufac+softwareVersion);
			    	if(emailIntent.resolveActivity(getPackageManager())!=null)
			    		startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
			    	else
			    		Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
    			}  
    		});  
    		alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {  
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				
    				try{
    					System.gc();
    					mActivity.getResources(); 
    					String rating = mActivity.getPackageName();
    					Log.i("rating", "res"+rating);
    					// Store link built from this app's package name with the market scheme; a
    					// toast is shown when nothing can handle it.
    					String url = "market://details?id=" + rating;
    					Intent i1=new Intent(Intent.ACTION_VIEW); 
    					i1.setData(Uri.parse(url)); 
    					if(i1.resolveActivity(getPackageManager())!=null)
    						startActivity(i1);
    					else
    						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
    				}
    				catch(Exception e) {
    					e.printStackTrace();
    				}
    			}  
    		});  

    		alertDialogBuilder.show();
    	}
    };
    
    /**
     * Two-star follow-up with the same Yes (email) and No (store page) actions as the one-star
     * dialog; only the message differs.
     */
    OnClickListener ratingdialogtwolistener = new OnClickListener() {		    	
    	@Override
    	public void onClick(View v) {
    		Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
    		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);  
    		alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");  
    		alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {  
    			@Override  
    			public void onClick(DialogInterface dialog, int which) {  
    				System.gc();
    				String appName = (String) getText(R.string.app_name);
    				String subject = "Feedback for " + appName + " application";  
    				String emailAddress = "team@brightleaf.example";
    				PackageInfo pinfo = null;
    				try {
    					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
    				} catch (NameNotFoundException e) {
    					e.printStackTrace();
    				}
    				int versionCode = pinfo.versionCode;
    				String versionName = pinfo.versionName;

    				String appNameBody = "Application Name: " + appName + "\n";
    				String versionCodeBody = "Version Code: " + versionCode + "\n";
    				String versionNameBody = "Version Name: " + versionName + "\n";
    				String codeBaseVesionBody = "Code Base Version: "+ ((String) getText(R.string.code_base_version)) + "\n";
    				String phoneModel = "Phone Model "+Build.MODEL+"\n";
    				String phoneManufac = "Phone Manufacturer: "+Build.MANUFACTURER.toUpperCase()+ "\n";
    				String softwareVersion = "Software Version: "+Build.VERSION.RELEASE+ "\n";
    				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
    				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {emailAddress});
    				emailIntent.setType("text/plain");
    				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
    				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,"+"\n\nMy Device Specification" + "\n"+ appNameBody+versionCodeBody+
    						versionNameBody+codeBaseVesionBody+phoneModel+
    						phoneManufac+softwareVersion);
			    	if(emailIntent.resolveActivity(getPackageManager())!=null)
			    		startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
			    	else
			    		Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
    			}  
    		});  
    		alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {  
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				
    				try{
    					System.gc();
    					mActivity.getResources(); 
    					String rating = mActivity.getPackageName();
    					Log.i("rating", "res"+rating);
    					String url = "market://details?id=" + rating;
    					Intent i1=new Intent(Intent.ACTION_VIEW); 
    					i1.setData(Uri.parse(url)); 
    					if(i1.resolveActivity(getPackageManager())!=null)
    						startActivity(i1);
    					else
    						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
    				}
    				catch(Exception e) {
    					e.printStackTrace();
    				}
    			}  
    		});  

    		alertDialogBuilder.show();
    	}
    };

	/**
	 * Dismisses the dialog held in dlg. If none has been created yet the call throws, and the
	 * catch only prints it.
	 */
	OnClickListener maybelistener = new OnClickListener() {		    	
    	@Override
    	public void onClick(View v) {  		
    		System.gc();
    		try{
    			Log.i("maybelater", "maybelater");
    			dlg.dismiss();
    		}
    		catch(Exception e){
    			e.printStackTrace();
    		}
    	}
    };

	/**
	 * Opens this app's store page. Any exception is printed rather than closing the screen.
	 */
	OnClickListener ratingsitelistener = new OnClickListener() {		    	
    	@Override
    	public void onClick(View v) {
    		try{
    			System.gc();
    			mActivity.getResources(); 
    			String rating = mActivity.getPackageName();
    			Log.i("rating", "res"+rating);
    			String url = "market://details?id=" + rating;
    			Intent i1=new Intent(Intent.ACTION_VIEW); 
    			i1.setData(Uri.parse(url));
    			if(i1.resolveActivity(getPackageManager())!=null) 
    				startActivity(i1);
    			else
    				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
    		}
    		catch(Exception e){
    			e.printStackTrace();
    		}
    	}
    };

	/**
	 * Settings or how-to-use icon in the popup menu, set in userimagelistenerCall.
	 */
	private ImageView user_setting;


	/**
	 * Opens the how-to-use screen without setting the state flag. onPause therefore finishes this
	 * activity only if the flag was already 1.
	 */
	OnClickListener htuselistener = new OnClickListener() {		    	
    	@Override
    	public void onClick(View v) {
    		System.gc();
    		if(gas.isTablet()) {
    			startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
    		}else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
			}
    	}
    };

	/**
	 * Share email with an empty recipient, so the mail app asks the user for one. It still
	 * requires the network status check to pass.
	 */
	OnClickListener emailtofriendlistener = new OnClickListener() { 	    	
    	@Override
    	public void onClick(View v) {
    		NetworkStatus ns = new NetworkStatus();
    		ns.getConnectivityStatusString(getBaseContext());
    		if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
    			String appName = (String) getText(R.string.app_name);
    			String subject = "Have a look at "+appName+" application.";  
    			String emailAddress = "";
    			PackageInfo pinfo = null;
    			try {
    				pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
    			} catch (NameNotFoundException e) {
    				e.printStackTrace();
    			}
    			int versionCode = pinfo.versionCode;
    			String versionName = pinfo.versionName;

    			BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
    			String appNameBody = "I like " + appName + ", a Brightleaf application." + "\n\n";
    			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
    			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {emailAddress});
    			emailIntent.setType("image/png");
    			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
    			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hello Friend ,"+"\n\n" + appNameBody + "I think you should use this application.\n\nIt will be helpful for you.\n\n");
    			if(emailIntent.resolveActivity(getPackageManager())!=null) 
    				startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
    			else
    				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
    		}
    		else {
    			Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
    		}
    	}
    };

	/**
	 * Opens the link stored in the HOW_TO_USE string resource after the network check.
	 */
	OnClickListener aboutuslistener = new OnClickListener() {		    	
    	@Override
    	public void onClick(View v) {
    		System.gc();
    		NetworkStatus ns = new NetworkStatus();
    		ns.getConnectivityStatusString(getBaseContext());
    		if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
    			String aboutusLink = (String) getText(R.string.HOW_TO_USE);
    			Intent aboutusIntent = new Intent(Intent.ACTION_VIEW); 
    			aboutusIntent.setData(Uri.parse(aboutusLink));
    			if(aboutusIntent.resolveActivity(getPackageManager())!=null) 
    				startActivity(aboutusIntent);	
    			else
    				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
    		}
    		else {
    			Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
    		}
    	}
    };

	/**
	 * Shows a dialog whose header and local HTML page come from the app's assets. A new WebView is
	 * added to the dialog container each time, and the loaded address is kept in the url field.
	 */
	OnClickListener disclaimerlistener = new OnClickListener() {		    	
    	@Override
    	public void onClick(View v) {
    		System.gc();
    		dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE); 
			dlg.setContentView(R.layout.aboutusanddisclaimer);  
			ll1 = (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext); 
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strDisclaimer));
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url="file:///android_asset/disclaimer_"+1+".html"; 
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
    	}
    };

	private LinearLayout ll1;
	/**
	 * Returning true after loading the URL keeps every link the user taps inside the same WebView.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)   
		{   
			view.loadUrl(url);   
			return true;
		}   
	} 

	/**
	 * Last page address loaded by the disclaimer or help dialog.
	 */
	String url="";
	/**
	 * Same dialog as the disclaimer, with the help header and the help HTML page.
	 */
	OnClickListener helpandsupportlistener = new OnClickListener() {		    	
    	@Override
    	public void onClick(View v) {
    		System.gc();
    		dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE); 
			dlg.setContentView(R.layout.aboutusanddisclaimer);  
			ll1 = (LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext); 
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strHelpandSupport));
			aboutdisc.setWebViewClient(new MyWebViewClient());
			url="file:///android_asset/help00and00support_"+1+".html"; 
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
    	}
    };

	
	/**
	 * Asks for confirmation, then clears this user's progress for every module. "No" only closes
	 * the dialog; any exception while building it is printed and no dialog appears.
	 */
	public void ShowDialogForReset() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					gas.setStatemanage(1);
					// Modules run from 1 to getTotalModule(). Each module's inner count is read
					// from a key with no user suffix, and a missing count of 0 skips the inner
					// loop while the module percentage is still zeroed.
					for(int x=1;x<=gas.getTotalModule();x++) {
						for(int y=1;y<=sharedPreferences.getInt("TextArrayforOuterHalfCircleLengthDup_"+x,0) ;y++) {
							// For each module x and section y, the done flags, their numeric
							// forms, the question counters, start and end times and resume point
							// are cleared under this user's keys.
							editor.putBoolean("InnerCircleVideoDoneOrNot_"+x+"_"+y+"_"+userKey, false); 
							editor.putBoolean("InnerCircleQuizDoneOrNot_"+x+"_"+y+"_"+userKey, false); 
							editor.putBoolean("InnerCircleTutorialDoneOrNot_"+x+"_"+y+"_"+userKey, false);
							editor.putBoolean("InnerCircleWorkbookDoneOrNot_"+x+"_"+y+"_"+userKey, false);

							editor.putInt("InnerCircleVideoDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0); 
							editor.putInt("InnerCircleQuizDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0); 
							editor.putInt("InnerCircleTutorialDoneOrNotNumeric_"+x+"_"+y+"_"+userKey,0);
							editor.putInt("InnerCircleWorkbookDoneOrNotNumeric_"+x+"_"+y+"_"+userKey, 0);
							
							editor.putInt("totalquestioncount_"+x+"_"+y+"_"+userKey, 0);
							editor.putInt("correctquestioncount_"+x+"_"+y+"_"+userKey, 0);
							
							// A zero timestamp string is what the reset writes as the cleared
							// time.
							editor.putString("startTime_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
							editor.putString("endTime_"+x+"_"+y+"_"+userKey, "0000-00-00 00:00:00");
							
							editor.putString("CurrentResume_"+x+"_"+y+"_"+userKey, "");
						}	
						editor.putFloat("modulePercentage_"+x+"_"+userKey, 0);
						// Commits once per module, so an interruption keeps the modules already
						// reset.
						editor.commit();
						

					}
					// Marks the action as a reset before the sync helper runs, then finishes and
					// reopens the training screen.
					gas.setUpdateOrReset("reset");
					UpdatedSynkString updatedsynkstring= new UpdatedSynkString(mContext);
					updatedsynkstring.UpdatedSynkStringCall();
					
					finish();
					if(gas.isTablet()) {
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
					}else {
						startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
					}
				}	
			});
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();	
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * super.onBackPressed already finishes this activity; the training screen is then started with
	 * the flag set, like every other exit path.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		gas.setStatemanage(1);
		if(gas.isTablet()) {
			startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));	
		}
		else {
			startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
		}
		finish();
	}

	/**
	 * Flag 1 means this activity started another screen, so it clears the flag and finishes
	 * itself. A pause with flag 0, for example from the home button, keeps it alive.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(gas.getStatemanage()==1) {
			gas.setStatemanage(0);
			finish();
		}
	}

	/**
	 * Capitalises the first letter of each space-separated word and lowercases the rest. A space
	 * is appended while the built text is shorter than the input, so runs of spaces are kept: "a
	 * b" becomes "A  B". An empty input returns an empty string, and empty words are skipped so
	 * substring is never called on them.
	 */
	private String TitleCase(String s) {
	    StringBuilder ret = new StringBuilder(s.length());
	    for (String word : s.split(" ")) {
	        if (!word.isEmpty()) {
	            ret.append(word.substring(0, 1).toUpperCase());
	            ret.append(word.substring(1).toLowerCase());
	        }
	        if (!(ret.length() == s.length()))
	            ret.append(" ");
	    }
	    return ret.toString();
	}

	/**
	 * Shortens the name before greeting: tablets keep 8 characters and phones 5, plus "...". On a
	 * phone "User Name" becomes "User ...". The result is shown after the strHi string and a
	 * space.
	 */
	public void subheader(String user_name) {
		if(gas.isTablet()) {
			if(user_name.length()>8) {
				user_name = user_name.substring(0,8);
				user_name = user_name+"...";
			}
		} else {
			if(user_name.length()>5) {
				user_name = user_name.substring(0,5);
				user_name = user_name+"...";
			}
		}

		user_text.setText(getString(R.string.strHi)+" "+user_name);

	}
}
