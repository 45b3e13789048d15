// Stand-in for cocos2d-x's Cocos2dxHelper: the game's key-value store, the SharedPreferences
// file "Cocos2dxPrefsFile" of the activity handed in by Cocos2dxActivity.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Cocos2dxHelper {

	private static final String PREFS_NAME = "Cocos2dxPrefsFile";
	private static Activity sActivity;

	static void init(Activity activity) {
		sActivity = activity;
	}

	private static SharedPreferences prefs() {
		return sActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static void setStringForKey(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}

	public static int getIntegerForKey(String key, int defaultValue) {
		return prefs().getInt(key, defaultValue);
	}

	public static boolean getBoolForKey(String key, boolean defaultValue) {
		return prefs().getBoolean(key, defaultValue);
	}
}
