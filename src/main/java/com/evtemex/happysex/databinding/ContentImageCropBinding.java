/*
 * Gives typed access to the content_image_crop layout: a FrameLayout root holding one
 * CropImageView. inflate builds the layout and passes the root to bind, which looks up the image
 * view and throws a NullPointerException naming the id if it is absent.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;
import com.evtemex.happysex.media.crop.CropImageView;

public final class ContentImageCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the image id; a view of another class with that id fails the assignment in bind.
   */
  @NonNull
  public final CropImageView image;

  private ContentImageCropBinding(@NonNull FrameLayout rootView, @NonNull CropImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, while a non-null parent still supplies its
    // layout params; attaching is done by addView below.
    View root = inflater.inflate(R.layout.content_image_crop, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentImageCropBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.image;
      CropImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ContentImageCropBinding((FrameLayout) rootView, image);
    }
    // Only one lookup exists, so id here is always R.id.image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
