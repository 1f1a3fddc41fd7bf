/*
 * Owns the two screens and the single shared input, and forwards each frame, touch and resume to
 * the current screen. update increments frames first, so CCInput's once-per-frame take sees a new
 * frame. It then moves the canvas on before the screen draws into it.
 */
package com.game.BMX_Boy.root;

import android.view.MotionEvent;

import com.game.BMX_Boy.Menu.CCMenuSelect;
import com.game.BMX_Boy.code.CCStageRun;
import com.rabbit.gbd.Gbd;

/** The game: runs the current screen a frame at a time and hands it touches and resumes. */
public class CCMain {
	public static final CCInput input = new CCInput();
	/**
	 * Three names for one object, so keys, touch and tracker always agree.
	 */
	public static final CCInput touch = input, keys = input, tracker = input;
	// frames run so far; CCInput takes a frame's events once
	public static int frames;

	// seconds of the last frame
	public float deltaTime;
	public boolean bannerLocked;
	public final CCStageRun stage = new CCStageRun(this);
	public final CCMenuSelect levelSelect = new CCMenuSelect(this);
	public CCObject current;

	public CCMain() {
		// Opens group 0 without a fade.
		levelSelect.prepare(0, 0);
		switchTo(levelSelect);
	}

	public void switchTo(CCObject next) {
		// Only the target changes: nothing is prepared or resumed, so callers must prepare the
		// screen first.
		current = next;
	}

	public void update(float dt) {
		frames++;
		deltaTime = dt;
		Gbd.canvas.update(dt);
		current.update(dt);
	}

	public boolean onTouchEvent(MotionEvent e) {
		return current.onTouchEvent(e);
	}

	public void resume() {
		current.resume();
	}
}
