// Stand-in for the Chartboost SDK: no ad network is reached. An interstitial or rewarded video is
// there once the app has cached it for its location, shows once and is then gone. The delegate
// hears of each step later on the main thread, as the SDK delivers it.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

	private static final String TAG = "Chartboost";
	private static final Set<String> sInterstitials = new HashSet<String>();
	private static final Set<String> sRewardedVideos = new HashSet<String>();
	private static ChartboostDelegate sDelegate;

	private static void post(Runnable event) {
		new Handler(Looper.getMainLooper()).post(event);
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.d(TAG, "started with app id " + appId);
		sInterstitials.clear();
		sRewardedVideos.clear();
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		sDelegate = delegate;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
		sDelegate = null;
	}

	public static boolean hasInterstitial(String location) {
		return sInterstitials.contains(location);
	}

	public static void cacheInterstitial(final String location) {
		post(new Runnable() {
			@Override
			public void run() {
				sInterstitials.add(location);
				if (sDelegate != null) {
					sDelegate.didCacheInterstitial(location);
				}
			}
		});
	}

	/**
	 * Unlike the Chartboost SDK, this stub never asks the delegate's shouldDisplay methods, never
	 * fails a load, and sends no dismiss or close event after display.
	 */
	public static void showInterstitial(final String location) {
		if (sInterstitials.remove(location)) {
			Log.d(TAG, "showing interstitial " + location);
			post(new Runnable() {
				@Override
				public void run() {
					if (sDelegate != null) {
						sDelegate.didDisplayInterstitial(location);
					}
				}
			});
		}
	}

	public static boolean hasRewardedVideo(String location) {
		return sRewardedVideos.contains(location);
	}

	public static void cacheRewardedVideo(final String location) {
		post(new Runnable() {
			@Override
			public void run() {
				sRewardedVideos.add(location);
				if (sDelegate != null) {
					sDelegate.didCacheRewardedVideo(location);
				}
			}
		});
	}

	/**
	 * A shown rewarded video always completes at once with a reward of 1.
	 */
	public static void showRewardedVideo(final String location) {
		if (sRewardedVideos.remove(location)) {
			Log.d(TAG, "playing rewarded video " + location);
			post(new Runnable() {
				@Override
				public void run() {
					if (sDelegate != null) {
						sDelegate.didDisplayRewardedVideo(location);
						sDelegate.didCompleteRewardedVideo(location, 1);
					}
				}
			});
		}
	}
}
