package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

/**
 * Stand-in for libGDX's Audio. Sound output is a device: nothing is decoded (see audio.Sound).
 */
public class Audio {
	public Sound newSound(FileHandle file) {
		// Keeps only the path; libGDX's Audio loads the file here.
		return new Sound(file.path());
	}

	public Music newMusic(FileHandle file) {
		return new Music(file.path());
	}
}
