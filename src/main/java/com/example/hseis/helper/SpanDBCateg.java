package com.example.hseis.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.lanrolio.R;

/**
 * The source text must be the categ strings joined in order, because the colour offsets come from
 * their lengths.
 */
public class SpanDBCateg extends SpannableString {

	ForegroundColorSpan blackColorSpan;
	ForegroundColorSpan redColorSpan;
	int lengths[];
	int lastMarked;

	public SpanDBCateg(CharSequence source, Context context) {
		super(source);

		blackColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black));
		redColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.red));

		this.reset();
	}

	public void reset() {
		// lengths[k] is the end offset of category k, counting from 1, and lengths[0] is 0.
		// Category k spans lengths[k-1] to lengths[k].
		lengths = new int[AppPreferences.categ.length + 1];

		int crntLength = 0;
		int i = 0;

		lengths[i++] = 0;
		for (String categ: AppPreferences.categ) {
			crntLength += categ.length();
			lengths[i++] = crntLength;
		}
		lastMarked = -1;
	}

	public void markBydB(float dB) {
		float cl = AccelerometerReader.COMPARE_LIMIT;

		// Map the value above the compare limit to a category (0 = none, 1..12)
		int crnId = 0;
		// Example: a dB of 0.5 with a limit of 0.1 gives a diff of 0.4, which is category 6.
		float diff = dB - cl;
		if (diff >= 2) {
			crnId = 12;
		} else if (diff >= 1.9)	{
			crnId = 11;
		} else if (diff >= 1.7) {
			crnId = 10;
		} else if (diff >= 1.5) {
			crnId = 9;
		} else if (diff >= 1.24) {
			crnId = 8;
		} else if (diff >= 0.65) {
			crnId = 7;
		} else if (diff >= 0.34) {
			crnId = 6;
		} else if (diff >= 0.18) {
			crnId = 5;
		} else if (diff >= 0.092){
			crnId = 4;
		} else if (diff >= 0.039) {
			crnId = 3;
		} else if (diff >= 0.014) {
			crnId = 2;
		} else if (diff >= 0.0017) {
			crnId = 1;
		}
		if (crnId != lastMarked) {
			if (lastMarked > 0) {
				// Setting the same span object again moves it, so only one range is ever black. The
				// red span is removed and set again after the black one, so that it is drawn over it.
				removeSpan(redColorSpan);
				setSpan(blackColorSpan, lengths[lastMarked - 1], lengths[lastMarked], 0);
			}
			if (crnId != 0) {
				setSpan(redColorSpan, lengths[crnId - 1], lengths[crnId], 0);
			}
			lastMarked = crnId;
		}
	}

}
