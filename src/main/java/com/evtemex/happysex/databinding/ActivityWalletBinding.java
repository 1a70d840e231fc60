/*
 * Binds the wallet screen layout to typed fields, holding nested bindings for its app bar and
 * content sections plus the root LinearLayout. Callers get an instance from inflate or bind. bind
 * checks app_bar first and content_view second, and each found view goes through its nested
 * binding's own bind. The first absent view anywhere on that path ends the call with a
 * NullPointerException carrying its resource name.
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

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed wrapper for the app_bar child, reused from the shared app bar binding.
   */
  @NonNull
  public final Appbar2Binding appBar;

  @NonNull
  public final ContentWalletBinding contentView;

  @NonNull
  public final LinearLayout mainContent;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull Appbar2Binding appBar,
      @NonNull ContentWalletBinding contentView, @NonNull LinearLayout mainContent) {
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
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that creates a detached root, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The explicit addView that follows requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // A missing view inside the app bar throws here with the inner view's ID, not app_bar's.
      Appbar2Binding binding_appBar = Appbar2Binding.bind(appBar);

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      ContentWalletBinding binding_contentView = ContentWalletBinding.bind(contentView);

      // This is the root cast again rather than a child lookup, so mainContent and getRoot()
      // return the same view.
      LinearLayout mainContent = (LinearLayout) rootView;

      return new ActivityWalletBinding((LinearLayout) rootView, binding_appBar, binding_contentView,
          mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
