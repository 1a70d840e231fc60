/*
 * Plays short scale and rotation animations on views. Touch feedback shrinks a view on press and
 * restores it on release, and an image swap spins the view while its drawable changes.
 */
package com.evtemex.happysex.ui.modules.cameraview.camera

import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView

object ViewAnimations {

    @JvmStatic
    fun handleViewTouchFeedback(view: View, motionEvent: MotionEvent) {
        // Only DOWN and UP start an animation; other actions, such as MOVE or CANCEL, leave the
        // view at its current scale.
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownAnimation(view)
            }

            MotionEvent.ACTION_UP -> {
                touchUpAnimation(view)
            }
        }
    }

    fun touchDownAnimation(view: View) {
        val scale = 0.88f
        view.animate().scaleX(scale).scaleY(scale)
            .setDuration(300).setInterpolator(OvershootInterpolator()).start()
    }

    fun touchUpAnimation(view: View) {
        view.animate().scaleX(1f).scaleY(1f)
            .setDuration(300).setInterpolator(OvershootInterpolator()).start()
    }

    /*
     * 对ImageView的src进行更新并产生联动动画
     */
    fun changeViewImageResource(imageView: ImageView, resId: Int) {
        // Resetting to 0 first makes each spin run from 0 to 360 degrees, even if an earlier spin
        // was interrupted.
        imageView.rotation = 0f
        imageView.animate().rotationBy(360f).setDuration(400)
            .setInterpolator(OvershootInterpolator()).start()
        // The drawable is swapped 120 ms into the 400 ms spin, so the change happens while the
        // view is turning.
        imageView.postDelayed({ imageView.setImageResource(resId) }, 120)
    }
}
