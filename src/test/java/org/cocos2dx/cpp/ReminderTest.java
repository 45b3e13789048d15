/*
 * Checks two things the app does at start. It sets a repeating daily alarm, and that alarm's
 * notification reopens AppActivity with the notification text. Once the stored USER_FINISHED_GAME
 * flag is set, it opens a mail chooser a single time and records GAME_FINISH_MAIL_SHOWN.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.talnodex.games.util.LIIConstants;
import com.talnodex.games.util.LIIUtils;
import com.talnodex.games.util.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;

public class ReminderTest extends AppTestBase {

	@Test
	public void startSchedulesADailyReminderThatBringsTheGameBack() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The lower bound is rounded down to the whole minute, so a trigger set at the start of
		// the current minute still passes. For example, a start at 10:15:42.300 accepts
		// 10:15:00.000 through the moment start returned, one day later.
		long before = System.currentTimeMillis() / 60000 * 60000;
		start();
		long after = System.currentTimeMillis();
		ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		Calendar startMinute = Calendar.getInstance();
		startMinute.setTimeInMillis(alarm.getTriggerAtMs());
		startMinute.add(Calendar.DAY_OF_MONTH, -1);
		assertTrue(startMinute.getTimeInMillis() >= before && startMinute.getTimeInMillis() <= after);

		// Sending the alarm's PendingIntent and idling lets the app post its notification under
		// LIIConstants.NOTIFICATION_ID.
		alarm.operation.send();
		idle();
		Notification reminder = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(LIIConstants.NOTIFICATION_ID);
		assertEquals(context.getString(R.string.notification_title), shadowOf(reminder).getContentTitle());
		Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
		assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());

		// The log is cleared so that the first "message" entry is the one written when the
		// notification's intent arrives through newIntent.
		ShadowLog.clear();
		app.newIntent(tap);
		assertEquals("message " + context.getString(R.string.notification_text), ShadowLog.getLogsForTag("message").get(0).msg);
	}

	@Test
	public void finishedGameMailOpensOnce() {
		gameStore().edit().putBoolean("USER_FINISHED_GAME", true).commit();
		AppActivity activity = start();
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { LIIUtils.getSupportEmail(activity) }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Update request", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(LIIUtils.getFinishedAllText(activity), mail.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(gameStore().getBoolean("GAME_FINISH_MAIL_SHOWN", false));

		// A full teardown and a fresh start must not open the mail again, because the stored flag
		// now says it was shown.
		app.pause().stop().destroy();
		assertNull(shadowOf(start()).getNextStartedActivity());
	}
}
