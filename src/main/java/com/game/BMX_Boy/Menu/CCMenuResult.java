/*
 * Shows the goal's result panel. update never checks visible itself, so it must only be called
 * while the panel is shown, or a stray release could restart the stage.
 */
package com.game.BMX_Boy.Menu;

import com.game.BMX_Boy.code.CCButton;
import com.game.BMX_Boy.code.CCStageRun;
import com.rabbit.gbd.Gbd;

/** The goal's result: next (the back key too) or retry. */
public class CCMenuResult {
	public boolean visible;
	final CCStageRun stage;
	final CCButton[] buttons = {new CCButton(), new CCButton()};

	public CCMenuResult(CCStageRun stage) {
		this.stage = stage;
		for (int i = 0; i < 2; i++) {
			buttons[i].layer = 5;
			buttons[i].setFrames(731 + i, 497, 731 + i, 0);
			// Two 100 x 48 buttons side by side at y 200, at x 150 and 284.
			buttons[i].setBounds(150 + i * 134, 200, 100, 48, 0, 0);
		}
	}

	public void update(float dt) {
		// Back maps to 0, the same as pressing next.
		switch (CCButton.press(buttons, 0)) {
			case 0:
				// with the result closed the rider goes on, and CCPlayer fades out to the next stage
				visible = false;
				break;
			case 1:
				visible = false;
				// Replaying uses the current index, so the same stage starts again from its
				// beginning.
				stage.startStage(stage.stageIndex);
				break;
		}
	}

	public void render() {
		if (!visible) {
			return;
		}
		Gbd.canvas.writeSprite(730, 117, 40, 4);
		for (CCButton b : buttons) {
			b.draw();
		}
	}
}
