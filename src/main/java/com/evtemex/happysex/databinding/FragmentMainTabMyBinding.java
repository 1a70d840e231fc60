/*
 * Holds typed references to the views of the fragment_main_tab_my layout, whose root is a
 * ScrollView. Either inflate overload turns the layout resource into a view tree and hands it to
 * bind. bind looks up each required child by id in a fixed order and passes all of them to the
 * private constructor. If any lookup returns null, bind stops there and throws a
 * NullPointerException naming that id, so a binding object exists only when every field could be
 * filled. Callers reach the tree through getRoot and the public final fields, none of which change
 * after construction.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/**
 * Implements ViewBinding so generic code can call getRoot; instances come only from bind, since
 * the constructor is private.
 */
public final class FragmentMainTabMyBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as ScrollView because bind casts the received root to
   * ScrollView before constructing.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button actionSignIn;

  /**
   * Divider field names follow the layout ids as they stand, so the jump from 15 to 25 carries no
   * meaning inside this class.
   */
  @NonNull
  public final View divider14;

  @NonNull
  public final View divider15;

  @NonNull
  public final View divider25;

  @NonNull
  public final View divider26;

  @NonNull
  public final View divider27;

  @NonNull
  public final View divider28;

  @NonNull
  public final View divider29;

  @NonNull
  public final View divider30;

  @NonNull
  public final View divider31;

  @NonNull
  public final View divider32;

  @NonNull
  public final View divider33;

  @NonNull
  public final View divider34;

  @NonNull
  public final View divider35;

  @NonNull
  public final LinearLayout itemActive;

  @NonNull
  public final LinearLayout itemFeedback;

  @NonNull
  public final LinearLayout itemGift;

  @NonNull
  public final LinearLayout itemMyInfo;

  @NonNull
  public final LinearLayout itemPhoto;

  @NonNull
  public final LinearLayout itemSetting;

  @NonNull
  public final LinearLayout itemShare;

  @NonNull
  public final LinearLayout itemSmrz;

  @NonNull
  public final LinearLayout itemVip;

  @NonNull
  public final LinearLayout itemWallet;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivNewActive;

  @NonNull
  public final ImageView ivNewGift;

  @NonNull
  public final ImageView ivNewPhotoComment;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBodyHeight;

  @NonNull
  public final TextView tvEditSign;

  @NonNull
  public final TextView tvFollowerCount;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvVideoAuth;

  @NonNull
  public final TextView tvVisitorCount;

  /**
   * Stores each argument unchanged; the parameter order must match the constructor call at the end
   * of bind exactly, since many parameters share a type and a swap would still compile.
   */
  private FragmentMainTabMyBinding(@NonNull ScrollView rootView, @NonNull Button actionSignIn,
      @NonNull View divider14, @NonNull View divider15, @NonNull View divider25,
      @NonNull View divider26, @NonNull View divider27, @NonNull View divider28,
      @NonNull View divider29, @NonNull View divider30, @NonNull View divider31,
      @NonNull View divider32, @NonNull View divider33, @NonNull View divider34,
      @NonNull View divider35, @NonNull LinearLayout itemActive, @NonNull LinearLayout itemFeedback,
      @NonNull LinearLayout itemGift, @NonNull LinearLayout itemMyInfo,
      @NonNull LinearLayout itemPhoto, @NonNull LinearLayout itemSetting,
      @NonNull LinearLayout itemShare, @NonNull LinearLayout itemSmrz, @NonNull LinearLayout itemVip,
      @NonNull LinearLayout itemWallet, @NonNull ImageView ivImg, @NonNull ImageView ivNew,
      @NonNull ImageView ivNewActive, @NonNull ImageView ivNewGift,
      @NonNull ImageView ivNewPhotoComment, @NonNull ImageView ivVerified,
      @NonNull ImageView ivVip, @NonNull TextView tvAge, @NonNull TextView tvBodyHeight,
      @NonNull TextView tvEditSign, @NonNull TextView tvFollowerCount,
      @NonNull TextView tvFollowingCount, @NonNull TextView tvNickname,
      @NonNull TextView tvTags, @NonNull TextView tvVideoAuth, @NonNull TextView tvVisitorCount) {
    this.rootView = rootView;
    this.actionSignIn = actionSignIn;
    this.divider14 = divider14;
    this.divider15 = divider15;
    this.divider25 = divider25;
    this.divider26 = divider26;
    this.divider27 = divider27;
    this.divider28 = divider28;
    this.divider29 = divider29;
    this.divider30 = divider30;
    this.divider31 = divider31;
    this.divider32 = divider32;
    this.divider33 = divider33;
    this.divider34 = divider34;
    this.divider35 = divider35;
    this.itemActive = itemActive;
    this.itemFeedback = itemFeedback;
    this.itemGift = itemGift;
    this.itemMyInfo = itemMyInfo;
    this.itemPhoto = itemPhoto;
    this.itemSetting = itemSetting;
    this.itemShare = itemShare;
    this.itemSmrz = itemSmrz;
    this.itemVip = itemVip;
    this.itemWallet = itemWallet;
    this.ivImg = ivImg;
    this.ivNew = ivNew;
    this.ivNewActive = ivNewActive;
    this.ivNewGift = ivNewGift;
    this.ivNewPhotoComment = ivNewPhotoComment;
    this.ivVerified = ivVerified;
    this.ivVip = ivVip;
    this.tvAge = tvAge;
    this.tvBodyHeight = tvBodyHeight;
    this.tvEditSign = tvEditSign;
    this.tvFollowerCount = tvFollowerCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvNickname = tvNickname;
    this.tvTags = tvTags;
    this.tvVideoAuth = tvVideoAuth;
    this.tvVisitorCount = tvVisitorCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root separately below; passing parent
    // still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_main_tab_my, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabMyBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the first view not found;
    // for example, if tv_nickname is absent, id equals R.id.tv_nickname when control leaves the
    // block.
    int id;
    // Every null check below breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw after it.
    missingId: {
      id = R.id.action_sign_in;
      // Lookups run in field order and stop at the first null, so only one missing id is reported
      // even when several are absent.
      Button actionSignIn = ViewBindings.findChildViewById(rootView, id);
      if (actionSignIn == null) {
        break missingId;
      }

      id = R.id.divider14;
      View divider14 = ViewBindings.findChildViewById(rootView, id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.divider15;
      View divider15 = ViewBindings.findChildViewById(rootView, id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.divider25;
      View divider25 = ViewBindings.findChildViewById(rootView, id);
      if (divider25 == null) {
        break missingId;
      }

      id = R.id.divider26;
      View divider26 = ViewBindings.findChildViewById(rootView, id);
      if (divider26 == null) {
        break missingId;
      }

      id = R.id.divider27;
      View divider27 = ViewBindings.findChildViewById(rootView, id);
      if (divider27 == null) {
        break missingId;
      }

      id = R.id.divider28;
      View divider28 = ViewBindings.findChildViewById(rootView, id);
      if (divider28 == null) {
        break missingId;
      }

      id = R.id.divider29;
      View divider29 = ViewBindings.findChildViewById(rootView, id);
      if (divider29 == null) {
        break missingId;
      }

      id = R.id.divider30;
      View divider30 = ViewBindings.findChildViewById(rootView, id);
      if (divider30 == null) {
        break missingId;
      }

      id = R.id.divider31;
      View divider31 = ViewBindings.findChildViewById(rootView, id);
      if (divider31 == null) {
        break missingId;
      }

      id = R.id.divider32;
      View divider32 = ViewBindings.findChildViewById(rootView, id);
      if (divider32 == null) {
        break missingId;
      }

      id = R.id.divider33;
      View divider33 = ViewBindings.findChildViewById(rootView, id);
      if (divider33 == null) {
        break missingId;
      }

      id = R.id.divider34;
      View divider34 = ViewBindings.findChildViewById(rootView, id);
      if (divider34 == null) {
        break missingId;
      }

      id = R.id.divider35;
      View divider35 = ViewBindings.findChildViewById(rootView, id);
      if (divider35 == null) {
        break missingId;
      }

      id = R.id.item_active;
      // findChildViewById is generic, so this assignment casts to LinearLayout; a view with this
      // id of an unrelated class throws ClassCastException rather than the missing-view exception.
      LinearLayout itemActive = ViewBindings.findChildViewById(rootView, id);
      if (itemActive == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      LinearLayout itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_gift;
      LinearLayout itemGift = ViewBindings.findChildViewById(rootView, id);
      if (itemGift == null) {
        break missingId;
      }

      id = R.id.item_my_info;
      LinearLayout itemMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemMyInfo == null) {
        break missingId;
      }

      id = R.id.item_photo;
      LinearLayout itemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoto == null) {
        break missingId;
      }

      id = R.id.item_setting;
      LinearLayout itemSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.item_share;
      LinearLayout itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_smrz;
      LinearLayout itemSmrz = ViewBindings.findChildViewById(rootView, id);
      if (itemSmrz == null) {
        break missingId;
      }

      id = R.id.item_vip;
      LinearLayout itemVip = ViewBindings.findChildViewById(rootView, id);
      if (itemVip == null) {
        break missingId;
      }

      id = R.id.item_wallet;
      LinearLayout itemWallet = ViewBindings.findChildViewById(rootView, id);
      if (itemWallet == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // The ImageView lookups follow the same rule: a matching id on a view that is not an
      // ImageView fails with ClassCastException at assignment.
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_new_active;
      ImageView ivNewActive = ViewBindings.findChildViewById(rootView, id);
      if (ivNewActive == null) {
        break missingId;
      }

      id = R.id.iv_new_gift;
      ImageView ivNewGift = ViewBindings.findChildViewById(rootView, id);
      if (ivNewGift == null) {
        break missingId;
      }

      id = R.id.iv_new_photo_comment;
      ImageView ivNewPhotoComment = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPhotoComment == null) {
        break missingId;
      }

      id = R.id.iv_verified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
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

      id = R.id.tv_edit_sign;
      TextView tvEditSign = ViewBindings.findChildViewById(rootView, id);
      if (tvEditSign == null) {
        break missingId;
      }

      id = R.id.tv_follower_count;
      TextView tvFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerCount == null) {
        break missingId;
      }

      id = R.id.tv_following_count;
      TextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_video_auth;
      TextView tvVideoAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAuth == null) {
        break missingId;
      }

      id = R.id.tv_visitor_count;
      // Last required lookup; getting past this check without a break is the only way the method
      // returns a binding.
      TextView tvVisitorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorCount == null) {
        break missingId;
      }

      // The cast of the root to ScrollView happens only after all 40 child lookups succeed, so a
      // root of another class throws ClassCastException here instead of the missing-id exception.
      return new FragmentMainTabMyBinding((ScrollView) rootView, actionSignIn, divider14, divider15,
          divider25, divider26, divider27, divider28, divider29, divider30, divider31, divider32,
          divider33, divider34, divider35, itemActive, itemFeedback, itemGift, itemMyInfo,
          itemPhoto, itemSetting, itemShare, itemSmrz, itemVip, itemWallet, ivImg, ivNew,
          ivNewActive, ivNewGift, ivNewPhotoComment, ivVerified, ivVip, tvAge, tvBodyHeight,
          tvEditSign, tvFollowerCount, tvFollowingCount, tvNickname, tvTags, tvVideoAuth,
          tvVisitorCount);
    }
    // getResourceName gives the package:type/entry form, e.g. "com.evtemex.happysex:id/tv_age", so
    // the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException whichever view was missing; getResourceName
    // itself throws Resources.NotFoundException if the id has no resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
