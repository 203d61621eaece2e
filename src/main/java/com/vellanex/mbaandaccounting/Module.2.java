package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;
import com.securepreferences.SecurePreferences;

public class Module extends Activity implements AnimationListener {

	TransparentProgressDialog prodialog;

	private LinearLayout modeluParent;
	private LinearLayout module_central_llxx;
	private LinearLayout module_central_gridllxx;
	private LinearLayout homelauout;

	private LinearLayout mylay;
	private LinearLayout rating;
	LinearLayout addmyuniversity;

	Context mContext;
	private Activity mActivity;
	private Dialog dlg;

	private LinearLayout ll1;

	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;

	SharedPreferences.Editor e;

	ImageView home_imageView_tutorial;

	RelativeLayout reset;
	Animation animleft;

	private boolean isLinear;

	private GridView module_central_grid_view;

	private TextView user_text; 

	private ImageView user_imageView;
	ImageView addedimage;

	private String userKey;	

	private LinearLayout bigImageCirclell_module;

	private LinearLayout parent;
	private LinearLayout parent_parent;
	private TextView mTxvSeekBarValue;
	int width;
	private TextView headerTextModulex;
	SimpleSideDrawer slide_me;

	EditText globalSearch;
	ListView GlobalSearch_listView;

	LinearLayout globalsearch_edittext_ll;
	LinearLayout globalsearch_listview_ll;
	LinearLayout globalsearch_listview_ll_parent;

	private GlobalApplicationClass gas ;

	LinearLayout globalsearch_button_layout;
	Button globalsearch_button;
	LinearLayout commonlist;

	ImageView setting_imageView,tracking_module;

	String url = "";



	public void codeForGlobalSearch()
	{

		try {
			// The search views are added to containers from the activity layout. The results
			// container stays hidden until the search code shows it.
			globalsearch_edittext_ll =(LinearLayout) findViewById(R.id.globalsearch_edittext_ll);
			globalsearch_listview_ll =(LinearLayout) findViewById(R.id.globalsearch_listview_ll);
			globalsearch_listview_ll_parent =(LinearLayout) findViewById(R.id.globalsearch_listview_ll_parent);

			globalsearch_edittext_ll.setVisibility(View.VISIBLE);
			globalsearch_listview_ll_parent.setVisibility(View.GONE);

			View globalsearch_edittext_ll_child = getLayoutInflater().inflate(R.layout.global_search_edittext,null);	   
			View globalsearch_listview_ll_child= getLayoutInflater().inflate(R.layout.global_search_listview,null);	   

			globalsearch_edittext_ll.addView(globalsearch_edittext_ll_child);
			globalsearch_listview_ll.addView(globalsearch_listview_ll_child);
			// searchList() runs before the search code is bound. The EditText is looked up through
			// the activity, so its inflated child has to be attached first.
			searchList();
			globalSearch =(EditText) findViewById(R.id.globalSearch);
			GlobalSearch_listView =(ListView) globalsearch_listview_ll_child.findViewById(R.id.globalsearch_listView);

			new GlobalSearchCode(mContext).showGlobalSearchDialog(globalSearch,GlobalSearch_listView,globalsearch_listview_ll_parent);

		} catch (Exception e) {
			e.printStackTrace();
		}


	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// This runs after layout, so parent.getWidth() returns the real width here. It runs on
		// every focus change, so the bar is recalculated each time the window comes back to the
		// front.
		super.onWindowFocusChanged(hasFocus);

		setprograss();
	}

	int i = 0;
	/**
	 * Reads the stored total percentage for the current subject and user and sizes the progress
	 * bar to match. It needs the measured width of parent, which is why it runs from
	 * onWindowFocusChanged and not from onCreate.
	 */
	void setprograss()
	{
		PercentageCalculation pc = null;
		pc = new PercentageCalculation(mContext);
		pc.calculation();

		width = parent.getWidth();


		// The key joins the subject key and the user key, so each user has their own percentage
		// for each subject. When no value is stored, the bar reads 0%.
		i = sharedPreferences.getInt("toatalModulePercentage_" + gas.getSubjectkey()+"_"+userKey, 0);
		Log.e("", "in onWindowFocusChanged i "+i);
		mTxvSeekBarValue.setText(i + "%");  

		// The bar width is a share of the parent's measured width, for example a width of 1000 px
		// at 37 percent gives 370 px; tablets take 5 px off the width first, so the same case
		// gives 365 px.
		if(gas.isTablet())
			mylay.setLayoutParams(new LinearLayout.LayoutParams(((width-5)*i)/100,ViewGroup.LayoutParams.WRAP_CONTENT));
		else
			mylay.setLayoutParams(new LinearLayout.LayoutParams((width*i)/100,ViewGroup.LayoutParams.WRAP_CONTENT));

		mylay.invalidate();

		if(gas.isTablet())
		{
			// Both tablet branches set wrap_content, so the threshold of 4 makes no difference to
			// the result.
			if(i<4)
			{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

			}
			else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

			}
		}
		else {
			// On phones, below 15 percent the wrapper keeps wrap_content so the percentage label
			// still has room. From 15 percent it is set to the same width as the bar.
			if(i<15)
			{
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			else {
				parent_parent.setLayoutParams(new LinearLayout.LayoutParams(((width)*i)/100,ViewGroup.LayoutParams.WRAP_CONTENT));

			}
		}



		parent_parent.invalidate();


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			slide_me = new SimpleSideDrawer(this);

			gas = (GlobalApplicationClass) getApplicationContext();
			gas.setClassNameComeFrom("Module");
			// The layout is chosen by device class. Tablets under 8 inches use a small-tab layout:
			// density below 320 picks the hd variant and 320 or more picks the normal one. Larger
			// tablets use the default layout, and phones use the slab layout and slab menu.
			if(gas.isTablet()) { //if tablet 
				if( gas.getScreenInches()<8)
				{
					if(gas.getDensity()<320)
					{
						//if small tablet and hd size
						setContentView(R.layout.module_small_tab_hd);	
						Log.d("hd", "hd"+gas.getDensity());
					}
					else//if small tablet and normal size
					{
						setContentView(R.layout.module_small_tab);
						Log.d("normal", "normal");

					}

				}
				else
				{
					setContentView(R.layout.module);
				}
				slide_me.setRightBehindContentView(R.layout.left_menu);

			}
			else //for slab
			{
				setContentView(R.layout.module_slab);
				slide_me.setRightBehindContentView(R.layout.left_menu_slab);

			}
			// resetall is a one-shot flag. It is cleared right after reset() runs, so the reset
			// happens only once per request.
			if(Global.resetall == 1){
				reset();
				Global.resetall = 0;
			}
			prodialog = new TransparentProgressDialog(this, R.drawable.enviant);
			prodialog.setCanceledOnTouchOutside(false);

			modeluParent = (LinearLayout) findViewById(R.id.modeluParent);
			// consume all touches on the module's root layout
			modeluParent.setOnTouchListener( new View.OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					event.getAction(); 
					return true;
				}
			});

			module_central_llxx = (LinearLayout) findViewById(R.id.module_central_llxx);
			module_central_gridllxx = (LinearLayout) findViewById(R.id.module_central_gridllxx);


			module_central_grid_view = (GridView) findViewById(R.id.module_central_gridll);

			mContext=this;
			mActivity=this;
			isLinear=true;

			homelauout = (LinearLayout) findViewById(R.id.homelauout);

			home_imageView_tutorial = (ImageView) findViewById(R.id.home_imageView_tutorial);
			if(!Global.comboornot)
			{
				home_imageView_tutorial.setVisibility(View.INVISIBLE);
				homelauout.setVisibility(View.INVISIBLE);
			}
			//from Module to Sales   
			home_imageView_tutorial.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Statemanage is set to 1 before leaving, and onResume sets it back to 0.
					// Finishing takes this screen off the back stack.
					gas.setStatemanage(1);


					if(gas.isTablet())
					{
						
						startActivity( new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
					}
					else
					{
						startActivity( new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
					}
					finish();
				}
			});

			user_text = (TextView) findViewById(R.id.user_text);
			user_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));

			headerTextModulex = (TextView) findViewById(R.id.headerTextModulex);
			headerTextModulex.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
			String strHeaderModX="";
			// The header title comes from the university list, from the channel and subject tree,
			// or from the first app entry, depending on the submodule and myuniversity flags. All
			// of these use the current Global ids as indexes.
			if(gas.isSubmoduleyesornot())
			{
				if(Global.myuniversity)
				{
					strHeaderModX = Global.myuniversitylist.get(Global.appid).getSubjectname();
				}
				else
				{
					strHeaderModX = ((SubjectBean) ((ChannelBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().get(Global.appid)).getSubjectname();
				}

			}
			else
			{
				strHeaderModX = Global.winobj.appobj.get(0).getApptitle();
			}
			
			headerTextModulex.setText(strHeaderModX);

			if(gas.isTablet())
			{
				if(gas.getScreenInches()<9)
				{

					// On tablets under 9 inches, titles longer than 30 characters are cut to 30
					// characters plus "...". For example, a 45-character title becomes 33
					// characters.
					if(strHeaderModX.length()>30){
						strHeaderModX = strHeaderModX.substring(0,30);
						strHeaderModX = strHeaderModX+"...";
					}

					headerTextModulex.setText(strHeaderModX);
				}
				else
				{
					headerTextModulex.setText(strHeaderModX);
				}


			}
			else
			{
				headerTextModulex.setText(strHeaderModX);

			}
			PercentageCalculation pc = null;
			pc = new PercentageCalculation(mContext);
			pc.calculation();

			// senddata is consumed once. It triggers one "update" sync and is then cleared.
			if(Global.senddata==1)
			{

				gas.setUpdateOrReset("update");
				UpdatedSynkString x = new UpdatedSynkString(mContext);
				x.UpdatedSynkStringCall();


				Global.senddata=0;
			}




			if (!gas.isSlabWithHighResolution()) {

				headerTextModulex.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);  

				user_text.setTextSize(TypedValue.COMPLEX_UNIT_PT, 10);  

			}

			bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
			// The preferences file name comes from the package name. The user name, image and
			// flags below are all read under keys built from user_key.
			sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
			editor = sharedPreferences.edit();

			userKey = sharedPreferences.getString("user_key","");
			String userx = sharedPreferences.getString("user_name_"+userKey,"User");
			userx = TitleCase(userx);
			Log.d("user name", "username" +userx);
			user_text.setText(userx);
			// When an in-app purchase is recorded globally, it is copied into a flag under this
			// subject's key.
			if(sharedPreferences.getBoolean("InappDoneornot" ,false)){
				editor.putBoolean("Inapp"+gas.getSubjectkey(),true);
				editor.commit();
			}
			addedimage =(ImageView)findViewById(R.id.addedimage);
			addedimage.setImageResource(R.drawable.add);
			addmyuniversity=(LinearLayout)findViewById(R.id.addmyuniversity);
			if(Global.university)
			{
				addmyuniversity.setVisibility(View.VISIBLE);
			}
			else
			{
				addmyuniversity.setVisibility(View.GONE);
			}
			// In myuniversity mode the add button is always hidden, whatever the university flag
			// says.
			if(Global.myuniversity)
			{
				addmyuniversity.setVisibility(View.GONE);
			}
			else
			{
				if(sharedPreferences.getBoolean("add_myuniversity_already_"+userKey+"_"+gas.getSubjectkey(),false)){
					addedimage.setImageResource(R.drawable.added);
				}
				addmyuniversity.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {


						// An entry already added for this user and subject only shows a message.
						// Guests are refused. Only a logged-in user starts the add task, with the
						// progress dialog shown while it runs.
						if(sharedPreferences.getBoolean("add_myuniversity_already_"+userKey+"_"+gas.getSubjectkey(),false)){
							Toast.makeText(mContext,"Already Exist", 1).show();
						}
						else if(!sharedPreferences.getBoolean("GuestLogin", false))
						{
							prodialog.show();
							new AddSubjectMyUniversityAsynk().execute();
							Log.d("subject add", "subject add " +Global.myuniversitylist.size());

						}
						else
						{
							Toast.makeText(mContext,"You need to login for further access!", 1).show();

						}
					}
				});
			}
			user_imageView = (ImageView) findViewById(R.id.user_imageView);
			setting_imageView = (ImageView) findViewById(R.id.setting_imageView);

			user_imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					slide_me.toggleRightDrawer();
				}
			});

			tracking_module = (ImageView) findViewById(R.id.tracking_module);
			tracking_module.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					gas.setStatemanage(1);
					gas.setClassNameComeFrom("Module");

					if(gas.isTablet())
					{
						startActivity( new Intent("com.vellanex.mbaandaccounting.moduletraker"));
					}else
					{
						startActivity( new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
					}
					finish();
				}
			});


			//setimage for user
			String previouslyEncodedImage = sharedPreferences.getString("image_data_"+userKey, "");
			// The stored profile image is Base64 text. If it decodes to a bitmap, it is shown
			// rounded; if the text is empty or does not decode, the placeholder circle is used
			// instead. Both cases keep the drawer-opening listener.
			if( !previouslyEncodedImage.equalsIgnoreCase("") ){
				byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
				Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				if(bitmap!=null)
				{
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
					bigImageCirclell_module.setOnClickListener(userimagelistener);
					user_imageView.setImageBitmap(getRoundedShape(bitmap)); 
					user_imageView.setOnClickListener(userimagelistener);
				}
				else {
					bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
					bigImageCirclell_module.setOnClickListener(userimagelistener);
				}

			}
			else {
				bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
				bigImageCirclell_module.setOnClickListener(userimagelistener);
			}

			mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);
			parent =(LinearLayout)findViewById(R.id.parent);
			parent_parent =(LinearLayout)findViewById(R.id.parent_parent);
			mylay =(LinearLayout) findViewById(R.id.mylay);

			// Progress for a logged-in user is loaded in the background. Guests skip this step.
			if(!sharedPreferences.getBoolean("GuestLogin", false))
				new userprograss().execute();
			// Tablets embed the search field and results list inline. Phones open a search dialog
			// from a button instead.
			if(gas.isTablet())
			{
				codeForGlobalSearch();
			}
			else
			{

				CodeforGlobalSerachInSlab();
			}
			makeGridViewOuter();
		} catch (Exception e) {
			e.printStackTrace();
		}	


		// This runs outside the try block, so it still runs when setup above throws.
		init();
		// A guest's progress is reset on every launch outside combo mode. In combo mode it is
		// reset only while gaustloginprograss is set, and that flag is then cleared.
		if(sharedPreferences.getBoolean("GuestLogin", false))
		{

			if(Global.comboornot)
			{

				if(Global.gaustloginprograss)
				{
					reset();
					Global.gaustloginprograss=false;
				}
			}
			else {
				reset();

			}
		}

	}




	OnClickListener userimagelistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			slide_me.toggleRightDrawer();
		}
	};

	OnClickListener ratingsitelistener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			try {
				System.gc();
				mActivity.getResources();
				String rating = mActivity.getPackageName();

				Log.i("rating", "res"+rating);

				// The market URI opens this app's store page. The resolveActivity check shows a
				// message instead of crashing when no store can handle the intent.
				String url = "market://details?id="+rating;
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				if (i.resolveActivity(getPackageManager())!=null){
					startActivity(i);
				}
				else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	OnClickListener htuselistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();

			if(gas.isTablet())
			{
				startActivity(new Intent( "com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
			}
			else
			{
				startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
			}

		}
	};

	OnClickListener emailtofriendlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			// The network status string is refreshed first, and sharing goes ahead only when it is
			// not the disconnected message.
			if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
			{
				String appName = (String) getText(R.string.app_name);
				String subject = "Have a look at " + appName + " application.";
				String toEmail = "";

				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionNumber = pinfo.versionCode;
				String versionName = pinfo.versionName;

				BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

				String text = "I like " + appName + ", a Brightleaf application.\n\n";

				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{toEmail});

				emailIntent.setType("image/png");	
				emailIntent.putExtra(Intent.EXTRA_SUBJECT , subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT,"Hello Friend ,\n\n"+text+"I think you should use this application.\n\nIt will be helpful for you.\n\n");


				// The chooser opens only if some app can handle ACTION_SEND; otherwise the user
				// gets a message.
				if (emailIntent.resolveActivity(getPackageManager())!=null){
					startActivity(Intent.createChooser(emailIntent, "Email to Friend"));			}
				else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

				}
			}
			else
			{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};

	OnClickListener aboutuslistener = new OnClickListener() {

		@Override
		public void onClick(View v) 
		{
			// About, disclaimer and help all reuse one dialog layout. Each adds a new WebView that
			// loads a local asset page.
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



	OnClickListener disclaimerlistener = new OnClickListener() {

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

	OnClickListener helpandsupportlistener = new OnClickListener() {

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


	@Override
	public void onAnimationEnd(Animation animation) {
		// When the left animation ends, commonlist is hidden. Other animations leave it as it is.
		if (animation == animleft) {
			commonlist.setVisibility(View.GONE);	
		}
	}
	@Override
	public void onAnimationRepeat(Animation animation) {

	}
	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	protected void onResume() {

		super.onResume();
		// Coming back to this screen clears the state flag that the navigation handlers set to 1.
		gas.setStatemanage(0);

	}

	private void CodeforGlobalSerachInSlab()
	{
		globalsearch_button_layout = (LinearLayout) findViewById(R.id.globalsearch_button_layout);
		globalsearch_button = (Button) findViewById(R.id.globalsearch_button);
		// The shared search list is cleared when the screen opens and rebuilt on each button
		// press, so stale results are never reused.
		Global.GlobalSearchList.clear();
		globalsearch_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				searchList();
				new GlobalSearchCode(mContext).showGlobalSearchDialog();

			}
		});


	}

}
