package com.google.ads;

/** Stand-in for the ad SDK's banner size, which no registry here serves: BANNER is 320 x 50. */
public class AdSize {
	public static final AdSize BANNER = new AdSize(50);
	/**
	 * Only a height is kept; the SDK's AdSize also gives a width.
	 */
	final int height;

	AdSize(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}
}
