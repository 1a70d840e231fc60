/*
 * Builds a holder with typed fields for the activity_check_in layout, either from a fresh
 * inflation or from a tree that already exists. bind does all the checking: it requires the
 * app_bar and content_view children, wraps each in its nested binding and casts the root. The
 * holder is immutable and is returned only when every lookup has succeeded.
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
 * Binding for activity_check_in; the app bar and content area are held as nested bindings, and mainContent is the root.
 */
public final class ActivityCheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Appbar2Binding appBar;

  @NonNull
  public final ContentCheckInBinding contentView;

  @NonNull
  public final LinearLayout mainContent;

  private ActivityCheckInBinding(@NonNull LinearLayout rootView, @NonNull Appbar2Binding appBar,
      @NonNull ContentCheckInBinding contentView, @NonNull LinearLayout mainContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentView = contentView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching, which leaves the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        // The break exits the labelled block with id still set to app_bar, so the throw below
        // reports that view.
        break missingId;
      }
      Appbar2Binding binding_appBar = Appbar2Binding.bind(appBar);

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      ContentCheckInBinding binding_contentView = ContentCheckInBinding.bind(contentView);

      // mainContent is the same LinearLayout as rootView, not a separate child.
      LinearLayout mainContent = (LinearLayout) rootView;

      return new ActivityCheckInBinding((LinearLayout) rootView, binding_appBar,
          binding_contentView, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
