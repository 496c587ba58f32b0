/*
 * Loads the highest unlocked level from the "game" preferences when created, tracks whether the
 * activity is in front in isResume, and commits the level back on each pause. Back is taken over
 * to move GameView.mainpage between pages.
 */
package com.sylaro.rotatecircleandball;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

/** Shows GameView full screen and keeps the highest unlocked level between starts. */
public class MainActivity extends Activity {
	/** The highest unlocked level. */
	static int gameLevel;
	/** True only between onResume and onPause. */
	static boolean isResume;
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("game", MODE_PRIVATE);
		gameLevel = prefs.getInt("gameLevel", 1);
		setContentView(R.layout.main);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResume = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResume = false;
		prefs.edit().putInt("gameLevel", gameLevel).commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// The menu (1) goes to the exit dialog (-1), pages 2 and 5 go to the level page (4), and
		// any other page returns to the menu.
		switch (GameView.mainpage) {
		case 1:
			GameView.mainpage = -1;
			break;
		case 2:
		case 5:
			GameView.mainpage = 4;
			break;
		default:
			GameView.mainpage = 1;
		}
		// Consuming back keeps Activity from finishing.
		return true;
	}
}
