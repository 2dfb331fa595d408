/*
 * Shows a yes/no exit prompt over the intro screen; Yes switches to the home screen, and No
 * reinstalls the intro screen's input handlers.
 */
package com.mirator.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Confirmation dialog for exiting the game.
 * @see IntroScreen2#keyDown(int)
 *
 */
class ExitConfirmDialog extends Dialog {
	final IntroScreen2 screen;

	ExitConfirmDialog(IntroScreen2 screen, String title, Skin skin) {
		super(title, skin);
		this.screen = screen; 
		text( "EXIT GAME" );
		button( "Yes", "goodbye").padBottom(40);
		background(screen.game.popupBackground);
		button( "No", "glad you stay" ).padBottom(40);
	}

	@Override
	protected void result( Object obj ) {
		// The dialog passes the object given with the chosen button, so "goodbye" means Yes and
		// any other value restores input.
		if ( obj.toString().equals("goodbye") ) {
			screen.game.setScreen(new HomeScreen( screen.game ) );
		} else {
			screen.setupInput();
		}
	}
}
