// Stand-in for the game's C++ half: AppActivity's four native methods, as a Robolectric shadow
// named in robolectric.properties. Each call is logged and recorded in order, so the start run and
// the tests can read what the game was told.
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {

	private static final List<String> sNativeCalls = new ArrayList<String>();

	/**
	 * No game code runs; each native call is only recorded.
	 */
	private static synchronized void record(String call) {
		Log.i("NativeGame", call);
		sNativeCalls.add(call);
	}

	/** The calls so far, such as "bonusStatusFromJava(1)", oldest first. */
	public static synchronized List<String> nativeCalls() {
		return new ArrayList<String>(sNativeCalls);
	}

	/** Forgets the calls so far, for a new run of the game. */
	public static synchronized void reset() {
		sNativeCalls.clear();
	}

	@Implementation
	protected static void nativeAlertCallBack(int callType) {
		record("nativeAlertCallBack(" + callType + ")");
	}

	@Implementation
	protected static void purchaseStatusFromJava(int status) {
		record("purchaseStatusFromJava(" + status + ")");
	}

	@Implementation
	protected static void nativeExitCallBack(int callType) {
		record("nativeExitCallBack(" + callType + ")");
	}

	@Implementation
	protected static void bonusStatusFromJava(int status) {
		record("bonusStatusFromJava(" + status + ")");
	}
}
