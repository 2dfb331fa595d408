package com.mirator.dinocolor.android;

/**
 * Posted by submitScore so the save activity starts on the UI thread.
 */
class SaveScoreRunnable implements Runnable
{
    final AndroidLauncher launcher;

    SaveScoreRunnable(AndroidLauncher launcher)
    {
        this.launcher = launcher;
    }

    @Override
    public void run()
    {
        launcher.startSaveScore();
    }

}
