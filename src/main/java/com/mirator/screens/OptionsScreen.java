/*
 * Builds the options page, with the logo, a sound toggle with a MUSIC ON or MUSIC OFF label, and a
 * BACK button, on a BackKeyStage so that both the back key and the button return to the home
 * screen. The constructor sets the toggle's checked state and label text from game.soundOn, lays
 * out the table, and then opens the preferences store that SoundToggleListener writes to. show
 * attaches the listeners for the toggle and the back button.
 */
package com.mirator.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.mirator.dinocolor.DinoColorGame;

public class OptionsScreen implements Screen {

	Stage stage;
	StretchViewport viewport;
	private Table buttonTable = new Table();
	/**
	 * The label texts are fields so SoundToggleListener can switch the label between them.
	 */
	String musicOnText = "MUSIC ON";
	String musicOffText = "MUSIC OFF";
	DinoColorGame game;

	private ImageButton soundButton;
	TextButton soundLabel;
	private ImageTextButton backButton;
	/**
	 * Opened at the end of the constructor, after buildUi; SoundToggleListener stores the soundOn
	 * key here.
	 */
	Preferences preferences;

	private OptionsScreen() {
		buildUi();
	}

	public OptionsScreen( DinoColorGame game ) {
		this.game = game; 
		// Records state 0, the same value HomeScreen sets.
		this.game.screenNavigator.setScreenState( 0 );
		if ( game.soundOn ) {
			soundButton = new ImageButton( this.game.soundButtonStyle);
			// The checked state mirrors game.soundOn, so the toggle opens in the state that
			// matches the current setting.
			soundButton.setChecked( true );
			soundLabel = new TextButton( musicOnText,  this.game.smallTextButtonStyle );
		} else {
			soundButton = new ImageButton( this.game.soundButtonStyle);
			soundButton.setChecked( false );
			soundLabel = new TextButton( musicOffText,  this.game.smallTextButtonStyle );
		}
		backButton = new ImageTextButton( "BACK", this.game.transparentButtonStyle);
		
		buildUi();
		preferences = Gdx.app.getPreferences( "DinoColorPreferences" );
	}

	public void buildUi( ) {
		
		// The stage handles the back key itself
		viewport = new StretchViewport( 480, 800 );
		stage = new BackKeyStage( this, viewport );
		// Only the stage takes input, since this class is not an InputProcessor; back key handling
		// lives in BackKeyStage.keyDown.
		Gdx.input.setInputProcessor( stage );
		Gdx.input.setCatchBackKey(true);
		
		buttonTable.top();
		game.logoImage.setScaling(Scaling.fit);
		// colspan(2) lets the logo span both columns of the sound row below it.
		buttonTable.add(game.logoImage ).pad(20).colspan(2);
		buttonTable.row();
		
		// Sound row: the toggle in the left column and its label in the right.
		buttonTable.add(soundButton ).padLeft(40);
		buttonTable.add(soundLabel ).width(150).padRight(85);
		buttonTable.row();
		// colspan(2) centers the back button under both columns of the sound row.
		buttonTable.add( backButton ).size(350, 72).padTop(40).colspan(2);
		buttonTable.row( );
		
		TextureRegionDrawable backgroundDrawable = new TextureRegionDrawable( new TextureRegion( game.homeBackground ) );
		buttonTable.setBackground( backgroundDrawable );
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
	public void pause() {

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0.2f, 0.2f, 1);
		Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
		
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
	public void show() {
		soundButton.addListener( new SoundToggleListener( this ));
		backButton.addListener( new BackListener( this ) );
	}
}
