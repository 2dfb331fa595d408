// Stand-in for the social network SDK 3.x (see README). No login screen and no server: a session
// signs in one local player at once, grants the permissions the player does not decline, and calls back later
// on the main looper, as the SDK does after its login screen.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Session {

    private static Session activeSession;
    private static String playerId = "100001";
    private static String playerName = "Local Player";
    private static int tokens = 0;
    private static List<String> declined = new ArrayList<String>();

    final String applicationId;
    final String userId = playerId;
    final String userName = playerName;
    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
    private final List<String> permissions = new ArrayList<String>();
    private SessionState state;
    private String accessToken;

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static class NewPermissionsRequest {
        final List<String> permissions;

        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            this.permissions = permissions;
        }
    }

    private Session(String applicationId, StatusCallback callback) {
        this.applicationId = applicationId;
        callbacks.add(callback);
    }

    /**
     * Signs in another local player for the sessions opened from now on. Only tests call this.
     */
    public static void setPlayer(String id, String name) {
        playerId = id;
        playerName = name;
    }

    /**
     * Makes the player decline these permissions when they are asked for. Only tests call this.
     */
    public static void setDeclined(String... permissions) {
        declined = Arrays.asList(permissions);
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        activeSession = new Session(applicationId(activity), callback);
        activeSession.permissions.add("public_profile");
        activeSession.accessToken = "token-" + (++tokens);
        activeSession.changeState(SessionState.OPENED);
        return activeSession;
    }

    // The application id is the one the manifest gives the SDK.
    private static String applicationId(Activity activity) {
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void addCallback(StatusCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        for (String permission : request.permissions) {
            if (!permissions.contains(permission) && !declined.contains(permission)) {
                permissions.add(permission);
            }
        }
        changeState(SessionState.OPENED_TOKEN_UPDATED);
    }

    public void closeAndClearTokenInformation() {
        accessToken = null;
        permissions.clear();
        changeState(SessionState.CLOSED);
    }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    private void changeState(final SessionState newState) {
        state = newState;
        for (final StatusCallback callback : callbacks) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.call(Session.this, newState, null);
                }
            });
        }
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public SessionState getState() {
        return state;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public List<String> getPermissions() {
        return new ArrayList<String>(permissions);
    }
}
