package com.mirator.dinocolor.android;

import com.facebook.Session;
import com.facebook.SessionState;

import java.util.List;

class SaveScoreSessionCallback implements Session.StatusCallback {

	final SaveScoreActivity activity;
	
	SaveScoreSessionCallback(SaveScoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void call(Session session, SessionState state, Exception exception) {
		if (session.isOpened()) {
			
			List<String> permissions = session.getPermissions();
		    for (int i = 0; i < permissions.size(); i++) {
		        System.out.println(permissions.get(i));
		    }
			
			// Only the first entry of publishPermissions is checked. The first time it is missing,
			// permissions are requested; permissionsRequested makes a second miss close instead of
			// asking again.
			if (!permissions.contains(SaveScoreActivity.publishPermissions.get(0))) {
				if (activity.permissionsRequested) {
					activity.closeSessionAndFinish();
					return;
				}
				else {
					activity.permissionsRequested = true;
					activity.ensurePermissions(session);
					return;
				}
			}
			
			else {
				activity.fetchScores(); 
			}			
			
		} else if (state.isClosed()) {
			// A close not flagged by sessionClosed resets the first-time flag; a flagged close
			// only clears the flag.
			if (!activity.sessionClosed) {
				SaveScoreActivity.setFirstTime(activity.getApplicationContext(), true);
			} else {
				activity.sessionClosed = false;
			}
			activity.closeSessionAndFinish();
		}
	}
}
