/*
 * Level-select screen: draws a 20 by 3 grid of buttons scrolled by offset y, numbering the first
 * levelLimit cells and putting locks on the rest. DOWN records the drag start, MOVE shifts y in
 * fixed steps, and UP either starts a fling or opens the tapped unlocked level. Level_Canvas plays
 * the fling out frame by frame through acc, vel and the static flags. Opening a level replaces
 * GameView.logicpageobject and sets mainpage to 2.
 */
package com.sylaro.rotatecircleandball;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;

import java.util.Date;

public class LevelPage {
	private Paint withoutStroke = new Paint();
	private Paint re = new Paint();
	private Bitmap levelpagebutton;
	private Paint leveltextpaint;
	private float vel,acc;
	private boolean move,btp;
	private int cur_x, cur_y;
	private float lx, ly;
	private float y = 0;
	private Bitmap levelpage;
	private int lcount = 0;
	private Paint paint;
	private Typeface tf;
	private int t_i, t_j;
	private Date date;
	private Bitmap levelpage1;
	private long time_down,time_up;
	RectF dest;
	Rect sRect;
	static boolean start_up,start_down,i_vel,d_vel;
	private static int levelLimit;
	private Bitmap levelpageup;
	private Bitmap levelpagedown;
	private Paint backgroundpaint;
	private Bitmap levellock;
	LevelPage() {
		// Bitmaps are scaled through F, which reads GameView's screen size, so this must run after
		// GameView has set that size and ctx.
		levelpagebutton = BitmapFactory.decodeResource(GameView.ctx
				.getResources(), R.drawable.unlock);
		levelpagebutton = Bitmap.createScaledBitmap(levelpagebutton, (int) F.wf(120),(int) F.hf(120), true);
		levellock= BitmapFactory.decodeResource(GameView.ctx
				.getResources(), R.drawable.lock);
		levellock = Bitmap.createScaledBitmap(levellock, (int) F.wf(120),(int) F.hf(120), true);
		levelpageup= BitmapFactory.decodeResource(GameView.ctx
				.getResources(), R.drawable.levelpageup);
		levelpageup = Bitmap.createScaledBitmap(levelpageup,GameView.screenW,  (int)(GameView.screenH *0.2175), true);
		levelpagedown= BitmapFactory.decodeResource(GameView.ctx
				.getResources(), R.drawable.levelpagedown);
		levelpagedown = Bitmap.createScaledBitmap(levelpagedown,GameView.screenW,  (int)(GameView.screenH *0.26875), true);
		levelpage1=BitmapFactory.decodeResource(GameView.ctx
				.getResources(), R.drawable.levelpage1);
		levelpage1=Bitmap.createScaledBitmap(levelpage1, GameView.screenW, GameView.screenH, true);
		tf = Typeface.createFromAsset(GameView.ctx.getAssets(), "Russo_One.ttf");
		leveltextpaint = new Paint();
		leveltextpaint.setColor(Color.WHITE);
		leveltextpaint.setTextSize(F.hf(40));
		leveltextpaint.setAntiAlias(true);
		tf = Typeface.createFromAsset(GameView.ctx.getAssets(), "Russo_One.ttf");
		leveltextpaint.setTypeface(tf);
		paint=new Paint();
		paint.setColor(Color.BLACK);
		paint.setAntiAlias(true);

	}

	/**
	 * Raises MainActivity.gameLevel to logicpage.levelcounter when that is not lower, so reached
	 * levels stay unlocked: gameLevel 4 and levelcounter 6 give 6 numbered buttons.
	 */
	public void getLevelNo() {
		if(logicpage.levelcounter >= MainActivity.gameLevel)
		{
			MainActivity.gameLevel= logicpage.levelcounter;
			levelLimit=MainActivity.gameLevel;
		}
		withoutStroke.setTextSize(GameView.screenH / 20);
		withoutStroke.setAntiAlias(true);
		withoutStroke.setSubpixelText(true);
		withoutStroke.setTypeface(tf);
		withoutStroke.setColor(Color.BLACK);
		re.setAlpha(150);
	}

	public void Level_Canvas(Canvas canvas) {
		getLevelNo();
		lcount = 0;
		
		canvas.drawRect(0, 0, GameView.screenW, GameView.screenH, paint);
		levelLimit=MainActivity.gameLevel;
		
		// 20 rows of 3 buttons; unlocked levels show their number
		sRect = new Rect(0, 0, levelpagebutton.getWidth(), levelpagebutton.getHeight());
		// Column j sits at x = 40 + 150j and row i at y = 60 + 130i design units, plus y. At 480
		// by 800 with y at 0, row 2 column 1 spans x 190..310 and y 320..440.
		for (int i = 0; i < 20; i++) {
			for (int j = 0; j < 3; j++) {

				// Cells unlock in row-major order: with levelLimit 4, row 0 and the first cell of
				// row 1 show 1 to 4.
				if (lcount < levelLimit) {

					dest = new RectF(j* F.wf(150)+ F.wf(40),i* F.hf(130)+ F.hf(60)+y, j* F.wf(150)
							+ F.wf(40)+levelpagebutton.getWidth(),
							i* F.hf(130)+ F.hf(60)+y+levelpagebutton.getHeight());
					canvas.drawBitmap(levelpagebutton, sRect, dest, leveltextpaint);
					canvas.drawText("" + (++lcount), (j
							* F.wf(150) + F.wf(40)
							+ levelpagebutton.getWidth()/ 2)
							- (leveltextpaint
									.measureText(String.valueOf(lcount)) / 2), (i
							* F.hf(130) + F.hf(70)+ levelpagebutton.getHeight()/2) +y, leveltextpaint);
				} else {
					dest = new RectF(j* F.wf(150)+ F.wf(40),i* F.hf(130)+ F.hf(60)+y, j* F.wf(150)
							+ F.wf(40)+levelpagebutton.getWidth(),
							i* F.hf(130)+ F.hf(60)+y+levelpagebutton.getHeight());
					canvas.drawBitmap(levellock, sRect, dest, leveltextpaint);
				}
			}
		}
		
		// fling scrolling: speed up to vel, then slow down to a stop
		if(start_up)
		{
			// Speed ramps by screenH*0.00125 per frame up to vel, then falls back to 0, which ends
			// the fling. At screenH 800 the step is 1 and y moves 2*acc px per frame, so vel 20
			// climbs for 20 frames and then falls.
			if(i_vel==true)
				acc=(float) (acc+GameView.screenH*0.00125);
			if(d_vel==true)
				acc=(float) (acc-GameView.screenH*0.00125);
			if(acc>=vel)
			{
				i_vel=false;
				d_vel=true;
			}
			if(acc<=0)
			{	
				d_vel=false;
				start_up=false;
				acc=0;
			}
			// Upward scroll stops once y is below -2.35*screenH (about -1880 at 800); one step
			// past that can still happen.
			if(0.25*GameView.screenH +y>= -2.1*GameView.screenH)
				y-= (GameView.screenH *Math.abs(acc*2/800));
		}
		if(start_down)
		{
			if(i_vel==true)
				acc=(float) (acc+GameView.screenH*0.00125);
			if(d_vel==true)
				acc=(float) (acc-GameView.screenH*0.00125);
			if(acc>=vel)
			{
				i_vel=false;
				d_vel=true;
			}
			if(acc<=0)
			{	
				d_vel=false;
				start_down=false;
				acc=0;
			}
			// Reduces to y <= 0: downward scroll stops at the starting position, with at most one
			// step past it.
			if(2.1*GameView.screenH +y<= 2.1*GameView.screenH)
				y+= (GameView.screenH *Math.abs((acc*2)/800));	
		}
	}

	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			cur_y = (int) event.getY();
			cur_x = (int) event.getX();
			date=new Date();
			acc=0;
			time_down=date.getTime();
			move=false;
			for (int i = 0; i <20; i++) {
				for (int j = 0; j <3; j++) {
					if (cur_x > j * F.wf(150)+ F.wf(40)
							&& cur_x < j * F.wf(150)
									+ F.wf(40) + levelpagebutton.getWidth()
							&& cur_y > i * F.hf(130)+ F.hf(60)
							&& cur_y < i * F.hf(130)
									+ F.hf(60)+ levelpagebutton.getHeight() && cur_y > F.hf(60) && cur_y < GameView.screenH - F.hf(60)) {
						t_i=i;
						t_j=j;
						btp=true;
					}

				}

			}
			break;

		case MotionEvent.ACTION_UP:

			lx = (int) event.getX();
			ly = (int) event.getY();
			btp=false;
			date=new Date();
			time_up=date.getTime();
			// Fling speed is 10 times the drag speed in px per ms: 200 px up in 100 ms gives vel
			// 20.
			vel= 10* Math.abs((ly-cur_y)/(time_up-time_down));
			// A drag within 0.00625*screenH (5 px at 800) counts as a tap, undoing the move flag
			// that any MOVE event set.
			if(((ly-cur_y)<=(0.00625*GameView.screenH) && (ly-cur_y)>=(-0.00625*GameView.screenH)) )
			{
				move=false;
			}
			
			// A fling needs vel of at least screenH/64 (12.5 at 800) and a drag of more than 3% of
			// the height. Dragging up sets start_up, which lowers y.
			if(vel>=((0.015625*GameView.screenH)))
			{
				move=true;
				if((ly-cur_y)<(-GameView.screenH*0.03))
				{
					start_up=true;
					i_vel=true;
					start_down=false;
					
				}
				if(((ly-cur_y))>(GameView.screenH*0.03))
				{
					start_down=true;
					start_up=false;
					i_vel=true;
				}
			}
			// Counts cells in the same row-major order as drawing, so it equals the drawn number
			// of the cell that was hit.
			int levelcount = 1;
			for (int i = 0; i <20; i++) {
				for (int j = 0; j <3; j++) {
					if (lx > j * F.wf(150) + F.wf(40)
							&& lx < j * F.wf(150) + F.wf(40)
									+ levelpagebutton.getWidth()
							&& ly > (i * F.hf(130) + F.hf(60))+y
							&& ly < (i * F.hf(130))
									+ F.hf(60) + y+ levelpagebutton.getHeight()
							&& levelcount <= levelLimit && !(move) && ly > F.hf(60) && ly < GameView.screenH - F.hf(60)) {
						GameView.logicpageobject = new logicpage(levelcount);

						GameView.mainpage = 2;
						levelcount = 0;
						lcount=0;
						// Zeroing lx and ly fails the lx test for every later cell, so only one
						// level opens per tap.
						lx=0.0f;
						ly=0.0f;
					} else {
						levelcount++;
					}
				}
			}

			break;
		case MotionEvent.ACTION_MOVE:
			
			
			lx = (int) event.getX();
			ly = (int) event.getY();
			move=true;
			// Each MOVE past 3% of the height shifts y by 0.009375*screenH (7.5 px at 800), within
			// the same limits as the fling.
			if((ly-cur_y)<(-GameView.screenH*0.03) && 0.25*GameView.screenH +y>= -2.1*GameView.screenH)
				y-= (GameView.screenH *0.009375);
			if((ly-cur_y)>(GameView.screenH*0.03) && 2.1*GameView.screenH +y<= 2.1*GameView.screenH)
				y+= (GameView.screenH *0.009375);
			
			

			break;
		}
		return true;

	}

}
