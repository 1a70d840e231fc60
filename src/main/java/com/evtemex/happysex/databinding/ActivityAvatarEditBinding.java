/*
 * Builds a typed view holder for the activity_avatar_edit layout, either from a fresh inflation or
 * from an existing tree. inflate creates the tree and passes it on, and bind finds the app bar and
 * content children, wraps each in a nested binding and stores the root. Once built, the fields
 * never change. A missing child stops the build with an exception instead of returning a partial
 * holder.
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
 * Binding for activity_avatar_edit; the app bar and content area are held as nested bindings, and mainContent is the root.
 */
public final class ActivityAvatarEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Appbar2Binding appBar;

  @NonNull
  public final ContentAvatarEditBinding contentView;

  @NonNull
  public final LinearLayout mainContent;

  private ActivityAvatarEditBinding(@NonNull LinearLayout rootView, @NonNull Appbar2Binding appBar,
      @NonNull ContentAvatarEditBinding contentView, @NonNull LinearLayout mainContent) {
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
  public static ActivityAvatarEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere and the caller must
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_avatar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // The app bar is looked up first, so when both children are absent the message names
      // app_bar, not content_view.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      Appbar2Binding binding_appBar = Appbar2Binding.bind(appBar);

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      ContentAvatarEditBinding binding_contentView = ContentAvatarEditBinding.bind(contentView);

      // This is the same object as the rootView argument; if the root is not a LinearLayout, this
      // cast throws before any holder is made.
      LinearLayout mainContent = (LinearLayout) rootView;

      return new ActivityAvatarEditBinding((LinearLayout) rootView, binding_appBar,
          binding_contentView, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
