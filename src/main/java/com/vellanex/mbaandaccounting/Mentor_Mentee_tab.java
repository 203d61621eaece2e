/*
 * Builds the mentor and goal screen for the signed-in user: it shows the user's stored name and
 * photo, fetches the mentor, then fetches the mentor's goals and draws one card per goal. Control
 * runs as a chain: onCreate shows a progress dialog and starts getMentor, whose onPostExecute sets
 * Global.user_peer_id and starts Getmentorimage and GetGoals. GetGoals fills Global.goalsList and
 * caches each goal's id, name and Base64 image in preferences under index-numbered keys, and
 * callForGoalLayout then reads those keys back to build the cards. The secure preferences, their
 * editor, userKey and the static Global fields are the state these steps share, so GetGoals must
 * follow getMentor for the peer id to be set. Adding a goal swaps the main layout for a form and
 * posts it through AddNewGoal.
 */
package com.vellanex.mbaandaccounting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that holds all the screen's state in fields; the nested AsyncTasks read and write these
 * fields from both their background and UI-thread steps.
 */
public class Mentor_Mentee_tab extends Activity {
	RelativeLayout back_image;
	ImageButton add_img;
	ImageView goal_img;
	/**
	 * One activity-wide toggle shared by every goal card's slider, not one per card.
	 */
	Boolean flag;
	private ImageView g, gi, eb, ib;
	private ImageView goal_image;
	Dialog dialog;
	private EditText et, et1;
	Button cancel_g, save_goal;
	TextView user_text, mantiname, add_new_Goal, mentor_name, add_g;
	ImageView mentor_image, image_slider;
	Context context;
	private Context mContext;
	LinearLayout addgoallayoutid, gaolInnerLayout, mainbacklayout;
	ImageView user_image, front_image, mentee_imageView, goalimagegallery;
	private SharedPreferences sharedPreferences;
	ProgressDialog pdlg;
	ImageButton goalcancel;
	String imageurl;
	private String userKey;
	SharedPreferences.Editor editor;
	SharedPreferences.Editor e;
	FrameLayout prograssfram;
	/**
	 * Output size of getRoundedShape, overwritten on each call.
	 */
	int targetWidth, targetHeight;
	WebView webview;
	private GlobalApplicationClass gas;
	TextView goalname;
	ImageView g_image, menteeImage, remebergoal, deletegoal, updategoal, goall1, goalsave, men_back;

	/**
	 * Dialog id for the image grid; ids 1 and 2 in onCreateDialog are the start and end date
	 * pickers.
	 */
	public final int CATEGORY_ID = 0;

	/**
	 * Today's date, captured once in onCreate and used as the starting value of both date pickers.
	 */
	private Calendar cal;
	private int day;
	private int month;
	private int year;

	@Override
	protected void onCreate(Bundle savedInstanceState){

		// The theme is set before super.onCreate so it applies when the window is created.
		setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		super.onCreate(savedInstanceState);

		// The application object supplies the tablet check, screen size and subject key used
		// throughout.
		gas = (GlobalApplicationClass) getApplicationContext();
		// The layout is set only on tablets; the view lookups below and init() resolve against it.
		if (gas.isTablet())
			setContentView(R.layout.mentor_mentee_mainlayout);
		// This dialog stays up until callForGoalLayout cancels it at the end of the mentor and
		// goals chain.
		pdlg = new ProgressDialog(this);
      		pdlg.setTitle(getString(R.string.please_wait));
		pdlg.setCanceledOnTouchOutside(false);

		ib = (ImageView)findViewById(R.id.start_date_img);
		eb = (ImageView)findViewById(R.id.end_date_img);


		// Day, month and year are read from one Calendar instance so the three values agree.
		cal = Calendar.getInstance();
		day = cal.get(Calendar.DAY_OF_MONTH);
		month = cal.get(Calendar.MONTH);
		year = cal.get(Calendar.YEAR);

		et = (EditText) findViewById(R.id.s_date);
		et1 = (EditText) findViewById(R.id.editText2);
		goal_Name = (EditText) findViewById(R.id.Edit_gname);


		g = (ImageView)findViewById(R.id.goalimagegallery);



		context = this;
		flag = false;
		init();


		// Every stored value this screen reads or writes goes through this one preferences file,
		// named from the package.
		sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();

		// userKey prefixes the per-user keys; it falls back to an empty string when nobody is
		// stored.
		userKey = sharedPreferences.getString("user_key", "");
      		// The stored name falls back to "User" and is shown in title case in two places.
      		String first=sharedPreferences.getString("user_name_"+userKey,"User");
		String name = TitleCase(first);
		user_text = (TextView) findViewById(R.id.user_text);
		user_text.setText(name);
  		mentee_imageView = (ImageView) findViewById(R.id.menteeImage);
		mantiname = (TextView) findViewById(R.id.mantiname);
		mantiname.setText(name);
		user_image = (ImageView) findViewById(R.id.user_imageView);
		// The profile photo is kept as a Base64 string; an empty string or a failed decode both
		// fall back to the placeholder drawable.
		String previouslyEncodedImage = sharedPreferences.getString("image_data_" + userKey, "");
		if (!previouslyEncodedImage.equalsIgnoreCase("")) {
			byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);

			if (bitmap != null) {
				// getRoundedShape is called once per view, so each view gets its own copy of the
				// round bitmap.
				mentee_imageView.setImageBitmap(getRoundedShape(bitmap));
				user_image.setImageBitmap(getRoundedShape(bitmap));
			} else {
				mentee_imageView.setBackgroundResource(R.drawable.user_circlepic);
			}
		} else {
			mentee_imageView.setBackgroundResource(R.drawable.user_circlepic);
		}
		// The dialog is cancelled when callForGoalLayout runs, after the goal request completes.
		pdlg.show();
		// Starts the request chain; GetGoals is started from this task's onPostExecute, not from
		// here.
		new getMentor().execute();

		// showDialog(CATEGORY_ID) runs onCreateDialog case CATEGORY_ID to build the image grid
		// dialog.
		g.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(CATEGORY_ID);
			}
		});
		// Ids 1 and 2 map to the start and end date pickers in onCreateDialog.
		ib.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(1);

			}
		});

		eb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(2);

			}
		});

	}

	/**
	 * Splits on single spaces, uppercases each word's first letter and lowercases the rest, and
	 * adds a space after a word while the built text is still shorter than the input. For "jOHN
	 * smith", "John" is 4 long against 10, so a space follows; "Smith" brings it to 10, so none
	 * does, giving "John Smith".
	 */
	private String TitleCase(String s)
	{
		final StringBuilder ret = new StringBuilder(s.length());
		// Runs of spaces give empty words, which are skipped but still add their space, so "a  b"
		// keeps both spaces and becomes "A  B".
		for (final String word : s.split(" ")) {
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
	 * Scales the bitmap into a square of 120 pixels on phones and small tablets, or 55 on tablets
	 * of 9 inches and over, and clips it to a rounded mask.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap) {
		Bitmap output = null;
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 9) {
				targetWidth = 120;
				targetHeight = 120;
			} else {
				targetWidth = 55;
				targetHeight = 55;
			}
		} else {
			targetWidth = 120;
			targetHeight = 120;
		}

			// The mask is drawn first and the photo second, because SRC_IN keeps the photo's
			// pixels only where the mask is already opaque.
			Bitmap sourceBitmap = bitmap;
			output = Bitmap.createBitmap(targetWidth, targetHeight,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);


			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, targetWidth, targetHeight);
			RectF rectF = new RectF(rect);


			paint.setAntiAlias(true);
			// Starts from a fully transparent canvas so that the area outside the mask stays
			// see-through.
			canvas.drawARGB(0, 0, 0, 0);
			// A corner radius of 150 is more than half of either target size, so the mask is as
			// round as the square allows.
			canvas.drawRoundRect(rectF, 150, 150, paint);


			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			// The whole source bitmap is scaled into the target square, so a photo that is not
			// square is stretched.
			canvas.drawBitmap(sourceBitmap, new Rect(0, 0,
					sourceBitmap.getWidth(), sourceBitmap.getHeight()), rect,
					paint);
		return output;
	}

	/**
	 * Finds the add-goal views and wires the add, save and cancel buttons, on tablets only,
	 * matching the tablet-only layout.
	 */
	private void init() {
		 if (gas.isTablet()) {
			gaolInnerLayout = (LinearLayout) findViewById(R.id.gaolInnerLayout);
			add_img = (ImageButton) findViewById(R.id.addGoal);
			goalsave = (ImageView) findViewById(R.id.goalsave);
			goalcancel = (ImageButton) findViewById(R.id.goalcancel);
			goalimagegallery = (ImageView) findViewById(R.id.goalimagegallery);
			addgoallayoutid = (LinearLayout) findViewById(R.id.mainbacklayoutid);
			mainbacklayout = (LinearLayout) findViewById(R.id.mainbacklayout);
			add_img.setOnClickListener(addGoalListener);
			goalsave.setOnClickListener(saveListener);
			goalcancel.setOnClickListener(cancelListener);
		}
	}

	/**
	 * Starts the upload and then shows the form; the task runs on its own thread, so these
	 * visibility changes happen before the reply arrives, and AddNewGoal swaps the views back when
	 * it reads the reply.
	 */
	View.OnClickListener saveListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			new AddNewGoal().execute();
			mainbacklayout.setVisibility(View.GONE);
			addgoallayoutid.setVisibility(View.VISIBLE);

		}
	};
	/**
	 * Returns to the main layout without sending anything.
	 */
	View.OnClickListener cancelListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mainbacklayout.setVisibility(View.VISIBLE);
			addgoallayoutid.setVisibility(View.GONE);
		}
	};
	/**
	 * Hides the main layout and shows the goal form in its place.
	 */
	View.OnClickListener addGoalListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mainbacklayout.setVisibility(View.GONE);
			addgoallayoutid.setVisibility(View.VISIBLE);
		}
	};

	/**
	 * Runs on the UI thread from GetGoals.onPostExecute; it rebuilds every goal card from
	 * Global.goalsList and the index-numbered keys that GetGoals wrote.
	 */
	public void callForGoalLayout() {
		pdlg.cancel();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float displaymetricswidth = metrics.widthPixels;
		float displaymetricsheight = metrics.heightPixels;

		// Old cards are removed first so that running it again does not add duplicate cards.
		gaolInnerLayout.removeAllViews();
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		if (gas.isTablet()) {
			// On tablets the top margin is a fifth of the screen height minus 120: a
			// 1200-pixel-high screen gives 240 - 120 = 120.
			params.topMargin = (int) (displaymetricsheight / 5) - 120;
			params.leftMargin = 0;
		}
		// Index i is both the list position and the suffix of the preference keys, so the cards
		// match the order in which GetGoals saved the goals.
		for (int i = 0; i < Global.goalsList.size(); i++) {
			View child = null;
			if (gas.isTablet()) {
                child = getLayoutInflater().inflate(R.layout.goal_inflate_layoutmain, null);
                prograssfram = (FrameLayout) child.findViewById(R.id.prograssfram);
                // Each card gets its own WebView that draws the progress ring from a bundled HTML
                // page, with JavaScript on and caching off.
                webview = new WebView(context);
                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webview.setBackgroundColor(0x00FFFFFF);
                // The page loads asynchronously; the view is added to the card only in
                // onPageFinished.
                webview.loadUrl("file:///android_asset/UserQuizProgress.html");
                // prograssfram is overwritten on each pass, so the final local copy keeps each
                // callback tied to its own card's frame.
                final FrameLayout goalFrame = prograssfram;
                webview.setWebViewClient(new WebViewClient() {

                    // Links the page follows are loaded in the same WebView instead of being
                    // handed to another app.
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    public void onLoadResource(WebView view, String url) {
                    }

                    // Once the page is ready, the view calls the page's show_CircularProgress with
                    // 50 and 50/100, then places the view in the card.
                    public void onPageFinished(WebView view, String url) {

                        view.loadUrl("javascript:show_CircularProgress(50,50/100)");
                        goalFrame.addView(view);
                    }

                });

				front_image = (ImageView) child.findViewById(R.id.front_image);
				// Key format is userKey_peerId_i, the same key GetGoals uses for the Base64 image;
				// an empty or undecodable value shows the placeholder.
				String previouslyEncodedImage = sharedPreferences.getString(userKey + "_" + Global.user_peer_id + "_" + i, "");
                if (!previouslyEncodedImage.equalsIgnoreCase(""))
				{
					byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
					Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);

					if (bitmap != null) {
						front_image.setImageBitmap(bitmap);
					} else {
						front_image.setBackgroundResource(R.drawable.user_circlepic);
					}
                }
                else
                {
                    front_image.setBackgroundResource(R.drawable.user_circlepic);
                }

				back_image = (RelativeLayout) child.findViewById(R.id.back_image);
				image_slider = (ImageView) child.findViewById(R.id.image_slider);
				goalname = (TextView) child.findViewById(R.id.goalname);
                // The goal name comes from the userKey_peerId_goalname{i} key that GetGoals
                // stores, or an empty string.
                goalname.setText(sharedPreferences.getString(userKey+"_"+Global.user_peer_id+"_"+"goalname"+i,""));
				deletegoal = (ImageView) child.findViewById(R.id.delete_goal);
				deletegoal.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(),"delete goal",Toast.LENGTH_LONG).show();
					}
				});
				updategoal = (ImageView) child.findViewById(R.id.update_goal);
				updategoal.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(),"update goal",Toast.LENGTH_LONG).show();
					}
				});
				remebergoal = (ImageView) child.findViewById(R.id.remeber_goal);
				remebergoal.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(getApplicationContext(),"Remeber goal",Toast.LENGTH_LONG).show();
					}
				});

                // The card, its front image and its back layout all take index i as their view id,
                // and the front image's click handler reads it back.
                child.setId(i);
                front_image.setId(i);
                back_image.setId(i);
				// Walks up two parents from the slider to reach the card, then finds frmae2 inside
				// cparent and frmae1 to show or hide it.
				image_slider.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						int id = v.getId();
						View parent = (View) v.getParent();
						Log.e("parent  ", "  " + parent);
						View parent1 = (View) parent.getParent();
						LinearLayout cparent = (LinearLayout) parent1.findViewById(R.id.cparent);
						FrameLayout frmae1 = (FrameLayout) cparent.findViewById(R.id.frmae1);
						FrameLayout frmae2 = (FrameLayout) frmae1.findViewById(R.id.frmae2);
						// The shared flag decides the direction, so a tap on one card follows the
						// last state set by a tap on any card.
						if (flag) {
							frmae2.setVisibility(View.INVISIBLE);
							flag = false;
						} else {
							frmae2.setVisibility(View.VISIBLE);
							flag = true;
						}
					}
				});
				// Passes the tapped goal's index to the next screen through Global.goalid, then
				// opens that screen by its action string.
				front_image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Global.goalid = v.getId();
                        Log.d("goalid","goalid"+Global.goalid);
						startActivity(new Intent("com.vellanex.mbaandaccounting.ViewAlltask_tab"));
					}
				});

			}
			// This is cancelled once per goal. It is also cancelled before the loop, so an empty
			// goal list does not leave it showing.
			pdlg.cancel();
			// All cards share one params object, so each gets the same margins.
			gaolInnerLayout.addView(child, params);
		}

	}

	/**
	 * Parses a reply that must hold a Result array and a SUCCESS string; any parse error is caught
	 * and ignored, which leaves msg empty.
	 */
	protected void onPostExecute(String result2) {
		Log.d("################resultttttt", "onpost" + result2);
		JSONObject jobj;
		String msg = "";

		try {
			jobj = new JSONObject(result2);
			JSONArray jmresult = jobj.getJSONArray("Result");
			if (jobj.getString("SUCCESS") != null) {
				msg = jobj.getString("SUCCESS");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Goal name field of the add-goal form, read by AddNewGoal on its background thread.
	 */
	private EditText goal_Name;



	/**
	 * Builds the dialog for each id passed to showDialog: the image grid for CATEGORY_ID, a date
	 * picker for ids 1 and 2, and null for any other id.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {


		// The grid dialog is kept in the dialog field so that both the close button and a tapped
		// grid image can dismiss it.
		case CATEGORY_ID:
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.goal_images_grid, (ViewGroup) findViewById(R.id.layout_root));
			GridView gridview = (GridView) layout.findViewById(R.id.gridview);
			gridview.setAdapter(new ImageAdapter(this));

			ImageView close = (ImageView)layout.findViewById(R.id.close);
			close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(layout);
			dialog = builder.create();




			break;

		// Both pickers open on the date captured in onCreate.
		case 1:
			// set date picker as current date
			return new DatePickerDialog(this, datePickerListener,year, month,day);
		case 2:
			return new DatePickerDialog(this, datePickerListener2,year, month,day);
		default:
			dialog = null;
			break;
		}
		return dialog;
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener()
	{

		// when a date is set, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {

			// DatePicker months are zero-based, so 1 is added: a selectedMonth of 0 is shown as 1.
			et.setText(selectedDay + " / " + (selectedMonth+1) + " / "+ selectedYear);
		}
	};


	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener()
	{
		// when a date is set, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {

			et1.setText(selectedDay + " / " + (selectedMonth+1) + " / "+ selectedYear);
		}
	};



	/**
	 * Grid adapter over the drawable ids in mThumbIds; tapping a cell copies its bitmap into the
	 * goal image view and closes the grid dialog.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;
		private LayoutInflater mInflater;

		public ImageAdapter(Context c) {
			mInflater = LayoutInflater.from(c);
			mContext = c;
		}

		/**
		 * Resource ids of the grid thumbnails; getCount returns this array's length, so an empty
		 * array gives an empty grid.
		 */
		private Integer[] mThumbIds = { };

		public int getCount() {
			return mThumbIds.length;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint("InflateParams")
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// Recycled cells keep their ViewHolder as a tag, so the inflate and lookups run only
			// for new cells; each new cell is sized 300 by 300.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.custom_images, null);
				convertView.setLayoutParams(new AbsListView.LayoutParams(300, 300));
				holder = new ViewHolder();
				holder.title = (TextView) convertView.findViewById(R.id.text);
				holder.icon = (ImageView) convertView.findViewById(R.id.image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.icon.setAdjustViewBounds(true);
			holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
			holder.icon.setPadding(5, 5, 5, 5);
			holder.icon.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					ImageView image = (ImageView) v;

					 // The image was set from a drawable resource, so its drawable is read as a
					 // BitmapDrawable to get the bitmap shown in the goal view.
					 bm = ((BitmapDrawable)image.getDrawable()).getBitmap();
					Log.d("bitmap is "," "+bm);
					dialog.dismiss();
					g.setImageBitmap(bm);
				}
			});

			holder.icon.setImageResource(mThumbIds[position]);
			return convertView;
		}

		class ViewHolder {
			TextView title;
			ImageView icon;
		}

	}
	/**
	 * Last bitmap picked from the grid; it is written only by the grid click handler.
	 */
	Bitmap bm;




	/**
	 * Opens the sales-training screen by its action string and finishes, so Back does not return
	 * to this screen.
	 */
	@Override
	public void onBackPressed() {
		this.startActivityForResult(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"), 1);
		finish();
	}

	/**
	 * GETs the mentor for the current subject, passing the app key and the stored access token as
	 * headers.
	 */
	public class getMentor extends AsyncTask<Void, Void, String> {
		private String URL = "";

		@Override
		protected String doInBackground(Void... arg0) {
			// The base address comes from a string resource, unlike the other tasks, which use a
			// fixed base.
			URL = context.getString(R.string.web_service_link_restfullwebservice);
			String resultStr = "";
			String method = "";

			try {

				method = "/mentor/get/mentor/demo";
				String subjectkey;
				subjectkey = gas.getSubjectkey();


				Log.e("doInBackground ", " subjectkey"+subjectkey);
				String accesstoken;
				accesstoken = sharedPreferences.getString("token","");
				Log.e("doInBackground ", " accesstoken present: " + !accesstoken.isEmpty());

				DefaultHttpClient httpClient = new DefaultHttpClient();
				// Any exception while connecting or reading is caught below, so the task returns
				// whatever was read, which may be an empty string.
				HttpGet httpGost = new HttpGet(URL+method);
				httpGost.setHeader("appkey",subjectkey);
				httpGost.setHeader("accesstoken",accesstoken);
				httpGost.setHeader("Content-Type", "application/json");

// Execute HTTP Get Request
				HttpResponse httpResponse = httpClient.execute(httpGost);
				HttpEntity httpEntity = httpResponse.getEntity();

				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpEntity.getContent()));

				String str;

				try {
					// Lines are joined without separators; the raw reply is also saved under
					// ResultProgressString_ plus userKey.
					while ((str = in.readLine()) != null) {
						Log.i("Getting from server", "line length " + str.length());
						resultStr += str;
					}
					in.close();
					editor.putString("ResultProgressString_" + userKey, resultStr);
					editor.commit();
				} catch (IOException e) {
					e.printStackTrace();
				}




			} catch (Exception e) {

			}
			// resultStr starts as an empty string, so onPostExecute never receives null.
			return resultStr.toString();
		}

		/**
		 * Expects Result, accesstoken and error keys and reads firstname, photolink and
		 * user_peer_id from the first Result entry; a missing key throws and skips the remaining
		 * steps of the try block.
		 */
		@Override
		protected void onPostExecute(String result) {
			mentor_name = (TextView) findViewById(R.id.mentor_name);
			JSONObject jobj;
			String accesstoken = "", error = "";
			try {
				jobj = new JSONObject(result);
				JSONArray jresult = jobj.getJSONArray("Result");
				// These values are not used further here, but getString throws when a key is
				// missing, so a reply without them never sets the mentor name.
				accesstoken = jobj.getString("accesstoken");
				error = jobj.getString("error");
				JSONObject jsonresult = jresult.getJSONObject(0);
				String name = jsonresult.getString("firstname");
				mentor_name.setText(name);
				imageurl = jsonresult.getString("photolink");
				// The peer id must be set here because GetGoals sends it with its request.
				Global.user_peer_id = jsonresult.getString("user_peer_id");
				Log.d("photo url", "photourl" + imageurl.toString());
				// The photo download runs alongside GetGoals; neither waits for the other.
				new Getmentorimage().execute();
				Log.e("onPostExecute", "onPostExecute.. length "+ result.length());

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Outside the try, so goals are requested even when the mentor reply fails to parse,
			// using whatever peer id Global already held.
			new GetGoals().execute();
			Log.e("result", "result length : " + result.length());
		}

	}

	/**
	 * Downloads the mentor photo from imageurl; any failure returns null.
	 */
	public class Getmentorimage extends AsyncTask<Void, Void, Bitmap> {
		@Override
		protected Bitmap doInBackground(Void... arg0) {

			Bitmap myBitmap = null;

			try {

				URL url = new URL(imageurl);


				HttpURLConnection connection = (HttpURLConnection) url
						.openConnection();
				connection.setDoInput(true);
				connection.connect();
				InputStream input = connection.getInputStream();

				// decodeStream returns null for data that is not an image, and that null is then
				// set on the view, leaving it without an image.
				myBitmap = BitmapFactory.decodeStream(input);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return myBitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Runs on the UI thread, so the view can be updated directly.
			mentor_image = (ImageView) findViewById(R.id.mentor_img);
			mentor_image.setImageBitmap(result);
		}
	}

	/**
	 * POSTs a new goal as a form-encoded body; only the goal name and peer id come from the screen
	 * and Global.
	 */
	public class AddNewGoal extends AsyncTask<Void, Void, String> {
		String newGoal = "";
		private String URL = "https://stage-api.example/api/v4";

		@Override
		protected String doInBackground(Void... params) {
			String method = "";
			// Every field except the name and peer id is a fixed value.
			String start_date = "2015-05-06 07:25:24.0";
			String end_date = "2015-04-21 07:25:24.0";
			String reminder_date = "2015-05-01 07:25:24.0";
			String goal_image_names = "image";
			String goal_ImageUrls = "http://cdn.example/communicationpower/tile/1.png";
			String goal_descriptios = "This is test goal";
			// The EditText is read from the background thread when the task starts.
			String goal_names = goal_Name.getText().toString();

			try {
				method = "/mentor/add/goal";
				String subjectkey;
				subjectkey = gas.getSubjectkey();


				Log.e("doInBackground ", " subjectkey" + subjectkey);
				String accesstoken;
				accesstoken = sharedPreferences.getString("token", "");
				Log.e("doInBackground ", " accesstoken present: " + !accesstoken.isEmpty());
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL + method);
				httpPost.setHeader("appkey", subjectkey);
				httpPost.setHeader("accesstoken", accesstoken);
				httpPost.setHeader("Content-Type", "application/json");
				Log.e("Tester#####################access token", accesstoken.isEmpty() ? "empty" : "present");

				// Add your data
				ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("goal_name", goal_names));
				nameValuePairs.add(new BasicNameValuePair("goal_description", goal_descriptios));
				nameValuePairs.add(new BasicNameValuePair("goal_image_name", goal_image_names));
				nameValuePairs.add(new BasicNameValuePair("goal_image_link", goal_ImageUrls));
				nameValuePairs.add(new BasicNameValuePair("peer_id", Global.user_peer_id));
				nameValuePairs.add(new BasicNameValuePair("start_date", start_date));
				nameValuePairs.add(new BasicNameValuePair("end_date", end_date));
				nameValuePairs.add(new BasicNameValuePair("reminder_date", reminder_date));
				// UrlEncodedFormEntity encodes the pairs as key=value joined by &.
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

// Execute HTTP Post Request
				HttpResponse httpResponse = httpClient.execute(httpPost);
				Log.d("@@@@@@@@@httpEntity", "" + httpResponse);
				HttpEntity httpEntity = httpResponse.getEntity();
				Log.d("@@@@@@@@@httpEntity", "" + httpEntity);
				BufferedReader in = new BufferedReader(new InputStreamReader(
						httpEntity.getContent()));

				String str1;

				try {
					while ((str1 = in.readLine()) != null) {
						Log.i("Getting from server", "line length " + str1.length());
						newGoal += str1;
						Log.i("newGoal", "goal_name " + goal_names + " goal_description " + goal_descriptios + " goal_image_name " + goal_image_names + " goal_image_link " + goal_ImageUrls + " peer_id " + Global.user_peer_id + " start_date " + start_date + " end_date " + end_date + " reminder_date " + reminder_date);
						// View changes must run on the UI thread, so they are posted from this
						// worker thread; the swap repeats once per reply line, and an empty reply
						// never swaps back.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mainbacklayout.setVisibility(View.VISIBLE);
								addgoallayoutid.setVisibility(View.GONE);
							}
						});
					}
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			} catch (Exception e) {
				e.printStackTrace();
				// On a network or encoding error only the main layout is hidden, so the form stays
				// as it is.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mainbacklayout.setVisibility(View.GONE);
					}
				});
			}
			// The reply is returned, but this task has no onPostExecute, so the goal list is not
			// fetched again.
			return newGoal.toString();
		}
	}

	/**
	 * Fetches every goal for Global.user_peer_id, caches each goal's id, name and image in
	 * preferences, and refills Global.goalsList before the UI step draws the cards.
	 */
	public class GetGoals extends AsyncTask<Void, Void, String>
	{
		private String URL = "https://stage-api.example/api/v4";
		String resultGoal = "";
		@Override
		protected String doInBackground(Void... params) {
			try {
				JSONObject gobj;
				JSONArray mresult;
				String accesstoken, error;
				// The list is cleared before the request, so a failed request leaves it empty and
				// the layout then shows no cards.
				Global.goalsList.clear();
				String method = "";
				method = "/mentor/goal/getall";
				String subjectkey;
				subjectkey = gas.getSubjectkey();
				Log.e("doInBackground ", " subjectkey"+subjectkey);
				accesstoken = sharedPreferences.getString("token","");
				Log.e("doInBackground ", " accesstoken present: " + !accesstoken.isEmpty());
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL+method);
				httpPost.setHeader("appkey",subjectkey);
				httpPost.setHeader("accesstoken",accesstoken);
				httpPost.setHeader("Content-Type", "application/json");
				ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
				// The peer id set by getMentor is the only form field sent.
				nameValuePairs.add(new BasicNameValuePair("peer_id", Global.user_peer_id));
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				HttpResponse httpResponse1 = httpClient.execute(httpPost);
				HttpEntity he = httpResponse1.getEntity();
				BufferedReader in = new BufferedReader(new InputStreamReader(
						he.getContent()));

				String str;


				try {
					while ((str = in.readLine()) != null) {
						Log.i("Getting from server", "line length " + str.length());
						resultGoal += str;

					}
					in.close();


				} catch (IOException e) {
					e.printStackTrace();
				}

				// A reply that is not JSON, or lacks Result, accesstoken or error, throws here and
				// skips all caching.
				gobj =new JSONObject(resultGoal);
				mresult = gobj.getJSONArray("Result");
				accesstoken = gobj.getString("accesstoken");
				// The token from this reply replaces the stored one, so later requests send the
				// new token.
				editor.putString("token",accesstoken);
				editor.commit();
				error = gobj.getString("error");

				// Goals are handled in reply order, and each image download holds up the goals
				// after it.
				for (int i = 0; i < mresult.length(); i++)
				{
					JSONObject jsonresult = mresult.getJSONObject(i);
					GoalsBean bean = new GoalsBean();
					bean.setGoalName(jsonresult.getString("name"));
					bean.setImageUrl(jsonresult.getString("image_link"));
					bean.setGoalId(jsonresult.getString("id"));

					// Each goal's image is downloaded in turn on this thread. A failed download or
					// decode leaves that goal's image empty and the loop goes on.
					String imagedata = "";
					try {
					// A failed URL, connection or decode is caught below, so only that goal's
					// image stays empty.
					URL url = new URL(jsonresult.getString("image_link"));

					// Initialize a new http url connection
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();

					// Set the http url connection doInput flag to true
					connection.setDoInput(true);

					// Establish the http url connection
					connection.connect();

					// Get the input stream of http url connection instance
					InputStream inputStream = connection.getInputStream();

					// Decode the stream to bitmap
					Bitmap mybitmap = BitmapFactory.decodeStream(inputStream);

									/*
									 * Encode this bitmap to Base64
									 */


						if (mybitmap != null) {
						// Initialize a new ByteArrayOutputStream
						ByteArrayOutputStream baos = new ByteArrayOutputStream();

						// Compress the bitmap in png format
						mybitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

						// Convert the ByteArrayOutputStream to byte array
						byte[] b = baos.toByteArray();

						// Finally encode the byte array to Base64 encode string
						imagedata = Base64.encodeToString(b, Base64.DEFAULT);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// Keys are suffixed by index: with userKey u1, peer id 7 and i = 2 they are
					// u1_7_id2, u1_7_goalname2 and u1_7_2. Keys left from an earlier, longer list
					// stay stored but are not read, because callForGoalLayout stops at the list
					// size.
					editor.putString(userKey+"_"+Global.user_peer_id+"_"+"id"+i, jsonresult.getString("id"));
					editor.putString(userKey+"_"+Global.user_peer_id+"_"+"goalname"+i,jsonresult.getString("name"));
					editor.putString(userKey+"_"+Global.user_peer_id+"_"+i, imagedata);
					// Each goal is committed on its own, so goals saved before a later failure
					// stay stored.
					editor.commit();

					// The bean is added only after its keys are written, so list position i always
					// matches key suffix i.
					Global.goalsList.add(bean);

				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			Log.d("#############resultGoal", "resultGoal length "+resultGoal.length());
			return resultGoal.toString();

		}

		/**
		 * Runs on the UI thread and builds the cards; layout errors are caught and logged so the
		 * task ends normally.
		 */
		@Override
		protected void onPostExecute(String result) {
			try {
				callForGoalLayout();
				Log.e("onPostExecute", "onPostExecute.. length "+ result.length());

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			Log.e("result", "result length : "+result.length());
		}
	}

	/**
	 * Downloads the bitmap at imagelink and returns null on any failure; the UI step discards the
	 * result.
	 */
	public class Getgoalimage extends AsyncTask<Void, Void, Bitmap>
	{
		@Override
		protected Bitmap doInBackground(Void... params) {
			Bitmap mybitmap = null;
			try
			{
				Log.d("@@@@@URL",""+imagelink.toString());
				URL url = new URL(imagelink);


				HttpURLConnection connection = (HttpURLConnection) url
						.openConnection();
				connection.setDoInput(true);
				connection.connect();
				InputStream input = connection.getInputStream();

				mybitmap = BitmapFactory.decodeStream(input);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			return mybitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
		}
	}

	/**
	 * Address read by Getgoalimage when it runs.
	 */
	String imagelink;

}
