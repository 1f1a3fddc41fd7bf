/*
 * Checks that frames run at about 30 a second after launch and that tapping open stage 1 starts it
 * with its background.
 */
package com.game.BMX_Boy;

import static org.junit.Assert.*;

import org.junit.Test;

import com.game.BMX_Boy.root.CCMain;
import com.rabbit.gbd.Gbd;

public class CCStartTest extends CCGameTest {
	@Test
	public void launchShowsLevelSelectAndAnOpenStageStarts() {
		int frames = CCMain.frames;
		run(1000);
		// 1000 ms at 33 ms per post gives about 30 frames; 25 leaves some margin.
		assertTrue(CCMain.frames >= frames + 25);
		assertSame(main.levelSelect, main.current);
		assertEquals("scr_select.tex", Gbd.canvas.textures[0]);
		// stage 1 open, stage 2 locked
		assertTrue(drawn(760, 57, 30));
		assertTrue(drawn(761, 127, 30));
		tapStage(0);
		assertSame(stage, main.current);
		assertEquals(0, stage.stageIndex);
		assertEquals("scr_back1.tex", Gbd.canvas.textures[0]);
	}
}
