/*
 * Converts between objects and JSON strings with a new Gson instance per call, mapping null input
 * and parse failures to null.
 */
package com.evtemex.happysex.kotlin

import com.google.gson.Gson

inline fun <T> String?.jsonParseTo(clazz: Class<T>): T? = if (null == this) null else (try {
  Gson().fromJson(this, clazz)
} catch (ignored: Exception) {
  null
})

fun Any?.jsonString(): String? = if (null == this) null else Gson().toJson(this)

/**
 * The reified form, e.g. `json.jsonParseTo<UserItem>()`.
 */
inline fun <reified T> String?.jsonParseTo(): T? = jsonParseTo(T::class.java)
