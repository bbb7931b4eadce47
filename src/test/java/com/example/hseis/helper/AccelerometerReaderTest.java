/*
 * Checks calibrateValue: it moves a reading 0.036 toward zero, divides small results by 4 but not
 * large ones, and gives 0 for values under the noise limit, symmetrically for negative input.
 */
package com.example.hseis.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccelerometerReaderTest {

	@Test
	public void calibrateValueShiftsByCalibrationAndScalesSmallChanges() {
		AccelerometerReader reader = new AccelerometerReader(RuntimeEnvironment.getApplication());
		// (0.05 - 0.036) / 4 is under NOISE, so the reading becomes 0.
		reader.processXValue(0.05f);
		assertEquals(0f, reader.getValueX(), 0);
		// 0.02 is below the 0.036 offset, so it becomes 0.
		assertEquals(0f, reader.calibrateValue(0.02f), 0);
		assertEquals((0.5f - 0.036f) / 4, reader.calibrateValue(0.5f), 1e-6);
		// At 2 the shifted value is kept whole, not divided by 4.
		assertEquals(2f - 0.036f, reader.calibrateValue(2f), 1e-6);
		assertEquals(-(0.5f - 0.036f) / 4, reader.calibrateValue(-0.5f), 1e-6);
		assertEquals(-(2f - 0.036f), reader.calibrateValue(-2f), 1e-6);
		assertEquals(0f, reader.calibrateValue(-0.02f), 0);
	}
}
