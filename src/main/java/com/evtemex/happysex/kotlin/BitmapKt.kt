/*
 * Encodes a Bitmap into a byte array, as PNG by default, and can recycle the bitmap afterwards.
 */
package com.evtemex.happysex.kotlin

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

fun Bitmap.toBytes(needRecycle: Boolean): ByteArray =
    toBytes(Bitmap.CompressFormat.PNG, needRecycle)

fun Bitmap.toBytes(format: Bitmap.CompressFormat, needRecycle: Boolean): ByteArray =
    ByteArrayOutputStream().use { bos ->
        compress(format, 100, bos)
        if (needRecycle) {
            // Recycling comes after compress, so the bytes are already written; the bitmap must
            // not be drawn again after this.
            recycle()
        }
        bos.toByteArray()
    }

@JvmName("toBytesOf")
fun toBytes(bitmap: Bitmap, needRecycle: Boolean): ByteArray = bitmap.toBytes(needRecycle)
