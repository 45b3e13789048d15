/*
 * Gathers the activity's helpers. Start-up connects Parse once per process, counts each start and
 * creates a lasting user id. Most getters read a string resource. Sharing builds a send intent
 * aimed at one network's app and falls back to that network's web page. The daily reminder relies
 * on AlarmReceiver.
 */
package com.talnodex.games.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.Parse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.UUID;

/**
 * Helpers the game's activity calls: start-up, texts and ids from the resources, sharing, toasts
 * and the daily reminder.
 */
public class LIIUtils {

	private static final Random sRandom = new Random();
	/**
	 * This is a plain static flag, so it is reset only when the process restarts. It is not
	 * guarded for calls from several threads.
	 */
	private static boolean sParseInitialized = false;

	/** A random number from min to max, both included. */
	public static int randInt(int min, int max) {
		// For example, randInt(2, 4) calls nextInt(3), giving 0..2, then adds 2 to get 2..4. If
		// max is below min, the bound is 0 or less and nextInt throws IllegalArgumentException.
		return sRandom.nextInt(max - min + 1) + min;
	}

	public static String getRandomSessionString() {
		return UUID.randomUUID().toString();
	}

	/** Connects to the game's server once per process, and counts this start of the app. */
	public static void onStartApplication(Activity activity) {
		if (!sParseInitialized) {
			Parse.initialize(new Parse.Configuration.Builder(activity.getApplicationContext())
					.applicationId(activity.getString(R.string.parse_app_id))
					.clientKey(activity.getString(R.string.parse_client_key))
					.server(activity.getString(R.string.parse_server_url)).build());
			sParseInitialized = true;
		}
		LIISettings settings = LIISettings.getInstance(activity);
		// The counter grows on every call, including each new activity start within one process.
		settings.setIntValue(LIIConstants.USER_APP_OPEN_COUNTER,
				settings.getIntValue(LIIConstants.USER_APP_OPEN_COUNTER) + 1);
		// The empty default means no id has been stored yet. The id is created once and then kept
		// across starts.
		if (settings.getStringValue(LIIConstants.USER_UNIQUE_ID).length() == 0) {
			settings.setStringValue(LIIConstants.USER_UNIQUE_ID, getRandomSessionString());
		}
	}

	/** The overlay shown while an outside action or a purchase is pending. */
	public static int getProgressLayout(Context context) {
		return R.layout.progress_overlay;
	}

	public static String getSupportEmail(Context context) {
		return context.getString(R.string.support_email);
	}

	public static String getFinishedAllText(Context context) {
		return context.getString(R.string.finished_all_text);
	}

	public static String getAppStoreCompanyLink(Context context) {
		return context.getString(R.string.app_store_company_link);
	}

	public static String getStoreUnavilable(Context context) {
		return context.getString(R.string.store_unavailable);
	}

	public static String getExitText(Context context) {
		return context.getString(R.string.exit_text);
	}

	public static String getYesText(Context context) {
		return context.getString(R.string.yes_text);
	}

	public static String getNoText(Context context) {
		return context.getString(R.string.no_text);
	}

	public static String getIapSetupError(Context context) {
		return context.getString(R.string.iap_setup_error);
	}

	public static String getLowCoinWarnText(Context context) {
		return context.getString(R.string.low_coin_warn_text);
	}

	public static String getNoVideoAdWarning(Context context) {
		return context.getString(R.string.no_video_ad_warning);
	}

	public static String getStoreName(Context context) {
		return context.getString(R.string.store_name);
	}

	/** This app's page in the store. */
	public static String getAppUrl(Context context) {
		// The resource is a format string, and the package name fills its argument.
		return context.getString(R.string.app_url, context.getPackageName());
	}

	public static String getAdMobPubId1(Context context) {
		return context.getString(R.string.admob_pub_id1);
	}

	public static String getAdMobPubId2(Context context) {
		return context.getString(R.string.admob_pub_id2);
	}

	public static String getAdMobDefaultBannerId(Context context) {
		return context.getString(R.string.admob_banner_id);
	}

	public static String getAdmobDefaultInterstitialId(Context context) {
		return context.getString(R.string.admob_interstitial_id);
	}

	public static String getVungleAppId(Context context) {
		return context.getString(R.string.vungle_app_id);
	}

	public static String getUnityGameID(Context context) {
		return context.getString(R.string.unity_game_id);
	}

	public static String getChartboostAppId(Context context) {
		return context.getString(R.string.chartboost_app_id);
	}

	public static String getChartboostAppSignature(Context context) {
		return context.getString(R.string.chartboost_app_signature);
	}

	public static String getAdColonyAppId(Context context) {
		return context.getString(R.string.adcolony_app_id);
	}

	public static String getAdColonyZoneId(Context context) {
		return context.getString(R.string.adcolony_zone_id);
	}

	public static void onFBShare(Activity activity, File file) {
		onShare(activity, file, "com.facebook.katana",
				"https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(getOtherUrl(activity)));
	}

	public static void onTwitterShare(Activity activity, File file) {
		onShare(activity, file, "com.twitter.android",
				"https://twitter.com/intent/tweet?text=" + Uri.encode(getShareText(activity)));
	}

	public static void onGplusShare(Activity activity, File file) {
		onShare(activity, file, "com.google.android.apps.plus",
				"https://plus.google.com/share?url=" + Uri.encode(getOtherUrl(activity)));
	}

	private static String getOtherUrl(Context context) {
		// A stored OTHER_URL wins; the resource value is used only when none is stored.
		return LIISettings.getInstance(context).getStringValue(LIIConstants.OTHER_URL,
				context.getString(R.string.app_url_other));
	}

	private static String getShareText(Context context) {
		// The URL from getOtherUrl fills the format of the shareapptext resource.
		return String.format(context.getString(R.string.shareapptext), getOtherUrl(context));
	}

	/** Sends the share text, and the file when there is one, to the network's app, else opens its web share page. */
	private static void onShare(Activity activity, File file, String appPackage, String webShareUrl) {
		Intent share = new Intent(Intent.ACTION_SEND);
		// Setting the package restricts the intent to that one app, so no chooser appears.
		share.setPackage(appPackage);
		share.setType(file != null ? "image/*" : "text/plain");
		share.putExtra(Intent.EXTRA_TEXT, getShareText(activity));
		if (file != null) {
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		}
		// The result is null when no installed app of that package accepts this action and type.
		// In that case the web page is opened instead, and the file is not sent.
		if (share.resolveActivity(activity.getPackageManager()) != null) {
			activity.startActivity(share);
		} else {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webShareUrl)));
		}
	}

	/** Copies src to a file of that name that other apps can read, and returns it (null if the copy failed). */
	public static File copyScreenShot(Activity activity, String name, File src) {
		// External storage can be unavailable, which makes this null, so the app's internal files
		// directory is used instead.
		File dir = activity.getExternalFilesDir(null);
		File copy = new File(dir != null ? dir : activity.getFilesDir(), name);
		try {
			InputStream in = new FileInputStream(src);
			try {
				OutputStream out = new FileOutputStream(copy);
				try {
					byte[] buffer = new byte[8192];
					int read;
					// read returns -1 at the end of the stream, which ends the loop.
					while ((read = in.read(buffer)) > 0) {
						out.write(buffer, 0, read);
					}
				} finally {
					// The nested finally blocks close both streams even when a read or write
					// throws.
					out.close();
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// Any I/O failure, including a missing src, gives null.
			return null;
		}
		// Passing false for ownerOnly makes the file readable by every app, so the receiving app
		// can open the file URI.
		copy.setReadable(true, false);
		return copy;
	}

	/** duration: 0 short, 1 long. */
	public static void showToastMessage(Context context, String message, int duration, int textSizeSp) {
		// Any duration other than 1 gives a short toast.
		Toast toast = Toast.makeText(context, message,
				duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		// This view replaces the toast's standard layout so the size and colours can be set.
		TextView text = new TextView(context);
		text.setText(message);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
		text.setTextColor(Color.WHITE);
		text.setBackgroundColor(Color.parseColor("#CC000000"));
		text.setPadding(24, 16, 24, 16);
		toast.setView(text);
		toast.show();
	}

	/** A daily alarm at that hour and minute, from tomorrow on; AlarmReceiver posts the reminder. */
	public static void scheduleAlarm(Activity activity, int hour, int minute) {
		Calendar calendar = Calendar.getInstance();
		// The date always moves to tomorrow. Called at 20:00 or at 08:00 with hour 9, the first
		// alarm comes the next day at 09:00.
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		// The same request code and target are used each time, so a new call replaces the earlier
		// alarm instead of adding a second one.
		PendingIntent reminder = PendingIntent.getBroadcast(activity, 0,
				new Intent(activity, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// Since KitKat, repeating alarms are inexact, so the reminder can drift from the set
		// minute.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, reminder);
	}
}
