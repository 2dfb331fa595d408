/*
 * Reacts to session changes for ScoreboardActivity. The first open asks for permissions, later
 * opens fetch scores, and errors or closing close the screen.
 */
package com.mirator.dinocolor.android;

import com.facebook.Session;
import com.facebook.SessionState;

class ScoreboardSessionCallback implements Session.StatusCallback {

	final ScoreboardActivity activity;
	
	ScoreboardSessionCallback(ScoreboardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void call(Session session, SessionState state, Exception exception) {
		if (session.isOpened()) {
			if (exception != null) { 
				activity.closeScreen();
			} else if (activity.firstLoad) {

				// Clearing firstLoad afterwards means the next open callback goes on to
				// fetchScores.
				activity.ensurePermissions(session);

				activity.firstLoad = false;
			} else {
				activity.fetchScores();
			}
			
		} else if (state.isClosed()) {
			activity.closeScreen();
		}
	}
}
