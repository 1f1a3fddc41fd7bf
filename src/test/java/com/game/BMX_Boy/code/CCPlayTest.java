/*
 * Plays stages through their goals and checks items, the next stage, group unlocks and background
 * loads.
 */
package com.game.BMX_Boy.code;

import static org.junit.Assert.*;

import org.junit.Test;

import android.view.MotionEvent;

import com.adControler.FyAdControler;
import com.game.BMX_Boy.CCGameTest;
import com.rabbit.gbd.Gbd;

public class CCPlayTest extends CCGameTest {
	@Test
	public void rideEatsItemsToTheGoalAndNextPlaysTheFollowingStage() {
		tapStage(0);
		assertEquals("scr_back1.tex", Gbd.canvas.textures[0]);
		assertEquals(1, Gbd.audio.track);
		assertTrue(stage.helpMenu.visible);
		assertNull(FyAdControler.banner);
		tap(300, 100);
		assertFalse(stage.helpMenu.visible);
		touch(MotionEvent.ACTION_DOWN, 300, 100);
		run(2000);
		// In 2 s the rider goes from 40 to about 440, past 120, so the view scrolls and the items
		// at 300 to 420 are eaten.
		assertTrue(stage.player.x > 400 && stage.map.scrollX > 0 && stage.map.eaten > 0);
		touch(MotionEvent.ACTION_UP, 300, 100);
		float x = stage.player.x;
		run(500);
		assertEquals(x, stage.player.x, 0);
		rideToGoal();
		assertTrue(stage.resultMenu.visible);
		// Stage 0 has two rows of five, all before the 1000 end.
		assertEquals(10, stage.map.eaten);
		assertEquals(1, CCStageInf.completedStages[0]);
		// 200, 220 lies on the result's next button (150 to 250, 200 to 248).
		tap(200, 220);
		run(1000);
		assertEquals(1, stage.stageIndex);
		assertFalse(stage.resultMenu.visible);
		assertEquals("rightTop", FyAdControler.banner);
		// the banner slides in from -50 to 0
		assertEquals(0, stage.slideOffset, 0);
	}

	@Test
	public void lastStageOfGroupOpensNextGroupAndItsBackground() {
		CCStageInf.completedStages[0] = 29;
		stage.restartStage(29);
		main.switchTo(stage);
		rideToGoal();
		assertEquals(30, CCStageInf.completedStages[0]);
		assertTrue(stage.unlockTip.visible);
		tap(10, 10);
		tap(200, 220);
		run(500);
		assertEquals(30, stage.stageIndex);
		assertEquals("scr_back2.tex", Gbd.canvas.textures[0]);
		// the last group opens none, and a cleared stage played again counts nothing
		CCStageInf.completedStages[2] = 29;
		stage.player.loadStage(89);
		assertFalse(CCStageInf.clearStage(89));
		assertFalse(CCStageInf.clearStage(5));
		assertEquals(30, CCStageInf.completedStages[0]);
	}

	@Test
	public void backgroundLoadsOncePerGroupAndStage89WrapsTo0() {
		// 40 and 41 are both in group 1, so the second start keeps the texture loaded in between.
		stage.startStage(40);
		Gbd.canvas.loadText("other.tex", 0, 0);
		stage.startStage(41);
		assertEquals("other.tex", Gbd.canvas.textures[0]);
		stage.restartStage(42);
		assertEquals("scr_back2.tex", Gbd.canvas.textures[0]);
		stage.startStage(89);
		// nextStage after stage 89 wraps around to stage 0 and group 1's background.
		stage.nextStage();
		assertEquals(0, stage.stageIndex);
		assertEquals("scr_back1.tex", Gbd.canvas.textures[0]);
	}
}
