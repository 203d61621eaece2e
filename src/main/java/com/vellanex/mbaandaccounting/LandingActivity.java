/*
 * Builds the app's landing screen, a row of subject tiles plus one extra library tile, and a
 * right-side drawer menu of account, feedback, rating, sharing and info actions. onCreate reads
 * the subject list from the bundled landing.xml, restores the saved user name and photo from
 * encrypted preferences, then calls inflatelayout to build the tiles and init to wire the drawer.
 * Tapping a subject tile stores that subject's key, founder and trainer name on the application
 * object. Tapping the library tile downloads a library XML to external storage, parses it into
 * Global.rootarray and opens the library screen. Most actions first refresh the connectivity
 * status and compare it with the "Not connected to Internet" text before doing network work.
 * Shared fields such as dlg, url and the preferences editor are reused by several listeners, so
 * the last action to run decides their contents.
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
import android.content.pm.PackageManager.NameNotFoundException;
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Every handler is an anonymous listener field rather than a method, so the same listener object
 * is attached to both the drawer's image buttons and their surrounding rows in init.
 */
public class LandingActivity extends Activity {

    /**
     * Scratch object for parsemainxml: created at each opening subjectinfo tag, filled by the
     * child closing tags, and added to landingsubjectlist at the closing subjectinfo tag.
     */
    public SubjectBean subjectBean;
    String str;

    /**
     * Subjects in landing.xml document order; the tile id set in inflatelayout is the index into
     * this list, and index 0 is treated as the main subject.
     */
    ArrayList<SubjectBean> landingsubjectlist = new ArrayList<SubjectBean>();
    public LinearLayout container;
    /**
     * Spinner shown while the library XML downloads; DownloadLibraryXML.onPostExecute dismisses it
     * on both success and failure.
     */
    TransparentProgressDialog prodialog;
    private LinearLayout aboutus, disclaimer;
    private LinearLayout Emailtofri;
    private LinearLayout rating;
    private LinearLayout htuse;
    public LayoutInflater inflater;
    private LinearLayout dialogLayout;
    private LinearLayout signinImage, signoutImage;
    private LinearLayout email;
    private LinearLayout fb;
    private LinearLayout youtube;
    private LinearLayout helpandsupport;
    private LinearLayout trackImage;
    private LinearLayout bigImageCirclell_module;
    RelativeLayout reset;
    private ImageButton rateitImage, resetImage;
    private ImageButton emailImage;
    private ImageButton facebookImage;
    private ImageButton emailtofriendImage;
    private ImageButton aboutusImage;
    private ImageButton disclaimerImage;
    private ImageButton howtouseImage;
    private ImageButton helpImage;
    ImageButton star5, star4, star3, star2, star1, mayblater;
    /**
     * Popup built by userimagelistenerCall; kept in a field only so its views can be looked up
     * after setContentView.
     */
    private Dialog dialog;
    private Activity mActivity;
    /**
     * Shared by the rating, about, disclaimer and help dialogs, so maybelistener dismisses
     * whichever of these was created most recently.
     */
    private Dialog dlg;
    private GlobalApplicationClass gas;
    private SharedPreferences sharedPreferences;
    private TextView morefromwagmobText, relateappsText, howtouseText, helpText;
    private TextView rateitText, resetText, shareText, emailText, facebookText, aboutText, aboutusText, disclaimerText, emailtofriendText;
    private TextView youtubeText;
    SimpleSideDrawer slide_me;
    private ImageView track;
    private ImageView user_imageView, setting_imageView;
    private TextView user_text;
    private ImageView user_setting, signout;
    TextView headerTextModulex;
    private TextView headerTextGoSales;
    TextView bottomhome;
    ImageView homelogo;
    View mynewView;
    /**
     * Holds the text of the latest XML TEXT event; parsemainxml assigns it to a subject field when
     * the matching closing tag arrives.
     */
    private String text;
    /**
     * Editor for the SecurePreferences store; init and onCreate replace it together with
     * sharedPreferences, so writes always go to the store last opened.
     */
    SharedPreferences.Editor editor;
    /**
     * Key of the signed-in user; per-user preference entries are stored as a prefix plus this key,
     * e.g. "user_name_" + userKey.
     */
    private String userKey;
    Context mContext;
    /**
     * Overlay shown while the library downloads when the in-app purchase flag is unset; hidden
     * again if the download fails.
     */
    LinearLayout splace;
    /**
     * Overwritten by the about, disclaimer and help listeners with the asset page they load.
     */
    String url = "";
    /**
     * Output size of getRoundedShape, chosen there from the device class on each call.
     */
    int targetWidth;
    int targetHeight;

    /**
     * Order matters here: the layout must be set before findViewById, landing.xml must be parsed
     * before landingsubjectlist.get(0) is read, and inflatelayout needs the editor and the parsed
     * list before init wires the drawer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The drawer has to exist before its behind view is set; tablets get left_menu and the
        // other devices the _slab variants.
        slide_me = new SimpleSideDrawer(this);
        gas = ((GlobalApplicationClass) getApplicationContext());

        if (gas.isTablet()) {
            setContentView(R.layout.activity_landing);
            slide_me.setRightBehindContentView(R.layout.left_menu);
        } else {
            setContentView(R.layout.activity_landing_slab);
            slide_me.setRightBehindContentView(R.layout.left_menu_slab);
        }
        container = (LinearLayout) findViewById(R.id.container);
        mContext = this;
        mActivity = this;
        prodialog = new TransparentProgressDialog(LandingActivity.this, R.drawable.enviant);
        prodialog.setCanceledOnTouchOutside(false);
        // Preferences are encrypted and named after the package, so each build of the app keeps
        // its own store.
        sharedPreferences = new SecurePreferences(LandingActivity.this, "sharedPreferences_" + getPackageName());
        editor = sharedPreferences.edit();
        userKey = sharedPreferences.getString("user_key", "");
        // Any failure opening the asset is swallowed here and parse errors are caught inside
        // parsemainxml, so the list can be empty afterwards and the get(0) below would then throw.
        try {
            InputStream stream = getAssets().open("landing.xml");
            parsemainxml(stream);
        } catch (Exception e) {
        }
        sharedPreferences = new SecurePreferences(LandingActivity.this,
                "sharedPreferences_" + getPackageName());
        editor = sharedPreferences.edit();
        userKey = sharedPreferences.getString("user_key", "");
        user_imageView = (ImageView) findViewById(R.id.user_imageView);
        setting_imageView = (ImageView) findViewById(R.id.setting_imageView);

        // Tapping the avatar opens or closes the right-side drawer instead of showing a popup.
        user_imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                slide_me.toggleRightDrawer();
            }
        });

        // The profile photo is stored as a Base64 string under "image_data_" + userKey; an empty
        // string means no photo, and the placeholder circle is shown instead.
        String previouslyEncodedImage = sharedPreferences.getString("image_data_" + userKey, "");
        bigImageCirclell_module = (LinearLayout) findViewById(R.id.bigImageCirclell_module);
        if (!previouslyEncodedImage.equalsIgnoreCase("")) {

            try {
                // Bad Base64 throws here and the catch below only logs it, leaving the module
                // background unset; bytes that are not an image make decodeByteArray return null,
                // which takes the placeholder branch.
                byte[] b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                Log.e("", "bitmap " + bitmap);
                if (bitmap != null) {

                    bigImageCirclell_module.setBackgroundResource(R.drawable.user_circle);
                    bigImageCirclell_module.setOnClickListener(userimagelistener);
                    // The avatar is scaled and cropped round before display; see getRoundedShape
                    // for the sizes used.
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
            bigImageCirclell_module.setBackgroundResource(R.drawable.user_circlepic);
            bigImageCirclell_module.setOnClickListener(userimagelistener);
        }

            /*user name given set on textview*/
        user_text = (TextView) findViewById(R.id.user_text);
        user_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        headerTextGoSales = (TextView) findViewById(R.id.headerTextGoSales);
        headerTextGoSales.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        str = (String) getText(R.string.app_name);
        headerTextGoSales.setText(str);

        splace = (LinearLayout) findViewById(R.id.splace);

        // Default name is "User" when no name is stored for this user; TitleCase then turns e.g.
        // "jOHN smith" into "John Smith".
        String name = TitleCase(sharedPreferences.getString("user_name_" + userKey, "User"));
        subheader(name);
        // Assumes landing.xml yielded at least one subject; the first subject's key becomes the
        // current subject until a tile is tapped.
        Log.d("siz landingsubjectlist", "landingsubjectlist" + landingsubjectlist.get(0).getSubjectname());
        gas.setSubjectkey(landingsubjectlist.get(0).getSubjectkey());

        inflatelayout();

        init();

    }

    /**
     * Capitalises the first letter of each space-separated word and lower-cases the rest. Trace
     * for "hello world": "hello" gives "Hello", length 5 differs from 11 so a space is added;
     * "world" gives "Hello World", length 11 equals 11 so no trailing space. An empty input
     * returns an empty string.
     */
    private String TitleCase(String s) {
        final StringBuilder result = new StringBuilder(s.length());
        // Splitting on single spaces keeps empty pieces for repeated spaces; those pieces add
        // nothing except the separator space.
        String[] words = s.split(" ");
        for (String word : words) {
            if (!word.isEmpty()) {
                result.append(word.substring(0, 1).toUpperCase());
                result.append(word.substring(1).toLowerCase());
            }
            // The space is skipped once the result has grown to the input's length, which drops
            // the separator after the last word.
            if (result.length() != s.length())
                result.append(" ");
        }
        return result.toString();
    }


    /**
     * Only sets the drawer's user name text; the device-class check has no effect on the result.
     */
    public void subheader(String heading) {
        gas.isTablet();

        user_text.setText(heading);
    }

    /**
     * Scales the photo into a square and masks it with a rounded rectangle whose radius 150 is
     * larger than half of any target side, so the corners merge into a circle. Sizes: tablets
     * under 9 inches 120 px, larger tablets 55 px, other devices 60 px.
     */
    public Bitmap getRoundedShape(Bitmap bitmap) {

        if(gas.isTablet()) {
            if (gas.getScreenInches() < 9.0){
                targetWidth = 120;
                targetHeight = 120;
            }else{
                targetWidth = 55;
                targetHeight = 55;
            }
        }
        else{
            targetWidth = 60;
            targetHeight = 60;
        }
        // ARGB_8888 keeps an alpha channel, which the transparent corners outside the mask need.
        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, targetWidth, targetHeight);
        final RectF rectF = new RectF(rect);
        // 150 exceeds half of every target size (60, 27.5, 30), so the rounded rectangle is drawn
        // as a full circle.
        final float roundPx = 150;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps the photo's pixels only where the mask circle was drawn, so everything
        // outside the circle stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        final Bitmap sourceBitmap = bitmap;
        // The whole source bitmap is scaled into the target square, so a non-square photo is
        // stretched rather than cropped.
        canvas.drawBitmap(sourceBitmap, new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap
                .getHeight()), new Rect(0, 0, targetWidth, targetHeight), paint);
        return output;
    }

    /**
     * Attached to the avatar and its background circle in onCreate; both open the drawer.
     */
    OnClickListener userimagelistener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            slide_me.toggleRightDrawer();
        }

    };

    /**
     * Builds a small popup anchored to the top-right corner with a track icon, a settings or
     * how-to-use button, and a sign-in or sign-out button. Failures while building it are only
     * logged and no popup appears.
     */
    public void userimagelistenerCall() {
        try {
            dialog = new Dialog(mContext, R.style.CustomDialog);
            // buildName defaults to "GLB"; that build always uses the tablet layout, and other
            // builds pick the layout by device class.
            if (sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
                dialog.setContentView(R.layout.sharediloag);
            } else {
                if (gas.isTablet()) {
                    dialog.setContentView(R.layout.sharediloag);
                } else {
                    dialog.setContentView(R.layout.sharediloag_slab);
                }
            }
            track = (ImageView) dialog.findViewById(R.id.track);
            // A zero-length animation with fill-after pins the view at 30% opacity, used here as a
            // disabled look; the same animation object later dims user_setting.
            AlphaAnimation alpha = new AlphaAnimation(0.3F, 0.3F);
            alpha.setDuration(0); // Make animation instant
            alpha.setFillAfter(true);
            track.startAnimation(alpha);

            user_setting = (ImageView) dialog.findViewById(R.id.user_setting);
            signout = (ImageView) dialog.findViewById(R.id.signout);

            // Guests see a sign-in button that clears the guest flags; signed-in users see a
            // sign-out button.
            if (sharedPreferences.getBoolean("GuestLogin", false)) {
                signout.setBackgroundResource(R.drawable.shinin);
                signout.setOnClickListener(siginlistener);

            } else {
                signout.setBackgroundResource(R.drawable.signout);
                signout.setOnClickListener(signoutlistener);

            }
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams WMLP1 = dialog.getWindow().getAttributes();
            // The x and y offsets are pixel distances from the top-right corner because of the
            // gravity set below, tuned per build and device class.
            if (sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {

                // For an account with the GooglePlusLogin flag set, the settings button is dimmed
                // and gets no click listener, so it does nothing.
                if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
                    user_setting.setBackgroundResource(R.drawable.user_settings);
                    user_setting.startAnimation(alpha);
                } else {
                    user_setting.setBackgroundResource(R.drawable.user_settings);
                    user_setting.setOnClickListener(usersettinglistener);
                }
                if (gas.isTablet()) {
                    WMLP1.x = 97;
                    WMLP1.y = 60;
                } else if (gas.isSlabVaryWithHighResolution()) {
                    WMLP1.x = 85;
                    WMLP1.y = 70;
                } else {
                    WMLP1.x = 68;
                    WMLP1.y = 58;
                }
            } else {
                // Builds other than "GLB" replace the settings button with a how-to-use entry.
                user_setting.setBackgroundResource(R.drawable.how_to_use_gst);
                user_setting.setOnClickListener(htuselistener);
                if (gas.isTablet()) {
                    WMLP1.x = 20;
                    WMLP1.y = 45;
                } else if (gas.isSlabVaryWithHighResolution()) {
                    WMLP1.x = 40;
                    WMLP1.y = 70;
                } else {
                    WMLP1.x = 25;
                    WMLP1.y = 40;
                }
            }
            // Gravity must be set before the attributes are written back, otherwise x and y would
            // be offsets from the centre.
            WMLP1.gravity = Gravity.TOP | Gravity.RIGHT;
            dialog.getWindow().setAttributes(WMLP1);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the module tracker, recording this screen as the origin and setting state 1, then
     * finishes the landing screen. init disables the track row, so this listener does not run from
     * there.
     */
    OnClickListener tracklistener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // The origin name and state value are read by the next screen, so they must be set
            // before startActivity.
            gas.setClassNameComeFrom("GoSalesTrainActivity");
            gas.setStatemanage(1);


            if (gas.isTablet()) {
                startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker"));
            } else {
                startActivity(new Intent("com.vellanex.mbaandaccounting.moduletraker_slab"));
            }
            // Finishing removes the landing screen from the back stack, so back from the tracker
            // does not return here.
            finish();

        }
    };

    /**
     * Opens the settings screen for the device class, with the same origin bookkeeping as the
     * tracker.
     */
    OnClickListener usersettinglistener = new OnClickListener() {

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
    /**
     * Leaves guest mode: clears both login flags and the user key, commits, then opens a login or
     * account screen. Tablets in the "GLB" build open the login screen, other tablets the account
     * screen, and other devices always the _slab account screen.
     */
    OnClickListener siginlistener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            gas.setClassNameComeFrom("Module");
            // commit writes synchronously, so the cleared flags are stored before the next screen
            // reads them.
            editor.putBoolean("GuestLogin", false);
            editor.putBoolean("GooglePlusLogin", false);
            editor.putString("user_key", "");
            editor.commit();
            gas.setStatemanage(1);

            if (gas.isTablet()) {
                if (sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
                    startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
                } else {
                    startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
                }
            } else {
                startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
            }
            finish();
        }

    };
    /**
     * Signs out by clearing user_key; if the GooglePlusLogin flag is set it also calls
     * NetworkStatus.signout and clears the flag. Screen choice matches siginlistener.
     */
    OnClickListener signoutlistener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            editor.putString("user_key", "");
            editor.commit();

            // This reads the flag after user_key is committed; the clear below needs a second
            // commit.
            if (sharedPreferences.getBoolean("GooglePlusLogin", false)) {
                NetworkStatus ns = new NetworkStatus();
                ns.signout(getBaseContext());
                editor.putBoolean("GooglePlusLogin", false);
                editor.commit();
            }
            gas.setStatemanage(1);


            if (gas.isTablet()) {
                if (sharedPreferences.getString("buildName", "GLB").equalsIgnoreCase("GLB")) {
                    startActivity(new Intent("com.vellanex.mbaandaccounting.loginActivity"));
                } else {
                    startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
                }
            } else {
                startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
            }


            finish();
        }
    };
    /**
     * Opens the how-to-use screen without finishing, so back returns to the landing screen.
     */
    OnClickListener htuselistener = new OnClickListener() {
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
    /**
     * Sends feedback by email: a plain-text message to the address in R.string.emailaddress whose
     * body lists app name, version code and name, code base version, phone model, maker and OS
     * release.
     */
    OnClickListener emaillistener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            System.gc();

            // getConnectivityStatusString refreshes the status text on gas; the check below
            // compares against the exact offline text.
            NetworkStatus ns = new NetworkStatus();
            ns.getConnectivityStatusString(getBaseContext());


            if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
                String appName = (String) getText(R.string.app_name);
                final String subject, emailAddress;
                subject = "Feedback for " + appName + " application";

                emailAddress = (String) getText(R.string.emailaddress);


                // The version data comes from this app's own package entry.
                PackageInfo pinfo = null;
                try {
                    pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (NameNotFoundException e) {
                    e.printStackTrace();
                }
                int versionCode = pinfo.versionCode;
                String versionName = pinfo.versionName;

                // Each line ends in a newline so the body reads as one field per line.
                final String s = "Application Name: " + appName + "\n",
                        s1 = "Version Code: " + versionCode + "\n",
                        s2 = "Version Name: " + versionName + "\n",
                        s3 = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n",
                        s4 = "Phone Model " + android.os.Build.MODEL + "\n",
                        s5 = "Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n",
                        s6 = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n"; // OS version

                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{emailAddress});
                emailIntent.setType("text/plain");

                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);

                emailIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "Hi,\n\n"
                                        + "My Device Specification\n" + s + s1 + s2 + s3 + s4 + s5 + s6);


                // resolveActivity checks for a handler first, so a device with no mail or share
                // app gets a toast instead of an ActivityNotFoundException.
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
                } else {
                    Toast.makeText(mContext, R.string.app_not_available,
                            Toast.LENGTH_LONG).show();

                }
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG)
                        .show();
            }
        }
    };
    /**
     * Opens the rating dialog when online. Five, four and three stars go straight to the store
     * page; two and one stars ask whether to send feedback; "maybe later" closes the dialog.
     */
    OnClickListener ratinglistener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            System.gc();
            NetworkStatus ns = new NetworkStatus();
            ns.getConnectivityStatusString(getBaseContext());

            // The rating dialog is stored in dlg so maybelistener can dismiss it.
            if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
                dlg = new Dialog(LandingActivity.this.mContext);
                dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dlg.setContentView(R.layout.rating);
                star5 = (ImageButton) dlg.findViewById(R.id.fivestar);
                star4 = (ImageButton) dlg.findViewById(R.id.fourstar);
                star3 = (ImageButton) dlg.findViewById(R.id.threestar);
                star2 = (ImageButton) dlg.findViewById(R.id.twostar);
                star1 = (ImageButton) dlg.findViewById(R.id.onestar);
                mayblater = (ImageButton) dlg.findViewById(R.id.maybelater);
                // Three star values share one listener because they lead to the same store page.
                star5.setOnClickListener(ratingsitelistener);
                star4.setOnClickListener(ratingsitelistener);
                star3.setOnClickListener(ratingsitelistener);
                // Low ratings get a confirmation dialog that offers a feedback email before the
                // store.
                star2.setOnClickListener(ratingdialogtwolistener);
                star1.setOnClickListener(ratingdialogonelistener);
                // The star dialog itself stays open behind any store page or feedback dialog
                // opened from it.
                mayblater.setOnClickListener(maybelistener);
                dlg.show();
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG)
                        .show();
            }

        }
    };
    /**
     * One-star follow-up: "Yes" composes a feedback email to a fixed address with the same device
     * details as emaillistener; "No" opens this app's store page.
     */
    OnClickListener ratingdialogonelistener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder
                    .setMessage("Sorry to disappoint you. \nPlease give us suggestions and another chance.\n Wait for its Upgraded Version.");
            // The body is built from the same fields as emaillistener, only the recipient differs.
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    System.gc();

                    final String appName = (String) getText(R.string.app_name);
                    final String subject, emailAddress;
                    subject = "Feedback for " + appName + " application";
                    emailAddress = "feedback@example.com";

                    PackageInfo pinfo = null;
                    try {
                        pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    } catch (NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    int versionCode = pinfo.versionCode;
                    String versionName = pinfo.versionName;

                    final String s = "Application Name: " + appName + "\n",
                            s1 = "Version Code: " + versionCode + "\n",
                            s2 = "Version Name: " + versionName + "\n",
                            s3 = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n",
                            s4 = "Phone Model " + android.os.Build.MODEL + "\n",
                            s5 = "Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n",
                            s6 = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n"; // OS version

                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailAddress});
                    emailIntent.setType("text/plain");

                    emailIntent
                            .putExtra(android.content.Intent.EXTRA_SUBJECT, subject);

                    emailIntent
                            .putExtra(
                                    android.content.Intent.EXTRA_TEXT,
                                    "Hi,\n\n"
                                            + "My Device Specification\n" + s + s1 + s2 + s3 + s4 + s5
                                            + s6);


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
                        String rating = mActivity.getPackageName();

                        Log.i("rating", "res" + rating);

                        // The package name identifies the listing, e.g. the id parameter becomes
                        // com.vellanex.mbaandaccounting.
                        String url = "market://details?id=" + rating;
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
    /**
     * Two-star follow-up; it behaves like ratingdialogonelistener and differs only in the message
     * text.
     */
    OnClickListener ratingdialogtwolistener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            final AlertDialog.Builder alertDialogBuilder;
            Log.i("ratingdialogtwolistener", "ratingdialogtwolistener");
            alertDialogBuilder = new AlertDialog.Builder(mContext);
            // Yes composes feedback email, No opens the store page, both from the buttons below.
            alertDialogBuilder.setMessage("Is it Ok ? \nPlease send us feedback to make it \nbetter.");
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    System.gc();

                    final String appName = (String) getText(R.string.app_name);
                    final String subject, emailAddress;
                    subject = "Feedback for " + appName + " application";
                    emailAddress = "feedback@example.com";

                    PackageInfo pinfo = null;
                    try {
                        pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    } catch (NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    int versionCode = pinfo.versionCode;
                    String versionName = pinfo.versionName;

                    final String s = "Application Name: " + appName + "\n",
                            s1 = "Version Code: " + versionCode + "\n",
                            s2 = "Version Name: " + versionName + "\n",
                            s3 = "Code Base Version: " + (String) getText(R.string.code_base_version) + "\n",
                            s4 = "Phone Model " + android.os.Build.MODEL + "\n",
                            s5 = "Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n",
                            s6 = "Software Version: " + android.os.Build.VERSION.RELEASE + "\n"; // OS version

                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailAddress});
                    emailIntent.setType("text/plain");

                    emailIntent
                            .putExtra(android.content.Intent.EXTRA_SUBJECT, subject);

                    emailIntent
                            .putExtra(
                                    android.content.Intent.EXTRA_TEXT,
                                    "Hi,\n\n"
                                            + "My Device Specification\n" + s + s1 + s2 + s3 + s4 + s5
                                            + s6);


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
                        String rating = mActivity.getPackageName();

                        Log.i("rating", "res" + rating);

                        String url = "market://details?id=" + rating;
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
    /**
     * Dismisses dlg, which is the star dialog when opened from it; any failure to dismiss is only
     * logged.
     */
    OnClickListener maybelistener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            System.gc();
            try {
                Log.i("maybelater", "maybelater");

                // dlg is a shared field, so this closes whichever dialog was created into it last.
                dlg.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Opens this app's store page from the three highest stars.
     */
    OnClickListener ratingsitelistener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                System.gc();
                mActivity.getResources();
                String rating = mActivity.getPackageName();

                Log.i("rating", "res" + rating);

                // Same store URI scheme as the two low-rating dialogs.
                String url = "market://details?id=" + rating;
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


    /**
     * Opens the page in string resource FACEBOOK_LINK in whatever app handles it, after the
     * connectivity check.
     */
    OnClickListener fblistener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            System.gc();

            Log.i("------", ">brightpath");

            NetworkStatus ns = new NetworkStatus();
            ns.getConnectivityStatusString(getBaseContext());

            // Offline status shows the network error toast instead of launching anything.
            if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
                String url = (String) getText(R.string.FACEBOOK_LINK);

                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse(url));
                if (i1.resolveActivity(getPackageManager()) != null) {
                    startActivity(i1);
                } else {
                    Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

                }
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG)
                        .show();
            }
        }
    };

    /**
     * Composes a recommendation email with an empty recipient so the user picks the friend in the
     * mail app; it needs connectivity like the other mail actions.
     */
    OnClickListener emailtofriendlistener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            NetworkStatus ns = new NetworkStatus();
            ns.getConnectivityStatusString(getBaseContext());

            if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
                String appName = (String) getText(R.string.app_name);
                final String subject = "Have a look at " + appName + " application.", emailAddress;
                // An empty recipient entry leaves the To field for the user to fill in.
                emailAddress = "";

                PackageInfo pinfo = null;
                try {
                    pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (NameNotFoundException e) {
                    e.printStackTrace();
                }
                int versionCode = pinfo.versionCode;
                String versionName = pinfo.versionName;

                BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_launcher);

                // The body greets the friend and recommends the app by its resource name.
                String s = "I like " + appName + ", a Brightpath application.\n\n";

                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{emailAddress});
                emailIntent.setType("image/png");

                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);

                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        "Hello Friend " + "," + "\n\n"
                                + s
                                + "I think you should use this application." + "\n\n"
                                + "It will be helpful for you.\n\n"
                );
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
                } else {
                    Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

                }
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG)
                        .show();
            }
        }
    };

    /**
     * Shows the about-us asset page in a title-less dialog. The WebView is created in code and
     * appended to the dialog's mainlayoutsetting container below its header.
     */
    OnClickListener aboutuslistener = new OnClickListener() {
        @Override
        public void onClick(View v) {


            dlg = new Dialog(LandingActivity.this.mContext);
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The about, disclaimer and help dialogs share this layout; only the header text and
            // the loaded page differ.
            dlg.setContentView(R.layout.aboutusanddisclaimer);

            dialogLayout = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);

            // A new WebView is built per tap and belongs to that dialog only.
            WebView aboutdisc = new WebView(LandingActivity.this.mContext);
            TextView header = (TextView) dlg.findViewById(R.id.header);
            header.setText(getString(R.string.strAboutUs));

            url = "file:///android_asset/vellanex00welcome_1.html";
            aboutdisc.loadUrl(url);

            dialogLayout.addView(aboutdisc);
            dlg.show();


        }
    };
    /**
     * Same dialog as aboutuslistener, showing the disclaimer asset page under the disclaimer
     * header.
     */
    OnClickListener disclaimerlistener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            System.gc();

            dlg = new Dialog(LandingActivity.this.mContext);
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(R.layout.aboutusanddisclaimer);

            dialogLayout = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);

            WebView aboutdisc = new WebView(LandingActivity.this.mContext);
            TextView header = (TextView) dlg.findViewById(R.id.header);
            header.setText(getString(R.string.strDisclaimer));

            url = "file:///android_asset/disclaimer_1.html";
            aboutdisc.loadUrl(url);

            dialogLayout.addView(aboutdisc);
            dlg.show();
        }
    };

    /**
     * Opens the link in string resource YOUTUBE_LINK; unlike the other online actions it does not
     * check connectivity first.
     */
    OnClickListener youtubelistner = new OnClickListener() {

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
                Toast.makeText(mContext, R.string.app_not_available, Toast.LENGTH_LONG).show();

            }

        }
    };
    /**
     * Same dialog as aboutuslistener, showing the help and support asset page.
     */
    OnClickListener helpandsupportlistener = new OnClickListener() {
        @Override
        public void onClick(View v) {


            System.gc();

            dlg = new Dialog(LandingActivity.this.mContext);
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(R.layout.aboutusanddisclaimer);

            dialogLayout = (LinearLayout) dlg.findViewById(R.id.mainlayoutsetting);

            WebView aboutdisc = new WebView(LandingActivity.this.mContext);
            TextView header = (TextView) dlg.findViewById(R.id.header);
            header.setText(getString(R.string.strHelpandSupport));

            url = "file:///android_asset/help00and00support_1.html";
            aboutdisc.loadUrl(url);

            dialogLayout.addView(aboutdisc);
            dlg.show();

        }
    };


    /**
     * Rebuilds the tile row from scratch: clears the container, records the first subject as the
     * main subject, then adds one inflated tile per subject plus a final library tile. Each tile's
     * image id is its loop index, which the click handler uses to tell subjects from the library
     * entry.
     */
    void inflatelayout() {
        container.removeAllViews();
        this.inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Stored under "mainsubjectkey"; get(0) requires a non-empty subject list.
        editor.putString("mainsubjectkey", landingsubjectlist.get(0).getSubjectkey());
        editor.commit();

        // one view per subject, plus a last entry that opens the university library
        int i = 0;
        // With three subjects the loop runs i = 0..3: ids 0, 1 and 2 are subjects and id 3 is the
        // library tile.
        for (i = 0; i <= landingsubjectlist.size(); i++) {
            if(gas.isTablet()){
                mynewView = inflater.inflate(R.layout.rootinflate, null);
            }
            else{
                mynewView = inflater.inflate(R.layout.rootinflate_slab, null);
            }

            ImageView channelimage = (ImageView) mynewView.findViewById(R.id.channel_image);

            // Overwrites the layout id with the index; findViewById by the old id no longer finds
            // this image.
            channelimage.setId(i);
            final ProgressBar progressbar = (ProgressBar) mynewView.findViewById(R.id.progressbar);
            TextView channeltext = (TextView) mynewView.findViewById(R.id.channel_text);
            channeltext.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
            String input;


            // Subject tiles load their image from the server; the library tile uses a bundled
            // drawable and hides its progress bar.
            if (i < landingsubjectlist.size()) {
                input = landingsubjectlist.get(i).getImagename();
                String s = "https://" + Global.serverlinkfirstsubject.get(0).getChannelimage() + "/" + input;
                Log.d("image name", "image namehttp://" + Global.serverlinkfirstsubject.get(0).getChannelimage() + "/" + input);
                GlobalApplicationClass.getInstance().setImage("https://" + Global.serverlinkfirstsubject.get(0).getChannelimage() + "/" + input,
                        channelimage, "module", progressbar, "no",input);

                channeltext.setText(landingsubjectlist.get(i).getSubjectname());
            } else {
                input = "Open Learning University";
                progressbar.setVisibility(View.GONE);
                channelimage.setBackgroundResource(R.drawable.wagmob);
                channeltext.setText(input);
            }

            container.addView(mynewView);


            // One listener per tile; it reads the tile index from v.getId() when tapped, not from
            // the loop variable.
            channelimage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {


                    NetworkStatus ns = new NetworkStatus();
                    ns.getConnectivityStatusString(getBaseContext());

                    // Every tile needs connectivity; offline taps only show the network error
                    // toast.
                    if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {

                        Global.university = false;
                        // Subject tile: the subject's key, founder and trainer name are stored on
                        // gas before MakeApp is created with this context.
                        if (v.getId() < landingsubjectlist.size()) {
                            gas.setSubjectkey(landingsubjectlist.get(v.getId()).getSubjectkey());

                            gas.setFounder(landingsubjectlist.get(v.getId()).getFounder());
                            gas.setTrainername(landingsubjectlist.get(v.getId()).getTrainername());
                            Log.d("trainnmae", "trainnmae" + landingsubjectlist.get(v.getId()).getTrainername());
                            Log.d("founder", "founder" + landingsubjectlist.get(v.getId()).getFounder());
                            new MakeApp(mContext);
                        } else {
                            Global.university = true;

                            // Library tile: the previous library tree is cleared before the
                            // download parses a new one into Global.rootarray.
                            Global.rootarray.clear();
                            prodialog.show();
                            // The overlay appears only while the InappDoneornot flag is false or
                            // missing.
                            if (!sharedPreferences.getBoolean("InappDoneornot", false)) {
                                splace.setVisibility(View.VISIBLE);
                            }
                            // DownloadLibraryXML builds its URL in its field initializer, so
                            // Global.serverlinkfirstsubject must already have an entry here.
                            DownloadLibraryXML downlib = new DownloadLibraryXML();
                            downlib.execute();
                        }

                    } else {
                        Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG)
                                .show();
                    }
                }
            });
        }
    }

    /**
     * Streams landing.xml with a pull parser and fills landingsubjectlist. Fields are assigned at
     * their closing tags from the last text read, and a subject is appended at its closing
     * subjectinfo tag. Parser and I/O errors are logged and leave the list as far as it got.
     */
    void parsemainxml(InputStream is) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(is, null);

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for TEXT events, but it is only used in the tag cases.
                String tagname = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Each subjectinfo opening tag starts a new bean; child tags outside a
                        // subjectinfo write into the previous bean or hit a null one.
                        if (tagname.equalsIgnoreCase("subjectinfo")) {
                            subjectBean = new SubjectBean();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Whitespace between tags also arrives as TEXT, but each field's own text
                        // is read right before its closing tag.
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // The bean is added at its closing tag; all its child fields have been set
                        // by then.
                        if (tagname.equalsIgnoreCase("subjectinfo")) {
                            landingsubjectlist.add(subjectBean);
                        }
                        // Tag names are matched case-insensitively; unknown tags are ignored.
                        if (tagname.equalsIgnoreCase("subjectname")) {
                            subjectBean.setSubjectname(text);
                        } else if (tagname.equalsIgnoreCase("imageview")) {
                            subjectBean.setImagename(text);

                        } else if (tagname.equalsIgnoreCase("subjectkey")) {
                            subjectBean.setSubjectkey(text);
                        } else if (tagname.equalsIgnoreCase("subjectxml")) {
                            subjectBean.setSubjectxml(text);
                        } else if (tagname.equalsIgnoreCase("trainername")) {
                            subjectBean.setTrainername(text);
                        } else if (tagname.equalsIgnoreCase("founder")) {
                            subjectBean.setFounder(text);
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }
    }

    /**
     * Parses the downloaded library file into Global.rootarray through XmlParserNew. It reads from
     * the directory DownloadLibraryXML writes to, so it must run after that write completes.
     */
    public void parseLibdata() {


        try {
            XmlParserNew parser = new XmlParserNew();
            // replaceAll("[@.]*", "") deletes dots and @ signs, so com.vellanex.mbaandaccounting
            // becomes the folder comvellanexmbaandaccounting.
            File file = new File(Environment.getExternalStorageDirectory() + "/"
                    + getPackageName().replaceAll("[@.]*", ""), "org_1" + ".xml");
            FileInputStream in = new FileInputStream(file);

            parser.parserootandchannelxml(in);

            // These logs read index 0 of the parsed tree; an empty tree throws an exception that
            // is not an IOException, which escapes to DownloadLibraryXML and marks the download
            // failed.
            Log.d("root size", "root size" + Global.rootarray.size());
            Log.d("channeal size", "channeal size" + Global.rootarray.get(0).getRootchannelBeans().size());
            Log.d("subject size", "subject size" + ((ChannelBean) Global.rootarray.get(0).getRootchannelBeans().get(0)).getSubjectlist().size());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes a guest profile keyed by a fixed guest email, makes it the current user with the
     * GooglePlusLogin flag set, records that guest login happened once, then opens the library
     * screen and finishes.
     */
    void guestlogin() {
        try {
            // All per-user entries use this email as their key suffix, matching how onCreate reads
            // "user_name_" + userKey.
            String email = "guest@gmail.com";
            editor.putInt("userId_" + email, 100);
            editor.putString("user_email_" + email, email);
            editor.putString("user_password_" + email, "12345");
            editor.putString("user_key", email);
            editor.putString("image_data_" + email, "");
            editor.putString("user_name_" + email, "Guest");
            editor.putString("user_last_name_" + email, "Guest");
            // Setting this flag makes signoutlistener call NetworkStatus.signout for this profile.
            editor.putBoolean("GooglePlusLogin", true);
            editor.commit();
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The one-time flag is written even if the profile writes above failed, since that block
        // only logs its exceptions.
        System.gc();
        editor.putBoolean("GuestLoginonetime", true);
        editor.commit();
        // Request code 1 is passed, but finish follows at once, so no result is delivered back
        // here.
        if (gas.isTablet()) {
            startActivityForResult(new Intent("com.vellanex.mbaandaccounting.libraryactivity"), 1);
        } else {
            startActivityForResult(new Intent("com.vellanex.mbaandaccounting.libraryactivity_slab"), 1);
        }
        finish();
    }

    /**
     * Wires the drawer: reopens the preferences, shows or hides rows by store and login state,
     * attaches the listeners to both the image buttons and their enclosing rows, and applies the
     * shared font to every label.
     */
    void init() {
        sharedPreferences = new SecurePreferences(LandingActivity.this,
                "sharedPreferences_" + getPackageName());
        editor = sharedPreferences.edit();
        LinearLayout rate = (LinearLayout) findViewById(R.id.rate);
        LinearLayout rateingline = (LinearLayout) findViewById(R.id.ratingline);

        // The rating row and its divider stay visible only when Global.market matches the expected
        // store name; other builds hide them.
        if (!Global.market.equalsIgnoreCase("google")) {
            rate.setVisibility(View.GONE);
            rateingline.setVisibility(View.GONE);
        }

        trackImage = (LinearLayout) findViewById(R.id.trackImage);
        trackImage.setOnClickListener(tracklistener);
        // A disabled view does not deliver clicks, so tracklistener is attached but never fires
        // from this row; half alpha shows it as inactive.
        trackImage.setAlpha(.5f);
        trackImage.setEnabled(false);
        signinImage = (LinearLayout) findViewById(R.id.signinImage);
        signinImage.setOnClickListener(siginlistener);
        signoutImage = (LinearLayout) findViewById(R.id.signoutImage);
        signoutImage.setOnClickListener(signoutlistener);

        // Guests see only the sign-in row and signed-in users only the sign-out row.
        if (sharedPreferences.getBoolean("GuestLogin", false)) {
            signinImage.setVisibility(View.VISIBLE);
            signoutImage.setVisibility(View.GONE);
        } else {
            signinImage.setVisibility(View.GONE);
            signoutImage.setVisibility(View.VISIBLE);
        }


        // The buttons and the rows set up below share listeners, so a tap on either part of a row
        // does the same thing.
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


        // Clicks on the row layouts cover taps outside the small image buttons.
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
     * Downloads org_1.xml into a package-named folder on external storage, parses it with
     * parseLibdata, then opens the library screen. Any exception during download or parse sets
     * failed, and onPostExecute then only shows the network error.
     */
    public class DownloadLibraryXML extends AsyncTask<Void, Void, Void> {
        Long size;
        private int BUFFER = 2048;
        private boolean failed = false;
        /**
         * Built when the task is constructed on the UI thread, so it needs a filled
         * Global.serverlinkfirstsubject at that moment.
         */
        String url = "https://" + Global.serverlinkfirstsubject.get(0).getChannelxml() + "/org_1.xml";

        /**
         * Runs off the UI thread; the content length from the first connection is only used for
         * the percentage below, while openStream opens a second connection for the data.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                Log.i("", "inside do in background");
                Log.i("", "Location" + Environment.getExternalStorageDirectory());
                URL requestURL = new URL(url);
                URLConnection connection = requestURL.openConnection();
                int lenghtOfFile = connection.getContentLength();
                InputStream is = (InputStream) requestURL.openStream();

                // Directory is external storage plus the package name without dots, the same path
                // parseLibdata reads.
                File CommonLibrary1 = new File(Environment
                        .getExternalStorageDirectory() + "/", getPackageName().replaceAll("[@.]*", ""));

                // mkdirs creates the folder and any missing parents; the branches after it only
                // log.
                if (!CommonLibrary1.exists()) {
                    CommonLibrary1.mkdirs();
                    Log.i("inside", "if");
                    if (CommonLibrary1.mkdir()) {
                        Log.i("inside", "folder created");
                    } else {
                        try {

                            Log.i("inside", "folder not created ");
                        } catch (Exception e) {

                        }
                    }
                }

                String mapp = "org_1";

                // Overwrites any earlier org_1.xml, so each download replaces the previous library
                // file.
                FileOutputStream fos = new FileOutputStream(CommonLibrary1 + "/" + mapp
                        + ".xml");
                byte data[] = new byte[1024];
                long total = 0;
                int progress = 0;
                int count = 0;
                // read returns -1 at end of stream; only count bytes of each 1024-byte chunk are
                // written.
                while ((count = is.read(data)) != -1) {
                    total += count;

                    // Percentage so far: 2048 of 10240 bytes gives 20; progress only changes at
                    // multiples of 10 and is not shown anywhere.
                    int progress_temp = (int) total * 100 / lenghtOfFile;
                    if (progress_temp % 10 == 0 && progress != progress_temp) {
                        progress = progress_temp;

                    }
                    fos.write(data, 0, count);
                }
                is.close();
                fos.close();

                // Parsing runs in the background thread, so Global.rootarray is filled before
                // onPostExecute opens the library.
                parseLibdata();


            } catch (Exception e) {
                e.printStackTrace();
                // Marks failure for onPostExecute, which runs on the UI thread and decides between
                // the error toast and the library screen.
                failed = true;
            }
            return null;
        }

        /**
         * Always dismisses the spinner first; on failure it also hides the overlay and keeps the
         * landing screen open.
         */
        @Override
        protected void onPostExecute(Void result) {
            System.out.println("Library XML Download completed: ");

            prodialog.dismiss();
            if (failed) {
                splace.setVisibility(View.GONE);
                Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_LONG)
                        .show();
                return;
            }
            // Success opens the library screen for the device class and finishes this one.
            if (gas.isTablet()) {
                startActivityForResult(new Intent("com.vellanex.mbaandaccounting.libraryactivity"), 1);
            } else {
                startActivityForResult(new Intent("com.vellanex.mbaandaccounting.libraryactivity_slab"), 1);
            }

            finish();
        }

    }

    /**
     * Fetches server links from the "/aws/path" service and, on success, starts
     * DownloadLibraryXML. The result string is "success", the server's error message, or null on
     * any exception.
     */
    public class AWSAsstesPath extends AsyncTask<Void, Void, String> {
        private String URL = "";

        String resultStr = "";
        String result = "";


        /**
         * Sets the subject key and method name on gas before calling WebServiceHelperMethod with
         * only the verb and the encoded parameters.
         */
        @Override
        protected String doInBackground(Void... params) {
            try {
                // Sets the howtousevideo global to 1 before the request.
                Global.howtousevideo = 1;
                WebServiceHelperMethod webServiceHelper = new WebServiceHelperMethod(mContext);
                HashMap<String, String> paramsName = new HashMap<String, String>();
                paramsName.put("platform", "Android");
                paramsName.put("source", "autogce");
                // A fixed subject key is placed on gas for this request; it stays set after the
                // call returns.
                gas.setSubjectkey("af29775c-6a30-11e4-afb2-560d3e0f92ae");

                gas.setMethorednameforwebservice("/aws/path");
                // The parameters are platform "Android" and source "autogce", sent as POST form
                // data.
                resultStr = webServiceHelper.getWebServiceResponse("post",
                        webServiceHelper.getPostDataString(paramsName));
                JSONObject jsonobj = new JSONObject(resultStr);
                jsonobj.getBoolean("error");
                new JSONObject(resultStr);

                boolean value1 = jsonobj.getBoolean("error");
                // A true "error" field returns the server's message as the result instead of
                // "success".
                if (value1) {
                    String msg = jsonobj.getString("message");
                    result = msg;
                } else {
                    try {
                        XmlParserNew parser = new XmlParserNew(mContext);

                        // getServerLinkjson fills Global.serverlinkfirstsubject from the response;
                        // if it throws, the task returns null and nothing further happens.
                        parser.getServerLinkjson(resultStr.toString());
                    } catch (Exception e) {
                        return null;
                    }
                    try {
                        // Reading entry 0 checks that at least one server link was parsed; an
                        // empty list ends up as a null result.
                        Log.i("serverlink done" + Global.serverlinkfirstsubject.get(0).getChannelxml(), "serverlink done.............."
                                + Global.serverlinkfirstsubject.get(0).getChannelxml());
                        Global.serverlinkfirstsubject.get(0).getVersion();
                        result = "success";
                    } catch (Exception e) {
                        Log.i("Getting from server", "Exception in regAsynk3");
                        result = null;
                    }
                }
            } catch (Exception e) {

                Log.i("Getting from server", "Exception in regAsynk3");
                result = null;
            }

            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the UI thread; a null result does nothing, and exceptions here are swallowed.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                // Success starts the library download, which depends on the server links parsed in
                // doInBackground.
                if (result != null) {
                    if (result.equalsIgnoreCase("success")) {

                        // Created here, after the links are set, because its URL field is built at
                        // construction.
                        DownloadLibraryXML downlib = new DownloadLibraryXML();
                        downlib.execute();


                    } else {
                        // A message equal to the session_expire string shows the longer session
                        // message and keeps this screen open.
                        if (getString(R.string.session_expire).equalsIgnoreCase(result)) {
                            Toast.makeText(getBaseContext(), getString(R.string.session_expire_message), Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            // Any other server message is shown as-is and the landing screen is
                            // closed.
                            Toast.makeText(getBaseContext(), result, Toast.LENGTH_LONG)
                                    .show();
                            finish();
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * A title-less, non-cancelable dialog holding one image that spins while shown; used as the
     * download spinner.
     */
    private class TransparentProgressDialog extends Dialog {

        private ImageView iv;

        /**
         * The content is a vertical layout with the given image at full width; the style sets the
         * dialog's look.
         */
        public TransparentProgressDialog(Context context, int resourceIdOfImage) {
            super(context, R.style.TransparentProgressDialog);

            WindowManager.LayoutParams wlmp = getWindow().getAttributes();
            wlmp.gravity = Gravity.CENTER_HORIZONTAL;

            getWindow().setAttributes(wlmp);
            setTitle("Loading");
            // Back cannot dismiss it, so only code such as onPostExecute closes it.
            setCancelable(false);
            setOnCancelListener(null);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            iv = new ImageView(context);
            iv.setImageResource(resourceIdOfImage);
            layout.addView(iv, params);
            addContentView(layout, params);
        }

        /**
         * A fresh rotation starts on every show, so a dialog shown again spins again from its
         * start angle.
         */
        @Override
        public void show() {
            super.show();

            // Rotates 0 to 360 degrees about the image centre every 3000 ms at constant speed,
            // repeating until the dialog is dismissed.
            RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, .5f,
                    Animation.RELATIVE_TO_SELF, .5f);
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setDuration(3000);

            iv.setAnimation(anim);
            iv.startAnimation(anim);
        }

    }
}
