// Stand-in for the AdColony SDK's ad, handed to an AdColonyAdListener.
package com.jirbo.adcolony;

public class AdColonyAd {
}
