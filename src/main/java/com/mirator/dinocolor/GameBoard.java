/*
 * Playfield table that spawns batches of dinosaur sprites in three lanes, judges taps against the
 * target color, and keeps score and lives. Each running act frame advances the sprites and spawns
 * a batch once spawnInterval nanoseconds have passed since startNanos. It then removes sprites
 * below the board and charges a life for a missed target or a wrong pick. A lost life clears and
 * stops the board, then calls GameScreen for the next screen; stop, pause, start and restore carry
 * the elapsed spawn time through Preferences.
 */
package com.mirator.dinocolor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.mirator.colors.DinoColor;
import com.mirator.colors.DinoSprite;

import java.util.Iterator;

public class GameBoard extends Table {

	/**
	 * Reference point for the spawn countdown; start and restore rebuild it as now minus the saved
	 * elapsed time.
	 */
	private long startNanos=0;

	public final float  rightLane = 320;
	public final float  middleLane = 160;
	public final float  leftLane = 0;
	boolean stopped=false;
	boolean restored=false;

	Long gameTime = 0L;
	public int lives = 3;
	public int score = 0;
	boolean soundOn = true;
	
	public float rowSpeed= 2.3331f;
	// nanoseconds between two spawned rows
	public  float spawnInterval= 1.09989e9f;
	public DinoColor targetColor = DinoColor.RED;
	public boolean ready=false;
	
	public Sound hitSound;
	public Sound wrongSound;
	public Sound clickSound;
	Preferences prefs;
	GameScreen screen;
	private Array<DinoSprite> dinos;
	
	public GameBoard(GameScreen screen){
		this.screen = screen;
		setBackground(new TextureRegionDrawable(new TextureRegion(screen.game.homeBackground)));
		setBounds(0, 0,rightLane +160, 800);
		setClip(true);
		hitSound = Gdx.audio.newSound(Gdx.files.internal("sounds/dino_hit.mp3"));
		wrongSound = Gdx.audio.newSound(Gdx.files.internal("sounds/incorrect_dino.wav"));
		clickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/click.wav"));
		stopped =true;
		prefs= Gdx.app.getPreferences("DinoColorPreferences"); 
		dinos = new Array<DinoSprite>();
	}

	private void saveGameTimeWithOffset() {
		prefs.putLong("gameTime", TimeUtils.nanoTime()
				- (startNanos + 35000000));
		prefs.flush();
	}

	private void saveGameTime(){
		prefs.putLong("gameTime", TimeUtils.nanoTime() 
				- startNanos );
		prefs.flush();
	}

	/**
	 * A missing key reads as 0, so startNanos becomes now and a full interval passes before the
	 * next spawn.
	 */
	private void loadGameTime(){
		restored= true;
		prefs= Gdx.app.getPreferences("DinoColorPreferences"); 
		gameTime = prefs.getLong("gameTime");
		startNanos = TimeUtils.nanoTime()-gameTime ;
	}

	/**
	 * Clears every sprite and stops the board before counting down; lives reaching exactly 0 ends
	 * the game, and any count above 0 goes on to the life-lost screen.
	 */
	private synchronized void loseLife(){
		for(int i = 0;i<35000;i++){
			System.out.println("He-He");
		}
		for(   Iterator<DinoSprite> iter = dinos.iterator(); iter.hasNext(); ) {
			DinoSprite  element=iter.next();
		    iter.remove();
		    removeActor(element);
		}
		dinos.clear();
		stopped = true;
        lives--;
     
        if(lives == 0) {
            screen.onGameOver();
        } else if (lives > 0){
            screen.onLifeLost();
        }
	}

	/**
	 * Places nine sprites as three rows of three, one per lane, at y 900, 1060 and 1220. Each
	 * higher row's speed is scaled by the ratio of start heights, less 0.037: 2.3331, then
	 * 1060*2.3331/900-0.037 ≈ 2.711, then 1220*2.711/1060-0.037 ≈ 3.083.
	 */
	private void spawnRow(){
		DinoSprite dino;
		// rows start above the top of the board
		int y = 900;
		for (int x = 0; x < 9; x++) {
			if(x % 3 == 0){
				dino =new DinoSprite(rightLane,y,rowSpeed,targetColor,score);
			}else if(x % 3 == 1){
				dino =new DinoSprite(middleLane,y,rowSpeed,targetColor,score);
			}else{
				dino =new DinoSprite(leftLane,y,rowSpeed,targetColor,score);
				y += 160;
				rowSpeed = ((y * rowSpeed) / (y - 160)) ;
				rowSpeed -= 0.037; 
			}
			dinos.add(dino);
			addActor(dino);
		}

		rowSpeed = 2.3331f;
		startNanos = TimeUtils.nanoTime();
	}

	/**
	 * startNanos is left as it was, so if it is older than spawnInterval the next act spawns at
	 * once.
	 */
	public  void reset() {

		for(   Iterator<DinoSprite> iter = dinos.iterator(); iter.hasNext(); ) {
			DinoSprite  element=iter.next();
		    iter.remove();
		    removeActor(element);
		}
		dinos.clear();
		stopped = false;
	}



	/**
	 * Only marks hits; act judges the pick on its next run. Stage coordinates work here because
	 * the board sits at 0,0.
	 */
	public void onTouch(float x,float y) {
		
		for( DinoSprite sprite : dinos ) {
			if(sprite.getBounds().contains(x, y)){
				sprite.setSelected(true);
			}
	    }
	}
	
	 boolean pendingLoss = false;
	 // a wrong pick costs a life on the following frame
	 @Override
	 public void act(float delta) {
		 if(stopped) return;
		 
	        super.act(delta);
	        if(pendingLoss){
	        	pendingLoss = false;
	        	loseLife();
	        	return;
	        }
	        gameTime = TimeUtils.nanoTime() - startNanos;
			if( gameTime > spawnInterval)
				spawnRow();
			
	        for( Iterator<DinoSprite> iter = dinos.iterator(); iter.hasNext(); ) {
	        	 
	        	DinoSprite  sprite = iter.next();
	        	 // A sprite is gone once its top edge is at or below 0; only an unpopped
	        	 // target-colored one counts as missed.
	        	 if(sprite.getY() + sprite.getHeight() <= 0){
	        		 iter.remove();
	        		 removeActor(sprite);
	        		 if(sprite.color == targetColor && !sprite.popped){// missed
	        			 if(soundOn)
	        				 hitSound.play();
	        			 
	        			 loseLife();
	        			 
	        			 // loseLife emptied dinos, so the iteration must end here.
	        			 return;
	        		 }
	        	 }
	        	 if(sprite.isSelected() && !sprite.isExited() ){
	        		 sprite.pop();
	        		 // Marking it exited keeps a still-selected sprite from being scored again on
	        		 // later frames.
	        		 sprite.setExited(true); 
	       		 if(sprite.color != targetColor){
	       			 sprite.setSelected(false);
	       			if(soundOn)
	       				wrongSound.play();
	       			// Returning leaves other selections unprocessed this frame; the next act
	       			// charges the life before anything else.
	       			pendingLoss = true;
	       			return;
	       			 
	       		 }else{
	       			 score++;
	       			 if(soundOn){
	       				 screen.logScore();
	       				 clickSound.play();
	       			 }
	       		 }
	        	 }
	        }
	      

	  }


	public void restore(){
		loadGameTime();
	}

	/**
	 * Only a running board saves on pause, with 35000000 ns more subtracted than stop does; a
	 * stopped board keeps the time stop stored.
	 */
	public void pause(){
		if(!stopped)
			saveGameTimeWithOffset();
	}
	
	public void stop(){
		stopped = true;
		saveGameTime();
	}

	public void start(){
		loadGameTime();
		stopped = false;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(Color.WHITE);
		super.draw(batch, parentAlpha);
	}
	
	public void disposeSounds(){
		hitSound.dispose();
		wrongSound.dispose();
		clickSound.dispose();
	}
}
