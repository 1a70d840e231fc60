/*
 * Binds the item_image_selection layout, whose FrameLayout root holds two image views, iv_photo
 * and iv_selector. inflate produces the root and calls bind, the single path to the private
 * constructor, so a built binding always has both views.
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

public final class ItemImageSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSelector;

  private ItemImageSelectionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto, @NonNull ImageView ivSelector) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivSelector = ivSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens after inflation when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_image_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSelectionBinding bind(@NonNull View rootView) {
    int id;
    // If iv_photo is absent, the block is left at once with id still at iv_photo, so iv_selector
    // is never searched and the error names iv_photo.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemImageSelectionBinding((FrameLayout) rootView, ivPhoto, ivSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
