/*
 * Runs showScores on the activity reached through its fetch callback.
 */
package com.mirator.dinocolor.android;

class ScoreboardRefreshRunnable implements Runnable {
	
	final ScoreboardFetchCallback owner;
	
	ScoreboardRefreshRunnable(ScoreboardFetchCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.showScores();
	}
}
