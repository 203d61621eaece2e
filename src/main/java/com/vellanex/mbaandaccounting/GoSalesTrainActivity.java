/*
 * Shows the subjects of the selected channel, or of the user's saved "My University" list, as a
 * grid of tappable cells beside a right-hand slide drawer of account and app links. onCreate picks
 * a layout by device type and screen size, restores the profile picture and name from encrypted
 * preferences, builds the grid through makeGridViewOuter and setImageAndText, wires global search,
 * then calls init() for the drawer. Global.myuniversity, Global.rootid and Global.channelid choose
 * the list and must be set beforehand. Navigating away sets the application's statemanage flag,
 * which makes onPause finish this activity.
 */
package com.vellanex.mbaandaccounting;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.navdrawer.SimpleSideDrawer;
import com.securepreferences.SecurePreferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
@SuppressLint({ "Override", "SetJavaScriptEnabled" })
public class GoSalesTrainActivity extends Activity{
	
	private LinearLayout modeluParent;
	RelativeLayout reset;
	private ImageView user_imageView;
	private LinearLayout bigImageCirclell_module;
	private TextView user_text,headerTextGoSales;
	// dlg is reused by the rating, about, disclaimer and help dialogs, so it always holds
	// whichever of them was created last; dialog holds the account pop-up.
	private Dialog dlg,dialog;
	private LinearLayout ll1;
	SimpleSideDrawer slide_me;
	ImageButton mayblater;
	private TextView relateappsText,resetText,shareText,emailText,rateitText,facebookText,youtubeText,emailtofriendText,aboutText,aboutusText,disclaimerText,howtouseText,helpText;
	private TextView morefromwagmobText;
	ImageView setting_imageView;
	private ImageView track;
	private ImageView user_setting;
	private ImageView signout;
	ImageButton star5,star4,star3,star2,star1;
	private ImageButton resetImage,rateitImage,facebookImage,emailImage,helpImage,howtouseImage,disclaimerImage,aboutusImage,emailtofriendImage;
	private LinearLayout fb,email,rating,Emailtofri,aboutus,youtube,disclaimer,htuse,helpandsupport,trackImage,signinImage,signoutImage;
	private VideoView videoviewid;
	// Application object that holds the shared state: device class, screen size, network status,
	// the current subject key and navigation flags.
	private GlobalApplicationClass gas;
	private Activity mActivity;
	Context mContext;
	// Encrypted preferences file named after the package; it holds the user key, name, picture,
	// login flags and the web service access token.
	private SharedPreferences sharedPreferences;
	// Key of the signed-in user, read in onCreate and appended to preference keys so each user's
	// name, picture and My University flags are stored apart; empty when nobody is signed in.
	private String userKey;
	SharedPreferences.Editor editor;           
	// Spinner dialog shown while a My University subject is being deleted; cancelled in
	// DeleteSubjectMyUniversity.onPostExecute and dismissed in onDestroy.
	TransparentProgressDialog prodialog;
	// Side length in pixels of the rounded profile picture, set by getRoundedShape on each call
	// before its output bitmap is created.
	int targetWidth , targetHeight;
	// Index into Global.myuniversitylist of the subject whose delete button was tapped last;
	// DeleteSubjectMyUniversity reads it both in the background request and in onPostExecute.
	int deleteindex;
	// Copy of Global.rootid taken in onCreate and used for the header title.
	int rootid;
	MyObject myobject = new MyObject();
 
	// Global search
	LayoutInflater inflater;
	String textResult;
	String InAppxml;
	String SubjectInfoXml;
	String input;
	Button globalsearch_button;
	LinearLayout globalsearch_button_layout;
	EditText globalSearch;
	ListView GlobalSearch_listView;
	LinearLayout	globalsearch_edittext_ll;
	LinearLayout	globalsearch_listview_ll;
	LinearLayout	globalsearch_listview_ll_parent;
	
	
	public Handler layoutrefereshBtnHandle;
	
	// Tablet search setup: inflates the search box and result list into their placeholders, fills
	// Global.GlobalSearchList through searchList and passes the box, list and results container to
	// GlobalSearchCode. Any exception is only printed, leaving the screen without search.
	public void codeForGlobalSearch()
	{
		try {
			
			
			//Global Search Code
			globalsearch_edittext_ll=(LinearLayout)findViewById(R.id.globalsearch_edittext_ll);
			globalsearch_listview_ll=(LinearLayout)findViewById(R.id.globalsearch_listview_ll);
			globalsearch_listview_ll_parent=(LinearLayout)findViewById(R.id.globalsearch_listview_ll_parent);
			// The box is shown at once; the results container starts hidden and is one of the
			// views handed to GlobalSearchCode below.
			globalsearch_edittext_ll.setVisibility(View.VISIBLE);
			globalsearch_listview_ll_parent.setVisibility(View.GONE);
			View globalsearch_edittext_ll_child = getLayoutInflater().inflate(R.layout.global_search_edittext, null);
			View globalsearch_listview_ll_child = getLayoutInflater().inflate(R.layout.global_search_listview, null);
			globalsearch_edittext_ll.addView(globalsearch_edittext_ll_child);
			globalsearch_listview_ll.addView(globalsearch_listview_ll_child);
			searchList();
			globalSearch=(EditText)globalsearch_edittext_ll_child.findViewById(R.id.globalSearch);
			GlobalSearch_listView=(ListView)globalsearch_listview_ll_child.findViewById(R.id.globalsearch_listView);
			new GlobalSearchCode(mContext).showGlobalSearchDialog(globalSearch,GlobalSearch_listView,globalsearch_listview_ll_parent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setTheme runs before super.onCreate and setContentView, as Android requires for the
		// fullscreen, title-less theme to apply to this window.
		setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		super.onCreate(savedInstanceState);

		// The drawer exists before setContentView below; the chosen menu layout is attached to its
		// right side in the same branch.
		slide_me = new SimpleSideDrawer(this);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Diagonal in inches from each side's pixels over its dpi, e.g. 1200 px at 200 dpi = 6 in
		// and 1600 px at 200 dpi = 8 in give sqrt(36 + 64) = 10 in.
		double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
		double screenInches = Math.sqrt(x + y);

		mContext = GoSalesTrainActivity.this;

		mActivity = GoSalesTrainActivity.this;

		gas = (GlobalApplicationClass) getApplicationContext();

		/** Tablets get the tablet layout (small or large by screen inches), other devices the slab layout **/
		if(gas.isTablet()){
			// Example: a 7-inch tablet gets the small tablet layout, a 10-inch tablet the standard
			// one.
			if (gas.getScreenInches() < 9){
				setContentView(R.layout.go_sales_train_layout_small_tab);
			} else { 
				setContentView(R.layout.go_sales_train_layout);
			}
			slide_me.setRightBehindContentView(R.layout.left_menu);
		}else{
			setContentView(R.layout.go_sales_train_layout_slab);
			slide_me.setRightBehindContentView(R.layout.left_menu_slab);
		}
		// Recorded in the application object as the screen the user came from; the tracking and
		// settings listeners set the same value again before leaving.
		gas.setClassNameComeFrom("GoSalesTrainActivity");
		
		
		// init() opens this same file again later, so both see the same values.
		sharedPreferences = new SecurePreferences(this, "sharedPreferences_"+getPackageName());
		editor = sharedPreferences.edit();

		// With an empty key the name and picture lookups below use keys ending in an underscore.
		userKey = sharedPreferences.getString("user_key", "");
		
		Log.d("userkey", "userkey"+userKey);

		modeluParent = (LinearLayout) findViewById(R.id.modeluParent);
		modeluParent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consume every touch on the parent layout
				return true;
			}
		});
		Log.e("key", "key"+sharedPreferences.getBoolean("GuestLoginonetime", false));
		Global.gaustloginprograss=true;
		// Created here but shown only when a delete button is tapped; it sits at the top centre of
		// the screen.
		prodialog = new TransparentProgressDialog(this, R.drawable.enviant);

		// Outside touches don't dismiss it, so it stays until the delete result is handled.
		prodialog.setCanceledOnTouchOutside(false);

		WindowManager.LayoutParams WMLP1 = prodialog.getWindow().getAttributes();
		WMLP1.gravity = Gravity.TOP | Gravity.CENTER;
		prodialog.getWindow().setAttributes(WMLP1);

		user_imageView = (ImageView) findViewById(R.id.user_imageView);

		setting_imageView = (ImageView) findViewById(R.id.setting_imageView);

		// The small user image toggles the drawer; when a saved picture exists it is given
		// userimagelistener below, which does the same.
		user_imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				slide_me.toggleRightDrawer();
			}
		});

		/** Getting image from shared preferences **/
		String previouslyEncodedImage = sharedPreferences.getString("image_data_" + userKey, "");

		bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
		if (!previouslyEncodedImage.equalsIgnoreCase("")) {
			byte[] b;
			Bitmap bitmap;

			try {
				// Base64.decode throws IllegalArgumentException on malformed input; the catch
				// below then leaves the circle with no background and no listener.
				b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);

				// decodeByteArray returns null when the bytes aren't a supported image; that case
				// falls back to the placeholder circle.
				bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				Log.e("", "bitmap " + bitmap);

				if (bitmap != null) {
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
					bigImageCirclell_module.setOnClickListener(userimagelistener);

					// Shows a circular crop sized by getRoundedShape for this device class.
					user_imageView.setImageBitmap(getRoundedShape(bitmap));

					user_imageView.setOnClickListener(userimagelistener);
				} else {
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
					bigImageCirclell_module.setOnClickListener(userimagelistener);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// No saved picture: placeholder circle that still opens the drawer.
			bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
			bigImageCirclell_module.setOnClickListener(userimagelistener);
		}

		user_text = (TextView) findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		headerTextGoSales= (TextView) findViewById(R.id.headerTextGoSales);
		headerTextGoSales.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
		
	rootid=Global.rootid;
		
		// In My University mode the header is fixed text; otherwise it is the title of channel
		// Global.channelid under root rootid, so both indices must be valid for Global.rootarray.
		if(Global.myuniversity)
		  {
			  headerTextGoSales.setText("My University");
		  }
		  else
		  {
			  headerTextGoSales.setText(((ChannelBean) Global.rootarray.get(rootid).getRootchannelBeans().get(Global.channelid)).getChannelTitle());
			  
			  if (!gas.isTablet()) {
				  String str3 = ((ChannelBean) Global.rootarray.get(rootid).getRootchannelBeans().get(Global.channelid)).getChannelTitle();
					headerTextGoSales.setText(str3);
				}
			  
		  }
		
		
		// Falls back to "User" when no name is stored; TitleCase then turns e.g. "hello WORLD"
		// into "Hello World".
		String str1=sharedPreferences.getString("user_name_"+userKey, "User");
		
		String name=TitleCase(str1);
		Log.d("user name", "user name"+userKey);
		subheader(name);

		// The grid needs only the globals and the layout inflated above.
		makeGridViewOuter();
		
		
		//Set Global Search 
		
		if(!Global.myuniversity)
		 {
			
			 if(gas.isTablet())
			 codeForGlobalSearch();
			 else
			 CodeforGlobalSerachInSlab();
		 }
		 else
		 {
			 if(gas.isTablet())
			 {
				 
			 }
			 else
			 {
				 globalsearch_button_layout = (LinearLayout) findViewById(R.id.globalsearch_button_layout);
				 globalsearch_button_layout.setVisibility(View.INVISIBLE);
				 
			 }
		 }
		
		init(); // initialize all objects

	}
	
	// Non-tablet search: each tap reloads Global.GlobalSearchList before opening
	// GlobalSearchCode's dialog, so the dialog is opened with a freshly loaded list.
	private void CodeforGlobalSerachInSlab()
	{
		globalsearch_button_layout = (LinearLayout) findViewById(R.id.globalsearch_button_layout);
		globalsearch_button = (Button)findViewById(R.id.globalsearch_button);
		globalsearch_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Call for Global Search
				searchList();
				new GlobalSearchCode(mContext).showGlobalSearchDialog();
				
			}
		});
	}
	
	
	
	
	//Global Search 
	
public void searchList()
	  {	 
		 // Cleared first so repeated searches don't pile up old entries; GlobalSearchData is then
		 // asked to load the subject data and the resulting list size is logged.
		 Global.GlobalSearchList.clear();
		GlobalSearchData studentDBoperation=new GlobalSearchData(mContext);
		studentDBoperation.getDataForGlobalSearchSubject();
		Log.e("", "Global.GlobalSearchList.size()... "+Global.GlobalSearchList.size());
	  }

	
	@Override
	public void finish() {
		// The custom transition is applied right after super.finish, on tablets only; other
		// devices keep the default animation.
		super.finish();
		if (gas.isTablet()) {
			overridePendingTransition(R.anim.animation, R.anim.animation2);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// statemanage is 1 only after this screen started a navigation (back press or a drawer
		// link); the flag is cleared and the activity finished so it doesn't stay on the back
		// stack. Other pauses leave the flag at 0 and keep the activity.
		if(gas.getStatemanage()==1){
			gas.setStatemanage(0);
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		
			System.gc();
			
			// Set before navigating so the onPause that follows finishes this activity.
			gas.setStatemanage(1);
			if(Global.myuniversity)
			 {
				 if(gas.isTablet())
				{
					 super.onBackPressed();
					   startActivity(new Intent("com.vellanex.mbaandaccounting.libraryactivity"));
					   finish();
					 
				 }
				 else
				 {
				  super.onBackPressed();
				   startActivity(new Intent("com.vellanex.mbaandaccounting.libraryactivity_slab"));
				   finish();
					 
				 }
			   
			 }
			 else
			 {
				 if(gas.isTablet())
				 {
					     // Only an empty search box lets the back press leave; otherwise the text
					     // is cleared and a second press is needed.
					     if(globalSearch.getText().toString()!=null && globalSearch.getText().toString().length()<=0)
					     {
						  super.onBackPressed();
						   startActivity(new Intent("com.vellanex.mbaandaccounting.channelactivity"));
						   finish();
					     }
					     else
					     {
					    	 globalSearch.setText(""); 
					     }
					 
				 }
				 else
				 {
					 super.onBackPressed();
				     startActivity(new Intent("com.vellanex.mbaandaccounting.channelactivity_slab"));
				     finish();
					 
				 }
			
			 }
		
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps a spinner that is still showing from outliving this activity's
		// window.
		super.onDestroy();

		if(prodialog != null){
			prodialog.dismiss();
			prodialog = null;
		}
	}

	// Rebuilds the subject grid: clears module_central_ll, then adds horizontal rows of numCell
	// cells, with a shorter last row for any remainder. Each cell's view id is its index in the
	// list shown, which the click and delete handlers read back. Example: 10 subjects on a 9-inch
	// tablet give numCell 4, two full rows for indices 0-7 and a last row for 8 and 9. Called from
	// onCreate and again after a successful delete.
	public void makeGridViewOuter() {
		final int numCell;
		/** Children per row: 3 or 4 on tablets depending on screen size, 2 otherwise **/
		if (gas.isTablet()) {
			// Under 8 inches: 3 columns; 8 inches and up: 4. Other devices always use 2.
			if (gas.getScreenInches() < 8) {
				numCell = 3;
			} else {
				numCell = 4;
			}
		} else {
			numCell = 2;
		}
		
		int temptruecount, tempfalsecount;
		
		final int numCell1;
		// The cell count is the size of whichever list the screen shows; each cell reads the same
		// list again by its index.
		if(Global.myuniversity)
		{
			 numCell1= Global.myuniversitylist.size();
		}
		else
		{
			
			
			int rootid=Global.rootid;
			numCell1=((ChannelBean) Global.rootarray.get(rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().size();
			
		}
		
		
		// falseCount is fixed at 0 and only appears in the log below.
		temptruecount=numCell1;
		tempfalsecount=0;
		
		final int trueCount = temptruecount;
		final int falseCount = tempfalsecount;
		
		 LinearLayout module_central_ll = (LinearLayout) findViewById(R.id.module_central_ll);
		 // Old rows are removed so a rebuild after a delete doesn't stack a second grid under the
		 // first.
		 module_central_ll.removeAllViews(); 
			
		 LinearLayout modeluParentimage=(LinearLayout) findViewById(R.id.modeluParentimage);
		 
		 
		 // With no subjects the empty-state image is shown; the branch below then adds one empty
		 // row.
		 if(trueCount==0)
			{
			 modeluParentimage.setVisibility(View.VISIBLE);
			}
			else 
			{
				modeluParentimage.setVisibility(View.GONE);
			}
		 
		 
		 Log.e("", "makeGridViewOuter trueCount "+trueCount+" falseCount "+falseCount+" "+numCell);
		 
		/** If trueCount is less than numCell only 1 linear layout is appended in grid **/
		if (trueCount < numCell) {
			// Example: 2 subjects with 4 columns give one row of 2 cells.
			LinearLayout linearLayout = new LinearLayout(mContext);
			linearLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setPadding(0, 20, 0, 0);
			for (int j = 0; j < trueCount; j++) {
				View child ;
				if(gas.isTablet()){
					 child = getLayoutInflater().inflate(R.layout.subject_grid_inflate,null);
				} else {
					child = getLayoutInflater().inflate(R.layout.subject_grid_inflate_slab, null);
				}
                
				/** Set index as id to child for on click listener **/
				child.setId(j);

				/** Click on a child opens its subject **/
				child.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// Stores the tapped index in Global.appid; the lines below use it to look
						// up the subject key.
						Global.appid = v.getId();
						
						NetworkStatus ns=new NetworkStatus();	    		
						// The status is read back from gas after this call; any value other than
						// the not-connected text counts as online.
						ns.getConnectivityStatusString(getBaseContext());
						// Online: the subject key for the tapped index is stored in gas, then a
						// MakeApp is constructed with this context and not kept.
						if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
						{	
							/** Set current subject to gas **/
							if(Global.myuniversity)
							{
								gas.setSubjectkey(Global.myuniversitylist.get(Global.appid).getSubjectkey());
							}
							else
							{
								
								gas.setSubjectkey(((SubjectBean) ((ChannelBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().get(Global.appid)).getSubjectkey());
							}
							/** Start MakeApp for the selected subject **/

					        new MakeApp(mContext);
				     }
					 else
				     {
				    	 // Offline taps only show a toast; Global.appid has already been updated.
				    	 Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
				     }
							
						}
				});
				ImageView subject_grid_inflater_imageView=(ImageView)child.findViewById(R.id.subject_grid_inflater_imageView);
				
				ImageView deletesubject=(ImageView)child.findViewById(R.id.deletesubject);
			
				TextView subject_grid_inflater_textView=(TextView) child.findViewById(R.id.subject_grid_inflater_textView);
				
				
				
				 subject_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(),
						  "fonts/forumregular.ttf"));
			
				// Only My University subjects can be deleted; the button's id is the same index so
				// its handler can find the subject.
				if(Global.myuniversity)
				{
				deletesubject.setVisibility(View.VISIBLE);
				
				deletesubject.setId(j);
				}
				else
				{
					deletesubject.setVisibility(View.GONE);
					
				}
				
				ProgressBar progress=(ProgressBar) child.findViewById(R.id.progress);
			
				// setImageAndText also appends the cell to linearLayout, so no addView is needed
				// here.
				setImageAndText(subject_grid_inflater_imageView, subject_grid_inflater_textView, linearLayout, child,j,progress);
				
				
				
				
				deletesubject.setOnClickListener(new View.OnClickListener() {
				 
			            @Override
			            public void onClick(View v) {
				
				// The spinner is shown before the request starts and is cancelled in
				// onPostExecute.
				prodialog.show();
	                     			 
	            // The index goes into a field because the AsyncTask takes no parameters and reads
	            // it from there.
	            deleteindex= v.getId();
	     
				Log.d("subject index key", "subject index key"+Global.myuniversitylist.get(deleteindex).getSubjectkey()+"index"+deleteindex);
	            	
			          new DeleteSubjectMyUniversity().execute();
			            	
			            	
			            }
			        });
			}

			// The row is added once all its cells are filled.
			module_central_ll.addView(linearLayout);
		} else {
			// Example with 2 columns and 5 subjects: 5 % 2 = 1 left over and 5 / 2 = 2 full rows,
			// so indices 0-3 fill the full rows and 4 sits in the last.
			if(trueCount % numCell != 0){
				/** Children left over for a last, shorter row **/
				final short remainingCircle = (short) (trueCount % numCell);
				/** Get no of linear layout will be required **/
				final short linearCountForTrue = (short) (trueCount / numCell);
				Log.e("", "makeGridViewOuter if for 4 else: "+linearCountForTrue);
				// indexi runs across all rows, so each cell gets its position in the subject list
				// rather than its column.
				int indexi = 0;
				for (int i = 0; i < linearCountForTrue; i++) {
					LinearLayout linearLayout = new LinearLayout(mContext);
					linearLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout.setPadding(0, 20, 0, 0);
					for (int j = 0; j < numCell; j++) {
						View child ;
						if(gas.isTablet()){
							 child = getLayoutInflater().inflate(R.layout.subject_grid_inflate,null);
							 
						} else {
							child = getLayoutInflater().inflate(R.layout.subject_grid_inflate_slab, null);
						}
		                
						/** Set indexi as id to child for on click listener **/
						child.setId(indexi);

						
						/** Click on a child opens its subject **/
						child.setOnClickListener(new View.OnClickListener() {

							public void onClick(View v) {
								Global.appid = v.getId();
								
								NetworkStatus ns=new NetworkStatus();	    		
								ns.getConnectivityStatusString(getBaseContext());
								if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
							     {	
									/** Set current subject to gas **/
									if(Global.myuniversity)
									{
										gas.setSubjectkey(Global.myuniversitylist.get(Global.appid).getSubjectkey());
									}
									else
									{
										
										gas.setSubjectkey(((SubjectBean) ((ChannelBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().get(Global.appid)).getSubjectkey());
									}
									/** Start MakeApp for the selected subject **/
							        new MakeApp(mContext);
							     }
								 else
							     {
							    	 Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
							     }
							}
						});
						// On non-tablets the two cells of a row are pushed apart: 50 px left
						// padding on the right-hand cell, 50 px right padding on the left-hand
						// one.
						if(!gas.isTablet()){
							if(j == 1){
								child.setPadding(50, 0, 0, 0);
							}
			            	else if(j == 0){
			            		child.setPadding(0, 0, 50, 0);
			            	}
						}
						
						ImageView subject_grid_inflater_imageView=(ImageView)child.findViewById(R.id.subject_grid_inflater_imageView);
						
						ImageView deletesubject=(ImageView)child.findViewById(R.id.deletesubject);
					
						TextView subject_grid_inflater_textView=(TextView) child.findViewById(R.id.subject_grid_inflater_textView);
						
						 subject_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(),
								  "fonts/forumregular.ttf"));
						 
							if(Global.myuniversity)
							{
							deletesubject.setVisibility(View.VISIBLE);
							
							deletesubject.setId(indexi);
							}
							else
							{
								deletesubject.setVisibility(View.GONE);
								
							}
							
					
						
						ProgressBar progress=(ProgressBar) child.findViewById(R.id.progress);
						
						// indexi, not j, is passed so later rows show the right subjects.
						setImageAndText(subject_grid_inflater_imageView, subject_grid_inflater_textView, linearLayout, child,indexi,progress);

						
						
						
						deletesubject.setOnClickListener(new View.OnClickListener() {
							 
				            @Override
				            public void onClick(View v) {
				             			 prodialog.show();
			                			 
				            	 		deleteindex= v.getId();
				            	 		
						            	
						            	Log.d("subject index key", "subject index key"+Global.myuniversitylist.get(deleteindex).getSubjectkey()+"index"+deleteindex);
				            	
						          new DeleteSubjectMyUniversity().execute();
						            	
						            	
				            }
				        });
						indexi++;
					}
	
					module_central_ll.addView(linearLayout);

					System.gc();
				}
				
	
				/** Remaining children in a last row **/
				LinearLayout linearLayout = new LinearLayout(mContext);
				linearLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				linearLayout.setPadding(0, 20, 0, 0);
				// indexi continues from the full rows, e.g. 8 and 9 in the 10-subject case.
				for (int j = 0; j < remainingCircle; j++) {
					View child ;
					if(gas.isTablet()){
						 child = getLayoutInflater().inflate(R.layout.subject_grid_inflate,null);
					} else {
						child = getLayoutInflater().inflate(R.layout.subject_grid_inflate_slab, null);
					}
					
					/** Set indexi as id to child for on click listener **/
					child.setId(indexi);
	
					/** Click on a child opens its subject **/
					child.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
							Global.appid = v.getId();
							
							NetworkStatus ns=new NetworkStatus();	    		
							ns.getConnectivityStatusString(getBaseContext());
							if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
							{	
								/** Set current subject to gas **/
								if(Global.myuniversity)
								{
									gas.setSubjectkey(Global.myuniversitylist.get(Global.appid).getSubjectkey());
								}
								else
								{
									
									gas.setSubjectkey(((SubjectBean) ((ChannelBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().get(Global.appid)).getSubjectkey());
								}
								
								/** Start MakeApp for the selected subject **/
						        new MakeApp(mContext);
					     }
						 else
					     {
					    	 Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
					     }
						}
					});
		            if(!gas.isTablet()){
		            	// Last-row cells on non-tablets get the left-column padding; with 2
		            	// columns the remainder is at most one cell.
		            	child.setPadding(0, 0, 50, 0);
		            }
					ImageView subject_grid_inflater_imageView=(ImageView)child.findViewById(R.id.subject_grid_inflater_imageView);
					
					ImageView deletesubject=(ImageView)child.findViewById(R.id.deletesubject);
				
					TextView subject_grid_inflater_textView=(TextView) child.findViewById(R.id.subject_grid_inflater_textView);
					
					
					
					 subject_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(),
							  "fonts/forumregular.ttf"));
					 
						if(Global.myuniversity)
						{
						deletesubject.setVisibility(View.VISIBLE);
						
						deletesubject.setId(indexi);
						}
						else
						{
							deletesubject.setVisibility(View.GONE);
							
						}
					
					ProgressBar progress=(ProgressBar) child.findViewById(R.id.progress);
				   
					
					setImageAndText(subject_grid_inflater_imageView, subject_grid_inflater_textView, linearLayout, child,indexi,progress);

					
					deletesubject.setOnClickListener(new View.OnClickListener() {
						 
			            @Override
			            public void onClick(View v) {
			             			prodialog.show();
		                			 
			            	 		deleteindex= v.getId();
			            	 		Log.d("subject index key", "subject index key"+deleteindex);
			            	 		
			            	
			            	
			            	
			          new DeleteSubjectMyUniversity().execute();
			            	
			            	
			            }
			        });
					
					indexi++;
				}
	
				module_central_ll.addView(linearLayout);
				
				Log.i("","eeee");
			} else {
				// Exact multiple: e.g. 8 subjects with 4 columns give 2 full rows and no partial
				// row.
				final short linearCountForTrue = (short) (trueCount / numCell);

				Log.e("", "makeGridViewOuter if for 4 : "+linearCountForTrue);		
				int indexi = 0;
				for (int i = 0; i < linearCountForTrue; i++) {
					LinearLayout linearLayout = new LinearLayout(mContext);
					linearLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout.setPadding(0, 20, 0, 0);
					for (int j = 0; j < numCell; j++) {
						View child ;
						if(gas.isTablet()){
							 child = getLayoutInflater().inflate(R.layout.subject_grid_inflate,null);
						} else {
							child = getLayoutInflater().inflate(R.layout.subject_grid_inflate_slab, null);
						}
		                
						/** Set indexi as id to child for on click listener **/
						child.setId(indexi);

						/** Click on a child opens its subject **/
						child.setOnClickListener(new View.OnClickListener() {

							public void onClick(View v) {
								Global.appid = v.getId();
								
								NetworkStatus ns=new NetworkStatus();	    		
								ns.getConnectivityStatusString(getBaseContext());
								if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
							    {	
									/** Set current subject to gas **/
									if(Global.myuniversity)
									{
										gas.setSubjectkey(Global.myuniversitylist.get(Global.appid).getSubjectkey());
									}
									else
									{
										
										gas.setSubjectkey(((SubjectBean) ((ChannelBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().get(Global.appid)).getSubjectkey());
									}
									/** Start MakeApp for the selected subject **/
							        new MakeApp(mContext);
							    }
								 else
							     {
							    	 Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
							     }
							}
						});
						if(!gas.isTablet()){
							if(j == 1){
								child.setPadding(50, 0, 0, 0);
							}
			            	else if(j == 0){
			            		child.setPadding(0, 0, 50, 0);
			            	}
						}
						ImageView subject_grid_inflater_imageView=(ImageView)child.findViewById(R.id.subject_grid_inflater_imageView);
						
						ImageView deletesubject=(ImageView)child.findViewById(R.id.deletesubject);
					
						TextView subject_grid_inflater_textView=(TextView) child.findViewById(R.id.subject_grid_inflater_textView);
						
						
						
						 subject_grid_inflater_textView.setTypeface(Typeface.createFromAsset(getAssets(),
								  "fonts/forumregular.ttf"));
				
						 
							if(Global.myuniversity)
							{
							deletesubject.setVisibility(View.VISIBLE);
							
							deletesubject.setId(indexi);
							}
							else
							{
								deletesubject.setVisibility(View.GONE);
								
							}
							
						ProgressBar progress=(ProgressBar) child.findViewById(R.id.progress);
						// Only in this branch is the progress bar made visible before the image
						// load starts.
						progress.setVisibility(View.VISIBLE);
						setImageAndText(subject_grid_inflater_imageView, subject_grid_inflater_textView, linearLayout, child,indexi,progress);

						
						
						
						
						deletesubject.setOnClickListener(new View.OnClickListener() {
							 
				            @Override
				            public void onClick(View v) {
				             			 prodialog.show();
			                			 
				            	 		deleteindex= v.getId();
				            	 		
						            	
						            	Log.d("subject index key", "subject index key"+Global.myuniversitylist.get(deleteindex).getSubjectkey()+"index"+deleteindex);
				            	
						          new DeleteSubjectMyUniversity().execute();
						            	
						            	
				            }
				        });
						
						indexi++;
					}
	
					module_central_ll.addView(linearLayout);
	
					System.gc();
				}
			}
			
		}
	}
	
	
	// Fills one grid cell and appends it to the row: works out the image location and subject name
	// for index i from the list shown, starts the image load through
	// GlobalApplicationClass.setImage with the cell's progress bar, and adds child to linearLayout
	// at wrap-content size. i must be a valid index into that list.
	public   void setImageAndText(ImageView appimage,TextView appname,LinearLayout linearLayout,View child,int i,ProgressBar prograss){
		
		
		String filenamewithURL="";
		String filename;
		String url="";
		
		Log.d("subjectsize", "subjectsize"+Global.myuniversitylist.size()+"indexi"+i);
		
		// My University image names hold a full path, split at the last '/' and joined again
		// below, e.g. "a/b/c.png" gives url "a/b" and filename "c.png". A name without '/' makes
		// substring(0, -1) throw.
		if(Global.myuniversity)
		{
			filenamewithURL=Global.myuniversitylist.get(i).getImagename();
			 url=filenamewithURL.substring(0, Global.myuniversitylist.get(i).getImagename().lastIndexOf("/"));
			 filename=Global.myuniversitylist.get(i).getImagename().substring(Global.myuniversitylist.get(i).getImagename().lastIndexOf("/") + 1);
			
			 Log.d("one url", "one url"+url+"one image name"+filename);
		}
		else
		{
			
			int rootid=Global.rootid;
			
			// Channel subjects store only the file name; the host comes from the first entry of
			// Global.serverlinkfirstsubject.
			filename=((SubjectBean) ((ChannelBean) Global.rootarray.get(rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().get(i)).getImagename();
			
			
		}
		
		
		Log.d("truecount", "truecount"+i);
		
		if(Global.myuniversity)
		{
			
			
			
		GlobalApplicationClass.getInstance().setImage(url+"/"+filename,appimage,"module",prograss,"no",filename);
	
		
		}
		else
		{
			
			// Global.serverlinkfirstsubject needs at least one element here, or get(0) throws.
			GlobalApplicationClass.getInstance().setImage("https://"+Global.serverlinkfirstsubject.get(0).getChannelimage()+"/"+filename,appimage,"module",prograss,"no",filename);
		}
		
		String name;
		
		if(Global.myuniversity)
		{
			
			name=Global.myuniversitylist.get(i).getSubjectname();
			
		}
		else
		{
			
			
			name=((SubjectBean) ((ChannelBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().get(i)).getSubjectname();
			
		}
		
		
		  appname.setTypeface(Typeface.createFromAsset(getAssets(),
				  "fonts/forumregular.ttf"));
		appname.setText(name);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		linearLayout.addView(child, params);
	}
	// Borderless dialog with a single image that spins while shown; back can't cancel it, and
	// onCreate also blocks outside touches.
	private class TransparentProgressDialog extends Dialog {

		private ImageView iv;

		public TransparentProgressDialog(Context context, int resourceIdOfImage) {
			super(context, R.style.TransparentProgressDialog);
			WindowManager.LayoutParams wlmp = getWindow().getAttributes();

			wlmp.gravity = Gravity.CENTER_HORIZONTAL;
			getWindow().setAttributes(wlmp);
			setTitle("Loading");
			setCancelable(false);
			setOnCancelListener(null);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			iv = new ImageView(context);
			iv.setImageResource(resourceIdOfImage);
			layout.addView(iv, lparams);

			// The image fills the dialog's width at its own height.
			addContentView(layout, lparams);
		}

		@Override
		public void show() {
			super.show();
			// A new animation on every show: a 3-second full turn about the image centre, repeated
			// without end at constant speed.
			RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, .5f,
					Animation.RELATIVE_TO_SELF, .5f);
			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE);
			anim.setDuration(3000);
			iv.setAnimation(anim);
			iv.startAnimation(anim);
		}
	}
	
	// Shared by the profile circle and the user image to open or close the right drawer.
	OnClickListener userimagelistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			slide_me.toggleRightDrawer();
		}

	};

	// Returns the name of the first account of type "com.google" on the device, which for that
	// type is an email address, or null when there is none.
	static String getEmail(Context context) {
		AccountManager accountManager = AccountManager.get(context);
		Account account = getAccount(accountManager);

		if (account == null) {
			return null;
		} else {
			return account.name;
		}
	}

	private static Account getAccount(AccountManager accountManager) {
		Account[] accounts = accountManager.getAccountsByType("com.google");
		Account account;
		if (accounts.length > 0) {
			account = accounts[0];
		} else {
			account = null;
		}
		return account;
	}
	
	// Builds the small account pop-up: the tracking icon is dimmed, the middle button opens
	// settings or the how-to-use screen depending on the stored build name, and the last signs out
	// or, for guests, leads to sign-in. The window is anchored top-right with pixel offsets per
	// device class. Errors are only printed.
	public void userimagelistenerCall() {
		try {
			dialog = new Dialog(mContext, R.style.CustomDialog);
			if (gas.isTablet()) {
				dialog.setContentView(R.layout.sharediloag);
			} else {
				dialog.setContentView(R.layout.sharediloag_slab);
			}
			track = (ImageView) dialog.findViewById(R.id.track);
			// A zero-length AlphaAnimation from 0.3 to 0.3 with fillAfter keeps the view drawn at
			// 30% opacity; track gets no click listener.
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0); 
			alpha.setFillAfter(true);
			track.startAnimation(alpha);
			user_setting = (ImageView) dialog.findViewById(R.id.user_setting);
			signout = (ImageView) dialog.findViewById(R.id.signout);
			if (sharedPreferences.getBoolean("GuestLogin",false)) {
				signout.setBackgroundResource(R.drawable.shinin);
				signout.setOnClickListener(siginlistener);
			} else {
				signout.setBackgroundResource(R.drawable.signout);
				signout.setOnClickListener(signoutlistener);
			}
			dialog.setCanceledOnTouchOutside(true);
			dialog.getWindow().setBackgroundDrawable( new ColorDrawable(android.graphics.Color.TRANSPARENT));
			WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
			// buildName defaults to "GLB"; that build gets the settings button, other builds the
			// how-to-use button in its place.
			if(sharedPreferences.getString("buildName","GLB").equalsIgnoreCase("GLB")){
				// When the GooglePlusLogin flag is set the settings icon is dimmed the same way
				// and gets no listener.
				if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				} else {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}
				
				// Offsets from the top-right corner, in pixels, per device class.
				if (gas.isTablet()) {
					WMLP1.x = 97;
					WMLP1.y = 60;
				} else if (gas.isSlabVaryWithHighResolution()){
					WMLP1.x = 85;
					WMLP1.y = 70;
				} else {
					WMLP1.x = 68;
					WMLP1.y = 58;
				}
			}else {
				user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
				user_setting.setOnClickListener(htuselistener);
				
				if (gas.isTablet()) {
					WMLP1.x = 20;
					WMLP1.y = 45;
				} else if(gas.isSlabVaryWithHighResolution()){
					WMLP1.x = 40;
					WMLP1.y = 70;
				} else {
					WMLP1.x = 25;
					WMLP1.y = 40;
				}			
			}
			WMLP1.gravity = Gravity.TOP | Gravity.RIGHT;
			dialog.getWindow().setAttributes(WMLP1);
			dialog.show();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// Scales the picture into a square of targetWidth by targetHeight and clips it to a circle: a
	// filled rounded rectangle is drawn first, then the bitmap with SRC_IN so only pixels inside
	// that shape remain. Sizes: 120 px on tablets under 9 inches, 55 px on larger tablets, 60 px
	// elsewhere.
	public Bitmap getRoundedShape(Bitmap bitmap)
	{
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 9) {
				targetWidth = 120;
				targetHeight = 120;
			}else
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
		
        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
 
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, targetWidth, targetHeight);
        RectF rectF = new RectF(rect);
        // 150 is larger than half of every size used here, so the corner arcs meet and the shape
        // drawn is a full circle.
        float roundPx = 150;
 
        paint.setAntiAlias(true);
        // Starts from a fully transparent canvas so everything outside the circle stays
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
 
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Bitmap sourceBitmap = bitmap;
        // The whole source is scaled to the target, so a non-square picture is stretched rather
        // than cropped.
        canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()), new Rect(0, 0, targetWidth, targetHeight), paint);
 
        return output;
    }
	
	// Asks before resetting: Yes marks the operation as "reset" in gas, runs UpdatedSynkString and
	// sets Global.resetall to 1; No just closes the dialog.
	public void ShowDialogForReset() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setCancelable(true);
			builder.setTitle(getString(R.string.resetDialogTitle));
			builder.setMessage(getString(R.string.resetDialogMessage));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					gas.setUpdateOrReset("reset");
					UpdatedSynkString	updatedSynkString = new UpdatedSynkString(mContext);
				updatedSynkString.UpdatedSynkStringCall();
				Global.resetall=1;
				}
			});

			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	// Capitalises the first letter of each space-separated piece and lowercases the rest. A space
	// is appended after each piece until the output reaches the input length, e.g. "hello WORLD"
	// (11 chars) becomes "Hello " then "Hello World" with no trailing space; "a  b" keeps both
	// spaces because the empty piece between them still adds one. Empty input gives an empty
	// string.
	private String TitleCase(String s) {
	    final StringBuilder ret = new StringBuilder(s.length());
	    for (final String word : s.split(" ")) {
	    	if(!word.isEmpty()){
	    		ret.append(word.substring(0, 1).toUpperCase());
	    		ret.append(word.substring(1).toLowerCase());
	    	}
	        if(!(ret.length()==s.length()))
	            ret.append(" ");
	    }
	    return ret.toString();
	}
	
	public void subheader(String heading) {
		user_text.setText(heading);
	}

	// Wires the drawer: hides rating outside the "google" market, enables or dims reset by guest
	// login, shows either sign-in or sign-out, and attaches the listeners to both the image
	// buttons and their row layouts. The tracking row is always half transparent and disabled.
	void init() {
		
		sharedPreferences = new SecurePreferences(this, "sharedPreferences_"+getPackageName());
		editor = sharedPreferences.edit();
		LinearLayout rate = (LinearLayout) findViewById(R.id.rate);
		LinearLayout rateingline = (LinearLayout) findViewById(R.id.ratingline);
		 // Any Global.market other than "google" hides the rate row and its divider line.
		 if(Global.market.equalsIgnoreCase("google")){
		    //no need to do 
		}else{
			rate.setVisibility(View.GONE);
			rateingline.setVisibility(View.GONE);
		}
		resetImage = (ImageButton) findViewById(R.id.resetImage);
		// Guests get no reset listener; the reset row is dimmed for them below as well.
		if(!sharedPreferences.getBoolean("GuestLogin", false)){
			resetImage.setOnClickListener(resetlistener);
		} 

		trackImage = (LinearLayout) findViewById(R.id.trackImage);
		trackImage.setOnClickListener(tracklistener);
		// While disabled, this view doesn't deliver clicks to tracklistener.
		trackImage.setAlpha((float) 0.5);
		trackImage.setEnabled(false);

		signinImage = (LinearLayout) findViewById(R.id.signinImage);
		signinImage.setOnClickListener(siginlistener);

		signoutImage = (LinearLayout) findViewById(R.id.signoutImage);
		signoutImage.setOnClickListener(signoutlistener);

		// Guests see sign-in; signed-in users see sign-out.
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

		reset = (RelativeLayout) findViewById(R.id.reset);

		// Guests see reset at 30% opacity with no listener on the row.
		if (sharedPreferences.getBoolean("GuestLogin", false)) {
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0); 
			alpha.setFillAfter(true); 
			reset.startAnimation(alpha);
		} else {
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

	// Opens the module tracker for the device class; statemanage is set before finish so the
	// onPause that follows clears it again.
	OnClickListener tracklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("GoSalesTrainActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
			}
			finish();
		}
	};

	// Same pattern as tracklistener, leading to the settings screen.
	OnClickListener usersettinglistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gas.setClassNameComeFrom("GoSalesTrainActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity_slab"));
			}
			finish();
		}
	};

	// Turns a guest into a signed-out user: clears both login flags and the user key, then opens a
	// sign-in screen. Tablets choose it by build name ("GLB" by default); other devices always get
	// the account screen.
	OnClickListener siginlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			gas.setClassNameComeFrom("Module");
			editor.putBoolean("GuestLogin", false);
			editor.putBoolean("GooglePlusLogin", false);
			editor.putString("user_key", "");
			editor.commit();
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
					startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
				}else{
					startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
				}
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
			} 
			finish();
		}
	};

	// Clears the user key first; when the GooglePlusLogin flag is set, NetworkStatus.signout runs
	// and the flag is cleared. The same screen choice as sign-in follows.
	OnClickListener signoutlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			editor.putString("user_key", "");
			editor.commit();

			if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
				NetworkStatus ns=new NetworkStatus();	    		
				ns.signout(getBaseContext());
				editor.putBoolean("GooglePlusLogin", false);
				editor.commit();
			}
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
					startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
				}else{
					startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
				}
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
			}
			finish();
		}
	};

	// Opens the link in R.string.YOUTUBE_LINK; resolveActivity checks for a handler first because
	// startActivity would throw ActivityNotFoundException without one.
	OnClickListener youtubelistner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			System.gc();
			Intent i1;
			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);
			i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			if (i1.resolveActivity(getPackageManager()) != null) {
				startActivity(i1);
			} else {
				Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
		}
	};

	OnClickListener resetlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			ShowDialogForReset();
			
		}
	};

	// Same pattern as the video link, but only when online.
	OnClickListener fblistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		  
			NetworkStatus ns=new NetworkStatus();	    		
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
		     {	
		    	 System.gc();
				 Intent i1;
				 Log.i("------", ">brightleaf");
				 String url = (String) getText(R.string.FACEBOOK_LINK);
				 i1 = new Intent(Intent.ACTION_VIEW);
				 i1.setData(Uri.parse(url));
				 if (i1.resolveActivity(getPackageManager()) != null) {
					 startActivity(i1);
				 } else {
					 Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				 }
		     }
			 else
		     {
		    	 Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
		     }
			
			
		}
	};

	// Feedback email: the subject names the app, the body lists app version and device details,
	// and it goes through a chooser to the address in R.string.emailaddress.
	OnClickListener emaillistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		  
			System.gc();
			
			NetworkStatus ns=new NetworkStatus();	    		
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
		     {	
				
				  String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for "+appName+" application";

					String emailAddress = (String) getText(R.string.emailaddress);
					
					PackageManager manager = getPackageManager();
					PackageInfo pinfo = null;
					try {
						pinfo = manager.getPackageInfo(getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;
					String str_appName = "Application Name: " + appName + "\n";
					String str_version_code = "Version Code: " + versionCode + "\n";
					String str_version_name = "Version Name: " + versionName + "\n";
					String str_verison = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n";
					String str_phoneModel = "Phone Model " + android.os.Build.MODEL + "\n";
					String str_phoneManufacturer = "Phone Manufacturer: "
							+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
					String str_osVersion = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";

					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\n" + "My Device Specification\n"
							+ str_appName + str_version_code + str_version_name + str_verison + str_phoneModel
							+ str_phoneManufacturer + str_osVersion);
					if (emailIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
					} else {
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
			  
			    }
				else
			      {
			    	  Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			      }
		}
	};

	// Star dialog: 3 to 5 stars open the store page directly, 2 and 1 stars open a follow-up
	// question, and the later button closes it.
	OnClickListener ratinglistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		    
			System.gc();
			
			NetworkStatus ns=new NetworkStatus();	    		
			ns.getConnectivityStatusString(getBaseContext());
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
		     {	
		    	    // dlg is shared with the about, disclaimer and help dialogs, so maybelistener
		    	    // dismisses whichever was created last.
		    	    dlg = new Dialog(mContext);
					dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dlg.setContentView(R.layout.rating);
					star5 = (ImageButton) dlg.findViewById(R.id.fivestar);
					star4 = (ImageButton) dlg.findViewById(R.id.fourstar);
					star3 = (ImageButton) dlg.findViewById(R.id.threestar);
					star2 = (ImageButton) dlg.findViewById(R.id.twostar);
					star1 = (ImageButton) dlg.findViewById(R.id.onestar);
					mayblater = (ImageButton) dlg.findViewById(R.id.maybelater);
					star5.setOnClickListener(ratingsitelistener);
					star4.setOnClickListener(ratingsitelistener);
					star3.setOnClickListener(ratingsitelistener);
					star2.setOnClickListener(ratingdialogtwolistener);
					star1.setOnClickListener(ratingdialogonelistener);
					mayblater.setOnClickListener(maybelistener);
		    	
					dlg.show();
		    	 
		     }
			 else
		     {
		    	 Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
		     }
			
		}
	};

	// One-star follow-up: Yes opens a feedback email with device details, No opens the store page
	// for this package.
	OnClickListener ratingdialogonelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		     
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
			alertDialogBuilder.setPositiveButton("Yes",
			        new DialogInterface.OnClickListener() {
			          @Override
			          public void onClick(DialogInterface dialog, int which) {
							  
			        	  
			        	  System.gc();
							String appName = (String) getText(R.string.app_name);
							String subject = "Feedback for "+appName+" application";

							// Unlike emaillistener, the recipient here is set in code rather than
							// read from resources.
							String emailAddress = ""+"feedback@mail.example";
							
							PackageManager manager = getPackageManager();
							PackageInfo pinfo = null;
							try {
								pinfo = manager.getPackageInfo(getPackageName(), 0);
							} catch (PackageManager.NameNotFoundException e) {
								e.printStackTrace();
							}
							int versionCode = pinfo.versionCode;
							String versionName = pinfo.versionName;
							String str_appName = "Application Name: " + appName + "\n";
							String str_version_code = "Version Code: " + versionCode + "\n";
							String str_version_name = "Version Name: " + versionName + "\n";
							String str_verison = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n";
							String str_phoneModel = "Phone Model " + android.os.Build.MODEL + "\n";
							String str_phoneManufacturer = "Phone Manufacturer: "
									+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
							String str_osVersion = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";

							Intent emailIntent = new Intent(Intent.ACTION_SEND);
							emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
							emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\n" + "My Device Specification\n"
									+ str_appName + str_version_code + str_version_name + str_verison + str_phoneModel
									+ str_phoneManufacturer + str_osVersion);
							if (emailIntent.resolveActivity(getPackageManager()) != null) {
								startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
							} else {
								Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							}
			        	  
			          }
			        });
			alertDialogBuilder.setNegativeButton("No",
			        new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								System.gc();
								mActivity.getResources();
								String rating = mActivity.getPackageName();
								Log.i("rating", "res" + rating);
				// market: URI with this package name, opened by a store app when one is installed.
				String url = "market://details?id="+rating;
								
								Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
								if (i1.resolveActivity(getPackageManager()) != null) {
									startActivity(i1);
								} else {
									Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
			        });
			alertDialogBuilder.show();	
			
		}
	};

	// Two-star follow-up; the same Yes and No actions as the one-star dialog with a different
	// message.
	OnClickListener ratingdialogtwolistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		    
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			alertDialogBuilder.setPositiveButton("Yes",
			        new DialogInterface.OnClickListener() {
			          @Override
			          public void onClick(DialogInterface dialog, int which) {
			        	  System.gc();
							String appName = (String) getText(R.string.app_name);
							String subject = "Feedback for "+appName+" application";

							String emailAddress = ""+"feedback@mail.example";
							
							PackageManager manager = getPackageManager();
							PackageInfo pinfo = null;
							try {
								pinfo = manager.getPackageInfo(getPackageName(), 0);
							} catch (PackageManager.NameNotFoundException e) {
								e.printStackTrace();
							}
							int versionCode = pinfo.versionCode;
							String versionName = pinfo.versionName;
							String str_appName = "Application Name: " + appName + "\n";
							String str_version_code = "Version Code: " + versionCode + "\n";
							String str_version_name = "Version Name: " + versionName + "\n";
							String str_verison = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n";
							String str_phoneModel = "Phone Model " + android.os.Build.MODEL + "\n";
							String str_phoneManufacturer = "Phone Manufacturer: "
									+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
							String str_osVersion = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n";
			
							Intent emailIntent = new Intent(Intent.ACTION_SEND);
							emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
							emailIntent.setType("text/plain");
							emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
							emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\n" + "My Device Specification\n"
									+ str_appName + str_version_code + str_version_name + str_verison + str_phoneModel
									+ str_phoneManufacturer + str_osVersion);
							if (emailIntent.resolveActivity(getPackageManager()) != null) {
								startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
							} else {
								Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
							}
			          }
			        });
			alertDialogBuilder.setNegativeButton("No",
			        new DialogInterface.OnClickListener() {
				          @Override
				          public void onClick(DialogInterface dialog, int which) {
				        	  try {
									System.gc();
									mActivity.getResources();
									String rating = mActivity.getPackageName();
									Log.i("rating", "res" + rating);
					String url = "market://details?id="+rating;
									
									Intent i1 = new Intent(Intent.ACTION_VIEW);
					i1.setData(Uri.parse(url));
									if (i1.resolveActivity(getPackageManager()) != null) {
										startActivity(i1);
									} else {
										Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
				        	  
				          }
				        });
			alertDialogBuilder.show();	
			
			
		}
	};

	OnClickListener maybelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		   
			System.gc();
			try {
				Log.i("maybelater", "maybelater");
				// Closes the rating dialog; any exception is printed.
				dlg.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// Opens the store listing of this app's package for 3 to 5 stars.
	OnClickListener ratingsitelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		   
			try {
				
				System.gc();
				mActivity.getResources();
				String rating = mActivity.getPackageName();
				Log.i("rating", "res" + rating);
				String url = "market://details?id="+rating;
				
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);
				} else {
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// Opens the how-to-use screen without finishing this one or setting statemanage, so back
	// returns here.
	OnClickListener htuselistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		   
			System.gc();
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
			} else {
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
			}
			
		}
	};

	// Share email with an empty recipient; the type is image/png and only the subject and text
	// extras are added.
	OnClickListener emailtofriendlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		    
			NetworkStatus ns=new NetworkStatus();  
			ns.getConnectivityStatusString(getBaseContext());
			
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
		     {	
				    String appName = (String) getText(R.string.app_name);
					String subject = "Have a look at "+appName+" application.";
					String emailAddress =  "";
					
					PackageManager manager = getPackageManager();
					PackageInfo pinfo = null;
					try {
						pinfo = manager.getPackageInfo(getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					@SuppressWarnings("unused")
					String versionName = pinfo.versionName;
					
					Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
					String str_appMessage = "I like "+appName+", a Brightleaf application.\n\n";

					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
					emailIntent.setType("image/png");
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello Friend ,\n\n" + str_appMessage+  "I think you should use this application.\n\nIt will be helpful for you.\n\n");
					if (emailIntent.resolveActivity(getPackageManager()) != null) {
						startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
					} else {
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
					
		     }
			 else
		     {
		    	 Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
		     }
			
		}
	};

	// Last asset page loaded by the info dialogs below; each listener overwrites it before
	// loading.
	String url = "";
	// About, disclaimer and help share one pattern: a new dialog each time, a header string, and a
	// new WebView loading a bundled HTML asset, added to mainlayoutsetting.
	OnClickListener aboutuslistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		   
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			
			WebView aboutdisc = new WebView(mContext);
			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strAboutUs));
			url = "file:///android_asset/vellanex00welcome_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			dlg.show();
			
		}
	};

	OnClickListener disclaimerlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		   
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);

			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strDisclaimer));
			url = "file:///android_asset/disclaimer_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);
			
			
			dlg.show();
		}
	};

	OnClickListener helpandsupportlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		   
			System.gc();
			dlg = new Dialog(mContext);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.setContentView(R.layout.aboutusanddisclaimer);
			ll1 = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);
			WebView aboutdisc = new WebView(mContext);

			TextView header = (TextView) dlg.findViewById(R.id.header);
			header.setText(getString(R.string.strHelpandSupport));
			url = "file:///android_asset/help00and00support_1.html";
			aboutdisc.loadUrl(url);
			ll1.addView(aboutdisc);

			dlg.show();
		}
	};
	
	
	// Deletes the subject at deleteindex from the user's My University list on the server, then
	// mirrors the change locally. The HTTPS request runs in doInBackground; the result is handled
	// in onPostExecute on the UI thread.
	public class DeleteSubjectMyUniversity
    extends AsyncTask<Void, Void, String> 
	{		
		private String URL = "";
		
		protected String doInBackground(Void... params) {
			
			String resultStr;
			HttpsURLConnection conn = null;
			try {
				resultStr = "";
				// A DELETE to the library/subject/delete path with the subject key in the appkey
				// header and the stored token in accesstoken; no body is written.
				String URL1 = getString(R.string.web_service_link_restfullwebserviceprod);
				
				String subjetctkey=Global.myuniversitylist.get(deleteindex).getSubjectkey();

				URL url = new URL(URL1 + "/library/subject/delete");
				conn = (HttpsURLConnection) url.openConnection();
				
				// "na" is sent when no token has been stored yet.
				String token = sharedPreferences.getString("token", "na");
				conn.setRequestMethod("DELETE"); 
				conn.setRequestProperty("appkey",subjetctkey);
				conn.setRequestProperty("accesstoken", token);
				conn.setRequestProperty("Content-Type", "application/json");
				
				conn.connect();
				
			
				// The whole response body is joined into one string without line breaks.
				BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				String inputLine;

				while ((inputLine = in.readLine()) != null) {
					resultStr += inputLine;
				}
			} catch (Exception e) {
				// A failure returns the exception message instead; non-JSON text then fails
				// parsing in onPostExecute and ends in the network error toast.
				resultStr = e.getMessage();
			} 
			

			return resultStr;
		}
		
		protected void onPostExecute(String result) 
		{	
			try {
				super.onPostExecute(result);
				 
				// The response carries an access token, so it is not logged
				Log.e("onPostExecute", "onPostExecute.. " + (result != null ? "received" : "null"));
					
				// A null result skips all handling below.
				if (result != null) {
					
				    prodialog.cancel();
					
					JSONObject jsonobj = new JSONObject(result);
					String errorStr = (String) jsonobj.getString("error");
					// error equal to "false" means success; the fresh access token in the response
					// replaces the stored one.
					if(errorStr.equalsIgnoreCase("false")){

		                 String token=(String) jsonobj.getString("accesstoken");
		                 
		                 
		     		    editor.putString("token", token);

		      			editor.commit();
		                 
		                 // The per-user flag for this subject is cleared before the entry is
		                 // removed, since its key is read from the list at deleteindex. Removal
		                 // shifts later subjects down one place, and the rebuild gives cells ids
		                 // that match the new indices.
		                 editor.putBoolean("add_myuniversity_already_"+userKey+"_"+Global.myuniversitylist.get(deleteindex).getSubjectkey(), false);
		           		editor.commit();
		            	Global.myuniversitylist.remove(deleteindex);

		                 
		                 makeGridViewOuter();
		             
		                 
		                 Toast.makeText(mContext, "Subject successfully deleted from 'My University'", Toast.LENGTH_LONG).show();
										
								
					}
					else
					{
						
						String  message =(String) jsonobj.getString("message");
					    prodialog.cancel();
						// Session or token expired: send the user back to sign in
						if(mContext.getString(R.string.session_expire).equalsIgnoreCase(message)|| mContext.getString(R.string.token_expire).equalsIgnoreCase(message)){
							Toast.makeText(mContext, mContext.getString(R.string.session_expire_message), Toast.LENGTH_LONG).show();
							if(gas.isTablet()){
								mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
							}else{
								mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
							}
							finish();
						}
						
						
						
					}
										
					
							} 
				
			   }
			
			catch (Exception e) {

				// Parsing errors and missing JSON fields land here: the spinner is cancelled and
				// the network error toast shown.
				prodialog.cancel();

				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();

			}

		}
		
	}

	// Keeps link navigation inside the same WebView by loading the URL itself and returning true.
	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			view.loadUrl(url);

			return true;
		}
	}
}
