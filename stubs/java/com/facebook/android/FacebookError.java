// Stand-in for the old Facebook Android SDK's FacebookError (com.facebook.android): an error answered by
// Facebook. See Facebook and AsyncFacebookRunner.
package com.facebook.android;

public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
