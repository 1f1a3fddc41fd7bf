/*
 * Keeps progress in the private SharedPreferences file "record". LoadInf must run first, because
 * SaveInf writes through the prefs it opens. Missing keys read as not rated and 0 stages.
 */
package com.game.BMX_Boy.code;

import android.content.Context;
import android.content.SharedPreferences;

/** The saved record: rated and the cleared stages of each group. */
public class CCRecord {
	static SharedPreferences prefs;

	public static void LoadInf(Context context) {
		prefs = context.getSharedPreferences("record", Context.MODE_PRIVATE);
		CCToolKit.rated = prefs.getBoolean("rated", false);
		for (int i = 0; i < 3; i++) {
			CCStageInf.completedStages[i] = prefs.getInt("stages" + i, 0);
		}
	}

	public static void SaveInf() {
		SharedPreferences.Editor editor = prefs.edit().putBoolean("rated", CCToolKit.rated);
		for (int i = 0; i < 3; i++) {
			editor.putInt("stages" + i, CCStageInf.completedStages[i]);
		}
		// apply saves in the background; the static values are already current.
		editor.apply();
	}
}
