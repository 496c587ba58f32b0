/*
 * Drives a fresh MainActivity through PlayOnHost taps, back presses and hand-drawn frames, then
 * checks the static page and level state that the game's classes share. Because that state is
 * static, tests also set it directly before acting.
 */
package com.sylaro.rotatecircleandball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What the game does, run on MainActivity as the start runs it; taps are on the 480x800 layout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameTest {
	private final PlayOnHost host = new PlayOnHost();

	@Before
	public void start() {
		host.start();
	}

	private Intent opened() {
		// Robolectric returns each started intent once, so null means nothing was opened since the
		// last call.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("game", Context.MODE_PRIVATE);
	}

	/** Play on the menu, then the hold of page 2 passes. */
	private logicpage play() {
		// This point lies in Play, the first menu button, spanning 300 to 380.
		host.tap(240, 340);
		host.frames(25);
		return GameView.logicpageobject;
	}

	@Test
	public void startOpensTheMenuAtTheSavedLevel() {
		assertEquals(1, GameView.mainpage);
		assertEquals(1, MainActivity.gameLevel);
		assertNotNull(GameView.tf);
		prefs().edit().putInt("gameLevel", 7).commit();
		host.start();
		assertEquals(7, MainActivity.gameLevel);
	}

	@Test
	public void menuButtonsDoWhatTheySay() {
		// Buttons start at 300 + 110 * i, so 560 hits Rate, 670 More games and 450 About.
		host.tap(240, 560);
		assertEquals(DefaultData.RateUrl, opened().getDataString());
		host.tap(240, 670);
		assertEquals(DefaultData.defaultUrl, opened().getDataString());
		host.tap(240, 450);
		assertEquals(3, GameView.mainpage);
		host.back();
		MainActivity.gameLevel = 4;
		host.tap(240, 340);
		assertEquals(2, GameView.mainpage);
		assertEquals(4, logicpage.levelcounter);
	}

	@Test
	public void aShotBallSticksStraightDownAndFlipsPsv1() {
		logicpage page = play();
		Line pin = page.lines.get(0);
		int angle = pin.angle;
		host.tap(240, 700);
		// Level 1 has 2 pins and 3 balls.
		host.tap(240, 700); // a ball is in flight
		assertEquals(2, page.left);
		assertFalse(logicpage.psv1);
		// The ball starts at 715 and rises 20 a frame: 695, 675, 655, then 635 falls below 640,
		// the circle's bottom, so it sticks on the fourth frame.
		host.frames(4);
		assertEquals(3, page.lines.size());
		assertEquals(90, page.lines.get(2).angle);
		// Level 1 turns one degree a frame whatever psv1 is.
		assertEquals(angle + 4, pin.angle);
		host.frames(100);
		assertFalse(logicpage.psv);
	}

	@Test
	public void touchingABallFailsAndTheTapReplaysTheLevel() {
		play();
		host.tap(240, 700);
		host.frames(8);
		// The first stuck ball has turned only a few degrees, so this one lands within a ball's
		// width of it.
		host.tap(240, 700);
		host.frames(8);
		assertEquals(5, GameView.mainpage);
		assertFalse(GameView.logicpageobject.cleared);
		assertTrue(Line.rotateboolean);
		// Taps wait for the hold; a replay unlocks nothing.
		host.frames(25);
		host.tap(240, 400);
		assertEquals(2, GameView.mainpage);
		assertEquals(1, logicpage.levelcounter);
		assertEquals(1, MainActivity.gameLevel);
	}

	@Test
	public void clearingUnlocksTheNextLevelAndTheTapPlaysItAfterTheHold() {
		play();
		for (int shot = 0; shot < 3; shot++) {
			// Each stuck ball turns about 60 degrees before the next lands, so no shot touches and
			// the last ball clears level 1.
			host.frames(60);
			host.tap(240, 700);
		}
		host.frames(4);
		assertEquals(5, GameView.mainpage);
		assertTrue(GameView.logicpageobject.cleared);
		assertEquals(2, MainActivity.gameLevel);
		host.tap(240, 400);
		assertEquals(5, GameView.mainpage);
		host.frames(25);
		host.tap(240, 400);
		assertEquals(2, GameView.mainpage);
		assertEquals(2, logicpage.levelcounter);
		assertTrue(GameView.bak2);

		// the last level is played again once cleared
		GameView.logicpageobject = new logicpage(60);
		// No pins and one ball make the single shot clear level 60, and levelcounter stays at its
		// cap.
		GameView.logicpageobject.lines.clear();
		GameView.logicpageobject.left = 1;
		host.frames(25);
		host.tap(240, 700);
		host.frames(30);
		assertTrue(GameView.logicpageobject.cleared);
		assertEquals(60, logicpage.levelcounter);
	}

	@Test
	public void levelPageOpensOnlyUnlockedLevels() {
		MainActivity.gameLevel = 2;
		play();
		host.back();
		// Back from page 2 opened the level page; one frame draws it.
		host.frames(1);
		host.tap(400, 120); // level 3
		assertEquals(4, GameView.mainpage);
		host.tap(250, 120); // level 2
		assertEquals(2, GameView.mainpage);
		assertEquals(2, logicpage.levelcounter);
	}

	@Test
	public void exitDialogNoReturnsWithoutPressingTheMenuAndYesFinishes() {
		host.back();
		assertEquals(-1, GameView.mainpage);
		host.tap(340, 560); // No, over the menu's Rate button
		assertEquals(1, GameView.mainpage);
		// No acts on the UP and the menu only on DOWN, so Rate opens nothing.
		assertNull(opened());
		host.back();
		host.tap(140, 560);
		assertTrue(host.controller.get().isFinishing());
	}

	@Test
	public void backKeyMovesBetweenPages() {
		// Each pair is the page before back and after it.
		int[][] moves = { { -1, 1 }, { 1, -1 }, { 2, 4 }, { 3, 1 }, { 4, 1 }, { 5, 4 } };
		for (int[] move : moves) {
			GameView.mainpage = move[0];
			host.back();
			assertEquals(move[1], GameView.mainpage);
		}
	}

	@Test
	public void pauseStopsThePinsAndSavesTheLevel() {
		Line pin = play().lines.get(0);
		MainActivity.gameLevel = 3;
		host.controller.pause();
		int angle = pin.angle;
		// With isResume false Line keeps the angle.
		host.frames(5);
		assertEquals(angle, pin.angle);
		assertEquals(3, prefs().getInt("gameLevel", 0));
		host.controller.resume();
		host.frames(5);
		assertEquals(angle + 5, pin.angle);
	}

	@Test
	public void eachRuleListTurnsItsWayUnlessPaused() {
		// level, then the turn per frame with psv and psv1 true, then with both false; none while paused
		int[][] rules = { { 1, 1, 1 }, { 6, -1, -1 }, { 11, 1, -1 }, { 21, 1, -1 }, { 13, -2, -2 },
				{ 15, -1, -1 }, { 53, -3, -3 } };
		for (int[] rule : rules) {
			Line pin = new logicpage(rule[0]).lines.get(0);
			for (int turn = 1; turn <= 2; turn++) {
				int angle = pin.angle;
				pin.updateLine();
				assertEquals("level " + rule[0], rule[turn], pin.angle - angle);
				// Both go false for the second turn; the next row's logicpage resets them.
				logicpage.psv = logicpage.psv1 = false;
			}
			MainActivity.isResume = false;
			int angle = pin.angle;
			pin.updateLine();
			assertEquals("level " + rule[0] + " paused", angle, pin.angle);
			MainActivity.isResume = true;
		}
	}

	@Test
	public void gameThreadDrawsFramesWhileTheSurfaceLives() throws Exception {
		GameView view = host.controller.get().findViewById(R.id.gameview);
		GameView.mainpage = 5;
		GameView.bak3 = true;
		view.surfaceCreated(view.getHolder());
		// A second lets the drawing started by surfaceCreated pass page 5's hold, clearing bak3.
		Thread.sleep(1000);
		view.surfaceDestroyed(view.getHolder());
		assertFalse(GameView.bak3);
	}
}
