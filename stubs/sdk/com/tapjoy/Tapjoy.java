// Stand-in for the Tapjoy SDK: the app only reports its activity's start and stop.
package com.tapjoy;

import android.app.Activity;
import android.util.Log;

public class Tapjoy {

	public static void onActivityStart(Activity activity) {
		Log.d("Tapjoy", "activity started");
	}

	public static void onActivityStop(Activity activity) {
		Log.d("Tapjoy", "activity stopped");
	}
}
