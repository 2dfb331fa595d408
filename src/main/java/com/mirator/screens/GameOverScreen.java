/*
 * Game-over screen showing the final score with publish and play-again buttons. The constructor
 * creates the widgets, then buildUi builds a stage with a 480x800 stretch viewport and routes
 * input. It lays the widgets out in a two-column table and submits a positive score. show records
 * the time and attaches the button listeners. render polls DinoColorGame.scorePublished to change
 * the publish label. The back key stops the board and opens an exit dialog, which restores input
 * when dismissed.
 */
package com.mirator.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.mirator.dinocolor.DinoColorGame;
import com.mirator.dinocolor.GameBoard;

public class GameOverScreen implements InputProcessor, Screen {

	DinoColorGame game;
	Stage stage;
	StretchViewport viewport;
	private Table table = new Table();

	GameBoard board;

	/**
	 * Time in milliseconds, taken when show runs.
	 */
	long startTime;

	private TextButton blankButton, scoreButton;

	private ImageTextButton playAgainButton, gameOverButton;

	TextButton publishButton;

	private GameOverScreen() {
		buildUi();
	}

	/**
	 * The widgets must exist before buildUi, because buildUi puts them in the table.
	 */
	public GameOverScreen(DinoColorGame game, GameBoard board) {

		this.game = game;

		game.pauseMusic();

		this.board = board;

		blankButton = new TextButton("", game.smallTextButtonStyle);
		gameOverButton = new ImageTextButton("GAME OVER", game.gameOverButtonStyle);

		scoreButton = new TextButton(String.valueOf(board.score), game.largeTextButtonStyle);

		publishButton = new TextButton("   PUBLISH SCORE", game.facebookButtonStyle);

		playAgainButton = new ImageTextButton("PLAY AGAIN", game.blueButtonStyle);

		buildUi();

		game.screenNavigator.setScreenState(2);
	}

	final void installInput() {
		// The stage comes first so widgets get touches before this screen's key handling.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();

		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(this);

		Gdx.input.setInputProcessor(inputMultiplexer);
		// Lets the back key reach keyDown instead of being handled by the system.
		Gdx.input.setCatchBackKey(true);
	}

	public void buildUi() {
		viewport = new StretchViewport(480, 800);
		stage = new Stage(viewport);

		installInput();
		// Star and score share one row; every other row spans both columns.
		table.top();

		table.add(blankButton).size(350f, 72f).padBottom(20f).padTop(10f).colspan(2);
		table.row();
		table.add(gameOverButton).size(350f, 100f).padBottom(40f).padTop(20f).colspan(2);
		table.row();

		Image whiteLine = new Image(game.whiteLineTexture);
		table.add(whiteLine).size(400f, 2f).colspan(2);
		table.row();

		Image star = new Image(game.bigStarTexture);
		star.setScaling(Scaling.fit);
		table.add(star).width(80f);

		table.add(scoreButton);

		table.row();

		Image whiteLine2 = new Image(game.whiteLineTexture);

		table.add(whiteLine2).size(400f, 2f).colspan(2).padBottom(40f);
		table.row();

		table.add(publishButton).size(380f, 80f).padTop(50f).colspan(2);
		table.row();
		table.add(playAgainButton).size(380f, 72f).padTop(70f).padBottom(60f).colspan(2);

		table.setBackground(game.secondBackground);
		table.setFillParent(true);

		stage.addActor(table);

		// Runs every time buildUi is called; a score of 0 is never submitted.
		if (board.score > 0) {
			game.screenNavigator.submitScore(board.score);
		}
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
		// keyDown returns true for every key, so all key presses are consumed here.
		if (keycode == Input.Keys.BACK) {
			game.pauseMusic();
			board.stop();
			// The stage alone takes input while the dialog is open, so another back press can't
			// open a second dialog; the dialog's result reinstalls the multiplexer.
			Gdx.input.setInputProcessor(stage);
			new GameExitDialog(this, "", game.skin).show(stage);
		}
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
		System.out.println("Pause");
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Checked every frame, so the label changes as soon as the flag is set elsewhere.
		if (DinoColorGame.scorePublished) {
			publishButton.setText("    PUBLISHED!");
		}

		// Clamped to 1/30 s; a 0.5 s stall moves actions forward by only about 0.033 s.
		stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));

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

		System.out.println("show");

		startTime = TimeUtils.millis();

		playAgainButton.addListener(new PlayAgainListener(this));
		publishButton.addListener(new PublishListener(this));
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
