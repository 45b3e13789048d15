/*
 * Turns the daily alarm broadcast into a tappable notification. It reads the reminder text, wraps
 * an intent that reopens AppActivity with that text as the "message" extra, and posts it under one
 * fixed id, so each day's notice replaces the last one.
 */
package com.talnodex.games.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.cpp.AppActivity;

/**
 * Woken by the daily alarm of LIIUtils.scheduleAlarm: posts the reminder, whose tap brings the
 * game back with a "message" extra.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {
		String text = context.getString(R.string.notification_text);
		Intent open = new Intent(context, AppActivity.class);
		// A receiver has no activity task of its own, so NEW_TASK is needed. SINGLE_TOP reuses the
		// game's activity if it is already on top.
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		open.putExtra("message", text);
		// Request code 0 is reused each time, and FLAG_UPDATE_CURRENT replaces the extras of the
		// existing pending intent with the current text.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open,
				PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_notification)
				.setContentTitle(context.getString(R.string.notification_title))
				.setContentText(text).setContentIntent(contentIntent).setAutoCancel(true).build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.notify(LIIConstants.NOTIFICATION_ID, notification);
	}
}
