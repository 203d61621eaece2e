/*
 * Builds a nested, tap-to-expand list of course content inside a caller-supplied LinearLayout,
 * taking its data from the shared Global.winobj tree and per-user progress from a
 * SecurePreferences store. The constructor picks one of two paths. With more than one module it
 * builds a three-level module, chapter and task tree; otherwise it builds a two-level chapter and
 * task tree. Each path first fills parentlist with beans, then a view method inflates rows from
 * those beans, loads row images through GlobalApplicationClass.setImage and wires the handlers.
 * Touching a header row toggles its nested container. Clicking a task row copies its decoded id
 * into the application object and starts an activity chosen by the task type.
 */
package com.vellanex.mbaandaccounting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * Everything runs from the constructor, so creating an instance is what builds and renders the
 * list; no later call is needed.
 */
public class CommonListViewAcitivity {
	/**
	 * Outer container that receives one inflated row per parentlist entry; it is emptied before
	 * each build so rebuilding does not duplicate rows.
	 */
	LinearLayout mLinearListView;
	/**
	 * Filled by whichever builder the constructor picks, then read by the matching view method; on
	 * the single-module path its entries hold tasks directly instead of chapters.
	 */
	ArrayList<ParentListViewBean> parentlist;
	/**
	 * Reassigned for every chapter, so after a build it only refers to the last chapter's task
	 * list; each bean keeps its own list reference.
	 */
	ArrayList<ChildViewBean> childlist;
	ArrayList<SubChildListViewBean> subchildlist;
	Context mContext;
	/** variable for sharedPreferences and SharedPreferences.Editor */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Suffix of every per-user preference key read here; it is "" when no user key has been
	 * stored.
	 */
	private String userKey;
	
	/** Call to application class for global variables */
	private GlobalApplicationClass gas;
	/**
	 * One flag shared by every module or chapter header row, not one per row. A touch flips it
	 * based on the last touched row, and a rebuild opens or closes all first-level containers
	 * together.
	 */
	boolean isFirstViewClick=false;
	/**
	 * Same sharing as isFirstViewClick, but for the chapter header rows on the three-level path.
	 */
	boolean isSecondViewClick=false;
	
	/**
	 * Overwritten for each header row, so after a build it refers to the last row's progress bar;
	 * each setImage call receives the current one.
	 */
	ProgressBar progress;
	ProgressBar progress1;
	/**
	 * Reused per row to hold the image file name that is appended to the tiles URL.
	 */
	String input;
	String output;
	
	
	/** side menu */
	private ActionBarDrawerToggle mDrawerToggle;
	private DrawerLayout mDrawerLayout;
	String imagename;
	
	/**
	 * Requires the application object to be a GlobalApplicationClass, or the cast throws
	 * ClassCastException. It also needs Global.winobj to be populated, because the branch below
	 * reads its module list right away.
	 */
	public CommonListViewAcitivity(Context context,LinearLayout mLinearListView ){
		this.mContext = context;
		
		gas=((GlobalApplicationClass) mContext.getApplicationContext());
		// The store name includes the package name, and the progress keys read later must come
		// from this same store.
		sharedPreferences = new SecurePreferences(mContext, "sharedPreferences_"+mContext.getPackageName());
		editor = sharedPreferences.edit();
		userKey = sharedPreferences.getString("user_key", "");
		this.mLinearListView = mLinearListView;
		// The module count decides the tree shape: with two or more modules they become top-level
		// rows; with one, that module's chapters become top-level rows.
		if(Global.winobj.appobj.size()>1){
			callforexpandableadapter();	
		}
		else{
			callforexpandableadapterwithoutsubmilstone();	
		}
		
	
	}
	/**
	 * builds the module / chapter / task tree when there are several modules
	 */
	private void callforexpandableadapter() {
		/** Creating ArrayList for ArrayList of ParentListBean class */
		parentlist = new ArrayList<ParentListViewBean>();   

		// The bound comes from the application object, but the loop reads appobj.get(i), so
		// getTotalModule must not exceed the module list's size.
		for (int i = 0; i < gas.getTotalModule(); i++) {
			ParentListViewBean paerentbean = new ParentListViewBean();
			paerentbean.setText(Global.winobj.appobj.get(i).getApptitle());
			paerentbean.setImagename(Global.winobj.appobj.get(i).getAppimagename());
		
			
			subchildlist=new ArrayList<SubChildListViewBean>();
			// Chapter count per module comes from preferences. For example, rootid 0, channelid 2,
			// appid 1, module index 0 and userKey "u7" give key "totalsubmodule_1_3_2_1_u7_". The
			// count defaults to 0, which leaves that module with no chapter rows.
			int sizeOfTaskList = sharedPreferences.getInt("totalsubmodule_"
					+ (Global.rootid+1) + "_" + (Global.channelid + 1) + "_"
					+ (Global.appid + 1) + "_" + (i + 1) + "_" + userKey + "_", 0);
			// Each j indexes getChepterlist(), so the stored count must not exceed that list's
			// size.
			for(int j=0;j<sizeOfTaskList;j++){
				SubChildListViewBean subchildbean = new SubChildListViewBean();
				subchildbean.setText(Global.winobj.appobj.get(i).getChepterlist().get(j).getSubtitle());
				subchildbean.setImagename(Global.winobj.appobj.get(i).getChepterlist().get(j).getSubimageview());
				
				
				/** Creating ArrayList for getting multiple list of data */
			    childlist=new ArrayList<ChildViewBean>();
			    
			    String orderNo,taskid,content;
				// Every video in the chapter becomes its own task row. Quiz, tutorial and
				// flashcard below each add at most one row, always from element 0 of their list.
				// Row order is videos, then quiz, tutorial, flashcard.
				if(Global.winobj.appobj.get(i).getChepterlist().get(j).isVideobool()){
					int videosiz=Global.winobj.appobj.get(i).getChepterlist().get(j).getVideolist().size();
					for(int k=0;k<videosiz;k++){
						orderNo = String.valueOf(Global.winobj.appobj.get(i).getChepterlist().get(j).getVideolist().get(k).getOrderno());
						taskid = String.valueOf(Global.winobj.appobj.get(i).getChepterlist().get(j).getVideolist().get(k).getTaskid());
						content = Global.winobj.appobj.get(i).getChepterlist().get(j).getVideolist().get(k).getStreamingvideo();
						
						
						ChildViewBean childbean = new ChildViewBean();
						childbean.setText("Video");
						childbean.setImagename("video");
						// The id packs five underscore-separated fields: one-based module,
						// one-based chapter, order number, task id and content. For example,
						// module 2, chapter 3, order 1 and task 45 with content "intro.mp4" give
						// "2_3_1_45_intro.mp4".
						childbean.setId((i+1)+"_"+(j+1)+"_"+orderNo+"_"+taskid+"_"+content);
						
						childlist.add(childbean);
					}
					
				}
				// Only the first quiz entry is read, so a quiz flag with an empty quiz list throws
				// IndexOutOfBoundsException.
				if(Global.winobj.appobj.get(i).getChepterlist().get(j).isQuizbool()){
					orderNo = String.valueOf(Global.winobj.appobj.get(i).getChepterlist().get(j).getQuizlist().get(0).getOrderno());
					taskid = String.valueOf(Global.winobj.appobj.get(i).getChepterlist().get(j).getQuizlist().get(0).getTaksid());
					content = Global.winobj.appobj.get(i).getChepterlist().get(j).getQuizlist().get(0).getQuizhtmlview();
					
					
					ChildViewBean childbean = new ChildViewBean();
					childbean.setText("Quiz");
					childbean.setImagename("quiz");
					childbean.setId((i+1)+"_"+(j+1)+"_"+orderNo+"_"+taskid+"_"+content);
					
				childlist.add(childbean);
				}
				if(Global.winobj.appobj.get(i).getChepterlist().get(j).isTutorialbool()){
					orderNo = String.valueOf(Global.winobj.appobj.get(i).getChepterlist().get(j).getTutoriallist().get(0).getOrderno());
					taskid = String.valueOf(Global.winobj.appobj.get(i).getChepterlist().get(j).getTutoriallist().get(0).getTaksid());
					content = Global.winobj.appobj.get(i).getChepterlist().get(j).getTutoriallist().get(0).getTutorialhtmlview();
					
					
					ChildViewBean childbean = new ChildViewBean();
					childbean.setText("Tutorial");
					childbean.setImagename("tutorial");
					childbean.setId((i+1)+"_"+(j+1)+"_"+orderNo+"_"+taskid+"_"+content);
					
				childlist.add(childbean);
				}
				if(Global.winobj.appobj.get(i).getChepterlist().get(j).isCardbool()){
					orderNo = String.valueOf(Global.winobj.appobj.get(i).getChepterlist().get(j).getFlashcardlist().get(0).getOrderno());
					taskid = String.valueOf(Global.winobj.appobj.get(i).getChepterlist().get(j).getFlashcardlist().get(0).getTaksid());
					content = Global.winobj.appobj.get(i).getChepterlist().get(j).getFlashcardlist().get(0).getFlashcardhtmlview();
					
					
					ChildViewBean childbean = new ChildViewBean();
					childbean.setText("Flashcard");
					childbean.setImagename("flashcard");
					childbean.setId((i+1)+"_"+(j+1)+"_"+orderNo+"_"+taskid+"_"+content);
				
				childlist.add(childbean);
				}
				/** set the arraylist in childviewlist */
	            subchildbean.setChildviewlist(childlist);
				// The chapter keeps the task list built just above, and the module receives the
				// chapters in j order.
				subchildlist.add(subchildbean);
				Log.d("childlist size "+childlist.size(),"");
				
			}
			
			// The finished chapters are attached before the module bean is added, so
			// callForMultiList can walk module, chapter and task in one pass.
			paerentbean.setSubchildlistview(subchildlist);
			parentlist.add(paerentbean);
		}
		// Build the views from the collected data
		callForMultiList();
	}
	/**
	 * Turns parentlist into nested views. It builds one rowlayout per module, one subgroudlist row
	 * per chapter inside that module's linear_scroll, and one childlayout row per task inside the
	 * chapter's linear_scroll_third. Each child row is added to its parent row before the parent
	 * is added to the outer container.
	 */
	private void callForMultiList() {
		
		mLinearListView.removeAllViews();
		for (int i =0  ; i <parentlist.size(); i++) {
		
			LayoutInflater inflater = (LayoutInflater)mContext.
	                 getApplicationContext().getSystemService(
	                    Context.LAYOUT_INFLATER_SERVICE);  
	        // Inflating with a null parent means the row's root layout params are not applied from
	        // XML until it is added to a container.
	        View mLinearView = inflater.inflate(R.layout.rowlayout, null);
		
			final TextView mProductName = (TextView)mLinearView.findViewById(R.id.textViewName);
			final RelativeLayout mLinearFirstArrow = (RelativeLayout)mLinearView.findViewById(R.id.linearFirst);
			final ImageView mImageArrowFirst = (ImageView)mLinearView.findViewById(R.id.imageFirstArrow);
	        final LinearLayout mLinearScrollSecond = (LinearLayout)mLinearView.findViewById(R.id.linear_scroll);
	        progress = (ProgressBar)mLinearView.findViewById(R.id.progress);
	        
	        // This matches the constructor's branch, so on this path the module image is used,
	        // indexed by the same i as parentlist.
	        if(Global.winobj.appobj.size()>1){
	        	input = Global.winobj.appobj.get(i).getAppimagename();
			}
			else{
				input = Global.winobj.appobj.get(0).getChepterlist().get(i).getSubimageview();
			}
	        Log.i("url in circle 00000000000"," "+sharedPreferences.getString(input+""+Global.appid, ""));
			
				
				// Completion is stored per module with a one-based index. For example, rootid 0,
				// channelid 2, appid 1, i 0 and userKey "u7" read "modulePercentage_1_3_2_1_u7",
				// which defaults to 0.
				float percent=sharedPreferences.getFloat("modulePercentage_"+(Global.rootid+1)+"_"+(Global.channelid+1)+"_"+(Global.appid+1)+"_"+(i+1)+"_"+userKey, 0);
				int roundedpercent=Math.round(percent);
				// Math.round turns 99.5 into 100, so that value already counts as complete and is
				// passed to setImage as "yes"; 99.4 rounds to 99 and passes "no".
				if(roundedpercent>=100){
					GlobalApplicationClass
	        		.getInstance()
	        		.setImage(
	        				"https://"
	        						+ Global.serverlink.get(0).getTilespath()+"/"
	        						+ input,
	        				mImageArrowFirst, "module", progress, "yes", input);

			
				}
				/** module not completed yet */
				else{
					GlobalApplicationClass
					.getInstance()
					.setImage(
							"https://"
									+ Global.serverlink.get(0).getTilespath()+"/"
									+ input,
							mImageArrowFirst, "module", progress, "no", input);

				}
			// Initial visibility follows the shared flag, so every module's chapter container
			// starts in the same state.
			if(isFirstViewClick==false){
				mLinearScrollSecond.setVisibility(View.GONE);
			}
			else{
				mLinearScrollSecond.setVisibility(View.VISIBLE);				
			}
			/** first row of list on touch handler */
			mLinearFirstArrow.setOnTouchListener(new View.OnTouchListener() {
				
				// Toggles on every touch event that reaches the listener, whatever its action; the
				// captured container is this row's own, even though the flag is shared.
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(isFirstViewClick==false){
						isFirstViewClick=true ;
						mLinearScrollSecond.setVisibility(View.VISIBLE);
					}else{
						isFirstViewClick=false;
						mLinearScrollSecond.setVisibility(View.GONE);
					}
					
					
					
					
					// Returning false leaves the event unconsumed, so the view's own touch
					// handling still runs after the toggle.
					return false;
				}
			});
			
			String name = parentlist
					.get(i).getText();
			mProductName.setText(name);

			/** second row (chapters) of each module start */
			for (int k = 0; k < parentlist.get(i).getSubchildlistview().size(); k++){
				// One chapter row per bean; the chapter image below is read from Global.winobj
				// with the same i and k, so the beans and the global tree must have the same
				// shape.
				LayoutInflater inflater1 = (LayoutInflater)mContext.
		                 getApplicationContext().getSystemService(
		                    Context.LAYOUT_INFLATER_SERVICE);  
		        View mLinearView1 = inflater1.inflate(R.layout.subgroudlist, null);
		    

				final TextView mSubItemName =(TextView)mLinearView1.findViewById(R.id.textViewTitle);
				final RelativeLayout mLinearSecondArrow = (RelativeLayout)mLinearView1.findViewById(R.id.linearSecond);
				final ImageView mImageArrowSecond = (ImageView)mLinearView1.findViewById(R.id.imageSecondArrow);
		        final LinearLayout mLinearScrollThird = (LinearLayout)mLinearView1.findViewById(R.id.linear_scroll_third);
		        progress1 = (ProgressBar)mLinearView1.findViewById(R.id.progress);
		        
		        // This local shadows the input field. Chapter images always use the "grid" type
		        // and "no" regardless of progress.
		        String input = Global.winobj.appobj.get(i).getChepterlist().get(k).getSubimageview();
		        GlobalApplicationClass
				.getInstance()
				.setImage(
						"https://"
								+ Global.serverlink.get(0).getTilespath()+"/"
								+ input,
								mImageArrowSecond, "grid", progress1, "no", input);
		        
		        
		        
				// All chapter containers start in the same state because the flag is shared across
				// chapters of every module.
				if(isSecondViewClick==false){
					mLinearScrollThird.setVisibility(View.GONE);
				}
				else{
					mLinearScrollThird.setVisibility(View.VISIBLE);				
				}
				/** second row of list on touch handler */
				mLinearSecondArrow.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if(isSecondViewClick==false){
							isSecondViewClick=true ;
							mLinearScrollThird.setVisibility(View.VISIBLE);
						}else{
							isSecondViewClick=false;
							mLinearScrollThird.setVisibility(View.GONE);
						}
						
						
						return false;
					}
				});

				
				String catName = parentlist.get(i).getSubchildlistview().get(k).getText();
				mSubItemName.setText(catName);
				
				
				
				/**adding third row data start here */
				
				for(int m=0;m<parentlist.get(i).getSubchildlistview().get(k).getChildviewlist().size();m++){
					// One task row per bean, in the order the builder added them.
					LayoutInflater inflater2 = (LayoutInflater)mContext.
			                 getApplicationContext().getSystemService(
			                    Context.LAYOUT_INFLATER_SERVICE);  
			        View mLinearView2 = inflater2.inflate(R.layout.childlayout, null);
			    
			        
			        final TextView mItemName =(TextView)mLinearView2.findViewById(R.id.textViewItemName);
			        final ImageView imagethirdrow =(ImageView)mLinearView2.findViewById(R.id.imagethirdrow);
			        String thirdItemName = parentlist.get(i).getSubchildlistview().get(k).getChildviewlist().get(m).getText();
					mItemName.setText(thirdItemName);
					
					
					imagename = parentlist.get(i).getSubchildlistview().get(k).getChildviewlist().get(m).getImagename();
					// getIdentifier returns 0 when no drawable has that name, and
					// setBackgroundResource(0) then removes the background.
					int id = mContext.getResources().getIdentifier(imagename,
							"drawable", mContext.getPackageName());
					imagethirdrow.setBackgroundResource(id);
					
					// The tag holds the task type name ("video", "quiz", "tutorial" or
					// "flashcard"), which onClick uses to pick the activity.
					mLinearView2.setTag(imagename);
					
					/** id format: module_chapter_orderno_taskid_content */
					final String idsbyDash[]=parentlist.get(i).getSubchildlistview().get(k).getChildviewlist().get(m).getId().split("_", 5);

					// The split uses a limit of 5, so any underscores inside the content field
					// stay in the last part. For example, "2_3_1_45_part_a.mp4" gives 2, 3, 1, 45
					// and "part_a.mp4". The first four fields must hold digits only, or
					// Integer.parseInt throws NumberFormatException on click.
					mLinearView2.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							// The module index is stored zero-based by undoing the +1 from the
							// builder; the chapter and order values are passed as they are.
							gas.setTagIdModule(Integer.parseInt(idsbyDash[0])-1);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(idsbyDash[1]));
							gas.setClickInnerCircleTagId(Integer.parseInt(idsbyDash[2]));
							gas.setTaskid(Integer.parseInt(idsbyDash[3]));
							gas.setHtmlviewname(idsbyDash[4]);
							Global.searchclick=true;
							Log.d("tagid","tagid"+v.getTag());
							// Each type starts an activity through an action string, and the
							// context must be able to start activities. A tag matching none of the
							// four starts nothing, though the application object has already been
							// updated.
							if(((String) v.getTag()).equalsIgnoreCase("video")){
								mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
							}
							else if(((String) v.getTag()).equalsIgnoreCase("quiz")){
								mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
							}
							else if(((String) v.getTag()).equalsIgnoreCase("tutorial")){
								mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
							}
							else if(((String) v.getTag()).equalsIgnoreCase("flashcard")){
								mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
							}
						}
					});
					/** added in Row third start */
			        mLinearScrollThird.addView(mLinearView2);
					
		        
				   
				}
				
				/** added in Row second start */
		        mLinearScrollSecond.addView(mLinearView1);
			}
			
			/** second row of each module ends */
			
			/** added in main layout listView start here***/
			mLinearListView.addView(mLinearView);
			
		}
	}
	/**
	 * builds the chapter / task tree when there is only one module
	 */
	private void callforexpandableadapterwithoutsubmilstone(){
		/** Creating ArrayList for ArrayList of ParentListBean class */
		parentlist = new ArrayList<ParentListViewBean>();   

		// On this path each iteration reads chapter i of module 0, so getTotalModule must not
		// exceed that module's chapter list size.
		for (int i = 0; i < gas.getTotalModule(); i++) {
			ParentListViewBean paerentbean = new ParentListViewBean();
			// Chapters of the single module become top-level rows, and their task beans go
			// straight into setChildviewlist with no middle level.
			paerentbean.setText(Global.winobj.appobj.get(0).getChepterlist().get(i).getSubtitle());
			paerentbean.setImagename(Global.winobj.appobj.get(0).getChepterlist().get(i).getSubimageview());
			
			subchildlist=new ArrayList<SubChildListViewBean>();
			
			/** Creating ArrayList for getting multiple list of data */
		    childlist=new ArrayList<ChildViewBean>();
		    
		    String orderNo,content,taskid;
			if(Global.winobj.appobj.get(0).getChepterlist().get(i).isVideobool()){
				int videosiz=Global.winobj.appobj.get(0).getChepterlist().get(i).getVideolist().size();
				for(int k=0;k<videosiz;k++){
					orderNo = String.valueOf(Global.winobj.appobj.get(0).getChepterlist().get(i).getVideolist().get(k).getOrderno());
					taskid = String.valueOf(Global.winobj.appobj.get(0).getChepterlist().get(i).getVideolist().get(k).getTaskid());
					content = Global.winobj.appobj.get(0).getChepterlist().get(i).getVideolist().get(k).getStreamingvideo();
					
					
					ChildViewBean childbean = new ChildViewBean();
					childbean.setText("Video");
					childbean.setImagename("video");
					// This id has four fields (one-based chapter, order number, task id and
					// content) because the module is fixed. For example, chapter 2, order 1 and
					// task 45 with content "intro.mp4" give "2_1_45_intro.mp4".
					childbean.setId((i+1)+"_"+orderNo+"_"+taskid+"_"+content);
					
					childlist.add(childbean);
				}
				
			}
			if(Global.winobj.appobj.get(0).getChepterlist().get(i).isQuizbool()){
				orderNo = String.valueOf(Global.winobj.appobj.get(0).getChepterlist().get(i).getQuizlist().get(0).getOrderno());
				taskid = String.valueOf(Global.winobj.appobj.get(0).getChepterlist().get(i).getQuizlist().get(0).getTaksid());
				content = Global.winobj.appobj.get(0).getChepterlist().get(i).getQuizlist().get(0).getQuizhtmlview();
				
				
				ChildViewBean childbean = new ChildViewBean();
				childbean.setText("Quiz");
				childbean.setImagename("quiz");
				childbean.setId((i+1)+"_"+orderNo+"_"+taskid+"_"+content);
				
			childlist.add(childbean);
			}
			if(Global.winobj.appobj.get(0).getChepterlist().get(i).isTutorialbool()){
				orderNo = String.valueOf(Global.winobj.appobj.get(0).getChepterlist().get(i).getTutoriallist().get(0).getOrderno());
				taskid = String.valueOf(Global.winobj.appobj.get(0).getChepterlist().get(i).getTutoriallist().get(0).getTaksid());
				content = Global.winobj.appobj.get(0).getChepterlist().get(i).getTutoriallist().get(0).getTutorialhtmlview();
				
				
				ChildViewBean childbean = new ChildViewBean();
				childbean.setText("Tutorial");
				childbean.setImagename("tutorial");
				childbean.setId((i+1)+"_"+orderNo+"_"+taskid+"_"+content);
				
			childlist.add(childbean);
			}
			if(Global.winobj.appobj.get(0).getChepterlist().get(i).isCardbool()){
				orderNo = String.valueOf(Global.winobj.appobj.get(0).getChepterlist().get(i).getFlashcardlist().get(0).getOrderno());
				taskid = String.valueOf(Global.winobj.appobj.get(0).getChepterlist().get(i).getFlashcardlist().get(0).getTaksid());
				content = Global.winobj.appobj.get(0).getChepterlist().get(i).getFlashcardlist().get(0).getFlashcardhtmlview();
				
				
				ChildViewBean childbean = new ChildViewBean();
				childbean.setText("Flashcard");
				childbean.setImagename("flashcard");
				childbean.setId((i+1)+"_"+orderNo+"_"+taskid+"_"+content);
			
			childlist.add(childbean);
			}
	        // The tasks attach directly to the top-level bean, which callForMultiListwithoutmodule
	        // reads through getChildviewlist.
	        paerentbean.setChildviewlist(childlist);
			parentlist.add(paerentbean);
		}
		// Build the views from the collected data
		callForMultiListwithoutmodule();
		
	}
	/**
	 * Two-level variant of callForMultiList: one rowlayout per chapter, with its task rows placed
	 * directly in that row's linear_scroll and no chapter sub-rows.
	 */
	private void callForMultiListwithoutmodule() {
		
		mLinearListView.removeAllViews();
		for (int i =0  ; i <parentlist.size(); i++) {
		
			LayoutInflater inflater = (LayoutInflater)mContext.
	                 getApplicationContext().getSystemService(
	                    Context.LAYOUT_INFLATER_SERVICE);  
	        View mLinearView = inflater.inflate(R.layout.rowlayout, null);
		
			final TextView mProductName = (TextView)mLinearView.findViewById(R.id.textViewName);
			final RelativeLayout mLinearFirstArrow = (RelativeLayout)mLinearView.findViewById(R.id.linearFirst);
			final ImageView mImageArrowFirst = (ImageView)mLinearView.findViewById(R.id.imageFirstArrow);
	        final LinearLayout mLinearScrollSecond = (LinearLayout)mLinearView.findViewById(R.id.linear_scroll);
	        progress = (ProgressBar)mLinearView.findViewById(R.id.progress);
	        
	        // With one module this takes the else branch, so the image is chapter i's, matching
	        // the chapter row built at the same index.
	        if(Global.winobj.appobj.size()>1){
	        	input = Global.winobj.appobj.get(i).getAppimagename();
			}
			else{
				input = Global.winobj.appobj.get(0).getChepterlist().get(i).getSubimageview();
			}
	        Log.i("url in circle 00000000000"," "+sharedPreferences.getString(input+""+Global.appid, ""));
			
				
				// The key uses the chapter position i+1 in the slot the three-level path fills
				// with a module position.
				float percent=sharedPreferences.getFloat("modulePercentage_"+(Global.rootid+1)+"_"+(Global.channelid+1)+"_"+(Global.appid+1)+"_"+(i+1)+"_"+userKey, 0);
				int roundedpercent=Math.round(percent);
				if(roundedpercent>=100){
					GlobalApplicationClass
	        		.getInstance()
	        		.setImage(
	        				"https://"
	        						+ Global.serverlink.get(0).getTilespath()+"/"
	        						+ input,
	        				mImageArrowFirst, "module", progress, "yes", input);

			
				}
				/** module not completed yet */
				else{
					GlobalApplicationClass
					.getInstance()
					.setImage(
							"https://"
									+ Global.serverlink.get(0).getTilespath()+"/"
									+ input,
							mImageArrowFirst, "module", progress, "no", input);

				}
					
			if(isFirstViewClick==false){
				mLinearScrollSecond.setVisibility(View.GONE);
			}
			else{
				mLinearScrollSecond.setVisibility(View.VISIBLE);				
			}
			/** first row of list on touch handler */
			mLinearFirstArrow.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(isFirstViewClick==false){
						isFirstViewClick=true ;
						mLinearScrollSecond.setVisibility(View.VISIBLE);
					}else{
						isFirstViewClick=false;
						mLinearScrollSecond.setVisibility(View.GONE);
					}
					
					
					
					
					return false;
				}
			});
			
			String name = parentlist
					.get(i).getText();
			mProductName.setText(name);

			/** task rows of each chapter start */
			for (int k = 0; k < parentlist.get(i).getChildviewlist().size(); k++){
				// Task rows are inflated the same way as the third level of callForMultiList, but
				// added one level higher.
				LayoutInflater inflater2 = (LayoutInflater)mContext.
		                 getApplicationContext().getSystemService(
		                    Context.LAYOUT_INFLATER_SERVICE);  
		        View mLinearView2 = inflater2.inflate(R.layout.childlayout, null);
		    
		        
		        final TextView mItemName =(TextView)mLinearView2.findViewById(R.id.textViewItemName);
		        final ImageView imagethirdrow =(ImageView)mLinearView2.findViewById(R.id.imagethirdrow);
		        String thirdItemName = parentlist.get(i).getChildviewlist().get(k).getText();
				mItemName.setText(thirdItemName);
				
				
				imagename = parentlist.get(i).getChildviewlist().get(k).getImagename();
				int id = mContext.getResources().getIdentifier(imagename,
						"drawable", mContext.getPackageName());
				imagethirdrow.setBackgroundResource(id);
				
				mLinearView2.setTag(imagename);
				
				/** id format: chapter_orderno_taskid_content */
				final String idsbyDash[]=parentlist.get(i).getChildviewlist().get(k).getId().split("_", 4);

				mLinearView2.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// With one module the module index is always 0, and the four split fields
						// shift one place left compared with the five-field id.
						gas.setTagIdModule(0);
						gas.setClickSubInnerCircleTagId(Integer.parseInt(idsbyDash[0]));
						gas.setClickInnerCircleTagId(Integer.parseInt(idsbyDash[1]));
						gas.setTaskid(Integer.parseInt(idsbyDash[2]));
						gas.setHtmlviewname(idsbyDash[3]);
						Global.searchclick=true;
						Log.d("tagid","tagid"+v.getTag());
						if(((String) v.getTag()).equalsIgnoreCase("video")){
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.videoViewActivity"));
						}
						else if(((String) v.getTag()).equalsIgnoreCase("quiz")){
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.newQuiz"));
						}
						else if(((String) v.getTag()).equalsIgnoreCase("tutorial")){
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.tutorialActivity"));
						}
						else if(((String) v.getTag()).equalsIgnoreCase("flashcard")){
							mContext.startActivity(new Intent("com.vellanex.mbaandaccounting.flashcard"));
						}
					}
				});
				/** added in Row second start */
		        mLinearScrollSecond.addView(mLinearView2);
			}
			
			
			/** task rows of each chapter end */
			
			/** added in main layout listView start here***/
			mLinearListView.addView(mLinearView);
			
		}
		
	}
	

}
