package com.mirator.dinocolor.android;

import com.facebook.Request;
import com.facebook.Response;

class PublishScoreRequestCallback implements Request.Callback
{
    final PublishScoreActivity activity;

    PublishScoreRequestCallback(PublishScoreActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Response response)
    {
        // A failed response shows a toast to the user and prints the error; only a post without
        // error counts as posted.
        if (response.getError() != null) {
            activity.showPublishError();
            System.out.println("Error al intentar publicar el Score en Facebook");

        } else {
            System.out.println("Posted successfully");
            activity.posted = true;
        }
        // Closes the session and sets the result that AndroidLauncher reads in onActivityResult.
        activity.finishWithResult();
    }


}
