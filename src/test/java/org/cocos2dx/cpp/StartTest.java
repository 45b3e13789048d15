/*
 * Checks one start and one restart against stored game state and the Parse server. It covers bonus
 * coins folded into the total, the AdView and PlusOneButton placed in the content view, and the
 * open counter and user id kept across runs.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.plus.PlusOneButton;

import org.json.JSONObject;
import org.junit.Test;

public class StartTest extends AppTestBase {

	@Test
	public void startFoldsBonusCountsOpensAndReportsInstallation() throws Exception {
		// With 50 coins and a bonus offer of 10, start leaves 60 coins and an offer of 0, so the
		// bonus is added once.
		gameStore().edit().putInt("TOTAL_COIN_COUNT", 50).putInt("APP_BONUS_OFFER", 10).commit();

		AppActivity activity = start();

		assertEquals(60, gameStore().getInt("TOTAL_COIN_COUNT", -1));
		assertEquals(0, gameStore().getInt("APP_BONUS_OFFER", -1));
		assertEquals(View.INVISIBLE, activity.findViewById(999).getVisibility());
		View content = activity.findViewById(android.R.id.content);
		assertNotNull(findView(content, AdView.class));
		assertNotNull(findView(content, PlusOneButton.class));
		assertEquals(1, gameStore().getInt("USER_APP_OPEN_COUNTER", 0));
		String userId = gameStore().getString("USER_UNIQUE_ID", "");
		assertFalse(userId.isEmpty());

		JSONObject installation = installationWith("storename");
		assertEquals(userId, installation.getString("userid"));
		assertEquals(1, installation.getInt("appopencounter"));
		assertEquals("google", installation.getString("storename"));

		// The restart raises the open counter to 2 but keeps the same generated user id.
		app.pause().stop().destroy();
		start();
		assertEquals(2, gameStore().getInt("USER_APP_OPEN_COUNTER", 0));
		assertEquals(userId, gameStore().getString("USER_UNIQUE_ID", ""));
	}
}
