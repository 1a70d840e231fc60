/*
 * Gives typed access to the camera_controls layout: a CaptureButton plus two ImageViews under a
 * LinearLayout root. Callers inflate through either inflate overload or pass an existing tree to
 * bind; bind resolves captureButton, closeCamera and flashButton in that order and returns an
 * instance only when all three exist, otherwise it throws with the first missing id.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.modules.cameraview.view.CaptureButton;

public final class CameraControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CaptureButton captureButton;

  @NonNull
  public final ImageView closeCamera;

  @NonNull
  public final ImageView flashButton;

  private CameraControlsBinding(@NonNull LinearLayout rootView,
      @NonNull CaptureButton captureButton, @NonNull ImageView closeCamera,
      @NonNull ImageView flashButton) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.closeCamera = closeCamera;
    this.flashButton = flashButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML are not applied to any
    // container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraControlsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.captureButton;
      // findChildViewById searches below rootView and returns null rather than throwing when
      // nothing has this id, which is what lets the break report the id.
      CaptureButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.closeCamera;
      ImageView closeCamera = ViewBindings.findChildViewById(rootView, id);
      if (closeCamera == null) {
        break missingId;
      }

      id = R.id.flashButton;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      return new CameraControlsBinding((LinearLayout) rootView, captureButton, closeCamera,
          flashButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
