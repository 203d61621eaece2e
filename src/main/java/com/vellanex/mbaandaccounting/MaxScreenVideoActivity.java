/*
 * Plays a video from the app's raw resources on a full-screen layout, starting at the position and
 * play state that the other video screen stored in GlobalApplicationClass. onCreate wires the
 * listeners, shows a wait dialog and sets the video URI. When the video is prepared, onPrepared
 * closes the dialog, seeks to the saved position and starts a 100 ms loop that refreshes the time
 * labels and seekbar. Leaving through the max button or back writes the position, play flag and
 * name back to the shared object and opens the matching screen. A shared flag, reset in onDestroy,
 * makes completion navigate onward only once.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.securepreferences.SecurePreferences;

/**
 * Acts as its own seekbar and click listener, so both buttons are routed through onClick by view
 * id.
 */
public class MaxScreenVideoActivity extends Activity implements SeekBar.OnSeekBarChangeListener,View.OnClickListener {

	private VideoView videoviewid;
	private ImageView btnPlay;
	/**
	 * Whether playback should be running: set by play and onCompletion, read by onResume and saved
	 * on exit.
	 */
	private boolean isVideoPlaying;
	private ImageView btnMax;
	private ProgressDialog pdlg;
	private TextView songCurrentDurationLabel;
	private TextView songTotalDurationLabel;
	private SeekBar songProgressBar;
	private GlobalApplicationClass globalApplicationClass;
	SharedPreferences.Editor editor ;
	private SharedPreferences sharedPreferences;
	private String  userKey;
	 /**
	  * Raw resource name taken from the shared object and used to look up the resource id for the
	  * URI.
	  */
	 private String currentVideoName ;
	/**
	 * Created while the activity is built on the main thread, so posted tasks run there and may
	 * touch views.
	 */
	private Handler mHandler = new Handler();
	private Utilities utils;
	/**
	 * Last seekbar value set by a user drag, compared with later progress to decide when to close
	 * the wait dialog.
	 */
	private int onProgressFlag = 0;
	/**
	 * Position captured in onPause and shown by onResume.
	 */
	int seekValue = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.max_screen_videoview_activity);
		globalApplicationClass =(GlobalApplicationClass) getApplicationContext();
		Log.e("onCreate max ","onCreate 1"+globalApplicationClass.isFromCompanyProductActivity());
		utils = new Utilities();
		videoviewid = (VideoView) findViewById(R.id.max_videoviewid);
		songCurrentDurationLabel = (TextView) findViewById(R.id.max_songCurrentDurationLabel);
		songTotalDurationLabel = (TextView) findViewById(R.id.max_songTotalDurationLabel);
		
		btnPlay = (ImageView) findViewById(R.id.max_btnPlay);
		btnPlay.setOnClickListener(this);
		btnMax = (ImageView)findViewById(R.id.max_btnMax);
		btnMax.setOnClickListener(this);
		
		songProgressBar = (SeekBar) findViewById(R.id.max_songProgressBar);
		 
		 songProgressBar.setOnSeekBarChangeListener(this);
		  songProgressBar.setProgress(0);
		  songProgressBar.setMax(100);
		  
		  // Preferences store named after the package; user_key scopes the completion key written
		  // in onCompletion.
		  sharedPreferences = new SecurePreferences(this, "sharedPreferences_"+getPackageName()); 
			editor = sharedPreferences.edit();
			userKey = sharedPreferences.getString("user_key", "");
			
			pdlg = new ProgressDialog(this);
			 pdlg.setTitle("Please Wait...");
			 // Back and outside touches are ignored, so the dialog closes only through Cancel,
			 // onPrepared or onProgressChanged.
			 pdlg.setCanceledOnTouchOutside(false);;
			 pdlg.setCancelable(false);
			
			    // Cancel leaves the screen entirely, returning to CompanyProductActivity or
			    // HalfCircleInnerActivity depending on where the user came from.
			    pdlg.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancel",new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int which) {
		                    
		                       dialog.dismiss();
		                       if(globalApplicationClass.isFromCompanyProductActivity())
		                       {
		                    	   MaxScreenVideoActivity.this.finish();
		                    	   startActivity(new Intent(MaxScreenVideoActivity.this, CompanyProductActivity.class));
		                       }else
		                       {
		                    	   MaxScreenVideoActivity.this.finish();
		                    	   startActivity(new Intent(MaxScreenVideoActivity.this, HalfCircleInnerActivity.class));
		                       }
		                    }
		                    
		            });
			    
			    Log.e("onCreate max ","onCreate 2"+globalApplicationClass.isFromCompanyProductActivity());
			    
			    videoviewid.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

					@Override
					public void onPrepared(MediaPlayer mp) {
						
						
						// The video is ready, so the wait dialog is no longer needed.
						pdlg.cancel();
						long totalDuration = videoviewid.getDuration();
						 // Position saved by the launching screen, used for both the labels and
						 // the seek below.
						 long currentDuration = globalApplicationClass.getCurrentVideoSeekTime();
						 
						            // Displaying Total Duration time
						            songTotalDurationLabel.setText(""+utils.milliSecondsToTimer(totalDuration));
						            // Displaying time completed playing
						            songCurrentDurationLabel.setText(""+utils.milliSecondsToTimer(currentDuration));
						            
						            // Updating progress bar
						            int progress = (int)(utils.getProgressPercentage(currentDuration, totalDuration));
						            songProgressBar.setProgress(progress);
						            // Continues from where the previous screen stopped instead of
						            // from the start.
						            videoviewid.seekTo(globalApplicationClass.getCurrentVideoSeekTime());
						            Log.e("aaabbb", "globalApplicationClass.getCurrentVideoSeekTime()...bbb "+globalApplicationClass.getCurrentVideoSeekTime());
						            
						            updateProgressBar();
						           
					}


				});
			    
			    Log.e("onCreate max ","onCreate 3"+globalApplicationClass.isFromCompanyProductActivity());
			    videoviewid.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						
						isVideoPlaying = false;
					

						Log.e("onCompletion Max ",""+globalApplicationClass.isFromCompanyProductActivity());
						 // Flag 0 means completion is not yet handled; setting it to 1 first stops
						 // a repeated completion callback from starting the next screen twice.
						 if(globalApplicationClass.getFlagForStopTwiceNewQuiz() == 0){
							 
								globalApplicationClass.setFlagForStopTwiceNewQuiz(1);
								
							
								if(globalApplicationClass.isFromCompanyProductActivity())
								{
									startActivity(new Intent(getBaseContext(), CompanyProductActivity.class));
									finish();
								}else
								{
										// Marks this video as watched before the quiz, e.g. module
										// tag 2 and inner tag 5 give
										// InnerCircleVideoDoneOrNot_3_5_ followed by the user key;
										// commit writes it before the activity finishes.
										editor.putBoolean("InnerCircleVideoDoneOrNot_"+(globalApplicationClass.getTagIdModule()+1)+"_"+globalApplicationClass.getClickInnerCircleTagId()+"_"+userKey, true);
										editor.commit();
								      startActivity(new Intent(getBaseContext(), NewQuiz.class));
										finish();
								}
								
							
									
						}
					}


					 
				 });
			    
			    currentVideoName = globalApplicationClass.getCurrentVideoName();
			try {
				// Stays up until onPrepared; a failure to show is logged and playback setup still
				// continues.
				pdlg.show();
				 pdlg.setCanceledOnTouchOutside(false);
				 } catch (Exception e) {
					e.printStackTrace();
			}
			// Both branches set the same URI, and getIdentifier returns 0 when no raw resource has
			// that name. The first branch calls play, which starts the video because it is not yet
			// playing; the second keeps it paused.
			if(globalApplicationClass.isVideoPlayForMaxMin())
			{
				Log.e("onCreate max ","onCreate 4 "+globalApplicationClass.isFromCompanyProductActivity());
				videoviewid.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + getResources().getIdentifier(currentVideoName, "raw", getPackageName())));
				btnPlay.setImageResource(R.drawable.video_pause);
				  play();
			}else
			{
				
				Log.e("onCreate max ","onCreate 5"+globalApplicationClass.isFromCompanyProductActivity());
				videoviewid.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + getResources().getIdentifier(currentVideoName, "raw", getPackageName())));
				btnPlay.setImageResource(R.drawable.video_pause);
				  videoviewid.pause();
			}
	}
	
	/**
	 * Toggles playback: a playing video is paused and shows the play icon, otherwise it starts and
	 * shows the pause icon. Either way the refresh task is posted again.
	 */
	private void play()
	{
		try {
			if(videoviewid.isPlaying())
			{
				Log.e("btnPlay ","btnPlay 1 ");
				if(videoviewid!=null)
				{
					
					Log.e("btnPlay ","btnPlay 2 ");
					try{
						videoviewid.pause();
						isVideoPlaying = false;
					}
					catch(Exception e)
		            {
						Log.e("Exception ","inner Exception..");
		                e.printStackTrace();
		            }
					
					Log.e("btnPlay ","btnPlay 6 ");
				  btnPlay.setImageResource(R.drawable.video_play);
				}
				
			}else
			{
				
				Log.e("btnPlay ","btnPlay 3 ");
				if(videoviewid!=null)
				{
					
					Log.e("btnPlay ","btnPlay 4 ");
					videoviewid.start();
					isVideoPlaying = true;
					btnPlay.setImageResource(R.drawable.video_pause);
				}else
				{
					Log.e("btnPlay ","btnPlay 8 ");
				}
			}
			 // Posts the refresh task so the labels and seekbar follow the new state.
			 updateProgressBar();	
			
		} catch (Exception e) {
			Log.e("","In Exception 1");
			e.printStackTrace();
		}
	
	}
	
	/**
	 * Stores the position, play flag and name in the shared object and sets comeFromMax before
	 * finishing. This lets the target screen resume at the same point; the target is
	 * CompanyProductActivity or VideoViewActivity, depending on isFromCompanyProductActivity.
	 */
	private void minOrMaxButtonClickCall()
	{
		try {
			Log.e("aaa", "globalApplicationClass.getCurrentVideoSeekTime()...set2 "+videoviewid.getCurrentPosition());
			globalApplicationClass.setCurrentVideoSeekTime(videoviewid.getCurrentPosition());
			globalApplicationClass.setVideoPlayForMaxMin(isVideoPlaying);
			globalApplicationClass.setCurrentVideoName(currentVideoName);
			globalApplicationClass.setComeFromMax(true);
		if(	globalApplicationClass.isFromCompanyProductActivity())
		{
			Intent i = new Intent(getBaseContext(), CompanyProductActivity.class);
			startActivity(i);;
		}else{
		Intent i = new Intent(getBaseContext(), VideoViewActivity.class);
		startActivity(i);
		}
		         finish();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Update timer on seekbar
	 * */
	public void updateProgressBar() {
	    // Only the first run is scheduled here; mUpdateTimeTask then schedules itself.
	    mHandler.postDelayed(mUpdateTimeTask, 100);        
	    }
	     
	 
	 @Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.max_btnPlay:
			play();
				break;
			case R.id.max_btnMax:
				minOrMaxButtonClickCall();
				break;
			
			default:
				break;
			}
		}
	 
	 /**
		 * Periodic task that refreshes the time labels and seekbar
		 * */
		private Runnable mUpdateTimeTask = new Runnable() {
			   // Reads duration and position, refreshes the labels and seekbar, then reposts
			   // itself every 100 ms until removed. An exception before postDelayed ends the loop,
			   // because the repost is skipped.
			   public void run() {
				   
			try {
				long totalDuration = videoviewid.getDuration();
			long currentDuration = videoviewid.getCurrentPosition();
			
         // Displaying Total Duration time
         songTotalDurationLabel.setText(""+utils.milliSecondsToTimer(totalDuration));
         // Displaying time completed playing
         songCurrentDurationLabel.setText(""+utils.milliSecondsToTimer(currentDuration));
         
         // Updating progress bar
         int progress = (int)(utils.getProgressPercentage(currentDuration, totalDuration));
         songProgressBar.setProgress(progress);
         
         // Running this task again after 100 milliseconds
         mHandler.postDelayed(this, 100);
         
			} catch (Exception e) {
				e.printStackTrace();
			}
         
         } 
			};
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only drags update the flag; progress set by the refresh task leaves it
				// unchanged.
				if(fromUser)
				{
					onProgressFlag = progress; 
				}
				
				try {
					// Once playback moves past the dropped position the seek has taken effect, so
					// the dialog opened on drop closes. For example, with a drop at 40 it closes
					// when progress reaches 41.
					if(onProgressFlag<progress)
					{
						pdlg.cancel();
					}
					
				} catch (Exception e) {
				
					e.printStackTrace();
				}
				
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Stops the refresh loop so it does not move the thumb while the user drags it.
				mHandler.removeCallbacks(mUpdateTimeTask);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				try {
					// Removing before updateProgressBar below keeps a single refresh loop after
					// the drop.
					mHandler.removeCallbacks(mUpdateTimeTask);
					int totalDuration = videoviewid.getDuration();
					// Converts the 0 to 100 seekbar value into milliseconds of the video's
					// duration.
					int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);
					Log.e("onStopTrackingTouch ","onStopTrackingTouch "+ videoviewid.getCurrentPosition()+" "+videoviewid.getDuration());
					videoviewid.seekTo(currentPosition);
					 try {
						// The if guards only show; setCanceledOnTouchOutside runs in both cases.
						if(videoviewid.isPlaying())
						pdlg.show();
						pdlg.setCanceledOnTouchOutside(false);
					} catch (Exception e) {
						e.printStackTrace();
					}
					updateProgressBar();

				} catch (Exception e) {
					e.printStackTrace();

				}
			}
	 
	
	@Override
	public void finish() {
		
		super.finish();
		// Applies the custom transition to every finish, including the navigation calls above.
		overridePendingTransition(R.anim.animation, R.anim.animation2);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Saves the playback state and opens the other screen after the default back handling.
		minOrMaxButtonClickCall();
	}
	
		@Override
		protected void onPause() {
			super.onPause();
			// Pauses and keeps the position so onResume can redraw the labels.
			videoviewid.pause();	
		    Log.i("Value ", videoviewid.getDuration()+" seekValue "+ videoviewid.getCurrentPosition());
		    seekValue = videoviewid.getCurrentPosition();
		}

		@Override
		protected void onResume() {

			super.onResume();
			
			Log.i("Value ", "seekValue..dd "+seekValue);
			// Redraws the labels and seekbar from the position kept in onPause.
			long totalDuration = videoviewid.getDuration();
			 long currentDuration = seekValue;
			 
			            // Displaying Total Duration time
			            songTotalDurationLabel.setText(""+utils.milliSecondsToTimer(totalDuration));
			            // Displaying time completed playing
			            songCurrentDurationLabel.setText(""+utils.milliSecondsToTimer(currentDuration));
			            
			            // Updating progress bar
			            int progress = (int)(utils.getProgressPercentage(currentDuration, totalDuration));
			            songProgressBar.setProgress(progress);
			            // Restarts playback on resume only if it was playing before the pause.
			            if(isVideoPlaying && !videoviewid.isPlaying())
			            videoviewid.start();
					
		}
		
		@Override
	    public void onDestroy() {
	        // Stops the refresh loop and playback, then resets the completion flag so the next
	        // video screen can navigate on completion.
	        super.onDestroy();
	        Log.i("Value ","onDestroy max ");
	           mHandler.removeCallbacks(mUpdateTimeTask);
	           videoviewid.stopPlayback();
	            globalApplicationClass.setFlagForStopTwiceNewQuiz(0);
	            finish();
	       

	    }
}
