// Stand-in for the AdColony SDK's listener of rewarded ("video for virtual currency") views.
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {

	void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
