/*
 * Binds the activity_following layout, whose root is also exposed as mainContent. inflate builds
 * the tree, and bind checks the root for null and wraps it without any id lookup.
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

public final class ActivityFollowingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainContent;

  private ActivityFollowingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent without attaching, so parent only shapes the layout
    // params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainContent is the root itself, cast rather than looked up, so both fields hold the same
    // LinearLayout. A root of another type throws ClassCastException.
    LinearLayout mainContent = (LinearLayout) rootView;

    return new ActivityFollowingBinding((LinearLayout) rootView, mainContent);
  }
}
