package com.evtemex.kotlin.util

/**
 * A width and height pair, in pixels unless the caller says otherwise.
 */
data class Size(val width: Int, val height: Int)
