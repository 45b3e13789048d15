package org.cocos2dx.cpp;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.plus.PlusOneButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

/**
 * The app's start: AppActivity runs in Robolectric through create, start and resume twice, with
 * the Parse server stand-in listening, and its log goes to the console. Run by the README's start
 * command; not one of the tests.
 */
public class AppStart extends AppTestBase {

	@Test
	public void run() throws Exception {
		// Sends Robolectric's log, ApiManager's lines included, to standard output.
		ShadowLog.stream = System.out;
		SharedPreferences store = gameStore();
		// commit() writes at once, so these values are stored before the activity reads them.
		store.edit().putInt("TOTAL_COIN_COUNT", 50).putInt("APP_BONUS_OFFER", 10).commit();
		say("stored before the start: TOTAL_COIN_COUNT 50, APP_BONUS_OFFER 10");

		AppActivity activity = start();
		say("installation on the server: " + installationWith("storename"));
		// Events reach the server in the background, so this waits instead of reading at once.
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !server.events().isEmpty();
			}
		});
		say("events on the server: " + server.events());
		View content = activity.findViewById(android.R.id.content);
		say("TOTAL_COIN_COUNT " + store.getInt("TOTAL_COIN_COUNT", 0) + ", APP_BONUS_OFFER " + store.getInt("APP_BONUS_OFFER", 0));
		// The overlay with id 999 exists from the start; anything but INVISIBLE counts as showing.
		say("overlay 999 " + (activity.findViewById(999).getVisibility() == View.INVISIBLE ? "present, hidden" : "showing"));
		say("banner in the content: " + (findView(content, AdView.class) != null)
				+ ", +1 button: " + (findView(content, PlusOneButton.class) != null));
		say("USER_APP_OPEN_COUNTER " + store.getInt("USER_APP_OPEN_COUNTER", 0) + ", USER_UNIQUE_ID " + store.getString("USER_UNIQUE_ID", ""));

		// A full teardown before the second start: the counter should reach 2 while the id stays
		// the same.
		app.pause().stop().destroy();
		start();
		say("second start: USER_APP_OPEN_COUNTER " + store.getInt("USER_APP_OPEN_COUNTER", 0) + ", USER_UNIQUE_ID " + store.getString("USER_UNIQUE_ID", ""));
	}

	private static void say(String line) {
		System.out.println("[start] " + line);
	}
}
