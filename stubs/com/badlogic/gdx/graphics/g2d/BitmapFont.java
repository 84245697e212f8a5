package com.badlogic.gdx.graphics.g2d;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in for libGDX's BitmapFont: white 15 px text drawn with an android Paint; y is the top of
 * the text, as in libGDX.
 */
public class BitmapFont {
	/**
	 * Uses Android's default typeface, where libGDX's no-argument BitmapFont loads its built-in
	 * Arial 15.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BitmapFont() {
		paint.setColor(Color.WHITE);
		paint.setTextSize(15);
	}

	public void draw(SpriteBatch batch, CharSequence str, float x, float y) {
		batch.canvas.drawText(str.toString(), x, batch.canvas.getHeight() - y - paint.ascent(), paint);
	}

	/** Channels are clamped to 0..1. */
	public void setColor(float r, float g, float b, float a) {
		paint.setColor(Color.argb(channel(a), channel(r), channel(g), channel(b)));
	}

	/** Holds no glyph texture here, so there is nothing to free. */
	public void dispose() {
	}

	private static int channel(float value) {
		return (int) (255 * Math.max(0, Math.min(1, value)));
	}
}
