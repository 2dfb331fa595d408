// Stand-in for the ads SDK (see README): ad events, under the method names the game overrides;
// c() is the close of an interstitial.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void c() {
    }
}
