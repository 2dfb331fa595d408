/*
 * Flips the sound setting on each click: it saves soundOn to preferences, swaps the label text,
 * updates game.soundOn and pauses or resumes music.
 */
package com.mirator.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * SOUND event listener for action of Sound button.
 * @see OptionsScreen#show()
 *
 */
class SoundToggleListener extends ClickListener {
	final OptionsScreen screen;
	
	SoundToggleListener( OptionsScreen screen ) {
		this.screen = screen;
	}
	
	@Override
    public void clicked(InputEvent event, float x, float y) {
		// The branch follows game.soundOn, not the button's checked state.
		if ( screen.game.soundOn ) {
			screen.preferences.putBoolean( "soundOn", false );
			screen.soundLabel.setText( screen.musicOffText );
			screen.game.soundOn = false;
			screen.game.pauseMusic();
		} else {
			screen.preferences.putBoolean( "soundOn", true );
			screen.soundLabel.setText( screen.musicOnText );
			screen.game.soundOn = true;
			screen.game.resumeMusic();
		}
		// A single flush after either branch writes the new soundOn value to storage.
		screen.preferences.flush();
    }
}
