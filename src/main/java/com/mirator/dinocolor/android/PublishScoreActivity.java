/*
 * Posts the player's score to the Facebook feed and reports the outcome back to AndroidLauncher as
 * the activity result. onCreate reads the score extra and opens or reuses the active session.
 * PublishScoreSessionCallback runs ensurePermissions on the first opened state, and on later
 * states publishes only if publish permission was granted. PublishScoreRequestCallback sets posted
 * on success and calls finishWithResult, which closes the session and returns RESULT_OK only when
 * posted is true.
 */
package com.mirator.dinocolor.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Session;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * This activity publishes the player's score to the Facebook feed.
 */
public class PublishScoreActivity extends Activity{

    /**
     * Package-visible so PublishScoreSessionCallback can check its first entry in the granted
     * permissions.
     */
    static final List<String> publishPermissions = Arrays.asList("publish_actions");
    /**
     * Score from the intent extra, 0 when the extra is absent.
     */
    int score;
    /**
     * Set only by PublishScoreRequestCallback after an error-free post; it picks RESULT_OK over
     * RESULT_CANCELED.
     */
    public boolean posted = false;
    /**
     * Cleared after the first opened-session callback, so later callbacks, such as the one after
     * the permission dialog, check the granted permissions instead of asking again.
     */
    boolean firstAttempt = true;

    /**
     * When a permission request goes out, publishing waits for the session callback; if sending it
     * throws, the post is tried anyway.
     */
    final void ensurePermissions(Session session) {
        List<String> permissions = session.getPermissions();
        if (!containsAll(publishPermissions, permissions)) {
            try {
                session.requestNewPublishPermissions(new Session.NewPermissionsRequest(this, publishPermissions));
            } catch (Exception ex) {
                System.out.println("facebook share exception :" + ex.toString());
                publishFeed();
            }

        } else {
            publishFeed();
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


    // Creates a Facebook session if necessary.
    private void ensureSessionOpen() {
        Session session = Session.getActiveSession();
        // The same reopen test as the other Facebook activities: a missing session, token, open
        // state or permission opens a new session with the login UI allowed.
        if (session == null || session.getAccessToken() == null || !session.getState().isOpened()  || session.getPermissions().size() ==0) {
            Session.openActiveSession(this, true, new PublishScoreSessionCallback(this));
        } else {
            // The permission request answers through the session's callbacks, so this activity
            // joins them.
            session.addCallback(new PublishScoreSessionCallback(this));
            ensurePermissions(session);
        }
    }

    // Sends the score data to Facebook.
    final void publishFeed() {
        Bundle params = new Bundle();
        params.putString("name", "DinoColor");
        // For example, a score of 120 gives "My score is 120 !".
        params.putString("description","My score is " + score + " !");
        params.putString("picture","http://www.studio.example/dinocolor/share/dinocolor136.jpg");

        Request.Callback callback= new PublishScoreRequestCallback( this);

        Request request = new Request(Session.getActiveSession(), "me/feed", params,
                HttpMethod.POST, callback);

        // The POST runs in an AsyncTask off the UI thread, and PublishScoreRequestCallback
        // receives the response.
        RequestAsyncTask task = new RequestAsyncTask(request);
        task.execute();
    }

    final void showPublishError(){
        Toast toast = Toast.makeText(this, "Error al intentar publicar el Score en Facebook", Toast.LENGTH_SHORT);
        toast.show();


    }

    // Finishes the activity with a result based on whether the post succeeded.
    public void finishWithResult() {
        if (Session.getActiveSession() != null && Session.getActiveSession().getState().isOpened()) {
            Session.getActiveSession().closeAndClearTokenInformation();
        }

        Intent result = new Intent();
        // Every path that finishes without a successful post, session errors included, returns
        // RESULT_CANCELED, which AndroidLauncher ignores.
        if (posted) {
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED, result);
        }
        finish();
    }

    // Handles the response from the user's permissions session.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
        }catch(Exception e){
            System.out.println("on activity result de facebook " + e.toString());
        }
    }


    // Overrides Activity methods.

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook);

        Intent intent = getIntent();

        // Defaults to 0 when the launcher sent no score.
        score = intent.getIntExtra("score", 0);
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
