package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the early libGDX Stage: draws its actors in the order added and, as an
 * InputProcessor, asks each actor from the topmost down to hit the touch-down point, in the
 * actor's own coordinates, until one claims it; each actor tests its own bounds. Every
 * caller makes the stage the screen's size, so stage coordinates are screen pixels with y up.
 */
public class Stage implements InputProcessor {
	private final List<Actor> actors = new ArrayList<Actor>();
	private final SpriteBatch batch = new SpriteBatch();

	/**
	 * The arguments are ignored; libGDX's Stage sizes its viewport from them.
	 */
	public Stage(float width, float height, boolean stretch) {
	}

	public void addActor(Actor actor) {
		actors.add(actor);
	}

	/** The actors here have no actions to run. */
	public void act(float delta) {
	}

	public void draw() {
		batch.begin();
		for (Actor actor : actors) actor.draw(batch, 1);
		batch.end();
	}

	public void dispose() {
		batch.dispose();
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		float x = screenX, y = Gdx.graphics.getHeight() - screenY;
		for (int i = actors.size() - 1; i >= 0; i--) {
			Actor a = actors.get(i);
			if (a.hit(x - a.x, y - a.y) != null) return true;
		}
		return false;
	}
}
