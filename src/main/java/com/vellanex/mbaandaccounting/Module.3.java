package com.vellanex.mbaandaccounting;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

// Module grid screen: builds the grid of module tiles and the certificate tile,
// sets their images and labels, and handles navigation to the next screen.
public class Module extends Activity implements Animation.AnimationListener {
    Context mContext;
    private LinearLayout module_central_ll;

    int i;
    private ImageView module_inflater_bottomtext_imageView;

    private TextView module_inflater_bottomtext_textView;
    ImageView module_inflater_bottomtext_lockimageView;
    private GlobalApplicationClass gas;
    String input;
    ImageView green_tick_image;
    ProgressBar progress;
    int modulesize;
    private String userKey;
    private SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    SharedPreferences.Editor e;

    /**
     * Builds the module grid: full rows of `column` tiles, then the certificate (trophy) tile
     * after the last module. Tile views get ids 1..trueCount, and gotonext and setImageAndText use
     * those ids as one-based module numbers. Calling this again rebuilds the grid from scratch.
     */
    public void makeGridViewOuter()
    {
        // Phones always get 2 columns. Tablets get 3 columns under 8 inches and 4 columns at 8
        // inches or more.
        int desired_column=2;
        if (gas.isTablet())
        {
            if(gas.getScreenInches()<8)
                desired_column=3;
            else
                desired_column=4;
        }
        else
        {
            desired_column=2;
        }
        int trueCount=0; int falseCount=0;
        // With more than one app entry, each entry is a tile. With exactly one, its chapters are
        // the tiles. If appobj is empty, get(0) throws, so at least one entry is required.
        if(Global.winobj.appobj.size()>1)
        {
            trueCount=Global.winobj.appobj.size();
            gas.setSubmoduleyesornot(true);
        }
        else
        {
            trueCount=Global.winobj.appobj.get(0).getChepterlist().size();
            gas.setSubmoduleyesornot(false);
        }
        // modulesize is the tile count, not counting the certificate tile.
        modulesize=trueCount;

        final int column=desired_column;
        LinearLayout module_central_ll=(LinearLayout)findViewById(R.id.module_central_ll);

        LinearLayout linearLayout;
        int linearCountForTrue=0;
        int count=1;
        int remainingCircle=0;
        try {
            // The container is cleared first so that a rebuild does not append a second copy of
            // the grid.
            module_central_ll.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout.LayoutParams params = null;
        Log.e("", "makeGridViewOuter trueCount "+trueCount+" falseCount "+falseCount+" "+column);
        // This also covers trueCount == 0, where the row holds only the certificate tile.
        if(trueCount<column)
        {
            // Fewer modules than one row: a single row of tiles followed by the certificate tile
            linearLayout=new LinearLayout(mContext);
            linearLayout.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setPadding(0, 20, 0, 0);
            // The loop runs trueCount + 1 times. The extra pass, where i == trueCount, adds the
            // certificate tile.
            for(int i=0;i<=trueCount;i++)
            {

                if(i<trueCount)
                {
                    int count1=count;
                    View child;
                    if (gas.isTablet())
                    {
                        child = (View) getLayoutInflater().inflate(R.layout.child, null);
                    }
                    else
                    {
                        child = (View) getLayoutInflater().inflate(R.layout.child_slab, null);
                    }

                    // This id is the one-based module number that the click handler passes to
                    // gotonext.
                    child.setId(count);
                    child.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            gotonext(v.getId());

                        }
                    });

                    if (!gas.isTablet())
                    {
                        // On phones, the right padding keeps this tile apart from the next one in
                        // the row.
                        child.setPadding(0, 0, 50, 0);
                    }

                    ImageView module_inflater_bottomtext_imageView=(ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
                    module_inflater_bottomtext_lockimageView=(ImageView)child.findViewById(R.id.module_inflater_uppertext_lockimageView);
                    TextView module_inflater_bottomtext_textView=(TextView) child.findViewById(R.id.module_inflater_bottomtext_textView);
                    module_inflater_bottomtext_textView.setTypeface(Typeface
                            .createFromAsset(getAssets(), "fonts/forumregular.ttf"));
                    // This field is assigned before setImageAndText, which shows or hides the tick
                    // through the field and not through a parameter. Keep this order.
                    green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
                    ProgressBar progress=(ProgressBar)child.findViewById(R.id.progress);

                    // setImageAndText also adds the child to linearLayout, so call order fixes
                    // tile order in the row.
                    setImageAndText(module_inflater_bottomtext_imageView,module_inflater_bottomtext_lockimageView,module_inflater_bottomtext_textView,linearLayout,child,count1,progress);
                    count++;
                }
                else
                {
                    View child_Badge;
                    if (gas.isTablet())
                    {
                        child_Badge = (View) getLayoutInflater().inflate(R.layout.child, null);
                    }
                    else
                    {
                        child_Badge = (View) getLayoutInflater().inflate(R.layout.child_slab, null);
                    }

                    child_Badge.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Log.d("module id", "module id"+v.getId());
                            // The certificate opens only when the stored overall percentage is
                            // exactly 100. Anything else, including a missing key (default 0),
                            // shows the toast.
                            if (sharedPreferences.getInt("totalmodulepercentagewithalltask_"+ gas.getSubjectkey()+"_" +userKey, 0)==100) {

                                    gas.setStatemanage(1);
                                    if (gas.isTablet())
                                    {
                                        Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.certificate");
                                        startActivity(bootcamp);
                                    }
                                    else
                                    {
                                        Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.certificate_slab");
                                        startActivity(bootcamp);
                                    }
                                    // This activity is finished after launching the certificate,
                                    // so Back does not return to this grid.
                                    finish();
                            }
                            else {

                                Toast.makeText(
                                        getBaseContext(),
                                        "Need Certificate? Please complete all the modules.",
                                        Toast.LENGTH_LONG).show();
                            }


                        }
                    });
                    if (!gas.isTablet())
                    {
                        child_Badge.setPadding(50, 0, 0, 0);
                    }

                    ImageView module_inflater_bottomtext_imageView_badge=(ImageView)child_Badge.findViewById(R.id.module_inflater_bottomtext_imageView);
                    TextView module_inflater_bottomtext_textView_badge=(TextView) child_Badge.findViewById(R.id.module_inflater_bottomtext_textView);
                    ProgressBar progress_badge=(ProgressBar)child_Badge.findViewById(R.id.progress);
                    // The certificate tile reuses the module layout with its label, progress bar
                    // and tick hidden, leaving only the trophy image.
                    module_inflater_bottomtext_textView_badge.setVisibility(View.GONE);
                    progress_badge.setVisibility(View.GONE);
                    green_tick_image=(ImageView)child_Badge.findViewById(R.id.green_tick_image);
                    green_tick_image.setVisibility(View.GONE);
                    if (gas.isTablet())
                    {
                        module_inflater_bottomtext_imageView_badge.setBackgroundResource(R.drawable.trophy);
                    }
                    else
                    {
                        module_inflater_bottomtext_imageView_badge.setBackgroundResource(R.drawable.trophy);
                    }

                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.addView(child_Badge, params);
                    System.gc();
                }

            }
            module_central_ll.addView(linearLayout);

            return;
        }
        // Example: 4 modules in 2 columns gives 4 % 2 == 0, so two full rows, then the trophy
        // alone on a third row.
        if(trueCount%column==0)
        {
            // Full rows only; the certificate tile goes on a row of its own
            linearCountForTrue=(short)(trueCount/column);
            Log.e("", "makeGridViewOuter if for 4 : "+linearCountForTrue);
            for(int j=0;j<linearCountForTrue;j++)
            {
                linearLayout=new LinearLayout(mContext);
                linearLayout.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setPadding(0, 20, 0, 0);
                for(int i = 0; i<column; i++)
                {
                    int count1=count;
                    View child;
                    {
                        if (gas.isTablet())
                        {
                            child = (View) getLayoutInflater().inflate(R.layout.child, null);
                        }
                        else
                        {
                            child = (View) getLayoutInflater().inflate(R.layout.child_slab, null);
                        }
                    }
                    child.setId(count);
                    child.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            gotonext(v.getId());

                        }
                    });
                    // On phones (2 columns), the first tile is padded on the right and the second
                    // on the left, leaving a gap between them.
                    if (!gas.isTablet())
                    {
                        if (i==1)
                        {
                            child.setPadding(50, 0, 0, 0);
                        }
                        else if (i==0)
                        {
                            child.setPadding(0, 0, 50, 0);
                        }
                    }
                    ImageView module_inflater_bottomtext_imageView=(ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
                    module_inflater_bottomtext_lockimageView=(ImageView)child.findViewById(R.id.module_inflater_uppertext_lockimageView);
                    TextView module_inflater_bottomtext_textView=(TextView) child.findViewById(R.id.module_inflater_bottomtext_textView);
                    module_inflater_bottomtext_textView.setTypeface(Typeface
                            .createFromAsset(getAssets(), "fonts/forumregular.ttf"));
                    green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
                    ProgressBar progress=(ProgressBar)child.findViewById(R.id.progress);
                    // Only this branch makes the progress bar visible before loading. The others
                    // leave it as the layout defines it.
                    progress.setVisibility(View.VISIBLE);
                    setImageAndText(module_inflater_bottomtext_imageView,module_inflater_bottomtext_lockimageView,module_inflater_bottomtext_textView,linearLayout,child,count1,progress);

                    count++;
                }
                module_central_ll.addView(linearLayout);
                System.gc();
            }

            // This row holds only the certificate tile, because every module already filled a
            // complete row.
            linearLayout=new LinearLayout(mContext);
            linearLayout.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setPadding(0, 20, 0, 0);
            View child;
            if (gas.isTablet())
            {
                child = (View) getLayoutInflater().inflate(R.layout.child, null);
            }
            else
            {
                child = (View) getLayoutInflater().inflate(R.layout.child_slab, null);
            }
            // Same rule as the other certificate tiles: stored percentage must equal 100,
            // otherwise a toast is shown.
            child.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Log.d("module id", "module id"+v.getId());
                    if (sharedPreferences.getInt("totalmodulepercentagewithalltask_"
                            + gas.getSubjectkey()+"_" +userKey, 0)==100) {

                        gas.setStatemanage(1);
                        if (gas.isTablet())
                        {
                            Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.certificate");
                            startActivity(bootcamp);
                        }
                        else
                        {
                            Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.certificate_slab");
                            startActivity(bootcamp);
                        }
                        finish();
                    }
                    else {

                        Toast.makeText(
                                getBaseContext(),
                                "Need Certificate? Please complete all the modules.",
                                Toast.LENGTH_LONG).show();
                    }

                }
            });
            ImageView module_inflater_bottomtext_imageView=(ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
            TextView m_text=(TextView) child.findViewById(R.id.module_inflater_bottomtext_textView);
            ProgressBar pr_bar=(ProgressBar)child.findViewById(R.id.progress);
            m_text.setVisibility(View.GONE);
            pr_bar.setVisibility(View.GONE);
            green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
            green_tick_image.setVisibility(View.GONE);
            if (gas.isTablet())
            {
                module_inflater_bottomtext_imageView.setBackgroundResource(R.drawable.trophy);
            }
            else
            {
                module_inflater_bottomtext_imageView.setBackgroundResource(R.drawable.trophy);
            }
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(child, params);

            module_central_ll.addView(linearLayout);
            System.gc();
        }
        else
        {
            // Full rows first, then a last row with the remaining tiles and the certificate tile
            remainingCircle=(short)(trueCount%column);
            linearCountForTrue=(short)(trueCount/column);
            Log.e("", "makeGridViewOuter if for 4 else: "+linearCountForTrue);
            for(int j=0;j<linearCountForTrue;j++)
            {
                linearLayout=new LinearLayout(mContext);
                linearLayout.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setPadding(0, 20, 0, 0);
                for(int i = 0; i<column; i++)
                {
                    int count1=count;
                    View child;
                    {
                        if (gas.isTablet())
                        {
                            child = (View) getLayoutInflater().inflate(R.layout.child, null);
                        }
                        else
                        {
                            child = (View) getLayoutInflater().inflate(R.layout.child_slab, null);
                        }
                    }
                    child.setId(count);
                    child.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            gotonext(v.getId());

                        }
                    });
                    if (!gas.isTablet())
                    {
                        if (i==1)
                        {
                            child.setPadding(50, 0, 0, 0);
                        }
                        else if (i==0)
                        {
                            child.setPadding(0, 0, 50, 0);
                        }
                    }
                    ImageView module_inflater_bottomtext_imageView=(ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
                    module_inflater_bottomtext_lockimageView=(ImageView)child.findViewById(R.id.module_inflater_uppertext_lockimageView);
                    TextView module_inflater_bottomtext_textView=(TextView) child.findViewById(R.id.module_inflater_bottomtext_textView);
                    module_inflater_bottomtext_textView.setTypeface(Typeface
                            .createFromAsset(getAssets(), "fonts/forumregular.ttf"));
                    green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
                    ProgressBar progress=(ProgressBar)child.findViewById(R.id.progress);

                    setImageAndText(module_inflater_bottomtext_imageView,module_inflater_bottomtext_lockimageView,module_inflater_bottomtext_textView,linearLayout,child,count1,progress);

                    count++;
                }
                module_central_ll.addView(linearLayout);
                System.gc();
            }


            linearLayout=new LinearLayout(mContext);
            linearLayout.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setPadding(0, 20, 0, 0);
            // The loop runs remainingCircle + 1 times. The final pass adds the certificate tile
            // after the leftover modules.
            for(int i=0;i<=remainingCircle;i++)
            {
                if(i<remainingCircle)
                {
                    int count1=count;
                    View child;
                    {
                        if (gas.isTablet())
                        {
                            child = (View) getLayoutInflater().inflate(R.layout.child, null);
                        }
                        else
                        {
                            child = (View) getLayoutInflater().inflate(R.layout.child_slab, null);
                        }
                    }
                    // count continues from the full rows, so ids stay consecutive across rows.
                    child.setId(count);
                    child.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            gotonext(v.getId());

                        }
                    });


                    if (!gas.isTablet())
                    {
                        // On phones, leftover tiles are padded on the right and the following
                        // trophy tile on the left.
                        child.setPadding(0, 0, 50, 0);
                    }
                    ImageView module_inflater_bottomtext_imageView=(ImageView)child.findViewById(R.id.module_inflater_bottomtext_imageView);
                    module_inflater_bottomtext_lockimageView=(ImageView)child.findViewById(R.id.module_inflater_uppertext_lockimageView);
                    TextView module_inflater_bottomtext_textView=(TextView) child.findViewById(R.id.module_inflater_bottomtext_textView);
                    module_inflater_bottomtext_textView.setTypeface(Typeface
                            .createFromAsset(getAssets(), "fonts/forumregular.ttf"));
                    green_tick_image=(ImageView)child.findViewById(R.id.green_tick_image);
                    ProgressBar progress=(ProgressBar)child.findViewById(R.id.progress);

                    setImageAndText(module_inflater_bottomtext_imageView,module_inflater_bottomtext_lockimageView,module_inflater_bottomtext_textView,linearLayout,child,count1,progress);
                    count++;
                }
                else
                {
                    View child_Badge;
                    if (gas.isTablet())
                    {
                        child_Badge = (View) getLayoutInflater().inflate(R.layout.child, null);
                    }
                    else
                    {
                        child_Badge = (View) getLayoutInflater().inflate(R.layout.child_slab, null);
                    }

                    child_Badge.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Log.d("module id", "module id"+v.getId());
                            // Same rule as the other certificate tiles: stored percentage must
                            // equal 100, otherwise a toast is shown.
                            if (sharedPreferences.getInt("totalmodulepercentagewithalltask_"
                                    + gas.getSubjectkey()+"_" +userKey, 0)==100) {

                                gas.setStatemanage(1);
                                if (gas.isTablet())
                                {
                                    Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.certificate");
                                    startActivity(bootcamp);
                                }
                                else
                                {
                                    Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.certificate_slab");
                                    startActivity(bootcamp);
                                }
                                finish();
                            }
                            else {

                                Toast.makeText(
                                        getBaseContext(),
                                        "Need Certificate? Please complete all the modules.",
                                        Toast.LENGTH_LONG).show();
                            }


                        }
                    });
                    if (!gas.isTablet())
                    {
                        child_Badge.setPadding(50, 0, 0, 0);
                    }

                    ImageView module_inflater_bottomtext_imageView_badge=(ImageView)child_Badge.findViewById(R.id.module_inflater_bottomtext_imageView);
                    TextView module_inflater_bottomtext_textView_badge=(TextView) child_Badge.findViewById(R.id.module_inflater_bottomtext_textView);
                    ProgressBar progress_badge=(ProgressBar)child_Badge.findViewById(R.id.progress);
                    module_inflater_bottomtext_textView_badge.setVisibility(View.GONE);
                    progress_badge.setVisibility(View.GONE);
                    green_tick_image=(ImageView)child_Badge.findViewById(R.id.green_tick_image);
                    green_tick_image.setVisibility(View.GONE);
                    if (gas.isTablet())
                    {
                        module_inflater_bottomtext_imageView_badge.setBackgroundResource(R.drawable.trophy);
                    }
                    else
                    {
                        module_inflater_bottomtext_imageView_badge.setBackgroundResource(R.drawable.trophy);
                    }

                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.addView(child_Badge, params);
                    System.gc();
                }
            }
            module_central_ll.addView(linearLayout);

            Log.i("", "eeee");
        }

    }
    /**
     * Fills one tile for module number j (one-based). Sets the lock icon, image, title and
     * completion tick, then appends the child to linearLayout. green_tick_image must already point
     * at this child's tick view.
     */
    public void setImageAndText(ImageView module_inflater_bottomtext_imageView,ImageView module_inflater_bottomtext_lockimageView,TextView module_inflater_bottomtext_textView,LinearLayout linearLayout, View child,final int j,ProgressBar progress)
    {

        // Guests see a yellow lock on module 2 and red locks after it; other users see red locks
        // after module 2 unless the subject was purchased or is the main subject
        if (sharedPreferences.getBoolean("GuestLogin", false))
        {
            // For guests, module 2 gets the yellow lock and modules 3 and up get the red lock.
            // Module 1 keeps the layout's own lock image.
            if (j==2)
            {
                int resyellow = getResources().getIdentifier("yellowlock", "drawable", getPackageName());
                module_inflater_bottomtext_lockimageView.setImageResource(resyellow);
            }
            else if(j>2)
            {
                int resred = getResources().getIdentifier("redlock", "drawable", getPackageName());
                module_inflater_bottomtext_lockimageView.setImageResource(resred);
            }

        }
        else if ((j>2)&&(!sharedPreferences.getBoolean("Inapp"+ gas.getSubjectkey(), false))&&(!Global.mainsubject))
        {
            int resred = getResources().getIdentifier("redlock", "drawable", getPackageName());
            module_inflater_bottomtext_lockimageView.setImageResource(resred);
        }
        String modulename="";
        // The data source must match the choice made in makeGridViewOuter, or j-1 would index the
        // wrong list.
        if (Global.winobj.appobj.size()>1)
        {
            input=Global.winobj.appobj.get(j-1).getAppimagename();
            modulename=Global.winobj.appobj.get(j-1).getApptitle();
        }
        else
        {
            input=((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(j-1)).getSubimageview();
            modulename=((WindowXmlParse.Chepter) Global.winobj.appobj.get(0).getChepterlist().get(j-1)).getSubtitle();
        }

        Log.d("image name","image name"+input);
        // The stored float percentage is rounded first, so a value such as 99.5 counts as complete
        // and shows the tick.
        if (Math.round(sharedPreferences.getFloat("modulePercentage_"+gas.getSubjectkey()+"_"+j+"_"+userKey, 0))>=100)
        {
            green_tick_image.setVisibility(View.VISIBLE);
            // The "yes"/"no" argument tells setImage whether the module is complete. The tile
            // image file name is appended to the tiles path on the server.
            GlobalApplicationClass.getInstance().setImage("http://"+ Global.serverlink.get(0).getTilespath()+"/"+input, module_inflater_bottomtext_imageView, "module",
                    progress,"yes",input);
        }
        else
        {
            GlobalApplicationClass.getInstance().setImage("http://"+Global.serverlink.get(0).getTilespath()+"/"+input, module_inflater_bottomtext_imageView, "module",
                    progress,"no",input);
        }
        // This repeats the typeface the callers already set. The text is set after it.
        module_inflater_bottomtext_textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forumregular.ttf"));
        module_inflater_bottomtext_textView.setText(modulename);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(child, params);
    }
    /**
     * Handles a tap on module tile id2 (one-based). It records the choice, opens the next screen
     * and finishes this activity.
     */
    void gotonext(int id2)
    {
        // With multiple app entries, the module tag is zero-based (id2 - 1). With a single entry,
        // the module tag is 0 and id2 becomes the one-based chapter tag.
        if (Global.winobj.appobj.size()>1)
        {
            gas.setTagIdModule(id2-1);
        }
        else
        {
            gas.setTagIdModule(0);
            gas.setClickSubInnerCircleTagId(id2);
        }
        Log.d("module id", "module id"+id2);


        // The current module is stored per user and committed synchronously before navigating
        // away.
        editor.putInt("currentModule_"+userKey, id2);
        editor.commit();
        gas.setStatemanage(1);
        if (Global.winobj.appobj.size()>1)
        {

            // This key ends with a trailing underscore. Readers and writers of the submodule count
            // must use the same form, or the default 0 is read.
            int numberOfSubModule=sharedPreferences.getInt("totalsubmodule_"+ gas.getSubjectkey()+"_"+id2+"_"+userKey+"_",0);
            // A module with exactly one submodule skips the submodule picker. It preselects inner
            // tag 1 and opens the half-circle screen directly.
            if(numberOfSubModule==1)
            {
                gas.setClickSubInnerCircleTagId(1);
                if (gas.isTablet())
                {
                    Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity");
                    startActivity(bootcamp);
                }
                else
                {
                    Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab");
                    startActivity(bootcamp);
                }
            }
            else
            {
                // Any other count, including 0 when nothing is stored, opens the first-level
                // picker screen.
                if (gas.isTablet())
                {
                    Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst");
                    startActivity(bootcamp);
                }
                else
                {
                    Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivityfirst_slab");
                    startActivity(bootcamp);
                }


            }
        }
        else
        {
            // In single-entry mode, the chapter tag is already set from id2, so it goes straight
            // to the half-circle screen.
            if (gas.isTablet())
            {
                Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity");
                startActivity(bootcamp);
            }
            else
            {
                Intent bootcamp = new Intent("com.vellanex.mbaandaccounting.halfCircleOuterActivity_slab");
                startActivity(bootcamp);
            }
        }

        // This grid screen is always finished after a module tap, so the next screen replaces it
        // on the back stack.
        finish();
    }
}
