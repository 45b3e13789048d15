// Stand-in for OpenIAB's OpenIabHelper: no store is reached, and the store answers unpaid. Setup
// succeeds, the inventory holds only paid purchases that nobody has consumed, and a purchase flow
// ends in a failure unless the SKU has been paid. Only a test's own call to
// putPaidPurchaseForTest pays for one; consuming removes it. Every listener is called later on
// the main thread, never inside the call, as the library delivers it.
package org.onepf.oms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.onepf.oms.appstore.googleUtils.IabHelper;
import org.onepf.oms.appstore.googleUtils.IabResult;
import org.onepf.oms.appstore.googleUtils.Inventory;
import org.onepf.oms.appstore.googleUtils.Purchase;

import java.util.LinkedHashMap;
import java.util.Map;

public class OpenIabHelper {

	private static final Map<String, Purchase> sPaidPurchases = new LinkedHashMap<String, Purchase>();

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mDisposed;

	/**
	 * Context and options are ignored here; OpenIAB uses them to pick a store.
	 */
	public OpenIabHelper(Context context, Options options) {
	}

	/** Pays for one SKU in the store with that payload. Nothing but a test calls this. */
	public static synchronized void putPaidPurchaseForTest(String sku, String developerPayload) {
		sPaidPurchases.put(sku, new Purchase(sku, developerPayload));
	}

	private void post(final Runnable callback) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!mDisposed) {
					callback.run();
				}
			}
		});
	}

	public void startSetup(final IabHelper.OnIabSetupFinishedListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				listener.onIabSetupFinished(new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final IabHelper.QueryInventoryFinishedListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				Inventory inventory;
				synchronized (OpenIabHelper.class) {
					inventory = new Inventory(sPaidPurchases);
				}
				listener.onQueryInventoryFinished(new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "Inventory refreshed."), inventory);
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final IabHelper.OnConsumeFinishedListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				boolean owned;
				synchronized (OpenIabHelper.class) {
					owned = sPaidPurchases.remove(purchase.getSku()) != null;
				}
				listener.onConsumeFinished(purchase, owned
						? new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
						: new IabResult(IabHelper.BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku()));
			}
		});
	}

	/**
	 * The payload passed in is ignored: a paid purchase keeps the one given to
	 * putPaidPurchaseForTest, whereas the real store returns the launch payload.
	 */
	public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
			final IabHelper.OnIabPurchaseFinishedListener listener, String developerPayload) {
		post(new Runnable() {
			@Override
			public void run() {
				Purchase paid;
				synchronized (OpenIabHelper.class) {
					paid = sPaidPurchases.get(sku);
				}
				if (paid != null) {
					listener.onIabPurchaseFinished(new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "Success"), paid);
				} else {
					listener.onIabPurchaseFinished(new IabResult(IabHelper.BILLING_RESPONSE_RESULT_USER_CANCELED, "Not paid: " + sku), null);
				}
			}
		});
	}

	/** The stand-in's purchase flow starts no activity, so no result is its own. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		mDisposed = true;
	}

	public static class Options {

		public static class Builder {

			public Builder setStoreSearchStrategy(int strategy) {
				return this;
			}

			public Builder setVerifyMode(int verifyMode) {
				return this;
			}

			public Builder addStoreKeys(Map<String, String> storeKeys) {
				return this;
			}

			public Options build() {
				return new Options();
			}
		}
	}
}
