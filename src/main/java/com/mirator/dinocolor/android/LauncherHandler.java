/*
 * Applies the screen-state codes from AndroidLauncher.setScreenState to the shared static ad
 * objects, which onCreate must set before any message arrives.
 */
package com.mirator.dinocolor.android;

import android.os.Handler;
import android.os.Message;
import android.view.View;

// 0 hides the banner, 1 shows it, 2 hides it and shows the interstitial once loaded.
class LauncherHandler extends Handler
{

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                AndroidLauncher.adView.setVisibility(View.GONE);
                break;
            case 1:
                AndroidLauncher.adView.setVisibility(View.VISIBLE);
                break;
            case 2:
                AndroidLauncher.adView.setVisibility(View.GONE);
                // If the interstitial has not finished loading, code 2 only hides the banner.
                if (AndroidLauncher.interstitialAd.isLoaded()) {
                    AndroidLauncher.interstitialAd.show();
                }
                break;
        }
    }

}
