/*
 * Checks when the rate menu appears and that only rating is saved.
 */
package com.game.BMX_Boy.Menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.content.Intent;

import com.game.BMX_Boy.CCGameTest;
import com.game.BMX_Boy.code.CCStageInf;
import com.game.BMX_Boy.code.CCToolKit;

public class CCRateTest extends CCGameTest {
	@Test
	public void fifteenthClearedStageAsksAndRateOpensTheStoreForGood() {
		// Riding the fifteenth stage to the goal makes 15 cleared.
		CCStageInf.completedStages[0] = 14;
		tapStage(14);
		rideToGoal();
		assertTrue(stage.rateMenu.visible);
		tap(100, 260);
		Intent store = shadowOf(app.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.game.BMX_Boy", store.getDataString());
		// Clearing rated in memory means the relaunch can only get it back from the saved prefs.
		CCToolKit.rated = false;
		relaunch();
		assertTrue(CCToolKit.rated);
		assertEquals(15, CCStageInf.completedStages[0]);
		assertFalse(stage.rateMenu.canShowRate());
	}

	@Test
	public void laterAndBackCloseWithoutSaving() {
		CCStageInf.completedStages[0] = 20;
		tapStage(1);
		stage.rateMenu.show();
		tap(260, 260);
		assertFalse(stage.rateMenu.visible);
		assertFalse(stage.rateMenu.canShowRate());
		stage.rateMenu.show();
		back();
		assertFalse(stage.rateMenu.visible);
		assertNull(shadowOf(app.get()).getNextStartedActivity());
		relaunch();
		assertFalse(CCToolKit.rated);
	}

	@Test
	public void canShowRateRules() {
		CCMenuRate rate = stage.rateMenu;
		CCStageInf.completedStages[0] = 14;
		assertFalse(rate.canShowRate());
		CCStageInf.completedStages[1] = 1;
		assertTrue(rate.canShowRate());
		CCStageInf.completedStages[2] = 1;
		// With every group at least 1, 599 s gives false and one more second gives true.
		CCMenuRate.elapsedTime = 599;
		assertFalse(rate.canShowRate());
		CCMenuRate.updateTime(1);
		assertTrue(rate.canShowRate());
	}
}
