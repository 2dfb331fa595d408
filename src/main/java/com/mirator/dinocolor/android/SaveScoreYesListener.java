/*
 * Handles Yes: it stores false so later saves skip the dialog, then opens the session to fetch and
 * save the score.
 */
package com.mirator.dinocolor.android;

import android.content.DialogInterface;

class SaveScoreYesListener implements DialogInterface.OnClickListener
{
    final SaveScoreActivity activity;

    SaveScoreYesListener(SaveScoreActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        SaveScoreActivity.setFirstTime(activity.getApplicationContext(), false);
        activity.ensureSessionOpen();
    }

}
