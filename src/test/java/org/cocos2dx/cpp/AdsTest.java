/*
 * Robolectric tests of AppActivity's ads. They cover the interstitial frequency and counter, the
 * retry with second ids after failed loads, the order in which video networks are tried, and how
 * each network's reward reaches the game as a native call. Ad objects and their listeners are
 * reached through reflection to mark loads as failed.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.talnodex.games.util.LIIUtils;
import com.vungle.publisher.EventListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

public class AdsTest extends AppTestBase {

	@Test
	public void interstitialShowsOnTheFrequencyElseWarnsOfLowCoinsOnce() {
		AppActivity activity = start();
		InterstitialAd admob = ReflectionHelpers.getField(activity, "mInterstitialAd");
		assertTrue(admob.isLoaded());
		// With a frequency of 3, the first two calls show the low-coin warning only once and keep
		// the ad loaded. The third call shows the ad, after which the frequency is set again
		// within 2..4.
		AppActivity.INTERSTITIAL_FREQUENCY = 3;

		perform(24, "");
		assertEquals(LIIUtils.getLowCoinWarnText(activity), shadowOf(latestDialog()).getMessage());
		perform(24, "");
		assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
		assertTrue(admob.isLoaded());
		perform(24, "");
		assertFalse(admob.isLoaded());
		assertTrue(AppActivity.INTERSTITIAL_FREQUENCY >= 2 && AppActivity.INTERSTITIAL_FREQUENCY <= 4);

		// No AdMob ad now: Chartboost's follows the same counter, and AdMob is asked for a new one.
		assertTrue(Chartboost.hasInterstitial("Game Screen"));
		// Setting the frequency one above the counter makes the very next call the one that shows
		// an ad.
		AppActivity.INTERSTITIAL_FREQUENCY = AppActivity.INTERSTITIAL_COUNTER + 1;
		perform(24, "");
		assertFalse(Chartboost.hasInterstitial("Game Screen"));
		assertTrue(admob.isLoaded());
	}

	private static void failToLoadAds(AppActivity activity) {
		// The stored listeners are called directly with error code 2. idle() then runs any work
		// they posted to the main thread.
		ReflectionHelpers.<AdListener>getField(ReflectionHelpers.getField(activity, "adView"), "mAdListener").onAdFailedToLoad(2);
		ReflectionHelpers.<AdListener>getField(ReflectionHelpers.getField(activity, "mInterstitialAd"), "mAdListener").onAdFailedToLoad(2);
		idle();
	}

	@Test
	public void failedAdsRetryOnceWithTheSecondIdsAndTheBannerKeepsOneLayer() {
		AppActivity activity = start();
		// The second ids are stored before the failure, so the retry picks them up.
		gameStore().edit().putString("ADMOB_B_ID", "22222").putString("ADMOB_I_ID", "33333").commit();
		failToLoadAds(activity);
		AdView banner = ReflectionHelpers.getField(activity, "adView");
		InterstitialAd interstitial = ReflectionHelpers.getField(activity, "mInterstitialAd");
		assertTrue(banner.getAdUnitId().endsWith("/22222"));
		assertTrue(interstitial.getAdUnitId().endsWith("/33333"));
		// A second failure creates no new objects, so the retry happens only once.
		failToLoadAds(activity);
		assertSame(banner, ReflectionHelpers.getField(activity, "adView"));
		assertSame(interstitial, ReflectionHelpers.getField(activity, "mInterstitialAd"));
		ViewGroup content = activity.findViewById(android.R.id.content);
		int bannerLayers = 0;
		// Each child of the content view is counted if it holds a banner, and exactly one may.
		for (int i = 0; i < content.getChildCount(); i++) {
			bannerLayers += findView(content.getChildAt(i), AdView.class) == null ? 0 : 1;
		}
		assertEquals(1, bannerLayers);
	}

	@Test
	public void videoPlaysTheFirstNetworkWithAnAdAndRewards() {
		start();
		perform(288, "VIDEO");
		assertEquals(Arrays.asList("bonusStatusFromJava(1)"), nativeCalls());
		assertTrue(Chartboost.hasRewardedVideo("Level Complete"));
	}

	@Test
	public void noVideoWarnsThenRunsTheInterstitialAndReportsNoReward() {
		AppActivity activity = start();
		// No network in this order has a video, so the warning appears. OK runs one interstitial
		// and reports status 3.
		gameStore().edit().putString("VIDEO_AD_ORDER", "unityads-vungle-adcolony").commit();
		perform(288, "VIDEO");
		assertEquals(LIIUtils.getNoVideoAdWarning(activity), shadowOf(latestDialog()).getMessage());
		int interstitialCalls = AppActivity.INTERSTITIAL_COUNTER;
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(interstitialCalls + 1, AppActivity.INTERSTITIAL_COUNTER);
		assertEquals(Arrays.asList("bonusStatusFromJava(3)"), nativeCalls());
	}

	@Test
	public void unknownNetworkNameHasOneOutcomeOnly() {
		start();
		// The unknown name is skipped without a dialog, and one reward is reported.
		gameStore().edit().putString("VIDEO_AD_ORDER", "chartboost2-unityads").commit();
		perform(288, "VIDEO");
		assertEquals(Collections.emptyList(), ShadowAlertDialog.getShownDialogs());
		assertEquals(Arrays.asList("bonusStatusFromJava(1)"), nativeCalls());
	}

	@Test
	public void otherNetworksRewardsReachTheGame() throws Exception {
		AppActivity activity = start();
		activity.onVideoCompleted("rewardedVideoZone", false);
		activity.onAdColonyV4VCReward(new AdColonyV4VCReward(false));
		activity.onAdColonyV4VCReward(new AdColonyV4VCReward(true));
		// Three callbacks lead to two rewards.
		assertEquals(Arrays.asList("bonusStatusFromJava(1)", "bonusStatusFromJava(1)"), nativeCalls());

		final EventListener vungle = ReflectionHelpers.getField(activity, "vungleListener");
		// Vungle's callback arrives on another thread. Its reward becomes a native call only after
		// the main looper idles.
		Thread sdkThread = new Thread(new Runnable() {
			@Override
			public void run() {
				vungle.onAdEnd(false);
			}
		});
		sdkThread.start();
		sdkThread.join();
		assertEquals(2, nativeCalls().size());
		idle();
		assertEquals(3, nativeCalls().size());
	}
}
