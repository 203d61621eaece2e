package com.vellanex.mbaandaccounting;

import android.view.animation.Animation;
import android.webkit.WebView;

/**
 * Listener of the first half of the flashcard flip: when the shown side has turned edge-on, it
 * posts SwapViews, which shows the other side and turns it in.
 */
public final class DisplayNextView implements Animation.AnimationListener {
	private boolean mCurrentView;
	WebView image1;
	WebView image2;

	public DisplayNextView(boolean currentView, WebView image1, WebView image2) {
		mCurrentView = currentView;
		this.image1 = image1;
		this.image2 = image2;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		// Posting to image1's queue makes the swap run after this callback returns. mCurrentView
		// is passed to SwapViews unchanged.
		image1.post(new SwapViews(mCurrentView, image1, image2));
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
