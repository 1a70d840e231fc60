/*
 * Connects the item_photo_user layout, rooted at a SquareFrameLayout, to four typed child
 * references. An instance can be created through inflate() or from an existing view through
 * bind(). Either way, it exists only after every child id has resolved; a missing view ends in a
 * NullPointerException that names it.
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

public final class ItemPhotoUserBinding implements ViewBinding {
  /**
   * Typed as SquareFrameLayout so getRoot() can return it without a cast; bind() enforces that
   * type when it builds the holder.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final SquareImageView ivPhoto;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvNickname;

  private ItemPhotoUserBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull SquareImageView ivPhoto, @NonNull ImageView ivVip, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPhoto = ivPhoto;
    this.ivVip = ivVip;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose so the result is this layout's root; with true, inflate would
    // hand back parent.
    View root = inflater.inflate(R.layout.item_photo_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoUserBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Uses a labeled block instead of early returns: breaking out skips the constructor call and
    // falls through to the error path with id still set.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      SquareImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // If iv_avatar and iv_photo resolve but this lookup fails, the exception names iv_vip.
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemPhotoUserBinding((SquareFrameLayout) rootView, ivAvatar, ivPhoto, ivVip,
          tvNickname);
    }
    // Only reached by a break from the block above, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
