/*
 * Shows the offer to skip the stage with a video. The watch button marks the stage as cleared and
 * moves straight on, and the video itself is only requested from the ad controller.
 */
package com.game.BMX_Boy.Menu;

import com.adControler.FyAdControler;
import com.game.BMX_Boy.code.CCButton;
import com.game.BMX_Boy.code.CCStageInf;
import com.game.BMX_Boy.code.CCStageRun;
import com.rabbit.gbd.Gbd;

/** "Watch a video to skip this stage": watch, or close (the back key too). */
public class CCMenuReward {
	public boolean visible;
	// set while the video plays over the app, so its resume brings the banner back, not the pause
	public boolean awaitingResume;
	final CCStageRun stage;
	final CCButton[] buttons = {new CCButton(), new CCButton()};

	public CCMenuReward(CCStageRun stage) {
		this.stage = stage;
		for (int i = 0; i < 2; i++) {
			buttons[i].layer = 6;
			buttons[i].setFrames(751 + i, 497, 751 + i, 0);
			buttons[i].setBounds(150 + i * 134, 200, 100, 48, 0, 0);
		}
	}

	public void reset() {
		visible = false;
		awaitingResume = false;
	}

	public void update(float dt) {
		// Back maps to 1, which closes the panel without a video.
		switch (CCButton.press(buttons, 1)) {
			case 0:
				visible = false;
				// Set before the video is requested, so the resume that follows it is recognised.
				awaitingResume = true;
				FyAdControler.showRewardVideo();
				// The stage is cleared before moving on. clearStage counts it only if it is not
				// already cleared, so skipping stage 3 with 3 cleared makes 4.
				CCStageInf.clearStage(stage.stageIndex);
				stage.nextStage();
				break;
			case 1:
				visible = false;
				break;
		}
	}

	public void render() {
		if (!visible) {
			return;
		}
		Gbd.canvas.writeSprite(750, 117, 40, 6);
		for (CCButton b : buttons) {
			b.draw();
		}
	}
}
