/*
 * A single static wrapper, callable from Java as ListUtils.partition(list, size), around the
 * partition extension it imports.
 */
package com.evtemex.happysex.utils

import com.evtemex.kotlin.collections.partition

object ListUtils {

    /**
     * Consecutive chunks of size elements, the last one shorter; see the library's partition.
     */
    @JvmStatic
    fun <T> partition(list: List<T>, size: Int): List<List<T>> = list.partition(size)
}
