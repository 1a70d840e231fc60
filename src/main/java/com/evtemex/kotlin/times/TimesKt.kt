/*
 * Date helpers built on SimpleDateFormat and Calendar, all using the default time zone and locale.
 * Each call builds its own formatter or Calendar, so no instance is shared between threads.
 */
package com.evtemex.kotlin.times

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Formats with a SimpleDateFormat pattern in the default time zone, e.g. "yyyy-MM-dd".
 */
fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

@JvmName("formatOf")
fun format(date: Date, pattern: String): String = date.format(pattern)

/**
 * millis is milliseconds since the epoch.
 */
fun format(millis: Long, pattern: String): String = Date(millis).format(pattern)

/**
 * Every minus function goes through here, adding the negated amount to a single Calendar field.
 * One day before 1 March is the last day of February, and a leap day minus one year lands on 28
 * February, because Calendar pins the day to the shorter month.
 */
private fun Date.minus(field: Int, amount: Int): Date =
    Calendar.getInstance().apply {
        time = this@minus
        add(field, -amount)
    }.time

/**
 * Calendar arithmetic: days and years follow the calendar (daylight saving, leap years).
 */
fun Date.minusYears(years: Int): Date = minus(Calendar.YEAR, years)

fun Date.minusDays(days: Int): Date = minus(Calendar.DAY_OF_MONTH, days)

fun Date.minusHours(hours: Int): Date = minus(Calendar.HOUR_OF_DAY, hours)

fun Date.minusMinutes(minutes: Int): Date = minus(Calendar.MINUTE, minutes)

@JvmName("minusYearsOf")
fun minusYears(date: Date, years: Int): Date = date.minusYears(years)

@JvmName("minusDaysOf")
fun minusDays(date: Date, days: Int): Date = date.minusDays(days)

@JvmName("minusHoursOf")
fun minusHours(date: Date, hours: Int): Date = date.minusHours(hours)

@JvmName("minusMinutesOf")
fun minusMinutes(date: Date, minutes: Int): Date = date.minusMinutes(minutes)

/**
 * True when both dates fall on the same calendar day in the default time zone.
 */
fun Date.isSameDay(other: Date): Boolean {
    // ERA is compared as well, so the same year number on both sides of year 1 doesn't count as
    // equal. Two instants an hour apart on either side of local midnight give false.
    val a = Calendar.getInstance().apply { time = this@isSameDay }
    val b = Calendar.getInstance().apply { time = other }
    return a.get(Calendar.ERA) == b.get(Calendar.ERA) &&
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
        a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
