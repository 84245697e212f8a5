package com.badlogic.gdx.graphics;

import android.graphics.Color;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for libGDX's GL10. There is no GL here: glClear clears the frame bitmap.
 */
public class GL10 {
	public static final int GL_COLOR_BUFFER_BIT = 0x4000;

	public void glClear(int mask) {
		// The clear is always black: there is no glClearColor here, whereas GL clears to the
		// colour last set.
		if ((mask & GL_COLOR_BUFFER_BIT) != 0) Gdx.graphics.frame.eraseColor(Color.BLACK);
	}
}
