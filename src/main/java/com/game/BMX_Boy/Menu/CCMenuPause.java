/*
 * Runs the in-game pause overlay. open() lays out six buttons and syncs the music and sound
 * toggles with the current audio flags. update() turns single-pointer touch and the back key into
 * at most one button choice per frame, and render() draws the top strip, the two stage numbers and
 * the buttons. Resume acts at once, while restart and level select store pendingAction and start a
 * fade to black. fadeOutCompleted() then carries the stored choice out, and update() ignores input
 * until open() clears it.
 */
package com.game.BMX_Boy.Menu;

import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.adControler.FyAdControler;
import com.game.BMX_Boy.code.CCButton;
import com.game.BMX_Boy.code.CCMusicPlay;
import com.game.BMX_Boy.code.CCStageRun;
import com.game.BMX_Boy.code.CCToolKit;
import com.game.BMX_Boy.root.CCMain;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

public class CCMenuPause implements OnActionCompleted {
	public boolean visible = false;
	final CCStageRun stage;
	final CCButton[] buttons = new CCButton[6];
	/**
	 * Ten frame ids handed to showNum to draw each number.
	 */
	public static final int[] digitFrames = {567, 568, 569, 570, 571, 572, 573, 574, 575, 576};

	public final RelativeLayout.LayoutParams layoutParams;
	int col, row;
	// -1 = none, otherwise the button whose action runs once the fade-out completes
	int pendingAction;
	/**
	 * Set when music is switched back on, so the track restarts on the next update() rather than
	 * inside the toggle step.
	 */
	boolean musicResumePending;

	public CCMenuPause(CCStageRun stage) {
		this.stage = stage;
		for (int i = 0; i < 6; i++) {
			buttons[i] = new CCButton();
		}
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
	}

	public void render() {
		if (!visible) {
			return;
		}
		// Tiles frame 578 every 32 pixels from x 0 to 512, which is 17 copies.
		for (int x = 0; x < 534; x += 32) {
			Gbd.canvas.writeSprite(578, x, 0, 5);
		}
		Gbd.canvas.writeSprite(566, 200, 61, 5);
		CCToolKit.showNum(digitFrames, col, 320, 61, 24, 2, 5, 0);
		Gbd.canvas.writeSprite(577, 338, 61, 5);
		CCToolKit.showNum(digitFrames, row, 383, 61, 24, 2, 5, 0);
		for (int i = 0; i < 6; i++) {
			buttons[i].draw();
			// A pressed button also gets its second frame drawn over it at the same position and
			// layer.
			if (buttons[i].touchState == 1) {
				Gbd.canvas.writeSprite(buttons[i].frames[1], buttons[i].x, buttons[i].y, buttons[i].layer);
			}
		}
	}

	public void update(float delta) {
		// Input stays frozen while a restart or level-select fade is pending, so a second tap
		// cannot queue another action.
		if (!visible || pendingAction != -1) {
			return;
		}
		if (musicResumePending) {
			musicResumePending = false;
			CCMusicPlay.stopMusic();
			CCMusicPlay.playMusic(1, true);
		}
		CCMain.keys.update();
		CCMain.touch.update();
		int x = -1, y = -1, type = -1;
		if (CCMain.touch.downIndex(0) != -1) {
			x = CCMain.touch.downX(0);
			y = CCMain.touch.downY(0);
			type = 0;
		} else if (CCMain.touch.dragIndex(0) != -1) {
			x = CCMain.touch.dragX(0, 0);
			y = CCMain.touch.dragY(0, 0);
			type = 1;
		}
		// Read after down and drag, so a release in the same frame overrides them; type is 0 for
		// down, 1 for drag and 2 for up.
		if (CCMain.touch.upIndex(0) != -1) {
			x = CCMain.touch.upX(0);
			y = CCMain.touch.upY(0);
			type = 2;
		}
		int invoke = -1;
		for (int i = 0; i < 6; i++) {
			// Down or drag only highlights the button under the finger; a button fires only when
			// the release lands inside it, which also clears its highlight.
			if (type == 0 || type == 1) {
				if (buttons[i].isHit(x, y, 0, 0)) {
					buttons[i].touchState = 1;
				} else {
					buttons[i].touchState = 0;
				}
			} else if (type == 2 && buttons[i].isHit(x, y, 0, 0)) {
				buttons[i].touchState = 0;
				invoke = i;
			}
		}
		// the back key resumes the game
		if (CCMain.keys.hasKey()) {
			// Back replaces any touch choice made this frame.
			if (CCMain.keys.keyCode() == KeyEvent.KEYCODE_BACK) {
				invoke = 0;
			}
		}
		if (invoke >= 0) {
			Gbd.audio.playSound(2, 1);
		}
		switch (invoke) {
			case -1:
				break;
			// Resume needs no fade: it hides the menu, tells the stage the banner closed and
			// resumes the player.
			case 0:
				visible = false;
				stage.onBannerClosed();
				stage.player.resume();
				break;
			case 1:
				pendingAction = 1;
				startFadeOut();
				break;
			case 2:
				pendingAction = 2;
				startFadeOut();
				break;
			case 3:
				// frameIndex 0 picks the first frame given to setFrames and 2 the third, following
				// the flag after it is toggled.
				Gbd.audio.setMusicEnable(!Gbd.audio.getMusicEnable());
				if (Gbd.audio.getMusicEnable()) {
					buttons[3].frameIndex = 0;
					musicResumePending = true;
				} else {
					buttons[3].frameIndex = 2;
					CCMusicPlay.stopMusic();
				}
				break;
			case 4:
				Gbd.audio.setSoundEnable(!Gbd.audio.getSoundEnable());
				if (Gbd.audio.getSoundEnable()) {
					buttons[4].frameIndex = 0;
				} else {
					buttons[4].frameIndex = 2;
				}
				break;
			case 5:
				stage.helpMenu.show();
				break;
		}
	}

	void layoutButtons(int stageIndex) {
		// Splits the zero-based stage index into two one-based numbers in blocks of 30; for
		// stageIndex 47, col = 47 % 30 + 1 = 18 and row = 47 / 30 + 1 = 2.
		col = stageIndex % 30 + 1;
		row = stageIndex / 30 + 1;
		buttons[0].layer = 5;
		buttons[0].setFrames(563, 497, 563, 0);
		// The three wide buttons differ only in y, 64 apart, while the three 48-wide icons share y
		// 280.
		buttons[0].setBounds(192, 94, 150, 48, 75, 24);
		buttons[1].layer = 5;
		buttons[1].setFrames(564, 497, 564, 0);
		buttons[1].setBounds(192, 158, 150, 48, 75, 24);
		buttons[2].layer = 5;
		buttons[2].setFrames(565, 497, 565, 0);
		buttons[2].setBounds(192, 222, 150, 48, 75, 24);
		buttons[3].layer = 5;
		buttons[3].setFrames(498, 501, 502, 0);
		buttons[3].setBounds(192, 280, 48, 48, 0, 0);
		buttons[4].layer = 5;
		buttons[4].setFrames(499, 501, 503, 0);
		buttons[4].setBounds(246, 280, 48, 48, 0, 0);
		buttons[5].layer = 5;
		buttons[5].setFrames(500, 501, 500, 0);
		buttons[5].setBounds(304, 280, 48, 48, 0, 0);
	}

	void startFadeOut() {
		// The listener is registered before the 0.3 fade starts so that fadeOutCompleted() runs
		// the pending choice.
		Gbd.canvas.setCompletionListener(this);
		Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 0, 0.3f);
	}

	public void open(int stageIndex) {
		visible = true;
		pendingAction = -1;
		musicResumePending = false;
		layoutButtons(stageIndex);
		// Icons are reset from the audio flags on every open rather than kept from the last
		// update().
		if (Gbd.audio.getMusicEnable()) {
			buttons[3].frameIndex = 0;
		} else {
			buttons[3].frameIndex = 2;
		}
		if (Gbd.audio.getSoundEnable()) {
			buttons[4].frameIndex = 0;
		} else {
			buttons[4].frameIndex = 2;
		}
		for (int i = 0; i < 6; i++) {
			buttons[i].touchState = 0;
		}
		FyAdControler.showBannerTop();
	}

	@Override
	public void fadeInCompleted() {
	}

	@Override
	public void fadeOutCompleted() {
		visible = false;
		// pendingAction keeps its value here; only open() sets it back to -1.
		switch (pendingAction) {
			case 1:
				// Restart reloads the current stage and resets the reward menu.
				stage.startStage(stage.stageIndex);
				stage.rewardMenu.reset();
				break;
			case 2:
				stage.main.levelSelect.prepare(1, stage.stageIndex);
				stage.main.switchTo(stage.main.levelSelect);
				break;
		}
	}
}
