/*
 * Keeps up to 100 samples in a fixed array that fills from the left. addData appends a sample and
 * requests a redraw, and onDraw turns each sample's magnitude into a bar centred on the middle
 * line.
 */
package com.evtemex.happysex.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs

/**
 * Shows the level of the latest recorded samples as vertical bars, newest on the right.
 */
class WaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val samples = ShortArray(MAX_SAMPLES)
    private var count = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE91E63.toInt() }

    fun addData(sample: Short) {
        // When the array is full, the oldest sample at index 0 is dropped by shifting the rest
        // down one place, so the new sample lands at index 99.
        if (count == MAX_SAMPLES) {
            System.arraycopy(samples, 1, samples, 0, MAX_SAMPLES - 1)
            count--
        }
        samples[count++] = sample
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barWidth = width.toFloat() / MAX_SAMPLES
        val middle = height / 2f
        for (i in 0 until count) {
            // With a height of 200 the middle is 100, so a sample of 16384 or -16384 gives a half
            // of about 50 and a bar from 50 to 150.
            val half = abs(samples[i].toInt()) * middle / Short.MAX_VALUE
            // Bars are right-aligned: with count 3 they fill slots 97 to 99, each drawn 0.6 of a
            // slot wide.
            val left = (MAX_SAMPLES - count + i) * barWidth
            canvas.drawRect(left, middle - half, left + barWidth * 0.6f, middle + half, paint)
        }
    }

    companion object {
        private const val MAX_SAMPLES = 100
    }
}
