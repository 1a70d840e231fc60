/*
 * Wraps the content_settings layout, a ScrollView root, and exposes eight LinearLayout rows and
 * one ImageView as typed fields. The inflate overloads delegate to bind. bind looks up all nine
 * children in the order the fields are declared, and only when every one is present does it build
 * the binding. Otherwise the first absent id is turned into its resource name and thrown as a
 * NullPointerException, so a layout change that drops or renames any of these ids fails at bind
 * time rather than later at a click handler.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout itemAbout;

  @NonNull
  public final LinearLayout itemBlackList;

  @NonNull
  public final LinearLayout itemDistrubSetting;

  @NonNull
  public final LinearLayout itemFeedback;

  @NonNull
  public final LinearLayout itemKf;

  @NonNull
  public final LinearLayout itemLogout;

  @NonNull
  public final LinearLayout itemMsgNotify;

  @NonNull
  public final LinearLayout itemSecurity;

  @NonNull
  public final ImageView ivVersionNew;

  /**
   * Private, so every instance comes from bind with all nine views already checked non-null.
   */
  private ContentSettingsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout itemAbout,
      @NonNull LinearLayout itemBlackList, @NonNull LinearLayout itemDistrubSetting,
      @NonNull LinearLayout itemFeedback, @NonNull LinearLayout itemKf,
      @NonNull LinearLayout itemLogout, @NonNull LinearLayout itemMsgNotify,
      @NonNull LinearLayout itemSecurity, @NonNull ImageView ivVersionNew) {
    this.rootView = rootView;
    this.itemAbout = itemAbout;
    this.itemBlackList = itemBlackList;
    this.itemDistrubSetting = itemDistrubSetting;
    this.itemFeedback = itemFeedback;
    this.itemKf = itemKf;
    this.itemLogout = itemLogout;
    this.itemMsgNotify = itemMsgNotify;
    this.itemSecurity = itemSecurity;
    this.ivVersionNew = ivVersionNew;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the returned view; with true, inflate would return parent
    // and bind would search the parent's tree instead.
    View root = inflater.inflate(R.layout.content_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here and skips construction. Because the order is fixed, a
    // layout missing item_feedback and item_logout reports item_feedback, and id still holds that
    // value at the throw.
    missingId: {
      id = R.id.item_about;
      LinearLayout itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_black_list;
      LinearLayout itemBlackList = ViewBindings.findChildViewById(rootView, id);
      if (itemBlackList == null) {
        break missingId;
      }

      id = R.id.item_distrub_setting;
      LinearLayout itemDistrubSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemDistrubSetting == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      LinearLayout itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_kf;
      LinearLayout itemKf = ViewBindings.findChildViewById(rootView, id);
      if (itemKf == null) {
        break missingId;
      }

      id = R.id.item_logout;
      LinearLayout itemLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.item_msg_notify;
      LinearLayout itemMsgNotify = ViewBindings.findChildViewById(rootView, id);
      if (itemMsgNotify == null) {
        break missingId;
      }

      id = R.id.item_security;
      LinearLayout itemSecurity = ViewBindings.findChildViewById(rootView, id);
      if (itemSecurity == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all eight rows are present.
      id = R.id.iv_version_new;
      ImageView ivVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionNew == null) {
        break missingId;
      }

      // The layout root must be a ScrollView, or this cast throws ClassCastException.
      return new ContentSettingsBinding((ScrollView) rootView, itemAbout, itemBlackList,
          itemDistrubSetting, itemFeedback, itemKf, itemLogout, itemMsgNotify, itemSecurity,
          ivVersionNew);
    }
    // getResourceName turns the numeric id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
