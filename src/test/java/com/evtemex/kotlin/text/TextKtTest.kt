/*
 * Pins the behaviour of the text helpers, which are called both as extensions and as plain
 * functions. The tests cover blank and empty to null, trimming, Int parsing with 0 as the
 * fallback, blank checks over varargs, and the file name of a URL.
 */
package com.evtemex.kotlin.text

import com.evtemex.kotlin.net.toURLGetFileName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TextKtTest {

    @Test
    fun blankAndTrimHelpersTreatWhitespaceAsNothing() {
        assertNull(" \t".blankToNull())
        assertEquals(" a ", " a ".blankToNull())
        // emptyToNull keeps a single space, while blankToNull returns null for whitespace alone.
        assertEquals(" ", " ".emptyToNull())
        assertNull(trimToNull("   "))
        // trimToNull returns the trimmed text when something is left, and null when nothing is.
        assertEquals("a b", " a b ".trimToNull())
        assertEquals("", trimToEmpty(null))
    }

    @Test
    fun stringToIntGivesZeroForAnythingNotAnInt() {
        assertEquals(175, "175".stringToInt())
        // A decimal is not an Int, so parsing falls back to 0.
        assertEquals(0, stringToInt("17.5"))
        assertEquals(0, null.stringToInt())
        // Eleven digits are beyond Int's range, so overflow also gives 0 rather than a wrapped
        // value.
        assertEquals(0, "99999999999".stringToInt())
    }

    @Test
    fun noneAndAnyBlank() {
        assertTrue(isNoneBlank("a", "b"))
        assertFalse(isNoneBlank("a", " "))
        // With no arguments, isNoneBlank is false.
        assertFalse(isNoneBlank())
        assertTrue(isAnyBlank("a", null))
        assertFalse(isAnyBlank("a", "b"))
    }

    @Test
    fun urlFileNameIsTheLastPathSegment() {
        assertEquals("a.mp3", "http://h/x/a.mp3?t=1".toURLGetFileName())
        // A path ending in a slash has no last segment and gives null, as does a string that is
        // not a URL.
        assertNull("http://h/x/".toURLGetFileName())
        assertNull("not a url".toURLGetFileName())
    }
}
