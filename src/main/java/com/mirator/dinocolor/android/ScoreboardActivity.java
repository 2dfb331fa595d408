/*
 * Shows a ranked table of the app's Facebook scores. onCreate binds the views and then opens the
 * active session with ScoreboardSessionCallback, or calls fetchScores if the session is already
 * usable. fetchScores requests the app-id scores path and passes the response to
 * ScoreboardFetchCallback, which stores the list through setScores. showScores rebuilds the table
 * with one row per entry. The back key, the back-view click and closeScreen all close the session
 * and clear its token before finishing.
 */
package com.mirator.dinocolor.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.Request;
import com.facebook.Session;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ScoreboardActivity extends Activity {

    static final String TAG = ScoreboardActivity.class.getSimpleName();

    Typeface typeface;
    TextView highScoreView;
    Button goBackButton;
    DisplayMetrics displayMetrics;
    String scoreText;
    private LinearLayout scoresLayout;
    private ProgressBar progressBar;
    /**
     * Created in onCreate on the UI thread, so work posted to it runs there.
     */
    Handler handler;
    /**
     * Stays null until setScores runs; onCreate fetches only while it is null.
     */
    private ArrayList<ScoreEntry> scores = null;
    private static final List<String> friendsPermissions = Arrays.asList("user_friends");
    boolean firstLoad = true;

    /**
     * The friends permission is asked for through requestNewPublishPermissions, and fetching waits
     * for the session callback; if sending the request throws, scores are fetched with the current
     * permissions.
     */
    final void ensurePermissions(Session session) {
        List<String> permissions = session.getPermissions();
        if (!containsAll(friendsPermissions, permissions)) {
            try {
                session.requestNewPublishPermissions(new Session.NewPermissionsRequest(this, friendsPermissions));
            } catch (Exception ex) {
                System.out.println("facebook share exception :" + ex.toString());
                fetchScores();
            }
        } else {
            fetchScores();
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

    final void fetchScores() {
        // The path is built from the app id in string resources; for example, an id of 123 gives
        // "123/scores".
        String facebookAppId = getString(R.string.app_id);
        Session session = Session.getActiveSession();
        // The callback receives the session along with this activity.
        Request friendsRequest = Request.newGraphPathRequest(session, facebookAppId + "/scores", new ScoreboardFetchCallback(this, session));
        Request.executeBatchAsync(friendsRequest);
    }

    final void showScores() {
        // Clears old rows and hides the spinner before drawing, so repeated calls don't stack
        // rows; a null or empty list leaves the table empty.
        scoresLayout.removeAllViews();
        progressBar.setVisibility(View.INVISIBLE);
        if (getScores() == null || getScores().size() <= 0) {
            System.out.println("Error no scores");
        } else {
            try {
                // i is raised before use, so it becomes the 1-based rank shown before each name;
                // rank 1 is drawn in the highlight color and the rest in white.
                int i = 0;
                for (ScoreEntry scoreEntry : getScores()) {
                    scoreText = scoreEntry.getScore() + "";
                    LinearLayout row = new LinearLayout(this);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Margins are given in dp and converted to pixels: at density 2.0, 25 and 15
                    // become 50 and 30 pixels.
                    rowParams.setMargins((int) (25 * displayMetrics.density), (int) (15 * displayMetrics.density), (int) (25 * displayMetrics.density), 0);
                    row.setLayoutParams(rowParams);
                    row.setOrientation(LinearLayout.HORIZONTAL);

                    i++;
                    String displayName = i + "   " + scoreEntry.getName();
                    TextView nameView = new TextView(this);
                    if (i == 1) {
                        nameView.setTextColor(getResources().getColor(R.color.red_menu_item_selected));
                    } else {
                        nameView.setTextColor(getResources().getColor(R.color.solid_white));
                    }

                    nameView.setGravity(Gravity.LEFT);
                    // The weights .7 and .3 split each row's spare width 70:30 between name and
                    // score.
                    row.addView(nameView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, .7f));
                    nameView.setText(displayName);
                    nameView.setTextSize(20f);
                    nameView.setTypeface(typeface);

                    TextView scoreView = new TextView(this);
                    scoreView.setGravity(Gravity.RIGHT);
                    scoreView.setText(scoreText);
                    scoreView.setTypeface(typeface);
                    scoreView.setTextSize(20f);
                    if (i == 1) {
                        scoreView.setTextColor(getResources().getColor(R.color.red_menu_item_selected));
                    } else {
                        scoreView.setTextColor(getResources().getColor(R.color.solid_white));
                    }
                    row.addView(scoreView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, .3f));
                    scoresLayout.addView(row);
                }
            } catch (Exception ex) {
                System.out.println(ex);
            }
        }
    }

    /**
     * Only an opened session is closed, but finish runs in every case.
     */
    private void closeSessionAndFinish() {
        if (Session.getActiveSession() != null && Session.getActiveSession().getState().isOpened()) {
            Session.getActiveSession().closeAndClearTokenInformation();
        }
        this.finish();
    }

    /**
     * Public way for other classes to end the screen the same way the back key does.
     */
    public void closeScreen() {
        closeSessionAndFinish();
    }

    public void setScores(ArrayList<ScoreEntry> scoreList) {
        this.scores = scoreList;
    }

    public ArrayList<ScoreEntry> getScores() {
        return this.scores;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Passes the login or permission result to the session; with no active session the
            // call throws and the error is only printed.
            Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            System.out.println("on activity result de facebook " + e.toString());
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it closes the screen the same way the back
     * key does.
     */
    public void onBackClick(View v) {
        closeSessionAndFinish();
    }

    @Override
    public void onBackPressed() {
        closeSessionAndFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scoreboard);

        displayMetrics = this.getResources().getDisplayMetrics();

        typeface = Typeface.createFromAsset(getAssets(), "fonts/my_font.ttf");
        highScoreView = findViewById(R.id.textViewHighScore);
        highScoreView.setTypeface(typeface);
        goBackButton = findViewById(R.id.buttonGoBack);
        goBackButton.setTypeface(typeface);

        scoresLayout = findViewById(R.id.linearLayoutScoreboardTable);
        progressBar = findViewById(R.id.progressBarScoreboard);
        // The spinner stays visible while loading, and showScores hides it.
        progressBar.setVisibility(View.VISIBLE);
        handler = new Handler();

        // A new instance starts with null scores and so fetches them; if scores were already set,
        // they are drawn directly.
        if (getScores() == null) {
            progressBar.setVisibility(View.VISIBLE);
            Session session = Session.getActiveSession();
            // A missing session, token, open state or permission opens a new session with the
            // login UI allowed; otherwise scores are fetched at once.
            if (session == null || session.getAccessToken() == null || !session.getState().isOpened() || session.getPermissions().size() == 0) {
                Session.openActiveSession(this, true, new ScoreboardSessionCallback(this));
            } else {
                fetchScores();
            }
        } else {
            showScores();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
