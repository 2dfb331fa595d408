package com.mirator.dinocolor.android;

/**
 * Posted by publishScore so the publish activity starts on the UI thread.
 */
class PublishScoreRunnable implements Runnable
{
    final AndroidLauncher launcher;

    PublishScoreRunnable(AndroidLauncher launcher)
    {
        this.launcher = launcher;
    }

    @Override
    public void run()
    {
        launcher.startPublishScore();
    }

}
