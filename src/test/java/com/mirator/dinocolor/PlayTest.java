/*
 * Plays rounds through GameRun and checks scoring, lives, game over and pausing. A tapped target
 * dino scores, while a wrong tap or a target dino that falls out costs a life and shows the intro
 * with "OOPS!". Lives are counted as big-fire images found by walking the stage's actor tree. Game
 * over starts the save and publish activities with the score as the "score" extra, and pausing
 * stores "gameTime" so that time spent paused is not counted towards the next row of dinos.
 */
package com.mirator.dinocolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.mirator.colors.DinoColor;
import com.mirator.colors.DinoSprite;
import com.mirator.dinocolor.android.PublishScoreActivity;
import com.mirator.dinocolor.android.SaveScoreActivity;
import com.mirator.screens.GameOverScreen;
import com.mirator.screens.IntroScreen;
import com.mirator.screens.IntroScreen2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * Walks the actor tree depth first and counts the Images drawn from this exact texture,
     * compared by identity. An Image is not a Group, so only Groups are searched further.
     */
    private static int count(Group group, Texture texture) {
        int count = 0;
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture() == texture) {
                count++;
            } else if (actor instanceof Group) {
                count += count((Group) actor, texture);
            }
        }
        return count;
    }

    /**
     * One lit big fire is shown per remaining life: 2 after one wrong tap, 1 after a second.
     */
    private static int litFires(GameRun run) {
        return count(GameRun.stage(run.screen()).getRoot(), run.game.bigFireTexture);
    }

    @Test
    public void aRoundScoresTheTargetColour() {
        GameRun run = new GameRun();
        run.tap("PLAY NOW");
        assertTrue(run.screen() instanceof IntroScreen2);
        assertNotNull(run.find("GET ONLY"));
        assertNotNull(run.find("DINOSAURS"));
        assertEquals(View.VISIBLE, run.banner().getVisibility());

        run.tap("START PLAYING");
        assertTrue(run.screen() instanceof GameScreen);
        DinoSprite dino = run.tapDino(true);
        // One more frame runs before the popped flag and the score are read.
        run.frames(1);
        assertTrue(dino.popped);
        assertEquals(1, run.board().score);
        assertEquals("1", ((GameScreen) run.screen()).scoreLabel.getText().toString());
    }

    @Test
    public void theTargetColourComesNoLessOftenAsTheScoreRises() {
        // The GameRun is built only to launch the game before any DinoSprite is created; the
        // result is discarded.
        new GameRun();
        int last = 0;
        // Scores 0 to 650 in steps of 10 give 66 samples. Each sprite's private spawnChance must
        // be at least the previous one.
        for (int score = 0; score <= 650; score += 10) {
            int chance = (Integer) GameRun.field(new DinoSprite(0, 400, 1, DinoColor.RED, score), "spawnChance");
            assertTrue("score " + score, chance >= last);
            last = chance;
        }
    }

    @Test
    public void aWrongColourCostsALifeAndContinueKeepsTheScore() {
        GameRun run = new GameRun();
        run.startRound();
        GameBoard board = run.board();
        run.tapDino(true);
        run.tapDino(false);
        run.frames(2);
        assertEquals(2, board.lives);
        // Losing a life shows the intro with "OOPS!", the target colour's name and 2 lit fires.
        assertTrue(run.screen() instanceof IntroScreen);
        assertNotNull(run.find("OOPS!"));
        assertNotNull(run.find(board.targetColor.name()));
        assertEquals(2, litFires(run));

        run.tap("CONTINUE");
        // Continue returns to the same board object, so the score of 1 is kept.
        assertSame(board, run.board());
        assertEquals(1, board.score);
        run.tapDino(false);
        run.frames(2);
        assertEquals(1, litFires(run));
    }

    @Test
    public void aTargetDinoFallingOutCostsALife() {
        GameRun run = new GameRun();
        run.startRound();
        GameBoard board = run.board();
        // With no taps, it polls every 50 ms for up to 20 s until a target dino falls out and the
        // screen leaves the board.
        long end = System.currentTimeMillis() + 20000;
        while (run.screen() instanceof GameScreen && System.currentTimeMillis() < end) {
            run.play(50);
        }
        assertTrue(run.screen() instanceof IntroScreen);
        assertEquals(2, board.lives);
    }

    @Test
    public void gameOverSavesTheScorePublishesItAndPlaysAgain() {
        GameRun run = new GameRun();
        run.startRound();
        run.tapDino(true);
        run.loseAllLives();
        assertTrue(run.screen() instanceof GameOverScreen);
        assertNotNull(run.find("GAME OVER"));
        assertNotNull(run.find("1"));
        assertEquals(View.GONE, run.banner().getVisibility());
        // A score of 1 makes game over start SaveScoreActivity. A missing "score" extra would read
        // as 0 and fail the check.
        Intent save = shadowOf(run.launcher).getNextStartedActivity();
        assertEquals(SaveScoreActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(1, save.getIntExtra("score", 0));

        run.tap("PUBLISH SCORE");
        Intent publish = shadowOf(run.launcher).getNextStartedActivity();
        assertEquals(PublishScoreActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(1, publish.getIntExtra("score", 0));
        // Returning RESULT_OK from the publish activity changes the button to "PUBLISHED!", and
        // tapping it then starts nothing.
        shadowOf(run.launcher).receiveResult(publish, Activity.RESULT_OK, new Intent());
        run.frames(1);
        assertNotNull(run.find("PUBLISHED!"));
        run.tap("PUBLISHED!");
        assertNull(shadowOf(run.launcher).getNextStartedActivity());

        run.tap("PLAY AGAIN");
        assertFalse(DinoColorGame.scorePublished);
        assertTrue(run.screen() instanceof IntroScreen2);
        // The new board is read from the intro screen's private field: 3 lives and a score of 0.
        GameBoard board = (GameBoard) GameRun.field(run.screen(), "board");
        assertEquals(3, board.lives);
        assertEquals(0, board.score);
    }

    @Test
    public void aCancelledPublishAndANoScoreGameOverChangeNothing() {
        GameRun run = new GameRun();
        run.startRound();
        run.loseAllLives();
        assertTrue(run.screen() instanceof GameOverScreen);
        // A score of 0 starts no save activity.
        assertNull(shadowOf(run.launcher).getNextStartedActivity());

        run.tap("PUBLISH SCORE");
        Intent publish = shadowOf(run.launcher).getNextStartedActivity();
        // A cancelled result leaves the flag false and the button still reading "PUBLISH SCORE".
        shadowOf(run.launcher).receiveResult(publish, Activity.RESULT_CANCELED, new Intent());
        run.frames(1);
        assertFalse(DinoColorGame.scorePublished);
        assertNotNull(run.find("PUBLISH SCORE"));
    }

    @Test
    public void pauseKeepsTheTimeToTheNextRow() {
        GameRun run = new GameRun();
        run.startRound();
        GameBoard board = run.board();
        run.play(300);
        // 300 ms into the round, only the first row of 9 dinos is on the board.
        assertEquals(9, board.getChildren().size);

        run.controller.pause();
        long saved = run.launcher.getSharedPreferences("DinoColorPreferences", Context.MODE_PRIVATE).getLong("gameTime", -1);
        // The stored time must fall within these bounds, which also rule out the missing-key
        // default of -1.
        assertTrue(saved > 200000000L && saved < 1000000000L);
        GameRun.sleep(1500);
        run.controller.resume();
        run.play(300);
        assertEquals(9, board.getChildren().size);
        run.play(1200);
        assertEquals(18, board.getChildren().size);
    }
}
