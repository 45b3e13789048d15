// Stand-in for Google+'s +1 button: a plain button with the word "+1"; the service is gone, so a
// tap opens the page to recommend for a result with the given request code.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

public class PlusOneButton extends Button {

	@SuppressWarnings("deprecation")
	public PlusOneButton(Context context) {
		super(context);
		setText("+1");
		setTextColor(Color.WHITE);
		StateListDrawable background = new StateListDrawable();
		background.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(Color.rgb(140, 40, 30)));
		background.addState(new int[0], new ColorDrawable(Color.rgb(211, 72, 54)));
		setBackgroundDrawable(background);
	}

	/**
	 * Ignored here; the real button changes its annotation and size.
	 */
	public void setAnnotation(int annotation) {
	}

	public void setSize(int size) {
	}

	public void initialize(final String url, final int activityRequestCode) {
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				((Activity) getContext()).startActivityForResult(
						new Intent(Intent.ACTION_VIEW, Uri.parse(url)), activityRequestCode);
			}
		});
	}
}
