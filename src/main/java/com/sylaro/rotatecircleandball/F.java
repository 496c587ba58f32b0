package com.sylaro.rotatecircleandball;

/** Scales values laid out for a 480x800 screen to the actual screen size. */
public class F {

	/**
	 * Example: with a 720-wide screen, wf(240) gives 360.
	 */
	static float wf(float a) {
		return (a / 480) * GameView.screenW;
	}

	static float hf(float a) {
		return (a / 800) * GameView.screenH;
	}

}
