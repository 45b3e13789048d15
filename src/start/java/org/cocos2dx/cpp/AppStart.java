package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.plus.PlusOneButton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The app's start: AppActivity runs in Robolectric through create, start and resume twice, with
 * the Parse server stand-in listening, and its log goes to the console. Run by the README's start
 * command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		// As an install on a phone does, grant the normal permissions that the manifest asks for.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
				"android.permission.ACCESS_NETWORK_STATE");
		ParseServerStandIn server = new ParseServerStandIn().start();
		try {
			SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", 0);
			store.edit().putInt("TOTAL_COIN_COUNT", 50).putInt("APP_BONUS_OFFER", 10).commit();
			say("stored before the start: TOTAL_COIN_COUNT 50, APP_BONUS_OFFER 10");

			ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
			AppActivity activity = app.get();
			long end = System.currentTimeMillis() + 20000;
			while ((installation(server) == null || server.events().isEmpty()) && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(50);
			}
			View content = activity.findViewById(android.R.id.content);
			say("TOTAL_COIN_COUNT " + store.getInt("TOTAL_COIN_COUNT", 0) + ", APP_BONUS_OFFER " + store.getInt("APP_BONUS_OFFER", 0));
			say("overlay 999 " + (activity.findViewById(999).getVisibility() == View.INVISIBLE ? "present, hidden" : "showing"));
			say("banner in the content: " + (find(content, AdView.class)) + ", +1 button: " + (find(content, PlusOneButton.class)));
			say("USER_APP_OPEN_COUNTER " + store.getInt("USER_APP_OPEN_COUNTER", 0) + ", USER_UNIQUE_ID " + store.getString("USER_UNIQUE_ID", ""));
			say("installation on the server: " + installation(server));
			say("events on the server: " + server.events());

			app.pause().stop().destroy();
			Robolectric.buildActivity(AppActivity.class).setup();
			shadowOf(Looper.getMainLooper()).idle();
			say("second start: USER_APP_OPEN_COUNTER " + store.getInt("USER_APP_OPEN_COUNTER", 0) + ", USER_UNIQUE_ID " + store.getString("USER_UNIQUE_ID", ""));
		} finally {
			server.stop();
		}
	}

	private static JSONObject installation(ParseServerStandIn server) {
		List<JSONObject> installations = server.objects("_Installation");
		return installations.isEmpty() || !installations.get(0).has("storename") ? null : installations.get(0);
	}

	private static boolean find(View view, Class<? extends View> type) {
		if (type.isInstance(view)) {
			return true;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (find(group.getChildAt(i), type)) {
					return true;
				}
			}
		}
		return false;
	}

	private static void say(String line) {
		System.out.println("[start] " + line);
	}
}
