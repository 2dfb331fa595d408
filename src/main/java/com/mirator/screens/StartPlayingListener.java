package com.mirator.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.TimeUtils;
import com.mirator.dinocolor.GameScreen;

/**
 * START PLAYING event listener for action of Start Playing button.
 * @see IntroScreen2#show()
 *
 */
class StartPlayingListener extends ClickListener {
	final IntroScreen2 screen;
	
	StartPlayingListener( IntroScreen2 screen ) {
		this.screen = screen;
	}
	
	@Override
    public void clicked(InputEvent event, float x, float y) {
		// Flips the checked state on every click, including the ones ignored below.
		screen.startButton.setChecked( !screen.startButton.isChecked() );
		// Clicks within 250 ms of show do nothing; later ones start play on the same board.
		if ( TimeUtils.millis() > screen.startTime + 250 ) {
			screen.game.setScreen( new GameScreen( screen.game, screen.board ));
		}
    }
}
