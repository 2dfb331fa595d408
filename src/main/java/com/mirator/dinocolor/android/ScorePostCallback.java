/*
 * Ends the score save flow once the post request returns, logging whether it succeeded.
 */
package com.mirator.dinocolor.android;

import android.util.Log;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

class ScorePostCallback implements Request.Callback {
	
	final SaveScoreActivity activity;
	
	ScorePostCallback(SaveScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted(Response response) {
		FacebookRequestError error = response.getError();
		if (error != null) { 
			Log.e("Facebook DinoColor", "Posting Score to Facebook failed: "
					+ error.getErrorMessage());
		} else {
			Log.i("Facebook DinoColor", "Score posted successfully to Facebook");
		}
		// Runs on both outcomes, so a failed post still closes the session and finishes the
		// activity.
		activity.closeSessionAndFinish();
	}
}
