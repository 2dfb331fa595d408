/*
 * Deletes the signed-in user's Facebook scores through the Graph API, then ends. onCreate opens a
 * new session or reuses the active one. DeleteScoreSessionCallback reacts to session changes by
 * calling ensurePermissions, which asks for publish permission when it is missing and otherwise
 * sends the DELETE. DeleteScoreRequestCallback then calls closeSessionAndFinish, which clears the
 * token and finishes.
 */
package com.mirator.dinocolor.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * This activity delete the scores of the active user in facebook
 */
public class DeleteScoreActivity extends Activity {

    /**
     * The single permission that must be granted before scores are deleted.
     */
    private static final List<String> publishPermissions = Arrays.asList("publish_actions");


    /**
     * When the permission request goes out, deletion waits for the session callback after the user
     * answers; if sending the request throws, the delete is tried anyway with the current
     * permissions.
     */
    final void ensurePermissions(Session session) {
        List<String> permissions = session.getPermissions();
        if (!containsAll(publishPermissions, permissions)) {
            try {
                session.requestNewPublishPermissions(new Session.NewPermissionsRequest(this, publishPermissions));
            } catch (Exception ex) {
                System.out.println("facebook share exception :" + ex.toString());
                deleteScores();

            }

        } else {
            deleteScores();
        }
    }

    /**
     * Returns true when each required entry is present in requested; an empty required list gives
     * true.
     */
    private boolean containsAll(Collection<String> required, Collection<String> requested) {
        for (String r : required) {
            if (!requested.contains(r)) {
                return false;
            }
        }
        return true;
    }


    // Creates a Facebook session if necessary.
    private void ensureSessionOpen() {

        Session session = Session.getActiveSession();
        // A missing session, token, open state or granted permission opens a fresh session with
        // the login UI allowed (second argument true); the callback carries the flow on once it
        // opens.
        if (session == null || session.getAccessToken() == null || !session.getState().isOpened() || session.getPermissions().size() == 0) {
            Session.openActiveSession(this, true, new DeleteScoreSessionCallback(this));
        } else {
            // The permission request answers through the session's callbacks, so this activity
            // joins them.
            session.addCallback(new DeleteScoreSessionCallback(this));
            ensurePermissions(session);
        }
    }

    // Deletes the user's scores on Facebook.
    private void deleteScores() {
        Bundle params = new Bundle();

        // DELETE on me/scores with empty params; DeleteScoreRequestCallback ends the activity
        // whatever the response.
        Request request = new Request(
                Session.getActiveSession(),
                "me/scores",
                params,
                HttpMethod.DELETE,
                new DeleteScoreRequestCallback(this));

        Request.executeBatchAsync(request);
    }


    // Cierra la sesión de Facebook y sale de la activity.
    public void closeSessionAndFinish() {
        // Only an opened session is closed, but finish runs in every case.
        if (Session.getActiveSession() != null && Session.getActiveSession().getState().isOpened()) {
            Session.getActiveSession().closeAndClearTokenInformation();
        }
        this.finish();
    }

    // Handles the response from the user's permissions session.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Passes the login or permission dialog's result to the session so its callbacks fire;
            // with no active session the call throws and the error is only printed.
            Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            System.out.println("on activity result de facebook " + e.toString());
        }
    }


    // Overrides Activity methods.

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook);
        ensureSessionOpen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
