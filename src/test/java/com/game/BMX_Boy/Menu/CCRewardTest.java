/*
 * Checks that the reward video skips the stage and that only the resume after it is exempt from
 * pausing.
 */
package com.game.BMX_Boy.Menu;

import static org.junit.Assert.*;

import org.junit.Test;

import com.adControler.FyAdControler;
import com.game.BMX_Boy.CCGameTest;
import com.game.BMX_Boy.code.CCStageInf;

public class CCRewardTest extends CCGameTest {
	@Test
	public void videoSkipsTheStageAndItsResumeBringsTheBannerBack() {
		CCStageInf.completedStages[0] = 3;
		tapStage(3);
		tap(490, 80);
		assertTrue(stage.rewardMenu.visible);
		back();
		assertFalse(stage.rewardMenu.visible);
		tap(490, 80);
		tap(200, 220);
		assertEquals(1, FyAdControler.videosPlayed);
		assertEquals(4, stage.stageIndex);
		assertEquals(4, CCStageInf.completedStages[0]);
		// The first resume after the video brings the banner back without pausing; the one after
		// that opens the pause menu.
		FyAdControler.hiddenBanner();
		app.pause().resume();
		assertEquals("rightTop", FyAdControler.banner);
		assertFalse(stage.pauseMenu.visible);
		app.pause().resume();
		assertTrue(stage.pauseMenu.visible);
	}
}
