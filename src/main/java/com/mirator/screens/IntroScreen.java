/*
 * Screen between rounds that shows the remaining lives as fire icons and the target color the
 * player must collect. The constructor pauses music, sets screen state 1 and builds the widgets.
 * The color button gets a label and style that match board.targetColor. buildUi creates the stage,
 * installs input and lays out a three-column table. show records the start time used by the
 * continue listener to ignore early clicks. The back key stops the board and opens an exit dialog.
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
import com.mirator.colors.DinoColor;
import com.mirator.dinocolor.DinoColorGame;
import com.mirator.dinocolor.GameBoard;

public class IntroScreen implements InputProcessor, Screen {

	DinoColorGame game;
	Stage stage;
	StretchViewport viewport;
	private Table table = new Table();

	GameBoard board;

	/**
	 * IntroContinueListener reads this to ignore clicks during the first 500 ms after show.
	 */
	long startTime;

	private TextButton blankButton, oopsButton, getOnlyButton, dinosaursButton;

	/**
	 * Package-visible so IntroContinueListener can toggle its checked state.
	 */
	ImageTextButton continueButton;
	private ImageTextButton colorButton;

	private IntroScreen() {
		buildUi();
	}

	public IntroScreen(DinoColorGame game, GameBoard board) {

		this.game = game;

		game.pauseMusic();

		this.board = board;

		game.screenNavigator.setScreenState(1);

		blankButton = new TextButton("", game.smallTextButtonStyle);
		oopsButton = new TextButton("OOPS!", game.mediumTextButtonStyle);
		getOnlyButton = new TextButton("GET ONLY", game.smallTextButtonStyle);
		dinosaursButton = new TextButton("DINOSAURS", game.smallTextButtonStyle);

		continueButton = new ImageTextButton("CONTINUE", game.blueButtonStyle);

		// The label and style of the color button follow the board's target color.
		switch (board.targetColor) {
			case PINK:
				colorButton = new ImageTextButton("PINK", game.pinkColorStyle);
				break;
			case BLUE:
				colorButton = new ImageTextButton("BLUE", game.blueColorStyle);
				break;
			case ORANGE:
				colorButton = new ImageTextButton("ORANGE", game.orangeColorStyle);
				break;
			case RED:
				colorButton = new ImageTextButton("RED", game.redColorStyle);
				break;
			case GREEN:
				colorButton = new ImageTextButton("GREEN", game.greenColorStyle);
				break;
			case VIOLET:
				colorButton = new ImageTextButton("VIOLET", game.violetColorStyle);
				break;
			case YELLOW:
				colorButton = new ImageTextButton("YELLOW", game.yellowColorStyle);
				break;
			default:
				board.targetColor = DinoColor.RED;
				break;
		}

		buildUi();
	}

	final void installInput() {
		// The stage comes before this screen, so the continue button gets touches first; keys go
		// on to keyDown.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();

		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(this);

		Gdx.input.setInputProcessor(inputMultiplexer);
		// Makes the back key reach keyDown instead of the system handling it.
		Gdx.input.setCatchBackKey(true);
	}

	public void buildUi() {
		viewport = new StretchViewport(480, 800);
		stage = new Stage(viewport);

		installInput();

		// Rows span three columns so they line up with the row of three fire icons.
		table.add(blankButton).size(350f, 72f).padBottom(20f).padTop(10f).colspan(3);
		table.row();
		table.add(oopsButton).size(350f, 72f).padBottom(40f).padTop(20f).colspan(3);
		table.row();

		Image curFire, curOut;

		// There are three icon slots: two lives light the first two, and any other count lights
		// only the first.
		if (board.lives == 2) {
			curFire = new Image(game.bigFireTexture);
			curOut = new Image(game.bigFireTexture);
		} else {
			curFire = new Image(game.bigFireTexture);
			curOut = new Image(game.bigFireOutTexture);
		}

		curFire.setScaling(Scaling.fit);
		curOut.setScaling(Scaling.fit);

		// The third slot always shows an extinguished fire.
		Image leftFire = new Image(game.bigFireOutTexture);
		leftFire.setScaling(Scaling.fit);

		table.add(curFire).width(100f);
		table.add(curOut).width(100f);
		table.add(leftFire).width(100f);

		table.row();

		Image whiteLine = new Image(game.whiteLineTexture);

		table.add(whiteLine).size(400f, 2f).colspan(3);
		table.row();
		table.add(getOnlyButton).size(350f, 55f).padTop(10f).colspan(3);
		table.row();
		table.add(colorButton).size(350f, 90f).colspan(3);
		table.row();
		table.add(dinosaursButton).size(350f, 55f).colspan(3);
		table.row();
		table.add(continueButton).size(350f, 72f).padTop(40f).padBottom(60f).colspan(3);

		table.setBackground(game.secondBackground);
		table.setFillParent(true);

		stage.addActor(table);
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
		// keyDown returns true for every key, so none reach later processors.
		if (keycode == Input.Keys.BACK) {
			game.pauseMusic();
			board.stop();
			// The stage alone takes input while the dialog is open; the dialog's result restores
			// the multiplexer.
			Gdx.input.setInputProcessor(stage);
			new IntroExitDialog(this, "", game.skin).show(stage);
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
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Frame time is capped at 1/30 s so a long stall can't jump actions forward.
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

		// The continue button's 500 ms delay is counted from this moment.
		startTime = TimeUtils.millis();

		continueButton.addListener(new IntroContinueListener(this));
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
