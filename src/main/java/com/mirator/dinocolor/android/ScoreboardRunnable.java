package com.mirator.dinocolor.android;

/**
 * Posted by showScoreboard so the scoreboard starts on the UI thread.
 */
class ScoreboardRunnable implements Runnable
{
    final AndroidLauncher launcher;

    ScoreboardRunnable(AndroidLauncher launcher)
    {
        this.launcher = launcher;
    }

    @Override
    public void run()
    {
        launcher.startScoreboard();
    }

}
