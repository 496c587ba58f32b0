/*
 * Render loop for GameView. Each pass waits so that passes start at least FRAME_DELAY ms apart,
 * locks the canvas, calls onDraw inside a lock on the holder, and posts the canvas in finally.
 * setRunning(false) ends the loop after the current pass.
 */
package com.sylaro.rotatecircleandball;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class GameThread extends Thread {
	private SurfaceHolder surfaceHolder;
	GameView mygameview;
	private boolean run = false;
	public int FRAME_DELAY = 20;
	public long mLastTime;

	public GameThread(SurfaceHolder surfaceHolder, GameView gameView) {
		this.surfaceHolder = surfaceHolder;
		mygameview = gameView;

	}

	@SuppressLint("WrongCall")
	@Override
	public void run() {
		while (run) {
			Canvas c = null;
			// keep at most one frame every FRAME_DELAY ms
			long now = System.currentTimeMillis();
			// The wait left is FRAME_DELAY minus the time since the last pass began: last 1000,
			// now 1007 gives 13 ms; a 25 ms pass gives -5 and no sleep.
			long delay = (FRAME_DELAY + (mLastTime - now));
			if (delay > 0) {

				try {
					sleep(delay);
				} catch (InterruptedException e) {
				}

			}
			// Taken after the sleep, when this frame starts.
			mLastTime = System.currentTimeMillis();
			try {
				c = surfaceHolder.lockCanvas(null);
				synchronized (surfaceHolder) {
					if (mygameview != null) {
						mygameview.onDraw(c);
					}
				}
			} finally {
				if (c != null) {
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}

		}
	}

	public void setRunning(boolean run) {

		this.run = run;
	}

	public SurfaceHolder getSurfaceHolder() {

		return surfaceHolder;
	}

}
