/*
 * Counts, for each group of 30, how many stages are cleared, and saves whenever the count grows.
 */
package com.game.BMX_Boy.code;

public class CCStageInf {
	// cleared stages of each group of 30; stage i is open while i <= their sum
	public static int[] completedStages = new int[3];

	/**
	 * Counts a cleared stage when it is its group's next one, and saves. True when that completes
	 * group 1 or 2, which opens the next group.
	 */
	public static boolean clearStage(int stage) {
		int group = stage / 30;
		// A stage below the count is a replay and changes nothing. Any other stage sets the count
		// to its place plus one, so clearing stage 34 with group 1 at 4 makes it 5.
		if (stage % 30 < completedStages[group]) {
			return false;
		}
		completedStages[group] = stage % 30 + 1;
		CCRecord.SaveInf();
		// The third group returns false even at 30, since no group follows it.
		return group < 2 && completedStages[group] == 30;
	}
}
