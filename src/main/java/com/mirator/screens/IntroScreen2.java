/*
 * Shows the round's target color between "GET ONLY" and "DINOSAURS" labels above a start button,
 * keeping the passed board so that the game screen it opens plays that same board. The constructor
 * records screen state 1, creates the labels, picks the color button's style from
 * board.targetColor and then calls buildUi, which creates the stage and installs input through
 * setupInput. show stamps startTime, which StartPlayingListener compares against to ignore clicks
 * in the first 250 ms. The back key pauses music, stops the board and opens ExitConfirmDialog,
 * which either goes home or calls setupInput again.
 */
package com.mirator.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.mirator.colors.DinoColor;
import com.mirator.dinocolor.DinoColorGame;
import com.mirator.dinocolor.GameBoard;

public class IntroScreen2 implements InputProcessor, Screen {

	Stage stage;
	StretchViewport viewport;
	/**
	 * Time in milliseconds of the latest show call; StartPlayingListener ignores clicks until 250
	 * ms after it.
	 */
	long startTime;
	private Table buttonTable = new Table();
	DinoColorGame game;
	GameBoard board;
	private TextButton topButton;
	private TextButton getOnlyButton;
	private TextButton dinosaursButton;
	/**
	 * Package-visible so StartPlayingListener can flip its checked state.
	 */
	ImageTextButton startButton;
	
	private ImageTextButton colorButton;


	private IntroScreen2() {
		buildUi();
	}
	
	public IntroScreen2(DinoColorGame game, GameBoard board) {
		this.game = game; // game instance
		this.board = board; // game board
		// With empty text this button only takes up a 350x72 cell at the top of the column.
		topButton = new TextButton("", game.smallTextButtonStyle);
		game.screenNavigator.setScreenState(1);
		getOnlyButton = new TextButton("GET ONLY", game.smallTextButtonStyle);
		dinosaursButton = new TextButton("DINOSAURS", game.smallTextButtonStyle);
		startButton = new ImageTextButton("START PLAYING", game.blueButtonStyle);
		
		// Picks the color button style matching board.targetColor; any other value resets the
		// target to RED.
		switch (board.targetColor) {
			case RED:
				colorButton = new ImageTextButton("RED", game.redColorStyle);
				break;
			case ORANGE:
				colorButton = new ImageTextButton("ORANGE", game.orangeColorStyle);
				break;
			case YELLOW:
				colorButton = new ImageTextButton("YELLOW", game.yellowColorStyle);
				break;
			case GREEN:
				colorButton = new ImageTextButton("GREEN", game.greenColorStyle);
				break;
			case BLUE:
				colorButton = new ImageTextButton("BLUE", game.blueColorStyle);
				break;
			case VIOLET:
				colorButton = new ImageTextButton("VIOLET", game.violetColorStyle);
				break;
			case PINK:
				colorButton = new ImageTextButton("PINK", game.pinkColorStyle);
				break;
			default:
				board.targetColor = DinoColor.RED;
				break;
		}
		buildUi();
	}

	/**
	 * Allows both stage input processors and this instance of the input processor.
	 */
	final void setupInput() {
		// A new multiplexer replaces whatever processor was set, for example the stage-only one
		// installed while the exit dialog is open; the stage goes first so its actors see events
		// first.
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor( stage );
		multiplexer.addProcessor( this );
		Gdx.input.setInputProcessor(multiplexer);
		// Catching the back key lets keyDown receive it instead of the platform handling it.
		Gdx.input.setCatchBackKey(true);
	}
	
	/**
	 * Build User Interface: Resolution, layout, images and other actors, etc.
	 */
	public void buildUi( ) {
		
		/*
		 * Allow all input processors to process user inputs: This allows the stage as well as
		 * individual actors' input processors to operate.
		 */
		viewport = new StretchViewport( 480, 800 );
		stage = new Stage( viewport );
		// setupInput adds the stage to the multiplexer, so it has to run after the stage is
		// created.
		setupInput();

		// Aligns the table's content to the bottom of the 800-unit height, so the rows stack
		// upward from the start button's bottom padding.
		buttonTable.bottom();
		buttonTable.row();
		buttonTable.add(topButton).size(350, 72).padBottom(120).row();
		buttonTable.add(getOnlyButton).size(350, 55).row();
		buttonTable.add(colorButton).size(350, 90).row();
		buttonTable.add(dinosaursButton).size(350, 55).padBottom(10).row();
		buttonTable.add(startButton).size(350, 72).padTop(120).padBottom(120).row();
		
		buttonTable.setBackground(game.secondBackground);
		buttonTable.setFillParent(true);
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
			game.pauseMusic();
			board.stop();
			// While the dialog is open only the stage gets input, so another back press does not
			// reach this keyDown; ExitConfirmDialog's No path restores both processors through
			// setupInput.
			Gdx.input.setInputProcessor( stage );
			new ExitConfirmDialog( this, "",  game.skin ).show( stage );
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
		// Reset on every show, so the 250 ms window starts again each time the screen appears.
		startTime = TimeUtils.millis();
		startButton.addListener(new StartPlayingListener(this));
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
