/*
 * Shows a focus marker at a chosen point: focus takes a position as fractions of the view's size
 * and centers the marker container there. The container shrinks from 1.36 to normal size in 330
 * ms, then waits 750 ms and fades out over 800 ms. An inner fill grows from nothing at the same
 * time and then fades. Each call cancels what the previous call left running, so repeated taps
 * restart the sequence.
 */
package com.evtemex.happysex.ui.modules.cameraview.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evtemex.happysex.databinding.CameraViewLayoutFocusMarkerBinding

class FocusMarkerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val viewBinding = CameraViewLayoutFocusMarkerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The marker stays invisible until the first focus call.
        viewBinding.focusMarkerContainer.alpha = 0f
    }

    /**
     * @param mx focus point on x cord in view 0~1
     * @param my focus point on y cord in view 0~1
     */
    fun focus(mx: Float, my: Float) {
        // For example, mx 0.5 on a 1000-pixel-wide view gives x 500, and a 100-pixel container
        // then gets translationX 450, which puts its center on the point.
        val x = mx * width
        val y = my * height
        val destX = (x - viewBinding.focusMarkerContainer.width / 2).toInt()
        val destY = (y - viewBinding.focusMarkerContainer.width / 2).toInt()
        viewBinding.focusMarkerContainer.translationX = destX.toFloat()
        viewBinding.focusMarkerContainer.translationY = destY.toFloat()


        // stop running listeners
        viewBinding.focusMarkerContainer.animate().setListener(null).cancel()
        // Listeners are cleared before cancel, because canceling fires onAnimationEnd, and the old
        // callback would otherwise start a fade on the new marker.
        viewBinding.fill.animate().setListener(null).cancel()

        // The starting values are reset so every tap animates from the same state, even if it
        // lands mid-fade.
        viewBinding.fill.scaleX = 0f
        viewBinding.fill.scaleY = 0f
        viewBinding.fill.alpha = 1f
        viewBinding.focusMarkerContainer.scaleX = 1.36f
        viewBinding.focusMarkerContainer.scaleY = 1.36f
        viewBinding.focusMarkerContainer.alpha = 1f

        // setStartDelay(0) is needed because the animator keeps the 750 ms delay set by the
        // previous fade-out.
        viewBinding.focusMarkerContainer.animate()
            .scaleX(1f).scaleY(1f)
            .setStartDelay(0)
            .setDuration(330)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The listener is cleared here because it carries over to the next animation,
                    // and it would otherwise fire again when the fade ends.
                    viewBinding.focusMarkerContainer.animate()
                        .alpha(0f)
                        .setStartDelay(750)
                        .setDuration(800)
                        .setListener(null)
                        .start()
                }
            }).start()

        viewBinding.fill.animate()
            .scaleX(1f).scaleY(1f)
            .setDuration(330)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewBinding.fill.animate()
                        .alpha(0f)
                        .setDuration(800)
                        .setListener(null)
                        .start()
                }
            }).start()
    }
}
