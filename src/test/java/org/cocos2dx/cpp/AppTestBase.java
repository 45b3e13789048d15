package org.cocos2dx.cpp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.parse.Parse;
import com.talnodex.games.util.LIISettings;
import com.talnodex.games.util.LIIUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.onepf.oms.OpenIabHelper;
import org.onepf.oms.appstore.googleUtils.Purchase;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Starts each test, and the start run, on a fresh app: a new game store, Parse set up anew, the server stand-in listening. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected ParseServerStandIn server;
	protected ActivityController<AppActivity> app;

	@Before
	public void freshApp() throws Exception {
		// Parse, the flag and the settings instance are static, so they outlive a test in one JVM;
		// they are cleared here so the next start() sets each of them up again.
		ReflectionHelpers.callStaticMethod(Parse.class, "destroy");
		ReflectionHelpers.setStaticField(LIIUtils.class, "sParseInitialized", false);
		ReflectionHelpers.setStaticField(LIISettings.class, "sInstance", null);
		// AppActivity's static fields persist between tests as well; the type and the notification
		// flag go back to their start values.
		AppActivity.onSetTypeCall(0);
		AppActivity.bonusnotification = false;
		ShadowAppActivity.reset();
		// Purchases paid in an earlier test would otherwise be credited at this test's start.
		paidPurchases().clear();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
				"android.permission.ACCESS_NETWORK_STATE");
		// This is a new server for each test, so objects and events from earlier tests are gone.
		// It binds a fixed port, so the previous server must have been stopped in @After.
		server = new ParseServerStandIn().start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The billing stand-in's store: what is paid and not yet consumed, by SKU. */
	protected static Map<String, Purchase> paidPurchases() {
		return ReflectionHelpers.getStaticField(OpenIabHelper.class, "sPaidPurchases");
	}

	protected static SharedPreferences gameStore() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", 0);
	}

	protected AppActivity start() {
		// setup() takes the activity through create, start and resume; idle() then runs what those
		// steps posted.
		app = Robolectric.buildActivity(AppActivity.class).setup();
		idle();
		return app.get();
	}

	/** The user comes back to the game from another app. */
	protected void returnToGame() {
		app.pause().resume();
		idle();
	}

	protected static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	protected static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	/** Runs what is due on the main thread. */
	protected static void idle() {
		// Work posted to the main looper runs here, such as the ad, billing and Parse callbacks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The game's call, as its C++ side makes it, and what the main thread then does. */
	protected static void perform(int type, String message) {
		// The type is set first because the action that follows is read against the last type set.
		AppActivity.onSetTypeCall(type);
		AppActivity.onPerformNativeAction(message);
		idle();
	}

	protected static List<String> nativeCalls() {
		return ShadowAppActivity.nativeCalls();
	}

	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// The limit is 20 s. Polling every 20 ms, with the main looper idled each round, lets
		// callbacks from background work run.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			idle();
			Thread.sleep(20);
		}
	}

	/** The app's installation object on the server, once it has one holding that field. */
	protected JSONObject installationWith(final String field) throws Exception {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				List<JSONObject> installations = server.objects("_Installation");
				// Exactly one installation is required; a second one never satisfies the wait.
				return installations.size() == 1 && installations.get(0).has(field);
			}
		});
		return server.objects("_Installation").get(0);
	}

	@SuppressWarnings("unchecked")
	protected static <T extends View> T findView(View root, Class<T> type) {
		// The search is depth first, root included, and returns the first match in child order, or
		// null if there is none.
		if (type.isInstance(root)) {
			return (T) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = findView(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
