/*
 * Wraps the content_my_actives layout: a RelativeLayout root holding a list, a swipe-to-refresh
 * wrapper and a message text. inflate() builds the tree and passes it to bind(), which checks
 * three child ids in order and throws a NullPointerException naming the first one absent. The root
 * itself is exposed twice, as getRoot() and as contentDynamic.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentMyActivesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout contentDynamic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshWidget;

  @NonNull
  public final TextView tvMessage;

  private ContentMyActivesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentDynamic, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshWidget, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.contentDynamic = contentDynamic;
    this.recyclerView = recyclerView;
    this.swipeRefreshWidget = swipeRefreshWidget;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMyActivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMyActivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root comes back. If attachToParent is true, the
    // root is then added to parent by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.content_my_actives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyActivesBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // No lookup is done here; the root is cast directly, so this entry can never be the missing
      // one. A root that is not a RelativeLayout fails with ClassCastException instead.
      RelativeLayout contentDynamic = (RelativeLayout) rootView;

      // Checked first, so if both this and tv_message are absent, the error names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_widget;
      SwipeRefreshLayout swipeRefreshWidget = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshWidget == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ContentMyActivesBinding((RelativeLayout) rootView, contentDynamic, recyclerView,
          swipeRefreshWidget, tvMessage);
    }
    // Only reached after a break, with id still set to the id that failed, which getResourceName
    // expands into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
