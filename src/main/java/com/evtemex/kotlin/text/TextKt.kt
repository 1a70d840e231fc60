/*
 * Small null-aware text helpers. The generic functions return the caller's own CharSequence type,
 * and the @JvmName versions let Java call them statically with the value as an argument.
 */
package com.evtemex.kotlin.text

import java.util.Base64

/**
 * Null, empty and whitespace-only text all become null; any other text is returned as is.
 */
fun <T : CharSequence> T?.blankToNull(): T? = if (this == null || this.isBlank()) null else this

@JvmName("blankToNullOf")
fun <T : CharSequence> blankToNull(cs: T?): T? = cs.blankToNull()

/**
 * Null and "" become null; whitespace is kept.
 */
fun <T : CharSequence> T?.emptyToNull(): T? = if (this == null || this.isEmpty()) null else this

/**
 * There are two overloads: the String one keeps a String result for String callers, and the
 * CharSequence one covers any other text.
 */
fun String?.nullToEmpty(): String = this ?: ""

fun CharSequence?.nullToEmpty(): CharSequence = this ?: ""

/**
 * Trims both ends; a result that is empty becomes null.
 */
fun String?.trimToNull(): String? = this?.trim()?.ifEmpty { null }

@JvmName("trimToNullOf")
fun trimToNull(str: String?): String? = str.trimToNull()

/**
 * Null and whitespace-only text both become "", and any other text loses its leading and trailing
 * whitespace.
 */
fun String?.trimToEmpty(): String = this?.trim() ?: ""

@JvmName("trimToEmptyOf")
fun trimToEmpty(str: String?): String = str.trimToEmpty()

/**
 * True when there is at least one value and none is null or blank.
 */
fun isNoneBlank(vararg css: CharSequence?): Boolean = css.isNotEmpty() && css.none { it.isNullOrBlank() }

/**
 * True when any value is null or blank. No values at all gives false.
 */
fun isAnyBlank(vararg css: CharSequence?): Boolean = css.any { it.isNullOrBlank() }

/**
 * The decimal value of the text, or 0 when it is null or not an Int.
 */
fun String?.stringToInt(): Int = this?.toIntOrNull() ?: 0

/**
 * "42" gives 42 and "-5" gives -5, but " 7", "4.0" and "2147483648" all give 0, because
 * toIntOrNull neither trims whitespace nor accepts values that overflow an Int.
 */
@JvmName("stringToIntOf")
fun stringToInt(str: String?): Int = str.stringToInt()

/**
 * The text's UTF-8 bytes in Base64.
 */
fun String.toBase64Utf8String(): String = Base64.getEncoder().encodeToString(toByteArray(Charsets.UTF_8))
