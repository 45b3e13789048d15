// Stand-in for the Google Mobile Ads SDK's AdSize: the banner's height in dp.
package com.google.android.gms.ads;

public class AdSize {

	/**
	 * The height is fixed at 50 dp, unlike the real smart banner, whose height varies with the
	 * screen.
	 */
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
