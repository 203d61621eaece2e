/*
 * Fetches the tasks of the goal selected in Global from a web service on a background thread and
 * shows them as rows whose images are clipped to circles with a border coloured by status. All
 * fetched tasks are stored in the shared Global.taskList. tasklist filters that list into
 * currenttaklist by status number and rebuilds the rows each time a status tab is tapped. Each row
 * has edit, complete and delete buttons; each starts a background request that replaces
 * Global.taskList and redraws all tasks. Every reply carries a new access token, which is saved in
 * secure preferences for the next request. The screen also holds a form for adding a task, with an
 * image-picker dialog and two date pickers.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One onClick method serves the five status tabs, the add button and the two task-kind checkboxes,
 * switching on the clicked view's id.
 */
public class ViewAlltask extends Activity implements OnClickListener{
	ImageView addnewtask;
	LinearLayout alltasklayout,done_tasklayout,inprogress_tasklayout,overdue_tasklayout,todo_tasklayout;
	LinearLayout framefront_addtask,frameback_addtask;
	boolean isFirstViewClick=false;
	/**
	 * Stores the access token under "token"; each request reads it, and each parsed reply
	 * overwrites it.
	 */
	private SharedPreferences  sharedPreferences;
	/**
	 * One editor is shared by all the background tasks, and each of them commits the new token
	 * through it.
	 */
	SharedPreferences.Editor editor;
	Context context;
	boolean isSecondViewClick=false;
	LinearLayout all_task_module;;
	CheckBox  system_checkbox,user_checkbox;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		// The theme is set before setContentView so that the layout is inflated with it.
		setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		setContentView(R.layout.viewalltask_tab);
		
		// The add-task form fields are looked up here rather than in init. The date-picker
		// listeners and the image grid write into them later.
		taskstart_date=(EditText)findViewById(R.id.task_start_date);
		taskend_date=(EditText)findViewById(R.id.task_end_date);
		s_tdate=(ImageView)findViewById(R.id.task_start_date_img);
		e_tdate=(ImageView)findViewById(R.id.task_end_date_img);
		taskgallery=(ImageView)findViewById(R.id.taskimagegallery);
		
		// context must be assigned before any background task is built, because each task reads
		// its web-service base URL from it in a field initialiser.
		context=this;
		sharedPreferences = new SecurePreferences(ViewAlltask.this, "sharedPreferences_"
                           + getPackageName());
		editor = sharedPreferences.edit();
		// The fetch starts before init. Its onPostExecute runs on the main thread only after
		// onCreate returns, so all_task_module is already set when tasklist is called.
		new GetTask().execute();
	
		// init assigns the views that receive the listeners below, so it has to run before those
		// calls.
		init();
		 alltasklayout.setOnClickListener(this);
		 todo_tasklayout.setOnClickListener(this);
		 inprogress_tasklayout.setOnClickListener(this);
		 overdue_tasklayout.setOnClickListener(this);
		 done_tasklayout.setOnClickListener(this);

		 addnewtask.setOnClickListener(this);
	}

	/**
	 * Looks up the tab, form and list views and sets the default task kind to "user". Later calls
	 * to callForAddingUsertask and tasklist depend on the fields it fills.
	 */
	private void init() 
	{
		 alltasklayout=(LinearLayout)findViewById(R.id.alltasklayout);
		 todo_tasklayout=(LinearLayout)findViewById(R.id.todo_tasklayout);
		 inprogress_tasklayout=(LinearLayout)findViewById(R.id.inprogress_tasklayout);
		 overdue_tasklayout=(LinearLayout)findViewById(R.id.overdue_tasklayout);
		 done_tasklayout=(LinearLayout)findViewById(R.id.done_tasklayout);
		 addnewtask=(ImageView)findViewById(R.id.addnewtask);  
		 framefront_addtask=(LinearLayout)findViewById(R.id.framefront_addtask);
		 frameback_addtask=(LinearLayout)findViewById(R.id.frameback_addtask); 
		 
 		 mLinearListView = (LinearLayout)findViewById(R.id.linear_listview);
 		 system_checkbox =(CheckBox)findViewById(R.id.system_checkbox);
 		 user_checkbox =(CheckBox)findViewById(R.id.user_checkbox);
 		 
 		 // The user box starts checked and the system box unchecked, matching the view the add
 		 // button opens.
 		 user_checkbox.setChecked(true);
 		 system_checkbox.setChecked(false);    
 		
 		 user_checkbox.setOnClickListener(this);
 		 system_checkbox.setOnClickListener(this);
 		 
 		 all_task_module=(LinearLayout)findViewById(R.id.all_task_module);
 		 
 		 
	}
	@Override
	public void onClick(View v) {
		// Each tab passes the status number that tasklist filters on: 0 all, 1 to do, 2 done, 3 in
		// progress, 4 overdue.
		switch (v.getId()) {
		case R.id.alltasklayout:
			tasklist(0);
			break;
			
		case R.id.overdue_tasklayout: 
			tasklist( 4);
			break;
		case R.id.done_tasklayout:
			tasklist(2);
			break;	
		case R.id.inprogress_tasklayout:
			tasklist(3);
			break;	
			
		case R.id.todo_tasklayout:
			tasklist(1);
			break;
			
			
			
		case R.id.addnewtask:
		// Hides the front panel and shows the back panel that holds the add-task form.
		framefront_addtask.setVisibility(View.GONE);
			frameback_addtask.setVisibility(View.VISIBLE);		
			if(user_checkbox.isChecked()){				
				callForAddingUsertask(); 
			}else{					
				callforexpandableadapter(); 
			}
			// afterwards the user task view is always shown and selected
			callForAddingUsertask();
			user_checkbox.setChecked(true);
			system_checkbox.setChecked(false);
		
		break;
			
			
			
			
		// A CheckBox toggles itself before this listener runs. Setting both states afterwards
		// makes the two boxes act as a pair, so tapping the box that is already checked leaves it
		// checked.
		case R.id.system_checkbox:			
			//system           
			callforexpandableadapter();		
			user_checkbox.setChecked(false);
			system_checkbox.setChecked(true);
			break;

		case R.id.user_checkbox:
			//user
			callForAddingUsertask();			
			user_checkbox.setChecked(true);
			system_checkbox.setChecked(false);
			break;
			
		}
	}
	/**
	 * Replaces everything in mLinearListView with a freshly inflated add-goal layout on a white
	 * background. Repeated calls therefore never stack copies.
	 */
	private void callForAddingUsertask() {
		mLinearListView.removeAllViews();		
		LayoutInflater inflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mLinearView = inflater.inflate(R.layout.addgoallayout, null);
		
		LinearLayout add_goallayout = (LinearLayout)mLinearView.findViewById(R.id.add_goallayout);
		add_goallayout.setBackgroundColor(getResources().getColor(R.color.whitetext));
		mLinearListView.addView(mLinearView);
		
	}

	/**
	 * previousid and view hold the sharing panel and the arrow of the row that was opened last.
	 * The row arrow listeners in tasklist read and update them.
	 */
	ExpandableListView expandableListView1;
	LinearLayout previousid;
	ArrayList<MyBean> childlist;
	View view;
	private void callforexpandableadapter() // For system task
	{
	}
	
	/**
	 * Holds the user-task form that callForAddingUsertask inflates.
	 */
	private LinearLayout mLinearListView;	
	private     LinearLayout sharedialog_ll;
	
	private void callForMultiList() {
	}
	
 
	/**
	 * Loads every task of the selected goal off the main thread, fills Global.taskList, and then
	 * redraws the All view on the main thread.
	 */
	public class GetTask extends AsyncTask<Void, Void, String>
	{
		/**
		 * This is read when the task object is constructed, so context must already be set.
		 */
		private String URL = context.getString(R.string.web_service_link_restfullwebservice);
		

		

		/**
		 * Collects the raw reply text. It is also what doInBackground returns, even when parsing
		 * fails.
		 */
		String resultGoal="";
		
		@Override
		protected String doInBackground(Void... params) 
		{
			
		
			try
			{
				String method="/mentor/get/task";
				String subjectkey=	GlobalApplicationClass.getInstance().getSubjectkey();
				
				Log.e("doInBackground ", " subjectkey"+subjectkey);
				// If no token has been saved yet, an empty string is sent.
				String accesstoken = sharedPreferences.getString("token", "");
				Log.e("doInBackground ", " Global.goalsList.get(Global.goalid).getGoalId()   "+Global.goalsList.get(Global.goalid).getGoalId());
				DefaultHttpClient httpClient = new DefaultHttpClient();
	    		HttpPost httpPost = new HttpPost(URL+method);
	    		httpPost.setHeader("appkey", subjectkey);
	    		httpPost.setHeader("accesstoken", accesstoken);
	    		httpPost.setHeader("Content-Type", "application/json");
	    		List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
	    		
	    		// Global.goalid must be a valid index into Global.goalsList. Otherwise the
	    		// exception is caught below, no request is sent and Global.taskList keeps its old
	    		// contents.
	    		postParameters.add(new BasicNameValuePair("milestone_id", Global.goalsList.get(Global.goalid).getGoalId()));
	    		postParameters.add(new BasicNameValuePair("query_type", "all"));
    			// The pairs are sent form-encoded, so the body reads milestone_id=<goal
    			// id>&query_type=all.
    			UrlEncodedFormEntity formEntity =new UrlEncodedFormEntity(postParameters);		    		
    			httpPost.setEntity(formEntity);		    		
    			HttpResponse httpResponse = httpClient.execute(httpPost);
			httpResponse.getEntity();
    			// Reads the reply line by line with the platform's default charset.
    			BufferedReader in 				
				 = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
    		
			
				String inputLine;
				try {
					while ((inputLine = in.readLine()) != null)
					{	
						Log.i("GetTask",inputLine);
						// Lines are joined with no separator, which JSON parsing tolerates because
						// it ignores whitespace.
						resultGoal += inputLine;
					}
					in.close();
					
					JSONObject gobj = new JSONObject(resultGoal);
					// The reply must hold a "Result" array. If it is missing, a JSONException
					// skips the rest, so neither the token nor the list is updated.
					JSONArray jmresult = gobj.getJSONArray("Result");
					Log.d("GetTask     onpost", "onpost"+jmresult.length());
					   
					// The token is saved before the list is rebuilt, so the next request uses it
					// even if a later step fails.
					String token = gobj.getString("accesstoken");
					editor.putString("token", token);
					editor.commit();
					// The value is not used, but the call throws if the reply has no "error" key.
					// The list is then left as it was.
					gobj.getString("error");
					
					// Like the other tasks, this one clears Global.taskList first, so the list
					// holds only the latest reply.
					Global.taskList.clear();
					// Each element of Result becomes one TaskBean, added in reply order.
					for(int k=0;k<jmresult.length();k++)
					{	
						 JSONObject jsonresult = jmresult.getJSONObject(k);
						 TaskBean taskbean=new TaskBean();
						
						 taskbean.setTask_container_id(jsonresult.getString("task_container_id"));
						 
						 // Each task's image is downloaded one after another on this background
						 // thread, so the total time grows with the number of tasks.
						 URL url = new URL(jsonresult.getString("image_link"));
						

						 HttpURLConnection connection = (HttpURLConnection) url.openConnection();
						connection.setDoInput(true);
						connection.connect();
						InputStream input = connection.getInputStream();
	
	
						 // decodeStream returns null when the bytes are not an image, and the bean
						 // then holds null.
						 Bitmap myBitmap = BitmapFactory.decodeStream(input);
						 taskbean.setImage_link(myBitmap);
						 
						 taskbean.setTask_id(jsonresult.getString("task_id"));
						 // The status is kept as a string; tasklist parses it as an integer from 1
						 // to 4.
						 taskbean.setTaskStatusCategory(jsonresult.getString("TaskStatusCategory"));
						 taskbean.setEnd_date(jsonresult.getString("end_date"));
						 taskbean.setStart_date(jsonresult.getString("start_date"));
						 taskbean.setTask_category(jsonresult.getString("task_category"));
						 Global.taskList.add(taskbean);
	
						Log.d("Global.  --------------   "," "+Global.taskList.size() );
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
			e.printStackTrace();
			System.out.println("HELLo");
		}
		
		
		Log.d("#############GetTask", "GetTask length "+resultGoal.length());
		return resultGoal.toString();
	}
	
	/**
	 * Runs on the main thread once doInBackground finishes, so it may rebuild the rows.
	 */
	protected void onPostExecute(String result) {
		
try {
			
			// This redraws the All view whichever tab was selected before.
			tasklist(0); // 0 for the All Tasks.
			
			Log.e("onPostExecute", "onPostExecute.. length "+result.length());
			
			
			
			
			
			
			
		} catch (Exception e) {
			e.printStackTrace();

		}
		

	}
}
	

	/**
	 * Rebuilds the task rows for one status filter. id 0 copies every task; ids 1 to 4 keep the
	 * tasks whose parsed status equals id. For example, statuses [2,4,2] with id 2 give two rows.
	 */
	void tasklist(int id) // id is used for default All tasks.(id is to get completed,overdue,inprogress,to do,alltask.)
	{
		
		// Old rows are removed first, so each call shows only the current filter.
		all_task_module.removeAllViews();
		
		 
    	// currenttaklist is cleared and refilled on every call, so it always matches the rows on
    	// screen.
    	currenttaklist.clear();
		if(id==0)
		{
			currenttaklist.addAll(Global.taskList);  // id = 0 for All Tasks
        	
		}else
		{
			
		for(int i=0;i<Global.taskList.size();i++)
		{
	    Log.d("getTaskStatusCategory", "getTaskStatusCategory"+ Integer.parseInt(Global.taskList.get(i).getTaskStatusCategory()));

			// Each status string must be a base-10 integer, or parseInt throws
			// NumberFormatException.
			if(Integer.parseInt(Global.taskList.get(i).getTaskStatusCategory())==id) //  getTaskStatusCategory(Completed , To do ,In Progress ,Overdue)
			{	
				currenttaklist.add(Global.taskList.get(i));
		
			}
		}// For end 
		}// else end

             // Each selected task gets one row, inflated and added in list order.
             for(int i=0;i<currenttaklist.size();i++)
     		{
      			// child is final so that the arrow listener below finds the sharing panel of its
      			// own row.
      			final View child =getLayoutInflater().inflate(R.layout.showtasklayout,null);	
      			// These fields are overwritten for every row, so they point to the current row
      			// only during this iteration.
      			systemimage = (ImageView)child.findViewById(R.id.systemimage);
      			taskimage = (ImageView)child.findViewById(R.id.taskimage);
      			connector_layout = (LinearLayout)child.findViewById(R.id.connector_layout);
      			editdailog= (ImageView)child.findViewById(R.id.editdailog); 
      			
      			Log.d("current task id", "current task id"+currenttaklist.get(i).getTask_category().toLowerCase());
      			
      				// The image is ringed according to the status: 1 blue, 2 green, 3 yellow, 4
      				// red. Any other value keeps the plain downloaded bitmap.
      				Bitmap bitmap = currenttaklist.get(i).getImage_link();
       			

          			if(Integer.parseInt(currenttaklist.get(i).getTaskStatusCategory())==1)
         			{
         				bitmap = getRoundedCornerBitmap(bitmap, Color.parseColor("#0080FF"));
          			}else if (Integer.parseInt(currenttaklist.get(i).getTaskStatusCategory())==2) // completed
             		{
         				bitmap = getRoundedCornerBitmap(bitmap, Color.parseColor("#31B404"));
          				
     				}else if (Integer.parseInt(currenttaklist.get(i).getTaskStatusCategory())==3) // progress
         			{
         				bitmap = getRoundedCornerBitmap(bitmap, Color.parseColor("#F7D358"));
          				
     				}else if (Integer.parseInt(currenttaklist.get(i).getTaskStatusCategory())==4) // OverDue
         			{
         				bitmap = getRoundedCornerBitmap(bitmap, Color.parseColor("#FE2E2E"));
          		}
     		
  
    			taskimage.setImageBitmap(bitmap); //roundedImage
      			
      			ImageView edit = (ImageView)child.findViewById(R.id.edit);
      			// Every row's three buttons get the same ids 1, 2 and 3. The shared listener
      			// switches on these ids, so it learns the action but not the row.
      			edit.setId(1);
      			edit.setOnClickListener(editdeletecompletlitener);         
      			ImageView complete = (ImageView)child.findViewById(R.id.complete);
      			complete.setId(2);         
      			complete.setOnClickListener(editdeletecompletlitener);
      			ImageView delete = (ImageView)child.findViewById(R.id.delete);
      			delete.setId(3);         
      			delete.setOnClickListener(editdeletecompletlitener);
      			// The arrow's id is the row index, which the listener uses to tell whether the
      			// same row was tapped again.
      			editdailog.setId(i);
      			editdailog.setBackgroundResource(R.drawable.closearrow);
      			
      			// Only one sharing panel is open at a time. isdailogClick is true while a panel is
      			// open, and previousid and view then name that panel and its arrow.
      			editdailog.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						
						Log.e("id", "id"+v.getId());
						// If a panel is open, it is hidden and its arrow reset first. Tapping a
						// different row clears the flag so the new row's panel opens below.
						if(isdailogClick){
						
							previousid.setVisibility(View.GONE);
							view.setBackgroundResource(R.drawable.closearrow);
							if(view.getId()!=v.getId())
							isdailogClick=!isdailogClick;
							
							Log.d("previous value", "previous"+isdailogClick);
						}
						// Records this row's arrow and panel as the current ones for the next tap.
						view=v;
						sharedialog_ll=(LinearLayout)child.findViewById(R.id.sharedialog_ll);
						previousid= sharedialog_ll;
						
						// Example: tap row 0 and it opens (flag true). Tap row 1: row 0 closes,
						// the flag is cleared and row 1 opens. Tap row 1 again: it closes, the
						// flag stays true, and the else branch clears it.
						if(!isdailogClick)
						{
							sharedialog_ll.setVisibility(View.VISIBLE);
							v.setBackgroundResource(R.drawable.openarrow);
							isdailogClick=!isdailogClick;
						}else
						{
							isdailogClick=!isdailogClick;
						}
					}
				});
      			child.setId(i);
      			
      			// The last row hides its connector, so no link is drawn past the final task.
      			// INVISIBLE keeps the space it takes up.
      			if(i==currenttaklist.size()-1)
      			{
      				connector_layout.setVisibility(View.INVISIBLE);
      			}
     			all_task_module.addView(child);
     		}
      			
	}// end method 
    


   private LinearLayout connector_layout;
   
   /**
    * These are reassigned for every row in tasklist and hold the views of the last row built.
    */
   ImageView systemimage,taskimage,editdailog;
   boolean isdailogClick=false;
   /**
    * Holds the bitmap last picked in the image grid.
    */
   Bitmap bm;

// For View All Task  
public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
    
    // Returns a new bitmap, 8 px wider and taller than the input, with the image clipped to a
    // centred circle and a 3 px ring in the given colour. The input must not be null.
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    // The diameter is the shorter side. For a 100x60 image, radius = min(30, 50) = 30, so 20 px on
    // each side of the width fall outside the circle.
    int radius = Math.min(h / 2, w / 2);
   
   // The 4 px margin on each side leaves room for the ring. A 3 px stroke centred on the radius
   // reaches 1.5 px beyond the circle. For 100x60 the output is 108x68.
   Bitmap output = Bitmap.createBitmap(w + 8, h + 8, Bitmap.Config.ARGB_8888);
    Paint p = new Paint();
    p.setAntiAlias(true);
    
    Canvas c = new Canvas(output);
    // Starts from fully transparent pixels, so everything outside the circle stays see-through.
    c.drawARGB(0, 0, 0, 0);
    p.setStyle(Paint.Style.FILL);
    
    // The filled circle is a mask. Its centre is shifted by the 4 px margin, giving (54, 34) for a
    // 100x60 image.
    c.drawCircle((w / 2) + 4, (h / 2) + 4, radius, p);
    
    // SRC_IN keeps the source only where the destination already has pixels, so the bitmap shows
    // only inside the circle drawn before.
    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
 c.drawBitmap(bitmap, 4, 4, p);
    // The transfer mode is cleared so that the ring is drawn normally on top of the clipped image.
    p.setXfermode(null);
    p.setStyle(Paint.Style.STROKE);
    p.setColor(color);
    p.setStrokeWidth(3);
    c.drawCircle((w / 2) + 4, (h / 2) + 4, radius, p);
   
  
    
    return output;
}


/**
 * Started by a row's edit button. It posts an empty form to /task/update, then parses the reply
 * like the fetch and replaces Global.taskList.
 */
public class UpdateTask extends AsyncTask<Void, Void, String>
{
	private String URL = context.getString(R.string.web_service_link_restfullwebservice);
	

	

	String resultGoal="";
	
	@Override
	protected String doInBackground(Void... params) 
	{
		
	
		try
		{
			String method="/task/update";
			String subjectkey=	GlobalApplicationClass.getInstance().getSubjectkey();
			
			Log.e("doInBackground ", " subjectkey"+subjectkey);
			String accesstoken = sharedPreferences.getString("token", "");
		
			DefaultHttpClient httpClient = new DefaultHttpClient();
    		HttpPost httpPost = new HttpPost(URL+method);
    		httpPost.setHeader("appkey", subjectkey);
    		httpPost.setHeader("accesstoken", accesstoken);
    		httpPost.setHeader("Content-Type", "application/json");
    		// No fields are added, so the form body is empty.
    		List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
    		
  			UrlEncodedFormEntity formEntity =new UrlEncodedFormEntity(postParameters);		    		
			httpPost.setEntity(formEntity);		    		
			HttpResponse httpResponse = httpClient.execute(httpPost);
			httpResponse.getEntity();
			BufferedReader in 				
			 = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
		
		
			String inputLine;
			try {
				while ((inputLine = in.readLine()) != null)
				{	
					Log.i("GetTask",inputLine);
					resultGoal += inputLine;
				}
				in.close();
				
				JSONObject gobj = new JSONObject(resultGoal);
				JSONArray jmresult = gobj.getJSONArray("Result");
				Log.d("GetTask     onpost", "onpost"+jmresult.length());
				   
				String token = gobj.getString("accesstoken");
				editor.putString("token", token);
				editor.commit();
				gobj.getString("error");
				
				// Whatever tasks this reply lists replace the shared list.
				Global.taskList.clear();
				
				for(int k=0;k<jmresult.length();k++)
				{	
					 JSONObject jsonresult = jmresult.getJSONObject(k);
					 TaskBean taskbean=new TaskBean();
					
					 taskbean.setTask_container_id(jsonresult.getString("task_container_id"));
					 
					 URL url = new URL(jsonresult.getString("image_link"));
					

					 HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setDoInput(true);
					connection.connect();
					InputStream input = connection.getInputStream();


					 Bitmap myBitmap = BitmapFactory.decodeStream(input);
					 taskbean.setImage_link(myBitmap);
					 
					 taskbean.setTask_id(jsonresult.getString("task_id"));
					 taskbean.setTaskStatusCategory(jsonresult.getString("TaskStatusCategory"));
					 taskbean.setEnd_date(jsonresult.getString("end_date"));
					 taskbean.setStart_date(jsonresult.getString("start_date"));
					 taskbean.setTask_category(jsonresult.getString("task_category"));
					 Global.taskList.add(taskbean);

					Log.d("Global.  --------------   "," "+Global.taskList.size() );
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
		e.printStackTrace();
		System.out.println("HELLo");
	}
	
	Log.d("#############GetTask", "GetTask length "+resultGoal.length());
	return resultGoal.toString();
}
	/**
	 * Redraws the All view from the list that doInBackground rebuilt.
	 */
	protected void onPostExecute(String result) {
		
try {
		
		tasklist(0); // 0 for the All Tasks.
		
		
		Log.e("onPostExecute", "onPostExecute.. length "+result.length());
		
		
		
		
		
		
		
	} catch (Exception e) {
		e.printStackTrace();

	}

}		
}

/**
 * Started by a row's delete button. When it finishes, it redraws the All view.
 */
public class DeleteTask extends AsyncTask<Void, Void, String>
{
	private String URL = context.getString(R.string.web_service_link_restfullwebservice);
	
	String resultGoal="";
	
	@Override
	protected String doInBackground(Void... params) 
	{
		
	
		try
		{
			// This uses the same endpoint and fields as the fetch, with the selected goal as the
			// milestone, and replaces Global.taskList with the reply.
			String method="/mentor/get/task";
			String subjectkey=	GlobalApplicationClass.getInstance().getSubjectkey();
			
			Log.e("doInBackground ", " subjectkey"+subjectkey);
			String accesstoken = sharedPreferences.getString("token", "");
			Log.e("doInBackground ", " Global.goalsList.get(Global.goalid).getGoalId()   "+Global.goalsList.get(Global.goalid).getGoalId());
			DefaultHttpClient httpClient = new DefaultHttpClient();
    		HttpPost httpPost = new HttpPost(URL+method);
    		httpPost.setHeader("appkey", subjectkey);
    		httpPost.setHeader("accesstoken", accesstoken);
    		httpPost.setHeader("Content-Type", "application/json");
    		List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
    		
    		postParameters.add(new BasicNameValuePair("milestone_id", Global.goalsList.get(Global.goalid).getGoalId()));
    		postParameters.add(new BasicNameValuePair("query_type", "all"));
  			UrlEncodedFormEntity formEntity =new UrlEncodedFormEntity(postParameters);		    		
			httpPost.setEntity(formEntity);		    		
			HttpResponse httpResponse = httpClient.execute(httpPost);
			httpResponse.getEntity();
			BufferedReader in 				
			 = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
		
		
			String inputLine;
			try {
				while ((inputLine = in.readLine()) != null)
				{	
					Log.i("GetTask",inputLine);
					resultGoal += inputLine;
				}
				in.close();
				
				JSONObject gobj = new JSONObject(resultGoal);
				JSONArray jmresult = gobj.getJSONArray("Result");
				Log.d("GetTask     onpost", "onpost"+jmresult.length());
				   
				String token = gobj.getString("accesstoken");
				editor.putString("token", token);
				editor.commit();
				gobj.getString("error");
				
				Global.taskList.clear();
				
				for(int k=0;k<jmresult.length();k++)
				{	
					 JSONObject jsonresult = jmresult.getJSONObject(k);
					 TaskBean taskbean=new TaskBean();
					
					 taskbean.setTask_container_id(jsonresult.getString("task_container_id"));
					 
					 URL url = new URL(jsonresult.getString("image_link"));
					

					 HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setDoInput(true);
					connection.connect();
					InputStream input = connection.getInputStream();


					 Bitmap myBitmap = BitmapFactory.decodeStream(input);
					 taskbean.setImage_link(myBitmap);
					 
					 taskbean.setTask_id(jsonresult.getString("task_id"));
					 taskbean.setTaskStatusCategory(jsonresult.getString("TaskStatusCategory"));
					 taskbean.setEnd_date(jsonresult.getString("end_date"));
					 taskbean.setStart_date(jsonresult.getString("start_date"));
					 taskbean.setTask_category(jsonresult.getString("task_category"));
					 Global.taskList.add(taskbean);

					Log.d("Global.  --------------   "," "+Global.taskList.size() );
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
		e.printStackTrace();
		System.out.println("HELLo");
	}
	
	
	Log.d("#############GetTask", "GetTask length "+resultGoal.length());
	return resultGoal.toString();
}

protected void onPostExecute(String result) {
	
try {
		
		tasklist(0); // 0 for the All Tasks.
		
		Log.e("onPostExecute", "onPostExecute.. length "+result.length());
	
	} catch (Exception e) {
		e.printStackTrace();

	}

}		
}


		/**
		 * Started by a row's complete button. It sends the same request as GetTask, rebuilds
		 * Global.taskList from the reply and redraws the All view.
		 */
		public class DoneTask extends AsyncTask<Void, Void, String> {
			private String URL = context
					.getString(R.string.web_service_link_restfullwebservice);

			String resultGoal = "";

			@Override
			protected String doInBackground(Void... params) {

				try {
					String method = "/mentor/get/task";
					String subjectkey = GlobalApplicationClass.getInstance().getSubjectkey();
					Log.e("doInBackground ", " subjectkey" + subjectkey);
					String accesstoken = sharedPreferences.getString("token", "");
					Log.e("doInBackground ", " Global.goalsList.get(Global.goalid).getGoalId()   "
							+ Global.goalsList.get(Global.goalid).getGoalId());
					DefaultHttpClient httpClient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(
							URL + method);
					httpPost.setHeader("appkey", subjectkey);
					httpPost.setHeader("accesstoken", accesstoken);
					httpPost.setHeader("Content-Type", "application/json");
					List<NameValuePair> postParameters = new ArrayList<NameValuePair>();

					// The milestone comes from the selected goal, Global.goalid, as in GetTask.
					postParameters.add(new BasicNameValuePair("milestone_id",
							Global.goalsList.get(Global.goalid).getGoalId()));
					 postParameters.add(new BasicNameValuePair("query_type",
					 "all"));
					 
					UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(
							postParameters);
					httpPost.setEntity(formEntity);
					HttpResponse httpResponse = httpClient.execute(httpPost);
					httpResponse.getEntity();
					BufferedReader in 					
					= new BufferedReader(
							new InputStreamReader(httpResponse.getEntity()
									.getContent()));

					String inputLine;
					try {
						while ((inputLine = in.readLine()) != null) {
							Log.i("GetTask", inputLine);
							resultGoal += inputLine;
						}
						in.close();

						JSONObject gobj = new JSONObject(resultGoal);
						JSONArray jmresult = gobj.getJSONArray("Result");
						Log.d("GetTask     onpost", "onpost" + jmresult.length());

						String token = gobj.getString("accesstoken");
						editor.putString("token", token);
						editor.commit();
						// As in GetTask, a reply with no "error" key skips the rebuild and leaves
						// the old list.
						gobj.getString("error");

						Global.taskList.clear();

						for (int k = 0; k < jmresult.length(); k++) {
							JSONObject jsonresult = jmresult.getJSONObject(k);
							TaskBean taskbean = new TaskBean();

							taskbean.setTask_container_id(jsonresult
									.getString("task_container_id"));

							URL url = new URL(jsonresult.getString("image_link"));

							HttpURLConnection connection = (HttpURLConnection) url
									.openConnection();
							connection.setDoInput(true);
							connection.connect();
							InputStream input = connection.getInputStream();

							Bitmap myBitmap = BitmapFactory.decodeStream(input);
							taskbean.setImage_link(myBitmap);

							taskbean.setTask_id(jsonresult.getString("task_id"));
							taskbean.setTaskStatusCategory(jsonresult
									.getString("TaskStatusCategory"));
							taskbean.setEnd_date(jsonresult.getString("end_date"));
							taskbean.setStart_date(jsonresult.getString("start_date"));
							taskbean.setTask_category(jsonresult
									.getString("task_category"));
							Global.taskList.add(taskbean);

							Log.d("Global.  --------------   ", " "
									+ Global.taskList.size());
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("HELLo");
				}

				Log.d("#############GetTask", "GetTask length " + resultGoal.length());
				return resultGoal.toString();
			}

			protected void onPostExecute(String result) {

				try {

					tasklist(0); // 0 for the All Tasks.

					Log.e("onPostExecute", "onPostExecute.. length " + result.length());

				} catch (Exception e) {
					e.printStackTrace();

				}

			}
		}




/**
 * Supplies the photo-picker grid with one image cell for each bundled drawable. Tapping a cell
 * copies its bitmap into the form's image view and closes the dialog.
 */
public class ImageAdapter extends BaseAdapter {
	 
    private LayoutInflater mInflater;
    private Context mContext;
 
    /**
     * The grid has one cell for each entry here, nine in all.
     */
    private Integer[] mThumbIds = { R.drawable.a,
            R.drawable.b, R.drawable.c,
            R.drawable.d, R.drawable.e,
            R.drawable.f, R.drawable.g,
            R.drawable.h, R.drawable.i};
 
 
    public ImageAdapter(Context c)
    {
    	
        mInflater = LayoutInflater.from(c);
        mContext = c;
    }
 
    @Override
    public int getCount() {
        return mThumbIds.length;
    }
 
    @Override
    public Object getItem(int position) {
        // Every position returns null here; only getView supplies the cells.
        return null;
    }
 
    @Override
    public long getItemId(int position) {
        return 0;
    }
    class ViewHolder {
        TextView title;
        ImageView icon;
    }
 
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
 
        ViewHolder holder;
 
        // New cells are created only when the grid has none to reuse. Reused cells keep their
        // ViewHolder in the tag, so findViewById runs once per cell.
        if (convertView == null) {
 
            convertView =  mInflater.inflate(R.layout.custom_images, null);
            // Cells are fixed at 300x300 pixels, whatever the screen density.
            convertView.setLayoutParams(new GridView.LayoutParams(300, 300));
 
            holder = new ViewHolder();
 
            holder.title = (TextView) convertView.findViewById(R.id.text);
            holder.icon = (ImageView) convertView.findViewById(R.id.image);
 
            convertView.setTag(holder);
 
        } else {
            // Get the ViewHolder back to get fast access to the TextView
            // and the ImageView.
            holder = (ViewHolder) convertView.getTag();
        }
 
        // Bind the data efficiently with the holder.
        holder.icon.setAdjustViewBounds(true);
        holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.icon.setPadding(5, 5, 5, 5);
        
        // A fresh listener is set on every bind, so a reused cell answers with the image it
        // currently shows.
        holder.icon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				 // The cast assumes the drawable is a BitmapDrawable, which holds for bitmap image
				 // resources.
				 bm=((BitmapDrawable)((ImageView)v).getDrawable()).getBitmap();
				Log.d("bitmap is ", " "+ bm);
				// dialog is the field that onCreateDialog filled for DIALOG_SELECT_PHOTO, so the
				// picker must have been created before a cell can be tapped.
				dialog.dismiss();
				taskgallery.setImageBitmap(bm);
			}
		});
        holder.icon.setImageResource(mThumbIds[position]);
 
        return convertView;
 
    }
}
/**
 * Dialog id for the photo picker. Ids 1 and 2 select the start-date and end-date pickers.
 */
private static final int DIALOG_SELECT_PHOTO = 0;

//for Task Sart date

private Calendar cal;
private int day;
private int month;
private int year;
private EditText taskstart_date;
private EditText taskend_date,task_Name;
ImageView s_tdate,e_tdate ,taskgallery;

/**
 * Holds the photo-picker dialog, so the grid cells and the close button can dismiss it.
 */
private Dialog dialog;

 /**
  * Builds dialogs by id. Case 0 keeps its dialog in the field and returns it, cases 1 and 2 return
  * new date pickers, and any other id returns null.
  */
 @Override
 protected Dialog onCreateDialog(int id) {
  
	 switch (id) {
	case DIALOG_SELECT_PHOTO:
		
		LayoutInflater inflater =(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		 final View layout = inflater.inflate(R.layout.task_images_grid, (ViewGroup) findViewById(R.id.task_layout_root));
		 final GridView gridview = (GridView) layout.findViewById(R.id.gridview);
		 // Each time the picker is built, the grid gets a new adapter bound to this activity.
		 gridview.setAdapter(new ImageAdapter(this));
		 
		 ImageView close = (ImageView)layout.findViewById(R.id.close);
		 close.setOnClickListener(new OnClickListener() {
		 @Override
		 public void onClick(View v) {
			dialog.dismiss();
		 }
		 });

		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setView(layout); 
		 // The dialog is kept in the field as well as returned, because the grid cells and the
		 // close button dismiss it.
		 dialog = builder.create();
		 


		break;
	 case 1:
		 // Both pickers open at the year, month and day fields. The two use different listeners,
		 // so each writes to its own field.
		 return new DatePickerDialog(this, datePickerListener, year, month,day);
	 case 2:
		 return new DatePickerDialog(this, datePickerListener2, year, month,day);
	 default:
		 dialog=null;
		break;
	}
return dialog;
 }

 private DatePickerDialog.OnDateSetListener datePickerListener 
            = new DatePickerDialog.OnDateSetListener() {

  // when dialog box is closed, below method will be called.
  public void onDateSet(DatePicker view, int selectedYear,
    int selectedMonth, int selectedDay) {
   // DatePicker months start at 0, hence the +1. Day 5 with month index 0 gives "5 / 1 / "
   // followed by the year.
   taskstart_date.setText(selectedDay + " / " + 
                             (selectedMonth + 1) + " / " + selectedYear);

  }
 };
 
 private DatePickerDialog.OnDateSetListener datePickerListener2 
         = new DatePickerDialog.OnDateSetListener() {

// when dialog box is closed, below method will be called.
public void onDateSet(DatePicker view, int selectedYear,
 int selectedMonth, int selectedDay) {

// Same format as the start date, written to the end-date field.
taskend_date.setText(selectedDay + " / " + 
                          (selectedMonth + 1) + " / " + selectedYear);

}
};

/**
 * Holds the tasks shown under the current filter. tasklist clears and refills it.
 */
ArrayList<TaskBean> currenttaklist=new ArrayList<TaskBean>();



/**
 * Shared by the edit, complete and delete buttons of every row. The fixed ids set in tasklist pick
 * the action, which shows a short message and starts a request that rebuilds the list.
 */
OnClickListener editdeletecompletlitener =new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 1: //for edit
		 Toast.makeText(getApplicationContext(), "edit", Toast.LENGTH_LONG).show();;	
		 new UpdateTask().execute();
		break;
		case 2: //for complet
			 Toast.makeText(getApplicationContext(), "complet", Toast.LENGTH_LONG).show();;
			 new DoneTask().execute();
		break;
		case 3: //for delete
			 Toast.makeText(getApplicationContext(), "delete", Toast.LENGTH_LONG).show();
			 new DeleteTask().execute();
		break;

		default:break;
		}
	}
};
}
