/*
 * Walks the pause menu's buttons and the level select's group rules through taps and the back key.
 */
package com.game.BMX_Boy.Menu;

import static org.junit.Assert.*;

import org.junit.Test;

import android.view.MotionEvent;

import com.game.BMX_Boy.CCGameTest;
import com.game.BMX_Boy.code.CCStageInf;
import com.rabbit.gbd.Gbd;

public class CCPauseTest extends CCGameTest {
	@Test
	public void backPausesOnceAndEachButtonActs() {
		// Two cleared open stages 0 to 2, so tapStage(2) starts the third stage.
		CCStageInf.completedStages[0] = 2;
		tapStage(2);
		back();
		run(300);
		assertTrue(stage.pauseMenu.visible);
		// stage 1-3 as col 3, row 1
		assertTrue(drawn(570, 320, 61) && drawn(568, 383, 61));
		back();
		assertFalse(stage.pauseMenu.visible);
		touch(MotionEvent.ACTION_DOWN, 300, 100);
		run(1000);
		assertTrue(stage.map.scrollX > 0);
		back();
		// The tap at 210, 300 turns music off and then on again: the track is -1 and then 1.
		tap(210, 300);
		assertEquals(-1, Gbd.audio.track);
		tap(210, 300);
		assertEquals(1, Gbd.audio.track);
		tap(260, 300);
		Gbd.audio.sounds.clear();
		tap(320, 300);
		assertTrue(stage.helpMenu.visible && Gbd.audio.sounds.isEmpty());
		back();
		assertFalse(stage.helpMenu.visible);
		assertTrue(stage.pauseMenu.visible);
		tap(192, 158);
		run(500);
		assertFalse(stage.pauseMenu.visible);
		assertEquals(2, stage.stageIndex);
		assertEquals(0, stage.map.scrollX, 0);
		back();
		tap(192, 222);
		run(500);
		assertSame(main.levelSelect, main.current);
		assertEquals("scr_select.tex", Gbd.canvas.textures[0]);
	}

	@Test
	public void levelSelectStartsOnlyOpenStagesOfTheGroupShown() {
		// The sum is 31, so global stages up to 31 are open. 505, 160 is the forward arrow, and in
		// group 1 cell 2 (stage 32) stays shut while cell 1 (stage 31) starts.
		CCStageInf.completedStages[0] = 30;
		CCStageInf.completedStages[1] = 1;
		tap(505, 160);
		tapStage(2);
		assertSame(main.levelSelect, main.current);
		tapStage(1);
		assertEquals(31, stage.stageIndex);
		back();
		tap(192, 222);
		run(500);
		assertEquals(1, main.levelSelect.group);
		// 20, 160 is the back arrow, from group 1 to group 0.
		tap(20, 160);
		tapStage(29);
		assertEquals(29, stage.stageIndex);
	}
}
