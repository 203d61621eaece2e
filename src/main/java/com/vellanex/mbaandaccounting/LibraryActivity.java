/*
 * Builds the library home screen: library tiles taken from Global.rootarray plus a fixed My
 * University tile, a header named after the matched library, the user's name and rounded photo,
 * and a right-side drawer of settings, sharing, rating and info actions. Per-user values such as
 * the photo and name are read from a SecurePreferences store using keys that end in the saved
 * user_key, and that store's GuestLogin, GooglePlusLogin and buildName flags decide which sign-in,
 * sign-out and menu choices appear. Tapping a library tile records its index in Global.rootid and
 * opens the channel screen; tapping My University first fetches subjects from the web service on a
 * background task. Channel XML files are written to, and parsed from, a per-library folder on
 * external storage, and the download and parse code build that path the same way. Most navigation
 * starts an activity by action string, picks the tablet or _slab variant from gas.isTablet(), and
 * then finishes this activity.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;
import com.securepreferences.SecurePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public class LibraryActivity extends Activity {
	ImageButton mayblater;
	private Dialog dlg;
	ImageButton star5, star4, star3, star2, star1;
	
	/**
	 * Header title. inflatelayout replaces this default with the title of the library entry whose
	 * key matches, so onCreate sets the header text only after that call.
	 */
	String universityName = "GoLearningBus";
	private TextView aboutText, aboutusText, disclaimerText, shareText,
			emailtofriendText, emailText, rateitText,
			facebookText, youtubeText, morefromwagmobText, relateappsText,
			user_text, resetText, helpText, headerTextGoSales,howtouseText;
	private ImageButton aboutusImage, disclaimerImage, emailImage,
			facebookImage, emailtofriendImage, rateitImage, resetImage,
			howtouseImage, helpImage;
	
	private ImageView track, signout;
	
	private ImageView user_setting,
	setting_imageView, user_imageView;
	
	View mynewView;
	public LayoutInflater inflater;
	private Activity mActivity;
	
	Context mContext;
	private Dialog dialog;
	AlertDialog ob;
	/**
	 * targetWidth and targetHeight are overwritten on each getRoundedShape call; id holds the
	 * index of the tile tapped last, recovered from the view id.
	 */
	int targetWidth, targetHeight, id;
	public LinearLayout mainlayout, signinImage, signoutImage, trackImage,
	email, rating, fb, youtube, htuse, Emailtofri, aboutus, disclaimer,
	helpandsupport, ll1;
	RelativeLayout reset;
	/**
	 * Spinning overlay shown before slow navigation or network work, and dismissed or cancelled by
	 * the tasks below when they finish.
	 */
	TransparentProgressDialog pdlg;
	private LinearLayout bigImageCirclell_module;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Read once in onCreate. It ends the per-user preference keys (image_data_, user_name_,
	 * add_myuniversity_already_), and the tile click handler writes it back under user_key.
	 */
	private String userKey;
	private GlobalApplicationClass gas;
	SimpleSideDrawer slide_me;
	/**
	 * Holds the asset page most recently loaded by the about, disclaimer or help dialog.
	 */
	String url = "";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The drawer is created first, and its behind view is set after the content view, using
		// the tablet or _slab menu layout that matches the content layout.
		slide_me = new SimpleSideDrawer(this);
		gas = (GlobalApplicationClass) getApplicationContext();
		if (gas.isTablet()) {
			setContentView(R.layout.libraryactivity);
			slide_me.setRightBehindContentView(R.layout.left_menu);
		} else {
			setContentView(R.layout.libraryactivity_slab);
			slide_me.setRightBehindContentView(R.layout.left_menu_slab);
		}
		
		mContext = this;
		mActivity = this;
		pdlg = new TransparentProgressDialog(this, R.drawable.enviant);
		pdlg.setCanceledOnTouchOutside(false);
		// The store name includes the package name. init() opens this same store again and
		// replaces the editor.
		sharedPreferences = new SecurePreferences(LibraryActivity.this,
				"sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();
		// Must be read before the photo and name lookups below, because both keys end with it.
		// When no key is saved it is "", so the lookups fall back to the bare prefixes such as
		// "image_data_".
		userKey = sharedPreferences.getString("user_key", "");
		
		user_imageView = (ImageView) findViewById(R.id.user_imageView);
		setting_imageView = (ImageView) findViewById(R.id.setting_imageView);
		
		user_imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				slide_me.toggleRightDrawer();
			}
		});
		// An empty default means no stored photo, which takes the placeholder branch further down.
		String previouslyEncodedImage = sharedPreferences.getString(
				"image_data_" + userKey, "");
		
		bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
		if (!previouslyEncodedImage.equalsIgnoreCase("")) {
			try {
				
				// Flag 0 is Base64.DEFAULT. decodeByteArray returns null when the bytes are not a
				// decodable image, and that case gets the plain placeholder circle instead of a
				// photo.
				byte[] b = Base64.decode(previouslyEncodedImage, 0);
				Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				Log.e("", "bitmap " + bitmap);
				if (bitmap != null) {
					bigImageCirclell_module
					.setBackgroundResource(R.drawable.user_circle);
					// userimagelistener is a field initialised when the activity is constructed,
					// so it is already set here. It toggles the right drawer, just as the user
					// image click set earlier does.
					bigImageCirclell_module.setOnClickListener(userimagelistener);
					Bitmap bitmapOfUserProfile = getRoundedShape(bitmap);
					user_imageView.setImageBitmap(bitmapOfUserProfile);
					user_imageView.setOnClickListener(userimagelistener);
				} else {
					bigImageCirclell_module
					.setBackgroundResource(R.drawable.user_circlepic);
					bigImageCirclell_module.setOnClickListener(userimagelistener);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			bigImageCirclell_module
			.setBackgroundResource(R.drawable.user_circlepic);
			bigImageCirclell_module.setOnClickListener(userimagelistener);
		}
		user_text = (TextView) findViewById(R.id.user_text);
		user_text.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		headerTextGoSales = (TextView) findViewById(R.id.headerTextGoSales);
		headerTextGoSales.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		// A missing name shows as "User". Stored names are normalised to title case, so "jane DOE"
		// is displayed as "Jane Doe".
		String name = TitleCase(sharedPreferences
				.getString("user_name_" + userKey, "User"));
		subheader(name);
		mainlayout = (LinearLayout) findViewById(R.id.mainlayout);
		// inflatelayout must run before the header text is set, because it is where universityName
		// may change.
		inflatelayout();
		headerTextGoSales.setText(universityName);
		// Wires the drawer's rows and buttons to the listener fields below.
		init();
		
	}
	
	/**
	 * Upper-cases the first letter of each space-separated word and lower-cases the rest. A space
	 * is appended only while the output is shorter than the input, so no trailing space is left.
	 * For "john smith" (length 10): "John" is length 4, so a space is added; after "Smith" the
	 * length is 10 and nothing more is added. Runs of spaces are kept: "a  b" gives "A  B". Empty
	 * input returns "".
	 */
	private String TitleCase(String s) {
		final StringBuilder ret = new StringBuilder(s.length());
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
	 * Shows the given text as the user name line in the header.
	 */
	public void subheader(String heading) {
		gas.isTablet();
		user_text.setText(heading);
	}
	
	/**
	 * Draws the source bitmap into a new square ARGB_8888 bitmap through a rounded mask. The size
	 * is 120 on tablets under 9 inches, 55 on larger tablets and 60 on phones. The canvas is
	 * cleared to transparent, and a rounded rectangle is drawn with a radius of 150, which is
	 * larger than any of these sizes. SRC_IN then keeps source pixels only where that mask was
	 * painted. The whole source is scaled into the square without keeping its aspect ratio, so a
	 * 200x100 photo on a phone is squeezed to 60x60.
	 */
	public Bitmap getRoundedShape(Bitmap bitmap) {
		
		if (gas.isTablet()) {
			if (gas.getScreenInches() < 9) {
				targetWidth = 120;
				targetHeight = 120;
			} else {
				targetWidth = 55;
				targetHeight = 55;
			}
		} else {
			targetWidth = 60;
			targetHeight = 60;
		}
		
		Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
				Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(targetBitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		
		RectF rectF = new RectF(rect);
		
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawRoundRect(rectF, 150f, 150f, paint);
		
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(),
				bitmap.getHeight()), new Rect(0, 0, targetWidth, targetHeight),
				paint);
		
		return targetBitmap;
	}
	
	View.OnClickListener userimagelistener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			slide_me.toggleRightDrawer();
		}
	};
	
	/**
	 * Builds a small popup of icons anchored to the top-right corner. Its layout, the icon shown
	 * in the settings slot and the offsets depend on buildName (default "GLB"), on tablet versus
	 * phone, and on high-resolution phones.
	 */
	public void userimagelistenerCall() {
		
		try {
			dialog = new Dialog(mContext, R.style.CustomDialog);
			if (sharedPreferences.getString("buildName", "GLB")
					.equalsIgnoreCase("GLB")) {
				dialog.setContentView(R.layout.sharediloag);
			} else {
				if (gas.isTablet()) {
					dialog.setContentView(R.layout.sharediloag);
				} else {
					dialog.setContentView(R.layout.sharediloag_slab);
				}
			}
			
			track = (ImageView) dialog.findViewById(R.id.track);
			// A zero-length AlphaAnimation with fillAfter holds the view at 0.3 opacity. The track
			// icon has no click listener here, so it only appears dimmed.
			AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
			alpha.setDuration(0); // Make animation instant
			alpha.setFillAfter(true);
			track.startAnimation(alpha);
			user_setting = (ImageView) dialog.findViewById(R.id.user_setting);
			
			signout = (ImageView) dialog.findViewById(R.id.signout);
			// Guests see a sign-in icon wired to siginlistener; everyone else sees sign-out wired
			// to signoutlistener.
			if (sharedPreferences.getBoolean("GuestLogin", false)) {
				signout.setBackgroundResource(R.drawable.shinin);
				signout.setOnClickListener(siginlistener);
			} else {
				signout.setBackgroundResource(R.drawable.signout);
				signout.setOnClickListener(signoutlistener);
			}
			
			dialog.setCanceledOnTouchOutside(true);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
			
			if (sharedPreferences.getString("buildName", "GLB")
					.equalsIgnoreCase("GLB")) {
				// For Google+ logins the settings icon is dimmed and given no click listener;
				// other GLB users can open settings.
				if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.startAnimation(alpha);
				} else {
					user_setting.setBackgroundResource(R.drawable.user_settings);
					user_setting.setOnClickListener(usersettinglistener);
				}
				if (gas.isTablet()) {
					WMLP1.x = 97; // x position
					WMLP1.y = 60; // y position
				} else {
					if (gas.isSlabVaryWithHighResolution()) {
						WMLP1.x = 85; // x position
						WMLP1.y = 70; // y position
					} else {
						WMLP1.x = 68; // x position
						WMLP1.y = 58; // y position
					}
				}
			} else {
				user_setting
				.setBackgroundResource(R.drawable.how_to_use_gst);
				user_setting.setOnClickListener(htuselistener);
				if (gas.isTablet()) {
					WMLP1.x = 20; // x position
					WMLP1.y = 45; // y position
				} else {
					if (gas.isSlabVaryWithHighResolution()) {
						WMLP1.x = 40; // x position
						WMLP1.y = 70; // y position
					} else {
						WMLP1.x = 25; // x position
						WMLP1.y = 40; // y position
					}
				}
			}
			
			// With TOP|RIGHT gravity, the x and y values chosen above are offsets from the
			// window's right and top edges.
			WMLP1.gravity = Gravity.TOP | Gravity.RIGHT;
			dialog.getWindow().setAttributes(WMLP1);
			dialog.show();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Records the origin name and state value 1 on the shared application object before opening
	 * the tracker screen, then finishes this activity.
	 */
	View.OnClickListener tracklistener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			gas.setClassNameComeFrom("GoSalesTrainActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.moduletraker"));
			} else {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.moduletraker_slab"));
			}
			finish();
		}
	};
	
	View.OnClickListener usersettinglistener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			gas.setClassNameComeFrom("GoSalesTrainActivity");
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.settingActivity"));
			} else {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.settingActivity_slab"));
			}
			finish();
		}
	};
	
	/**
	 * Clears the guest flag, the Google+ flag and user_key, and commits them before the login
	 * screen starts. On tablets the screen depends on buildName (loginActivity for GLB); phones
	 * always get the create-account-and-sign-in screen.
	 */
	View.OnClickListener siginlistener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			gas.setClassNameComeFrom("Module");
			
			editor.putBoolean("GuestLogin", false);
			editor.putBoolean("GooglePlusLogin", false);
			editor.putString("user_key", "");
			editor.commit();
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				if (sharedPreferences.getString("buildName", "GLB")
						.equalsIgnoreCase("GLB")) {
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.loginActivity"));
				} else {
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
				}
			} else {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
			}
			finish();
		}
	};
	
	/**
	 * Clears user_key first. The Google+ flag is left as it was by that commit, so the check below
	 * still sees it, signs out through NetworkStatus and only then clears the flag.
	 */
	View.OnClickListener signoutlistener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			editor.putString("user_key", "");
			editor.commit();
			if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
				NetworkStatus ns = new NetworkStatus();
				ns.signout(getBaseContext());
				editor.putBoolean("GooglePlusLogin", false);
				editor.commit();
			}
			gas.setStatemanage(1);
			if (gas.isTablet()) {
				if (sharedPreferences.getString("buildName", "GLB")
						.equalsIgnoreCase("GLB")) {
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.loginActivity"));
				} else {
					startActivity(new Intent(
							"com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
				}
			} else {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
			}
			finish();
		}
	};
	
	/**
	 * Opens the how-to-use screen without finishing, so going back returns here.
	 */
	View.OnClickListener htuselistener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			System.gc();
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
			} else {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
			}
		}
	};
	
	/**
	 * The loop runs size+1 times. Indexes 0..size-1 are library entries, and the extra index equal
	 * to size is the My University tile. With three entries, i = 0, 1, 2 are libraries and i = 3
	 * is My University.
	 */
	void inflatelayout() {
		mainlayout.removeAllViews();
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		LinearLayout layout1 = (LinearLayout) findViewById(R.id.module_central_ll);
		for (int i = 0; i <= Global.rootarray.size(); i++) {
			if (gas.isTablet()) {
				mynewView = inflater.inflate(R.layout.rootinflate, null);
			} else {
				mynewView = inflater.inflate(R.layout.rootinflate_slab, null);
			}
			ImageView channelimage = (ImageView) mynewView
					.findViewById(R.id.channel_image);
			// The view id is set to the loop index, so the shared click handler recovers which
			// tile was tapped from getId().
			channelimage.setId(i);
			ProgressBar progressbar = (ProgressBar) mynewView
					.findViewById(R.id.progressbar);
			TextView channeltext = (TextView) mynewView
					.findViewById(R.id.channel_text);
			channeltext.setTypeface(Typeface.createFromAsset(getAssets(),
					"fonts/forumregular.ttf"));
			
			// Every library entry gets its image requested remotely with a progress bar, but only
			// the entry whose library key equals the fixed key is added to the layout and supplies
			// universityName. The other inflated views are never attached, and if several entries
			// match, the last one sets the title.
			if (i < Global.rootarray.size()) {
				String input = Global.rootarray.get(i).getLibimg();
				Log.d("image name", "image name" + input);
				GlobalApplicationClass.getInstance().setImage(
						"http://cdn.learnstack.example/library/images/" + input,
						channelimage, "module", progressbar, "no", input);
				channeltext.setText(Global.rootarray.get(i).getTitle());
				if (Global.rootarray.get(i).getLibrarykey()
						.equalsIgnoreCase("d9a09c04-6e4a-11e4-a26e-db15d8fc670d")) {
					universityName = Global.rootarray.get(i).getTitle();
					mainlayout.addView(mynewView);
				}
			} else {
				// My University uses a bundled drawable, so its progress bar is hidden.
				progressbar.setVisibility(View.GONE);
				channelimage.setImageResource(R.drawable.myuniversity);
				channeltext.setText("My University");
				mainlayout.addView(mynewView);
			}
			channelimage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Saves the key read in onCreate back to user_key before leaving the screen.
					editor.putString("user_key", userKey);
					editor.commit();
					id = arg0.getId();
					// Global.rootid is read later by getxmldtat and by WebServiceAsyncTask to pick
					// the library whose channels they handle.
					Global.rootid = id;
					if (id < Global.rootarray.size()) {
						Global.myuniversity = false;
						NetworkStatus ns = new NetworkStatus();
						ns.getConnectivityStatusString(getBaseContext());
						// The check reads the status from the application object right after
						// getConnectivityStatusString. Only the exact text "Not connected to
						// Internet" (case ignored) blocks the action and shows the network error
						// toast.
						if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")){
							pdlg.show();
							if (gas.isTablet()) {
								startActivity(new Intent(
										"com.vellanex.mbaandaccounting.channelactivity"));
							} else {
								startActivity(new Intent(
										"com.vellanex.mbaandaccounting.channelactivity_slab"));
							}
							finish();
						}else{
							Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
						}
						
					} else {
						// Guests are refused My University with a toast. Signed-in users get the
						// spinner and a background fetch.
						if (!sharedPreferences.getBoolean("GuestLogin", false)) {
							Global.myuniversity = true;
							pdlg.show();
							// The list is emptied before the fetch so subjects from an earlier
							// visit are not added twice.
							Global.myuniversitylist.clear();
							new GetSubjectMyUniversity().execute();
						} else {
							Toast.makeText(mContext,
									"You need to login for further access!",
									Toast.LENGTH_LONG).show();
						}
					}
				}
			});
		}
	}
	
	/**
	 * For each channel of the library at Global.rootid, opens its XML file on external storage and
	 * hands the stream to XmlParserNew.parseChannalxml.
	 */
	public void getxmldtat() {
		Global.rootarray.get(Global.rootid).getTitle();
		for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans().size(); j++) {
			String channelxmlname = ((ChannelBean) Global.rootarray.get(Global.rootid)
					.getRootchannelBeans().get(j)).getchannelxml();
			// The folder name is the package name with every '.' and '@' removed. For example,
			// "com.vellanex.mbaandaccounting" becomes "comquizminembaandaccounting". The download
			// code builds the same path, so both places must stay in step.
			File appFolder = new File(Environment.getExternalStorageDirectory()
					+ "/" + getPackageName().replaceAll("[@.]*", ""));
			// Per-library folder named after the library title: a title of "Finance" gives
			// channelxml_Finance inside the app folder.
			File xmlFolder = new File(appFolder, "channelxml_"
					+ Global.rootarray.get(Global.rootid).getTitle());
			File file = new File(xmlFolder, channelxmlname);
			try {
				// A title or file name whose resolved path leaves its parent folder is logged and
				// skipped, and the loop goes on to the next channel.
				if (!isInsideFolder(appFolder, xmlFolder)
						|| !isInsideFolder(xmlFolder, file)) {
					Log.e("getxmldtat", "invalid channel xml path");
					continue;
				}
				FileInputStream in = new FileInputStream(file);
				new XmlParserNew().parseChannalxml(in);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Compares canonical paths, so ".." and symbolic links are resolved first. The file must start
	 * with the folder path plus a separator: /a/b/c.xml is inside /a/b, but /a/bc.xml is not, and
	 * /a/b itself is not inside /a/b.
	 */
	private boolean isInsideFolder(File folder, File file) throws IOException {
		String folderPath = folder.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		return filePath.startsWith(folderPath + File.separator);
	}
	
	/**
	 * Runs getxmldtat on a worker thread, then moves to the channel screen from the UI thread.
	 */
	public class Parsexml extends AsyncTask<Object, Boolean, Long> {
		String url = "";
		private int BUFFER = 2048;
		Long size;
		
		@Override
		protected Long doInBackground(Object... params) {
			getxmldtat();
			return size;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected void onPostExecute(Long response) {
			System.out.println("Download complete: ");
			Log.d("userkey intent",
					"userkey intent"
							+ (sharedPreferences.getString("user_key", "").length() > 0));
			pdlg.dismiss();
			if (gas.isTablet()) {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.channelactivity"));
			} else {
				startActivity(new Intent(
						"com.vellanex.mbaandaccounting.channelactivity_slab"));
			}
			finish();
		}
		
	}
	
	/**
	 * Downloads every channel XML of the library at Global.rootid into the same folder that
	 * getxmldtat reads.
	 */
	public class WebServiceAsyncTask extends AsyncTask<Object, Boolean, Long> {
		String url = "";
		private int BUFFER = 2048;
		Long size;
		
		@Override
		protected Long doInBackground(Object... params) {
			url = "https://" + Global.serverlinkfirstsubject.get(0).getChannelxml()
					+ "/";
			Log.d("url", "url" + url);
			for (int j = 0; j < Global.rootarray.get(Global.rootid)
					.getRootchannelBeans().size(); j++) {
				String channelxmlname = ((ChannelBean) Global.rootarray.get(Global.rootid)
						.getRootchannelBeans().get(j)).getchannelxml();
				// size is overwritten on each pass, so only the last file's return value is kept.
				size = dowloadxml(channelxmlname);
			}
			return size;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		/**
		 * Fetches one file and streams it to disk in 1024-byte chunks, overwriting any existing
		 * copy.
		 */
		protected Long dowloadxml(String xmlname) {
			long totalSize = 0;
			try {
				Log.i("", "inside do in background");
				Log.i("", "Location" + Environment.getExternalStorageDirectory());
				URL requestURL = new URL(url + xmlname);
				URLConnection uconnection = requestURL.openConnection();
				// URLConnection reports -1 when the server sends no length. openStream on the next
				// line opens its own connection, so the length and the data come from separate
				// requests.
				int lenghtOfFile = uconnection.getContentLength();
				InputStream is = requestURL.openStream();
				
				File appFolder = new File(Environment
						.getExternalStorageDirectory()
						+ "/"
						+ getPackageName().replaceAll("[@.]*", ""));
				File CommonLibrary = new File(appFolder, "channelxml_"
						+ Global.rootarray.get(Global.rootid).getTitle());
				File xmlFile = new File(CommonLibrary, xmlname);
				// Paths that resolve outside their folders close the open stream and return before
				// anything is written.
				if (!isInsideFolder(appFolder, CommonLibrary)
						|| !isInsideFolder(CommonLibrary, xmlFile)) {
					Log.e("dowloadxml", "invalid channel xml path");
					is.close();
					return totalSize;
				}
				// Creates the app and library folders on first use, before the output file is
				// opened.
				if (!CommonLibrary.exists()) {
					CommonLibrary.mkdirs();// create folders where write files
					Log.i("inside", "if");
					if (CommonLibrary.mkdir()) {
						Log.i("inside", "folder created");
					} else {
						try {
							Log.i("inside", "folder not created ");
						} catch (Exception e) {
						}
					}
				}
				
				FileOutputStream fos = new FileOutputStream(xmlFile);
				byte[] data = new byte[1024];
				long total = 0;
				int progress = 0;
				int progress_temp = 0;
				int count;
				while ((count = is.read(data)) != -1) {
					total += count;
					// The cast applies to total before the multiply. Receiving 1024 of 2048 bytes
					// gives 50, a multiple of 10, so progress becomes 50; 1000 of 2048 gives 48
					// and progress stays as it was.
					progress_temp = (int) total * 100 / lenghtOfFile;
					if (progress_temp % 10 == 0 && progress != progress_temp) {
						progress = progress_temp;
					}
					fos.write(data, 0, count);
				}
				is.close();
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return totalSize;
		}
	}
	
	/**
	 * Back always leads to the landing screen (tablet or _slab action) instead of the previous
	 * activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (gas.isTablet()) {
			startActivity(new Intent(
					"com.vellanex.mbaandaccounting.landingActivity"));
		} else {
			startActivity(new Intent(
					"com.vellanex.mbaandaccounting.landingActivity_slab"));
		}
		finish();
	}
	
	/**
	 * Hooks up the drawer: it fetches each row and icon, attaches the shared listeners and applies
	 * the forumregular font to each label.
	 */
	void init() {
		sharedPreferences = new SecurePreferences(LibraryActivity.this,
				"sharedPreferences_" + getPackageName());
		editor = sharedPreferences.edit();
		LinearLayout rate = (LinearLayout) findViewById(R.id.rate);
		LinearLayout rateingline = (LinearLayout) findViewById(R.id.ratingline);
		// The rate row and its divider are shown only when Global.market equals "google" (case
		// ignored).
		if (!Global.market.equalsIgnoreCase("google")) {
			rate.setVisibility(View.GONE);
			rateingline.setVisibility(View.GONE);
		}
		trackImage = (LinearLayout) findViewById(R.id.trackImage);
		trackImage.setOnClickListener(tracklistener);
		// The track row keeps its listener but is disabled and half transparent, so taps do not
		// reach tracklistener.
		trackImage.setAlpha(0.5f);
		trackImage.setEnabled(false);
		signinImage = (LinearLayout) findViewById(R.id.signinImage);
		signinImage.setOnClickListener(siginlistener);
		signoutImage = (LinearLayout) findViewById(R.id.signoutImage);
		signoutImage.setOnClickListener(signoutlistener);
		// Exactly one of sign-in or sign-out is visible, chosen by the GuestLogin flag.
		if (sharedPreferences.getBoolean("GuestLogin", false)) {
			signinImage.setVisibility(View.VISIBLE);
			signoutImage.setVisibility(View.GONE);
		} else {
			signinImage.setVisibility(View.GONE);
			signoutImage.setVisibility(View.VISIBLE);
		}
		// Each action has both an icon button and a row layout wired to the same listener, so
		// tapping either does the same thing.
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
		resetText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		shareText = (TextView) findViewById(R.id.shareText);
		shareText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		emailText = (TextView) findViewById(R.id.emailText);
		emailText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		rateitText = (TextView) findViewById(R.id.rateitText);
		rateitText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		facebookText = (TextView) findViewById(R.id.facebookText);
		facebookText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		youtubeText = (TextView) findViewById(R.id.youtubeText);
		youtubeText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		emailtofriendText = (TextView) findViewById(R.id.emailtofriendText);
		emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		aboutText = (TextView) findViewById(R.id.aboutText);
		aboutText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		aboutusText = (TextView) findViewById(R.id.aboutusText);
		aboutusText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		disclaimerText = (TextView) findViewById(R.id.disclaimerText);
		disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		howtouseText = (TextView) findViewById(R.id.howtouseText);
		howtouseText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		helpText = (TextView) findViewById(R.id.helpText);
		helpText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		morefromwagmobText = (TextView) findViewById(R.id.morefromwagmobText);
		morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		relateappsText = (TextView) findViewById(R.id.relateappsText);
		relateappsText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/forumregular.ttf"));
		reset = (RelativeLayout) findViewById(R.id.reset);
		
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
	 * Needs a connection. It shows a rating dialog with five stars and a maybe-later button; the
	 * dialog is kept in dlg so maybelistener can close it.
	 */
	View.OnClickListener ratinglistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				
				dlg = new Dialog(mContext);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(R.layout.rating);
				star5 = (ImageButton) dlg.findViewById(R.id.fivestar);
				star4 = (ImageButton) dlg.findViewById(R.id.fourstar);
				star3 = (ImageButton) dlg.findViewById(R.id.threestar);
				star2 = (ImageButton) dlg.findViewById(R.id.twostar);
				star1 = (ImageButton) dlg.findViewById(R.id.onestar);
				
				mayblater = (ImageButton) dlg.findViewById(R.id.maybelater);
				
				// Three to five stars go straight to the store page, two and one stars open
				// follow-up questions, and maybe later just closes the dialog.
				star5.setOnClickListener(ratingsitelistener);
				star4.setOnClickListener(ratingsitelistener);
				star3.setOnClickListener(ratingsitelistener);
				star2.setOnClickListener(ratingdialogtwolistener);
				star1.setOnClickListener(ratingdialogonelistener);
				mayblater.setOnClickListener(maybelistener);
				
				dlg.show();
				
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};
	
	/**
	 * One-star follow-up: Yes opens a feedback email with device details, and No opens the store
	 * page.
	 */
	View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);
			alertDialogBuilder
			.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					System.gc();
					
					// The email body lists the app name, version code and name, code base version,
					// phone model, manufacturer in upper case and OS release, to help support
					// triage.
					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for " + appName + " application" ;
					String emailAddress = "team@learnstack.example";
					
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;
					String strAppDetails="Application Name: "+appName+"\n";
					strAppDetails+="Version Code: "+versionCode+"\n";
					strAppDetails+="Version Name: "+versionName+"\n";
					strAppDetails+="Code Base Version: "+ getText(R.string.code_base_version)+"\n";
					strAppDetails+="Phone Model "+ Build.MODEL+"\n";
					strAppDetails+="Phone Manufacturer: "+Build.MANUFACTURER.toUpperCase()+"\n";
					strAppDetails+="Software Version: "+Build.VERSION.RELEASE+"\n";
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {emailAddress});
					emailIntent.setType("text/plain");
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject );
					
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n"+strAppDetails);
					// resolveActivity is checked first so startActivity is called only when some
					// app can handle the intent; otherwise a toast says no app is available.
					if (emailIntent.resolveActivity(getPackageManager()) != null)
					{
						startActivity(Intent.createChooser(emailIntent,"FeedBack Us"));
					}else{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
					
					
				}
			});
			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					
					try {
						
						System.gc();
						mActivity.getResources();
						String rating = mActivity.getPackageName();
						Log.i("rating", "res" + rating);
						// The store link is a market details URI built from this app's package
						// name.
						String url = "market://details?id=" + rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if (i1.resolveActivity(getPackageManager()) != null) {
							startActivity(i1);
						} else {
							Toast.makeText(mContext,
									R.string.app_not_available,
									Toast.LENGTH_LONG).show();
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			alertDialogBuilder.show();
		}
	};
	
	/**
	 * Two-star follow-up with the same Yes (feedback email) and No (store page) choices as the
	 * one-star dialog, but a milder message.
	 */
	View.OnClickListener ratingdialogtwolistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mContext);
			alertDialogBuilder
			.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					System.gc();
					
					String appName = (String) getText(R.string.app_name);
					String subject = "Feedback for " + appName + " application" ;
					String emailAddress = "team@learnstack.example";
					
					PackageInfo pinfo = null;
					try {
						pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					int versionCode = pinfo.versionCode;
					String versionName = pinfo.versionName;
					String strAppDetails="Application Name: "+appName+"\n";
					strAppDetails+="Version Code: "+versionCode+"\n";
					strAppDetails+="Version Name: "+versionName+"\n";
					strAppDetails+="Code Base Version: "+ getText(R.string.code_base_version)+"\n";
					strAppDetails+="Phone Model "+ Build.MODEL+"\n";
					strAppDetails+="Phone Manufacturer: "+Build.MANUFACTURER.toUpperCase()+"\n";
					strAppDetails+="Software Version: "+Build.VERSION.RELEASE+"\n";
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {emailAddress});
					emailIntent.setType("text/plain");
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject );
					
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n"+strAppDetails);
					if (emailIntent.resolveActivity(getPackageManager()) != null)
					{
						startActivity(Intent.createChooser(emailIntent,"FeedBack Us"));
					}else{
						Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
					}
				}
			});
			alertDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					
					try {
						
						System.gc();
						mActivity.getResources();
						String rating = mActivity.getPackageName();
						Log.i("rating", "res" + rating);
						String url = "market://details?id=" + rating;
						Intent i1 = new Intent(Intent.ACTION_VIEW);
						i1.setData(Uri.parse(url));
						if (i1.resolveActivity(getPackageManager()) != null) {
							startActivity(i1);
						} else {
							Toast.makeText(mContext,
									R.string.app_not_available,
									Toast.LENGTH_LONG).show();
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			alertDialogBuilder.show();
		}
	};
	
	/**
	 * Closes the rating dialog held in dlg. The try block means a failed dismiss is only logged.
	 */
	View.OnClickListener maybelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			try{
				Log.i("maybelater", "maybelater");
				dlg.dismiss();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Opens this app's store page, or shows a toast when nothing can handle the link.
	 */
	View.OnClickListener ratingsitelistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				
				System.gc();
				mActivity.getResources();
				String rating = mActivity.getPackageName();
				Log.i("rating", "res" + rating);
				String url = "market://details?id=" + rating;
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);
				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}
			}
			
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * After the network check, opens the Facebook link from the string resources in whatever app
	 * handles it.
	 */
	View.OnClickListener fblistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			Log.i("------", ">learnstack");
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				String url = (String) getText(R.string.FACEBOOK_LINK);
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				if (i1.resolveActivity(getPackageManager()) != null) {
					startActivity(i1);
				} else {
					Toast.makeText(mContext, R.string.app_not_available,
							Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
			
		}
	};
	
	/**
	 * Opens the YouTube link from the string resources. Unlike the Facebook action, it does not
	 * check the network first.
	 */
	View.OnClickListener youtubelistner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			Log.i("call inside", "listnere");
			String url = (String) getText(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			if (i1.resolveActivity(getPackageManager()) != null) {
				startActivity(i1);
			} else {
				Toast.makeText(mContext, R.string.app_not_available,
						Toast.LENGTH_LONG).show();
			}
		}
	};
	
	/**
	 * Network-gated feedback email. Unlike the rating dialogs, the recipient comes from the
	 * emailaddress string resource.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			// Check for web connection
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				
				String appName = (String) getText(R.string.app_name);
				String subject = "Feedback for " + appName + " application" ;
				String emailAddress = (String) getText(R.string.emailaddress);
				
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				String strAppDetails="Application Name: "+appName+"\n";
				strAppDetails+="Version Code: "+versionCode+"\n";
				strAppDetails+="Version Name: "+versionName+"\n";
				strAppDetails+="Code Base Version: "+ getText(R.string.code_base_version)+"\n";
				strAppDetails+="Phone Model "+ Build.MODEL+"\n";
				strAppDetails+="Phone Manufacturer: "+Build.MANUFACTURER.toUpperCase()+"\n";
				strAppDetails+="Software Version: "+Build.VERSION.RELEASE+"\n";
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {emailAddress});
				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject );
				
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n"+strAppDetails);
				if (emailIntent.resolveActivity(getPackageManager()) != null)
				{
					startActivity(Intent.createChooser(emailIntent,"FeedBack Us"));
				}else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
	};
	
	/**
	 * Network-gated share email. The recipient list holds one empty address, so the user enters it
	 * in the mail app. The MIME type is image/png, but only subject and text extras are attached.
	 */
	View.OnClickListener emailtofriendlistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NetworkStatus ns = new NetworkStatus();
			ns.getConnectivityStatusString(getBaseContext());
			if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
				
				String appName = (String) getText(R.string.app_name);
				String subject = "Have a look at " + appName + " application." ;
				String emailAddress = "";
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;
				BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
				String strAppDetails="I like " + appName + ", a Learnstack application.\n\n";
				
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {emailAddress});
				emailIntent.setType("image/png");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject );
				
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello Friend ,\n\n"+strAppDetails+"I think you should use this application.\n\nIt will be helpful for you.\n\n" );
				if (emailIntent.resolveActivity(getPackageManager()) != null)
				{
					startActivity(Intent.createChooser(emailIntent,"Email to Friend"));
				}else{
					Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
		}
		
	};
	
	/**
	 * Shows a fresh dialog with a new WebView that loads the bundled about page.
	 * disclaimerlistener and helpandsupportlistener follow the same pattern with their own header
	 * and asset page.
	 */
	View.OnClickListener aboutuslistener = new View.OnClickListener() {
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
	
	View.OnClickListener disclaimerlistener = new View.OnClickListener() {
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
	
	View.OnClickListener helpandsupportlistener = new View.OnClickListener() {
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
	
	/**
	 * Full-screen-style spinner dialog: a single image in a vertical layout that rotates while the
	 * dialog is shown.
	 */
	private class TransparentProgressDialog extends Dialog {
		
		private ImageView iv;
		
		public TransparentProgressDialog(Context context,
				int resourceIdOfImage) {
			super(context, R.style.TransparentProgressDialog);
			WindowManager.LayoutParams wlmp = getWindow().getAttributes();
			wlmp.gravity = Gravity.CENTER_HORIZONTAL;
			getWindow().setAttributes(wlmp);
			setTitle("Loading");
			// Cannot be dismissed with the back key; only the code that showed it can dismiss or
			// cancel it.
			setCancelable(false);
			setOnCancelListener(null);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			iv = new ImageView(context);
			iv.setImageResource(resourceIdOfImage);
			layout.addView(iv, params);
			addContentView(layout, params);
		}
		
		@Override
		public void show() {
			super.show();
			RotateAnimation anim = new RotateAnimation(0.0f, 360.0f,
					Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
					.5f);
			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE);
			anim.setDuration(3000);
			iv.setAnimation(anim);
			iv.startAnimation(anim);
		}
	}
	
	/**
	 * Fetches the user's My University subjects, fills Global.myuniversitylist and then opens the
	 * subject screen.
	 */
	public class GetSubjectMyUniversity extends AsyncTask<Void, Void, String> {
		private String URL = "";
		String resultStr = "";
		
		@Override
		protected String doInBackground(Void... params) {
			try {
				WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(
						mContext);
				// The endpoint path is stored on the shared application object before
				// getWebServiceResponse is called.
				gas.setMethorednameforwebservice("/library/subject/get/v5");
				resultStr = webServiceHelper.getWebServiceResponse("get", "na");
			} catch (Exception e) {
				resultStr = null;
			}
			return resultStr;
		}
		
		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				Log.e("onPostExecute", "onPostExecute.. " + (result != null));
				if (result != null) {
					pdlg.cancel();
					JSONObject jsonobj = new JSONObject(result);
					String b1 = jsonobj.getString("error");
					// "error" is read as a string, so only the text "false" (case ignored) counts
					// as success.
					if (b1.equalsIgnoreCase("false")) {
						String token = jsonobj.getString("accesstoken");
						// The returned access token is saved under "token" before the subjects are
						// parsed.
						editor.putString("token", token);
						editor.commit();
						JSONArray useraaray = jsonobj.getJSONArray("Result");
						// A subject missing any of the five fields makes getString throw. The
						// outer catch then shows the connection toast, but the token and any
						// subjects added before that one remain saved.
						for (int i = 0; i < useraaray.length(); i++) {
							SubjectBean ob = new SubjectBean();
							JSONObject jsonobj1 = useraaray.getJSONObject(i);
							String subject_name = jsonobj1
									.getString("subject_name");
							ob.setSubjectname(subject_name);
							String subject_key = jsonobj1
									.getString("subject_key");
							ob.setSubjectkey(subject_key);
							String image_path = jsonobj1
									.getString("image_path");
							ob.setImagename(image_path);
							String owner_name = jsonobj1
									.getString("certificate_owner_name");
							ob.setFounder(owner_name);
							String owner_signature = jsonobj1
									.getString("certificate_owner_signature");
							ob.setTrainername(owner_signature);
							// Marks each subject as already added for this user; for example,
							// userKey "u1" and subject_key "s9" give the key
							// add_myuniversity_already_u1_s9.
							editor.putBoolean("add_myuniversity_already_" + userKey + "_" +
									subject_key, true);
							editor.commit();
							Global.myuniversitylist.add(ob);
						}
						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.goSalesTrainActivity"));
						} else {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
						}
						finish();
					} else {
						jsonobj.getString("message");
						if (gas.isTablet()) {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.goSalesTrainActivity"));
						} else {
							startActivity(new Intent(
									"com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
						}
						finish();
						pdlg.cancel(); // cancelling dialog on intent
					}
				} else {
					pdlg.cancel();
					Toast.makeText(getBaseContext(), "Please check you internet connection", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				pdlg.cancel();
				Toast.makeText(getBaseContext(), "Please check you internet connection", Toast.LENGTH_LONG).show();
			}
		}
	}
	
}
