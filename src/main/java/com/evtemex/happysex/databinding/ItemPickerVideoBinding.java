/*
 * Holds typed references to the two child views of the item_picker_video layout, under a
 * SquareFrameLayout root. inflate() builds the tree and passes the root to bind(), which returns a
 * holder only when both children are found.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.widget.SquareFrameLayout;
import com.evtemex.happysex.ui.widget.SquareImageView;

public final class ItemPickerVideoBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final SquareImageView ivPhoto;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private: instances come only from bind(), which passes non-null views.
   */
  private ItemPickerVideoBinding(@NonNull SquareFrameLayout rootView,
      @NonNull SquareImageView ivPhoto, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout root that bind() casts; the
    // attach flag is applied separately below.
    View root = inflater.inflate(R.layout.item_picker_video, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Checks iv_photo before tv_duration, so if both are absent the error names iv_photo.
    missingId: {
      id = R.id.iv_photo;
      SquareImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ItemPickerVideoBinding((SquareFrameLayout) rootView, ivPhoto, tvDuration);
    }
    // Converts the failing id to its resource name for the message, e.g.
    // "<package>:id/tv_duration" when only the duration view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
