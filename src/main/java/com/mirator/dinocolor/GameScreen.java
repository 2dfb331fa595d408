/*
 * Screen that hosts a GameBoard in a 480x800 stretched stage with a score and lives bar, and
 * routes taps and the back key to it. The one-argument constructor starts a new game: it picks the
 * first target color, and show passes its board straight to an intro screen. The two-argument
 * constructor takes over a shared board, wiring input, HUD and music before reset sets it running.
 * The board calls back onLifeLost and onGameOver, which switch screens.
 */
package com.mirator.dinocolor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.mirator.colors.DinoColor;
import com.mirator.screens.GameOverScreen;
import com.mirator.screens.IntroScreen;
import com.mirator.screens.IntroScreen2;

public class GameScreen implements InputProcessor ,Screen ,GestureListener {

	
	public Table hudTable = new Table();
	boolean showIntro = true;
	
	 /**
	  * One flag per color index 0 to 6, set when pickRandomColor uses it.
	  */
	 boolean [] usedColors= new boolean[7]; 
	
	private StretchViewport viewport;
	private Stage stage;
	DinoColorGame game;
	GameBoard board;
	
	Label scoreLabel;
	public TextButton scoreButton,livesButton;
	
	/**
	 * Music stays paused and input isn't wired here; show forwards to the intro screen before
	 * play.
	 */
	public   GameScreen(DinoColorGame game){
		clearUsedColors();
		viewport = new StretchViewport(480, 800);
		stage = new Stage(viewport);
		this.game = game;
		game.screenNavigator.setScreenState(0);
		showIntro = true;
		game.pauseMusic();
	
		
		board = new GameBoard(this);
		scoreButton = new TextButton(board.score+"",this.game.compactTextButtonStyle);
	
		livesButton = new TextButton(board.lives+"",this.game.compactTextButtonStyle);

		pickRandomColor();

		board.soundOn = game.soundOn;
		stage.addActor(board);
	}
	
	/**
	 * The board keeps the targetColor it already holds; this constructor picks none.
	 */
	public   GameScreen(DinoColorGame game,GameBoard sharedBoard){

		clearUsedColors();
		showIntro = false;
		
		viewport = new StretchViewport(480, 800);
		stage = new Stage(viewport);
		
		this.game = game;
		game.screenNavigator.setScreenState(0);
	
		board = sharedBoard;
		
		board.soundOn = game.soundOn;
		game.resumeMusic();
		
		setupInput();
		
		scoreButton = new TextButton(board.score+"",this.game.compactTextButtonStyle);
		livesButton = new TextButton(board.lives+"",this.game.compactTextButtonStyle);
		
		stage.addActor(board);
		
		buildHud();
		
		
		// reset clears leftover sprites and unstops the board, so it acts from the next render on.
		board.reset();
	
	}
	
	private void clearUsedColors() {
		for (int i = 0 ; i < usedColors.length; i ++){
			usedColors[i] = false;
		}
		
	}

	/**
	 * Draws 0 to 6 inclusive and redraws by recursion until it hits an unused index, so at least
	 * one of the seven must still be free; e.g. with index 3 used, a draw of 3 retries. The
	 * default branch can't be reached from that range.
	 */
	private void pickRandomColor(){
		int rand = MathUtils.random(0, 6);
		if(usedColors[rand]){
			pickRandomColor();
		}else{
			usedColors[rand] = true;

			switch(rand){
			case 0:
				board.targetColor = DinoColor.PINK;
				break;
			case 1:
				board.targetColor = DinoColor.BLUE;
				break;
			case 2:
				board.targetColor = DinoColor.ORANGE;
				break;
			case 3:
				board.targetColor = DinoColor.RED;
				break;
			case 4:
				board.targetColor = DinoColor.GREEN;
				break;
			case 5:
				board.targetColor = DinoColor.VIOLET;
				break;
			case 6:
				board.targetColor = DinoColor.YELLOW;
				break;
			default:
				board.targetColor = DinoColor.RED;
				break;		
			}
		}


	}


	private void buildHud(){   

		scoreLabel = new Label("", game.labelStyle);
		 
		Table scoreTable = new Table();

		Image scoreImage = new Image(game.smallStarTexture);
		scoreImage.setScaling(Scaling.fit);
		
		hudTable.top();
		
		scoreTable.add(scoreImage).width(40).left();
		scoreTable.add(scoreLabel).left().height(40).width(30).padRight(135);
		
		Image lifeImage = new Image(game.smallFireTexture);
		lifeImage.setScaling(Scaling.fit);
		scoreTable.add(lifeImage).width(40).right().padLeft(135);
		// livesButton shows the lives count taken at construction; render only refreshes the score
		// label.
		scoreTable.add(livesButton).width(40).height(40).right();
		
		scoreTable.setBackground(game.scoreBackground);
		scoreTable.setHeight(20);

		hudTable.setFillParent(true);

		hudTable.add(scoreTable);

		stage.addActor(hudTable);
	}

	
	public void logScore(){

		
		
		System.out.println("Score "+board.score);
	}

	@Override
	public  boolean keyDown (int keycode) {
		// Halts play before the dialog: stop stores the elapsed spawn time for ExitDialog's start
		// to reload, and input goes to the stage alone so only the dialog's buttons react.
		if( keycode == Input.Keys.BACK ) {
			
			game.pauseMusic();
			board.stop();
			
			Gdx.input.setInputProcessor(stage);
			
			new ExitDialog(this, "", game.skin).show(stage);
		}
		
		return true;
	}
	
	@Override
	public void dispose() {
		board.disposeSounds();
        stage.dispose();
    }
	  @Override
	  public void render(float delta) {
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			scoreLabel.setText(board.score+"");
			
			stage.act(delta);
	      	stage.draw();
	     
	    }

	  /**
	   * The new color is drawn from this screen's usedColors before the intro screen takes over
	   * the board.
	   */
	  public void onLifeLost(){
		  System.out.println("Lost life");
		  pickRandomColor();
		  game.setScreen(new IntroScreen(game,board));
		  
	  }  
	  
	  public void onGameOver(){
		  System.out.println("Game Over");
		  game.pauseMusic();
		  // stop marks the board stopped and saves the elapsed time before the game-over screen
		  // takes the board.
		  board.stop();
		  game.setScreen(new GameOverScreen(game,board));
	  }
	  
	@Override
	public void hide() {
		
		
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
		
		// The board saves its elapsed time only if it is running.
		board.pause();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	
		
	}
	  public void setupInput(){
			// The gesture detector comes first so touches reach touchDown(float...) before this
			// class's raw touch handlers, which return false; keys fall through to keyDown.
			// Catching back keeps the back key from leaving the app.
			InputMultiplexer inputMultiplexer = new InputMultiplexer();		
			inputMultiplexer.addProcessor(new GestureDetector(this));	
			inputMultiplexer.addProcessor(this);	
			Gdx.input.setInputProcessor(inputMultiplexer);
			Gdx.input.setCatchBackKey(true);
	  }
	  
	@Override
	public void resume() {
		
		board.restore();
		
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		
		return false;
	}

	@Override
	public void show() {
		
		
		// Only the new-game constructor sets showIntro, so this redirect happens once per new
		// game.
		if(showIntro)
			game.setScreen(new IntroScreen2(game, board));
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		
		return false;
	}

	@Override
	public void pinchStop() {
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		
		return false;
	}

	@Override
	public boolean touchDown(float screenX, float screenY, int pointer, int button) {

		// Turns screen pixels (y down) into 480x800 stage coordinates, e.g. a tap at the window's
		// centre maps to about (240, 400).
		Vector3 vec3 = new Vector3(screenX,screenY,0);
		 stage.getCamera().unproject(vec3);
		board.onTouch(vec3.x,vec3.y);
		
		return true;
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		// Raw touches are ignored here; the gesture detector's touchDown handles them.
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

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}



}
