/*
 * Binds the web view screen layout to typed fields: the root LinearLayout, the app bar as a nested
 * binding and the content area as a nested binding. Both inflate overloads funnel into bind, which
 * looks up app_bar and then content_view under the root. Each found view is converted by its
 * nested binding's bind. The first missing view throws a NullPointerException with its resource
 * name, and a root that is not a LinearLayout fails the cast.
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

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the shared app bar binding created from the app_bar child.
   */
  @NonNull
  public final Appbar2Binding appBar;

  @NonNull
  public final ContentWebViewBinding contentView;

  /**
   * This is the same object as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout mainContent;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull Appbar2Binding appBar,
      @NonNull ContentWebViewBinding contentView, @NonNull LinearLayout mainContent) {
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
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater. Attaching is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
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
      // If any required view is missing inside content_view, this nested bind throws and names
      // that inner ID.
      ContentWebViewBinding binding_contentView = ContentWebViewBinding.bind(contentView);

      LinearLayout mainContent = (LinearLayout) rootView;

      return new ActivityWebViewBinding((LinearLayout) rootView, binding_appBar, binding_contentView,
          mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
