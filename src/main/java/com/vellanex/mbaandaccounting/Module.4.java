package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Screen that lists the modules of the current subject as tappable circles. When isLinear is set
 * it builds a scrolling strip (horizontal on tablets, vertical on phones). Otherwise it builds a
 * zig-zag path of circles with connectors and a trophy at the end. Every click handler records the
 * chosen module and then opens the next screen or a purchase or login flow.
 */
public class Module extends Activity implements Animation.AnimationListener{
	private Activity mActivity;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	SharedPreferences.Editor e;
	private String userKey;
	private boolean isLinear;
	private GlobalApplicationClass gas;
	/*center layout*/
	private LinearLayout module_central_ll,module_inflater_bottomtext_imageView_ll;
	private float displaymetricsheight;
	private float displaymetricswidth;
	private float imageHeight;
	private float imageWidth;
	private LinearLayout  bottomtextlayout;
	private LinearLayout toptextlayout,module_inflater_bottomtext_layout;
	private FrameLayout framlayout;
	private ImageView module_inflater_bottomtext_imageView;
	ImageView module_inflater_bottomtext_lockimageView;
	private TextView module_inflater_bottomtext_textView;
	private int totalItems;
	private float centerPointSlab;
	private float bottomLayoutPoint;
	private float middleForDots;
	private float upperLayoutPoint;
	private int count;
	int i;
	private TextView headerTextModulex;
	AlertDialog ob;
	ImageView green_tick_image;
	int modulesize;
	ProgressBar progress;
	String input;
	String output;
	ScrollView scrollView;
	int grayCirclePlace=0;
	Context mContext;
	/**
	 * Rebuilds the whole module screen from Global and GlobalApplicationClass state. Before
	 * calling it, gas, sharedPreferences, editor, userKey, mContext, mActivity and
	 * headerTextModulex must already be set. Each section clears its container first, so calling
	 * it again replaces the circles instead of adding more.
	 */
	public void circle(){
		String title ="";
		// With submodules the header shows the subject name from the root/channel/app indices.
		// Otherwise it shows the first app's title.
		if(gas.isSubmoduleyesornot()){//true for there is submodule
			title = ((SubjectBean)((ChannelBean)Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().get(Global.appid)).getSubjectname();
		}else{
			title = Global.winobj.appobj.get(0).getApptitle();
		}
		headerTextModulex.setText(title);
		// Only tablets under 9 inches shorten long titles: more than 30 characters are cut to 30
		// and "..." is added, so at most 33 are shown.
		if(gas.isTablet()){
			if(gas.getScreenInches()<9.0){/*just for small tablets*/
				if(title.length()>30){
					title = title.substring(0, 30);
					title = title+"...";
				}
				headerTextModulex.setText(title);
			}else{
				headerTextModulex.setText(title);
			}
		}else{
			headerTextModulex.setText(title);
		}
		//for setting module percentages
		new PercentageCalculation(mContext).calculation();
		// A pending sync is sent once as an "update" and the flag is cleared, so rebuilding the
		// screen does not send it again.
		if(Global.senddata==1){
			gas.setUpdateOrReset("update");
			new UpdatedSynkString(mContext).UpdatedSynkStringCall();
			Global.senddata=0;
		}
		if(isLinear){
			// More than one app object means the strip lists submodules. Otherwise it lists the
			// chapters of the single app. The flag set here also chooses which title each circle
			// label uses.
			if (Global.winobj.appobj.size()>1){
				modulesize = Global.winobj.appobj.size();
				gas.setSubmoduleyesornot(true);
			}else{
				modulesize = Global.winobj.appobj.get(0).getChepterlist().size();
				gas.setSubmoduleyesornot(false);
			}
			Log.d("modulesize","modulesize"+modulesize);
			if(gas.isTablet()){
				final HorizontalScrollView horizontalScrollView = (HorizontalScrollView)findViewById(R.id.horizontalScrollView);
				DisplayMetrics dm = getResources().getDisplayMetrics();
				final float densityDpi = dm.density;
				horizontalScrollView.post(new Runnable() {
				public void run() {
					// Posting the scroll delays it until the strip has been laid out, so the
					// scroll range exists. Each slot is taken as 280dp wide. Example: density 2.0
					// and grayCirclePlace 3 give 280*2.0*2 = 1120px. HorizontalScrollView clamps
					// scrollTo to its content, so grayCirclePlace 0 ends up at the start.
					horizontalScrollView.scrollTo((int) (280*densityDpi*(grayCirclePlace-1)), 0);
				}
				});
				/*
				 * this is for trophy and certificate section
				 */
				LinearLayout module_central_ll = (LinearLayout)findViewById(R.id.module_central_ll);
				final ImageView trophy_gold_trophy = (ImageView)findViewById(R.id.trophy_gold_trophy);
				// The key uses rootid+1 and appid+1 but the raw channelid. It has to match exactly
				// the key the percentage was saved under.
				int totalmodulePercentage = sharedPreferences.getInt("totalmodulepercentagewithalltask_"+(Global.rootid+1)+"_"+Global.channelid+"_"+(Global.appid+1)+"_"+userKey, 0);
				if(totalmodulePercentage==100){/*100 for gold trophy*/
					trophy_gold_trophy.setBackgroundResource(R.drawable.trophy);
				}else{
					trophy_gold_trophy.setBackgroundResource(R.drawable.trophy);
				}
				try{
					// Clears earlier circles so a rebuild does not add them twice.
					module_central_ll.removeAllViews();
				}catch (Exception e) {
					e.printStackTrace();
				}
				/*set all gray circles*/
				for(int i=1;i<=modulesize;i++){
					// Inflating with a null root drops the layout_ attributes of the child's root,
					// so addView uses default parameters.
					LayoutInflater inflater = 	(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View child = inflater.inflate(R.layout.child,null);
					/*just to hide left release*/
					ImageView leftimg = (ImageView)child.findViewById(R.id.leftimg);
					green_tick_image = (ImageView)child.findViewById(R.id.green_tick_image);
					/*just to hide left release*/
					if(i==1){
						leftimg.setVisibility(View.INVISIBLE);
						module_inflater_bottomtext_imageView_ll = (LinearLayout)child.findViewById(R.id.module_inflater_bottomtext_imageView_ll);
						module_inflater_bottomtext_imageView_ll.setTag(i);
						module_inflater_bottomtext_imageView = (ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
						// Circle ids run 1..modulesize, and every handler treats v.getId() as the
						// 1-based module number. setTagIdModule receives it minus 1, which makes
						// it 0-based.
						module_inflater_bottomtext_imageView.setId(i);
						progress = (ProgressBar)child.findViewById(R.id.progress);
						if(Global.serversideornot){/*if condition for check server or local images*/
							if (Global.winobj.appobj.size()>1){//true for there is submodule
								input = Global.winobj.appobj.get(i-1).getAppimagename();
							}else{
								input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubimageview();
							}
							Log.i("url in circle 00000000000"," "+	input);
							// The stored float is rounded, so 99.5 already counts as complete and
							// shows the green tick. A missing key reads as 0.
							int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+gas.getSubjectkey()+"_"+i+"_"+userKey, 0));
							if(modulePercentage>=100){/*100 for green tick*/
								green_tick_image.setVisibility(View.VISIBLE);
								GlobalApplicationClass.getInstance().setImage("http://"+Global.serverlink.get(0).getTilespath()+"/" + input, module_inflater_bottomtext_imageView,"module",progress,"yes",input);
							}else{
								GlobalApplicationClass.getInstance().setImage("http://"+Global.serverlink.get(0).getTilespath()+"/" + input, module_inflater_bottomtext_imageView,"module",progress,"no",input);
							}
						}else{
							progress.setVisibility(View.GONE);
							if (Global.winobj.appobj.size()>1){
								input = Global.winobj.appobj.get(i-1).getAppimagename();
							}else{
								input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubimageview();
							}
							// Local images are looked up by the image name plus the "_1" suffix.
							int identifier = getResources().getIdentifier(input+"_1", "drawable", getPackageName());
							Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), identifier);
							int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+gas.getSubjectkey()+"_"+i+"_"+userKey, 0));
							if(modulePercentage>=100){/*100 for green tick*/
								green_tick_image.setVisibility(View.VISIBLE);
								mBitmap = getRoundedCornerBitmap(mBitmap, Color.parseColor("#008000"));/*100 for green*/
							}
							module_inflater_bottomtext_imageView.setImageBitmap(mBitmap);
						}
						module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
							public void onClick(View v) {
								if (Global.winobj.appobj.size()>1){//true for there is submodule
									gas.setTagIdModule(v.getId()-1);
								}else{
									gas.setTagIdModule(0);
									gas.setClickSubInnerCircleTagId(v.getId());
								}
								Log.d("module id", "module id"+v.getId());
								// commit writes synchronously, so the chosen module is stored
								// before the next activity starts and this one finishes.
								editor.putInt("currentModule_"+userKey, v.getId());
								editor.commit();
								gas.setStatemanage(1);
								if (Global.winobj.appobj.size()>1){//true for there is submodule
									// The key ends with a trailing underscore. Reads must keep it
									// to find the saved count, and a missing count reads as 0.
									int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
									// With exactly one submodule, the outer picker is skipped: the
									// inner id is fixed at 1 and the half-circle screen opens
									// directly. Any other count, including 0, opens the "first"
									// picker.
									if(totalsubmodule==1){
										gas.setClickSubInnerCircleTagId(1);
										if(gas.isTablet()){
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
										}else{
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
										}
									}else{
										if(gas.isTablet()){
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
										}else{
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
										}
									}
									
								}else{
									if(gas.isTablet()){
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
									}else{
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
									}
								}
								/*this is for submodule clicking*/
								finish();
								
							}
						});
						module_inflater_bottomtext_textView = (TextView)child.findViewById(R.id.module_inflater_bottomtext_textView);
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						module_inflater_bottomtext_textView.setId(i);
						if(gas.getScreenInches()<9.0){
							module_inflater_bottomtext_textView .setTextSize(TypedValue.COMPLEX_UNIT_PT, 10f);
						}
						if(gas.isSubmoduleyesornot()){
							module_inflater_bottomtext_textView.setText(Global.winobj.appobj.get(i-1).getApptitle());
						}else{
							module_inflater_bottomtext_textView.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubtitle());
						}
						module_central_ll.addView(child);
					}
					else{
						leftimg.setVisibility(View.VISIBLE);
						module_inflater_bottomtext_imageView_ll = (LinearLayout)child.findViewById(R.id.module_inflater_bottomtext_imageView_ll);
						module_inflater_bottomtext_imageView_ll.setTag(i);
						progress = (ProgressBar)child.findViewById(R.id.progress);
						module_inflater_bottomtext_imageView = (ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
						module_inflater_bottomtext_imageView.setId(i);
						if(Global.serversideornot){/*if condition for check server or local images*/
							if (Global.winobj.appobj.size()>1){//true for there is submodule
								input = Global.winobj.appobj.get(i-1).getAppimagename();
							}else{
								input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubimageview();
							}
							Log.i("url in circle 111111111"," "+	input);
							int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+gas.getSubjectkey()+"_"+i+"_"+userKey, 0));
							if(modulePercentage>=100){/*100 for green tick*/
								green_tick_image.setVisibility(View.VISIBLE);
								GlobalApplicationClass.getInstance().setImage("http://"+Global.serverlink.get(0).getTilespath()+"/" + input, module_inflater_bottomtext_imageView,"module",progress,"yes",input);
							}else{
								GlobalApplicationClass.getInstance().setImage("http://"+Global.serverlink.get(0).getTilespath()+"/" + input, module_inflater_bottomtext_imageView,"module",progress,"no",input);
							}
						}else{
							progress.setVisibility(View.GONE);
							if (Global.winobj.appobj.size()>1){//true for there is submodule
								input = Global.winobj.appobj.get(i-1).getAppimagename();
							}else{
								input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubimageview();
							}
							int identifier = getResources().getIdentifier(input+"_1", "drawable", getPackageName());
							Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), identifier);
							// This local branch reads the percentage by Global.appid, while the
							// server branch reads it by the subject key.
							int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+i+"_"+userKey, 0));
							if(modulePercentage>=100){/*100 for green tick*/
								green_tick_image.setVisibility(View.VISIBLE);
								mBitmap = getRoundedCornerBitmap(mBitmap, Color.parseColor("#008000"));
							}
							module_inflater_bottomtext_imageView.setImageBitmap(mBitmap);
						}
						
						module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
							public void onClick(View v) {
								Log.d("module id", "module id"+v.getId());
								if (Global.winobj.appobj.size()>1){//true for there is submodule
									gas.setTagIdModule(v.getId()-1);
								}else{
									gas.setTagIdModule(0);
									gas.setClickSubInnerCircleTagId(v.getId());//set id accorting to sub module 
								}
								editor.putInt("currentModule_"+userKey, v.getId());
								editor.commit();
								if (sharedPreferences.getBoolean("GuestLogin", false)){/*if condition for guest login or not*/
									if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
										// Guests on the GLB build (the default when buildName is
										// unset) are asked to sign in instead of opening modules
										// past the first. The negative button only dismisses the
										// dialog.
										ob = new AlertDialog.Builder(mActivity).setMessage("You need to login for further access!").setCancelable(false)
												.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														// Guest mode is cleared and user_key emptied before
														// the login screen starts, so that screen does not
														// see a guest session.
														editor.putBoolean("GuestLogin", false);
														editor.putString("user_key", "");
														editor.commit();
														startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
														finish();
													}
												}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														ob.cancel();
													}
												}).show();
									}else{
										gas.setStatemanage(1);
										int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
										if(totalsubmodule==1){
											gas.setClickSubInnerCircleTagId(1);
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}
										}else{
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
											}
										}
										finish();
									}
								}else{
									if(v.getId()==2){
										gas.setStatemanage(1);
										//way 1 for there is sub module
										if (Global.winobj.appobj.size()>1){
											int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
											if(totalsubmodule==1){
												gas.setClickSubInnerCircleTagId(1);
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
												}	
											}else{
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
												}
											}
										}else{//way 2 for there is no sub module
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}
										}
									/*this is for submodule clicking*/
										finish();
									}else{
										gas.setStatemanage(1);
										if (Global.winobj.appobj.size()>1){//there is sub submodule if
											int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
											if(totalsubmodule==1){
												gas.setClickSubInnerCircleTagId(1);
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
												}	
											}else{
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
												}
											}
											
										}else{
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting."));
											}
										/*this is for submodule clicking*/
											finish();
										}
										
									}										
								}
							}
						});
						module_inflater_bottomtext_textView = (TextView)child.findViewById(R.id.module_inflater_bottomtext_textView);
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						module_inflater_bottomtext_lockimageView = (ImageView)child.findViewById(R.id.module_inflater_uppertext_lockimageView);
						module_inflater_bottomtext_textView.setId(i);
						if(gas.getScreenInches()<9.0){
							module_inflater_bottomtext_textView .setTextSize(TypedValue.COMPLEX_UNIT_PT, 10f);
						}
						if(gas.isSubmoduleyesornot()){
							module_inflater_bottomtext_textView.setText(Global.winobj.appobj.get(i-1).getApptitle());
						}else{
							module_inflater_bottomtext_textView.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubtitle());
						}
						
						/*module id 2 for email free only one module, so id 3 will for lock*/
						if (sharedPreferences.getBoolean("GuestLogin", false)){/*if condition for guest login or not*/
							if (i==2){
								int resImage1 = getResources().getIdentifier("yellowlock", "drawable",getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}else if(i>2){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}	
						}else{
							if (i > 2){ 
								if(!sharedPreferences.getBoolean("goslaes_subcription", false)){
									int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
									module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
								}
							}/*for lock image view*/
						}
						module_central_ll.addView(child);
					}
				}//for loop for set all gray circles
				trophy_gold_trophy.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						Log.d("module id", "module id"+v.getId());
						Toast.makeText(mContext, "HELLO4", Toast.LENGTH_LONG).show();
						// The value is re-read at click time, so progress made after the screen
						// was built is taken into account.
						int totalmodulePercentage = sharedPreferences.getInt("totalmodulepercentagewithalltask_"+(Global.rootid+1)+"_"+Global.channelid+"_"+(Global.appid+1)+"_"+userKey, 0);
						if(totalmodulePercentage==100){
							gas.setStatemanage(1);
							if(gas.isTablet()){
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate"));
							}else{
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate_slab"));
							}
							
							finish();
						}else{
							Toast.makeText(getBaseContext(), "Need Certificate? Please complete all the modules.", Toast.LENGTH_LONG).show();
						}
					}
				});
			}else{
				scrollView = (ScrollView)findViewById(R.id.scrollView);
				DisplayMetrics dm = getResources().getDisplayMetrics();
				final float densityDpi = dm.density;
				scrollView.post(new Runnable() {
											public void run() {
												// Same idea on phones, with rows 180dp tall.
												// Example: density 3.0 and grayCirclePlace 4 give
												// 180*3.0*3 = 1620px down.
												scrollView.scrollTo(0, (int) (180*densityDpi*(grayCirclePlace-1)));
											}
											});
				LinearLayout module_central_ll = (LinearLayout)findViewById(R.id.module_central_ll);
				try{
					module_central_ll.removeAllViews();
				}catch (Exception e) {
					e.printStackTrace();
				}
				/*set all gray circles*/
				for(int i=1;i<=modulesize;i++){
					LayoutInflater inflater = 	(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View child = inflater.inflate(R.layout.child_slab,null);
					module_inflater_bottomtext_imageView_ll = (LinearLayout)child.findViewById(R.id.module_inflater_bottomtext_imageView_ll);
					module_inflater_bottomtext_imageView_ll.setTag(i);
					progress = (ProgressBar)child.findViewById(R.id.progress);
					green_tick_image = (ImageView)child.findViewById(R.id.green_tick_image);
					module_inflater_bottomtext_imageView = (ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
					module_inflater_bottomtext_imageView.setId(i);
					if(Global.serversideornot){/*if condition for check server or local images*/
						if (Global.winobj.appobj.size()>1){//true for there is submodule
							input = Global.winobj.appobj.get(i-1).getAppimagename();
						}else{
							input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubimageview();
						}
						/*For Green Tick*/
						int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+gas.getSubjectkey()+"_"+i+"_"+userKey, 0));
						if(modulePercentage>=100){/*100 for green tick*/
							Log.i("url in circle 3333333333330"," "+sharedPreferences.getString(input+Global.appid, ""));
							green_tick_image.setVisibility(View.VISIBLE);
							GlobalApplicationClass.getInstance().setImage("http://"+Global.serverlink.get(0).getTilespath()+"/" + input, module_inflater_bottomtext_imageView,"module",progress,"yes",input);
						}else{
							GlobalApplicationClass.getInstance().setImage("http://"+Global.serverlink.get(0).getTilespath()+"/" + input, module_inflater_bottomtext_imageView,"module",progress,"no",input);
						}
					}else{
						progress.setVisibility(View.GONE);
						if (Global.winobj.appobj.size()>1){//true for there is submodule
							input = Global.winobj.appobj.get(i-1).getAppimagename();
						}else{
							input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubimageview();
						}
						int identifier = getResources().getIdentifier(input+"_1", "drawable", getPackageName());
						Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), identifier);
						int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+i+"_"+userKey, 0));
						if(modulePercentage>=100){/*100 for green tick*/
							green_tick_image.setVisibility(View.VISIBLE);
							mBitmap = getRoundedCornerBitmap(mBitmap, Color.parseColor("#008000"));/*100 for green*/
						}
						module_inflater_bottomtext_imageView.setImageBitmap(mBitmap);
					}/*End Green tick*/
					
					module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
						public void onClick(View v) {
							Log.d("module id", "module id"+v.getId());
							if (Global.winobj.appobj.size()>1){//true for there is submodule
								gas.setTagIdModule(v.getId()-1);
							}else{
								gas.setTagIdModule(0);
								gas.setClickSubInnerCircleTagId(v.getId());//set id accorting to sub module 
							}
							editor.putInt("currentModule_"+userKey, v.getId());
							editor.commit();
							if (sharedPreferences.getBoolean("GuestLogin", false)){/*if condition for guest login or not*/
								// On phones a guest can open only module 1 directly. Any other
								// module goes through the sign-in prompt on GLB builds.
								if (v.getId()==1){//for guest login
									gas.setStatemanage(1);
									if (Global.winobj.appobj.size()>1){//there is sub submodule if
										int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
										if(totalsubmodule==1){
											gas.setClickSubInnerCircleTagId(1);
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}	
										}else{
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
											}
										}
									}else{
										if(gas.isTablet()){
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
										}else{
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
										}
									}
								/*this is for submodule clicking*/
									finish();
								}else{
									if(sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")){
										ob = new AlertDialog.Builder(mActivity).setMessage("You need to login for further access!").setCancelable(false)
												.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														editor.putBoolean("GuestLogin", false);
														editor.putString("user_key", "");
														editor.commit();
														if(gas.isTablet()){
															startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
														}else{
															startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
														}	
														finish();
													}
												}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														ob.cancel();
													}
												}).show();
									}else{
										if (Global.winobj.appobj.size()>1){//there is sub submodule if
											int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
											if(totalsubmodule==1){
												gas.setClickSubInnerCircleTagId(1);
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
												}	
											}else{
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
												}
											}
										}else{
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}
										}	
									}
								}
							}else{
								 // Non-guest users open modules 1 and 2 here with the same routing
								 // as later modules. Both paths pick the screen from the saved
								 // submodule count.
								 if(v.getId()<=2){
									gas.setStatemanage(1);
									if (Global.winobj.appobj.size()>1){//there is sub submodule if
										int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
										if(totalsubmodule==1){
											gas.setClickSubInnerCircleTagId(1);
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}	
										}else{
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
											}
										}
									}else{//condition there is no sub submodule
										if(gas.isTablet()){
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
										}else{
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
										}
									}
								/*this is for submodule clicking*/
									finish();
								}else{
									gas.setStatemanage(1);
									if (Global.winobj.appobj.size()>1){//there is sub submodule if
										int totalsubmodule = sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+v.getId()+"_"+userKey+"_", 0);
										if(totalsubmodule==1){
											gas.setClickSubInnerCircleTagId(1);
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}	
										}else{
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab"));
											}
										}
									}else{
										if(gas.isTablet()){
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
										}else{
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
										}
										/*this is for submodule clicking*/
										finish();
									}
									
								}
							}						
						}
					});
					module_inflater_bottomtext_textView = (TextView)child.findViewById(R.id.module_inflater_bottomtext_textView);
					module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
					module_inflater_bottomtext_textView.setId(i);
					if(gas.isSubmoduleyesornot()){
						module_inflater_bottomtext_textView.setText(Global.winobj.appobj.get(i-1).getApptitle());
					}else{
						module_inflater_bottomtext_textView.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(i-1)).getSubtitle());
					}
					// Same lock rule as the tablet strip: guest 2 yellow, guest 3+ red, and
					// non-guest 3+ red without goslaes_subcription.
					module_inflater_bottomtext_lockimageView = (ImageView)child.findViewById(R.id.module_inflater_uppertext_lockimageView);
					
					/*module id 2 for email free only one module, so id 3 will for lock*/
					if (sharedPreferences.getBoolean("GuestLogin", false)){/*if condition for guest login or not*/
						if (i==2){
							int resImage1 = getResources().getIdentifier("yellowlock", "drawable",getPackageName());
							module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
						}else if(i>2){
							int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
							module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
						}
					}else{
						if (i > 2){ 
							if(!sharedPreferences.getBoolean("goslaes_subcription", false)){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}
						}/*for lock image view*/
					}
					module_central_ll.addView(child);
				}
				ImageView leftimg = (ImageView) findViewById(R.id.gold_trophy_slab_imageview);
				sharedPreferences.getInt("totalmodulepercentagewithalltask_"+Global.appid+"_"+userKey, 0);
				leftimg.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						Log.d("module id", "module id"+v.getId());
						gas.setStatemanage(1);
						int totalmodulePercentage = sharedPreferences.getInt("totalmodulepercentagewithalltask_"+gas.getSubjectkey()+"_"+userKey, 0);
						// Only exactly 100 opens the certificate. Any other value, including a
						// missing key (0), shows the toast instead.
						if(totalmodulePercentage==100){//100 for gold trophy
							gas.setStatemanage(1);
							if(gas.isTablet()){
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate"));
							}else{
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate_slab"));
							}
							
							finish();
						}else{
							Toast.makeText(getBaseContext(), "Need Certificate? Please complete all the modules.", Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}else{
			//circle
			DisplayMetrics displaymetrics = new DisplayMetrics();
			// Raw pixel size of the display, used for all the manual margins in the circle layout.
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			displaymetricsheight = displaymetrics.heightPixels;
			displaymetricswidth = displaymetrics.widthPixels;
			Drawable d = getResources().getDrawable(R.drawable.first);
			imageHeight = d.getIntrinsicHeight();
			imageWidth = d.getIntrinsicWidth();
			Log.e("","Values : " + displaymetricsheight + " " + displaymetricswidth +  " " + imageHeight + " " + imageWidth);
			/*for tab*/
			if(gas.isTablet()){
				module_central_ll = (LinearLayout)findViewById(R.id.module_central_ll);
				// Clears the three containers so a rebuild starts from empty rows.
				module_central_ll.removeAllViewsInLayout();
				framlayout = (FrameLayout)findViewById(R.id.framlayout);
				toptextlayout = (LinearLayout)findViewById(R.id.toptextlayout);
				toptextlayout.removeAllViewsInLayout();
				bottomtextlayout = (LinearLayout)findViewById(R.id.bottomtextlayout);
				bottomtextlayout.removeAllViewsInLayout();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Vertical anchor of the bottom row, taken from the screen height and the
				// intrinsic size of the "first" drawable. Example: height 1200 and image height
				// 150 give 600 - 50 - 20 = 530. The upper row is then 530 - 225 - 20 = 285.
				bottomLayoutPoint = (displaymetricsheight/2 )-(imageHeight/3)-20;
				upperLayoutPoint = 	bottomLayoutPoint - (imageHeight*1.5f)-20;
				params.leftMargin = (int) (imageWidth/4);
				if(gas.getScreenInches()<9.0){
					params.topMargin = (int)(bottomLayoutPoint + imageWidth/3+25);
				}else{
					params.topMargin = (int)(bottomLayoutPoint + imageWidth/3-80);//for tab only
				}
				// Odd counts are placed in the bottom row and even counts in the upper row. The
				// params variable holds the margins for the next circle, and each branch reassigns
				// it at its end so the rows alternate.
				for(count=1;count<=Global.winobj.appobj.get(0).getChepterlist().size();count++){
					if(count%2 == 1){
						View child;
						if(gas.getScreenInches()<9.0){
							child = getLayoutInflater().inflate(R.layout.moduleinflate_bottomtext_smalltab,null);
						}else{
							child = getLayoutInflater().inflate(R.layout.moduleinflate_bottomtext,null);
						}
						module_inflater_bottomtext_layout = (LinearLayout)child.findViewById(R.id.module_inflater_bottomtext_layout);
						module_inflater_bottomtext_imageView = (ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
						module_inflater_bottomtext_lockimageView = (ImageView)child.findViewById(R.id.module_inflater_bottomtext_lockimageView);
						module_inflater_bottomtext_imageView.setId(count);
						progress = (ProgressBar)child.findViewById(R.id.progress);
						if(Global.serversideornot){/*if condition for check server or local images*/
							input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubimageview();
							/*For Green Tick*/
								int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+count+"_"+userKey, 0));
								if(modulePercentage>=100){/*100 for green tick*/
									GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"yes",input);
								}else{
									GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"no",input);
								}
						}else{
							input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubimageview();
							int identifier = getResources().getIdentifier(input, "drawable", getPackageName());
							Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), identifier);
							if(sharedPreferences.getBoolean("SubchepterDoneOrNot_"+Global.appid+"_"+count+"_"+userKey,false)){
								mBitmap = getRoundedCornerBitmap(mBitmap, Color.parseColor("#9ebf16"));
							}
							module_inflater_bottomtext_imageView.setImageBitmap(mBitmap);
						}
						Log.e("imageWidth","imageWidth"+imageWidth);
						// Labels are fixed at 300px wide. Their left margins (265/257 below,
						// 275/255/258 above) are fixed pixel offsets that line up with the circle
						// spacing, and they change with count so the labels keep aligned further
						// along the path.
						LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(300, LayoutParams.WRAP_CONTENT);
						final TextView textview = new TextView(this);
						textview.setGravity(Gravity.CENTER_HORIZONTAL);
						textview.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubtitle());
						textview.setTextColor(Color.parseColor("#787374"));
						textview.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
						textview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						params11.topMargin = (int) (bottomLayoutPoint+imageHeight-10);
						if(count == 1){
							params11.leftMargin = 0;
						}else{
							if(count<8){
								params11.leftMargin = 265;
							}else{
								params11.leftMargin = 257;
							}
						}
						bottomtextlayout.addView(textview, params11);
						/*module id 2 for email free only one module, so id 3 will for lock*/
						if (sharedPreferences.getBoolean("GuestLogin", false)){/*if condition for guest login or not*/
							// In the circle layout for tablets, guests get a red lock on every
							// module except the first.
							if (count!=1){//for guest login
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}
						}else{
							if (count != 1){ 
								// Paid modules stay locked unless the per-app purchase flag
								// "inapp"+appid is true.
								if(!sharedPreferences.getBoolean("inapp"+Global.appid, false)){
									int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
									module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
								}
							}/*done with lock image view*/
						}
						if (count != 1){
							Log.e("module ", "if done " + count);
							// A zero-length alpha animation from 1 to 1 with fillAfter holds the
							// circle at full opacity.
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									if (Global.winobj.appobj.size()>1){//true for there is submodule
										gas.setTagIdModule(v.getId()-1);
									}else{
										gas.setTagIdModule(0);
										// Without submodules, this layout stores the inner id as
										// the circle id minus 1.
										gas.setClickSubInnerCircleTagId(v.getId()-1);
									}
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									if (sharedPreferences.getBoolean("GuestLogin", false)){/*if condition for guest login or not*/
										ob = new AlertDialog.Builder(mActivity).setMessage(getString(R.string.strneedtologin)).setCancelable(false)
												.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														editor.putBoolean("GuestLogin", false);
														editor.putString("user_key", "");
														editor.commit();
														startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
														finish();
													}
												}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														ob.cancel();
													}
												}).show();
									}else if(sharedPreferences.getBoolean("inapp"+Global.appid, false)){
										gas.setStatemanage(1);
										if(gas.isTablet()){
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
										}else{
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
										}
										/*this is for submodule clicking*/
										finish();
									}else{
										//paid module
										gas.setFromWhereSubscriptionCall("Module");
										// Kindle builds buy through InAppActivity. Every other
										// market uses the MasterInAppClass action. Both use
										// request code 1.
										if (Global.market.equalsIgnoreCase("kindle")) {
											startActivityForResult(new Intent(getBaseContext(),InAppActivity.class),1);
										} else {
											startActivityForResult(new Intent("com.vellanex.mbaandaccounting.MasterInAppClass"),1);
										}
									}
								}
							});
						}else{//module 1 is always open
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									gas.setTagIdModule(v.getId()-1);
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									gas.setStatemanage(1);
									if(gas.isTablet()){
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
									}else{
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
									}
									/*this is for submodule clicking*/
									finish();
								}
							});
						}
						module_inflater_bottomtext_textView = (TextView)child.findViewById(R.id.module_inflater_bottomtext_textView);
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						// Label ids are shifted by totalItems+1 away from the circle ids 1..n,
						// which the click handlers read back as module numbers.
						module_inflater_bottomtext_textView.setId(count+(totalItems+1));
						module_inflater_bottomtext_textView.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubtitle());
						module_central_ll.addView(child, params);
						//add connector image
						if(count!=totalItems){
							ImageView connectorImageView = new ImageView(this);
							connectorImageView.setTag(count);						
							if(gas.getScreenInches()<9.0){
								connectorImageView.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {}
								});
							}else{
								connectorImageView.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {}
								});
							}
							params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							if(gas.getScreenInches()<9.0){
								params.topMargin = (int)((displaymetricsheight/2) - (imageHeight/3)-25);//25 for small tablet
							}else{
								params.topMargin = (int)((displaymetricsheight/2) - (imageHeight/2)-80);//for tab only
							}
							module_central_ll.addView(connectorImageView, params);
						}else{//for last image
							ImageView connectorImageView = new ImageView(this);
							connectorImageView.setTag(count);
							connectorImageView.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {}
							});
							params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							if(gas.getScreenInches()<9.0){
								params.topMargin = (int)(((displaymetricsheight/2) - (imageHeight/3)));
							}else{
								params.topMargin = (int)((displaymetricsheight/2) - (imageHeight/2)-100);//for tab only
							}
							module_central_ll.addView(connectorImageView, params);
						}
						params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						params.leftMargin = params.leftMargin ;
						if(gas.getScreenInches()<9.0){
							params.topMargin = (int)upperLayoutPoint + 135;
						}else{
							params.topMargin = (int)upperLayoutPoint + 50;//for tab only
						}	
					}else{
						View child;
						if(gas.getScreenInches()<9.0){
							child = getLayoutInflater().inflate(R.layout.moduleinflate_uppertext_smalltab,null);
						}else{
							child = getLayoutInflater().inflate(R.layout.moduleinflate_uppertext,null);
						}
						module_inflater_bottomtext_layout = (LinearLayout)child.findViewById(R.id.module_inflater_uppertext_layout);
						module_inflater_bottomtext_imageView = (ImageView)child.findViewById(R.id.module_inflater_uppertext_imageView);
						module_inflater_bottomtext_lockimageView = (ImageView)child.findViewById(R.id.module_inflater_uppertext_lockimageView);
						module_inflater_bottomtext_imageView.setId(count);
						progress = (ProgressBar)child.findViewById(R.id.progress);
						input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubimageview();
						// Keeps the image name up to its first dot. The name must contain a '.',
						// because indexOf returns -1 otherwise and substring(0, -1) throws
						// StringIndexOutOfBoundsException.
						output = input.substring(0, input.indexOf('.'));
						int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+count+"_"+userKey, 0));
						if(modulePercentage>=100){/*100 for green tick*/
							GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"yes",input);
						}else{
							GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"no",input);
						}
						LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(300, LayoutParams.WRAP_CONTENT);
						final TextView textview = new TextView(this);
						textview.setGravity(Gravity.CENTER_HORIZONTAL);
						textview.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubtitle());
						textview.setTextColor(Color.parseColor("#787374"));
						textview.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
						textview.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						params11.topMargin = (int) upperLayoutPoint-10;
						if(count<7){
							params11.leftMargin = 275;
						}else if(count<15){
							params11.leftMargin = 255;
						}else{
							params11.leftMargin = 258;
						}
						toptextlayout.addView(textview, params11);
						/*module id 2 for email free only one module, so id 3 will for lock*/
						if (sharedPreferences.getBoolean("GuestLogin", false)){
							if (count==2){
								int resImage1 = getResources().getIdentifier("yellowlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}else if(count>2){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}
						}else{
							if (count>2){ 
								if(!sharedPreferences.getBoolean("inapp"+Global.appid, false)){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
								}
							}
						}/*done with with lock image view*/	
						if(count!=1){
							Log.e("module ", "else done " + count);
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									gas.setTagIdModule(v.getId()-1);
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									if (sharedPreferences.getBoolean("GuestLogin", false)){//for guest login
										ob = new AlertDialog.Builder(mActivity).setMessage("You need to login for further access!").setCancelable(false)
												.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														editor.putBoolean("GuestLogin", false);
														editor.putString("user_key", "");
														editor.commit();
														startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
														finish();
													}
												}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														ob.cancel();
													}
												}).show();
									}else{
										if(v.getId()==2){//for free half circle click event
											gas.setStatemanage(1);
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}
											/*this is for submodule clicking*/
											finish();
										}else{
											if(sharedPreferences.getBoolean("inapp"+Global.appid, false)){
												gas.setStatemanage(1);
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
												}
												/*this is for submodule clicking*/
												finish();
											}else{
												//paid module
												gas.setFromWhereSubscriptionCall("Module");
												if (Global.market.equalsIgnoreCase("kindle")) {
													startActivityForResult(new Intent(getBaseContext(),InAppActivity.class),1);
												} else {
													startActivityForResult(new Intent("com.vellanex.mbaandaccounting.MasterInAppClass"),1);
												}
											}
										}
									}
								}
							});
						}else{//module is 1 for open and close
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									gas.setTagIdModule(v.getId()-1);
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									gas.setStatemanage(1);
									if(gas.isTablet()){
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
									}else{
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
									}
									/*this is for submodule clicking*/
									finish();
									finish();
								}
							});
						}
						module_inflater_bottomtext_textView = (TextView)child.findViewById(R.id.module_inflater_uppertext_textView);
						module_inflater_bottomtext_textView.setId(count+(totalItems+1));
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						module_inflater_bottomtext_textView.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubtitle());
						module_central_ll.addView(child, params);
						//add connector image
						ImageView connectorImageView = new ImageView(this);
						connectorImageView.setTag(count);
						if(gas.getScreenInches()<9.0){
							connectorImageView.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {}
							});
						}else{
							connectorImageView.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {}
							});
						}
						params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						if(gas.getScreenInches()<9.0){
							params.topMargin = (int)((displaymetricsheight/2) - (imageHeight/3)-25);
						}else{
							params.topMargin = (int)((displaymetricsheight/2) - (imageHeight/2)-80);
						}
						module_central_ll.addView(connectorImageView, params);
						params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						params.leftMargin = params.leftMargin ;
						if(gas.getScreenInches()<9.0){
							params.topMargin = (int)(bottomLayoutPoint + imageWidth/3+25);
						}else{
							params.topMargin = (int) (displaymetricsheight/2) - 100;
						}
					}
				}
				// add gold trophy icon image
				ImageView trophy = new ImageView(this);
				trophy.setTag(count);
				trophy.setBackgroundResource(R.drawable.gold_trophy);
				trophy.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						// The percentage is stored as an int, and only exactly 100 unlocks the
						// certificate. The key spelling "toatalModulePercentage_" must match where
						// it is written.
						int getForMixPercentage =sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey, 0);
						if(getForMixPercentage==100){
							gas.setStatemanage(1);
							if(gas.isTablet()){
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate"));
							}else{
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate_slab"));
							}
							finish();
						}else{
							Toast.makeText(getBaseContext(), "Need Certificate? Please complete all the modules.", Toast.LENGTH_LONG).show();
						}
					}
				});
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// After the loop, count is one past the last module. An even count means the
				// module count was odd, so the last module sat in the bottom row and the trophy
				// goes in the upper row. Example: 5 modules leave count at 6, so upperLayoutPoint
				// is used.
				if(count%2 == 0){
					if(gas.getScreenInches()<9.0){
						params.topMargin = (int)upperLayoutPoint + 160;
					}else{
						params.topMargin = (int)upperLayoutPoint + 30;
					}		
				}else{
					// A fresh LayoutParams starts with a left margin of 0, so this gives -60,
					// pulling the trophy left.
					params.leftMargin = params.leftMargin - 60;
					if(gas.getScreenInches()<9.0){
						params.topMargin = (int)((displaymetricsheight/2) - (imageHeight/3)-25);
					}else{
						params.topMargin = (int)((displaymetricsheight/2) - (imageHeight/2)+25);
					}
				}
				module_central_ll.addView(trophy, params);
			}else{
				/*for mobile*/
				module_central_ll = (LinearLayout)findViewById(R.id.module_central_ll);
				module_central_ll.removeAllViewsInLayout();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Phone connectors are placed from the screen width. Example: width 720 gives
				// centre 360 and a seventh of 102.86, so the connector margin is int(257.14) =
				// 257.
				centerPointSlab  = displaymetricswidth/2;//center point is half
				middleForDots	 = displaymetricswidth/7;
				params.leftMargin = 0; //default
				params.topMargin = 0;
				// Same odd/even alternation on phones: odd counts use the layout with text on the
				// right, even counts the one with text on the left.
				for(count=1;count<=Global.winobj.appobj.get(0).getChepterlist().size();count++){ 
					if(count%2 == 1){ //odd number
						/*right_text*/
						View child = getLayoutInflater().inflate(R.layout.moduleinflate_righttext,null);
						module_inflater_bottomtext_layout = (LinearLayout)child.findViewById(R.id.module_inflater_righttext_layout);
						module_inflater_bottomtext_imageView = (ImageView)child.findViewById(R.id.module_inflater_righttext_imageView);
						module_inflater_bottomtext_lockimageView = (ImageView)child.findViewById(R.id.module_inflater_bottomtext_lockimageView);
						module_inflater_bottomtext_lockimageView.setId(count);
						module_inflater_bottomtext_imageView.setId(count);
						progress = (ProgressBar)child.findViewById(R.id.progress);
						input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubimageview();
						// The image name must contain a dot here too, or substring throws.
						output = input.substring(0, input.indexOf('.'));
						/*start for green ticks*/
						int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+count+"_"+userKey, 0));
						if(modulePercentage>=100){/*100 for green tick*/
							GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"yes",input);
						}else{
							GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"no",input);
						}
						/*end for green ticks*/
						/*add lock image*/
						/*module id 2 for email free only one module, so id 3 will for lock*/
						if (sharedPreferences.getBoolean("GuestLogin", false)){/*if condition for guest login or not*/
							if (count==2){
								int resImage1 = getResources().getIdentifier("yellowlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}else if(count>2){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}
						}else{
							if (count>2){ 
								if(!sharedPreferences.getBoolean("inapp"+Global.appid, false)){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
								}
							}/*done with with lock image view*/
						}
						/*end add lock image*/
						if(count!=1){
							Log.e("module ", "if done " + count);
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									gas.setTagIdModule(v.getId()-1);
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									if (sharedPreferences.getBoolean("GuestLogin", false)){//for guest login
										ob = new AlertDialog.Builder(mActivity).setMessage("You need to login for further access!").setCancelable(false)
												.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														editor.putBoolean("GuestLogin", false);
														editor.putString("user_key", "");
														editor.commit();
														startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
														finish();
													}
												}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														ob.cancel();
													}
												}).show();
									}else{
										if(sharedPreferences.getBoolean("inapp"+Global.appid, false)){
											gas.setStatemanage(1);
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}
											/*this is for submodule clicking*/
											finish();
										}else{
											gas.setFromWhereSubscriptionCall("Module");
											if (Global.market.equalsIgnoreCase("kindle")) {
												startActivityForResult(new Intent(getBaseContext(),InAppActivity.class),1);
											} else {
												startActivityForResult(new Intent("com.vellanex.mbaandaccounting.MasterInAppClass"),1);
											}
										}
									}
								}
							});
						}else{//module is 1 for open and closed
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									gas.setTagIdModule(v.getId()-1);
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									gas.setStatemanage(1);
									if(gas.isTablet()){
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
									}else{
										startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
									}
									/*this is for submodule clicking*/
									finish();
									finish();
								}
							});
						}
						module_inflater_bottomtext_textView = (TextView)child.findViewById(R.id.module_inflater_righttext_textView);
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						module_inflater_bottomtext_textView.setTextColor(Color.parseColor("#787374"));
						// Label size is forced to 12pt except on high-resolution phones, which
						// keep the size from the layout.
						if(!gas.isSlabWithHighResolution()){
							module_inflater_bottomtext_textView .setTextSize(TypedValue.COMPLEX_UNIT_PT, 12f);
						}
						// Same label-id offset as the tablet layout, so the circle ids keep
						// meaning "module number".
						module_inflater_bottomtext_textView.setId(count+(totalItems+1));
						module_inflater_bottomtext_textView.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubtitle());
						module_central_ll.addView(child, params);
						//add connector image
						if(count!=totalItems){
							ImageView connectorImageView = new ImageView(this);
							connectorImageView.setTag(count);
						
							connectorImageView.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {}
							});
							LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	///for right
							// Aligns the connector between this circle and the next, using the
							// centre minus one seventh of the width.
							params1.leftMargin = (int) (centerPointSlab - middleForDots);//block size for small circle
							module_central_ll.addView(connectorImageView, params1);
						}else{//for last image
							ImageView connectorImageView = new ImageView(this);
							connectorImageView.setTag(count);
							connectorImageView.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {}
							});
							params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	///for right
							params.leftMargin = (int) (centerPointSlab - middleForDots);//block size for small circle
							module_central_ll.addView(connectorImageView, params);
						}
						// Resets params so the next circle starts with zero margins.
						params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	
					}else{/*end for odd number*/
						/*left_text*/
						View child = getLayoutInflater().inflate(R.layout.moduleinflate_lefttext,null);
						module_inflater_bottomtext_layout = (LinearLayout)child.findViewById(R.id.module_inflater_lefttext_layout);
						module_inflater_bottomtext_imageView = (ImageView)child.findViewById(R.id.module_inflater_lefttext_imageView);
						module_inflater_bottomtext_lockimageView = (ImageView)child.findViewById(R.id.module_inflater_lefttext_lockimageView1);
						module_inflater_bottomtext_lockimageView.setId(count);
						module_inflater_bottomtext_imageView.setId(count);
						input = ((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubimageview();
						// Same requirement: an image name with no '.' makes substring throw.
						output = input.substring(0, input.indexOf('.'));
						progress = (ProgressBar)child.findViewById(R.id.progress);
						/*start for green ticks*/
						int modulePercentage = Math.round(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+count+"_"+userKey, 0));
						
						if(modulePercentage>=100){/*100 for green tick*/
							GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"yes",input);
						}else{
							GlobalApplicationClass.getInstance().setImage(Global.serverlink.get(Global.appid-1).getTilespath() + input, module_inflater_bottomtext_imageView,"module",progress,"no",input);
						}
						/*end for green ticks*/
						/*start for lock*/
						/*module id 2 for email free only one module, so id 3 will for lock*/
						if (sharedPreferences.getBoolean("GuestLogin", false)){
							if (count==2){
								int resImage1 = getResources().getIdentifier("yellowlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}else if(count>2){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
							}
						}else{
							if (count>2){ 
								if(!sharedPreferences.getBoolean("inapp"+Global.appid, false)){
								int resImage1 = getResources().getIdentifier("redlock", "drawable",	getPackageName());
								module_inflater_bottomtext_lockimageView.setImageResource(resImage1);
								}
							}
						}/*done with with lock image view*/	
						if(count!=1){
							Log.e("module ", "else done " + count);
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									gas.setTagIdModule(v.getId()-1);
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									if (sharedPreferences.getBoolean("GuestLogin", false)){//for guest login
										ob = new AlertDialog.Builder(mActivity).setMessage("You need to login for further access!").setCancelable(false)
												.setPositiveButton("Sign In", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														editor.putBoolean("GuestLogin", false);
														editor.putString("user_key", "");
														editor.commit();
														startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
														finish();
													}
												}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														ob.cancel();
													}
												}).show();
									}else{
										if(v.getId()==2){//for free half circle click event
											gas.setStatemanage(1);
											if(gas.isTablet()){
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
											}else{
												startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
											}
											/*this is for submodule clicking*/
											finish();
										}else{
											if(sharedPreferences.getBoolean("inapp"+Global.appid, false)){
												gas.setStatemanage(1);
												if(gas.isTablet()){
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
												}else{
													startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
												}
												/*this is for submodule clicking*/
												finish();
											}else{
												//paid module
												gas.setFromWhereSubscriptionCall("Module");
												if (Global.market.equalsIgnoreCase("kindle")) {
													startActivityForResult(new Intent(getBaseContext(),InAppActivity.class),1);
												} else {
													startActivityForResult(new Intent("com.vellanex.mbaandaccounting.MasterInAppClass"),1);
												}
											}
										}
									}
								}
							});
						}else{//if module is 1 then open and closed
							AlphaAnimation alpha = new AlphaAnimation(1f, 1f);
							alpha.setDuration(0);
							alpha.setFillAfter(true);
							module_inflater_bottomtext_imageView.startAnimation(alpha);
							module_inflater_bottomtext_imageView.setOnClickListener(new OnClickListener(){
								public void onClick(View v) {
									gas.setTagIdModule(v.getId()-1);
									editor.putInt("currentModule_"+userKey, v.getId());
									editor.commit();
									if(sharedPreferences.getBoolean("inapp", false)){
										gas.setStatemanage(1);
										if(gas.isTablet()){
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
										}else{
											startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
										}
										/*this is for submodule clicking*/
										finish();
									}else{
										gas.setFromWhereSubscriptionCall("Module");
										if (Global.market.equalsIgnoreCase("kindle")) {
											startActivityForResult(new Intent(getBaseContext(),InAppActivity.class),1);
										} else {
											startActivityForResult(new Intent("com.vellanex.mbaandaccounting.MasterInAppClass"),1);
										}
									}
								}
							});
						}
						module_inflater_bottomtext_textView = (TextView)child.findViewById(R.id.module_inflater_lefttext_textView);
						module_inflater_bottomtext_textView.setId(count+(totalItems+1));
						module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
						if(!gas.isSlabWithHighResolution()){
							module_inflater_bottomtext_textView .setTextSize(TypedValue.COMPLEX_UNIT_PT, 12f);
						}
						module_inflater_bottomtext_textView.setTextColor(Color.parseColor("#787374"));
						module_inflater_bottomtext_textView.setText(((WindowXmlParse.Chepter)Global.winobj.appobj.get(0).getChepterlist().get(count-1)).getSubtitle());
						module_central_ll.addView(child, params);
						//add connector image
						ImageView connectorImageView = new ImageView(this);
						connectorImageView.setTag(count);
					
						connectorImageView.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {}
						});
						LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						params1.leftMargin = (int) (centerPointSlab - middleForDots);
						module_central_ll.addView(connectorImageView, params1);
						params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					}
				}
				//add gold trophy icon image
				ImageView trophy = new ImageView(this);
				trophy.setTag(count);
				trophy.setBackgroundResource(R.drawable.gold_trophy);
				trophy.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						int getForMixPercentage =sharedPreferences.getInt("toatalModulePercentage_"+Global.appid+"_"+userKey, 0);
						if(getForMixPercentage==100){
							gas.setStatemanage(1);
							if(gas.isTablet()){
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate"));
							}else{
								startActivity(new Intent("com.vellanex.mbaandaccounting.certificate_slab"));
							}
							finish();
						}else{
							Toast.makeText(getBaseContext(), "Need Certificate? Please complete all the modules.", Toast.LENGTH_LONG).show();
						}
					}
				});
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				 
				// An odd count here means an even number of modules, so the trophy is shifted left
				// of centre. Example: width 720 gives 360 - 102.86*3 - 50 = 1.43, so the left
				// margin is 1px. With an odd number of modules it sits at the centre point, 360.
				if(count%2 == 1){
					params.leftMargin = (int) (centerPointSlab - middleForDots*3-50);
				}else{
					params.leftMargin = (int) (centerPointSlab);
				}
				module_central_ll.addView(trophy, params);
				/*done with gold trophy icon image*/
			}			
		}
	}

}
