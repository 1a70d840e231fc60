/*
 * Binds the content_user_info_new layout to thirty-six typed view fields plus its LinearLayout
 * root, so callers reach each view without their own findViewById calls. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every child by id in a fixed order
 * and builds one instance through the private constructor only when all are found. The first id
 * with no matching view stops the search and raises a NullPointerException carrying its resource
 * name. No view here is optional: every field is non-null once an instance exists.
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
import com.evtemex.happysex.ui.view.AudioStripView;

/**
 * All fields are final and set only in the private constructor, so each newly inflated tree needs
 * its own binding.
 */
public final class ContentUserInfoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioStripView audioStripView;

  /**
   * Typed as TextView, so only TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView btnFollowing;

  @NonNull
  public final TextView btnGift;

  /**
   * The seven divider fields are typed as plain View, so only View members such as setVisibility
   * are reachable without a cast.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  /**
   * hiButton, sendButton and the four item holders are FrameLayouts that can take child views;
   * itemLastLoginTime is the one LinearLayout among the containers.
   */
  @NonNull
  public final FrameLayout hiButton;

  @NonNull
  public final FrameLayout itemActiveContent;

  @NonNull
  public final FrameLayout itemGiftContainer;

  @NonNull
  public final LinearLayout itemLastLoginTime;

  @NonNull
  public final FrameLayout itemPrivatePhotosContainer;

  @NonNull
  public final FrameLayout itemPublicPhotoList;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivUserVideo;

  @NonNull
  public final ImageView ivVerifiedFlag;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final FrameLayout sendButton;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvAudioSignEmpty;

  @NonNull
  public final TextView tvContactsPhone;

  @NonNull
  public final TextView tvContactsQq;

  @NonNull
  public final TextView tvContactsWx;

  @NonNull
  public final TextView tvGenderAgeText;

  @NonNull
  public final TextView tvGiftListEmpty;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvMoreActive;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhotoPriv;

  @NonNull
  public final TextView tvPrivatePhotos;

  @NonNull
  public final TextView tvTags;

  /**
   * Private, so the only way to build an instance is through bind after every lookup has
   * succeeded. The argument order must match what bind passes, because many arguments share the
   * type TextView or View and a swap would still compile.
   */
  private ContentUserInfoNewBinding(@NonNull LinearLayout rootView,
      @NonNull AudioStripView audioStripView, @NonNull TextView btnFollowing,
      @NonNull TextView btnGift, @NonNull View divider10, @NonNull View divider2,
      @NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
      @NonNull View divider8, @NonNull View divider9, @NonNull FrameLayout hiButton,
      @NonNull FrameLayout itemActiveContent, @NonNull FrameLayout itemGiftContainer,
      @NonNull LinearLayout itemLastLoginTime,
      @NonNull FrameLayout itemPrivatePhotosContainer,
      @NonNull FrameLayout itemPublicPhotoList, @NonNull ImageView ivAvatar3,
      @NonNull ImageView ivUserVideo, @NonNull ImageView ivVerifiedFlag,
      @NonNull ImageView ivVipFlag, @NonNull FrameLayout sendButton, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView tvAudioSignEmpty,
      @NonNull TextView tvContactsPhone, @NonNull TextView tvContactsQq,
      @NonNull TextView tvContactsWx, @NonNull TextView tvGenderAgeText,
      @NonNull TextView tvGiftListEmpty, @NonNull TextView tvIntro, @NonNull TextView tvLastTime,
      @NonNull TextView tvMoreActive, @NonNull TextView tvNickname, @NonNull TextView tvPhotoPriv,
      @NonNull TextView tvPrivatePhotos, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.audioStripView = audioStripView;
    this.btnFollowing = btnFollowing;
    this.btnGift = btnGift;
    this.divider10 = divider10;
    this.divider2 = divider2;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.hiButton = hiButton;
    this.itemActiveContent = itemActiveContent;
    this.itemGiftContainer = itemGiftContainer;
    this.itemLastLoginTime = itemLastLoginTime;
    this.itemPrivatePhotosContainer = itemPrivatePhotosContainer;
    this.itemPublicPhotoList = itemPublicPhotoList;
    this.ivAvatar3 = ivAvatar3;
    this.ivUserVideo = ivUserVideo;
    this.ivVerifiedFlag = ivVerifiedFlag;
    this.ivVipFlag = ivVipFlag;
    this.sendButton = sendButton;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvAudioSignEmpty = tvAudioSignEmpty;
    this.tvContactsPhone = tvContactsPhone;
    this.tvContactsQq = tvContactsQq;
    this.tvContactsWx = tvContactsWx;
    this.tvGenderAgeText = tvGenderAgeText;
    this.tvGiftListEmpty = tvGiftListEmpty;
    this.tvIntro = tvIntro;
    this.tvLastTime = tvLastTime;
    this.tvMoreActive = tvMoreActive;
    this.tvNickname = tvNickname;
    this.tvPhotoPriv = tvPhotoPriv;
    this.tvPrivatePhotos = tvPrivatePhotos;
    this.tvTags = tvTags;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUserInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root; bind casts it
    // to LinearLayout and would fail on a parent returned by an attaching inflate.
    View root = inflater.inflate(R.layout.content_user_info_new, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // All checking happens in bind, so both inflate overloads and a direct bind on an existing
    // view fail the same way on a mismatched layout.
    return bind(root);
  }

  @NonNull
  public static ContentUserInfoNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id still naming the view that was not found; success returns
    // from inside, so the lines after the block run only on failure.
    missingId: {
      // Because the checks run in this order, only the first missing view is reported. If both
      // divider2 and tv_tags are absent, the message names divider2, and only after that is fixed
      // would a second bind name tv_tags.
      id = R.id.audioStripView;
      AudioStripView audioStripView = ViewBindings.findChildViewById(rootView, id);
      if (audioStripView == null) {
        break missingId;
      }

      id = R.id.btn_following;
      TextView btnFollowing = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowing == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      TextView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      // Dividers are required like every other view; removing any of them from the layout makes
      // bind throw.
      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.hi_button;
      FrameLayout hiButton = ViewBindings.findChildViewById(rootView, id);
      if (hiButton == null) {
        break missingId;
      }

      id = R.id.item_active_content;
      FrameLayout itemActiveContent = ViewBindings.findChildViewById(rootView, id);
      if (itemActiveContent == null) {
        break missingId;
      }

      id = R.id.item_gift_container;
      FrameLayout itemGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftContainer == null) {
        break missingId;
      }

      id = R.id.item_last_login_time;
      LinearLayout itemLastLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLastLoginTime == null) {
        break missingId;
      }

      id = R.id.item_private_photos_container;
      FrameLayout itemPrivatePhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivatePhotosContainer == null) {
        break missingId;
      }

      id = R.id.item_public_photo_list;
      FrameLayout itemPublicPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (itemPublicPhotoList == null) {
        break missingId;
      }

      // The id iv_avatar_3 is spelled differently from the field ivAvatar3; the field receives
      // whatever view carries that id.
      id = R.id.iv_avatar_3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_user_video;
      ImageView ivUserVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVideo == null) {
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

      id = R.id.send_button;
      FrameLayout sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // This id is in camel case, unlike the underscore ids around it, and the R.id reference must
      // use exactly this spelling.
      id = R.id.tvAudioSignEmpty;
      TextView tvAudioSignEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSignEmpty == null) {
        break missingId;
      }

      // The three contact TextViews are checked separately, so the layout must keep all three for
      // bind to succeed.
      id = R.id.tv_contacts_phone;
      TextView tvContactsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsPhone == null) {
        break missingId;
      }

      id = R.id.tv_contacts_qq;
      TextView tvContactsQq = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsQq == null) {
        break missingId;
      }

      id = R.id.tv_contacts_wx;
      TextView tvContactsWx = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsWx == null) {
        break missingId;
      }

      id = R.id.tv_gender_age_text;
      TextView tvGenderAgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAgeText == null) {
        break missingId;
      }

      id = R.id.tv_gift_list_empty;
      TextView tvGiftListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftListEmpty == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_more_active;
      TextView tvMoreActive = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreActive == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_photo_priv;
      TextView tvPhotoPriv = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoPriv == null) {
        break missingId;
      }

      id = R.id.tv_private_photos;
      TextView tvPrivatePhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePhotos == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all children are found, so a root of another
      // type fails here with ClassCastException, not with the missing-view message.
      return new ContentUserInfoNewBinding((LinearLayout) rootView, audioStripView, btnFollowing,
          btnGift, divider10, divider2, divider5, divider6, divider7, divider8, divider9, hiButton,
          itemActiveContent, itemGiftContainer, itemLastLoginTime, itemPrivatePhotosContainer,
          itemPublicPhotoList, ivAvatar3, ivUserVideo, ivVerifiedFlag, ivVipFlag, sendButton,
          textView6, textView7, tvAudioSignEmpty, tvContactsPhone, tvContactsQq, tvContactsWx,
          tvGenderAgeText, tvGiftListEmpty, tvIntro, tvLastTime, tvMoreActive, tvNickname,
          tvPhotoPriv, tvPrivatePhotos, tvTags);
    }
    // Converts the numeric id of the first missing view into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that want to handle a mismatched layout
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
