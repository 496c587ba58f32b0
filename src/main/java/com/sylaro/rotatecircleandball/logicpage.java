package com.sylaro.rotatecircleandball;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Page 2, one level: pins turn round the centre and each tap shoots the next waiting ball up to
 * them, where it sticks as a new pin at angle 90 (straight down).
 */
public class logicpage {
	/** The level the pins turn by; one more than the played level once that level is cleared. */
	static int levelcounter;
	/** Direction switches read by Line: psv flips on a timer of frames, psv1 on each shot. */
	static boolean psv, psv1;
	final int level;
	boolean cleared;
	ArrayList<Line> lines = new ArrayList<Line>();
	int left;
	private boolean flying;
	private float shotY;
	private int frames;
	private final float radius = F.hf(160);
	private Bitmap ball;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	logicpage(int level) {
		this.level = level;
		// Shared with page 5: its tap replays this value, and land raises it by one after a clear.
		levelcounter = level;
		psv = true;
		psv1 = true;
		ball = BitmapFactory.decodeResource(GameView.ctx.getResources(), R.drawable.ball);
		ball = Bitmap.createScaledBitmap(ball, (int) F.hf(30), (int) F.hf(30), true);
		// One rule for every level: 2 to 8 starting pins and 3 to 15 balls to shoot.
		int pins = 2 + level / 10;
		for (int i = 0; i < pins; i++) {
			// This is (i * 360) / pins, rounded per pin. With 7 pins the angles are 45, 96, 147
			// and so on, not multiples of a rounded 51.
			lines.add(new Line(45 + i * 360 / pins, radius, ball));
		}
		// Worked example: level 23 gives 4 pins (at 45, 135, 225 and 315) and 7 balls.
		left = 3 + level / 5;
	}

	public void onlogicDraw(Canvas c) {
		c.drawColor(playpage.BACKGROUND);
		// frames counts from this page's construction, so psv first flips on the 100th frame
		// drawn.
		if (++frames % 100 == 0) {
			psv = !psv;
		}
		for (Line l : lines) {
			l.updateLine();
			l.drawLine(c);
		}
		float x = F.wf(245), y = F.hf(480);
		paint.setColor(playpage.BUTTON);
		c.drawCircle(x, y, F.hf(55), paint);
		playpage.text(c, "" + level, x, y + F.hf(17), F.hf(48));
		// At most three waiting balls are drawn; the number beside them gives the full count.
		for (int i = 0; i < left && i < 3; i++) {
			c.drawBitmap(ball, x - ball.getWidth() / 2, F.hf(700 + 35 * i), null);
		}
		playpage.text(c, "" + left, x + F.wf(50), F.hf(726), F.hf(30));
		if (flying) {
			// On the 480x800 layout the ball starts at 715, moves up 20 a frame and lands at 640.
			// It passes 695, 675 and 655, and lands on the fourth frame at 635.
			shotY -= F.hf(20);
			if (shotY > y + radius) {
				c.drawBitmap(ball, x - ball.getWidth() / 2, shotY - ball.getHeight() / 2, null);
			} else {
				flying = false;
				land(x, y + radius);
			}
		}
	}

	/** The shot ball has reached the pins at (x, y). */
	private void land(float x, float y) {
		boolean touches = false;
		for (Line l : lines) {
			// Every pin, including the starting ones, is checked before the new pin is added, so
			// it is never compared with itself.
			touches |= Math.hypot(l.x2 - x, l.y2 - y) < ball.getWidth();
		}
		if (!touches) {
			lines.add(new Line(90, radius, ball));
		}
		// left is already lowered for this ball. So the last ball ends the level as cleared,
		// unless it touches a pin.
		if (touches || left == 0) {
			cleared = !touches;
			Line.rotateboolean = true;
			// The cap of 60 means clearing level 60 offers level 60 again.
			if (cleared && levelcounter < 60) {
				levelcounter++;
				GameView.levelpageobject.getLevelNo();
			}
			// Page 5 ignores taps while bak3 holds.
			GameView.bak3 = true;
			GameView.mainpage = 5;
		}
	}

	public static void logicpageonTouchEvent(MotionEvent event) {
		logicpage page = GameView.logicpageobject;
		// Only one ball flies at a time. A tap during a flight, or with no balls left, is dropped
		// and costs nothing.
		if (event.getAction() == MotionEvent.ACTION_DOWN && page.left > 0 && !page.flying) {
			page.left--;
			page.flying = true;
			page.shotY = F.hf(715);
			psv1 = !psv1;
		}
	}
}
