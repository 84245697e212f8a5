package com.badlogic.gdx.audio;

import android.util.Log;

/**
 * Stand-in for libGDX's Sound. Sound output is a device: nothing is decoded, and each play, loop
 * and stop is logged under the tag "gdx-audio" with the file name.
 */
public class Sound {
	static final String TAG = "gdx-audio";
	private final String file;

	public Sound(String file) {
		this.file = file;
	}

	/**
	 * There is no dispose() here, unlike libGDX's Sound.
	 */
	public void play() {
		play(1);
	}

	public void play(float volume) {
		Log.i(TAG, "play " + file + " volume " + volume);
	}

	public void loop() {
		Log.i(TAG, "loop " + file);
	}

	public void stop() {
		Log.i(TAG, "stop " + file);
	}
}
