/*
 * Binds the activity_camera_view layout to typed fields. The inflate overloads build the view tree
 * and pass its root to bind. bind finds the four child views by id and either returns a binding
 * holding them all or throws an exception naming the first absent one.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.cameraview.CameraView;
import com.evtemex.happysex.ui.cameraview.camera.CameraControls;
import com.evtemex.happysex.ui.cameraview.camera.CameraPreviewView;
import com.evtemex.happysex.ui.cameraview.camera.CameraTitleBar;

public final class ActivityCameraViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final CameraControls cameraControls;

  @NonNull
  public final CameraPreviewView resultView;

  @NonNull
  public final CameraTitleBar titleBar;

  private ActivityCameraViewBinding(@NonNull RelativeLayout rootView, @NonNull CameraView camera,
      @NonNull CameraControls cameraControls, @NonNull CameraPreviewView resultView,
      @NonNull CameraTitleBar titleBar) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraControls = cameraControls;
    this.resultView = resultView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but attachToRoot false lets the parent shape the root's layout params without
    // adding the root. When attachToParent is true the root is added next, so parent must then be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, so the message below
    // names the first missing view in lookup order. If camera and titleBar are both absent, only
    // camera is reported.
    missingId: {
      id = R.id.camera;
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraControls;
      CameraControls cameraControls = rootView.findViewById(id);
      if (cameraControls == null) {
        break missingId;
      }

      id = R.id.resultView;
      CameraPreviewView resultView = rootView.findViewById(id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CameraTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, not with the
      // missing-id error.
      return new ActivityCameraViewBinding((RelativeLayout) rootView, camera, cameraControls,
          resultView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
