package com.talnodex.games.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's stored values. They live in "Cocos2dxPrefsFile", the store that the game itself and
 * Cocos2dxHelper read, so a value set here is the value the game sees.
 */
public class LIISettings {

	private static final String PREFS_NAME = "Cocos2dxPrefsFile";
	private static LIISettings sInstance;

	private final SharedPreferences mPrefs;

	private LIISettings(Context context) {
		// The application context is kept, so the singleton holds no activity alive.
		mPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The first caller's context fixes the store; contexts passed later are ignored.
	 */
	public static synchronized LIISettings getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new LIISettings(context);
		}
		return sInstance;
	}

	public int getIntValue(String key) {
		return getIntValue(key, 0);
	}

	public int getIntValue(String key, int defaultValue) {
		return mPrefs.getInt(key, defaultValue);
	}

	public void setIntValue(String key, int value) {
		// apply() writes to disk in the background, but reads in this process see the new value at
		// once.
		mPrefs.edit().putInt(key, value).apply();
	}

	public String getStringValue(String key) {
		return getStringValue(key, "");
	}

	public String getStringValue(String key, String defaultValue) {
		return mPrefs.getString(key, defaultValue);
	}

	public void setStringValue(String key, String value) {
		mPrefs.edit().putString(key, value).apply();
	}

	public boolean getBoolValue(String key) {
		return mPrefs.getBoolean(key, false);
	}

	public void setBoolValue(String key, boolean value) {
		mPrefs.edit().putBoolean(key, value).apply();
	}
}
