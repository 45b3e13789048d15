// Stand-in for the AdColony SDK: no ad network is reached and the app never asks it to load an
// ad, so it has none to show and no event for the listeners the app registers.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

public class AdColony {

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		Log.d("AdColony", "configured " + appId + " (" + clientOptions + ")");
	}

	/**
	 * Dropped here; AdColony calls it after rewarded views.
	 */
	public static void addV4VCListener(AdColonyV4VCListener listener) {
	}

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
	}

	public static void resume(Activity activity) {
	}

	public static void pause() {
	}
}
