/*
 * Binds the item_rank_charm layout, a LinearLayout with two image views and four text views, to
 * typed fields. The inflate overloads create the view tree without letting the inflater attach it,
 * optionally add it to parent, then call bind(). bind() resolves all six children in order and
 * constructs the holder only if none is missing.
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

public final class ItemRankCharmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null once set, since the constructor is private and called only after all six
   * lookups have succeeded.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBodyHeight;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRankIndex;

  private ItemRankCharmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivVip, @NonNull TextView tvAge, @NonNull TextView tvBodyHeight,
      @NonNull TextView tvNickname, @NonNull TextView tvRankIndex) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivVip = ivVip;
    this.tvAge = tvAge;
    this.tvBodyHeight = tvBodyHeight;
    this.tvNickname = tvNickname;
    this.tvRankIndex = tvRankIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind() received, typed more narrowly than ViewBinding's
    // View.
    return rootView;
  }

  @NonNull
  public static ItemRankCharmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not applied, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankCharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank_charm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankCharmBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The id variable is updated before each lookup, so after a break it identifies the view that
    // was not found; e.g. a missing tv_rank_index is reported only after the other five were
    // found.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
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

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_rank_index;
      TextView tvRankIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvRankIndex == null) {
        break missingId;
      }

      // Fails with ClassCastException, not NullPointerException, if the root passed in is not a
      // LinearLayout.
      return new ItemRankCharmBinding((LinearLayout) rootView, ivImg, ivVip, tvAge, tvBodyHeight,
          tvNickname, tvRankIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
