/*
 * Binds the content_my_info_new profile-editing layout: a ScrollView root with nine row
 * containers, one avatar ImageView and eight TextViews that show values. inflate() builds the tree
 * and passes it to bind(), which checks all eighteen ids in a fixed order. bind() either returns
 * an object whose fields are all non-null, or throws a NullPointerException naming the first
 * absent id. Each row LinearLayout has a TextView partner holding its value, apart from
 * itemAvatar, whose picture sits in ivAvatar2.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentMyInfoNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The item* fields are the row containers. Their values are shown by the matching tv* fields,
   * and for the avatar row by ivAvatar2.
   */
  @NonNull
  public final LinearLayout itemAvatar;

  @NonNull
  public final LinearLayout itemBirthday;

  @NonNull
  public final LinearLayout itemBodyHeight;

  @NonNull
  public final LinearLayout itemGender;

  @NonNull
  public final LinearLayout itemLocation;

  @NonNull
  public final LinearLayout itemNickname;

  @NonNull
  public final LinearLayout itemQq;

  @NonNull
  public final LinearLayout itemTags;

  @NonNull
  public final LinearLayout itemWx;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBodyHeight;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvWx;

  /**
   * Private, so instances exist only through bind() and carry all eighteen views non-null.
   */
  private ContentMyInfoNewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout itemAvatar, @NonNull LinearLayout itemBirthday,
      @NonNull LinearLayout itemBodyHeight, @NonNull LinearLayout itemGender,
      @NonNull LinearLayout itemLocation, @NonNull LinearLayout itemNickname,
      @NonNull LinearLayout itemQq, @NonNull LinearLayout itemTags, @NonNull LinearLayout itemWx,
      @NonNull ImageView ivAvatar2, @NonNull TextView tvBirthday, @NonNull TextView tvBodyHeight,
      @NonNull TextView tvGender, @NonNull TextView tvLocation, @NonNull TextView tvNickname,
      @NonNull TextView tvQq, @NonNull TextView tvTags, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemBirthday = itemBirthday;
    this.itemBodyHeight = itemBodyHeight;
    this.itemGender = itemGender;
    this.itemLocation = itemLocation;
    this.itemNickname = itemNickname;
    this.itemQq = itemQq;
    this.itemTags = itemTags;
    this.itemWx = itemWx;
    this.ivAvatar2 = ivAvatar2;
    this.tvBirthday = tvBirthday;
    this.tvBodyHeight = tvBodyHeight;
    this.tvGender = tvGender;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvQq = tvQq;
    this.tvTags = tvTags;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMyInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMyInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then attaches by hand when asked. The return is therefore always
    // the ScrollView root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.content_my_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyInfoNewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // All row containers are checked first, then ivAvatar2, then the text views, and the first
    // null ends the search. For example, a layout lacking both item_qq and tv_qq reports item_qq,
    // because rows come before their texts.
    missingId: {
      id = R.id.item_avatar;
      LinearLayout itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_birthday;
      LinearLayout itemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.item_body_height;
      LinearLayout itemBodyHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemBodyHeight == null) {
        break missingId;
      }

      id = R.id.item_gender;
      LinearLayout itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.item_location;
      LinearLayout itemLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      LinearLayout itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_qq;
      LinearLayout itemQq = ViewBindings.findChildViewById(rootView, id);
      if (itemQq == null) {
        break missingId;
      }

      id = R.id.item_tags;
      LinearLayout itemTags = ViewBindings.findChildViewById(rootView, id);
      if (itemTags == null) {
        break missingId;
      }

      id = R.id.item_wx;
      LinearLayout itemWx = ViewBindings.findChildViewById(rootView, id);
      if (itemWx == null) {
        break missingId;
      }

      // The id is iv_avatar_2 in the layout, while the field is spelled ivAvatar2.
      id = R.id.iv_avatar_2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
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

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast assumes a ScrollView root and
      // throws ClassCastException otherwise.
      return new ContentMyInfoNewBinding((ScrollView) rootView, itemAvatar, itemBirthday,
          itemBodyHeight, itemGender, itemLocation, itemNickname, itemQq, itemTags, itemWx,
          ivAvatar2, tvBirthday, tvBodyHeight, tvGender, tvLocation, tvNickname, tvQq, tvTags,
          tvWx);
    }
    // Reached only by a break, and getResourceName expands the failed int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
