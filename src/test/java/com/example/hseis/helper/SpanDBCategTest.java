/*
 * Checks how markBydB picks the red category from value − 0.1: below 0.0017 none, then higher
 * categories for larger differences. Each call replaces the previous mark.
 */
package com.example.hseis.helper;

import static com.example.hseis.StartActivityMain.redCategory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.hseis.utils.UtilsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpanDBCategTest {

	@Test
	public void markBydBMapsTheDiffOverTheCompareLimitToACategory() {
		SpanDBCateg span = new SpanDBCateg(UtilsData.getString(AppPreferences.categ), RuntimeEnvironment.getApplication());
		// COMPARE_LIMIT is 0.1 and category I starts at a diff of 0.0017.
		span.markBydB(0.1016f);
		// 0.1016 gives a difference of 0.0016, just under category I.
		assertNull(redCategory(span));
		span.markBydB(0.1018f);
		assertEquals(AppPreferences.categ[0].trim(), redCategory(span));
		// A difference of 0.4 lands in the sixth category and 2.4 in the twelfth.
		span.markBydB(0.5f);
		assertEquals(AppPreferences.categ[5].trim(), redCategory(span));
		span.markBydB(2.5f);
		assertEquals(AppPreferences.categ[11].trim(), redCategory(span));
		// 0 leaves no category red, so the earlier mark is cleared.
		span.markBydB(0f);
		assertNull(redCategory(span));
	}
}
