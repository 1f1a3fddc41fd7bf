package com.adControler;

/**
 * Stand-in for the ad network, which is not rebuilt here: it shows nothing and records where the
 * banner is and the reward videos played. A banner is received as soon as one is asked for.
 */
public class FyAdControler {
	// "top" or "rightTop", null while hidden
	public static String banner;
	public static boolean received;
	public static int videosPlayed;

	public static void showBannerTop() {
		banner = "top";
		received = true;
	}

	public static void showBannerRightTop() {
		banner = "rightTop";
		received = true;
	}

	public static void hiddenBanner() {
		banner = null;
	}

	public static boolean isBannerReceived() {
		return received;
	}

	public static void showRewardVideo() {
		videosPlayed++;
	}
}
