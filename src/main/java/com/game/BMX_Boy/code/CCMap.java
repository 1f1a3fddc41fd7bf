/*
 * Holds the view's scroll and the items still on the track. CCPlayer sets scrollX, update eats the
 * items that have been reached, and render draws the background and then the items shifted by the
 * scroll.
 */
package com.game.BMX_Boy.code;

import java.util.ArrayList;

import com.rabbit.gbd.Gbd;

/** The track's view and its items. */
public class CCMap {
	public float scrollX, scrollY;
	// items still to eat, each {x, y}
	public final ArrayList<int[]> eatList = new ArrayList<>();
	// items eaten on this stage
	public int eaten;

	// The rider stands at CCPlayer.VIEW_X on the screen once the view scrolls, so the items the
	// view has passed to there are the ones the rider passed: they are eaten.
	public void update(float dt) {
		// Going backward lets remove(i) happen without skipping the next item.
		for (int i = eatList.size() - 1; i >= 0; i--) {
			if (eatList.get(i)[0] <= scrollX + CCPlayer.VIEW_X) {
				eatList.remove(i);
				eaten++;
			}
		}
	}

	public void render() {
		// frame 0 is the background texture of slot 0
		Gbd.canvas.writeSprite(0, 0, 0, 0);
		for (int[] item : eatList) {
			// An item at x 600 with scrollX 480 draws at screen x 120.
			Gbd.canvas.writeSprite(771, item[0] - scrollX, item[1] - scrollY, 1);
		}
	}
}
