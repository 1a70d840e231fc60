/*
 * Binds activity_password_change, exposing its app bar and content area as nested bindings. The
 * one-argument inflate delegates to the three-argument form, which inflates the layout, optionally
 * adds it to the parent, and calls bind. bind finds both children under the root, wraps them, and
 * constructs the binding. If either child is missing it throws, and the exception names the first
 * missing child.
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
 * Binding for activity_password_change: the app bar and the included content view, both required.
 */
public final class ActivityPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Appbar2Binding appBar;

  @NonNull
  public final ContentPasswordChangeBinding contentView;

  private ActivityPasswordChangeBinding(@NonNull LinearLayout rootView,
      @NonNull Appbar2Binding appBar, @NonNull ContentPasswordChangeBinding contentView) {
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
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the root gets suitable layout params, but
    // attachToRoot is false; attaching is done by hand below only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordChangeBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, control leaves this block, and id still holds the id of the missing
    // view for the message below.
    missingId: {
      // app_bar is looked up before content_view, which sets which id is reported when both are
      // absent.
      id = R.id.app_bar;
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
      ContentPasswordChangeBinding binding_contentView =
          ContentPasswordChangeBinding.bind(contentView);

      // The cast requires the layout root to be a LinearLayout; any other root fails here with
      // ClassCastException.
      return new ActivityPasswordChangeBinding((LinearLayout) rootView, binding_appBar,
          binding_contentView);
    }
    // The numeric id is turned into its resource name, so the message reads as the id name rather
    // than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
