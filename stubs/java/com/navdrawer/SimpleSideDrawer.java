// Stand-in for the SimpleSideDrawer library (com.navdrawer). Here it is a working right-hand drawer: the
// menu layout is inflated into the activity's content frame (android.R.id.content), on top of the
// activity's own layout and aligned right, hidden until toggled. Living in the activity's view tree, its
// views are found by the activity's findViewById. isClosed() may be read from any thread.
package com.navdrawer;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SimpleSideDrawer {

	private final Activity activity;
	private View behindView;
	private volatile boolean closed = true;

	public SimpleSideDrawer(Activity activity) {
		this.activity = activity;
	}

	// Call after the activity's setContentView: setContentView empties the content frame.
	public View setRightBehindContentView(int layoutId) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		if (behindView != null && behindView.getParent() == content) {
			content.removeView(behindView);
		}
		behindView = LayoutInflater.from(activity).inflate(layoutId, content, false);
		ViewGroup.LayoutParams inflated = behindView.getLayoutParams();
		int width = inflated != null ? inflated.width : ViewGroup.LayoutParams.WRAP_CONTENT;
		content.addView(behindView, new FrameLayout.LayoutParams(width,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		// Taps on the open drawer stay in the drawer instead of reaching the layout beneath.
		behindView.setClickable(true);
		behindView.setVisibility(View.GONE);
		closed = true;
		return behindView;
	}

	public void toggleRightDrawer() {
		if (closed) {
			open();
		} else {
			close();
		}
	}

	public boolean isClosed() {
		return closed;
	}

	public void close() {
		if (behindView != null) {
			behindView.setVisibility(View.GONE);
		}
		closed = true;
	}

	private void open() {
		if (behindView == null) {
			return;
		}
		behindView.setVisibility(View.VISIBLE);
		behindView.bringToFront();
		closed = false;
	}
}
