/*
 * Binds activity_password_reset, exposing its app bar and content area as nested bindings. Both
 * inflate overloads go through bind, which may also be called alone on an existing root. bind
 * looks up app_bar, then content_view, wraps each, and builds the instance from the root cast to
 * LinearLayout. A missing child stops the lookup and raises a NullPointerException that carries
 * the missing child's resource name.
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
 * Binding for activity_password_reset: the app bar and the included content view, both required.
 */
public final class ActivityPasswordResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Appbar2Binding appBar;

  @NonNull
  public final ContentPasswordResetBinding contentView;

  private ActivityPasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull Appbar2Binding appBar, @NonNull ContentPasswordResetBinding contentView) {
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
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout params; the explicit addView below is the
    // only place attaching happens.
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordResetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the construction to the throw after this block, with id left
    // on the view that was not found.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      Appbar2Binding binding_appBar = Appbar2Binding.bind(appBar);

      id = R.id.content_view;
      // If this lookup returns null, the app bar binding created just above is discarded and the
      // throw names content_view.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      ContentPasswordResetBinding binding_contentView =
          ContentPasswordResetBinding.bind(contentView);

      // Every required view has been found once control reaches this point.
      return new ActivityPasswordResetBinding((LinearLayout) rootView, binding_appBar,
          binding_contentView);
    }
    // getResourceName turns the integer id into its name, so the message names the view that the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
