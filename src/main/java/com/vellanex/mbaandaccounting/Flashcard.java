/*
 * Shows one chapter's flash cards as pairs of HTML pages in WebViews, loaded either as https URLs
 * built from the server flashcard path or from packaged assets, as Global.serversideornot decides.
 * onCreate picks a layout for the device class and parses the chapter's card XML into
 * flashcardlist. It then builds the card views through firstserverside or firstlocally, records a
 * start time and completion flags in SecurePreferences, and wires the drawer menu through init. A
 * touch on a card flips it with a 3D rotation between webview and webview1, and horizontal flings
 * are routed from dispatchTouchEvent into MyGestureDetector, which moves mCurrPage and reloads the
 * pages. The two checkboxes switch between the flip view in mLL2 and the both-sides view in mLL3,
 * and every exit that starts another screen first stores an end time and sets statemanage so that
 * onPause finishes the activity.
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
import android.content.pm.PackageManager;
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.navdrawer.SimpleSideDrawer;
import com.securepreferences.SecurePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Screen state lives in fields shared by the listeners below. Most of them read mCurrPage,
 * isFirstImage, the web view fields and gas, so changing one of these affects every page load
 * path.
 */
public class Flashcard extends Activity {
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    public static boolean checkbox1value = true;
    public static boolean checkbox2value = false;
    private LinearLayout Emailtofri;
    /**
     * Timestamps in yyyy-MM-dd HH:mm:ss form. StartDateTime is set in onCreate and EndDateTime on
     * each exit path, and both are also written to preferences under keys ending in userKey.
     */
    String EndDateTime;
    ListView GlobalSearch_listView;
    String StartDateTime;
    private TextView aboutText;
    private LinearLayout aboutus;
    private ImageButton aboutusImage;
    private TextView aboutusText;
    public LinearLayout bigImageCirclell_module;
    CheckBox checkbox1;
    TextView checkbox1text;
    CheckBox checkbox2;
    TextView checkbox2text;
    TextView communicationheader;
    /**
     * Small user menu dialog built by userimagelistenerCall.
     */
    private Dialog dialog;
    private LinearLayout disclaimer;
    private ImageButton disclaimerImage;
    private TextView disclaimerText;
    /**
     * Shared by the rating, about, disclaimer and help dialogs. Each listener replaces it with a
     * new Dialog, so it always refers to the one opened most recently.
     */
    private Dialog dlg;
    SharedPreferences.Editor editor;
    private LinearLayout email;
    private ImageButton emailImage;
    private TextView emailText;
    private ImageButton emailtofriendImage;
    private TextView emailtofriendText;
    private ImageButton facebookImage;
    private TextView facebookText;
    TextView faq;
    private LinearLayout fb;
    private LinearLayout flashParent;
    /**
     * Application object holding the navigation state this screen reads and updates: module index,
     * chapter and inner circle ids, device class, last network status and the statemanage flag.
     */
    private GlobalApplicationClass gas;
    private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;
    EditText globalSearch;
    Button globalsearch_button;
    LinearLayout globalsearch_button_layout;
    LinearLayout globalsearch_edittext_ll;
    LinearLayout globalsearch_listview_ll;
    LinearLayout globalsearch_listview_ll_parent;
    TextView headerFlash;
    TextView headerTextFlash;
    private ImageButton helpImage;
    private TextView helpText;
    private LinearLayout helpandsupport;
    ImageView home;
    private ImageButton howtouseImage;
    private TextView howtouseText;
    private LinearLayout htuse;
    /**
     * Module progress percentage read in onWindowFocusChanged and used to size the progress bar;
     * loop counters named i elsewhere shadow it.
     */
    int i;
    /**
     * Full https URLs of the current card's question (id) and answer (id1) pages, set by
     * firstserverside and reread by randomizationlistener.
     */
    String id;
    String id1;
    /**
     * Page names built by checkbox1methored, checkbox2methored and onFling. In server mode iid
     * holds a full URL; in asset mode it holds a bare name that gets the asset prefix and the
     * .html suffix when loaded.
     */
    private String iid;
    private String iid1;
    private LinearLayout ll1;
    private Activity mActivity;
    public Context mContext;
    /**
     * 1-based number of the card on screen. Its data is flashcardlist.get(mCurrPage - 1), and
     * asset page names embed the number directly. onFling changes it only when not already at the
     * first or last card.
     */
    private int mCurrPage;
    public RelativeLayout mLL2;
    public RelativeLayout mLL3;
    private TextView mPageTV;
    public LinearLayout mSV;
    TextView mTxvSeekBarValue;
    /**
     * Last value drawn by randomize(), produced by Random.nextInt(totalflash) and so in
     * 0..totalflash-1.
     */
    private int m_randomnumquiz;
    ImageButton mayblater;
    private TextView morefromwagmobText;
    private LinearLayout mylay;
    TextView outerheader;
    TextView page;
    private LinearLayout parent;
    private LinearLayout parent_parent;
    /**
     * Loading dialog for card 1 in server mode; it is null whenever none is showing.
     */
    ProgressDialog progressDialog;
    /**
     * True while shuffled order is selected. randomizationlistener flips it, and it starts false
     * to match the simple icon set in onCreate.
     */
    public boolean randomBol;
    ImageButton randomButton;
    private ImageButton rateitImage;
    private TextView rateitText;
    private LinearLayout rating;
    private TextView relateappsText;
    RelativeLayout reset;
    private ImageButton resetImage;
    private TextView resetText;
    /**
     * Most recent flip animation. rotationlistner starts no new flip until this one has ended;
     * null means no flip has run yet.
     */
    private Flip3dAnimation rotation;
    ImageView setting_imageView;
    private TextView shareText;
    /**
     * Encrypted preferences opened in onCreate; editor writes to them, and the progress keys end
     * with userKey.
     */
    private SharedPreferences sharedPreferences;
    private LinearLayout signinImage;
    ImageView signout;
    private LinearLayout signoutImage;
    SimpleSideDrawer slide_me;
    ImageButton star1;
    ImageButton star2;
    ImageButton star3;
    ImageButton star4;
    ImageButton star5;
    int targetHeight;
    int targetWidth;
    RelativeLayout title1;
    /**
     * Card count. ParseXML first sets it to the number of flashcard elements, then onCreate
     * overwrites it with flashcardlist.size(); the two differ if parsing stopped early.
     */
    int totalflash;
    /**
     * Question and answer image names for one module, filled by parsxml from flashcard.xml.
     */
    public ArrayList<HtmlName> totalflashcar;
    ImageView track;
    private LinearLayout trackImage;
    /**
     * User key read once in onCreate. It is kept even after the sign-out listener blanks the
     * stored user_key, so keys written afterwards still carry the old user.
     */
    private String userKey;
    ImageView user_imageView;
    ImageView user_setting;
    TextView user_text;
    /**
     * Flip mode faces inside mLL2. webview and webview1 hold the two sides of one card and swap
     * roles as isFirstImage toggles.
     */
    public WebView webview;
    public WebView webview1;
    /**
     * Both-sides views inside mLL3, looked up by checkbox2methored. In server mode only webview11
     * is loaded, with the combined page.
     */
    public WebView webview11;
    public WebView webview22;
    /**
     * Hidden views created in server mode only. onFling loads the neighbouring card's pages into
     * them ahead of time, with cache-first loading.
     */
    WebView webviewback1;
    WebView webviewback2;
    int width;
    private LinearLayout youtube;
    private TextView youtubeText;
    /**
     * True while the face treated as the front is current. It starts true so webview1 begins
     * hidden, and rotationlistner inverts it after starting each flip.
     */
    private boolean isFirstImage = true;
    /**
     * Touch gate. rotationlistner clears it when it acts on a touch, and a Timer sets it back
     * after 1000 ms, so at most one flip starts per second however many touch events arrive.
     */
    boolean isStillMoving = true;
    /**
     * Counts the first flip. It stays 1 until the first touch on the front face and is 2 or more
     * afterwards; from then on, flips also wait for the previous animation to end.
     */
    private int flag = 1;
    String title = null;
    /**
     * Read only by randomizationlistener, where true also reloads the both-sides views from the
     * flashcard_task assets.
     */
    boolean bothside = false;
    String url = "";
    /**
     * Allows the loading dialog on card 1 in server mode. It is cleared once the first page has
     * finished, so later loads show no dialog.
     */
    public boolean prograssflag = true;
    /**
     * Card index order: 0..totalflash-1 in sequence, or a shuffled permutation built by
     * randomize().
     */
    ArrayList<Integer> randomanumberarray = new ArrayList<>();
    /**
     * Shared source for randomize(); reusing one instance keeps the draws within a single
     * sequence.
     */
    Random m_random = new Random();
    /**
     * Cards parsed by ParseXML in document order; index i is card number i + 1.
     */
    public ArrayList<flashcardbean> flashcardlist = new ArrayList<>();
    /**
     * Toggles between sequential and shuffled card order and restarts at card 1. Sequential
     * rebuilds the identity list, so 3 cards give [0, 1, 2]. Shuffled clears the list and lets
     * randomize() refill it with each index once. Afterwards the page label and both flip faces
     * are reloaded from id and id1.
     */
    View.OnClickListener randomizationlistener = new View.OnClickListener() {
        public void onClick(View v) {
            // Reset before the label and pages are rebuilt, so both orders start from the first
            // card.
            mCurrPage = 1;
            if (randomBol == true) {
                randomanumberarray.clear();
                for (int i = 0; i < totalflash; i++) {
                    randomanumberarray.add(i);
                }
                randomButton.setBackgroundResource(R.drawable.simple);
                randomBol = false;
            } else {
                randomButton.setBackgroundResource(R.drawable.randomicon);
                randomanumberarray.clear();
                randomize();
                randomBol = true;
            }
            // Built from the literal words "Card" and " of ", whereas onCreate and onFling use
            // R.string.strCard and R.string.strOF; with 12 cards this reads Card 1 of 12.
            mPageTV.setText(new StringBuilder(String.valueOf("Card ")).append(mCurrPage).append(" of ").append(totalflash).toString());
            webview1.loadUrl(id1);
            webview.loadUrl(id);
            if (bothside) {
                webview22.loadUrl("file:///android_asset/flashcard_task/" + id1 + ".html");
                webview11.loadUrl("file:///android_asset/flashcard_task/" + id + ".html");
            }
            // Final placement: while isFirstImage is true, the question (id) ends up in webview
            // and the answer (id1) in webview1; otherwise the two are swapped, as in
            // checkbox1methored(true) and onFling.
            if (isFirstImage) {
                System.gc();
                System.gc();
                webview1.loadUrl(id1);
                webview.loadUrl(id);
                return;
            }
            webview1.loadUrl(id);
            webview.loadUrl(id1);
        }
    };
    /**
     * Opens or closes the right-hand drawer that holds the settings menu wired in init().
     */
    View.OnClickListener userimagelistener = new View.OnClickListener() {
        public void onClick(View v) {
            slide_me.toggleRightDrawer();
        }
    };
    /**
     * Leaves for the progress tracker. The end time is stored under endTime_<appid>_<module index
     * + 1>_<inner circle id>_<userKey>: appid 7, module index 0, inner circle 3 and user u1 give
     * endTime_7_1_3_u1, the pair of the startTime_ key written in onCreate.
     */
    View.OnClickListener tracklistener = new View.OnClickListener() {
        public void onClick(View v) {
            gas.setClassNameComeFrom("Flashcard");
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date today = Calendar.getInstance().getTime();
            EndDateTime = df.format(today);
            editor.putString(new StringBuilder(
                    "endTime_").append(Global.appid).append("_").append(gas.getTagIdModule() + 1).append("_").append(gas.getClickInnerCircleTagId()).append("_").append(userKey).toString(), EndDateTime);
            editor.commit();
            // Marks the exit as navigation started here. onPause reads this flag, finishes the
            // activity and sets the flag back to 0.
            gas.setStatemanage(1);
            // Tablets use the plain action name and other devices the _slab variant; the same
            // split chooses every screen this class starts.
            if (gas.isTablet()) {
                startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
            } else {
                startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
            }
            finish();
        }
    };
    /**
     * Opens user settings after saving mCurrPage into the application object and recording the end
     * time with the same key as tracklistener.
     */
    View.OnClickListener usersettinglistener = new View.OnClickListener() {
        public void onClick(View v) {
            gas.setClassNameComeFrom("Flashcard");
            gas.setFlashcaredcurrentposition(mCurrPage);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date today = Calendar.getInstance().getTime();
            EndDateTime = df.format(today);
            editor.putString(new StringBuilder(
                    "endTime_").append(Global.appid).append("_").append(gas.getTagIdModule() + 1).append("_").append(gas.getClickInnerCircleTagId()).append("_").append(userKey).toString(), EndDateTime);
            editor.commit();
            gas.setStatemanage(1);
            if (gas.isTablet()) {
                startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity"));
            } else {
                startActivity(new Intent("com.vellanex.mbaandaccounting.settingActivity_slab"));
            }
            finish();
        }
    };
    /**
     * Sends a guest to sign in. The GuestLogin and GooglePlusLogin flags and user_key are cleared
     * and committed before the next screen starts. Non-tablets always get the _slab sign-in
     * screen. On tablets a missing buildName counts as GLB and leads to loginActivity; any other
     * value leads to createAccountAndSignInActivity.
     */
    View.OnClickListener siginlistener = new View.OnClickListener() {
        public void onClick(View v) {
            gas.setClassNameComeFrom("Module");
            editor.putBoolean("GuestLogin", false);
            editor.putString("user_key", "");
            editor.putBoolean("GooglePlusLogin", false);
            editor.commit();
            gas.setStatemanage(1);
            if (!gas.isTablet()) {
                startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
            } else if (sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
                startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
            } else {
                startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
            }
            finish();
        }
    };
    /**
     * Signs out. user_key is blanked in preferences first, but the end-time key is still built
     * from the userKey field read in onCreate, so the time is filed under the user who is leaving.
     */
    View.OnClickListener signoutlistener = new View.OnClickListener() {
        public void onClick(View v) {
            editor.putString("user_key", "");
            editor.commit();
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date today = Calendar.getInstance().getTime();
            EndDateTime = df.format(today);
            editor.putString(new StringBuilder(
                    "endTime_").append(Global.appid).append("_").append(gas.getTagIdModule() + 1).append("_").append(gas.getClickInnerCircleTagId()).append("_").append(userKey).toString(), EndDateTime);
            editor.commit();
            // Only when GooglePlusLogin is set is NetworkStatus.signout also called, after which
            // that flag is cleared.
            if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
                new NetworkStatus().signout(getBaseContext());
                editor.putBoolean("GooglePlusLogin", false);
                editor.commit();
            }
            gas.setStatemanage(1);
            if (!gas.isTablet()) {
                startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
            } else if (sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
                startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
            } else {
                startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
            }
            finish();
        }
    };
    /**
     * Selects flip mode (mLL2). In server mode the network is checked first: NetworkStatus is
     * called and the status is then read back from gas and compared with the offline text.
     * Offline, the mode does not change: checkbox2 is forced on and made non-clickable, checkbox1
     * is cleared only when checkbox2 was already on, and a network error toast appears.
     */
    View.OnClickListener checkbox1tionlistner = new View.OnClickListener() {
        public void onClick(View v) {
            if (Global.serversideornot) {
                NetworkStatus ns = new NetworkStatus();
                ns.getConnectivityStatusString(mContext);
                if (gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
                    if (checkbox2.isChecked()) {
                        checkbox1.setChecked(false);
                    }
                    checkbox2.setChecked(true);
                    checkbox2.setClickable(false);
                    Toast.makeText(mContext, mContext.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    return;
                }
                // Online: the two boxes become exclusive again, and checkbox2 regains the
                // clickability an earlier offline tap may have removed.
                checkbox1.setChecked(true);
                checkbox2.setChecked(false);
                checkbox2.setClickable(true);
                checkbox1methored(true);
            } else {
                checkbox1.setChecked(true);
                checkbox2.setChecked(false);
                checkbox1methored(true);
            }
        }
    };
    /**
     * Selects both-sides mode (mLL3), mirroring checkbox1tionlistner. Offline with flip mode on,
     * flip mode is kept, checkbox1 is locked and a toast is shown; offline with flip mode off, the
     * tap does nothing more.
     */
    View.OnClickListener checkbox2tionlistner = new View.OnClickListener() {
        public void onClick(View v) {
            if (Global.serversideornot) {
                NetworkStatus ns = new NetworkStatus();
                ns.getConnectivityStatusString(mContext);
                if (gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
                    if (checkbox1.isChecked()) {
                        checkbox1.setChecked(true);
                        checkbox2.setChecked(false);
                        checkbox1.setClickable(false);
                        Toast.makeText(mContext, mContext.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                }
                checkbox1.setChecked(false);
                checkbox2.setChecked(true);
                checkbox1.setClickable(true);
                checkbox2methored(true);
            } else {
                checkbox1.setChecked(false);
                checkbox2.setChecked(true);
                checkbox2methored(true);
            }
        }
    };
    /**
     * Starts the card flip on touch. An event that passes the isStillMoving gate starts at most
     * one flip. The listener always returns true, so the web views' own touch handling never runs
     * for these events.
     */
    View.OnTouchListener rotationlistner = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            // z becomes !isFirstImage when it is set below, so each isFirstImage = z line inverts
            // the face flag after the flip has been started.
            boolean z = false;
            Log.e("######", "*******");
            if (isStillMoving) {
                isStillMoving = false;
                Log.d("rotationlistner", " isFirstImage = " + isFirstImage);
                Log.d("rotationlistner", " flag = " + flag);
                // The timer runs on its own thread and reopens the gate 1000 ms later, twice the
                // 500 ms flip length set in applyRotation.
                Timer t = new Timer();
                t.schedule(new TimerTask() {
                    public void run() {
                        isStillMoving = true;
                    }
                }, 1000);
                if (isFirstImage) {
                    // First flip from the front. Afterwards flag is 2, so the next block also runs
                    // in the same touch; the new rotation has not ended yet, so that block only
                    // logs. Trace: one touch takes flag from 1 to 2 and isFirstImage from true to
                    // false.
                    if (flag == 1) {
                        applyRotation(0.0f, 90.0f);
                        if (!isFirstImage) {
                            z = true;
                        }
                        isFirstImage = z;
                        flag++;
                    }
                    if (flag > 1) {
                        if (rotation == null || rotation.hasEnded()) {
                            applyRotation(0.0f, 90.0f);
                            if (!isFirstImage) {
                                z = true;
                            }
                            isFirstImage = z;
                        } else {
                            Log.d("rotationlistner", " rotation has not ended yet");
                        }
                    }
                } else if (rotation == null || rotation.hasEnded()) {
                    applyRotation(0.0f, -90.0f);
                    if (!isFirstImage) {
                        z = true;
                    }
                    isFirstImage = z;
                } else {
                    Log.d("rotationlistner", " rotation has not ended yet");
                }
            }
            return true;
        }
    };
    /**
     * Opens the link from R.string.YOUTUBE_LINK with a VIEW intent. resolveActivity is checked
     * first because startActivity throws ActivityNotFoundException when no app handles the intent.
     */
    View.OnClickListener youtubelistner = new View.OnClickListener() {
        public void onClick(View v) {
            System.gc();
            Log.i("call inside", "listnere");
            String url = (String) getText(R.string.YOUTUBE_LINK);
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            viewIntent.setData(Uri.parse(url));
            if (viewIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(viewIntent);
            } else {
                Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Only asks for confirmation; the wipe itself happens in the Yes button of ShowDialogForReset.
     */
    View.OnClickListener resetlistener = new View.OnClickListener() {
        public void onClick(View v) {
            ShowDialogForReset();
        }
    };
    /**
     * Checks connectivity before opening R.string.FACEBOOK_LINK; offline it only shows the network
     * error toast.
     */
    View.OnClickListener fblistener = new View.OnClickListener() {
        public void onClick(View v) {
            System.gc();
            NetworkStatus ns = new NetworkStatus();
            ns.getConnectivityStatusString(getBaseContext());
            if (gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
                Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
                return;
            }
            Log.i("------", ">lumora");
            String url = (String) getText(R.string.FACEBOOK_LINK);
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            viewIntent.setData(Uri.parse(url));
            if (viewIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(viewIntent);
            } else {
                Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Composes a feedback mail to the address in R.string.emailaddress. The body lists, one per
     * line, the app name, the version code and name from PackageManager, the code base version
     * string, the device model, the manufacturer in upper case and the OS release. It is offered
     * through a chooser titled FeedBack Us.
     */
    View.OnClickListener emaillistener = new View.OnClickListener() {
        public void onClick(View v) {
            NetworkStatus ns = new NetworkStatus();
            ns.getConnectivityStatusString(getBaseContext());
            if (gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
                Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
                return;
            }
            System.gc();
            String appName = (String) getText(R.string.app_name);
            String subject = "Feedback for " + appName + " application";
            String emailAddress = (String) getText(R.string.emailaddress);
            PackageInfo pinfo = null;
            try {
                pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            int versionCode = pinfo.versionCode;
            String versionName = pinfo.versionName;
            String s = "Application Name: " + appName + "\n";
            String s1 = "Version Code: " + versionCode + "\n";
            String s2 = "Version Name: " + versionName + "\n";
            String s3 = "Code Base Version: " + ((String) getText(R.string.code_base_version)) + "\n";
            String s4 = "Phone Model " + Build.MODEL + "\n";
            String s5 = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase() + "\n";
            String s6 = "Software Version: " + Build.VERSION.RELEASE + "\n";
            Intent emailIntent = new Intent("android.intent.action.SEND");
            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{emailAddress});
            emailIntent.setType("text/plain");
            emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
            emailIntent.putExtra("android.intent.extra.TEXT", "Hi,\n\nMy Device Specification\n" + s + s1 + s2 + s3 + s4 + s5 + s6);
            if (emailIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
            } else {
                Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * Shows the five-star rating dialog, stored in dlg. Three, four and five stars open the store
     * page, two and one stars ask for feedback first, and maybe later closes the dialog.
     */
    View.OnClickListener ratinglistener = new View.OnClickListener() {
        public void onClick(View v) {
            NetworkStatus ns = new NetworkStatus();
            ns.getConnectivityStatusString(getBaseContext());
            if (gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
                Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
                return;
            }
            System.gc();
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
    };
    /**
     * One star: Yes composes the same device report as emaillistener but to a fixed address, and
     * No opens the store listing as ratingsitelistener does.
     */
    View.OnClickListener ratingdialogonelistener = new View.OnClickListener() {
        public void onClick(View v) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder.setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    System.gc();
                    String appName = (String) getText(R.string.app_name);
                    String subject = "Feedback for " + appName + " application";
                    String emailAddress = "team@feedback.example";
                    PackageInfo pinfo = null;
                    try {
                        pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    int versionCode = pinfo.versionCode;
                    String versionName = pinfo.versionName;
                    String s = "Application Name: " + appName + "\n";
                    String s1 = "Version Code: " + versionCode + "\n";
                    String s2 = "Version Name: " + versionName + "\n";
                    String s3 = "Code Base Version: " + ((String) getText(R.string.code_base_version)) + "\n";
                    String s4 = "Phone Model " + Build.MODEL + "\n";
                    String s5 = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase() + "\n";
                    String s6 = "Software Version: " + Build.VERSION.RELEASE + "\n";
                    Intent emailIntent = new Intent("android.intent.action.SEND");
                    emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{emailAddress});
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                    emailIntent.putExtra("android.intent.extra.TEXT", "Hi,\n\nMy Device Specification\n" + s + s1 + s2 + s3 + s4 + s5 + s6);
                    if (emailIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
                    } else {
                        Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Any failure while opening the store page is caught and printed, so the dialog button
            // returns normally.
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        System.gc();
                        mActivity.getResources();
                        String res = mActivity.getPackageName();
                        Log.i("rating", "res" + res);
                        String url = "market://details?id=" + res;
                        Intent viewIntent = new Intent("android.intent.action.VIEW");
                        viewIntent.setData(Uri.parse(url));
                        if (viewIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(viewIntent);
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
    /**
     * Two stars, with a different message; its Yes and No buttons behave exactly like those of the
     * one-star dialog.
     */
    View.OnClickListener ratingdialogtwolistener = new View.OnClickListener() {
        public void onClick(View v) {
            Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    System.gc();
                    String appName = (String) getText(R.string.app_name);
                    String subject = "Feedback for " + appName + " application";
                    String emailAddress = "team@feedback.example";
                    PackageInfo pinfo = null;
                    try {
                        pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    int versionCode = pinfo.versionCode;
                    String versionName = pinfo.versionName;
                    String s = "Application Name: " + appName + "\n";
                    String s1 = "Version Code: " + versionCode + "\n";
                    String s2 = "Version Name: " + versionName + "\n";
                    String s3 = "Code Base Version: " + ((String) getText(R.string.code_base_version)) + "\n";
                    String s4 = "Phone Model " + Build.MODEL + "\n";
                    String s5 = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase() + "\n";
                    String s6 = "Software Version: " + Build.VERSION.RELEASE + "\n";
                    Intent emailIntent = new Intent("android.intent.action.SEND");
                    emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{emailAddress});
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                    emailIntent.putExtra("android.intent.extra.TEXT", "Hi,\n\nMy Device Specification\n" + s + s1 + s2 + s3 + s4 + s5 + s6);
                    if (emailIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
                    } else {
                        Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
                    }
                }
            });
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        System.gc();
                        mActivity.getResources();
                        String res = mActivity.getPackageName();
                        Log.i("rating", "res" + res);
                        String url = "market://details?id=" + res;
                        Intent viewIntent = new Intent("android.intent.action.VIEW");
                        viewIntent.setData(Uri.parse(url));
                        if (viewIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(viewIntent);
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
    /**
     * Closes the rating dialog through the shared dlg field; any exception is caught and printed.
     */
    View.OnClickListener maybelistener = new View.OnClickListener() {
        public void onClick(View v) {
            System.gc();
            try {
                Log.i("maybelater", "maybelater");
                dlg.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    View.OnClickListener ratingsitelistener = new View.OnClickListener() {
        public void onClick(View v) {
            try {
                System.gc();
                mActivity.getResources();
                String res = mActivity.getPackageName();
                Log.i("rating", "res" + res);
                String url = "market://details?id=" + res;
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                viewIntent.setData(Uri.parse(url));
                if (viewIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(viewIntent);
                } else {
                    Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Starts the how-to-use screen without finishing. statemanage is not set here, so onPause does
     * not finish this activity on its account, and the user can return to the same card.
     */
    View.OnClickListener htuselistener = new View.OnClickListener() {
        public void onClick(View v) {
            System.gc();
            if (!gas.isTablet()) {
                startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting_slab"));
            } else {
                startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivityforSetting"));
            }
        }
    };
    /**
     * Shares the app by mail with an empty recipient for the user to fill in. The intent carries a
     * subject and a text body, is typed image/png and is offered through a chooser titled Email to
     * Friend.
     */
    View.OnClickListener emailtofriendlistener = new View.OnClickListener() {
        public void onClick(View v) {
            NetworkStatus ns = new NetworkStatus();
            ns.getConnectivityStatusString(getBaseContext());
            if (gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
                Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
                return;
            }
            String appName = (String) getText(R.string.app_name);
            String subject = "Have a look at " + appName + " application.";
            String emailAddress = "";
            PackageInfo pinfo = null;
            try {
                pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            int versionCode = pinfo.versionCode;
            String versionName = pinfo.versionName;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            String s = "I like " + appName + ", a Lumora application.\n\n";
            Intent emailIntent = new Intent("android.intent.action.SEND");
            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{emailAddress});
            emailIntent.setType("image/png");
            emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
            emailIntent.putExtra("android.intent.extra.TEXT", "Hello Friend ,\n\n" + s + "I think you should use this application.\n\nIt will be helpful for you.\n\n");
            if (emailIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
            } else {
                Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();
            }
        }
    };
    /**
     * About dialog. A WebView is created in code, appended to the dialog's mainlayoutsetting
     * container and pointed at the packaged about page, whose URL is also stored in the url field.
     * The disclaimer and help listeners below follow the same steps with their own header and
     * page.
     */
    View.OnClickListener aboutuslistener = new View.OnClickListener() {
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
    /**
     * Same steps as aboutuslistener, with the disclaimer header and page.
     */
    View.OnClickListener disclaimerlistener = new View.OnClickListener() {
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
    /**
     * Same steps again, with the help and support header and page.
     */
    View.OnClickListener helpandsupportlistener = new View.OnClickListener() {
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
     * Builds the inline search UI. It shows the edit-text container and hides the results parent
     * (visibility 0 is VISIBLE, 8 is GONE), inflates both child layouts into their containers,
     * refreshes Global.GlobalSearchList through searchList and hands the views to
     * GlobalSearchCode. Any exception is printed and can leave the UI partly built.
     */
    public void codeForGlobalSearch() {
        try {
            globalsearch_edittext_ll = (LinearLayout) findViewById(R.id.globalsearch_edittext_ll);
            globalsearch_listview_ll = (LinearLayout) findViewById(R.id.globalsearch_listview_ll);
            globalsearch_listview_ll_parent = (LinearLayout) findViewById(R.id.globalsearch_listview_ll_parent);
            globalsearch_edittext_ll.setVisibility(0);
            globalsearch_listview_ll_parent.setVisibility(8);
            View globalsearch_edittext_ll_child = getLayoutInflater().inflate(R.layout.global_search_edittext, null);
            View globalsearch_listview_ll_child = getLayoutInflater().inflate(R.layout.global_search_listview, null);
            globalsearch_edittext_ll.addView(globalsearch_edittext_ll_child);
            globalsearch_listview_ll.addView(globalsearch_listview_ll_child);
            searchList();
            globalSearch = (EditText) globalsearch_edittext_ll_child.findViewById(R.id.globalSearch);
            GlobalSearch_listView = (ListView) globalsearch_listview_ll_child.findViewById(R.id.globalsearch_listView);
            new GlobalSearchCode(mContext).showGlobalSearchDialog(globalSearch, GlobalSearch_listView, globalsearch_listview_ll_parent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the progress bar once the window has focus, because parent.getWidth() is still 0
     * before layout. The stored percentage for this subject and user sets mylay's width: width * i
     * / 100 on other devices, (width - 5) * i / 100 on tablets. With width 800 and i 25 that gives
     * 200, and on a tablet 19875 / 100 = 198 by integer division.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Log.e("", "in onWindowFocusChanged ");
        Log.i(new StringBuilder(
                "Global.tab Height..: ").append(sharedPreferences.getInt("toatalModulePercentage_"
                + userKey, 0)).append(" ").append(parent.getMeasuredHeight()).toString(),
                new StringBuilder("Global.tab Width..: ").append(parent.getMeasuredWidth()).append(" ").append(parent.getWidth()).toString());
        width = parent.getWidth();
        i = sharedPreferences.getInt("toatalModulePercentage_" + gas.getSubjectkey() + "_" + userKey, 0);
        mTxvSeekBarValue.setText(new StringBuilder(String.valueOf(i)).append("%").toString());
        if (gas.isTablet()) {
            mylay.setLayoutParams(new LinearLayout.LayoutParams(((width - 5) * i) / 100, -2));
        } else {
            mylay.setLayoutParams(new LinearLayout.LayoutParams((width * i) / 100, -2));
        }
        mylay.invalidate();
        // parent_parent stays WRAP_CONTENT (-2) on tablets and, elsewhere, below 15 percent; at 15
        // percent or more on non-tablets it gets the same width as mylay.
        if (gas.isTablet()) {
            if (i < 4) {
                parent_parent.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            } else {
                parent_parent.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            }
        } else if (i < 15) {
            parent_parent.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        } else {
            parent_parent.setLayoutParams(new LinearLayout.LayoutParams((width * i) / 100, -2));
        }
        parent_parent.invalidate();
    }

    /**
     * Setup order matters. gas must be set before ParseXML, which reads the module and chapter ids
     * from it. sharedPreferences, editor and userKey must exist before firstserverside or
     * firstlocally, which write completion flags. flashcardlist must be parsed before totalflash
     * is taken from its size.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slide_me = new SimpleSideDrawer(this);
        gas = (GlobalApplicationClass) getApplicationContext();
        // Layout by device: tablets under 9 inches use the _hd layout when density is below 320
        // and the small tablet layout otherwise, and larger tablets use flashcard_land; other
        // devices use flashlayout_slab. The drawer gets the matching menu layout.
        if (gas.isTablet()) {
            if (gas.getScreenInches() < 9.0d) {
                if (gas.getDensity() < 320) {
                    setContentView(R.layout.flashcard_land_small_tab_hd);
                }else{
                    setContentView(R.layout.flashcard_land_small_tab);
                }
            } else {
                setContentView(R.layout.flashcard_land);
            }
            slide_me.setRightBehindContentView(R.layout.left_menu);
        } else {
            setContentView(R.layout.flashlayout_slab);
            slide_me.setRightBehindContentView(R.layout.left_menu_slab);
        }
        mContext = this;
        mActivity = this;
        // Fills flashcardlist, which firstserverside and the later totalflash step read.
        ParseXML();
        gas.setClassNameComeFrom("flashcard");
        gas.setClassNameComeToSetting("flashcard");
        this.mCurrPage = 1;
        this.flashParent = (LinearLayout) findViewById(R.id.flashParent);
        // Returning true consumes touches that reach the flashParent container itself. Flings are
        // still seen, because dispatchTouchEvent passes every event to the gesture detector.
        this.flashParent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View arg0, MotionEvent arg1) {
                int action = arg1.getAction();
                return true;
            }
        });
        // Preferences file sharedPreferences_<package name> opened through SecurePreferences. The
        // editor and userKey are taken from it here, before any code that writes progress keys.
        this.sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
        this.editor = this.sharedPreferences.edit();
        this.userKey = this.sharedPreferences.getString("user_key", "");
        this.user_text = (TextView) findViewById(R.id.user_text);
        this.user_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        // Displayed name comes from user_name_<userKey>, defaulting to User, with each word
        // capitalised by TitleCase.
        String name = TitleCase(this.sharedPreferences.getString("user_name_" + this.userKey, "User"));
        subheader(name);
        this.checkbox1text = (TextView) findViewById(R.id.checkbox1text);
        this.checkbox1text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.checkbox2text = (TextView) findViewById(R.id.checkbox2text);
        this.checkbox2text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.page = (TextView) findViewById(R.id.page);
        this.page.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.faq = (TextView) findViewById(R.id.faq);
        this.faq.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        // Global.serversideornot chooses the page source: https URLs built from the server
        // flashcard path, or packaged HTML assets.
        if (Global.serversideornot) {
            firstserverside();
        } else {
            firstlocally();
        }
        this.home = (ImageView) findViewById(R.id.home);
        // Home button. Either value of Global.comboornot leads to the module screen, in its tablet
        // or _slab form, after statemanage is set so that onPause finishes this activity.
        this.home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                gas.setStatemanage(1);
                if (Global.comboornot) {
                    if (gas.isTablet()) {
                        startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
                    } else {
                        startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
                    }
                } else if (gas.isTablet()) {
                    startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
                } else {
                    startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
                }
                finish();
            }
        });
        this.randomButton = (ImageButton) findViewById(R.id.randomization);
        this.randomButton.setBackgroundResource(R.drawable.simple);
        this.randomButton.setOnClickListener(this.randomizationlistener);
        this.user_imageView = (ImageView) findViewById(R.id.user_imageView);
        this.setting_imageView = (ImageView) findViewById(R.id.setting_imageView);
        this.user_imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                slide_me.toggleRightDrawer();
            }
        });
        // Profile picture stored as Base64 under image_data_<userKey>. An empty value means no
        // picture, and bytes that do not decode to a bitmap also fall back to the placeholder
        // circle.
        String previouslyEncodedImage = this.sharedPreferences.getString("image_data_" + this.userKey, "");
        this.bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
        if (previouslyEncodedImage.equalsIgnoreCase("")) {
            this.bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
            this.bigImageCirclell_module.setOnClickListener(this.userimagelistener);
        } else {
            byte[] imageBytes = Base64.decode(previouslyEncodedImage, 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            if (bitmap != null) {
                this.bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
                this.bigImageCirclell_module.setOnClickListener(this.userimagelistener);
                this.user_imageView.setImageBitmap(getRoundedShape(bitmap));
                this.user_imageView.setOnClickListener(this.userimagelistener);
            } else {
                this.bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
                this.bigImageCirclell_module.setOnClickListener(this.userimagelistener);
            }
        }
        // Marks the start of this session under startTime_<appid>_<module index + 1>_<inner circle
        // id>_<userKey> and sets the matching startTimeTaken_ flag; the exit paths write the
        // endTime_ partner.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date today = Calendar.getInstance().getTime();
        this.StartDateTime = df.format(today);
        this.editor.putString(new StringBuilder(
                "startTime_").append(Global.appid).append("_").append(this.gas.getTagIdModule() + 1).append("_").append(this.gas.getClickInnerCircleTagId()).append("_").append(this.userKey).toString(), this.StartDateTime);
        this.editor.putBoolean(new StringBuilder(
                "startTimeTaken_").append(Global.appid).append("_").append(this.gas.getTagIdModule() + 1).append("_").append(this.gas.getClickInnerCircleTagId()).append("_").append(this.userKey).toString(), true);
        this.editor.commit();
        new PercentageCalculation(this.mContext).calculation();
        this.mTxvSeekBarValue = (TextView) findViewById(R.id.txvSeekBarValue);
        this.parent = (LinearLayout) findViewById(R.id.parent);
        this.parent_parent = (LinearLayout) findViewById(R.id.parent_parent);
        this.mylay = (LinearLayout) findViewById(R.id.mylay);
        this.headerTextFlash = (TextView) findViewById(R.id.headerTextFlash);
        this.headerTextFlash.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        // Chapter lookup: getTagIdModule() is a 0-based module index and
        // getClickSubInnerCircleTagId() a 1-based chapter number, hence the - 1.
        String chapterSubtitle = ((WindowXmlParse.Chepter) Global.winobj.appobj.get(this.gas.getTagIdModule()).getChepterlist().get(this.gas.getClickSubInnerCircleTagId() - 1)).getSubtitle();
        String firstCardTitle = ((WindowXmlParse.FlashCard) ((WindowXmlParse.Chepter) Global.winobj.appobj.get(this.gas.getTagIdModule()).getChepterlist().get(this.gas.getClickSubInnerCircleTagId() - 1)).getFlashcardlist().get(0)).getFlashcardtitle();
        if (gas.isTablet()) {
            if (gas.getScreenInches() < 9.0d) {
                if (firstCardTitle.length() > 20) {
                    firstCardTitle = firstCardTitle.substring(0, 20);
                }
                // Header text is <chapter subtitle>/<R.string.strFlashCard> in every device
                // branch.
                headerTextFlash.setText(new StringBuilder(
                        String.valueOf(chapterSubtitle)).append("/").append(getString(R.string.strFlashCard)).toString());
            } else {
                headerTextFlash.setText(new StringBuilder(
                        String.valueOf(chapterSubtitle)).append("/").append(getString(R.string.strFlashCard)).toString());
            }
        } else {
            if (firstCardTitle.contains(" ")) {
                firstCardTitle = firstCardTitle.substring(0, firstCardTitle.indexOf(" "));
            }
            headerTextFlash.setText(new StringBuilder(
                    String.valueOf(chapterSubtitle)).append("/").append(getString(R.string.strFlashCard)).toString());
        }
        // Unit 3 is TypedValue.COMPLEX_UNIT_PT, so these sizes are in points.
        if (!gas.isSlabWithHighResolution()) {
            headerTextFlash.setTextSize(3, (float) 12);
            user_text.setTextSize(3, (float) 10);
            page.setTextSize(3, (float) 12);
        }
        // Detector shared by onTouchEvent and dispatchTouchEvent; its onFling performs the page
        // turns.
        this.gestureDetector = new GestureDetector(new MyGestureDetector());
        this.gestureListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        };
        // totalflash now follows what was actually parsed, and the order list starts as the
        // identity 0..totalflash-1.
        this.totalflash = this.flashcardlist.size();
        for (int i = 0; i < this.totalflash; i++) {
            this.randomanumberarray.add(Integer.valueOf(i));
        }
        this.mPageTV = (TextView) findViewById(R.id.page);
        // Label reads <strCard> <mCurrPage> <strOF> <totalflash>, starting at card 1.
        this.mPageTV.setText(new StringBuilder(
                String.valueOf(getString(R.string.strCard))).append(" ").append(this.mCurrPage).append(" ").append(getString(R.string.strOF)).append(" ").append(this.totalflash).toString());
        // Wires the drawer menu. It runs after sharedPreferences is set, because init reads
        // GuestLogin.
        init();
        // Server mode only: two hidden views used to prefetch neighbouring cards. Cache mode 1 is
        // LOAD_CACHE_ELSE_NETWORK, the same mode the visible flip views use.
        if (Global.serversideornot) {
            this.webviewback1 = new WebView(this.mContext);
            this.webviewback2 = new WebView(this.mContext);
            this.webviewback1.getSettings().setCacheMode(1);
            this.webviewback2.getSettings().setCacheMode(1);
            // Loading followed links in the same view and returning true keeps navigation inside
            // the WebView instead of handing it to another app.
            this.webviewback1.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                public void onLoadResource(WebView view, String url) {
                }

                public void onPageFinished(WebView view, String url) {
                }
            });
            this.webviewback2.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                public void onLoadResource(WebView view, String url) {
                }

                public void onPageFinished(WebView view, String url) {
                }
            });
        }
    }


    /**
     * Search button variant: each tap refreshes the search data and then opens GlobalSearchCode's
     * dialog.
     */
    private void CodeforGlobalSerachInSlab() {
        globalsearch_button_layout = (LinearLayout) findViewById(R.id.globalsearch_button_layout);
        globalsearch_button = (Button) findViewById(R.id.globalsearch_button);
        globalsearch_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                searchList();
                new GlobalSearchCode(mContext).showGlobalSearchDialog();
            }
        });
    }

    /**
     * Crops a bitmap to a round avatar. The size is 120 px on tablets under 9 inches, 55 px on
     * larger tablets and 60 px otherwise. A rounded rectangle with radius 150, larger than half
     * the side, is drawn, and the canvas scales the radius down so the square becomes a circle
     * mask. SRC_IN then draws the source, scaled into the square, only where the mask has pixels.
     */
    public Bitmap getRoundedShape(Bitmap bitmap) {
        if (gas.isTablet()) {
            if (gas.getScreenInches() < 9.0d) {
                this.targetWidth = 120;
                this.targetHeight = 120;
            } else {
                this.targetWidth = 55;
                this.targetHeight = 55;
            }
        } else {
            this.targetWidth = 60;
            this.targetHeight = 60;
        }
        Bitmap output = Bitmap.createBitmap(this.targetWidth, this.targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, this.targetWidth, this.targetHeight);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Starts from a fully transparent canvas, so everything outside the circle stays clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, 150.0f, 150.0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Bitmap sourceBitmap = bitmap;
        canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()), rect, paint);
        return output;
    }

    /**
     * Reads this chapter's card list XML into flashcardlist, taking the file name from the
     * chapter's first flash card entry. Server mode reads a downloaded copy under external
     * storage; asset mode reads the packaged file. Each flashcard element becomes one
     * flashcardbean. Any exception stops parsing and is printed, keeping the cards added so far.
     */
    private void ParseXML() {
        AssetManager assetManager = getAssets();
        try {
            String filename = ((WindowXmlParse.FlashCard) ((WindowXmlParse.Chepter) Global.winobj.appobj.get(this.gas.getTagIdModule()).getChepterlist().get(this.gas.getClickSubInnerCircleTagId() - 1)).getFlashcardlist().get(0)).getFlashcardxmlfilename();
            Element root;
            if (Global.serversideornot) {
                String xmlname = Environment.getExternalStorageDirectory() + File.separator + getPackageName().replaceAll("[@.]*", "") + "/" + this.gas.getSubjectkey() + "/" + filename;
                InputStream fis = new FileInputStream(xmlname);
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                DocumentBuilder db = dbf.newDocumentBuilder();
                Document doc = db.parse(fis);
                root = doc.getDocumentElement();
            } else {
                InputStream stream = assetManager.open(filename);
                DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                Document dom = builder.parse(stream);
                root = dom.getDocumentElement();
            }
            // getElementsByTagName searches all descendants, so flashcard elements at any depth
            // are counted.
            NodeList items = root.getElementsByTagName("flashcard");
            this.totalflash = items.getLength();
            Log.d("total length", "total length" + this.totalflash);
            Node item;
            NodeList propertylength;
            String name;
            for (int i = 0; i < items.getLength(); i++) {
                flashcardbean flashbeanobj = new flashcardbean();
                item = items.item(i);
                propertylength = item.getChildNodes();
                // Child names are compared ignoring case. Whitespace text nodes between elements
                // are named #text and match none of them. An element with no text has no first
                // child, and the resulting exception ends parsing.
                for (int j = 0; j < propertylength.getLength(); j++) {
                    Node property = propertylength.item(j);
                    name = property.getNodeName();
                    if (name.equalsIgnoreCase("flashcardid")) {
                        // parseInt throws on non-numeric text, which also ends parsing through the
                        // outer catch.
                        int flashcardid = Integer.parseInt(property.getFirstChild().getNodeValue());
                        flashbeanobj.setFlashcardid(flashcardid);
                        Log.d("flashcardid", new StringBuilder(
                                "flashcardid").append(flashcardid).toString());
                    }
                    if (name.equalsIgnoreCase("questionfile")) {
                        String questionfile = property.getFirstChild().getNodeValue().toString();
                        flashbeanobj.setQuestionfile(questionfile);
                        Log.d("questionfile", new StringBuilder(
                                "questionfile").append(questionfile).toString());
                    }
                    if (name.equalsIgnoreCase("answerfilename")) {
                        String answerfilename = property.getFirstChild().getNodeValue().toString();
                        flashbeanobj.setAnswerfilename(answerfilename);
                        Log.d("answerfilename", new StringBuilder(
                                "answerfilename").append(answerfilename).toString());
                    }
                    if (name.equalsIgnoreCase("flashfilecombo")) {
                        String flashfilecombo = property.getFirstChild().getNodeValue().toString();
                        flashbeanobj.setFlashfilecombo(flashfilecombo);
                        Log.d("flashfilecombo", new StringBuilder(
                                "flashfilecombo").append(flashfilecombo).toString());
                    }
                }
                // Without a flashfilecombo element, the combined page name is derived from the
                // question file, so q4.html becomes q4_combo.html. A card with no questionfile
                // throws here and stops parsing.
                if (flashbeanobj.getFlashfilecombo() == null) {
                    flashbeanobj.setFlashfilecombo(flashbeanobj.getQuestionfile().replace(".html", "_combo.html"));
                }
                this.flashcardlist.add(flashbeanobj);
            }
        } catch (Exception e) {
            System.out.println(new StringBuilder(
                    String.valueOf(e.getMessage())).append(e.getStackTrace()).toString());
        }
    }

    /**
     * Binds the settings drawer and its buttons. The reset button is wired only for users who are
     * not guests; guests see the reset row dimmed instead.
     */
    void init() {
        this.resetImage = (ImageButton) findViewById(R.id.resetImage);
        if (!this.sharedPreferences.getBoolean("GuestLogin", false)) {
            this.resetImage.setOnClickListener(this.resetlistener);
        }
        LinearLayout rate = (LinearLayout) findViewById(R.id.rate);
        LinearLayout rateingline = (LinearLayout) findViewById(R.id.ratingline);
        // The rate row and its divider are hidden (8 is GONE) unless Global.market equals google,
        // ignoring case.
        if (!Global.market.equalsIgnoreCase("google")) {
            rate.setVisibility(8);
            rateingline.setVisibility(8);
        }
        this.trackImage = (LinearLayout) findViewById(R.id.trackImage);
        this.trackImage.setOnClickListener(this.tracklistener);
        this.signinImage = (LinearLayout) findViewById(R.id.signinImage);
        this.signinImage.setOnClickListener(this.siginlistener);
        this.signoutImage = (LinearLayout) findViewById(R.id.signoutImage);
        this.signoutImage.setOnClickListener(this.signoutlistener);
        // Guests see sign in and other users see sign out; exactly one of the two rows is visible.
        if (this.sharedPreferences.getBoolean("GuestLogin", false)) {
            this.signinImage.setVisibility(0);
            this.signoutImage.setVisibility(8);
        } else {
            this.signinImage.setVisibility(8);
            this.signoutImage.setVisibility(0);
        }
        this.emailImage = (ImageButton) findViewById(R.id.emailImage);
        this.emailImage.setOnClickListener(this.emaillistener);
        this.rateitImage = (ImageButton) findViewById(R.id.rateitImage);
        this.rateitImage.setOnClickListener(this.ratinglistener);
        this.facebookImage = (ImageButton) findViewById(R.id.facebookImage);
        this.facebookImage.setOnClickListener(this.fblistener);
        this.emailtofriendImage = (ImageButton) findViewById(R.id.emailtofriendImage);
        this.emailtofriendImage.setOnClickListener(this.emailtofriendlistener);
        this.aboutusImage = (ImageButton) findViewById(R.id.aboutusImage);
        this.aboutusImage.setOnClickListener(this.aboutuslistener);
        this.disclaimerImage = (ImageButton) findViewById(R.id.disclaimerImage);
        this.disclaimerImage.setOnClickListener(this.disclaimerlistener);
        this.howtouseImage = (ImageButton) findViewById(R.id.howtouseImage);
        this.howtouseImage.setOnClickListener(this.htuselistener);
        this.helpImage = (ImageButton) findViewById(R.id.helpImage);
        this.helpImage.setOnClickListener(this.helpandsupportlistener);
        this.resetText = (TextView) findViewById(R.id.resetText);
        this.resetText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.shareText = (TextView) findViewById(R.id.shareText);
        this.shareText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.emailText = (TextView) findViewById(R.id.emailText);
        this.emailText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.rateitText = (TextView) findViewById(R.id.rateitText);
        this.rateitText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.facebookText = (TextView) findViewById(R.id.facebookText);
        this.facebookText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.youtubeText = (TextView) findViewById(R.id.youtubeText);
        this.youtubeText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.emailtofriendText = (TextView) findViewById(R.id.emailtofriendText);
        this.emailtofriendText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.aboutText = (TextView) findViewById(R.id.aboutText);
        this.aboutText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.aboutusText = (TextView) findViewById(R.id.aboutusText);
        this.aboutusText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.disclaimerText = (TextView) findViewById(R.id.disclaimerText);
        this.disclaimerText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.howtouseText = (TextView) findViewById(R.id.howtouseText);
        this.howtouseText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.helpText = (TextView) findViewById(R.id.helpText);
        this.helpText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.morefromwagmobText = (TextView) findViewById(R.id.morefromwagmobText);
        this.morefromwagmobText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.relateappsText = (TextView) findViewById(R.id.relateappsText);
        this.relateappsText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        this.reset = (RelativeLayout) findViewById(R.id.reset);
        // An AlphaAnimation from 0.3 to 0.3 with duration 0 and fillAfter keeps the reset row
        // drawn at 30 percent opacity without changing the view's own alpha.
        if (this.sharedPreferences.getBoolean("GuestLogin", false)) {
            AlphaAnimation alpha = new AlphaAnimation(0.3f, 0.3f);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            this.reset.startAnimation(alpha);
        } else {
            this.reset.setOnClickListener(this.resetlistener);
        }
        this.fb = (LinearLayout) findViewById(R.id.likeit);
        this.fb.setOnClickListener(this.fblistener);
        this.youtube = (LinearLayout) findViewById(R.id.youtube);
        this.youtube.setOnClickListener(this.youtubelistner);
        this.email = (LinearLayout) findViewById(R.id.email);
        this.email.setOnClickListener(this.emaillistener);
        this.rating = (LinearLayout) findViewById(R.id.rate);
        this.rating.setOnClickListener(this.ratinglistener);
        this.htuse = (LinearLayout) findViewById(R.id.howtousesetting);
        this.htuse.setOnClickListener(this.htuselistener);
        this.Emailtofri = (LinearLayout) findViewById(R.id.emailtofriend);
        this.Emailtofri.setOnClickListener(this.emailtofriendlistener);
        this.aboutus = (LinearLayout) findViewById(R.id.aboutus);
        this.aboutus.setOnClickListener(this.aboutuslistener);
        this.disclaimer = (LinearLayout) findViewById(R.id.disclaimer);
        this.disclaimer.setOnClickListener(this.disclaimerlistener);
        this.helpandsupport = (LinearLayout) findViewById(R.id.helpandsupport);
        this.helpandsupport.setOnClickListener(this.helpandsupportlistener);
    }

    /**
     * Fills randomanumberarray with every index in 0..totalflash-1 in random order; the caller
     * clears the list first. totalflash must be above 0, because Random.nextInt rejects a bound of
     * 0. A duplicate draw undoes its k++ with k--, so k counts accepted indexes and the size check
     * ends the loop. Trace with 3 cards and draws 1, 1, 0, 2: add 1, skip 1, add 0, add 2, then
     * size 3 breaks.
     */
    public void randomize() {
        this.m_randomnumquiz = this.m_random.nextInt(this.totalflash);
        int k = 0;
        while (k <= this.totalflash) {
            Log.e("", "value of=============================" + this.m_randomnumquiz);
            if (this.randomanumberarray.size() == this.totalflash) {
                break;
            }
            if (this.randomanumberarray.contains(Integer.valueOf(this.m_randomnumquiz))) {
                k--;
                this.m_randomnumquiz = this.m_random.nextInt(this.totalflash);
            } else {
                this.randomanumberarray.add(Integer.valueOf(this.m_randomnumquiz));
                this.m_randomnumquiz = this.m_random.nextInt(this.totalflash);
            }
            Log.e(" ---images=======>", "" + this.randomanumberarray);
            k++;
        }
        Log.e(" ---images=======>>>>>>>>>>>>>>>>>>>>", "" + this.randomanumberarray);
    }

    /**
     * Shows the small user menu as a dialog near the top right (gravity 53 is Gravity.TOP |
     * Gravity.RIGHT) with x and y offsets per device. The track button opens the tracker, and the
     * sign button becomes sign in for guests and sign out otherwise. Outside a GLB build the
     * settings button opens how-to-use; in a GLB build it opens settings, or is dimmed with no
     * listener when GooglePlusLogin is set.
     */
    public void userimagelistenerCall() {
        try {
            this.dialog = new Dialog(this.mContext, R.style.CustomDialog);
            if (this.sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
                this.dialog.setContentView(R.layout.sharediloag);
            } else if (this.gas.isTablet()) {
                this.dialog.setContentView(R.layout.sharediloag);
            } else {
                this.dialog.setContentView(R.layout.sharediloag_slab);
            }
            this.track = (ImageView) this.dialog.findViewById(R.id.track);
            this.track.setOnClickListener(this.tracklistener);
            AlphaAnimation alpha = new AlphaAnimation(0.3f, 0.3f);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            this.user_setting = (ImageView) this.dialog.findViewById(R.id.user_setting);
            this.signout = (ImageView) this.dialog.findViewById(R.id.signout);
            if (this.sharedPreferences.getBoolean("GuestLogin", false)) {
                this.signout.setBackgroundResource(R.drawable.shinin);
                this.signout.setOnClickListener(this.siginlistener);
            } else {
                this.signout.setBackgroundResource(R.drawable.signout);
                this.signout.setOnClickListener(this.signoutlistener);
            }
            this.dialog.setCanceledOnTouchOutside(true);
            // ColorDrawable(0) is fully transparent, so only the dialog layout's own drawing
            // shows.
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams WMLP1 = this.dialog.getWindow().getAttributes();
            if (!this.sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
                this.user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
                this.user_setting.setOnClickListener(this.htuselistener);
                if (this.gas.isTablet()) {
                    WMLP1.x = 20;
                    WMLP1.y = 60;
                } else if (this.gas.isSlabVaryWithHighResolution()) {
                    WMLP1.x = 40;
                    WMLP1.y = 70;
                } else {
                    WMLP1.x = 25;
                    WMLP1.y = 40;
                }
            } else {
                if (this.sharedPreferences.getBoolean("GooglePlusLogin", false)) {
                    this.user_setting.setBackgroundResource(R.drawable.user_settings);
                    this.user_setting.startAnimation(alpha);
                } else {
                    this.user_setting.setBackgroundResource(R.drawable.user_settings);
                    this.user_setting.setOnClickListener(this.usersettinglistener);
                }
                if (this.gas.isTablet()) {
                    WMLP1.x = 97;
                    WMLP1.y = 60;
                } else if (this.gas.isSlabVaryWithHighResolution()) {
                    WMLP1.x = 85;
                    WMLP1.y = 70;
                } else {
                    WMLP1.x = 68;
                    WMLP1.y = 58;
                }
            }
            WMLP1.gravity = 53;
            this.dialog.getWindow().setAttributes(WMLP1);
            this.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds flip mode from server pages. Offline, both mode boxes are disabled and get no
     * listeners; online they switch modes. The flip layout is inflated into mLL2, and both faces
     * get the flashcard_bg drawable, JavaScript, software layers, overlay scroll bars and
     * cache-first loading. Progress flags are written, then the question and answer URLs of card
     * mCurrPage are loaded.
     */
    void firstserverside() {
        this.checkbox1 = (CheckBox) findViewById(R.id.checkbox1);
        this.checkbox2 = (CheckBox) findViewById(R.id.checkbox2);
        NetworkStatus ns = new NetworkStatus();
        ns.getConnectivityStatusString(this.mContext);
        if (this.gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
            this.checkbox1.setEnabled(false);
            this.checkbox2.setEnabled(false);
            Toast.makeText(this.mContext, this.mContext.getString(R.string.network_error), Toast.LENGTH_LONG).show();
        } else {
            this.checkbox1.setOnClickListener(this.checkbox1tionlistner);
            this.checkbox2.setOnClickListener(this.checkbox2tionlistner);
        }
        this.mLL2 = (RelativeLayout) findViewById(R.id.scrollview);
        this.mLL3 = (RelativeLayout) findViewById(R.id.scrollview1);
        this.mLL2.addView(getScrollView());
        // The faces are looked up inside the layout just added by getScrollView, so that call must
        // come first.
        this.webview = (WebView) this.mLL2.findViewById(R.id.refimagenormal);
        this.webview1 = (WebView) this.mLL2.findViewById(R.id.refimagereverse);
        this.webview.setBackgroundColor(0);
        this.webview1.setBackgroundColor(0);
        int bgResId = getResources().getIdentifier("flashcard_bg", "drawable", getPackageName());
        Drawable drawable = getResources().getDrawable(bgResId);
        this.webview.setBackgroundDrawable(drawable);
        this.webview1.setBackgroundDrawable(drawable);
        this.webview.setBackgroundDrawable(drawable);
        this.webview.getSettings().setJavaScriptEnabled(true);
        // Layer type 1 is LAYER_TYPE_SOFTWARE, scroll bar style 33554432 is
        // SCROLLBARS_OUTSIDE_OVERLAY and cache mode 1 is LOAD_CACHE_ELSE_NETWORK.
        this.webview.setLayerType(1, null);
        this.webview.setScrollBarStyle(33554432);
        this.webview.setScrollbarFadingEnabled(true);
        this.webview.getSettings().setLoadsImagesAutomatically(true);
        this.webview.getSettings().setAppCacheEnabled(true);
        this.webview.getSettings().setCacheMode(1);
        this.webview1.getSettings().setJavaScriptEnabled(true);
        this.webview1.setLayerType(1, null);
        this.webview1.setScrollBarStyle(33554432);
        this.webview1.setScrollbarFadingEnabled(true);
        this.webview1.getSettings().setLoadsImagesAutomatically(true);
        this.webview1.getSettings().setAppCacheEnabled(true);
        this.webview1.getSettings().setCacheMode(1);
        if (this.gas.isTablet()) {
            this.webview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            this.webview1.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        } else {
            this.webview.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
            this.webview1.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        }
        try {
            // Marks this chapter's flash cards as opened. With submodules the key holds the
            // subject key, module index + 1, chapter id and inner circle id; without them the
            // module part is left out.
            if (this.gas.isSubmoduleyesornot()) {
                this.editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + this.gas.getSubjectkey() + "_" + (this.gas.getTagIdModule() + 1) + "_" + this.gas.getClickSubInnerCircleTagId() + "_" + this.gas.getClickInnerCircleTagId() + "_" + this.userKey, true);
                this.editor.commit();
            } else {
                this.editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + this.gas.getSubjectkey() + "_" + this.gas.getClickSubInnerCircleTagId() + "_" + this.gas.getClickInnerCircleTagId() + "_" + this.userKey, true);
                this.editor.commit();
            }
            // The numeric flag key has no separator before the user key: appid 7, module index 0,
            // inner circle 3 and user u1 give InnerCircleFlashcardDoneOrNotNumeric_7_1_3u1. Code
            // reading this flag must build the key the same way.
            this.editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_" + Global.appid + "_" + (this.gas.getTagIdModule() + 1) + "_" + this.gas.getClickInnerCircleTagId() + this.userKey, 1);
            this.editor.commit();
            Global.senddata = 1;
            this.gas.setSubtitle("Flashcard");
            // The task id is taken from the inner circle's position unless the screen was reached
            // through search.
            if (!Global.searchclick) {
                this.gas.setTaskid((Integer) this.gas.getTaskidlist().get(this.gas.getClickInnerCircleTagId() - 1));
            }
            this.id = "https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + this.flashcardlist.get(this.mCurrPage - 1).getQuestionfile();
            this.id1 = "https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + this.flashcardlist.get(this.mCurrPage - 1).getAnswerfilename();
            Log.d("normal", "normal" + this.id + "---" + this.id1);
        } catch (Exception e) {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            Toast.makeText(getBaseContext(), "Server is not available at the Moment. Please try later or Re-check your network", Toast.LENGTH_LONG).show();
        }
        // The answer face follows links in place but has no loading dialog hooks.
        this.webview1.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onLoadResource(WebView view, String url) {
            }

            public void onPageFinished(WebView view, String url) {
            }
        });
        // The question face drives the loading dialog. On card 1, while prograssflag is set, the
        // first resource load opens a single dialog, and the finished page closes it and clears
        // prograssflag, so the dialog appears once per activity.
        this.webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onLoadResource(WebView view, String url) {
                if (mCurrPage == 1 && prograssflag && progressDialog == null) {
                    progressDialog = new ProgressDialog(mContext, android.R.style.Theme_Holo_Light_Dialog);
                    progressDialog.setMessage(getString(R.string.loading_status));
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                }
            }

            public void onPageFinished(WebView view, String url) {
                try {
                    // If progressDialog is null here, the call throws and the catch absorbs it.
                    if (mCurrPage == 1 && prograssflag && progressDialog.isShowing()) {
                        progressDialog.cancel();
                        prograssflag = false;
                        progressDialog = null;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        Log.d("flashcard name", "flashcard name" + this.id1);
        this.webview1.loadUrl(this.id1);
        this.webview.loadUrl(this.id);
        // Initial face: with isFirstImage true the answer view is hidden (8 is GONE) and the
        // question shows. Both faces get rotationlistner, so a touch on either one flips the card.
        if (this.isFirstImage) {
            this.webview1.setVisibility(8);
            this.webview.setOnTouchListener(this.rotationlistner);
            this.webview1.setOnTouchListener(this.rotationlistner);
            return;
        }
        this.webview.setVisibility(8);
        this.webview.setOnTouchListener(this.rotationlistner);
        this.webview1.setOnTouchListener(this.rotationlistner);
    }

    void firstlocally() {
        this.checkbox1 = (CheckBox) findViewById(R.id.checkbox1);
        this.checkbox1.setOnClickListener(this.checkbox1tionlistner);
        this.checkbox2 = (CheckBox) findViewById(R.id.checkbox2);
        this.checkbox2.setOnClickListener(this.checkbox2tionlistner);
        this.mLL2 = (RelativeLayout) findViewById(R.id.scrollview);
        this.mLL3 = (RelativeLayout) findViewById(R.id.scrollview1);
        this.mLL2.addView(getScrollView());
        this.webview = (WebView) this.mLL2.findViewById(R.id.refimagenormal);
        this.webview1 = (WebView) this.mLL2.findViewById(R.id.refimagereverse);
        this.webview.setBackgroundColor(0);
        this.webview1.setBackgroundColor(0);
        if (this.gas.isTablet()) {
            this.webview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            this.webview1.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        } else {
            this.webview.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
            this.webview1.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        }
        int bgResId = getResources().getIdentifier("flashcard_bg", "drawable", getPackageName());
        Drawable drawable = getResources().getDrawable(bgResId);
        this.webview.setBackgroundDrawable(drawable);
        this.webview1.setBackgroundDrawable(drawable);
        // The completion key here starts with Global.appid rather than the subject key, and
        // without submodules it uses chapter id + 1.
        if (this.gas.isSubmoduleyesornot()) {
            this.editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (this.gas.getTagIdModule() + 1) + "_" + this.gas.getClickSubInnerCircleTagId() + "_" + this.gas.getClickInnerCircleTagId() + "_" + this.userKey, true);
            this.editor.commit();
        } else {
            this.editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (this.gas.getClickSubInnerCircleTagId() + 1) + "_" + this.gas.getClickInnerCircleTagId() + "_" + this.userKey, true);
            this.editor.commit();
        }
        this.editor.putInt("InnerCircleFlashcardDoneOrNotNumeric_" + Global.appid + "_" + (this.gas.getTagIdModule() + 1) + "_" + this.gas.getClickInnerCircleTagId() + this.userKey, 1);
        this.editor.commit();
        Global.senddata = 1;
        this.gas.setSubtitle("Flashcard");
        this.gas.setTaskid((Integer) this.gas.getTaskidlist().get(this.gas.getClickInnerCircleTagId() - 1));
        // These are local variables that shadow the id and id1 fields.
        String id = new StringBuilder(String.valueOf(this.gas.getHtmlname().get(this.gas.getClickInnerCircleTagId() - 1))).append("00qc").append(this.mCurrPage).append("_1").toString();
        String id1 = new StringBuilder(String.valueOf(this.gas.getHtmlname().get(this.gas.getClickInnerCircleTagId() - 1))).append("00ac").append(this.mCurrPage).append("_1").toString();
        this.webview1.loadUrl("file:///android_asset/HTML/" + id1 + ".html");
        this.webview.loadUrl("file:///android_asset/HTML/" + id + ".html");
        if (this.isFirstImage) {
            this.webview1.setVisibility(8);
            this.webview.setOnTouchListener(this.rotationlistner);
            this.webview1.setOnTouchListener(this.rotationlistner);
            return;
        }
        this.webview.setVisibility(8);
        this.webview.setOnTouchListener(this.rotationlistner);
        this.webview1.setOnTouchListener(this.rotationlistner);
    }

    void checkbox1methored(boolean value) {
        this.mLL2.setVisibility(0);
        this.mLL3.setVisibility(8);
        if (value) {
            if (Global.serversideornot) {
                this.iid = "https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + this.flashcardlist.get(this.mCurrPage - 1).getQuestionfile();
                this.iid1 = "https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + this.flashcardlist.get(this.mCurrPage - 1).getAnswerfilename();
            } else {
                this.iid = new StringBuilder(String.valueOf(this.gas.getHtmlname().get(this.gas.getClickInnerCircleTagId() - 1))).append("00qc").append(this.mCurrPage).append("_1").toString();
                this.iid1 = new StringBuilder(String.valueOf(this.gas.getHtmlname().get(this.gas.getClickInnerCircleTagId() - 1))).append("00ac").append(this.mCurrPage).append("_1").toString();
            }
            if (Global.serversideornot) {
                if (this.isFirstImage) {
                    this.webview1.loadUrl(this.iid1);
                    this.webview.loadUrl(this.iid);
                } else {
                    this.webview1.loadUrl(this.iid);
                    this.webview.loadUrl(this.iid1);
                }
            } else if (this.isFirstImage) {
                this.webview1.loadUrl("file:///android_asset/HTML/" + this.iid1 + ".html");
                this.webview.loadUrl("file:///android_asset/HTML/" + this.iid + ".html");
            } else {
                this.webview1.loadUrl("file:///android_asset/HTML/" + this.iid + ".html");
                this.webview.loadUrl("file:///android_asset/HTML/" + this.iid1 + ".html");
            }
        } else {
            if (Global.serversideornot) {
                this.iid = "https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + this.flashcardlist.get(this.mCurrPage - 1).getQuestionfile();
                this.iid1 = "https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + this.flashcardlist.get(this.mCurrPage - 1).getAnswerfilename();
            } else {
                this.iid = new StringBuilder(String.valueOf(this.gas.getHtmlname().get(this.gas.getClickInnerCircleTagId() - 1))).append("00qc").append(this.mCurrPage).append("_1").toString();
                this.iid1 = new StringBuilder(String.valueOf(this.gas.getHtmlname().get(this.gas.getClickInnerCircleTagId() - 1))).append("00ac").append(this.mCurrPage).append("_1").toString();
            }
            if (Global.serversideornot) {
                if (this.isFirstImage) {
                    this.webview1.loadUrl(this.iid);
                    this.webview.loadUrl(this.iid1);
                } else {
                    this.webview1.loadUrl(this.iid1);
                    this.webview.loadUrl(this.iid);
                }
            } else if (this.isFirstImage) {
                this.webview1.loadUrl("file:///android_asset/HTML/" + this.iid + ".html");
                this.webview.loadUrl("file:///android_asset/HTML/" + this.iid1 + ".html");
            } else {
                this.webview1.loadUrl("file:///android_asset/HTML/" + this.iid1 + ".html");
                this.webview.loadUrl("file:///android_asset/HTML/" + this.iid + ".html");
            }
        }
    }

    /**
     * Shows both-sides mode (mLL3 visible, mLL2 GONE) for card mCurrPage when vlaue is true.
     * Server mode loads only the card's combined page, into webview11. Asset mode loads question
     * and answer pages, named from the chapter's flashcardhtmlview prefix plus 00qc or 00ac, into
     * webview11 and webview22.
     */
    void checkbox2methored(boolean vlaue) {
        this.mLL2.setVisibility(8);
        this.mLL3.setVisibility(0);
        if (vlaue) {
            this.webview11 = (WebView) this.mLL3.findViewById(R.id.webview11);
            this.webview22 = (WebView) this.mLL3.findViewById(R.id.webview22);
            if (this.gas.isTablet()) {
                if (this.gas.getScreenInches() < 9.0d) {
                    this.webview11.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                    this.webview22.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                } else {
                    this.webview11.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                    this.webview22.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                }
            } else {
                this.webview11.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                this.webview22.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
            }
            // Alpha 1 out of 255 is practically invisible while the pages load; once the loads are
            // issued, the background is set to fully transparent 0.
            this.webview11.setBackgroundColor(Color.argb(1, 0, 0, 0));
            this.webview22.setBackgroundColor(Color.argb(1, 0, 0, 0));
            if (Global.serversideornot) {
                this.iid = "https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + this.flashcardlist.get(this.mCurrPage - 1).getFlashfilecombo();
                Log.d("both side", "both side" + this.iid);
            } else {
                this.iid = new StringBuilder(
                        String.valueOf(((WindowXmlParse.FlashCard) ((WindowXmlParse.Chepter) Global.winobj.appobj.get(this.gas.getTagIdModule()).getChepterlist().get(this.gas.getClickSubInnerCircleTagId() - 1)).getFlashcardlist().get(0)).getFlashcardhtmlview())).append("00qc").append(this.mCurrPage).append("_1").toString();
                this.iid1 = new StringBuilder(String.valueOf(((WindowXmlParse.FlashCard) ((WindowXmlParse.Chepter) Global.winobj.appobj.get(this.gas.getTagIdModule()).getChepterlist().get(this.gas.getClickSubInnerCircleTagId() - 1)).getFlashcardlist().get(0)).getFlashcardhtmlview())).append("00ac").append(this.mCurrPage).append("_1").toString();
            }
            if (Global.serversideornot) {
                // Server mode: links followed in either view stay inside that view.
                this.webview11.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    public void onLoadResource(WebView view, String url) {
                    }

                    public void onPageFinished(WebView view, String url) {
                    }
                });
                this.webview22.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    public void onLoadResource(WebView view, String url) {
                    }

                    public void onPageFinished(WebView view, String url) {
                    }
                });
            }
            if (Global.serversideornot) {
                this.webview11.loadUrl(this.iid);
            } else {
                this.webview22.loadUrl("file:///android_asset/HTML/" + this.iid1 + ".html");
                this.webview11.loadUrl("file:///android_asset/HTML/" + this.iid + ".html");
            }
            this.webview11.setBackgroundColor(0);
            this.webview22.setBackgroundColor(0);
        }
    }

    /**
     * Starts a 500 ms accelerating 3D turn from start to end degrees, keeping the end state.
     * DisplayNextView receives isFirstImage as it was before the flip, because rotationlistner
     * inverts the flag only after this returns. The animation runs on the face currently treated
     * as front: webview when isFirstImage is true, otherwise webview1.
     */
    private void applyRotation(float start, float end) {
        this.webview.setHorizontalScrollBarEnabled(false);
        this.webview1.setHorizontalScrollBarEnabled(false);
        this.webview.setVerticalScrollBarEnabled(false);
        this.webview1.setVerticalScrollBarEnabled(false);
        Log.i("Flash ", " applyRotation() ");
        // webview's size gives the pivot for either face; a 600 by 400 view turns about (300,
        // 200).
        float centerX = ((float) this.webview.getWidth()) / 2.0f;
        float centerY = ((float) this.webview.getHeight()) / 2.0f;
        this.rotation = new Flip3dAnimation(start, end, centerX, centerY);
        this.rotation.setDuration(500);
        this.rotation.setFillAfter(true);
        this.rotation.setInterpolator(new AccelerateInterpolator());
        this.rotation.setAnimationListener(new DisplayNextView(this.isFirstImage, this.webview, this.webview1));
        if (this.isFirstImage) {
            this.webview.startAnimation(this.rotation);
        } else {
            this.webview1.startAnimation(this.rotation);
        }
    }

    /**
     * Picks the flip layout by diagonal screen size, sqrt((widthPixels / xdpi)^2 + (heightPixels /
     * ydpi)^2). A 1280 by 800 screen at 160 dpi each way measures 8 by 5 inches, and sqrt(89) =
     * 9.43, so on a tablet it gets flashlayout. Tablets under 9 inches get flashlayout_800 and
     * other devices flashlayout_400.
     */
    private View getScrollView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        double x = Math.pow((double) (((float) dm.widthPixels) / dm.xdpi), 2.0d);
        double screenInches = Math.sqrt(x + Math.pow((double) (((float) dm.heightPixels) / dm.ydpi), 2.0d));
        if (this.gas.isTablet()) {
            if (screenInches >= 9.0d) {
                Log.i("in flashlayout", "in flashlayout ***********");
                this.mSV = (LinearLayout) ((LayoutInflater) this.mContext.getSystemService("layout_inflater")).inflate(R.layout.flashlayout, null, false);
            } else {
                Log.i("in flashlayout_800", "in flashlayout_800 ***********");
                this.mSV = (LinearLayout) ((LayoutInflater) this.mContext.getSystemService("layout_inflater")).inflate(R.layout.flashlayout_800, null, false);
            }
        } else {
            Log.i("in flashlayout_800", "in flashlayout_400 ***********");
            this.mSV = (LinearLayout) ((LayoutInflater) this.mContext.getSystemService("layout_inflater")).inflate(R.layout.flashlayout_400, null, false);
        }
        return this.mSV;
    }

    /**
     * Reads flashcard.xml from assets and takes the item element at the current module index. It
     * keeps that item's title and turns each subitem into an HtmlName from its subid,
     * QuestionImage and AnswerImage children, leaving missing ones null. Any exception is
     * swallowed without a log.
     */
    void parsxml() {
        AssetManager assetManager = getApplicationContext().getAssets();
        try {
            NodeList propertylength;
            Node property;
            String name;
            String questionimage;
            String answerimage;
            Node sub2item;
            String subname;
            String subid;
            InputStream stream = assetManager.open("flashcard.xml");
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document dom = builder.parse(stream);
            Element root = dom.getDocumentElement();
            NodeList items = root.getElementsByTagName("item");
            this.totalflashcar = new ArrayList<>();
            // NodeList.item returns null for an index out of range, and the following call then
            // throws into the silent catch.
            Node item = items.item(this.gas.getTagIdModule());
            propertylength = item.getChildNodes();
            for (int j = 0; j < propertylength.getLength(); j++) {
                property = propertylength.item(j);
                name = property.getNodeName();
                if (name.equalsIgnoreCase("title")) {
                    this.title = property.getFirstChild().getNodeValue().toString();
                }
                if (name.equalsIgnoreCase("subitem")) {
                    NodeList sublist = property.getChildNodes();
                    HtmlName htmlnameobj = new HtmlName();
                    questionimage = null;
                    answerimage = null;
                    subid = null;
                    for (int k = 0; k < sublist.getLength(); k++) {
                        sub2item = sublist.item(k);
                        subname = sub2item.getNodeName();
                        if (subname.equalsIgnoreCase("subid")) {
                            subid = sub2item.getFirstChild().getNodeValue().toString();
                        }
                        if (subname.equalsIgnoreCase("QuestionImage")) {
                            questionimage = sub2item.getFirstChild().getNodeValue().toString();
                        }
                        if (subname.equalsIgnoreCase("AnswerImage")) {
                            answerimage = sub2item.getFirstChild().getNodeValue().toString();
                        }
                    }
                    htmlnameobj.setQuestionimage(questionimage);
                    htmlnameobj.setAnswerimage(answerimage);
                    htmlnameobj.setSubId(subid);
                    this.totalflashcar.add(htmlnameobj);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Touches that no child view consumed land here; the result is true only when the gesture
     * detector reports the event handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean z = false;
        if (this.gestureDetector.onTouchEvent(event)) {
            Log.v("touchlog", "screen touched");
            z = true;
        }
        return z;
    }

    /**
     * Each touch is dispatched to the views first, so rotationlistner and the buttons still work,
     * and is then fed to the gesture detector. This lets flings over the web views turn pages even
     * though rotationlistner consumes those touches. The value returned is the detector's, not the
     * views'.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return this.gestureDetector.onTouchEvent(ev);
    }

    /**
     * super.onBackPressed() finishes this activity; the end time is then stored with the same key
     * as the other exits, and the outer circle screen is started.
     */
    public void onBackPressed() {
        super.onBackPressed();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date today = Calendar.getInstance().getTime();
        this.EndDateTime = df.format(today);
        editor.putString(new StringBuilder(
                "endTime_").append(Global.appid).append("_").append(gas.getTagIdModule() + 1).append("_").append(gas.getClickInnerCircleTagId()).append("_").append(userKey).toString(), EndDateTime);
        editor.commit();
        gas.setStatemanage(1);
        if (!gas.isTablet()) {
            startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));
        } else {
            startActivity(new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity"));
        }
        finish();
    }

    /**
     * Finishes only when the pause follows navigation started here (statemanage 1), and resets the
     * flag. Pauses without the flag, such as opening mail or a browser, keep the activity.
     */
    protected void onPause() {
        super.onPause();
        if (this.gas.getStatemanage() == 1) {
            this.gas.setStatemanage(0);
            finish();
        }
    }

    /**
     * Capitalises the first letter of each space-separated part and lowercases the rest. A space
     * is appended after a part while the result is still shorter than the input, which keeps inner
     * spacing: ab cD gives Ab Cd, and a  b (two spaces) gives A  B. An empty string gives an empty
     * result.
     */
    private String TitleCase(String str) {
        StringBuilder sb = new StringBuilder(str.length());
        for (String part : str.split(" ")) {
            if (!part.isEmpty()) {
                sb.append(part.substring(0, 1).toUpperCase());
                sb.append(part.substring(1).toLowerCase());
            }
            if (sb.length() != str.length()) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * Confirms a full progress reset. Yes sets statemanage, clears local progress through reset(),
     * marks the pending sync as a reset, runs UpdatedSynkString and finishes. It then opens
     * goSalesTrainActivity when Global.comboornot is set, or the module screen otherwise, each in
     * tablet or _slab form. No only closes the dialog.
     */
    public void ShowDialogForReset() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
            builder.setCancelable(true);
            builder.setTitle(getString(R.string.resetDialogTitle));
            builder.setMessage(getString(R.string.resetDialogMessage));
            builder.setInverseBackgroundForced(true);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    gas.setStatemanage(1);
                    reset();
                    gas.setUpdateOrReset("reset");
                    new UpdatedSynkString(mContext).UpdatedSynkStringCall();
                    finish();
                    if (Global.comboornot) {
                        if (gas.isTablet()) {
                            startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
                        } else {
                            startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
                        }
                    } else if (gas.isTablet()) {
                        startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
                    } else {
                        startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
                    }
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

    /**
     * Clears progress for modules 1..getTotalModule() and, inside each, chapters
     * 1..subchepterlength_<appid>_<module>_<userKey>_, a key with a trailing underscore; a missing
     * count means 0 chapters. Each chapter gets ten writes: five done flags false, two question
     * counts 0, start and end times set to a zero timestamp, and the resume point blanked. Modules
     * with 3 and 0 chapters give 30 chapter writes and 2 zeroed percentages.
     */
    void reset() {
        for (int x = 1; x <= this.gas.getTotalModule(); x++) {
            for (int y = 1; y <= this.sharedPreferences.getInt("subchepterlength_" + Global.appid + "_" + x + "_" + this.userKey + "_", 0); y++) {
                this.editor.putBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + this.userKey, false);
                this.editor.putBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + this.userKey, false);
                this.editor.putBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + this.userKey, false);
                this.editor.putBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + this.userKey, false);
                this.editor.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + x + "_" + y + "_" + this.userKey, false);
                this.editor.putInt("totalquestioncount_" + Global.appid + "_" + x + "_" + y + "_" + this.userKey, 0);
                this.editor.putInt("correctquestioncount_" + Global.appid + "_" + x + "_" + y + "_" + this.userKey, 0);
                this.editor.putString("startTime_" + Global.appid + "_" + x + "_" + y + "_" + this.userKey, "0000-00-00 00:00:00");
                this.editor.putString("endTime_" + Global.appid + "_" + x + "_" + y + "_" + this.userKey, "0000-00-00 00:00:00");
                this.editor.putString("CurrentResume_" + Global.appid + "_" + x + "_" + y + "_" + this.userKey, "");
            }
            this.editor.putFloat("modulePercentage_" + Global.appid + "_" + x + "_" + this.userKey, 0.0f);
            // Committed once per module, so a failure part way keeps earlier modules cleared.
            this.editor.commit();
        }
        // Finally, the user's stored result progress string is emptied.
        this.editor.putString("ResultProgressString_" + this.userKey, "");
        this.editor.commit();
    }

    /**
     * Puts the given name into the header's user text.
     */
    public void subheader(String heading) {
        this.gas.isTablet();
        this.user_text.setText(heading);
    }

    /**
     * Refreshes Global.GlobalSearchList through GlobalSearchData and logs its size; both search
     * entry points call this before showing results.
     */
    public void searchList() {
        GlobalSearchData studentDBoperation = new GlobalSearchData(this.mContext);
        studentDBoperation.getDataForGlobalSearch();
        Log.e("", "Global.GlobalSearchList.size()... " + Global.GlobalSearchList.size());
    }

    /**
     * Turns horizontal flings into page changes. A fling counts only if vertical drift is at most
     * 250 px, horizontal travel exceeds 120 px and horizontal speed exceeds 200 px/s. A rightward
     * fling moves to the previous card unless on card 1, a leftward one to the next unless on the
     * last. With 10 cards on card 3, a fling from x 600 to 400 at 900 px/s travels 200 px left, so
     * mCurrPage becomes 4 and index 3 is loaded.
     */
    public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener implements GestureDetector.OnGestureListener {
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            String id;
            String id1;
            try {
                // Server mode checks the connection first; offline, the fling is refused with a
                // toast and false.
                if (Global.serversideornot) {
                    NetworkStatus ns = new NetworkStatus();
                    ns.getConnectivityStatusString(Flashcard.this.mContext);
                    if (Flashcard.this.gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
                        Toast.makeText(Flashcard.this.mContext, Flashcard.this.mContext.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                        return false;
                    } else if (Math.abs(e1.getY() - e2.getY()) > 250.0f) {
                        return false;
                    } else {
                        if (Flashcard.this.mCurrPage != 1 && e2.getX() - e1.getX() > 120.0f && Math.abs(velocityX) > 200.0f) {
                            System.gc();
                            Flashcard.this.mCurrPage = Flashcard.this.mCurrPage - 1;
                            Log.d("mucurrent mines", "mucurrent mines" + (Flashcard.this.mCurrPage - 1) + "---" + Flashcard.this.mCurrPage);
                            id = "https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + Flashcard.this.flashcardlist.get(Flashcard.this.mCurrPage - 1).getQuestionfile();
                            id1 = "https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + Flashcard.this.flashcardlist.get(Flashcard.this.mCurrPage - 1).getAnswerfilename();
                            Flashcard.this.iid = "https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + Flashcard.this.flashcardlist.get(Flashcard.this.mCurrPage - 1).getFlashfilecombo();
                            Log.d("id", "id" + id);
                            Log.d("id1", "id1" + id1);
                            // Prefetches the card before the new one, at index mCurrPage - 2,
                            // which exists only from card 2 on.
                            if (Flashcard.this.mCurrPage >= 2) {
                                Flashcard.this.webviewback1.loadUrl("https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + Flashcard.this.flashcardlist.get(Flashcard.this.mCurrPage - 2).getQuestionfile());
                                Flashcard.this.webviewback2.loadUrl("https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + Flashcard.this.flashcardlist.get(Flashcard.this.mCurrPage - 2).getAnswerfilename());
                            }
                            System.gc();
                            // In both-sides mode, the combined page of the new card goes to
                            // webview11.
                            if (Flashcard.this.checkbox2.isChecked()) {
                                Flashcard.this.webview11.removeAllViews();
                                Flashcard.this.webview11.loadUrl(Flashcard.this.iid);
                            }
                            // Flip mode with checkbox1 on keeps the placement of
                            // checkbox1methored(true): the question goes in webview while
                            // isFirstImage is true and in webview1 otherwise. With checkbox1 off,
                            // the opposite placement is used.
                            if (Flashcard.this.checkbox1.isChecked()) {
                                if (Flashcard.this.isFirstImage) {
                                    System.gc();
                                    System.gc();
                                    Flashcard.this.webview1.loadUrl(id1);
                                    Flashcard.this.webview.loadUrl(id);
                                } else {
                                    Flashcard.this.webview1.loadUrl(id);
                                    Flashcard.this.webview.loadUrl(id1);
                                }
                            } else if (Flashcard.this.isFirstImage) {
                                Flashcard.this.webview1.loadUrl(id);
                                Flashcard.this.webview.loadUrl(id1);
                            } else {
                                Flashcard.this.webview1.loadUrl(id1);
                                Flashcard.this.webview.loadUrl(id);
                            }
                            Log.e("pagelog .......", "pagelog..........." + Flashcard.this.mCurrPage);
                            Flashcard.this.mPageTV.setText(new StringBuilder(String.valueOf(Flashcard.this.getString(R.string.strCard))).append(" ").append(Flashcard.this.mCurrPage).append(" ").append(Flashcard.this.getString(R.string.strOF)).append(" ").append(Flashcard.this.totalflash).toString());
                        }
                        // The next-card check runs after the previous-card check, but their
                        // direction tests exclude each other, so one fling turns at most one page.
                        if (Flashcard.this.mCurrPage != Flashcard.this.totalflash && e1.getX() - e2.getX() > 120.0f && Math.abs(velocityX) > 200.0f) {
                            Log.v("touchlog", "left to right swipe detected");
                            System.gc();
                            Flashcard.this.mCurrPage = Flashcard.this.mCurrPage + 1;
                            Log.d("mucurrent plush", "mucurrent plush" + Flashcard.this.mCurrPage);
                            id = "https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + Flashcard.this.flashcardlist.get(Flashcard.this.mCurrPage - 1).getQuestionfile();
                            id1 = "https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + Flashcard.this.flashcardlist.get(Flashcard.this.mCurrPage - 1).getAnswerfilename();
                            Flashcard.this.iid = "https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + Flashcard.this.flashcardlist.get(Flashcard.this.mCurrPage - 1).getFlashfilecombo();
                            // Prefetches the card after the new one, at index mCurrPage, only
                            // while it exists.
                            if (Flashcard.this.mCurrPage < Flashcard.this.totalflash) {
                                Flashcard.this.webviewback1.loadUrl("https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + Flashcard.this.flashcardlist.get(Flashcard.this.mCurrPage).getQuestionfile());
                                Flashcard.this.webviewback2.loadUrl("https://" + Global.serverlink.get(0).getFlashcardpath() + "/" + Flashcard.this.flashcardlist.get(Flashcard.this.mCurrPage).getAnswerfilename());
                            }
                            if (Flashcard.this.checkbox2.isChecked()) {
                                Flashcard.this.webview11.refreshDrawableState();
                                Flashcard.this.webview11.loadUrl(Flashcard.this.iid);
                            }
                            System.gc();
                            if (Flashcard.this.checkbox1.isChecked()) {
                                if (Flashcard.this.isFirstImage) {
                                    System.gc();
                                    System.gc();
                                    Flashcard.this.webview1.loadUrl(id1);
                                    Flashcard.this.webview.loadUrl(id);
                                } else {
                                    Flashcard.this.webview1.loadUrl(id);
                                    Flashcard.this.webview.loadUrl(id1);
                                }
                            } else if (Flashcard.this.isFirstImage) {
                                Flashcard.this.webview1.loadUrl(id);
                                Flashcard.this.webview.loadUrl(id1);
                            } else {
                                Flashcard.this.webview1.loadUrl(id1);
                                Flashcard.this.webview.loadUrl(id);
                            }
                            Log.d("mucurrent plush botoom", "mucurrent plush botoom" + Flashcard.this.mCurrPage);
                            Flashcard.this.mPageTV.setText(new StringBuilder(String.valueOf(Flashcard.this.getString(R.string.strCard))).append(" ").append(Flashcard.this.mCurrPage).append(" ").append(Flashcard.this.getString(R.string.strOF)).append(" ").append(Flashcard.this.totalflash).toString());
                        }
                    }
                } else if (Math.abs(e1.getY() - e2.getY()) > 250.0f) {
                    return false;
                } else {
                    // Asset mode uses the same gestures and placement, with page names
                    // <htmlname>00qc<card>_1 and 00ac. Both-sides mode loads the question into
                    // webview11 and the answer into webview22, with no network check or prefetch.
                    if (Flashcard.this.mCurrPage != 1 && e2.getX() - e1.getX() > 120.0f && Math.abs(velocityX) > 200.0f) {
                        System.gc();
                        Flashcard.this.mCurrPage = Flashcard.this.mCurrPage - 1;
                        id = new StringBuilder(String.valueOf(Flashcard.this.gas.getHtmlname().get(Flashcard.this.gas.getClickInnerCircleTagId() - 1))).append("00qc").append(Flashcard.this.mCurrPage).append("_1").toString();
                        id1 = new StringBuilder(String.valueOf(Flashcard.this.gas.getHtmlname().get(Flashcard.this.gas.getClickInnerCircleTagId() - 1))).append("00ac").append(Flashcard.this.mCurrPage).append("_1").toString();
                        System.gc();
                        if (Flashcard.this.checkbox2.isChecked()) {
                            Flashcard.this.webview22.loadUrl("file:///android_asset/HTML/" + id1 + ".html");
                            Flashcard.this.webview11.loadUrl("file:///android_asset/HTML/" + id + ".html");
                        }
                        if (Flashcard.this.checkbox1.isChecked()) {
                            if (Flashcard.this.isFirstImage) {
                                System.gc();
                                System.gc();
                                Flashcard.this.webview1.loadUrl("file:///android_asset/HTML/" + id1 + ".html");
                                Flashcard.this.webview.loadUrl("file:///android_asset/HTML/" + id + ".html");
                            } else {
                                Flashcard.this.webview1.loadUrl("file:///android_asset/HTML/" + id + ".html");
                                Flashcard.this.webview.loadUrl("file:///android_asset/HTML/" + id1 + ".html");
                            }
                        } else if (Flashcard.this.isFirstImage) {
                            Flashcard.this.webview1.loadUrl("file:///android_asset/HTML/" + id + ".html");
                            Flashcard.this.webview.loadUrl("file:///android_asset/HTML/" + id1 + ".html");
                        } else {
                            Flashcard.this.webview1.loadUrl("file:///android_asset/HTML/" + id1 + ".html");
                            Flashcard.this.webview.loadUrl("file:///android_asset/HTML/" + id + ".html");
                        }
                        Log.e("pagelog .......", "pagelog..........." + Flashcard.this.mCurrPage);
                        Flashcard.this.mPageTV.setText(new StringBuilder(String.valueOf(Flashcard.this.getString(R.string.strCard))).append(" ").append(Flashcard.this.mCurrPage).append(" ").append(Flashcard.this.getString(R.string.strOF)).append(" ").append(Flashcard.this.totalflash).toString());
                    }
                    if (Flashcard.this.mCurrPage != Flashcard.this.totalflash && e1.getX() - e2.getX() > 120.0f && Math.abs(velocityX) > 200.0f) {
                        Log.v("touchlog", "left to right swipe detected");
                        System.gc();
                        Flashcard.this.mCurrPage = Flashcard.this.mCurrPage + 1;
                        id = new StringBuilder(String.valueOf(Flashcard.this.gas.getHtmlname().get(Flashcard.this.gas.getClickInnerCircleTagId() - 1))).append("00qc").append(Flashcard.this.mCurrPage).append("_1").toString();
                        id1 = new StringBuilder(String.valueOf(Flashcard.this.gas.getHtmlname().get(Flashcard.this.gas.getClickInnerCircleTagId() - 1))).append("00ac").append(Flashcard.this.mCurrPage).append("_1").toString();
                        if (Flashcard.this.checkbox2.isChecked()) {
                            Flashcard.this.webview22.loadUrl("file:///android_asset/HTML/" + id1 + ".html");
                            Flashcard.this.webview11.loadUrl("file:///android_asset/HTML/" + id + ".html");
                        }
                        System.gc();
                        if (Flashcard.this.checkbox1.isChecked()) {
                            if (Flashcard.this.isFirstImage) {
                                System.gc();
                                System.gc();
                                Flashcard.this.webview1.loadUrl("file:///android_asset/HTML/" + id1 + ".html");
                                Flashcard.this.webview.loadUrl("file:///android_asset/HTML/" + id + ".html");
                            } else {
                                Flashcard.this.webview1.loadUrl("file:///android_asset/HTML/" + id + ".html");
                                Flashcard.this.webview.loadUrl("file:///android_asset/HTML/" + id1 + ".html");
                            }
                        } else if (Flashcard.this.isFirstImage) {
                            Flashcard.this.webview1.loadUrl("file:///android_asset/HTML/" + id + ".html");
                            Flashcard.this.webview.loadUrl("file:///android_asset/HTML/" + id1 + ".html");
                        } else {
                            Flashcard.this.webview1.loadUrl("file:///android_asset/HTML/" + id1 + ".html");
                            Flashcard.this.webview.loadUrl("file:///android_asset/HTML/" + id + ".html");
                        }
                        Flashcard.this.mPageTV.setText(new StringBuilder(String.valueOf(Flashcard.this.getString(R.string.strCard))).append(" ").append(Flashcard.this.mCurrPage).append(" ").append(Flashcard.this.getString(R.string.strOF)).append(" ").append(Flashcard.this.totalflash).toString());
                    }
                }
            } catch (Exception e) {
                // Any exception during a page turn shows the server-unavailable toast, and the
                // fling still returns false.
                Toast.makeText(Flashcard.this.getBaseContext(), "Server is not available at the Moment. Please try later or Re-check your network", Toast.LENGTH_LONG).show();
            }
            return false;
        }

        /**
         * Hands scrolls to the default handling, which returns false.
         */
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * WebViewClient that keeps followed links inside the same view.
     */
    private class MyWebViewClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Image names and id of one subitem from flashcard.xml, filled by parsxml.
     */
    public class HtmlName {
        public String answerimage;
        public String questionimage;
        public String subId;

        public String getSubId() {
            return this.subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getQuestionimage() {
            return this.questionimage;
        }

        public void setQuestionimage(String questionimage) {
            this.questionimage = questionimage;
        }

        public String getAnswerimage() {
            return this.answerimage;
        }

        public void setAnswerimage(String answerimage) {
            this.answerimage = answerimage;
        }
    }

    /**
     * One card from the chapter's card XML: its id, question page, answer page and the combined
     * page used by both-sides mode. ParseXML derives the combined name when the XML gives none.
     */
    class flashcardbean {
        String answerfilename;
        int flashcardid;
        String flashfilecombo;
        String questionfile;

        public String getFlashfilecombo() {
            return this.flashfilecombo;
        }

        public void setFlashfilecombo(String flashfilecombo) {
            this.flashfilecombo = flashfilecombo;
        }

        public int getFlashcardid() {
            return this.flashcardid;
        }

        public void setFlashcardid(int flashcardid) {
            this.flashcardid = flashcardid;
        }

        public String getQuestionfile() {
            return this.questionfile;
        }

        public void setQuestionfile(String questionfile) {
            this.questionfile = questionfile;
        }

        public String getAnswerfilename() {
            return this.answerfilename;
        }

        public void setAnswerfilename(String answerfilename) {
            this.answerfilename = answerfilename;
        }
    }
}
