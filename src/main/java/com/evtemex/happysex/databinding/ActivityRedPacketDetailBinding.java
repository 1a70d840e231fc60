/*
 * Binds activity_red_packet_detail, holding its app bar and content area as nested bindings. The
 * inflate overloads create the root and then delegate to bind, which alone constructs instances.
 * bind looks up the two children in order, and if one is missing it stops and raises an exception
 * naming that child. A returned binding is never missing either view.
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
 * Binding for activity_red_packet_detail; requires app_bar and content_view.
 */
public final class ActivityRedPacketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Appbar2Binding appBar;

  @NonNull
  public final ContentRedPacketDetailBinding contentView;

  private ActivityRedPacketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Appbar2Binding appBar, @NonNull ContentRedPacketDetailBinding contentView) {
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
  public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent so layout params match it, but attachToRoot is false;
    // attaching is done by hand below, only on request.
    View root = inflater.inflate(R.layout.activity_red_packet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block bypasses the return and goes to the throw, with id set to the
    // failing lookup.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      Appbar2Binding binding_appBar = Appbar2Binding.bind(appBar);

      id = R.id.content_view;
      // A null here means app_bar was found but content_view was not; the partly built app bar
      // binding is dropped.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      ContentRedPacketDetailBinding binding_contentView = ContentRedPacketDetailBinding.bind(contentView);

      // Requires a LinearLayout root; any other root type fails at this cast.
      return new ActivityRedPacketDetailBinding((LinearLayout) rootView, binding_appBar,
          binding_contentView);
    }
    // getResourceName turns the integer id into its name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
