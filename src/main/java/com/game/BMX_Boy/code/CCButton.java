/*
 * Holds one touchable sprite and the shared press logic for panels. press takes the frame's input,
 * updates touchState for down and drag, and reports a release or the back key as an index. draw
 * shows frames[frameIndex] and never looks at touchState.
 */
package com.game.BMX_Boy.code;

import android.view.KeyEvent;

import com.game.BMX_Boy.root.CCMain;
import com.rabbit.gbd.Gbd;

/** A sprite that takes touches: frames[frameIndex] drawn at x, y; touchState 1 while pressed. */
public class CCButton {
	public int x, y, layer;
	public int[] frames;
	public int frameIndex;
	public int touchState;
	// the hit box
	int left, top, width, height;

	public void setFrames(int a, int b, int c, int d) {
		frames = new int[] {a, b, c, d};
	}

	// ox, oy: the sprite's anchor, so the hit box starts at x - ox, y - oy
	public void setBounds(int x, int y, int w, int h, int ox, int oy) {
		this.x = x;
		this.y = y;
		left = x - ox;
		top = y - oy;
		width = w;
		height = h;
	}

	// mx, my widen the box on each side
	public boolean isHit(int px, int py, int mx, int my) {
		// The box is half-open: with left 150 and width 100, x 150 hits and x 250 misses.
		return px >= left - mx && px < left + width + mx && py >= top - my && py < top + height + my;
	}

	public void draw() {
		Gbd.canvas.writeSprite(frames[frameIndex], x, y, layer);
	}

	/**
	 * The press handling of the pause and rate menus, for the other panels: takes the frame's input
	 * and returns the button released on, back when the back key came, or -1. A press clicks.
	 */
	public static int press(CCButton[] buttons, int back) {
		// Both names point to one CCInput, and only the first update of a frame takes the events.
		// Every press call later in the same frame therefore sees the same release unless the
		// input is reset.
		CCMain.keys.update();
		CCMain.touch.update();
		int invoke = -1;
		for (int i = 0; i < buttons.length; i++) {
			// A release beats a down or drag in the same frame. It clears every pressed state and
			// keeps the last button hit, so the higher index wins where boxes overlap.
			if (CCMain.touch.upIndex(0) != -1) {
				buttons[i].touchState = 0;
				if (buttons[i].isHit(CCMain.touch.upX(0), CCMain.touch.upY(0), 0, 0)) {
					invoke = i;
				}
			} else if (CCMain.touch.downIndex(0) != -1) {
				buttons[i].touchState = buttons[i].isHit(CCMain.touch.downX(0), CCMain.touch.downY(0), 0, 0) ? 1 : 0;
			} else if (CCMain.touch.dragIndex(0) != -1) {
				buttons[i].touchState = buttons[i].isHit(CCMain.touch.dragX(0, 0), CCMain.touch.dragY(0, 0), 0, 0) ? 1 : 0;
			}
		}
		// The back key overrides any touch result. With back -1, a back key that comes with a
		// release on button 0 still returns -1.
		if (CCMain.keys.hasKey() && CCMain.keys.keyCode() == KeyEvent.KEYCODE_BACK) {
			invoke = back;
		}
		// The click sound plays only for a real result, never for -1.
		if (invoke >= 0) {
			Gbd.audio.playSound(2, 1);
		}
		return invoke;
	}
}
