/*
 * Robolectric tests of ActivityMain through StartActivityMain's helpers: each test starts a fresh
 * activity with an accelerometer and feeds readings 20 ms apart on the main looper's clock. They
 * check the chart series and axis toggles, the red intensity category, the back and about dialogs,
 * and the sensor listener's lifetime.
 */
package com.example.hseis;

import static com.example.hseis.StartActivityMain.redCategory;
import static com.example.hseis.StartActivityMain.sendReading;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.hardware.SensorManager;
import android.text.Spanned;
import android.view.ViewGroup;

import com.example.hseis.helper.AppPreferences;
import com.example.hseis.utils.UtilsData;
import com.lanrolio.R;

import java.util.concurrent.TimeUnit;

import org.achartengine.GraphicalView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

	ActivityMain activity;

	@Before
	public void setUp() {
		// Runs before each test, so each sees a newly created and resumed activity.
		activity = StartActivityMain.startActivityMain();
	}

	@Test
	public void startsWithTheIntensityListAndTheChart() {
		assertEquals(UtilsData.getString(AppPreferences.categ), activity.textViewLevel.getText().toString());
		assertTrue(activity.chartContainer.getChildAt(0) instanceof GraphicalView);
	}

	@Test
	public void readingsGrowTheSeriesAndTheWindowScrolls() {
		sendReading(0.5f, 0, 0);
		int count = activity.timeSeriesX.getItemCount();
		// 0.116 is (0.5 − 0.036) / 4, the calibrated value AccelerometerReaderTest checks; the
		// series holds it with the opposite sign.
		assertEquals(-0.116f, activity.timeSeriesX.getY(count - 1), 1e-5);
		// Two graph steps a reading; the second reading changes only Y, by 2.
		sendReading(0.5f, -2f, 0);
		assertEquals(count + 2, activity.timeSeriesY.getItemCount());
		assertEquals(0f, activity.timeSeriesX.getY(count + 1), 0);
		// 1.964 is 2 − 0.036, the sign flipped from the calibrated -1.964.
		assertEquals(1.964f, activity.timeSeriesY.getY(count + 1), 1e-5);

		// With no readings, the count holds over the next second, so points come only from
		// readings, while the X window has moved past 0 and stays 60000 wide.
		ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
		count = activity.timeSeriesX.getItemCount();
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertEquals(count, activity.timeSeriesX.getItemCount());
		assertTrue(activity.renderer.getXAxisMin() > 0);
		assertEquals(60000, activity.renderer.getXAxisMax() - activity.renderer.getXAxisMin(), 0);
	}

	@Test
	public void tappingAnAxisHidesItsLineAndTappingAgainShowsIt() {
		// Hiding X removes both its series and its renderer, leaving Y first in each, so
		// GraphicalView still pairs every line with its own renderer.
		activity.tvX.performClick();
		assertEquals(2, activity.dataset.getSeriesCount());
		assertEquals(2, activity.renderer.getSeriesRendererCount());
		assertSame(activity.timeSeriesY, activity.dataset.getSeriesAt(0));
		assertSame(activity.rendererSeriesAccelY, activity.renderer.getSeriesRendererAt(0));

		// Showing X again appends it at the end, index 2.
		activity.tvX.performClick();
		assertSame(activity.timeSeriesX, activity.dataset.getSeriesAt(2));
		assertSame(activity.rendererSeriesAccelX, activity.renderer.getSeriesRendererAt(2));
	}

	@Test
	public void backShowsTheRatePopupOnceThenTheExitDialog() {
		// The first press shows the rate popup, whose only content is its button; clicking it
		// closes the popup and the exit dialog follows.
		activity.onBackPressed();
		Dialog rate = ShadowDialog.getLatestDialog();
		((ViewGroup) rate.findViewById(android.R.id.content)).getChildAt(0).performClick();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(rate.isShowing());
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		// The counter is still 1 and the newest dialog is the exit dialog, so the second press
		// skipped the popup.
		assertEquals(1, ActivityMain.preferences.getInt("show_rate_counter", 0));
		AlertDialog secondExit = ShadowAlertDialog.getLatestAlertDialog();
		assertSame(secondExit, ShadowDialog.getLatestDialog());
		secondExit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutOpensTheAboutDialog() {
		activity.findViewById(R.id.about).performClick();
		// Idling lets the fragment transaction that shows the dialog run.
		ShadowLooper.idleMainLooper();
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.about), shadowOf(about).getMessage().toString());
		about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(about.isShowing());
	}

	@Test
	public void theSameLevelIsMarkedAgainAfterACalmSpell() {
		// Index 3 is the fourth category, level IV, which a shake marks.
		String moderate = AppPreferences.categ[3].trim();
		// Each phase lasts 6 s, so the last level update of each covers 3 s inside it.
		shake();
		assertEquals(moderate, redCategory((Spanned) activity.textViewLevel.getText()));
		// One reading and then 6 s without readings leave no category in red.
		sendReading(-0.5f, 0, 0);
		ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
		assertNull(redCategory((Spanned) activity.textViewLevel.getText()));
		shake();
		assertEquals(moderate, redCategory((Spanned) activity.textViewLevel.getText()));
	}

	@Test
	public void destroyingTheActivityUnregistersItsAccelerometerListener() {
		SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		// A second activity runs its whole life; afterwards only the first one's listener stays
		// registered.
		Robolectric.buildActivity(ActivityMain.class).setup().pause().stop().destroy();
		assertEquals(1, shadowOf(sensorManager).getListeners().size());
	}

	/** 6 s of X readings alternating +0.5 and -0.5 m/s², ending on -0.5: level IV. */
	private void shake() {
		// 300 readings at 20 ms each make the 6 s.
		for (int i = 0; i < 300; i++) {
			sendReading(i % 2 == 0 ? 0.5f : -0.5f, 0, 0);
		}
	}
}
