// Stand-in for the Google Mobile Ads SDK's banner: no ad network is reached. A plain bar, full
// width and as tall as its size, fills in once an ad has been asked for; the listener hears of it
// later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

	private AdSize mAdSize = AdSize.SMART_BANNER;
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mDestroyed;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
		setContentDescription(adUnitId);
	}

	public String getAdUnitId() {
		return mAdUnitId;
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	/**
	 * The load always succeeds; onAdFailedToLoad is never called here, unlike the real SDK.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mDestroyed) {
					return;
				}
				setBackgroundColor(Color.rgb(255, 193, 7));
				if (mAdListener != null) {
					mAdListener.onAdLoaded();
				}
			}
		});
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		mDestroyed = true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				Math.round(mAdSize.heightDp * getResources().getDisplayMetrics().density));
	}
}
