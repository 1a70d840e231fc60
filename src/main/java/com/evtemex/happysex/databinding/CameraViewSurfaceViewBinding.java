/*
 * Binds the SurfaceView with id surface_view from camera_view_surface_view, a layout inflated
 * straight into a caller's ViewGroup. inflate adds the layout's views under parent and then binds
 * parent itself, so getRoot returns the caller's container and not a view from this layout; bind
 * throws NullPointerException naming the id if no such view sits below the root.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

import java.util.Objects;

public final class CameraViewSurfaceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SurfaceView surfaceView;

  private CameraViewSurfaceViewBinding(@NonNull View rootView, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraViewSurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent immediately; calling it twice
    // on one parent adds a second copy.
    inflater.inflate(R.layout.camera_view_surface_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraViewSurfaceViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new CameraViewSurfaceViewBinding(rootView, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
