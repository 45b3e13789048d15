// Stand-in for the Unity Ads SDK's listener of fetches and video views.
package com.unity3d.ads.android;

public interface IUnityAdsListener {

	void onFetchCompleted();

	void onFetchFailed();

	void onHide();

	void onShow();

	void onVideoStarted();

	void onVideoCompleted(String rewardItemKey, boolean skipped);
}
