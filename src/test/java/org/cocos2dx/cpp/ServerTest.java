/*
 * Exercises the app's traffic to ParseServerStandIn. One path is the subscribe form raised by call
 * 288 with SUBSCRIBE_US; the other is the installation fields and AppOpened events sent at start.
 * Parse finishes its work off the main thread, so the tests poll with waitFor until the native
 * calls or server contents change, and only then assert.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.talnodex.games.util.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

public class ServerTest extends AppTestBase {

	/** Opens the subscribe form and fills in its two fields. */
	private static AlertDialog subscribe(String email, String message) {
		perform(288, "SUBSCRIBE_US");
		AlertDialog dialog = latestDialog();
		// The form is taken as the parent of the first EditText in the dialog's window. Its first
		// child is the email field and its second the message, so reordering the form breaks this
		// helper.
		ViewGroup form = (ViewGroup) findView(dialog.getWindow().getDecorView(), EditText.class).getParent();
		((EditText) form.getChildAt(0)).setText(email);
		((EditText) form.getChildAt(1)).setText(message);
		return dialog;
	}

	@Test
	public void subscriptionReachesTheServer() throws Exception {
		AppActivity activity = start();
		click(subscribe("fan@example.com", "More puzzles, please"), AlertDialog.BUTTON_POSITIVE);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !nativeCalls().isEmpty();
			}
		});
		// A sent subscription gives bonus status 1, stores one UserContent object holding both
		// fields, and toasts contentsent_text. Coming back to the game then reports status 0.
		assertEquals(Arrays.asList("bonusStatusFromJava(1)"), nativeCalls());
		JSONObject entry = server.objects("UserContent").get(0);
		assertEquals("fan@example.com", entry.getString("email"));
		assertEquals("More puzzles, please", entry.getString("content"));
		assertEquals(activity.getString(R.string.contentsent_text), ShadowToast.getTextOfLatestToast());

		returnToGame();
		assertEquals("bonusStatusFromJava(0)", nativeCalls().get(1));
	}

	@Test
	public void emptyOrCancelledSubscriptionSendsNothing() throws Exception {
		start();
		// An empty email and a cancelled form each report status 3 and send nothing. Waiting for
		// the installation's storename first gives Parse time to have saved before UserContent is
		// checked to be empty.
		click(subscribe("", "no address"), AlertDialog.BUTTON_POSITIVE);
		click(subscribe("fan@example.com", "changed my mind"), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("bonusStatusFromJava(3)", "bonusStatusFromJava(3)"), nativeCalls());
		installationWith("storename");
		assertEquals(Collections.emptyList(), server.objects("UserContent"));
	}

	@Test
	public void subscriptionWithTheServerDownFailsWithALongToast() throws Exception {
		AppActivity activity = start();
		// Waiting for the installation makes sure Parse set up against a live server before that
		// server is stopped.
		installationWith("storename");
		server.stop();
		Class<?> request = Class.forName("com.parse.ParseRequest");
		// The retry delay in ParseRequest is cut to 1 ms so the failed save gives up quickly. The
		// finally block restores the delay and starts a new server, so the @After stop has one to
		// stop.
		long retryDelay = ReflectionHelpers.callStaticMethod(request, "getDefaultInitialRetryDelay");
		ReflectionHelpers.callStaticMethod(request, "setDefaultInitialRetryDelay", ClassParameter.from(long.class, 1L));
		try {
			click(subscribe("fan@example.com", "hello"), AlertDialog.BUTTON_POSITIVE);
			waitFor(new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return !nativeCalls().isEmpty();
				}
			});
		} finally {
			ReflectionHelpers.callStaticMethod(request, "setDefaultInitialRetryDelay", ClassParameter.from(long.class, retryDelay));
			server = new ParseServerStandIn().start();
		}
		// A failed send reports status 3 and shows contentsentfalied_text as a long toast.
		assertEquals(Arrays.asList("bonusStatusFromJava(3)"), nativeCalls());
		assertEquals(activity.getString(R.string.contentsentfalied_text), ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void analyticsAndAppOpenedReachTheServer() throws Exception {
		gameStore().edit().putInt("RATE_COUNT", 3).putInt("MAIL_SHARE_COUNT", 2).putInt("TOTAL_COIN_COUNT", 40).commit();
		start();
		// The stored counters and the user id appear on the installation as ratecount,
		// mailsharecount, currentcoin and userid.
		JSONObject installation = installationWith("ratecount");
		assertEquals(3, installation.getInt("ratecount"));
		assertEquals(2, installation.getInt("mailsharecount"));
		assertEquals(40, installation.getInt("currentcoin"));
		assertEquals(gameStore().getString("USER_UNIQUE_ID", null), installation.getString("userid"));

		app.pause().stop().destroy();
		start();
		// Both the second AppOpened event and appopencounter reaching 2 arrive asynchronously, so
		// they are awaited together.
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return server.events().size() == 2
						&& server.objects("_Installation").get(0).optInt("appopencounter") == 2;
			}
		});
		assertEquals(Arrays.asList("AppOpened", "AppOpened"), server.events());
	}
}
