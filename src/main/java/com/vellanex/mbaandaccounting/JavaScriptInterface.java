/*
 * Bridges a WebView's JavaScript to the quiz. question_result stores the answer in
 * Global.userAnswer, then on the UI thread calls quizOrOptionTouch on its NewQuiz only while
 * ontuchflag is 0, setting it to 1.
 */
package com.vellanex.mbaandaccounting;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

class JavaScriptInterface extends Activity {

		/**
		 * Static, so the context passed to the most recent instance is shared by all instances.
		 */
		public static Context mContext; int index=0;
		NewQuiz nq=new NewQuiz();
		/** Instantiate the interface and set the context */
	    JavaScriptInterface(Context c) {
	    
	        mContext = c;
			
	    }

	    @JavascriptInterface
	    public void question_result(String userAnswer)
	    {

			Log.d("correct answer---------XmL",userAnswer);
			Global.userAnswer=userAnswer;
			runOnUiThread(new Runnable() {
				public void run() {

					// The flag lets the touch handler run once per NewQuiz instance, however many
					// answers arrive.
					if (nq.ontuchflag == 0) {
						nq.quizOrOptionTouch();
						nq.ontuchflag = 1;
					}

				}
			});
				
			
}

	
	 
}
