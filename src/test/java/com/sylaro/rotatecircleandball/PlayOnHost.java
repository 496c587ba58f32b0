package com.sylaro.rotatecircleandball;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs MainActivity on a 480x800 screen with Robolectric as the host. It feeds the
 * steps of -Dsteps (separated by ';'), draws the frames that GameThread draws on a device after
 * each one, writes each screen to target/screens/NN.png and prints a line per step. Steps: tap X Y
 * [FRAMES], drag X1 Y1 X2 Y2, back, pause, resume, restart, wait FRAMES; a step draws 25 frames
 * unless it says otherwise.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayOnHost {
	ActivityController<MainActivity> controller;
	private GameView view;
	/**
	 * The bitmap is the same 480x800 as the qualifiers, so taps and screenshots use layout
	 * coordinates.
	 */
	private final Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(screen);

	void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		view = controller.get().findViewById(R.id.gameview);
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			// onDraw is called directly in place of GameThread, so the frames are counted and
			// repeatable.
			view.onDraw(canvas);
		}
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// DOWN then UP at one point, so pages that act on either one see the tap.
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void back() {
		// Only the key-down event is sent; onKeyDown acts on it.
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void play() throws Exception {
		start();
		new File("target/screens").mkdirs();
		// "start" makes screen 00 the first menu. With no property set, it is the only step. An
		// empty step between ';' just draws frames.
		String[] steps = ("start;" + System.getProperty("steps", "")).split(";");
		for (int n = 0; n < steps.length; n++) {
			String[] w = steps[n].trim().split("\\s+");
			float[] a = new float[w.length];
			for (int i = 1; i < w.length; i++) {
				// A word that is not a number throws here. A missing argument throws when it is
				// read below.
				a[i] = Float.parseFloat(w[i]);
			}
			int frames = 25;
			switch (w[0]) {
			case "start":
			case "":
				break;
			case "tap":
				tap(a[1], a[2]);
				// The frame count is optional: "tap 240 700 4" draws only 4 frames.
				frames = w.length > 3 ? (int) a[3] : frames;
				break;
			case "drag":
				// 20 moves 20 ms apart, as a finger would send them
				touch(MotionEvent.ACTION_DOWN, a[1], a[2]);
				for (int i = 1; i <= 20; i++) {
					Thread.sleep(20);
					// Worked example: a drag from 0 0 to 100 0 moves to 5, 10 and so on up to 100.
					touch(MotionEvent.ACTION_MOVE, a[1] + (a[3] - a[1]) * i / 20, a[2] + (a[4] - a[2]) * i / 20);
				}
				touch(MotionEvent.ACTION_UP, a[3], a[4]);
				break;
			case "back":
				back();
				break;
			case "pause":
				controller.pause();
				break;
			case "resume":
				controller.resume();
				break;
			case "restart":
				// This destroys the activity and builds a new one, which reads the saved level
				// again.
				controller.pause().stop().destroy();
				start();
				break;
			case "wait":
				frames = (int) a[1];
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + steps[n]);
			}
			frames(frames);
			try (FileOutputStream out = new FileOutputStream(String.format("target/screens/%02d.png", n))) {
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			// Taking the started intent removes it, so each opened link is printed once.
			Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			System.out.printf("%02d %-18s page %d, level %d, highest unlocked %d%s%s%n", n, steps[n].trim(),
					GameView.mainpage, logicpage.levelcounter, MainActivity.gameLevel,
					opened == null ? "" : ", opened " + opened.getData(),
					controller.get().isFinishing() ? ", activity finished" : "");
		}
	}
}
