/*
 * Turns the score request reply into ScoreEntry objects for ScoreboardActivity. An error closes
 * the screen. Otherwise each item of the data array gives a user id, name and score. The list is
 * sorted highest first, stored with setScores, and showing it is posted through the activity's
 * handler.
 */
package com.mirator.dinocolor.android;

import android.util.Log;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

class ScoreboardFetchCallback implements Request.Callback {
	final ScoreboardActivity activity;
	private final Session session;
	
	ScoreboardFetchCallback(ScoreboardActivity activity, Session session) {
		this.activity = activity;
		this.session = session;
	}

	@Override
	public void onCompleted(Response response) {
		FacebookRequestError error = response.getError();
		if (error != null) {
			Log.e(ScoreboardActivity.TAG, error.toString());
			activity.closeScreen();
		} else if (session == Session.getActiveSession() && response != null) {
			// This branch runs only while the session this callback was built with is still the
			// active one, so a reply from a replaced session is dropped.
			JSONArray data = (JSONArray) response.getGraphObject()
					.getProperty("data");
			ArrayList<ScoreEntry> scores = new ArrayList<ScoreEntry>();
			for (int i = 0; i < data.length(); ++i) {
				JSONObject entry = data.optJSONObject(i);
				// optInt gives 0 when an entry has no score.
				int score = entry.optInt("score");
				JSONObject user = entry.optJSONObject("user");
				String id = user.optString("id");
				String name = user.optString("name");
				scores.add(new ScoreEntry(id, name, score));
			}
			// Reverse of the ascending score order puts the highest first: 30, 90, 60 become 90,
			// 60, 30.
			Collections.sort(scores, Collections.reverseOrder());
			activity.setScores(scores);
			
			// Display runs later on the handler's thread, after setScores has stored the list.
			activity.handler.post(new ScoreboardRefreshRunnable(this));
		}
	}
}
