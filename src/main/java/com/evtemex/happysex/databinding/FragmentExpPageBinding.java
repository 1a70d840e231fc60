/*
 * Holds the fragment_exp_page layout: a FrameLayout root containing a GridView and a RecyclerView,
 * both required. inflate builds the tree and calls bind, which checks expGridView first and
 * recyclerView second. The first one not found is named in a NullPointerException; otherwise a
 * holder with both fields set is returned.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class FragmentExpPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView expGridView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentExpPageBinding(@NonNull FrameLayout rootView, @NonNull GridView expGridView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.expGridView = expGridView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only sets layout params. Attaching is done below on request, and addView
    // throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_exp_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpPageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current search, so a missing recyclerView is reported as recyclerView even
    // though expGridView was found first.
    missingId: {
      id = R.id.expGridView;
      GridView expGridView = rootView.findViewById(R.id.expGridView);
      if (expGridView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root and throws ClassCastException otherwise, after both
      // children are found.
      return new FragmentExpPageBinding((FrameLayout) rootView, expGridView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
