/*
 * Keeps process-wide state for the app in its Application object: dozens of plain fields that
 * screens write and read to pass navigation choices, quiz and video progress, device traits and
 * content lists between them, plus a Volley request queue and image loader that are built when
 * first needed. Other code reaches this state through the static getInstance, which returns a
 * value only after onCreate has stored the instance. Images flow through setImage or
 * setImageforsplash, which first look in the queue's cache and decode a hit at once, or else hand
 * the URL to the image loader and apply the bitmap or a placeholder in its callbacks. setImage
 * passes each bitmap through getRoundedCornerBitmap, which cuts it to a circle with a coloured
 * ring, and the network checks and low-memory cache clearing make up the rest of the shared
 * services.
 */
package com.vellanex.mbaandaccounting;

import android.annotation.SuppressLint;
import android.app.Application;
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;

/**
 * Fields here outlive any single activity but are lost when the process ends, because every setter
 * only assigns in memory and nothing in this class writes a value to storage.
 */
public class GlobalApplicationClass extends Application {

	/**
	 * Default tag given to queued requests that lack one, so cancelPendingRequests(TAG) cancels
	 * all of them together.
	 */
	public static final String TAG = GlobalApplicationClass.class
			.getSimpleName();
	/**
	 * Created on first use by getRequestQueue rather than in onCreate, and stays null until then;
	 * cancelPendingRequests relies on that null to do nothing.
	 */
	private RequestQueue mRequestQueue;
	/**
	 * Built on top of mRequestQueue, so it can only be created once the queue exists.
	 */
	private ImageLoader mImageLoader;
	/**
	 * Written once in onCreate; being static lets code that has no Context reach the application
	 * through getInstance.
	 */
	private static GlobalApplicationClass mInstance;
	private String networkStatus;
	private GoogleApiClient mPlusClient1;
	private int flagForSettingSideNewQuiz=0;
	private boolean isTablet;
	private boolean isSlabWithHighResolution;
	private String fromWhereSubscriptionCall;
	private int density;
	private boolean isRegDataSendToServer;
	private String CountryName;
	private boolean isLogin;
	private String updateOrReset;
	private String classNameComeFrom;
	private String workbookview;
	private boolean fromCompanyProductActivity;
	private String classNameComeToSetting;
	private int flagForStopTwiceNewQuiz=0;
	private int totalModule;
	private boolean submoduleyesornot;
	private int currentVideoSeekTime;
	private int totalNumberOfQuiz;
	private int totalCurrectQuiz;
	private int tagIdModule;
	private String outerScroolTitle;
	/**
	 * Kept apart from TextArrayforOuterHalfCircle: setting the list does not update this count, so
	 * callers must set both to keep them in step.
	 */
	private int lengthOfTextArrayforOuterHalfCircle;
	private int clickInnerCircleTagId;
	private int clickSubInnerCircleTagId;

	/**
	 * These lists are held by reference: each setter stores the caller's list and each getter
	 * returns that same object, so a screen that changes a returned list changes what every other
	 * screen sees. Each stays null until set.
	 */
	private ArrayList<String> TutorialQiuzVideoNameArraylist;
	private ArrayList<String> TutorialQiuzVideoContentTitleArraylist;
	private ArrayList<String> SDVideoArraylist;
	private ArrayList<String> HDVideoArraylist;
	private ArrayList<String> StreamingVideoArraylist;
	private ArrayList<String> QuizArraylist;
	private String DeviceId;
	private ArrayList<String> TutorialArraylist;
	private ArrayList<String> VideoArraylist;
	private ArrayList<String> RecapeHDVideoArraylist;
	private ArrayList<String> RecapeSDVideoArraylist;
	private ArrayList<String> RecapeStreamingVideoArraylist;


	/**
	 * Numeric position and id fields start at 0 until a screen sets them, so a reader cannot tell
	 * an unset value from a real 0.
	 */
	private int time;
	private int tqfcricleid;
	private int itemid;
	private int taskid;
	private int statemanage;
	private int currentpostion;
	private int flashcaredcurrentposition;
	
	/**
	 * These public fields also have getters and setters, and both routes read and write the same
	 * value.
	 */
	public String founder;
	public String trainername;
	public String subjectkey;
	public String htmlviewname;
	private ArrayList<String> imagename;
	public ArrayList<String> htmlname;
	public ArrayList<Integer> taskidlist;
	public ArrayList<String> TextArrayforOuterHalfCircle;
	public ArrayList<String> innerTextArrayforOuterHalfCircle;
	private String subtitle;
	
	private double screenInches;
private String currentVideoName;

private boolean videoPlayForMaxMin;
private boolean comeFromMax;
private int innerlengthOfTextArrayforOuterHalfCircle;
public String methorednameforwebservice;
    private SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Context supplied by callers through setContext, kept separate from the application's own
     * context and held until it is replaced.
     */
    private Context context;
private boolean isSlabVaryWithHighResolution;

public String getMethorednameforwebservice() {
    return methorednameforwebservice;
}
    public void setMethorednameforwebservice(String methorednameforwebservice) {
        this.methorednameforwebservice = methorednameforwebservice;
    }
    public String getFounder() {
		return founder;
	}
	public void setFounder(String founder) {
		this.founder = founder;
	}
	public String getTrainername() {
		return trainername;
	}
	public void setTrainername(String trainername) {
		this.trainername = trainername;
	}
	public String getSubjectkey() {
		return subjectkey;
	}
	public void setSubjectkey(String subjectkey) {
		this.subjectkey = subjectkey;
	}
	public String getHtmlviewname() {
		return htmlviewname;
	}
	public void setHtmlviewname(String htmlviewname) {
		this.htmlviewname = htmlviewname;
	}
	public ArrayList<String> getHtmlname() {
		return htmlname;
	}
	public void setHtmlname(ArrayList<String> htmlname) {
		this.htmlname = htmlname;
	}
	public ArrayList<Integer> getTaskidlist() {
		return taskidlist;
	}
	public void setTaskidlist(ArrayList<Integer> taskidlist) {
		this.taskidlist = taskidlist;
	}
	public boolean isSubmoduleyesornot() {
		return submoduleyesornot;
	}
	public void setSubmoduleyesornot(boolean submoduleyesornot) {
		this.submoduleyesornot = submoduleyesornot;
	}
	public int getTaskid() {
		return taskid;
	}
	public void setTaskid(int taskid) {
		this.taskid = taskid;
	}
	public int getItemid() {
		return itemid;
	}
	public void setItemid(int itemid) {
		this.itemid = itemid;
	}
	public int getTqfcricleid() {
		return tqfcricleid;
	}
	public void setTqfcricleid(int tqfcricleid) {
		this.tqfcricleid = tqfcricleid;
	}
	public int getInnerlengthOfTextArrayforOuterHalfCircle() {
		return innerlengthOfTextArrayforOuterHalfCircle;
	}
	public void setInnerlengthOfTextArrayforOuterHalfCircle(
			int innerlengthOfTextArrayforOuterHalfCircle) {
		this.innerlengthOfTextArrayforOuterHalfCircle = innerlengthOfTextArrayforOuterHalfCircle;
	}
	public ArrayList<String> getInnerTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle;
	}
	public void setInnerTextArrayforOuterHalfCircle(
			ArrayList<String> innerTextArrayforOuterHalfCircle) {
		this.innerTextArrayforOuterHalfCircle = innerTextArrayforOuterHalfCircle;
	}

	public int getDensity() {
		return density;
	}
	public void setDensity(int density) {
		this.density = density;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public ArrayList<String> getImagename() {
		return imagename;
	}
	public void setImagename(ArrayList<String> imagename) {
		this.imagename = imagename;
	}
		public int getFlashcaredcurrentposition() {
		return flashcaredcurrentposition;
	}
	public void setFlashcaredcurrentposition(int flashcaredcurrentposition) {
		this.flashcaredcurrentposition = flashcaredcurrentposition;
	}
	public int getStatemanage() {
		return statemanage;
	}
	public void setStatemanage(int statemanage) {
		this.statemanage = statemanage;
	}
	public int getCurrentpostion() {
		return currentpostion;
	}
	public void setCurrentpostion(int currentpostion) {
		this.currentpostion = currentpostion;
	}
	/**
	 * Returns the value stored by setDeviceId; the getter and setter names differ, so search for
	 * both when tracing the id.
	 */
	public String getDeviceId_2() {
		return DeviceId;
	}


	public void setDeviceId(String deviceId) {
		DeviceId = deviceId;
	}


	public String getCountryName() {
		return CountryName;
	}

	public void setCountryName(String countryName) {
		CountryName = countryName;
	}

	public boolean isLogin() {
		return isLogin;
	}

	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}

	public String getUpdateOrReset() {
		return updateOrReset;
	}

	public void setUpdateOrReset(String updateOrReset) {
		this.updateOrReset = updateOrReset;
	}

	public ArrayList<String> getTutorialArraylist() {
		return TutorialArraylist;
	}

	public void setTutorialArraylist(ArrayList<String> tutorialArraylist) {
		TutorialArraylist = tutorialArraylist;
	}

	public ArrayList<String> getQuizArraylist() {
		return QuizArraylist;
	}

	public void setQuizArraylist(ArrayList<String> quizArraylist) {
		QuizArraylist = quizArraylist;
	}

	public ArrayList<String> getVideoArraylist() {
		return VideoArraylist;
	}

	public void setVideoArraylist(ArrayList<String> videoArraylist) {
		VideoArraylist = videoArraylist;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}
	public String getWorkbookview() {
		return workbookview;
	}

	public void setWorkbookview(String workbookview) {
		this.workbookview = workbookview;
	}

	public boolean isComeFromMax() {
		return comeFromMax;
	}

	public void setComeFromMax(boolean comeFromMax) {
		this.comeFromMax = comeFromMax;
	}


	public boolean isVideoPlayForMaxMin() {
		return videoPlayForMaxMin;
	}

	public void setVideoPlayForMaxMin(boolean videoPlayForMaxMin) {
		this.videoPlayForMaxMin = videoPlayForMaxMin;
	}

	public String getCurrentVideoName() {
		return currentVideoName;
	}

	public void setCurrentVideoName(String currentVideoName) {
		this.currentVideoName = currentVideoName;
	}

	public int getCurrentVideoSeekTime() {
		return currentVideoSeekTime;
	}

	public void setCurrentVideoSeekTime(int currentVideoSeekTime) {
		this.currentVideoSeekTime = currentVideoSeekTime;
	}

	 
	public int getTotalNumberOfQuiz() {
		return totalNumberOfQuiz;
	}

	public void setTotalNumberOfQuiz(int totalNumberOfQuiz) {
		this.totalNumberOfQuiz = totalNumberOfQuiz;
	}

	public int getTotalCurrectQuiz() {
		return totalCurrectQuiz;
	}

	public void setTotalCurrectQuiz(int totalCurrectQuiz) {
		this.totalCurrectQuiz = totalCurrectQuiz;
	}
	
	public int getTagIdModule() {
		return tagIdModule;
	}

	public void setTagIdModule(int tagIdModule) {
		this.tagIdModule = tagIdModule;
	}

	public String getOuterScroolTitle() {
		return outerScroolTitle;
	}

	public void setOuterScroolTitle(String outerScroolTitle) {
		this.outerScroolTitle = outerScroolTitle;
	}
	public ArrayList<String> getTextArrayforOuterHalfCircle() {
		return TextArrayforOuterHalfCircle;
	}

	public void setTextArrayforOuterHalfCircle(
			ArrayList<String> textArrayforOuterHalfCircle) {
		TextArrayforOuterHalfCircle = textArrayforOuterHalfCircle;
	}

	public int getLengthOfTextArrayforOuterHalfCircle() {
		return lengthOfTextArrayforOuterHalfCircle;
	}

	public void setLengthOfTextArrayforOuterHalfCircle(
			int lengthOfTextArrayforOuterHalfCircle) {
		this.lengthOfTextArrayforOuterHalfCircle = lengthOfTextArrayforOuterHalfCircle;
	}
	public int getClickInnerCircleTagId() {
		return clickInnerCircleTagId;
	}

	public void setClickInnerCircleTagId(int clickInnerCircleTagId) {
		this.clickInnerCircleTagId = clickInnerCircleTagId;
	}
	public int getClickSubInnerCircleTagId() {
		return clickSubInnerCircleTagId;
	}

	public void setClickSubInnerCircleTagId(int clickInnerSubCircleTagId) {
		this.clickSubInnerCircleTagId = clickInnerSubCircleTagId;
	} 


	public ArrayList<String> getTutorialQiuzVideoNameArraylist() {
		return TutorialQiuzVideoNameArraylist;
	}

	public void setTutorialQiuzVideoNameArraylist(
			ArrayList<String> tutorialQiuzVideoNameArraylist) {
		TutorialQiuzVideoNameArraylist = tutorialQiuzVideoNameArraylist;
	}

	public ArrayList<String> getTutorialQiuzVideoContentTitleArraylist() {
		return TutorialQiuzVideoContentTitleArraylist;
	}

	public void setTutorialQiuzVideoContentTitleArraylist(
			ArrayList<String> tutorialQiuzVideoContentTitleArraylist) {
		TutorialQiuzVideoContentTitleArraylist = tutorialQiuzVideoContentTitleArraylist;
	}

	public ArrayList<String> getSDVideoArraylist() {
		return SDVideoArraylist;
	}

	public void setSDVideoArraylist(ArrayList<String> sDVideoArraylist) {
		SDVideoArraylist = sDVideoArraylist;
	}

	public ArrayList<String> getHDVideoArraylist() {
		return HDVideoArraylist;
	}

	public void setHDVideoArraylist(ArrayList<String> hDVideoArraylist) {
		HDVideoArraylist = hDVideoArraylist;
	}
	
	public ArrayList<String> getStreamingVideoArraylist() {
		return StreamingVideoArraylist;
	}

	public void setStreamingVideoArraylist(ArrayList<String> streamingVideoArraylist) {
		StreamingVideoArraylist = streamingVideoArraylist;
	}

public ArrayList<String> getRecapeHDVideoArraylist() {
			return RecapeHDVideoArraylist;
		}

		public void setRecapeHDVideoArraylist(ArrayList<String> recapeHDVideoArraylist) {
			RecapeHDVideoArraylist = recapeHDVideoArraylist;
		}

		public ArrayList<String> getRecapeSDVideoArraylist() {
			return RecapeSDVideoArraylist;
		}

		public void setRecapeSDVideoArraylist(ArrayList<String> recapeSDVideoArraylist) {
			RecapeSDVideoArraylist = recapeSDVideoArraylist;
		}

		public ArrayList<String> getRecapeStreamingVideoArraylist() {
			return RecapeStreamingVideoArraylist;
		}

		public void setRecapeStreamingVideoArraylist(
				ArrayList<String> recapeStreamingVideoArraylist) {
			RecapeStreamingVideoArraylist = recapeStreamingVideoArraylist;
		}

		/**
		 * Storing the instance after super.onCreate makes getInstance valid for every activity,
		 * service or receiver the process creates later.
		 */
		@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}

	/**
	 * synchronized only guards this read; a call made before onCreate returns null.
	 */
	public static synchronized GlobalApplicationClass getInstance() {
		return mInstance;
	}

	/**
	 * Builds the queue with the application context on the first call and returns that same queue
	 * afterwards; getImageLoader, removeAllCache and both image setters come through here, so any
	 * of them can trigger creation.
	 */
	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley
					.newRequestQueue(getApplicationContext());
		}

		return mRequestQueue;
	}

	public ImageLoader getImageLoader() {
		// Called only for its side effect: the constructor below reads mRequestQueue directly, and
		// without this call a first use of the loader would pass null.
		getRequestQueue();
		if (mImageLoader == null) {
			mImageLoader = new ImageLoader(this.mRequestQueue,new LruBitmapCache());
		}
		return this.mImageLoader;
	}

	public <T> void addToRequestQueue(Request<T> req, String tag) {
		// set the default tag if tag is empty
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
		getRequestQueue().add(req);
	}

	public <T> void addToRequestQueue(Request<T> req) {
		req.setTag(TAG);
		getRequestQueue().add(req);
	}

	public void cancelPendingRequests(Object tag) {
		// cancelAll matches requests whose tag equals the argument.
		if (mRequestQueue != null) {
			mRequestQueue.cancelAll(tag);
		}
	}

	///setings for network check start here

	public boolean isNetworkOnline() {
		// Checks only network types 0 and 1 and returns true if either is CONNECTED; any
		// exception, such as a missing network-state permission or a null manager, is caught and
		// reported as offline.
		boolean status = false;
		try {


			ConnectivityManager cm = (ConnectivityManager)getSystemService(
					Context.CONNECTIVITY_SERVICE);

			NetworkInfo netInfo = cm.getNetworkInfo(0);
			if (netInfo != null && netInfo.getState()==NetworkInfo.State.CONNECTED) {
				status= true;
			}else {

				// The second type is queried only when the first is absent or not connected.
				netInfo = cm.getNetworkInfo(1);
				if(netInfo!=null && netInfo.getState()==NetworkInfo.State.CONNECTED)
					status= true;}
		}catch(Exception e){
			e.printStackTrace();
		}

		return status;

	}

	@Override
	public void onLowMemory() {
		// Dropping Volley's cached responses also drops the image bytes setImage decodes on a
		// cache hit, so the next setImage for a URL goes back through the image loader.
		super.onLowMemory();
		removeAllCache();// clear cache of image
	}
	// is network connection is available then this method  return true else return false
	public boolean getNetworkCheck() {
		// Unlike isNetworkOnline, scans every network the manager reports and returns true on the
		// first CONNECTED one; a null manager or array gives false.
		ConnectivityManager connectivity = (ConnectivityManager)
				getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i=0; i<info.length; i++) 
					if (info[i].getState() == NetworkInfo.State.CONNECTED)
					{ 										
						return true; 
					}}
		return false; 
	}   

	public void removeAllCache() {
		// Goes through getInstance, so it needs onCreate to have run, and creates the queue first
		// if none exists before clearing its cache.
		getInstance().getRequestQueue().getCache().clear();
	}

	/**
	 * Sets view's background from url. alldone picks the ring colour, "no" giving #656565 and
	 * "yes" #008000; with any other value a successful load leaves the background unchanged.
	 * levelName picks the placeholder shown when no bitmap is available.
	 */
	@SuppressLint("NewApi")
	public void setImage(String url, final ImageView view,String levelName,ProgressBar progress,String alldone, String filename) {
		Cache cache=GlobalApplicationClass.getInstance().getRequestQueue().getCache();
		// Looks up the raw bytes Volley cached for this URL; a hit is decoded right here on the
		// calling thread and skips the loader and its listener.
		Cache.Entry entry = cache.get(url);
		if (entry != null) {
			try {
				if(alldone.equalsIgnoreCase("no")){
					Log.d("all done for outer"," "+alldone);
					// decodeByteArray returns null for bytes that are not an image;
					// getRoundedCornerBitmap then throws, and the catch below leaves the view as
					// it was with the progress bar still shown.
					view.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(BitmapFactory.decodeByteArray(entry.data,0, entry.data.length),Color.parseColor("#656565"), levelName)));	
				}else if(alldone.equalsIgnoreCase("yes")){
					Log.d("all done for outer"," "+alldone);
					view.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(BitmapFactory.decodeByteArray(entry.data,0, entry.data.length),Color.parseColor("#008000"),levelName)));
				}
				// GONE removes the bar from the layout, while the loader path below uses
				// INVISIBLE, which keeps its space.
				progress.setVisibility(View.GONE);
				// When Global.dataAdapter is set, it is told its data changed so its list redraws
				// the rows holding this view.
				if(Global.dataAdapter!= null){
					Global.dataAdapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
			}


		} else {
			ImageLoader imageLoader = GlobalApplicationClass.getInstance().getImageLoader();
			// Volley's ImageLoader calls back on the main thread, and onResponse can fire at once
			// with a null bitmap while the request is in flight, then again with the image.
			imageLoader.get(url, new ImageLoader.ImageListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// "module", "grid" and "goslaestrain" each have their own placeholder, and any
					// other name falls to default_image_half; matching ignores case, and a null
					// levelName would throw here.
					if(levelName.equalsIgnoreCase("module")){
						view.setBackgroundResource(R.drawable.default_image_180);	
					}else if(levelName.equalsIgnoreCase("grid")){
						view.setBackgroundResource(R.drawable.default_image_100);
					}else if(levelName.equalsIgnoreCase("goslaestrain")){
						view.setBackgroundResource(R.drawable.default_image_200);
					}else{
						view.setBackgroundResource(R.drawable.default_image_half);
					}
					progress.setVisibility(View.VISIBLE);
					if(Global.dataAdapter!= null){
						Global.dataAdapter.notifyDataSetChanged();
					}
				}
				@SuppressWarnings("deprecation")
				@SuppressLint("NewApi")
				@Override
				public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

					// A null bitmap comes from the immediate call made before the download ends,
					// so the else branch shows a placeholder and keeps the bar visible until the
					// image arrives.
					if (response.getBitmap() != null) {
						Log.i("", "response.getBitmap() "+response.getBitmap());
						if(alldone.equalsIgnoreCase("no")){

							view.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(response.getBitmap(),Color.parseColor("#656565"),levelName)));
						}else if(alldone.equalsIgnoreCase("yes")){
							view.setBackgroundDrawable(new BitmapDrawable(getRoundedCornerBitmap(response.getBitmap(),Color.parseColor("#008000"),levelName)));
						}
						progress.setVisibility(View.INVISIBLE);
						if(Global.dataAdapter!= null){
							Global.dataAdapter.notifyDataSetChanged();
						}   	} else {
							if(levelName.equalsIgnoreCase("module")){
								view.setBackgroundResource(R.drawable.default_image_180);	
							}else if(levelName.equalsIgnoreCase("grid")){
								view.setBackgroundResource(R.drawable.default_image_100);
							}else if(levelName.equalsIgnoreCase("goslaestrain")){
								view.setBackgroundResource(R.drawable.default_image_200);
							}else{
								// Names not matched above fall back to default_image_half_300
								// here, whereas the error path uses default_image_half.
								view.setBackgroundResource(R.drawable.default_image_half_300);
							}						progress.setVisibility(View.VISIBLE);
						}

				}
			});
		}
	}@SuppressWarnings("deprecation")
	public void setImageforsplash(String url, final ImageView view,final String device) {
		// Same cache-then-loader flow as setImage, but the bitmap is used as is with no ring, and
		// no progress bar or adapter is touched; device "tablet", in any case, selects the
		// landscape splash fallback and any other value selects the slab one.
		Cache cache=GlobalApplicationClass.getInstance().getRequestQueue().getCache();
		Cache.Entry entry = cache.get(url);
		if (entry != null) {
			try {
				// A failure while decoding or setting a cache hit is caught, leaving the view with
				// whatever background it had.
				view.setBackgroundDrawable(new BitmapDrawable(
						BitmapFactory.decodeByteArray(entry.data, 0, entry.data.length))); 

			} catch (Exception e) {
			}
		} else {
			ImageLoader imageLoader = GlobalApplicationClass.getInstance()
					.getImageLoader();
			imageLoader.get(url, new ImageLoader.ImageListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					if(device.equalsIgnoreCase("tablet")){
						view.setBackgroundResource(R.drawable.splash_landscape_goslaestrain);

					}else{
						view.setBackgroundResource(R.drawable.splash_slab_goslaestrain);
					}
				}

				@SuppressWarnings("deprecation")
				@SuppressLint("NewApi")
				@Override
				public void onResponse(ImageLoader.ImageContainer response,
						boolean isImmediate) {

					// A null bitmap is the immediate callback, so the fallback splash shows until
					// the second call brings the real image.
					if (response.getBitmap() != null) {
						Log.i("", "response.getBitmap() " + response.getBitmap());
						view.setBackgroundDrawable(new BitmapDrawable(response.getBitmap()));
					} else {
						if(device.equalsIgnoreCase("tablet")){
							view.setBackgroundResource(R.drawable.splash_landscape_goslaestrain);

						}else{
							view.setBackgroundResource(R.drawable.splash_slab_goslaestrain);
						}
					}
				}
			});   	
		}
	}

	// Crops the bitmap to a circle and draws a coloured ring around it, with a 4px margin on each side.
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap,int color,String modulename) {
		// Worked example: a 100x80 bitmap gives radius 40 and a 108x88 output; the circle is
		// centred at (54,44), which is the bitmap's own centre once it is drawn at (4,4), and its
		// radius is 35. Integer division rounds odd sizes down, so w=101 also centres at x=54.
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// Taking the smaller half-side makes the circle fit the shorter edge, e.g. 100x80 gives 40
		// rather than 50.
		int radius = Math.min(h/2, w/2);

		// Eight extra pixels in each dimension leave room around the image; ARGB_8888 keeps an
		// alpha channel so everything outside the circle can be transparent.
		Bitmap output = Bitmap.createBitmap(w + 8, h + 8, Bitmap.Config.ARGB_8888);

		Paint p = new Paint();
		p.setAntiAlias(true);
		Canvas c = new Canvas(output);

		// Clears the canvas to fully transparent so that the area outside the circle stays
		// see-through.
		c.drawARGB(0, 0, 0, 0);
		p.setStyle(Paint.Style.FILL);

		// This filled circle is only a mask; its colour is the paint's default, and in the next
		// step SRC_IN keeps source pixels only where the mask is opaque.
		c.drawCircle((w/2)+4, (h/2)+4, radius-5, p);

		// With SRC_IN the bitmap lands only where the canvas already has alpha, i.e. inside the
		// circle, which is why the mask must be drawn first; drawn the other way round, the bitmap
		// would not be cropped.
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		c.drawBitmap(bitmap, 4, 4, p);
		// Clearing the mode before the ring lets the stroke draw normally over the result instead
		// of being masked again.
		p.setXfermode(null); 
		p.setStyle(Paint.Style.STROKE);
		p.setColor(color);
		// A width-3 stroke centred on the same radius, 35 in the example, covers about 33.5 to
		// 36.5 from the centre and overlaps the edge of the image.
		p.setStrokeWidth(3);
		c.drawCircle((w/2)+4, (h/2)+4, radius-5, p);

		return output;
	}

	public int getTotalModule() {
		return totalModule;
	}

	public void setTotalModule(int totalModule) {
		this.totalModule = totalModule;
	}

	public int getFlagForStopTwiceNewQuiz() {
		return flagForStopTwiceNewQuiz;
	}

	public void setFlagForStopTwiceNewQuiz(int flagForStopTwiceNewQuiz) {
		this.flagForStopTwiceNewQuiz = flagForStopTwiceNewQuiz;
	}

	public String getClassNameComeFrom() {
		return classNameComeFrom;
	}

	public void setClassNameComeFrom(String classNameComeFrom) {
		this.classNameComeFrom = classNameComeFrom;
	}

	public String getClassNameComeToSetting() {
		return classNameComeToSetting;
	}

	public void setClassNameComeToSetting(String classNameComeToSetting) {
		this.classNameComeToSetting = classNameComeToSetting;
	}

	public boolean isFromCompanyProductActivity() {
		return fromCompanyProductActivity;
	}

	public void setFromCompanyProductActivity(boolean fromCompanyProductActivity) {
		this.fromCompanyProductActivity = fromCompanyProductActivity;
	}

	public String getNetworkStatus() {
		return networkStatus;
	}

	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	/**
	 * Holds a client made elsewhere; this class only stores and returns it.
	 */
	public GoogleApiClient getmPlusClient1() {
		return mPlusClient1;
	}

	public void setmPlusClient1(GoogleApiClient mPlusClient1) {
		this.mPlusClient1 = mPlusClient1;
	}

	public int getFlagForSettingSideNewQuiz() {
		return flagForSettingSideNewQuiz;
	}

	public void setFlagForSettingSideNewQuiz(int flagForSettingSideNewQuiz) {
		this.flagForSettingSideNewQuiz = flagForSettingSideNewQuiz;
	}
	public double getScreenInches() {
		return screenInches;
	}

	public void setScreenInches(double screenInches) {
		this.screenInches = screenInches;
	}
	/**
	 * Device traits such as tablet and high resolution are not measured here; callers set them and
	 * other screens read them.
	 */
	public boolean isTablet() {
		return isTablet;
	}
	public void setTablet(boolean isTablet) {
		this.isTablet = isTablet;
	}
	public boolean isSlabWithHighResolution() {
		return isSlabWithHighResolution;
	}
	public void setSlabWithHighResolution(boolean isSlabWithHighResolution) {
		this.isSlabWithHighResolution = isSlabWithHighResolution;
	}
	public String getFromWhereSubscriptionCall() {
		return fromWhereSubscriptionCall;
	}
	public void setFromWhereSubscriptionCall(String fromWhereSubscriptionCall) {
		this.fromWhereSubscriptionCall = fromWhereSubscriptionCall;
	}
	

	/**
	 * This flag lives only in memory and reads false again after the process restarts.
	 */
	public boolean isRegDataSendToServer() {
		return isRegDataSendToServer;
	}
	public void setRegDataSendToServer(boolean isRegDataSendToServer) {
		this.isRegDataSendToServer = isRegDataSendToServer;
	}
	public Context getContext() {
		return context;
	}
	public void setContext(Context context) {
		this.context = context;
	}

	public boolean isSlabVaryWithHighResolution() {
		return isSlabVaryWithHighResolution;
	}

	public void setSlabVaryWithHighResolution(boolean isSlabVaryWithHighResolution) {
		this.isSlabVaryWithHighResolution = isSlabVaryWithHighResolution;
	}

}
