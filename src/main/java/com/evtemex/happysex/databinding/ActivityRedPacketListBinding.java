/*
 * Binds the activity_red_packet_list layout. The three-argument inflate always inflates without
 * attaching, then adds the root to the parent if asked, then calls bind. bind resolves app_bar and
 * then content_view, turns each into its nested binding, and only then builds the immutable holder
 * around the root LinearLayout. Code that already has an inflated tree can call bind directly and
 * get the same result.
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
 * Binding for activity_red_packet_list; requires app_bar and content_view.
 */
public final class ActivityRedPacketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Appbar2Binding appBar;

  @NonNull
  public final ContentRedPacketListBinding contentView;

  private ActivityRedPacketListBinding(@NonNull LinearLayout rootView,
      @NonNull Appbar2Binding appBar, @NonNull ContentRedPacketListBinding contentView) {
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
  public static ActivityRedPacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_red_packet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches below rootView, not rootView itself. It returns null instead of
      // throwing, which is why each result is checked before it is handed to the nested bind.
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
      ContentRedPacketListBinding binding_contentView = ContentRedPacketListBinding.bind(contentView);

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with a
      // ClassCastException rather than with the missing-view message.
      return new ActivityRedPacketListBinding((LinearLayout) rootView, binding_appBar,
          binding_contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
