/*
 * Runs the level select as a CCObject. Each update recounts the open stages from the record and
 * reads the frame's touch through CCButton.press. An arrow flips the group shown, and an open cell
 * starts its stage and switches CCMain to it. Otherwise the screen draws itself, and because
 * drawing happens inside update, the frame that starts a stage draws nothing here.
 */
package com.game.BMX_Boy.Menu;

import android.view.MotionEvent;

import com.game.BMX_Boy.code.CCButton;
import com.game.BMX_Boy.code.CCStageInf;
import com.game.BMX_Boy.code.CCToolKit;
import com.game.BMX_Boy.root.CCMain;
import com.game.BMX_Boy.root.CCObject;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.action.CCActionType;

/** The level select: one group of 30 stages, arrows to the other groups. */
public class CCMenuSelect implements CCObject {
	final CCMain main;
	// the group's 30 stages in 6 columns, then the arrows back and on
	final CCButton[] buttons = new CCButton[32];
	int group;

	public CCMenuSelect(CCMain main) {
		this.main = main;
		for (int i = 0; i < 32; i++) {
			buttons[i] = new CCButton();
			buttons[i].layer = 3;
			buttons[i].setFrames(760, 497, 761, 0);
			// Cells go row by row: i 7 sits in column 1 of row 1, at 127, 86.
			buttons[i].setBounds(57 + i % 6 * 70, 30 + i / 6 * 56, 60, 48, 0, 0);
		}
		buttons[30].setFrames(762, 497, 762, 0);
		buttons[30].setBounds(5, 136, 48, 48, 0, 0);
		buttons[31].setFrames(763, 497, 763, 0);
		buttons[31].setBounds(481, 136, 48, 48, 0, 0);
	}

	// Shows the group of the stage; mode 1 fades in from black. The select's background takes slot 0.
	public void prepare(int mode, int stage) {
		// Group of the stage; stage 41 shows group 1.
		group = stage / 30;
		Gbd.canvas.loadText("scr_select.tex", 0, 0);
		if (mode == 1) {
			Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 0, 0.5f);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		CCMain.input.onTouch(e);
		return false;
	}

	@Override
	public void update(float dt) {
		// open sums all three groups, so global stage i is open while i <= open. With 30, 1 and 0
		// cleared, stages 0 to 31 are open.
		int open = 0;
		for (int n : CCStageInf.completedStages) {
			open += n;
		}
		// back is -1, so the back key does nothing on this screen.
		int invoke = CCButton.press(buttons, -1);
		if (invoke == 30 || invoke == 31) {
			// Adding 2 mod 3 steps back one group. From group 0 the back arrow shows group 2 and
			// the forward arrow shows group 1.
			group = (group + (invoke == 30 ? 2 : 1)) % 3;
		} else if (invoke >= 0 && group * 30 + invoke <= open) {
			main.stage.restartStage(group * 30 + invoke);
			main.switchTo(main.stage);
			return;
		}
		Gbd.canvas.writeSprite(0, 0, 0, 0);
		for (int i = 0; i < 32; i++) {
			// frame 0 open, 2 locked
			buttons[i].frameIndex = i < 30 && group * 30 + i > open ? 2 : 0;
			buttons[i].draw();
			if (i < 30) {
				// Each cell shows 1 to 30 in every group, offset 6, 12 into the button.
				CCToolKit.showNum(CCMenuPause.digitFrames, i + 1, buttons[i].x + 6, buttons[i].y + 12, 24, 2, 4, 0);
			}
		}
	}

	// A touch cut off by leaving the app must not start a stage.
	@Override
	public void resume() {
		CCMain.input.reset();
	}
}
