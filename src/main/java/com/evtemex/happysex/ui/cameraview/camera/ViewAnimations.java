/*
 * Provides shared touch-feedback animations: a pressed view shrinks to 88 percent and springs back
 * to full size on release, each over 300 ms with an overshoot.
 */
package com.evtemex.happysex.ui.cameraview.camera;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

public class ViewAnimations {

  /**
   * Only ACTION_DOWN and ACTION_UP animate; other actions leave the view's scale as it is.
   */
  static void handleViewTouchFeedback(View view, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        touchDownAnimation(view);
        break;
      case MotionEvent.ACTION_UP:
        touchUpAnimation(view);
        break;
      default:
        break;
    }
  }

  static void touchDownAnimation(View view) {
    view.animate()
        .scaleX(0.88f)
        .scaleY(0.88f)
        .setDuration(300)
        .setInterpolator(new OvershootInterpolator())
        .start();
  }

  static void touchUpAnimation(View view) {
    view.animate()
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(300)
        .setInterpolator(new OvershootInterpolator())
        .start();
  }

  /**
   * Rotation is reset to 0 so each call spins exactly one full turn, and the new drawable is set
   * 120 ms in, mid-spin.
   */
  static void changeViewImageResource(final ImageView imageView, final int drawable) {
    imageView.setRotation(0.0f);
    imageView.animate()
        .rotationBy(360.0f)
        .setDuration(400)
        .setInterpolator(new OvershootInterpolator())
        .start();

    imageView.postDelayed(new Runnable() {
      @Override
      public void run() {
        imageView.setImageResource(drawable);
      }
    }, 120);
  }
}
