package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;

/**
 * Stand-in for libGDX's Android backend, which needs native GL. initialize() sets Gdx's parts,
 * shows a full-screen view of the frame bitmap that SpriteBatch draws into, hands that view's
 * touches to Gdx.input's processor (screen coordinates, y down), and renders about 60 times a
 * second on the main looper while the activity is resumed.
 */
public class AndroidApplication extends Activity {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private View view;
	private long lastFrame;
	private boolean paused;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			Gdx.graphics.deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			view.invalidate();
			handler.postDelayed(this, 16);
		}
	};

	/**
	 * useGL2 is ignored; libGDX's backend asks for an OpenGL ES 2.0 context when it is true.
	 */
	public void initialize(ApplicationListener listener, boolean useGL2) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		Gdx.graphics = new Graphics(metrics.widthPixels, metrics.heightPixels);
		Gdx.input = new Input();
		Gdx.audio = new Audio();
		Gdx.files = new Files(getAssets());
		Gdx.gl = new GL10();
		view = new View(this) {
			@Override
			protected void onDraw(Canvas canvas) {
				canvas.drawBitmap(Gdx.graphics.frame, 0, 0, null);
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				InputProcessor processor = Gdx.input.getInputProcessor();
				if (event.getActionMasked() == MotionEvent.ACTION_DOWN && processor != null)
					processor.touchDown((int) event.getX(), (int) event.getY(), 0, 0);
				return true;
			}
		};
		setContentView(view);
		this.listener = listener;
		listener.create();
		listener.resize(metrics.widthPixels, metrics.heightPixels);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paused) listener.resume();
		paused = false;
		lastFrame = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(frame);
		listener.pause();
		paused = true;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		listener.dispose();
		super.onDestroy();
	}
}
