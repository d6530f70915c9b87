/*
 * Checks the wording TimeUtil.formatTime gives relative to the current time, and which strings
 * EmailUtil.isValid accepts.
 */
package com.lib.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    private static final long MINUTE = 60 * 1000L;

    @Test
    public void timeIsWordedAsJustNowMinutesOrHoursAgoWithinADay() {
        long now = System.currentTimeMillis();
        // All offsets come from one now; each case lies well inside its bucket, so the
        // milliseconds between calls cannot move it into another.
        assertEquals("Just now", TimeUtil.formatTime(now - 30 * 1000L));
        assertEquals("5 minutes ago", TimeUtil.formatTime(now - 5 * MINUTE));
        assertEquals("3 hours ago", TimeUtil.formatTime(now - 3 * 60 * MINUTE));
        long older = now - 2 * 24 * 60 * MINUTE;
        // Two days back is past a day, so formatTime must give the same text as
        // DateUtil.formatSmartTime.
        assertEquals(DateUtil.formatSmartTime(older), TimeUtil.formatTime(older));
    }

    @Test
    public void emailCheckTakesPlainAddressesOnly() {
        assertTrue(EmailUtil.isValid("first.last+car@mail.example.com"));
        assertFalse(EmailUtil.isValid("name@host"));
        assertFalse(EmailUtil.isValid("name.host.com"));
        assertFalse(EmailUtil.isValid(""));
        assertFalse(EmailUtil.isValid(null));
    }
}
