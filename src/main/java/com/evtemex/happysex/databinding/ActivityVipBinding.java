/*
 * Binds the VIP screen layout to typed fields: a nested app bar binding, a nested content binding
 * and the root LinearLayout. bind finds the two included children under the root and hands each
 * one to its own binding's bind. A failure inside either nested layout therefore throws from that
 * nested bind and names the nested child's ID. Both inflate paths end in bind, and the root must
 * be a LinearLayout because of the casts.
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

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Appbar2Binding appBar;

  @NonNull
  public final ContentVipBinding contentView;

  @NonNull
  public final LinearLayout mainContent;

  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull Appbar2Binding appBar,
      @NonNull ContentVipBinding contentView, @NonNull LinearLayout mainContent) {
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
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, so a null
    // parent with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // This is built before the content lookup, so a broken app bar layout fails first even when
      // content_view is also missing.
      Appbar2Binding binding_appBar = Appbar2Binding.bind(appBar);

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      ContentVipBinding binding_contentView = ContentVipBinding.bind(contentView);

      // mainContent is the root itself under a second name, not a separate child, so it needs no
      // lookup or null check.
      LinearLayout mainContent = (LinearLayout) rootView;

      return new ActivityVipBinding((LinearLayout) rootView, binding_appBar, binding_contentView,
          mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
