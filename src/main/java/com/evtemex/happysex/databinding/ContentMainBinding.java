/*
 * Gives typed access to a main screen whose LinearLayout root holds a divider view, a FrameLayout
 * container and a material TabLayout. inflate builds the content_main layout and hands its root to
 * bind, which can also be called on a view tree that already exists. bind resolves the three
 * children in order, divider first, and builds the binding only when all of them are found. A
 * missing child is reported through a NullPointerException that carries the resource name.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;
import com.google.android.material.tabs.TabLayout;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view with the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * FrameLayout found by the main_fragments_container id.
   */
  @NonNull
  public final FrameLayout mainFragmentsContainer;

  @NonNull
  public final TabLayout tabLayout;

  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FrameLayout mainFragmentsContainer, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.mainFragmentsContainer = mainFragmentsContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater does not attach the root, but a non-null parent still shapes its
    // layout params; addView below does the attaching.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      // Dereferences parent, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.main_fragments_container;
      FrameLayout mainFragmentsContainer = rootView.findViewById(id);
      if (mainFragmentsContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ContentMainBinding((LinearLayout) rootView, divider, mainFragmentsContainer,
          tabLayout);
    }
    // id names the child whose lookup returned null. For example, a layout lacking tabLayout
    // passes the first two checks and stops with id equal to R.id.tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
