/*
 * Colour helpers: colorDeep darkens a given colour, and getRandomColor draws one from RandomColor.
 */
package com.evtemex.happysex.utils.update

import android.graphics.Color

object ColorUtil {

    /**
     * For example, 0xFF6496C8, which is (100, 150, 200), becomes (80, 120, 160). Fractions are cut
     * off by toInt, so a channel of 1 becomes 0.
     */
    private const val DEEP_FACTOR = 0.8f

    /**
     * The same colour made darker (each of red, green and blue times 0.8), alpha kept; used for
     * the pressed state of a button in that colour.
     */
    fun colorDeep(color: Int): Int =
        Color.argb(
            Color.alpha(color),
            (Color.red(color) * DEEP_FACTOR).toInt(),
            (Color.green(color) * DEEP_FACTOR).toInt(),
            (Color.blue(color) * DEEP_FACTOR).toInt()
        )

    /**
     * An opaque colour with each channel in 80..200, dark enough for white text.
     */
    fun getRandomColor(): Int = RandomColor(255, 80, 200).getColor()
}
