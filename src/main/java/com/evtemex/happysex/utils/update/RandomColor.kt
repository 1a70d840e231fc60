/*
 * Produces random colors with a fixed alpha, drawing each RGB channel on its own from lower to
 * upper inclusive. The constructor rejects upper <= lower before any clamping. It then clamps
 * alpha to 0..255, raises lower to at least 0 and caps upper at 255.
 */
package com.evtemex.happysex.utils.update

import android.graphics.Color

import java.util.Random

class RandomColor(
        private var alpha: Int,
        private var lower: Int,
        private var upper: Int
) {

    init {
        if (upper <= lower){
            throw IllegalArgumentException("must be lower < upper")
        }

        this.alpha = alpha
        if (this.alpha > 255) {
            this.alpha = 255
        }
        if (this.alpha < 0) {
            this.alpha = 0
        }

        this.lower = lower
        if (this.lower < 0) {
            this.lower = 0
        }

        this.upper = upper
        if (this.upper > 255) {
            this.upper = 255
        }
    }

    fun getColor(): Int {
        val rgb = intArrayOf(0, 0, 0)
        // nextInt(upper - lower + 1) returns 0..upper-lower, so with lower 50 and upper 200 a
        // channel lands in 50..200 inclusive.
        rgb[0] = lower + Random().nextInt(upper - lower + 1)
        rgb[1] = lower + Random().nextInt(upper - lower + 1)
        rgb[2] = lower + Random().nextInt(upper - lower + 1)
        return Color.argb(alpha, rgb[0], rgb[1], rgb[2])
    }

}
