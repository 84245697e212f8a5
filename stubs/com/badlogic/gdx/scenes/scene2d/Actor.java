package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Stand-in for the early libGDX scene2d Actor: a named box on the stage, y up, that draws itself
 * and answers touches.
 */
public abstract class Actor {
	public final String name;
	public float x, y, width, height;

	public Actor(String name) {
		this.name = name;
	}

	public abstract void draw(SpriteBatch batch, float parentAlpha);

	/** x and y are in the actor's own coordinates; a non-null answer claims the touch. */
	public abstract Actor hit(float x, float y);
}
