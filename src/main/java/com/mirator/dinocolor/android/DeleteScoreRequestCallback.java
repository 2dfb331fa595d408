/*
 * Ends the delete flow: it logs whether the Graph request failed, then closes the session and
 * finishes DeleteScoreActivity whatever the outcome.
 */
package com.mirator.dinocolor.android;

import android.util.Log;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

class DeleteScoreRequestCallback implements Request.Callback
{
    final DeleteScoreActivity activity;

    DeleteScoreRequestCallback(DeleteScoreActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Response response)
    {
        FacebookRequestError error = response.getError();
        if (error != null) {
            Log.e("Facebook DinoColor", "Posting Score to Facebook failed: " + error.getErrorMessage());
        } else {
            Log.i("Facebook DinoColor", "Score posted successfully to Facebook");
        }

        // Runs on both success and error, so the activity closes once the response arrives.
        activity.closeSessionAndFinish();
    }
}
