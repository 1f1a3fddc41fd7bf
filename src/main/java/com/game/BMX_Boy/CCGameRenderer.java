/*
 * Runs the game inside an Android activity. onCreate loads the saved record and then builds
 * CCMain, whose constructor opens the level select. A Runnable posts itself again on the main
 * looper after each frame, so frames keep coming until onPause removes the callback. The paused
 * flag makes sure only a return from onPause, not the first start, resumes the current screen.
 */
package com.game.BMX_Boy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.BMX_Boy.code.CCRecord;
import com.game.BMX_Boy.root.CCMain;

/**
 * The launcher: loads the record, runs CCMain's frames on the main looper (about 30 a second) and
 * hands it touches, the back key and the resume after a pause. The engine stand-in draws nothing,
 * so no separate renderer is needed.
 */
public class CCGameRenderer extends Activity implements Runnable {
	/**
	 * Set in onCreate and read by rate(), so rate() may only be called once an activity has been
	 * created.
	 */
	static CCGameRenderer instance;
	public CCMain main;
	final Handler handler = new Handler(Looper.getMainLooper());
	long lastTime;
	boolean paused;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// The record is loaded before CCMain is built, so the screens see the cleared stages from
		// their first frame.
		CCRecord.LoadInf(this);
		main = new CCMain();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first onResume after onCreate finds paused false, so main.resume() runs only after a
		// real pause.
		if (paused) {
			paused = false;
			main.resume();
		}
		// Resetting lastTime keeps the time spent away out of the next frame's dt. For example, 5
		// s paused would otherwise move a held rider 1000 px at 200 px/s.
		lastTime = SystemClock.uptimeMillis();
		handler.post(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		// Without this, the posted run would go on updating the game while the activity is hidden.
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		// dt is measured, not fixed at 33 ms: a frame posted 40 ms after the last one passes 0.04.
		main.update((now - lastTime) / 1000f);
		lastTime = now;
		handler.postDelayed(this, 33);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		return main.onTouchEvent(e);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, e);
		}
		// Only the back key is queued, and the next frame's input update takes it. Returning true
		// marks the key as handled here.
		CCMain.input.onKey(keyCode);
		return true;
	}

	// Opens this app's page in the store.
	public static void rate() {
		instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + instance.getPackageName())));
	}
}
