/*
 * Handles the reply to the score read request made for SaveScoreActivity and decides whether the
 * new score gets saved. A request error marks the first-time flag and closes. An empty result, or
 * a stored score below activity.score, leads to saveScore. Anything else, including a parse
 * exception, closes the session.
 */
package com.mirator.dinocolor.android;

import android.util.Log;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

import org.json.JSONArray;

class ScoreFetchCallback implements Request.Callback {

	final SaveScoreActivity activity;
	
	ScoreFetchCallback(SaveScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompleted(Response response) {
		FacebookRequestError error = response.getError();
		if (error != null) { 
			// Resetting the first-time flag lets the next attempt start over after a failed read.
			SaveScoreActivity.setFirstTime(activity.getApplicationContext(), true);
			Log.e("Facebook DinoColor", "Getting Score to Facebook failed: "
					+ error.getErrorMessage());
			activity.closeSessionAndFinish();
		} else {
			Log.i("Facebook DinoColor", "Get score successfully");
			try {
				JSONArray data = response.getGraphObject().getInnerJSONObject().getJSONArray("data");
				System.out.println(data);
				if (data != null && data.length() == 0) {
					activity.saveScore();
				}
				else{
					// Only the first entry is compared: stored 50 against a new 70 saves, while
					// stored 70 against 70 closes.
					if (data.getJSONObject(0).getInt("score") < activity.score) {
						activity.saveScore();
					} else {
						activity.closeSessionAndFinish();
					}
				}
			} catch(Exception e) {
				// Any JSON or graph object failure while reading the reply ends the flow here,
				// without saving.
				System.out.println(e);
				activity.closeSessionAndFinish();
			}
		}
		
		
	}
	
}
