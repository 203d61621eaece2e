/*
 * Walks the user through four how-to pages shown in one image view, moved by horizontal swipes and
 * tracked by three boolean flags that encode the current page. onCreate picks a tablet or "slab"
 * layout through the application object, sets the heading font, and wires the next image to open
 * the sign-in screen. onTouchEvent records the press x on ACTION_DOWN and compares it with the
 * release x on ACTION_UP to step one page forward or back. Each step swaps the picture, plays a
 * slide-in and lights one of four indicator dots. The flags start all false, meaning page one.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class HowToUseActivityforSetting extends Activity{
    
    /**
     * Press x saved on ACTION_DOWN and read on the following ACTION_UP, together with the release
     * x below.
     */
    private float x1;
    private float x2;
    private TextView howText;
    /**
     * The flags form a cumulative page code: all false is page 1, center alone is page 2, center
     * and left is page 3, and all three is page 4. onTouchEvent only ever writes these four
     * combinations.
     */
    private boolean isCenterImageShown,isLeftImageShown,isRightImageShown;
    private ImageButton leftPointImage, centerPointImage, rightPointImage, lastPointImage;
    private ImageView next_imageView;
    GlobalApplicationClass gas;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object decides tablet versus other devices, which selects both the
        // layout here and every drawable variant swapped in later.
        gas = (GlobalApplicationClass) getApplicationContext();
                            
        if(gas.isTablet())
            setContentView(R.layout.howtouse_setting);
        else
        setContentView(R.layout.howtouse_setting_slab);
        
        howText = (TextView) findViewById(R.id.howText);
        howText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/forumregular.ttf"));
        
        leftPointImage = (ImageButton) findViewById(R.id.leftPointImage);
        centerPointImage = (ImageButton) findViewById(R.id.centerPointImage);
        rightPointImage = (ImageButton) findViewById(R.id.rightPointImage);
        lastPointImage = (ImageButton) findViewById(R.id.lastPointImage);
        
       
        next_imageView = (ImageView) findViewById(R.id.next_imageView);        
       
        // The last dot is made visible before any swipe so all four indicator positions show from
        // the start.
        lastPointImage.setVisibility(android.view.View.VISIBLE);
        
        // Calling finish after starting the next screen takes this walkthrough off the back stack,
        // so pressing back from sign-in does not return here.
        next_imageView.setOnClickListener(new View.OnClickListener() {
            
            public void onClick(View v) {
                if(gas.isTablet())
                    startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity"));
                else
                    startActivity(new Intent("com.vellanex.mbaandaccounting.createAccountAndSignInActivity_slab"));
                finish();
            }
        });
    } 

    /**
     * Only touches not consumed by a child view reach the activity, so a swipe starting on a
     * button or the next image is not seen here. The method returns the superclass result whatever
     * the swipe did.
     */
    @Override
    public boolean onTouchEvent(MotionEvent touchevent) {
        switch (touchevent.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            x1 = touchevent.getX();
            break;
        }
        case MotionEvent.ACTION_UP: {
            x2 = touchevent.getX();
            // These are sequential ifs, not else-if, and the forward checks run from page 3 down
            // to page 1. A page advanced by one block then no longer matches a later block. In the
            // opposite order, one swipe on page 1 would run straight through to page 4. A drag of
            // more than 180 px to the left counts: down at 600 and up at 350 gives 250 and
            // advances, while up at 450 gives 150 and is ignored. On page 4 no forward block
            // matches, so further left swipes do nothing.
            if ((x1 - x2) > 180 && isCenterImageShown==true && isLeftImageShown==true &&  isRightImageShown==false) {
                
                isCenterImageShown=true;
                isLeftImageShown=true;
                isRightImageShown=true;
                ImageView image = (ImageView) findViewById(R.id.ImageView01);        
                        
                // These are absolute pixel offsets: the image starts 1000 px right of and 50 px
                // below its place and slides to it in 200 ms. fillAfter keeps it at the end
                // position.
                TranslateAnimation anim = new TranslateAnimation(1000, 0, 50, 0);
                anim.setDuration(200);
                anim.setFillAfter(true);
                image.startAnimation(anim);            
                
                if(gas.isTablet())
                    image.setImageResource(R.drawable.splash_landscape_4);
                else
                    image.setImageResource(R.drawable.splash_landscape_4_slab);
                   
                leftPointImage.setImageResource(R.drawable.point_desable);
                centerPointImage.setImageResource(R.drawable.point_desable);
                rightPointImage.setImageResource(R.drawable.point_desable);
                lastPointImage.setImageResource(R.drawable.point_enable);               
                
            }
            
            // Page 2 to page 3; it sits after the page 3 check for the ordering reason above.
            if ((x1 - x2) > 180 && isCenterImageShown==true && isLeftImageShown==false &&  isRightImageShown==false) {
                isCenterImageShown=true;
                isLeftImageShown=true;
                isRightImageShown=false;
                ImageView image = (ImageView) findViewById(R.id.ImageView01);        
    
                TranslateAnimation anim = new TranslateAnimation(1000, 0, 50, 0);
                anim.setDuration(200);
                anim.setFillAfter(true);
                image.startAnimation(anim);            
    
                
                if(gas.isTablet())
                    image.setImageResource(R.drawable.splash_landscape_3);
                else
                    image.setImageResource(R.drawable.splash_landscape_3_slab);
                   
                leftPointImage.setImageResource(R.drawable.point_desable);
                centerPointImage.setImageResource(R.drawable.point_desable);
                rightPointImage.setImageResource(R.drawable.point_enable);
                lastPointImage.setImageResource(R.drawable.point_desable);               
                
            }            
            
            
            // Page 1 to page 2, checked last so the new page 2 code is not advanced again in the
            // same event.
            if ((x1 - x2) > 180 && isCenterImageShown==false && isLeftImageShown==false &&  isRightImageShown==false) {
                Log.e("","center shown");
                isCenterImageShown=true;
                isLeftImageShown=false;
                isRightImageShown=false;
                ImageView image = (ImageView) findViewById(R.id.ImageView01);        
                        
                TranslateAnimation anim = new TranslateAnimation(1000, 0, 50, 0);
                anim.setDuration(200);
                anim.setFillAfter(true);
                image.startAnimation(anim);            
    
                if(gas.isTablet())
                    image.setImageResource(R.drawable.splash_landscape_2);
                else
                    image.setImageResource(R.drawable.splash_landscape_2_slab);
                   
                leftPointImage.setImageResource(R.drawable.point_desable);
                centerPointImage.setImageResource(R.drawable.point_enable);
                rightPointImage.setImageResource(R.drawable.point_desable);
                lastPointImage.setImageResource(R.drawable.point_desable);               
                
            }
            // Backward swipes, with the release more than 180 px right of the press, step from
            // page 2 to page 1. The opposite signs make them exclusive with the forward blocks.
            // This block runs first and leaves all flags false, which matches neither later
            // backward block, so again only one step happens. On page 1 no backward block matches.
            if ((x2 - x1) > 180 && isCenterImageShown==true && isLeftImageShown==false &&  isRightImageShown==false) {
                isLeftImageShown=false;
                isCenterImageShown=false;
                isRightImageShown=false;
                ImageView image = (ImageView) findViewById(R.id.ImageView01);        
                        
                // The -1000 offset makes the previous page slide in from the left, mirroring the
                // forward animation.
                TranslateAnimation anim = new TranslateAnimation(-1000, 0, 50, 0);
                anim.setDuration(200);
                anim.setFillAfter(true);
                image.startAnimation(anim);            
    
                if(gas.isTablet())
                    image.setImageResource(R.drawable.splash_landscape_1);
                else
                    image.setImageResource(R.drawable.splash_landscape_1_slab);
                 
                leftPointImage.setImageResource(R.drawable.point_enable);
                centerPointImage.setImageResource(R.drawable.point_desable);
                rightPointImage.setImageResource(R.drawable.point_desable);
                lastPointImage.setImageResource(R.drawable.point_desable);               
                
            }
            // Page 3 back to page 2; it runs after the page 2 check, so that check cannot fire on
            // the result.
            if ((x2 - x1) > 180 && isCenterImageShown==true && isLeftImageShown==true &&  isRightImageShown==false) {
                isLeftImageShown=false;
                isCenterImageShown=true;
                isRightImageShown=false;
                ImageView image = (ImageView) findViewById(R.id.ImageView01);        
                        
                TranslateAnimation anim = new TranslateAnimation(-1000, 0, 50, 0);
                anim.setDuration(200);
                anim.setFillAfter(true);
                image.startAnimation(anim);            
    
                if(gas.isTablet())
                    image.setImageResource(R.drawable.splash_landscape_2);
                else
                    image.setImageResource(R.drawable.splash_landscape_2_slab);
                   
                leftPointImage.setImageResource(R.drawable.point_desable);
                centerPointImage.setImageResource(R.drawable.point_enable);
                rightPointImage.setImageResource(R.drawable.point_desable);
                lastPointImage.setImageResource(R.drawable.point_desable);               
            }
            
            // Page 4 back to page 3; clearing only the right flag restores the page 3 code.
            if ((x2 - x1) > 180 && isCenterImageShown==true && isLeftImageShown==true &&  isRightImageShown==true) {
                isLeftImageShown=true;
                isCenterImageShown=true;
                isRightImageShown=false;
                ImageView image = (ImageView) findViewById(R.id.ImageView01);        
                        
                TranslateAnimation anim = new TranslateAnimation(-1000, 0, 50, 0);
                anim.setDuration(200);
                anim.setFillAfter(true);
                image.startAnimation(anim);            
                
                if(gas.isTablet())
                    image.setImageResource(R.drawable.splash_landscape_3);
                else
                    image.setImageResource(R.drawable.splash_landscape_3_slab);
                   
                leftPointImage.setImageResource(R.drawable.point_desable);
                centerPointImage.setImageResource(R.drawable.point_desable);
                rightPointImage.setImageResource(R.drawable.point_enable);
                lastPointImage.setImageResource(R.drawable.point_desable);               
                
            }
            
            
            
            
            
            
            break;
        }
        }
        return super.onTouchEvent(touchevent);
    }
    
    /**
     * Leaving this way ends the activity and discards the page flags, so a later visit starts
     * again on page 1.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        
    }    

}
