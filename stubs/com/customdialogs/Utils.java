// Stand-in for the rate-popup library, which no registry here serves: a popup asking to rate the
// app, counted in show_rate_counter. It opens no store.
package com.customdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

public class Utils {

	/** Shows the popup; its button closes it and calls listener. */
	public static void ShowRatePopUp(SharedPreferences preferences, Activity activity,
			final View.OnClickListener listener) {
		preferences.edit().putInt("show_rate_counter", preferences.getInt("show_rate_counter", 0) + 1).apply();

		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Rate this app");
		Button button = new Button(activity);
		button.setText("Rate");
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onClick(v);
			}
		});
		dialog.setContentView(button);
		dialog.show();
	}
}
