/*
 * Wraps the content_search layout, a FrameLayout root holding one required FrameLayout,
 * search_container, exposed as a typed field. Both inflate overloads end in bind. bind returns the
 * binding when the container is found and otherwise throws a NullPointerException with the id's
 * resource name.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtemex.happysex.R;

public final class ContentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout searchContainer;

  private ContentSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout searchContainer) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.content_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSearchBinding bind(@NonNull View rootView) {
    // Only one child is required, so a missing one throws immediately without a labeled block.
    int id = R.id.search_container;
    FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
    if (searchContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the root itself to be a FrameLayout.
    return new ContentSearchBinding((FrameLayout) rootView, searchContainer);
  }
}
