package com.mirator.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * SCORE BOARD event listener for action of Scoreboard button.
 * @see HomeScreen#show()
 *
 */
class ScoreboardListener extends ClickListener {
	final HomeScreen screen;

	ScoreboardListener(HomeScreen screen) {
		this.screen = screen;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.game.screenNavigator.showScoreboard();
		// Flips back the checked state the click just set, so the button does not stay checked.
		screen.scoreboardButton.toggle();
	}
}
