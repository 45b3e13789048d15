// Stand-in for the AdColony SDK's reward of a rewarded view: whether the view earned it.
package com.jirbo.adcolony;

public class AdColonyV4VCReward {

	private final boolean mSuccess;

	public AdColonyV4VCReward(boolean success) {
		mSuccess = success;
	}

	public boolean success() {
		return mSuccess;
	}
}
