package com.mirator.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * OPTIONS event listener for action of Options button.
 * @see HomeScreen#show()
 *
 */
class OptionsListener extends ClickListener {
	final HomeScreen screen;
	
	OptionsListener( HomeScreen screen ) {
		this.screen = screen;
	}
	
	@Override
    public void clicked(InputEvent event, float x, float y) {
		// Opens options; OptionsScreen reports state 0 and takes over input with its own stage.
		screen.game.setScreen(new OptionsScreen( screen.game ));
    }
}
