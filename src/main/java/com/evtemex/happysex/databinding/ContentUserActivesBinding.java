/*
 * Binds the content_user_actives layout to typed fields for its list, refresh wrapper and message
 * text, and exposes its root RelativeLayout as contentDynamic as well. inflate creates the layout
 * and passes its root to bind. bind finds the three required children in order and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ContentUserActivesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object that getRoot returns, held under a second name.
   */
  @NonNull
  public final RelativeLayout contentDynamic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshWidget;

  @NonNull
  public final TextView tvMessage;

  private ContentUserActivesBinding(@NonNull RelativeLayout rootView,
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
  public static ContentUserActivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserActivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.content_user_actives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind casts the root to RelativeLayout before any lookup, so a root of another type fails with
   * ClassCastException even when all children exist.
   */
  @NonNull
  public static ContentUserActivesBinding bind(@NonNull View rootView) {
    // The root view itself is the content_dynamic layout.
    RelativeLayout contentDynamic = (RelativeLayout) rootView;

    int id;
    // A failed lookup breaks to the error path with id still set to the missing view's id; only
    // full success returns from inside the block.
    missingId: {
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

      // The root is passed twice, once as the private root and once as contentDynamic.
      return new ContentUserActivesBinding((RelativeLayout) rootView, contentDynamic, recyclerView,
          swipeRefreshWidget, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
