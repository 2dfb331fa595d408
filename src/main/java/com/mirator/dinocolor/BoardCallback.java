package com.mirator.dinocolor;

/**
 * Calls from the game to its platform: the state of the screen shown, which sets the ads, and the
 * score screens.
 */
public interface BoardCallback {
	void showScoreboard();
	void setScreenState(int state);
	void publishScore(int score);
	void submitScore(int score);
}
