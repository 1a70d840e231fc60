/*
 * Binds the activity_my_video_list layout, which exposes no child views. The binding only keeps
 * the LinearLayout root that inflate creates or that a caller passes to bind.
 */
package com.evtemex.happysex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtemex.happysex.R;

public final class ActivityMyVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMyVideoListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent-specific layout
    // params. addView below then attaches it, and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_my_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVideoListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not a LinearLayout.
    return new ActivityMyVideoListBinding((LinearLayout) rootView);
  }
}
