/*
 * Binds the activity_user_info_new layout. Its app_bar child is wrapped in
 * AppbarUserInfoNewBinding, a different app bar binding from the shared Appbar2Binding, and
 * content_view is wrapped in ContentUserInfoNewBinding. inflate always ends in bind, which checks
 * app_bar and then content_view, builds each nested binding, and returns the holder or throws
 * naming the first missing ID.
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

public final class ActivityUserInfoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarUserInfoNewBinding appBar;

  @NonNull
  public final ContentUserInfoNewBinding contentView;

  private ActivityUserInfoNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppbarUserInfoNewBinding appBar, @NonNull ContentUserInfoNewBinding contentView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards means the value passed to bind is always the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_user_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Resolving the app bar's inner views is left to AppbarUserInfoNewBinding.bind. This method
      // only ensures that the included container exists.
      AppbarUserInfoNewBinding binding_appBar = AppbarUserInfoNewBinding.bind(appBar);

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      ContentUserInfoNewBinding binding_contentView = ContentUserInfoNewBinding.bind(contentView);

      // The cast assumes the root is a LinearLayout. A different root type fails here with a
      // ClassCastException.
      return new ActivityUserInfoNewBinding((LinearLayout) rootView, binding_appBar,
          binding_contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
