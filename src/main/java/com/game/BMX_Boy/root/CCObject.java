/*
 * Defines what a screen must do; CCMain calls these methods only on the current screen.
 */
package com.game.BMX_Boy.root;

import android.view.MotionEvent;

/** A screen that CCMain runs: the stage or the level select. */
public interface CCObject {
	boolean onTouchEvent(MotionEvent e);

	void update(float dt);

	void resume();
}
