/*
 * Keeps two flags that the stage sets from outside. visible shows the full-screen panel until a
 * release anywhere or back closes it. guide draws the hold hint only while neither the panel nor
 * the pause menu is up.
 */
package com.game.BMX_Boy.Menu;

import com.game.BMX_Boy.code.CCButton;
import com.game.BMX_Boy.code.CCStageRun;
import com.game.BMX_Boy.root.CCMain;
import com.rabbit.gbd.Gbd;

/** The help panel, closed by a tap or the back key, and the guide drawn in play while on. */
public class CCHelp {
	public boolean visible;
	boolean guide;
	final CCStageRun stage;
	// the whole screen is the panel's button
	final CCButton[] panel = {new CCButton()};

	public CCHelp(CCStageRun stage) {
		this.stage = stage;
		panel[0].layer = 6;
		panel[0].setFrames(720, 720, 720, 0);
		panel[0].setBounds(0, 0, 534, 320, 0, 0);
	}

	public void show() {
		visible = true;
	}

	public void hide() {
		visible = false;
	}

	public void startGuide() {
		guide = true;
	}

	public void stopGuide() {
		guide = false;
	}

	public void update(float dt) {
		// Passing back 0 makes the back key close the panel just as a release anywhere on its 534
		// x 320 box does.
		if (visible && CCButton.press(panel, 0) == 0) {
			hide();
			// The stage updates the menu under the panel in this same frame: it must not take the
			// press that closed the panel.
			CCMain.input.reset();
		}
	}

	public void render() {
		if (visible) {
			panel[0].draw();
		} else if (guide && !stage.pauseMenu.visible) {
			// hold to ride
			Gbd.canvas.writeSprite(721, 200, 120, 5);
		}
	}
}
