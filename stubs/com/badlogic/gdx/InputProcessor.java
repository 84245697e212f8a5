package com.badlogic.gdx;

/**
 * Stand-in for libGDX's InputProcessor: only touch-downs are handed on here, in screen
 * coordinates with y down. true means the touch was taken.
 */
public interface InputProcessor {
	boolean touchDown(int x, int y, int pointer, int button);
}
