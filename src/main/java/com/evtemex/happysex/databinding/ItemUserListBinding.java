/*
 * Binds the item_user_list layout, a LinearLayout row with four image views and four text views,
 * to typed fields. inflate creates the view tree and hands its root to bind. bind looks up the
 * children one after another, builds the instance only if all eight exist, and otherwise throws
 * naming the first ID that was not found.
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

import com.evtemex.happysex.R;

public final class ItemUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other fields, filled once in the constructor and never reassigned, so it always
   * refers to a view inside rootView.
   */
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
  public final TextView tvSignText;

  private ItemUserListBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioSignFlag,
      @NonNull ImageView ivImg, @NonNull ImageView ivVerifiedFlag, @NonNull ImageView ivVipFlag,
      @NonNull TextView tvAge, @NonNull TextView tvBodyHeight, @NonNull TextView tvNickname,
      @NonNull TextView tvSignText) {
    this.rootView = rootView;
    this.audioSignFlag = audioSignFlag;
    this.ivImg = ivImg;
    this.ivVerifiedFlag = ivVerifiedFlag;
    this.ivVipFlag = ivVipFlag;
    this.tvAge = tvAge;
    this.tvBodyHeight = tvBodyHeight;
    this.tvNickname = tvNickname;
    this.tvSignText = tvSignText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutParams from the layout root are not applied until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true so that the inflater returns the
    // layout root and not the parent; bind would otherwise search the whole parent.
    View root = inflater.inflate(R.layout.item_user_list, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing one is reported; if both
      // iv_vip_flag and tv_age are absent, the message names iv_vip_flag.
      id = R.id.audio_sign_flag;
      ImageView audioSignFlag = rootView.findViewById(id);
      if (audioSignFlag == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_verified_flag;
      ImageView ivVerifiedFlag = rootView.findViewById(id);
      if (ivVerifiedFlag == null) {
        break missingId;
      }

      id = R.id.iv_vip_flag;
      ImageView ivVipFlag = rootView.findViewById(id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_body_height;
      TextView tvBodyHeight = rootView.findViewById(id);
      if (tvBodyHeight == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign_text;
      TextView tvSignText = rootView.findViewById(id);
      if (tvSignText == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be one; another root type throws
      // ClassCastException.
      return new ItemUserListBinding((LinearLayout) rootView, audioSignFlag, ivImg, ivVerifiedFlag,
          ivVipFlag, tvAge, tvBodyHeight, tvNickname, tvSignText);
    }
    // Turns the numeric ID into its resource name for the message, e.g.
    // com.evtemex.happysex:id/tv_sign_text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with a message such as "Missing required
    // view with ID: " followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
