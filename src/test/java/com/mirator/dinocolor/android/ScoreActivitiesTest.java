/*
 * Runs the four score activities under Robolectric. A fake player is set on Session, each activity
 * is started with a "score" extra, and the main looper is idled so that dialogs, requests and
 * session callbacks finish. Results are read back through the scoreboard activity's table and the
 * graph's "me/feed" list. Before each test, declined permissions are set with none named and the
 * scores of players 101 and 102 are deleted, so each test starts from an empty scoreboard.
 */
package com.mirator.dinocolor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivitiesTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup runs create, start and resume. The idle then lets queued session and request callbacks
     * finish before the activity is returned.
     */
    private static <T extends Activity> T start(Class<T> type, int score) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("score", score);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The latest AlertDialog's button of the given kind is clicked, then the looper runs whatever
     * the click queued.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * This is false both with no active session and with a closed one. The tests use it to check
     * that each activity closes the session it opened.
     */
    private static boolean sessionOpen() {
        return Session.getActiveSession() != null && Session.getActiveSession().isOpened();
    }

    /** Saves as a returning player, who is no longer asked. */
    private static SaveScoreActivity save(String id, String name, int score) {
        // Clearing the first-time flag skips the save dialog, so the activity posts or finishes on
        // its own.
        Session.setPlayer(id, name);
        SaveScoreActivity.setFirstTime(RuntimeEnvironment.getApplication(), false);
        return start(SaveScoreActivity.class, score);
    }

    /** The scoreboard's rows, each as its name and score cells. */
    private static List<String> scoreboard() {
        // Rows come back as rank and name, then score, for example "1   Ann | 5". Backing out
        // afterwards lets the scoreboard close its session before the next step.
        ScoreboardActivity activity = start(ScoreboardActivity.class, 0);
        LinearLayout table = (LinearLayout) activity.findViewById(R.id.linearLayoutScoreboardTable);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < table.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) table.getChildAt(i);
            rows.add(((TextView) row.getChildAt(0)).getText() + " | " + ((TextView) row.getChildAt(1)).getText());
        }
        activity.onBackPressed();
        idle();
        return rows;
    }

    private static void delete(String id) {
        // Deletion needs only the player's id, so the name is left empty.
        Session.setPlayer(id, "");
        start(DeleteScoreActivity.class, 0);
    }

    private static JSONArray feed(Activity activity) {
        final JSONArray[] feed = new JSONArray[1];
        // A session is opened on the given activity just to read the feed, and closed again before
        // returning. The tests take the array's last entry as the newest post.
        Session.openActiveSession(activity, true, new Session.StatusCallback() {
            @Override
            public void call(Session session, SessionState state, Exception exception) {
            }
        });
        Request.executeBatchAsync(Request.newGraphPathRequest(Session.getActiveSession(), "me/feed", new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                feed[0] = (JSONArray) response.getGraphObject().getProperty("data");
            }
        }));
        idle();
        Session.getActiveSession().closeAndClearTokenInformation();
        idle();
        return feed[0];
    }

    @Before
    public void clearTheScores() {
        // No permission is named here, which is why publishing in the next tests is not refused.
        Session.setDeclined();
        delete("101");
        delete("102");
    }

    @Test
    public void savingAsksTheFirstTimeAndPostsOnlyAHigherScore() {
        Session.setPlayer("101", "Ann");
        SaveScoreActivity activity = start(SaveScoreActivity.class, 5);
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("Do you want to save your score?"));
        // Declining finishes the activity but keeps the first-time flag and saves nothing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertTrue(SaveScoreActivity.isFirstTime(activity));
        assertEquals(new ArrayList<String>(), scoreboard());

        activity = start(SaveScoreActivity.class, 5);
        // Accepting saves 5, clears the first-time flag and closes the session it used.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertFalse(sessionOpen());
        assertFalse(SaveScoreActivity.isFirstTime(activity));
        assertEquals(List.of("1   Ann | 5"), scoreboard());

        Dialog asked = ShadowDialog.getLatestDialog();
        // A returning player sees no new dialog: the latest dialog is still the one answered
        // above. A lower score (3) or an equal one (5) leaves the row unchanged, and only 8
        // replaces it.
        assertTrue(start(SaveScoreActivity.class, 3).isFinishing());
        assertTrue(start(SaveScoreActivity.class, 5).isFinishing());
        assertEquals(asked, ShadowDialog.getLatestDialog());
        assertEquals(List.of("1   Ann | 5"), scoreboard());
        assertTrue(start(SaveScoreActivity.class, 8).isFinishing());
        assertEquals(List.of("1   Ann | 8"), scoreboard());
    }

    @Test
    public void publishingPostsTheScoreToTheFeed() throws JSONException {
        Session.setPlayer("101", "Ann");
        PublishScoreActivity activity = start(PublishScoreActivity.class, 42);
        // Publishing finishes with RESULT_OK, closes its session and leaves "My score is 42 !" as
        // the newest post.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(sessionOpen());
        JSONArray feed = feed(activity);
        assertEquals("My score is 42 !", feed.getJSONObject(feed.length() - 1).getString("description"));

        // Over the scoreboard's open session, which lacks the publish permission, it asks for it
        // and then posts.
        start(ScoreboardActivity.class, 0);
        activity = start(PublishScoreActivity.class, 43);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        feed = feed(activity);
        assertEquals("My score is 43 !", feed.getJSONObject(feed.length() - 1).getString("description"));
    }

    @Test
    public void anErrorAnswerOrARefusedPermissionPostsNothing() throws JSONException {
        Session.setPlayer("102", "Bob");
        start(PublishScoreActivity.class, 7);
        // The graph refuses the same post twice in a row.
        PublishScoreActivity again = start(PublishScoreActivity.class, 7);
        assertTrue(again.isFinishing());
        // The refused repeat ends with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());

        Session.setDeclined("publish_actions");
        // With "publish_actions" declined, the post is cancelled and the newest post is still the
        // first score of 7.
        PublishScoreActivity refused = start(PublishScoreActivity.class, 8);
        assertTrue(refused.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
        JSONArray feed = feed(refused);
        assertEquals("My score is 7 !", feed.getJSONObject(feed.length() - 1).getString("description"));

        // Saving under the same refusal finishes and closes its session without adding a row.
        assertTrue(save("102", "Bob", 9).isFinishing());
        assertFalse(sessionOpen());
        assertEquals(new ArrayList<String>(), scoreboard());
    }

    @Test
    public void theScoreboardListsEveryPlayerHighestFirst() {
        save("101", "Ann", 5);
        save("102", "Bob", 9);
        ScoreboardActivity activity = start(ScoreboardActivity.class, 0);
        LinearLayout table = (LinearLayout) activity.findViewById(R.id.linearLayoutScoreboardTable);
        assertEquals(2, table.getChildCount());
        // The first row's cells use the selected red and every other row's cells use white; the
        // progress bar is hidden once the rows are in.
        int red = activity.getResources().getColor(R.color.red_menu_item_selected);
        int white = activity.getResources().getColor(R.color.solid_white);
        String[][] expected = {{"1   Bob", "9"}, {"2   Ann", "5"}};
        for (int i = 0; i < 2; i++) {
            LinearLayout row = (LinearLayout) table.getChildAt(i);
            for (int cell = 0; cell < 2; cell++) {
                TextView view = (TextView) row.getChildAt(cell);
                assertEquals(expected[i][cell], view.getText().toString());
                assertEquals(i == 0 ? red : white, view.getCurrentTextColor());
            }
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBarScoreboard).getVisibility());

        // The back button finishes the activity and closes its session.
        activity.findViewById(R.id.buttonGoBack).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(sessionOpen());

        // A session closed under the scoreboard closes it.
        activity = start(ScoreboardActivity.class, 0);
        Session.getActiveSession().closeAndClearTokenInformation();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletingRemovesThePlayersScores() {
        save("101", "Ann", 5);
        save("102", "Bob", 9);
        Session.setPlayer("102", "Bob");
        // Deleting Bob's score leaves only Ann's row.
        DeleteScoreActivity activity = start(DeleteScoreActivity.class, 0);
        assertTrue(activity.isFinishing());
        assertFalse(sessionOpen());
        assertEquals(List.of("1   Ann | 5"), scoreboard());

        // The same over the scoreboard's open session, once it has asked for the permission.
        Session.setPlayer("101", "Ann");
        start(ScoreboardActivity.class, 0);
        activity = start(DeleteScoreActivity.class, 0);
        assertTrue(activity.isFinishing());
        assertEquals(new ArrayList<String>(), scoreboard());
    }
}
