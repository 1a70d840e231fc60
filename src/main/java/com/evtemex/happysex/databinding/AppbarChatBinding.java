/*
 * Binds the chat app bar layout to typed fields: back container and icon, overflow icon, two text
 * menu items, an avatar image and a nickname text. Callers build it with inflate, which always
 * ends in bind, or with bind on an existing view. bind looks up the seven children in declaration
 * order and stops at the first null, reporting that view's resource name in a
 * NullPointerException. The root must be a LinearLayout, and every field of a constructed instance
 * is non-null.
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

public final class AppbarChatBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final ImageView actionBackIcon;

  @NonNull
  public final ImageView actionMenuMore;

  @NonNull
  public final TextView actionTextMenu1;

  @NonNull
  public final TextView actionTextMenu2;

  /**
   * The avatar and nickname views take the place of a title text in this layout.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  private AppbarChatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionBack,
      @NonNull ImageView actionBackIcon, @NonNull ImageView actionMenuMore,
      @NonNull TextView actionTextMenu1, @NonNull TextView actionTextMenu2,
      @NonNull ImageView ivAvatar, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBackIcon = actionBackIcon;
    this.actionMenuMore = actionMenuMore;
    this.actionTextMenu1 = actionTextMenu1;
    this.actionTextMenu2 = actionTextMenu2;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root: no parent to take layout params from and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attaching under this method's control through addView. With
    // attachToParent set to true, a null parent fails at that call.
    View root = inflater.inflate(R.layout.appbar_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarChatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.action_back;
      // Each lookup is assigned to a concrete widget type. A view found under the right ID but of
      // another class throws a ClassCastException at the assignment instead of reaching the
      // missing-ID report.
      FrameLayout actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_back_icon;
      ImageView actionBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionBackIcon == null) {
        break missingId;
      }

      id = R.id.action_menu_more;
      ImageView actionMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuMore == null) {
        break missingId;
      }

      id = R.id.action_text_menu_1;
      TextView actionTextMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (actionTextMenu1 == null) {
        break missingId;
      }

      id = R.id.action_text_menu_2;
      TextView actionTextMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (actionTextMenu2 == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that it always names the view currently being
      // searched for.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The constructor runs only after all seven views are found, so no field is ever null.
      return new AppbarChatBinding((LinearLayout) rootView, actionBack, actionBackIcon,
          actionMenuMore, actionTextMenu1, actionTextMenu2, ivAvatar, tvNickname);
    }
    // For example, if the five action views exist but iv_avatar does not, id equals R.id.iv_avatar
    // here. The message then ends with a name of the form package:id/iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
