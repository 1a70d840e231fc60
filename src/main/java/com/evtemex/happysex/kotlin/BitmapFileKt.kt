/*
 * Wraps a File so the BitmapFile size and decode helpers can be chained directly off it.
 */
package com.evtemex.happysex.kotlin

import java.io.File

fun File.toBitmapFile(): BitmapFile = BitmapFile(this)
