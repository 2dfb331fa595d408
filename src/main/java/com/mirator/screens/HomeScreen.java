/*
 * Builds the main menu on a 480x800 stretched stage with the logo and four buttons, and routes
 * input through both the stage and the screen itself. The constructor records screen state 0 with
 * the navigator, creates the buttons from the game's styles and then lays them out in buildUi, so
 * the buttons must exist before buildUi runs. show attaches the listeners that start play, open
 * the scoreboard or options, or quit, and resumes music when sound is on. The back key exits the
 * process.
 */
package com.mirator.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.mirator.dinocolor.DinoColorGame;

public class HomeScreen implements InputProcessor, Screen {

	Stage stage;
	StretchViewport viewport;
	private Table buttonTable = new Table();
	DinoColorGame game;

	private ImageTextButton playButton;
	ImageTextButton scoreboardButton;
	private ImageTextButton optionsButton;
	private ImageTextButton quitButton;

	private HomeScreen() {
		buildUi();
		
	}

	public HomeScreen( DinoColorGame game ) {
		this.game = game; 
		this.game.screenNavigator.setScreenState( 0 );
		playButton = new ImageTextButton( "PLAY NOW", this.game.blueButtonStyle  );
		scoreboardButton = new ImageTextButton( "SCOREBOARD", this.game.transparentButtonStyle);
		optionsButton = new ImageTextButton( "OPTIONS", this.game.transparentButtonStyle);
		quitButton = new ImageTextButton( "QUIT", this.game.transparentButtonStyle);
		// buildUi puts the button fields into the table, so it must run after they are assigned.
		buildUi();
	}

	public void buildUi( ) {
		
		/**
		 * Allow all input processors to process user inputs: This allows the stage as well as
		 * individual actors' input processors to operate.
		 */
		viewport = new StretchViewport( 480, 800 );
		stage = new Stage( viewport );
		// The stage is added first, so its actors get each event before this screen's handlers,
		// which run only for events the stage does not handle.
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor( stage );
		multiplexer.addProcessor( this );
		Gdx.input.setInputProcessor(multiplexer);
		// Catching the back key keeps the platform from acting on it itself, so keyDown can handle
		// it.
		Gdx.input.setCatchBackKey(true);
		
		buttonTable.align(Align.top);
		game.logoImage.setScaling(Scaling.fit);
		buttonTable.add(game.logoImage).pad(20);
		buttonTable.row();



		buttonTable.add(playButton ).size(350, 72).padBottom(10).row();
		buttonTable.add(scoreboardButton ).size(350, 72).padBottom(10).row();
		buttonTable.add(optionsButton ).size(350, 72).padBottom(10).row();
		buttonTable.add(quitButton ).size(350, 72).padBottom(10).row();
		// The whole home background texture is wrapped as one region and drawn behind the table.
		TextureRegionDrawable backgroundDrawable = new TextureRegionDrawable( new TextureRegion( game.homeBackground ) );
		buttonTable.setBackground( backgroundDrawable );
		// The table takes the stage's full 480x800 size, so the top alignment is measured against
		// the whole screen.
		buttonTable.setFillParent( true );
		stage.addActor( buttonTable );
	}
		
	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void hide() {
	}

	@Override
	public boolean keyDown(int keycode) {
		if ( keycode == Keys.BACK ) {
			System.exit( 0 );
		}
		// Every key-down is reported as handled, whatever the key.
		return true;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public void pause() {

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
		
		// Capping the delta at 1/30 s means a 0.2 s stall advances actions by only about 0.033 s
		// in that frame.
		stage.act( Math.min( Gdx.graphics.getDeltaTime(), 1/30f ) );
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public void show() {
		System.out.println("Showing Menu");
		if ( game.soundOn ) {
			game.resumeMusic();
		}
		playButton.addListener(new PlayNowListener(this));
		scoreboardButton.addListener( new ScoreboardListener(this));
		optionsButton.addListener(new OptionsListener(this) );
		quitButton.addListener(new QuitListener(this) );		
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
}
