// Stand-in for the Chartboost SDK's error type, named in the delegate's load failures.
package com.chartboost.sdk.Model;

public class CBError {

	public enum CBImpressionError {
		/**
		 * This stub has only NO_AD_FOUND; the real enum has many more values.
		 */
		NO_AD_FOUND
	}
}
