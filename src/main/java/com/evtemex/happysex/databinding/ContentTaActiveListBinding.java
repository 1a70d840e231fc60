/*
 * Gives typed access to the content_ta_active_list layout: a RelativeLayout root plus a
 * RecyclerView, a SwipeRefreshLayout and a TextView found by id. Callers either inflate, which
 * builds the tree and then calls bind, or call bind on an existing tree. bind checks the three
 * children in order, throws a NullPointerException naming the first one absent, and otherwise
 * returns a holder whose fields are all set.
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

import com.evtemex.happysex.R;

public final class ContentTaActiveListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentDynamic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshWidget;

  @NonNull
  public final TextView tvMessage;

  private ContentTaActiveListBinding(@NonNull RelativeLayout rootView,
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
  public static ContentTaActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTaActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false keeps the parent's layout params on the root; the
    // explicit addView below does the attaching. A null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.content_ta_active_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTaActiveListBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides what is reported. If both swipe_refresh_widget and tv_message
    // are missing, the break happens while id holds swipe_refresh_widget, so only that one is
    // named.
    missingId: {
      RelativeLayout contentDynamic = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_widget;
      SwipeRefreshLayout swipeRefreshWidget = rootView.findViewById(R.id.swipe_refresh_widget);
      if (swipeRefreshWidget == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      return new ContentTaActiveListBinding((RelativeLayout) rootView, contentDynamic, recyclerView,
          swipeRefreshWidget, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
