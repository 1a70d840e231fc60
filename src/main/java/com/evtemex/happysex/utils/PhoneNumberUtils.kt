/*
 * Tests whether a character sequence is exactly eleven digits beginning with 1, and offers the
 * negated test.
 */
package com.evtemex.happysex.utils

import java.util.regex.Pattern

object PhoneNumberUtils {
    /**
     * Anchored at both ends, so 12345678901 matches but 123456789012 and 02345678901 do not.
     */
    private val PHONE_NUM_PATTERN: Pattern = Pattern.compile("^1\\d{10}$")

    fun <T : CharSequence> isPhoneNum(cs: T): Boolean
    {
        return PHONE_NUM_PATTERN.matcher(cs).matches()
    }

    fun <T : CharSequence> isNotPhoneNumber(cs: T): Boolean {
        return !isPhoneNum(cs)
    }

}
