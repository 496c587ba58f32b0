package com.sylaro.rotatecircleandball;

import android.graphics.Canvas;
import android.view.MotionEvent;

/** Page 5: says whether the level was cleared or failed; a tap plays logicpage.levelcounter. */
public class playpage1 {

	public void playlevel(Canvas c) {
		c.drawColor(playpage.BACKGROUND);
		// level is the level just played. levelcounter may already be one higher after a clear.
		logicpage played = GameView.logicpageobject;
		playpage.text(c, "Level " + played.level + (played.cleared ? " cleared" : " failed"),
				GameView.screenW / 2, F.hf(360), F.hf(44));
		playpage.text(c, "Tap to play level " + logicpage.levelcounter, GameView.screenW / 2,
				F.hf(460), F.hf(30));
	}

	/** Ignored while GameView.bak3 holds; bak2 keeps the same tap from shooting on page 2. */
	public static void playpage1onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && !GameView.bak3) {
			// This replays the same level after a fail and moves to the next after a clear. The
			// constructor sets levelcounter again to the same value.
			GameView.logicpageobject = new logicpage(logicpage.levelcounter);
			GameView.bak2 = true;
			GameView.mainpage = 2;
		}
	}
}
