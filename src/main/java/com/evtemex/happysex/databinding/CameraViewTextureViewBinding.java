/*
 * Binds the TextureView with id texture_view from camera_view_texture_view, a layout inflated
 * directly into a caller's ViewGroup. inflate requires a parent, adds the layout's views beneath
 * it and then binds that parent, so getRoot returns the caller's container; bind throws
 * NullPointerException naming the id if no such view is found under the root.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

import java.util.Objects;

public final class CameraViewTextureViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextureView textureView;

  private CameraViewTextureViewBinding(@NonNull View rootView,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraViewTextureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming parent, since inflating into a null root would attach
    // nothing and bind(parent) would then have no root to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.camera_view_texture_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraViewTextureViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      return new CameraViewTextureViewBinding(rootView, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
