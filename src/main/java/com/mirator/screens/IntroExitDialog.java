/*
 * Back-key confirmation on the intro screen. "goodbye" goes to HomeScreen, and any other result
 * gives the screen its input back.
 */
package com.mirator.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

class IntroExitDialog extends Dialog {

	final IntroScreen screen;

	IntroExitDialog(IntroScreen screen, String title, Skin skin) {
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
			screen.game.setScreen(new HomeScreen(screen.game));
		} else {
			screen.installInput();
		}
	}
}
