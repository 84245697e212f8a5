/*
 * There is no pause, volume or dispose here, unlike libGDX's Music.
 */
package com.badlogic.gdx.audio;

import android.util.Log;

/**
 * Stand-in for libGDX's Music, logged like Sound: nothing is decoded, so a track plays from
 * play() until stop().
 */
public class Music {
	private final String file;
	private boolean playing;
	private boolean looping;

	public Music(String file) {
		this.file = file;
	}

	public void play() {
		playing = true;
		Log.i(Sound.TAG, (looping ? "loop " : "play ") + file);
	}

	public void stop() {
		playing = false;
		Log.i(Sound.TAG, "stop " + file);
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}
}
