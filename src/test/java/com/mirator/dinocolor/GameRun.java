package com.mirator.dinocolor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mirator.colors.DinoSprite;
import com.mirator.dinocolor.android.AndroidLauncher;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Runs the game as a player does: AndroidLauncher under Robolectric, frames drawn on the main
 * looper, touches and keys sent to the game view. The game's clock is the system's, so waits let
 * real time pass.
 */
public class GameRun {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    public final DinoColorGame game;
    public final View view;

    public GameRun() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        view = ((ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        frames(10);
        game = (DinoColorGame) launcher.getApplicationListener();
    }

    public void frames(int count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
    }

    /** Lets real time pass, a frame every 16 ms. */
    public void play(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            sleep(16);
            frames(1);
        }
    }

    /** The ad banner the launcher lays over the game view. */
    public View banner() {
        return ((ViewGroup) view.getParent()).getChildAt(1);
    }

    public Screen screen() {
        return game.getScreen();
    }

    public GameBoard board() {
        return ((GameScreen) screen()).board;
    }

    public static Stage stage(Screen screen) {
        return (Stage) field(screen, "stage");
    }

    /** A field the screen keeps to itself, such as a button with no text. */
    public static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The actor showing the given text on the current screen (a button's label shows it), or null. */
    public Actor find(String text) {
        return find(stage(screen()).getRoot(), text);
    }

    private static Actor find(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label && ((Label) actor).getText().toString().trim().equals(text)) {
                Group parent = actor.getParent();
                return parent instanceof com.badlogic.gdx.scenes.scene2d.ui.Button ? parent : actor;
            }
            if (actor instanceof Group) {
                Actor found = find((Group) actor, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits out the time in which a new screen ignores clicks, then taps the button showing the text. */
    public void tap(String text) {
        play(600);
        Actor actor = find(text);
        if (actor == null) {
            throw new AssertionError("no " + text + " on " + screen());
        }
        tap(actor);
    }

    public void tap(Actor actor) {
        Vector2 center = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        tap(center.x, center.y);
    }

    /** Taps a point of the 480x800 stage, which is stretched to the view. */
    public void tap(float stageX, float stageY) {
        float x = stageX * view.getWidth() / 480f;
        float y = (800 - stageY) * view.getHeight() / 800f;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        frames(1);
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(2);
    }

    /** Presses back once a dialog closed just before has faded out; until then it keeps the keys. */
    public void back() {
        play(500);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(2);
    }

    /** From the home screen through the intro to the board. */
    public void startRound() {
        tap("PLAY NOW");
        tap("START PLAYING");
    }

    /** Taps dinos of other colours until the game is over; each costs a life at the next frame. */
    public void loseAllLives() {
        while (true) {
            tapDino(false);
            frames(2);
            if (!(screen() instanceof com.mirator.screens.IntroScreen)) {
                return;
            }
            tap("CONTINUE");
        }
    }

    /** Waits until a dino of the target colour, or of another, is well inside the board and taps it. */
    public DinoSprite tapDino(boolean target) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            for (Actor actor : board().getChildren()) {
                DinoSprite dino = (DinoSprite) actor;
                float y = dino.getY() + dino.getHeight() / 2;
                if ((dino.color == board().targetColor) == target && !dino.popped && y > 200 && y < 700) {
                    tap(dino.getX() + dino.getWidth() / 2, y);
                    return dino;
                }
            }
            play(16);
        }
        throw new AssertionError("no dino to tap");
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
