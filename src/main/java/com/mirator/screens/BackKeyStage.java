package com.mirator.screens;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Stage for options scene2d UI that returns to the home screen on the back key.
 * @see OptionsScreen
 *
 */
class BackKeyStage extends Stage {
	final OptionsScreen screen;

	BackKeyStage( OptionsScreen screen, Viewport viewport ) {
        super( viewport );
        this.screen = screen;
    }

	@Override
	public boolean keyDown(int keycode) {
		// Back opens a new HomeScreen; the key still goes on to the base stage handling.
		if ( keycode == Keys.BACK ) {
			screen.game.setScreen(new HomeScreen( screen.game ));
		}
        return super.keyDown(keycode);
    }
}
