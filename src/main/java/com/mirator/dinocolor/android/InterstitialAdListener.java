package com.mirator.dinocolor.android;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

// Requests a new interstitial after a failed load and on the listener's c() event.
class InterstitialAdListener extends AdListener
{
    final AndroidLauncher launcher;

    InterstitialAdListener(AndroidLauncher launcher)
    {
        super();
        this.launcher = launcher;
    }

    @Override
    public void a(){}

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        // Each failure builds a new request and reloads the same static InterstitialAd.
        AdRequest request = new AdRequest.Builder().build();
        AndroidLauncher.interstitialAd.loadAd(request);
    }

    @Override
    public void c(){
        AdRequest request = new AdRequest.Builder().build();
        AndroidLauncher.interstitialAd.loadAd(request);
    }


}
