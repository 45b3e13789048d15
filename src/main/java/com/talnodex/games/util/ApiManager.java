package com.talnodex.games.util;

import android.content.Context;
import android.util.Log;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

/**
 * Talks to the game's server through the Parse SDK, which LIIUtils.onStartApplication set up.
 */
public class ApiManager {

	private static final String TAG = "ApiManager";
	private static ApiManager sInstance;

	private boolean mLogRequests;

	private ApiManager() {
	}

	/** logRequests: whether each request and its outcome are written to the log. */
	public static synchronized ApiManager getInstance(Context context, boolean logRequests) {
		if (sInstance == null) {
			sInstance = new ApiManager();
		}
		// Every call overwrites the log setting, so the last caller's choice applies to all
		// holders of the singleton.
		sInstance.mLogRequests = logRequests;
		return sInstance;
	}

	/** Saves what the user entered as a "UserContent" object; the listener gets the outcome on the main thread. */
	public void onSubmitContentFromUser(Context context, String email, String content,
			final RequestCompletionListener<Boolean> listener) {
		ParseObject entry = new ParseObject("UserContent");
		entry.put("email", email);
		entry.put("content", content);
		entry.put("userid", LIISettings.getInstance(context).getStringValue(LIIConstants.USER_UNIQUE_ID));
		if (mLogRequests) {
			Log.d(TAG, "Sending content from " + email);
		}
		// The callback runs on the main thread once the save ends; the listener is called
		// unconditionally, so it must not be null.
		entry.saveInBackground(new SaveCallback() {
			@Override
			public void done(ParseException e) {
				if (mLogRequests) {
					Log.d(TAG, "Content sent: " + (e == null), e);
				}
				// True only when the save raised no exception.
				listener.requestComplete(e == null);
			}
		});
	}
}
