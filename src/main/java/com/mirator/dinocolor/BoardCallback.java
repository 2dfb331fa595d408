package com.mirator.dinocolor;

/**
 * Board lifecycle events, each but onReset keyed by an integer player index.
 */
public interface BoardCallback {
	void onReset();
	void onSelect(int player);
	void onPlay(int player);
	void onStop(int player);
}
