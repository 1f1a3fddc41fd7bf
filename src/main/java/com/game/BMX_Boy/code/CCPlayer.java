/*
 * Moves the rider along a straight track. update holds or releases on the frame's touch, moves x
 * at SPEED px/s up to length, and keeps the view scrolled. At the goal it counts the clear and
 * raises the unlock, rate and result menus. Once finished is set, each further update starts the
 * fade-out instead of moving the rider.
 */
package com.game.BMX_Boy.code;

import com.game.BMX_Boy.root.CCMain;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.action.CCActionType;

/** The rider: rides right while a touch is held, to the end of the stage's track. */
public class CCPlayer {
	// where the view keeps the rider on the screen once it scrolls
	public static final int VIEW_X = 120;
	static final float SPEED = 200;
	final CCStageRun stage;
	float x, y;
	int length;
	boolean holding, finished;

	public CCPlayer(CCStageRun stage) {
		this.stage = stage;
	}

	/**
	 * Stage 0 is 1000 long and stage 29 is 2450. From x 40 at 200 px/s that takes 4.8 to about
	 * 12.1 s of holding.
	 */
	public void loadStage(int index) {
		// later stages of a group have longer tracks
		length = 1000 + index % 30 * 50;
		x = 40;
		y = 230;
		holding = false;
		finished = false;
		stage.map.scrollX = 0;
		stage.map.eaten = 0;
	}

	public void update(float dt) {
		if (finished) {
			// Play only goes on past the goal when the result closed on next: fade out, and the
			// stage's fadeOutCompleted starts the next stage.
			stage.fadeState = 2;
			Gbd.canvas.setCompletionListener(stage);
			Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 0, 0.3f);
			return;
		}
		// Down and up are checked in this order, so a tap whose down and up fall in one frame
		// leaves the rider not holding.
		if (CCMain.touch.downIndex(0) != -1) {
			holding = true;
		}
		if (CCMain.touch.upIndex(0) != -1) {
			holding = false;
		}
		if (holding) {
			// Clamping puts x exactly on length, so the goal check below fires.
			x = Math.min(x + SPEED * dt, length);
		}
		// scrollX stays 0 until x passes 120.
		stage.map.scrollX = Math.max(0, x - VIEW_X);
		if (x >= length) {
			finished = true;
			// This is true only when the first or second group is completed, which shows the
			// unlock notice.
			if (CCStageInf.clearStage(stage.stageIndex)) {
				stage.unlockTip.visible = true;
			}
			if (stage.rateMenu.canShowRate()) {
				stage.rateMenu.show();
			}
			stage.resultMenu.visible = true;
		}
	}

	public void draw(float scrollX, float scrollY) {
		Gbd.canvas.writeSprite(770, x - scrollX, y - scrollY, 2);
	}

	public void releaseControls() {
		holding = false;
	}

	// A hold from before the pause is stale: a new press rides again.
	public void resume() {
		releaseControls();
	}
}
