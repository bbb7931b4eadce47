// Stand-in for the ad loader library, which no registry here serves. Loading ads is the ad
// service's part and does nothing here; the exit dialog is real, without an interstitial.
package com.alex.games.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.gms.ads.AdView;

public class AdmobLoader {

	public AdmobLoader(AdView adView, Activity activity) {
	}

	public void setInterstetialKey(String key) {
	}

	public void loadBanner() {
	}

	public void loadOnlyInterestetial() {
	}

	/** Asks whether to leave: confirming finishes the activity, cancelling leaves it running. */
	public void showExitDialogWInterestetial(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit?")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
