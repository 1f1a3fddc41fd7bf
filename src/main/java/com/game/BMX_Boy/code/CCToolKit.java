/*
 * Holds shared game state and writes numbers as sprites.
 */
package com.game.BMX_Boy.code;

import com.rabbit.gbd.Gbd;

public class CCToolKit {
	public static boolean rated;
	// the stage being played, for the item maker
	public static int currentStage;

	/**
	 * Writes value's last digits (at most digits of them) with frames[0..9], step apart: from x for
	 * align 0, otherwise ending at x.
	 */
	public static void showNum(int[] frames, int value, int x, int y, int step, int digits, int layer, int align) {
		String s = Integer.toString(value);
		// Keeps the last digits: 1234 with digits 3 writes 234.
		s = s.substring(Math.max(0, s.length() - digits));
		if (align != 0) {
			// To end at x, the start moves left: 234 with step 24 starts at x - 48.
			x -= (s.length() - 1) * step;
		}
		for (int i = 0; i < s.length(); i++) {
			// frames needs ten entries, and value must not be negative, since a '-' has no frame.
			Gbd.canvas.writeSprite(frames[s.charAt(i) - '0'], x + i * step, y, layer);
		}
	}
}
