/*
 * Checks the package's Date helpers against local-time dates. It covers subtracting days, minutes,
 * hours and years across day, month and year ends, the same-day test by calendar date rather than
 * elapsed hours, and formatting from a Date or from epoch millis with literal non-letter text
 * kept.
 */
package com.evtemex.kotlin.times

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

class TimesKtTest {

    /**
     * Month counts from 1 here, since Calendar counts from 0; clear() zeroes seconds and millis so
     * equal arguments give equal Dates for assertEquals.
     */
    private fun date(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, minute) }.time

    @Test
    fun minusCrossesDayMonthAndYearBoundaries() {
        assertEquals(date(2024, 2, 29), date(2024, 3, 1).minusDays(1))
        assertEquals(date(2023, 12, 31, 23, 30), date(2024, 1, 1, 0, 0).minusMinutes(30))
        assertEquals(date(2023, 12, 31, 22), minusHours(date(2024, 1, 1, 0), 2))
        assertEquals(date(2004, 2, 28), date(2024, 2, 28).minusYears(20))
    }

    @Test
    fun sameDayIsByCalendarDayNotByTwentyFourHours() {
        assertTrue(date(2024, 5, 1, 0, 0).isSameDay(date(2024, 5, 1, 23, 59)))
        assertFalse(date(2024, 5, 1, 23, 59).isSameDay(date(2024, 5, 2, 0, 1)))
        assertFalse(date(2023, 5, 1).isSameDay(date(2024, 5, 1)))
    }

    @Test
    fun formatKeepsNonLetterTextAndTakesMillis() {
        assertEquals("昨天 08:05", date(2024, 5, 1, 8, 5).format("昨天 HH:mm"))
        assertEquals("2024-05-01", format(date(2024, 5, 1).time, "yyyy-MM-dd"))
    }
}
