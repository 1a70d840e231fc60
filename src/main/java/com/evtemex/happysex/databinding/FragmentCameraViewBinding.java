/*
 * Inflates the fragment_camera_view layout and exposes its camera controls, title bar and camera
 * view as typed, non-null fields. Both inflate overloads end in bind, which looks up each child by
 * id and builds the binding only when all three are present; otherwise it throws, naming the first
 * missing id. getRoot returns the FrameLayout root for the hosting fragment to use as its view.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.modules.cameraview.CameraView;
import com.evtemex.happysex.ui.modules.cameraview.view.CameraControls;
import com.evtemex.happysex.ui.modules.cameraview.view.CameraTitleBar;

public final class FragmentCameraViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraControls cameraControls;

  @NonNull
  public final CameraTitleBar cameraTitleBar;

  @NonNull
  public final CameraView cameraView;

  private FragmentCameraViewBinding(@NonNull FrameLayout rootView, @NonNull CameraControls cameraControls, @NonNull CameraTitleBar cameraTitleBar, @NonNull CameraView cameraView) {
    this.rootView = rootView;
    this.cameraControls = cameraControls;
    this.cameraTitleBar = cameraTitleBar;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself. Here parent only
    // supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break leaves the block it still holds the
      // id that failed. For example, if camera_controls is found but camera_title_bar is not, the
      // message names camera_title_bar.
      id = R.id.camera_controls;
      CameraControls cameraControls = ViewBindings.findChildViewById(rootView, id);
      if (cameraControls == null) {
        break missingId;
      }

      id = R.id.camera_title_bar;
      CameraTitleBar cameraTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraTitleBar == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      return new FragmentCameraViewBinding((FrameLayout) rootView, cameraControls, cameraTitleBar, cameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
