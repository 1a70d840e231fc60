/*
 * Holds typed references to the views of the item_featured_user layout so callers skip repeated
 * lookups. Both inflate overloads create the layout and pass its root to bind, and bind is the
 * only caller of the private constructor. bind looks up fourteen child views in a fixed order. It
 * throws a NullPointerException naming the first one it cannot find. getRoot hands back the
 * FrameLayout the layout was inflated from, for adding to a list or screen.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ItemFeaturedUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and set once by bind after a null check, so no field is null
   * in a binding that was built.
   */
  @NonNull
  public final LinearLayout itemCard;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final ImageView ivVideoAuth;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBodyHeight;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSignText;

  @NonNull
  public final TextView tvTags;

  /**
   * Private so that bind, which has already null-checked every view, is the only way to create an
   * instance.
   */
  private ItemFeaturedUserBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemCard,
      @NonNull ImageView ivChat, @NonNull ImageView ivImg, @NonNull ImageView ivVerified,
      @NonNull ImageView ivVideoAuth, @NonNull ImageView ivVipFlag, @NonNull TextView tvAge,
      @NonNull TextView tvBodyHeight, @NonNull TextView tvGender, @NonNull TextView tvLocation,
      @NonNull TextView tvNickname, @NonNull TextView tvOnline, @NonNull TextView tvSignText,
      @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.ivChat = ivChat;
    this.ivImg = ivImg;
    this.ivVerified = ivVerified;
    this.ivVideoAuth = ivVideoAuth;
    this.ivVipFlag = ivVipFlag;
    this.tvAge = tvAge;
    this.tvBodyHeight = tvBodyHeight;
    this.tvGender = tvGender;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvOnline = tvOnline;
    this.tvSignText = tvSignText;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // added anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the root's layout params and the
    // returned view is the item itself. Attaching is done below by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_featured_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null result breaks out of this block with that
    // id still in id, so the code after the block can name exactly which view was absent.
    missingId: {
      id = R.id.item_card;
      LinearLayout itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_verified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.iv_video_auth;
      ImageView ivVideoAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAuth == null) {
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

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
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

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The layout root must be a FrameLayout,
      // or this cast throws ClassCastException.
      return new ItemFeaturedUserBinding((FrameLayout) rootView, itemCard, ivChat, ivImg,
          ivVerified, ivVideoAuth, ivVipFlag, tvAge, tvBodyHeight, tvGender, tvLocation, tvNickname,
          tvOnline, tvSignText, tvTags);
    }
    // For example, if item_card and iv_chat are found but iv_img is not, id holds R.id.iv_img and
    // the message ends with id/iv_img. Checks run in field order, so only the first missing view
    // is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
