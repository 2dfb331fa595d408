/*
 * Continue-button handler: it toggles the button's checked state and starts a GameScreen on the
 * same board, but only 500 ms after the screen was shown.
 */
package com.mirator.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.TimeUtils;
import com.mirator.dinocolor.GameScreen;

class IntroContinueListener extends ClickListener {

	final IntroScreen screen;

	IntroContinueListener(IntroScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.continueButton.setChecked(!screen.continueButton.isChecked());
		// Early clicks are ignored: a click at startTime + 300 only toggles the button.
		if (TimeUtils.millis() > screen.startTime + 500) {
			screen.game.resumeMusic();
			screen.game.setScreen(new GameScreen(screen.game, screen.board));
		}
	}
}
