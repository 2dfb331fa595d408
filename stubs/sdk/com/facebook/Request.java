// Stand-in for the social network SDK 3.x (see README). There is no graph server here: the graph is
// kept in memory, and every answer is computed from the requests sent before it.
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {

    public interface Callback {
        void onCompleted(Response response);
    }

    // Each player's score for the app and the names they signed in with, by player id.
    private static final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
    private static final Map<String, String> names = new LinkedHashMap<String, String>();
    // Each player's feed posts, by player id.
    private static final Map<String, JSONArray> feeds = new LinkedHashMap<String, JSONArray>();

    private final Session session;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.session = session;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public static Request newGraphPathRequest(Session session, String graphPath, Callback callback) {
        return new Request(session, graphPath, null, HttpMethod.GET, callback);
    }

    /**
     * In this stub no HTTP call is made, unlike the SDK, which sends the batch to the Graph API
     * off the main thread; here each request is answered later on the main looper from the
     * in-memory graph.
     */
    public static RequestAsyncTask executeBatchAsync(Request... requests) {
        return new RequestAsyncTask(requests).execute();
    }

    void complete() {
        Response response;
        try {
            response = answer();
        } catch (JSONException | NumberFormatException e) {
            response = error(e.toString());
        }
        callback.onCompleted(response);
    }

    /**
     * In this stub answers come from the static maps above, which every session in the process
     * shares and nothing here clears, unlike the SDK, whose answers come from the Graph API
     * server.
     */
    private Response answer() throws JSONException {
        if (session == null || !session.isOpened()) {
            return error("An active access token must be used to query information about the current user.");
        }
        String me = session.userId;
        boolean writes = httpMethod != HttpMethod.GET;
        if (writes && !session.getPermissions().contains("publish_actions")) {
            return error("(#200) Requires extended permission: publish_actions");
        }
        if (graphPath.equals("me/scores")) {
            if (httpMethod == HttpMethod.GET) {
                JSONArray data = new JSONArray();
                if (scores.containsKey(me)) {
                    data.put(score(me));
                }
                return data(data);
            }
            if (httpMethod == HttpMethod.POST) {
                scores.put(me, Integer.parseInt(parameters.getString("score")));
                names.put(me, session.userName);
            } else {
                scores.remove(me);
            }
            return success();
        }
        if (graphPath.equals(session.applicationId + "/scores") && !writes) {
            JSONArray data = new JSONArray();
            for (String player : scores.keySet()) {
                data.put(score(player));
            }
            return data(data);
        }
        if (graphPath.equals("me/feed") && httpMethod != HttpMethod.DELETE) {
            if (!feeds.containsKey(me)) {
                feeds.put(me, new JSONArray());
            }
            if (!writes) {
                return data(feeds.get(me));
            }
            JSONObject post = new JSONObject();
            for (String key : parameters.keySet()) {
                post.put(key, parameters.getString(key));
            }
            JSONArray feed = feeds.get(me);
            if (feed.length() > 0 && feed.getJSONObject(feed.length() - 1).toString().equals(post.toString())) {
                return error("(#506) Duplicate status message");
            }
            feed.put(post);
            return new Response(new GraphObject(new JSONObject().put("id", me + "_" + feed.length())), null);
        }
        return error("Unknown path components: /" + graphPath);
    }

    private static JSONObject score(String player) throws JSONException {
        JSONObject user = new JSONObject().put("id", player).put("name", names.get(player));
        return new JSONObject().put("score", scores.get(player)).put("user", user);
    }

    private static Response data(JSONArray data) throws JSONException {
        return new Response(new GraphObject(new JSONObject().put("data", data)), null);
    }

    private static Response success() throws JSONException {
        return new Response(new GraphObject(new JSONObject().put("success", true)), null);
    }

    private static Response error(String message) {
        return new Response(null, new FacebookRequestError(message));
    }
}
