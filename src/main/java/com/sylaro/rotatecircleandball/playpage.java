package com.sylaro.rotatecircleandball;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;

/** Page 1, the menu: the title and four buttons, 300x80 on the 480x800 layout. */
public class playpage {
	static final int BACKGROUND = Color.rgb(20, 40, 80), BUTTON = Color.rgb(170, 60, 20);
	private static final String[] words = { "Play", "About", "Rate", "More games" };
	/**
	 * The text and button helpers share this one paint, so each call sets every property it uses.
	 */
	private static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public void onplaypageDraw(Canvas c) {
		c.drawColor(BACKGROUND);
		text(c, GameView.ctx.getString(R.string.app_name), GameView.screenW / 2, F.hf(180), F.hf(30));
		for (int i = 0; i < words.length; i++) {
			// The buttons are 80 high with 30 between them, with tops at 300, 410, 520 and 630.
			// They span 90 to 390 across.
			button(c, words[i], F.wf(90), F.hf(300 + 110 * i), F.wf(300));
		}
	}

	/** Page 1 acts on ACTION_DOWN, so the ACTION_UP that closes the exit dialog presses nothing here. */
	public static void playpageonTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return;
		}
		for (int i = 0; i < words.length; i++) {
			if (inside(event, F.wf(90), F.hf(300 + 110 * i), F.wf(300))) {
				switch (i) {
				case 0:
					// Each Play starts a fresh page at the highest unlocked level.
					GameView.logicpageobject = new logicpage(MainActivity.gameLevel);
					GameView.mainpage = 2;
					break;
				case 1:
					GameView.mainpage = 3;
					break;
				default:
					// Index 2 is Rate; index 3, More games, opens defaultUrl.
					GameView.ctx.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(i == 2 ? DefaultData.RateUrl : DefaultData.defaultUrl)));
				}
			}
		}
	}

	/** Writes s in white in the game's font, centred on x, with its baseline at y. */
	static void text(Canvas c, String s, float x, float y, float size) {
		paint.setTypeface(GameView.tf);
		paint.setColor(Color.WHITE);
		paint.setTextSize(size);
		// Half the measured width is subtracted so that x is the centre, not the left edge.
		c.drawText(s, x - paint.measureText(s) / 2, y, paint);
	}

	/** Draws a button 80 layout units high with its word in the middle. */
	static void button(Canvas c, String word, float left, float top, float width) {
		paint.setColor(BUTTON);
		c.drawRect(left, top, left + width, top + F.hf(80), paint);
		// text() turns the shared paint white, so the rectangle has to be drawn before it.
		text(c, word, left + width / 2, top + F.hf(52), F.hf(32));
	}

	static boolean inside(MotionEvent event, float left, float top, float width) {
		// The bounds are strict, so a touch exactly on an edge misses the button.
		return event.getX() > left && event.getX() < left + width && event.getY() > top
				&& event.getY() < top + F.hf(80);
	}
}
