/*
 * Shows a rating prompt with three buttons and decides when it may appear. canShowRate() checks
 * stage progress and a static play-time counter that updateTime() advances. show() lays out the
 * buttons, update() maps one touch release or the back key to a choice and hides the prompt, and
 * draw() renders it while visible. The first and third choices set CCToolKit.rated and call
 * CCRecord.SaveInf(), while the second only sets dismissed on this instance.
 */
package com.game.BMX_Boy.Menu;

import android.view.KeyEvent;

import com.adControler.FyAdControler;
import com.game.BMX_Boy.CCGameRenderer;
import com.game.BMX_Boy.code.CCButton;
import com.game.BMX_Boy.code.CCRecord;
import com.game.BMX_Boy.code.CCStageInf;
import com.game.BMX_Boy.code.CCStageRun;
import com.game.BMX_Boy.code.CCToolKit;
import com.game.BMX_Boy.root.CCMain;
import com.rabbit.gbd.Gbd;

public class CCMenuRate {
	final CCStageRun stage;
	public boolean visible;
	final CCButton[] buttons = new CCButton[3];
	/**
	 * Static and shared by every instance; each constructor call resets it to zero.
	 */
	public static float elapsedTime = 0.0f;
	boolean dismissed;
	int offsetY;

	public CCMenuRate(CCStageRun stage) {
		this.stage = stage;
		visible = false;
		dismissed = false;
		elapsedTime = 0.0f;
		for (int i = 0; i < 3; i++) {
			buttons[i] = new CCButton();
		}
	}

	public static void updateTime(float delta) {
		// Adding stops once the total reaches 1200, so the last delta can push it slightly past
		// that.
		if (elapsedTime < 1200.0f) {
			elapsedTime += delta;
		}
	}

	public void show() {
		visible = true;
		if (FyAdControler.isBannerReceived()) {
			offsetY = 0;
		} else {
			offsetY = 40;
		}
		offsetY = 40;

		buttons[0].layer = 5;
		buttons[0].setFrames(667, 637, 667, 0);
		// offsetY is 40 at this point, so all three buttons sit at y 244, 140 apart in x starting
		// at 63.
		buttons[0].setBounds(63, 4 + offsetY + 200, 128, 40, 0, 0);
		buttons[0].touchState = 0;

		buttons[1].layer = 5;
		buttons[1].setFrames(668, 637, 668, 0);
		buttons[1].setBounds(203, 4 + offsetY + 200, 128, 40, 0, 0);
		buttons[1].touchState = 0;

		buttons[2].layer = 5;
		buttons[2].setFrames(669, 637, 669, 0);
		buttons[2].setBounds(343, 4 + offsetY + 200, 128, 40, 0, 0);
		buttons[2].touchState = 0;
	}

	public void update(float delta) {
		if (visible) {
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
			// Release is read last, so it overrides a down or drag from the same frame.
			if (CCMain.touch.upIndex(0) != -1) {
				x = CCMain.touch.upX(0);
				y = CCMain.touch.upY(0);
				type = 2;
			}
			int invoke = -1;
			for (int i = 0; i < 3; i++) {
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
			// the back key is treated like the second button
			if (CCMain.keys.hasKey()) {
				if (CCMain.keys.keyCode() == KeyEvent.KEYCODE_BACK) {
					// Back overrides any touched button and counts as the dismiss choice.
					invoke = 1;
				}
			}
			if (invoke >= 0) {
				Gbd.audio.playSound(2, 1);
				// Any choice hides the prompt before acting on it.
				visible = false;
				switch (invoke) {
					case 0:
						CCGameRenderer.rate();
						CCToolKit.rated = true;
						CCRecord.SaveInf();
						break;
					case 1:
						dismissed = true;
						break;
					case 2:
						CCToolKit.rated = true;
						CCRecord.SaveInf();
						break;
				}
			}
		}
	}

	public void draw() {
		if (!visible) {
			return;
		}
		Gbd.canvas.writeSprite(606, 117, offsetY + 4, 4);
		Gbd.canvas.writeSprite(665, 132, 4 + offsetY + 42, 5);
		Gbd.canvas.writeSprite(664, 339, 4 + offsetY + 20, 5);
		Gbd.canvas.writeSprite(666, 140, 4 + offsetY + 106, 5);
		for (int i = 0; i < 3; i++) {
			buttons[i].draw();
			if (buttons[i].touchState == 1) {
				Gbd.canvas.writeSprite(buttons[i].frames[1], buttons[i].x, buttons[i].y, buttons[i].layer);
			}
		}
	}

	public boolean canShowRate() {
		if (CCToolKit.rated || dismissed) {
			return false;
		}
		int stageCount = 0;
		// Totals the first three entries of completedStages.
		for (int i = 0; i < 3; i++) {
			stageCount += CCStageInf.completedStages[i];
		}
		if (stageCount < 15) {
			return false;
		}
		// At exactly 15 stages the timer jumps to the 600 threshold so the prompt can show at
		// once; above 15 the timer must have reached 600 by itself, so 20 stages with 450 elapsed
		// returns false.
		if (stageCount == 15) {
			elapsedTime = 600.0f;
		}
		return !(elapsedTime < 600.0f);
	}
}
