/*
 * Forwards music calls to the engine but drops a start while music is disabled; stopping always
 * goes through.
 */
package com.game.BMX_Boy.code;

import com.rabbit.gbd.Gbd;

public class CCMusicPlay {
	// Silent while music is off.
	public static void playMusic(int track, boolean loop) {
		if (Gbd.audio.getMusicEnable()) {
			Gbd.audio.playMusic(track, loop);
		}
	}

	public static void stopMusic() {
		Gbd.audio.stopMusic();
	}
}
