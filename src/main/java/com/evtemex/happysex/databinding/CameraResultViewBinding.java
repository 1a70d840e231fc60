/*
 * Gives typed access to the camera_result_view layout: two FrameLayouts and a FullScreenVideoView
 * under a FrameLayout root. The inflate overloads inflate the layout and delegate to bind, which
 * resolves result_ok, result_return and result_video in that order and builds the instance only
 * once all three are found; otherwise it throws NullPointerException naming the first id not
 * found. The root must be a FrameLayout, since bind casts it.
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
import com.evtemex.happysex.ui.modules.cameraview.view.FullScreenVideoView;

public final class CameraResultViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout resultOk;

  @NonNull
  public final FrameLayout resultReturn;

  @NonNull
  public final FullScreenVideoView resultVideo;

  private CameraResultViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout resultOk,
      @NonNull FrameLayout resultReturn, @NonNull FullScreenVideoView resultVideo) {
    this.rootView = rootView;
    this.resultOk = resultOk;
    this.resultReturn = resultReturn;
    this.resultVideo = resultVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards means a call with parent null and
    // attachToParent true fails at addView, so a parent is required whenever attaching.
    View root = inflater.inflate(R.layout.camera_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraResultViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.result_ok;
      FrameLayout resultOk = ViewBindings.findChildViewById(rootView, id);
      if (resultOk == null) {
        break missingId;
      }

      id = R.id.result_return;
      FrameLayout resultReturn = ViewBindings.findChildViewById(rootView, id);
      if (resultReturn == null) {
        break missingId;
      }

      id = R.id.result_video;
      FullScreenVideoView resultVideo = ViewBindings.findChildViewById(rootView, id);
      if (resultVideo == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of the wrong type with all
      // children present surfaces as ClassCastException, not as a missing-view error.
      return new CameraResultViewBinding((FrameLayout) rootView, resultOk, resultReturn,
          resultVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
