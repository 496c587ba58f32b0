/*
 * Full-screen SurfaceView that sends drawing and touches to the page chosen by the static
 * mainpage. surfaceCreated starts a GameThread that calls onDraw each frame, and surfaceDestroyed
 * stops and joins it. The constructor stores the context and screen size in statics before
 * building the pages, since F's scaling and the page constructors read them.
 */
package com.sylaro.rotatecircleandball;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback  {

	public static int screenH, screenW;
	private GameThread thread;
	/**
	 * Selects the page: onDraw handles -1, 1, 2, 3, 4 and 5, and onTouchEvent handles all of them
	 * but 3. Any other value draws nothing. LevelPage sets it to 2 when a level is opened.
	 */
	public static int mainpage;
	
	
	private int tenscounter2,internalcounter2;
	
	static logicpage logicpageobject;
	playpage playpageobject;
	playpage1 playpageobject1;
	static LevelPage levelpageobject;
	exitgame eg;	
	public static Context ctx;
	private int tenscounter3, internalcounter3;

	// set after a touch on the previous page; ignored touches until a few frames pass
	static boolean bak2 = false;
	static boolean bak3 = false;

	private Paint paint;
	private int touchx;
	private int touchy;
	static Typeface tf;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
		getHolder().addCallback(this);
		setFocusable(true);
		DisplayMetrics metrics = context.getResources()
				.getDisplayMetrics();
		screenW = metrics.widthPixels;
		screenH = metrics.heightPixels;			
		mainpage = 1;
		playpageobject = new playpage();
		logicpageobject = new logicpage(1);
		playpageobject1 = new playpage1();
		levelpageobject = new LevelPage();
		eg= new exitgame();
		tf = Typeface.createFromAsset(ctx.getAssets(), "Russo_One.ttf");
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is made each time, since a finished Thread can't be started again.
		thread = new GameThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		thread.setRunning(false);
		// Joins again after an interrupt, so this returns only once the loop has ended and no
		// frame draws on the destroyed surface.
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public void onDraw(Canvas c) {

		// Any exception from a page's draw is caught here, so GameThread still posts the canvas
		// and carries on.
		try {
			if (mainpage == -1) {
				eg.exitdialog(c);

			}
			if (mainpage == 1) {
				playpageobject.onplaypageDraw(c);
			}
			if (mainpage == 2) {

				// bak2 clears after 20 frames: tenscounter2 goes up every 10 frames and reset
				// happens at 2, which is about 400 ms at 20 ms per frame.
				if (bak2) {
					internalcounter2++;
					if (internalcounter2 % 10 == 0) {
						tenscounter2++;
					}
					if (tenscounter2 >= 2) {
						tenscounter2 = 0;
						internalcounter2 = 0;
						bak2 = false;

					}

				}
				logicpageobject.onlogicDraw(c);
			}
			if (mainpage == 3) {
				about(c);
			}

			if (mainpage == 4) {
				levelpageobject.Level_Canvas(c);

			}
			if (mainpage == 5) {

				if (bak3) {
					internalcounter3++;
					if (internalcounter3 % 10 == 0) {
						tenscounter3++;
					}
					if (tenscounter3 >= 2) {
						tenscounter3 = 0;
						internalcounter3 = 0;
						bak3 = false;

					}

				}
				playpageobject1.playlevel(c);
			}
		} catch (Exception e) {
		}
	}

	public void about(Canvas c) {
		// Lines sit at textsize*k + 1 + (screenH - 7*textsize)/2 for k = 2..5. At screenH 800 that
		// is textsize 27 and offset 305, giving baselines 360, 387, 414 and 441. Each string is
		// centred by subtracting half its measured width from screenW/2.
		int textsize = (int) F.hf(27);
		Paint p3 = new Paint();
		p3.setTypeface(tf);
		p3.setColor(Color.BLACK);
		p3.setFlags(Paint.ANTI_ALIAS_FLAG);
		p3.setTextSize(textsize);

		Paint pagepaint = new Paint();
		pagepaint.setColor(Color.LTGRAY);

		c.drawRect(0, 0, screenW, screenH, pagepaint);
		p3.setTextSize(F.hf(37));
		c.drawText(ctx.getString(R.string.about),
				(screenW / 2) - (p3.measureText(ctx.getString(R.string.about)) / 2),
				screenH / 4, p3);

		p3.setTextSize(textsize);
		c.drawText(ctx.getString(R.string.app_name),
				(screenW / 2) - (p3.measureText(ctx.getString(R.string.app_name)) / 2),
				textsize * 2 + 1 + (screenH - (textsize * 7)) / 2, p3);

		c.drawText("License Version 1.1", (screenW / 2)
				- (p3.measureText("License Version 1.1") / 2), textsize * 3 + 1
				+ (screenH - (textsize * 7)) / 2, p3);

		p3.setTextSize(F.hf(24));
		c.drawText("Powered by Puzzle House", (screenW / 2)
				- (p3.measureText("Powered by Puzzle House") / 2), textsize
				* 4 + 1 + (screenH - (textsize * 7)) / 2, p3);

		p3.setTextSize(F.hf(24));
		c.drawText("Email:support@puzzlehouse.example", (screenW / 2)
				- (p3.measureText("Email:support@puzzlehouse.example") / 2),
				textsize * 5 + 1 + (screenH - (textsize * 7)) / 2, p3);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (mainpage == -1) {
			exitgame.exitpageonTouchEvent(event);

		}
		if (mainpage == 1) {
			playpage.playpageonTouchEvent(event);
			// Set after forwarding, so this same event fails the bak2 check below and can't also
			// reach the logic page even if mainpage is now 2.
			bak2 = true;
		}
		if (bak2 == false) {
			if (mainpage == 2) {
				logicpage.logicpageonTouchEvent(event);
			}
		}

		if (mainpage == 4) {
			levelpageobject.onTouchEvent(event);
			// Page 4's handler sets mainpage to 2 when a level is tapped; bak2 then blocks the
			// following events until onDraw clears it.
			bak2 = true;

		}
		if (mainpage == 5) {
			playpage1.playpage1onTouchEvent(event); 
		}

		// Consuming every event keeps the rest of each gesture coming, which LevelPage needs for
		// its MOVE and UP handling.
		return true;
	}

}
