/*
 * Saves the player's score to the Facebook scores endpoint, asking once whether to do so. onCreate
 * reads the score, then shows a Yes/No dialog while the stored first-time flag is true, or else
 * goes straight to ensureSessionOpen. ensureSessionOpen either opens a session or fetches the
 * current scores, and ScoreFetchCallback gets that response. saveScore posts the score only when
 * it is positive. Yes stores false and goes on; No stores true and finishes, so the dialog appears
 * again next time.
 */
package com.mirator.dinocolor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * This activity saves the player's score on Facebook.
 */
public class SaveScoreActivity extends Activity {

    /**
     * Score from the intent extra; 0 when absent, and saveScore never posts 0.
     */
    int score;
    static final List<String> publishPermissions = Arrays.asList("publish_actions");
    /**
     * Set by closeSessionAndFinish only when it actually closes an open session.
     */
    boolean sessionClosed = false;

    /**
     * Defaults to true when the preference has never been written, so a fresh install shows the
     * dialog.
     */
    public static Boolean isFirstTime(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("pref_first_time", true);
    }

    // Stores whether the save prompt is shown the next time.
    public static void setFirstTime(Context context, boolean firstTime) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        // commit writes synchronously, so the flag is stored before the dialog's next step runs.
        pref.edit().putBoolean("pref_first_time", firstTime).commit();
    }

    /**
     * Whether the permission request goes out or sending it throws, control returns to
     * ensureSessionOpen; with an open, permitted session that fetches the scores.
     */
    final void ensurePermissions(Session session) {
        List<String> permissions = session.getPermissions();
        if (!containsAll(publishPermissions, permissions)) {
            try {
                session.requestNewPublishPermissions(new Session.NewPermissionsRequest(this, publishPermissions));
            } catch (Exception ex) {
                System.out.println("facebook share exception :" + ex.toString());
                ensureSessionOpen();
            }

        } else {
            ensureSessionOpen();
        }
    }

    private boolean containsAll(Collection<String> required, Collection<String> requested) {
        for (String r : required) {
            if (!requested.contains(r)) {
                return false;
            }
        }
        return true;
    }

    boolean permissionsRequested = false;

    private void showSaveDialog() {
        // The dialog cannot be cancelled, so the user must choose Yes or No, and each listener
        // sets the stored flag.
        new AlertDialog.Builder(this).setTitle("Save score").setCancelable(false).setMessage("Do you want to save your score?")
                .setPositiveButton("Yes", new SaveScoreYesListener(this))
                .setNegativeButton("No", new SaveScoreNoListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    // Creates a Facebook session if necessary.
    final void ensureSessionOpen() {

        Session session = Session.getActiveSession();
        // A missing session, token, open state or permission opens a new session with the login UI
        // allowed; otherwise the existing scores are fetched first.
        if (session == null || session.getAccessToken() == null || !session.getState().isOpened() || session.getPermissions().size() == 0) {
            Session.openActiveSession(this, true, new SaveScoreSessionCallback(this));
        } else {
            fetchScores();
        }
    }

    // Fetches the user's scores.
    final void fetchScores() {
        Bundle params = new Bundle();

        // GET on me/scores; ScoreFetchCallback receives the response.
        Request scoreRequest = new Request(
                Session.getActiveSession(),
                "me/scores",
                params,
                HttpMethod.GET,
                new ScoreFetchCallback(this));

        Request.executeBatchAsync(scoreRequest);
    }

    final void saveScore() {
        // A zero or negative score sends no request, so no ScorePostCallback runs; a missing extra
        // (score 0) therefore saves nothing.
        if (score > 0) {
            Bundle params = new Bundle();
            // Graph params are strings, so a score of 250 is sent as "250".
            params.putString("score", score + "");

            Request scoreRequest = new Request(
                    Session.getActiveSession(),
                    "me/scores",
                    params,
                    HttpMethod.POST,
                    new ScorePostCallback(this));

            Request.executeBatchAsync(scoreRequest);
        }
    }

    // Cierra la sesión de Facebook y sale de la activity.
    public void closeSessionAndFinish() {
        // sessionClosed records that this call closed the session itself.
        if (Session.getActiveSession() != null && Session.getActiveSession().getState().isOpened()) {
            sessionClosed= true;
            Session.getActiveSession().closeAndClearTokenInformation();
        }
        this.finish();
    }

    // Handles the response from the user's permissions session.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Passes the login or permission result to the session so its callbacks run; with no
            // active session the call throws and the error is only printed.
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

        Intent intent = getIntent();
        score = intent.getIntExtra("score", 0);
        // A true flag means ask first; false, stored after an earlier Yes, saves without asking.
        if(isFirstTime(this)){
            showSaveDialog();
        }else{
            ensureSessionOpen();
        }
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
