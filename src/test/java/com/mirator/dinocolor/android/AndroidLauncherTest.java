/*
 * Starts AndroidLauncher under Robolectric and checks its layout, which holds the GL surface first
 * and the static ad view second, along with the full-screen flag and the home screen reached after
 * 200 ms of frames. A second test drives setScreenState: state 1 shows the banner, and state 2
 * hides it and shows a loaded interstitial. Closing that interstitial, or failing to load one,
 * goes through InterstitialAdListener, which leaves a new ad loaded.
 */
package com.mirator.dinocolor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.mirator.dinocolor.DinoColorGame;
import com.mirator.screens.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void startsTheGameThroughToTheHomeScreen() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
        assertSame(AndroidLauncher.adView, layout.getChildAt(1));
        assertTrue((launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(((DinoColorGame) launcher.getApplicationListener()).getScreen() instanceof HomeScreen);
    }

    @Test
    public void theScreenStateShowsAndHidesTheAdsAndAClosedOrFailedInterstitialIsRequestedAgain() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The wrapper counts closes and passes each on to the launcher's listener, so its reload
        // still runs.
        final InterstitialAdListener listener = new InterstitialAdListener(launcher);
        final int[] closed = {0};
        AndroidLauncher.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0]++;
                listener.onAdClosed();
            }
        });

        launcher.setScreenState(1);
        // Visibility is checked only after the main looper has run the work that setScreenState
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, AndroidLauncher.adView.getVisibility());
        launcher.setScreenState(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, AndroidLauncher.adView.getVisibility());
        // State 2 showed the loaded interstitial, whose close was counted once and then reloaded
        // it.
        assertEquals(1, closed[0]);
        assertTrue(AndroidLauncher.interstitialAd.isLoaded());

        // With no interstitial loaded, state 2 only hides the banner; a failed load asks again.
        AndroidLauncher.interstitialAd.setAdListener(new AdListener() {
        });
        // With the empty listener, showing the ad uses it up and nothing reloads it.
        AndroidLauncher.interstitialAd.show();
        launcher.setScreenState(1);
        launcher.setScreenState(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, AndroidLauncher.adView.getVisibility());
        assertFalse(AndroidLauncher.interstitialAd.isLoaded());
        // A failed load alone makes the listener request, and here load, another ad.
        listener.onAdFailedToLoad(0);
        assertTrue(AndroidLauncher.interstitialAd.isLoaded());
    }
}
