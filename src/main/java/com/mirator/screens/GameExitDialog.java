/*
 * Back-key confirmation on the game-over screen. "goodbye" clears the published flag and goes to
 * HomeScreen; any other result gives input back to the screen.
 */
package com.mirator.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.mirator.dinocolor.DinoColorGame;

class GameExitDialog extends Dialog {

	final GameOverScreen screen;

	GameExitDialog(GameOverScreen screen, String title, Skin skin) {
		super(title, skin);

		this.screen = screen;

		text("EXIT GAME");

		button("Yes", "goodbye").padBottom(40f);
		background(screen.game.popupBackground);
		button("No", "glad you stay").padBottom(40f);

	}

	@Override
	protected void result(Object object) {
		if (object.toString().equals("goodbye")) {
			// Reset so the next game-over screen shows the publish label again.
			DinoColorGame.scorePublished = false;
			screen.game.setScreen(new HomeScreen(screen.game));
		} else {
			screen.installInput();
		}
	}
}
