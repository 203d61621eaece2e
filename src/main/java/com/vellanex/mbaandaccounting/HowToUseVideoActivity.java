/*
 * Plays an intro video and, when playback ends, opens the library screen and closes itself. While
 * the video plays, onCreate records the screen density on the application object and starts a
 * background task. That task downloads a library XML file into a folder on external storage, then
 * parses it on the UI thread. callintent and guestlogin pick the next screen from stored
 * preference flags, static flags on Global and whether the device is a tablet, using implicit
 * intent action strings. These routes act only while Global.videologin is true. guestlogin also
 * writes a guest profile into the encrypted preferences.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.securepreferences.SecurePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class HowToUseVideoActivity extends Activity {
    /**
     * Encrypted preference store under the name "sharedPreferences_" plus the package name. The
     * editor below is created once in onCreate and reused by callintent and guestlogin, so those
     * methods need onCreate to have run first.
     */
    private SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Set true in onCreate and not changed in this class, so callintent takes its first branch.
     */
    boolean isWelcome;
    private Activity mActivity;    
    Context mContext;

    
    int x=0,count=0;
    String totalAppDownloadedFinal="";
    /**
     * Built in onCreate; showing it starts an endless spin of its image.
     */
    TransparentProgressDialog pdlg;
    
    private VideoView videoviewid;
    
    String getDeviceId="";
    
    /**
     * While false, the routing methods go ahead with navigation. When true, they show a
     * non-cancelable "connect to Network" alert instead, and its OK button finishes the activity.
     */
    boolean networkstatus=false;
    GlobalApplicationClass gas;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howtouse_screen_videoview_activity);
        gas = (GlobalApplicationClass) getApplicationContext();
        
        
        // callintent and guestlogin navigate only while this flag is true. Several branches clear
        // it before finishing, so a repeated call does nothing.
        Global.videologin=true;
        mContext=this;
        mActivity = HowToUseVideoActivity.this;
        
        isWelcome=true;
        sharedPreferences = new SecurePreferences(HowToUseVideoActivity.this,
                "sharedPreferences_" + getPackageName());
        
        editor = sharedPreferences.edit();
        // Download the library XML in the background
        new DownloadLibraryXML().execute();
        
     // For screen Density check
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // metrics.density is the scale against the 160 dpi baseline, so this gives dots per inch.
        // For example, 1.5 gives 240 and 2.0 gives 320; the cast truncates any fraction.
        int density = (int) (metrics.density * 160f);
        gas.setDensity(density);
        
        Log.e("", "getPackageName() "+getPackageName());
        
        videoviewid=(VideoView)findViewById(R.id.howtouse_videoviewid);
        pdlg = new TransparentProgressDialog(this, R.drawable.enviant);
        pdlg.setCanceledOnTouchOutside(false);        
        
        videoviewid.start();
        // On completion, starts the library screen by its action string and finishes, so Back does
        // not return to the video.
        videoviewid.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
           public void onCompletion(MediaPlayer mp)
           {
               startActivity(new Intent("com.vellanex.mbaandaccounting.libraryactivity"));
               finish();
           }
        });

    }       
    
    /**
     * Routing tree. With DontShowAgainHTU set, a combo build goes to the sales-training screen and
     * any other build goes to the module screen. Without it, the app goes to the welcome screen.
     * When isWelcome is false, a missing user key leads to guest login, and otherwise the combo
     * flag picks the next screen.
     */
    void callintent()
    {        
        // A guest session with no window list is marked as a one-time guest before any routing.
        if(sharedPreferences.getBoolean("GuestLogin", false)==true && Global.windowobjlist==null)
        {
            editor.putBoolean("GuestLoginonetime", true);
            editor.commit();
        }
        if (isWelcome)
        {
            if (sharedPreferences.getBoolean("DontShowAgainHTU", false) == true)
            {
                
                if(Global.videologin==true)
                {
                    if(Global.comboornot==true)
                    {                    
                        // Navigation happens only when channelxml is 1. Any other value leaves
                        // this activity on screen with nothing started.
                        if(networkstatus==false)
                        {
                            if(Global.channelxml==1  )
                            {
                                // isTablet picks between the plain action name and its "_slab"
                                // variant. The same pattern is used at every launch in this class.
                                if(gas.isTablet())
                                    startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
                                else
                                    startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
                            }
                            
                        } else {
                            // The dialog cannot be dismissed with Back, so OK is the only way out,
                            // and OK finishes the activity.
                            AlertDialog.Builder alert = new AlertDialog.Builder(
                                    mActivity);
                            alert.setMessage("Please connect to Network");
                            alert.setCancelable(false);
                            alert.setPositiveButton("ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                int which) {
                                            finish();
                                        }
                                    });
                            alert.show();
                        }                    
                    }
                    else
                    {
                        if(gas.isTablet())
                            startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
                        else
                            startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
                        
                        // Cleared before finish so a later call to callintent cannot start a
                        // second screen.
                        Global.videologin=false;
                        finish();
                    }
                }
            }
            else
            {
                if(Global.videologin==true)
                {  
                    if(networkstatus==false)
                    {
                        if(Global.channelxml==1  )
                        {
                            if(gas.isTablet())
                                startActivity(new Intent("com.vellanex.mbaandaccounting.Welcome_activity"));
                            else
                                startActivity(new Intent("com.vellanex.mbaandaccounting.Welcome_activity_slab"));
                            
                            Global.videologin=false;
                            finish();                    
                        
                        }
                        
                    } else {
                        AlertDialog.Builder alert = new AlertDialog.Builder(
                                mActivity);
                        alert.setMessage("Please connect to Network");
                        alert.setCancelable(false);
                        alert.setPositiveButton("ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        finish();
                                    }
                                });
                        alert.show();
                    }                    
                }
            }
        }

        else
        {
            if(Global.videologin==true)
            {
                // An empty user_key means no account is stored. The app marks a guest session and
                // creates a guest profile.
                if(sharedPreferences.getString("user_key", "").equalsIgnoreCase(""))
                {
                    editor.putBoolean("GuestLogin", true);
                    editor.commit();                
                    guestlogin();
                }
                else
                {
                    if(Global.comboornot==true)
                    {
                        if(gas.isTablet())
                            startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity"));
                        else
                            startActivity(new Intent("com.vellanex.mbaandaccounting.goSalesTrainActivity_slab"));
                    }
                    else
                    {
                        if(gas.isTablet())
                            startActivity(new Intent("com.vellanex.mbaandaccounting.module"));
                        else
                            startActivity(new Intent("com.vellanex.mbaandaccounting.module_slab"));
                    }
                    Global.videologin=false;
                    finish();
                }
                
            }
            
        }
    }    
    
    @Override
    protected void onPause() {
        super.onPause();
        Log.d("splashvideo","splashvideo");
    }    
    
    /**
     * Writes a fixed guest profile, marks the one-time guest flag, then opens the how-to-use
     * screen. The activity always finishes at the end.
     */
    void guestlogin()
    {
        //=======================================## Guest login
        try
        {
            String email="guest@gmail.com";
            // Each profile entry is keyed by a prefix plus the email, and user_key names the
            // active profile. After this runs, the user_key check in callintent finds a non-empty
            // key.
            editor.putInt("userId_"+email, 100);
            editor.putString("user_email_"+email, email);
            editor.putString("user_password_"+email, "12345");
            editor.putString("user_key", email);
            editor.putString("image_data_"+email, "");
            editor.putString("user_name_"+email, "Guest"); 
            editor.putString("user_last_name_"+email, "Guest");
            editor.putBoolean("GooglePlusLogin", true);    
            editor.commit();
            
            editor.commit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        System.gc();    
        //======================================## Guest login
        
        editor.putBoolean("GuestLoginonetime", true);
        editor.commit();
        
        // The network and channelxml checks apply only when serversideornot is true. Otherwise the
        // how-to-use screen opens directly.
        if(Global.serversideornot==true)
        {
            if(networkstatus==false)
            {
                if(Global.channelxml==1  )
                {
                    if(gas.isTablet())
                        startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity"));
                    else
                        startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity_slab"));
                    
                }
             
                
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(
                        mActivity);
                alert.setMessage("Please connect to Network");
                alert.setCancelable(false);
                alert.setPositiveButton("ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                finish();
                            }
                        });
                alert.show();
            }          
        }
        else
        {
            if(gas.isTablet())
                startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity"));
            else
                startActivity(new Intent("com.vellanex.mbaandaccounting.howToUseActivity_slab"));
        }
        
        // Reached after either branch, including the one that shows the network alert.
        finish();
    }
    
    /**
     * Reads the downloaded file from the same folder that DownloadLibraryXML writes to and hands
     * the stream to the parser. An IOException, including a missing file after a failed download,
     * is printed and ignored.
     */
    public void parseLibdata() {
        try {
            XmlParserNew paser = new XmlParserNew();
            String path = Environment.getExternalStorageDirectory() + "/"
                    + getPackageName().replaceAll("[@.]*", "");
            File file = new File(path, "library_org_1.xml");
            FileInputStream in = new FileInputStream(file);
            paser.parseRootLibrary(in);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Copies the remote library XML to external storage in fixed-size chunks, then triggers
     * parsing once done.
     */
    public class DownloadLibraryXML extends AsyncTask<Void, Void, Void> {
        private int BUFFER = 2048;

        /**
         * The local copy keeps the same file name, library_org_1.xml, which parseLibdata expects.
         */
        String url = "https://cdn.publisher.example/library/xml/library_org_1.xml";
        Long size;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Log.i("", "inside do in background");
                Log.i("", "Location" + Environment.getExternalStorageDirectory());
                URL url = new URL(this.url);
                URLConnection conection = url.openConnection();
                // Returns -1 when the server sends no length. A length of 0 makes the percentage
                // division below throw ArithmeticException, which the catch block absorbs, and the
                // copy stops.
                int lenghtOfFile = conection.getContentLength();

                // download the file
                InputStream is = url.openStream();

                File CommonLibrary = new File(Environment
                        .getExternalStorageDirectory()
                        + "/"
                        + HowToUseVideoActivity.this.getPackageName()
                                .replaceAll("[@.]*", ""));
                // Creates the package-named folder if it is missing. The FileOutputStream below
                // needs the folder to exist.
                if (!CommonLibrary.exists()) {

                    CommonLibrary.mkdirs();
                    Log.i("inside", "if");

                    if (CommonLibrary.mkdir()) {
                        Log.i("inside", "folder created");
                    }

                    else {
                        try {
                            Log.i("inside", "folder not created ");
                        } catch (Exception e) {
                        }
                    }

                }

                // Opens the target without append, so an earlier copy is overwritten.
                FileOutputStream fos = new FileOutputStream(CommonLibrary + "/"
                        + "library_org_1.xml");

                byte data[] = new byte[1024];

                long total = 0;
                int count = 0;
                int progress = 0;
                int progress_temp = 0;
                // read returns up to 1024 bytes per pass and -1 at end of stream. Only the bytes
                // actually read are written each time.
                while ((count = is.read(data)) != -1) {
                    total += count;
                    // The cast applies to total before the multiply. For example, 512 bytes of
                    // 2048 gives 51200 / 2048 = 25. The progress value changes only on multiples
                    // of ten, such as 30.
                    progress_temp = (int) total * 100 / lenghtOfFile;

                    if (progress_temp % 10 == 0 && progress != progress_temp)
                        progress = progress_temp;

                    // writing data to file
                    fos.write(data, 0, count);
                }

                is.close();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Runs on the UI thread after doInBackground, whether the download succeeded or not.
         */
        @Override
        protected void onPostExecute(Void result) {
            System.out.println("Library XML Download completed: ");
            parseLibdata();
            
            
        }

    }    
    
    
    /**
     * Borderless dialog styled by TransparentProgressDialog that shows one image and spins it
     * while visible.
     */
    private class TransparentProgressDialog extends Dialog {

        private ImageView iv;

        public TransparentProgressDialog(Context context, int resourceIdOfImage) {
            super(context, R.style.TransparentProgressDialog);
            WindowManager.LayoutParams wlmp = getWindow().getAttributes();
            // Only the horizontal position is centered; vertical placement comes from the window's
            // defaults.
            wlmp.gravity = Gravity.CENTER_HORIZONTAL;
            getWindow().setAttributes(wlmp);

            setTitle("Loading");
            // Back cannot dismiss it, and clearing the cancel listener below means no cancel
            // callback runs.
            setCancelable(false);

            setOnCancelListener(null);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Full width and content height. The same params size both the image inside the layout
            // and the layout inside the dialog.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            iv = new ImageView(context);
            iv.setImageResource(resourceIdOfImage);
            layout.addView(iv, params);

            addContentView(layout, params);

        }

        /**
         * The animation is attached after super.show, once the dialog window and its image view
         * are on screen.
         */
        @Override
        public void show() {
            super.show();

            // Pivots at the image centre (0.5 of its own width and height) and makes one full
            // linear turn every 3000 ms, repeating without end.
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
}
