/*
 * Extension helpers for nullable lists: one turns an empty list into null, the other splits a list
 * into fixed-size chunks.
 */
package com.evtemex.kotlin.collections

import java.util.Objects

fun <T> List<T>?.emptyToNull(): List<T>?
        = if ( this == null  ) null else {
    if ( this.isEmpty() ) null else this
}

fun <T> List<T>?.partition(size:Int): List<List<T>> {
    val list: List<T> = Objects.requireNonNull<List<T>>(this, "List must not be null")
    require(size > 0) { "Size must be greater than 0" }
    return ListPartition(list, size)
}
