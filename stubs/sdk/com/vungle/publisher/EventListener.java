// Stand-in for the Vungle SDK's listener of an ad's playback.
package com.vungle.publisher;

public interface EventListener {

	void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);

	void onAdStart();

	void onAdUnavailable(String reason);

	void onAdPlayableChanged(boolean isAdPlayable);

	void onAdEnd(boolean wasSuccessfulView);
}
