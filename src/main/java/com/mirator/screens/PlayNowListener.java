package com.mirator.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.mirator.dinocolor.GameScreen;

/**
 * PLAY NOW event listener for action of Play Now button.
 * @see HomeScreen#show()
 *
 */
class PlayNowListener extends ClickListener {
	final HomeScreen screen;
	
	PlayNowListener( HomeScreen screen ) {
		this.screen = screen;
	}
	
	@Override
    public void clicked(InputEvent event, float x, float y) {
		// Starts a new game with no board passed and no click delay.
		screen.game.setScreen(new GameScreen( screen.game ));
    }
}
