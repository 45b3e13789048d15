// Stand-in for the Vungle SDK: no ad network is reached and the app never asks it to load an ad,
// so no ad is playable.
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {

	private static final VunglePub sInstance = new VunglePub();
	private final AdConfig mGlobalAdConfig = new AdConfig();

	public static VunglePub getInstance() {
		return sInstance;
	}

	public void init(Context context, String appId) {
		Log.d("Vungle", "initialised for app " + appId);
	}

	/**
	 * Dropped here; Vungle calls them during playback.
	 */
	public void setEventListeners(EventListener... listeners) {
	}

	public AdConfig getGlobalAdConfig() {
		return mGlobalAdConfig;
	}

	public boolean isAdPlayable() {
		return false;
	}

	public void playAd(AdConfig config) {
		Log.d("Vungle", "no ad to play");
	}
}
