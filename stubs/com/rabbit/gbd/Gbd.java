package com.rabbit.gbd;

import java.util.ArrayList;
import java.util.List;

import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

/**
 * Stand-in for the game's engine, which is not rebuilt here: it draws and plays nothing, and keeps
 * what the game asked of it (this frame's sprites, the textures, the fade, the music and sounds).
 */
public class Gbd {
	public static final Canvas canvas = new Canvas();
	public static final Audio audio = new Audio();

	public static class Canvas {
		// this frame's sprites, each {frame, x, y, layer}
		public final List<int[]> sprites = new ArrayList<>();
		// the texture file of each slot
		public final String[] textures = new String[4];
		// the fade running, null when none
		public CCActionType action;
		float actionLeft;
		OnActionCompleted listener;

		public void writeSprite(int frame, float x, float y, int layer) {
			sprites.add(new int[] {frame, (int) x, (int) y, layer});
		}

		public void loadText(String file, int slot, int n) {
			textures[slot] = file;
		}

		public void setCompletionListener(OnActionCompleted listener) {
			this.listener = listener;
		}

		public void startAction(CCActionType type, int n, float seconds) {
			action = type;
			actionLeft = seconds;
		}

		// Once a frame, before the game draws: a new sprite list, and the fade moves on. The fade is
		// ended before the listener hears of it, so the listener may start the next one.
		public void update(float dt) {
			sprites.clear();
			if (action != null && (actionLeft -= dt) <= 0) {
				CCActionType done = action;
				action = null;
				if (done == CCActionType.FadeInFromBlack) {
					listener.fadeInCompleted();
				} else {
					listener.fadeOutCompleted();
				}
			}
		}
	}

	public static class Audio {
		boolean musicEnable = true, soundEnable = true;
		// the music track playing, -1 when none
		public int track = -1;
		public boolean loop;
		// the sounds played, in order
		public final List<Integer> sounds = new ArrayList<>();

		public boolean getMusicEnable() {
			return musicEnable;
		}

		public void setMusicEnable(boolean on) {
			musicEnable = on;
		}

		public boolean getSoundEnable() {
			return soundEnable;
		}

		public void setSoundEnable(boolean on) {
			soundEnable = on;
		}

		public void playSound(int id, int n) {
			if (soundEnable) {
				sounds.add(id);
			}
		}

		public void playMusic(int track, boolean loop) {
			this.track = track;
			this.loop = loop;
		}

		public void stopMusic() {
			track = -1;
		}
	}
}
