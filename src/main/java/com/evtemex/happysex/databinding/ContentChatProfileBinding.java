/*
 * Binds the content_chat_profile layout, whose root is a ScrollView, to six typed child-view
 * fields. Each inflate overload inflates the layout and delegates to bind. bind resolves the
 * children in declaration order and returns a binding only when all six exist. Otherwise it throws
 * a NullPointerException naming the first absent view.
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

public final class ContentChatProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout itemCleanHistory;

  @NonNull
  public final LinearLayout itemReport;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTags;

  /**
   * Private, so every instance goes through bind's null checks first.
   */
  private ContentChatProfileBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout itemCleanHistory, @NonNull LinearLayout itemReport,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivGender, @NonNull TextView tvNickname,
      @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.itemCleanHistory = itemCleanHistory;
    this.itemReport = itemReport;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.tvNickname = tvNickname;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChatProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChatProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but never attaching here keeps the parent's layout params on the root while
    // returning the root itself to bind.
    View root = inflater.inflate(R.layout.content_chat_profile, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pass a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChatProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block gives a single exit to the error path. Any null lookup jumps past the
    // constructor call.
    missingId: {
      id = R.id.item_clean_history;
      LinearLayout itemCleanHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemCleanHistory == null) {
        break missingId;
      }

      id = R.id.item_report;
      LinearLayout itemReport = ViewBindings.findChildViewById(rootView, id);
      if (itemReport == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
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

      // The root must be a ScrollView. Any other root type fails this cast with ClassCastException
      // after all six lookups succeed.
      return new ContentChatProfileBinding((ScrollView) rootView, itemCleanHistory, itemReport,
          ivAvatar, ivGender, tvNickname, tvTags);
    }
    // Example: if item_clean_history and item_report exist but iv_avatar does not, the loop stops
    // there and the message names iv_avatar's resource, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
