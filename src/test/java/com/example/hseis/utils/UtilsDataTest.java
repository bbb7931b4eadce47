/*
 * Checks getRoundedVal rounds both ways: 17 up to 20, 12 down to 10.
 */
package com.example.hseis.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsDataTest {

	@Test
	public void getRoundedValRoundsToTheNearestTen() {
		assertEquals(20, UtilsData.getRoundedVal(17));
		assertEquals(10, UtilsData.getRoundedVal(12));
	}
}
