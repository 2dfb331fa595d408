/*
 * Hosts the libGDX game on Android and carries out the game's board callbacks. Score and
 * scoreboard calls are posted to the UI thread through small runnables, which start the Facebook
 * publish, save or scoreboard activities. Screen-state codes go through a shared static handler
 * that shows or hides the banner and the interstitial ad. publishScore and submitScore store the
 * score just before their runnable reads it into the intent extra. onCreate must run first,
 * because the handler uses the static ad objects it creates.
 */
package com.mirator.dinocolor.android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mirator.dinocolor.BoardCallback;
import com.mirator.dinocolor.DinoColorGame;

public class AndroidLauncher extends AndroidApplication implements BoardCallback {

	protected static Handler handler = new LauncherHandler();
	protected static AdView adView = null;
	protected static InterstitialAd interstitialAd = null;
    /**
     * Last score passed to publishScore or submitScore; it is read later on the UI thread, when
     * the intent is built.
     */
    int score;
    /**
     * Marks the publish activity's result so onActivityResult can pick it out; only publishing
     * uses startActivityForResult.
     */
    public int requestCode = 10;

    @Override
    public void showScoreboard() {
        // runOnUiThread runs ScoreboardRunnable on the UI thread, and that runnable calls
        // startScoreboard.
        runOnUiThread(new ScoreboardRunnable(this));
    }

    @Override
    public void setScreenState(int state) {
        // state becomes the message code. LauncherHandler acts only on 0, 1 and 2, and ignores
        // other values.
        handler.sendEmptyMessage(state);
    }

    public void startPublishScore(){
        Intent intent = new Intent(this, PublishScoreActivity.class);

        intent.putExtra("score", score);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void publishScore(int score) {
        this.score = score;
        runOnUiThread(new PublishScoreRunnable(this));
    }

    public void startSaveScore(){
        Intent intent = new Intent(this, SaveScoreActivity.class);

        intent.putExtra("score", score);
        startActivity(intent);
    }

    @Override
    public void submitScore(int score) {
        this.score = score;
        runOnUiThread(new SaveScoreRunnable(this));
    }

    public void startScoreboard(){
        startActivity(new Intent(this, ScoreboardActivity.class));
    }

    @Override
    protected void onActivityResult(int rq, int rs, Intent data) {
        // The game flag is set only for RESULT_OK from the publish request, which
        // PublishScoreActivity returns only after an error-free post; any other code or result
        // leaves the flag alone.
        if(rq ==  requestCode){
            if(rs == RESULT_OK){
                DinoColorGame.scorePublished = true;
            }
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        RelativeLayout layout = new RelativeLayout(this);
        // requestWindowFeature must be called before the setContentView at the end of this method,
        // or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // initializeForView returns the game view without making it the content, so it can share
        // one RelativeLayout with the banner.
        View gameView = initializeForView(new DinoColorGame(this));
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);

        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest.Builder builder = new AdRequest.Builder();
        adView.loadAd(builder.build());


        // The interstitial loads now so that screen state 2 can show it at once; its listener
        // reloads it after each close or failed load.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest request = new AdRequest.Builder().build();

        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(new InterstitialAdListener(this));

        // The game view is added first, so the banner added after it draws on top.
        layout.addView(gameView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The banner spans the width, pinned to the top with an 80-pixel top margin.
        layoutParams.setMargins(0, 80, 0, 0);
        layout.addView(adView,layoutParams);
        adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		setContentView(layout);

	}
}
