/*
 * Hosts a Cocos2d-x game in an Android activity and bridges the game's native side to ad networks,
 * OpenIAB billing, social sharing, store rating and Parse analytics. Native code sets a call type
 * with onSetTypeCall and then calls onPerformNativeAction, which posts to the UI thread, where
 * onPerfomGameEventAction dispatches on the shared static typeOfCallFromCC2d and
 * typeOfMessageFromCC2d. Results go back through the native methods purchaseStatusFromJava,
 * bonusStatusFromJava and nativeExitCallBack. Before many external launches the overlay view with
 * id 999 is made visible. When the activity comes back, onResume hides it and reports the outcome
 * for the pending call type. The shop action also treats the overlay as a busy flag.
 */
package org.cocos2dx.cpp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.dgamestudio.games.narutoquiz.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.talnodex.games.util.ActionCompletionListener;
import com.talnodex.games.util.ApiManager;
import com.talnodex.games.util.DialogHelper;
import com.talnodex.games.util.InAppConfig;
import com.talnodex.games.util.LIIConstants;
import com.talnodex.games.util.LIISettings;
import com.talnodex.games.util.LIIUtils;
import com.talnodex.games.util.RequestCompletionListener;
import com.parse.ParseAnalytics;
import com.parse.ParseInstallation;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.onepf.oms.OpenIabHelper;
import org.onepf.oms.appstore.googleUtils.IabHelper;
import org.onepf.oms.appstore.googleUtils.IabResult;
import org.onepf.oms.appstore.googleUtils.Inventory;
import org.onepf.oms.appstore.googleUtils.Purchase;

/**
 * The activity is its own AdColony and Unity Ads listener, so setUpAdColony and setUpUnityAds pass
 * this.
 */
public class AppActivity extends Cocos2dxActivity implements AdColonyAdListener,
		AdColonyV4VCListener, AdColonyAdAvailabilityListener,
		IUnityAdsListener {
	/**
	 * The counter grows once for each interstitial chance that has a loaded or cached ad, and an
	 * ad shows when the counter is a multiple of the frequency. For example, with a frequency of
	 * 3, the third and sixth chances show an ad. The frequency comes from LIIUtils.randInt(2, 4)
	 * in onCreate and is drawn again after each AdMob show.
	 */
	public static int INTERSTITIAL_COUNTER = 0, INTERSTITIAL_FREQUENCY = 0;
	/**
	 * onPerformBuyAction replaces this with a fresh random session string for each purchase, and
	 * verifyDeveloperPayload compares the returned payload against it.
	 */
	private static String devpayload = "";

	/**
	 * Set to true the first time the low-coin dialog is shown in onDisplayInterstitial, so that
	 * dialog appears at most once while this value stays true.
	 */
	public static boolean bonusnotification = false;
	// -------------all native method
	public native static void nativeAlertCallBack(int callType);

	/**
	 * Status 1 is sent after a bought coin item is consumed. Status 2 is sent when a billing
	 * warning or error dialog is closed.
	 */
	public native static void purchaseStatusFromJava(int status);

	/**
	 * Receives the exit dialog's result unchanged. When it is 1, the banner, the billing helper
	 * and Chartboost are torn down first.
	 */
	public native static void nativeExitCallBack(int callType);
	// -------------------------------------------------
	private static final String TAG = "AppActivity";
	/**
	 * Static handle used by the static entry points called from native code. onCreate sets it, so
	 * those entry points depend on the activity having been created.
	 */
	private static AppActivity mCocos2dxActivity;
	
	private AdView adView;
	/**
	 * Vungle keeps one shared publisher instance. It is configured in setUpVungle and used by
	 * vungle() and the video fallback chain.
	 */
	final VunglePub vunglePub = VunglePub.getInstance();

	/**
	 * Empty container added at the bottom of the screen in onCreate.
	 */
	private FrameLayout mProgressContainer;
	/**
	 * The status codes used here are 1 for success or reward, 0 for a neutral outcome (mail share,
	 * subscribe or video on return) and 3 for failure or no video available.
	 */
	public native static void bonusStatusFromJava(int status);

	/**
	 * AdColony rewarded ad for the configured zone. It stays null if setUpAdColony throws, which
	 * is why adcolony() and the fallback check for null.
	 */
	private AdColonyV4VCAd v4vc_ad;

	/**
	 * Copy of the screenshot made for the last help share. It is deleted before the next copy is
	 * made and again in onResume.
	 */
	private File mHelpFileShare;

	//--------------------------------------------------
	public volatile static int typeOfCallFromCC2d = 0;
	/**
	 * Holds a tag that each case matches with contains, such as FB, TWT, GPLUS, MAIL,
	 * SUBSCRIBE_US, RATE or VIDEO, or the SKU to buy for the shop action.
	 */
	public volatile static String typeOfMessageFromCC2d = "";

	//---------------------ADMOB STUFFS-------
	private String admob_bannerhome_adid = "", admob_interstitial_adid = "",
			admob_pubid = "";
	/**
	 * Created by onLoadPlusButton. The menu scene shows it and the level and game scenes hide it.
	 */
	private PlusOneButton mPlusOneButton;

	/**
	 * Created by onCreateAdMobInterstitialAd and replaced when a failed load triggers a retry with
	 * another unit id.
	 */
	private InterstitialAd mInterstitialAd;

	/**
	 * Each flag is set when a load or cache request goes out and cleared by the matching callback
	 * or when an ad is shown. This stops repeated calls from piling up duplicate requests.
	 */
	public volatile boolean mAdmobInterstitialRequested = false, mChartboostInterstitialRequested = false, mChartboostVideoAdRequested = false;
	/**
	 * Vungle's global config, set up in setUpVungle and passed to every playAd call.
	 */
	AdConfig globalAdConfig;
	
	//-----------IAB stuffs------------
		private Boolean setupDone = false;
		
		/**
		 * Null until setUpIAB builds it, and set back to null after dispose in onDestroy or after
		 * a confirmed exit.
		 */
		OpenIabHelper mOpenIabHelper;
		/**
		 * Adds up the coin amounts restored across the chain of inventory queries, until a query
		 * finds no owned coin SKU and credits the sum.
		 */
		private int addpreviouscoin = 0;	
		
		/**
		 * Stays true while a showMessage dialog is open, so later calls are dropped until it
		 * closes.
		 */
		private volatile boolean mDialogShowing = false;
		//----------------End-------------
	private static boolean shouldShowMailDialog = false;
	/**
	 * Order matters here. The stored coin total and mail flag are settled before super.onCreate
	 * starts the engine, and mCocos2dxActivity is set before anything that reads it.
	 * onLoadAdmobStuff must run before the banner and interstitial are created because they read
	 * the unit ids it builds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		doStuffBeforeGameStart();
		super.onCreate(savedInstanceState);

		// Removes every StrictMode thread check, so disk and network calls made on the main thread
		// by the helpers here are not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		mCocos2dxActivity = this;
		// ---------------ADMOB-----------------------
		INTERSTITIAL_COUNTER = 0;
		// Picks the first interstitial frequency for this run. The counter is reset on the line
		// above so ads count from zero.
		INTERSTITIAL_FREQUENCY = LIIUtils.randInt(2, 4);

		// Needs mCocos2dxActivity, which is set just above, for the support address and the mail
		// text.
		doStuffAfterGameStart();
		//------------AdMob-----------
		onLoadAdmobStuff();

		LIIUtils.onStartApplication(mCocos2dxActivity);
		onLoadPlusButton();
		setUpVungle();
		setUpAdColony();
		onCreateAdMobBannerAd();
		onCreateAdMobInterstitialAd();
		setUpLocalNotification();
		setUpUnityAds();
		setUpChartboost();
		setUpIAB();

		// Full width and wrap-content height, pinned bottom-centre, for mProgressContainer.
		LayoutParams layoutParams = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		mProgressContainer = new FrameLayout(this);
		// The overlay gets id 999 so every other method can find it with findViewById(999). It
		// starts invisible, and the shop case only starts a purchase while it is still invisible.
		View progressOverlay = getLayoutInflater().inflate(
				LIIUtils.getProgressLayout(this), null);
		progressOverlay.setId(999);
		progressOverlay.setVisibility(View.INVISIBLE);
		// Content views added later draw above earlier ones. The overlay is added after the +1
		// button row and the banner, so it covers them when visible.
		addContentView(
				progressOverlay,
				new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
		addContentView(mProgressContainer, layoutParams);
		// ----------ADMOB/END-----------------------

		ParseAnalytics.trackAppOpenedInBackground(getIntent());

	}
	/**
	 * Opens a mail chooser addressed to the support address, with the finished-game text. It only
	 * runs when doStuffBeforeGameStart left shouldShowMailDialog true, which happens once because
	 * that method stores GAME_FINISH_MAIL_SHOWN.
	 */
	private void doStuffAfterGameStart() {
		//--------------AFTER GAME STUFFS-----------------
		//1.Mail dialog showing...
		if(shouldShowMailDialog){
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { LIIUtils.getSupportEmail(mCocos2dxActivity) });
			emailIntent
					.putExtra(android.content.Intent.EXTRA_SUBJECT,
							"Update request");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					LIIUtils.getFinishedAllText(mCocos2dxActivity));
			mCocos2dxActivity.startActivity(Intent.createChooser(emailIntent,
					"Send mail..."));
		}
	}
	
	// ----------IAB stuffs-------------
	
	//---------Listeners--------------
	private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// Runs after setup and again after each successful consume it starts. A failed query
		// returns at once, leaving the overlay and addpreviouscoin as they are.
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			if (result.isFailure()) {
				return;
			}

			Log.d(TAG, "Query inventory was successful.");	
			
		// consume the first owned coin item; the rest are handled on the next query, which each
		// successful consume starts. The amounts add up in addpreviouscoin until none is left.
		for(int i = 1; i <=5; i++){
			// SKUs are the package name plus ".coin" and the index, so i = 2 gives
			// "<package>.coin2".
			String sku = mCocos2dxActivity.getApplicationContext().getPackageName() + ".coin"+i;
			Purchase premiumPurchase = inventory
					.getPurchase(sku);
			if (premiumPurchase != null) {
				mOpenIabHelper.consumeAsync(inventory.getPurchase(sku),
						new IabHelper.OnConsumeFinishedListener() {

							@Override
							public void onConsumeFinished(
									Purchase purchase,
									IabResult result) {
								Log.d(TAG,
										"Consumption finished. Purchase: "
												+ purchase
												+ ", result: "
												+ result);

								// A failed consume starts no new query, so the chain ends here.
								// Any amount already gathered in addpreviouscoin is not credited
								// by this chain.
								if (result.isFailure()) {

								} else {
									// successfully consumed own items
									if (purchase.getSku().contains("coin1")) {
										// Each amount is read from settings under CoinN_Amount,
										// with the InAppConfig constant as the default. For
										// example, restoring coin1 and then coin3 adds both
										// amounts before they are credited.
										addpreviouscoin += LIISettings.getInstance(
												AppActivity.this).getIntValue("Coin1_Amount", InAppConfig.ADD_Coin1);
									} 
									else if (purchase.getSku().contains("coin2")) {
										addpreviouscoin += LIISettings.getInstance(
												AppActivity.this).getIntValue("Coin2_Amount", InAppConfig.ADD_Coin2);
									} 
									else if (purchase.getSku().contains("coin3")) {
										addpreviouscoin += LIISettings.getInstance(
												AppActivity.this).getIntValue("Coin3_Amount", InAppConfig.ADD_Coin3);
									} 
									else if (purchase.getSku().contains("coin4")) {
										addpreviouscoin += LIISettings.getInstance(
												AppActivity.this).getIntValue("Coin4_Amount", InAppConfig.ADD_Coin4);
									} 
									else if (purchase.getSku().contains("coin5")) {
										addpreviouscoin += LIISettings.getInstance(
												AppActivity.this).getIntValue("Coin5_Amount", InAppConfig.ADD_Coin5);
									}
									// Queries again so the next owned coin SKU, if any, is found
									// and consumed.
									mOpenIabHelper.queryInventoryAsync(mGotInventoryListener);
								}
							}
						});
				
				// Only one consume is started per query.
				return;
			}
			
		}//for ends here

			// Reached only when none of the five coin SKUs is owned, because finding one returns
			// early at the consume call. The restored amount is added to the stored total once.
			if (addpreviouscoin > 0) {
				// The message shows the summed amount, for example 300 for two restored items
				// worth 200 and 100.
				String coinaddedmsg = "Your purchased coin successfully added now!!!"+"\n"+addpreviouscoin + " Coin.";
				LIISettings.getInstance(mCocos2dxActivity).setIntValue("TOTAL_COIN_COUNT", LIISettings.getInstance(mCocos2dxActivity).getIntValue("TOTAL_COIN_COUNT") + addpreviouscoin);
				// Reset so coins restored by a later chain start from zero and are not credited
				// twice.
				addpreviouscoin = 0;
				DialogHelper.showMDialog(mCocos2dxActivity, coinaddedmsg, new RequestCompletionListener<Boolean>() {
					@Override
					public void requestComplete(Boolean object) {
					}
				}, 18);
			}
			
			
			// Hides the overlay once the restore chain ends, whether or not any coins were added.
			mCocos2dxActivity.findViewById(999)
			.setVisibility(View.INVISIBLE);

			Log.d(TAG,
					"Initial inventory query finished; enabling main UI.");
		}
		
	};
	
	/**
	 * Runs after a fresh purchase is consumed, and branches on the pending call type. When that
	 * type is 188, a failure shows complain, which hides the overlay and reports status 2 when
	 * closed, and break skips the default step. A coin SKU reports status 1 and clears the type
	 * before falling into the default step, which hides the overlay. Any other type goes straight
	 * to the default step.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase
					+ ", result: " + result);

			switch (typeOfCallFromCC2d) {
			
			case 188:
				// on coin purchase
				if (result.isFailure()) {
					complain(mCocos2dxActivity.getResources()
							.getString(R.string.iapuperror));
					break;
				}
				if (purchase.getSku().contains("coin")
						) {
					purchaseStatusFromJava(1);
					typeOfCallFromCC2d = 0;
				}
				// fall through
			default:
				mCocos2dxActivity.findViewById(999).setVisibility(View.INVISIBLE);
				Log.d(TAG, "End consumption flow.");
				break;
			}
		}
	};
	
	/**
	 * Purchase result from the billing flow. A failure or a payload that differs from devpayload
	 * shows the error dialog. A coin SKU is consumed next, and for any other SKU nothing more
	 * happens here.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: "
					+ purchase);

			if (result.isFailure()) {
				
				complain(mCocos2dxActivity.getResources()
						.getString(R.string.iapuperror));
				return;
			}
			// The returned payload must match, ignoring case, the random string sent when this
			// purchase was launched.
			if (!verifyDeveloperPayload(purchase)) {
				complain(mCocos2dxActivity.getResources()
						.getString(R.string.iapuperror));
				return;
			}

			Log.d(TAG, "Purchase successful. " + purchase.getSku());
			
			 if (purchase.getSku().contains("coin"))
               	 {
                  Log.d(TAG, "Purchase is coin. Starting coin consumption.");
                  // Consuming lets the coin item be bought again. The game is told of the purchase
                  // only in mConsumeFinishedListener.
                  mOpenIabHelper.consumeAsync(purchase,
                          mConsumeFinishedListener);
              }
		}
	};
	//---------Listeners end--------------
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		
		if(requestCode == LIIConstants.PLUS_ONE_REQUEST_CODE){
			// The request code passed to the +1 button in onResume. Its result bypasses
			// the billing helper.
			super.onActivityResult(requestCode, resultCode, data);
		}else{
		try {
			// The helper returns false for request codes it did not start, and those results go to
			// the superclass. An exception from the helper also sends the result to the
			// superclass.
			if (mOpenIabHelper == null
					|| !mOpenIabHelper.handleActivityResult(requestCode, resultCode,
							data)) {
				// not handled by the helper
				super.onActivityResult(requestCode, resultCode, data);
			}
		} catch (Exception e) {
			super.onActivityResult(requestCode, resultCode, data);
		}
		}
	}
	
	// We're being destroyed. It's important to dispose of the helper here!
	@Override
	public void onDestroy() {
		Log.e(TAG, "onDestroy");
		// Sends the analytics snapshot before anything is torn down.
		onSendAnalytics();
		try {
			// Every teardown step is inside one try, and any exception thrown in it is ignored.
			if (adView != null)
				adView.destroy();
			adView = null;
			super.onDestroy();
			if (mOpenIabHelper != null)
				mOpenIabHelper.dispose();
			mOpenIabHelper = null;
			Chartboost.onDestroy(this);
		} catch (Exception e) {
		}
	}
	
	public static Intent getOpenFacebookIntent(Context context) {
		Intent intent;
		try {
			context.getPackageManager().getPackageInfo("com.facebook.katana",
					0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/"
					+ "1000000000000000"));
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.facebook.com/samplegamestudio"));
		}
		return intent;
	}
	
	/**
	 * Adds the pending APP_BONUS_OFFER coins to TOTAL_COIN_COUNT and sets the bonus to zero, so
	 * each bonus counts once. For example, a total of 50 with a bonus of 30 stores 80 and 0. The
	 * mail flag stays true only if USER_FINISHED_GAME is set and GAME_FINISH_MAIL_SHOWN was not
	 * yet set. It is then marked as shown at once.
	 */
	private void doStuffBeforeGameStart() {
		//----------BEFORE GAME STUFFS-----------------
		//1.Coin handling stuffs 
		shouldShowMailDialog = false;
		int totalcoin = LIISettings.getInstance(this).getIntValue(
				"TOTAL_COIN_COUNT");
		int bonuscoin = LIISettings.getInstance(this).getIntValue(
				"APP_BONUS_OFFER");

		LIISettings.getInstance(this).setIntValue(
				"TOTAL_COIN_COUNT", totalcoin + bonuscoin);
		LIISettings.getInstance(this).setIntValue("APP_BONUS_OFFER",
				0);

		//2. MAIL dialog showing stuffs...
		shouldShowMailDialog = LIISettings.getInstance(this).getBoolValue(
				"USER_FINISHED_GAME");
		if(shouldShowMailDialog) {
			boolean ismailshown = LIISettings.getInstance(this).getBoolValue(
					"GAME_FINISH_MAIL_SHOWN");
			if (ismailshown) {
				shouldShowMailDialog = false;
				return;
			} else {
				LIISettings.getInstance(this).setBoolValue(
						"GAME_FINISH_MAIL_SHOWN", true);
			}
		}
	}
	
	/**
	 * Called from native code just before onPerformNativeAction, on the caller's thread.
	 */
	public static void onSetTypeCall( final int typeofcall) {
		typeOfCallFromCC2d = typeofcall;
	}
	
	/**
	 * Called from the game thread. The UI work is posted to the activity, so it runs after this
	 * method returns.
	 */
	public static void onPerformNativeAction(final String typeofmessage) {
		typeOfMessageFromCC2d = typeofmessage;
		final int typeofaction = typeOfCallFromCC2d;
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// This call's type and message, even if a later call has changed them meanwhile.
				typeOfCallFromCC2d = typeofaction;
				typeOfMessageFromCC2d = typeofmessage;
				mCocos2dxActivity.onPerfomGameEventAction();
			}
		});
	}
	
	/**
	 * Shows the billing setup error text. When the dialog closes, it hides the overlay and reports
	 * status 2, so the game leaves its purchase state.
	 */
	public void onShowIabWarning(){
		DialogHelper.showMDialog(mCocos2dxActivity, LIIUtils.getIapSetupError(mCocos2dxActivity), new RequestCompletionListener<Boolean>() {
			@Override
			public void requestComplete(Boolean object) {
				
				mCocos2dxActivity
				.findViewById(999)
				.setVisibility(View.INVISIBLE);
		purchaseStatusFromJava(2);
			}
		}, 18);
	}
	/**
	 * Runs on the UI thread by way of onPerformNativeAction, and is synchronized so only one
	 * action is dispatched at a time. Many cases show the overlay before launching another app,
	 * and the matching case in onResume hides it and reports a bonus status when the user comes
	 * back.
	 */
	public synchronized void onPerfomGameEventAction() {
		switch (typeOfCallFromCC2d) {
		case LIIConstants.TAG_AD_INTERSTITIAL: // interstitial
			mCocos2dxActivity.onDisplayInterstitial();
			break;

		case LIIConstants.TAG_DROID_OPENMORE: // more apps
			
			// The click is counted before the store is opened, so it is counted even when no store
			// app can handle the link.
			LIISettings.getInstance(mCocos2dxActivity)
			.setIntValue(
					"MORE_CLICK_COUNT",
					LIISettings.getInstance(mCocos2dxActivity)
							.getIntValue("MORE_CLICK_COUNT") + 1);
			
			try {
				mCocos2dxActivity.startActivity(new Intent(
						android.content.Intent.ACTION_VIEW, Uri
								.parse(LIIUtils
										.getAppStoreCompanyLink(mCocos2dxActivity))));

			} catch (Exception ee) {
				// Reached when startActivity throws, for example an ActivityNotFoundException when
				// nothing handles the link.
				Toast.makeText(mCocos2dxActivity,
						LIIUtils.getStoreUnavilable(mCocos2dxActivity), Toast.LENGTH_LONG)
						.show();
			}
			
			break;

		// The first matching tag wins, in the order FB, TWT, GPLUS, MAIL. Only the help-share case
		// below updates the per-channel share counters.
		case LIIConstants.TAG_SHARE_TAPPED: // share app
           
			try {
				if (typeOfMessageFromCC2d.contains("FB")) {
					LIIUtils.onFBShare(mCocos2dxActivity,null);
				} else if (typeOfMessageFromCC2d.contains("TWT")) {
					LIIUtils.onTwitterShare(mCocos2dxActivity,null);
				} else if (typeOfMessageFromCC2d.contains("GPLUS")) {
					LIIUtils.onGplusShare(mCocos2dxActivity,null);
				} else if (typeOfMessageFromCC2d.contains("MAIL")) {
					  Intent i = new Intent(
          					android.content.Intent.ACTION_SEND);
          			i.setType("*/*");
          			i.putExtra(android.content.Intent.EXTRA_SUBJECT,
          					"Check it out!!!");
          			// The body is the shareapptext format filled with OTHER_URL, falling back to
          			// the app_url_other resource, followed by the GPLUS_TAG text or its default.
          			i.putExtra(
          					android.content.Intent.EXTRA_TEXT,
          					String.format(mCocos2dxActivity.getResources()
          											.getString(R.string.shareapptext), LIISettings.getInstance(mCocos2dxActivity).getStringValue("OTHER_URL", mCocos2dxActivity.getResources().getString(R.string.app_url_other))) + LIISettings.getInstance(mCocos2dxActivity).getStringValue("GPLUS_TAG", mCocos2dxActivity.getResources().getString(R.string.defaulttag)));

          			try {
          				startActivity(Intent.createChooser(i,
          						"Share with..."));
          			} catch (ActivityNotFoundException ex) {
          				Toast.makeText(AppActivity.this,
          						"There are no email clients installed.",
          						Toast.LENGTH_SHORT).show();
          			}
				}
				
			} catch (Exception e) {
			}

			break;

		// Scene changes arrive as call types, and only the +1 button's visibility changes.
		case LIIConstants.TAG_MENU_SCENE: // show plus button
			mCocos2dxActivity.mPlusOneButton.setVisibility(View.VISIBLE);
			break;
		case LIIConstants.TAG_LEVEL_SCENE:
		case LIIConstants.TAG_GAME_SCENE: // hide plus button
			mCocos2dxActivity.mPlusOneButton.setVisibility(View.INVISIBLE);
			break;
			
		// Shares the screenshot stored as quizgame.png in the app's files directory. It is first
		// copied to a new file named with the current time in milliseconds followed by _qgame.png,
		// so every share uses a fresh file.
		case LIIConstants.TAG_HELP_TAPPED: // share with screenshot
			File file = new File(mCocos2dxActivity.getFilesDir(),"quizgame.png");
 			if(file!=null && file.exists()==true){
           		try {
               		// Removes the copy from the previous share before a new copy is made.
               		if(mHelpFileShare != null && mHelpFileShare.exists())mHelpFileShare.delete();
               	} catch (Exception e1) {
               	}
 				mHelpFileShare = LIIUtils.copyScreenShot(mCocos2dxActivity, System.currentTimeMillis()+"_qgame.png", file);
            		try {
						// Each channel's counter is increased after its share is launched, and
						// onSendAnalytics reports these counters.
						if (typeOfMessageFromCC2d.contains("FB")) {
							LIIUtils.onFBShare(mCocos2dxActivity, mHelpFileShare);
							LIISettings
									.getInstance(mCocos2dxActivity)
									.setIntValue(
											"FB_SHARE_COUNT",
											LIISettings
													.getInstance(
															mCocos2dxActivity)
													.getIntValue(
															"FB_SHARE_COUNT") + 1);
						} else if (typeOfMessageFromCC2d
								.contains("TWT")) {
							LIIUtils.onTwitterShare(mCocos2dxActivity,
									mHelpFileShare);
							LIISettings
									.getInstance(mCocos2dxActivity)
									.setIntValue(
											"TWT_SHARE_COUNT",
											LIISettings
													.getInstance(
															mCocos2dxActivity)
													.getIntValue(
															"TWT_SHARE_COUNT") + 1);
						} else if (typeOfMessageFromCC2d
								.contains("GPLUS")) {
							LIIUtils.onGplusShare(mCocos2dxActivity,
									mHelpFileShare);
							LIISettings
									.getInstance(mCocos2dxActivity)
									.setIntValue(
											"GP_SHARE_COUNT",
											LIISettings
													.getInstance(
															mCocos2dxActivity)
													.getIntValue(
															"GP_SHARE_COUNT") + 1);
						} else if (typeOfMessageFromCC2d
								.contains("MAIL")) {
							  Intent i = new Intent(
			          					android.content.Intent.ACTION_SEND);
			          			i.setType("*/*");
			          			i.putExtra(android.content.Intent.EXTRA_SUBJECT,
			          					"Any idea???");
			          			i.putExtra(
			          					android.content.Intent.EXTRA_TEXT,
			          					String.format(mCocos2dxActivity.getResources()
			          							.getString(R.string.sharegplushelptxt), LIISettings.getInstance(mCocos2dxActivity).getStringValue("OTHER_URL", mCocos2dxActivity.getResources().getString(R.string.app_url_other))));
			          			// Attaches the screenshot copy through a file Uri so mail apps
			          			// receive it as an attachment.
			          			i.putExtra(Intent.EXTRA_STREAM,
			          					Uri.fromFile(mHelpFileShare));
			          			
			          			try {
			          				startActivity(Intent.createChooser(i,
			          						"Share with..."));
			          			} catch (ActivityNotFoundException ex) {
			          				Toast.makeText(AppActivity.this,
			          						"There are no email clients installed.",
			          						Toast.LENGTH_SHORT).show();
			          			}
							LIISettings
									.getInstance(mCocos2dxActivity)
									.setIntValue(
											"MAIL_SHARE_COUNT",
											LIISettings
													.getInstance(
															mCocos2dxActivity)
													.getIntValue(
															"MAIL_SHARE_COUNT") + 1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
		}else{
			Log.e("file","file does not exist");
		}
			break;
			
		case LIIConstants.TAG_R_CG: // rate
			
			try {
				LIISettings.getInstance(mCocos2dxActivity)
				.setIntValue(
						"RATE_COUNT",
						LIISettings.getInstance(mCocos2dxActivity)
								.getIntValue("RATE_COUNT") + 1);
				
				final String MARKET_RATE_URL = "market://details?id="
						+ mCocos2dxActivity.getApplicationContext()
								.getPackageName();
				Uri marketuri = Uri.parse(MARKET_RATE_URL);
				Intent i1 = new Intent(Intent.ACTION_VIEW, marketuri);
				
				mCocos2dxActivity.startActivity(i1);
				
				// The overlay is shown only after startActivity succeeds. onResume hides it again
				// and reports the reward for both rate call types.
				mCocos2dxActivity.findViewById(999).setVisibility(View.VISIBLE);
			} catch (Exception e) {
				Toast.makeText(mCocos2dxActivity,
						LIIUtils.getStoreUnavilable(mCocos2dxActivity), Toast.LENGTH_LONG)
						.show();
			}

			break;
			
		// Sends analytics and then asks the user to confirm exit. Any non-null result is passed to
		// nativeExitCallBack. When the result is 1, the banner, the billing helper and Chartboost
		// are released first. A null result sends nothing.
		case LIIConstants.TAG_MENU_BACK_PRESS: // exit game
			onSendAnalytics();
		DialogHelper.showOkCancelDialog(mCocos2dxActivity, LIIUtils.getExitText(mCocos2dxActivity), LIIUtils.getYesText(mCocos2dxActivity), LIIUtils.getNoText(mCocos2dxActivity), false, new RequestCompletionListener<Integer>() {
			
			@Override
			public void requestComplete(Integer object) {
				if (object != null) {
					if (object == 1) {
						// on ok
						try {
							if (adView != null)
								adView.destroy();
							adView = null;
							if (mOpenIabHelper != null)
								mOpenIabHelper.dispose();
							mOpenIabHelper = null;
							Chartboost.onDestroy(mCocos2dxActivity);
						} catch (Exception e) {
						}
					}
					nativeExitCallBack(object);
				}
			}
		});
          		break;
         	
			
		// A purchase starts only after billing setup has succeeded, the helper exists, and the
		// overlay is hidden, meaning no other action is in progress. A successful launch shows the
		// overlay, which the billing listeners or complain hide later. Every other path shows the
		// billing warning, which reports status 2.
		case LIIConstants.TAG_SHOP_TAPPED: // purchase
			if (setupDone && mOpenIabHelper != null && mCocos2dxActivity.findViewById(999).getVisibility() == View.INVISIBLE) {
				if( mCocos2dxActivity.onPerformBuyAction(typeOfMessageFromCC2d)){
				
				mCocos2dxActivity.findViewById(999).setVisibility(View.VISIBLE);
			} else {
				mCocos2dxActivity.onShowIabWarning();
			}
			} else {
				mCocos2dxActivity.onShowIabWarning();
			}
			
			break;

		// Same steps as TAG_R_CG, and onResume treats both rate types alike.
		case LIIConstants.TAG_R_NCG: // rate

			
			try {
				LIISettings.getInstance(mCocos2dxActivity)
				.setIntValue(
						"RATE_COUNT",
						LIISettings.getInstance(mCocos2dxActivity)
								.getIntValue("RATE_COUNT") + 1);
				
				final String MARKET_RATE_URL = "market://details?id="
						+ mCocos2dxActivity.getApplicationContext()
								.getPackageName();
				Uri marketuri = Uri.parse(MARKET_RATE_URL);
				Intent i1 = new Intent(Intent.ACTION_VIEW, marketuri);
				
				mCocos2dxActivity.startActivity(i1);
				
				mCocos2dxActivity.findViewById(999).setVisibility(View.VISIBLE);
			} catch (Exception e) {
				Toast.makeText(mCocos2dxActivity,
						LIIUtils.getStoreUnavilable(mCocos2dxActivity), Toast.LENGTH_LONG)
						.show();
			}
			
			break;
		// Each follow action shows the overlay before launching, so onResume can hide it and
		// report the bonus status.
		case LIIConstants.TAG_BONUS_TAPPED: // follow / bonus actions
			// GPLUS_SHARE is checked first, so a message that also contains another tag takes the
			// Google+ path.
			if (typeOfMessageFromCC2d.contains("GPLUS_SHARE")) {
				mCocos2dxActivity.findViewById(999).setVisibility(View.VISIBLE);
				LIIUtils.onGplusShare(mCocos2dxActivity, null);
			} else if (typeOfMessageFromCC2d.contains("SUBSCRIBE_US")) {
				
				// The dialog returns the entered text and extra content. A non-empty text is sent
				// with ApiManager. The bonus status is 1 when the send succeeds, and 3 when it
				// fails, throws, or nothing was entered.
				DialogHelper.showSubscribeDialog(mCocos2dxActivity, new ActionCompletionListener<String>() {
					
					@Override
					public void requestComplete(String msg, String... emailcontent) {
						if (msg != null && msg.length() > 0) {
							// valid email
							try {
								// Reads emailcontent[0], so the dialog must pass at least one
								// extra value. An exception here is caught and reported as status
								// 3.
								ApiManager.getInstance(mCocos2dxActivity, false).onSubmitContentFromUser(mCocos2dxActivity, msg, emailcontent[0], new RequestCompletionListener<Boolean>() {
									
									@Override
									public void requestComplete(Boolean object) {
										if (object != null && object) {
											LIIUtils.showToastMessage(mCocos2dxActivity, mCocos2dxActivity.getResources().getString(R.string.contentsent_text), Toast.LENGTH_SHORT, 16);
											bonusStatusFromJava(1);
										} else {
											LIIUtils.showToastMessage(mCocos2dxActivity, mCocos2dxActivity.getResources().getString(R.string.contentsentfalied_text), Toast.LENGTH_LONG, 16);
											bonusStatusFromJava(3);
										}
									}
								});
							} catch (Exception e) {
								LIIUtils.showToastMessage(mCocos2dxActivity, mCocos2dxActivity.getResources().getString(R.string.contentsentfalied_text), Toast.LENGTH_LONG, 16);
								bonusStatusFromJava(3);
							}
							
						}else{
							// no email entered
							bonusStatusFromJava(3);
						}
					}
				});
			} else if (typeOfMessageFromCC2d.contains("FB")) {
				String facebookUrl = "https://www.facebook.com/samplegamestudio";
				try {
					int versionCode = mCocos2dxActivity.getPackageManager()
							.getPackageInfo("com.facebook.katana", 0).versionCode;
					if (versionCode >= 3002850) {
						Uri uri = Uri.parse("fb://facewebmodal/f?href="
								+ facebookUrl);
						mCocos2dxActivity.findViewById(999).setVisibility(View.VISIBLE);
						mCocos2dxActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
					} else {
						mCocos2dxActivity.findViewById(999).setVisibility(View.VISIBLE);
						mCocos2dxActivity.startActivity(getOpenFacebookIntent(mCocos2dxActivity));
					}
				} catch (Exception e) {
					mCocos2dxActivity.findViewById(999).setVisibility(View.VISIBLE);
					mCocos2dxActivity.startActivity(getOpenFacebookIntent(mCocos2dxActivity));
				}
			} else if (typeOfMessageFromCC2d.contains("TWT")) {
				try {
					mCocos2dxActivity.getPackageManager().getPackageInfo(
							"com.twitter.android", 0);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setClassName("com.twitter.android",
							"com.twitter.android.ProfileActivity");
					intent.putExtra("user_id", 2684177804L);
					mCocos2dxActivity.findViewById(999).setVisibility(View.VISIBLE);
					mCocos2dxActivity.startActivity(intent);
				} catch (Exception e) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("twitter://user?screen_name=samplegamestudio"));
						mCocos2dxActivity.findViewById(999).setVisibility(View.VISIBLE);
						mCocos2dxActivity.startActivity(intent);
					} catch (Exception ex) {
						mCocos2dxActivity.findViewById(999).setVisibility(View.VISIBLE);
						mCocos2dxActivity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://twitter.com/#!/samplegamestudio")));
					}
				}
			} else if (typeOfMessageFromCC2d.contains("RATE")) {
				// Here the overlay is shown before startActivity, so a failed launch still leaves
				// it visible until the next onResume.
				try {
					LIISettings.getInstance(mCocos2dxActivity)
					.setIntValue(
							"RATE_COUNT",
							LIISettings.getInstance(mCocos2dxActivity)
									.getIntValue("RATE_COUNT") + 1);
					
					String marketurl = "market://details?id="
							+ mCocos2dxActivity.getApplicationContext()
									.getPackageName();
					
					Uri marketuri = Uri.parse(marketurl);
					Intent i1 = new Intent(Intent.ACTION_VIEW, marketuri);
					
					mCocos2dxActivity.findViewById(999).setVisibility(View.VISIBLE);
					mCocos2dxActivity.startActivity(i1);
					
				} catch (Exception e) {
					Toast.makeText(mCocos2dxActivity,
							LIIUtils.getStoreUnavilable(mCocos2dxActivity), Toast.LENGTH_LONG)
							.show();
				}
				
			} else if (typeOfMessageFromCC2d.contains("VIDEO")) {
				mCocos2dxActivity.onDisplayVideoAd();
			}
			
			break;

		default:
			break;
		}

	}
	
	//------------------Unity Ads stuffs-----------------
	@Override
	public void onFetchCompleted() {
		
	}
	@Override
	public void onFetchFailed() {
		
	}
	@Override
	public void onHide() {
		
	}
	@Override
	public void onShow() {
		
	}
	@Override
	public void onVideoStarted() {
		
	}
	/**
	 * Unity Ads completion reports status 1 whatever the skip flag says.
	 */
	@Override
	public void onVideoCompleted(String zone,boolean skip) {
		bonusStatusFromJava(1);
	}
	//-------Unity Ads stuffs end--------------
	//---------Start-----------
	 @Override
        protected void onStart() {
                // Starts the Chartboost and Tapjoy lifecycle for this activity. Any exception from
                // either is ignored.
                super.onStart();           
                try {
					Chartboost.onStart(this);
					Tapjoy.onActivityStart(this);
				} catch (Exception e) {
					
				}
        }
         
         //--------Stop-------------
         @Override
         protected void onStop() {
                 super.onStop();           
                 
         		Chartboost.onStop(this);
         		Tapjoy.onActivityStop(this);
         }
	
	
	/**
	 * Lifecycle callbacks run on the UI thread, so the runOnUiThread block below runs right away.
	 * It resumes the banner and AdColony, sets up the +1 button again, and reports the outcome for
	 * the pending call type. It then hands the activity to Unity Ads, before Chartboost is resumed
	 * and asked to cache ads again.
	 */
	@Override
	public void onResume() {
		Log.e(TAG, "OnResume");
		super.onResume();
		onSendAnalytics();
		try {
			// By now the share activity has returned, so the screenshot copy is no longer needed.
			if(mHelpFileShare!=null && mHelpFileShare.exists())
			mHelpFileShare.delete();
		} catch (Exception e) {
		}
		
		mCocos2dxActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// on ad-mob
				try {
					if (mCocos2dxActivity.adView != null)
						mCocos2dxActivity.adView.resume();
					AdColony.resume(mCocos2dxActivity);
					// Sets up the +1 button again with the app URL and PLUS_ONE_REQUEST_CODE,
					// which onActivityResult passes to the superclass rather than to billing.
					mCocos2dxActivity.mPlusOneButton.initialize(LIIUtils.getAppUrl(mCocos2dxActivity), LIIConstants.PLUS_ONE_REQUEST_CODE);
				} catch (Exception e) {
				}

				// After returning from an external action, this reports the outcome for the last
				// call type once, then clears the type. Shares other than mail, rates and follows
				// give status 1. Mail, subscribe and video give status 0.
				switch (typeOfCallFromCC2d) {
				case LIIConstants.TAG_HELP_TAPPED:

					
					mCocos2dxActivity.findViewById(999).setVisibility(View.INVISIBLE);
					if(!typeOfMessageFromCC2d.contains("MAIL"))
						bonusStatusFromJava(1);
					else
						bonusStatusFromJava(0);
					typeOfCallFromCC2d = 0;

					break;
				case LIIConstants.TAG_R_CG:
				case LIIConstants.TAG_R_NCG:
					
					mCocos2dxActivity.findViewById(999).setVisibility(View.INVISIBLE);
					bonusStatusFromJava(1);
					typeOfCallFromCC2d = 0;

					break;

				// Purchases leave the type and overlay alone here, because the billing listeners
				// clear them.
				case LIIConstants.TAG_SHOP_TAPPED:
					
					break;
					
				case LIIConstants.TAG_BONUS_TAPPED:
					
					mCocos2dxActivity.findViewById(999).setVisibility(View.INVISIBLE);
					if(typeOfMessageFromCC2d.contains("SUBSCRIBE_US") || typeOfMessageFromCC2d.contains("VIDEO"))
						bonusStatusFromJava(0);
					else
						bonusStatusFromJava(1);
					typeOfCallFromCC2d = 0;
					
					break;
				// Any other type just hides the overlay, without reporting a status or clearing
				// the type.
				default:
					
						mCocos2dxActivity.findViewById(999)
								.setVisibility(View.INVISIBLE);
					
					break;
				}

				UnityAds.changeActivity(mCocos2dxActivity);
			}
		});
		
		Chartboost.onResume(this);
		// Sets both Chartboost request flags and asks for an interstitial and a rewarded video on
		// every resume.
		loadInitialChartboost();
	}

	 
	/**
	 * Only logs the "message" extra of an incoming intent.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String message = intent.getStringExtra("message");
		Log.e("message", "message " + message);
	}

	/**
	 * The banner and AdColony are paused on the UI thread before super.onPause. Chartboost is
	 * paused after it.
	 */
	@Override
	public void onPause() {
		mCocos2dxActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// on ad-mob
				if (mCocos2dxActivity.adView != null)
					mCocos2dxActivity.adView.pause();
				AdColony.pause();
			}
		});
		super.onPause();
		Chartboost.onPause(this);
	}

	// ---------IAB stuffs-------
	
	private void setUpIAB() {
		// Setup runs asynchronously. setupDone becomes true only in the callback, so a shop tap
		// before then gets the billing warning. setStoreSearchStrategy and setVerifyMode take the
		// values given, and the store keys come from InAppConfig. On success, the inventory query
		// restores any coin items that were not consumed.
		try{
		Log.d(TAG, "Creating IAB helper.");
		
		OpenIabHelper.Options.Builder builder = new OpenIabHelper.Options.Builder().
				setStoreSearchStrategy(0).
                setVerifyMode(2).addStoreKeys(InAppConfig.STORE_KEYS_MAP);
		
		mOpenIabHelper = new OpenIabHelper(mCocos2dxActivity,builder.build());

		Log.d(TAG, "Starting setup.");
		
		
		mOpenIabHelper
				.startSetup(new IabHelper.OnIabSetupFinishedListener() {
					public void onIabSetupFinished(IabResult result) {

						Log.e(TAG, "Setup finished.");
						if (!result.isSuccess()) {
							// Oh noes, there was a problem.
							setupDone = false;
							return;
						} else {

							Log.d(TAG, "Setup successful. Querying inventory.");
							setupDone = true;
							
							// verify purchase items
							mOpenIabHelper
									.queryInventoryAsync(mGotInventoryListener);
						}

					}
				});
		
		}catch(Exception e){
			setupDone = false;
		}
	}
	
	/**
	 * Compares the purchase's payload, ignoring case, with the one generated by the last
	 * onPerformBuyAction.
	 */
	boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();

		return devpayload.equalsIgnoreCase(payload);
	}

	//------------iap stuffs end ------
	
	public boolean onPerformBuyAction(String item_sku) {
		// Records the SKU and a fresh payload, then launches the purchase flow with request code
		// 10001. The result comes back through onActivityResult and the helper to
		// mPurchaseFinishedListener. Returns true only if the launch did not throw. For example, a
		// null helper throws, and false is returned.
		boolean success = false;
		try{
			InAppConfig.mCurrentlyBuyingSku = item_sku;
			Log.d(TAG, "Launching purchase flow for gas.");
			devpayload = LIIUtils.getRandomSessionString();

			mOpenIabHelper.launchPurchaseFlow(mCocos2dxActivity,
					InAppConfig.mCurrentlyBuyingSku, 10001,
					mPurchaseFinishedListener,
					devpayload);
			success = true;
		}catch(Exception e){
			
		}
		return success;
	}

	/**
	 * Shows the error message. When it is closed, it hides the overlay and reports status 2, so
	 * every billing failure path ends the same way.
	 */
	void complain(String message) {
		DialogHelper.showMDialog(mCocos2dxActivity, message,  new RequestCompletionListener<Boolean>() {
			@Override
			public void requestComplete(Boolean object) {
				mCocos2dxActivity
				.findViewById(999)
				.setVisibility(View.INVISIBLE);
		purchaseStatusFromJava(2);
			}
		}, 18);
	}

	private boolean isFacebookExist() {
		return appInstalledOrNot("com.facebook.katana");
	}

	private boolean isTwitterExist() {
		return appInstalledOrNot("com.twitter.android");
	}

	/**
	 * The argument is a package name. getPackageInfo throws NameNotFoundException for a package
	 * that is not installed, which gives false.
	 */
	private boolean appInstalledOrNot(String uri) {
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}
	
	/**
	 * The gate is checked and set on the calling thread and cleared only when the dialog closes. A
	 * call made while a dialog is open is dropped entirely, including its status 2 report. When
	 * iaperror is true, status 2 is sent before the dialog is shown.
	 */
	public void showMessage(final String message, final boolean iaperror) {
		if (!mDialogShowing) {
			mDialogShowing = true;
			mCocos2dxActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (iaperror) {
						purchaseStatusFromJava(2);
					}
					DialogHelper.showMDialog(mCocos2dxActivity, message,
							new RequestCompletionListener<Boolean>() {

								@Override
								public void requestComplete(Boolean object) {
									mDialogShowing = false;
								}
							}, 18);
				}
			});

			Log.e(TAG, "message " + message);
		}
	}
	
	/**
	 * Sends analytics, then takes one of three paths. With no AdMob ad, it creates one and uses
	 * Chartboost for this call. With a loaded AdMob ad, it counts the chance and shows the ad on a
	 * multiple of the frequency, or else may warn about low coins. With an AdMob ad still loading,
	 * it tries Chartboost and requests AdMob only if no load is pending. Any exception is ignored.
	 */
	@SuppressWarnings("deprecation")
	public void onDisplayInterstitial() {
		onSendAnalytics();
		try {
			if (mInterstitialAd == null) { 
				onCreateAdMobInterstitialAd();
				//--show chartboost here
				if (Chartboost.hasInterstitial("Game Screen")) {
					INTERSTITIAL_COUNTER++;
					if(INTERSTITIAL_COUNTER % INTERSTITIAL_FREQUENCY == 0){
						Chartboost.showInterstitial("Game Screen");
						mChartboostInterstitialRequested = false;
					}
				} else {
					if (!mChartboostInterstitialRequested) {
						mChartboostInterstitialRequested = true;
						Chartboost.cacheInterstitial("Game Screen");
					}
				}
				
				return;
			}
			// Asks Chartboost to cache an interstitial while AdMob is in use, so it has one ready
			// for a later fallback.
			if(!mChartboostInterstitialRequested && !Chartboost.hasInterstitial("Game Screen")){
				mChartboostInterstitialRequested = true;
				Chartboost.cacheInterstitial("Game Screen");
			}
			if (mInterstitialAd.isLoaded()) {
				mAdmobInterstitialRequested = false;
				AppActivity.INTERSTITIAL_COUNTER++;
				
				// These values come from the Cocos2d-x preference store, not from LIISettings.
				int totalcoin = Cocos2dxHelper.getIntegerForKey("TOTAL_COIN_COUNT", 0);
				boolean fbliked = Cocos2dxHelper.getBoolForKey("LIKED_ON_FB", false);
				boolean twtfollow = Cocos2dxHelper.getBoolForKey("FOLLOWED_ON_TWT", false);
				boolean video_ad = Cocos2dxHelper.getBoolForKey("SAW_VIDEO_AD", false);
				boolean rated = Cocos2dxHelper.getBoolForKey("USER_RATED_THIS_APP", false);
				
				boolean showinterstitial = false;

				if (AppActivity.INTERSTITIAL_COUNTER
						% AppActivity.INTERSTITIAL_FREQUENCY == 0) {
					showinterstitial = true;
				}

				// The frequency is drawn again after each AdMob show. For example, a frequency of
				// 2 after a show at count 4 gives the next show at count 6.
				if (showinterstitial) {
					mInterstitialAd.show();
					AppActivity.INTERSTITIAL_FREQUENCY = LIIUtils.randInt(2, 4);
				} else { //coin less warn text...
					// Warns only below 20 coins, and only when at least one of like, follow, video
					// and rate is still undone. For example, 15 coins with only a rating done
					// gives the warning once, because bonusnotification then blocks it.
					if (totalcoin < 20 && !(fbliked && video_ad && twtfollow && rated)) {
							if (!bonusnotification) {
								bonusnotification = true;
								
								DialogHelper.showMDialog(mCocos2dxActivity, LIIUtils.getLowCoinWarnText(mCocos2dxActivity),  null, 22);
							}
					}
				}
				
				return;
			} else {
				//--show chartboost here
				if (Chartboost.hasInterstitial("Game Screen")) {
					INTERSTITIAL_COUNTER++;
					if(INTERSTITIAL_COUNTER % INTERSTITIAL_FREQUENCY == 0){
						Chartboost.showInterstitial("Game Screen");
						mChartboostInterstitialRequested = false;
					}
				} else {
					if (!mChartboostInterstitialRequested) {
						mChartboostInterstitialRequested = true;
						Chartboost.cacheInterstitial("Game Screen");
					}
				}
				
				// The flag is cleared when the loaded ad is shown above, so only one AdMob load is
				// pending at a time.
				if (!mAdmobInterstitialRequested) {
					AdRequest adRequest = new AdRequest.Builder().build();
					mAdmobInterstitialRequested = true;
					mInterstitialAd.loadAd(adRequest);
				}
			}
		} catch (Exception e) {}
	}
	
	/**
	 * The order string is split on "-" into method names, looked up with getMethod and called with
	 * no arguments. These must be public, take no arguments and return boolean. For example,
	 * "vungle-adcolony" calls vungle() and calls adcolony() only if vungle() returned false. Every
	 * failure path shows the no-video dialog, and closing it shows an interstitial and reports
	 * status 3.
	 */
	public void onDisplayVideoAd() {
		try {
			// networks are tried in the configured order by calling the method of the same name
			String[] videoad_order = mCocos2dxActivity.getApplicationContext().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getString("VIDEO_AD_ORDER", "chartboost-unityads-vungle-adcolony").split("-");
			Boolean success = false;
			for (int i = 0; i < videoad_order.length; i++) {
				
				try {
					Method method = this.getClass().getMethod(videoad_order[i]);
					// A false result moves on to the next name, and a true result ends the loop
					// because that network is playing.
					success = (Boolean) method.invoke(this);
					if (success){
						break;
					}
				} catch (Exception e) {
					// A name that cannot be resolved or invoked runs the fixed fallback chain
					// instead (Vungle, Unity Ads, Chartboost, AdColony). The method then ends
					// without trying later names: the chain plays an ad or shows its own warning.
					e.printStackTrace();
					//just for fallback reasons
					try{
						UnityAds.setZone("rewardedVideoZone");
						if (mCocos2dxActivity.vunglePub
								.isAdPlayable()) {
							mCocos2dxActivity.vunglePub
									.playAd(mCocos2dxActivity.globalAdConfig);
						} else {
							if (UnityAds.canShow()) {
								UnityAds.show();
							} else {
								// chartboost rewarded video ads
								if (Chartboost.hasRewardedVideo("Level Complete")) {
									Chartboost.showRewardedVideo("Level Complete");
								} else {
									if (mCocos2dxActivity.v4vc_ad != null
											&& mCocos2dxActivity.v4vc_ad
													.isReady()) {
										mCocos2dxActivity.v4vc_ad
												.show();

									} else {
										// The last step of the fallback chain: closing this dialog
										// shows an interstitial and reports status 3.
										DialogHelper.showMDialog(mCocos2dxActivity, LIIUtils.getNoVideoAdWarning(mCocos2dxActivity), new RequestCompletionListener<Boolean>() {
											
											@Override
											public void requestComplete(Boolean object) {
												mCocos2dxActivity.onDisplayInterstitial();
												bonusStatusFromJava(3);
											}
									}, 20);
									}
								}
							}
						}
					}catch(Exception e1){
						DialogHelper.showMDialog(mCocos2dxActivity, LIIUtils.getNoVideoAdWarning(mCocos2dxActivity), new RequestCompletionListener<Boolean>() {
							
							@Override
							public void requestComplete(Boolean object) {
								mCocos2dxActivity.onDisplayInterstitial();
								bonusStatusFromJava(3);
							}
					}, 20);
					}
					return;
				}
			}
			
			// Reached when none of the named networks could play.
			if(!success){
				DialogHelper.showMDialog(mCocos2dxActivity, LIIUtils.getNoVideoAdWarning(mCocos2dxActivity), new RequestCompletionListener<Boolean>() {
					
					@Override
					public void requestComplete(Boolean object) {
						mCocos2dxActivity.onDisplayInterstitial();
						bonusStatusFromJava(3);
					}
			}, 20);
			}
			
		} catch (Exception e) {
			DialogHelper.showMDialog(mCocos2dxActivity, LIIUtils.getNoVideoAdWarning(mCocos2dxActivity), new RequestCompletionListener<Boolean>() {
				
				@Override
				public void requestComplete(Boolean object) {
					mCocos2dxActivity.onDisplayInterstitial();
					bonusStatusFromJava(3);
				}
		}, 20);
		}
	}
	/**
	 * Returns true only when Unity Ads can show in the rewardedVideoZone zone and show() did not
	 * throw. The reward comes later through onVideoCompleted.
	 */
	public boolean unityads() {
		boolean success = false;
		try{
			Log.e("unityads", "unityads");
			 UnityAds.setZone("rewardedVideoZone");
			 if(UnityAds.canShow()){
					UnityAds.show();
					success = true;
			  }
			 
		}catch(Exception e){
			success = false;
		}
		return success;
	}
	
	//---------------VUNGLE STUFFS------------------------
		private final EventListener vungleListener = new EventListener() {
			

			@Override
			public void onVideoView(boolean isCompletedView, int watchedMillis,
					int videoDurationMillis) {
				
				
			}
			
			@Override
			public void onAdStart() {
				
			}
			
			@Override
			public void onAdUnavailable(String arg0) {
				
			}
			
			@Override
			public void onAdPlayableChanged(boolean arg0) {
			}
			
			// Reports status 1 on the UI thread at the end of every Vungle ad, whether or not
			// wasSuccessfulView is true.
			@Override
			public void onAdEnd(boolean wasSuccessfulView) {
				mCocos2dxActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						bonusStatusFromJava(1);
					}
				});
			}
		};

		/**
		 * Plays with the shared globalAdConfig only when Vungle says an ad is playable. Any
		 * exception gives false, so the next network is tried.
		 */
		public boolean vungle(){
			boolean success = false;
			try{
				Log.e("vungle", "vungle");
				
				if (mCocos2dxActivity.vunglePub.isAdPlayable()) {
					mCocos2dxActivity.vunglePub.playAd(mCocos2dxActivity.globalAdConfig);			
					success = true;
				} else {
					success = false;
				}
			}catch(Exception e){
				success = false;
			}
			return success;
		}
	//---------------VUNGLE STUFFS END--------------------
		
	public boolean adcolony(){
		// Shows the AdColony ad only when it exists and is ready. The reward arrives through
		// onAdColonyV4VCReward.
		boolean success = false;
		try{
			Log.e("adcolony", "adcolony");
			if (mCocos2dxActivity.v4vc_ad != null
					&& mCocos2dxActivity.v4vc_ad
							.isReady()) {
				Log.e("adcolony", "adcolony ready");
				 mCocos2dxActivity.v4vc_ad.show();
				 success = true;
			}
			else {
				success = false;
			}
		}catch(Exception e){
			Log.e("adcolony", "adcolony eee");
			 success = false;
		}
		return success;
	}
	/**
	 * Plays the cached rewarded video at the "Level Complete" location. didCompleteRewardedVideo
	 * in the delegate reports the reward.
	 */
	public boolean chartboost(){
		boolean success = false;
		try{
			Log.e("chartboost", "chartboost");
			
			// chartboost rewarded video ads
			if (Chartboost.hasRewardedVideo("Level Complete")) {
				Chartboost.showRewardedVideo("Level Complete");
				success = true;
		
			}else{
				success = false;
			}
			
		}catch(Exception e){
			 success = false;
		}
		return success;
	}
	//------------ADMOB STUFFS------------
	private void onLoadPlusButton() {
		// Builds a transparent full-width row aligned top and end, holding the +1 button.
		// Gravity.END is used from Ice Cream Sandwich on and Gravity.RIGHT before it. If anything
		// throws, the button is not added.
		try {
			LinearLayout lnForG = new LinearLayout(this);
			lnForG.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			lnForG.setBackgroundColor(Color.parseColor("#00FFFFFF"));
			lnForG.setGravity(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? Gravity.END
					| Gravity.TOP : Gravity.RIGHT | Gravity.TOP);
			mPlusOneButton = new PlusOneButton(this);
			mPlusOneButton.setAnnotation(1);
			mPlusOneButton.setSize(3);
			mPlusOneButton.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			lnForG.addView(mPlusOneButton);
			addContentView(lnForG, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		} catch (Exception e) {
			
		}
	}
	/**
	 * Copies the stored counters and identifiers from LIISettings into the Parse installation and
	 * saves it in the background. It is called on resume, on destroy, before the exit dialog and
	 * on each interstitial chance. Any exception is ignored.
	 */
	private void onSendAnalytics() {
		try{
			ParseInstallation installation = ParseInstallation.getCurrentInstallation(); 
			installation.put("userid", LIISettings.getInstance(mCocos2dxActivity).getStringValue("USER_UNIQUE_ID"));
			installation.put("appopencounter", LIISettings.getInstance(mCocos2dxActivity).getIntValue("USER_APP_OPEN_COUNTER"));
			installation.put("purchaseattempt", LIISettings.getInstance(mCocos2dxActivity).getIntValue("USER_PURCHASE_ATTEMPT"));
			installation.put("purchasecounter", LIISettings.getInstance(mCocos2dxActivity).getIntValue("USER_PURCHASE_COUNTER"));
			installation.put("currentcoin", LIISettings.getInstance(mCocos2dxActivity).getIntValue("TOTAL_COIN_COUNT"));
			installation.put("totalbonuscoin", LIISettings.getInstance(mCocos2dxActivity).getIntValue("TOTAL_BONUS_COIN"));
			installation.put("videoadrequest", LIISettings.getInstance(mCocos2dxActivity).getIntValue("VIDEO_AD_REQUEST"));
			installation.put("videoadsuccess", LIISettings.getInstance(mCocos2dxActivity).getIntValue("VIDEO_AD_SUCCESS"));
			installation.put("ratecount", LIISettings.getInstance(mCocos2dxActivity).getIntValue("RATE_COUNT"));
			installation.put("fbsharecount", LIISettings.getInstance(mCocos2dxActivity).getIntValue("FB_SHARE_COUNT"));
			installation.put("twtsharecount", LIISettings.getInstance(mCocos2dxActivity).getIntValue("TWT_SHARE_COUNT"));
			installation.put("gpsharecount", LIISettings.getInstance(mCocos2dxActivity).getIntValue("GP_SHARE_COUNT"));
			installation.put("mailsharecount", LIISettings.getInstance(mCocos2dxActivity).getIntValue("MAIL_SHARE_COUNT"));
			installation.put("moreclickcount", LIISettings.getInstance(mCocos2dxActivity).getIntValue("MORE_CLICK_COUNT"));
			installation.put("storename", LIIUtils.getStoreName(mCocos2dxActivity));
			installation.saveInBackground();
		}catch(Exception e){}
	}
	@SuppressWarnings("deprecation")
	private void onCreateAdMobBannerAd() {
		// Any old banner and its layer are released first, because a retry after a load failure
		// calls this again.
		try {
			if (adView != null) {
				adView.destroy();
				((ViewGroup) adView.getParent().getParent()).removeView((View) adView.getParent());
			}
			adView = null;
		} catch (Exception e) {
		}
		// ----setUpBannerAd-------
		try {
			// A fill-width row that pins the smart banner to the bottom centre. The failure
			// listener is attached right after loadAd.
			LinearLayout ln = new LinearLayout(this);
			ln.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
			ln.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			adView = new AdView(mCocos2dxActivity);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(admob_bannerhome_adid);
			ln.addView(adView);
			addContentView(ln, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
					Log.e(TAG, "admob onAdFailedToLoad");
					// A retry happens only when a second banner id is stored (more than 4
					// characters). It rebuilds the ids with the second publisher and then
					// recreates the banner, unless the rebuilt id is the one that failed.
					if(LIISettings.getInstance(mCocos2dxActivity).getStringValue("ADMOB_B_ID","").length() > 4){
						onLoadAdmobStuff();
						if(!admob_bannerhome_adid.equals(adView.getAdUnitId()))
							onCreateAdMobBannerAd();
					}
					super.onAdFailedToLoad(errorCode);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		// ---------setUpBannerAd/End----------------
	}

	/**
	 * Drops the old reference and builds a new interstitial from the current
	 * admob_interstitial_adid. Setting mAdmobInterstitialRequested before loadAd stops
	 * onDisplayInterstitial from starting a second load.
	 */
	private void onCreateAdMobInterstitialAd() {
		try {
			mInterstitialAd = null;
		} catch (Exception e) {
		}
		mInterstitialAd = new InterstitialAd(mCocos2dxActivity);
		mInterstitialAd.setAdUnitId(admob_interstitial_adid);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e(TAG, "admob I onAdFailedToLoad");
				// As with the banner, a retry happens only when a second interstitial id is
				// stored. It rebuilds the ids and recreates the ad, unless the rebuilt id is the
				// one that failed.
				if(LIISettings.getInstance(mCocos2dxActivity).getStringValue("ADMOB_I_ID","").length() > 4){
					onLoadAdmobStuff();
					if(!admob_interstitial_adid.equals(mInterstitialAd.getAdUnitId()))
						onCreateAdMobInterstitialAd();
				}
				super.onAdFailedToLoad(errorCode);
			}
		});
		mAdmobInterstitialRequested = true;
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Both unit ids are built as "ca-app-pub-" plus the publisher id, a slash, and the unit. For
	 * example, stored ids "12345" and "67890" both have more than 4 characters, so the second
	 * publisher id is used with those units. If only the banner id is stored, the defaults and the
	 * first publisher id are used for both.
	 */
	private void onLoadAdmobStuff() {
		String b_id1 = LIIUtils.getAdMobDefaultBannerId(mCocos2dxActivity);
		String b_id2 = LIISettings.getInstance(mCocos2dxActivity).getStringValue("ADMOB_B_ID","");
		String i_id1 = LIIUtils.getAdmobDefaultInterstitialId(mCocos2dxActivity);
		String i_id2 = LIISettings.getInstance(mCocos2dxActivity).getStringValue("ADMOB_I_ID","");
		// use the second publisher id only when both stored unit ids are set
		boolean switchpubid = (b_id2.length() > 4 && i_id2.length() > 4);
		admob_pubid = switchpubid ? LIIUtils.getAdMobPubId2(mCocos2dxActivity) :LIIUtils.getAdMobPubId1(mCocos2dxActivity);
		admob_bannerhome_adid = "ca-app-pub-"+ admob_pubid + "/" + (switchpubid ? b_id2 : b_id1);
		admob_interstitial_adid = "ca-app-pub-"+ admob_pubid + "/" + (switchpubid ? i_id2 : i_id1);
	}

	// ------------ADMOB STUFFS ENDS----------------

	private void setUpLocalNotification() {
		// Passes the current hour and minute to LIIUtils.scheduleAlarm, and stores the open time
		// in milliseconds as a string under USER_APP_OPEN_AT in the Cocos2d-x preferences.
		Calendar calendar = Calendar.getInstance();
		LIIUtils.scheduleAlarm(mCocos2dxActivity,
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE));
		String openedat = System.currentTimeMillis() + "";
		
		Cocos2dxHelper.setStringForKey("USER_APP_OPEN_AT", openedat);
	}

	//------------SETUP VUNGLE STUFFS---------------------
	private void setUpVungle() {
		// Sets up Vungle with this activity's listener and makes every play sound-enabled,
		// incentivized, in the video's orientation and without an immediate back button. If
		// anything throws, globalAdConfig may stay unset.
		try {
			vunglePub.init(this, LIIUtils.getVungleAppId(mCocos2dxActivity));
			vunglePub.setEventListeners(vungleListener);
			globalAdConfig = vunglePub.getGlobalAdConfig();
			globalAdConfig.setSoundEnabled(true);
			globalAdConfig.setOrientation(Orientation.matchVideo);
			globalAdConfig.setIncentivized(true);
			globalAdConfig.setBackButtonImmediatelyEnabled(false);
		} catch (Exception e) {
		}
	}

	//----------VUNGLE STUFFS ENDS -------
	//------------SETUP UNITY STUFFS---------------------
	private void setUpUnityAds() {
		// Registers this activity as the Unity Ads listener, so onVideoCompleted receives the
		// reward.
		UnityAds.init(this, LIIUtils.getUnityGameID(this), this);
	}

	//------------SETUP CHARTBOOST STUFFS---------------------
	private void setUpChartboost() {
		// The delegate is a field initializer, so it already exists when setDelegate is called
		// here during onCreate.
		Chartboost.startWithAppId(mCocos2dxActivity,
				LIIUtils.getChartboostAppId(this),
				LIIUtils.getChartboostAppSignature(this));
		Chartboost.setDelegate(delegate);
		Chartboost.onCreate(this);
	}
	
	private void loadInitialChartboost() {
		// Marks both requests as pending before caching, and the delegate clears the flags when
		// each load ends.
		mChartboostInterstitialRequested = true;
		Chartboost.cacheInterstitial("Game Screen");
		mChartboostVideoAdRequested = true;
		Chartboost.cacheRewardedVideo("Level Complete");
	}

	// --------------SETUP ADCOLONY STUFFS--------------------
	private void setUpAdColony() {
		// Configures AdColony with the client options string and the app and zone ids from
		// LIIUtils, registers this activity for rewards and availability, and builds the rewarded
		// ad for the same zone. Any exception leaves v4vc_ad null.
		try {
			// Configure AdColony
			AdColony.configure(
					this,
					"version:1.0,store:google",
					LIIUtils.getAdColonyAppId(mCocos2dxActivity),
					LIIUtils.getAdColonyZoneId(mCocos2dxActivity));
			// Add reward listener
			AdColony.addV4VCListener(this);

			// Add ad availability listener
			AdColony.addAdAvailabilityListener(this);

			// Rewarded video ad for the zone
			v4vc_ad = new AdColonyV4VCAd(
					LIIUtils.getAdColonyZoneId(mCocos2dxActivity))
					.withListener(this);
		} catch (Exception e) {
		}
	}

	@Override
	public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
		// Only a successful reward reports status 1. A failed reward reports nothing.
		if (reward.success()) {
			bonusStatusFromJava(1);
		}
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {

	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {

	}

	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) {

	}
	// --------------SETUP ADCOLONY STUFFS /END--------------------
	
	// ----------CHARTBOOST STUFFS--------------------------------
	private ChartboostDelegate delegate = new ChartboostDelegate() {
		// Allows every interstitial request and display. Every ending callback below clears
		// mChartboostInterstitialRequested, so the next chance may cache again.
		@Override
		public boolean shouldRequestInterstitial(String location) {
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
			mChartboostInterstitialRequested = false;
		}

		@Override
		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError error) {
			mChartboostInterstitialRequested = false;
		}

		@Override
		public void didDismissInterstitial(String location) {
			mChartboostInterstitialRequested = false;
		}

		@Override
		public void didCloseInterstitial(String location) {
			mChartboostInterstitialRequested = false;
		}

		@Override
		public void didClickInterstitial(String location) {
			mChartboostInterstitialRequested = false;
		}

		@Override
		public void didDisplayInterstitial(String location) {
			mChartboostInterstitialRequested = false;
		}

		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			return true;
		}

		@Override
		public void didCacheRewardedVideo(String location) {
			mChartboostVideoAdRequested = false;
		}

		@Override
		public void didFailToLoadRewardedVideo(String location,
				CBError.CBImpressionError error) {
			mChartboostVideoAdRequested = false;
		}

		@Override
		public void didDismissRewardedVideo(String location) {
			mChartboostVideoAdRequested = false;
		}

		@Override
		public void didCloseRewardedVideo(String location) {
			mChartboostVideoAdRequested = false;
		}

		@Override
		public void didClickRewardedVideo(String location) {
			mChartboostVideoAdRequested = false;
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			// Reports the reward and then at once caches the next rewarded video, marking a
			// request as pending again.
			bonusStatusFromJava(1);
			mChartboostVideoAdRequested = true;
			Chartboost.cacheRewardedVideo("Level Complete");
		}

		@Override
		public void didDisplayRewardedVideo(String location) {
			mChartboostVideoAdRequested = false;
		}

		@Override
		public void willDisplayVideo(String location) {
			mChartboostVideoAdRequested = false;
		}
	};
	// ----------CHARTBOOST STUFFS/ENDS--------------------------------
	
}
