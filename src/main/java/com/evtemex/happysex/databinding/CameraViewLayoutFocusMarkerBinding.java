/*
 * Gives typed access to the camera_view_layout_focus_marker layout: an ImageView and a FrameLayout
 * beneath a FrameLayout root. Both inflate overloads inflate that layout and pass it to bind,
 * which resolves fill first and focusMarkerContainer second and throws on the first that is
 * absent. Because lookups search only below the root, focusMarkerContainer is a descendant
 * distinct from the root itself.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class CameraViewLayoutFocusMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fill;

  @NonNull
  public final FrameLayout focusMarkerContainer;

  private CameraViewLayoutFocusMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fill, @NonNull FrameLayout focusMarkerContainer) {
    this.rootView = rootView;
    this.fill = fill;
    this.focusMarkerContainer = focusMarkerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraViewLayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraViewLayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only informs layout params; attaching, if requested,
    // happens afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_view_layout_focus_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraViewLayoutFocusMarkerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fill;
      ImageView fill = ViewBindings.findChildViewById(rootView, id);
      if (fill == null) {
        break missingId;
      }

      id = R.id.focusMarkerContainer;
      FrameLayout focusMarkerContainer = ViewBindings.findChildViewById(rootView, id);
      if (focusMarkerContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after both lookups, so a wrong root type shows
      // up as ClassCastException.
      return new CameraViewLayoutFocusMarkerBinding((FrameLayout) rootView, fill,
          focusMarkerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
