package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

/**
 * Stand-in for libGDX's Gdx: the static entry points the project calls. The Android backend
 * stand-in (backends.android.AndroidApplication) sets them in initialize().
 */
public class Gdx {
	/**
	 * There is no Gdx.app here, unlike libGDX.
	 */
	public static Graphics graphics;
	public static Input input;
	public static Audio audio;
	public static Files files;
	public static GL10 gl;
}
