/*
 * Builds alert dialogs in code and reports the user's answer through a listener. The message
 * dialog reports on dismissal, the question reports per button, and the subscribe form hands back
 * its two field values. No dialog reports a back-press cancel, so a listener may never be called.
 */
package com.talnodex.games.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The game's dialogs, built in code.
 */
public class DialogHelper {

	/** A message with OK. Its dismissal, however it happens, gives true to the listener, if any. */
	public static void showMDialog(Activity activity, String message,
			final RequestCompletionListener<Boolean> listener, int textSizeSp) {
		// The OK button has no click listener of its own. OK, back and an outside touch all end in
		// a dismissal, so the listener fires exactly once with true.
		AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						if (listener != null) {
							listener.requestComplete(true);
						}
					}
				}).show();
		// The message view exists only after show(), so it is looked up here. The null check keeps
		// a themed dialog without that view from crashing.
		TextView text = dialog.findViewById(android.R.id.message);
		if (text != null) {
			text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
		}
	}

	/** A question with two answers: yes gives 1, no gives 0. */
	public static void showOkCancelDialog(Activity activity, String message, String yes, String no,
			boolean cancelable, final RequestCompletionListener<Integer> listener) {
		// When cancelable is true, back closes the dialog without calling the listener, so the
		// caller gets neither 1 nor 0.
		new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
				.setPositiveButton(yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.requestComplete(1);
					}
				}).setNegativeButton(no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.requestComplete(0);
					}
				}).show();
	}

	/** An e-mail and a message field. Send gives (email, message); cancel gives (null). */
	public static void showSubscribeDialog(Activity activity,
			final ActionCompletionListener<String> listener) {
		LinearLayout form = new LinearLayout(activity);
		form.setOrientation(LinearLayout.VERTICAL);
		final EditText email = new EditText(activity);
		email.setHint("Your e-mail");
		email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		final EditText content = new EditText(activity);
		content.setHint("Your message");
		form.addView(email);
		form.addView(content);
		new AlertDialog.Builder(activity).setTitle("Subscribe to our news").setView(form)
				.setPositiveButton("Send", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the e-mail is trimmed. The message goes in as the single varargs
						// value, untouched.
						listener.requestComplete(email.getText().toString().trim(),
								content.getText().toString());
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The lone null binds to msg, and the varargs array is empty.
						listener.requestComplete(null);
					}
				}).show();
	}
}
