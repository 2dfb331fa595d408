package com.mirator.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.TimeUtils;
import com.mirator.dinocolor.DinoColorGame;
import com.mirator.dinocolor.GameScreen;

/**
 * Event listener that starts a new game from the game over screen.
 * @see GameOverScreen
 *
 */
class PlayAgainListener extends ClickListener {
	final GameOverScreen screen;
	
	PlayAgainListener( GameOverScreen screen ) {
		this.screen = screen;
	}
	
	@Override
    public void clicked(InputEvent event, float x, float y) {
		// Clicks within 500 ms of screen.startTime are ignored; only later clicks start a new
		// game.
		if ( (TimeUtils.millis() > screen.startTime + 500) ) {
			DinoColorGame.scorePublished = false;
			screen.game.setScreen(new GameScreen( screen.game ));
		}
    }
}
