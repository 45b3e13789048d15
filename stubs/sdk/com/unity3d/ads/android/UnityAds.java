// Stand-in for the Unity Ads SDK: no ad network is reached and the app never asks it to load an
// ad, so it never can show one.
package com.unity3d.ads.android;

import android.app.Activity;
import android.util.Log;

public class UnityAds {

	/**
	 * The listener is dropped here; Unity Ads reports fetches to it.
	 */
	public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
		Log.d("UnityAds", "initialised for game " + gameId);
	}

	public static void changeActivity(Activity activity) {
	}

	public static boolean setZone(String zoneId) {
		return true;
	}

	public static boolean canShow() {
		return false;
	}

	public static boolean show() {
		return false;
	}
}
