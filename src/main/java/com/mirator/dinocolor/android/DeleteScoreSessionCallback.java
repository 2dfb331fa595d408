/*
 * Drives DeleteScoreActivity from the session state. An opened session goes on to the permission
 * check and the delete. An error on an opened session, or a closed session, ends the activity.
 */
package com.mirator.dinocolor.android;

import com.facebook.Session;
import com.facebook.SessionState;

class DeleteScoreSessionCallback implements Session.StatusCallback
{
    final DeleteScoreActivity activity;

    DeleteScoreSessionCallback(DeleteScoreActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception)
    {
        // States that are neither opened nor closed, such as opening, do nothing until the next
        // change.
        if (session.isOpened()) {
            if (exception != null) {
                activity.closeSessionAndFinish();
                return;
            }

            activity.ensurePermissions(session);
        } else if (state.isClosed()) {
            activity.closeSessionAndFinish();
        }
    }
}
