package com.badlogic.gdx.graphics.g2d;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for libGDX's SpriteBatch: draws regions onto the frame bitmap through an
 * android.graphics.Canvas, turning libGDX's y up into Android's y down.
 */
public class SpriteBatch {
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	Canvas canvas;

	public void begin() {
		canvas = new Canvas(Gdx.graphics.frame);
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
		// Drawing outside begin()/end() fails with a NullPointerException here, where libGDX's
		// SpriteBatch throws IllegalStateException.
		float top = canvas.getHeight() - y - height;
		canvas.drawBitmap(region.texture.bitmap,
				new Rect(region.x, region.y, region.x + region.width, region.y + region.height),
				new RectF(x, top, x + width, top + height), paint);
	}

	public void end() {
		canvas = null;
	}

	/** Holds no native memory here: the frame bitmap belongs to Graphics. */
	public void dispose() {
		canvas = null;
	}
}
