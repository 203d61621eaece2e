/*
 * Runnable that swaps which of two web views is shown and flips the newly shown one into place
 * with a half-second decelerating 3D rotation. The flag chooses the direction: true hides image1
 * and reveals image2, and false does the reverse.
 */
package com.vellanex.mbaandaccounting;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;

public final class SwapViews implements Runnable {
	private boolean mIsFirstView;
	WebView image1,image2;

	public SwapViews(boolean isFirstView, WebView image1, WebView image2) {
		mIsFirstView = isFirstView;
		this.image1 = image1;
		this.image2 = image2;
	}

	/**
	 * The pivot comes from image1's size even when image2 is animated; e.g. 400 by 300 px gives
	 * (200, 150). Fill-after keeps the final frame once the rotation ends.
	 */
	public void run() {
		final float centerX = image1.getWidth() / 2.0f;
		final float centerY = image1.getHeight() / 2.0f;
		Flip3dAnimation rotation;

		if (mIsFirstView) {
			image1.setVisibility(View.GONE);
			image2.setVisibility(View.VISIBLE);
			image2.requestFocus();

			rotation = new Flip3dAnimation(-90, 0, centerX, centerY);
		} else {
			image2.setVisibility(View.GONE);
			image1.setVisibility(View.VISIBLE);
			image1.requestFocus();

			rotation = new Flip3dAnimation(90, 0, centerX, centerY);
		}

		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new DecelerateInterpolator());

		if (mIsFirstView) {
			image2.startAnimation(rotation);
		} else {
			image1.startAnimation(rotation);
		}
	}
}
