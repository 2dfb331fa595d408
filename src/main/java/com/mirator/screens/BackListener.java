package com.mirator.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * BACK event listener for action of Back button.
 * @see OptionsScreen#show()
 *
 */
class BackListener extends ClickListener {
	final OptionsScreen screen;
	
	BackListener( OptionsScreen screen ) {
		this.screen = screen;
	}
	
	@Override
    public void clicked(InputEvent event, float x, float y) {
		// Builds a new HomeScreen each time, which rebuilds its stage and takes over input.
		screen.game.setScreen(new HomeScreen( screen.game ));
    }
}
