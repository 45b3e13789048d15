/*
 * Robolectric tests that start AppActivity and trigger its actions with perform(type, tag). They
 * check the intents the activity starts, the counters it writes to the game's store, the
 * visibility of view 999 and the native callbacks recorded by nativeCalls. Share apps and the
 * billing helper are replaced where a case needs them, and returnToGame simulates coming back from
 * the outside app.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.plus.PlusOneButton;
import com.talnodex.games.util.LIIUtils;

import org.junit.Test;
import org.onepf.oms.OpenIabHelper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActionsTest extends AppTestBase {

	/**
	 * This is the share text with the stored OTHER_URL filled in, including the trailing space.
	 * The mail case expects GPLUS_TAG appended right after it.
	 */
	private static final String SHARE_TEXT = "I am playing this quiz game and I love it! Get it here: https://example.com/quiz ";

	/**
	 * Robolectric's queue gives each started intent once and returns null when nothing was
	 * started.
	 */
	private Intent nextStarted() {
		return shadowOf(app.get()).getNextStartedActivity();
	}

	/** A share app of that package, as if it were installed. */
	private static void installShareApp(String packageName, String type) throws Exception {
		ComponentName sender = new ComponentName(packageName, packageName + ".Share");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sender);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType(type);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sender, filter);
	}

	@Test
	public void moreAppsOpensTheMakersPageOrToastsWhenNoStoreTakesIt() {
		AppActivity activity = start();
		perform(20, "");
		Intent opened = nextStarted();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(LIIUtils.getAppStoreCompanyLink(activity), opened.getDataString());
		assertEquals(1, gameStore().getInt("MORE_CLICK_COUNT", 0));

		// From here, starting an intent that no activity resolves throws, so the second run
		// reaches the toast path.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		perform(20, "");
		assertEquals(LIIUtils.getStoreUnavilable(activity), ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		// The click is still counted when no store takes the intent.
		assertEquals(2, gameStore().getInt("MORE_CLICK_COUNT", 0));
	}

	@Test
	public void shareAppGoesToTheNetworksAppItsWebPageOrMail() throws Exception {
		gameStore().edit().putString("OTHER_URL", "https://example.com/quiz").putString("GPLUS_TAG", "#tag").commit();
		start();
		// Only the Twitter app is installed, so the Facebook share below falls back to its web
		// page.
		installShareApp("com.twitter.android", "text/plain");

		perform(488, "TWT");
		Intent twitter = nextStarted();
		assertEquals(Intent.ACTION_SEND, twitter.getAction());
		assertEquals("com.twitter.android", twitter.getPackage());
		assertEquals(SHARE_TEXT, twitter.getStringExtra(Intent.EXTRA_TEXT));

		perform(488, "FB");
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode("https://example.com/quiz"),
				nextStarted().getDataString());

		perform(488, "MAIL");
		// The mail share starts a chooser, and the actual send intent sits inside it under
		// EXTRA_INTENT.
		Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Check it out!!!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(SHARE_TEXT + "#tag", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void screenshotShareSendsACopyCountsItAndCleansUpOnReturn() throws Exception {
		AppActivity activity = start();
		perform(388, "FB");
		// No screenshot file exists yet, so nothing is started.
		assertNull(nextStarted());

		// A three-byte screenshot lets the copy's length prove that its contents were copied.
		FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "quizgame.png"));
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		installShareApp("com.facebook.katana", "image/*");
		perform(388, "FB");
		Intent shared = nextStarted();
		assertEquals("com.facebook.katana", shared.getPackage());
		File copy = new File(((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(copy.getName().endsWith("_qgame.png"));
		assertEquals(3, copy.length());
		assertEquals(1, gameStore().getInt("FB_SHARE_COUNT", 0));
		returnToGame();
		// On return, the copy is deleted, view 999 is hidden and a bonus status of 1 goes to the
		// game.
		assertFalse(copy.exists());
		assertEquals(View.INVISIBLE, activity.findViewById(999).getVisibility());
		assertEquals(Arrays.asList("bonusStatusFromJava(1)"), nativeCalls());

		perform(388, "MAIL");
		Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(new File(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).exists());
		assertEquals(1, gameStore().getInt("MAIL_SHARE_COUNT", 0));
		returnToGame();
		// The mail share's return reports 0, not 1.
		assertEquals(Arrays.asList("bonusStatusFromJava(1)", "bonusStatusFromJava(0)"), nativeCalls());
	}

	@Test
	public void rateOpensTheStorePageAndRewardsOnReturn() {
		AppActivity activity = start();
		// All three types accept RATE. Each round checks that the counter grows by one and that
		// view 999 shows until the return.
		int[] types = { 144, 244, 288 };
		for (int i = 0; i < types.length; i++) {
			perform(types[i], "RATE");
			assertEquals("market://details?id=" + activity.getPackageName(), nextStarted().getDataString());
			assertEquals(i + 1, gameStore().getInt("RATE_COUNT", 0));
			assertEquals(View.VISIBLE, activity.findViewById(999).getVisibility());
			returnToGame();
			assertEquals(View.INVISIBLE, activity.findViewById(999).getVisibility());
			assertEquals("bonusStatusFromJava(1)", nativeCalls().get(i));
		}
		// A return with nothing pending adds no native call.
		returnToGame();
		assertEquals(3, nativeCalls().size());
	}

	@Test
	public void followOpensTheMakersPagesAndRewardsOnReturn() {
		AppActivity activity = start();
		perform(288, "FB");
		assertEquals("https://www.facebook.com/samplegamestudio", nextStarted().getDataString());
		assertEquals(View.VISIBLE, activity.findViewById(999).getVisibility());
		returnToGame();
		perform(288, "TWT");
		assertEquals("twitter://user?screen_name=samplegamestudio", nextStarted().getDataString());
		returnToGame();
		perform(288, "GPLUS_SHARE");
		assertTrue(nextStarted().getDataString().startsWith("https://plus.google.com/share?url="));
		returnToGame();
		assertEquals(View.INVISIBLE, activity.findViewById(999).getVisibility());
		assertEquals(Arrays.asList("bonusStatusFromJava(1)", "bonusStatusFromJava(1)", "bonusStatusFromJava(1)"), nativeCalls());
	}

	@Test
	public void plusOneButtonShowsAndHides() {
		AppActivity activity = start();
		PlusOneButton plusOne = findView(activity.findViewById(android.R.id.content), PlusOneButton.class);
		perform(100, "");
		assertEquals(View.VISIBLE, plusOne.getVisibility());
		// Type 100 shows the button, and both 200 and 300 hide it.
		perform(200, "");
		assertEquals(View.INVISIBLE, plusOne.getVisibility());
		perform(100, "");
		perform(300, "");
		assertEquals(View.INVISIBLE, plusOne.getVisibility());
	}

	@Test
	public void exitAsksAndReleasesOnYes() throws Exception {
		AppActivity activity = start();
		perform(989, "");
		AlertDialog dialog = latestDialog();
		assertEquals(LIIUtils.getExitText(activity), shadowOf(dialog).getMessage());
		assertEquals(LIIUtils.getNoText(activity), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// No answers 0 to the game and releases nothing. By this point the installation on the
		// server records one app open.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("nativeExitCallBack(0)"), nativeCalls());
		assertEquals(1, installationWith("storename").getInt("appopencounter"));

		perform(989, "");
		dialog = latestDialog();
		assertEquals(LIIUtils.getYesText(activity), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("nativeExitCallBack(0)", "nativeExitCallBack(1)"), nativeCalls());
		// After Yes, the banner and the billing helper are released.
		assertNull(ReflectionHelpers.getField(activity, "adView"));
		assertNull(ReflectionHelpers.getField(activity, "mOpenIabHelper"));
	}

	@Test
	public void showMessageShowsOneDialogAtATime() {
		AppActivity activity = start();
		// A message arriving while another dialog is showing is dropped, so only "first" appears.
		// The true flag also sends purchase status 2.
		activity.showMessage("first", true);
		idle();
		activity.showMessage("second", false);
		idle();
		assertEquals("first", shadowOf(latestDialog()).getMessage());
		assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
		assertEquals(Arrays.asList("purchaseStatusFromJava(2)"), nativeCalls());

		click(latestDialog(), AlertDialog.BUTTON_POSITIVE);
		activity.showMessage("third", false);
		idle();
		assertEquals("third", shadowOf(latestDialog()).getMessage());
	}

	@Test
	public void activityResultsGoToTheBillingHelperButThePlusOnes() {
		AppActivity activity = start();
		final List<Integer> billingResults = new ArrayList<Integer>();
		ReflectionHelpers.setField(activity, "mOpenIabHelper", new OpenIabHelper(activity, null) {
			@Override
			public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
				billingResults.add(requestCode);
				return true;
			}
		});
		findView(activity.findViewById(android.R.id.content), PlusOneButton.class).performClick();
		Intent plusOne = nextStarted();
		// The +1 button's result is not forwarded, so only the 10001 result reaches the helper.
		shadowOf(activity).receiveResult(plusOne, Activity.RESULT_OK, null);
		activity.startActivityForResult(new Intent(Intent.ACTION_VIEW), 10001);
		shadowOf(activity).receiveResult(nextStarted(), Activity.RESULT_OK, null);
		assertEquals(Arrays.asList(10001), billingResults);
	}
}
