/*
 * Binds the fragment_recommend_users layout to typed fields: a FrameLayout root, a RecyclerView
 * and a SwipeRefreshLayout. inflate builds the tree from the layout and delegates to bind. bind
 * resolves both children by id, returning a binding when both exist and throwing otherwise. Each
 * binding holds final references into the single tree it was created from.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class FragmentRecommendUsersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshWidget;

  private FragmentRecommendUsersBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshWidget) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshWidget = swipeRefreshWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives suitable layout params. Attachment happens
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendUsersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The recycler is looked up before the refresh widget. If both are missing, only recyclerView
    // appears in the exception message.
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

      // The cast requires the layout's top-level view to be a FrameLayout.
      return new FragmentRecommendUsersBinding((FrameLayout) rootView, recyclerView,
          swipeRefreshWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
