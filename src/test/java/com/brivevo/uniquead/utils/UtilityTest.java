/*
 * Checks Utility's conversions by unit code: for lengths 1, 2 and 3 are inch, feet and meter, and
 * the weight and volume conversions give 0 for a code outside their own.
 */
package com.brivevo.uniquead.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The unit conversions that item and offer lines are priced with. */
public class UtilityTest {

    @Test
    public void lengthsConvertFromInchFeetAndMeter() {
        assertEquals(2, Utility.toFeet(24, 1), 1e-9);
        assertEquals(24, Utility.toFeet(24, 2), 1e-9);
        assertEquals(10, Utility.toFeet(3.048, 3), 1e-9);
        assertEquals(24, Utility.toInch(24, 1), 1e-9);
        assertEquals(36, Utility.toInch(3, 2), 1e-9);
        assertEquals(100, Utility.toInch(2.54, 3), 1e-9);
    }

    @Test
    public void weightsAndVolumesConvertFromTheirOwnUnitsOnly() {
        // For weight, code 9 scales by 1000 and 10 passes through; for volume, 4 divides by 1000
        // and 5 passes through.
        assertEquals(2000, Utility.toKilogram(2, 9), 1e-9);
        assertEquals(2, Utility.toKilogram(2, 10), 1e-9);
        assertEquals(0, Utility.toKilogram(2, 2), 1e-9);
        assertEquals(0.5, Utility.toLiter(500, 4), 1e-9);
        assertEquals(3, Utility.toLiter(3, 5), 1e-9);
        assertEquals(0, Utility.toLiter(3, 2), 1e-9);
    }
}
