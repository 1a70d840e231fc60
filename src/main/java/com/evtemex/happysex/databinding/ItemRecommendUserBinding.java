/*
 * Binds the item_recommend_user layout, giving typed fields for four image views and five text
 * views under a LinearLayout root. The inflate overloads produce the root and pass it to bind, the
 * only caller of the private constructor. bind checks the nine ids in field order and throws a
 * NullPointerException carrying the first absent view's resource name. A returned binding
 * therefore has every field non-null.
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

public final class ItemRecommendUserBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioSignFlag;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVerifiedFlag;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBodyHeight;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSignText;

  /**
   * Takes views that bind has already checked; no check is repeated here.
   */
  private ItemRecommendUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioSignFlag,
      @NonNull ImageView ivImg, @NonNull ImageView ivVerifiedFlag, @NonNull ImageView ivVipFlag,
      @NonNull TextView tvAge, @NonNull TextView tvBodyHeight, @NonNull TextView tvNickname,
      @NonNull TextView tvOnline, @NonNull TextView tvSignText) {
    this.rootView = rootView;
    this.audioSignFlag = audioSignFlag;
    this.ivImg = ivImg;
    this.ivVerifiedFlag = ivVerifiedFlag;
    this.ivVipFlag = ivVipFlag;
    this.tvAge = tvAge;
    this.tvBodyHeight = tvBodyHeight;
    this.tvNickname = tvNickname;
    this.tvOnline = tvOnline;
    this.tvSignText = tvSignText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this item's root. Attaching, when asked
    // for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from audio_sign_flag to tv_sign_text. Each stores its id first, so a break
    // leaves id on the view that failed.
    missingId: {
      id = R.id.audio_sign_flag;
      ImageView audioSignFlag = ViewBindings.findChildViewById(rootView, id);
      if (audioSignFlag == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_verified_flag;
      ImageView ivVerifiedFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedFlag == null) {
        break missingId;
      }

      id = R.id.iv_vip_flag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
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

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_sign_text;
      TextView tvSignText = ViewBindings.findChildViewById(rootView, id);
      if (tvSignText == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views; the root must be a
      // LinearLayout for the cast.
      return new ItemRecommendUserBinding((LinearLayout) rootView, audioSignFlag, ivImg,
          ivVerifiedFlag, ivVipFlag, tvAge, tvBodyHeight, tvNickname, tvOnline, tvSignText);
    }
    // For example, if tv_online is the first id not found, id equals R.id.tv_online and the
    // exception message ends with id/tv_online.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
