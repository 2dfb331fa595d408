/*
 * Drives the game's menus as a player would, through GameRun: the home screen's buttons and music,
 * the options screen's music toggle, the scoreboard button, and the back key on each screen. The
 * music toggle is stored in the "DinoColorPreferences" shared preferences under "soundOn", and a
 * second GameRun in the same test reads what the first one wrote. Back on the board or an intro
 * opens a dialog whose "Yes" goes home and whose "No" stays.
 */
package com.mirator.dinocolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.mirator.colors.DinoSprite;
import com.mirator.dinocolor.android.ScoreboardActivity;
import com.mirator.screens.GameOverScreen;
import com.mirator.screens.HomeScreen;
import com.mirator.screens.IntroScreen;
import com.mirator.screens.IntroScreen2;
import com.mirator.screens.OptionsScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Defaults to true when nothing has been written, so it reads false only after the toggle has
     * stored "off".
     */
    private static boolean soundStored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("DinoColorPreferences", Context.MODE_PRIVATE)
                .getBoolean("soundOn", true);
    }

    @Test
    public void theHomeMenuShowsItsButtonsAndPlaysTheMusic() {
        GameRun run = new GameRun();
        assertTrue(run.screen() instanceof HomeScreen);
        for (String text : new String[] {"PLAY NOW", "SCOREBOARD", "OPTIONS", "QUIT"}) {
            assertNotNull(text, run.find(text));
        }
        assertNotNull(run.game.logoImage.getStage());
        // The ad banner stays hidden while the home screen shows.
        assertEquals(View.GONE, run.banner().getVisibility());
        assertTrue(run.game.music.isPlaying());
    }

    @Test
    public void theMusicToggleIsStoredAndKeptByTheNextStart() {
        GameRun run = new GameRun();
        run.tap("OPTIONS");
        assertTrue(run.screen() instanceof OptionsScreen);
        assertNotNull(run.find("MUSIC ON"));
        // Checked shows the sound-on image alone, with no sound-off background under it.
        ImageButton sound = (ImageButton) GameRun.field(run.screen(), "soundButton");
        assertNull(sound.getBackground());
        // The sound button has no label, so it is tapped as an actor fetched by reflection rather
        // than by its text.
        run.tap(sound);
        assertNotNull(run.find("MUSIC OFF"));
        assertFalse(run.game.music.isPlaying());
        assertFalse(soundStored());
        run.tap("BACK");
        assertTrue(run.screen() instanceof HomeScreen);
        assertFalse(run.game.music.isPlaying());

        // A new launcher in the same test shares the application's preferences, so it must start
        // with the music off.
        GameRun next = new GameRun();
        assertFalse(next.game.soundOn);
        assertFalse(next.game.music.isPlaying());
        next.tap("OPTIONS");
        assertNotNull(next.find("MUSIC OFF"));
        next.tap((com.badlogic.gdx.scenes.scene2d.Actor) GameRun.field(next.screen(), "soundButton"));
        assertNotNull(next.find("MUSIC ON"));
        assertTrue(next.game.music.isPlaying());
        assertTrue(soundStored());
    }

    @Test
    public void theScoreboardButtonOpensTheScoreboardAndDoesNotStayChecked() {
        GameRun run = new GameRun();
        run.tap("SCOREBOARD");
        // getNextStartedActivity takes the intent the tap started, which must name the scoreboard
        // activity.
        assertEquals(ScoreboardActivity.class.getName(),
                shadowOf(run.launcher).getNextStartedActivity().getComponent().getClassName());
        // find returns the button itself here, because the label it matched sits inside an
        // ImageTextButton.
        assertFalse(((ImageTextButton) run.find("SCOREBOARD")).isChecked());
    }

    @Test
    public void backOnTheBoardAsksAndNoResumesTheRound() {
        GameRun run = new GameRun();
        run.startRound();
        GameBoard board = run.board();
        run.frames(1);
        run.back();
        assertNotNull(run.find("EXIT GAME"));
        // While the exit dialog shows, the board is stopped and the music paused; "No" must undo
        // both.
        assertTrue(board.stopped);
        assertFalse(run.game.music.isPlaying());
        DinoSprite dino = (DinoSprite) board.getChildren().first();
        float y = dino.getY();

        // The round ran about 0.5 s before back, so the next row is about 0.6 s away when it resumes.
        run.tap("No");
        assertFalse(board.stopped);
        assertTrue(run.game.music.isPlaying());
        // After 150 ms the first dino has moved down in stage coordinates, but the next row is
        // still due, so 9 dinos remain. By about 950 ms a second row of 9 has arrived, giving 18.
        run.play(150);
        assertTrue(dino.getY() < y);
        assertEquals(9, board.getChildren().size);
        run.play(800);
        assertEquals(18, board.getChildren().size);

        run.back();
        run.tap("Yes");
        assertTrue(run.screen() instanceof HomeScreen);
    }

    @Test
    public void backOnTheIntrosGameOverAndOptionsGoesHome() {
        GameRun run = new GameRun();
        run.tap("PLAY NOW");
        // Back on the second intro asks first: "No" keeps that screen, "Yes" goes home.
        run.back();
        run.tap("No");
        assertTrue(run.screen() instanceof IntroScreen2);
        run.back();
        run.tap("Yes");
        assertTrue(run.screen() instanceof HomeScreen);

        run.startRound();
        // A wrong-colour tap costs a life and leads to the first intro screen after the next
        // frames.
        run.tapDino(false);
        run.frames(2);
        assertTrue(run.screen() instanceof IntroScreen);
        run.back();
        run.tap("No");
        run.tap("CONTINUE");
        assertTrue(run.screen() instanceof GameScreen);
        run.loseAllLives();
        assertTrue(run.screen() instanceof GameOverScreen);
        DinoColorGame.scorePublished = true;
        run.back();
        run.tap("Yes");
        assertTrue(run.screen() instanceof HomeScreen);
        assertFalse(DinoColorGame.scorePublished);

        run.tap("OPTIONS");
        // Back on the options screen goes home at once, with no dialog to answer.
        run.back();
        assertTrue(run.screen() instanceof HomeScreen);
    }
}
