/*
 * Provides the list adapter for a half-circle menu of one module's chapter entries. Each entry is
 * followed by a single badge entry. getView picks a layout from the device class, tablet screen
 * size and the chapter count held by GlobalApplicationClass. It binds each position's text, view
 * id and drawable, and adds a green ring once that chapter's progress flags are stored. Each item
 * view gets a click listener that reads the view id, the current module index, per-user progress
 * values in a SecurePreferences store and a subscription flag. It then opens the next screen, a
 * congratulation screen, a toast or the in-app purchase screen, and finishes
 * HalfCircleOuterActivityFirst.activity for every branch that starts another screen.
 */
package com.vellanex.mbaandaccounting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Also implements the AdapterView selection and click interfaces, but every tap is handled by the
 * View.OnClickListener that getView attaches to each item view.
 */
public class ScrollAdapterfirst extends BaseAdapter implements
        AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

    private static final String TAG = ScrollAdapter.class.getSimpleName();
    int s = 1001;
    /**
     * Backing list; only its size and element lookup are used, so it sets how many positions
     * getView is asked for, while the bound content comes from GlobalApplicationClass.
     */
    private List<MyBean> scrollViews;
    Context cont;
    private SharedPreferences sharedPreferences;
    private SharedPreferences subscriptionPrefs;
    /**
     * Read once in the constructor and appended to every progress key as the final "_" segment, so
     * the adapter keeps the same key even if "user_key" is rewritten after construction.
     */
    private String userKey;
    SharedPreferences.Editor editor, subscriptionEditor;
    /**
     * Shared application object that supplies the current module index (getTagIdModule), the
     * chapter count, device class and screen size for every binding and click decision.
     */
    private GlobalApplicationClass globalApp;
    /**
     * List reference taken from the application in the constructor; getView reads element i for
     * each chapter position, so it must hold at least getLengthOfTextArrayforOuterHalfCircle()
     * entries.
     */
    private ArrayList<String> TextArrayforOuterHalfCircleLocal;

    /**
     * Caches the application object, the chapter title list, an editor for the SecurePreferences
     * store and the user key, so that getView and the click listener do no lookups of their own
     * beyond reading values.
     */
    public ScrollAdapterfirst(List<MyBean> scrollViews, Context ctx) {
        this.scrollViews = scrollViews;
        cont = ctx;
        globalApp = ((GlobalApplicationClass) cont.getApplicationContext());
        Log.e("Tag..",
                "gas.getLengthOfTextArrayforOuterHalfCircle() "
                        + globalApp.getLengthOfTextArrayforOuterHalfCircle());
        TextArrayforOuterHalfCircleLocal = globalApp
                .getTextArrayforOuterHalfCircle();
        // SecurePreferences store named "sharedPreferences_" plus the package name; all progress
        // flags read and written in this class go through it, so keys written elsewhere must use
        // the same store name to be seen here.
        sharedPreferences = new SecurePreferences(cont, "sharedPreferences_"
                + cont.getPackageName());
        editor = sharedPreferences.edit();
        userKey = sharedPreferences.getString("user_key", "");

        // Separate plain private preferences file holding the purchase state that the click
        // listener checks before letting the user past the first entry.
        subscriptionPrefs = cont.getSharedPreferences("subscription",
                Context.MODE_PRIVATE);
        subscriptionEditor = subscriptionPrefs.edit();
    }

    /**
     * Number of positions equals the backing list size, not the chapter count; positions above the
     * chapter count are returned inflated but unbound by getView.
     */
    @Override
    public int getCount() {
        return scrollViews.size();
    }

    @Override
    public MyBean getItem(int i) {
        return scrollViews.get(i);
    }

    /**
     * The position doubles as the id, matching the view id that getView assigns with setId(i).
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates a fresh layout for every call and returns the FirstMyView found inside it rather
     * than the inflated root. The returned view's id is set to the position, and the click
     * listener later reads it back through v.getId(). Positions below the chapter count L are
     * chapter entries, and position L is the badge.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {

        LayoutInflater inflater = (LayoutInflater) cont
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Layout choice: tablets under 9 inches use the _smalltab files, larger tablets use the
        // plain files and phones use the _slab files. Within each group, a count of 3 or more uses
        // the view id myv, 2 uses myv3 and 1 uses myv2. A count of 0 or below falls back to the
        // myv layout.
        final FirstMyView currentView;
        if (globalApp.isTablet()) {

            if (globalApp.getScreenInches() < 9) {//small tab
                if (globalApp.getLengthOfTextArrayforOuterHalfCircle() >= 3) {
                    currentView = (FirstMyView) inflater
                            .inflate(R.layout.firstcustom_smalltab, viewgroup,
                                    false).findViewById(R.id.myv);
                } else if (globalApp
                        .getLengthOfTextArrayforOuterHalfCircle() == 2) {
                    currentView = (FirstMyView) inflater
                            .inflate(R.layout.firstcustomforthree_smalltab,
                                    viewgroup, false).findViewById(R.id.myv3);

                } else if (globalApp
                        .getLengthOfTextArrayforOuterHalfCircle() == 1) {
                    currentView = (FirstMyView) inflater
                            .inflate(R.layout.firstcustomfortwo_smalltab,
                                    viewgroup, false).findViewById(R.id.myv2);
                } else {
                    // Reached only when the chapter count is 0 or negative; the plain tablet
                    // layout is used even on a small tablet.
                    currentView = (FirstMyView) inflater.inflate(
                            R.layout.firstcustom, viewgroup, false)
                            .findViewById(R.id.myv);
                }
            } else {//large tab
                if (globalApp.getLengthOfTextArrayforOuterHalfCircle() >= 3) {
                    currentView = (FirstMyView) inflater.inflate(
                            R.layout.firstcustom, viewgroup, false)
                            .findViewById(R.id.myv);
                } else if (globalApp
                        .getLengthOfTextArrayforOuterHalfCircle() == 2) {
                    currentView = (FirstMyView) inflater.inflate(
                            R.layout.firstcustomforthree, viewgroup, false)
                            .findViewById(R.id.myv3);

                } else if (globalApp
                        .getLengthOfTextArrayforOuterHalfCircle() == 1) {
                    currentView = (FirstMyView) inflater.inflate(
                            R.layout.firstcustomfortwo, viewgroup, false)
                            .findViewById(R.id.myv2);
                } else {
                    currentView = (FirstMyView) inflater.inflate(
                            R.layout.firstcustom, viewgroup, false)
                            .findViewById(R.id.myv);
                }
            }

        } else {
            // Non-tablet branch. The same count thresholds apply, but the _slab layout variants
            // are used regardless of screen size.
            if (globalApp.getLengthOfTextArrayforOuterHalfCircle() >= 3) {
                currentView = (FirstMyView) inflater.inflate(
                        R.layout.firstcustom_slab, viewgroup, false)
                        .findViewById(R.id.myv);
            } else if (globalApp.getLengthOfTextArrayforOuterHalfCircle() == 2) {
                currentView = (FirstMyView) inflater.inflate(
                        R.layout.firstcustomforthree_slab, viewgroup, false)
                        .findViewById(R.id.myv3);

            } else if (globalApp.getLengthOfTextArrayforOuterHalfCircle() == 1) {
                currentView = (FirstMyView) inflater.inflate(
                        R.layout.firstcustomfortwo_slab, viewgroup, false)
                        .findViewById(R.id.myv2);
            } else {
                currentView = (FirstMyView) inflater.inflate(
                        R.layout.firstcustom_slab, viewgroup, false)
                        .findViewById(R.id.myv);
            }
        }
        Log.e("devlog", "userKey "
                + userKey);

        // The listener reads v.getId() at click time, so it sees the position assigned with setId
        // further down in getView, even though it is attached before that call.
        currentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Log.e("gas.getTagIdModule() ",
                        "currentView "
                                + globalApp.getTagIdModule()
                                + " "
                                + v.getId()
                                + " "
                                + globalApp
                                .getLengthOfTextArrayforOuterHalfCircle()
                                + " "
                                + sharedPreferences
                                .getBoolean(
                                        "ModuleDone_"
                                                + (globalApp
                                                .getTagIdModule() + 1) + "_"
                                                + v.getId() + "_" + userKey,
                                        false)
                                + "Per "
                                + sharedPreferences
                                .getFloat("modulePercentage_"
                                        + (globalApp.getTagIdModule() + 1)
                                        + "_" + userKey, 0.0f));
                // For any module index other than 0, sums the stored chapter counts of modules 0
                // through the current index inclusive, then adds the clicked id. For example, with
                // index 2, stored lengths 4, 3 and 5, and id 1, the total is 4+3+5+1 = 13. The sum
                // is written to the log. A missing count key contributes 0.
                int currentTagId = 0;

                if (globalApp.getTagIdModule() != 0) {

                    for (int x = 0; x <= globalApp.getTagIdModule(); x++) {

                        Log.e(
                                "",
                                "Each module has : "
                                        + sharedPreferences
                                        .getInt(
                                                "TextArrayforOuterHalfCircleLength_"
                                                        + x,
                                                0));
                        currentTagId = currentTagId
                                + sharedPreferences.getInt(
                                "TextArrayforOuterHalfCircleLength_"
                                        + x, 0);

                    }
                    currentTagId += v.getId();
                    Log.e("", "currentTagId has : " + currentTagId);

                } else {
                    Log.e("", "v.getId() : " + v.getId());

                }

                // The first entry of the first module (id 0, module index 0) skips the
                // subscription check below. All other entries go through the subscription gate.
                if ((v.getId() == 0 && globalApp.getTagIdModule() == 0)) {
                    if (v.getId() != 0) {

                        if ((v.getId() == (globalApp
                                .getLengthOfTextArrayforOuterHalfCircle() + 1))) {
                            Log.e("", "if");
                            // Progress key uses the one-based module number, e.g. module index 0
                            // and user key "u" read "modulePercentage_1_u". A missing value reads
                            // as 0.0, and the threshold is 99.0 rather than 100 to allow for float
                            // rounding in the stored percentage.
                            if (sharedPreferences.getFloat(
                                    "modulePercentage_"
                                            + (globalApp.getTagIdModule() + 1)
                                            + "_" + userKey, 0.0f) >= 99.0f) {

                                if (globalApp.isTablet()) {
                                    cont.startActivity(new Intent(
                                            "com.vellanex.mbaandaccounting.congratulation"));

                                } else {
                                    cont.startActivity(new Intent(
                                            "com.vellanex.mbaandaccounting.congratulation_slab"));

                                }
                                // Finishing HalfCircleOuterActivityFirst through its static
                                // activity reference removes this menu from the back stack after
                                // the new screen is started; it requires that activity to have set
                                // that reference.
                                HalfCircleOuterActivityFirst.activity.finish();

                            } else {

                                Toast.makeText(cont,
                                        "Please complete all the levels",
                                        Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Log.e("", "else ");
                            if ((v.getId() == 1 && globalApp
                                    .getLengthOfTextArrayforOuterHalfCircle() == 1)) {
                                if (sharedPreferences.getFloat(
                                        "modulePercentage_"
                                                + (globalApp
                                                .getTagIdModule() + 1) + "_"
                                                + userKey, 0.0f) >= 99.0f) {

                                    if (globalApp.isTablet()) {
                                        cont.startActivity(new Intent(
                                                "com.vellanex.mbaandaccounting.congratulation"));

                                    } else {
                                        cont.startActivity(new Intent(
                                                "com.vellanex.mbaandaccounting.congratulation_slab"));

                                    }
                                    HalfCircleOuterActivityFirst.activity.finish();
                                }
                            } else {

                                if (globalApp.isTablet()) {
                                    cont.startActivity(new Intent(
                                            "com.vellanex.mbaandaccounting.halfCircleOuterActivity"));

                                } else {
                                    cont.startActivity(new Intent(
                                            "com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));

                                }
                                HalfCircleOuterActivityFirst.activity.finish();
                            }
                        }
                    } else {

                        // Implicit intent by action string; the tablet and slab actions name
                        // different screens, so both must be declared in the manifest for the
                        // matching device class.
                        if (globalApp.isTablet()) {
                            cont.startActivity(new Intent(
                                    "com.vellanex.mbaandaccounting.halfCircleOuterActivity"));

                        } else {
                            cont.startActivity(new Intent(
                                    "com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));

                        }
                        HalfCircleOuterActivityFirst.activity.finish();
                    }

                } else {

                    // Purchase state gate: only the boolean "goslaes_subcription" decides the
                    // path, defaulting to false, so a user with no stored value is sent to the
                    // purchase screen.
                    String s_id = subscriptionPrefs.getString("status", "");
                    boolean s_id1 = subscriptionPrefs.getBoolean(
                            "goslaes_subcription", false);

                    if (s_id1) {
                        if (v.getId() != 0) {

                            // The badge sits at position L, so an id equal to the chapter count is
                            // a tap on the badge. The congratulation screen opens only when the
                            // module's stored percentage is at least 99; otherwise a toast asks
                            // the user to finish and the menu stays open.
                            if ((v.getId() == (globalApp
                                    .getLengthOfTextArrayforOuterHalfCircle()))) {
                                Log.e("", "if");
                                if (sharedPreferences.getFloat(
                                        "modulePercentage_"
                                                + (globalApp
                                                .getTagIdModule() + 1)
                                                + "_" + userKey, 0.0f) >= 99.0f) {

                                    if (globalApp.isTablet()) {
                                        cont.startActivity(new Intent(
                                                "com.vellanex.mbaandaccounting.congratulation"));

                                    } else {
                                        cont.startActivity(new Intent(
                                                "com.vellanex.mbaandaccounting.congratulation_slab"));

                                    }
                                    // Started before finishing the menu so the new screen is on
                                    // top when this activity is removed.
                                    HalfCircleOuterActivityFirst.activity.finish();

                                } else {

                                    Toast.makeText(cont,
                                            "Please complete all the levels",
                                            Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Log.e("", "else ");
                                if ((v.getId() == 1 && globalApp
                                        .getLengthOfTextArrayforOuterHalfCircle() == 1)) {
                                    if (sharedPreferences.getFloat(
                                            "modulePercentage_"
                                                    + (globalApp
                                                    .getTagIdModule() + 1)
                                                    + "_" + userKey, 0.0f) >= 99.0f) {
                                        Log.e("", "else 99");
                                        if (globalApp.isTablet()) {
                                            cont.startActivity(new Intent(
                                                    "com.vellanex.mbaandaccounting.congratulation"));

                                        } else {
                                            cont.startActivity(new Intent(
                                                    "com.vellanex.mbaandaccounting.congratulation_slab"));

                                        }
                                        HalfCircleOuterActivityFirst.activity.finish();
                                    } else {
                                        Log.e("", "else else");
                                        Toast.makeText(cont,
                                                "Please complete all the levels",
                                                Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    // Any chapter entry other than the badge opens the outer
                                    // half-circle screen for the device class.
                                    Log.e("", "else else else");
                                    if (globalApp.isTablet()) {
                                        cont.startActivity(new Intent(
                                                "com.vellanex.mbaandaccounting.halfCircleOuterActivity"));

                                    } else {
                                        cont.startActivity(new Intent(
                                                "com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));

                                    }
                                    HalfCircleOuterActivityFirst.activity.finish();
                                }
                            }
                        } else {

                            // Id 0 on any module other than the first takes this path. With the
                            // subscription flag set, it behaves like the first module's first
                            // entry.
                            if (globalApp.isTablet()) {
                                cont.startActivity(new Intent(
                                        "com.vellanex.mbaandaccounting.halfCircleOuterActivity"));

                            } else {
                                cont.startActivity(new Intent(
                                        "com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab"));

                            }
                            HalfCircleOuterActivityFirst.activity.finish();
                        }
                    } else {
                        // Without the subscription flag, records the caller name
                        // "HalfCircleOuterActivity" on the application before opening
                        // MasterInAppClass, so the purchase screen can tell where it was called
                        // from. The menu is then finished.
                        globalApp
                                .setFromWhereSubscriptionCall("HalfCircleOuterActivity");
                        cont.startActivity(new Intent(cont,
                                MasterInAppClass.class));
                        HalfCircleOuterActivityFirst.activity.finish();
                    }
                }
            }
        });
        Log.e("Tag", i + " " + globalApp.getTagIdModule() + " "

                + globalApp.getTextArrayforOuterHalfCircle().size() + " "
                + TextArrayforOuterHalfCircleLocal + " "
                + sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"
                + (globalApp.getTagIdModule() + 1) + "_" + userKey, false));
        // Binding is split four ways by device class and by whether the chapter count is exactly
        // 1. Each way fills chapter positions (i < L) and the badge position (i == L); positions
        // above L get no text, id or bitmap.
        if (globalApp.isTablet()) {
            if (globalApp.getLengthOfTextArrayforOuterHalfCircle() == 1) {
            // Chapter entry: text comes from the cached title list, and the drawable name is built
            // from Global.appid, the one-based module number and the one-based chapter number. For
            // example, appid A, module index 0 and position 0 give "wA_1_1_slab".
            if (i < globalApp.getLengthOfTextArrayforOuterHalfCircle()) {
                currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
                currentView.setId(i);
                int imageId = cont
                        .getResources()
                        .getIdentifier(
                                ("w" + Global.appid + "_" + (globalApp.getTagIdModule() + 1)
                                        + "_" + (i + 1)) + "_slab" , "drawable",
                                cont.getPackageName());
                // getIdentifier returns 0 when no drawable has that name, and
                // BitmapFactory.decodeResource then yields null. getRoundedCornerBitmap
                // dereferences its bitmap, so the drawable must exist whenever the ring is
                // applied.
                Bitmap icon = BitmapFactory.decodeResource(cont.getResources(),
                        imageId);

                // The ring is applied only when both the video flag and the quiz flag for this
                // one-based chapter are stored as true for the current user; either flag missing
                // keeps the plain image.
                if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"
                        + (globalApp.getTagIdModule() + 1) + "_" + (i + 1)
                        + "_" + userKey, false)
                        && sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"
                        + (globalApp.getTagIdModule() + 1) + "_" + (i + 1)
                        + "_" + userKey, false)) {

                    icon = getRoundedCornerBitmap(icon,
                            Color.parseColor("#9ebf16"));

                }
                currentView.setBt(icon);

            }

            // Badge entry: title from R.string.strBadge and the "madle" drawable. The view id is
            // set to L so the click listener recognises the badge.
            if (i == globalApp.getLengthOfTextArrayforOuterHalfCircle()) {

                currentView.setText(cont.getResources().getString(
                        R.string.strBadge));
                currentView.setId(i);
                int imageId = cont.getResources().getIdentifier("madle",
                        "drawable", cont.getPackageName());
                Bitmap icon = BitmapFactory.decodeResource(cont.getResources(),
                        imageId);

                // Badge flag keys use i itself, which equals L, with no +1. When that ModuleDone
                // flag is set, the module-level "moduleDoneOrNot_" key is written and committed
                // synchronously on every bind of the badge row.
                if (sharedPreferences.getBoolean("ModuleDone_"
                        + (globalApp.getTagIdModule() + 1) + "_" + i + "_"
                        + userKey, false)) {

                    AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
                    alpha.setDuration(0); // Make animation instant
                    alpha.setFillAfter(true); // Tell it to persist after the
                    // animation ends
                    currentView.startAnimation(alpha);
                    editor.putBoolean("moduleDoneOrNot_"
                            + (globalApp.getTagIdModule() + 1) + "_" + userKey, true);
                    editor.commit();
                } else {
                    AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
                    alpha.setDuration(0); // Make animation instant
                    alpha.setFillAfter(true); // Tell it to persist after the
                    // animation ends
                    currentView.startAnimation(alpha);
                }

                currentView.setBt(icon);

            }
            } else {
                // Tablet with a chapter count other than 1. Drawable names carry the _slab suffix
                // as in the single-chapter case, but the ring depends on one combined chapter flag
                // instead of separate video and quiz flags.
                if (i < globalApp.getLengthOfTextArrayforOuterHalfCircle()) {
                    currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
                    currentView.setId(i);
                    int imageId = cont
                            .getResources()
                            .getIdentifier(
                                    ("w" + Global.appid + "_" + (globalApp.getTagIdModule() + 1)
                                            + "_" + (i + 1)) + "_slab" , "drawable",
                                    cont.getPackageName());
                    Bitmap icon = BitmapFactory.decodeResource(cont.getResources(),
                            imageId);
                    // The combined flag key also includes Global.appid, unlike the video and quiz
                    // keys, e.g. "SubchepterDoneOrNot_A_1_2_u" for appid A, module index 0,
                    // position 1 and user key "u".
                    if (sharedPreferences
                            .getBoolean("SubchepterDoneOrNot_"
                                            + Global.appid + "_"
                                            + (globalApp.getTagIdModule() + 1)
                                            + "_" + (i + 1) + "_" + userKey,
                                    false)) {

                        icon = getRoundedCornerBitmap(icon,
                                Color.parseColor("#9ebf16"));

                    }
                    currentView.setBt(icon);

                }
                Log.i("first scrolladopter", "first scrolladopter"+i);
                if (i == globalApp
                        .getLengthOfTextArrayforOuterHalfCircle()) {

                    currentView.setText(cont.getResources().getString(
                            R.string.strBadge));
                    currentView.setId(i);
                    int imageId = cont.getResources().getIdentifier(
                            "madle", "drawable", cont.getPackageName());
                    Bitmap icon = BitmapFactory.decodeResource(
                            cont.getResources(), imageId);
                    // Looks up the quiz flag for index L (not L+1); both outcomes apply the same
                    // zero-length full-opacity animation, so the flag does not change the badge's
                    // appearance or write any preference.
                    if (sharedPreferences.getBoolean(
                            "InnerCircleQuizDoneOrNot_"
                                    + (globalApp.getTagIdModule() + 1) + "_"
                                    + i + "_" + userKey, false)) {

                        AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
                        alpha.setDuration(0); // Make animation instant
                        alpha.setFillAfter(true); // Tell it to persist
                        // after the
                        // animation ends
                        currentView.startAnimation(alpha);


                    } else {

                        AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
                        alpha.setDuration(0); // Make animation instant
                        alpha.setFillAfter(true); // Tell it to persist
                        // after the
                        // animation ends
                        currentView.startAnimation(alpha);
                    }
                    currentView.setBt(icon);

                }
            }

        } else {
            // Phone with a single chapter. Here the isSlabVaryWithHighResolution setting decides
            // whether the chapter drawable name has the _slab suffix.
            if (globalApp.getLengthOfTextArrayforOuterHalfCircle() == 1) {
                if (i < globalApp.getLengthOfTextArrayforOuterHalfCircle()) {
                    currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
                    currentView.setId(i);
                    int imageId;
                    // High-resolution slab devices load the name with "_slab"; others load the
                    // same name without it.
                    if (globalApp.isSlabVaryWithHighResolution()) {
                        imageId = cont
                                .getResources()
                                .getIdentifier(
                                        "w" + Global.appid + "_" + (globalApp.getTagIdModule() + 1)
                                                + "_" + (i + 1) + "_slab",
                                        "drawable", cont.getPackageName());
                    } else {
                        imageId = cont
                                .getResources()
                                .getIdentifier(
                                        "w" + Global.appid + "_" + (globalApp.getTagIdModule() + 1)
                                                + "_" + (i + 1),
                                        "drawable", cont.getPackageName());

                    }
                    Bitmap icon = BitmapFactory.decodeResource(
                            cont.getResources(), imageId);

                    if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"
                            + (globalApp.getTagIdModule() + 1) + "_" + (i + 1)
                            + "_" + userKey, false)
                            && sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"
                            + (globalApp.getTagIdModule() + 1) + "_" + (i + 1)
                            + "_" + userKey, false)) {

                        icon = getRoundedCornerBitmap(icon,
                                Color.parseColor("#9ebf16"));

                    }
                    currentView.setBt(icon);

                }

                if (i == globalApp.getLengthOfTextArrayforOuterHalfCircle()) {

                    currentView.setText(cont.getResources().getString(
                            R.string.strBadge));
                    currentView.setId(i);
                    int imageId;
                    // For the badge the mapping is reversed: high-resolution slab devices load
                    // "madle", others load "madle_slab".
                    if (globalApp.isSlabVaryWithHighResolution()) {
                        imageId = cont.getResources().getIdentifier("madle",
                                "drawable", cont.getPackageName());
                    } else {
                        imageId = cont.getResources().getIdentifier(
                                "madle_slab", "drawable", cont.getPackageName());
                    }
                    Bitmap icon = BitmapFactory.decodeResource(
                            cont.getResources(), imageId);

                    // As on the single-chapter tablet path, a set ModuleDone flag for index L also
                    // commits "moduleDoneOrNot_" for the module during binding.
                    if (sharedPreferences.getBoolean("ModuleDone_"
                            + (globalApp.getTagIdModule() + 1) + "_" + i + "_"
                            + userKey, false)) {

                        AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
                        alpha.setDuration(0); // Make animation instant
                        alpha.setFillAfter(true); // Tell it to persist after the
                        // animation ends
                        currentView.startAnimation(alpha);
                        editor.putBoolean("moduleDoneOrNot_"
                                + (globalApp.getTagIdModule() + 1) + "_" + userKey, true);
                        editor.commit();
                    } else {
                        AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
                        alpha.setDuration(0); // Make animation instant
                        alpha.setFillAfter(true); // Tell it to persist after the
                        // animation ends
                        currentView.startAnimation(alpha);
                    }

                    currentView.setBt(icon);

                }
            } else {
                // Phone with a chapter count other than 1. The ring uses the separate video and
                // quiz flags, as in the single-chapter cases.
                if (i < globalApp.getLengthOfTextArrayforOuterHalfCircle()) {
                    currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
                    currentView.setId(i);
                    int imageId;
                    // Both sides of this test build the same name ending in "_slab", so the
                    // resolution setting does not affect chapter images on this path.
                    if (globalApp.isSlabVaryWithHighResolution()) {
                        imageId = cont
                                .getResources()
                                .getIdentifier(
                                        ("w" + Global.appid + "_" + (globalApp.getTagIdModule() + 1)
                                                + "_" + (i + 1)) + "_slab" , "drawable",
                                        cont.getPackageName());
                    } else {
                        imageId = cont
                                .getResources()
                                .getIdentifier(
                                        ("w" + Global.appid + "_" + (globalApp.getTagIdModule() + 1)
                                                + "_" + (i + 1)) + "_slab" , "drawable",
                                        cont.getPackageName());
                    }
                    Bitmap icon = BitmapFactory.decodeResource(cont.getResources(),
                            imageId);
                    if (sharedPreferences
                            .getBoolean("InnerCircleVideoDoneOrNot_"
                                            + (globalApp.getTagIdModule() + 1) + "_"
                                            + (i + 1) + "_" + userKey,
                                    false)
                            && sharedPreferences
                            .getBoolean("InnerCircleQuizDoneOrNot_"
                                            + (globalApp.getTagIdModule() + 1) + "_"
                                            + (i + 1) + "_" + userKey,
                                    false)) {

                        icon = getRoundedCornerBitmap(icon,
                                Color.parseColor("#9ebf16"));

                    }
                    currentView.setBt(icon);

                }

                if (i == globalApp
                        .getLengthOfTextArrayforOuterHalfCircle()) {

                    currentView.setText(cont.getResources().getString(
                            R.string.strBadge));
                    currentView.setId(i);
                    int imageId;
                    if (globalApp.isSlabVaryWithHighResolution()) {
                        imageId = cont.getResources().getIdentifier("madle",
                                "drawable", cont.getPackageName());
                    } else {
                        imageId = cont.getResources().getIdentifier(
                                "madle_slab", "drawable", cont.getPackageName());
                    }
                    Bitmap icon = BitmapFactory.decodeResource(
                            cont.getResources(), imageId);

                    // Badge image follows the same resolution mapping as the single-chapter phone
                    // path. The quiz flag at index L is read, but both outcomes apply the same
                    // full-opacity animation.
                    if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"
                            + (globalApp.getTagIdModule() + 1) + "_" + i + "_"
                            + userKey, false)) {

                        AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
                        alpha.setDuration(0); // Make animation instant
                        alpha.setFillAfter(true); // Tell it to persist after the
                        // animation ends
                        currentView.startAnimation(alpha);
                    } else {
                        AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
                        alpha.setDuration(0); // Make animation instant
                        alpha.setFillAfter(true); // Tell it to persist after the
                        // animation ends
                        currentView.startAnimation(alpha);
                    }

                    currentView.setBt(icon);

                }
            }
        }
        // Returns the FirstMyView child rather than the inflated root.
        return currentView;

    }

    /**
     * Returns a new ARGB_8888 bitmap 8 px wider and taller than the input, with a 4 px margin on
     * every side. The input is clipped to a centred circle and outlined with a 3 px ring in the
     * given colour. For example, a 100×80 input gives a 108×88 output with centre (54, 44) and
     * radius 40. The input must not be null and is not modified.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Integer halves of the shorter side, so the circle fits the shorter dimension; an odd
        // width such as 101 gives a centre x of 50+4 and drops the half pixel.
        int radius = Math.min(height / 2, width / 2);
        Bitmap output = Bitmap.createBitmap(width + 8, height + 8,
                Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(output);
        // Starts from fully transparent pixels so that everything outside the circle stays
        // transparent after the SRC_IN pass.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2 + 4, height / 2 + 4, radius, paint);
        // SRC_IN keeps the source bitmap only where the destination already has alpha, which here
        // is the filled circle, so the corners of the input are discarded.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 4, 4, paint);
        paint.setXfermode(null);
        // The outline is drawn without the transfer mode so it lands on top. The 3 px stroke
        // straddles the radius, reaching 1.5 px beyond it, which stays within the 4 px margin.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(3);
        canvas.drawCircle(width / 2 + 4, height / 2 + 4, radius, paint);
        return output;
    }

    /**
     * No action on selection; all interaction goes through the per-view click listener set in
     * getView.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * No action here; taps reach the OnClickListener attached to each FirstMyView instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

}
