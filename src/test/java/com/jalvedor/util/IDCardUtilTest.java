/*
 * Checks that IDCardUtil.verify accepts a number only when its check digit fits.
 */
package com.jalvedor.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IDCardUtilTest {
    @Test
    public void checksTheNumberAndItsCheckDigit() {
        assertTrue(IDCardUtil.verify("110101199003071233"));
        // The same number with another last digit fails.
        assertFalse(IDCardUtil.verify("110101199003071234"));
        // the masked number that a scan fills in
        assertFalse(IDCardUtil.verify("1101**********1233"));
    }
}
