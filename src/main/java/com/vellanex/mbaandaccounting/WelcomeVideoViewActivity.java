package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * The welcome video, opened from the welcome page's link. Plays the video view of its layout, as
 * HowToUseVideoActivity does, and returns to the welcome page when the video completes.
 */
public class WelcomeVideoViewActivity extends Activity {

	private VideoView videoviewid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_video_view_activity);

		videoviewid = (VideoView) findViewById(R.id.videoviewid);
		videoviewid.start();
		// Finishing on completion returns to the screen that opened this one. Back does the same
		// without waiting for the end.
		videoviewid.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				finish();
			}
		});
	}
}
