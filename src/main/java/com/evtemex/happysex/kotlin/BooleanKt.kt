/*
 * Null-safe Boolean tests: null counts as not true, so isFalse holds for both false and null.
 */
package com.evtemex.happysex.kotlin

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.isFalse(): Boolean = this.isTrue().not()

// The same tests called as properties or as plain functions.
val Boolean?.isTrue: Boolean
    /**
     * The JvmName avoids a JVM signature clash with the isTrue() extension function.
     */
    @JvmName("isTrueProperty") get() = isTrue()

val Boolean?.isFalse: Boolean
    @JvmName("isFalseProperty") get() = isFalse()

@JvmName("isTrueOf")
fun isTrue(value: Boolean?): Boolean = value.isTrue()

@JvmName("isFalseOf")
fun isFalse(value: Boolean?): Boolean = value.isFalse()
