/*
 * Serves as the base for the tests. Each test launches a new activity with Robolectric and moves
 * time forward on the paused main looper, so run(ms) executes the frames posted in that span,
 * about one every 33 ms. Touches and keys go through the activity's own dispatch, so they follow
 * the same path as a player's.
 */
package com.game.BMX_Boy;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.game.BMX_Boy.code.CCStageRun;
import com.game.BMX_Boy.root.CCMain;
import com.rabbit.gbd.Gbd;

/** Launches the app as a player would and drives it with touches, the back key and time. */
@RunWith(RobolectricTestRunner.class)
public abstract class CCGameTest {
	protected ActivityController<CCGameRenderer> app;
	protected CCMain main;
	protected CCStageRun stage;

	@Before
	public void launch() {
		// the engine and ad stand-ins are static: start each test from a new one's state
		Gbd.canvas.action = null;
		Gbd.audio.setMusicEnable(true);
		Gbd.audio.setSoundEnable(true);
		FyAdControler.received = false;
		relaunch();
	}

	protected void relaunch() {
		// setup runs create, start and resume, which posts the first frame.
		app = Robolectric.buildActivity(CCGameRenderer.class).setup();
		main = app.get().main;
		stage = main.stage;
	}

	protected void run(int ms) {
		// The paused looper runs posted callbacks only when time is idled here.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected void touch(int action, int x, int y) {
		// The 100 ms that follow let about three frames run, so the event is taken in one of them.
		app.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		run(100);
	}

	protected void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void back() {
		app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(100);
	}

	// Taps stage i's cell on the level select of its group 1.
	protected void tapStage(int i) {
		// Aims inside cell i: 23 and 20 past its corner, so stage 2 is at 220, 50.
		tap(80 + i % 6 * 70, 50 + i / 6 * 56);
	}

	// Holds a touch until the rider reaches the goal; the next tap lifts it.
	protected void rideToGoal() {
		touch(MotionEvent.ACTION_DOWN, 300, 100);
		// The longest track, 2450 from 40 at 200 px/s, takes about 12.1 s, which 13 s covers.
		run(13000);
	}

	protected boolean drawn(int frame, int x, int y) {
		// Only the last frame's sprites are seen, because Canvas.update clears them each frame.
		return Gbd.canvas.sprites.stream().anyMatch(s -> s[0] == frame && s[1] == x && s[2] == y);
	}
}
