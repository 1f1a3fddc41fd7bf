/*
 * Draws the in-play HUD at a vertical offset and watches its single reward button. update also
 * advances the rate menu's timer every frame. The stage index decides which numbers are shown.
 */
package com.game.BMX_Boy.Menu;

import com.game.BMX_Boy.code.CCButton;
import com.game.BMX_Boy.code.CCStageRun;
import com.game.BMX_Boy.code.CCToolKit;
import com.rabbit.gbd.Gbd;

/** The HUD: stage col-row, items eaten and the button that offers the reward video. */
public class CCGameInf {
	final CCStageRun stage;
	final CCButton[] reward = {new CCButton()};
	int stageIndex;

	public CCGameInf(CCStageRun stage) {
		this.stage = stage;
		reward[0].layer = 4;
		reward[0].setFrames(710, 497, 710, 0);
	}

	public void reset() {
		reward[0].touchState = 0;
	}

	public void setStage(int index) {
		stageIndex = index;
	}

	public void update(float dt) {
		CCMenuRate.updateTime(dt);
		// back is -1, so the back key never opens the reward menu; only a release on the button
		// returns 0.
		if (CCButton.press(reward, -1) == 0) {
			stage.rewardMenu.visible = true;
		}
	}

	public void onPauseRequest() {
		stage.pauseMenu.open(stageIndex);
	}

	public void render(int offsetY) {
		int[] digits = CCMenuPause.digitFrames;
		// stageIndex % 30 + 1 is the place within the group and stageIndex / 30 + 1 is the group.
		// Stage 32 shows 3 and then 2.
		CCToolKit.showNum(digits, stageIndex % 30 + 1, 10, 10 + offsetY, 24, 2, 4, 0);
		Gbd.canvas.writeSprite(577, 58, 10 + offsetY, 4);
		CCToolKit.showNum(digits, stageIndex / 30 + 1, 82, 10 + offsetY, 24, 2, 4, 0);
		Gbd.canvas.writeSprite(771, 180, 10 + offsetY, 4);
		// The item count keeps at most three digits: showNum drops any higher ones, so 1005 shows
		// as 005.
		CCToolKit.showNum(digits, stage.map.eaten, 210, 10 + offsetY, 24, 3, 4, 0);
		// the button moves with the HUD, and so does where it is touched
		reward[0].setBounds(470, 10 + offsetY, 48, 48, 0, 0);
		reward[0].draw();
	}
}
