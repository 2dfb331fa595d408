/*
 * Publishes the game over board's score through the screen navigator when clicked.
 */
package com.mirator.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * PUBLISH event listener for publish scoreboard action.
 *
 */
class PublishListener extends ClickListener { 
	final GameOverScreen screen;
	
	PublishListener( GameOverScreen screen ) {
		this.screen = screen;
	}
	
	@Override
    public void clicked(InputEvent event, float x, float y) {
		// Clicks within 500 ms of startTime, or once the button text is "    PUBLISHED!" with its
		// leading spaces, do nothing.
		if ( (TimeUtils.millis() > screen.startTime + 500) && 
				!screen.publishButton.getText().toString().equals("    PUBLISHED!") ) {
			screen.game.screenNavigator.publishScore(screen.board.score);
		}
    }
}
