/*
 * Falling dinosaur actor that picks its sprite and color when built, then moves down until it is
 * off screen. The constructor uses the score to set the odds of drawing the target color. It picks
 * an atlas index, takes the region at that index and gets `color` back from the same index through
 * pickColor. After that, act keeps the hit rectangle in line with the moving position, and pop
 * swaps in the hover image at the same index.
 */
package com.mirator.colors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mirator.dinocolor.GridAtlases;

public class DinoSprite extends Actor {

	public DinoColor color;

	public boolean popped = false;
	private boolean selected = false;
	private boolean exited = false;

	private Rectangle bounds = new Rectangle();

	// percent chance that the spawned dino has the target color
	int spawnChance = 0;

	float duration;
	float startX;

	int colorIndex;

	TextureRegion region;

	public DinoSprite(float startXPosition, float startYPosition, float duration, DinoColor targetColor, int scores) {

		setWidth(160);
		setHeight(160);
		setPosition(startXPosition, startYPosition - getHeight() / 2);

		this.duration = duration;
		this.startX = startXPosition;

		// Inclusive range of 101 values, so a chance of 20 passes for 21 of them.
		int random = MathUtils.random(0, 100);

		if (scores <= 50) {
			spawnChance = 10;
		} else if ((scores >= 51) && (scores <= 100)) {
			spawnChance = 15;
		} else if ((scores >= 101) && (scores <= 150)) {
			spawnChance = 20;
		} else if ((scores >= 151) && (scores <= 200)) {
			spawnChance = 25;
		} else if ((scores >= 201) && (scores <= 250)) {
			spawnChance = 30;
		} else if ((scores >= 251) && (scores <= 300)) {
			spawnChance = 35;
		} else if ((scores >= 301) && (scores <= 400)) {
			spawnChance = 40;
		} else if ((scores >= 401) && (scores <= 500)) {
			spawnChance = 45;
		} else if ((scores >= 501) && (scores <= 600)) {
			spawnChance = 50;
		} else {
			spawnChance = 60;
		}

		// If this fails, the dino is drawn from all 49 indices, so it can still come out in the
		// target color.
		if (random <= spawnChance) {
			switch (targetColor) {
				case PINK:
					colorIndex = MathUtils.random(0, 6);
					break;
				case BLUE:
					colorIndex = MathUtils.random(7, 13);
					break;
				case ORANGE:
					colorIndex = MathUtils.random(14, 20);
					break;
				case RED:
					colorIndex = MathUtils.random(21, 27);
					break;
				case GREEN:
					colorIndex = MathUtils.random(28, 34);
					break;
				case VIOLET:
					colorIndex = MathUtils.random(35, 41);
					break;
				case YELLOW:
					colorIndex = MathUtils.random(42, 48);
					break;
				default:
					colorIndex = MathUtils.random(21, 27);
					break;
			}
		} else {
			// Any color is possible here, and each color covers seven of the 49 indices.
			colorIndex = MathUtils.random(0, 48);
		}

		region = GridAtlases.gridRegions.get(colorIndex);
		// The color comes from the index, not from targetColor, so it always matches the drawn
		// sprite.
		pickColor(colorIndex);

		// Ends at y = -height, so the sprite stops only once it is fully below the bottom edge.
		addAction(Actions.moveTo(getX(), -getHeight(), duration));
	}

	/**
	 * Index bands follow the enum order, seven indices each; any index above 41 ends up YELLOW.
	 */
	private void pickColor(int index) {
		if ((index >= 0) && (index <= 6)) {
			color = DinoColor.PINK;
		} else if ((index >= 7) && (index <= 13)) {
			color = DinoColor.BLUE;
		} else if ((index >= 14) && (index <= 20)) {
			color = DinoColor.ORANGE;
		} else if ((index >= 21) && (index <= 27)) {
			color = DinoColor.RED;
		} else if ((index >= 28) && (index <= 34)) {
			color = DinoColor.GREEN;
		} else if ((index >= 35) && (index <= 41)) {
			color = DinoColor.VIOLET;
		} else {
			color = DinoColor.YELLOW;
		}
	}

	private void updateBounds() {
		bounds.set(getX(), getY(), getWidth(), getHeight());
	}

	public void pop() {
		popped = true;
		// Uses the same index as the normal image, so the popped look keeps the dino's color.
		region = GridAtlases.gridHoverRegions.get(colorIndex);
	}

	public void setSelected(boolean selection) {
		this.selected = selection;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Runs after super.act, so the bounds reflect the position after this frame's move.
		updateBounds();
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public void setExited(boolean exited) {
		this.exited = exited;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isExited() {
		return exited;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Tints with the actor color and draws at scale 1, rotating about the sprite centre.
		batch.setColor(this.getColor().r, this.getColor().g, this.getColor().b, this.getColor().a);
		batch.draw(region, getX(), getY(),
				getWidth() / 2, getHeight() / 2,
				getWidth(), getHeight(),
				1, 1, this.getRotation());
	}
}
