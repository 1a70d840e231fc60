/*
 * Binds a short-video post item: a LinearLayout root with an avatar, a second ImageView for the
 * video, five TextViews and an included bottom bar. The inflate overloads produce the tree and
 * pass it to bind. bind checks the included bar first and wraps it in a nested
 * ItemUserActiveBottomLayoutBinding, then resolves the remaining ids in order. The first view it
 * cannot find, in the outer layout or inside the bar, ends binding with a NullPointerException
 * naming that view.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ItemUserActivesShortVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included bar; the comment, like, scan and time views are reached only
   * through it.
   */
  @NonNull
  public final ItemUserActiveBottomLayoutBinding itemUserActiveBottomLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivShortVideo;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBodyHeight;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private; only bind calls it, once every outer lookup and the nested bind have succeeded.
   */
  private ItemUserActivesShortVideoBinding(@NonNull LinearLayout rootView, @NonNull ItemUserActiveBottomLayoutBinding itemUserActiveBottomLayout, @NonNull ImageView ivImg, @NonNull ImageView ivShortVideo, @NonNull TextView tvAge, @NonNull TextView tvBodyHeight, @NonNull TextView tvDescription, @NonNull TextView tvLocation, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.itemUserActiveBottomLayout = itemUserActiveBottomLayout;
    this.ivImg = ivImg;
    this.ivShortVideo = ivShortVideo;
    this.tvAge = tvAge;
    this.tvBodyHeight = tvBodyHeight;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserActivesShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserActivesShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; parent only informs layout params, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_actives_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserActivesShortVideoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the message after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.item_user_active_bottom_layout;
      // Looked up as a plain View because the nested binding does its own cast and child lookups.
      View itemUserActiveBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemUserActiveBottomLayout == null) {
        break missingId;
      }
      // The bar is bound first, so a missing view inside it, such as tv_like_count, throws from
      // the nested bind before iv_img or iv_short_video are searched.
      ItemUserActiveBottomLayoutBinding binding_itemUserActiveBottomLayout = ItemUserActiveBottomLayoutBinding.bind(itemUserActiveBottomLayout);

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_short_video;
      ImageView ivShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivShortVideo == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_body_height;
      TextView tvBodyHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyHeight == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemUserActivesShortVideoBinding((LinearLayout) rootView, binding_itemUserActiveBottomLayout, ivImg, ivShortVideo, tvAge, tvBodyHeight, tvDescription, tvLocation, tvNickname);
    }
    // Example: if the bar and iv_img bind but iv_short_video is absent, id holds
    // R.id.iv_short_video and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
