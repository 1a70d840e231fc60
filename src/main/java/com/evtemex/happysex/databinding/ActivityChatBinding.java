/*
 * Maps the activity_chat layout onto a LinearLayout root, a chat app bar and a content area, the
 * last two as nested bindings. inflate creates the tree and hands it to bind, which finds both
 * children and builds the holder. Unlike the screens that use app_bar, this one looks up the child
 * by the id appbar, so a layout that uses app_bar here fails the first lookup.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

/**
 * Binding for activity_chat; requires appbar and content_view.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarChatBinding appbar;

  @NonNull
  public final ContentChatBinding contentView;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull AppbarChatBinding appbar,
      @NonNull ContentChatBinding contentView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is tried first, so if the layout lacks it the error names appbar whether or not
      // content_view exists.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppbarChatBinding binding_appbar = AppbarChatBinding.bind(appbar);

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      ContentChatBinding binding_contentView = ContentChatBinding.bind(contentView);

      // No separate field keeps the root here; getRoot is the only way to reach it.
      return new ActivityChatBinding((LinearLayout) rootView, binding_appbar, binding_contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
