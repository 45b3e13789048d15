// Stand-in for the Vungle SDK's playback settings: with no ad to play they have nothing to act on.
package com.vungle.publisher;

public class AdConfig {

	public void setSoundEnabled(boolean soundEnabled) {
	}

	public void setOrientation(Orientation orientation) {
	}

	public void setIncentivized(boolean incentivized) {
	}

	public void setBackButtonImmediatelyEnabled(boolean enabled) {
	}
}
