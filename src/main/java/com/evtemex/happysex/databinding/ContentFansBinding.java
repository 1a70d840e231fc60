/*
 * Binds the content_fans layout, rooted at a RelativeLayout, to a RecyclerView and a TextView. The
 * root is also exposed as contentBlackList. Both inflate methods feed the inflated root to bind,
 * which checks the two children in order. A NullPointerException naming the first missing one is
 * thrown in place of a binding.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentFansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root view, not a separate child. getRoot() and this field return one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentBlackList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, and every instance is built by bind after its lookups pass.
   */
  private ContentFansBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentBlackList, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.contentBlackList = contentBlackList;
    this.recyclerView = recyclerView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false returns the layout root for bind while still letting parent set its
    // layout params.
    View root = inflater.inflate(R.layout.content_fans, parent, false);
    // When true, parent cannot be null, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFansBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Casts the root before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout contentBlackList = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ContentFansBinding((RelativeLayout) rootView, contentBlackList, recyclerView,
          tvMessage);
    }
    // Example: if recyclerView is found but tv_message is not, id holds R.id.tv_message, so that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
