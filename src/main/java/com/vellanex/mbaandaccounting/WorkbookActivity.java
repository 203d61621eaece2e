/*
 * Shows a workbook page as a local HTML asset inside a WebView, records that workbook entry as
 * done for the signed-in user, and offers a settings panel of share, feedback, rating, reset and
 * help actions. onCreate picks a layout from gas.isTablet() and the screen size, reads the user
 * key and profile from a SecurePreferences store, writes the completion flag, runs
 * PercentageCalculation and UpdatedSynkString to refresh progress, and wires the panel in init().
 * onWindowFocusChanged then sizes the progress bar from the stored total percentage, once the
 * parent layout has a measured width. Navigation sets gas.setStatemanage(1) before starting
 * another screen, and onPause finishes this activity when it sees that flag, putting it back to 0.
 * The listener fields share the dlg, dialog, editor and userKey fields, so later dismissals act on
 * the dialog built most recently.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every view here is found by id after setContentView, so each of the three layouts chosen in
 * onCreate has to define the ids looked up below, or the lookup returns null and the next call on
 * it throws.
 */
public class WorkbookActivity extends Activity {
	private ImageButton	resetImage,	emailImage,	rateitImage,facebookImage,emailtofriendImage,aboutusImage,disclaimerImage,howtouseImage,helpImage;
	private LinearLayout fb,email,rating,htuse,Emailtofri,aboutus,disclaimer,helpandsupport,workbookParent,workbookParentsub,youtube,mylay;
	private TextView resetText,emailText,rateitText,facebookText,emailtofriendText,aboutText,aboutusText,disclaimerText,howtouseText,
			helpText,morefromwagmobText,relateappsText,communicationheader,headerTextOuter,headerworbook,recordtextview,youtubeText;
	private LinearLayout relatedappsbtn,bigImageCirclell_module,parent,parent_parent;
	/**
	 * Store opened in onCreate under "sharedPreferences_" plus the package name; progress, profile
	 * and login keys are read from it, and most keys end with userKey so that each user's progress
	 * is kept apart.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Key of the current user, read from "user_key" with an empty default; sign-out writes it back
	 * to empty. It is appended to every per-user key, so it must be loaded before any such key is
	 * built.
	 */
	private String	userKey;
	String	url="";
	private TextView	mTxvSeekBarValue;
	TextView	user_text;
	TextView	headerTextTutorial;
	/**
	 * Application object cast from getApplicationContext(); it supplies the device-class checks,
	 * the selected module and entry tags, and the state flag that onPause reads.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Created once in onCreate and reused by the completion write, the reset dialog and sign-out;
	 * nothing is saved until commit() is called.
	 */
	SharedPreferences.Editor	editor;
	private	Activity	mActivity;
	/**
	 * Account popup built by userimagelistenerCall; each call replaces it with a new dialog.
	 */
	private	Dialog	dialog;
	private	ProgressDialog	pdlg;
	RelativeLayout	reset;
	private ImageButton	flashmain;	ImageView	user_imageView,	setting_imageView, signout, track,	user_setting,setting_imageView_tutorial,home_imageView_tutorial,	home,	tracking_module;
	ImageView	next_imageView_tutorial,	mail_imageView_tutorial,	mike;
	private LinearLayout	ll1;
	/**
	 * Shared by the rating, disclaimer and help dialogs; each of those listeners overwrites it, so
	 * maybelistener dismisses whichever of them was built last.
	 */
	private Dialog	dlg;	ImageButton	star1,	star2,	star3,	star4,	star5,	mayblater;
	private TextView	shareText;
	private ImageButton	sound;
	/**
	 * Asset URL of the workbook page, set in onCreate before createwebview1 reads it.
	 */
	String	htmlUrl;
	
	Runnable r;
	Handler hand=new Handler();
	/**
	 * Lists taken from gas in onCreate; the two created here are replaced there.
	 */
	private ArrayList<String>TextArrayforOuterHalfCircleLocal,TutorialQiuzVideoNameArraylist=new ArrayList<String>(),TutorialQiuzVideoContentTitleArraylist=new ArrayList<String>();
	/**
	 * Distinct content titles collected by ParseXMLforWorkbook, kept in the order they were first
	 * found.
	 */
	private List<String> workbookArrayList=new ArrayList<String>();
	Context	mContext;
	/**
	 * Workbook WebView, created lazily by createwebview1 and kept for later calls.
	 */
	WebView	mImgView;
	WebView	myWebView;
	
	  /**
	   * Measured width of parent and the stored overall percentage, both read again on every focus
	   * change.
	   */
	  int width,i;
	  /**
	   * Sizes the progress bar only after layout has run, because parent.getWidth() is 0 until the
	   * view has been measured, which is why the work waits for a focus change instead of running
	   * in onCreate. The percentage i scales the width with integer maths: for width 800 and i 25
	   * a tablet gets (800-5)*25/100 = 198 pixels and a phone 800*25/100 = 200. mTxvSeekBarValue,
	   * parent, parent_parent and mylay are looked up at the end of onCreate, before any focus
	   * change can arrive.
	   */
	  @Override
	  public void onWindowFocusChanged(boolean hasFocus) {
	  super.onWindowFocusChanged(hasFocus);
	  
	  
	  Log.e("", "in onWindowFocusChanged ");
	  Log.i("Global.tab Height..: "+sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0)+" "+parent.getMeasuredHeight(), "Global.tab Width..: "+parent.getMeasuredWidth()+" "+parent.getWidth());
	  width=parent.getWidth();
	  // Defaults to 0 when the user has no stored total, which gives a zero-width bar and the text
	  // "0%".
	  i=sharedPreferences.getInt("toatalModulePercentage_"+userKey, 0);
	  mTxvSeekBarValue.setText(new StringBuilder(String.valueOf(i)).append("%").toString());
	  
	  
	  if(gas.isTablet()){
	  mylay.setLayoutParams(new LayoutParams((width-5)*i/100, LayoutParams.WRAP_CONTENT));
	  }else{
	  mylay.setLayoutParams(new LayoutParams((width*i/100), LayoutParams.WRAP_CONTENT));	  
	  }
	  mylay.invalidate();
	  // Below 4% on a tablet or 15% on a phone the outer container wraps its content instead of
	  // taking a computed width; from those thresholds up a tablet subtracts 10 pixels, so width
	  // 800 and i 25 give 790*25/100 = 197.
	  if(gas.isTablet()){
		  if(i<4){
		  parent_parent.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));	  
		  }else{
		  parent_parent.setLayoutParams(new LayoutParams(((width-10)*i/100),LayoutParams.WRAP_CONTENT));
		  }
		  }else{
		  if(i<15){
		  parent_parent.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));	  
		  }else{	  
	  parent_parent.setLayoutParams(new LayoutParams((width*i/100),LayoutParams.WRAP_CONTENT));
		  }}
	  parent_parent.invalidate();   
	  }
	  
	  
	/**
	 * Order matters here: the layout must be set before any findViewById, the store and userKey
	 * must be loaded before the completion key is built, and progress is recalculated only after
	 * that key is committed. Exceptions inside the try are printed and skipped, so the steps after
	 * it still run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gas			= 	((GlobalApplicationClass)getApplicationContext());
		// Tablets under 9 inches get the small-tablet layout, larger tablets the full one, and all
		// other devices the phone layout.
		if(gas.isTablet()){
			if(gas.getScreenInches()<9){
				setContentView(R.layout.workbook_activity_small_tab);
				}
				else{
					 setContentView(R.layout.workbook_activity);
				}
		}else{
			 setContentView(R.layout.workbook_activity_slab);
		}
		pdlg=new	ProgressDialog(this);
		pdlg.setTitle(getString(R.string.please_wait));
		pdlg.setCanceledOnTouchOutside(false);
		workbookParent	=	(LinearLayout)findViewById(R.id.workbookParent);
		// Returning true marks every touch that reaches these two layouts as consumed, so it goes
		// no further up the view hierarchy.
		workbookParent.setOnTouchListener(new	View.OnTouchListener()	{
			@Override
			public	boolean onTouch(View v,	MotionEvent	m)	{
				m.getAction();
				return	true;
			}
		});
		workbookParentsub	=	(LinearLayout)findViewById(R.id.workbookParentsub);
		workbookParentsub.setOnTouchListener(new	View.OnTouchListener()	{
			@Override
			public	boolean onTouch(View v,	MotionEvent	m)	{
				m.getAction();
				return	true;
			}
		});
		mContext	= this;
		mActivity	= this;
		try	{
			TextArrayforOuterHalfCircleLocal	=	gas.getTextArrayforOuterHalfCircle();
			TutorialQiuzVideoNameArraylist=gas.getTutorialQiuzVideoNameArraylist();
			TutorialQiuzVideoContentTitleArraylist=gas.getTutorialQiuzVideoContentTitleArraylist();
			communicationheader	=	(TextView)findViewById(R.id.communicationheader);
			// Every header and label uses the same font asset, and createFromAsset loads it again
			// on each call.
			communicationheader.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			recordtextview	=	(TextView)findViewById(R.id.recordtextview);
			recordtextview.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			headerworbook	=	(TextView)findViewById(R.id.headerworbook);
			headerworbook.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			headerTextOuter	=	(TextView)findViewById(R.id.headerTextOuter);
			headerTextOuter.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			String	outerTitle	=gas.getOuterScroolTitle()	;
			// The outer title is cut to fit the header: small tablets keep 30 characters and
			// phones 10, then "..." is added, so a 14-character title on a phone shows its first
			// 10 characters and the dots, 13 in all. Large tablets show the title whole.
			if(gas.isTablet()){
				if(gas.getScreenInches()<9){
					if(outerTitle.length()>30){
						outerTitle	=	outerTitle.substring(0,	30);
						outerTitle	=	outerTitle	+	"...";
					}
					headerTextOuter.setText(outerTitle);
				}else{
					headerTextOuter.setText(outerTitle);
				}
		}else{
			if(outerTitle.length()>10){
				outerTitle	=	outerTitle.substring(0,	10);
				outerTitle	=	outerTitle	+	"...";
			}
			headerTextOuter.setText(outerTitle);
		}
			// Tapping the title goes back to the outer screen for the device class; the state flag
			// is raised first so that onPause agrees with the finish() call that follows.
			headerTextOuter.setOnClickListener(new	View.OnClickListener() {
				@Override
				public	void onClick(View v) {
						gas.setStatemanage(1);
						if(gas.isTablet()){
							startActivity(new	Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
					    }else{
					    	startActivity(new	Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
					    }
						
						finish();
				}
			});
			user_text=(TextView)findViewById(R.id.user_text);
			user_text.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
			// When isSlabWithHighResolution() is false the header texts get fixed sizes in points.
			if(!gas.isSlabWithHighResolution()){
						headerTextOuter.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
						headerworbook.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
						user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT,10);
						communicationheader.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
						recordtextview.setTextSize(TypedValue.COMPLEX_UNIT_PT,12);
			}
			home	=	(ImageView)findViewById(R.id.home_imageView_tutorial);
			home.setOnClickListener(new	View.OnClickListener() {
				@Override
				public	void onClick(View v) {
					gas.setStatemanage(1);
					 if(gas.isTablet()){
						 startActivity(new	Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
							}else{
							 startActivity(new	Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
							}
					finish();
				}
			});
			mail_imageView_tutorial	=	(ImageView)findViewById(R.id.mail_imageView_tutorial);
			// The mail icon on this screen only shows a short toast with the workbook_request
			// text.
			mail_imageView_tutorial.setOnClickListener(new	View.OnClickListener()	{
				@Override
				public	void onClick(View v) {
					try{
					Toast.makeText(getBaseContext(), ""+getString(R.string.workbook_request), Toast.LENGTH_SHORT).show(); 
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
			mike	=	(ImageView)findViewById(R.id.mike);
			// Opens the record screen for the device class with request code 1, raising the state
			// flag and finishing this screen like the other exits.
			mike.setOnClickListener(new	View.OnClickListener() {
				@Override
				public	void onClick(View v) {
					 gas.setStatemanage(1);
					 if(gas.isTablet()){
							startActivityForResult(new	Intent("com.vellanex.mbaandaccounting.recordactivity"),	1);
					 }else{
							startActivityForResult(new	Intent("com.vellanex.mbaandaccounting.recordactivity_slab"),	1);
					 }
						finish();
				}
			});
			bigImageCirclell_module=(LinearLayout)findViewById(R.id.bigImageCirclell_module);
			// Store and editor are opened here, inside the try, before userKey is read; every
			// per-user key built below depends on this order.
			sharedPreferences = new SecurePreferences(this, "sharedPreferences_"+getPackageName());
			editor= sharedPreferences.edit();
			userKey=sharedPreferences.getString("user_key", "");
			user_imageView	=	(ImageView)findViewById(R.id.user_imageView);
			setting_imageView	=	(ImageView)findViewById(R.id.setting_imageView);
			// The settings icon opens the account popup directly, whatever the build name; the
			// profile image goes through userimagelistener, which checks it.
			setting_imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					userimagelistenerCall();
				}
			});
			tracking_module	=	(ImageView)findViewById(R.id.tracking_module);
			// Same tracker route as tracklistener in the popup: record the caller name, raise the
			// state flag, open the device-specific screen, then finish().
			tracking_module.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gas.setClassNameComeFrom("WorkbookActivity");
					gas.setStatemanage(1);
					  if(gas.isTablet()){
							startActivity(new	Intent("com.vellanex.mbaandaccounting.moduletraker"));
					    }else{
					    	startActivity(new	Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
					    }
					finish();
				}
			});
			// The profile picture is kept as a Base64 string under "image_data_" plus userKey. An
			// empty value, or bytes that BitmapFactory cannot decode (it returns null then), fall
			// back to the placeholder circle, and the click listener then sits on the surrounding
			// circle layout instead of the image.
			String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");
			 String	name	=	sharedPreferences.getString("user_name_"+userKey, "User");
			 // The name defaults to "User" when absent, is title-cased, and is then shortened for
			 // the greeting by subheader.
			 name=TitleCase(name);
			 subheader(name);
			 	if( !previouslyEncodedImage.equalsIgnoreCase("") ){
					  byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
					  Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
					  if(bitmap!=null){
					   bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
					   user_imageView.setImageBitmap(getRoundedShape(bitmap));
					   
					   user_imageView.setOnClickListener(userimagelistener);
					  }else{
					   bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
					   bigImageCirclell_module.setOnClickListener(userimagelistener);
					  }
					 }
					 else{
					  bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
					  bigImageCirclell_module.setOnClickListener(userimagelistener);
					 }
			Log.e(" workbook.......",""+gas.getWorkbookview());
				htmlUrl="file:///android_asset/HTML/"+gas.getWorkbookview()+".html";
				createwebview1();
		}catch(Exception	e1){
		e1.printStackTrace();
		}
		// The module tag gets 1 added, so a tag of 0 is stored under module 1, matching the
		// 1-based module numbers the reset loop clears; with tag 0 and inner tag 3 the key ends in
		// "_1_3_" plus userKey.
		editor.putBoolean("InnerCircleWorkbookDoneOrNot_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,true);
		editor.putInt("InnerCircleWorkbookDoneOrNotNumeric_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,1);
		// commit() writes synchronously, so both flags are stored before the progress helpers
		// below run.
		editor.commit();
		gas.setUpdateOrReset("update");
		PercentageCalculation per=new PercentageCalculation(mContext);
		per.createSynkXML();
		UpdatedSynkString x=new UpdatedSynkString(mContext);
		x.UpdatedSynkStringCall();
		// init() and the progress work run outside the try, so the panel is wired even when
		// loading above failed partway.
		init();
		// A second PercentageCalculation recomputes progress after the sync string has been built.
		PercentageCalculation p=new PercentageCalculation(mContext);
		p.calculation();
		 // These views are used only by onWindowFocusChanged, which runs after onCreate returns.
		 mTxvSeekBarValue	=	(TextView)findViewById(R.id.txvSeekBarValue);
		  parent	=	(LinearLayout)findViewById(R.id.parent);
		  parent_parent	=	(LinearLayout)findViewById(R.id.parent_parent);
		  mylay	=	(LinearLayout)findViewById(R.id.mylay);
	}

	/**
	 * Creates the workbook WebView on the first call only and adds it to the webViewPlaceholder
	 * frame; later calls reuse the same view and load nothing new, so htmlUrl must be set before
	 * the first call. JavaScript is enabled for the page, the background is transparent and a
	 * software layer is used, and the plain WebViewClient makes links load inside this view rather
	 * than in an outside browser.
	 */
	private	void createwebview1()	{
		final	FrameLayout	webViewPlaceholder	=	(FrameLayout)this.findViewById(R.id.webViewPlaceholder);	if	(this.mImgView	==	null)	{
			this.mImgView	= new WebView(this);
			this.mImgView.setBackgroundColor(Color.TRANSPARENT);
			this.mImgView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
			this.mImgView.setLayoutParams(new
			ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,	LayoutParams.MATCH_PARENT));
			this.mImgView.getSettings().setJavaScriptEnabled(true);
			mImgView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			mImgView.setScrollbarFadingEnabled(true);
			this.mImgView.getSettings().setLoadsImagesAutomatically(true);
			this.mImgView.setWebViewClient(new	WebViewClient());

			this.mImgView.loadUrl(htmlUrl);
		}

		// addView runs on every call, and a view that already has a parent cannot be added again,
		// so this expects a single call per activity instance.
		webViewPlaceholder.addView(mImgView);
	}

	
		/**
	 * init()
	 * This init() method is used to initialize variables
	 */
	void	init()	{
		// Each action can be reached from its icon and from the row layout around it; both get the
		// same listener object, so behaviour is the same whichever is tapped.
		resetImage	=	(ImageButton)findViewById(R.id.resetImage);
		resetImage.setOnClickListener(resetlistener);
		emailImage	=	(ImageButton)findViewById(R.id.emailImage);
		emailImage.setOnClickListener(emaillistener);
		rateitImage	=	(ImageButton)findViewById(R.id.rateitImage);
		rateitImage.setOnClickListener(ratinglistener);
		facebookImage	=	(ImageButton)findViewById(R.id.facebookImage);
		facebookImage.setOnClickListener(fblistener);
		emailtofriendImage	=	(ImageButton)findViewById(R.id.emailtofriendImage);
		emailtofriendImage.setOnClickListener(emailtofriendlistener);
		aboutusImage	=	(ImageButton)findViewById(R.id.aboutusImage);
		aboutusImage.setOnClickListener(aboutuslistener);
		disclaimerImage	=	(ImageButton)findViewById(R.id.disclaimerImage);
		disclaimerImage.setOnClickListener(disclaimerlistener);
		howtouseImage	=	(ImageButton)findViewById(R.id.howtouseImage);
		howtouseImage.setOnClickListener(htuselistener);
		helpImage	=	(ImageButton)findViewById(R.id.helpImage);
		helpImage.setOnClickListener(helpandsupportlistener);
		resetText	=	(TextView)findViewById(R.id.resetText);
		resetText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		shareText	=	(TextView)findViewById(R.id.shareText);
		shareText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		emailText	=	(TextView)findViewById(R.id.emailText);
		emailText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		rateitText	=	(TextView)findViewById(R.id.rateitText);
		rateitText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		facebookText	=	(TextView)findViewById(R.id.facebookText);
		facebookText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		youtubeText	=	(TextView)findViewById(R.id.youtubeText);
		youtubeText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		emailtofriendText	=	(TextView)findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		aboutText	=	(TextView)findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		aboutusText	=	(TextView)findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		disclaimerText	=	(TextView)findViewById(R.id.disclaimerText);
		disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		howtouseText	=	(TextView)findViewById(R.id.howtouseText);
		howtouseText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		helpText	=	(TextView)findViewById(R.id.helpText);
		helpText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		morefromwagmobText	=	(TextView)findViewById(R.id.morefromwagmobText);
		morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		relateappsText	=	(TextView)findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
		
		
		reset		=(RelativeLayout)findViewById(R.id.reset);
        reset.setOnClickListener(resetlistener);
		fb			= (LinearLayout)findViewById(R.id.likeit);
		fb.setOnClickListener(fblistener);
		// The video link has only a row and no separate icon.
		youtube		= (LinearLayout)findViewById(R.id.youtube);
		youtube.setOnClickListener(youtubelistner);
		email		= (LinearLayout)findViewById(R.id.email);
		email.setOnClickListener(emaillistener);
		rating		= (LinearLayout)findViewById(R.id.rate);
		rating.setOnClickListener(ratinglistener);
		htuse		= (LinearLayout)findViewById(R.id.howtousesetting);
		htuse.setOnClickListener(htuselistener);
		Emailtofri	= (LinearLayout)findViewById(R.id.emailtofriend);
		Emailtofri.setOnClickListener(emailtofriendlistener);
		aboutus		= (LinearLayout)findViewById(R.id.aboutus);
		aboutus.setOnClickListener(aboutuslistener);
		disclaimer	= (LinearLayout)findViewById(R.id.disclaimer);
		disclaimer.setOnClickListener(disclaimerlistener);
		helpandsupport	= (LinearLayout)findViewById(R.id.helpandsupport);
		helpandsupport.setOnClickListener(helpandsupportlistener);
	}
	/**
	 * Opens the account popup only when the stored buildName equals GLB, ignoring case; a missing
	 * key also counts as GLB because that is the default passed to getString.
	 */
	OnClickListener	userimagelistener	=	new	OnClickListener() {
		@Override
		public	void onClick(View v) {
			if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
				userimagelistenerCall();
			}
		}
	};
	/**
	 * Builds a new account popup on each call. track and signout always act, while user_setting
	 * depends on the build: in a GLB build a GooglePlusLogin user sees the settings icon dimmed
	 * and without a click listener, other users get a link to settings, and other builds show a
	 * how-to-use icon. The popup sits at the top right, where the window x and y are pixel offsets
	 * from the right and top edges, picked per device class. Any exception is printed and no popup
	 * appears.
	 */
	public	void	userimagelistenerCall()	{
		try	{
			dialog	=	new Dialog(mContext,R.style.CustomDialog);
			if(gas.isTablet()){
			dialog.setContentView(R.layout.sharediloag);
			}else{
			  dialog.setContentView(R.layout.sharediloag_slab);
			}
			track	=	(ImageView)dialog.findViewById(R.id.track);
			track.setOnClickListener(tracklistener);
			user_setting	=	(ImageView)dialog.findViewById(R.id.user_setting);
			// A zero-length animation with fillAfter holds the view at 30% opacity; it is used
			// only to make the settings icon look disabled.
			AlphaAnimation	alpha	=	new	AlphaAnimation(0.3F,	0.3F);
			alpha.setDuration(0);
			alpha.setFillAfter(true);
			signout	=	(ImageView)dialog.findViewById(R.id.signout);
			signout.setOnClickListener(signoutlistener);
			dialog.setCanceledOnTouchOutside(true);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			// These are the window's current attributes; the x, y and gravity changes below take
			// effect only once setAttributes is called.
			WindowManager.LayoutParams	WMLP1	=	dialog.getWindow().getAttributes();
			if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
			 if(sharedPreferences.getBoolean("GooglePlusLogin", false)){
				user_setting.setBackgroundResource(R.drawable.user_settings);
				user_setting.startAnimation(alpha);
			 }else{
			  user_setting.setBackgroundResource(R.drawable.user_settings);
			  user_setting.setOnClickListener(usersettinglistener);
			 }
			 if(gas.isTablet()){
			 WMLP1.x	=	97;
			 WMLP1.y	=	60;
			 }else{
			 if(gas.isSlabVaryWithHighResolution()){
			 WMLP1.x	=	85;
			 WMLP1.y	=	70;
			 }else{ 
			 WMLP1.x	=	68;
			 WMLP1.y	=	58;
			 }
			 }
			}else{
			 user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
			 user_setting.setOnClickListener(htuselistener);
			 if(gas.isTablet()){
			 WMLP1.x	=20;
			 WMLP1.y	=60;
			 }else{
			 if(gas.isSlabVaryWithHighResolution()){
			 WMLP1.x	=	85;
			 WMLP1.y	=	70;
			 }else{ 
			 WMLP1.x	=	68;
			 WMLP1.y	=	58;
			 }}
			}
			WMLP1.gravity	=	Gravity.TOP	|	Gravity.RIGHT;
			dialog.getWindow().setAttributes(WMLP1);
			dialog.show();
		}	catch	(Exception	e)	{
			e.printStackTrace();
		}
	}
	/**
	 * Records this class as the caller, raises the state flag and opens the settings screen for
	 * the device class before finishing.
	 */
	OnClickListener	usersettinglistener	=	new	OnClickListener() {
		@Override
		public	void onClick(View v) {
			 gas.setClassNameComeFrom("WorkbookActivity");
				gas.setStatemanage(1);
			  if(gas.isTablet()){
				startActivity(new	Intent("com.vellanex.mbaandaccounting.settingActivity"));
			    }else{
			    	startActivity(new	Intent("com.vellanex.mbaandaccounting.settingActivity_slab"));
			    }
			
			finish();
		}
	};
	/**
	 * Clears user_key and commits first, so later screens see no signed-in user; when the
	 * GooglePlusLogin flag is set, NetworkStatus also signs that session out. The how-to-use
	 * screen is then opened and this one finished.
	 */
	OnClickListener	signoutlistener	=	new	OnClickListener()	{
		@SuppressWarnings("deprecation")
		@Override
		public	void onClick(View v) {
			editor.putString("user_key",	"");
			editor.commit();
			if(sharedPreferences.getBoolean("GooglePlusLogin", false)){
			 NetworkStatus ns	=	new	NetworkStatus();
			 ns.signout(getBaseContext());
			}
			gas.setStatemanage(1);
			 if(gas.isTablet()){
			startActivity(
					new	Intent("com.vellanex.mbaandaccounting.howToUseActivity"));
				}else{
					startActivity(
							new	Intent("com.vellanex.mbaandaccounting.howToUseActivity_slab"));
				}
			finish();
		}
	};
	OnClickListener	tracklistener	=	new	OnClickListener() {
		@Override
		public	void onClick(View v) {
			 gas.setClassNameComeFrom("WorkbookActivity");
				gas.setStatemanage(1);
				  if(gas.isTablet()){
						startActivity(new	Intent("com.vellanex.mbaandaccounting.moduletraker"));
				    }else{
				    	startActivity(new	Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
				    }
				
				finish();
		}
	};
	/**
	 * youtubelistner()
	 * This class calls the youtube link with the help of web url.
	 */
	OnClickListener youtubelistner=new OnClickListener() {

		// The link comes from the YOUTUBE_LINK string resource; when resolveActivity returns null
		// no installed app can view it, so a toast is shown instead of startActivity throwing
		// ActivityNotFoundException.
		@Override
		public void onClick(View v) {
			System.gc();
			Log.i("call inside", "listnere");
			final String url=(String)getText(R.string.YOUTUBE_LINK);
			final Intent viewIntent=new Intent(Intent.ACTION_VIEW);
			viewIntent.setData(Uri.parse(url));
			
			if(viewIntent.resolveActivity(getPackageManager())!=null){
			startActivity(viewIntent);
			} 
			else{
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
		}
	};
	OnClickListener resetlistener=new OnClickListener() {

		// Only asks for confirmation; the clearing itself happens in ShowDialogForReset.
		@Override
		public void onClick(View v) {
			ShowDialogForReset();
		}
	};
	/**
	 * fblistener()
	 * This class calls the facebook link with the help of web url.
	 */
	OnClickListener fblistener=new OnClickListener() {
		// Any status other than "Not connected to Internet", compared ignoring case, counts as
		// online; the link from FACEBOOK_LINK is then opened if an app can handle it, otherwise a
		// toast explains why nothing happened.
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				Log.i("------", ">brightleaf");
				final String url=(String)getText(R.string.FACEBOOK_LINK);
				final Intent viewIntent=new Intent(Intent.ACTION_VIEW);
				viewIntent.setData(Uri.parse(url));
				if(viewIntent.resolveActivity(getPackageManager())!=null){
					startActivity(viewIntent);
				}else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}
			else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
			
		}
	};
	
	/**
	 * emaillistener()
	 * This class emails with the help of email intent.
	 */
	OnClickListener emaillistener=new OnClickListener() {
		@SuppressWarnings("unused")
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				final String appName=(String)getText(R.string.app_name);
				String subject="Feedback for "+appName+" application";
				String emailAddress=(String)getText(R.string.emailaddress);
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode=pinfo.versionCode;
				String versionName=pinfo.versionName;
				
					String applicationName="Application Name: "+appName+"\n";
					String versionCodeLebal="Version Code: "+versionCode+"\n";
					String versionNameLebal="Version Name: "+versionName+"\n";
					String codeBaseVersion="Code Base Version: "+(String)getText(R.string.code_base_version)+"\n";
					String phoneModelLebel="Phone Model "+android.os.Build.MODEL+"\n";
					String phoneManufacturarLebel="Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase()+"\n";
					String phoneVersionLebel="Software Version: "+android.os.Build.VERSION.RELEASE+"\n";
				
				
				// ACTION_SEND with text/plain matches any app that accepts shared text, not only
				// mail clients; the chooser lets the user pick one, and EXTRA_EMAIL fills the
				// recipient where the chosen app supports it.
				final Intent emailIntent=new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
				emailIntent.setType("text/plain");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n"+applicationName+versionCodeLebal+versionNameLebal+codeBaseVersion+phoneModelLebel+phoneManufacturarLebel+phoneVersionLebel);
				
				if(emailIntent.resolveActivity(getPackageManager())!=null){
				   startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
				}
				else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}
			else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
			
		}
		
	};
	
	/**
	 * ratinglistener()
	 * This method is used to give rating feedback.
	 */
	OnClickListener ratinglistener=new OnClickListener() {

		// Offline, only a network toast appears. Online, a rating dialog is built on each tap and
		// stored in dlg: three to five stars open the store page, one and two stars each ask a
		// follow-up question, and maybe-later dismisses dlg.
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				dlg	= new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.rating);
				star5	= (ImageButton)dlg.findViewById(R.id.fivestar);
				star4	= (ImageButton)dlg.findViewById(R.id.fourstar);
				star3	= (ImageButton)dlg.findViewById(R.id.threestar);
				star2	= (ImageButton)dlg.findViewById(R.id.twostar);
				star1	= (ImageButton)dlg.findViewById(R.id.onestar);
				mayblater	= (ImageButton)dlg.findViewById(R.id.maybelater);
				star5	.setOnClickListener(ratingsitelistener);
				star4	.setOnClickListener(ratingsitelistener);
				star3	.setOnClickListener(ratingsitelistener);
				star2	.setOnClickListener(ratingdialogtwolistener);
				star1	.setOnClickListener(ratingdialogonelistener);
				mayblater.setOnClickListener(maybelistener);
				dlg.show();
			}
			else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
			
		}
	};
	/**
	 * ratingdialoglistener()
	 * This method is used to call later rating us or give rating
	 */
	OnClickListener ratingdialogonelistener=new OnClickListener() {

		// For a one-star choice asks whether to send feedback: Yes builds the same device-details
		// message as emaillistener but to a fixed address, and No opens the store page. Nothing
		// here dismisses the star dialog in dlg, so it stays open behind this one.
		@Override
		public void onClick(View v) {
			final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
			alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					System.gc();
					final String appName=(String)getText(R.string.app_name);
					String subject="Feedback for "+appName+" application";
					String emailAddress="team@brightleaf.example";
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode=pinfo.versionCode;
					String versionName=pinfo.versionName;
					
						String applicationName="Application Name: "+appName+"\n";
						String versionCodeLebal="Version Code: "+versionCode+"\n";
						String versionNameLebal="Version Name: "+versionName+"\n";
						String codeBaseVersion="Code Base Version: "+(String)getText(R.string.code_base_version)+"\n";
						String phoneModelLebel="Phone Model "+android.os.Build.MODEL+"\n";
						String phoneManufacturarLebel="Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase()+"\n";
						String phoneVersionLebel="Software Version: "+android.os.Build.VERSION.RELEASE+"\n";
					
					
					final Intent emailIntent=new Intent(Intent.ACTION_SEND);
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n"+applicationName+versionCodeLebal+versionNameLebal+codeBaseVersion+phoneModelLebel+phoneManufacturarLebel+phoneVersionLebel);
					
					if(emailIntent.resolveActivity(getPackageManager())!=null){
					   startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					}
					else{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				}
			});
			alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					try{
						System.gc();
						mActivity.getResources();
						String		rating			=	mActivity.getPackageName();
						Log.i("rating", "res"+	rating);
						 
						 final String	url="market://details?id="+rating;
						final Intent viewIntent=new Intent(Intent.ACTION_VIEW);
						viewIntent.setData(Uri.parse(url));
						if(viewIntent.resolveActivity(getPackageManager())!=null){
						startActivity(viewIntent);
						}
						else{
							Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
						}
					}catch (Exception e) {
						e.printStackTrace();
					} 
				}
			});
			alertDialogBuilder.show();
		
		}
	};

	/**
	 * Offers the same Yes and No choices as ratingdialogonelistener; only the message text
	 * differs.
	 */
	OnClickListener ratingdialogtwolistener=new OnClickListener() {
	
		@Override
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
							alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									System.gc();
									final String appName=(String)getText(R.string.app_name);
									String subject="Feedback for "+appName+" application";
									String emailAddress="team@brightleaf.example";
									PackageInfo pinfo = null;
									try {
										pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
									} catch (NameNotFoundException e) {
										e.printStackTrace();
									}
									int versionCode=pinfo.versionCode;
									String versionName=pinfo.versionName;
									
										String applicationName="Application Name: "+appName+"\n";
										String versionCodeLebal="Version Code: "+versionCode+"\n";
										String versionNameLebal="Version Name: "+versionName+"\n";
										String codeBaseVersion="Code Base Version: "+(String)getText(R.string.code_base_version)+"\n";
										String phoneModelLebel="Phone Model "+android.os.Build.MODEL+"\n";
										String phoneManufacturarLebel="Phone Manufacturer: "+android.os.Build.MANUFACTURER.toUpperCase()+"\n";
										String phoneVersionLebel="Software Version: "+android.os.Build.VERSION.RELEASE+"\n";
									
									
									final Intent emailIntent=new Intent(Intent.ACTION_SEND);
									emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
									emailIntent.setType("text/plain");
									emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
									emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n"+applicationName+versionCodeLebal+versionNameLebal+codeBaseVersion+phoneModelLebel+phoneManufacturarLebel+phoneVersionLebel);
									
									if(emailIntent.resolveActivity(getPackageManager())!=null){
									   startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
									}
									else{
										Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
									}
								}
							});
							alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									try{
										System.gc();
										mActivity.getResources();
										String		rating			=	mActivity.getPackageName();
										Log.i("rating", "res"+	rating);
										 
										 final String	url="market://details?id="+rating;
										final Intent viewIntent=new Intent(Intent.ACTION_VIEW);
										viewIntent.setData(Uri.parse(url));
										if(viewIntent.resolveActivity(getPackageManager())!=null){
										startActivity(viewIntent);
										}
										else{
											Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
										}
									}catch (Exception e) {
										e.printStackTrace();
									} 
								}
							});
							alertDialogBuilder.show();
		}
	};
	OnClickListener maybelistener=new OnClickListener() {
	
		@Override
		public void onClick(View v) {
			System.gc();
			try{
			Log.i("maybelater", "maybelater");
			dlg.dismiss();
			}catch (Exception e) {
				 e.printStackTrace();
			} 
		}
	};
	OnClickListener ratingsitelistener=new OnClickListener() {
	
		@Override
		public void onClick(View v) {
			try{
				System.gc();
				mActivity.getResources();
				String		rating			=	mActivity.getPackageName();
				Log.i("rating", "res"+	rating);
				 
				 final String	url="market://details?id="+rating;
				final Intent viewIntent=new Intent(Intent.ACTION_VIEW);
				viewIntent.setData(Uri.parse(url));
				if(viewIntent.resolveActivity(getPackageManager())!=null){
				startActivity(viewIntent);
				}
				else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}catch (Exception e) {
				 e.printStackTrace();
			} 
		}
	};
	/**
	 * htuselistener()
	 * calls the how to use screenlet activity
	 */
	OnClickListener htuselistener=new OnClickListener() {
	
		// Opens the how-to-use screen but, unlike the other navigation listeners, neither raises
		// the state flag nor calls finish().
		@Override
		public void onClick(View v) {
			System.gc();
			 if(gas.isTablet()){
				 startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
			    }else{
			    	startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
			    }
			
		}
	};
	
	/**
	 * emailtofriendlistener()
	 * This method is used to email with the help of email intent.
	 */
	OnClickListener emailtofriendlistener=new OnClickListener() {
		@SuppressWarnings("unused")
		@Override
		public void onClick(View v) {

			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				final String appName=(String)getText(R.string.app_name);
				String subject="Have a look at "+appName+" application.";
				String emailAddress="";
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode=pinfo.versionCode;
				String versionName=pinfo.versionName;
				
				BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher);
				String description="I like "+appName+", a Brightleaf application.\n\n";
				
				final Intent emailIntent=new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
				emailIntent.setType("image/png");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello Friend ,\n\n"+description+"I think you should use this application.\n\nIt will be helpful for you.\n\n");
				if(emailIntent.resolveActivity(getPackageManager())!=null){
				startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
				}
				else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}
			else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};
	/**
	 * aboutuslistener()
	 * This method is used to open the about us link.
	 */
	OnClickListener aboutuslistener=new OnClickListener() {

		// Opens the URL held in the HOW_TO_USE string resource after the same online check used by
		// the other web links.
		@Override
		public void onClick(View v) {
			System.gc();
			NetworkStatus ns=new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
				final String url =(String)getText(R.string.HOW_TO_USE);
				final Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				if(i.resolveActivity(getPackageManager())!=null){
					startActivity(i);
				}
				else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * disclaimerlistener()
	 * This method is used to show disclaimer screenlet
	 */
	OnClickListener disclaimerlistener=new OnClickListener() {

		// Builds a new untitled dialog on every tap, adds a fresh WebView to its mainlayoutsetting
		// layout and loads the bundled disclaimer_1.html; MyWebViewClient keeps any link inside
		// that WebView. The url and dlg fields are overwritten on each tap.
		@Override
		public void onClick(View v) {
			System.gc();
			dlg	= new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1=(LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView	aboutdisc	= new WebView(mContext);
			TextView	header	=	(TextView)dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strDisclaimer));
			aboutdisc.setWebViewClient(new	MyWebViewClient());
				url	=	"file:///android_asset/disclaimer_1.html";
				aboutdisc.loadUrl(url);
				ll1.addView(aboutdisc);
				dlg.show();
		
		}
	};
	/**
	 * helpandsupportlistener()
	 * This method is used to show helpandsupport screenlet
	 */
	OnClickListener helpandsupportlistener=new OnClickListener() {

		// Works like disclaimerlistener, with the help header and help00and00support_1.html
		// instead.
		@Override
		public void onClick(View v) {
			System.gc();
			dlg	= new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1=(LinearLayout)dlg.findViewById(R.id.mainlayoutsetting);
			WebView	aboutdisc	= new WebView(mContext);
			TextView	header	=	(TextView)dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strHelpandSupport));
			aboutdisc.setWebViewClient(new	MyWebViewClient());
				url	=	"file:///android_asset/help00and00support_1.html";
				aboutdisc.loadUrl(url);
				ll1.addView(aboutdisc);
				dlg.show();
		}
	};
	/**
	 * MyWebViewClient
	 * This class inherits the WebViewClient class. This class is used to display html content in webview..
	 */
	private	class	MyWebViewClient	extends	WebViewClient {
		/**
		 * Loads each requested URL in the same WebView and returns true, so navigation is handled
		 * here and never passed to another app.
		 */
		@Override
		public	boolean	shouldOverrideUrlLoading(WebView	view,	String	url) {
			view.loadUrl(url);
			return	true;
		}
	}
	/**
	 * Crops a bitmap to a 60 by 60 pixel circle: a filled rounded rectangle is painted first, then
	 * the source is drawn scaled into the same square with SRC_IN, so only pixels over that shape
	 * are kept. Corner radii larger than the 30-pixel half side are scaled down, which turns the
	 * rectangle into a full circle. The source is stretched to fill the square, so a 120 by 80
	 * image loses its aspect ratio.
	 */
	public	Bitmap	getRoundedShape(Bitmap	scaleBitmapImage)	{
	 int targetWidth = 60;
	 int targetHeight = 60;
	 Bitmap targetBitmap = Bitmap.createBitmap(targetWidth,
	   targetHeight, Bitmap.Config.ARGB_8888);

	 Canvas canvas = new Canvas(targetBitmap);
	 Paint paint = new Paint();
	 Rect rect = new Rect(0, 0, targetWidth, targetHeight);
	 RectF rectF = new RectF(rect);
	 paint.setAntiAlias(true);

	 canvas.drawARGB(0, 0, 0, 0);
	 // The colour only needs to be opaque; SRC_IN keeps the source pixels wherever this shape
	 // lies, so the grey itself never shows.
	 paint.setColor(0xff424242);
	 canvas.drawRoundRect(rectF, (float)150, (float)150, paint);

	 paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	 canvas.drawBitmap(scaleBitmapImage, new Rect(0, 0, scaleBitmapImage.getWidth(), scaleBitmapImage.getHeight()), new Rect(0, 0, targetWidth, targetHeight), paint);

	 return targetBitmap;
	  }

	/*
	 * onBackPressed() over riding the onBackPressed. start with another
	 * activity
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */

	@Override
	public	void onBackPressed() {
	// super.onBackPressed() already finishes this activity; the outer screen for the device class
	// is then started, with the state flag raised and finish() called as on the other exit paths.
	super.onBackPressed();
	gas.setStatemanage(1);
	 if(gas.isTablet()){
	 startActivity(new	Intent(
	 "com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
	  }else{
	   startActivity(new	Intent(
	   "com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
	  }
	 finish();
	}
	/*
	 * @see android.app.Activity#onPause()
	 * Finishes this activity when the state flag asks for it.
	 */
	@Override
	protected void onPause() {
		// Every screen change that set the flag to 1 ends here: the flag goes back to 0 so it does
		// not stay raised, and this activity is finished.
		super.onPause();
		if(gas.getStatemanage()==1){
		gas.setStatemanage(0);
		finish();
		}
	}
	
	
	/**
	 * Capitalizes the first char of each word.
	 * @param sentence
	 * @return String
	 */
	private String TitleCase(String sentence) {
		// Splits on single spaces, capitalises the first letter of each non-empty word and lowers
		// the rest. A space follows each word until the built length equals the input length,
		// which keeps the original spacing without a trailing space: "ann lee" gives "Ann" (3 of
		// 7), then "Ann ", then "Ann Lee" at 7, so nothing more is added. An empty input returns
		// an empty string, and a trailing space, which split drops, is still kept because the
		// lengths differ after the last word.
		final StringBuilder ret = new StringBuilder(sentence.length());
		for (final String word : sentence.split(" ")) {
			if (!word.isEmpty()) {
				ret.append(word.substring(0, 1).toUpperCase());
				ret.append(word.substring(1).toLowerCase());
			}
			if (ret.length() != sentence.length()) {
				ret.append(" ");
			}
		}
		return ret.toString();
	}
	/**
	 * ShowDialogForReset()
	 * This method is used to reset the progress values in the shared preferences.
	 */
	public void ShowDialogForReset() {
		// Yes wipes the stored progress and returns to the start screen; No only dismisses.
		// setCancelable(true) lets the back key close the dialog without resetting.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Modules run 1..getTotalModule(). Each module's entry count comes
							// from its stored length key (0 when absent, which skips the inner
							// loop). Video, quiz and workbook flags are cleared per entry, and the module
							// percentage is set to 0 and committed per module.
							for (int x = 1; x <= gas.getTotalModule(); x++) {
								// Entry counts are read from keys without userKey, while the
								// cleared flags carry it; with 3 modules and module 2 storing a
								// length of 4, this user's keys for 2_1 through 2_4 are reset.
								for (int y = 1; y <= sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + x, 0); y++) {
									editor.putBoolean("InnerCircleVideoDoneOrNot_"+ x + "_" + y + "_"+ userKey, false);
									editor.putBoolean("InnerCircleQuizDoneOrNot_"+ x + "_" + y + "_"+ userKey, false);
									editor.putBoolean("InnerCircleWorkbookDoneOrNot_"+ x + "_" + y + "_"+ userKey, false);
									editor.putInt("InnerCircleWorkbookDoneOrNotNumeric_"+ x + "_" + y + "_"+ userKey, 0);
								}
								editor.putFloat("modulePercentage_" + x + "_"+ userKey, 0);
								editor.commit();
							}
							// finish() only schedules the close, so the flag set next is already 1
							// when onPause runs and resets it.
							finish();
							 gas.setStatemanage(1);
							 if(gas.isTablet()){
							  startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
							  }else{
							  startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
							  }
						}
					});
			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						// no button
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * subheader()
	 * This method is used to set title with user name.
	 * @param heading
	 */
	public void subheader(String	heading) {
		// Shortens the name to 8 characters on tablets or 5 on phones before adding "...", so
		// "Alexander" on a phone becomes "Alexa...". The result follows the strHi string and a
		// space. user_text must already be found, which onCreate does before calling this.
		if(gas.isTablet()){
		if(heading.length()>8){
			  heading=heading.substring(0,8);
			  heading=heading+"...";
			  }
		}else{
			if(heading.length()>5){
			  heading=heading.substring(0,5);
			  heading=heading+"...";
			  }
		}
		user_text.setText(new StringBuilder(String.valueOf(getString(R.string.strHi))).append(" ").append(heading).toString());

	}
	/**
	 * Reads assets/workbook.xml and collects the contentTitle texts found under item, subItem and
	 * content elements into workbookArrayList. Each pass of the outer loop reads the item at index
	 * gas.getTagIdModule(), so that one item is walked once for every item in the file, and the
	 * contains check keeps each title only once. Any exception, including one from an element with
	 * no text child, ends the parse quietly and keeps the titles added so far; only the view read
	 * has its own try, so an empty view element does not stop it.
	 */
	public void ParseXMLforWorkbook() {
		Log.e("ParseXMLforTutorial", "ParseXMLforWorkbook");

		AssetManager assetManager = getAssets();
		try {
			String filename = "workbook.xml";
			InputStream infile = assetManager.open(filename);
	    	DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document dom = builder.parse(infile);
			Element root = dom.getDocumentElement();
			String id,title,type,subid,subtitle,contentid;
			String contenttitle_string,view_string;
	    	NodeList items1 = root.getElementsByTagName("item");
	    	for (int i=0;i<items1.getLength();i++)
	    	{
				Node item = items1.item(gas.getTagIdModule());
				NodeList propertylength = item.getChildNodes();
				Log.e("Tag propertylength", "propertylength.getLength() "+propertylength.getLength());
				for(int j = 0; j < propertylength.getLength(); j++)
				{
					Node property = propertylength.item(j);
					String name = property.getNodeName();
					if(name.equalsIgnoreCase("Id"))	{	id = property.getFirstChild().getNodeValue().toString();		}
					if(name.equalsIgnoreCase("title")){		title= property.getFirstChild().getNodeValue().toString(); }
					if(name.equalsIgnoreCase("type"	)){ type = property.getFirstChild().getNodeValue().toString(); 	}
					if(name.equalsIgnoreCase("subItem")){
						NodeList sublist = property.getChildNodes();
						Log.e("Tag sublist", "sublist.getLength() "+sublist.getLength());
						for(int k = 0; k < sublist.getLength(); k++){
							Node sub2item=sublist.item(k);
							String subname = sub2item.getNodeName();
							if(subname.equalsIgnoreCase("SubId")) subid = sub2item.getFirstChild().getNodeValue().toString();
							if(subname.equalsIgnoreCase("subtitle")) subtitle=sub2item.getFirstChild().getNodeValue().toString();
							if(subname.equalsIgnoreCase("content")){
								NodeList subsublist=sub2item.getChildNodes();
								Log.e("Tag", "subsublist.getLength() "+subsublist.getLength());
								for(int l=0;l<subsublist.getLength();l++){
									Node sub3item=subsublist.item(l);
									String subsubname=sub3item.getNodeName();
									if(subsubname.equalsIgnoreCase("contentid")) contentid=sub3item.getFirstChild().getNodeValue().toString();
									else if(subsubname.equalsIgnoreCase("contentTitle")) {
										contenttitle_string=sub3item.getFirstChild().getNodeValue().toString();
										if(!workbookArrayList.contains(contenttitle_string)){
											workbookArrayList.add(contenttitle_string);
										}
										Log.e("Tag", "contentTitle "+l+" "+contenttitle_string+" "+(gas.getClickInnerCircleTagId()-1)+" "+workbookArrayList);
									}
									else if(subsubname.equalsIgnoreCase("view")) {
										try{
											view_string=sub3item.getFirstChild().getNodeValue().toString();			
											Log.e("Tag", "view "+view_string);
										}catch(Exception e){
											e.printStackTrace();
										}
									} else continue;
										
								}
							} else continue;
						}
					} else continue;
				}
			}

		} catch (Exception e)	{
		}
		 
	}
}
