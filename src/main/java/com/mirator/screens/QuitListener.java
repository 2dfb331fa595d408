package com.mirator.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * QUIT event listener for action of Quit button.
 * @see HomeScreen#show()
 *
 */
class QuitListener extends ClickListener {
	final HomeScreen screen;
	
	QuitListener( HomeScreen screen ) {
		this.screen = screen;
	}
	
	@Override
    public void clicked(InputEvent event, float x, float y) {
		// Ends the process immediately with status 0, the same as back on HomeScreen.
		System.exit(0);
    }
}
