/*
 * Fills a list with item positions for the stage in CCToolKit.currentStage. The list is cleared
 * first, so calling make again replaces the items.
 */
package com.game.BMX_Boy.code;

import java.util.ArrayList;

/** Lays out the items of CCToolKit.currentStage: rows of five, 300 apart along the track. */
public class CCMakeEatContinue {
	public static void make(ArrayList<int[]> list) {
		list.clear();
		// two rows early in a group, up to four late in it, every one before the track's end
		int rows = 2 + CCToolKit.currentStage % 30 / 10;
		// Stage 0 gives 2 rows and 10 items; stage 25 gives 4 rows and 20.
		for (int r = 0; r < rows; r++) {
			for (int i = 0; i < 5; i++) {
				// Each row's five items are 30 apart, and the rows alternate between y 200 and
				// 160.
				list.add(new int[] {300 + r * 300 + i * 30, 200 - r % 2 * 40});
			}
		}
	}
}
