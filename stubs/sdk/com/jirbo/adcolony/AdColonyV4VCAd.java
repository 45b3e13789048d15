// Stand-in for the AdColony SDK's rewarded video of a zone: never loaded, so never ready.
package com.jirbo.adcolony;

import android.util.Log;

public class AdColonyV4VCAd {

	private final String mZoneId;

	public AdColonyV4VCAd(String zoneId) {
		mZoneId = zoneId;
	}

	/**
	 * The listener is dropped here; AdColony keeps it.
	 */
	public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
		return this;
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
		Log.d("AdColony", "no video to show in zone " + mZoneId);
	}
}
