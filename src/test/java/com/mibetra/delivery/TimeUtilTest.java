/*
 * Checks TimeUtil's overdue test one minute either side of now, and its service-hours test at each
 * end of the range and one second outside it. Times are formatted and parsed as yyyy-MM-dd
 * HH:mm:ss in the default time zone.
 */
package com.mibetra.delivery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mibetra.delivery.utils.TimeUtil;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtilTest {
    private static String at(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static Date today(String time) throws Exception {
        // Fixes the day, so only the clock time varies between the cases.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse("2026-12-10 " + time);
    }

    @Test
    public void latestTimeIsOverdueOnlyOnceItHasPassed() {
        assertTrue(TimeUtil.isOverdue(at(System.currentTimeMillis() - 60_000)));
        assertFalse(TimeUtil.isOverdue(at(System.currentTimeMillis() + 60_000)));
    }

    @Test
    public void serviceHoursIncludeBothEnds() throws Exception {
        assertFalse(TimeUtil.isInTimeRange(today("06:29:59"), "06:30:00", "20:00:00"));
        assertTrue(TimeUtil.isInTimeRange(today("06:30:00"), "06:30:00", "20:00:00"));
        assertTrue(TimeUtil.isInTimeRange(today("20:00:00"), "06:30:00", "20:00:00"));
        assertFalse(TimeUtil.isInTimeRange(today("20:00:01"), "06:30:00", "20:00:00"));
    }
}
