/*
 * Shows the notice that a new group is open. As with the result panel, update never checks
 * visible, so it must only run while the notice is shown.
 */
package com.game.BMX_Boy.Menu;

import com.game.BMX_Boy.code.CCButton;
import com.game.BMX_Boy.code.CCStageRun;
import com.game.BMX_Boy.code.CCToolKit;

/** "The next group is open", from the goal; a tap or the back key closes it. */
public class CCMenuTip_Unlock {
	public boolean visible;
	final CCStageRun stage;
	final CCButton[] panel = {new CCButton()};

	public CCMenuTip_Unlock(CCStageRun stage) {
		this.stage = stage;
		panel[0].layer = 5;
		panel[0].setFrames(740, 740, 740, 0);
		panel[0].setBounds(0, 0, 534, 320, 0, 0);
	}

	public void update(float dt) {
		if (CCButton.press(panel, 0) == 0) {
			visible = false;
		}
	}

	public void render() {
		// Clearing stage 29 shows 2, because stageIndex / 30 + 2 counts groups from 1.
		panel[0].draw();
		// the number of the group just opened
		CCToolKit.showNum(CCMenuPause.digitFrames, stage.stageIndex / 30 + 2, 300, 140, 24, 1, 5, 0);
	}
}
