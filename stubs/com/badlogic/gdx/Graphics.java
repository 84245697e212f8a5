package com.badlogic.gdx;

import android.graphics.Bitmap;

/**
 * Stand-in for libGDX's Graphics: the screen size, the time of the last frame, and the frame
 * bitmap that SpriteBatch draws into and the backend's view shows.
 */
public class Graphics {
	public final Bitmap frame;
	/**
	 * This is a public field set by the backend; libGDX's Graphics offers only getDeltaTime().
	 */
	public float deltaTime;

	public Graphics(int width, int height) {
		frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	public int getWidth() {
		return frame.getWidth();
	}

	public int getHeight() {
		return frame.getHeight();
	}

	public float getDeltaTime() {
		return deltaTime;
	}
}
