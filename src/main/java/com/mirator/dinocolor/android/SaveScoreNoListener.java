/*
 * Handles No: it keeps the first-time flag true so the dialog appears on the next save, then
 * leaves the flow and closes any open session.
 */
package com.mirator.dinocolor.android;

import android.content.DialogInterface;

class SaveScoreNoListener implements DialogInterface.OnClickListener
{
    final SaveScoreActivity activity;

    SaveScoreNoListener(SaveScoreActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        SaveScoreActivity.setFirstTime(activity.getApplicationContext(), true);
        activity.closeSessionAndFinish();
    }
}
