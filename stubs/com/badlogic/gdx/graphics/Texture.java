package com.badlogic.gdx.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for libGDX's Texture: an image file decoded into an android Bitmap.
 */
public class Texture {
	public final Bitmap bitmap;

	public Texture(FileHandle file) {
		InputStream in = file.read();
		// Data that can't be decoded leaves bitmap null here; libGDX's Texture throws instead.
		bitmap = BitmapFactory.decodeStream(in);
		try {
			in.close();
		} catch (IOException ignored) {
		}
	}
}
