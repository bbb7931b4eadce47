package com.example.hseis;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.lanrolio.R;

/**
 * Shows the about text. Its button reports to the activity it is attached to, which must be its
 * NoticeDialogListener.
 */
public class AboutDialogFragment extends DialogFragment {

	public interface NoticeDialogListener {
		public void onDialogPositiveClick(DialogFragment dialog);
		public void onDialogNegativeClick(DialogFragment dialog);
		public void onDialogNeutralClick(DialogFragment dialog);
	}

	NoticeDialogListener mListener;

	/** The about dialog has one form, whatever num the caller numbers it with. */
	public static AboutDialogFragment newInstance(int num) {
		return new AboutDialogFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mListener = (NoticeDialogListener) activity;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setMessage(R.string.about)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						mListener.onDialogPositiveClick(AboutDialogFragment.this);
					}
				})
				.create();
	}
}
