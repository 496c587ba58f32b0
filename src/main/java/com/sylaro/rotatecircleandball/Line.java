/*
 * One spoke around a fixed centre at (245, 480) design units: a line out to radius at an integer
 * angle in degrees, with bitmap b centred on its end. Each updateLine call first recomputes the
 * end from the current angle and then steps the angle by a rule chosen from
 * logicpage.levelcounter. Stepping happens only while MainActivity.isResume is true and the shared
 * static rotateboolean is false, so drawLine shows the position from the previous step.
 */
package com.sylaro.rotatecircleandball;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class Line {
	float x1, y1, x2, y2;
	float radius;
	int angle;
	private float angleincrementer;
	Paint linepaint;
	private Paint linepaint1,linepaint2;
	private Paint transparentpaint;
	RotateBug rotate = new RotateBug();
	/**
	 * Shared by every Line: true freezes all of them, and each constructor resets it to false.
	 */
	static boolean rotateboolean;
	RectF rect1;
	public Bitmap line = BitmapFactory.decodeResource(
			GameView.ctx.getResources(), R.drawable.line);
	public Bitmap b;

	/**
	 * radius is used in pixels as given; only the centre is scaled through F.
	 */
	Line(int angle, float radius, Bitmap img) {
		line = Bitmap.createScaledBitmap(line, (int) F.hf(23),
				(int) F.hf(190), true);
		b = img;
		linepaint = new Paint();
		linepaint.setColor(Color.WHITE);
		linepaint.setAntiAlias(true);
		linepaint.setFilterBitmap(true);
		linepaint.setStrokeWidth(1);
		
		linepaint2 = new Paint();
		linepaint2.setColor(Color.BLACK);
		linepaint2.setColor(Color.TRANSPARENT);
		linepaint2.setAntiAlias(true);
		linepaint2.setFilterBitmap(true);
		linepaint2.setStrokeWidth(1);
		
		linepaint1 = new Paint();
		linepaint1.setColor(Color.BLACK);
		linepaint.setAntiAlias(true);
		linepaint1.setFilterBitmap(true);
		linepaint1.setStrokeWidth(1);
		
		transparentpaint = new Paint();
		transparentpaint.setColor(Color.BLACK);
		transparentpaint.setAlpha(50);		
		transparentpaint.setAntiAlias(true);
		transparentpaint.setFilterBitmap(true);

		x1 = F.wf(245);
		y1 = F.hf(480);
		this.radius = radius;
		this.angle = angle;
		// Canvas y grows downward, so angle 0 puts the end radius to the right of the centre and
		// 90 puts it below.
		x2 = x1 + (float) (radius * (Math.cos(angle * Math.PI / 180)));
		y2 = y1 + (float) (radius * (Math.sin(angle * Math.PI / 180)));
		rotateboolean = false;
		rect1 = new RectF();
		angleincrementer = 1;

	}

	public void drawLine(Canvas c) {
		// The line is drawn 8 scaled units past the end point along the same direction.
		c.drawLine(x1, y1,
				x2 + (float) (F.wf(8) * (Math.cos(angle * Math.PI / 180))),
				y2 + (float) (F.hf(8) * (Math.sin(angle * Math.PI / 180))), linepaint);		
		c.drawCircle(x2,y2,F.hf(15),linepaint2);		
		Rect srcrect = new Rect(0, 0, b.getWidth(),
				b.getHeight());
		// Centres b on the end point; halving with int division drops a pixel from odd sizes.
		Rect destrect = new Rect((int) x2 - b.getWidth() / 2, (int) y2
				- b.getHeight() / 2,
				(int) x2 + b.getWidth() / 2, (int) y2
						+ b.getHeight() / 2);
		c.drawBitmap(b, srcrect, destrect, null);
	}

	public void updateLine() {

		x2 = x1 + (float) (radius * (Math.cos(angle * Math.PI / 180)));
		y2 = y1 + (float) (radius * (Math.sin(angle * Math.PI / 180)));
		// rotation direction and speed depend on the current level
		if (rotateboolean == false) {

			// +1 degree per update, clockwise on screen, for these levels; the next set turns -1.
			if ((logicpage.levelcounter == 1 || logicpage.levelcounter == 2
					|| logicpage.levelcounter == 3 
					|| logicpage.levelcounter == 4
					|| logicpage.levelcounter == 5 
					|| logicpage.levelcounter == 8
					|| logicpage.levelcounter == 9
					|| logicpage.levelcounter == 15
					|| logicpage.levelcounter == 16 
					|| logicpage.levelcounter == 37 
					|| logicpage.levelcounter == 38
					|| logicpage.levelcounter == 43 
					|| logicpage.levelcounter == 44 ) && MainActivity.isResume) {
				angle++;
			}
			if ((logicpage.levelcounter == 6 || logicpage.levelcounter == 7
					|| logicpage.levelcounter == 10
					|| logicpage.levelcounter == 14
					|| logicpage.levelcounter == 19
					|| logicpage.levelcounter == 20
					|| logicpage.levelcounter == 25
					|| logicpage.levelcounter == 26
					|| logicpage.levelcounter == 27
					|| logicpage.levelcounter == 39||logicpage.levelcounter == 40||logicpage.levelcounter == 47||logicpage.levelcounter == 48||logicpage.levelcounter == 57||logicpage.levelcounter == 58) && MainActivity.isResume){
				angle--;
			}
			if ((logicpage.levelcounter == 11||logicpage.levelcounter == 12
					||logicpage.levelcounter == 17
					||logicpage.levelcounter ==29
					||logicpage.levelcounter ==28
					||logicpage.levelcounter == 30
					||logicpage.levelcounter ==33||
					logicpage.levelcounter ==34
					
							||logicpage.levelcounter ==45||logicpage.levelcounter ==46
							||logicpage.levelcounter ==59||logicpage.levelcounter ==60) && MainActivity.isResume) {
				// logicpage.psv picks the direction for this set of levels; psv1 does the same for
				// the next set.
				if (logicpage.psv == true) {
					angle++;
				} else {
					angle--;
				}
			}
			if ((logicpage.levelcounter == 21 || logicpage.levelcounter == 22
					|| logicpage.levelcounter == 31
					|| logicpage.levelcounter == 32
					|| logicpage.levelcounter == 35
					|| logicpage.levelcounter == 36
					|| logicpage.levelcounter == 41
					|| logicpage.levelcounter == 42
					|| logicpage.levelcounter == 51
					|| logicpage.levelcounter == 52
					|| logicpage.levelcounter == 55
					|| logicpage.levelcounter == 56
					) && MainActivity.isResume) {
				if (logicpage.psv1 == true) {
					angle++;
				} else {
					angle--;
				}
			}

			if ((logicpage.levelcounter == 13 || logicpage.levelcounter == 15
					||logicpage.levelcounter ==18 ||
					logicpage.levelcounter ==23
					||logicpage.levelcounter ==24
					||logicpage.levelcounter ==49|| logicpage.levelcounter ==50) && MainActivity.isResume) {

				// With angleincrementer at 1, these levels step 2 degrees per update, and 53 and
				// 54 step 3.
				angle = (int) (angle - (angleincrementer+1));

			}
			if ((logicpage.levelcounter == 53||logicpage.levelcounter ==54) && MainActivity.isResume) {

				angle = (int) (angle - (angleincrementer+2));
				
			}
			

		}

		// Only exactly 361 wraps; angles stepping down keep going negative, which cos and sin
		// accept.
		if (angle == 361) {
			angle = 0;
		}

	}

}
