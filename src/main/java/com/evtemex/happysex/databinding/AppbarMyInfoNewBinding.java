/*
 * Gives typed access to a toolbar layout whose root is a TToolbar holding a back FrameLayout, a
 * menu ImageView, two text menu TextViews and a title TextView. inflate builds the
 * appbar_my_info_new layout and passes its root to bind, or a caller can bind a tree that already
 * exists. bind checks the five children in a fixed order and stops at the first missing one, so a
 * returned binding has every field set. The root is exposed twice, as getRoot and as appBar, and
 * both refer to one TToolbar.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.widget.TToolbar;

public final class AppbarMyInfoNewBinding implements ViewBinding {
  @NonNull
  private final TToolbar rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final ImageView actionMenuMore;

  @NonNull
  public final TextView actionTextMenu1;

  @NonNull
  public final TextView actionTextMenu2;

  @NonNull
  public final TextView actionTitle;

  /**
   * Not a child: bind fills this field with the root view itself, so code using appBar changes the
   * same view that getRoot returns.
   */
  @NonNull
  public final TToolbar appBar;

  private AppbarMyInfoNewBinding(@NonNull TToolbar rootView, @NonNull FrameLayout actionBack,
      @NonNull ImageView actionMenuMore, @NonNull TextView actionTextMenu1,
      @NonNull TextView actionTextMenu2, @NonNull TextView actionTitle,
      @NonNull TToolbar appBar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionMenuMore = actionMenuMore;
    this.actionTextMenu1 = actionTextMenu1;
    this.actionTextMenu2 = actionTextMenu2;
    this.actionTitle = actionTitle;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public TToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarMyInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or container layout params; the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarMyInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while a non-null parent still shapes its
    // layout params; addView below does the attaching.
    View root = inflater.inflate(R.layout.appbar_my_info_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarMyInfoNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_menu_more;
      ImageView actionMenuMore = rootView.findViewById(id);
      if (actionMenuMore == null) {
        break missingId;
      }

      id = R.id.action_text_menu_1;
      TextView actionTextMenu1 = rootView.findViewById(id);
      if (actionTextMenu1 == null) {
        break missingId;
      }

      id = R.id.action_text_menu_2;
      TextView actionTextMenu2 = rootView.findViewById(id);
      if (actionTextMenu2 == null) {
        break missingId;
      }

      id = R.id.action_title;
      TextView actionTitle = rootView.findViewById(id);
      if (actionTitle == null) {
        break missingId;
      }

      // No lookup is done for appBar, so it cannot cause the missing-view path; a root that is not
      // a TToolbar fails here with ClassCastException.
      TToolbar appBar = (TToolbar) rootView;

      return new AppbarMyInfoNewBinding((TToolbar) rootView, actionBack, actionMenuMore,
          actionTextMenu1, actionTextMenu2, actionTitle, appBar);
    }
    // id names the last resource tried, which is the one that was missing, so the message points
    // at a single absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
