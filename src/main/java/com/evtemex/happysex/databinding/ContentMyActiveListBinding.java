/*
 * Wraps the content_my_active_list layout so callers reach its RelativeLayout root, a
 * RecyclerView, a SwipeRefreshLayout and a TextView through typed fields instead of repeated
 * findViewById calls. Either inflate overload builds the view tree and hands it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks up each child in turn and throws
 * before building anything if one is missing, so every field of a returned binding is non-null and
 * fixed.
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

public final class ContentMyActiveListBinding implements ViewBinding {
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

  private ContentMyActiveListBinding(@NonNull RelativeLayout rootView,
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
  public static ContentMyActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMyActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root pick up the parent's layout
    // params, and the addView below attaches it only when asked. Passing attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.content_my_active_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyActiveListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor. Because id is set before
    // each search, it holds the id that failed. For example, a missing tv_message gives a message
    // ending in package:id/tv_message.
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

      return new ContentMyActiveListBinding((RelativeLayout) rootView, contentDynamic,
          recyclerView, swipeRefreshWidget, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
