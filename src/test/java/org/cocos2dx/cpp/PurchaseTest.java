/*
 * Drives the app's coin purchase flow through OpenIabHelper's static store of paid purchases, and
 * checks what the game is told, which dialog shows and whether view 999 is visible. buyCoin2
 * starts a purchase the way the game's native side does and reads the payload AppActivity keeps in
 * its static devpayload. It can then place a paid purchase, and only after that idles, so the app
 * handles the purchase once it exists. Each test counts on AppTestBase having emptied that store
 * and the recorded native calls beforehand.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.talnodex.games.util.InAppConfig;
import com.talnodex.games.util.LIIUtils;

import org.junit.Test;
import org.onepf.oms.OpenIabHelper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

public class PurchaseTest extends AppTestBase {

	private static final String COIN2 = RuntimeEnvironment.getApplication().getPackageName() + ".coin2";

	/**
	 * The game asks to buy coin2. Before the store answers, the user pays with paidPayload ("" for
	 * the payload the app launched the flow with), or not at all (null).
	 */
	private static void buyCoin2(String paidPayload) {
		// Both static entry points are called without idling, so the launched payload can be read
		// and the paid purchase placed before the main thread handles the flow.
		AppActivity.onSetTypeCall(188);
		AppActivity.onPerformNativeAction(COIN2);
		String launched = launchedPayload();
		assertTrue(launched.length() > 0);
		if (paidPayload != null) {
			// An empty paidPayload means "pay with the launched payload", so "" pays exactly as
			// launched, while any other text pays with a payload that does not match.
			OpenIabHelper.putPaidPurchaseForTest(COIN2, paidPayload.isEmpty() ? launched : paidPayload);
		}
		idle();
	}

	private static String launchedPayload() {
		return ReflectionHelpers.getStaticField(AppActivity.class, "devpayload");
	}

	@Test
	public void buyingUnpaidComplainsAndReportsFailure() {
		AppActivity activity = start();
		buyCoin2(null);
		// Until the error dialog is dismissed, the SKU stays marked as being bought and view 999
		// stays visible; the positive button hides the view and gives the game status 2.
		assertEquals(COIN2, InAppConfig.mCurrentlyBuyingSku);
		assertEquals(View.VISIBLE, activity.findViewById(999).getVisibility());
		assertEquals(activity.getString(com.talnodex.games.util.R.string.iapuperror), shadowOf(latestDialog()).getMessage());
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(View.INVISIBLE, activity.findViewById(999).getVisibility());
		assertEquals(Arrays.asList("purchaseStatusFromJava(2)"), nativeCalls());
	}

	@Test
	public void buyingPaidConsumesOnlyWithTheLaunchedPayload() {
		AppActivity activity = start();
		buyCoin2("");
		String first = launchedPayload();
		// With a matching payload the store ends empty, meaning the purchase was consumed, and the
		// game hears status 1.
		assertEquals(Collections.emptyMap(), paidPurchases());
		assertEquals(Arrays.asList("purchaseStatusFromJava(1)"), nativeCalls());
		assertEquals(View.INVISIBLE, activity.findViewById(999).getVisibility());

		// The second purchase launches with a fresh payload, so paying with a different one brings
		// the error dialog and leaves that purchase unconsumed.
		buyCoin2("another payload");
		assertNotEquals(first, launchedPayload());
		assertEquals(activity.getString(com.talnodex.games.util.R.string.iapuperror), shadowOf(latestDialog()).getMessage());
		assertEquals(1, paidPurchases().size());
	}

	@Test
	public void buyingBeforeSetupOrWhileBusyShowsTheSetupWarning() {
		AppActivity activity = start();
		// Forcing setupDone false reaches the not-set-up branch without waiting on billing setup.
		ReflectionHelpers.setField(activity, "setupDone", false);
		perform(188, COIN2);
		assertEquals(LIIUtils.getIapSetupError(activity), shadowOf(latestDialog()).getMessage());
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);

		ReflectionHelpers.setField(activity, "setupDone", true);
		// A visible view 999 stands for a purchase already under way; even with setup done, the
		// same warning must show, as the second of two dialogs, and each warning reports status 2.
		activity.findViewById(999).setVisibility(View.VISIBLE);
		perform(188, COIN2);
		assertEquals(2, ShadowAlertDialog.getShownDialogs().size());
		assertEquals(LIIUtils.getIapSetupError(activity), shadowOf(latestDialog()).getMessage());
		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("purchaseStatusFromJava(2)", "purchaseStatusFromJava(2)"), nativeCalls());
	}

	@Test
	public void startCreditsEveryUnconsumedCoinPurchaseOnce() {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		gameStore().edit().putInt("TOTAL_COIN_COUNT", 30).putInt("Coin3_Amount", 500).commit();
		OpenIabHelper.putPaidPurchaseForTest(pkg + ".coin2", "earlier");
		OpenIabHelper.putPaidPurchaseForTest(pkg + ".coin3", "earlier");

		AppActivity activity = start();
		// With 30 coins stored, Coin3_Amount at 500 and coin2 worth InAppConfig.ADD_Coin2, both
		// earlier purchases are consumed at start. The total becomes 30 + ADD_Coin2 + 500, and a
		// single dialog names that sum.
		int sum = InAppConfig.ADD_Coin2 + 500;
		assertEquals(Collections.emptyMap(), paidPurchases());
		assertEquals(30 + sum, gameStore().getInt("TOTAL_COIN_COUNT", 0));
		assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
		assertEquals("Your purchased coin successfully added now!!!\n" + sum + " Coin.", shadowOf(latestDialog()).getMessage());
		assertEquals(View.INVISIBLE, activity.findViewById(999).getVisibility());
	}
}
