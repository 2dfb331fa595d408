/*
 * Back-key confirmation dialog: Yes leaves for the home screen, and any other answer restores the
 * game's input, music and board, undoing what GameScreen.keyDown halted.
 */
package com.mirator.dinocolor;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.mirator.screens.HomeScreen;

class ExitDialog extends Dialog {
	final GameScreen screen; 
	ExitDialog(GameScreen screen, String title, Skin skin) {
		super(title, skin);
		this.screen = screen;
		text("EXIT GAME");
		button("Yes", "goodbye").padBottom(40);
		
		background(screen.game.popupBackground);
		button("No", "glad you stay").padBottom(40);

	}

	@Override
	protected void result(Object object) {
		if (object.toString().equals("goodbye")) {
			screen.game.setScreen(new HomeScreen(screen.game));
		} else {
			
			screen.setupInput();
			if(screen.game.soundOn)
				screen.game.resumeMusic();
			// start reloads the time that stop saved, so spawn timing resumes where it halted.
			screen.board.start();
		}
	}
}
