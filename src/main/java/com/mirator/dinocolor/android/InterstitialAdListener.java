/*
 * Keeps the shared static interstitial in AndroidLauncher loaded, so LauncherHandler can find one
 * ready; the handlers use the static field, not the stored launcher.
 */
package com.mirator.dinocolor.android;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

// Requests a new interstitial after a failed load and when an interstitial is closed.
class InterstitialAdListener extends AdListener
{
    final AndroidLauncher launcher;

    InterstitialAdListener(AndroidLauncher launcher)
    {
        this.launcher = launcher;
    }

    @Override
    public void onAdLoaded(){}

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        // Each failed load starts another load right away with a fresh request.
        AdRequest request = new AdRequest.Builder().build();
        AndroidLauncher.interstitialAd.loadAd(request);
    }

    @Override
    public void onAdClosed(){
        // An interstitial is shown only once per load, so closing one loads the next.
        AdRequest request = new AdRequest.Builder().build();
        AndroidLauncher.interstitialAd.loadAd(request);
    }


}
