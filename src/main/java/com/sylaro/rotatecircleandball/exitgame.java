package com.sylaro.rotatecircleandball;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.MotionEvent;

/** Page -1: asks whether to leave the game. */
public class exitgame {

	public void exitdialog(Canvas c) {
		c.drawColor(playpage.BACKGROUND);
		playpage.text(c, "Exit the game?", GameView.screenW / 2, F.hf(420), F.hf(40));
		playpage.button(c, "Yes", F.wf(60), F.hf(520), F.wf(160));
		playpage.button(c, "No", F.wf(260), F.hf(520), F.wf(160));
	}

	/** Acts on ACTION_UP: page 1, which No opens, acts on ACTION_DOWN, so the tap ends here. */
	public static void exitpageonTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return;
		}
		// The buttons span 60 to 220 and 260 to 420 across, so at most one of these two checks
		// holds.
		if (playpage.inside(event, F.wf(60), F.hf(520), F.wf(160))) {
			((Activity) GameView.ctx).finish();
		}
		if (playpage.inside(event, F.wf(260), F.hf(520), F.wf(160))) {
			GameView.mainpage = 1;
		}
	}
}
