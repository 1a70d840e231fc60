/*
 * Binds the item_my_videos layout, rooted at a SquareFrameLayout, to typed references for its four
 * child views. Both inflate overloads funnel into bind(), which resolves each child by id and
 * constructs the holder only when all four are present, throwing otherwise.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.widget.SquareFrameLayout;
import com.evtemex.happysex.ui.widget.SquareImageView;

public final class ItemMyVideosBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  /**
   * Never null: the private constructor runs only from bind(), after every lookup has succeeded.
   */
  @NonNull
  public final ImageView ivAprFail;

  @NonNull
  public final SquareImageView ivPhoto;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPlayCount;

  private ItemMyVideosBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView ivAprFail,
      @NonNull SquareImageView ivPhoto, @NonNull TextView tvLikeCount,
      @NonNull TextView tvPlayCount) {
    this.rootView = rootView;
    this.ivAprFail = ivAprFail;
    this.ivPhoto = ivPhoto;
    this.tvLikeCount = tvLikeCount;
    this.tvPlayCount = tvPlayCount;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that inflate returns the layout's own root rather than parent,
    // which bind() then casts; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_my_videos, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVideosBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out here with id still holding the failing id; e.g. if iv_apr_fail
    // resolves but iv_photo does not, id is R.id.iv_photo.
    missingId: {
      id = R.id.iv_apr_fail;
      ImageView ivAprFail = ViewBindings.findChildViewById(rootView, id);
      if (ivAprFail == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      SquareImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      return new ItemMyVideosBinding((SquareFrameLayout) rootView, ivAprFail, ivPhoto, tvLikeCount,
          tvPlayCount);
    }
    // getResourceName gives the "package:id/name" form, so the message ends in something like
    // "<package>:id/iv_photo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
