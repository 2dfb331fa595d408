/*
 * Moves PublishScoreActivity through login and permission. An error on an opened session, or a
 * closed session, ends the activity with its current result. The first opened state runs the
 * permission check. Later opened states publish only when publish permission was granted.
 */
package com.mirator.dinocolor.android;

import com.facebook.Session;
import com.facebook.SessionState;

class PublishScoreSessionCallback implements Session.StatusCallback
{
    final PublishScoreActivity activity;

    PublishScoreSessionCallback(PublishScoreActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception)
    {
        if (session.isOpened()) {
            if (exception != null) {
                activity.finishWithResult();
                return;
            }

            //If it's the first time trying to connect ask for permission, else just publish the score
            if (activity.firstAttempt) {
                activity.ensurePermissions(session);
                // The flag is cleared after ensurePermissions returns, including when that call
                // published directly.
                activity.firstAttempt = false;
            } else {
                // get(0) is the list's only entry, the publish permission; a user who declined it
                // ends the flow with posted still false, so the result is RESULT_CANCELED.
                if (session.getPermissions().contains(PublishScoreActivity.publishPermissions.get(0))) {
                    activity.publishFeed();
                } else {
                    activity.finishWithResult();
                }
            }

        } else if (state.isClosed()) {
            activity.finishWithResult();
        }
    }
}
