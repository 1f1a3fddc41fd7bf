/*
 * Keeps touch and key events in pending between frames. The first update of each CCMain frame
 * copies them into frame and clears pending, so each event belongs to one frame only. Every reader
 * looks at frame and ignores its pointer and index arguments.
 */
package com.game.BMX_Boy.root;

import java.util.Arrays;

import android.view.MotionEvent;

/**
 * One touch (pointer 0) and the keys. Events wait until an update takes them for the frame; CCMain's
 * touch, keys and tracker are this one object, so the first update of a frame takes them and the
 * updates after it in that frame keep them. A press is seen in one frame only.
 */
public class CCInput {
	// down x, y, drag x, y, up x, y, key code; -1 where none
	final int[] pending = new int[7];
	final int[] frame = new int[7];
	/**
	 * Starting at -1 lets the first update take the events even when CCMain.frames is 0.
	 */
	int takenAt = -1;

	public CCInput() {
		reset();
	}

	public void onTouch(MotionEvent e) {
		// Down fills slot 0, move slot 2 and up slot 4; other actions, such as cancel, are
		// dropped.
		int at = e.getActionMasked() == MotionEvent.ACTION_DOWN ? 0
				: e.getActionMasked() == MotionEvent.ACTION_MOVE ? 2
				: e.getActionMasked() == MotionEvent.ACTION_UP ? 4 : -1;
		if (at >= 0) {
			// A later event of the same kind overwrites an earlier one, so two moves in one frame
			// keep the last.
			pending[at] = (int) e.getX();
			pending[at + 1] = (int) e.getY();
		}
	}

	public void onKey(int keyCode) {
		pending[6] = keyCode;
	}

	public void reset() {
		Arrays.fill(pending, -1);
		// This also clears what was already taken this frame, so later press calls in the same
		// frame see no input.
		Arrays.fill(frame, -1);
	}

	public void update() {
		// Returning here is what keeps every later update in the frame on the same events.
		if (takenAt == CCMain.frames) {
			return;
		}
		takenAt = CCMain.frames;
		System.arraycopy(pending, 0, frame, 0, 7);
		Arrays.fill(pending, -1);
	}

	public int downIndex(int p) {
		// Any negative value reads as no event, since -1 marks an empty slot.
		return frame[0] < 0 ? -1 : 0;
	}

	public int downX(int p) {
		return frame[0];
	}

	public int downY(int p) {
		return frame[1];
	}

	public int dragIndex(int p) {
		return frame[2] < 0 ? -1 : 0;
	}

	public int dragX(int p, int i) {
		return frame[2];
	}

	public int dragY(int p, int i) {
		return frame[3];
	}

	public int upIndex(int p) {
		return frame[4] < 0 ? -1 : 0;
	}

	public int upX(int p) {
		return frame[4];
	}

	public int upY(int p) {
		return frame[5];
	}

	public boolean hasKey() {
		return frame[6] >= 0;
	}

	public int keyCode() {
		return frame[6];
	}

	// The tracker's trigger is a key of this frame, and its type the key code (4: back).
	public boolean isTriggered() {
		return hasKey();
	}

	public int getType() {
		return keyCode();
	}
}
